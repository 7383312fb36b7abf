package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Holds one Supplier<Block> per block, grouped into two families: BLACK_WALL_* and
 * FACILITY_WALL_*. Every field is static final and is assigned exactly once, in the static block
 * below. A field added here without an assignment there will not compile. Callers get the Block
 * through get() on the field, never from the field itself.
 */
public class CSBlocks {
   /**
    * The BLACK_WALL_* entries differ from the FACILITY_WALL_* entries only in the DyeColor they
    * pass. These pass DyeColor.BLACK. The colour words in these names (magenta, purple) are not
    * passed to any call.
    */
   public static final Supplier<Block> BLACK_WALL_MAGENTA_TOP;
   public static final Supplier<Block> BLACK_WALL_MAGENTA_TRIM;
   public static final Supplier<Block> BLACK_WALL_PURPLE_MID;
   public static final Supplier<Block> BLACK_WALL_PURPLE_MID_WIDE;
   public static final Supplier<Block> BLACK_WALL_PURPLE_TOP;
   public static final Supplier<Block> BLACK_WALL_PURPLE_TRIM;

   /**
    * Each FACILITY_WALL_* colour has up to four variants: MID, MID_WIDE, TOP and TRIM. Every one
    * of them passes DyeColor.LIGHT_GRAY, whatever colour its name contains. FACILITY_WALL_RED_*
    * does not get DyeColor.RED, for example. Changing the colour a block passes means editing its
    * own lambda, not the name.
    */
   public static final Supplier<Block> FACILITY_WALL_BLACK_MID;
   public static final Supplier<Block> FACILITY_WALL_BLACK_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_BLACK_TOP;
   public static final Supplier<Block> FACILITY_WALL_BLACK_TRIM;
   public static final Supplier<Block> FACILITY_WALL_WHITE_MID;
   public static final Supplier<Block> FACILITY_WALL_WHITE_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_WHITE_TOP;
   public static final Supplier<Block> FACILITY_WALL_WHITE_TRIM;
   public static final Supplier<Block> FACILITY_WALL_GRAY_MID;
   public static final Supplier<Block> FACILITY_WALL_GRAY_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_GRAY_TOP;
   public static final Supplier<Block> FACILITY_WALL_GRAY_TRIM;
   public static final Supplier<Block> FACILITY_WALL_LIGHT_GRAY_MID;
   public static final Supplier<Block> FACILITY_WALL_LIGHT_GRAY_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_LIGHT_GRAY_TOP;
   public static final Supplier<Block> FACILITY_WALL_LIGHT_GRAY_TRIM;
   public static final Supplier<Block> FACILITY_WALL_RED_MID;
   public static final Supplier<Block> FACILITY_WALL_RED_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_RED_TOP;
   public static final Supplier<Block> FACILITY_WALL_RED_TRIM;
   public static final Supplier<Block> FACILITY_WALL_YELLOW_MID;
   public static final Supplier<Block> FACILITY_WALL_YELLOW_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_YELLOW_TOP;
   public static final Supplier<Block> FACILITY_WALL_YELLOW_TRIM;
   public static final Supplier<Block> FACILITY_WALL_ORANGE_MID;
   public static final Supplier<Block> FACILITY_WALL_ORANGE_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_ORANGE_TOP;
   public static final Supplier<Block> FACILITY_WALL_ORANGE_TRIM;
   public static final Supplier<Block> FACILITY_WALL_BROWN_MID;
   public static final Supplier<Block> FACILITY_WALL_BROWN_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_BROWN_TOP;
   public static final Supplier<Block> FACILITY_WALL_BROWN_TRIM;
   public static final Supplier<Block> FACILITY_WALL_GREEN_MID;
   public static final Supplier<Block> FACILITY_WALL_GREEN_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_GREEN_TOP;
   public static final Supplier<Block> FACILITY_WALL_GREEN_TRIM;
   public static final Supplier<Block> FACILITY_WALL_LIME_MID;
   public static final Supplier<Block> FACILITY_WALL_LIME_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_LIME_TOP;
   public static final Supplier<Block> FACILITY_WALL_LIME_TRIM;
   public static final Supplier<Block> FACILITY_WALL_BLUE_MID;
   public static final Supplier<Block> FACILITY_WALL_BLUE_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_BLUE_TOP;
   public static final Supplier<Block> FACILITY_WALL_BLUE_TRIM;
   public static final Supplier<Block> FACILITY_WALL_CYAN_MID;
   public static final Supplier<Block> FACILITY_WALL_CYAN_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_CYAN_TOP;
   public static final Supplier<Block> FACILITY_WALL_CYAN_TRIM;
   public static final Supplier<Block> FACILITY_WALL_LIGHT_BLUE_MID;
   public static final Supplier<Block> FACILITY_WALL_LIGHT_BLUE_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_LIGHT_BLUE_TOP;
   public static final Supplier<Block> FACILITY_WALL_LIGHT_BLUE_TRIM;
   public static final Supplier<Block> FACILITY_WALL_PINK_MID;
   public static final Supplier<Block> FACILITY_WALL_PINK_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_PINK_TOP;
   public static final Supplier<Block> FACILITY_WALL_PINK_TRIM;
   public static final Supplier<Block> FACILITY_WALL_MAGENTA_MID;
   public static final Supplier<Block> FACILITY_WALL_MAGENTA_MID_WIDE;
   public static final Supplier<Block> FACILITY_WALL_MAGENTA_TOP;

   static {
      // The static block runs once, when the JVM first initializes CSBlocks, which happens on the
      // first access to any field above. All registerBlock calls then run in source order. If any
      // call throws, class initialization fails with ExceptionInInitializerError. Every later
      // access to CSBlocks then fails with NoClassDefFoundError, so one bad entry makes the whole
      // class unusable. The string passed to registerBlock is always the field name in lower case.
      // Keep the two in step when adding or renaming an entry, so each field can be found from its
      // string and the reverse.
      BLACK_WALL_MAGENTA_TOP = registerBlock("black_wall_magenta_top", () -> {
         // The lambda only describes how to build the block. A new Block is made each time the
         // lambda runs, so registerBlock decides when, and how often, that happens. The Properties
         // chain is copied verbatim into every entry rather than shared. Changing the 4.0F value,
         // the SoundType, or any other link for the whole family means editing each entry.
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });
      BLACK_WALL_MAGENTA_TRIM = registerBlock("black_wall_magenta_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });
      BLACK_WALL_PURPLE_MID = registerBlock("black_wall_purple_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });
      BLACK_WALL_PURPLE_MID_WIDE = registerBlock("black_wall_purple_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });
      BLACK_WALL_PURPLE_TOP = registerBlock("black_wall_purple_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });
      BLACK_WALL_PURPLE_TRIM = registerBlock("black_wall_purple_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });


      // From here on every entry passes DyeColor.LIGHT_GRAY, including FACILITY_WALL_BLACK_*. Only
      // the BLACK_WALL_* entries above pass DyeColor.BLACK.
      FACILITY_WALL_BLACK_MID = registerBlock("facility_wall_black_mid", () -> {
         // Apart from the DyeColor argument, this chain matches the BLACK_WALL_* chain link for
         // link. The blocks in both families therefore differ only in their name and that one
         // colour.
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BLACK_MID_WIDE = registerBlock("facility_wall_black_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BLACK_TOP = registerBlock("facility_wall_black_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BLACK_TRIM = registerBlock("facility_wall_black_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_WHITE_MID = registerBlock("facility_wall_white_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_WHITE_MID_WIDE = registerBlock("facility_wall_white_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_WHITE_TOP = registerBlock("facility_wall_white_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_WHITE_TRIM = registerBlock("facility_wall_white_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_GRAY_MID = registerBlock("facility_wall_gray_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_GRAY_MID_WIDE = registerBlock("facility_wall_gray_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_GRAY_TOP = registerBlock("facility_wall_gray_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_GRAY_TRIM = registerBlock("facility_wall_gray_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIGHT_GRAY_MID = registerBlock("facility_wall_light_gray_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIGHT_GRAY_MID_WIDE = registerBlock("facility_wall_light_gray_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIGHT_GRAY_TOP = registerBlock("facility_wall_light_gray_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIGHT_GRAY_TRIM = registerBlock("facility_wall_light_gray_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_RED_MID = registerBlock("facility_wall_red_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_RED_MID_WIDE = registerBlock("facility_wall_red_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_RED_TOP = registerBlock("facility_wall_red_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_RED_TRIM = registerBlock("facility_wall_red_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_YELLOW_MID = registerBlock("facility_wall_yellow_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_YELLOW_MID_WIDE = registerBlock("facility_wall_yellow_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_YELLOW_TOP = registerBlock("facility_wall_yellow_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_YELLOW_TRIM = registerBlock("facility_wall_yellow_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_ORANGE_MID = registerBlock("facility_wall_orange_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_ORANGE_MID_WIDE = registerBlock("facility_wall_orange_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_ORANGE_TOP = registerBlock("facility_wall_orange_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_ORANGE_TRIM = registerBlock("facility_wall_orange_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BROWN_MID = registerBlock("facility_wall_brown_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BROWN_MID_WIDE = registerBlock("facility_wall_brown_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BROWN_TOP = registerBlock("facility_wall_brown_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BROWN_TRIM = registerBlock("facility_wall_brown_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_GREEN_MID = registerBlock("facility_wall_green_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_GREEN_MID_WIDE = registerBlock("facility_wall_green_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_GREEN_TOP = registerBlock("facility_wall_green_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_GREEN_TRIM = registerBlock("facility_wall_green_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIME_MID = registerBlock("facility_wall_lime_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIME_MID_WIDE = registerBlock("facility_wall_lime_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIME_TOP = registerBlock("facility_wall_lime_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIME_TRIM = registerBlock("facility_wall_lime_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BLUE_MID = registerBlock("facility_wall_blue_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BLUE_MID_WIDE = registerBlock("facility_wall_blue_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BLUE_TOP = registerBlock("facility_wall_blue_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BLUE_TRIM = registerBlock("facility_wall_blue_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_CYAN_MID = registerBlock("facility_wall_cyan_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_CYAN_MID_WIDE = registerBlock("facility_wall_cyan_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_CYAN_TOP = registerBlock("facility_wall_cyan_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_CYAN_TRIM = registerBlock("facility_wall_cyan_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIGHT_BLUE_MID = registerBlock("facility_wall_light_blue_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIGHT_BLUE_MID_WIDE = registerBlock("facility_wall_light_blue_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIGHT_BLUE_TOP = registerBlock("facility_wall_light_blue_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_LIGHT_BLUE_TRIM = registerBlock("facility_wall_light_blue_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_PINK_MID = registerBlock("facility_wall_pink_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_PINK_MID_WIDE = registerBlock("facility_wall_pink_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_PINK_TOP = registerBlock("facility_wall_pink_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_PINK_TRIM = registerBlock("facility_wall_pink_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_MAGENTA_MID = registerBlock("facility_wall_magenta_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_MAGENTA_MID_WIDE = registerBlock("facility_wall_magenta_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      // This is the last assignment. A new field must also get its own registerBlock call inside
      // this static block, since a static final field can only be assigned here or at its
      // declaration.
      FACILITY_WALL_MAGENTA_TOP = registerBlock("facility_wall_magenta_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
   }
}
