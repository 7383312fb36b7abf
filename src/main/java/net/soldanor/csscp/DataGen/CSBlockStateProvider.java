/*
 * Generates the Forge data-gen blockstate, block model and item model files for the csscp mod's
 * blocks. registerStatesAndModels is the single entry point. It resolves each CSBlocks supplier
 * and hands the block to a helper. The helper picks a model from block-state properties such as
 * open, powered or a SCP914Setting, then rotates it by facing. Many helpers build models with
 * withExistingParent from a template parent and bind textures at block/<name> or block/<name>_on.
 * Others only point at hand-written models through UncheckedModelFile, so those model files must
 * already exist among the mod's resources.
 */
package net.soldanor.csscp.DataGen;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Blocks.DoubleTallCropBlock;
import net.soldanor.csfoundation.API.DataGen.LibBaseBlockStateProvider;
import net.soldanor.csscp.Block.Decorations.ContainmentStorageBlock;
import net.soldanor.csscp.Block.Scps.SCP914DialBlock;
import net.soldanor.csscp.Recipe.SCP914Setting;
import net.soldanor.csscp.Registry.CSBlocks;
import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The helpers split into two kinds. Some generate models from a template parent and bind textures
 * to them. Others reference ready-made models through UncheckedModelFile, which Forge does not
 * look up at generation time, so a wrong path there surfaces only when the game loads the
 * blockstate.
 */
@SuppressWarnings({"resource", "java:S6126", "null"})
public class CSBlockStateProvider extends LibBaseBlockStateProvider {

	// Passing csscp as the mod id makes every modLoc(...) call resolve to csscp:<path>. That is
	// the same namespace written out by hand in existingModelBlock and in the blockFamily calls.
	public CSBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
		super(output, "csscp", exFileHelper);
	}

	// Runs when the data generator executes this provider. Each helper call writes the blockstate
	// for its block, and many also write block and item models. A block left out of this method
	// gets no generated blockstate file.
	@Override
	protected void registerStatesAndModels() {
		// Both toggleable blocks pass a null texture key, so registerToggleableOnBlocks falls back
		// to the template name. The keycard scanner's models therefore parent
		// block/template_keycard_scanner and bind their texture under the key keycard_scanner. The
		// button's models use template_button and the key button.
		registerToggleableOnBlocks("keycard_scanner", null,
			CSBlocks.KEYCARD_SCANNER);

		registerToggleableOnBlocks("button", null,
			CSBlocks.BASIC_BUTTON);

		// The lever's off and on models are not generated here. registerPoweredHorizontalBlock
		// only points at block/<name> and block/<name>_on, so both files must already exist as
		// resources.
		registerPoweredHorizontalBlock(
			CSBlocks.CONTAINMENT_LEVER);

		// Each centered door takes a bottom texture, a top texture and a render type name in the
		// minecraft namespace. The basic, shutter and magnetized doors use solid, while the
		// entrance door uses cutout_mipped.
		registerCenteredDoor(CSBlocks.BASIC_DOOR.get(),
			modLoc("block/basic_door_bottom"),
			modLoc("block/basic_door_top"),
			net.minecraft.resources.ResourceLocation.withDefaultNamespace("solid")
		);
		registerCenteredDoor(CSBlocks.ENTRANCE_DOOR.get(),
			modLoc("block/entrance_door_bottom"),
			modLoc("block/entrance_door_top"),
			net.minecraft.resources.ResourceLocation.withDefaultNamespace("cutout_mipped")
		);
		// The shutter door is the only door that passes the extra true argument to
		// registerCenteredDoor.
		registerCenteredDoor(CSBlocks.SHUTTER_DOOR.get(),
			modLoc("block/shutter_door_bottom"),
			modLoc("block/shutter_door_top"),
			net.minecraft.resources.ResourceLocation.withDefaultNamespace("solid"),
			true
		);
		registerCenteredDoor(CSBlocks.MAGNETIZED_CONTAINMENT_DOOR.get(),
			modLoc("block/magnetized_containment_door_bottom"),
			modLoc("block/magnetized_containment_door_top"),
			net.minecraft.resources.ResourceLocation.withDefaultNamespace("solid")
		);
		// The second argument names a render type. The invisible multiblock door uses
		// cutout_mipped and the tesla arc further down uses translucent. Calls without it go
		// through the one-argument overload.
		blockWithItem(CSBlocks.MULTIBLOCK_DOOR_INVISIBLE, "cutout_mipped");

		// The file cabinet passes seven texture names. facility_file_cabinet_top, _front, _left
		// and _right each appear once, and the plain facility_file_cabinet fills the other three
		// slots.
		horizontalBlockWithConfiguredSides(
			CSBlocks.FACILITY_FILE_CABINET.get(),
			"facility_file_cabinet_top",
			"facility_file_cabinet",
			"facility_file_cabinet_front",
			"facility_file_cabinet",
			"facility_file_cabinet_left",
			"facility_file_cabinet_right",
			"facility_file_cabinet"
		);

		// With closedTemplate storage_container and openTemplate storage_container_open, the
		// models get the parents block/template_storage_container and
		// block/template_storage_container_open. Both bind block/<name> under the
		// storage_container texture key.
		registerHorizontalStorageBlock(
			CSBlocks.STORAGE_CONTAINER,
			"storage_container",
			"storage_container_open",
			"storage_container",
			"storage_container"
		);

		// The display case model is hand-written. customHorizontalBlock points at
		// block/display_case and adds only the facing rotation.
		customHorizontalBlock(CSBlocks.DISPLAY_CASE.get(), "display_case");

		// The freezer and the heater share one pair of templates. Each gets a closed model and an
		// _open model bound to its own textures.
		registerContainmentStorage(
			CSBlocks.CONTAINMENT_FREEZER,
			CSBlocks.CONTAINMENT_HEATER
		);

		// Each spewer puts its _front texture in the topTex slot, so it lands on the model's up
		// face. directionalBlock later turns that face toward the placed facing. The other six
		// strings fill bottom, front, back, left, right and particle with the plain texture.
		directionalBlockWithConfiguredSides(
			CSBlocks.GAS_SPEWER.get(),
			"gas_spewer_front",
			"gas_spewer",
			"gas_spewer",
			"gas_spewer",
			"gas_spewer",
			"gas_spewer",
			"gas_spewer"
		);
		directionalBlockWithConfiguredSides(
			CSBlocks.FLAME_SPEWER.get(),
			"flame_spewer_front",
			"flame_spewer",
			"flame_spewer",
			"flame_spewer",
			"flame_spewer",
			"flame_spewer",
			"flame_spewer"
		);
		directionalBlockWithConfiguredSides(
			CSBlocks.FROST_SPEWER.get(),
			"frost_spewer_front",
			"frost_spewer",
			"frost_spewer",
			"frost_spewer",
			"frost_spewer",
			"frost_spewer",
			"frost_spewer"
		);

		directionalBlockWithConfiguredSides(
			CSBlocks.WATER_SPEWER.get(),
			"water_spewer_front",
			"water_spewer",
			"water_spewer",
			"water_spewer",
			"water_spewer",
			"water_spewer",
			"water_spewer"
		);

		// The tesla gate post and controller use block/<name> as the side texture and
		// block/<name>_top as the end texture. Their blocks must be RotatedPillarBlock instances,
		// because the helper casts them.
		pillarBlockHorizontalWithItem(
			CSBlocks.TESLA_GATE_POST,
			modLoc("block/tesla_gate_post"),
			modLoc("block/tesla_gate_post_top")
		);
		pillarBlockHorizontalWithItem(
			CSBlocks.TESLA_GATE_CONTROLLER,
			modLoc("block/tesla_gate_controller"),
			modLoc("block/tesla_gate_controller_top")
		);
		blockWithItem(CSBlocks.TESLA_ARC, "translucent");

		blockWithItem(CSBlocks.MAGNETIZED_CONTAINMENT_BLOCK);
		blockWithItem(CSBlocks.MAGNETIZED_CONTAINMENT_CONTROLLER);

		// The damaged light goes through the same template as the intact one. Only its textures
		// differ, found at its own block/<name> and block/<name>_on.
		registerContainmentLight(
			CSBlocks.CONTAINMENT_LIGHT,
			CSBlocks.CONTAINMENT_LIGHT_DAMAGED
		);

		registerContainmentLamp(
			CSBlocks.CONTAINMENT_LAMP,
			CSBlocks.CONTAINMENT_LAMP_DAMAGED
		);

		registerLamp(
			CSBlocks.BASIC_LAMP,
			CSBlocks.BASIC_LAMP_RETRO,
			CSBlocks.HEAVY_LAMP,
			CSBlocks.HEAVY_LAMP_RETRO,
			CSBlocks.SUBLEVEL_LAMP,
			CSBlocks.SUBLEVEL_LAMP_RETRO
		);

		// Both fluid blocks, SCP_006 and SCP_109, use minecraft:block/water for every state
		// instead of a model of their own.
		fluidBlockstate(CSBlocks.SCP_006.get());

		blockWithItem(CSBlocks.SCP_009);

		fluidBlockstate(CSBlocks.SCP_109.get());

		blockWithItem(CSBlocks.SCP_124);

		layerBlock(CSBlocks.SCP_173_WASTE);

		// SCP_330 uses the hand-written template_scp_330 model as it is, with no rotation and no
		// item model from this call.
		customBlock(CSBlocks.SCP_330.get(), "template_scp_330");
		blockWithItem(CSBlocks.SCP_409_BLOCK);
		registerCluster(CSBlocks.SCP_409_CLUSTER);
		// The SCP_409 spread, the SCP_610 spread and the corroded spread all pass the same
		// splatter template name.
		registerTemplatedMultiFaceSplatters("splatter", CSBlocks.SCP_409_SPREAD);
		// The cast requires the crop block to be a DoubleTallCropBlock, otherwise generation stops
		// with a ClassCastException. The namespace, the base name scp_420_j and the cutout_mipped
		// render type are passed explicitly.
		registerDoubleTallCrop(
			(DoubleTallCropBlock) CSBlocks.SCP_420_J_CROP.get(),
			"csscp",
			"scp_420_j",
			"cutout_mipped"
		);
		// SCP_458 reuses the storage-container helper. Its models take the parents
		// block/template_scp_458 and block/template_scp_458_open and bind block/<name> under the
		// scp_458 key.
		registerHorizontalStorageBlock(
			CSBlocks.SCP_458,
			"scp_458",
			"scp_458_open",
			"scp_458",
			"scp_458");

		registerTemplatedMultiFaceSplatters("splatter", CSBlocks.SCP_610_SPREAD);

		blockWithItem(CSBlocks.SCP_914_INPUT);
		blockWithItem(CSBlocks.SCP_914_OUTPUT);
		blockWithItem(CSBlocks.SCP_914_COGS);
		// The dial gets one model per SCP914Setting. Its item model depends on the model naming
		// used inside registerSCP914Dial.
		registerSCP914Dial(CSBlocks.SCP_914_DIAL);

		// Each wall base registers its family and then its end variants. blockWithDifferentSides
		// takes the block and three texture names. For example, BASIC_WALL_BOTTOM passes
		// basic_wall in the first two slots and adds basic_wall_bottom as the third.
		blockFamily(CSBlocks.BASIC_WALL, "csscp");
		blockWithDifferentSides(CSBlocks.BASIC_WALL_BOTTOM, "basic_wall", "basic_wall", "basic_wall_bottom");
		blockWithDifferentSides(CSBlocks.BASIC_WALL_TOP, "basic_wall", "basic_wall", "basic_wall_top");

		blockFamily(CSBlocks.CONFINEMENT_WALL, "csscp");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BOTTOM, "confinement_wall", "confinement_wall", "confinement_wall_bottom");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_TOP, "confinement_wall", "confinement_wall", "confinement_wall_top");

		blockFamily(CSBlocks.BASIC_BLACK_WALL, "csscp");
		blockWithDifferentSides(CSBlocks.BASIC_BLACK_WALL_BOTTOM, "basic_black_wall", "basic_black_wall", "basic_black_wall_bottom");
		blockWithDifferentSides(CSBlocks.BASIC_BLACK_WALL_TOP, "basic_black_wall", "basic_black_wall", "basic_black_wall_top");

		blockFamily(CSBlocks.FACILITY_WALL, "csscp");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BOTTOM, "facility_wall", "facility_wall", "facility_wall_bottom");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_TOP, "facility_wall", "facility_wall", "facility_wall_top");

		blockFamily(CSBlocks.HEAVY_WALL, "csscp");
		// The heavy wall variants mix families. HEAVY_WALL_MID takes basic_wall first and
		// HEAVY_WALL_TOP takes concrete_bricks_red first, and both take heavy_wall second.
		blockWithDifferentSides(CSBlocks.HEAVY_WALL_MID, "basic_wall", "heavy_wall", "heavy_wall_mid");
		blockWithDifferentSides(CSBlocks.HEAVY_WALL_TOP, "concrete_bricks_red", "heavy_wall", "heavy_wall_top");
		blockWithItem(CSBlocks.HEAVY_WALL_TRIM);

		blockFamily(CSBlocks.SUBLEVEL_WALL, "csscp");
		blockWithDifferentSides(CSBlocks.SUBLEVEL_WALL_MID, "sublevel_wall", "sublevel_wall", "sublevel_wall_mid");
		// SUBLEVEL_WALL_TOP passes sublevel_wall_top as both its first and third texture, with
		// sublevel_wall in between.
		blockWithDifferentSides(CSBlocks.SUBLEVEL_WALL_TOP, "sublevel_wall_top", "sublevel_wall", "sublevel_wall_top");
		blockWithItem(CSBlocks.SUBLEVEL_WALL_TRIM);

		// The containment wall variants use blockWithItem with a single texture each, instead of
		// blockWithDifferentSides.
		blockFamily(CSBlocks.CONTAINMENT_WALL, "csscp");
		blockWithItem(CSBlocks.CONTAINMENT_WALL_MID);
		blockWithItem(CSBlocks.CONTAINMENT_WALL_TOP);
		blockWithItem(CSBlocks.CONTAINMENT_WALL_TRIM);

		// The coloured stripe blocks make four calls per colour. MID and MID_WIDE pass the base
		// wall texture twice. TOP puts the colour's tile texture first and the base wall second,
		// and TRIM swaps those two. For example, WALL_RED_TOP passes (concrete_tile_red,
		// basic_wall) and WALL_RED_TRIM passes (basic_wall, concrete_tile_red), each followed by
		// its own wall_red_* texture.
		blockWithDifferentSides(CSBlocks.WALL_BLACK_MID, "basic_wall", "basic_wall", "wall_black_mid");
		blockWithDifferentSides(CSBlocks.WALL_BLACK_MID_WIDE, "basic_wall", "basic_wall", "wall_black_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_BLACK_TOP, "concrete_tile_black", "basic_wall", "wall_black_top");
		blockWithDifferentSides(CSBlocks.WALL_BLACK_TRIM, "basic_wall", "concrete_tile_black", "wall_black_trim");
		blockWithDifferentSides(CSBlocks.WALL_GRAY_MID, "basic_wall", "basic_wall", "wall_gray_mid");
		blockWithDifferentSides(CSBlocks.WALL_GRAY_MID_WIDE, "basic_wall", "basic_wall", "wall_gray_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_GRAY_TOP, "concrete_tile_gray", "basic_wall", "wall_gray_top");
		blockWithDifferentSides(CSBlocks.WALL_GRAY_TRIM, "basic_wall", "concrete_tile_gray", "wall_gray_trim");
		blockWithDifferentSides(CSBlocks.WALL_LIGHT_GRAY_MID, "basic_wall", "basic_wall", "wall_light_gray_mid");
		blockWithDifferentSides(CSBlocks.WALL_LIGHT_GRAY_MID_WIDE, "basic_wall", "basic_wall", "wall_light_gray_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_LIGHT_GRAY_TOP, "concrete_tile_light_gray", "basic_wall", "wall_light_gray_top");
		blockWithDifferentSides(CSBlocks.WALL_LIGHT_GRAY_TRIM, "basic_wall", "concrete_tile_light_gray", "wall_light_gray_trim");
		blockWithDifferentSides(CSBlocks.WALL_RED_MID, "basic_wall", "basic_wall", "wall_red_mid");
		blockWithDifferentSides(CSBlocks.WALL_RED_MID_WIDE, "basic_wall", "basic_wall", "wall_red_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_RED_TOP, "concrete_tile_red", "basic_wall", "wall_red_top");
		blockWithDifferentSides(CSBlocks.WALL_RED_TRIM, "basic_wall", "concrete_tile_red", "wall_red_trim");
		blockWithDifferentSides(CSBlocks.WALL_YELLOW_MID, "basic_wall", "basic_wall", "wall_yellow_mid");
		blockWithDifferentSides(CSBlocks.WALL_YELLOW_MID_WIDE, "basic_wall", "basic_wall", "wall_yellow_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_YELLOW_TOP, "concrete_tile_yellow", "basic_wall", "wall_yellow_top");
		blockWithDifferentSides(CSBlocks.WALL_YELLOW_TRIM, "basic_wall", "concrete_tile_yellow", "wall_yellow_trim");
		blockWithDifferentSides(CSBlocks.WALL_ORANGE_MID, "basic_wall", "basic_wall", "wall_orange_mid");
		blockWithDifferentSides(CSBlocks.WALL_ORANGE_MID_WIDE, "basic_wall", "basic_wall", "wall_orange_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_ORANGE_TOP, "concrete_tile_orange", "basic_wall", "wall_orange_top");
		blockWithDifferentSides(CSBlocks.WALL_ORANGE_TRIM, "basic_wall", "concrete_tile_orange", "wall_orange_trim");
		blockWithDifferentSides(CSBlocks.WALL_BROWN_MID, "basic_wall", "basic_wall", "wall_brown_mid");
		blockWithDifferentSides(CSBlocks.WALL_BROWN_MID_WIDE, "basic_wall", "basic_wall", "wall_brown_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_BROWN_TOP, "concrete_tile_brown", "basic_wall", "wall_brown_top");
		blockWithDifferentSides(CSBlocks.WALL_BROWN_TRIM, "basic_wall", "concrete_tile_brown", "wall_brown_trim");
		blockWithDifferentSides(CSBlocks.WALL_GREEN_MID, "basic_wall", "basic_wall", "wall_green_mid");
		blockWithDifferentSides(CSBlocks.WALL_GREEN_MID_WIDE, "basic_wall", "basic_wall", "wall_green_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_GREEN_TOP, "concrete_tile_green", "basic_wall", "wall_green_top");
		blockWithDifferentSides(CSBlocks.WALL_GREEN_TRIM, "basic_wall", "concrete_tile_green", "wall_green_trim");
		blockWithDifferentSides(CSBlocks.WALL_LIME_MID, "basic_wall", "basic_wall", "wall_lime_mid");
		blockWithDifferentSides(CSBlocks.WALL_LIME_MID_WIDE, "basic_wall", "basic_wall", "wall_lime_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_LIME_TOP, "concrete_tile_lime", "basic_wall", "wall_lime_top");
		blockWithDifferentSides(CSBlocks.WALL_LIME_TRIM, "basic_wall", "concrete_tile_lime", "wall_lime_trim");
		blockWithDifferentSides(CSBlocks.WALL_BLUE_MID, "basic_wall", "basic_wall", "wall_blue_mid");
		blockWithDifferentSides(CSBlocks.WALL_BLUE_MID_WIDE, "basic_wall", "basic_wall", "wall_blue_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_BLUE_TOP, "concrete_tile_blue", "basic_wall", "wall_blue_top");
		blockWithDifferentSides(CSBlocks.WALL_BLUE_TRIM, "basic_wall", "concrete_tile_blue", "wall_blue_trim");
		blockWithDifferentSides(CSBlocks.WALL_CYAN_MID, "basic_wall", "basic_wall", "wall_cyan_mid");
		blockWithDifferentSides(CSBlocks.WALL_CYAN_MID_WIDE, "basic_wall", "basic_wall", "wall_cyan_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_CYAN_TOP, "concrete_tile_cyan", "basic_wall", "wall_cyan_top");
		blockWithDifferentSides(CSBlocks.WALL_CYAN_TRIM, "basic_wall", "concrete_tile_cyan", "wall_cyan_trim");
		blockWithDifferentSides(CSBlocks.WALL_LIGHT_BLUE_MID, "basic_wall", "basic_wall", "wall_light_blue_mid");
		blockWithDifferentSides(CSBlocks.WALL_LIGHT_BLUE_MID_WIDE, "basic_wall", "basic_wall", "wall_light_blue_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_LIGHT_BLUE_TOP, "concrete_tile_light_blue", "basic_wall", "wall_light_blue_top");
		blockWithDifferentSides(CSBlocks.WALL_LIGHT_BLUE_TRIM, "basic_wall", "concrete_tile_light_blue", "wall_light_blue_trim");
		blockWithDifferentSides(CSBlocks.WALL_PINK_MID, "basic_wall", "basic_wall", "wall_pink_mid");
		blockWithDifferentSides(CSBlocks.WALL_PINK_MID_WIDE, "basic_wall", "basic_wall", "wall_pink_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_PINK_TOP, "concrete_tile_pink", "basic_wall", "wall_pink_top");
		blockWithDifferentSides(CSBlocks.WALL_PINK_TRIM, "basic_wall", "concrete_tile_pink", "wall_pink_trim");
		blockWithDifferentSides(CSBlocks.WALL_MAGENTA_MID, "basic_wall", "basic_wall", "wall_magenta_mid");
		blockWithDifferentSides(CSBlocks.WALL_MAGENTA_MID_WIDE, "basic_wall", "basic_wall", "wall_magenta_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_MAGENTA_TOP, "concrete_tile_magenta", "basic_wall", "wall_magenta_top");
		blockWithDifferentSides(CSBlocks.WALL_MAGENTA_TRIM, "basic_wall", "concrete_tile_magenta", "wall_magenta_trim");
		blockWithDifferentSides(CSBlocks.WALL_PURPLE_MID, "basic_wall", "basic_wall", "wall_purple_mid");
		blockWithDifferentSides(CSBlocks.WALL_PURPLE_MID_WIDE, "basic_wall", "basic_wall", "wall_purple_mid_wide");
		blockWithDifferentSides(CSBlocks.WALL_PURPLE_TOP, "concrete_tile_purple", "basic_wall", "wall_purple_top");
		blockWithDifferentSides(CSBlocks.WALL_PURPLE_TRIM, "basic_wall", "concrete_tile_purple", "wall_purple_trim");

		// The confinement stripes follow the same four-call pattern. They use confinement_wall and
		// confinement_tile_<colour> where the basic stripes use basic_wall and
		// concrete_tile_<colour>.
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BLACK_MID, "confinement_wall", "confinement_wall", "confinement_wall_black_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BLACK_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_black_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BLACK_TOP, "confinement_tile_black", "confinement_wall", "confinement_wall_black_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BLACK_TRIM, "confinement_wall", "confinement_tile_black", "confinement_wall_black_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_GRAY_MID, "confinement_wall", "confinement_wall", "confinement_wall_gray_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_GRAY_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_gray_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_GRAY_TOP, "confinement_tile_gray", "confinement_wall", "confinement_wall_gray_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_GRAY_TRIM, "confinement_wall", "confinement_tile_gray", "confinement_wall_gray_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_MID, "confinement_wall", "confinement_wall", "confinement_wall_light_gray_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_light_gray_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_TOP, "confinement_tile_light_gray", "confinement_wall", "confinement_wall_light_gray_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_TRIM, "confinement_wall", "confinement_tile_light_gray", "confinement_wall_light_gray_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_RED_MID, "confinement_wall", "confinement_wall", "confinement_wall_red_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_RED_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_red_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_RED_TOP, "confinement_tile_red", "confinement_wall", "confinement_wall_red_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_RED_TRIM, "confinement_wall", "confinement_tile_red", "confinement_wall_red_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_YELLOW_MID, "confinement_wall", "confinement_wall", "confinement_wall_yellow_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_YELLOW_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_yellow_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_YELLOW_TOP, "confinement_tile_yellow", "confinement_wall", "confinement_wall_yellow_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_YELLOW_TRIM, "confinement_wall", "confinement_tile_yellow", "confinement_wall_yellow_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_ORANGE_MID, "confinement_wall", "confinement_wall", "confinement_wall_orange_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_ORANGE_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_orange_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_ORANGE_TOP, "confinement_tile_orange", "confinement_wall", "confinement_wall_orange_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_ORANGE_TRIM, "confinement_wall", "confinement_tile_orange", "confinement_wall_orange_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BROWN_MID, "confinement_wall", "confinement_wall", "confinement_wall_brown_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BROWN_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_brown_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BROWN_TOP, "confinement_tile_brown", "confinement_wall", "confinement_wall_brown_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BROWN_TRIM, "confinement_wall", "confinement_tile_brown", "confinement_wall_brown_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_GREEN_MID, "confinement_wall", "confinement_wall", "confinement_wall_green_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_GREEN_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_green_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_GREEN_TOP, "confinement_tile_green", "confinement_wall", "confinement_wall_green_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_GREEN_TRIM, "confinement_wall", "confinement_tile_green", "confinement_wall_green_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIME_MID, "confinement_wall", "confinement_wall", "confinement_wall_lime_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIME_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_lime_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIME_TOP, "confinement_tile_lime", "confinement_wall", "confinement_wall_lime_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIME_TRIM, "confinement_wall", "confinement_tile_lime", "confinement_wall_lime_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BLUE_MID, "confinement_wall", "confinement_wall", "confinement_wall_blue_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BLUE_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_blue_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BLUE_TOP, "confinement_tile_blue", "confinement_wall", "confinement_wall_blue_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_BLUE_TRIM, "confinement_wall", "confinement_tile_blue", "confinement_wall_blue_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_CYAN_MID, "confinement_wall", "confinement_wall", "confinement_wall_cyan_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_CYAN_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_cyan_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_CYAN_TOP, "confinement_tile_cyan", "confinement_wall", "confinement_wall_cyan_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_CYAN_TRIM, "confinement_wall", "confinement_tile_cyan", "confinement_wall_cyan_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_MID, "confinement_wall", "confinement_wall", "confinement_wall_light_blue_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_light_blue_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_TOP, "confinement_tile_light_blue", "confinement_wall", "confinement_wall_light_blue_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_TRIM, "confinement_wall", "confinement_tile_light_blue", "confinement_wall_light_blue_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_PINK_MID, "confinement_wall", "confinement_wall", "confinement_wall_pink_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_PINK_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_pink_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_PINK_TOP, "confinement_tile_pink", "confinement_wall", "confinement_wall_pink_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_PINK_TRIM, "confinement_wall", "confinement_tile_pink", "confinement_wall_pink_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_MAGENTA_MID, "confinement_wall", "confinement_wall", "confinement_wall_magenta_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_MAGENTA_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_magenta_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_MAGENTA_TOP, "confinement_tile_magenta", "confinement_wall", "confinement_wall_magenta_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_MAGENTA_TRIM, "confinement_wall", "confinement_tile_magenta", "confinement_wall_magenta_trim");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_PURPLE_MID, "confinement_wall", "confinement_wall", "confinement_wall_purple_mid");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_PURPLE_MID_WIDE, "confinement_wall", "confinement_wall", "confinement_wall_purple_mid_wide");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_PURPLE_TOP, "confinement_tile_purple", "confinement_wall", "confinement_wall_purple_top");
		blockWithDifferentSides(CSBlocks.CONFINEMENT_WALL_PURPLE_TRIM, "confinement_wall", "confinement_tile_purple", "confinement_wall_purple_trim");

		// On the black wall base the colour set includes white and leaves out black. The tile
		// textures still come from the concrete_tile_<colour> set, with basic_black_wall as the
		// base.
		blockWithDifferentSides(CSBlocks.BLACK_WALL_WHITE_MID, "basic_black_wall", "basic_black_wall", "black_wall_white_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_WHITE_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_white_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_WHITE_TOP, "concrete_tile_white", "basic_black_wall", "black_wall_white_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_WHITE_TRIM, "basic_black_wall", "concrete_tile_white", "black_wall_white_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_GRAY_MID, "basic_black_wall", "basic_black_wall", "black_wall_gray_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_GRAY_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_gray_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_GRAY_TOP, "concrete_tile_gray", "basic_black_wall", "black_wall_gray_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_GRAY_TRIM, "basic_black_wall", "concrete_tile_gray", "black_wall_gray_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIGHT_GRAY_MID, "basic_black_wall", "basic_black_wall", "black_wall_light_gray_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIGHT_GRAY_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_light_gray_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIGHT_GRAY_TOP, "concrete_tile_light_gray", "basic_black_wall", "black_wall_light_gray_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIGHT_GRAY_TRIM, "basic_black_wall", "concrete_tile_light_gray", "black_wall_light_gray_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_RED_MID, "basic_black_wall", "basic_black_wall", "black_wall_red_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_RED_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_red_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_RED_TOP, "concrete_tile_red", "basic_black_wall", "black_wall_red_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_RED_TRIM, "basic_black_wall", "concrete_tile_red", "black_wall_red_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_YELLOW_MID, "basic_black_wall", "basic_black_wall", "black_wall_yellow_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_YELLOW_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_yellow_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_YELLOW_TOP, "concrete_tile_yellow", "basic_black_wall", "black_wall_yellow_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_YELLOW_TRIM, "basic_black_wall", "concrete_tile_yellow", "black_wall_yellow_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_ORANGE_MID, "basic_black_wall", "basic_black_wall", "black_wall_orange_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_ORANGE_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_orange_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_ORANGE_TOP, "concrete_tile_orange", "basic_black_wall", "black_wall_orange_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_ORANGE_TRIM, "basic_black_wall", "concrete_tile_orange", "black_wall_orange_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_BROWN_MID, "basic_black_wall", "basic_black_wall", "black_wall_brown_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_BROWN_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_brown_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_BROWN_TOP, "concrete_tile_brown", "basic_black_wall", "black_wall_brown_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_BROWN_TRIM, "basic_black_wall", "concrete_tile_brown", "black_wall_brown_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_GREEN_MID, "basic_black_wall", "basic_black_wall", "black_wall_green_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_GREEN_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_green_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_GREEN_TOP, "concrete_tile_green", "basic_black_wall", "black_wall_green_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_GREEN_TRIM, "basic_black_wall", "concrete_tile_green", "black_wall_green_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIME_MID, "basic_black_wall", "basic_black_wall", "black_wall_lime_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIME_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_lime_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIME_TOP, "concrete_tile_lime", "basic_black_wall", "black_wall_lime_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIME_TRIM, "basic_black_wall", "concrete_tile_lime", "black_wall_lime_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_BLUE_MID, "basic_black_wall", "basic_black_wall", "black_wall_blue_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_BLUE_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_blue_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_BLUE_TOP, "concrete_tile_blue", "basic_black_wall", "black_wall_blue_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_BLUE_TRIM, "basic_black_wall", "concrete_tile_blue", "black_wall_blue_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_CYAN_MID, "basic_black_wall", "basic_black_wall", "black_wall_cyan_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_CYAN_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_cyan_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_CYAN_TOP, "concrete_tile_cyan", "basic_black_wall", "black_wall_cyan_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_CYAN_TRIM, "basic_black_wall", "concrete_tile_cyan", "black_wall_cyan_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIGHT_BLUE_MID, "basic_black_wall", "basic_black_wall", "black_wall_light_blue_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIGHT_BLUE_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_light_blue_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIGHT_BLUE_TOP, "concrete_tile_light_blue", "basic_black_wall", "black_wall_light_blue_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_LIGHT_BLUE_TRIM, "basic_black_wall", "concrete_tile_light_blue", "black_wall_light_blue_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_PINK_MID, "basic_black_wall", "basic_black_wall", "black_wall_pink_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_PINK_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_pink_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_PINK_TOP, "concrete_tile_pink", "basic_black_wall", "black_wall_pink_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_PINK_TRIM, "basic_black_wall", "concrete_tile_pink", "black_wall_pink_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_MAGENTA_MID, "basic_black_wall", "basic_black_wall", "black_wall_magenta_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_MAGENTA_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_magenta_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_MAGENTA_TOP, "concrete_tile_magenta", "basic_black_wall", "black_wall_magenta_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_MAGENTA_TRIM, "basic_black_wall", "concrete_tile_magenta", "black_wall_magenta_trim");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_PURPLE_MID, "basic_black_wall", "basic_black_wall", "black_wall_purple_mid");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_PURPLE_MID_WIDE, "basic_black_wall", "basic_black_wall", "black_wall_purple_mid_wide");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_PURPLE_TOP, "concrete_tile_purple", "basic_black_wall", "black_wall_purple_top");
		blockWithDifferentSides(CSBlocks.BLACK_WALL_PURPLE_TRIM, "basic_black_wall", "concrete_tile_purple", "black_wall_purple_trim");

		// The facility stripes use facility_wall and facility_tile_<colour>, and their colour set
		// includes both black and white.
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BLACK_MID, "facility_wall", "facility_wall", "facility_wall_black_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BLACK_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_black_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BLACK_TOP, "facility_tile_black", "facility_wall", "facility_wall_black_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BLACK_TRIM, "facility_wall", "facility_tile_black", "facility_wall_black_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_WHITE_MID, "facility_wall", "facility_wall", "facility_wall_white_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_WHITE_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_white_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_WHITE_TOP, "facility_tile_white", "facility_wall", "facility_wall_white_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_WHITE_TRIM, "facility_wall", "facility_tile_white", "facility_wall_white_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_GRAY_MID, "facility_wall", "facility_wall", "facility_wall_gray_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_GRAY_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_gray_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_GRAY_TOP, "facility_tile_gray", "facility_wall", "facility_wall_gray_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_GRAY_TRIM, "facility_wall", "facility_tile_gray", "facility_wall_gray_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIGHT_GRAY_MID, "facility_wall", "facility_wall", "facility_wall_light_gray_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIGHT_GRAY_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_light_gray_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIGHT_GRAY_TOP, "facility_tile_light_gray", "facility_wall", "facility_wall_light_gray_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIGHT_GRAY_TRIM, "facility_wall", "facility_tile_light_gray", "facility_wall_light_gray_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_RED_MID, "facility_wall", "facility_wall", "facility_wall_red_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_RED_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_red_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_RED_TOP, "facility_tile_red", "facility_wall", "facility_wall_red_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_RED_TRIM, "facility_wall", "facility_tile_red", "facility_wall_red_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_YELLOW_MID, "facility_wall", "facility_wall", "facility_wall_yellow_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_YELLOW_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_yellow_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_YELLOW_TOP, "facility_tile_yellow", "facility_wall", "facility_wall_yellow_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_YELLOW_TRIM, "facility_wall", "facility_tile_yellow", "facility_wall_yellow_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_ORANGE_MID, "facility_wall", "facility_wall", "facility_wall_orange_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_ORANGE_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_orange_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_ORANGE_TOP, "facility_tile_orange", "facility_wall", "facility_wall_orange_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_ORANGE_TRIM, "facility_wall", "facility_tile_orange", "facility_wall_orange_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BROWN_MID, "facility_wall", "facility_wall", "facility_wall_brown_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BROWN_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_brown_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BROWN_TOP, "facility_tile_brown", "facility_wall", "facility_wall_brown_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BROWN_TRIM, "facility_wall", "facility_tile_brown", "facility_wall_brown_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_GREEN_MID, "facility_wall", "facility_wall", "facility_wall_green_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_GREEN_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_green_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_GREEN_TOP, "facility_tile_green", "facility_wall", "facility_wall_green_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_GREEN_TRIM, "facility_wall", "facility_tile_green", "facility_wall_green_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIME_MID, "facility_wall", "facility_wall", "facility_wall_lime_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIME_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_lime_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIME_TOP, "facility_tile_lime", "facility_wall", "facility_wall_lime_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIME_TRIM, "facility_wall", "facility_tile_lime", "facility_wall_lime_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BLUE_MID, "facility_wall", "facility_wall", "facility_wall_blue_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BLUE_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_blue_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BLUE_TOP, "facility_tile_blue", "facility_wall", "facility_wall_blue_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_BLUE_TRIM, "facility_wall", "facility_tile_blue", "facility_wall_blue_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_CYAN_MID, "facility_wall", "facility_wall", "facility_wall_cyan_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_CYAN_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_cyan_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_CYAN_TOP, "facility_tile_cyan", "facility_wall", "facility_wall_cyan_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_CYAN_TRIM, "facility_wall", "facility_tile_cyan", "facility_wall_cyan_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIGHT_BLUE_MID, "facility_wall", "facility_wall", "facility_wall_light_blue_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIGHT_BLUE_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_light_blue_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIGHT_BLUE_TOP, "facility_tile_light_blue", "facility_wall", "facility_wall_light_blue_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_LIGHT_BLUE_TRIM, "facility_wall", "facility_tile_light_blue", "facility_wall_light_blue_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_PINK_MID, "facility_wall", "facility_wall", "facility_wall_pink_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_PINK_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_pink_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_PINK_TOP, "facility_tile_pink", "facility_wall", "facility_wall_pink_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_PINK_TRIM, "facility_wall", "facility_tile_pink", "facility_wall_pink_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_MAGENTA_MID, "facility_wall", "facility_wall", "facility_wall_magenta_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_MAGENTA_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_magenta_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_MAGENTA_TOP, "facility_tile_magenta", "facility_wall", "facility_wall_magenta_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_MAGENTA_TRIM, "facility_wall", "facility_tile_magenta", "facility_wall_magenta_trim");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_PURPLE_MID, "facility_wall", "facility_wall", "facility_wall_purple_mid");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_PURPLE_MID_WIDE, "facility_wall", "facility_wall", "facility_wall_purple_mid_wide");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_PURPLE_TOP, "facility_tile_purple", "facility_wall", "facility_wall_purple_top");
		blockWithDifferentSides(CSBlocks.FACILITY_WALL_PURPLE_TRIM, "facility_wall", "facility_tile_purple", "facility_wall_purple_trim");

		// The corroded block family and its splatter spread are registered together.
		blockFamily(CSBlocks.BLOCK_CORRODED, "csscp");
		registerTemplatedMultiFaceSplatters("splatter", CSBlocks.CORRODED_SPREAD);

		blockFamily(CSBlocks.BASIC_TILES, "csscp");

		blockFamily(CSBlocks.BASIC_KITCHEN_TILES, "csscp");

		blockFamily(CSBlocks.CONFINEMENT_TILES, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_KITCHEN_TILES, "csscp");

		blockFamily(CSBlocks.BASIC_BLACK_TILES, "csscp");

		blockFamily(CSBlocks.FACILITY_TILES, "csscp");
		blockFamily(CSBlocks.FACILITY_KITCHEN_TILES, "csscp");

		blockFamily(CSBlocks.HEAVY_TILES, "csscp");

		blockFamily(CSBlocks.SUBLEVEL_TILES, "csscp");

		blockFamily(CSBlocks.CORRODED_TILES, "csscp");

		blockFamily(CSBlocks.BASIC_CEILING_TILE, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_CEILING_TILE, "csscp");
		blockFamily(CSBlocks.BASIC_BLACK_CEILING_TILE, "csscp");
		blockFamily(CSBlocks.FACILITY_CEILING_TILE, "csscp");

		blockFamily(CSBlocks.CONTAINMENT_STEEL, "csscp");
		blockFamily(CSBlocks.RUSTED_CONTAINMENT_STEEL, "csscp");
		blockFamily(CSBlocks.CONTAINMENT_FLOOR, "csscp");
		blockFamily(CSBlocks.RUSTED_CONTAINMENT_FLOOR, "csscp");

		blockFamily(CSBlocks.DRYWALL, "csscp");
		blockFamily(CSBlocks.DRYWALL_DAMAGED, "csscp");

		// The two containment pillars are cast straight to RotatedPillarBlock. They go through
		// pillarBlockHorizontal, so they skip the item-model step that
		// pillarBlockHorizontalWithItem adds for the tesla gate blocks.
		pillarBlockHorizontal((RotatedPillarBlock) CSBlocks.CONTAINMENT_PILLAR.get(),
			modLoc("block/containment_pillar"), modLoc("block/containment_pillar_top"));
		pillarBlockHorizontal((RotatedPillarBlock) CSBlocks.RUSTED_CONTAINMENT_PILLAR.get(),
			modLoc("block/rusted_containment_pillar"), modLoc("block/rusted_containment_pillar_top"));

		// Every sign, numbered or class, shares the template_scp_sign model and differs only in
		// the texture bound from block/<name>.
		registerSign(
			CSBlocks.SIGN_SCP_005,
			CSBlocks.SIGN_SCP_006,
			CSBlocks.SIGN_SCP_008,
			CSBlocks.SIGN_SCP_009,
			CSBlocks.SIGN_SCP_035,
			CSBlocks.SIGN_SCP_049,
			CSBlocks.SIGN_SCP_063,
			CSBlocks.SIGN_SCP_096,
			CSBlocks.SIGN_SCP_106,
			CSBlocks.SIGN_SCP_109,
			CSBlocks.SIGN_SCP_124,
			CSBlocks.SIGN_SCP_131,
			CSBlocks.SIGN_SCP_148,
			CSBlocks.SIGN_SCP_173,
			CSBlocks.SIGN_SCP_198,
			CSBlocks.SIGN_SCP_207,
			CSBlocks.SIGN_SCP_221,
			CSBlocks.SIGN_SCP_330,
			CSBlocks.SIGN_SCP_409,
			CSBlocks.SIGN_SCP_420_J,
			CSBlocks.SIGN_SCP_427,
			CSBlocks.SIGN_SCP_429,
			CSBlocks.SIGN_SCP_457,
			CSBlocks.SIGN_SCP_458,
			CSBlocks.SIGN_SCP_500,
			CSBlocks.SIGN_SCP_610,
			CSBlocks.SIGN_SCP_714,
			CSBlocks.SIGN_SCP_914,
			CSBlocks.SIGN_SCP_939,
			CSBlocks.SIGN_SCP_966,
			CSBlocks.SIGN_SCP_999,
			CSBlocks.SIGN_SCP_1025,
			CSBlocks.SIGN_SCP_1033_RU,
			CSBlocks.SIGN_SCP_1048,
			CSBlocks.SIGN_SCP_1048_SAFE,
			CSBlocks.SIGN_SCP_2295,
			CSBlocks.SIGN_SAFE,
			CSBlocks.SIGN_EUCLID,
			CSBlocks.SIGN_KETER
		);

		layerBlock(CSBlocks.RUBBLE);

		// The coloured families each cover the sixteen colours, one blockFamily line per colour;
		// the hazard blocks have no black.
		blockFamily(CSBlocks.HAZARD_BLOCK_WHITE, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_GRAY, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_LIGHT_GRAY, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_RED, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_YELLOW, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_ORANGE, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_BROWN, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_GREEN, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_LIME, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_BLUE, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_CYAN, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_LIGHT_BLUE, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_PINK, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_MAGENTA, "csscp");
		blockFamily(CSBlocks.HAZARD_BLOCK_PURPLE, "csscp");

		blockFamily(CSBlocks.CONCRETE_BRICKS_BLACK, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_WHITE, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_GRAY, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_LIGHT_GRAY, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_RED, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_YELLOW, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_ORANGE, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_BROWN, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_GREEN, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_LIME, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_BLUE, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_CYAN, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_LIGHT_BLUE, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_PINK, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_MAGENTA, "csscp");
		blockFamily(CSBlocks.CONCRETE_BRICKS_PURPLE, "csscp");

		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_BLACK, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_WHITE, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_GRAY, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_GRAY, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_RED, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_YELLOW, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_ORANGE, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_BROWN, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_GREEN, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_LIME, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_BLUE, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_CYAN, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_BLUE, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_PINK, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_MAGENTA, "csscp");
		blockFamily(CSBlocks.HEAVY_CONCRETE_BRICKS_PURPLE, "csscp");

		blockFamily(CSBlocks.CONCRETE_TILE_BLACK, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_WHITE, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_GRAY, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_LIGHT_GRAY, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_RED, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_YELLOW, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_ORANGE, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_BROWN, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_GREEN, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_LIME, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_BLUE, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_CYAN, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_LIGHT_BLUE, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_PINK, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_MAGENTA, "csscp");
		blockFamily(CSBlocks.CONCRETE_TILE_PURPLE, "csscp");

		blockFamily(CSBlocks.CONFINEMENT_BRICKS_BLACK, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_WHITE, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_GRAY, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_LIGHT_GRAY, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_RED, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_YELLOW, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_ORANGE, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_BROWN, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_GREEN, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_LIME, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_BLUE, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_CYAN, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_LIGHT_BLUE, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_PINK, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_MAGENTA, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_BRICKS_PURPLE, "csscp");

		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLACK, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_WHITE, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GRAY, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_RED, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_YELLOW, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_ORANGE, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BROWN, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GREEN, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIME, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLUE, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_CYAN, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PINK, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_MAGENTA, "csscp");
		blockFamily(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PURPLE, "csscp");

		blockFamily(CSBlocks.CONFINEMENT_TILE_BLACK, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_WHITE, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_GRAY, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_LIGHT_GRAY, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_RED, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_YELLOW, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_ORANGE, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_BROWN, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_GREEN, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_LIME, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_BLUE, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_CYAN, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_LIGHT_BLUE, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_PINK, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_MAGENTA, "csscp");
		blockFamily(CSBlocks.CONFINEMENT_TILE_PURPLE, "csscp");

		blockFamily(CSBlocks.FACILITY_BRICKS_BLACK, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_WHITE, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_GRAY, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_LIGHT_GRAY, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_RED, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_YELLOW, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_ORANGE, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_BROWN, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_GREEN, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_LIME, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_BLUE, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_CYAN, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_LIGHT_BLUE, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_PINK, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_MAGENTA, "csscp");
		blockFamily(CSBlocks.FACILITY_BRICKS_PURPLE, "csscp");

		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_BLACK, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_WHITE, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_GRAY, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_GRAY, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_RED, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_YELLOW, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_ORANGE, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_BROWN, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_GREEN, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_LIME, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_BLUE, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_CYAN, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_BLUE, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_PINK, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_MAGENTA, "csscp");
		blockFamily(CSBlocks.HEAVY_FACILITY_BRICKS_PURPLE, "csscp");

		blockFamily(CSBlocks.FACILITY_TILE_BLACK, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_WHITE, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_GRAY, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_LIGHT_GRAY, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_RED, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_YELLOW, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_ORANGE, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_BROWN, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_GREEN, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_LIME, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_BLUE, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_CYAN, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_LIGHT_BLUE, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_PINK, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_MAGENTA, "csscp");
		blockFamily(CSBlocks.FACILITY_TILE_PURPLE, "csscp");

		// The pocket exit and return blocks each get their own model file as a child of
		// csscp:block/corroded_tiles with no overrides. They therefore inherit that model's look
		// while keeping separate model names.
		existingModelBlock(CSBlocks.PocketExitBlock.get(), "corroded_tiles");
		existingModelBlock(CSBlocks.PocketReturnBlock.get(), "corroded_tiles");
	}

	// Builds a model named after the block's registry path, with csscp:block/<modelPath> as its
	// parent. That one model is used for every state through simpleBlock and for the item through
	// simpleBlockItem. The path is read from the registry key with m_135815_ rather than from
	// name(block). For modelPath corroded_tiles, the parent is csscp:block/corroded_tiles.
	private void existingModelBlock(Block block, String modelPath) {
		ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(block);
		String path = blockId.m_135815_();
		// No textures are overridden, so the generated model is only a named alias of its parent.
		// Forge's withExistingParent looks the parent up as an existing file, so a wrong modelPath
		// stops generation instead of writing a dangling model.
		ModelFile model = models().withExistingParent(path, ResourceLocation.fromNamespaceAndPath("csscp", "block/" + modelPath));

		simpleBlock(block, model);
		simpleBlockItem(block, model);
	}

	// Writes the pillar blockstate through pillarBlockHorizontal, then an item model whose parent
	// is block/<name>. That parent is an unchecked reference, so it depends on a model of exactly
	// that name being written for the block.
	private void pillarBlockHorizontalWithItem(Supplier<Block> blockSupplier, ResourceLocation sideTex, ResourceLocation endTex) {
		Block block = blockSupplier.get();
		String blockId = name(block);

		// Generation stops with a ClassCastException here if the supplied block is not a
		// RotatedPillarBlock.
		pillarBlockHorizontal((RotatedPillarBlock) block, sideTex, endTex);

		itemModels().getBuilder(blockId).<ItemModelBuilder>parent(
			new ModelFile.UncheckedModelFile(modLoc("block/" + blockId))
		);
	}

	// Writes one orientable model per SCP914Setting, then a blockstate that picks a model by the
	// dial's SETTING and rotates it by facing. The EnumMap is filled before getVariantBuilder
	// runs, so the state lambda only looks models up and never creates them.
	private void registerSCP914Dial(Supplier<Block> blockSupplier) {
		Block block = blockSupplier.get();
		String blockId = name(block);

		Map<SCP914Setting, ModelFile> settingModels = new EnumMap<>(SCP914Setting.class);

		// Each model name joins the block name and the setting's m_7912_ value as
		// <name>_<setting>. Its front texture is block/<name>_front_<setting>, so every setting
		// needs a texture file with that name.
		for (SCP914Setting setting : SCP914Setting.values()) {
			String settingName = setting.m_7912_();

			// The vanilla orientable parent takes top, side and front textures. Only the front
			// varies with the setting, while top and side both reuse block/<name>.
			ModelFile model = models().withExistingParent(
					blockId + "_" + settingName,
					mcLoc("block/orientable")
				)
				.texture("top", modLoc("block/" + blockId))
				.texture("side", modLoc("block/" + blockId))
				.texture("front", modLoc("block/" + blockId + "_front_" + settingName));

			settingModels.put(setting, model);
		}

		// forAllStates visits every combination of the dial's properties. Because the map was
		// filled from SCP914Setting.values(), every SETTING value a state can hold has a model to
		// return.
		getVariantBuilder(block)
			.forAllStates(state -> {
				Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
				SCP914Setting setting = state.m_61143_(SCP914DialBlock.SETTING);
				// The y rotation is the Direction passed through m_122424_ and then m_122435_,
				// cast to int. Every helper in this class that reads the f_61374_ Direction
				// rotates with this same expression.
				int yRot = (int) facing.m_122424_().m_122435_();

				return ConfiguredModel.builder()
					.modelFile(settingModels.get(setting))
					.rotationY(yRot)
					.build();
			});

		// The item parent rebuilds the <name>_<setting> name for ONE_TO_ONE by hand, and it is
		// unchecked. If the model naming in the loop changes without this line, the item points at
		// a model that is never written.
		itemModels().getBuilder(blockId).<ItemModelBuilder>parent(
			new ModelFile.UncheckedModelFile(modLoc("block/" + blockId + "_" + SCP914Setting.ONE_TO_ONE.m_7912_()))
		);
	}

	@SuppressWarnings("unchecked")
	private void registerContainmentStorage(Supplier<Block>... blocks) {
		for (Supplier<Block> blockSupplier : blocks) {
			Block block = blockSupplier.get();
			String blockId = name(block);

			ModelFile closedModel = models().withExistingParent(blockId, modLoc("block/template_containment_storage"))
				.texture("containment_storage", modLoc("block/" + blockId))
				.texture("particle", modLoc("block/" + blockId));

			// The open model binds block/<name>_open under containment_storage but keeps
			// block/<name> as its particle texture. Breaking particles therefore look the same in
			// both states.
			ModelFile openModel = models().withExistingParent(blockId + "_open", modLoc("block/template_containment_storage_open"))
				.texture("containment_storage", modLoc("block/" + blockId + "_open"))
				.texture("particle", modLoc("block/" + blockId));

			// No rotation is applied, so the blockstate depends only on OPEN.
			getVariantBuilder(block)
				.forAllStates(state -> {
					boolean open = state.m_61143_(ContainmentStorageBlock.OPEN);
					return ConfiguredModel.builder()
						.modelFile(open ? openModel : closedModel)
						.build();
				});

			itemModels().getBuilder(blockId).<ItemModelBuilder>parent(
				new ModelFile.UncheckedModelFile(modLoc("block/" + blockId))
			);
		}
	}

	// Writes closed and open models from template_<closedTemplate> and template_<openTemplate>,
	// each binding block/<name> under its own texture key. The blockstate picks between them by
	// the boolean f_61446_ property and rotates them by the f_61374_ Direction.
	private void registerHorizontalStorageBlock(Supplier<Block> blockSupplier, String closedTemplate, String openTemplate,
	                                            String closedTexKey, String openTexKey) {
		Block block = blockSupplier.get();
		String blockId = name(block);

		ModelFile closedModel = models().withExistingParent(blockId, modLoc("block/template_" + closedTemplate))
			.texture(closedTexKey, modLoc("block/" + blockId))
			.texture("particle", modLoc("block/" + blockId));

		// The open model is named <name>_open but binds the same block/<name> texture as the
		// closed model. The two models differ only in their parent template and texture key.
		ModelFile openModel = models().withExistingParent(blockId + "_open", modLoc("block/template_" + openTemplate))
			.texture(openTexKey, modLoc("block/" + blockId))
			.texture("particle", modLoc("block/" + blockId));

		getVariantBuilder(block)
			.forAllStates(state -> {
				Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
				boolean open = state.m_61143_(BlockStateProperties.f_61446_);
				int yRot = (int) facing.m_122424_().m_122435_();

				return ConfiguredModel.builder()
					.modelFile(open ? openModel : closedModel)
					.rotationY(yRot)
					.build();
			});
	}

	@SuppressWarnings("unchecked")
	private void registerPoweredHorizontalBlock(Supplier<Block>... blocks) {
		for (Supplier<Block> blockSupplier : blocks) {
			Block block = blockSupplier.get();
			String blockId = name(block);

			// UncheckedModelFile skips Forge's existence check. A missing model of either name
			// therefore shows up only when the game loads the blockstate, not during generation.
			ModelFile offModel = new ModelFile.UncheckedModelFile(modLoc("block/" + blockId));
			ModelFile onModel = new ModelFile.UncheckedModelFile(modLoc("block/" + blockId + "_on"));

			getVariantBuilder(block)
				.forAllStates(state -> {
					net.minecraft.core.Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
					boolean powered = state.m_61143_(BlockStateProperties.f_61448_);
					int yRot = (int) facing.m_122424_().m_122435_();

					return ConfiguredModel.builder()
						.modelFile(powered ? onModel : offModel)
						.rotationY(yRot)
						.build();
				});

			itemModels().getBuilder(blockId).<ItemModelBuilder>parent(
				new ModelFile.UncheckedModelFile(modLoc("block/" + blockId))
			);
		}
	}

	@SuppressWarnings("unchecked")
	private void registerToggleableOnBlocks(String templateName, String textureKey, Supplier<Block>... blocks) {
		for (Supplier<Block> blockSupplier : blocks) {
			Block block = blockSupplier.get();
			String blockId = name(block);
			String modelTextureKey = textureKey != null ? textureKey : templateName;

			ModelFile offModel = models().withExistingParent(
					blockId,
					modLoc("block/template_" + templateName)
				)
				.texture(modelTextureKey, modLoc("block/" + blockId))
				.texture("particle", modLoc("block/" + blockId));

			// Both models share one parent template. Only the bound texture and the particle
			// texture change, and in the on model the particle follows the on texture.
			ModelFile onModel = models().withExistingParent(
					blockId + "_on",
					modLoc("block/template_" + templateName)
				)
				.texture(modelTextureKey, modLoc("block/" + blockId + "_on"))
				.texture("particle", modLoc("block/" + blockId + "_on"));

			getVariantBuilder(block)
				.forAllStates(state -> {
					Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
					int yRot = (int) facing.m_122424_().m_122435_();

					return ConfiguredModel.builder()
						.modelFile(state.m_61143_(BlockStateProperties.f_61448_) ? onModel : offModel)
						.rotationY(yRot)
						.build();
				});
		}
	}

	@SuppressWarnings("unchecked")
	private void registerContainmentLight(Supplier<Block>... blocks) {
		for (Supplier<Block> blockSupplier : blocks) {
			Block block = blockSupplier.get();
			String blockId = name(block);

			ModelFile offModel = models().withExistingParent(blockId, modLoc("block/template_containment_light"))
				.texture("containment_light", modLoc("block/" + blockId))
				.texture("particle", modLoc("block/" + blockId));

			ModelFile onModel = models().withExistingParent(blockId + "_on", modLoc("block/template_containment_light"))
				.texture("containment_light", modLoc("block/" + blockId + "_on"))
				.texture("particle", modLoc("block/" + blockId + "_on"));

			getVariantBuilder(block)
				.forAllStates(state -> {
					AttachFace face = state.m_61143_(BlockStateProperties.f_61376_);
					Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
					ModelFile model = state.m_61143_(BlockStateProperties.f_61443_) ? onModel : offModel;

					// FLOOR keeps the model at 0, CEILING flips it by 180 and WALL tips it by 90.
					// A wall-mounted state therefore gets xRot 90 plus its facing's yRot. The
					// switch has no default, so a new AttachFace constant must be handled here
					// before the code compiles again.
					int xRot = switch (face) {
						case FLOOR -> 0;
						case CEILING -> 180;
						case WALL -> 90;
					};
					int yRot = (int) facing.m_122424_().m_122435_();

					return ConfiguredModel.builder()
						.modelFile(model)
						.rotationX(xRot)
						.rotationY(yRot)
						.build();
				});

			// The item reuses the off model, so the item always shows the unlit texture.
			simpleBlockItem(block, offModel);
		}
	}

	@SuppressWarnings("unchecked")
	private void registerContainmentLamp(Supplier<Block>... blocks) {
		for (Supplier<Block> blockSupplier : blocks) {
			Block block = blockSupplier.get();
			String blockId = name(block);

			ModelFile offModel = models().withExistingParent(blockId, modLoc("block/template_containment_lamp"))
				.texture("containment_lamp", modLoc("block/" + blockId))
				.texture("particle", modLoc("block/" + blockId));

			ModelFile onModel = models().withExistingParent(blockId + "_on", modLoc("block/template_containment_lamp"))
				.texture("containment_lamp", modLoc("block/" + blockId + "_on"))
				.texture("particle", modLoc("block/" + blockId + "_on"));

			getVariantBuilder(block)
				.forAllStates(state -> ConfiguredModel.builder()
					.modelFile(state.m_61143_(BlockStateProperties.f_61443_) ? onModel : offModel)
					.build());

			simpleBlockItem(block, offModel);
		}
	}

	// partialState() with no property set matches every state of the fluid block. All of those
	// states point at minecraft:block/water through an unchecked reference, and no item model is
	// written.
	public void fluidBlockstate(Block fluidBlock) {
		getVariantBuilder(fluidBlock)
			.partialState()
			.setModels(new ConfiguredModel(
				new net.minecraftforge.client.model.generators.ModelFile.UncheckedModelFile("minecraft:block/water"))
			);
	}

	@SuppressWarnings("unchecked")
	private void registerDifTemplatePoweredBlock(String templateName, String textureKey, Supplier<Block>... blocks) {
		for (Supplier<Block> blockSupplier : blocks) {
			Block block = blockSupplier.get();
			String blockId = name(block);
			String modelTextureKey = textureKey != null ? textureKey : blockId;

			ModelFile offModel = models().withExistingParent(blockId, modLoc("block/template_" + templateName))
				.texture(modelTextureKey, modLoc("block/" + blockId))
				.texture("particle", modLoc("block/" + blockId));

			ModelFile onModel = models().withExistingParent(blockId + "_on", modLoc("block/template_" + templateName + "_on"))
				.texture(modelTextureKey, modLoc("block/" + blockId + "_on"))
				.texture("particle", modLoc("block/" + blockId + "_on"));

			getVariantBuilder(block)
				.forAllStates(state -> {
					Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
					int yRot = (int) facing.m_122424_().m_122435_();

					return ConfiguredModel.builder()
						.modelFile(state.m_61143_(BlockStateProperties.f_61448_) ? onModel : offModel)
						.rotationY(yRot)
						.build();
				});
		}
	}

	// Uses one model from template_crystal_cluster for all states. Only the six-valued Direction
	// f_61372_ changes the rotation, so the cluster can grow from any face.
	private void registerCluster(Supplier<Block> blockSupplier) {
		Block block = blockSupplier.get();
		String blockId = name(block);

		ModelFile model = models().withExistingParent(blockId, modLoc("block/template_crystal_cluster"))
			.texture("crystal_cluster", modLoc("block/" + blockId))
			.texture("particle", modLoc("block/" + blockId));

		getVariantBuilder(block)
			.forAllStates(state -> {
				Direction facing = state.m_61143_(BlockStateProperties.f_61372_);

				// DOWN flips the model by 180, the four horizontal directions tilt it by 90 and
				// the remaining case, UP, keeps 0. yRot then turns the tilted model: EAST 90,
				// SOUTH 180, WEST 270, and NORTH, UP and DOWN 0. For example, WEST gives x 90 and
				// y 270, while DOWN gives x 180 and y 0.
				int xRot = switch (facing) {
					case DOWN -> 180;
					case NORTH, EAST, WEST, SOUTH -> 90;
					default -> 0;
				};
				int yRot = switch (facing) {
					case EAST -> 90;
					case WEST -> 270;
					case SOUTH -> 180;
					default -> 0;
				};

				return ConfiguredModel.builder()
					.modelFile(model)
					.rotationX(xRot)
					.rotationY(yRot)
					.build();
			});
	}

	@SuppressWarnings("unchecked")
	private void registerSign(Supplier<Block>... blockSuppliers) {
		for (Supplier<Block> blockSupplier : blockSuppliers) {
			Block block = blockSupplier.get();
			String blockId = ForgeRegistries.BLOCKS.getKey(block).m_135815_();

			ModelFile model = models().withExistingParent(blockId, modLoc("block/template_scp_sign"))
				.texture("scp_sign", modLoc("block/" + blockId))
				.texture("particle", modLoc("block/" + blockId));

			getVariantBuilder(block)
				.forAllStates(state -> {
					Direction facing = state.m_61143_(BlockStateProperties.f_61374_);
					int yRot = (int) facing.m_122424_().m_122435_();

					return ConfiguredModel.builder()
						.modelFile(model)
						.rotationY(yRot)
						.build();
				});

			simpleBlockItem(block, model);
		}
	}

	// Builds a cube model named after the block and hands it to directionalBlock. The parameters
	// run top, bottom, front, back, left, right, while models().cube takes down, up, north, south,
	// east, west. So bottomTex is passed first, front and back land on north and south, and left
	// and right land on east and west.
	protected void directionalBlockWithConfiguredSides(
		Block block,
		String topTex,
		String bottomTex,
		String frontTex,
		String backTex,
		String leftTex,
		String rightTex,
		String particleTex
	) {
		ModelFile model = models().cube(
				name(block),
				modLoc("block/" + bottomTex),
				modLoc("block/" + topTex),
				modLoc("block/" + frontTex),
				modLoc("block/" + backTex),
				modLoc("block/" + leftTex),
				modLoc("block/" + rightTex)
			)
			.texture("particle", modLoc("block/" + particleTex));

		// directionalBlock turns the model's up face toward the block's facing. That is why
		// callers put their front texture in topTex rather than frontTex.
		directionalBlock(block, model);
	}

	// Adds horizontal facing rotation to a hand-written model at block/<modelName>. Nothing is
	// generated or checked for that model here.
	private void customHorizontalBlock(Block block, String modelName) {
		ModelFile model = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
		horizontalBlock(block, model);
	}

	// Adds full six-way facing rotation to a hand-written model at block/<modelName>, with no
	// model generated here.
	private void CustomDirectionalBlock(Block block, String modelName) {
		ModelFile model = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
		directionalBlock(block, model);
	}

	// Uses the hand-written block/<modelName> model for every state and writes no item model.
	private void customBlock(Block block, String modelName) {
		ModelFile model = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));
		simpleBlock(block, model);
	}

	// Chooses block/<modelName>_on when the boolean f_61443_ property is true and
	// block/<modelName> otherwise. horizontalBlock then adds the facing rotation to whichever
	// model is chosen.
	private void CustomHorizontalLightBlock(Block block, String modelName) {
		ModelFile modelOn = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName + "_on"));
		ModelFile modelOff = new ModelFile.UncheckedModelFile(modLoc("block/" + modelName));

		horizontalBlock(block, state -> state.m_61143_(BlockStateProperties.f_61443_) ? modelOn : modelOff);
	}
}
