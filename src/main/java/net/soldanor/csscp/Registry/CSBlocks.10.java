package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;

// Block suppliers for confinement brick variants (full blocks, stairs and slabs) in each dye color.
public class CSBlocks {
	/**
	 * Every block in this class is built from the same properties chain. Only the DyeColor
	 * argument and the registry name change from one colour to the next. The full block, stairs
	 * and slab of a colour each build their own Properties, so an edit to one chain must be
	 * repeated in the other two, or the three shapes of the same brick will differ.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_GRAY = registerBlock("confinement_bricks_gray",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The base state is wrapped in its own supplier, so CONFINEMENT_BRICKS_GRAY.get() runs only
	 * when that supplier is called, not when this line is reached. Keep every stairs field below
	 * the full block it reads. Static fields are assigned top-down, so a read of a field declared
	 * further down can see null.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_GRAY_STAIRS = registerBlock("confinement_bricks_gray_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The slab does not reference its full block, unlike the stairs, so where it sits in the file
	 * does not matter for initialization order.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_GRAY_SLAB = registerBlock("confinement_bricks_gray_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Each colour repeats the gray layout. The full block comes first, then the stairs pointing at
	 * it, then the slab. The registry names add _stairs or _slab to the full block's name.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_GRAY = registerBlock("confinement_bricks_light_gray",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_GRAY_STAIRS = registerBlock("confinement_bricks_light_gray_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_LIGHT_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_GRAY_SLAB = registerBlock("confinement_bricks_light_gray_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_RED = registerBlock("confinement_bricks_red",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_RED_STAIRS = registerBlock("confinement_bricks_red_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_RED.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_RED_SLAB = registerBlock("confinement_bricks_red_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_YELLOW = registerBlock("confinement_bricks_yellow",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_YELLOW_STAIRS = registerBlock("confinement_bricks_yellow_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_YELLOW.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_YELLOW_SLAB = registerBlock("confinement_bricks_yellow_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_ORANGE = registerBlock("confinement_bricks_orange",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_ORANGE_STAIRS = registerBlock("confinement_bricks_orange_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_ORANGE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_ORANGE_SLAB = registerBlock("confinement_bricks_orange_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_BROWN = registerBlock("confinement_bricks_brown",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_BROWN_STAIRS = registerBlock("confinement_bricks_brown_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_BROWN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_BROWN_SLAB = registerBlock("confinement_bricks_brown_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_GREEN = registerBlock("confinement_bricks_green",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_GREEN_STAIRS = registerBlock("confinement_bricks_green_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_GREEN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_GREEN_SLAB = registerBlock("confinement_bricks_green_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_LIME = registerBlock("confinement_bricks_lime",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_LIME_STAIRS = registerBlock("confinement_bricks_lime_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_LIME.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_LIME_SLAB = registerBlock("confinement_bricks_lime_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_BLUE = registerBlock("confinement_bricks_blue",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_BLUE_STAIRS = registerBlock("confinement_bricks_blue_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_BLUE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_BLUE_SLAB = registerBlock("confinement_bricks_blue_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_CYAN = registerBlock("confinement_bricks_cyan",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_CYAN_STAIRS = registerBlock("confinement_bricks_cyan_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_CYAN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_CYAN_SLAB = registerBlock("confinement_bricks_cyan_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_BLUE = registerBlock("confinement_bricks_light_blue",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("confinement_bricks_light_blue_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_LIGHT_BLUE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_BLUE_SLAB = registerBlock("confinement_bricks_light_blue_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_PINK = registerBlock("confinement_bricks_pink",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_PINK_STAIRS = registerBlock("confinement_bricks_pink_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_PINK.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_PINK_SLAB = registerBlock("confinement_bricks_pink_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_MAGENTA = registerBlock("confinement_bricks_magenta",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_MAGENTA_STAIRS = registerBlock("confinement_bricks_magenta_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_MAGENTA.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_MAGENTA_SLAB = registerBlock("confinement_bricks_magenta_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_PURPLE = registerBlock("confinement_bricks_purple",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_PURPLE_STAIRS = registerBlock("confinement_bricks_purple_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_PURPLE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> CONFINEMENT_BRICKS_PURPLE_SLAB = registerBlock("confinement_bricks_purple_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The heavy set uses exactly the same properties chain as the plain set. White and black
	 * appear only here. Gray, light gray and red appear in both sets with the same DyeColor, so a
	 * heavy and a plain block of one of those colours differ only in their registry name.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLACK = registerBlock("heavy_confinement_bricks_black",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * This lambda reads the heavy black block, not a plain one. When copying a set, rename the
	 * field inside the lambda along with the registry name, or the stairs will take the wrong base
	 * state.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLACK_STAIRS = registerBlock("heavy_confinement_bricks_black_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_BLACK.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLACK_SLAB = registerBlock("heavy_confinement_bricks_black_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_WHITE = registerBlock("heavy_confinement_bricks_white",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_WHITE_STAIRS = registerBlock("heavy_confinement_bricks_white_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_WHITE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_WHITE_SLAB = registerBlock("heavy_confinement_bricks_white_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The heavy gray blocks share DyeColor.GRAY with CONFINEMENT_BRICKS_GRAY, but the stairs below
	 * must point at HEAVY_CONFINEMENT_BRICKS_GRAY, not the plain one.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GRAY = registerBlock("heavy_confinement_bricks_gray",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GRAY_STAIRS = registerBlock("heavy_confinement_bricks_gray_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GRAY_SLAB = registerBlock("heavy_confinement_bricks_gray_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY = registerBlock("heavy_confinement_bricks_light_gray",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY_STAIRS = registerBlock("heavy_confinement_bricks_light_gray_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY_SLAB = registerBlock("heavy_confinement_bricks_light_gray_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_RED = registerBlock("heavy_confinement_bricks_red",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_RED_STAIRS = registerBlock("heavy_confinement_bricks_red_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_RED.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_RED_SLAB = registerBlock("heavy_confinement_bricks_red_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

}
