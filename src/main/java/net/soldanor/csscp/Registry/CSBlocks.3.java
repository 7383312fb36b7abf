package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

/**
 * Registry suppliers for the confinement wall and black wall blocks, each built from a
 * dye-coloured Block.
 */
public class CSBlocks {
    /**
     * Static fields are initialised in the order written, so registerBlock runs once per field,
     * from top to bottom, the first time this class is initialised.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_LIGHT_BLUE_TOP = registerBlock("confinement_wall_light_blue_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_LIGHT_BLUE_TRIM = registerBlock("confinement_wall_light_blue_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * In the confinement_wall rows, the DyeColor passed is the colour named in the id. Here that
     * is PINK for every confinement_wall_pink entry.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_PINK_MID = registerBlock("confinement_wall_pink_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PINK_MID_WIDE = registerBlock("confinement_wall_pink_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PINK_TOP = registerBlock("confinement_wall_pink_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PINK_TRIM = registerBlock("confinement_wall_pink_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The magenta confinement rows pass DyeColor.MAGENTA. The black_wall_magenta rows further down
     * pass BLACK instead, although both ids name magenta.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_MAGENTA_MID = registerBlock("confinement_wall_magenta_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_MAGENTA_MID_WIDE = registerBlock("confinement_wall_magenta_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_MAGENTA_TOP = registerBlock("confinement_wall_magenta_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_MAGENTA_TRIM = registerBlock("confinement_wall_magenta_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The purple group is the last confinement_wall group. Each of its four rows passes
     * DyeColor.PURPLE.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_PURPLE_MID = registerBlock("confinement_wall_purple_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PURPLE_MID_WIDE = registerBlock("confinement_wall_purple_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PURPLE_TOP = registerBlock("confinement_wall_purple_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PURPLE_TRIM = registerBlock("confinement_wall_purple_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * From here on every entry is a black_wall. The colour in the id is not the DyeColor passed,
     * which is BLACK for every one of them. BLACK_WALL_WHITE_MID and BLACK_WALL_RED_MID therefore
     * get identical properties and differ only by id.
     */
    public static final Supplier<Block> BLACK_WALL_WHITE_MID = registerBlock("black_wall_white_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_WHITE_MID_WIDE = registerBlock("black_wall_white_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_WHITE_TOP = registerBlock("black_wall_white_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_WHITE_TRIM = registerBlock("black_wall_white_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Gray and light_gray are separate groups with distinct ids, such as black_wall_gray_mid and
     * black_wall_light_gray_mid. Both still pass DyeColor.BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_GRAY_MID = registerBlock("black_wall_gray_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GRAY_MID_WIDE = registerBlock("black_wall_gray_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GRAY_TOP = registerBlock("black_wall_gray_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GRAY_TRIM = registerBlock("black_wall_gray_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_GRAY_MID = registerBlock("black_wall_light_gray_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_GRAY_MID_WIDE = registerBlock("black_wall_light_gray_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_GRAY_TOP = registerBlock("black_wall_light_gray_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_GRAY_TRIM = registerBlock("black_wall_light_gray_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Red, yellow, orange, brown, green, lime, blue and cyan follow the same four-suffix pattern.
     * Each row keeps DyeColor.BLACK whatever colour the id names.
     */
    public static final Supplier<Block> BLACK_WALL_RED_MID = registerBlock("black_wall_red_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_RED_MID_WIDE = registerBlock("black_wall_red_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_RED_TOP = registerBlock("black_wall_red_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_RED_TRIM = registerBlock("black_wall_red_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_YELLOW_MID = registerBlock("black_wall_yellow_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_YELLOW_MID_WIDE = registerBlock("black_wall_yellow_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_YELLOW_TOP = registerBlock("black_wall_yellow_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_YELLOW_TRIM = registerBlock("black_wall_yellow_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_ORANGE_MID = registerBlock("black_wall_orange_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_ORANGE_MID_WIDE = registerBlock("black_wall_orange_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_ORANGE_TOP = registerBlock("black_wall_orange_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_ORANGE_TRIM = registerBlock("black_wall_orange_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BROWN_MID = registerBlock("black_wall_brown_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BROWN_MID_WIDE = registerBlock("black_wall_brown_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BROWN_TOP = registerBlock("black_wall_brown_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BROWN_TRIM = registerBlock("black_wall_brown_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GREEN_MID = registerBlock("black_wall_green_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GREEN_MID_WIDE = registerBlock("black_wall_green_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GREEN_TOP = registerBlock("black_wall_green_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GREEN_TRIM = registerBlock("black_wall_green_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIME_MID = registerBlock("black_wall_lime_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIME_MID_WIDE = registerBlock("black_wall_lime_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIME_TOP = registerBlock("black_wall_lime_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIME_TRIM = registerBlock("black_wall_lime_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BLUE_MID = registerBlock("black_wall_blue_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BLUE_MID_WIDE = registerBlock("black_wall_blue_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BLUE_TOP = registerBlock("black_wall_blue_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BLUE_TRIM = registerBlock("black_wall_blue_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_CYAN_MID = registerBlock("black_wall_cyan_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_CYAN_MID_WIDE = registerBlock("black_wall_cyan_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_CYAN_TOP = registerBlock("black_wall_cyan_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_CYAN_TRIM = registerBlock("black_wall_cyan_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The ids black_wall_light_blue_* and confinement_wall_light_blue_* are different entries.
     * Their dye differs too: BLACK here and LIGHT_BLUE in the confinement rows above.
     */
    public static final Supplier<Block> BLACK_WALL_LIGHT_BLUE_MID = registerBlock("black_wall_light_blue_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_BLUE_MID_WIDE = registerBlock("black_wall_light_blue_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_BLUE_TOP = registerBlock("black_wall_light_blue_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_BLUE_TRIM = registerBlock("black_wall_light_blue_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The ids black_wall_pink_* pass BLACK, while confinement_wall_pink_* pass PINK. A shared
     * colour word in two ids does not mean a shared DyeColor.
     */
    public static final Supplier<Block> BLACK_WALL_PINK_MID = registerBlock("black_wall_pink_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_PINK_MID_WIDE = registerBlock("black_wall_pink_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_PINK_TOP = registerBlock("black_wall_pink_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_PINK_TRIM = registerBlock("black_wall_pink_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * These two magenta rows end the declaration order, so they are the last registerBlock calls
     * made when the class initialises.
     */
    public static final Supplier<Block> BLACK_WALL_MAGENTA_MID = registerBlock("black_wall_magenta_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_MAGENTA_MID_WIDE = registerBlock("black_wall_magenta_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
}
