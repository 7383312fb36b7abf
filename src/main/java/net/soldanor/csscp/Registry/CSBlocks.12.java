package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

// Confinement tile and facility brick blocks, in their full, stairs and slab variants, each
// registered through registerBlock.
public class CSBlocks {

    /* Blocks */

    public static final Supplier<Block> CONFINEMENT_TILE_BROWN_SLAB = registerBlock("confinement_tile_brown_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The properties chain is written out separately for the full block, its stairs and its slab
     * rather than shared. A change to one chain does not carry over to the other two, so all three
     * lines of a colour have to be edited together. Across the class, the chains differ only in
     * the DyeColor argument.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_GREEN = registerBlock("confinement_tile_green", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * The stairs get their base state through a lambda that reads CONFINEMENT_TILE_GREEN by its
     * simple name. Java rejects that as an illegal forward reference when the named static field
     * is declared lower down. So each full block has to stay declared above its stairs.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_GREEN_STAIRS = registerBlock("confinement_tile_green_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_GREEN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * The slab names no other field, so unlike the stairs its position in the class carries no
     * ordering rule.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_GREEN_SLAB = registerBlock("confinement_tile_green_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONFINEMENT_TILE_LIME = registerBlock("confinement_tile_lime", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * CONFINEMENT_TILE_LIME is named inside the lambda and is only read when StairBlock asks for
     * the base state, not while this field is being initialised.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_LIME_STAIRS = registerBlock("confinement_tile_lime_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_LIME.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_LIME_SLAB = registerBlock("confinement_tile_lime_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONFINEMENT_TILE_BLUE = registerBlock("confinement_tile_blue", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_BLUE_STAIRS = registerBlock("confinement_tile_blue_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_BLUE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_BLUE_SLAB = registerBlock("confinement_tile_blue_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONFINEMENT_TILE_CYAN = registerBlock("confinement_tile_cyan", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_CYAN_STAIRS = registerBlock("confinement_tile_cyan_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_CYAN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_CYAN_SLAB = registerBlock("confinement_tile_cyan_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_BLUE = registerBlock("confinement_tile_light_blue", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_BLUE_STAIRS = registerBlock("confinement_tile_light_blue_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_LIGHT_BLUE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_BLUE_SLAB = registerBlock("confinement_tile_light_blue_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONFINEMENT_TILE_PINK = registerBlock("confinement_tile_pink", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_PINK_STAIRS = registerBlock("confinement_tile_pink_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_PINK.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_PINK_SLAB = registerBlock("confinement_tile_pink_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONFINEMENT_TILE_MAGENTA = registerBlock("confinement_tile_magenta", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_MAGENTA_STAIRS = registerBlock("confinement_tile_magenta_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_MAGENTA.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_MAGENTA_SLAB = registerBlock("confinement_tile_magenta_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> CONFINEMENT_TILE_PURPLE = registerBlock("confinement_tile_purple", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_PURPLE_STAIRS = registerBlock("confinement_tile_purple_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_PURPLE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> CONFINEMENT_TILE_PURPLE_SLAB = registerBlock("confinement_tile_purple_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));



    /**
     * The facility bricks use the same properties chain as the confinement tiles; only the
     * DyeColor and the registry string change. Green, lime, blue and cyan appear in both families,
     * so the DyeColor alone does not tell a tile from a brick.
     */
    public static final Supplier<Block> FACILITY_BRICKS_BLACK = registerBlock("facility_bricks_black", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * This follows the same rule as the tile stairs. FACILITY_BRICKS_BLACK is named inside the
     * lambda, so it must stay declared above this field.
     */
    public static final Supplier<Block> FACILITY_BRICKS_BLACK_STAIRS = registerBlock("facility_bricks_black_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_BLACK.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_BLACK_SLAB = registerBlock("facility_bricks_black_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The registry string repeats the field name in lower case. Fields and strings are kept in
     * step by hand only, so renaming one does not rename the other.
     */
    public static final Supplier<Block> FACILITY_BRICKS_WHITE = registerBlock("facility_bricks_white", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_WHITE_STAIRS = registerBlock("facility_bricks_white_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_WHITE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_WHITE_SLAB = registerBlock("facility_bricks_white_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> FACILITY_BRICKS_GRAY = registerBlock("facility_bricks_gray", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_GRAY_STAIRS = registerBlock("facility_bricks_gray_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_GRAY.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_GRAY_SLAB = registerBlock("facility_bricks_gray_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_GRAY = registerBlock("facility_bricks_light_gray", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_GRAY_STAIRS = registerBlock("facility_bricks_light_gray_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_LIGHT_GRAY.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_GRAY_SLAB = registerBlock("facility_bricks_light_gray_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> FACILITY_BRICKS_RED = registerBlock("facility_bricks_red", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_RED_STAIRS = registerBlock("facility_bricks_red_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_RED.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_RED_SLAB = registerBlock("facility_bricks_red_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> FACILITY_BRICKS_YELLOW = registerBlock("facility_bricks_yellow", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_YELLOW_STAIRS = registerBlock("facility_bricks_yellow_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_YELLOW.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_YELLOW_SLAB = registerBlock("facility_bricks_yellow_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> FACILITY_BRICKS_ORANGE = registerBlock("facility_bricks_orange", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_ORANGE_STAIRS = registerBlock("facility_bricks_orange_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_ORANGE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_ORANGE_SLAB = registerBlock("facility_bricks_orange_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> FACILITY_BRICKS_BROWN = registerBlock("facility_bricks_brown", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_BROWN_STAIRS = registerBlock("facility_bricks_brown_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_BROWN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_BROWN_SLAB = registerBlock("facility_bricks_brown_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> FACILITY_BRICKS_GREEN = registerBlock("facility_bricks_green", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_GREEN_STAIRS = registerBlock("facility_bricks_green_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_GREEN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_GREEN_SLAB = registerBlock("facility_bricks_green_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> FACILITY_BRICKS_LIME = registerBlock("facility_bricks_lime", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_LIME_STAIRS = registerBlock("facility_bricks_lime_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_LIME.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_LIME_SLAB = registerBlock("facility_bricks_lime_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> FACILITY_BRICKS_BLUE = registerBlock("facility_bricks_blue", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_BLUE_STAIRS = registerBlock("facility_bricks_blue_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_BLUE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    public static final Supplier<Block> FACILITY_BRICKS_BLUE_SLAB = registerBlock("facility_bricks_blue_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    public static final Supplier<Block> FACILITY_BRICKS_CYAN = registerBlock("facility_bricks_cyan", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * FACILITY_BRICKS_CYAN is named directly inside the lambda, so the full cyan brick must stay
     * declared above this field, just as for every other colour.
     */
    public static final Supplier<Block> FACILITY_BRICKS_CYAN_STAIRS = registerBlock("facility_bricks_cyan_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_CYAN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));



}
