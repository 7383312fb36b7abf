package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import net.soldanor.csscp.Block.Decorations.CorrodedBlock;
import net.soldanor.csscp.Block.Dimension.CorrodedSpreadBlock;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Holds the mod's blocks as static Supplier fields, each assigned from registerBlock with an id
 * and a lambda that builds the Block. Every field is typed Supplier<Block>, stairs and slabs
 * included, so callers use get(), and code that needs StairBlock or SlabBlock methods has to cast.
 */
public class CSBlocks {

    // Block entries
    // Facility Walls
    public static final Supplier<Block> FACILITY_WALL_MAGENTA_TRIM = registerBlock("facility_wall_magenta_trim", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The DyeColor follows the family throughout the file. LIGHT_GRAY goes to facility, sublevel
     * and containment blocks, WHITE to basic and confinement blocks, and BLACK to the corroded,
     * heavy and black families. A new variant of a family should use the same colour.
     */
    public static final Supplier<Block> FACILITY_WALL_PURPLE_MID = registerBlock("facility_wall_purple_mid", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The facility wall entries are full blocks only. None of them has a stairs or slab entry.
     */
    public static final Supplier<Block> FACILITY_WALL_PURPLE_MID_WIDE = registerBlock("facility_wall_purple_mid_wide", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_WALL_PURPLE_TOP = registerBlock("facility_wall_purple_top", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_WALL_PURPLE_TRIM = registerBlock("facility_wall_purple_trim", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    // Decoration blocks
    // Corroded
    public static final Supplier<Block> BLOCK_CORRODED = registerBlock("block_corroded", () ->
            new CorrodedBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The stair gets its base state through a supplier, so BLOCK_CORRODED.get() runs only when the
     * StairBlock asks for it, not while this field is assigned. Static fields are assigned in
     * textual order, so keep each base entry above its stairs; otherwise the base field could
     * still be null if the stair reads it during class initialization.
     */
    public static final Supplier<Block> BLOCK_CORRODED_STAIRS = registerBlock("block_corroded_stairs", () ->
            new StairBlock(() -> CSBlocks.BLOCK_CORRODED.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(2F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The corroded stairs and slab are plain StairBlock and SlabBlock, not CorrodedBlock, so
     * nothing CorrodedBlock adds reaches them. They share only the properties chain, which is
     * copied from the base.
     */
    public static final Supplier<Block> BLOCK_CORRODED_SLAB = registerBlock("block_corroded_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * This is the one entry whose chain leaves out m_60999_ and adds m_60955_ and m_60910_. It
     * also passes 0.5F to m_60978_, where the other corroded entries pass 2F. If you rebuild it
     * from another entry's chain, these differences are lost.
     */
    public static final Supplier<Block> CORRODED_SPREAD = registerBlock("corroded_spread", () ->
            new CorrodedSpreadBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60955_().m_60910_()));

    // Floors
    // Basic Tiles
    public static final Supplier<Block> BASIC_TILES = registerBlock("basic_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Block.Properties and BlockBehaviour.Properties name the same nested class, because Block
     * inherits it from BlockBehaviour. Mixing the two spellings between a base and its stairs has
     * no effect on the result.
     */
    public static final Supplier<Block> BASIC_TILES_STAIRS = registerBlock("basic_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.BASIC_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Each family is a base, then a stair whose id and field add _stairs, then a slab that adds
     * _slab. Each field name is its id in upper case, and the stair's supplier names the base
     * field directly. When adding or renaming a family, change the id, the field name and that
     * reference together.
     */
    public static final Supplier<Block> BASIC_TILES_SLAB = registerBlock("basic_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Basic Kitchen Tiles
    public static final Supplier<Block> BASIC_KITCHEN_TILES = registerBlock("basic_kitchen_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BASIC_KITCHEN_TILES_STAIRS = registerBlock("basic_kitchen_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.BASIC_KITCHEN_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BASIC_KITCHEN_TILES_SLAB = registerBlock("basic_kitchen_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Confinement Tiles
    public static final Supplier<Block> CONFINEMENT_TILES = registerBlock("confinement_tiles", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs and slabs repeat their base's property chain instead of sharing one object. A change
     * to the value passed to m_60978_, the DyeColor or the SoundType on a base has to be made on
     * its stairs and slab too, or they will differ.
     */
    public static final Supplier<Block> CONFINEMENT_TILES_STAIRS = registerBlock("confinement_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.CONFINEMENT_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_TILES_SLAB = registerBlock("confinement_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Confinement Kitchen Tiles
    public static final Supplier<Block> CONFINEMENT_KITCHEN_TILES = registerBlock("confinement_kitchen_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_KITCHEN_TILES_STAIRS = registerBlock("confinement_kitchen_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.CONFINEMENT_KITCHEN_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_KITCHEN_TILES_SLAB = registerBlock("confinement_kitchen_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Basic Black Tiles
    public static final Supplier<Block> BASIC_BLACK_TILES = registerBlock("basic_black_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BASIC_BLACK_TILES_STAIRS = registerBlock("basic_black_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.BASIC_BLACK_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BASIC_BLACK_TILES_SLAB = registerBlock("basic_black_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    // Facility Tiles
    public static final Supplier<Block> FACILITY_TILES = registerBlock("facility_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_TILES_STAIRS = registerBlock("facility_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.FACILITY_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_TILES_SLAB = registerBlock("facility_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    // Facility Kitchen Tiles
    public static final Supplier<Block> FACILITY_KITCHEN_TILES = registerBlock("facility_kitchen_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_KITCHEN_TILES_STAIRS = registerBlock("facility_kitchen_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.FACILITY_KITCHEN_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_KITCHEN_TILES_SLAB = registerBlock("facility_kitchen_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    // Heavy Tiles
    public static final Supplier<Block> HEAVY_TILES = registerBlock("heavy_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_TILES_STAIRS = registerBlock("heavy_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.HEAVY_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> HEAVY_TILES_SLAB = registerBlock("heavy_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    // Sublevel Tiles
    public static final Supplier<Block> SUBLEVEL_TILES = registerBlock("sublevel_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> SUBLEVEL_TILES_STAIRS = registerBlock("sublevel_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.SUBLEVEL_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> SUBLEVEL_TILES_SLAB = registerBlock("sublevel_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    // Corroded Tiles
    public static final Supplier<Block> CORRODED_TILES = registerBlock("corroded_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CORRODED_TILES_STAIRS = registerBlock("corroded_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.CORRODED_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CORRODED_TILES_SLAB = registerBlock("corroded_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    // Ceilings
    // Basic Ceiling Tiles
    public static final Supplier<Block> BASIC_CEILING_TILE = registerBlock("basic_ceiling_tile", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The ceiling families follow the same base, stairs and slab pattern as the floors, with the
     * same 4F and the same colour rule.
     */
    public static final Supplier<Block> BASIC_CEILING_TILE_STAIRS = registerBlock("basic_ceiling_tile_stairs", () ->
            new StairBlock(() -> CSBlocks.BASIC_CEILING_TILE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BASIC_CEILING_TILE_SLAB = registerBlock("basic_ceiling_tile_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Confinement Ceiling Tiles
    public static final Supplier<Block> CONFINEMENT_CEILING_TILE = registerBlock("confinement_ceiling_tile", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_CEILING_TILE_STAIRS = registerBlock("confinement_ceiling_tile_stairs", () ->
            new StairBlock(() -> CSBlocks.CONFINEMENT_CEILING_TILE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_CEILING_TILE_SLAB = registerBlock("confinement_ceiling_tile_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Basic Black Ceiling Tiles
    public static final Supplier<Block> BASIC_BLACK_CEILING_TILE = registerBlock("basic_black_ceiling_tile", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BASIC_BLACK_CEILING_TILE_STAIRS = registerBlock("basic_black_ceiling_tile_stairs", () ->
            new StairBlock(() -> CSBlocks.BASIC_BLACK_CEILING_TILE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BASIC_BLACK_CEILING_TILE_SLAB = registerBlock("basic_black_ceiling_tile_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    // Facility Ceiling Tiles
    public static final Supplier<Block> FACILITY_CEILING_TILE = registerBlock("facility_ceiling_tile", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_CEILING_TILE_STAIRS = registerBlock("facility_ceiling_tile_stairs", () ->
            new StairBlock(() -> CSBlocks.FACILITY_CEILING_TILE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> FACILITY_CEILING_TILE_SLAB = registerBlock("facility_ceiling_tile_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    // Containment Steel
    public static final Supplier<Block> CONTAINMENT_STEEL = registerBlock("containment_steel", () ->
            new Block(Block.Properties.m_284310_().m_60978_(6F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> CONTAINMENT_STEEL_STAIRS = registerBlock("containment_steel_stairs", () ->
            new StairBlock(() -> CSBlocks.CONTAINMENT_STEEL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> CONTAINMENT_STEEL_SLAB = registerBlock("containment_steel_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(6F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Each rusted entry copies the chain of the matching non-rusted entry exactly. Only the id and
     * the field name differ.
     */
    public static final Supplier<Block> RUSTED_CONTAINMENT_STEEL = registerBlock("rusted_containment_steel", () ->
            new Block(Block.Properties.m_284310_().m_60978_(6F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> RUSTED_CONTAINMENT_STEEL_STAIRS = registerBlock("rusted_containment_steel_stairs", () ->
            new StairBlock(() -> CSBlocks.RUSTED_CONTAINMENT_STEEL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> RUSTED_CONTAINMENT_STEEL_SLAB = registerBlock("rusted_containment_steel_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(6F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));

    // Containment Floor
    public static final Supplier<Block> CONTAINMENT_FLOOR = registerBlock("containment_floor", () ->
            new Block(Block.Properties.m_284310_().m_60978_(5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The containment families use SoundType.f_154663_ where the tile families use f_56742_, and
     * they pass 5F or 6F to m_60978_ instead of 4F.
     */
    public static final Supplier<Block> CONTAINMENT_FLOOR_STAIRS = registerBlock("containment_floor_stairs", () ->
            new StairBlock(() -> CSBlocks.CONTAINMENT_FLOOR.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> CONTAINMENT_FLOOR_SLAB = registerBlock("containment_floor_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    public static final Supplier<Block> RUSTED_CONTAINMENT_FLOOR = registerBlock("rusted_containment_floor", () ->
            new Block(Block.Properties.m_284310_().m_60978_(5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));

}
