/*
 * Generates the mod's recipe data. The override m_245200_ calls twelve group methods in a fixed
 * order, and each one pushes finished recipes into the single consumer it is handed. Most groups
 * loop over the static color or sign lists, turn each entry into a registry name, and look the
 * items and blocks up in the Forge registries. They then pass them to the small builders at the
 * bottom (buildBaseSet, wallVariant, waxLamp, stairs, slab) or to inherited ones such as
 * stonecutter and the metal, rusting and cleaning builders. Every recipe id is made by id() from a
 * name plus a suffix, so ids stay distinct only while those name and suffix combinations do.
 */
package net.soldanor.csscp.DataGen;

import java.util.List;
import java.util.function.Consumer;

import net.soldanor.csfoundation.API.DataGen.LibBaseRecipeProvider;
import net.soldanor.csscp.Registry.CSBlocks;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Data generator for CSSCP recipes.
 *
 * Most blocks follow a consistent pattern and use auto-generated recipes:
 * - base block + stairs + slab (stonecutter from concrete, crafting from base)
 * - optional wall variant recipes (stonecutter)
 * - optional stonecutter recipes for special cases
 *
 * CONTAINMENT uses a tiered system:
 * - Clean blocks → Rusted blocks (water bucket)
 * - Rusted blocks → Clean blocks (sponge)
 */
public class CSRecipeProvider extends LibBaseRecipeProvider {

    // ----------------------------------------------------------
    // Color constants
    // ----------------------------------------------------------

    private static final String[] CONCRETE_COLORS = {
            "black", "white", "gray", "light_gray", "red", "yellow", "orange", "brown", "green", "lime", "blue", "cyan",
            "light_blue", "pink", "magenta", "purple"
    };

    /**
     * Fifteen colors: every entry of CONCRETE_COLORS except white. wallSets cuts each color's
     * accent walls from the matching colored concrete, so 15 colors times 4 suffixes gives 60
     * recipes, each with its own input item.
     */
    private static final String[] WALL_ACCENT_COLORS = {
            "black", "gray", "light_gray", "red", "yellow", "orange", "brown", "green",
            "lime", "blue", "cyan", "light_blue", "pink", "magenta", "purple"
    };

    /**
     * Fifteen colors: CONCRETE_COLORS without black. These colors only change the
     * black_wall_<color>_<suffix> block names; wallSets cuts all 60 of those blocks from the one
     * black item.
     */
    private static final String[] BLACK_WALL_ACCENT_COLORS = {
            "white", "gray", "light_gray", "red", "yellow", "orange", "brown", "green",
            "lime", "blue", "cyan", "light_blue", "pink", "magenta", "purple"
    };

    /**
     * The same array object as CONCRETE_COLORS, not a copy, so all 16 colors get facility accent
     * walls, and a change to either list changes both.
     */
    private static final String[] FACILITY_WALL_ACCENT_COLORS = CONCRETE_COLORS;

    /**
     * The same fifteen colors in the same order as BLACK_WALL_ACCENT_COLORS, but a separate array.
     * hazardSets makes one full hazard_block_<color> set per entry from the matching concrete.
     */
    private static final String[] HAZARD_COLORS = {
            "white", "gray", "light_gray", "red", "yellow", "orange", "brown", "green",
            "lime", "blue", "cyan", "light_blue", "pink", "magenta", "purple"
    };

    /**
     * Appended after the color in accent wall block names and recipe names. For example, color red
     * with suffix mid_wide names the block wall_red_mid_wide and gives the id
     * csscp:wall_red_mid_wide_sc. With four suffixes, each accent color list yields four times its
     * length in recipes.
     */
    private static final String[] WALL_ACCENT_SUFFIXES = { "mid", "mid_wide", "top", "trim" };

    /**
     * Safe class numbers; each becomes the block name sign_scp_<entry>, so letters such as 420_j
     * or 1033_ru are fine because they are only pasted into names. With 21 entries, buildSignClass
     * emits up to 21 + 21 + 21 × 20 = 462 stonecutter recipes, so the count grows with the square
     * of the list length.
     */
    private static final List<String> SAFE_SIGNS = List.of(
            "005", "006", "063", "109", "131", "198", "207", "221",
            "330", "420_j", "427", "429", "458", "500", "714", "914",
            "999", "1025", "1033_ru", "1048_safe", "2295"
    );

    /**
     * Nine euclid entries, giving up to 9 + 9 + 9 × 8 = 90 recipes when every block resolves.
     */
    private static final List<String> EUCLID_SIGNS = List.of(
            "008", "009", "049", "096", "124", "148", "173", "457", "966"
    );

    /**
     * Six keter entries, giving up to 6 + 6 + 6 × 5 = 42 recipes. The entry 1048 here and
     * 1048_safe in the safe list name different blocks, sign_scp_1048 and sign_scp_1048_safe, so
     * their ids do not clash.
     */
    private static final List<String> KETER_SIGNS = List.of(
            "035", "106", "409", "610", "939", "1048"
    );

    // ----------------------------------------------------------
    // Construction
    // ----------------------------------------------------------

    public CSRecipeProvider(PackOutput output) {
        // Only forwards the pack output to the base provider. No registry lookup happens during
        // construction; every lookup runs later, inside the group methods reached from m_245200_.
        super(output);
    }

    // ----------------------------------------------------------
    // Helpers
    // ----------------------------------------------------------

    private static Item vanillaConcrete(String color) {
        // Builds minecraft:<color>_concrete; for example, light_blue becomes
        // minecraft:light_blue_concrete. Color list entries therefore have to use the same
        // underscore spelling as the vanilla concrete names.
        return ForgeRegistries.ITEMS.getValue(
                ResourceLocation.fromNamespaceAndPath("minecraft", color + "_concrete"));
    }

    /**
     * The same lookup as vanillaConcrete without the _concrete suffix. Here it is used only by
     * lampSets, for honeycomb.
     */
    private static Item vanillaItem(String name) {
        return ForgeRegistries.ITEMS.getValue(
                ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }

    /**
     * Block lookup in the csscp namespace. Every block name that the loops build from list entries
     * and suffixes resolves here, so a misspelled entry only shows up as whatever the registry
     * returns for an unknown key.
     */
    private static Block csBlock(String name) {
        return ForgeRegistries.BLOCKS.getValue(
                ResourceLocation.fromNamespaceAndPath("csscp", name));
    }

    /**
     * Item lookup in the csfoundation namespace, used for the steel and sponge inputs of
     * containmentSets.
     */
    private static Item csFoundationItem(String name) {
        return ForgeRegistries.ITEMS.getValue(
                ResourceLocation.fromNamespaceAndPath("csfoundation", name));
    }

    /**
     * Every recipe id in this class goes through here, so all ids land in the csscp namespace,
     * even when the inputs come from minecraft or csfoundation.
     */
    protected ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("csscp", path);
    }

    // ----------------------------------------------------------
    // Main entry point
    // ----------------------------------------------------------

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> output) {
        // All twelve groups write into the same consumer and share no mutable fields; the order
        // below is the order in which their recipes are handed over.
        concreteBricksAndTiles(output);
        wallSets(output);
        tileSets(output);
        corrodedSets(output);
        // Uses inherited metal, rusting and cleaning builders, with one block family reused on
        // both sides of the rusting and cleaning pairs.
        containmentSets(output);
        confinementSets(output);
        facilitySets(output);
        facilityColoredSets(output);
        hazardSets(output);
        lampSets(output);
        telekillSets(output);
        // Last group. buildSignClass, and waxLamp inside lampSets, are the only steps that check
        // lookups for null and skip missing blocks.
        signSets(output);
    }

    // ----------------------------------------------------------
    // Concrete → Bricks, Tiles
    // ----------------------------------------------------------

    private void concreteBricksAndTiles(Consumer<FinishedRecipe> output) {
        // Per color, 14 recipes: 7 for the bricks family and 7 for the tile family, so the 16
        // colors give 224 in all.
        for (String color : CONCRETE_COLORS) {
            // Looked up once per color and reused as the stonecutter input for both the bricks and
            // the tile families.
            Item concrete = vanillaConcrete(color);

            // --- Bricks ---
            Block bricks = csBlock("concrete_bricks_" + color);
            // Names follow concrete_bricks_<color> with _stairs or _slab added.
            // confinementColoredTilesAndBricks rebuilds the base name later to link confinement
            // bricks back to these blocks.
            Block bricksStairs = csBlock("concrete_bricks_" + color + "_stairs");
            Block bricksSlab = csBlock("concrete_bricks_" + color + "_slab");

            // 1 concrete→ bricks (stonecutter)
            stonecutter(output, concrete, bricks, 1,
                    id("concrete_bricks_" + color + "_sc"));

            // 1 concrete→ bricks stairs (stonecutter, direct shortcut)
            stonecutter(output, concrete, bricksStairs, 1,
                    id("concrete_bricks_" + color + "_stairs_sc"));

            // 2 concrete→ bricks slabs (stonecutter, direct shortcut)
            stonecutter(output, concrete, bricksSlab, 2,
                    id("concrete_bricks_" + color + "_slab_sc"));

            // stairs from bricks (4 stairs)
            stairs(output, bricks, bricksStairs,
                    id("concrete_bricks_" + color + "_stairs"));

            // slabs from bricks (6 slabs)
            slab(output, bricks, bricksSlab,
                    id("concrete_bricks_" + color + "_slab"));

            // bricks → stairs/slab stonecutters
            stonecutter(output, bricks, bricksStairs, 1,
                    id("concrete_bricks_" + color + "_stairs_from_bricks_sc"));
            // The _from_bricks_sc ids keep these apart from the concrete shortcut ids above, which
            // target the same stairs and slab from a different input.
            stonecutter(output, bricks, bricksSlab, 2,
                    id("concrete_bricks_" + color + "_slab_from_bricks_sc"));

            // --- Tiles ---
            Block tile = csBlock("concrete_tile_" + color);
            // The same seven-recipe pattern as the bricks, with _from_tile_sc on the ids cut from
            // the tile.
            Block tileStairs = csBlock("concrete_tile_" + color + "_stairs");
            Block tileSlab = csBlock("concrete_tile_" + color + "_slab");

            // 1 concrete→ tile (stonecutter)
            stonecutter(output, concrete, tile, 1,
                    id("concrete_tile_" + color + "_sc"));

            // 1 concrete→ tile stairs (stonecutter, direct shortcut)
            stonecutter(output, concrete, tileStairs, 1,
                    id("concrete_tile_" + color + "_stairs_sc"));

            // 2 concrete→ tile slabs (stonecutter, direct shortcut)
            stonecutter(output, concrete, tileSlab, 2,
                    id("concrete_tile_" + color + "_slab_sc"));

            // stairs from tile (4 stairs)
            stairs(output, tile, tileStairs,
                    id("concrete_tile_" + color + "_stairs"));

            // slabs from tile (6 slabs)
            slab(output, tile, tileSlab,
                    id("concrete_tile_" + color + "_slab"));

            // tile → stairs/slab stonecutters
            stonecutter(output, tile, tileStairs, 1,
                    id("concrete_tile_" + color + "_stairs_from_tile_sc"));
            // The last tile recipe for this color. The next color starts again with its own
            // concrete lookup.
            stonecutter(output, tile, tileSlab, 2,
                    id("concrete_tile_" + color + "_slab_from_tile_sc"));
        }
    }

    // ----------------------------------------------------------
    // Wall Sets (Basic, Heavy, Sublevel, Containment, Black)
    // ----------------------------------------------------------

    private void wallSets(Consumer<FinishedRecipe> output) {
        // Held in locals so that each item is named once and then shared by the base sets, the
        // wall variants and the accent loops below.
        Item white = Items.f_42246_;
        Item gray = Items.f_42306_;
        Item lightGray = Items.f_42307_;
        // Besides the basic black wall set, black is also the input for every black_wall accent
        // block at the end of this method.
        Item black = Items.f_42314_;

        // --- Basic Wall ---
        buildBaseSet(output, white,
                CSBlocks.BASIC_WALL.get(),
                CSBlocks.BASIC_WALL_STAIRS.get(),
                CSBlocks.BASIC_WALL_SLAB.get(), "basic_wall");

        // Basic Wall Top: 1 white concrete
        wallVariant(output, white, CSBlocks.BASIC_WALL_TOP.get(), "basic_wall_top");
        // Basic Wall Bottom: 1 white concrete
        wallVariant(output, white, CSBlocks.BASIC_WALL_BOTTOM.get(), "basic_wall_bottom");

        // --- Heavy Wall ---
        buildBaseSet(output, gray,
                CSBlocks.HEAVY_WALL.get(),
                CSBlocks.HEAVY_WALL_STAIRS.get(),
                CSBlocks.HEAVY_WALL_SLAB.get(), "heavy_wall");

        // Heavy walls get mid, top and trim variants, each a single stonecutter recipe from the
        // same gray item as the heavy base set.
        wallVariant(output, gray, CSBlocks.HEAVY_WALL_MID.get(), "heavy_wall_mid");
        wallVariant(output, gray, CSBlocks.HEAVY_WALL_TOP.get(), "heavy_wall_top");
        wallVariant(output, gray, CSBlocks.HEAVY_WALL_TRIM.get(), "heavy_wall_trim");

        // --- Sublevel Wall ---
        buildBaseSet(output, lightGray,
                CSBlocks.SUBLEVEL_WALL.get(),
                CSBlocks.SUBLEVEL_WALL_STAIRS.get(),
                CSBlocks.SUBLEVEL_WALL_SLAB.get(), "sublevel_wall");

        // Sublevel mid and top come from lightGray, like the sublevel base set.
        wallVariant(output, lightGray, CSBlocks.SUBLEVEL_WALL_MID.get(), "sublevel_wall_mid");
        wallVariant(output, lightGray, CSBlocks.SUBLEVEL_WALL_TOP.get(), "sublevel_wall_top");
        // The sublevel trim is cut from gray, while the rest of the sublevel family uses
        // lightGray.
        wallVariant(output, gray, CSBlocks.SUBLEVEL_WALL_TRIM.get(), "sublevel_wall_trim");

        // --- Containment Wall ---
        buildBaseSet(output, white,
                CSBlocks.CONTAINMENT_WALL.get(),
                CSBlocks.CONTAINMENT_WALL_STAIRS.get(),
                CSBlocks.CONTAINMENT_WALL_SLAB.get(), "containment_wall");

        // Containment wall variants all come from white, the same item as the basic wall family.
        wallVariant(output, white, CSBlocks.CONTAINMENT_WALL_MID.get(), "containment_wall_mid");
        wallVariant(output, white, CSBlocks.CONTAINMENT_WALL_TOP.get(), "containment_wall_top");
        wallVariant(output, white, CSBlocks.CONTAINMENT_WALL_TRIM.get(), "containment_wall_trim");

        // --- Basic Black Wall ---
        buildBaseSet(output, black,
                CSBlocks.BASIC_BLACK_WALL.get(),
                CSBlocks.BASIC_BLACK_WALL_STAIRS.get(),
                CSBlocks.BASIC_BLACK_WALL_SLAB.get(), "basic_black_wall");

        // Top and bottom variants only; the black wall has no mid or trim variant here.
        wallVariant(output, black, CSBlocks.BASIC_BLACK_WALL_TOP.get(), "basic_black_wall_top");
        wallVariant(output, black, CSBlocks.BASIC_BLACK_WALL_BOTTOM.get(), "basic_black_wall_bottom");

        // --- Color Accent Walls (concrete-colored walls) ---
        for (String color : WALL_ACCENT_COLORS) {
            // Each accent color takes its own colored concrete, so wall_red_top needs the red item
            // returned by vanillaConcrete("red").
            Item concrete = vanillaConcrete(color);
            for (String suffix : WALL_ACCENT_SUFFIXES) {
                // The block name and the recipe name are the same string, so the id becomes
                // csscp:wall_<color>_<suffix>_sc.
                wallVariant(output, concrete,
                        csBlock("wall_" + color + "_" + suffix),
                        "wall_" + color + "_" + suffix);
            }
        }

        // --- Black Wall Accent Walls ---
        for (String color : BLACK_WALL_ACCENT_COLORS) {
            // No per-color concrete lookup here; only the block name changes with the color, and
            // the input stays black.
            for (String suffix : WALL_ACCENT_SUFFIXES) {
                // For example, white with suffix trim gives the block black_wall_white_trim and
                // the id csscp:black_wall_white_trim_sc.
                wallVariant(output, black,
                        csBlock("black_wall_" + color + "_" + suffix),
                        "black_wall_" + color + "_" + suffix);
            }
        }
    }

    // ----------------------------------------------------------
    // Tile Sets (Basic Tiles, Heavy, Sublevel, Ceiling, Black)
    // ----------------------------------------------------------

    private void tileSets(Consumer<FinishedRecipe> output) {
        // --- Basic Tiles ---
        buildBaseSet(output, Items.f_42246_,
                CSBlocks.BASIC_TILES.get(),
                CSBlocks.BASIC_TILES_STAIRS.get(),
                CSBlocks.BASIC_TILES_SLAB.get(), "basic_tiles");

        // --- Basic Kitchen Tiles ---
        buildBaseSet(output, Items.f_42246_,
                CSBlocks.BASIC_KITCHEN_TILES.get(),
                CSBlocks.BASIC_KITCHEN_TILES_STAIRS.get(),
                CSBlocks.BASIC_KITCHEN_TILES_SLAB.get(), "basic_kitchen_tiles");

        // --- Confinement Tiles ---
        buildBaseSet(output, Items.f_42246_,
                CSBlocks.CONFINEMENT_TILES.get(),
                CSBlocks.CONFINEMENT_TILES_STAIRS.get(),
                CSBlocks.CONFINEMENT_TILES_SLAB.get(), "confinement_tiles");

        // --- Confinement Ceiling Tile ---
        buildBaseSet(output, Items.f_42246_,
                CSBlocks.CONFINEMENT_CEILING_TILE.get(),
                CSBlocks.CONFINEMENT_CEILING_TILE_STAIRS.get(),
                CSBlocks.CONFINEMENT_CEILING_TILE_SLAB.get(), "confinement_ceiling_tile");

        // --- Confinement Kitchen Tiles ---
        buildBaseSet(output, Items.f_42246_,
                CSBlocks.CONFINEMENT_KITCHEN_TILES.get(),
                CSBlocks.CONFINEMENT_KITCHEN_TILES_STAIRS.get(),
                CSBlocks.CONFINEMENT_KITCHEN_TILES_SLAB.get(), "confinement_kitchen_tiles");

        // --- Heavy Tiles ---
        buildBaseSet(output, Items.f_42306_,
                CSBlocks.HEAVY_TILES.get(),
                CSBlocks.HEAVY_TILES_STAIRS.get(),
                CSBlocks.HEAVY_TILES_SLAB.get(), "heavy_tiles");

        // --- Sublevel Tiles ---
        buildBaseSet(output, Items.f_42307_,
                CSBlocks.SUBLEVEL_TILES.get(),
                CSBlocks.SUBLEVEL_TILES_STAIRS.get(),
                CSBlocks.SUBLEVEL_TILES_SLAB.get(), "sublevel_tiles");

        // --- White Ceiling Tile ---
        buildBaseSet(output, Items.f_42246_,
                CSBlocks.BASIC_CEILING_TILE.get(),
                CSBlocks.BASIC_CEILING_TILE_STAIRS.get(),
                CSBlocks.BASIC_CEILING_TILE_SLAB.get(), "basic_ceiling_tile");

        // --- Basic Black Tiles ---
        buildBaseSet(output, Items.f_42314_,
                CSBlocks.BASIC_BLACK_TILES.get(),
                CSBlocks.BASIC_BLACK_TILES_STAIRS.get(),
                CSBlocks.BASIC_BLACK_TILES_SLAB.get(), "basic_black_tiles");

        // --- Basic Black Ceiling Tile ---
        buildBaseSet(output, Items.f_42314_,
                CSBlocks.BASIC_BLACK_CEILING_TILE.get(),
                CSBlocks.BASIC_BLACK_CEILING_TILE_STAIRS.get(),
                CSBlocks.BASIC_BLACK_CEILING_TILE_SLAB.get(), "basic_black_ceiling_tile");
    }

    // ----------------------------------------------------------
    // Corroded Sets
    // ----------------------------------------------------------

    private void corrodedSets(Consumer<FinishedRecipe> output) {
        // Block Corroded
        Block base = CSBlocks.BLOCK_CORRODED.get();
        // Corroded blocks get no recipe from concrete here; only their stairs and slab are derived
        // from the base block.
        Block baseStairs = CSBlocks.BLOCK_CORRODED_STAIRS.get();
        Block baseSlab = CSBlocks.BLOCK_CORRODED_SLAB.get();

        // Crafting recipes: stairs passes 4 as the count and slab passes 6.
        stairs(output, base, baseStairs, id("block_corroded_stairs"));
        slab(output, base, baseSlab, id("block_corroded_slab"));
        // The stonecutter versions add _sc to the id, so they don't collide with the crafting ids
        // just above that share the same result.
        stonecutter(output, base, baseStairs, 1, id("block_corroded_stairs_sc"));
        stonecutter(output, base, baseSlab, 2, id("block_corroded_slab_sc"));

        // Corroded Tiles
        Block tiles = CSBlocks.CORRODED_TILES.get();
        // Corroded tiles repeat the same four-recipe pattern as the corroded block.
        Block tilesStairs = CSBlocks.CORRODED_TILES_STAIRS.get();
        Block tilesSlab = CSBlocks.CORRODED_TILES_SLAB.get();

        stairs(output, tiles, tilesStairs, id("corroded_tiles_stairs"));
        slab(output, tiles, tilesSlab, id("corroded_tiles_slab"));
        stonecutter(output, tiles, tilesStairs, 1, id("corroded_tiles_stairs_sc"));
        stonecutter(output, tiles, tilesSlab, 2, id("corroded_tiles_slab_sc"));
    }

    // ----------------------------------------------------------
    // Containment — Tiered Recipe System
    // ----------------------------------------------------------

    private void containmentSets(Consumer<FinishedRecipe> output) {
        // steel_smooth feeds the clean steel, floor and pillar families; rusted_steel_smooth feeds
        // their rusted counterparts.
        Item steelSmooth = csFoundationItem("steel_smooth");
        Item rustedSteelSmooth = csFoundationItem("rusted_steel_smooth");
        // This sponge is csfoundation:sponge, not a vanilla item.
        Item sponge = csFoundationItem("sponge");
        // Held once and passed to all three rusting calls below.
        Item waterBucket = Items.f_42447_;

        // --- Containment Steel (clean) ---
        Block containmentSteel = CSBlocks.CONTAINMENT_STEEL.get();
        // Each family is fetched as base, stairs and slab. The rusting and cleaning calls take two
        // such triples in the same order, so a clean stairs block pairs with a rusted stairs
        // block.
        Block containmentSteelStairs = CSBlocks.CONTAINMENT_STEEL_STAIRS.get();
        Block containmentSteelSlab = CSBlocks.CONTAINMENT_STEEL_SLAB.get();

        // --- Rusted Containment Steel ---
        Block rustedSteel = CSBlocks.RUSTED_CONTAINMENT_STEEL.get();
        // The rusted steel triple appears as the target in buildRustingSet and as the source in
        // buildCleaningSet.
        Block rustedSteelStairs = CSBlocks.RUSTED_CONTAINMENT_STEEL_STAIRS.get();
        Block rustedSteelSlab = CSBlocks.RUSTED_CONTAINMENT_STEEL_SLAB.get();

        // --- Containment Floor ---
        Block containmentFloor = CSBlocks.CONTAINMENT_FLOOR.get();
        // Floors come from the same steelSmooth input as containment steel, just with different
        // result blocks.
        Block containmentFloorStairs = CSBlocks.CONTAINMENT_FLOOR_STAIRS.get();
        Block containmentFloorSlab = CSBlocks.CONTAINMENT_FLOOR_SLAB.get();

        // --- Rusted Containment Floor ---
        Block rustedFloor = CSBlocks.RUSTED_CONTAINMENT_FLOOR.get();
        Block rustedFloorStairs = CSBlocks.RUSTED_CONTAINMENT_FLOOR_STAIRS.get();
        Block rustedFloorSlab = CSBlocks.RUSTED_CONTAINMENT_FLOOR_SLAB.get();

        // --- Containment Pillar (clean and rusted) ---
        Block containmentPillar = CSBlocks.CONTAINMENT_PILLAR.get();
        // Pillars have no stairs or slab, so they go through the single-block builders and the
        // single rusting and cleaning recipes.
        Block rustedPillar = CSBlocks.RUSTED_CONTAINMENT_PILLAR.get();

        // ---- Containment Steel from steel smooth ----
        buildMetalSet(output, steelSmooth,
                containmentSteel, containmentSteelStairs, containmentSteelSlab,
                "containment_steel", 8);

        // ---- Rusted Containment Steel from rusted steel smooth ----
        buildMetalSet(output, rustedSteelSmooth,
                rustedSteel, rustedSteelStairs, rustedSteelSlab,
                "rusted_containment_steel", 8);

        // ---- Containment Floor from steel smooth ----
        buildMetalSet(output, steelSmooth,
                containmentFloor, containmentFloorStairs, containmentFloorSlab,
                "containment_floor", 8);

        // ---- Rusted Containment Floor from rusted steel smooth ----
        buildMetalSet(output, rustedSteelSmooth,
                rustedFloor, rustedFloorStairs, rustedFloorSlab,
                "rusted_containment_floor", 8);

        // ---- Containment Pillar / Rusted Containment Pillar ----
        buildSingleMetalSet(output, steelSmooth, containmentPillar, "containment_pillar", 8);
        // The trailing 8 is passed unchanged to every metal builder call in this method.
        buildSingleMetalSet(output, rustedSteelSmooth, rustedPillar, "rusted_containment_pillar", 8);

        // ---- Rusting transitions (water bucket) ----
        // Containment Steel → Rusted Containment Steel
        buildRustingSet(output, containmentSteel, containmentSteelStairs, containmentSteelSlab,
                rustedSteel, rustedSteelStairs, rustedSteelSlab,
                waterBucket, "containment_steel");

        // Containment Floor → Rusted Containment Floor
        buildRustingSet(output, containmentFloor, containmentFloorStairs, containmentFloorSlab,
                rustedFloor, rustedFloorStairs, rustedFloorSlab,
                waterBucket, "containment_floor");

        // Containment Pillar → Rusted Containment Pillar
        bulkRustingRecipe(output, containmentPillar, rustedPillar, waterBucket, "containment_pillar");

        // ---- Rust cleaning (sponge) ----
        // Rusted Steel → clean Steel
        buildCleaningSet(output, rustedSteel, rustedSteelStairs, rustedSteelSlab,
                containmentSteel, containmentSteelStairs, containmentSteelSlab,
                sponge, "containment_steel");

        // Rusted Floor → clean Floor
        buildCleaningSet(output, rustedFloor, rustedFloorStairs, rustedFloorSlab,
                containmentFloor, containmentFloorStairs, containmentFloorSlab,
                sponge, "containment_floor");

        // Rusted Pillar → clean Pillar
        cleaningRecipe(output, rustedPillar, containmentPillar, sponge, "containment_pillar");
    }

    // ----------------------------------------------------------
    // Confinement
    // ----------------------------------------------------------

    private void confinementSets(Consumer<FinishedRecipe> output) {
        // The colored tiles and bricks come first, then the plain wall set and its accent walls.
        // The two share no data, so their order only affects the order of output.
        confinementColoredTilesAndBricks(output);
        confinementPlainSets(output);
    }

    // ----------------------------------------------------------
    // Colored Confinement Sets
    // Generates blocks for each color based on Concrete of each color
    // ----------------------------------------------------------

    private void confinementColoredTilesAndBricks(Consumer<FinishedRecipe> output) {
        // Per color, 18 recipes: 9 for confinement tiles and 9 for confinement bricks, so 288 for
        // the 16 colors.
        for (String color : CONCRETE_COLORS) {
            // The same colored concrete feeds both confinement families of this color.
            Item concrete = vanillaConcrete(color);

            // === Confinement Tile ===
            Block concreteTile = csBlock("concrete_tile_" + color);
            // concreteTile is not built here. It names the block that concreteBricksAndTiles
            // produces and serves only as the other end of the two-way stonecutter link below.
            Block tile = csBlock("confinement_tile_" + color);
            Block tileStairs = csBlock("confinement_tile_" + color + "_stairs");
            Block tileSlab = csBlock("confinement_tile_" + color + "_slab");

            // 1 concrete → tile (stonecutter)
            stonecutter(output, concrete, tile, 1, id("confinement_tile_" + color + "_sc"));

            // 1 concrete → tile stairs (stonecutter, direct shortcut)
            stonecutter(output, concrete, tileStairs, 1, id("confinement_tile_" + color + "_stairs_sc"));

            // 2 concrete → tile slabs (stonecutter, direct shortcut)
            stonecutter(output, concrete, tileSlab, 2, id("confinement_tile_" + color + "_slab_sc"));

            // stairs from tile (4 stairs)
            stairs(output, tile, tileStairs, id("confinement_tile_" + color + "_stairs"));

            // slabs from tile (6)
            slab(output, tile, tileSlab, id("confinement_tile_" + color + "_slab"));

            // tile → stairs/slab stonecutters
            stonecutter(output, tile, tileStairs, 1, id("confinement_tile_" + color + "_stairs_from_tile_sc"));
            // These ids reuse the _from_tile_sc ending of concreteBricksAndTiles, but the
            // confinement_tile_ prefix keeps them distinct.
            stonecutter(output, tile, tileSlab, 2, id("confinement_tile_" + color + "_slab_from_tile_sc"));

            // --- Concrete Tile ↔ Confinement Tile (stonecutter, free-form) ---
            // Concrete Tile → Confinement Tile
            stonecutter(output, concreteTile, tile, 1,
                    id("confinement_tile_" + color + "_from_concrete_tile_sc"));
            // Confinement Tile → Concrete Tile
            stonecutter(output, tile, concreteTile, 1,
                    id("concrete_tile_" + color + "_from_confinement_tile_sc"));

            // === Confinement Bricks ===
            Block concreteBricks = csBlock("concrete_bricks_" + color);
            // concreteBricks, like concreteTile above, refers to a block made elsewhere, and the
            // two-way link lets players convert between the two bricks freely.
            Block bricks = csBlock("confinement_bricks_" + color);
            Block bricksStairs = csBlock("confinement_bricks_" + color + "_stairs");
            Block bricksSlab = csBlock("confinement_bricks_" + color + "_slab");

            // 1 concrete → bricks (stonecutter)
            stonecutter(output, concrete, bricks, 1, id("confinement_bricks_" + color + "_sc"));

            // 1 concrete → bricks stairs (stonecutter, direct shortcut)
            stonecutter(output, concrete, bricksStairs, 1, id("confinement_bricks_" + color + "_stairs_sc"));

            // 2 concrete → bricks slabs (stonecutter, direct shortcut)
            stonecutter(output, concrete, bricksSlab, 2, id("confinement_bricks_" + color + "_slab_sc"));

            // stairs from bricks (4 stairs)
            stairs(output, bricks, bricksStairs, id("confinement_bricks_" + color + "_stairs"));

            // slabs from bricks (6)
            slab(output, bricks, bricksSlab, id("confinement_bricks_" + color + "_slab"));

            // bricks → stairs/slab stonecutters
            stonecutter(output, bricks, bricksStairs, 1, id("confinement_bricks_" + color + "_stairs_from_bricks_sc"));
            // The link recipes that follow are named after their result, so
            // concrete_bricks_<color>_from_confinement_bricks_sc lives in the concrete_bricks_ id
            // space.
            stonecutter(output, bricks, bricksSlab, 2, id("confinement_bricks_" + color + "_slab_from_bricks_sc"));

            // --- Concrete Bricks ↔ Confinement Bricks (stonecutter, free-form) ---
            // Concrete Bricks → Confinement Bricks
            stonecutter(output, concreteBricks, bricks, 1,
                    id("confinement_bricks_" + color + "_from_concrete_bricks_sc"));
            // Confinement Bricks → Concrete Bricks
            stonecutter(output, bricks, concreteBricks, 1,
                    id("concrete_bricks_" + color + "_from_confinement_bricks_sc"));
        }
    }

    // ----------------------------------------------------------
    // Confinement Walls (plain and colored accents, from white concrete)
    // ----------------------------------------------------------

    private void confinementPlainSets(Consumer<FinishedRecipe> output) {
        // Every confinement wall, including every colored accent, is cut from this one white item;
        // the color only changes the block name.
        Item white = Items.f_42246_;

        // --- Confinement Wall (plain) ---
        buildBaseSet(output, white,
                CSBlocks.CONFINEMENT_WALL.get(),
                CSBlocks.CONFINEMENT_WALL_STAIRS.get(),
                CSBlocks.CONFINEMENT_WALL_SLAB.get(), "confinement_wall");

        // Plain confinement walls get only top and bottom variants.
        wallVariant(output, white, CSBlocks.CONFINEMENT_WALL_TOP.get(), "confinement_wall_top");
        wallVariant(output, white, CSBlocks.CONFINEMENT_WALL_BOTTOM.get(), "confinement_wall_bottom");

        // --- Colored Confinement Walls (accent walls) ---
        for (String color : CONCRETE_COLORS) {
            // Runs over all 16 CONCRETE_COLORS, white included, giving 16 × 4 = 64 accent recipes.
            for (String suffix : WALL_ACCENT_SUFFIXES) {
                // For example, cyan with mid gives the block confinement_wall_cyan_mid and the id
                // csscp:confinement_wall_cyan_mid_sc.
                wallVariant(output, white,
                        csBlock("confinement_wall_" + color + "_" + suffix),
                        "confinement_wall_" + color + "_" + suffix);
            }
        }
    }

    // ----------------------------------------------------------
    // Facility Sets
    // Light gray concrete for walls, tiles and color accent walls
    // ----------------------------------------------------------

    private void facilitySets(Consumer<FinishedRecipe> output) {
        // Every facility block in this method comes from this lightGray item.
        Item lightGray = Items.f_42307_;

        // --- Facility Wall ---
        buildBaseSet(output, lightGray,
                CSBlocks.FACILITY_WALL.get(),
                CSBlocks.FACILITY_WALL_STAIRS.get(),
                CSBlocks.FACILITY_WALL_SLAB.get(), "facility_wall");

        // Top and bottom variants of the facility wall, each a single stonecutter recipe.
        wallVariant(output, lightGray, CSBlocks.FACILITY_WALL_TOP.get(), "facility_wall_top");
        wallVariant(output, lightGray, CSBlocks.FACILITY_WALL_BOTTOM.get(), "facility_wall_bottom");

        // --- Facility Tiles ---
        buildBaseSet(output, lightGray,
                CSBlocks.FACILITY_TILES.get(),
                CSBlocks.FACILITY_TILES_STAIRS.get(),
                CSBlocks.FACILITY_TILES_SLAB.get(), "facility_tiles");

        // --- Facility Kitchen Tiles ---
        buildBaseSet(output, lightGray,
                CSBlocks.FACILITY_KITCHEN_TILES.get(),
                CSBlocks.FACILITY_KITCHEN_TILES_STAIRS.get(),
                CSBlocks.FACILITY_KITCHEN_TILES_SLAB.get(), "facility_kitchen_tiles");

        // --- Facility Ceiling Tile ---
        buildBaseSet(output, lightGray,
                CSBlocks.FACILITY_CEILING_TILE.get(),
                CSBlocks.FACILITY_CEILING_TILE_STAIRS.get(),
                CSBlocks.FACILITY_CEILING_TILE_SLAB.get(), "facility_ceiling_tile");

        // --- Facility Wall Accents (light gray concrete) ---
        for (String color : FACILITY_WALL_ACCENT_COLORS) {
            // FACILITY_WALL_ACCENT_COLORS is CONCRETE_COLORS, giving 64 accent recipes, all from
            // lightGray whatever the color.
            for (String suffix : WALL_ACCENT_SUFFIXES) {
                wallVariant(output, lightGray,
                        csBlock("facility_wall_" + color + "_" + suffix),
                        "facility_wall_" + color + "_" + suffix);
            }
        }
    }

    // ----------------------------------------------------------
    // Colored Facility Bricks and Tiles
    // Each color is made from the matching concrete
    // ----------------------------------------------------------

    private void facilityColoredSets(Consumer<FinishedRecipe> output) {
        // Unlike facilitySets, each color here uses its own concrete: 14 recipes per color, 224 in
        // all.
        for (String color : CONCRETE_COLORS) {
            Item concrete = vanillaConcrete(color);

            // --- Colored Facility Bricks ---
            Block bricks = csBlock("facility_bricks_" + color);
            // Names follow facility_bricks_<color> with _stairs or _slab added.
            Block bricksStairs = csBlock("facility_bricks_" + color + "_stairs");
            Block bricksSlab = csBlock("facility_bricks_" + color + "_slab");

            // 1 concrete → bricks (stonecutter)
            stonecutter(output, concrete, bricks, 1,
                    id("facility_bricks_" + color + "_sc"));

            // 1 concrete → bricks stairs (stonecutter, direct shortcut)
            stonecutter(output, concrete, bricksStairs, 1,
                    id("facility_bricks_" + color + "_stairs_sc"));

            // 2 concrete → bricks slabs (stonecutter, direct shortcut)
            stonecutter(output, concrete, bricksSlab, 2,
                    id("facility_bricks_" + color + "_slab_sc"));

            // stairs from bricks (4 stairs)
            stairs(output, bricks, bricksStairs,
                    id("facility_bricks_" + color + "_stairs"));

            // slabs from bricks (6 slabs)
            slab(output, bricks, bricksSlab,
                    id("facility_bricks_" + color + "_slab"));

            // bricks → stairs/slab stonecutters
            stonecutter(output, bricks, bricksStairs, 1,
                    id("facility_bricks_" + color + "_stairs_from_bricks_sc"));
            // The _from_bricks_sc ending separates these from the concrete shortcut ids for the
            // same results.
            stonecutter(output, bricks, bricksSlab, 2,
                    id("facility_bricks_" + color + "_slab_from_bricks_sc"));

            // --- Colored Facility Tiles ---
            Block tile = csBlock("facility_tile_" + color);
            // The facility tile family repeats the bricks pattern under facility_tile_<color>.
            Block tileStairs = csBlock("facility_tile_" + color + "_stairs");
            Block tileSlab = csBlock("facility_tile_" + color + "_slab");

            // 1 concrete → tile (stonecutter)
            stonecutter(output, concrete, tile, 1,
                    id("facility_tile_" + color + "_sc"));

            // 1 concrete → tile stairs (stonecutter, direct shortcut)
            stonecutter(output, concrete, tileStairs, 1,
                    id("facility_tile_" + color + "_stairs_sc"));

            // 2 concrete → tile slabs (stonecutter, direct shortcut)
            stonecutter(output, concrete, tileSlab, 2,
                    id("facility_tile_" + color + "_slab_sc"));

            // stairs from tile (4 stairs)
            stairs(output, tile, tileStairs,
                    id("facility_tile_" + color + "_stairs"));

            // slabs from tile (6 slabs)
            slab(output, tile, tileSlab,
                    id("facility_tile_" + color + "_slab"));

            // tile → stairs/slab stonecutters
            stonecutter(output, tile, tileStairs, 1,
                    id("facility_tile_" + color + "_stairs_from_tile_sc"));
            // The _from_tile_sc ending separates these from the concrete shortcut ids for the same
            // results.
            stonecutter(output, tile, tileSlab, 2,
                    id("facility_tile_" + color + "_slab_from_tile_sc"));
        }
    }

    // ----------------------------------------------------------
    // Hazard Block Sets
    // ----------------------------------------------------------

    private void hazardSets(Consumer<FinishedRecipe> output) {
        // Fifteen colors, each a full buildBaseSet of 7 recipes, so 105 recipes in all.
        for (String color : HAZARD_COLORS) {
            Item concrete = vanillaConcrete(color);
            Block base = csBlock("hazard_block_" + color);
            // The locals named stairs and slab don't hide the stairs() and slab() methods, because
            // Java resolves method calls apart from variable names.
            Block stairs = csBlock("hazard_block_" + color + "_stairs");
            Block slab = csBlock("hazard_block_" + color + "_slab");
            // The name passed is hazard_block_<color>, giving ids such as
            // csscp:hazard_block_red_stairs_from_base_sc.
            buildBaseSet(output, concrete, base, stairs, slab, "hazard_block_" + color);
        }
    }

    // ----------------------------------------------------------
    // Lamp Sets
    // ----------------------------------------------------------

    private void lampSets(Consumer<FinishedRecipe> output) {
        // Fetched straight from the registry in the csfoundation namespace; this is the same
        // lookup that csFoundationItem performs.
        Item modernLamp = ForgeRegistries.ITEMS.getValue(
                ResourceLocation.fromNamespaceAndPath("csfoundation", "steel_modern_lamp"));
        // A vanilla item, looked up by name through vanillaItem.
        Item honeycomb = vanillaItem("honeycomb");

        // Normal lamps: 1x Steel Modern Lamp (stonecutter)
        stonecutter(output, modernLamp, CSBlocks.BASIC_LAMP.get(), 1, id("basic_lamp_sc"));
        // All three lamps share the one modern lamp input, each as its own single stonecutter
        // recipe.
        stonecutter(output, modernLamp, CSBlocks.HEAVY_LAMP.get(), 1, id("heavy_lamp_sc"));
        stonecutter(output, modernLamp, CSBlocks.SUBLEVEL_LAMP.get(), 1, id("sublevel_lamp_sc"));

        // Retro lamps: 1x Lamp + 1x Honeycomb (shapeless)
        waxLamp(output, CSBlocks.BASIC_LAMP.get(), CSBlocks.BASIC_LAMP_RETRO.get(),
                honeycomb, "basic_lamp_retro");
        // waxLamp returns without emitting anything if the lamp, the retro lamp or the honeycomb
        // lookup is null, so a missing block skips only its own recipe.
        waxLamp(output, CSBlocks.HEAVY_LAMP.get(), CSBlocks.HEAVY_LAMP_RETRO.get(),
                honeycomb, "heavy_lamp_retro");
        // Each retro lamp takes as input the lamp block cut just above.
        waxLamp(output, CSBlocks.SUBLEVEL_LAMP.get(), CSBlocks.SUBLEVEL_LAMP_RETRO.get(),
                honeycomb, "sublevel_lamp_retro");
    }

    // ----------------------------------------------------------
    // SCP-148 gear
    // ----------------------------------------------------------

    private void telekillSets(Consumer<FinishedRecipe> output) {
        // All nine gear recipes use `telekill` as the main material. Shaped recipes also match
        // their mirror image, so the axe and hoe work either way round. Two-row grids like the
        // helmet and boots fit at either height. Per item: helmet 5, chestplate 8, leggings 7,
        // boots 4, sword 2, axe 3, pickaxe 3, shovel 1, hoe 2.
        Item telekill = ForgeRegistries.ITEMS.getValue(
                ResourceLocation.fromNamespaceAndPath("csscp", "scp_148"));
        // Helmet (shaped)
        ShapedRecipeBuilder
                .m_246608_(RecipeCategory.COMBAT,
                        ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("csscp", "scp_148_helmet")), 1)
                .m_126130_("XXX")
                .m_126130_("X X")
                .m_126127_('X', telekill)
                .m_126132_("has_telekill", m_125977_(telekill))
                .m_126140_(output, id("scp_148_helmet"));

        // Chestplate (shaped)
        ShapedRecipeBuilder
                .m_246608_(RecipeCategory.COMBAT,
                        ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("csscp", "scp_148_chestplate")), 1)
                .m_126130_("X X")
                .m_126130_("XXX")
                .m_126130_("XXX")
                .m_126127_('X', telekill)
                .m_126132_("has_telekill", m_125977_(telekill))
                .m_126140_(output, id("scp_148_chestplate"));

        // Leggings (shaped)
        ShapedRecipeBuilder
                .m_246608_(RecipeCategory.COMBAT,
                        ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("csscp", "scp_148_leggings")), 1)
                .m_126130_("XXX")
                .m_126130_("X X")
                .m_126130_("X X")
                .m_126127_('X', telekill)
                .m_126132_("has_telekill", m_125977_(telekill))
                .m_126140_(output, id("scp_148_leggings"));

        // Boots (shaped)
        ShapedRecipeBuilder
                .m_246608_(RecipeCategory.COMBAT,
                        ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("csscp", "scp_148_boots")), 1)
                .m_126130_("X X")
                .m_126130_("X X")
                .m_126127_('X', telekill)
                .m_126132_("has_telekill", m_125977_(telekill))
                .m_126140_(output, id("scp_148_boots"));

        // Sword (shaped)
        ShapedRecipeBuilder
                .m_246608_(RecipeCategory.COMBAT,
                        ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("csscp", "scp_148_sword")), 1)
                .m_126130_("X")
                .m_126130_("X")
                .m_126130_("S")
                .m_126127_('X', telekill)
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_telekill", m_125977_(telekill))
                .m_126140_(output, id("scp_148_sword"));

        // Axe (shaped)
        ShapedRecipeBuilder
                .m_246608_(RecipeCategory.TOOLS,
                        ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("csscp", "scp_148_axe")), 1)
                .m_126130_("XX")
                .m_126130_("XS")
                .m_126130_(" S")
                .m_126127_('X', telekill)
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_telekill", m_125977_(telekill))
                .m_126140_(output, id("scp_148_axe"));

        // Pickaxe (shaped)
        ShapedRecipeBuilder
                .m_246608_(RecipeCategory.TOOLS,
                        ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("csscp", "scp_148_pickaxe")), 1)
                .m_126130_("XXX")
                .m_126130_(" S ")
                .m_126130_(" S ")
                .m_126127_('X', telekill)
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_telekill", m_125977_(telekill))
                .m_126140_(output, id("scp_148_pickaxe"));

        // Shovel (shaped)
        ShapedRecipeBuilder
                .m_246608_(RecipeCategory.TOOLS,
                        ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("csscp", "scp_148_shovel")), 1)
                .m_126130_("X")
                .m_126130_("S")
                .m_126130_("S")
                .m_126127_('X', telekill)
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_telekill", m_125977_(telekill))
                .m_126140_(output, id("scp_148_shovel"));

        // Hoe (shaped)
        ShapedRecipeBuilder
                .m_246608_(RecipeCategory.TOOLS,
                        ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("csscp", "scp_148_hoe")), 1)
                .m_126130_("XX")
                .m_126130_(" S")
                .m_126130_(" S")
                .m_126127_('X', telekill)
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_telekill", m_125977_(telekill))
                .m_126140_(output, id("scp_148_hoe"));
    }

    // ----------------------------------------------------------
    // Sign sets — per class: class sign ↔ each SCP sign, and SCP signs among themselves
    // ----------------------------------------------------------

    private void signSets(Consumer<FinishedRecipe> output) {
        // Each class is handled on its own. The class name goes into the class sign block name and
        // into every recipe id built for that class.
        buildSignClass(output, "safe", SAFE_SIGNS);
        buildSignClass(output, "euclid", EUCLID_SIGNS);
        buildSignClass(output, "keter", KETER_SIGNS);
    }

    /**
     * Links a class sign and its SCP signs into a complete stonecutter graph: the class sign to
     * each SCP sign, each SCP sign back to the class sign, and each SCP sign to every other one in
     * the list. For example, euclid with [008, 009] gives six recipes: sign_euclid to 008 and to
     * 009, then 008 to euclid and to 009, then 009 to euclid and to 008.
     */
    private void buildSignClass(Consumer<FinishedRecipe> output, String classname, List<String> numbers) {
        Block classSign = csBlock("sign_" + classname);
        // Every recipe below uses the class sign, so without it the whole class is dropped.
        if (classSign == null) return;

        // Class sign → each SCP sign
        for (String number : numbers) {
            Block target = csBlock("sign_scp_" + number);
            // Skipping here drops only this one edge; the second loop looks the same number up
            // again.
            if (target == null) continue;
            // For example, classname safe and number 005 give the id
            // csscp:sign_safe_to_scp_005_sc.
            stonecutter(output, classSign, target, 1,
                    id("sign_" + classname + "_to_scp_" + number + "_sc"));
        }

        // Each SCP sign → class sign and → other SCP signs in the class
        for (String number : numbers) {
            // A second pass over the list, with a fresh lookup, so each number's outgoing edges
            // are built separately from the incoming ones above.
            Block source = csBlock("sign_scp_" + number);
            if (source == null) continue;
            // The back-link is named after the source number, as in sign_scp_005_to_safe_sc.
            stonecutter(output, source, classSign, 1,
                    id("sign_scp_" + number + "_to_" + classname + "_sc"));
            for (String other : numbers) {
                // Skips self-links by string comparison, so a number listed twice would still
                // produce the same ids twice.
                if (other.equals(number)) continue;
                // A lookup for every ordered pair, so a list of n numbers makes n × (n − 1)
                // lookups here.
                Block otherTarget = csBlock("sign_scp_" + other);
                if (otherTarget == null) continue;
                // For example, 008 to 009 gives the id csscp:sign_scp_008_to_scp_009_sc, and 009
                // to 008 gives a different id.
                stonecutter(output, source, otherTarget, 1,
                        id("sign_scp_" + number + "_to_scp_" + other + "_sc"));
            }
        }
    }

    // ----------------------------------------------------------
    // Generic Recipe Builders
    // ----------------------------------------------------------

    /**
     * Build a base/stairs/slab set from one concrete item:
     * concrete x1→ base block (stonecutter)
     * concrete x1→ stairs (stonecutter)
     * concrete x2→ slab (stonecutter)
     * base → stairs / slab (crafting)
     * base → stairs / slab (stonecutter)
     */
    private void buildBaseSet(Consumer<FinishedRecipe> output, ItemLike concrete, Block base, Block stairs, Block slab, String name) {
        // 1 concrete → base
        stonecutter(output, concrete, base, 1, id(name + "_sc"));

        // 1 concrete → stairs
        stonecutter(output, concrete, stairs, 1, id(name + "_stairs_sc"));

        // 2 concrete → slab
        stonecutter(output, concrete, slab, 2, id(name + "_slab_sc"));

        // base → stairs/slab
        stairs(output, base, stairs, id(name + "_stairs"));
        // The crafting recipes use the base block as their ingredient, with stairs() passing 4 and
        // slab() passing 6 as counts.
        slab(output, base, slab, id(name + "_slab"));
        // The _from_base_sc ending keeps these ids apart from the concrete shortcut ids above,
        // which target the same stairs and slab.
        stonecutter(output, base, stairs, 1, id(name + "_stairs_from_base_sc"));
        stonecutter(output, base, slab, 2, id(name + "_slab_from_base_sc"));
    }

    /**
     * Stonecutter-only wall variant: single concrete item → wall variant.
     */
    private void wallVariant(Consumer<FinishedRecipe> output, ItemLike concrete, Block result, String name) {
        // name plus _sc is the whole id, so two calls with the same name would produce the same
        // id.
        stonecutter(output, concrete, result, 1, id(name + "_sc"));
    }

    /**
     * Wax/retro lamp: 1x Lamp + 1x Honeycomb → Retro Lamp (shapeless).
     */
    private void waxLamp(Consumer<FinishedRecipe> output, ItemLike lamp, ItemLike retro, ItemLike beeswax, String name) {
        // Guards all three inputs at once: any null means this retro lamp gets no recipe at all.
        if (lamp == null || retro == null || beeswax == null) return;
        // Two separate ingredients with no grid shape; the has_lamp key is built from the lamp
        // alone, not from the beeswax item.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.DECORATIONS, retro, 1)
                .m_126209_(lamp)
                .m_126209_(beeswax)
                .m_126132_("has_lamp", m_125977_(lamp))
                .m_126140_(output, id(name));
    }

    /**
     * Shaped three-row staircase of one ingredient, six cells in all, with 4 passed as the count
     * and BUILDING_BLOCKS as the category.
     */
    private void stairs(Consumer<FinishedRecipe> output, ItemLike ingredient, ItemLike result,
                        ResourceLocation rid) {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, result, 4)
                .m_126130_("X  ")
                .m_126130_("XX ")
                .m_126130_("XXX")
                .m_126127_('X', ingredient)
                .m_126132_("has_ingredient", m_125977_(ingredient))
                .m_126140_(output, rid);
    }

    /**
     * Shaped recipe of a single row of three ingredients, with 6 passed as the count and
     * BUILDING_BLOCKS as the category.
     */
    private void slab(Consumer<FinishedRecipe> output, ItemLike ingredient, ItemLike result,
                      ResourceLocation rid) {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, result, 6)
                .m_126130_("XXX")
                .m_126127_('X', ingredient)
                .m_126132_("has_ingredient", m_125977_(ingredient))
                .m_126140_(output, rid);
    }
}
