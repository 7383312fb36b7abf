/*
 * Generates the item model JSON for the mod's items and block items during data generation, all
 * under the "csscp" namespace. registerModels is the single entry point: it hands each registry
 * entry to one of several builders, each of which calls withExistingParent to create a named
 * model. Most builders then set layer0 to a texture under item/ or block/, while the
 * block-parented ones inherit the block model instead. The two variant builders first emit extra
 * variant models and then wire them into the base model as overrides keyed on a csscp property, so
 * each variant model is built before the base that points to it.
 */
package net.soldanor.csscp.DataGen;

import java.util.function.Supplier;

import net.soldanor.csscp.Item.scps.SCP198Item;
import net.soldanor.csscp.Item.scps.SCP500BottleItem;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class CSItemModelProvider extends ItemModelProvider {

    /**
     * Passes the fixed "csscp" mod id, so every modLoc and every generated file lands in that
     * namespace. The existing-file helper is what withExistingParent consults to confirm that a
     * parent model exists.
     */
    public CSItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "csscp", existingFileHelper);
    }

    /**
     * Each call emits one model file named after the entry, plus the variant files for the two
     * variant builders. Builders are looked up by name, so listing an entry twice would
     * reconfigure the same model rather than add a second one.
     */
    @Override
    protected void registerModels() {
        // The four navigator items each get their own model file under their own id, but all point
        // layer0 at the shared item/snav texture.
        complexItem(CSItems.SNAV, "snav");
        complexItem(CSItems.SNAV300, "snav");
        complexItem(CSItems.SNAV310, "snav");
        complexItem(CSItems.SNAVULTIMATE, "snav");
        // Flat icon with parent item/generated and texture item/<id>, so a texture named after the
        // item's own id must exist.
        simpleItem(CSItems.BATTERY_9V);
        simpleItem(CSItems.BATTERY_18V);
        simpleItem(CSItems.MEDKIT);
        simpleItem(CSItems.MEDKIT_BLUE);
        simpleItem(CSItems.MEDKIT_COMBAT);
        simpleItem(CSItems.MEDKIT_COMPACT);
        simpleItem(CSItems.STRANGE_BOTTLE);
        simpleItem(CSItems.KEYCARD_BLANK);
        simpleItem(CSItems.KEYCARD_0);
        simpleItem(CSItems.KEYCARD_1);
        simpleItem(CSItems.KEYCARD_2);
        simpleItem(CSItems.KEYCARD_3);
        simpleItem(CSItems.KEYCARD_4);
        simpleItem(CSItems.KEYCARD_5);
        simpleItem(CSItems.KEYCARD_6);
        simpleItem(CSItems.KEYCARD_OMNI);
        simpleItem(CSItems.SCP_005);
        simpleItem(CSItems.SCP_006_BUCKET);
        simpleItem(CSItems.SCP_008_ZOMBIE_SPAWN_EGG);
        simpleItem(CSItems.SCP_008_ZOMBIE_VILLAGER_SPAWN_EGG);
        simpleItem(CSItems.SCP_008_VIAL);
        simpleItem(CSItems.SCP_049_SPAWN_EGG);
        simpleItem(CSItems.SCP_049_ZOMBIE_SPAWN_EGG);
        simpleItem(CSItems.SCP_049_ZOMBIE_VILLAGER_SPAWN_EGG);
        // The handheld parent makes the item render like a held tool, while it still uses
        // item/<id> as its sprite.
        handheldItem(CSItems.SCP_063);
        simpleItem(CSItems.SCP_096_SPAWN_EGG);
        simpleItem(CSItems.PAPER_BAG);
        simpleItem(CSItems.SUSPICIOUS_POLAROID);
        simpleItem(CSItems.SCP_096_PHOTO);
        simpleItem(CSItems.SCP_106_SPAWN_EGG);
        simpleItem(CSItems.SCP_109);
        simpleItem(CSItems.SCP_109_BUCKET);
        simpleItem(CSItems.SCP_131_SPAWN_EGG);
        simpleItem(CSItems.SCP_148);
        simpleItem(CSItems.SCP_148_HELMET);
        simpleItem(CSItems.SCP_148_CHESTPLATE);
        simpleItem(CSItems.SCP_148_LEGGINGS);
        simpleItem(CSItems.SCP_148_BOOTS);
        handheldItem(CSItems.SCP_148_SWORD);
        handheldItem(CSItems.SCP_148_AXE);
        handheldItem(CSItems.SCP_148_PICKAXE);
        handheldItem(CSItems.SCP_148_SHOVEL);
        handheldItem(CSItems.SCP_148_HOE);
        simpleItem(CSItems.SCP_148_BATTERY);
        simpleItem(CSItems.SCP_173_SPAWN_EGG);
        simpleItem(CSItems.SCP_173_B_SPAWN_EGG);
        // Writes the model scp_198 with texture scp_198, plus a model scp_198_filled with texture
        // scp_198_filled that is shown when the csscp:filled property is at least 1.0.
        twoVariantItem(CSItems.SCP_198, "scp_198", "scp_198_filled", "filled",
                stack -> SCP198Item.isFilled(stack) ? 1.0F : 0.0F);
        // For SCP_207 the base model uses scp_207_0, and the models scp_207_stage1 to
        // scp_207_stage3 use scp_207_1 to scp_207_3, chosen by the csscp:stage property.
        fourVariantItem(CSItems.SCP_207, "scp_207_0", "scp_207_1", "scp_207_2", "scp_207_3", "stage");
        simpleItem(CSItems.SCP_221);
        // Block entries go through a raw RegistryObject cast so they fit the RegistryObject<Block>
        // parameter. The result is a flat sprite taken from item/<id>, not the block's own model.
        simpleBlockItem((RegistryObject) CSBlocks.SCP_330);
        simpleItem(CSItems.BLUE_CANDY);
        simpleItem(CSItems.GREEN_CANDY);
        simpleItem(CSItems.ORANGE_CANDY);
        simpleItem(CSItems.PURPLE_CANDY);
        simpleItem(CSItems.RED_CANDY);
        simpleItem(CSItems.YELLOW_CANDY);
        simpleItem(CSItems.BLACK_CANDY);
        simpleItem(CSItems.PINK_CANDY);
        simpleItem(CSItems.RAINBOW_CANDY);
        simpleItem(CSItems.SCP_409);
        simpleItem(CSItems.SCP_420_J_SEEDS);
        simpleItem(CSItems.SCP_420_J);
        simpleItem(CSItems.SCP_420_J_JOINT);
        simpleBlockItem((RegistryObject) CSBlocks.SCP_409_CLUSTER);
        simpleBlockItem((RegistryObject) CSBlocks.SCP_409_SPREAD);
        simpleItem(CSItems.SCP_457_SPAWN_EGG);
        simpleBlockItem((RegistryObject) CSBlocks.SCP_458);
        simpleItem(CSItems.PIZZA_SLICE);
        simpleItem(CSItems.SCP_500);
        twoVariantItem(CSItems.SCP_500_BOTTLE, "scp_500_bottle", "scp_500_bottle_filled", "filled",
                stack -> SCP500BottleItem.hasItems(stack) ? 1.0F : 0.0F);
        simpleItem(CSItems.SCP_610_SMALL_SPAWN_EGG);
        simpleItem(CSItems.SCP_610_MEDIUM_SPAWN_EGG);
        simpleItem(CSItems.SCP_610_LARGE_SPAWN_EGG);
        simpleItem(CSItems.SCP_610_GIANT_SPAWN_EGG);
        simpleItem(CSItems.SCP_610);
        simpleItem(CSItems.SCP_610_VIAL);
        simpleBlockItem((RegistryObject) CSBlocks.SCP_610_SPREAD);
        simpleItem(CSItems.SCP_714);
        simpleItem(CSItems.SCP_939_SPAWN_EGG);
        simpleItem(CSItems.SCP_939_ELDER_SPAWN_EGG);
        simpleItem(CSItems.CARRION);
        simpleItem(CSItems.AMN_C227_VIAL);
        simpleItem(CSItems.SCP_966_SPAWN_EGG);
        simpleItem(CSItems.SCP_999_SPAWN_EGG);
        simpleItem(CSItems.SCP_999_BUCKET);
        simpleItem(CSItems.SCP_1025);
        simpleItem(CSItems.SCP_1033_RU);
        simpleItem(CSItems.SCP_1048_SPAWN_EGG);
        simpleItem(CSItems.SCP_1048_A_SPAWN_EGG);
        simpleItem(CSItems.SCP_1048_C_SPAWN_EGG);
        simpleItem(CSItems.SCP_2295_SPAWN_EGG);
        simpleItem(CSItems.STUFFING);
        simpleItem(CSItems.GUARD_HELMET);
        simpleItem(CSItems.GUARD_CHESTPLATE);
        simpleItem(CSItems.GUARD_LEGGINGS);
        simpleItem(CSItems.GUARD_BOOTS);
        simpleItem(CSItems.NIGHT_VISION_GOGGLES);
        simpleItem(CSItems.FINE_NIGHT_VISION_GOGGLES);
        simpleItem(CSItems.VERY_FINE_NIGHT_VISION_GOGGLES);
        simpleItem(CSItems.SCRAMBLE_GOGGLES);
        simpleItem(CSItems.HAZMAT_SUIT_HELMET);
        simpleItem(CSItems.HAZMAT_SUIT_CHESTPLATE);
        simpleItem(CSItems.HAZMAT_SUIT_LEGGINGS);
        simpleItem(CSItems.HAZMAT_SUIT_BOOTS);
        simpleItem(CSItems.HEAVY_HAZMAT_SUIT_HELMET);
        simpleItem(CSItems.HEAVY_HAZMAT_SUIT_CHESTPLATE);
        simpleItem(CSItems.HEAVY_HAZMAT_SUIT_LEGGINGS);
        simpleItem(CSItems.HEAVY_HAZMAT_SUIT_BOOTS);
        simpleItem(CSItems.GAS_MASK);
        simpleItem(CSItems.FINE_GAS_MASK);
        simpleItem(CSItems.VERY_FINE_GAS_MASK);
        simpleItem(CSItems.CHAOS_INSURGENCY_HELMET);
        simpleItem(CSItems.CHAOS_INSURGENCY_CHESTPLATE);
        simpleItem(CSItems.CHAOS_INSURGENCY_LEGGINGS);
        simpleItem(CSItems.CHAOS_INSURGENCY_BOOTS);
        simpleItem(CSItems.MTF_HELMET);
        simpleItem(CSItems.MTF_CHESTPLATE);
        simpleItem(CSItems.MTF_LEGGINGS);
        simpleItem(CSItems.MTF_BOOTS);
        simpleItem(CSItems.MTF_NTF_HELMET);
        simpleItem(CSItems.MTF_NTF_CHESTPLATE);
        simpleItem(CSItems.MTF_NTF_LEGGINGS);
        simpleItem(CSItems.MTF_NTF_BOOTS);
        simpleItem(CSItems.MTF_RRH_HELMET);
        simpleItem(CSItems.MTF_RRH_CHESTPLATE);
        simpleItem(CSItems.MTF_RRH_LEGGINGS);
        simpleItem(CSItems.MTF_RRH_BOOTS);
        simpleItem(CSItems.MTF_MZH_HELMET);
        simpleItem(CSItems.MTF_MZH_CHESTPLATE);
        simpleItem(CSItems.MTF_MZH_LEGGINGS);
        simpleItem(CSItems.MTF_MZH_BOOTS);
        simpleBlockItem((RegistryObject) CSBlocks.KEYCARD_SCANNER);
        simpleBlockItem((RegistryObject) CSBlocks.CONTAINMENT_LEVER);
        simpleBlockItem((RegistryObject) CSBlocks.BASIC_BUTTON);
        simpleBlockItem((RegistryObject) CSBlocks.BASIC_DOOR);
        simpleBlockItem((RegistryObject) CSBlocks.ENTRANCE_DOOR);
        simpleBlockItem((RegistryObject) CSBlocks.SHUTTER_DOOR);
        simpleBlockItem((RegistryObject) CSBlocks.MAGNETIZED_CONTAINMENT_DOOR);
        simpleBlockItem((RegistryObject) CSBlocks.CONTAINMENT_DOOR);
        simpleBlockItem((RegistryObject) CSBlocks.BULKHEAD_DOOR);
        simpleBlockItem((RegistryObject) CSBlocks.LARGE_SHUTTER_DOOR);
        simpleBlockItem((RegistryObject) CSBlocks.LARGE_GRATED_DOOR);
        // These blocks instead reuse their block model as the item's parent, so block/<id> must
        // already exist as a model.
        evenSimplerBlockItem(CSBlocks.FACILITY_FILE_CABINET);
        evenSimplerBlockItem(CSBlocks.STORAGE_CONTAINER);
        simpleBlockItem((RegistryObject) CSBlocks.DISPLAY_CASE);
        evenSimplerBlockItem(CSBlocks.GAS_SPEWER);
        evenSimplerBlockItem(CSBlocks.FLAME_SPEWER);
        evenSimplerBlockItem(CSBlocks.FROST_SPEWER);
        evenSimplerBlockItem(CSBlocks.WATER_SPEWER);
        simpleBlockItem((RegistryObject) CSBlocks.CONTAINMENT_LIGHT);
        simpleBlockItem((RegistryObject) CSBlocks.CONTAINMENT_LIGHT_DAMAGED);
        simpleBlockItem((RegistryObject) CSBlocks.CONTAINMENT_LAMP);
        simpleBlockItem((RegistryObject) CSBlocks.CONTAINMENT_LAMP_DAMAGED);
        simpleBlockItem((RegistryObject) CSBlocks.CORRODED_SPREAD);
    }

    /**
     * Item model parented to block/<id>_bottom, which gives the item the look of that block model.
     * Both the model name and the parent are computed from block.get() through BuiltInRegistries,
     * so the supplier must resolve to a registered block when this runs.
     */
    public void trapdoorItem(Supplier<Block> block) {
        withExistingParent(BuiltInRegistries.f_256975_.m_7981_(block.get()).m_135815_(), modLoc("block/" + BuiltInRegistries.f_256975_.m_7981_(block.get()).m_135815_() + "_bottom"));
    }

    /**
     * Block counterpart of simpleItem: it keeps the block's id as the model name but draws a flat
     * sprite from item/<id> rather than from the block/ folder.
     */
    private ItemModelBuilder simpleBlockItem(RegistryObject<Block> item) {
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.withDefaultNamespace("item/generated")).texture("layer0",
                ResourceLocation.fromNamespaceAndPath("csscp", "item/" + item.getId().m_135815_()));

    }

    /**
     * Like complexItem but for blocks. The model keeps the block's id while layer0 is
     * item/<texturename>, so several entries can share one sprite.
     */
    private ItemModelBuilder complexBlockItem(RegistryObject<Block> item, String texturename) {
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.withDefaultNamespace("item/generated")).texture("layer0",
                ResourceLocation.fromNamespaceAndPath("csscp", "item/" + texturename));
    }

    /**
     * Same shape as simpleItem, except that the caller supplies the texture name instead of it
     * being taken from the id, and the parent is given as the plain string "item/generated".
     */
    protected ItemModelBuilder complexItem(RegistryObject<Item> item, String textureName) {
        return withExistingParent(item.getId().m_135815_(),
                "item/generated").texture("layer0",
                ResourceLocation.fromNamespaceAndPath("csscp", "item/" + textureName));
    }


    /**
     * The model name is prefixed with "csscp:" explicitly, and the parent is block/<id> with no
     * texture set, so the item inherits the block model's shape and textures. For example,
     * GAS_SPEWER gives an item model whose parent is csscp:block/ followed by its own id.
     */
    public void evenSimplerBlockItem(Supplier<Block> block) {
        withExistingParent("csscp:" + BuiltInRegistries.f_256975_.m_7981_(block.get()).m_135815_(), modLoc("block/" + BuiltInRegistries.f_256975_.m_7981_(block.get()).m_135815_()));
    }

    /**
     * Used for most entries; both the model name and the texture path come from the same id
     * string, so renaming a registry entry also renames the texture file it expects.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.withDefaultNamespace("item/generated")).texture("layer0",
                ResourceLocation.fromNamespaceAndPath("csscp", "item/" + item.getId().m_135815_()));
    }

    private ItemModelBuilder handheldItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.withDefaultNamespace("item/handheld")).texture("layer0",
                ResourceLocation.fromNamespaceAndPath("csscp", "item/" + item.getId().m_135815_()));
    }

    /**
     * Flat item model that uses the block's own texture from block/<id>, for blocks whose item has
     * no separate sprite under item/.
     */
    private ItemModelBuilder simpleBlockItemBlockTexture(RegistryObject<Block> item) {
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.withDefaultNamespace("item/generated")).texture("layer0",
                ResourceLocation.fromNamespaceAndPath("csscp", "block/" + item.getId().m_135815_()));
    }
    /**
     * Produces two files: <id>_<predicateName> with the variant texture, and <id> with the default
     * texture plus one override. The override applies when csscp:<predicateName> is at least 1.0,
     * so a property value of 0.0 shows the default and 1.0 shows the variant.
     */
    private void twoVariantItem(RegistryObject<Item> item, String defaultTexture, String variantTexture,
                                String predicateName, VariantPredicate predicate) {
        // This id string names both generated files, for example scp_500_bottle and
        // scp_500_bottle_filled.
        String id = item.getId().m_135815_();

        // Built first because the base model's override below refers to this builder. Its name is
        // the id plus "_" plus predicateName, independent of variantTexture.
        ItemModelBuilder variantModel = withExistingParent(id + "_" + predicateName,
                ResourceLocation.withDefaultNamespace("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("csscp", "item/" + variantTexture));

        // end() closes the override builder. The threshold is fixed at 1.0f, so the property must
        // reach 1.0 for the variant to show.
        withExistingParent(id, ResourceLocation.withDefaultNamespace("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("csscp", "item/" + defaultTexture))
                .override().predicate(ResourceLocation.fromNamespaceAndPath("csscp", predicateName), 1.0f)
                .model(variantModel).end();
    }

    /**
     * Four-state version: tex0 goes on the base model and tex1 to tex3 go on the models
     * <id>_stage1 to <id>_stage3. The model names always use "_stage" whatever predicateName is;
     * only the property key follows predicateName.
     */
    private void fourVariantItem(RegistryObject<Item> item, String tex0, String tex1,
                                  String tex2, String tex3, String predicateName) {
        String id = item.getId().m_135815_();

        // All three stage models are created before the base model references them in its
        // overrides.
        ItemModelBuilder m1 = withExistingParent(id + "_stage1", ResourceLocation.withDefaultNamespace("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("csscp", "item/" + tex1));
        ItemModelBuilder m2 = withExistingParent(id + "_stage2", ResourceLocation.withDefaultNamespace("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("csscp", "item/" + tex2));
        ItemModelBuilder m3 = withExistingParent(id + "_stage3", ResourceLocation.withDefaultNamespace("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("csscp", "item/" + tex3));

        // Overrides at 1, 2 and 3 are listed in ascending order. Vanilla checks overrides from
        // last to first and takes the first whose threshold is met, so a value of 2.0 or 2.7 picks
        // stage2, and anything below 1.0 keeps tex0.
        withExistingParent(id, ResourceLocation.withDefaultNamespace("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("csscp", "item/" + tex0))
                .override().predicate(ResourceLocation.fromNamespaceAndPath("csscp", predicateName), 1.0f)
                .model(m1).end()
                .override().predicate(ResourceLocation.fromNamespaceAndPath("csscp", predicateName), 2.0f)
                .model(m2).end()
                .override().predicate(ResourceLocation.fromNamespaceAndPath("csscp", predicateName), 3.0f)
                .model(m3).end();
    }

    /**
     * Maps a stack to a float property value. The callers in registerModels pass lambdas that
     * return 1.0F when the stack is filled or holds items, and 0.0F otherwise.
     */
    @FunctionalInterface
    public interface VariantPredicate {
        float evaluate(ItemStack stack);
    }

}
