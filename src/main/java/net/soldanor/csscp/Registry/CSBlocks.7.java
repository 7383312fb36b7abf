package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * This is a class for registering blocks.
 */
public class CSBlocks {

  /*
   * Hazard Block Slabs
   */
  public static final Supplier<Block> HAZARD_BLOCK_BROWN_SLAB =
      registerBlock("hazard_block_brown_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BROWN)
                  .m_60918_(SoundType.f_154663_).m_60999_()));

  /*
   * Hazard Block Green
   */
  public static final Supplier<Block> HAZARD_BLOCK_GREEN =
      registerBlock("hazard_block_green",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_154663_).m_60999_()));
  /**
   * The base-state lambda names HAZARD_BLOCK_GREEN by its simple name, so that field must stay
   * declared above this one. Java rejects a forward reference to a static field from a field
   * initializer, and this includes lambda bodies. The base block's state is not read while this
   * field initializes. It is read only when StairBlock calls the supplier, so the base must be
   * resolvable by then.
   */
  public static final Supplier<Block> HAZARD_BLOCK_GREEN_STAIRS =
      registerBlock("hazard_block_green_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_GREEN.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_154663_).m_60999_()));
  /**
   * A slab is built without a base block, so nothing in the code ties it to HAZARD_BLOCK_GREEN.
   * The 4.0f, DyeColor.GREEN and sound values are copied by hand. Edit them together with the full
   * block and stairs above, or the three pieces of one colour drift apart.
   */
  public static final Supplier<Block> HAZARD_BLOCK_GREEN_SLAB =
      registerBlock("hazard_block_green_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_154663_).m_60999_()));

  /*
   * Hazard Block Lime
   */
  public static final Supplier<Block> HAZARD_BLOCK_LIME =
      registerBlock("hazard_block_lime",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIME).m_60918_(SoundType.f_154663_).m_60999_()));
  /**
   * The same declaration rule applies here: HAZARD_BLOCK_LIME has to come earlier in the class
   * than this field. The supplier passes only the base block's state. The stairs still get their
   * own Properties chain, so the colour and sound written here are not inherited from the lime
   * block.
   */
  public static final Supplier<Block> HAZARD_BLOCK_LIME_STAIRS =
      registerBlock("hazard_block_lime_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_LIME.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIME).m_60918_(SoundType.f_154663_).m_60999_()));
  /**
   * Each lambda builds a fresh Properties chain when it runs, so no Properties object is shared
   * between the lime block, stairs and slab. Changing one chain leaves the others untouched.
   */
  public static final Supplier<Block> HAZARD_BLOCK_LIME_SLAB =
      registerBlock("hazard_block_lime_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIME).m_60918_(SoundType.f_154663_).m_60999_()));

  /*
   * Hazard Block Blue
   */
  public static final Supplier<Block> HAZARD_BLOCK_BLUE =
      registerBlock("hazard_block_blue",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * The inner supplier delays the call to HAZARD_BLOCK_BLUE.get() until StairBlock asks for the
   * state. Reading it eagerly at this point would depend on the base block already having been
   * produced. HAZARD_BLOCK_BLUE must also stay declared above this field for the reference to
   * compile.
   */
  public static final Supplier<Block> HAZARD_BLOCK_BLUE_STAIRS =
      registerBlock("hazard_block_blue_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_BLUE.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * The registry name is the base name plus "_slab", matching the field name in lower case. Keep
   * that pairing when renaming, since the name string and the field are not linked by the code.
   */
  public static final Supplier<Block> HAZARD_BLOCK_BLUE_SLAB =
      registerBlock("hazard_block_blue_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_154663_).m_60999_()));

  /*
   * Hazard Block Cyan
   */
  public static final Supplier<Block> HAZARD_BLOCK_CYAN =
      registerBlock("hazard_block_cyan",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * The stairs reference their own colour's base block, here HAZARD_BLOCK_CYAN. A copied entry
   * that keeps another colour's field in this lambda would still compile, but it would take that
   * other block's state while using cyan in its own Properties.
   */
  public static final Supplier<Block> HAZARD_BLOCK_CYAN_STAIRS =
      registerBlock("hazard_block_cyan_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_CYAN.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * The cyan slab repeats the cyan block's 4.0f and sound field. Any change to the hazard group's
   * values has to be made once per block, stairs and slab, in every colour.
   */
  public static final Supplier<Block> HAZARD_BLOCK_CYAN_SLAB =
      registerBlock("hazard_block_cyan_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_154663_).m_60999_()));

  /*
   * Hazard Block Light Blue
   */
  public static final Supplier<Block> HAZARD_BLOCK_LIGHT_BLUE =
      registerBlock("hazard_block_light_blue",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * Only HAZARD_BLOCK_LIGHT_BLUE may appear in this supplier, and it must be declared above.
   * DyeColor.LIGHT_BLUE and the "light_blue" in the name string must agree with the base entry.
   */
  public static final Supplier<Block> HAZARD_BLOCK_LIGHT_BLUE_STAIRS =
      registerBlock("hazard_block_light_blue_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_LIGHT_BLUE.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * As with the other hazard slabs, this entry is independent of the light blue block. Its 4.0f,
   * DyeColor.LIGHT_BLUE and sound values are kept equal to that block's by hand only.
   */
  public static final Supplier<Block> HAZARD_BLOCK_LIGHT_BLUE_SLAB =
      registerBlock("hazard_block_light_blue_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_154663_).m_60999_()));

  /*
   * Hazard Block Pink
   */
  public static final Supplier<Block> HAZARD_BLOCK_PINK =
      registerBlock("hazard_block_pink",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.PINK).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * HAZARD_BLOCK_PINK must precede this field because the lambda refers to it by simple name. The
   * state comes from the pink block when StairBlock calls the supplier, while the Properties come
   * from the chain below.
   */
  public static final Supplier<Block> HAZARD_BLOCK_PINK_STAIRS =
      registerBlock("hazard_block_pink_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_PINK.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.PINK).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * The pink slab uses the same sound field, SoundType.f_154663_, as the rest of the hazard set.
   * The concrete brick entries use SoundType.f_56742_ instead, so keep the right one when copying
   * between the two groups.
   */
  public static final Supplier<Block> HAZARD_BLOCK_PINK_SLAB =
      registerBlock("hazard_block_pink_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.PINK).m_60918_(SoundType.f_154663_).m_60999_()));

  /*
   * Hazard Block Magenta
   */
  public static final Supplier<Block> HAZARD_BLOCK_MAGENTA =
      registerBlock("hazard_block_magenta",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * This is the last stairs entry before the purple and concrete sets. Like the others, it needs
   * HAZARD_BLOCK_MAGENTA declared above it, and its Properties must be kept in step with the
   * magenta block by hand.
   */
  public static final Supplier<Block> HAZARD_BLOCK_MAGENTA_STAIRS =
      registerBlock("hazard_block_magenta_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_MAGENTA.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * The magenta slab closes the hazard colours that carry block-comment headers. The values here,
   * 4.0f, DyeColor.MAGENTA and SoundType.f_154663_, mirror the magenta block and stairs and must
   * change with them.
   */
  public static final Supplier<Block> HAZARD_BLOCK_MAGENTA_SLAB =
      registerBlock("hazard_block_magenta_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * Hazard Block Purple.
   */
  public static final Supplier<Block> HAZARD_BLOCK_PURPLE =
      registerBlock("hazard_block_purple",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * Hazard Block Purple Stairs.
   */
  public static final Supplier<Block> HAZARD_BLOCK_PURPLE_STAIRS =
      registerBlock("hazard_block_purple_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_PURPLE.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * Hazard Block Purple Slab.
   */
  public static final Supplier<Block> HAZARD_BLOCK_PURPLE_SLAB =
      registerBlock("hazard_block_purple_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * Concrete Bricks Black.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_BLACK =
      registerBlock("concrete_bricks_black",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Black Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_BLACK_STAIRS =
      registerBlock("concrete_bricks_black_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_BLACK.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Black Slab.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_BLACK_SLAB =
      registerBlock("concrete_bricks_black_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks White.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_WHITE =
      registerBlock("concrete_bricks_white",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks White Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_WHITE_STAIRS =
      registerBlock("concrete_bricks_white_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_WHITE.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks White Slab.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_WHITE_SLAB =
      registerBlock("concrete_bricks_white_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Gray.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_GRAY =
      registerBlock("concrete_bricks_gray",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Gray Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_GRAY_STAIRS =
      registerBlock("concrete_bricks_gray_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_GRAY.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Gray Slab.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_GRAY_SLAB =
      registerBlock("concrete_bricks_gray_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Light Gray.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_LIGHT_GRAY =
      registerBlock("concrete_bricks_light_gray",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Light Gray Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_LIGHT_GRAY_STAIRS =
      registerBlock("concrete_bricks_light_gray_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_LIGHT_GRAY.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Light Gray Slab.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_LIGHT_GRAY_SLAB =
      registerBlock("concrete_bricks_light_gray_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
  /**
   * Concrete Bricks Red.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_RED =
      registerBlock("concrete_bricks_red",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Red Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_RED_STAIRS =
      registerBlock("concrete_bricks_red_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_RED.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Red Slab.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_RED_SLAB =
      registerBlock("concrete_bricks_red_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
  /**
   * Concrete Bricks Yellow.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_YELLOW =
      registerBlock("concrete_bricks_yellow",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Yellow Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_YELLOW_STAIRS =
      registerBlock("concrete_bricks_yellow_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_YELLOW.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Yellow Slab.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_YELLOW_SLAB =
      registerBlock("concrete_bricks_yellow_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
  /**
   * Concrete Bricks Orange.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_ORANGE =
      registerBlock("concrete_bricks_orange",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Orange Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_ORANGE_STAIRS =
      registerBlock("concrete_bricks_orange_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_ORANGE.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Orange Slab.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_ORANGE_SLAB =
      registerBlock("concrete_bricks_orange_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Brown.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_BROWN =
      registerBlock("concrete_bricks_brown",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Brown Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_BROWN_STAIRS =
      registerBlock("concrete_bricks_brown_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_BROWN.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Brown Slab.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_BROWN_SLAB =
      registerBlock("concrete_bricks_brown_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
  /**
   * Concrete Bricks Green.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_GREEN =
      registerBlock("concrete_bricks_green",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Green Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_GREEN_STAIRS =
      registerBlock("concrete_bricks_green_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_GREEN.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Green Slab.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_GREEN_SLAB =
      registerBlock("concrete_bricks_green_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
  /**
   * Concrete Bricks Lime.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_LIME =
      registerBlock("concrete_bricks_lime",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Lime Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_LIME_STAIRS =
      registerBlock("concrete_bricks_lime_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_LIME.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Lime Slab.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_LIME_SLAB =
      registerBlock("concrete_bricks_lime_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Blue.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_BLUE =
      registerBlock("concrete_bricks_blue",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Blue Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_BLUE_STAIRS =
      registerBlock("concrete_bricks_blue_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_BLUE.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Blue Slab.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_BLUE_SLAB =
      registerBlock("concrete_bricks_blue_slab",
          () -> new SlabBlock(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
  /**
   * Concrete Bricks Cyan.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_CYAN =
      registerBlock("concrete_bricks_cyan",
          () -> new Block(
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

  /**
   * Concrete Bricks Cyan Stairs.
   */
  public static final Supplier<Block> CONCRETE_BRICKS_CYAN_STAIRS =
      registerBlock("concrete_bricks_cyan_stairs",
          () -> new StairBlock(() -> CONCRETE_BRICKS_CYAN.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
}
