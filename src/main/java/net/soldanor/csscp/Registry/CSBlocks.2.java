package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Holds one static Supplier<Block> per block. Each comes from registerBlock with a lowercase id
 * that mirrors the field name, so BASIC_BLACK_WALL uses "basic_black_wall". The Block is built
 * inside the lambda handed to registerBlock, not by the field initializer, so registerBlock
 * decides when it is built. Every entry repeats the same property chain, including the 4f argument
 * and SoundType.f_56742_. Within a family only the class changes (Block, SlabBlock or StairBlock),
 * and across families only the DyeColor changes. Each chain is written out per entry, so editing
 * one changes that block alone; change every member of a family together to keep them matching.
 */
public class CSBlocks {

    // ==================== BLOCKS ====================
    public static final Supplier<Block> CONFINEMENT_WALL_SLAB =
            registerBlock("confinement_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> CONFINEMENT_WALL_BOTTOM =
            registerBlock("confinement_wall_bottom", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> CONFINEMENT_WALL_TOP =
            registerBlock("confinement_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Base block for the black family. BASIC_BLACK_WALL_STAIRS reads its default state, so it must
     * stay under this field name and be declared above the stairs.
     */
    public static final Supplier<Block> BASIC_BLACK_WALL =
            registerBlock("basic_black_wall", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The base state is passed as a nested supplier and is read only when that supplier runs,
     * through CSBlocks.BASIC_BLACK_WALL.get(). Because the reference is qualified with the class
     * name, Java would still compile it if the base field were moved below this one. A call made
     * while the class is still initialising would then find the field null and throw
     * NullPointerException, since static fields are assigned in the order written. Keep each base
     * wall declared before its stairs. The stairs repeat the base's DyeColor; if the base colour
     * changes, change it here too.
     */
    public static final Supplier<Block> BASIC_BLACK_WALL_STAIRS =
            registerBlock("basic_black_wall_stairs", () -> new StairBlock(() -> CSBlocks.BASIC_BLACK_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BASIC_BLACK_WALL_SLAB =
            registerBlock("basic_black_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BASIC_BLACK_WALL_TOP =
            registerBlock("basic_black_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> BASIC_BLACK_WALL_BOTTOM =
            registerBlock("basic_black_wall_bottom", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_WALL =
            registerBlock("facility_wall", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Same pattern as the black stairs: the default state of FACILITY_WALL is fetched lazily, and
     * the LIGHT_GRAY colour must stay in step with that base.
     */
    public static final Supplier<Block> FACILITY_WALL_STAIRS =
            registerBlock("facility_wall_stairs", () -> new StairBlock(() -> CSBlocks.FACILITY_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_WALL_SLAB =
            registerBlock("facility_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_WALL_TOP =
            registerBlock("facility_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_WALL_BOTTOM =
            registerBlock("facility_wall_bottom", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> HEAVY_WALL =
            registerBlock("heavy_wall", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Lazily reads the default state of HEAVY_WALL; keep HEAVY_WALL declared above and its GRAY
     * colour matched here.
     */
    public static final Supplier<Block> HEAVY_WALL_STAIRS =
            registerBlock("heavy_wall_stairs", () -> new StairBlock(() -> CSBlocks.HEAVY_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> HEAVY_WALL_SLAB =
            registerBlock("heavy_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * HEAVY_WALL_MID, _TOP and _TRIM are plain Blocks with the same GRAY chain as HEAVY_WALL. The
     * same mid, top and trim set repeats for the sublevel and containment walls.
     */
    public static final Supplier<Block> HEAVY_WALL_MID =
            registerBlock("heavy_wall_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> HEAVY_WALL_TOP =
            registerBlock("heavy_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> HEAVY_WALL_TRIM =
            registerBlock("heavy_wall_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> SUBLEVEL_WALL =
            registerBlock("sublevel_wall", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Lazily reads the default state of SUBLEVEL_WALL. Sublevel and heavy walls both use GRAY, so
     * the colour alone does not tell the two families apart; only the id strings do.
     */
    public static final Supplier<Block> SUBLEVEL_WALL_STAIRS =
            registerBlock("sublevel_wall_stairs", () -> new StairBlock(() -> CSBlocks.SUBLEVEL_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> SUBLEVEL_WALL_SLAB =
            registerBlock("sublevel_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> SUBLEVEL_WALL_MID =
            registerBlock("sublevel_wall_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> SUBLEVEL_WALL_TOP =
            registerBlock("sublevel_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> SUBLEVEL_WALL_TRIM =
            registerBlock("sublevel_wall_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> CONTAINMENT_WALL =
            registerBlock("containment_wall", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Lazily reads the default state of CONTAINMENT_WALL; keep LIGHT_GRAY matched with that base.
     * LIGHT_GRAY is also used by the facility family.
     */
    public static final Supplier<Block> CONTAINMENT_WALL_STAIRS =
            registerBlock("containment_wall_stairs", () -> new StairBlock(() -> CSBlocks.CONTAINMENT_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> CONTAINMENT_WALL_SLAB =
            registerBlock("containment_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> CONTAINMENT_WALL_MID =
            registerBlock("containment_wall_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> CONTAINMENT_WALL_TOP =
            registerBlock("containment_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> CONTAINMENT_WALL_TRIM =
            registerBlock("containment_wall_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * From here each colour group is a set of plain Blocks named mid, mid_wide, top and trim. The
     * colour word in the id names the DyeColor used, so wall_red_* uses DyeColor.RED and
     * wall_light_gray_* uses DyeColor.LIGHT_GRAY. Nothing in the code checks that pairing, so keep
     * it by hand when adding a colour. None of these groups has a stair or slab entry, so no
     * nested supplier depends on their order.
     */
    public static final Supplier<Block> WALL_BLACK_MID =
            registerBlock("wall_black_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BLACK_MID_WIDE =
            registerBlock("wall_black_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BLACK_TOP =
            registerBlock("wall_black_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BLACK_TRIM =
            registerBlock("wall_black_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_GRAY_MID =
            registerBlock("wall_gray_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_GRAY_MID_WIDE =
            registerBlock("wall_gray_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_GRAY_TOP =
            registerBlock("wall_gray_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_GRAY_TRIM =
            registerBlock("wall_gray_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIGHT_GRAY_MID =
            registerBlock("wall_light_gray_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIGHT_GRAY_MID_WIDE =
            registerBlock("wall_light_gray_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIGHT_GRAY_TOP =
            registerBlock("wall_light_gray_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIGHT_GRAY_TRIM =
            registerBlock("wall_light_gray_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_RED_MID =
            registerBlock("wall_red_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_RED_MID_WIDE =
            registerBlock("wall_red_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_RED_TOP =
            registerBlock("wall_red_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_RED_TRIM =
            registerBlock("wall_red_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_YELLOW_MID =
            registerBlock("wall_yellow_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_YELLOW_MID_WIDE =
            registerBlock("wall_yellow_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_YELLOW_TOP =
            registerBlock("wall_yellow_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_YELLOW_TRIM =
            registerBlock("wall_yellow_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_ORANGE_MID =
            registerBlock("wall_orange_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_ORANGE_MID_WIDE =
            registerBlock("wall_orange_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_ORANGE_TOP =
            registerBlock("wall_orange_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_ORANGE_TRIM =
            registerBlock("wall_orange_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BROWN_MID =
            registerBlock("wall_brown_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BROWN_MID_WIDE =
            registerBlock("wall_brown_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BROWN_TOP =
            registerBlock("wall_brown_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BROWN_TRIM =
            registerBlock("wall_brown_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_GREEN_MID =
            registerBlock("wall_green_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_GREEN_MID_WIDE =
            registerBlock("wall_green_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_GREEN_TOP =
            registerBlock("wall_green_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_GREEN_TRIM =
            registerBlock("wall_green_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIME_MID =
            registerBlock("wall_lime_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIME_MID_WIDE =
            registerBlock("wall_lime_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIME_TOP =
            registerBlock("wall_lime_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIME_TRIM =
            registerBlock("wall_lime_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BLUE_MID =
            registerBlock("wall_blue_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BLUE_MID_WIDE =
            registerBlock("wall_blue_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BLUE_TOP =
            registerBlock("wall_blue_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
}
