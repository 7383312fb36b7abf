package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Block suppliers for the facility brick and heavy facility brick sets, each created through
 * registerBlock under its own name. Every block uses the same property chain:
 * Block.Properties.m_284310_(), 4.0F passed to m_60978_, SoundType.f_56742_ and m_60999_. Only the
 * DyeColor handed to m_284268_ changes. The chain is written out in full for every field and not
 * shared, so changing a common setting means editing every entry.
 */
public class CSBlocks {
    /**
     * Slabs take no base block, only the property chain. A slab therefore does not follow later
     * edits to the matching full block, and its chain has to be updated separately.
     */
    public static final Supplier<Block> FACILITY_BRICKS_CYAN_SLAB = registerBlock("facility_bricks_cyan_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The literal 4.0f here and 4.0F in the matching stairs and slab are the same float value. The
     * lowercase suffix does not change what m_60978_ receives.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_BLUE = registerBlock("facility_bricks_light_blue",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The stair's base state comes from an inner lambda. That lambda calls
     * FACILITY_BRICKS_LIGHT_BLUE.get() only when it runs, not while this field initializes. Java
     * still rejects a forward reference to a static field by simple name inside an initializer,
     * including inside a lambda body. So a base block field must stay declared above the stairs
     * that refer to it.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("facility_bricks_light_blue_stairs",
            () -> new StairBlock(() -> FACILITY_BRICKS_LIGHT_BLUE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Each registry name is the field name in lower case. Keeping that pairing lets a name found
     * in data be traced to its field directly.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_BLUE_SLAB = registerBlock("facility_bricks_light_blue_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The name string and the DyeColor are independent arguments. Nothing in this class checks
     * that the color in the name matches the DyeColor passed to m_284268_, so a color change has
     * to touch both.
     */
    public static final Supplier<Block> FACILITY_BRICKS_PINK = registerBlock("facility_bricks_pink",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_BRICKS_PINK_STAIRS = registerBlock("facility_bricks_pink_stairs",
            () -> new StairBlock(() -> FACILITY_BRICKS_PINK.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_BRICKS_PINK_SLAB = registerBlock("facility_bricks_pink_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_BRICKS_MAGENTA = registerBlock("facility_bricks_magenta",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_BRICKS_MAGENTA_STAIRS = registerBlock("facility_bricks_magenta_stairs",
            () -> new StairBlock(() -> FACILITY_BRICKS_MAGENTA.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_BRICKS_MAGENTA_SLAB = registerBlock("facility_bricks_magenta_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_BRICKS_PURPLE = registerBlock("facility_bricks_purple",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_BRICKS_PURPLE_STAIRS = registerBlock("facility_bricks_purple_stairs",
            () -> new StairBlock(() -> FACILITY_BRICKS_PURPLE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_BRICKS_PURPLE_SLAB = registerBlock("facility_bricks_purple_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Heavy Facility Bricks - Solid Colors
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLACK = registerBlock("heavy_facility_bricks_black",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Each stair gets its own copy of the property chain and does not take its base block's
     * properties. The DyeColor here has to be kept equal to the base block's by hand. In this file
     * every stair uses the same color as its base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLACK_STAIRS = registerBlock("heavy_facility_bricks_black_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_BLACK.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLACK_SLAB = registerBlock("heavy_facility_bricks_black_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_WHITE = registerBlock("heavy_facility_bricks_white",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_WHITE_STAIRS = registerBlock("heavy_facility_bricks_white_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_WHITE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_WHITE_SLAB = registerBlock("heavy_facility_bricks_white_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GRAY = registerBlock("heavy_facility_bricks_gray",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GRAY_STAIRS = registerBlock("heavy_facility_bricks_gray_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GRAY_SLAB = registerBlock("heavy_facility_bricks_gray_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_GRAY = registerBlock("heavy_facility_bricks_light_gray",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_GRAY_STAIRS = registerBlock("heavy_facility_bricks_light_gray_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_LIGHT_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_GRAY_SLAB = registerBlock("heavy_facility_bricks_light_gray_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_RED = registerBlock("heavy_facility_bricks_red",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_RED_STAIRS = registerBlock("heavy_facility_bricks_red_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_RED.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_RED_SLAB = registerBlock("heavy_facility_bricks_red_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_YELLOW = registerBlock("heavy_facility_bricks_yellow",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_YELLOW_STAIRS = registerBlock("heavy_facility_bricks_yellow_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_YELLOW.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_YELLOW_SLAB = registerBlock("heavy_facility_bricks_yellow_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_ORANGE = registerBlock("heavy_facility_bricks_orange",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_ORANGE_STAIRS = registerBlock("heavy_facility_bricks_orange_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_ORANGE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_ORANGE_SLAB = registerBlock("heavy_facility_bricks_orange_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BROWN = registerBlock("heavy_facility_bricks_brown",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BROWN_STAIRS = registerBlock("heavy_facility_bricks_brown_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_BROWN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BROWN_SLAB = registerBlock("heavy_facility_bricks_brown_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GREEN = registerBlock("heavy_facility_bricks_green",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GREEN_STAIRS = registerBlock("heavy_facility_bricks_green_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_GREEN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GREEN_SLAB = registerBlock("heavy_facility_bricks_green_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIME = registerBlock("heavy_facility_bricks_lime",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIME_STAIRS = registerBlock("heavy_facility_bricks_lime_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_LIME.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIME_SLAB = registerBlock("heavy_facility_bricks_lime_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLUE = registerBlock("heavy_facility_bricks_blue",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLUE_STAIRS = registerBlock("heavy_facility_bricks_blue_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_BLUE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLUE_SLAB = registerBlock("heavy_facility_bricks_blue_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_CYAN = registerBlock("heavy_facility_bricks_cyan",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_CYAN_STAIRS = registerBlock("heavy_facility_bricks_cyan_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_CYAN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_CYAN_SLAB = registerBlock("heavy_facility_bricks_cyan_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_BLUE = registerBlock("heavy_facility_bricks_light_blue",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("heavy_facility_bricks_light_blue_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_LIGHT_BLUE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_BLUE_SLAB = registerBlock("heavy_facility_bricks_light_blue_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The stairs supplier reads HEAVY_FACILITY_BRICKS_PINK through the field declared just above.
     * Moving the base below its stairs would break compilation by the forward-reference rule.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PINK = registerBlock("heavy_facility_bricks_pink",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PINK_STAIRS = registerBlock("heavy_facility_bricks_pink_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_PINK.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PINK_SLAB = registerBlock("heavy_facility_bricks_pink_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Declared last, and nothing above refers to it. Any stairs built on this block would have to
     * be declared below it so the inner lambda can name the field.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_MAGENTA = registerBlock("heavy_facility_bricks_magenta",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
}
