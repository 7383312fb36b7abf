package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

// Registers the coloured heavy concrete brick, concrete tile and confinement brick blocks,
// with their stairs and slabs.
public class CSBlocks
{
    /**
     * Each block is created inside a lambda handed to registerBlock rather than built here. Every
     * call of that lambda makes a new Block, so other code should reach the block through the
     * returned Supplier, not by calling the lambda again. This first entry sets the property chain
     * that every entry in the class repeats: the same builder calls, the same 4f and the same
     * SoundType. Only the DyeColor changes.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_MAGENTA = registerBlock("heavy_concrete_bricks_magenta", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * The base state is handed over as a nested Supplier, and
     * CSBlocks.HEAVY_CONCRETE_BRICKS_MAGENTA is read only when that Supplier runs. So the base
     * field only has to be assigned by the time the stair asks for it, not when this line runs.
     * Declaring the base first keeps that true for any call after its own initialiser. Reading the
     * field directly here would tie this line to the base's initialisation.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_MAGENTA_STAIRS = registerBlock("heavy_concrete_bricks_magenta_stairs", () -> new StairBlock(() -> CSBlocks.HEAVY_CONCRETE_BRICKS_MAGENTA.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs and slab repeat the base's property chain with the same DyeColor. A change to one of
     * the three must be copied to the other two, or the variants of one material will behave
     * differently from the full block.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_MAGENTA_SLAB = registerBlock("heavy_concrete_bricks_magenta_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * Purple follows the same triple as magenta: full block, stairs, slab. Registry names are the
     * field name in lowercase with the _stairs or _slab suffix. They must stay lowercase with
     * underscores, because resource location paths accept only lowercase letters, digits and a few
     * symbols.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PURPLE = registerBlock("heavy_concrete_bricks_purple", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PURPLE_STAIRS = registerBlock("heavy_concrete_bricks_purple_stairs", () -> new StairBlock(() -> CSBlocks.HEAVY_CONCRETE_BRICKS_PURPLE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PURPLE_SLAB = registerBlock("heavy_concrete_bricks_purple_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The concrete tile group that starts here has one triple for each of the sixteen DyeColor
     * values, each used once. A seventeenth tile colour would repeat an existing DyeColor. Blocks
     * placed in a world are stored by registry name, so renaming an entry after release leaves
     * saved blocks unresolved.
     */
    public static final Supplier<Block> CONCRETE_TILE_BLACK = registerBlock("concrete_tile_black", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * As with the other stairs, the base block is looked up lazily through
     * CSBlocks.CONCRETE_TILE_BLACK. Copying this line for a new colour means changing the field
     * reference, the registry name and the DyeColor together. A stair pointing at another colour's
     * base will compile and register without complaint.
     */
    public static final Supplier<Block> CONCRETE_TILE_BLACK_STAIRS = registerBlock("concrete_tile_black_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_BLACK.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_BLACK_SLAB = registerBlock("concrete_tile_black_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_WHITE = registerBlock("concrete_tile_white", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_WHITE_STAIRS = registerBlock("concrete_tile_white_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_WHITE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_WHITE_SLAB = registerBlock("concrete_tile_white_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_GRAY = registerBlock("concrete_tile_gray", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_GRAY_STAIRS = registerBlock("concrete_tile_gray_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_GRAY.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_GRAY_SLAB = registerBlock("concrete_tile_gray_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_LIGHT_GRAY = registerBlock("concrete_tile_light_gray", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_LIGHT_GRAY_STAIRS = registerBlock("concrete_tile_light_gray_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_LIGHT_GRAY.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_LIGHT_GRAY_SLAB = registerBlock("concrete_tile_light_gray_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_RED = registerBlock("concrete_tile_red", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_RED_STAIRS = registerBlock("concrete_tile_red_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_RED.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_RED_SLAB = registerBlock("concrete_tile_red_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_YELLOW = registerBlock("concrete_tile_yellow", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_YELLOW_STAIRS = registerBlock("concrete_tile_yellow_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_YELLOW.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_YELLOW_SLAB = registerBlock("concrete_tile_yellow_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_ORANGE = registerBlock("concrete_tile_orange", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_ORANGE_STAIRS = registerBlock("concrete_tile_orange_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_ORANGE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_ORANGE_SLAB = registerBlock("concrete_tile_orange_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_BROWN = registerBlock("concrete_tile_brown", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_BROWN_STAIRS = registerBlock("concrete_tile_brown_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_BROWN.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_BROWN_SLAB = registerBlock("concrete_tile_brown_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_GREEN = registerBlock("concrete_tile_green", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_GREEN_STAIRS = registerBlock("concrete_tile_green_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_GREEN.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_GREEN_SLAB = registerBlock("concrete_tile_green_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_LIME = registerBlock("concrete_tile_lime", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_LIME_STAIRS = registerBlock("concrete_tile_lime_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_LIME.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_LIME_SLAB = registerBlock("concrete_tile_lime_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_BLUE = registerBlock("concrete_tile_blue", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_BLUE_STAIRS = registerBlock("concrete_tile_blue_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_BLUE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_BLUE_SLAB = registerBlock("concrete_tile_blue_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_CYAN = registerBlock("concrete_tile_cyan", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_CYAN_STAIRS = registerBlock("concrete_tile_cyan_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_CYAN.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_CYAN_SLAB = registerBlock("concrete_tile_cyan_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_LIGHT_BLUE = registerBlock("concrete_tile_light_blue", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_LIGHT_BLUE_STAIRS = registerBlock("concrete_tile_light_blue_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_LIGHT_BLUE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_LIGHT_BLUE_SLAB = registerBlock("concrete_tile_light_blue_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_PINK = registerBlock("concrete_tile_pink", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_PINK_STAIRS = registerBlock("concrete_tile_pink_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_PINK.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_PINK_SLAB = registerBlock("concrete_tile_pink_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The field name lacks the space before "=" but follows the same pattern. The registry string,
     * not the spacing or the field name, is what identifies the block.
     */
    public static final Supplier<Block> CONCRETE_TILE_MAGENTA= registerBlock("concrete_tile_magenta", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_MAGENTA_STAIRS = registerBlock("concrete_tile_magenta_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_MAGENTA.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_MAGENTA_SLAB = registerBlock("concrete_tile_magenta_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONCRETE_TILE_PURPLE = registerBlock("concrete_tile_purple", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONCRETE_TILE_PURPLE_STAIRS = registerBlock("concrete_tile_purple_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_PURPLE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONCRETE_TILE_PURPLE_SLAB = registerBlock("concrete_tile_purple_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));


    /**
     * Confinement bricks come only in black and white, unlike the tile group. Each still has the
     * full set of block, stairs and slab, built with the same property chain as every other entry.
     */
    public static final Supplier<Block> CONFINEMENT_BRICKS_BLACK = registerBlock("confinement_bricks_black", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * The stair reads CSBlocks.CONFINEMENT_BRICKS_BLACK through its Supplier. If the base field
     * were renamed, this reference has to follow, or the stair would take its state from a
     * different block.
     */
    public static final Supplier<Block> CONFINEMENT_BRICKS_BLACK_STAIRS = registerBlock("confinement_bricks_black_stairs", () -> new StairBlock(() -> CSBlocks.CONFINEMENT_BRICKS_BLACK.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_BRICKS_BLACK_SLAB = registerBlock("confinement_bricks_black_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONFINEMENT_BRICKS_WHITE = registerBlock("confinement_bricks_white", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    public static final Supplier<Block> CONFINEMENT_BRICKS_WHITE_STAIRS = registerBlock("confinement_bricks_white_stairs", () -> new StairBlock(() -> CSBlocks.CONFINEMENT_BRICKS_WHITE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_BRICKS_WHITE_SLAB = registerBlock("confinement_bricks_white_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
}
