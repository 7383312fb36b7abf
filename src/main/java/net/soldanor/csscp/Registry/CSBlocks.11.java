package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Holds this mod's decorative blocks. Each colour gets three entries built from the same property
 * chain: a plain Block, a StairBlock and a SlabBlock. Every field keeps the Supplier that
 * registerBlock returns for its id, so callers reach the block through get() and do not build a
 * Block themselves. All entries share the 4.0F value and the same SoundType. A change meant for
 * every block has to be repeated in each chain, because no shared Properties object exists.
 */
public class CSBlocks {
	/** Heavy Confinement Bricks **/
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_YELLOW = registerBlock("heavy_confinement_bricks_yellow",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * The stairs take their base state through a second supplier. Nothing inside these lambdas
	 * runs while the field is being set, so no Block is built while this class is initialised. The
	 * yellow bricks are read through their own Supplier only when the StairBlock evaluates the
	 * inner lambda. Keep the base field declared above its stairs: the inner lambda names it by
	 * simple name, and Java rejects that kind of forward reference to a static field.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_YELLOW_STAIRS = registerBlock("heavy_confinement_bricks_yellow_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_YELLOW.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * The slab repeats the base block's chain instead of deriving from it. The three yellow
	 * entries stay alike only while their arguments are edited together.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_YELLOW_SLAB = registerBlock("heavy_confinement_bricks_yellow_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * In every triple the id, the field name and the DyeColor name the same colour, and the id is
	 * the field name in lower case. For example, HEAVY_CONFINEMENT_BRICKS_ORANGE pairs with
	 * "heavy_confinement_bricks_orange" and DyeColor.ORANGE. Keep all three in step when adding or
	 * renaming a colour.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_ORANGE = registerBlock("heavy_confinement_bricks_orange",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Every stairs entry points back at the base field of its own colour. When copying a block to
	 * make a new colour, this reference has to be renamed along with the id. Otherwise the new
	 * stairs take their state from the block they were copied from.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_ORANGE_STAIRS = registerBlock("heavy_confinement_bricks_orange_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_ORANGE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_ORANGE_SLAB = registerBlock("heavy_confinement_bricks_orange_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BROWN = registerBlock("heavy_confinement_bricks_brown",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BROWN)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BROWN_STAIRS = registerBlock("heavy_confinement_bricks_brown_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_BROWN.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.BROWN)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BROWN_SLAB = registerBlock("heavy_confinement_bricks_brown_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BROWN)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GREEN = registerBlock("heavy_confinement_bricks_green",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.GREEN)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GREEN_STAIRS = registerBlock("heavy_confinement_bricks_green_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_GREEN.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.GREEN)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GREEN_SLAB = registerBlock("heavy_confinement_bricks_green_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.GREEN)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIME = registerBlock("heavy_confinement_bricks_lime",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIME)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIME_STAIRS = registerBlock("heavy_confinement_bricks_lime_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_LIME.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.LIME)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIME_SLAB = registerBlock("heavy_confinement_bricks_lime_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIME)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLUE = registerBlock("heavy_confinement_bricks_blue",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BLUE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLUE_STAIRS = registerBlock("heavy_confinement_bricks_blue_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_BLUE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.BLUE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLUE_SLAB = registerBlock("heavy_confinement_bricks_blue_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BLUE)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_CYAN = registerBlock("heavy_confinement_bricks_cyan",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.CYAN)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_CYAN_STAIRS = registerBlock("heavy_confinement_bricks_cyan_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_CYAN.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.CYAN)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_CYAN_SLAB = registerBlock("heavy_confinement_bricks_cyan_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.CYAN)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Two-word colours use an underscore in the id and in the enum constant, as in light_blue and
	 * LIGHT_BLUE. The lower-case rule for ids still holds.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE = registerBlock("heavy_confinement_bricks_light_blue",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("heavy_confinement_bricks_light_blue_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE_SLAB = registerBlock("heavy_confinement_bricks_light_blue_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_PINK = registerBlock("heavy_confinement_bricks_pink",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.PINK)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_PINK_STAIRS = registerBlock("heavy_confinement_bricks_pink_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_PINK.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.PINK)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_PINK_SLAB = registerBlock("heavy_confinement_bricks_pink_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.PINK)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_MAGENTA = registerBlock("heavy_confinement_bricks_magenta",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.MAGENTA)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_MAGENTA_STAIRS = registerBlock("heavy_confinement_bricks_magenta_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_MAGENTA.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.MAGENTA)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_MAGENTA_SLAB = registerBlock("heavy_confinement_bricks_magenta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.MAGENTA)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_PURPLE = registerBlock("heavy_confinement_bricks_purple",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.PURPLE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_PURPLE_STAIRS = registerBlock("heavy_confinement_bricks_purple_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_PURPLE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.PURPLE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_PURPLE_SLAB = registerBlock("heavy_confinement_bricks_purple_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.PURPLE)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/** Confinement Tiles **/
	public static final Supplier<Block> CONFINEMENT_TILE_BLACK = registerBlock("confinement_tile_black",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BLACK)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Tiles follow the same pattern as the bricks. Each tile stairs entry takes its state from the
	 * tile of the same colour, never from a brick, even where both families share a DyeColor.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_BLACK_STAIRS = registerBlock("confinement_tile_black_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_BLACK.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.BLACK)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_BLACK_SLAB = registerBlock("confinement_tile_black_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BLACK)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_TILE_WHITE = registerBlock("confinement_tile_white",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.WHITE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_WHITE_STAIRS = registerBlock("confinement_tile_white_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_WHITE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.WHITE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_WHITE_SLAB = registerBlock("confinement_tile_white_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.WHITE)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_TILE_GRAY = registerBlock("confinement_tile_gray",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.GRAY)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_GRAY_STAIRS = registerBlock("confinement_tile_gray_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_GRAY.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.GRAY)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_GRAY_SLAB = registerBlock("confinement_tile_gray_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.GRAY)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_GRAY = registerBlock("confinement_tile_light_gray",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_GRAY_STAIRS = registerBlock("confinement_tile_light_gray_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_LIGHT_GRAY.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_GRAY_SLAB = registerBlock("confinement_tile_light_gray_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_TILE_RED = registerBlock("confinement_tile_red",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.RED)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_RED_STAIRS = registerBlock("confinement_tile_red_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_RED.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.RED)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_RED_SLAB = registerBlock("confinement_tile_red_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.RED)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Yellow, orange and brown occur in both the brick and tile families with the same DyeColor
	 * and the same properties. Only the id prefix and the field name tell the two sets apart, so
	 * those prefixes must stay distinct.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_YELLOW = registerBlock("confinement_tile_yellow",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_YELLOW_STAIRS = registerBlock("confinement_tile_yellow_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_YELLOW.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_YELLOW_SLAB = registerBlock("confinement_tile_yellow_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_TILE_ORANGE = registerBlock("confinement_tile_orange",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_ORANGE_STAIRS = registerBlock("confinement_tile_orange_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_ORANGE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_ORANGE_SLAB = registerBlock("confinement_tile_orange_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_TILE_BROWN = registerBlock("confinement_tile_brown",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BROWN)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	public static final Supplier<Block> CONFINEMENT_TILE_BROWN_STAIRS = registerBlock("confinement_tile_brown_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_BROWN.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.BROWN)
							.m_60918_(SoundType.f_56742_).m_60999_()));
}
