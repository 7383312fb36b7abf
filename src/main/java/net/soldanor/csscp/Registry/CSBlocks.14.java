package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;
import net.soldanor.csscp.Block.Dimension.PocketExitBlock;
import net.soldanor.csscp.Block.Dimension.PocketHubReturnBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registry of every block in the "csscp" namespace. Each helper call below adds a block and a
 * block item under the same registry name. Static fields initialize top to bottom, so BLOCKS must
 * stay declared above the first helper call. Otherwise registerBlock would run against a null
 * register and class loading would fail.
 */
public class CSBlocks
{
    /**
     * Entries added here are only recorded. The block instances are built later, when Forge fires
     * the block registry event on the bus passed to register. Calling get() on any supplier before
     * then fails.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "csscp");


    private static ToIntFunction<BlockState> litBlockEmission(int pLightValue) {
        return (state) -> {
            return state.m_61143_(BlockStateProperties.f_61443_) ? pLightValue : 0;
        };
    }


    /**
     * Registers the block, then a block item with the same name, so every block here is obtainable
     * as an item. Names must be unique across BLOCKS and across CSItems.ITEMS, because
     * DeferredRegister rejects a second registration under the same name.
     */
    private static <T extends Block> Supplier<T> registerBlock(String name, Supplier<T> block)
    {
        // The item is given this registry-backed supplier rather than the raw factory. Its get()
        // then returns the single registered instance, and the item does not build a second,
        // unregistered block.
        Supplier<T> toReturn = BLOCKS.register(name, block);
        // This relies on CSItems.ITEMS being registered on the same bus as well. Otherwise the
        // block exists without an item.
        registerBlockItem(name, toReturn);
        return toReturn;
    }


    /**
     * The block lookup stays inside the lambda. Forge registers blocks before items, so by the
     * time this item factory runs, block.get() resolves. Calling it eagerly here would fail,
     * because no block has been built yet.
     */
    private static <T extends Block> Supplier<Item> registerBlockItem(String name, Supplier<T> block)
    {
        // Every block item built here uses default item properties.
        return CSItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    private static <T extends Block> Supplier<T> registerInvulnerableBlock(String name, Supplier<T> block)
    {
        Supplier<T> toReturn = BLOCKS.register(name, block);
        registerInvulnerableBlockItem(name, toReturn);
        return toReturn;
    }


    private static <T extends Block> Supplier<Item> registerInvulnerableBlockItem(String name, Supplier<T> block)
    {
        return CSItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().m_41486_()));
    }
    // HEAVY FACILITY BRICKS
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_MAGENTA =  registerBlock("heavy_facility_bricks_magenta",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The stair's model state is passed as a supplier and read only when needed. This lets it
     * refer to the base block without that block having to exist when this factory runs. Forge's
     * DeferredRegister also registers entries in the order they were added, so the base comes
     * first. The property chain repeats the base block's chain. When the base's values change, the
     * stair and slab copies must change with it, or the three will differ in behaviour.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_MAGENTA_STAIRS =  registerBlock("heavy_facility_bricks_magenta_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_MAGENTA.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Slabs take no base state, only a property chain. That chain is kept identical to the base
     * block's for the same reason given for the stairs.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_MAGENTA_SLAB =  registerBlock("heavy_facility_bricks_magenta_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));


    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PURPLE =  registerBlock("heavy_facility_bricks_purple",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PURPLE_STAIRS =  registerBlock("heavy_facility_bricks_purple_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_PURPLE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PURPLE_SLAB =  registerBlock("heavy_facility_bricks_purple_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));


    // FACILITY TILING

    public static final Supplier<Block> FACILITY_TILE_BLACK =  registerBlock("facility_tile_black",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Each tile colour follows the same three-entry pattern of base, stairs and slab. A new colour
     * needs all three names and the same DyeColor in all three chains.
     */
    public static final Supplier<Block> FACILITY_TILE_BLACK_STAIRS =  registerBlock("facility_tile_black_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_BLACK.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_BLACK_SLAB =  registerBlock("facility_tile_black_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_WHITE =  registerBlock("facility_tile_white",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_WHITE_STAIRS =  registerBlock("facility_tile_white_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_WHITE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_WHITE_SLAB =  registerBlock("facility_tile_white_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_GRAY =  registerBlock("facility_tile_gray",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_GRAY_STAIRS =  registerBlock("facility_tile_gray_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_GRAY.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_GRAY_SLAB =  registerBlock("facility_tile_gray_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_LIGHT_GRAY =  registerBlock("facility_tile_light_gray",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_LIGHT_GRAY_STAIRS =  registerBlock("facility_tile_light_gray_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_LIGHT_GRAY.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_LIGHT_GRAY_SLAB =  registerBlock("facility_tile_light_gray_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_RED =  registerBlock("facility_tile_red",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_RED_STAIRS =  registerBlock("facility_tile_red_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_RED.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_RED_SLAB =  registerBlock("facility_tile_red_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_YELLOW =  registerBlock("facility_tile_yellow",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_YELLOW_STAIRS =  registerBlock("facility_tile_yellow_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_YELLOW.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_YELLOW_SLAB =  registerBlock("facility_tile_yellow_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_ORANGE =  registerBlock("facility_tile_orange",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_ORANGE_STAIRS =  registerBlock("facility_tile_orange_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_ORANGE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_ORANGE_SLAB =  registerBlock("facility_tile_orange_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_BROWN =  registerBlock("facility_tile_brown",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_BROWN_STAIRS =  registerBlock("facility_tile_brown_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_BROWN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_BROWN_SLAB =  registerBlock("facility_tile_brown_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_GREEN =  registerBlock("facility_tile_green",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_GREEN_STAIRS =  registerBlock("facility_tile_green_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_GREEN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_GREEN_SLAB =  registerBlock("facility_tile_green_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_LIME =  registerBlock("facility_tile_lime",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_LIME_STAIRS =  registerBlock("facility_tile_lime_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_LIME.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_LIME_SLAB =  registerBlock("facility_tile_lime_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));


    public static final Supplier<Block> FACILITY_TILE_BLUE =  registerBlock("facility_tile_blue",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_BLUE_STAIRS =  registerBlock("facility_tile_blue_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_BLUE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_BLUE_SLAB =  registerBlock("facility_tile_blue_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_CYAN =  registerBlock("facility_tile_cyan",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_CYAN_STAIRS =  registerBlock("facility_tile_cyan_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_CYAN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_CYAN_SLAB =  registerBlock("facility_tile_cyan_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));


    public static final Supplier<Block> FACILITY_TILE_LIGHT_BLUE =  registerBlock("facility_tile_light_blue",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_LIGHT_BLUE_STAIRS =  registerBlock("facility_tile_light_blue_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_LIGHT_BLUE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_LIGHT_BLUE_SLAB =  registerBlock("facility_tile_light_blue_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));


    public static final Supplier<Block> FACILITY_TILE_PINK =  registerBlock("facility_tile_pink",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_PINK_STAIRS =  registerBlock("facility_tile_pink_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_PINK.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_PINK_SLAB =  registerBlock("facility_tile_pink_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));


    public static final Supplier<Block> FACILITY_TILE_MAGENTA =  registerBlock("facility_tile_magenta",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_MAGENTA_STAIRS =  registerBlock("facility_tile_magenta_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_MAGENTA.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_MAGENTA_SLAB =  registerBlock("facility_tile_magenta_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));


    public static final Supplier<Block> FACILITY_TILE_PURPLE =  registerBlock("facility_tile_purple",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_PURPLE_STAIRS =  registerBlock("facility_tile_purple_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_PURPLE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> FACILITY_TILE_PURPLE_SLAB =  registerBlock("facility_tile_purple_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));



    /**
     * Within this class, the simple name PocketExitBlock now refers to this field wherever an
     * expression is expected. Only in type positions, such as the new expression below, does it
     * still mean the block class. A static member of that class would have to be reached by its
     * qualified name. These two pocket blocks use a different property chain and sound from the
     * decorative blocks above. They go through the normal registerBlock path, so they also get an
     * item with default properties.
     */
    public static final Supplier<Block> PocketExitBlock =  registerBlock("pocket_exit_block",
            () -> new PocketExitBlock(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0f, 3600000.0f).m_60918_(SoundType.f_56743_).m_222994_()));

    /**
     * Same setup as the exit block. Only the block class and registry name differ. The field name
     * likewise hides nothing here, because it does not match the class name PocketHubReturnBlock.
     */
    public static final Supplier<Block> PocketReturnBlock =  registerBlock("pocket_return_block",
            () -> new PocketHubReturnBlock(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0f, 3600000.0f).m_60918_(SoundType.f_56743_).m_222994_()));


    /**
     * Must be called once with the mod event bus during mod construction. If the call comes later
     * than that, the registry event has already fired and none of the blocks above are added.
     */
    public static void register(IEventBus eventbus)
    {
        // This attaches only the block register. The block items created alongside each block live
        // in CSItems.ITEMS and are registered separately.
        BLOCKS.register(eventbus);
    }
}
