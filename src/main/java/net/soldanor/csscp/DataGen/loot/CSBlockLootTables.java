/*
 * Builds block loot tables for data generation by extending BlockLootSubProvider. m_245660_ walks
 * the blocks from CSBlocks one at a time and hands each to a parent builder. Most blocks go to
 * m_245724_ with only the block. Four doors and every _SLAB block go to m_246481_ paired with
 * m_247398_ or m_247233_. One block goes to m_245644_, and the one crop goes to
 * addDoubleTallCropLoot, which builds a two-pool table whose drops depend on the crop's age.
 * getKnownBlocks returns every entry of CSBlocks.BLOCKS, and the create...Drops helpers only
 * return builders, registering nothing themselves.
 */
package net.soldanor.csscp.DataGen.loot;

import java.util.Set;

import net.soldanor.csfoundation.API.Blocks.DoubleTallCropBlock;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSItems;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds no fields, so every table depends only on the block and item arguments and on the registry
 * objects read from CSBlocks and CSItems at generation time.
 */
public class CSBlockLootTables extends BlockLootSubProvider {

    /**
     * Needs no arguments, so the provider can be built directly by whatever sets up data
     * generation.
     */
    public CSBlockLootTables() {
        // The first argument is an empty immutable Set.of(), so no blocks reach the parent through
        // it. The second is computed from FeatureFlags.f_244280_ on each construction.
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }
    /**
     * Each block needs exactly one line here, and each .get() needs its registry entry to be
     * populated when this runs. Most lines pass only the block to m_245724_. Lines that pass a
     * builder such as this::m_247398_ or this::m_247233_ to m_246481_ let the parent build the
     * table from that block. When adding a block, copy the line of a similar existing block so it
     * is registered the same way.
     */
    @Override
    protected void m_245660_() {
        // Interactive blocks, such as scanner, lever and button, take the plain single-argument
        // form.
        m_245724_(CSBlocks.KEYCARD_SCANNER.get());
        m_245724_(CSBlocks.CONTAINMENT_LEVER.get());
        m_245724_(CSBlocks.BASIC_BUTTON.get());
        // Only these four doors are paired with m_247398_. The other doors below use the plain
        // form, so moving a door between the two groups changes which builder produces its table.
        this.m_246481_(CSBlocks.BASIC_DOOR.get(), this::m_247398_);
        this.m_246481_(CSBlocks.ENTRANCE_DOOR.get(), this::m_247398_);
        this.m_246481_(CSBlocks.SHUTTER_DOOR.get(), this::m_247398_);
        this.m_246481_(CSBlocks.MAGNETIZED_CONTAINMENT_DOOR.get(), this::m_247398_);
        // These door blocks take m_245724_ like ordinary blocks, unlike the four doors just above.
        m_245724_(CSBlocks.CONTAINMENT_DOOR.get());
        m_245724_(CSBlocks.BULKHEAD_DOOR.get());
        m_245724_(CSBlocks.LARGE_SHUTTER_DOOR.get());
        m_245724_(CSBlocks.LARGE_GRATED_DOOR.get());
        // Storage and display blocks, and the freezer and heater, use the plain single-argument
        // form.
        m_245724_(CSBlocks.FACILITY_FILE_CABINET.get());
        m_245724_(CSBlocks.DISPLAY_CASE.get());
        m_245724_(CSBlocks.CONTAINMENT_FREEZER.get());
        m_245724_(CSBlocks.CONTAINMENT_HEATER.get());
        // The four spewers and the tesla gate pieces are each registered one per line with no
        // extra builder.
        m_245724_(CSBlocks.GAS_SPEWER.get());
        m_245724_(CSBlocks.FLAME_SPEWER.get());
        m_245724_(CSBlocks.FROST_SPEWER.get());
        m_245724_(CSBlocks.WATER_SPEWER.get());
        m_245724_(CSBlocks.TESLA_GATE_POST.get());
        m_245724_(CSBlocks.TESLA_GATE_CONTROLLER.get());
        // The magnetized controller and block use m_245724_, while MAGNETIZED_CONTAINMENT_DOOR
        // above uses the m_247398_ path.
        m_245724_(CSBlocks.MAGNETIZED_CONTAINMENT_BLOCK.get());
        m_245724_(CSBlocks.MAGNETIZED_CONTAINMENT_CONTROLLER.get());
        // Each lamp and its _DAMAGED or _RETRO variant is a separate block, so every variant needs
        // its own line here.
        m_245724_(CSBlocks.CONTAINMENT_LIGHT.get());
        m_245724_(CSBlocks.CONTAINMENT_LIGHT_DAMAGED.get());
        m_245724_(CSBlocks.CONTAINMENT_LAMP.get());
        m_245724_(CSBlocks.CONTAINMENT_LAMP_DAMAGED.get());
        m_245724_(CSBlocks.BASIC_LAMP.get());
        m_245724_(CSBlocks.BASIC_LAMP_RETRO.get());
        m_245724_(CSBlocks.HEAVY_LAMP.get());
        m_245724_(CSBlocks.HEAVY_LAMP_RETRO.get());
        m_245724_(CSBlocks.SUBLEVEL_LAMP.get());
        m_245724_(CSBlocks.SUBLEVEL_LAMP_RETRO.get());
        // The SCP blocks here use m_245724_, except SCP_173_WASTE and the SCP_420_J crop, which
        // take different calls.
        m_245724_(CSBlocks.SCP_009.get());
        m_245724_(CSBlocks.SCP_124.get());
        // SCP_173_WASTE is the only block passed to m_245644_ in this method, so its table comes
        // from a different parent builder than its neighbours.
        m_245644_(CSBlocks.SCP_173_WASTE.get());
        m_245724_(CSBlocks.SCP_330.get());
        m_245724_(CSBlocks.SCP_409_BLOCK.get());
        m_245724_(CSBlocks.SCP_409_CLUSTER.get());
        m_245724_(CSBlocks.SCP_409_SPREAD.get());
        // The cast throws ClassCastException during generation if the block registered as
        // SCP_420_J_CROP is not a DoubleTallCropBlock. The three-argument overload gives the seeds
        // and the harvest separate items from CSItems.
        addDoubleTallCropLoot((DoubleTallCropBlock) CSBlocks.SCP_420_J_CROP.get(), CSItems.SCP_420_J_SEEDS.get(), CSItems.SCP_420_J.get());
        m_245724_(CSBlocks.SCP_458.get());
        m_245724_(CSBlocks.SCP_610_SPREAD.get());
        m_245724_(CSBlocks.SCP_914_DIAL.get());
        m_245724_(CSBlocks.SCP_914_INPUT.get());
        m_245724_(CSBlocks.SCP_914_OUTPUT.get());
        m_245724_(CSBlocks.SCP_914_COGS.get());
        // Each wall family runs base, _STAIRS, _SLAB, then decorative pieces. Only the slab goes
        // through m_246481_ with m_247233_. Base, stairs and pieces use m_245724_.
        m_245724_(CSBlocks.BASIC_WALL.get());
        m_245724_(CSBlocks.BASIC_WALL_STAIRS.get());
        // Every _SLAB in this method is registered with this::m_247233_ rather than m_245724_. A
        // new slab should follow that line, not the plain form used for its base block.
        this.m_246481_(CSBlocks.BASIC_WALL_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.BASIC_WALL_BOTTOM.get());
        m_245724_(CSBlocks.BASIC_WALL_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_WALL_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_WALL_BOTTOM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_TOP.get());
        m_245724_(CSBlocks.BASIC_BLACK_WALL.get());
        m_245724_(CSBlocks.BASIC_BLACK_WALL_STAIRS.get());
        this.m_246481_(CSBlocks.BASIC_BLACK_WALL_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.BASIC_BLACK_WALL_BOTTOM.get());
        m_245724_(CSBlocks.BASIC_BLACK_WALL_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL.get());
        m_245724_(CSBlocks.FACILITY_WALL_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_WALL_SLAB.get(), this::m_247233_);
        // FACILITY_WALL lists _TOP before _BOTTOM, unlike the three families above. Each call
        // registers its own block, so the order here does not change any table.
        m_245724_(CSBlocks.FACILITY_WALL_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_BOTTOM.get());
        // The HEAVY, SUBLEVEL and CONTAINMENT wall families use _MID, _TOP and _TRIM pieces
        // instead of _BOTTOM and _TOP, still with one slab each through m_247233_.
        m_245724_(CSBlocks.HEAVY_WALL.get());
        m_245724_(CSBlocks.HEAVY_WALL_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_WALL_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_WALL_MID.get());
        m_245724_(CSBlocks.HEAVY_WALL_TOP.get());
        m_245724_(CSBlocks.HEAVY_WALL_TRIM.get());
        m_245724_(CSBlocks.SUBLEVEL_WALL.get());
        m_245724_(CSBlocks.SUBLEVEL_WALL_STAIRS.get());
        this.m_246481_(CSBlocks.SUBLEVEL_WALL_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.SUBLEVEL_WALL_MID.get());
        m_245724_(CSBlocks.SUBLEVEL_WALL_TOP.get());
        m_245724_(CSBlocks.SUBLEVEL_WALL_TRIM.get());
        m_245724_(CSBlocks.CONTAINMENT_WALL.get());
        m_245724_(CSBlocks.CONTAINMENT_WALL_STAIRS.get());
        this.m_246481_(CSBlocks.CONTAINMENT_WALL_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONTAINMENT_WALL_MID.get());
        m_245724_(CSBlocks.CONTAINMENT_WALL_TOP.get());
        m_245724_(CSBlocks.CONTAINMENT_WALL_TRIM.get());
        // Each coloured WALL_ colour has four blocks (_MID, _MID_WIDE, _TOP, _TRIM), all plain,
        // with no slab or stairs. This run covers 15 colours, from BLACK to PURPLE, and has no
        // WHITE.
        m_245724_(CSBlocks.WALL_BLACK_MID.get());
        m_245724_(CSBlocks.WALL_BLACK_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_BLACK_TOP.get());
        m_245724_(CSBlocks.WALL_BLACK_TRIM.get());
        m_245724_(CSBlocks.WALL_GRAY_MID.get());
        m_245724_(CSBlocks.WALL_GRAY_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_GRAY_TOP.get());
        m_245724_(CSBlocks.WALL_GRAY_TRIM.get());
        m_245724_(CSBlocks.WALL_LIGHT_GRAY_MID.get());
        m_245724_(CSBlocks.WALL_LIGHT_GRAY_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_LIGHT_GRAY_TOP.get());
        m_245724_(CSBlocks.WALL_LIGHT_GRAY_TRIM.get());
        m_245724_(CSBlocks.WALL_RED_MID.get());
        m_245724_(CSBlocks.WALL_RED_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_RED_TOP.get());
        m_245724_(CSBlocks.WALL_RED_TRIM.get());
        m_245724_(CSBlocks.WALL_YELLOW_MID.get());
        m_245724_(CSBlocks.WALL_YELLOW_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_YELLOW_TOP.get());
        m_245724_(CSBlocks.WALL_YELLOW_TRIM.get());
        m_245724_(CSBlocks.WALL_ORANGE_MID.get());
        m_245724_(CSBlocks.WALL_ORANGE_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_ORANGE_TOP.get());
        m_245724_(CSBlocks.WALL_ORANGE_TRIM.get());
        m_245724_(CSBlocks.WALL_BROWN_MID.get());
        m_245724_(CSBlocks.WALL_BROWN_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_BROWN_TOP.get());
        m_245724_(CSBlocks.WALL_BROWN_TRIM.get());
        m_245724_(CSBlocks.WALL_GREEN_MID.get());
        m_245724_(CSBlocks.WALL_GREEN_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_GREEN_TOP.get());
        m_245724_(CSBlocks.WALL_GREEN_TRIM.get());
        m_245724_(CSBlocks.WALL_LIME_MID.get());
        m_245724_(CSBlocks.WALL_LIME_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_LIME_TOP.get());
        m_245724_(CSBlocks.WALL_LIME_TRIM.get());
        m_245724_(CSBlocks.WALL_BLUE_MID.get());
        m_245724_(CSBlocks.WALL_BLUE_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_BLUE_TOP.get());
        m_245724_(CSBlocks.WALL_BLUE_TRIM.get());
        m_245724_(CSBlocks.WALL_CYAN_MID.get());
        m_245724_(CSBlocks.WALL_CYAN_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_CYAN_TOP.get());
        m_245724_(CSBlocks.WALL_CYAN_TRIM.get());
        m_245724_(CSBlocks.WALL_LIGHT_BLUE_MID.get());
        m_245724_(CSBlocks.WALL_LIGHT_BLUE_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_LIGHT_BLUE_TOP.get());
        m_245724_(CSBlocks.WALL_LIGHT_BLUE_TRIM.get());
        m_245724_(CSBlocks.WALL_PINK_MID.get());
        m_245724_(CSBlocks.WALL_PINK_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_PINK_TOP.get());
        m_245724_(CSBlocks.WALL_PINK_TRIM.get());
        m_245724_(CSBlocks.WALL_MAGENTA_MID.get());
        m_245724_(CSBlocks.WALL_MAGENTA_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_MAGENTA_TOP.get());
        m_245724_(CSBlocks.WALL_MAGENTA_TRIM.get());
        m_245724_(CSBlocks.WALL_PURPLE_MID.get());
        m_245724_(CSBlocks.WALL_PURPLE_MID_WIDE.get());
        m_245724_(CSBlocks.WALL_PURPLE_TOP.get());
        m_245724_(CSBlocks.WALL_PURPLE_TRIM.get());
        // The CONFINEMENT_WALL_ colour run repeats the four-piece pattern for the same 15 colours
        // as the WALL_ run above, again without WHITE.
        m_245724_(CSBlocks.CONFINEMENT_WALL_BLACK_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_BLACK_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_BLACK_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_BLACK_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_GRAY_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_GRAY_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_GRAY_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_GRAY_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIGHT_GRAY_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_RED_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_RED_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_RED_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_RED_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_YELLOW_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_YELLOW_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_YELLOW_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_YELLOW_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_ORANGE_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_ORANGE_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_ORANGE_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_ORANGE_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_BROWN_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_BROWN_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_BROWN_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_BROWN_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_GREEN_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_GREEN_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_GREEN_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_GREEN_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIME_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIME_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIME_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIME_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_BLUE_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_BLUE_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_BLUE_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_BLUE_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_CYAN_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_CYAN_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_CYAN_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_CYAN_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_LIGHT_BLUE_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_PINK_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_PINK_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_PINK_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_PINK_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_MAGENTA_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_MAGENTA_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_MAGENTA_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_MAGENTA_TRIM.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_PURPLE_MID.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_PURPLE_MID_WIDE.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_PURPLE_TOP.get());
        m_245724_(CSBlocks.CONFINEMENT_WALL_PURPLE_TRIM.get());
        // The BLACK_WALL_ run starts at WHITE and has no BLACK entry, giving 15 colours of four
        // plain pieces each.
        m_245724_(CSBlocks.BLACK_WALL_WHITE_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_WHITE_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_WHITE_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_WHITE_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_GRAY_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_GRAY_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_GRAY_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_GRAY_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_LIGHT_GRAY_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_LIGHT_GRAY_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_LIGHT_GRAY_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_LIGHT_GRAY_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_RED_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_RED_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_RED_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_RED_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_YELLOW_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_YELLOW_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_YELLOW_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_YELLOW_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_ORANGE_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_ORANGE_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_ORANGE_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_ORANGE_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_BROWN_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_BROWN_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_BROWN_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_BROWN_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_GREEN_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_GREEN_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_GREEN_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_GREEN_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_LIME_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_LIME_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_LIME_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_LIME_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_BLUE_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_BLUE_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_BLUE_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_BLUE_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_CYAN_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_CYAN_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_CYAN_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_CYAN_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_LIGHT_BLUE_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_LIGHT_BLUE_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_LIGHT_BLUE_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_LIGHT_BLUE_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_PINK_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_PINK_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_PINK_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_PINK_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_MAGENTA_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_MAGENTA_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_MAGENTA_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_MAGENTA_TRIM.get());
        m_245724_(CSBlocks.BLACK_WALL_PURPLE_MID.get());
        m_245724_(CSBlocks.BLACK_WALL_PURPLE_MID_WIDE.get());
        m_245724_(CSBlocks.BLACK_WALL_PURPLE_TOP.get());
        m_245724_(CSBlocks.BLACK_WALL_PURPLE_TRIM.get());
        // The FACILITY_WALL_ run includes both BLACK and WHITE, so it has 16 colours and 64 plain
        // lines.
        m_245724_(CSBlocks.FACILITY_WALL_BLACK_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_BLACK_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_BLACK_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_BLACK_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_WHITE_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_WHITE_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_WHITE_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_WHITE_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_GRAY_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_GRAY_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_GRAY_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_GRAY_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIGHT_GRAY_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIGHT_GRAY_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIGHT_GRAY_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIGHT_GRAY_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_RED_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_RED_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_RED_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_RED_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_YELLOW_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_YELLOW_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_YELLOW_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_YELLOW_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_ORANGE_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_ORANGE_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_ORANGE_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_ORANGE_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_BROWN_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_BROWN_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_BROWN_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_BROWN_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_GREEN_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_GREEN_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_GREEN_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_GREEN_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIME_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIME_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIME_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIME_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_BLUE_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_BLUE_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_BLUE_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_BLUE_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_CYAN_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_CYAN_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_CYAN_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_CYAN_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIGHT_BLUE_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIGHT_BLUE_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIGHT_BLUE_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_LIGHT_BLUE_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_PINK_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_PINK_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_PINK_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_PINK_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_MAGENTA_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_MAGENTA_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_MAGENTA_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_MAGENTA_TRIM.get());
        m_245724_(CSBlocks.FACILITY_WALL_PURPLE_MID.get());
        m_245724_(CSBlocks.FACILITY_WALL_PURPLE_MID_WIDE.get());
        m_245724_(CSBlocks.FACILITY_WALL_PURPLE_TOP.get());
        m_245724_(CSBlocks.FACILITY_WALL_PURPLE_TRIM.get());
        // Corroded block and CORRODED_SPREAD take the plain form, while the corroded slab is the
        // only piece passed to m_246481_.
        m_245724_(CSBlocks.BLOCK_CORRODED.get());
        m_245724_(CSBlocks.BLOCK_CORRODED_STAIRS.get());
        this.m_246481_(CSBlocks.BLOCK_CORRODED_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CORRODED_SPREAD.get());
        // The ten tile families, from BASIC_TILES to CORRODED_TILES, each register block, _STAIRS
        // and a _SLAB through m_247233_, in that order.
        m_245724_(CSBlocks.BASIC_TILES.get());
        m_245724_(CSBlocks.BASIC_TILES_STAIRS.get());
        this.m_246481_(CSBlocks.BASIC_TILES_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.BASIC_KITCHEN_TILES.get());
        m_245724_(CSBlocks.BASIC_KITCHEN_TILES_STAIRS.get());
        this.m_246481_(CSBlocks.BASIC_KITCHEN_TILES_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILES.get());
        m_245724_(CSBlocks.CONFINEMENT_TILES_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILES_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_KITCHEN_TILES.get());
        m_245724_(CSBlocks.CONFINEMENT_KITCHEN_TILES_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_KITCHEN_TILES_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.BASIC_BLACK_TILES.get());
        m_245724_(CSBlocks.BASIC_BLACK_TILES_STAIRS.get());
        this.m_246481_(CSBlocks.BASIC_BLACK_TILES_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILES.get());
        m_245724_(CSBlocks.FACILITY_TILES_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILES_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_KITCHEN_TILES.get());
        m_245724_(CSBlocks.FACILITY_KITCHEN_TILES_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_KITCHEN_TILES_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_TILES.get());
        m_245724_(CSBlocks.HEAVY_TILES_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_TILES_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.SUBLEVEL_TILES.get());
        m_245724_(CSBlocks.SUBLEVEL_TILES_STAIRS.get());
        this.m_246481_(CSBlocks.SUBLEVEL_TILES_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CORRODED_TILES.get());
        m_245724_(CSBlocks.CORRODED_TILES_STAIRS.get());
        this.m_246481_(CSBlocks.CORRODED_TILES_SLAB.get(), this::m_247233_);
        // The four ceiling tile families follow the same block, stairs, slab triple as the floor
        // tiles.
        m_245724_(CSBlocks.BASIC_CEILING_TILE.get());
        m_245724_(CSBlocks.BASIC_CEILING_TILE_STAIRS.get());
        this.m_246481_(CSBlocks.BASIC_CEILING_TILE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_CEILING_TILE.get());
        m_245724_(CSBlocks.CONFINEMENT_CEILING_TILE_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_CEILING_TILE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.BASIC_BLACK_CEILING_TILE.get());
        m_245724_(CSBlocks.BASIC_BLACK_CEILING_TILE_STAIRS.get());
        this.m_246481_(CSBlocks.BASIC_BLACK_CEILING_TILE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_CEILING_TILE.get());
        m_245724_(CSBlocks.FACILITY_CEILING_TILE_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_CEILING_TILE_SLAB.get(), this::m_247233_);
        // The steel and floor blocks, plain and RUSTED_, each form a triple with a slab through
        // m_247233_.
        m_245724_(CSBlocks.CONTAINMENT_STEEL.get());
        m_245724_(CSBlocks.CONTAINMENT_STEEL_STAIRS.get());
        this.m_246481_(CSBlocks.CONTAINMENT_STEEL_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.RUSTED_CONTAINMENT_STEEL.get());
        m_245724_(CSBlocks.RUSTED_CONTAINMENT_STEEL_STAIRS.get());
        this.m_246481_(CSBlocks.RUSTED_CONTAINMENT_STEEL_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONTAINMENT_FLOOR.get());
        m_245724_(CSBlocks.CONTAINMENT_FLOOR_STAIRS.get());
        this.m_246481_(CSBlocks.CONTAINMENT_FLOOR_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.RUSTED_CONTAINMENT_FLOOR.get());
        m_245724_(CSBlocks.RUSTED_CONTAINMENT_FLOOR_STAIRS.get());
        this.m_246481_(CSBlocks.RUSTED_CONTAINMENT_FLOOR_SLAB.get(), this::m_247233_);
        // DRYWALL and DRYWALL_DAMAGED are separate families, each with its own stairs and slab
        // lines.
        m_245724_(CSBlocks.DRYWALL.get());
        m_245724_(CSBlocks.DRYWALL_STAIRS.get());
        this.m_246481_(CSBlocks.DRYWALL_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.DRYWALL_DAMAGED.get());
        m_245724_(CSBlocks.DRYWALL_DAMAGED_STAIRS.get());
        this.m_246481_(CSBlocks.DRYWALL_DAMAGED_SLAB.get(), this::m_247233_);
        // The two pillars have no stairs or slab here, so each is a single plain line.
        m_245724_(CSBlocks.CONTAINMENT_PILLAR.get());
        m_245724_(CSBlocks.RUSTED_CONTAINMENT_PILLAR.get());
        // There are 36 SCP_ signs, each a separate block with a plain line. Adding a sign block
        // means adding one m_245724_ line beside these.
        m_245724_(CSBlocks.SIGN_SCP_005.get());
        m_245724_(CSBlocks.SIGN_SCP_006.get());
        m_245724_(CSBlocks.SIGN_SCP_008.get());
        m_245724_(CSBlocks.SIGN_SCP_009.get());
        m_245724_(CSBlocks.SIGN_SCP_035.get());
        m_245724_(CSBlocks.SIGN_SCP_049.get());
        m_245724_(CSBlocks.SIGN_SCP_063.get());
        m_245724_(CSBlocks.SIGN_SCP_096.get());
        m_245724_(CSBlocks.SIGN_SCP_106.get());
        m_245724_(CSBlocks.SIGN_SCP_109.get());
        m_245724_(CSBlocks.SIGN_SCP_124.get());
        m_245724_(CSBlocks.SIGN_SCP_131.get());
        m_245724_(CSBlocks.SIGN_SCP_148.get());
        m_245724_(CSBlocks.SIGN_SCP_173.get());
        m_245724_(CSBlocks.SIGN_SCP_198.get());
        m_245724_(CSBlocks.SIGN_SCP_207.get());
        m_245724_(CSBlocks.SIGN_SCP_221.get());
        m_245724_(CSBlocks.SIGN_SCP_330.get());
        m_245724_(CSBlocks.SIGN_SCP_409.get());
        m_245724_(CSBlocks.SIGN_SCP_420_J.get());
        m_245724_(CSBlocks.SIGN_SCP_427.get());
        m_245724_(CSBlocks.SIGN_SCP_429.get());
        m_245724_(CSBlocks.SIGN_SCP_457.get());
        m_245724_(CSBlocks.SIGN_SCP_458.get());
        m_245724_(CSBlocks.SIGN_SCP_500.get());
        m_245724_(CSBlocks.SIGN_SCP_610.get());
        m_245724_(CSBlocks.SIGN_SCP_714.get());
        m_245724_(CSBlocks.SIGN_SCP_914.get());
        m_245724_(CSBlocks.SIGN_SCP_939.get());
        m_245724_(CSBlocks.SIGN_SCP_966.get());
        m_245724_(CSBlocks.SIGN_SCP_999.get());
        m_245724_(CSBlocks.SIGN_SCP_1025.get());
        m_245724_(CSBlocks.SIGN_SCP_1033_RU.get());
        m_245724_(CSBlocks.SIGN_SCP_1048.get());
        m_245724_(CSBlocks.SIGN_SCP_1048_SAFE.get());
        m_245724_(CSBlocks.SIGN_SCP_2295.get());
        // These three signs carry no SCP number and are registered the same way as the numbered
        // signs.
        m_245724_(CSBlocks.SIGN_SAFE.get());
        m_245724_(CSBlocks.SIGN_EUCLID.get());
        m_245724_(CSBlocks.SIGN_KETER.get());
        // Hazard blocks come in 15 colours from WHITE to PURPLE, with no BLACK. Each colour is a
        // block, _STAIRS, _SLAB triple, with the slab passed to m_247233_.
        m_245724_(CSBlocks.HAZARD_BLOCK_WHITE.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_WHITE_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_WHITE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_GRAY.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_LIGHT_GRAY.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_LIGHT_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_LIGHT_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_RED.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_RED_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_RED_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_YELLOW.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_YELLOW_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_YELLOW_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_ORANGE.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_ORANGE_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_ORANGE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_BROWN.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_BROWN_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_BROWN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_GREEN.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_GREEN_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_GREEN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_LIME.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_LIME_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_LIME_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_BLUE.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_CYAN.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_CYAN_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_CYAN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_LIGHT_BLUE.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_LIGHT_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_LIGHT_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_PINK.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_PINK_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_PINK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_MAGENTA.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_MAGENTA_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_MAGENTA_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HAZARD_BLOCK_PURPLE.get());
        m_245724_(CSBlocks.HAZARD_BLOCK_PURPLE_STAIRS.get());
        this.m_246481_(CSBlocks.HAZARD_BLOCK_PURPLE_SLAB.get(), this::m_247233_);
        // Concrete bricks cover 16 colours, BLACK and WHITE included. Each colour is a triple of
        // block, stairs and a slab through m_247233_.
        m_245724_(CSBlocks.CONCRETE_BRICKS_BLACK.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_BLACK_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_BLACK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_WHITE.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_WHITE_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_WHITE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_GRAY.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_LIGHT_GRAY.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_LIGHT_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_LIGHT_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_RED.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_RED_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_RED_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_YELLOW.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_YELLOW_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_YELLOW_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_ORANGE.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_ORANGE_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_ORANGE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_BROWN.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_BROWN_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_BROWN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_GREEN.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_GREEN_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_GREEN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_LIME.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_LIME_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_LIME_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_BLUE.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_CYAN.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_CYAN_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_CYAN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_LIGHT_BLUE.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_LIGHT_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_LIGHT_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_PINK.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_PINK_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_PINK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_MAGENTA.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_MAGENTA_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_MAGENTA_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_BRICKS_PURPLE.get());
        m_245724_(CSBlocks.CONCRETE_BRICKS_PURPLE_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_BRICKS_PURPLE_SLAB.get(), this::m_247233_);
        // The HEAVY_ concrete bricks repeat the 16-colour triple pattern of the plain concrete
        // bricks, in the same colour order.
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLACK.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLACK_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLACK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_WHITE.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_WHITE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_WHITE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_GRAY.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_GRAY.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_RED.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_RED_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_RED_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_YELLOW.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_YELLOW_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_YELLOW_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_ORANGE.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_ORANGE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_ORANGE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_BROWN.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_BROWN_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_BROWN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_GREEN.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_GREEN_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_GREEN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIME.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIME_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIME_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLUE.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_CYAN.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_CYAN_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_CYAN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_BLUE.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_LIGHT_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_PINK.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_PINK_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_PINK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_MAGENTA.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_MAGENTA_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_MAGENTA_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_PURPLE.get());
        m_245724_(CSBlocks.HEAVY_CONCRETE_BRICKS_PURPLE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONCRETE_BRICKS_PURPLE_SLAB.get(), this::m_247233_);
        // Concrete tiles use the same 16 colours and the same block, stairs, slab triple as the
        // concrete bricks.
        m_245724_(CSBlocks.CONCRETE_TILE_BLACK.get());
        m_245724_(CSBlocks.CONCRETE_TILE_BLACK_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_BLACK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_WHITE.get());
        m_245724_(CSBlocks.CONCRETE_TILE_WHITE_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_WHITE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_GRAY.get());
        m_245724_(CSBlocks.CONCRETE_TILE_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_LIGHT_GRAY.get());
        m_245724_(CSBlocks.CONCRETE_TILE_LIGHT_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_LIGHT_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_RED.get());
        m_245724_(CSBlocks.CONCRETE_TILE_RED_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_RED_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_YELLOW.get());
        m_245724_(CSBlocks.CONCRETE_TILE_YELLOW_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_YELLOW_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_ORANGE.get());
        m_245724_(CSBlocks.CONCRETE_TILE_ORANGE_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_ORANGE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_BROWN.get());
        m_245724_(CSBlocks.CONCRETE_TILE_BROWN_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_BROWN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_GREEN.get());
        m_245724_(CSBlocks.CONCRETE_TILE_GREEN_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_GREEN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_LIME.get());
        m_245724_(CSBlocks.CONCRETE_TILE_LIME_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_LIME_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_BLUE.get());
        m_245724_(CSBlocks.CONCRETE_TILE_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_CYAN.get());
        m_245724_(CSBlocks.CONCRETE_TILE_CYAN_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_CYAN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_LIGHT_BLUE.get());
        m_245724_(CSBlocks.CONCRETE_TILE_LIGHT_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_LIGHT_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_PINK.get());
        m_245724_(CSBlocks.CONCRETE_TILE_PINK_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_PINK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_MAGENTA.get());
        m_245724_(CSBlocks.CONCRETE_TILE_MAGENTA_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_MAGENTA_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONCRETE_TILE_PURPLE.get());
        m_245724_(CSBlocks.CONCRETE_TILE_PURPLE_STAIRS.get());
        this.m_246481_(CSBlocks.CONCRETE_TILE_PURPLE_SLAB.get(), this::m_247233_);
        // Confinement bricks are another 16-colour run of triples. Only the _SLAB line of each
        // triple uses m_246481_.
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_BLACK.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_BLACK_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_BLACK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_WHITE.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_WHITE_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_WHITE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_GRAY.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_GRAY.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_RED.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_RED_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_RED_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_YELLOW.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_YELLOW_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_YELLOW_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_ORANGE.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_ORANGE_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_ORANGE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_BROWN.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_BROWN_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_BROWN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_GREEN.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_GREEN_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_GREEN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_LIME.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_LIME_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_LIME_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_BLUE.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_CYAN.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_CYAN_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_CYAN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_BLUE.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_LIGHT_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_PINK.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_PINK_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_PINK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_MAGENTA.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_MAGENTA_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_MAGENTA_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_PURPLE.get());
        m_245724_(CSBlocks.CONFINEMENT_BRICKS_PURPLE_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_BRICKS_PURPLE_SLAB.get(), this::m_247233_);
        // The HEAVY_ confinement bricks mirror the confinement bricks, colour for colour, with 16
        // triples.
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLACK.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLACK_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLACK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_WHITE.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_WHITE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_WHITE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GRAY.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_RED.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_RED_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_RED_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_YELLOW.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_YELLOW_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_YELLOW_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_ORANGE.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_ORANGE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_ORANGE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BROWN.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BROWN_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BROWN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GREEN.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GREEN_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_GREEN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIME.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIME_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIME_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLUE.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_CYAN.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_CYAN_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_CYAN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PINK.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PINK_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PINK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_MAGENTA.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_MAGENTA_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_MAGENTA_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PURPLE.get());
        m_245724_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PURPLE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_CONFINEMENT_BRICKS_PURPLE_SLAB.get(), this::m_247233_);
        // Confinement tiles complete the confinement set with 16 more colour triples.
        m_245724_(CSBlocks.CONFINEMENT_TILE_BLACK.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_BLACK_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_BLACK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_WHITE.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_WHITE_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_WHITE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_GRAY.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_LIGHT_GRAY.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_LIGHT_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_LIGHT_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_RED.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_RED_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_RED_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_YELLOW.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_YELLOW_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_YELLOW_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_ORANGE.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_ORANGE_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_ORANGE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_BROWN.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_BROWN_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_BROWN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_GREEN.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_GREEN_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_GREEN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_LIME.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_LIME_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_LIME_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_BLUE.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_CYAN.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_CYAN_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_CYAN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_LIGHT_BLUE.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_LIGHT_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_LIGHT_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_PINK.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_PINK_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_PINK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_MAGENTA.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_MAGENTA_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_MAGENTA_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.CONFINEMENT_TILE_PURPLE.get());
        m_245724_(CSBlocks.CONFINEMENT_TILE_PURPLE_STAIRS.get());
        this.m_246481_(CSBlocks.CONFINEMENT_TILE_PURPLE_SLAB.get(), this::m_247233_);
        // Facility bricks repeat the 16-colour triple layout, starting with BLACK and WHITE.
        m_245724_(CSBlocks.FACILITY_BRICKS_BLACK.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_BLACK_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_BLACK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_WHITE.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_WHITE_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_WHITE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_GRAY.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_LIGHT_GRAY.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_LIGHT_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_LIGHT_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_RED.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_RED_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_RED_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_YELLOW.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_YELLOW_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_YELLOW_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_ORANGE.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_ORANGE_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_ORANGE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_BROWN.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_BROWN_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_BROWN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_GREEN.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_GREEN_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_GREEN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_LIME.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_LIME_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_LIME_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_BLUE.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_CYAN.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_CYAN_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_CYAN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_LIGHT_BLUE.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_LIGHT_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_LIGHT_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_PINK.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_PINK_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_PINK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_MAGENTA.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_MAGENTA_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_MAGENTA_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_BRICKS_PURPLE.get());
        m_245724_(CSBlocks.FACILITY_BRICKS_PURPLE_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_BRICKS_PURPLE_SLAB.get(), this::m_247233_);
        // The HEAVY_ facility bricks follow the same 16 colours and triple order as the facility
        // bricks.
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_BLACK.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_BLACK_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_BLACK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_WHITE.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_WHITE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_WHITE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_GRAY.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_GRAY.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_RED.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_RED_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_RED_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_YELLOW.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_YELLOW_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_YELLOW_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_ORANGE.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_ORANGE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_ORANGE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_BROWN.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_BROWN_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_BROWN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_GREEN.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_GREEN_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_GREEN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_LIME.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_LIME_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_LIME_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_BLUE.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_CYAN.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_CYAN_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_CYAN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_BLUE.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_LIGHT_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_PINK.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_PINK_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_PINK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_MAGENTA.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_MAGENTA_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_MAGENTA_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_PURPLE.get());
        m_245724_(CSBlocks.HEAVY_FACILITY_BRICKS_PURPLE_STAIRS.get());
        this.m_246481_(CSBlocks.HEAVY_FACILITY_BRICKS_PURPLE_SLAB.get(), this::m_247233_);
        // Facility tiles are the last 16-colour run. Their final slab line ends the list of blocks
        // given tables here.
        m_245724_(CSBlocks.FACILITY_TILE_BLACK.get());
        m_245724_(CSBlocks.FACILITY_TILE_BLACK_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_BLACK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_WHITE.get());
        m_245724_(CSBlocks.FACILITY_TILE_WHITE_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_WHITE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_GRAY.get());
        m_245724_(CSBlocks.FACILITY_TILE_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_LIGHT_GRAY.get());
        m_245724_(CSBlocks.FACILITY_TILE_LIGHT_GRAY_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_LIGHT_GRAY_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_RED.get());
        m_245724_(CSBlocks.FACILITY_TILE_RED_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_RED_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_YELLOW.get());
        m_245724_(CSBlocks.FACILITY_TILE_YELLOW_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_YELLOW_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_ORANGE.get());
        m_245724_(CSBlocks.FACILITY_TILE_ORANGE_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_ORANGE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_BROWN.get());
        m_245724_(CSBlocks.FACILITY_TILE_BROWN_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_BROWN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_GREEN.get());
        m_245724_(CSBlocks.FACILITY_TILE_GREEN_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_GREEN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_LIME.get());
        m_245724_(CSBlocks.FACILITY_TILE_LIME_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_LIME_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_BLUE.get());
        m_245724_(CSBlocks.FACILITY_TILE_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_CYAN.get());
        m_245724_(CSBlocks.FACILITY_TILE_CYAN_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_CYAN_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_LIGHT_BLUE.get());
        m_245724_(CSBlocks.FACILITY_TILE_LIGHT_BLUE_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_LIGHT_BLUE_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_PINK.get());
        m_245724_(CSBlocks.FACILITY_TILE_PINK_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_PINK_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_MAGENTA.get());
        m_245724_(CSBlocks.FACILITY_TILE_MAGENTA_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_MAGENTA_SLAB.get(), this::m_247233_);
        m_245724_(CSBlocks.FACILITY_TILE_PURPLE.get());
        m_245724_(CSBlocks.FACILITY_TILE_PURPLE_STAIRS.get());
        this.m_246481_(CSBlocks.FACILITY_TILE_PURPLE_SLAB.get(), this::m_247233_);
    }

    /**
     * Wraps one LootItem for pItem in m_246108_(pBlock, ...), then m_247502_(pBlock, ...), and
     * returns the builder without registering it. A caller must pass the result to something like
     * m_246481_ or m_247577_ for it to take effect.
     */
    protected LootTable.Builder createBoardDrops(Block pBlock, Item pItem) {
        // SetItemCountFunction takes its count from UniformGenerator between 1.0F and 2.0F, so
        // each drop draws a count in that range.
        return m_247502_(pBlock, m_246108_(pBlock, LootItem.m_79579_(pItem).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F)))));
    }

    /**
     * Takes a Block as the dropped thing where other helpers take an Item. Block implements
     * ItemLike, so the same LootItem entry builder accepts it.
     */
    protected LootTable.Builder createComplexDrop(Block pBlock, Block pItem) {
        // Adds no count or bonus function, so the entry keeps whatever count the LootItem entry
        // starts with.
        return m_247502_(pBlock, m_246108_(pBlock, LootItem.m_79579_(pItem)));
    }

    /**
     * Has the same body as createComplexDrop and createStoneDrops, differing only in taking an
     * Item, with no count or bonus function on the entry.
     */
    protected LootTable.Builder createRareMetalOreDrops(Block pBlock, Item pItem) {
        return m_247502_(pBlock, m_246108_(pBlock, LootItem.m_79579_(pItem)));
    }

    /**
     * Unlike createRareMetalOreDrops, adds ApplyBonusCount for Enchantments.f_44987_ using the
     * single-argument m_79915_ form, not the three-argument form the crop table uses.
     */
    protected LootTable.Builder CreateCommonOreDrops(Block pBlock, Item pItem) {
        // The bonus is the only function on this entry, so it acts on the entry's starting count
        // rather than on a count set by SetItemCountFunction.
        return m_247502_(pBlock, m_246108_(pBlock, LootItem.m_79579_(pItem).m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    /**
     * Takes a Block for the dropped thing, like createComplexDrop, and builds the same plain entry
     * wrapped in m_246108_ and m_247502_.
     */
    protected LootTable.Builder createStoneDrops(Block pBlock, Block pItem) {
        return m_247502_(pBlock, m_246108_(pBlock, LootItem.m_79579_(pItem)));
    }

    /**
     * Chains two functions on one entry: first a count from UniformGenerator between 1.0F and
     * 2.0F, then ApplyBonusCount for Enchantments.f_44987_.
     */
    protected LootTable.Builder createDeepslateDoubles(Block pBlock, Item pItem) {
        // Loot functions run in the order they are added, so the bonus applies to the count
        // already set. Swapping them would let SetItemCountFunction overwrite the bonus result.
        return m_247502_(pBlock, m_246108_(pBlock, LootItem.m_79579_(pItem).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))).m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    /**
     * Builds the table directly from LootTable and LootPool builders instead of a parent helper,
     * and registers it for block itself. With seedItem and cropItem as separate items, seeds come
     * from the first pool and the harvest from the second.
     */
    protected void addDoubleTallCropLoot(DoubleTallCropBlock block, Item seedItem, Item cropItem) {
        // The last texture stage counts as the mature age
        int matureAge = block.getTextureCount() - 1;

        // One condition builder serves as the maturity test in all three places below, so each
        // compares the same property, block.m_7959_(), against the same matureAge. With
        // getTextureCount() of 4, matureAge is 3 and only states whose value is 3 take the mature
        // path. With a count of 1, age 0 is the mature value.
        LootItemCondition.Builder isMature = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67694_(block.m_7959_(), matureAge));

        // The two pools are rolled independently. Worked case with matureAge 3: at age 3 the first
        // pool's isMature entry yields 1 to 3 seeds plus the bonus, and the second pool's
        // condition passes, giving one crop plus the same bonus. At age 2 the first pool falls to
        // its isMature.m_81807_() entry for one seed, and the second pool's condition fails, so no
        // crop drops.
        LootTable.Builder table = LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1)) // Roll once
                        // 1 to 3 seeds with a fortune bonus if mature
                        .m_79076_(LootItem.m_79579_(seedItem).m_79080_(isMature)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1, 3)))
                                .m_79078_(ApplyBonusCount.m_79917_(Enchantments.f_44987_, 0.5714f, 3))
                        )
                        // A single seed if not mature
                        .m_79076_(LootItem.m_79579_(seedItem).m_79080_(isMature.m_81807_())
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))
                        )
                )
                .m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1)) // Roll once
                        // Roll for a crop if mature
                        .m_79080_(isMature)
                        .m_79076_(LootItem.m_79579_(cropItem)
                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1)))
                                .m_79078_(ApplyBonusCount.m_79917_(Enchantments.f_44987_, 0.5714f, 3))
                        )
                );
        // Registers the built table for block through m_247577_. A block also listed with
        // m_245724_ or m_246481_ in m_245660_ would get a second registration for the same block.
        m_247577_(block, table);
    }

    /**
     * Passes cropItem as both the seed and the crop item. A mature block then rolls that one item
     * from both pools, and an immature block gives one of it from the first pool only.
     */
    protected void addDoubleTallCropLoot(DoubleTallCropBlock block, Item cropItem) {
        // Delegates all table building, and the cast-free handling of block, to the three-argument
        // overload.
        addDoubleTallCropLoot(block, cropItem, cropItem);
    }

    /**
     * Lists every entry of CSBlocks.BLOCKS by mapping each RegistryObject through get(), so a
     * block added to that register appears here with no change to this method.
     */
    protected Iterable<Block> getKnownBlocks() {
        // The method reference binds the iterator of a stream created once, when this line runs.
        // The returned Iterable can therefore be iterated only one time, and a second call to
        // iterator() throws IllegalStateException.
        return CSBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
