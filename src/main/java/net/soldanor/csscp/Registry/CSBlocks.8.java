package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Holds each block of this set as a static Supplier, one field per entry. Every entry is built
 * from the same property chain, so a change meant for the whole set must be repeated in every
 * lambda. Editing a single entry leaves its siblings unchanged.
 */
public class CSBlocks {

    /**
     * The Block is built inside the lambda rather than in the field initializer. It is created
     * whenever the supplier is invoked, not when this class loads. The DyeColor passed here should
     * match the colour in the name string; nothing checks that the two agree.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_CYAN_SLAB = registerBlock("concrete_bricks_cyan_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * This is a base block with no shape of its own. The stairs entry below takes its state from
     * this field, so renaming or removing it breaks that entry.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_LIGHT_BLUE = registerBlock("concrete_bricks_light_blue",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The inner lambda defers the lookup of the base block until the StairBlock asks for it.
     * Calling CONCRETE_BRICKS_LIGHT_BLUE.get() directly in this initializer would run before the
     * base supplier has been invoked. The base field must stay declared above this one, because a
     * simple-name reference to a later static field is an illegal forward reference even inside a
     * lambda.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("concrete_bricks_light_blue_stairs",
            () -> new StairBlock(() -> CONCRETE_BRICKS_LIGHT_BLUE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Slabs take no base-block state, so unlike stairs they have no ordering tie to the base
     * field. They still copy the same property chain and colour by hand.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_LIGHT_BLUE_SLAB = registerBlock("concrete_bricks_light_blue_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The pink entries follow the same base, stairs and slab pattern, in that order, so each
     * stairs lambda refers to a field declared just above it.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_PINK = registerBlock("concrete_bricks_pink",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONCRETE_BRICKS_PINK_STAIRS = registerBlock("concrete_bricks_pink_stairs",
            () -> new StairBlock(() -> CONCRETE_BRICKS_PINK.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONCRETE_BRICKS_PINK_SLAB = registerBlock("concrete_bricks_pink_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The magenta group uses the same pattern; the stairs field below depends on this one being
     * declared first.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_MAGENTA = registerBlock("concrete_bricks_magenta",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONCRETE_BRICKS_MAGENTA_STAIRS = registerBlock("concrete_bricks_magenta_stairs",
            () -> new StairBlock(() -> CONCRETE_BRICKS_MAGENTA.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONCRETE_BRICKS_MAGENTA_SLAB = registerBlock("concrete_bricks_magenta_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The purple group likewise keeps its base entry ahead of its stairs.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_PURPLE = registerBlock("concrete_bricks_purple",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONCRETE_BRICKS_PURPLE_STAIRS = registerBlock("concrete_bricks_purple_stairs",
            () -> new StairBlock(() -> CONCRETE_BRICKS_PURPLE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONCRETE_BRICKS_PURPLE_SLAB = registerBlock("concrete_bricks_purple_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The heavy_concrete_bricks entries use the same 4f value, sound and trailing call as the
     * concrete_bricks entries. The two groups differ only by name, so a property change meant for
     * both sets has to be made in both.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLACK = registerBlock("heavy_concrete_bricks_black",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Each heavy stairs entry depends on the heavy base of the same colour, not on the
     * concrete_bricks block of that colour. The supplier must name the matching HEAVY_ field.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLACK_STAIRS = registerBlock("heavy_concrete_bricks_black_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_BLACK.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLACK_SLAB = registerBlock("heavy_concrete_bricks_black_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * White, like every colour here, repeats the base, stairs and slab triple. The DyeColor must
     * match the name in all three entries, or the shape variants end up with a different colour
     * from their base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_WHITE = registerBlock("heavy_concrete_bricks_white",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_WHITE_STAIRS = registerBlock("heavy_concrete_bricks_white_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_WHITE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_WHITE_SLAB = registerBlock("heavy_concrete_bricks_white_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The gray and light gray entries are separate DyeColor values. Keep GRAY and LIGHT_GRAY
     * paired with the matching name string when copying entries.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GRAY = registerBlock("heavy_concrete_bricks_gray",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GRAY_STAIRS = registerBlock("heavy_concrete_bricks_gray_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_GRAY.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GRAY_SLAB = registerBlock("heavy_concrete_bricks_gray_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * This block's stairs below reference HEAVY_CONCRETE_BRICKS_LIGHT_GRAY, not the gray entry
     * declared above.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_GRAY = registerBlock("heavy_concrete_bricks_light_gray",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_GRAY_STAIRS = registerBlock("heavy_concrete_bricks_light_gray_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_LIGHT_GRAY.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_GRAY_SLAB = registerBlock("heavy_concrete_bricks_light_gray_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_RED = registerBlock("heavy_concrete_bricks_red",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_RED_STAIRS = registerBlock("heavy_concrete_bricks_red_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_RED.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_RED_SLAB = registerBlock("heavy_concrete_bricks_red_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_YELLOW = registerBlock("heavy_concrete_bricks_yellow",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_YELLOW_STAIRS = registerBlock("heavy_concrete_bricks_yellow_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_YELLOW.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_YELLOW_SLAB = registerBlock("heavy_concrete_bricks_yellow_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_ORANGE = registerBlock("heavy_concrete_bricks_orange",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_ORANGE_STAIRS = registerBlock("heavy_concrete_bricks_orange_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_ORANGE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_ORANGE_SLAB = registerBlock("heavy_concrete_bricks_orange_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BROWN = registerBlock("heavy_concrete_bricks_brown",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BROWN_STAIRS = registerBlock("heavy_concrete_bricks_brown_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_BROWN.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BROWN_SLAB = registerBlock("heavy_concrete_bricks_brown_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GREEN = registerBlock("heavy_concrete_bricks_green",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GREEN_STAIRS = registerBlock("heavy_concrete_bricks_green_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_GREEN.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GREEN_SLAB = registerBlock("heavy_concrete_bricks_green_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIME = registerBlock("heavy_concrete_bricks_lime",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIME_STAIRS = registerBlock("heavy_concrete_bricks_lime_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_LIME.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIME_SLAB = registerBlock("heavy_concrete_bricks_lime_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLUE = registerBlock("heavy_concrete_bricks_blue",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLUE_STAIRS = registerBlock("heavy_concrete_bricks_blue_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_BLUE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLUE_SLAB = registerBlock("heavy_concrete_bricks_blue_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The heavy cyan slab is a separate field from CONCRETE_BRICKS_CYAN_SLAB, with a distinct name
     * string, although both use DyeColor.CYAN and the same properties.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_CYAN = registerBlock("heavy_concrete_bricks_cyan",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_CYAN_STAIRS = registerBlock("heavy_concrete_bricks_cyan_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_CYAN.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_CYAN_SLAB = registerBlock("heavy_concrete_bricks_cyan_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * As with the gray pair, the light blue entries must use LIGHT_BLUE rather than BLUE.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_BLUE = registerBlock("heavy_concrete_bricks_light_blue",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("heavy_concrete_bricks_light_blue_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_LIGHT_BLUE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_BLUE_SLAB = registerBlock("heavy_concrete_bricks_light_blue_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PINK = registerBlock("heavy_concrete_bricks_pink",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PINK_STAIRS = registerBlock("heavy_concrete_bricks_pink_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_PINK.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PINK_SLAB = registerBlock("heavy_concrete_bricks_pink_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Any stairs added for this block must be declared after this field. Its inner supplier must
     * call HEAVY_CONCRETE_BRICKS_MAGENTA.get() lazily, as the other stairs entries do.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_MAGENTA = registerBlock("heavy_concrete_bricks_magenta",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

}
