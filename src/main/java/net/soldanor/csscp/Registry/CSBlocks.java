/*
 * Queues every block of the csscp namespace on one Forge DeferredRegister and, for each block
 * passed through registerBlock, a BlockItem of the same name on CSItems.ITEMS. Each public field
 * holds the handle that registration returns. The lambda inside it builds the block only when the
 * block registry event fires, so no field may be read with get() before then. Static
 * initialization runs in textual order: BLOCKS is created first, then field initializers and the
 * static block queue entries from top to bottom, and stairs read their base block through a nested
 * supplier. register(IEventBus) attaches the queue to the bus, and calling it forces this class to
 * initialize first, so every entry is queued before attachment.
 */
package net.soldanor.csscp.Registry;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.soldanor.csfoundation.API.Blocks.CenteredDoorBlock;
import net.soldanor.csfoundation.API.Blocks.LayerBlock;
import net.soldanor.csfoundation.API.Blocks.LibLightBlock;
import net.soldanor.csscp.Block.Crops.SCP420JCrop;
import net.soldanor.csscp.Block.Decorations.BulkheadDoorBlock;
import net.soldanor.csscp.Block.Decorations.CogBlock;
import net.soldanor.csscp.Block.Decorations.ContainmentDoorBlock;
import net.soldanor.csscp.Block.Decorations.ContainmentFreezerBlock;
import net.soldanor.csscp.Block.Decorations.ContainmentHeaterBlock;
import net.soldanor.csscp.Block.Decorations.ContainmentLampBlock;
import net.soldanor.csscp.Block.Decorations.ContainmentLightBlock;
import net.soldanor.csscp.Block.Decorations.CorrodedBlock;
import net.soldanor.csscp.Block.Decorations.DamagedContainmentLampBlock;
import net.soldanor.csscp.Block.Decorations.DamagedContainmentLightBlock;
import net.soldanor.csscp.Block.Decorations.FacilityFileCabinetBlock;
import net.soldanor.csscp.Block.Decorations.LargeGratedDoorBlock;
import net.soldanor.csscp.Block.Decorations.LargeShutterDoorBlock;
import net.soldanor.csscp.Block.Decorations.MultiblockDoorInvisibleBlock;
import net.soldanor.csscp.Block.Decorations.SCP173WasteBlock;
import net.soldanor.csscp.Block.Decorations.SCPSignBlock;
import net.soldanor.csscp.Block.Decorations.StorageContainerBlock;
import net.soldanor.csscp.Block.Dimension.CorrodedSpreadBlock;
import net.soldanor.csscp.Block.Dimension.PocketExitBlock;
import net.soldanor.csscp.Block.Dimension.PocketHubReturnBlock;
import net.soldanor.csscp.Block.Functional.ButtonBlock;
import net.soldanor.csscp.Block.Functional.ContainmentLeverBlock;
import net.soldanor.csscp.Block.Functional.DisplayCaseBlock;
import net.soldanor.csscp.Block.Functional.FlameSpewBlock;
import net.soldanor.csscp.Block.Functional.FrostSpewBlock;
import net.soldanor.csscp.Block.Functional.GasSpewBlock;
import net.soldanor.csscp.Block.Functional.KeycardScannerBlock;
import net.soldanor.csscp.Block.Functional.MagnetizedCenteredDoorBlock;
import net.soldanor.csscp.Block.Functional.MagnetizedContainmentBlock;
import net.soldanor.csscp.Block.Functional.MagnetizedContainmentControllerBlock;
import net.soldanor.csscp.Block.Functional.TeslaArcBlock;
import net.soldanor.csscp.Block.Functional.TeslaGateControllerBlock;
import net.soldanor.csscp.Block.Functional.TeslaGatePostBlock;
import net.soldanor.csscp.Block.Functional.WaterSpewBlock;
import net.soldanor.csscp.Block.Scps.SCP006Block;
import net.soldanor.csscp.Block.Scps.SCP009Block;
import net.soldanor.csscp.Block.Scps.SCP109Block;
import net.soldanor.csscp.Block.Scps.SCP124Block;
import net.soldanor.csscp.Block.Scps.SCP330Block;
import net.soldanor.csscp.Block.Scps.SCP409Block;
import net.soldanor.csscp.Block.Scps.SCP409ClusterBlock;
import net.soldanor.csscp.Block.Scps.SCP409SpreadBlock;
import net.soldanor.csscp.Block.Scps.SCP458Block;
import net.soldanor.csscp.Block.Scps.SCP610SpreadBlock;
import net.soldanor.csscp.Block.Scps.SCP914DialBlock;
import net.soldanor.csscp.Block.Scps.SCP914InputBlock;
import net.soldanor.csscp.Block.Scps.SCP914OutputBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state: the shared queue, one public handle per block and a few private
 * helpers. No instance is created here, and every handle is filled while the class initializes,
 * before any block object exists.
 */
public class CSBlocks {
    /**
     * Queue shared by every registration below. It must stay the first static field, because
     * static initializers run in textual order and a registerBlock call placed above it would find
     * BLOCKS still null. Entries are keyed by name under the csscp namespace. DeferredRegister
     * throws if the same name is registered twice, and each name must be a valid lowercase
     * resource path. Renaming a string later changes the id under which worlds store that block.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "csscp");

    /**
     * The Properties chain starts from a fresh m_284310_() inside the lambda, so no two blocks
     * share a Properties object. The block, and the item that registerBlock adds for it, are built
     * only when the registry event calls the lambda, not when this field is initialized.
     */
    public static final Supplier<Block> KEYCARD_SCANNER= registerBlock("keycard_scanner",()->new KeycardScannerBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60955_()));

    /**
     * Uses exactly the same chain as the keycard scanner: m_60978_(3f) and then m_60955_(). A
     * change meant for both entries has to be made in both places, because nothing shares the
     * value.
     */
    public static final Supplier<Block> CONTAINMENT_LEVER= registerBlock("containment_lever",()->new ContainmentLeverBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60955_()));


    /**
     * The chain is the same shape as the scanner and lever chains but passes 1f to m_60978_
     * instead of 3f. ButtonBlock here is the csscp class imported from Block.Functional.
     */
    public static final Supplier<Block> BASIC_BUTTON = registerBlock("basic_button", ()->new ButtonBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60955_()));

    /**
     * CenteredDoorBlock comes from the csfoundation API and takes a second argument, the door set
     * type that CSSounds.getDoorSetType("basic_door") returns. That call sits inside the lambda,
     * so CSSounds is consulted only when the block is built, not while this class initializes.
     */
    public static final Supplier<Block> BASIC_DOOR = registerBlock("basic_door",()->new CenteredDoorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5f).m_60999_().m_60955_(),CSSounds.getDoorSetType("basic_door")));
    /**
     * Differs from basic_door only by its registry name. The door set type is still looked up with
     * the "basic_door" key, so both doors get whatever set that key maps to.
     */
    public static final Supplier<Block> ENTRANCE_DOOR = registerBlock("entrance_door",
            () -> new CenteredDoorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5f).m_60999_().m_60955_(),
                    CSSounds.getDoorSetType("basic_door")));
    /**
     * A third CenteredDoorBlock with the same properties and the same "basic_door" set key. Only
     * the registry name "shutter_door" tells it apart from the two doors above.
     */
    public static final Supplier<Block> SHUTTER_DOOR = registerBlock("shutter_door",
            () -> new CenteredDoorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5f).m_60999_().m_60955_(),
                    CSSounds.getDoorSetType("basic_door")));
    /**
     * The chain passes two values, 10f and 1200f, to m_60913_, and adds SoundType.f_56743_,
     * m_60999_, m_60955_ and m_246721_. The next three door blocks repeat this chain exactly but
     * use different block classes.
     */
    public static final Supplier<Block> CONTAINMENT_DOOR = registerBlock("containment_door",()->new ContainmentDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_().m_60955_().m_246721_()));
    /**
     * Identical chain to containment_door. Only the BulkheadDoorBlock class and the registry name
     * differ.
     */
    public static final Supplier<Block> BULKHEAD_DOOR = registerBlock("bulkhead_door",()->new BulkheadDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_().m_60955_().m_246721_()));
    /**
     * Same chain again; LargeShutterDoorBlock gets the same five chained calls and the same two
     * m_60913_ values.
     */
    public static final Supplier<Block> LARGE_SHUTTER_DOOR = registerBlock("large_shutter_door",()->new LargeShutterDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_().m_60955_().m_246721_()));
    /**
     * Last of the four heavy doors that share the m_60913_(10f, 1200f) chain, here with
     * LargeGratedDoorBlock.
     */
    public static final Supplier<Block> LARGE_GRATED_DOOR = registerBlock("large_grated_door",()->new LargeGratedDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_().m_60955_().m_246721_()));


    /**
     * Unlike the four doors above, this chain calls m_222994_() and leaves out m_60999_(); it
     * keeps m_60913_(10f, 1200f), f_56743_, m_60955_ and m_246721_. Because it goes through
     * registerBlock, it still gets a BlockItem of the same name.
     */
    public static final Supplier<Block> MULTIBLOCK_DOOR_INVISIBLE = registerBlock("multiblock_door_invisible", () -> new MultiblockDoorInvisibleBlock(BlockBehaviour.Properties.m_284310_(
            ).m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_222994_().m_60955_().m_246721_()));
    /**
     * Passes 2f to m_60978_ with SoundType.f_56736_. The display case below uses exactly this
     * chain.
     */
    public static final Supplier<Block> FACILITY_FILE_CABINET=registerBlock("facility_file_cabinet",()-> new FacilityFileCabinetBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56736_)));
    /**
     * Same chain as the file cabinet plus a trailing m_222994_() call, which the cabinet and the
     * display case do not have.
     */
    public static final Supplier<Block> STORAGE_CONTAINER=registerBlock("storage_container",()-> new StorageContainerBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56736_).m_222994_()));


    /**
     * Chain identical to facility_file_cabinet: m_60978_(2f) and SoundType.f_56736_, with no
     * further calls.
     */
    public static final Supplier<Block> DISPLAY_CASE = registerBlock("display_case",()->new DisplayCaseBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56736_)));

    /**
     * Two values go to m_60913_ here, 3.5f and 12f, followed by SoundType.f_56743_ and m_60955_.
     * The heater on the next entry copies this chain.
     */
    public static final Supplier<Block> CONTAINMENT_FREEZER= registerBlock("containment_freezer",()->new ContainmentFreezerBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5f, 12f).m_60918_(SoundType.f_56743_).m_60955_()));
    /**
     * Identical chain to the freezer. The two entries differ only in their block class and
     * registry name.
     */
    public static final Supplier<Block> CONTAINMENT_HEATER= registerBlock("containment_heater",()->new ContainmentHeaterBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5f, 12f).m_60918_(SoundType.f_56743_).m_60955_()));


    /**
     * The four spewer entries share one chain, m_60978_(3f) with SoundType.f_56743_, and differ
     * only by block class and name.
     */
    public static final Supplier<Block> GAS_SPEWER = registerBlock("gas_spewer", ()->new GasSpewBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60918_(SoundType.f_56743_)));
    /**
     * Same chain as gas_spewer, built around FlameSpewBlock.
     */
    public static final Supplier<Block> FLAME_SPEWER = registerBlock("flame_spewer", ()->new FlameSpewBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60918_(SoundType.f_56743_)));
    /**
     * Same chain as gas_spewer, built around FrostSpewBlock.
     */
    public static final Supplier<Block> FROST_SPEWER = registerBlock("frost_spewer", ()->new FrostSpewBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60918_(SoundType.f_56743_)));
    /**
     * Same chain as gas_spewer, built around WaterSpewBlock.
     */
    public static final Supplier<Block> WATER_SPEWER = registerBlock("water_spewer", ()->new WaterSpewBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60918_(SoundType.f_56743_)));


    /**
     * Uses the m_60913_(3.5f, 12f) pair that the freezer and heater also use, but without
     * m_60955_. The controller entry below matches it.
     */
    public static final Supplier<Block> TESLA_GATE_POST= registerBlock("tesla_gate_post",()->new TeslaGatePostBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5f, 12f).m_60918_(SoundType.f_56743_)));
    /**
     * Chain identical to tesla_gate_post; the TeslaGateControllerBlock class is the only
     * difference.
     */
    public static final Supplier<Block> TESLA_GATE_CONTROLLER= registerBlock("tesla_gate_controller",()->new TeslaGateControllerBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5f, 12f).m_60918_(SoundType.f_56743_)));

    /**
     * The second argument to m_60913_ is the int product 60*60*1000 = 3,600,000, widened to
     * 3600000.0f, the same value the pocket blocks at the end write as a float literal. The first
     * argument is -1f. The m_60953_ lambda ignores its state and always returns 15.
     */
    public static final Supplier<Block> TESLA_ARC= registerBlock("tesla_arc",()->new TeslaArcBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60955_().m_60913_(-1f,60*60*1000).m_60953_((s) -> 15).m_222994_()));

    /**
     * The m_60953_ lambda returns the constant 2 for every state, so this block's value does not
     * depend on any property. The chain also uses the 10f / 1200f pair of the heavy doors.
     */
    public static final Supplier<Block> MAGNETIZED_CONTAINMENT_BLOCK= registerBlock("magnetized_containment_block",()->new MagnetizedContainmentBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60953_(state->2).m_60999_()));
    /**
     * Same chain as the magnetized block above minus the m_60953_ call, so this entry supplies no
     * state function at all.
     */
    public static final Supplier<Block> MAGNETIZED_CONTAINMENT_CONTROLLER= registerBlock("magnetized_containment_controller",()->new MagnetizedContainmentControllerBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_()));
    /**
     * A MagnetizedCenteredDoorBlock that takes the same "basic_door" set key as the three centered
     * doors above. Its properties use the 10f / 1200f pair rather than m_60978_(3.5f).
     */
    public static final Supplier<Block> MAGNETIZED_CONTAINMENT_DOOR= registerBlock("magnetized_containment_door",()->new MagnetizedCenteredDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_().m_60955_(),CSSounds.getDoorSetType("basic_door")));
    /**
     * The m_60953_ lambda reads ContainmentLightBlock.LIT from the state through m_61143_ and maps
     * true to 7 and false to 0. For example, a lit containment light yields 7 and an unlit one
     * yields 0.
     */
    public static final Supplier<Block> CONTAINMENT_LIGHT= registerBlock("containment_light",()->new ContainmentLightBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56744_).m_60955_().m_60953_(state->(state.m_61143_(ContainmentLightBlock.LIT)? 7:0))));
    /**
     * The lambda reads ContainmentLightBlock.LIT, not a property declared on
     * DamagedContainmentLightBlock, and maps it to 5 or 0. States of this block therefore need to
     * carry that property for the lookup to work.
     */
    public static final Supplier<Block> CONTAINMENT_LIGHT_DAMAGED= registerBlock("containment_light_damaged",()->new DamagedContainmentLightBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56744_).m_60955_().m_60953_(state->(state.m_61143_(ContainmentLightBlock.LIT)? 5:0))));
    /**
     * Reads ContainmentLampBlock.LIT and returns 15 when it is true and 0 otherwise, more than
     * double the 7 that the containment light returns.
     */
    public static final Supplier<Block> CONTAINMENT_LAMP= registerBlock("containment_lamp",()->new ContainmentLampBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56744_).m_60955_().m_60953_(state->(state.m_61143_(ContainmentLampBlock.LIT)? 15:0))));
    /**
     * Reads the same ContainmentLampBlock.LIT property as the intact lamp but returns 9 instead of
     * 15 when it is true, and 0 when it is false.
     */
    public static final Supplier<Block> CONTAINMENT_LAMP_DAMAGED= registerBlock("containment_lamp_damaged",()->new DamagedContainmentLampBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56744_).m_60955_().m_60953_(state->(state.m_61143_(ContainmentLampBlock.LIT)? 9:0))));

    /**
     * litBlockEmission(15) builds a function that returns 15 for states whose
     * BlockStateProperties.f_61443_ is true and 0 otherwise, and m_60953_ receives it. The chain
     * adds DyeColor.WHITE and the pair 2.5f, 1200f.
     */
    public static final Supplier<Block> BASIC_LAMP= registerBlock("basic_lamp",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(15)).m_284268_(DyeColor.WHITE).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));
    /**
     * Same chain as basic_lamp except litBlockEmission(12), so a state with f_61443_ true yields
     * 12 rather than 15. The same 15-versus-12 split repeats for the heavy and sublevel lamp
     * pairs.
     */
    public static final Supplier<Block> BASIC_LAMP_RETRO= registerBlock("basic_lamp_retro",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(12)).m_284268_(DyeColor.WHITE).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));

    /**
     * Heavy lamp: litBlockEmission(15) with DyeColor.GRAY. Otherwise the chain matches basic_lamp.
     */
    public static final Supplier<Block> HEAVY_LAMP= registerBlock("heavy_lamp",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(15)).m_284268_(DyeColor.GRAY).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));
    /**
     * Heavy retro lamp: GRAY with litBlockEmission(12), so 12 when f_61443_ is true and 0 when it
     * is false.
     */
    public static final Supplier<Block> HEAVY_LAMP_RETRO= registerBlock("heavy_lamp_retro",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(12)).m_284268_(DyeColor.GRAY).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));

    /**
     * Sublevel lamp: LIGHT_GRAY with litBlockEmission(15).
     */
    public static final Supplier<Block> SUBLEVEL_LAMP= registerBlock("sublevel_lamp",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(15)).m_284268_(DyeColor.LIGHT_GRAY).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));
    /**
     * Sublevel retro lamp: LIGHT_GRAY with litBlockEmission(12), the last of the six LibLightBlock
     * entries.
     */
    public static final Supplier<Block> SUBLEVEL_LAMP_RETRO= registerBlock("sublevel_lamp_retro",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(12)).m_284268_(DyeColor.LIGHT_GRAY).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));

    /**
     * Registered directly on BLOCKS instead of through registerBlock, so no BlockItem named
     * scp_006 is queued by this class. CSFluids.SCP_006_SOURCE is read inside the lambda, only
     * when the block is built. The field is typed Supplier<LiquidBlock> even though register
     * returns a RegistryObject.
     */
    public static final Supplier<LiquidBlock> SCP_006 = CSBlocks.BLOCKS.register("scp_006",
            () -> new SCP006Block(CSFluids.SCP_006_SOURCE,
                    BlockBehaviour.Properties.m_284310_().m_60910_().m_284268_(DyeColor.CYAN).m_222994_().m_278788_().m_280170_())) ;

    /**
     * The chain passes 0.5F to m_60978_, DyeColor.RED and SoundType.f_56744_, and ends with
     * m_60977_(). SCP009Block is built through registerBlock, so it gets an item of the same name.
     */
    public static final Supplier<Block> SCP_009 = registerBlock("scp_009",
            () -> new SCP009Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(0.5F)
                            .m_284268_(DyeColor.RED)
                            .m_60918_(SoundType.f_56744_)
                            .m_60977_()));

    /**
     * Like scp_006, this bypasses registerBlock, so no item is queued for it here. This field
     * keeps the RegistryObject<LiquidBlock> type, which gives callers RegistryObject's methods
     * that SCP_006's Supplier type hides. Its chain has no m_284268_ call, while SCP_006 passes
     * DyeColor.CYAN.
     */
    public static final RegistryObject<LiquidBlock> SCP_109 = CSBlocks.BLOCKS.register("scp_109",
            () -> new SCP109Block(CSFluids.SCP_109_SOURCE,
                    BlockBehaviour.Properties.m_284310_().m_60910_().m_222994_().m_278788_().m_280170_()));

    /**
     * Passes 0.6F with SoundType.f_56739_ and ends in m_60977_(), with no DyeColor call.
     */
    public static final Supplier<Block> SCP_124 = registerBlock("scp_124",
            () -> new SCP124Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(0.6F)
                            .m_60918_(SoundType.f_56739_)
                            .m_60977_()));
    /**
     * 0.5F with SoundType.f_222469_ and m_60977_(). SCP_610_SPREAD further down also uses
     * f_222469_.
     */
    public static final Supplier<Block> SCP_173_WASTE = registerBlock("scp_173_waste",
            () -> new SCP173WasteBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(0.5F)
                            .m_60918_(SoundType.f_222469_).m_60977_()
            ));
    /**
     * Passes 1.0F with SoundType.f_56744_ and m_60955_(). Unlike the neighbouring SCP entries, it
     * does not call m_60977_.
     */
    public static final Supplier<Block> SCP_330 = registerBlock("scp_330",
            () -> new SCP330Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(1.0F)
                            .m_60918_(SoundType.f_56744_)
                            .m_60955_()));
    /**
     * 4.0F with DyeColor.WHITE, SoundType.f_154660_ and m_60977_(). The cluster and spread entries
     * that follow use the same colour and sound with other values.
     */
    public static final Supplier<Block> SCP_409_BLOCK = registerBlock("scp_409_block",
            () -> new SCP409Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(4.0F)
                            .m_284268_(DyeColor.WHITE)
                            .m_60918_(SoundType.f_154660_)
                            .m_60977_()
            ));

    /**
     * The m_60953_ lambda ignores pState and always returns 1. The cluster also calls m_60955_ and
     * m_60977_, and passes 1.0F where the 409 block passes 4.0F.
     */
    public static final Supplier<Block> SCP_409_CLUSTER = registerBlock("scp_409_cluster",
            () -> new SCP409ClusterBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(1.0F)
                            .m_284268_(DyeColor.WHITE)
                            .m_60918_(SoundType.f_154660_)
                            .m_60955_()
                            .m_60977_()
                            .m_60953_(pState -> 1)
            ));
    /**
     * Adds m_280170_() to the m_60955_ and m_60977_ calls and passes 0.5F. This is the only 409
     * entry that calls m_280170_.
     */
    public static final Supplier<Block> SCP_409_SPREAD = registerBlock("scp_409_spread",
            () -> new SCP409SpreadBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(0.5F)
                            .m_284268_(DyeColor.WHITE)
                            .m_60918_(SoundType.f_154660_)
                            .m_280170_()
                            .m_60955_()
                            .m_60977_()
            ));
    /**
     * Passes 0.1F with SoundType.f_56740_, then m_60966_, m_60955_ and m_60910_. Since it goes
     * through registerBlock, the crop also gets a BlockItem named scp_420_j_crop.
     */
    public static final Supplier<Block> SCP_420_J_CROP = registerBlock("scp_420_j_crop",
            () -> new SCP420JCrop(BlockBehaviour.Properties.m_284310_().m_60978_(0.1F).m_60918_(SoundType.f_56740_)
                    .m_60966_().m_60955_().m_60910_()));
    /**
     * 2.0F with WHITE, f_154660_ and m_60955_(). Unlike the 409 block, it does not call m_60977_.
     */
    public static final Supplier<Block> SCP_458 = registerBlock("scp_458",
            () -> new SCP458Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(2.0F)
                            .m_284268_(DyeColor.WHITE)
                            .m_60918_(SoundType.f_154660_)
                            .m_60955_()));


    /**
     * RED with SoundType.f_222469_, then m_280170_, m_60955_ and m_60977_, the same tail of calls
     * as scp_409_spread.
     */
    public static final Supplier<Block> SCP_610_SPREAD = registerBlock("scp_610_spread",
            () -> new SCP610SpreadBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(0.5F)
                            .m_284268_(DyeColor.RED)
                            .m_60918_(SoundType.f_222469_).m_280170_()
                            .m_60955_().m_60977_()));
    /**
     * The four scp_914 entries all pass 0.6F. The dial uses DyeColor.BLACK with
     * SoundType.f_56725_, while the input, output and cogs use f_154663_.
     */
    public static final Supplier<Block> SCP_914_DIAL= registerBlock("scp_914_dial", ()-> new SCP914DialBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.6F)
                    .m_284268_(DyeColor.BLACK)
                    .m_60918_(SoundType.f_56725_)));
    /**
     * BLACK with f_154663_. The output entry below has an identical chain.
     */
    public static final Supplier<Block> SCP_914_INPUT= registerBlock("scp_914_input", ()-> new SCP914InputBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.6F)
                    .m_284268_(DyeColor.BLACK)
                    .m_60918_(SoundType.f_154663_)));
    /**
     * Chain identical to scp_914_input; only the SCP914OutputBlock class differs.
     */
    public static final Supplier<Block> SCP_914_OUTPUT= registerBlock("scp_914_output", ()-> new SCP914OutputBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.6F)
                    .m_284268_(DyeColor.BLACK)
                    .m_60918_(SoundType.f_154663_)));
    /**
     * A CogBlock with DyeColor.ORANGE instead of BLACK, otherwise the same 0.6F and f_154663_ as
     * the input and output.
     */
    public static final Supplier<Block> SCP_914_COGS= registerBlock("scp_914_cogs", ()-> new CogBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.6F)
                    .m_284268_(DyeColor.ORANGE)
                    .m_60918_(SoundType.f_154663_)));

    //blocks
    public static final Supplier<Block> BASIC_WALL = registerBlock("basic_wall",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));
    /**
     * StairBlock receives a supplier of its base state instead of a state, and the inner lambda
     * reads BASIC_WALL.get().m_49966_() only when called. BASIC_WALL is queued before this entry,
     * and DeferredRegister registers in queue order, so the base block exists by the time that
     * supplier can run during the same event.
     */
    public static final Supplier<Block> BASIC_WALL_STAIRS = registerBlock("basic_wall_stairs",
            () -> new StairBlock(() -> BASIC_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));
    /**
     * The slab does not reference BASIC_WALL. It repeats the base chain (4f, WHITE, f_56742_,
     * m_60999_) by hand, so a change to the base chain has to be repeated here and on the stairs.
     */
    public static final Supplier<Block> BASIC_WALL_SLAB = registerBlock("basic_wall_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));
    /**
     * Another plain Block with the basic_wall chain. Only the registry name separates top from
     * wall and bottom in this class.
     */
    public static final Supplier<Block> BASIC_WALL_TOP = registerBlock("basic_wall_top",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    /**
     * Same chain again. Because each entry builds its own Block, top and bottom are separate
     * registry entries, each with its own item.
     */
    public static final Supplier<Block> BASIC_WALL_BOTTOM = registerBlock("basic_wall_bottom",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    /**
     * Same chain as basic_wall: 4f, WHITE, f_56742_, m_60999_. The confinement family below
     * mirrors the basic family but orders its pieces slab, bottom, top.
     */
    public static final Supplier<Block> CONFINEMENT_WALL = registerBlock("confinement_wall",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));
    /**
     * Reads CONFINEMENT_WALL's default state through a nested supplier, just as the basic stairs
     * read BASIC_WALL. The base field is queued before this stair entry.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_STAIRS = registerBlock("confinement_wall_stairs",
            () -> new StairBlock(() -> CONFINEMENT_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));


    // ==================== BLOCKS ====================
    public static final Supplier<Block> CONFINEMENT_WALL_SLAB =
            registerBlock("confinement_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Plain Block; queued after the slab here, whereas the basic family queues top before bottom.
     * Only the names matter to the registry.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_BOTTOM =
            registerBlock("confinement_wall_bottom", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Last piece of the confinement set. It shares the 4f / WHITE chain with every other basic and
     * confinement wall piece.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_TOP =
            registerBlock("confinement_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Starts the black family, which copies the basic wall chain with DyeColor.BLACK in place of
     * WHITE.
     */
    public static final Supplier<Block> BASIC_BLACK_WALL =
            registerBlock("basic_black_wall", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Uses the class-qualified CSBlocks.BASIC_BLACK_WALL, which names the same static field as the
     * bare form used by the basic and confinement stairs.
     */
    public static final Supplier<Block> BASIC_BLACK_WALL_STAIRS =
            registerBlock("basic_black_wall_stairs", () -> new StairBlock(() -> CSBlocks.BASIC_BLACK_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Black slab with the same BLACK chain as its base, not linked to it by any reference.
     */
    public static final Supplier<Block> BASIC_BLACK_WALL_SLAB =
            registerBlock("basic_black_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Black top piece; the BLACK colour argument is the only change from basic_wall_top.
     */
    public static final Supplier<Block> BASIC_BLACK_WALL_TOP =
            registerBlock("basic_black_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Black bottom piece, the last entry of the five-piece black family.
     */
    public static final Supplier<Block> BASIC_BLACK_WALL_BOTTOM =
            registerBlock("basic_black_wall_bottom", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The facility family uses DyeColor.LIGHT_GRAY. Its base, stairs, slab, top and bottom follow
     * the same five-piece pattern as the basic walls.
     */
    public static final Supplier<Block> FACILITY_WALL =
            registerBlock("facility_wall", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The stair supplier reads CSBlocks.FACILITY_WALL, which is queued above, for its base state.
     */
    public static final Supplier<Block> FACILITY_WALL_STAIRS =
            registerBlock("facility_wall_stairs", () -> new StairBlock(() -> CSBlocks.FACILITY_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Facility slab repeating the LIGHT_GRAY chain on its own.
     */
    public static final Supplier<Block> FACILITY_WALL_SLAB =
            registerBlock("facility_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Facility top, a plain Block with the same chain as the facility base.
     */
    public static final Supplier<Block> FACILITY_WALL_TOP =
            registerBlock("facility_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Facility bottom, closing the five facility pieces.
     */
    public static final Supplier<Block> FACILITY_WALL_BOTTOM =
            registerBlock("facility_wall_bottom", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The heavy family uses DyeColor.GRAY and swaps the bottom piece for mid and trim pieces,
     * giving six entries instead of five.
     */
    public static final Supplier<Block> HEAVY_WALL =
            registerBlock("heavy_wall", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The stair supplier reads HEAVY_WALL's default state through CSBlocks.HEAVY_WALL.
     */
    public static final Supplier<Block> HEAVY_WALL_STAIRS =
            registerBlock("heavy_wall_stairs", () -> new StairBlock(() -> CSBlocks.HEAVY_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Heavy slab; the same GRAY chain as the base, with no link to it.
     */
    public static final Supplier<Block> HEAVY_WALL_SLAB =
            registerBlock("heavy_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Heavy mid, a piece with no counterpart in the basic, confinement, black or facility
     * families.
     */
    public static final Supplier<Block> HEAVY_WALL_MID =
            registerBlock("heavy_wall_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Heavy top, a plain Block sharing the GRAY chain.
     */
    public static final Supplier<Block> HEAVY_WALL_TOP =
            registerBlock("heavy_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Heavy trim, the sixth heavy piece.
     */
    public static final Supplier<Block> HEAVY_WALL_TRIM =
            registerBlock("heavy_wall_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The sublevel family repeats the heavy family's six pieces, and its GRAY colour, under the
     * sublevel_ prefix.
     */
    public static final Supplier<Block> SUBLEVEL_WALL =
            registerBlock("sublevel_wall", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The stair supplier reads SUBLEVEL_WALL's default state, queued two entries earlier.
     */
    public static final Supplier<Block> SUBLEVEL_WALL_STAIRS =
            registerBlock("sublevel_wall_stairs", () -> new StairBlock(() -> CSBlocks.SUBLEVEL_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Sublevel slab with the GRAY chain.
     */
    public static final Supplier<Block> SUBLEVEL_WALL_SLAB =
            registerBlock("sublevel_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Sublevel mid; same chain as the base.
     */
    public static final Supplier<Block> SUBLEVEL_WALL_MID =
            registerBlock("sublevel_wall_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Sublevel top; same chain as the base.
     */
    public static final Supplier<Block> SUBLEVEL_WALL_TOP =
            registerBlock("sublevel_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Sublevel trim; same chain as the base.
     */
    public static final Supplier<Block> SUBLEVEL_WALL_TRIM =
            registerBlock("sublevel_wall_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The containment family uses LIGHT_GRAY with the same six pieces as heavy and sublevel.
     */
    public static final Supplier<Block> CONTAINMENT_WALL =
            registerBlock("containment_wall", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The stair supplier reads CSBlocks.CONTAINMENT_WALL for its base state.
     */
    public static final Supplier<Block> CONTAINMENT_WALL_STAIRS =
            registerBlock("containment_wall_stairs", () -> new StairBlock(() -> CSBlocks.CONTAINMENT_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Containment slab repeating the LIGHT_GRAY chain.
     */
    public static final Supplier<Block> CONTAINMENT_WALL_SLAB =
            registerBlock("containment_wall_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Containment mid; identical chain to the base.
     */
    public static final Supplier<Block> CONTAINMENT_WALL_MID =
            registerBlock("containment_wall_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Containment top; identical chain to the base.
     */
    public static final Supplier<Block> CONTAINMENT_WALL_TOP =
            registerBlock("containment_wall_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Containment trim, the last piece of the containment set.
     */
    public static final Supplier<Block> CONTAINMENT_WALL_TRIM =
            registerBlock("containment_wall_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Begins the wall_<colour>_ families: four pieces per colour (mid, mid_wide, top, trim), and
     * no stairs or slabs. In this block the colour word in each name matches the DyeColor passed,
     * here BLACK.
     */
    public static final Supplier<Block> WALL_BLACK_MID =
            registerBlock("wall_black_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * mid_wide is a separate registry entry with the same chain as wall_black_mid, so the two
     * differ only by id and item.
     */
    public static final Supplier<Block> WALL_BLACK_MID_WIDE =
            registerBlock("wall_black_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Black top; same BLACK chain.
     */
    public static final Supplier<Block> WALL_BLACK_TOP =
            registerBlock("wall_black_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Black trim, closing the four black pieces.
     */
    public static final Supplier<Block> WALL_BLACK_TRIM =
            registerBlock("wall_black_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The gray set: GRAY in all four pieces.
     */
    public static final Supplier<Block> WALL_GRAY_MID =
            registerBlock("wall_gray_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Gray mid_wide, identical chain to gray mid.
     */
    public static final Supplier<Block> WALL_GRAY_MID_WIDE =
            registerBlock("wall_gray_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Gray top.
     */
    public static final Supplier<Block> WALL_GRAY_TOP =
            registerBlock("wall_gray_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Gray trim.
     */
    public static final Supplier<Block> WALL_GRAY_TRIM =
            registerBlock("wall_gray_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The light gray set; the name's two-word colour maps to DyeColor.LIGHT_GRAY.
     */
    public static final Supplier<Block> WALL_LIGHT_GRAY_MID =
            registerBlock("wall_light_gray_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Light gray mid_wide.
     */
    public static final Supplier<Block> WALL_LIGHT_GRAY_MID_WIDE =
            registerBlock("wall_light_gray_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Light gray top.
     */
    public static final Supplier<Block> WALL_LIGHT_GRAY_TOP =
            registerBlock("wall_light_gray_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Light gray trim.
     */
    public static final Supplier<Block> WALL_LIGHT_GRAY_TRIM =
            registerBlock("wall_light_gray_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The red set: DyeColor.RED for each of its four pieces.
     */
    public static final Supplier<Block> WALL_RED_MID =
            registerBlock("wall_red_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Red mid_wide.
     */
    public static final Supplier<Block> WALL_RED_MID_WIDE =
            registerBlock("wall_red_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Red top.
     */
    public static final Supplier<Block> WALL_RED_TOP =
            registerBlock("wall_red_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Red trim.
     */
    public static final Supplier<Block> WALL_RED_TRIM =
            registerBlock("wall_red_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The yellow set with DyeColor.YELLOW.
     */
    public static final Supplier<Block> WALL_YELLOW_MID =
            registerBlock("wall_yellow_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_YELLOW_MID_WIDE =
            registerBlock("wall_yellow_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Yellow top; the mid_wide and trim entries around it use the same YELLOW chain.
     */
    public static final Supplier<Block> WALL_YELLOW_TOP =
            registerBlock("wall_yellow_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_YELLOW_TRIM =
            registerBlock("wall_yellow_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The orange set with DyeColor.ORANGE.
     */
    public static final Supplier<Block> WALL_ORANGE_MID =
            registerBlock("wall_orange_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_ORANGE_MID_WIDE =
            registerBlock("wall_orange_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Orange top; shares the chain of the other three orange pieces.
     */
    public static final Supplier<Block> WALL_ORANGE_TOP =
            registerBlock("wall_orange_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_ORANGE_TRIM =
            registerBlock("wall_orange_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The brown set with DyeColor.BROWN.
     */
    public static final Supplier<Block> WALL_BROWN_MID =
            registerBlock("wall_brown_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BROWN_MID_WIDE =
            registerBlock("wall_brown_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Brown top.
     */
    public static final Supplier<Block> WALL_BROWN_TOP =
            registerBlock("wall_brown_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BROWN_TRIM =
            registerBlock("wall_brown_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The green set with DyeColor.GREEN.
     */
    public static final Supplier<Block> WALL_GREEN_MID =
            registerBlock("wall_green_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_GREEN_MID_WIDE =
            registerBlock("wall_green_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Green top.
     */
    public static final Supplier<Block> WALL_GREEN_TOP =
            registerBlock("wall_green_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_GREEN_TRIM =
            registerBlock("wall_green_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The lime set with DyeColor.LIME.
     */
    public static final Supplier<Block> WALL_LIME_MID =
            registerBlock("wall_lime_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIME_MID_WIDE =
            registerBlock("wall_lime_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Lime top.
     */
    public static final Supplier<Block> WALL_LIME_TOP =
            registerBlock("wall_lime_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIME_TRIM =
            registerBlock("wall_lime_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The blue set with DyeColor.BLUE.
     */
    public static final Supplier<Block> WALL_BLUE_MID =
            registerBlock("wall_blue_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BLUE_MID_WIDE =
            registerBlock("wall_blue_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Blue top.
     */
    public static final Supplier<Block> WALL_BLUE_TOP =
            registerBlock("wall_blue_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_BLUE_TRIM =
            registerBlock("wall_blue_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The cyan set with DyeColor.CYAN.
     */
    public static final Supplier<Block> WALL_CYAN_MID =
            registerBlock("wall_cyan_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_CYAN_MID_WIDE =
            registerBlock("wall_cyan_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Cyan top.
     */
    public static final Supplier<Block> WALL_CYAN_TOP =
            registerBlock("wall_cyan_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_CYAN_TRIM =
            registerBlock("wall_cyan_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The light blue set with DyeColor.LIGHT_BLUE.
     */
    public static final Supplier<Block> WALL_LIGHT_BLUE_MID =
            registerBlock("wall_light_blue_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIGHT_BLUE_MID_WIDE =
            registerBlock("wall_light_blue_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Light blue top.
     */
    public static final Supplier<Block> WALL_LIGHT_BLUE_TOP =
            registerBlock("wall_light_blue_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_LIGHT_BLUE_TRIM =
            registerBlock("wall_light_blue_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The pink set with DyeColor.PINK.
     */
    public static final Supplier<Block> WALL_PINK_MID =
            registerBlock("wall_pink_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_PINK_MID_WIDE =
            registerBlock("wall_pink_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Pink top.
     */
    public static final Supplier<Block> WALL_PINK_TOP =
            registerBlock("wall_pink_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_PINK_TRIM =
            registerBlock("wall_pink_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The magenta set with DyeColor.MAGENTA.
     */
    public static final Supplier<Block> WALL_MAGENTA_MID =
            registerBlock("wall_magenta_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_MAGENTA_MID_WIDE =
            registerBlock("wall_magenta_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Magenta top.
     */
    public static final Supplier<Block> WALL_MAGENTA_TOP =
            registerBlock("wall_magenta_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_MAGENTA_TRIM =
            registerBlock("wall_magenta_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The purple set with DyeColor.PURPLE, the last colour of the wall_ families.
     */
    public static final Supplier<Block> WALL_PURPLE_MID =
            registerBlock("wall_purple_mid", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_PURPLE_MID_WIDE =
            registerBlock("wall_purple_mid_wide", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Purple top; purple trim follows with the same chain.
     */
    public static final Supplier<Block> WALL_PURPLE_TOP =
            registerBlock("wall_purple_top", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final Supplier<Block> WALL_PURPLE_TRIM =
            registerBlock("wall_purple_trim", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * From here the chains start from Block.Properties instead of BlockBehaviour.Properties. Block
     * inherits that nested class from BlockBehaviour, so both spellings name the same type and
     * m_284310_ behaves identically. The confinement_wall_<colour>_ sets repeat the four-piece
     * pattern with matching colours.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_BLACK_MID = registerBlock("confinement_wall_black_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Black mid_wide in the confinement colour sets; same chain as its mid.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_BLACK_MID_WIDE = registerBlock("confinement_wall_black_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_BLACK_TOP = registerBlock("confinement_wall_black_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_BLACK_TRIM = registerBlock("confinement_wall_black_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement gray set: GRAY for mid, mid_wide, top and trim.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_GRAY_MID = registerBlock("confinement_wall_gray_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_GRAY_MID_WIDE = registerBlock("confinement_wall_gray_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_GRAY_TOP = registerBlock("confinement_wall_gray_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_GRAY_TRIM = registerBlock("confinement_wall_gray_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement light gray set, passing LIGHT_GRAY.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_LIGHT_GRAY_MID = registerBlock("confinement_wall_light_gray_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_LIGHT_GRAY_MID_WIDE = registerBlock("confinement_wall_light_gray_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_LIGHT_GRAY_TOP = registerBlock("confinement_wall_light_gray_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_LIGHT_GRAY_TRIM = registerBlock("confinement_wall_light_gray_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement red set; DyeColor.RED matches the name.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_RED_MID = registerBlock("confinement_wall_red_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_RED_MID_WIDE = registerBlock("confinement_wall_red_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_RED_TOP = registerBlock("confinement_wall_red_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_RED_TRIM = registerBlock("confinement_wall_red_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement yellow set with DyeColor.YELLOW.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_YELLOW_MID = registerBlock("confinement_wall_yellow_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_YELLOW_MID_WIDE = registerBlock("confinement_wall_yellow_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_YELLOW_TOP = registerBlock("confinement_wall_yellow_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_YELLOW_TRIM = registerBlock("confinement_wall_yellow_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement orange set with DyeColor.ORANGE.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_ORANGE_MID = registerBlock("confinement_wall_orange_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_ORANGE_MID_WIDE = registerBlock("confinement_wall_orange_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_ORANGE_TOP = registerBlock("confinement_wall_orange_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_ORANGE_TRIM = registerBlock("confinement_wall_orange_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement brown set with DyeColor.BROWN.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_BROWN_MID = registerBlock("confinement_wall_brown_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_BROWN_MID_WIDE = registerBlock("confinement_wall_brown_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_BROWN_TOP = registerBlock("confinement_wall_brown_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_BROWN_TRIM = registerBlock("confinement_wall_brown_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement green set with DyeColor.GREEN.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_GREEN_MID = registerBlock("confinement_wall_green_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_GREEN_MID_WIDE = registerBlock("confinement_wall_green_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_GREEN_TOP = registerBlock("confinement_wall_green_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_GREEN_TRIM = registerBlock("confinement_wall_green_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement lime set with DyeColor.LIME.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_LIME_MID = registerBlock("confinement_wall_lime_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_LIME_MID_WIDE = registerBlock("confinement_wall_lime_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_LIME_TOP = registerBlock("confinement_wall_lime_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_LIME_TRIM = registerBlock("confinement_wall_lime_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement blue set with DyeColor.BLUE.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_BLUE_MID = registerBlock("confinement_wall_blue_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_BLUE_MID_WIDE = registerBlock("confinement_wall_blue_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_BLUE_TOP = registerBlock("confinement_wall_blue_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_BLUE_TRIM = registerBlock("confinement_wall_blue_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement cyan set with DyeColor.CYAN.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_CYAN_MID = registerBlock("confinement_wall_cyan_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_CYAN_MID_WIDE = registerBlock("confinement_wall_cyan_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_CYAN_TOP = registerBlock("confinement_wall_cyan_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_CYAN_TRIM = registerBlock("confinement_wall_cyan_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement light blue set; its top and trim follow after the doc comment, with the same
     * LIGHT_BLUE chain.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_LIGHT_BLUE_MID = registerBlock("confinement_wall_light_blue_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_LIGHT_BLUE_MID_WIDE = registerBlock("confinement_wall_light_blue_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

/**
 * Registry suppliers for the confinement wall and black wall blocks, each built from a
 * dye-coloured Block.
 */
    public static final Supplier<Block> CONFINEMENT_WALL_LIGHT_BLUE_TOP = registerBlock("confinement_wall_light_blue_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Light blue trim, the fourth confinement light blue piece.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_LIGHT_BLUE_TRIM = registerBlock("confinement_wall_light_blue_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement pink set with DyeColor.PINK.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_PINK_MID = registerBlock("confinement_wall_pink_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PINK_MID_WIDE = registerBlock("confinement_wall_pink_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PINK_TOP = registerBlock("confinement_wall_pink_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PINK_TRIM = registerBlock("confinement_wall_pink_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement magenta set with DyeColor.MAGENTA.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_MAGENTA_MID = registerBlock("confinement_wall_magenta_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_MAGENTA_MID_WIDE = registerBlock("confinement_wall_magenta_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_MAGENTA_TOP = registerBlock("confinement_wall_magenta_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_MAGENTA_TRIM = registerBlock("confinement_wall_magenta_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement purple set, the last confinement colour.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_PURPLE_MID = registerBlock("confinement_wall_purple_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PURPLE_MID_WIDE = registerBlock("confinement_wall_purple_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PURPLE_TOP = registerBlock("confinement_wall_purple_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> CONFINEMENT_WALL_PURPLE_TRIM = registerBlock("confinement_wall_purple_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Starts the black_wall_<colour>_ sets. Unlike the wall_ and confinement_wall_ sets, each of
     * these passes DyeColor.BLACK whatever colour word its name carries, so the colour word
     * reaches only the registry id and item.
     */
    public static final Supplier<Block> BLACK_WALL_WHITE_MID = registerBlock("black_wall_white_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_WHITE_MID_WIDE = registerBlock("black_wall_white_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_WHITE_TOP = registerBlock("black_wall_white_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_WHITE_TRIM = registerBlock("black_wall_white_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Gray black_wall set: the name says gray, but m_284268_ still receives BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_GRAY_MID = registerBlock("black_wall_gray_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GRAY_MID_WIDE = registerBlock("black_wall_gray_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GRAY_TOP = registerBlock("black_wall_gray_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GRAY_TRIM = registerBlock("black_wall_gray_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Light gray black_wall set, also with DyeColor.BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_LIGHT_GRAY_MID = registerBlock("black_wall_light_gray_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_GRAY_MID_WIDE = registerBlock("black_wall_light_gray_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_GRAY_TOP = registerBlock("black_wall_light_gray_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_GRAY_TRIM = registerBlock("black_wall_light_gray_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Red black_wall set; BLACK, like every other black_wall entry.
     */
    public static final Supplier<Block> BLACK_WALL_RED_MID = registerBlock("black_wall_red_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_RED_MID_WIDE = registerBlock("black_wall_red_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_RED_TOP = registerBlock("black_wall_red_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_RED_TRIM = registerBlock("black_wall_red_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Yellow black_wall set, with BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_YELLOW_MID = registerBlock("black_wall_yellow_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_YELLOW_MID_WIDE = registerBlock("black_wall_yellow_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_YELLOW_TOP = registerBlock("black_wall_yellow_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_YELLOW_TRIM = registerBlock("black_wall_yellow_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Orange black_wall set, with BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_ORANGE_MID = registerBlock("black_wall_orange_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_ORANGE_MID_WIDE = registerBlock("black_wall_orange_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_ORANGE_TOP = registerBlock("black_wall_orange_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_ORANGE_TRIM = registerBlock("black_wall_orange_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Brown black_wall set, with BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_BROWN_MID = registerBlock("black_wall_brown_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BROWN_MID_WIDE = registerBlock("black_wall_brown_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BROWN_TOP = registerBlock("black_wall_brown_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BROWN_TRIM = registerBlock("black_wall_brown_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Green black_wall set, with BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_GREEN_MID = registerBlock("black_wall_green_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GREEN_MID_WIDE = registerBlock("black_wall_green_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GREEN_TOP = registerBlock("black_wall_green_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_GREEN_TRIM = registerBlock("black_wall_green_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Lime black_wall set, with BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_LIME_MID = registerBlock("black_wall_lime_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIME_MID_WIDE = registerBlock("black_wall_lime_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIME_TOP = registerBlock("black_wall_lime_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIME_TRIM = registerBlock("black_wall_lime_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Blue black_wall set, with BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_BLUE_MID = registerBlock("black_wall_blue_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BLUE_MID_WIDE = registerBlock("black_wall_blue_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BLUE_TOP = registerBlock("black_wall_blue_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_BLUE_TRIM = registerBlock("black_wall_blue_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Cyan black_wall set, with BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_CYAN_MID = registerBlock("black_wall_cyan_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_CYAN_MID_WIDE = registerBlock("black_wall_cyan_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_CYAN_TOP = registerBlock("black_wall_cyan_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_CYAN_TRIM = registerBlock("black_wall_cyan_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Light blue black_wall set, with BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_LIGHT_BLUE_MID = registerBlock("black_wall_light_blue_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_BLUE_MID_WIDE = registerBlock("black_wall_light_blue_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_BLUE_TOP = registerBlock("black_wall_light_blue_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_LIGHT_BLUE_TRIM = registerBlock("black_wall_light_blue_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Pink black_wall set, with BLACK.
     */
    public static final Supplier<Block> BLACK_WALL_PINK_MID = registerBlock("black_wall_pink_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_PINK_MID_WIDE = registerBlock("black_wall_pink_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_PINK_TOP = registerBlock("black_wall_pink_top", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_PINK_TRIM = registerBlock("black_wall_pink_trim", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Magenta black_wall mid; the magenta mid_wide follows here, while its top and trim move into
     * the static block below.
     */
    public static final Supplier<Block> BLACK_WALL_MAGENTA_MID = registerBlock("black_wall_magenta_mid", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    public static final Supplier<Block> BLACK_WALL_MAGENTA_MID_WIDE = registerBlock("black_wall_magenta_mid_wide", () -> new Block(Block.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

   /**
    * Declared without an initializer and assigned in the static block below. Java requires each
    * blank final to be assigned exactly once there. Because that block sits at this point in the
    * text, these entries are queued after BLACK_WALL_MAGENTA_MID_WIDE and before
    * FACILITY_WALL_MAGENTA_TRIM.
    */
   public static final Supplier<Block> BLACK_WALL_MAGENTA_TOP;
   public static final Supplier<Block> BLACK_WALL_MAGENTA_TRIM;
   /**
    * The purple black_wall pieces are blank finals as well; the static block assigns them with
    * DyeColor.BLACK, like the rest of their family.
    */
   public static final Supplier<Block> BLACK_WALL_PURPLE_MID;
   public static final Supplier<Block> BLACK_WALL_PURPLE_MID_WIDE;
   public static final Supplier<Block> BLACK_WALL_PURPLE_TOP;
   public static final Supplier<Block> BLACK_WALL_PURPLE_TRIM;

   /**
    * Starts the facility_wall_<colour>_ blank finals. The static block gives every one of them
    * DyeColor.LIGHT_GRAY, whatever colour word the name carries.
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
   /**
    * The last blank final; FACILITY_WALL_MAGENTA_TRIM, which would follow it, is instead declared
    * with an ordinary initializer after the static block.
    */
   public static final Supplier<Block> FACILITY_WALL_MAGENTA_TOP;

   static {
      // Block-bodied lambdas with an explicit return behave the same as the expression lambdas
      // used elsewhere. The chain passes 4.0F, which equals the 4f literal in other entries.
      BLACK_WALL_MAGENTA_TOP = registerBlock("black_wall_magenta_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });
      // Magenta trim for the black_wall family, still DyeColor.BLACK.
      BLACK_WALL_MAGENTA_TRIM = registerBlock("black_wall_magenta_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });
      // The purple black_wall pieces are assigned in declaration order. Every one passes BLACK.
      BLACK_WALL_PURPLE_MID = registerBlock("black_wall_purple_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });
      // Purple mid_wide, a separate entry with the same chain as purple mid.
      BLACK_WALL_PURPLE_MID_WIDE = registerBlock("black_wall_purple_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });
      // Purple top.
      BLACK_WALL_PURPLE_TOP = registerBlock("black_wall_purple_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });
      // Purple trim, the last black_wall entry.
      BLACK_WALL_PURPLE_TRIM = registerBlock("black_wall_purple_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_());
      });


      // The facility_wall colour sets begin here. This black mid passes DyeColor.LIGHT_GRAY, not
      // BLACK, like every facility_wall entry in this block.
      FACILITY_WALL_BLACK_MID = registerBlock("facility_wall_black_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      // Black mid_wide, with LIGHT_GRAY.
      FACILITY_WALL_BLACK_MID_WIDE = registerBlock("facility_wall_black_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BLACK_TOP = registerBlock("facility_wall_black_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_BLACK_TRIM = registerBlock("facility_wall_black_trim", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      // The white facility_wall set, also LIGHT_GRAY.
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
      // The gray facility_wall set; the colour passed is still LIGHT_GRAY.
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
      // The light gray facility_wall set, where the name's colour happens to match the LIGHT_GRAY
      // passed.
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
      // The red facility_wall set, with LIGHT_GRAY.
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
      // The yellow facility_wall set, with LIGHT_GRAY.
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
      // The orange facility_wall set, with LIGHT_GRAY.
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
      // The brown facility_wall set, with LIGHT_GRAY.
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
      // The green facility_wall set, with LIGHT_GRAY.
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
      // The lime facility_wall set, with LIGHT_GRAY.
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
      // The blue facility_wall set, with LIGHT_GRAY.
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
      // The cyan facility_wall set, with LIGHT_GRAY.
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
      // The light blue facility_wall set, with LIGHT_GRAY.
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
      // The pink facility_wall set, with LIGHT_GRAY.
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
      // The magenta facility_wall set; only its mid, mid_wide and top are assigned in this block.
      FACILITY_WALL_MAGENTA_MID = registerBlock("facility_wall_magenta_mid", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      FACILITY_WALL_MAGENTA_MID_WIDE = registerBlock("facility_wall_magenta_mid_wide", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
      // The final assignment in the static block. Once it runs, every blank final declared above
      // holds a handle.
      FACILITY_WALL_MAGENTA_TOP = registerBlock("facility_wall_magenta_top", () -> {
         return new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_());
      });
   }


    // Block entries
    // Facility Walls
    public static final Supplier<Block> FACILITY_WALL_MAGENTA_TRIM = registerBlock("facility_wall_magenta_trim", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The purple facility_wall pieces continue the pattern with ordinary initializers, each
     * passing LIGHT_GRAY.
     */
    public static final Supplier<Block> FACILITY_WALL_PURPLE_MID = registerBlock("facility_wall_purple_mid", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Purple mid_wide with LIGHT_GRAY.
     */
    public static final Supplier<Block> FACILITY_WALL_PURPLE_MID_WIDE = registerBlock("facility_wall_purple_mid_wide", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Purple top with LIGHT_GRAY.
     */
    public static final Supplier<Block> FACILITY_WALL_PURPLE_TOP = registerBlock("facility_wall_purple_top", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Purple trim, the last facility_wall piece.
     */
    public static final Supplier<Block> FACILITY_WALL_PURPLE_TRIM = registerBlock("facility_wall_purple_trim", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    // Decoration blocks
    // Corroded
    public static final Supplier<Block> BLOCK_CORRODED = registerBlock("block_corroded", () ->
            new CorrodedBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs for the CorrodedBlock base, which is queued just above. Their own properties pass 2F,
     * the same as the base, but the stairs are a plain StairBlock, not a CorrodedBlock.
     */
    public static final Supplier<Block> BLOCK_CORRODED_STAIRS = registerBlock("block_corroded_stairs", () ->
            new StairBlock(() -> CSBlocks.BLOCK_CORRODED.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(2F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The corroded slab is a plain SlabBlock with the 2F chain and no reference to BLOCK_CORRODED.
     */
    public static final Supplier<Block> BLOCK_CORRODED_SLAB = registerBlock("block_corroded_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Passes 0.5F and adds m_60955_ and m_60910_. Unlike the other corroded entries, it does not
     * call m_60999_.
     */
    public static final Supplier<Block> CORRODED_SPREAD = registerBlock("corroded_spread", () ->
            new CorrodedSpreadBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60955_().m_60910_()));

    // Floors
    // Basic Tiles
    public static final Supplier<Block> BASIC_TILES = registerBlock("basic_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over BASIC_TILES, which is queued on the entry before. Every floor and ceiling set
     * below follows this base, stairs, slab triple.
     */
    public static final Supplier<Block> BASIC_TILES_STAIRS = registerBlock("basic_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.BASIC_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Basic tiles slab with the WHITE 4F chain, built independently of the base.
     */
    public static final Supplier<Block> BASIC_TILES_SLAB = registerBlock("basic_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Basic Kitchen Tiles
    public static final Supplier<Block> BASIC_KITCHEN_TILES = registerBlock("basic_kitchen_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over BASIC_KITCHEN_TILES; the chain matches basic tiles.
     */
    public static final Supplier<Block> BASIC_KITCHEN_TILES_STAIRS = registerBlock("basic_kitchen_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.BASIC_KITCHEN_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Kitchen tiles slab, an independent copy of the chain.
     */
    public static final Supplier<Block> BASIC_KITCHEN_TILES_SLAB = registerBlock("basic_kitchen_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Confinement Tiles
    public static final Supplier<Block> CONFINEMENT_TILES = registerBlock("confinement_tiles", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over CONFINEMENT_TILES. The base for this set is built with
     * BlockBehaviour.Properties, while its neighbours use Block.Properties; both name the same
     * type.
     */
    public static final Supplier<Block> CONFINEMENT_TILES_STAIRS = registerBlock("confinement_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.CONFINEMENT_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement tiles slab, WHITE.
     */
    public static final Supplier<Block> CONFINEMENT_TILES_SLAB = registerBlock("confinement_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Confinement Kitchen Tiles
    public static final Supplier<Block> CONFINEMENT_KITCHEN_TILES = registerBlock("confinement_kitchen_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over CONFINEMENT_KITCHEN_TILES.
     */
    public static final Supplier<Block> CONFINEMENT_KITCHEN_TILES_STAIRS = registerBlock("confinement_kitchen_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.CONFINEMENT_KITCHEN_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement kitchen tiles slab.
     */
    public static final Supplier<Block> CONFINEMENT_KITCHEN_TILES_SLAB = registerBlock("confinement_kitchen_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Basic Black Tiles
    public static final Supplier<Block> BASIC_BLACK_TILES = registerBlock("basic_black_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over BASIC_BLACK_TILES, whose chain passes DyeColor.BLACK.
     */
    public static final Supplier<Block> BASIC_BLACK_TILES_STAIRS = registerBlock("basic_black_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.BASIC_BLACK_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Black tiles slab with BLACK.
     */
    public static final Supplier<Block> BASIC_BLACK_TILES_SLAB = registerBlock("basic_black_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    // Facility Tiles
    public static final Supplier<Block> FACILITY_TILES = registerBlock("facility_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over FACILITY_TILES, whose chain uses LIGHT_GRAY.
     */
    public static final Supplier<Block> FACILITY_TILES_STAIRS = registerBlock("facility_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.FACILITY_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Facility tiles slab with LIGHT_GRAY.
     */
    public static final Supplier<Block> FACILITY_TILES_SLAB = registerBlock("facility_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    // Facility Kitchen Tiles
    public static final Supplier<Block> FACILITY_KITCHEN_TILES = registerBlock("facility_kitchen_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over FACILITY_KITCHEN_TILES.
     */
    public static final Supplier<Block> FACILITY_KITCHEN_TILES_STAIRS = registerBlock("facility_kitchen_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.FACILITY_KITCHEN_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Facility kitchen tiles slab.
     */
    public static final Supplier<Block> FACILITY_KITCHEN_TILES_SLAB = registerBlock("facility_kitchen_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    // Heavy Tiles
    public static final Supplier<Block> HEAVY_TILES = registerBlock("heavy_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_TILES. The heavy tiles pass DyeColor.BLACK, while the heavy walls pass
     * GRAY.
     */
    public static final Supplier<Block> HEAVY_TILES_STAIRS = registerBlock("heavy_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.HEAVY_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Heavy tiles slab with BLACK.
     */
    public static final Supplier<Block> HEAVY_TILES_SLAB = registerBlock("heavy_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    // Sublevel Tiles
    public static final Supplier<Block> SUBLEVEL_TILES = registerBlock("sublevel_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over SUBLEVEL_TILES, whose chain uses LIGHT_GRAY.
     */
    public static final Supplier<Block> SUBLEVEL_TILES_STAIRS = registerBlock("sublevel_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.SUBLEVEL_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Sublevel tiles slab.
     */
    public static final Supplier<Block> SUBLEVEL_TILES_SLAB = registerBlock("sublevel_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    // Corroded Tiles
    public static final Supplier<Block> CORRODED_TILES = registerBlock("corroded_tiles", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over CORRODED_TILES, a plain Block base rather than a CorrodedBlock, using BLACK with
     * 4F.
     */
    public static final Supplier<Block> CORRODED_TILES_STAIRS = registerBlock("corroded_tiles_stairs", () ->
            new StairBlock(() -> CSBlocks.CORRODED_TILES.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Corroded tiles slab.
     */
    public static final Supplier<Block> CORRODED_TILES_SLAB = registerBlock("corroded_tiles_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    // Ceilings
    // Basic Ceiling Tiles
    public static final Supplier<Block> BASIC_CEILING_TILE = registerBlock("basic_ceiling_tile", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over BASIC_CEILING_TILE, starting the three ceiling sets and the black and facility
     * variants that follow.
     */
    public static final Supplier<Block> BASIC_CEILING_TILE_STAIRS = registerBlock("basic_ceiling_tile_stairs", () ->
            new StairBlock(() -> CSBlocks.BASIC_CEILING_TILE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Basic ceiling slab.
     */
    public static final Supplier<Block> BASIC_CEILING_TILE_SLAB = registerBlock("basic_ceiling_tile_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Confinement Ceiling Tiles
    public static final Supplier<Block> CONFINEMENT_CEILING_TILE = registerBlock("confinement_ceiling_tile", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over CONFINEMENT_CEILING_TILE.
     */
    public static final Supplier<Block> CONFINEMENT_CEILING_TILE_STAIRS = registerBlock("confinement_ceiling_tile_stairs", () ->
            new StairBlock(() -> CSBlocks.CONFINEMENT_CEILING_TILE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Confinement ceiling slab.
     */
    public static final Supplier<Block> CONFINEMENT_CEILING_TILE_SLAB = registerBlock("confinement_ceiling_tile_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Basic Black Ceiling Tiles
    public static final Supplier<Block> BASIC_BLACK_CEILING_TILE = registerBlock("basic_black_ceiling_tile", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over BASIC_BLACK_CEILING_TILE, which passes BLACK.
     */
    public static final Supplier<Block> BASIC_BLACK_CEILING_TILE_STAIRS = registerBlock("basic_black_ceiling_tile_stairs", () ->
            new StairBlock(() -> CSBlocks.BASIC_BLACK_CEILING_TILE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Black ceiling slab.
     */
    public static final Supplier<Block> BASIC_BLACK_CEILING_TILE_SLAB = registerBlock("basic_black_ceiling_tile_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    // Facility Ceiling Tiles
    public static final Supplier<Block> FACILITY_CEILING_TILE = registerBlock("facility_ceiling_tile", () ->
            new Block(Block.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over FACILITY_CEILING_TILE, which passes LIGHT_GRAY.
     */
    public static final Supplier<Block> FACILITY_CEILING_TILE_STAIRS = registerBlock("facility_ceiling_tile_stairs", () ->
            new StairBlock(() -> CSBlocks.FACILITY_CEILING_TILE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Facility ceiling slab.
     */
    public static final Supplier<Block> FACILITY_CEILING_TILE_SLAB = registerBlock("facility_ceiling_tile_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    // Containment Steel
    public static final Supplier<Block> CONTAINMENT_STEEL = registerBlock("containment_steel", () ->
            new Block(Block.Properties.m_284310_().m_60978_(6F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The stairs pass 5F to m_60978_ while the CONTAINMENT_STEEL base and slab pass 6F, so the
     * three steel pieces do not share one value. All of them use SoundType.f_154663_.
     */
    public static final Supplier<Block> CONTAINMENT_STEEL_STAIRS = registerBlock("containment_steel_stairs", () ->
            new StairBlock(() -> CSBlocks.CONTAINMENT_STEEL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The steel slab passes 6F, matching the base rather than the stairs.
     */
    public static final Supplier<Block> CONTAINMENT_STEEL_SLAB = registerBlock("containment_steel_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(6F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Rusted steel copies the steel base chain with 6F.
     */
    public static final Supplier<Block> RUSTED_CONTAINMENT_STEEL = registerBlock("rusted_containment_steel", () ->
            new Block(Block.Properties.m_284310_().m_60978_(6F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Rusted stairs repeat the 5F value of the plain steel stairs.
     */
    public static final Supplier<Block> RUSTED_CONTAINMENT_STEEL_STAIRS = registerBlock("rusted_containment_steel_stairs", () ->
            new StairBlock(() -> CSBlocks.RUSTED_CONTAINMENT_STEEL.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Rusted slab, at 6F.
     */
    public static final Supplier<Block> RUSTED_CONTAINMENT_STEEL_SLAB = registerBlock("rusted_containment_steel_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(6F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));

    // Containment Floor
    public static final Supplier<Block> CONTAINMENT_FLOOR = registerBlock("containment_floor", () ->
            new Block(Block.Properties.m_284310_().m_60978_(5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Here base, stairs and slab all pass 5F, so the containment floor pieces agree with each
     * other.
     */
    public static final Supplier<Block> CONTAINMENT_FLOOR_STAIRS = registerBlock("containment_floor_stairs", () ->
            new StairBlock(() -> CSBlocks.CONTAINMENT_FLOOR.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Floor slab at 5F.
     */
    public static final Supplier<Block> CONTAINMENT_FLOOR_SLAB = registerBlock("containment_floor_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));


    // ************************************************************************
    // ** Containment Area
    // ************************************************************************

    public static final Supplier<Block> RUSTED_CONTAINMENT_FLOOR = registerBlock("rusted_containment_floor", () -> new Block(Block.Properties.m_284310_().m_60978_(5.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Stairs over RUSTED_CONTAINMENT_FLOOR, read through the bare field name; 5.0F, like the base.
     */
    public static final Supplier<Block> RUSTED_CONTAINMENT_FLOOR_STAIRS = registerBlock("rusted_containment_floor_stairs", () -> new StairBlock(() -> RUSTED_CONTAINMENT_FLOOR.get().m_49966_(), Block.Properties.m_284310_().m_60978_(5.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Rusted floor slab at 5.0F.
     */
    public static final Supplier<Block> RUSTED_CONTAINMENT_FLOOR_SLAB = registerBlock("rusted_containment_floor_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(5.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Drywall passes 1.0F with SoundType.f_56736_, the sound also used by the file cabinet and
     * display case.
     */
    public static final Supplier<Block> DRYWALL = registerBlock("drywall", () -> new Block(Block.Properties.m_284310_().m_60978_(1.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56736_).m_60999_()));
    /**
     * Stairs over DRYWALL at 1.0F.
     */
    public static final Supplier<Block> DRYWALL_STAIRS = registerBlock("drywall_stairs", () -> new StairBlock(() -> DRYWALL.get().m_49966_(), Block.Properties.m_284310_().m_60978_(1.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56736_).m_60999_()));
    /**
     * Drywall slab at 1.0F.
     */
    public static final Supplier<Block> DRYWALL_SLAB = registerBlock("drywall_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(1.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56736_).m_60999_()));
    /**
     * The damaged drywall changes two values from the plain one: 0.5F instead of 1.0F, and
     * LIGHT_GRAY instead of WHITE.
     */
    public static final Supplier<Block> DRYWALL_DAMAGED = registerBlock("drywall_damaged", () -> new Block(Block.Properties.m_284310_().m_60978_(0.5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56736_).m_60999_()));
    /**
     * Stairs over DRYWALL_DAMAGED, at 0.5F.
     */
    public static final Supplier<Block> DRYWALL_DAMAGED_STAIRS = registerBlock("drywall_damaged_stairs", () -> new StairBlock(() -> DRYWALL_DAMAGED.get().m_49966_(), Block.Properties.m_284310_().m_60978_(0.5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56736_).m_60999_()));
    /**
     * Damaged drywall slab at 0.5F.
     */
    public static final Supplier<Block> DRYWALL_DAMAGED_SLAB = registerBlock("drywall_damaged_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56736_).m_60999_()));
    /**
     * A RotatedPillarBlock with 6.0F, the same value as the containment steel base, and
     * SoundType.f_154663_.
     */
    public static final Supplier<Block> CONTAINMENT_PILLAR = registerBlock("containment_pillar", () -> new RotatedPillarBlock(Block.Properties.m_284310_().m_60978_(6.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The rusted pillar uses the same chain as the plain pillar.
     */
    public static final Supplier<Block> RUSTED_CONTAINMENT_PILLAR = registerBlock("rusted_containment_pillar", () -> new RotatedPillarBlock(Block.Properties.m_284310_().m_60978_(6.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));

    // ************************************************************************
    // ** SCP-Specific Blocks
    // ************************************************************************

    public static final Supplier<Block> SIGN_SCP_005 = registerBlock("sign_scp_005", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * Every sign from here to sign_keter builds its own SCPSignBlock from an identical chain
     * (0.5F, f_154660_, m_60955_). This class gives the signs nothing but their names to tell them
     * apart.
     */
    public static final Supplier<Block> SIGN_SCP_006 = registerBlock("sign_scp_006", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_008 = registerBlock("sign_scp_008", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_009 = registerBlock("sign_scp_009", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_035 = registerBlock("sign_scp_035", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * Sign entries are queued in the order written, so the items are queued in that order too.
     */
    public static final Supplier<Block> SIGN_SCP_049 = registerBlock("sign_scp_049", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_063 = registerBlock("sign_scp_063", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_096 = registerBlock("sign_scp_096", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_106 = registerBlock("sign_scp_106", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * Reuses the same chain; this sign and scp_109 are separate registry names, so they don't
     * collide.
     */
    public static final Supplier<Block> SIGN_SCP_109 = registerBlock("sign_scp_109", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_124 = registerBlock("sign_scp_124", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_131 = registerBlock("sign_scp_131", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_148 = registerBlock("sign_scp_148", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * Another SCPSignBlock; its name sign_scp_173 is unique among the sign entries, as the
     * register requires.
     */
    public static final Supplier<Block> SIGN_SCP_173 = registerBlock("sign_scp_173", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_198 = registerBlock("sign_scp_198", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_207 = registerBlock("sign_scp_207", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_221 = registerBlock("sign_scp_221", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_330 = registerBlock("sign_scp_330", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_409 = registerBlock("sign_scp_409", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * The _j suffix is part of the registry id as written.
     */
    public static final Supplier<Block> SIGN_SCP_420_J = registerBlock("sign_scp_420_j", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_427 = registerBlock("sign_scp_427", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_429 = registerBlock("sign_scp_429", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_457 = registerBlock("sign_scp_457", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_458 = registerBlock("sign_scp_458", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * SCPSignBlock with the shared sign chain.
     */
    public static final Supplier<Block> SIGN_SCP_500 = registerBlock("sign_scp_500", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_610 = registerBlock("sign_scp_610", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_714 = registerBlock("sign_scp_714", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_914 = registerBlock("sign_scp_914", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * SCPSignBlock with the shared sign chain.
     */
    public static final Supplier<Block> SIGN_SCP_939 = registerBlock("sign_scp_939", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_966 = registerBlock("sign_scp_966", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_999 = registerBlock("sign_scp_999", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_1025 = registerBlock("sign_scp_1025", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * The _ru suffix keeps this id distinct from any plain sign_scp_1033.
     */
    public static final Supplier<Block> SIGN_SCP_1033_RU = registerBlock("sign_scp_1033_ru", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_1048 = registerBlock("sign_scp_1048", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * sign_scp_1048 and sign_scp_1048_safe are two distinct ids built from the same chain.
     */
    public static final Supplier<Block> SIGN_SCP_1048_SAFE = registerBlock("sign_scp_1048_safe", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_SCP_2295 = registerBlock("sign_scp_2295", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * The last three signs drop the scp number from their names but use the same class and chain.
     */
    public static final Supplier<Block> SIGN_SAFE = registerBlock("sign_safe", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    public static final Supplier<Block> SIGN_EUCLID = registerBlock("sign_euclid", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));
    /**
     * Last sign entry.
     */
    public static final Supplier<Block> SIGN_KETER = registerBlock("sign_keter", () -> new SCPSignBlock(Block.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_154660_).m_60955_()));

    // ************************************************************************
    // ** Decorative Blocks
    // ************************************************************************

    public static final Supplier<Block> RUBBLE = registerBlock("rubble", () -> new LayerBlock(Block.Properties.m_284310_().m_60978_(2.0F).m_60918_(SoundType.f_56742_).m_222994_()));
    /**
     * Hazard blocks pass 4.0F with SoundType.f_154663_ rather than the f_56742_ of the wall
     * families. Each colour gets a base, stairs and slab.
     */
    public static final Supplier<Block> HAZARD_BLOCK_WHITE = registerBlock("hazard_block_white", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Stairs over HAZARD_BLOCK_WHITE.
     */
    public static final Supplier<Block> HAZARD_BLOCK_WHITE_STAIRS = registerBlock("hazard_block_white_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_WHITE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * White hazard slab.
     */
    public static final Supplier<Block> HAZARD_BLOCK_WHITE_SLAB = registerBlock("hazard_block_white_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The gray hazard set, using GRAY.
     */
    public static final Supplier<Block> HAZARD_BLOCK_GRAY = registerBlock("hazard_block_gray", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Stairs over the gray hazard base.
     */
    public static final Supplier<Block> HAZARD_BLOCK_GRAY_STAIRS = registerBlock("hazard_block_gray_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Gray hazard slab.
     */
    public static final Supplier<Block> HAZARD_BLOCK_GRAY_SLAB = registerBlock("hazard_block_gray_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The light gray hazard set.
     */
    public static final Supplier<Block> HAZARD_BLOCK_LIGHT_GRAY = registerBlock("hazard_block_light_gray", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Stairs over HAZARD_BLOCK_LIGHT_GRAY.
     */
    public static final Supplier<Block> HAZARD_BLOCK_LIGHT_GRAY_STAIRS = registerBlock("hazard_block_light_gray_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_LIGHT_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Light gray hazard slab.
     */
    public static final Supplier<Block> HAZARD_BLOCK_LIGHT_GRAY_SLAB = registerBlock("hazard_block_light_gray_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The red hazard set.
     */
    public static final Supplier<Block> HAZARD_BLOCK_RED = registerBlock("hazard_block_red", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Stairs over HAZARD_BLOCK_RED.
     */
    public static final Supplier<Block> HAZARD_BLOCK_RED_STAIRS = registerBlock("hazard_block_red_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_RED.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Red hazard slab.
     */
    public static final Supplier<Block> HAZARD_BLOCK_RED_SLAB = registerBlock("hazard_block_red_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The yellow hazard set.
     */
    public static final Supplier<Block> HAZARD_BLOCK_YELLOW = registerBlock("hazard_block_yellow", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Stairs over HAZARD_BLOCK_YELLOW.
     */
    public static final Supplier<Block> HAZARD_BLOCK_YELLOW_STAIRS = registerBlock("hazard_block_yellow_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_YELLOW.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Yellow hazard slab.
     */
    public static final Supplier<Block> HAZARD_BLOCK_YELLOW_SLAB = registerBlock("hazard_block_yellow_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The orange hazard set.
     */
    public static final Supplier<Block> HAZARD_BLOCK_ORANGE = registerBlock("hazard_block_orange", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Stairs over HAZARD_BLOCK_ORANGE.
     */
    public static final Supplier<Block> HAZARD_BLOCK_ORANGE_STAIRS = registerBlock("hazard_block_orange_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_ORANGE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Orange hazard slab.
     */
    public static final Supplier<Block> HAZARD_BLOCK_ORANGE_SLAB = registerBlock("hazard_block_orange_slab", () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * The brown hazard base; its slab follows after the comment lines.
     */
    public static final Supplier<Block> HAZARD_BLOCK_BROWN = registerBlock("hazard_block_brown", () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_154663_).m_60999_()));
    /**
     * Stairs over HAZARD_BLOCK_BROWN.
     */
    public static final Supplier<Block> HAZARD_BLOCK_BROWN_STAIRS = registerBlock("hazard_block_brown_stairs", () -> new StairBlock(() -> HAZARD_BLOCK_BROWN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_154663_).m_60999_()));
    
/**
 * This is a class for registering blocks.
 */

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
   * Stairs over HAZARD_BLOCK_GREEN, which is queued just above. This hazard group spells the float
   * literal as 4.0f; it is the same value as 4.0F.
   */
  public static final Supplier<Block> HAZARD_BLOCK_GREEN_STAIRS =
      registerBlock("hazard_block_green_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_GREEN.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_154663_).m_60999_()));
  /**
   * Green hazard slab, independent of its base.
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
   * Stairs over HAZARD_BLOCK_LIME.
   */
  public static final Supplier<Block> HAZARD_BLOCK_LIME_STAIRS =
      registerBlock("hazard_block_lime_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_LIME.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIME).m_60918_(SoundType.f_154663_).m_60999_()));
  /**
   * Lime hazard slab.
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
   * Stairs over HAZARD_BLOCK_BLUE.
   */
  public static final Supplier<Block> HAZARD_BLOCK_BLUE_STAIRS =
      registerBlock("hazard_block_blue_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_BLUE.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * Blue hazard slab.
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
   * Stairs over HAZARD_BLOCK_CYAN.
   */
  public static final Supplier<Block> HAZARD_BLOCK_CYAN_STAIRS =
      registerBlock("hazard_block_cyan_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_CYAN.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * Cyan hazard slab.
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
   * Stairs over HAZARD_BLOCK_LIGHT_BLUE.
   */
  public static final Supplier<Block> HAZARD_BLOCK_LIGHT_BLUE_STAIRS =
      registerBlock("hazard_block_light_blue_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_LIGHT_BLUE.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * Light blue hazard slab.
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
   * Stairs over HAZARD_BLOCK_PINK.
   */
  public static final Supplier<Block> HAZARD_BLOCK_PINK_STAIRS =
      registerBlock("hazard_block_pink_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_PINK.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.PINK).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * Pink hazard slab.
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
   * Stairs over HAZARD_BLOCK_MAGENTA.
   */
  public static final Supplier<Block> HAZARD_BLOCK_MAGENTA_STAIRS =
      registerBlock("hazard_block_magenta_stairs",
          () -> new StairBlock(() -> HAZARD_BLOCK_MAGENTA.get().m_49966_(),
              BlockBehaviour.Properties.m_284310_().m_60978_(4.0f)
                  .m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_154663_).m_60999_()));

  /**
   * Magenta hazard slab. The purple set and the first concrete brick colours follow with the same
   * layout.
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


    /**
     * Closes the cyan concrete brick set. Concrete bricks return to SoundType.f_56742_ with 4f.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_CYAN_SLAB = registerBlock("concrete_bricks_cyan_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The light blue concrete brick base; its stairs follow next.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_LIGHT_BLUE = registerBlock("concrete_bricks_light_blue",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The stairs read CONCRETE_BRICKS_LIGHT_BLUE, queued on the entry before.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("concrete_bricks_light_blue_stairs",
            () -> new StairBlock(() -> CONCRETE_BRICKS_LIGHT_BLUE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Light blue concrete brick slab.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_LIGHT_BLUE_SLAB = registerBlock("concrete_bricks_light_blue_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The pink concrete brick base.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_PINK = registerBlock("concrete_bricks_pink",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over CONCRETE_BRICKS_PINK.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_PINK_STAIRS = registerBlock("concrete_bricks_pink_stairs",
            () -> new StairBlock(() -> CONCRETE_BRICKS_PINK.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Pink concrete brick slab.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_PINK_SLAB = registerBlock("concrete_bricks_pink_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The magenta concrete brick base.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_MAGENTA = registerBlock("concrete_bricks_magenta",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over CONCRETE_BRICKS_MAGENTA.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_MAGENTA_STAIRS = registerBlock("concrete_bricks_magenta_stairs",
            () -> new StairBlock(() -> CONCRETE_BRICKS_MAGENTA.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Magenta concrete brick slab.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_MAGENTA_SLAB = registerBlock("concrete_bricks_magenta_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The purple concrete brick base, the last concrete brick colour.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_PURPLE = registerBlock("concrete_bricks_purple",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over CONCRETE_BRICKS_PURPLE.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_PURPLE_STAIRS = registerBlock("concrete_bricks_purple_stairs",
            () -> new StairBlock(() -> CONCRETE_BRICKS_PURPLE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Purple concrete brick slab.
     */
    public static final Supplier<Block> CONCRETE_BRICKS_PURPLE_SLAB = registerBlock("concrete_bricks_purple_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The heavy concrete brick sets repeat the concrete brick chain under the heavy_ prefix, one
     * base, stairs and slab per colour, starting with black.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLACK = registerBlock("heavy_concrete_bricks_black",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_BLACK.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLACK_STAIRS = registerBlock("heavy_concrete_bricks_black_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_BLACK.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Black heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLACK_SLAB = registerBlock("heavy_concrete_bricks_black_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The white heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_WHITE = registerBlock("heavy_concrete_bricks_white",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_WHITE.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_WHITE_STAIRS = registerBlock("heavy_concrete_bricks_white_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_WHITE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * White heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_WHITE_SLAB = registerBlock("heavy_concrete_bricks_white_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The gray heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GRAY = registerBlock("heavy_concrete_bricks_gray",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_GRAY.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GRAY_STAIRS = registerBlock("heavy_concrete_bricks_gray_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_GRAY.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Gray heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GRAY_SLAB = registerBlock("heavy_concrete_bricks_gray_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The light gray heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_GRAY = registerBlock("heavy_concrete_bricks_light_gray",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_LIGHT_GRAY.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_GRAY_STAIRS = registerBlock("heavy_concrete_bricks_light_gray_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_LIGHT_GRAY.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Light gray heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_GRAY_SLAB = registerBlock("heavy_concrete_bricks_light_gray_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The red heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_RED = registerBlock("heavy_concrete_bricks_red",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_RED.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_RED_STAIRS = registerBlock("heavy_concrete_bricks_red_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_RED.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Red heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_RED_SLAB = registerBlock("heavy_concrete_bricks_red_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The yellow heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_YELLOW = registerBlock("heavy_concrete_bricks_yellow",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_YELLOW.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_YELLOW_STAIRS = registerBlock("heavy_concrete_bricks_yellow_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_YELLOW.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Yellow heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_YELLOW_SLAB = registerBlock("heavy_concrete_bricks_yellow_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The orange heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_ORANGE = registerBlock("heavy_concrete_bricks_orange",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_ORANGE.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_ORANGE_STAIRS = registerBlock("heavy_concrete_bricks_orange_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_ORANGE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Orange heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_ORANGE_SLAB = registerBlock("heavy_concrete_bricks_orange_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The brown heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BROWN = registerBlock("heavy_concrete_bricks_brown",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_BROWN.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BROWN_STAIRS = registerBlock("heavy_concrete_bricks_brown_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_BROWN.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Brown heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BROWN_SLAB = registerBlock("heavy_concrete_bricks_brown_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The green heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GREEN = registerBlock("heavy_concrete_bricks_green",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_GREEN.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GREEN_STAIRS = registerBlock("heavy_concrete_bricks_green_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_GREEN.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Green heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_GREEN_SLAB = registerBlock("heavy_concrete_bricks_green_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The lime heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIME = registerBlock("heavy_concrete_bricks_lime",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_LIME.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIME_STAIRS = registerBlock("heavy_concrete_bricks_lime_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_LIME.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Lime heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIME_SLAB = registerBlock("heavy_concrete_bricks_lime_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The blue heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLUE = registerBlock("heavy_concrete_bricks_blue",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_BLUE.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLUE_STAIRS = registerBlock("heavy_concrete_bricks_blue_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_BLUE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Blue heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_BLUE_SLAB = registerBlock("heavy_concrete_bricks_blue_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The cyan heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_CYAN = registerBlock("heavy_concrete_bricks_cyan",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_CYAN.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_CYAN_STAIRS = registerBlock("heavy_concrete_bricks_cyan_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_CYAN.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Cyan heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_CYAN_SLAB = registerBlock("heavy_concrete_bricks_cyan_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The light blue heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_BLUE = registerBlock("heavy_concrete_bricks_light_blue",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_LIGHT_BLUE.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("heavy_concrete_bricks_light_blue_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_LIGHT_BLUE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Light blue heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_LIGHT_BLUE_SLAB = registerBlock("heavy_concrete_bricks_light_blue_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The pink heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PINK = registerBlock("heavy_concrete_bricks_pink",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_CONCRETE_BRICKS_PINK.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PINK_STAIRS = registerBlock("heavy_concrete_bricks_pink_stairs",
            () -> new StairBlock(() -> HEAVY_CONCRETE_BRICKS_PINK.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Pink heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PINK_SLAB = registerBlock("heavy_concrete_bricks_pink_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

// Registers the coloured heavy concrete brick, concrete tile and confinement brick blocks,
// with their stairs and slabs.
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_MAGENTA = registerBlock("heavy_concrete_bricks_magenta", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * The base state is read through the qualified CSBlocks.HEAVY_CONCRETE_BRICKS_MAGENTA, the
     * same field the bare name would reach.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_MAGENTA_STAIRS = registerBlock("heavy_concrete_bricks_magenta_stairs", () -> new StairBlock(() -> CSBlocks.HEAVY_CONCRETE_BRICKS_MAGENTA.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Magenta heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_MAGENTA_SLAB = registerBlock("heavy_concrete_bricks_magenta_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The purple heavy concrete base, the last heavy concrete colour.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PURPLE = registerBlock("heavy_concrete_bricks_purple", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over the purple heavy concrete base.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PURPLE_STAIRS = registerBlock("heavy_concrete_bricks_purple_stairs", () -> new StairBlock(() -> CSBlocks.HEAVY_CONCRETE_BRICKS_PURPLE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Purple heavy concrete slab.
     */
    public static final Supplier<Block> HEAVY_CONCRETE_BRICKS_PURPLE_SLAB = registerBlock("heavy_concrete_bricks_purple_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The concrete tile sets start here: base, stairs and slab per colour, with the same 4f /
     * f_56742_ chain as the bricks.
     */
    public static final Supplier<Block> CONCRETE_TILE_BLACK = registerBlock("concrete_tile_black", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_BLACK.
     */
    public static final Supplier<Block> CONCRETE_TILE_BLACK_STAIRS = registerBlock("concrete_tile_black_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_BLACK.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Black concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_BLACK_SLAB = registerBlock("concrete_tile_black_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The white concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_WHITE = registerBlock("concrete_tile_white", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_WHITE.
     */
    public static final Supplier<Block> CONCRETE_TILE_WHITE_STAIRS = registerBlock("concrete_tile_white_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_WHITE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * White concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_WHITE_SLAB = registerBlock("concrete_tile_white_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The gray concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_GRAY = registerBlock("concrete_tile_gray", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_GRAY.
     */
    public static final Supplier<Block> CONCRETE_TILE_GRAY_STAIRS = registerBlock("concrete_tile_gray_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_GRAY.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Gray concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_GRAY_SLAB = registerBlock("concrete_tile_gray_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The light gray concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_LIGHT_GRAY = registerBlock("concrete_tile_light_gray", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_LIGHT_GRAY.
     */
    public static final Supplier<Block> CONCRETE_TILE_LIGHT_GRAY_STAIRS = registerBlock("concrete_tile_light_gray_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_LIGHT_GRAY.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Light gray concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_LIGHT_GRAY_SLAB = registerBlock("concrete_tile_light_gray_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The red concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_RED = registerBlock("concrete_tile_red", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_RED.
     */
    public static final Supplier<Block> CONCRETE_TILE_RED_STAIRS = registerBlock("concrete_tile_red_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_RED.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Red concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_RED_SLAB = registerBlock("concrete_tile_red_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The yellow concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_YELLOW = registerBlock("concrete_tile_yellow", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_YELLOW.
     */
    public static final Supplier<Block> CONCRETE_TILE_YELLOW_STAIRS = registerBlock("concrete_tile_yellow_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_YELLOW.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Yellow concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_YELLOW_SLAB = registerBlock("concrete_tile_yellow_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The orange concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_ORANGE = registerBlock("concrete_tile_orange", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_ORANGE.
     */
    public static final Supplier<Block> CONCRETE_TILE_ORANGE_STAIRS = registerBlock("concrete_tile_orange_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_ORANGE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Orange concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_ORANGE_SLAB = registerBlock("concrete_tile_orange_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The brown concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_BROWN = registerBlock("concrete_tile_brown", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_BROWN.
     */
    public static final Supplier<Block> CONCRETE_TILE_BROWN_STAIRS = registerBlock("concrete_tile_brown_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_BROWN.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Brown concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_BROWN_SLAB = registerBlock("concrete_tile_brown_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The green concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_GREEN = registerBlock("concrete_tile_green", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_GREEN.
     */
    public static final Supplier<Block> CONCRETE_TILE_GREEN_STAIRS = registerBlock("concrete_tile_green_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_GREEN.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Green concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_GREEN_SLAB = registerBlock("concrete_tile_green_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The lime concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_LIME = registerBlock("concrete_tile_lime", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_LIME.
     */
    public static final Supplier<Block> CONCRETE_TILE_LIME_STAIRS = registerBlock("concrete_tile_lime_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_LIME.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Lime concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_LIME_SLAB = registerBlock("concrete_tile_lime_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The blue concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_BLUE = registerBlock("concrete_tile_blue", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_BLUE.
     */
    public static final Supplier<Block> CONCRETE_TILE_BLUE_STAIRS = registerBlock("concrete_tile_blue_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_BLUE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Blue concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_BLUE_SLAB = registerBlock("concrete_tile_blue_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The cyan concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_CYAN = registerBlock("concrete_tile_cyan", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_CYAN.
     */
    public static final Supplier<Block> CONCRETE_TILE_CYAN_STAIRS = registerBlock("concrete_tile_cyan_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_CYAN.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Cyan concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_CYAN_SLAB = registerBlock("concrete_tile_cyan_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The light blue concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_LIGHT_BLUE = registerBlock("concrete_tile_light_blue", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_LIGHT_BLUE.
     */
    public static final Supplier<Block> CONCRETE_TILE_LIGHT_BLUE_STAIRS = registerBlock("concrete_tile_light_blue_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_LIGHT_BLUE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Light blue concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_LIGHT_BLUE_SLAB = registerBlock("concrete_tile_light_blue_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The pink concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_PINK = registerBlock("concrete_tile_pink", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_PINK.
     */
    public static final Supplier<Block> CONCRETE_TILE_PINK_STAIRS = registerBlock("concrete_tile_pink_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_PINK.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Pink concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_PINK_SLAB = registerBlock("concrete_tile_pink_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The magenta concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_MAGENTA= registerBlock("concrete_tile_magenta", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_MAGENTA.
     */
    public static final Supplier<Block> CONCRETE_TILE_MAGENTA_STAIRS = registerBlock("concrete_tile_magenta_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_MAGENTA.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Magenta concrete tile slab.
     */
    public static final Supplier<Block> CONCRETE_TILE_MAGENTA_SLAB = registerBlock("concrete_tile_magenta_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The purple concrete tile base.
     */
    public static final Supplier<Block> CONCRETE_TILE_PURPLE = registerBlock("concrete_tile_purple", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONCRETE_TILE_PURPLE.
     */
    public static final Supplier<Block> CONCRETE_TILE_PURPLE_STAIRS = registerBlock("concrete_tile_purple_stairs", () -> new StairBlock(() -> CSBlocks.CONCRETE_TILE_PURPLE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Purple concrete tile slab, the last concrete tile entry.
     */
    public static final Supplier<Block> CONCRETE_TILE_PURPLE_SLAB = registerBlock("concrete_tile_purple_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));


    /**
     * The confinement brick sets follow the same triple pattern, starting with black.
     */
    public static final Supplier<Block> CONFINEMENT_BRICKS_BLACK = registerBlock("confinement_bricks_black", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONFINEMENT_BRICKS_BLACK.
     */
    public static final Supplier<Block> CONFINEMENT_BRICKS_BLACK_STAIRS = registerBlock("confinement_bricks_black_stairs", () -> new StairBlock(() -> CSBlocks.CONFINEMENT_BRICKS_BLACK.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Black confinement brick slab.
     */
    public static final Supplier<Block> CONFINEMENT_BRICKS_BLACK_SLAB = registerBlock("confinement_bricks_black_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The white confinement brick base.
     */
    public static final Supplier<Block> CONFINEMENT_BRICKS_WHITE = registerBlock("confinement_bricks_white", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_())
    );
    /**
     * Stairs over CONFINEMENT_BRICKS_WHITE.
     */
    public static final Supplier<Block> CONFINEMENT_BRICKS_WHITE_STAIRS = registerBlock("confinement_bricks_white_stairs", () -> new StairBlock(() -> CSBlocks.CONFINEMENT_BRICKS_WHITE.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * White confinement brick slab.
     */
    public static final Supplier<Block> CONFINEMENT_BRICKS_WHITE_SLAB = registerBlock("confinement_bricks_white_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(4f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

// Block suppliers for confinement brick variants (full blocks, stairs and slabs) in each dye color.
	public static final Supplier<Block> CONFINEMENT_BRICKS_GRAY = registerBlock("confinement_bricks_gray",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * This group passes the int literal 4 to m_60978_. Java widens it to 4.0f, so the value equals
	 * the 4f used elsewhere. The stairs read CONFINEMENT_BRICKS_GRAY.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_GRAY_STAIRS = registerBlock("confinement_bricks_gray_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Gray confinement brick slab, also with the int 4.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_GRAY_SLAB = registerBlock("confinement_bricks_gray_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The light gray confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_GRAY = registerBlock("confinement_bricks_light_gray",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_LIGHT_GRAY.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_GRAY_STAIRS = registerBlock("confinement_bricks_light_gray_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_LIGHT_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Light gray confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_GRAY_SLAB = registerBlock("confinement_bricks_light_gray_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The red confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_RED = registerBlock("confinement_bricks_red",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_RED.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_RED_STAIRS = registerBlock("confinement_bricks_red_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_RED.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Red confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_RED_SLAB = registerBlock("confinement_bricks_red_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The yellow confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_YELLOW = registerBlock("confinement_bricks_yellow",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_YELLOW.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_YELLOW_STAIRS = registerBlock("confinement_bricks_yellow_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_YELLOW.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Yellow confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_YELLOW_SLAB = registerBlock("confinement_bricks_yellow_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The orange confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_ORANGE = registerBlock("confinement_bricks_orange",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_ORANGE.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_ORANGE_STAIRS = registerBlock("confinement_bricks_orange_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_ORANGE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Orange confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_ORANGE_SLAB = registerBlock("confinement_bricks_orange_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The brown confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_BROWN = registerBlock("confinement_bricks_brown",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_BROWN.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_BROWN_STAIRS = registerBlock("confinement_bricks_brown_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_BROWN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Brown confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_BROWN_SLAB = registerBlock("confinement_bricks_brown_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The green confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_GREEN = registerBlock("confinement_bricks_green",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_GREEN.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_GREEN_STAIRS = registerBlock("confinement_bricks_green_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_GREEN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Green confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_GREEN_SLAB = registerBlock("confinement_bricks_green_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The lime confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_LIME = registerBlock("confinement_bricks_lime",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_LIME.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_LIME_STAIRS = registerBlock("confinement_bricks_lime_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_LIME.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Lime confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_LIME_SLAB = registerBlock("confinement_bricks_lime_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The blue confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_BLUE = registerBlock("confinement_bricks_blue",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_BLUE.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_BLUE_STAIRS = registerBlock("confinement_bricks_blue_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_BLUE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Blue confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_BLUE_SLAB = registerBlock("confinement_bricks_blue_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The cyan confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_CYAN = registerBlock("confinement_bricks_cyan",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_CYAN.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_CYAN_STAIRS = registerBlock("confinement_bricks_cyan_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_CYAN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Cyan confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_CYAN_SLAB = registerBlock("confinement_bricks_cyan_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The light blue confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_BLUE = registerBlock("confinement_bricks_light_blue",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_LIGHT_BLUE.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("confinement_bricks_light_blue_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_LIGHT_BLUE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Light blue confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_LIGHT_BLUE_SLAB = registerBlock("confinement_bricks_light_blue_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The pink confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_PINK = registerBlock("confinement_bricks_pink",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_PINK.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_PINK_STAIRS = registerBlock("confinement_bricks_pink_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_PINK.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Pink confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_PINK_SLAB = registerBlock("confinement_bricks_pink_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The magenta confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_MAGENTA = registerBlock("confinement_bricks_magenta",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_MAGENTA.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_MAGENTA_STAIRS = registerBlock("confinement_bricks_magenta_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_MAGENTA.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Magenta confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_MAGENTA_SLAB = registerBlock("confinement_bricks_magenta_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The purple confinement brick base.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_PURPLE = registerBlock("confinement_bricks_purple",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over CONFINEMENT_BRICKS_PURPLE.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_PURPLE_STAIRS = registerBlock("confinement_bricks_purple_stairs",
			() -> new StairBlock(() -> CONFINEMENT_BRICKS_PURPLE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Purple confinement brick slab.
	 */
	public static final Supplier<Block> CONFINEMENT_BRICKS_PURPLE_SLAB = registerBlock("confinement_bricks_purple_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The heavy confinement brick sets begin, still with the int literal 4 widened to 4.0f.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLACK = registerBlock("heavy_confinement_bricks_black",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_BLACK.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLACK_STAIRS = registerBlock("heavy_confinement_bricks_black_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_BLACK.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Black heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLACK_SLAB = registerBlock("heavy_confinement_bricks_black_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The white heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_WHITE = registerBlock("heavy_confinement_bricks_white",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_WHITE.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_WHITE_STAIRS = registerBlock("heavy_confinement_bricks_white_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_WHITE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * White heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_WHITE_SLAB = registerBlock("heavy_confinement_bricks_white_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The gray heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GRAY = registerBlock("heavy_confinement_bricks_gray",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_GRAY.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GRAY_STAIRS = registerBlock("heavy_confinement_bricks_gray_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Gray heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GRAY_SLAB = registerBlock("heavy_confinement_bricks_gray_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The light gray heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY = registerBlock("heavy_confinement_bricks_light_gray",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY_STAIRS = registerBlock("heavy_confinement_bricks_light_gray_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Light gray heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_GRAY_SLAB = registerBlock("heavy_confinement_bricks_light_gray_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The red heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_RED = registerBlock("heavy_confinement_bricks_red",
			() -> new Block(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_RED.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_RED_STAIRS = registerBlock("heavy_confinement_bricks_red_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_RED.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * Red heavy confinement slab; the yellow set after it switches to BlockBehaviour.Properties
	 * and 4.0F.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_RED_SLAB = registerBlock("heavy_confinement_bricks_red_slab",
			() -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

	/** Heavy Confinement Bricks **/
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_YELLOW = registerBlock("heavy_confinement_bricks_yellow",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_YELLOW. The float 4.0F here equals the int 4 of the
	 * preceding heavy confinement entries.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_YELLOW_STAIRS = registerBlock("heavy_confinement_bricks_yellow_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_YELLOW.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Yellow heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_YELLOW_SLAB = registerBlock("heavy_confinement_bricks_yellow_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The orange heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_ORANGE = registerBlock("heavy_confinement_bricks_orange",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_ORANGE.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_ORANGE_STAIRS = registerBlock("heavy_confinement_bricks_orange_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_ORANGE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Orange heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_ORANGE_SLAB = registerBlock("heavy_confinement_bricks_orange_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The brown heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BROWN = registerBlock("heavy_confinement_bricks_brown",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BROWN)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_BROWN.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BROWN_STAIRS = registerBlock("heavy_confinement_bricks_brown_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_BROWN.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.BROWN)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Brown heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BROWN_SLAB = registerBlock("heavy_confinement_bricks_brown_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BROWN)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The green heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GREEN = registerBlock("heavy_confinement_bricks_green",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.GREEN)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_GREEN.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GREEN_STAIRS = registerBlock("heavy_confinement_bricks_green_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_GREEN.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.GREEN)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Green heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_GREEN_SLAB = registerBlock("heavy_confinement_bricks_green_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.GREEN)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The lime heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIME = registerBlock("heavy_confinement_bricks_lime",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIME)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_LIME.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIME_STAIRS = registerBlock("heavy_confinement_bricks_lime_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_LIME.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.LIME)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Lime heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIME_SLAB = registerBlock("heavy_confinement_bricks_lime_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIME)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The blue heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLUE = registerBlock("heavy_confinement_bricks_blue",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BLUE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_BLUE.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLUE_STAIRS = registerBlock("heavy_confinement_bricks_blue_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_BLUE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.BLUE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Blue heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_BLUE_SLAB = registerBlock("heavy_confinement_bricks_blue_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BLUE)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The cyan heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_CYAN = registerBlock("heavy_confinement_bricks_cyan",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.CYAN)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_CYAN.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_CYAN_STAIRS = registerBlock("heavy_confinement_bricks_cyan_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_CYAN.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.CYAN)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Cyan heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_CYAN_SLAB = registerBlock("heavy_confinement_bricks_cyan_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.CYAN)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The light blue heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE = registerBlock("heavy_confinement_bricks_light_blue",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("heavy_confinement_bricks_light_blue_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Light blue heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_LIGHT_BLUE_SLAB = registerBlock("heavy_confinement_bricks_light_blue_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The pink heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_PINK = registerBlock("heavy_confinement_bricks_pink",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.PINK)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_PINK.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_PINK_STAIRS = registerBlock("heavy_confinement_bricks_pink_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_PINK.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.PINK)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Pink heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_PINK_SLAB = registerBlock("heavy_confinement_bricks_pink_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.PINK)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The magenta heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_MAGENTA = registerBlock("heavy_confinement_bricks_magenta",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.MAGENTA)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_MAGENTA.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_MAGENTA_STAIRS = registerBlock("heavy_confinement_bricks_magenta_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_MAGENTA.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.MAGENTA)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Magenta heavy confinement slab.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_MAGENTA_SLAB = registerBlock("heavy_confinement_bricks_magenta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.MAGENTA)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The purple heavy confinement base.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_PURPLE = registerBlock("heavy_confinement_bricks_purple",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.PURPLE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over HEAVY_CONFINEMENT_BRICKS_PURPLE.
	 */
	public static final Supplier<Block> HEAVY_CONFINEMENT_BRICKS_PURPLE_STAIRS = registerBlock("heavy_confinement_bricks_purple_stairs",
			() -> new StairBlock(() -> HEAVY_CONFINEMENT_BRICKS_PURPLE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.PURPLE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Purple heavy confinement slab.
	 */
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
	 * The confinement tile sets start with these stairs over CONFINEMENT_TILE_BLACK. The
	 * confinement_tile_ ids are distinct from the single confinement_tiles set further up.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_BLACK_STAIRS = registerBlock("confinement_tile_black_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_BLACK.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.BLACK)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Black confinement tile slab.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_BLACK_SLAB = registerBlock("confinement_tile_black_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BLACK)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The white confinement tile base.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_WHITE = registerBlock("confinement_tile_white",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.WHITE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over CONFINEMENT_TILE_WHITE.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_WHITE_STAIRS = registerBlock("confinement_tile_white_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_WHITE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.WHITE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * White confinement tile slab.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_WHITE_SLAB = registerBlock("confinement_tile_white_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.WHITE)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The gray confinement tile base.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_GRAY = registerBlock("confinement_tile_gray",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.GRAY)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over CONFINEMENT_TILE_GRAY.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_GRAY_STAIRS = registerBlock("confinement_tile_gray_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_GRAY.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.GRAY)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Gray confinement tile slab.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_GRAY_SLAB = registerBlock("confinement_tile_gray_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.GRAY)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The light gray confinement tile base.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_GRAY = registerBlock("confinement_tile_light_gray",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over CONFINEMENT_TILE_LIGHT_GRAY.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_GRAY_STAIRS = registerBlock("confinement_tile_light_gray_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_LIGHT_GRAY.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Light gray confinement tile slab.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_GRAY_SLAB = registerBlock("confinement_tile_light_gray_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The red confinement tile base.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_RED = registerBlock("confinement_tile_red",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.RED)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over CONFINEMENT_TILE_RED.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_RED_STAIRS = registerBlock("confinement_tile_red_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_RED.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.RED)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Red confinement tile slab.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_RED_SLAB = registerBlock("confinement_tile_red_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.RED)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The yellow confinement tile base.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_YELLOW = registerBlock("confinement_tile_yellow",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over CONFINEMENT_TILE_YELLOW.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_YELLOW_STAIRS = registerBlock("confinement_tile_yellow_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_YELLOW.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Yellow confinement tile slab.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_YELLOW_SLAB = registerBlock("confinement_tile_yellow_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.YELLOW)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The orange confinement tile base.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_ORANGE = registerBlock("confinement_tile_orange",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over CONFINEMENT_TILE_ORANGE.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_ORANGE_STAIRS = registerBlock("confinement_tile_orange_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_ORANGE.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
							.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Orange confinement tile slab.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_ORANGE_SLAB = registerBlock("confinement_tile_orange_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.ORANGE)
					.m_60918_(SoundType.f_56742_).m_60999_()));

	/**
	 * The brown confinement tile base.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_BROWN = registerBlock("confinement_tile_brown",
			() -> new Block(BlockBehaviour.Properties.m_284310_()
					.m_60978_(4.0F).m_284268_(DyeColor.BROWN)
					.m_60918_(SoundType.f_56742_).m_60999_()));
	/**
	 * Stairs over CONFINEMENT_TILE_BROWN; the brown slab follows after the comment lines.
	 */
	public static final Supplier<Block> CONFINEMENT_TILE_BROWN_STAIRS = registerBlock("confinement_tile_brown_stairs",
			() -> new StairBlock(() -> CONFINEMENT_TILE_BROWN.get().m_49966_(),
					BlockBehaviour.Properties.m_284310_()
							.m_60978_(4.0F).m_284268_(DyeColor.BROWN)
							.m_60918_(SoundType.f_56742_).m_60999_()));

// Confinement tile and facility brick blocks, in their full, stairs and slab variants, each
// registered through registerBlock.

    /* Blocks */

    public static final Supplier<Block> CONFINEMENT_TILE_BROWN_SLAB = registerBlock("confinement_tile_brown_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The green confinement tile base.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_GREEN = registerBlock("confinement_tile_green", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over CONFINEMENT_TILE_GREEN.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_GREEN_STAIRS = registerBlock("confinement_tile_green_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_GREEN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Green confinement tile slab.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_GREEN_SLAB = registerBlock("confinement_tile_green_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The lime confinement tile base.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_LIME = registerBlock("confinement_tile_lime", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over CONFINEMENT_TILE_LIME.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_LIME_STAIRS = registerBlock("confinement_tile_lime_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_LIME.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Lime confinement tile slab.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_LIME_SLAB = registerBlock("confinement_tile_lime_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The blue confinement tile base.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_BLUE = registerBlock("confinement_tile_blue", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over CONFINEMENT_TILE_BLUE.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_BLUE_STAIRS = registerBlock("confinement_tile_blue_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_BLUE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Blue confinement tile slab.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_BLUE_SLAB = registerBlock("confinement_tile_blue_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The cyan confinement tile base.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_CYAN = registerBlock("confinement_tile_cyan", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over CONFINEMENT_TILE_CYAN.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_CYAN_STAIRS = registerBlock("confinement_tile_cyan_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_CYAN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Cyan confinement tile slab.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_CYAN_SLAB = registerBlock("confinement_tile_cyan_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The light blue confinement tile base.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_BLUE = registerBlock("confinement_tile_light_blue", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over CONFINEMENT_TILE_LIGHT_BLUE.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_BLUE_STAIRS = registerBlock("confinement_tile_light_blue_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_LIGHT_BLUE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Light blue confinement tile slab.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_LIGHT_BLUE_SLAB = registerBlock("confinement_tile_light_blue_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The pink confinement tile base.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_PINK = registerBlock("confinement_tile_pink", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over CONFINEMENT_TILE_PINK.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_PINK_STAIRS = registerBlock("confinement_tile_pink_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_PINK.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Pink confinement tile slab.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_PINK_SLAB = registerBlock("confinement_tile_pink_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The magenta confinement tile base.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_MAGENTA = registerBlock("confinement_tile_magenta", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over CONFINEMENT_TILE_MAGENTA.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_MAGENTA_STAIRS = registerBlock("confinement_tile_magenta_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_MAGENTA.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Magenta confinement tile slab.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_MAGENTA_SLAB = registerBlock("confinement_tile_magenta_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The purple confinement tile base.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_PURPLE = registerBlock("confinement_tile_purple", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over CONFINEMENT_TILE_PURPLE.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_PURPLE_STAIRS = registerBlock("confinement_tile_purple_stairs", () -> new StairBlock(() -> CONFINEMENT_TILE_PURPLE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Purple confinement tile slab.
     */
    public static final Supplier<Block> CONFINEMENT_TILE_PURPLE_SLAB = registerBlock("confinement_tile_purple_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()
    ));



    /**
     * The facility brick sets start; unlike the facility_wall_ colour pieces, each passes the
     * DyeColor named in its id, here BLACK.
     */
    public static final Supplier<Block> FACILITY_BRICKS_BLACK = registerBlock("facility_bricks_black", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_BLACK.
     */
    public static final Supplier<Block> FACILITY_BRICKS_BLACK_STAIRS = registerBlock("facility_bricks_black_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_BLACK.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Black facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_BLACK_SLAB = registerBlock("facility_bricks_black_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The white facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_WHITE = registerBlock("facility_bricks_white", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_WHITE.
     */
    public static final Supplier<Block> FACILITY_BRICKS_WHITE_STAIRS = registerBlock("facility_bricks_white_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_WHITE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * White facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_WHITE_SLAB = registerBlock("facility_bricks_white_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The gray facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_GRAY = registerBlock("facility_bricks_gray", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_GRAY.
     */
    public static final Supplier<Block> FACILITY_BRICKS_GRAY_STAIRS = registerBlock("facility_bricks_gray_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_GRAY.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Gray facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_GRAY_SLAB = registerBlock("facility_bricks_gray_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The light gray facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_GRAY = registerBlock("facility_bricks_light_gray", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_LIGHT_GRAY.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_GRAY_STAIRS = registerBlock("facility_bricks_light_gray_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_LIGHT_GRAY.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Light gray facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_GRAY_SLAB = registerBlock("facility_bricks_light_gray_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The red facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_RED = registerBlock("facility_bricks_red", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_RED.
     */
    public static final Supplier<Block> FACILITY_BRICKS_RED_STAIRS = registerBlock("facility_bricks_red_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_RED.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Red facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_RED_SLAB = registerBlock("facility_bricks_red_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The yellow facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_YELLOW = registerBlock("facility_bricks_yellow", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_YELLOW.
     */
    public static final Supplier<Block> FACILITY_BRICKS_YELLOW_STAIRS = registerBlock("facility_bricks_yellow_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_YELLOW.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Yellow facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_YELLOW_SLAB = registerBlock("facility_bricks_yellow_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The orange facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_ORANGE = registerBlock("facility_bricks_orange", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_ORANGE.
     */
    public static final Supplier<Block> FACILITY_BRICKS_ORANGE_STAIRS = registerBlock("facility_bricks_orange_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_ORANGE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Orange facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_ORANGE_SLAB = registerBlock("facility_bricks_orange_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The brown facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_BROWN = registerBlock("facility_bricks_brown", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_BROWN.
     */
    public static final Supplier<Block> FACILITY_BRICKS_BROWN_STAIRS = registerBlock("facility_bricks_brown_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_BROWN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Brown facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_BROWN_SLAB = registerBlock("facility_bricks_brown_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The green facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_GREEN = registerBlock("facility_bricks_green", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_GREEN.
     */
    public static final Supplier<Block> FACILITY_BRICKS_GREEN_STAIRS = registerBlock("facility_bricks_green_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_GREEN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Green facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_GREEN_SLAB = registerBlock("facility_bricks_green_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The lime facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIME = registerBlock("facility_bricks_lime", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_LIME.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIME_STAIRS = registerBlock("facility_bricks_lime_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_LIME.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Lime facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIME_SLAB = registerBlock("facility_bricks_lime_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The blue facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_BLUE = registerBlock("facility_bricks_blue", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_BLUE.
     */
    public static final Supplier<Block> FACILITY_BRICKS_BLUE_STAIRS = registerBlock("facility_bricks_blue_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_BLUE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Blue facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_BLUE_SLAB = registerBlock("facility_bricks_blue_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()
    ));

    /**
     * The cyan facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_CYAN = registerBlock("facility_bricks_cyan", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));
    /**
     * Stairs over FACILITY_BRICKS_CYAN.
     */
    public static final Supplier<Block> FACILITY_BRICKS_CYAN_STAIRS = registerBlock("facility_bricks_cyan_stairs", () -> new StairBlock(() -> FACILITY_BRICKS_CYAN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()
    ));



    /**
     * Cyan facility brick slab. The entries from here return to Block.Properties.
     */
    public static final Supplier<Block> FACILITY_BRICKS_CYAN_SLAB = registerBlock("facility_bricks_cyan_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The light blue facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_BLUE = registerBlock("facility_bricks_light_blue",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over FACILITY_BRICKS_LIGHT_BLUE.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("facility_bricks_light_blue_stairs",
            () -> new StairBlock(() -> FACILITY_BRICKS_LIGHT_BLUE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Light blue facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_LIGHT_BLUE_SLAB = registerBlock("facility_bricks_light_blue_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The pink facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_PINK = registerBlock("facility_bricks_pink",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over FACILITY_BRICKS_PINK.
     */
    public static final Supplier<Block> FACILITY_BRICKS_PINK_STAIRS = registerBlock("facility_bricks_pink_stairs",
            () -> new StairBlock(() -> FACILITY_BRICKS_PINK.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Pink facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_PINK_SLAB = registerBlock("facility_bricks_pink_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The magenta facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_MAGENTA = registerBlock("facility_bricks_magenta",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over FACILITY_BRICKS_MAGENTA.
     */
    public static final Supplier<Block> FACILITY_BRICKS_MAGENTA_STAIRS = registerBlock("facility_bricks_magenta_stairs",
            () -> new StairBlock(() -> FACILITY_BRICKS_MAGENTA.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Magenta facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_MAGENTA_SLAB = registerBlock("facility_bricks_magenta_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The purple facility brick base.
     */
    public static final Supplier<Block> FACILITY_BRICKS_PURPLE = registerBlock("facility_bricks_purple",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over FACILITY_BRICKS_PURPLE.
     */
    public static final Supplier<Block> FACILITY_BRICKS_PURPLE_STAIRS = registerBlock("facility_bricks_purple_stairs",
            () -> new StairBlock(() -> FACILITY_BRICKS_PURPLE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Purple facility brick slab.
     */
    public static final Supplier<Block> FACILITY_BRICKS_PURPLE_SLAB = registerBlock("facility_bricks_purple_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    // Heavy Facility Bricks - Solid Colors
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLACK = registerBlock("heavy_facility_bricks_black",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_BLACK, whose base is queued on the entry before.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLACK_STAIRS = registerBlock("heavy_facility_bricks_black_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_BLACK.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Black heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLACK_SLAB = registerBlock("heavy_facility_bricks_black_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The white heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_WHITE = registerBlock("heavy_facility_bricks_white",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_WHITE.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_WHITE_STAIRS = registerBlock("heavy_facility_bricks_white_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_WHITE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * White heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_WHITE_SLAB = registerBlock("heavy_facility_bricks_white_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The gray heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GRAY = registerBlock("heavy_facility_bricks_gray",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_GRAY.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GRAY_STAIRS = registerBlock("heavy_facility_bricks_gray_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Gray heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GRAY_SLAB = registerBlock("heavy_facility_bricks_gray_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The light gray heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_GRAY = registerBlock("heavy_facility_bricks_light_gray",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_LIGHT_GRAY.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_GRAY_STAIRS = registerBlock("heavy_facility_bricks_light_gray_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_LIGHT_GRAY.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Light gray heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_GRAY_SLAB = registerBlock("heavy_facility_bricks_light_gray_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The red heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_RED = registerBlock("heavy_facility_bricks_red",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_RED.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_RED_STAIRS = registerBlock("heavy_facility_bricks_red_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_RED.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Red heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_RED_SLAB = registerBlock("heavy_facility_bricks_red_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The yellow heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_YELLOW = registerBlock("heavy_facility_bricks_yellow",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_YELLOW.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_YELLOW_STAIRS = registerBlock("heavy_facility_bricks_yellow_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_YELLOW.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Yellow heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_YELLOW_SLAB = registerBlock("heavy_facility_bricks_yellow_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The orange heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_ORANGE = registerBlock("heavy_facility_bricks_orange",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_ORANGE.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_ORANGE_STAIRS = registerBlock("heavy_facility_bricks_orange_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_ORANGE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Orange heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_ORANGE_SLAB = registerBlock("heavy_facility_bricks_orange_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The brown heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BROWN = registerBlock("heavy_facility_bricks_brown",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_BROWN.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BROWN_STAIRS = registerBlock("heavy_facility_bricks_brown_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_BROWN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Brown heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BROWN_SLAB = registerBlock("heavy_facility_bricks_brown_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The green heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GREEN = registerBlock("heavy_facility_bricks_green",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_GREEN.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GREEN_STAIRS = registerBlock("heavy_facility_bricks_green_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_GREEN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Green heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_GREEN_SLAB = registerBlock("heavy_facility_bricks_green_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The lime heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIME = registerBlock("heavy_facility_bricks_lime",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_LIME.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIME_STAIRS = registerBlock("heavy_facility_bricks_lime_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_LIME.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Lime heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIME_SLAB = registerBlock("heavy_facility_bricks_lime_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The blue heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLUE = registerBlock("heavy_facility_bricks_blue",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_BLUE.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLUE_STAIRS = registerBlock("heavy_facility_bricks_blue_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_BLUE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Blue heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_BLUE_SLAB = registerBlock("heavy_facility_bricks_blue_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The cyan heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_CYAN = registerBlock("heavy_facility_bricks_cyan",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_CYAN.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_CYAN_STAIRS = registerBlock("heavy_facility_bricks_cyan_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_CYAN.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Cyan heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_CYAN_SLAB = registerBlock("heavy_facility_bricks_cyan_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The light blue heavy facility base.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_BLUE = registerBlock("heavy_facility_bricks_light_blue",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_LIGHT_BLUE.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_BLUE_STAIRS = registerBlock("heavy_facility_bricks_light_blue_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_LIGHT_BLUE.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Light blue heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_LIGHT_BLUE_SLAB = registerBlock("heavy_facility_bricks_light_blue_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The pink heavy facility base. Magenta and purple come after the helper methods, and still
     * initialize in text order after them.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PINK = registerBlock("heavy_facility_bricks_pink",
            () -> new Block(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Stairs over HEAVY_FACILITY_BRICKS_PINK.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PINK_STAIRS = registerBlock("heavy_facility_bricks_pink_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_PINK.get().m_49966_(), Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * Pink heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PINK_SLAB = registerBlock("heavy_facility_bricks_pink_slab",
            () -> new SlabBlock(Block.Properties.m_284310_().m_60978_(4.0F).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));



    /**
     * Builds the per-state function that the six LibLightBlock lamps pass to m_60953_. It captures
     * pLightValue and returns a lambda that checks BlockStateProperties.f_61443_ on each state.
     * For example, litBlockEmission(12) yields 12 for a state with that property true and 0 for
     * false, and no other value. Each call creates a new function object.
     */
    private static ToIntFunction<BlockState> litBlockEmission(int pLightValue) {
        return (state) -> {
            // m_61143_ reads the boolean property from the given state. The conditional then
            // selects the captured pLightValue or 0.
            return state.m_61143_(BlockStateProperties.f_61443_) ? pLightValue : 0;
        };
    }


    /**
     * Queues the block factory under name on BLOCKS, then queues a matching BlockItem through
     * registerBlockItem. It returns the RegistryObject as a Supplier<T>. Both queues receive the
     * same name, so each block entry gets an item entry with an identical id. A name already used
     * on either register makes that DeferredRegister throw, which stops class initialization.
     */
    private static <T extends Block> Supplier<T> registerBlock(String name, Supplier<T> block)
    {
        // The returned handle is empty until the block registry event runs the factory. Before
        // then it can be passed around but not read.
        Supplier<T> toReturn = BLOCKS.register(name, block);
        // The item is given toReturn, the registered handle, rather than the caller's factory.
        // Calling the factory again would build a second, unregistered block.
        registerBlockItem(name, toReturn);
        // Callers store this handle in their public field. They read the block from it once
        // registration has happened.
        return toReturn;
    }


    /**
     * Queues a BlockItem of the same name on CSItems.ITEMS. The item lambda calls block.get() only
     * when the item registry event runs. Forge fires the block event before the item event, so the
     * block is already present then.
     */
    private static <T extends Block> Supplier<Item> registerBlockItem(String name, Supplier<T> block)
    {
        // A fresh Item.Properties is created for every item, so no item configuration is shared
        // between entries.
        return CSItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Same flow as registerBlock, except that the item is queued through
     * registerInvulnerableBlockItem. The block side is registered identically.
     */
    private static <T extends Block> Supplier<T> registerInvulnerableBlock(String name, Supplier<T> block)
    {
        // Queues the block on BLOCKS exactly as registerBlock does.
        Supplier<T> toReturn = BLOCKS.register(name, block);
        // Passes the registered handle, not the factory, for the same reason registerBlock does.
        registerInvulnerableBlockItem(name, toReturn);
        // Returns the block handle; the item handle from the call above is not returned.
        return toReturn;
    }


    /**
     * Differs from registerBlockItem only by the m_41486_() call on the new Item.Properties. The
     * lambda reads the block at item registration time in the same way.
     */
    private static <T extends Block> Supplier<Item> registerInvulnerableBlockItem(String name, Supplier<T> block)
    {
        // Each call builds a new Item.Properties and calls m_41486_() on it before it is handed to
        // BlockItem.
        return CSItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().m_41486_()));
    }
    // HEAVY FACILITY BRICKS
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_MAGENTA =  registerBlock("heavy_facility_bricks_magenta",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over HEAVY_FACILITY_BRICKS_MAGENTA. Although they come after the methods in the text,
     * these fields still initialize in text order, after every field above.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_MAGENTA_STAIRS =  registerBlock("heavy_facility_bricks_magenta_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_MAGENTA.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Magenta heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_MAGENTA_SLAB =  registerBlock("heavy_facility_bricks_magenta_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));


    /**
     * The purple heavy facility base, the last heavy facility colour.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PURPLE =  registerBlock("heavy_facility_bricks_purple",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over HEAVY_FACILITY_BRICKS_PURPLE.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PURPLE_STAIRS =  registerBlock("heavy_facility_bricks_purple_stairs",
            () -> new StairBlock(() -> HEAVY_FACILITY_BRICKS_PURPLE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Purple heavy facility slab.
     */
    public static final Supplier<Block> HEAVY_FACILITY_BRICKS_PURPLE_SLAB =  registerBlock("heavy_facility_bricks_purple_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));


    // FACILITY TILING

    public static final Supplier<Block> FACILITY_TILE_BLACK =  registerBlock("facility_tile_black",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The facility tile sets start here. The facility_tile_ ids are distinct from the single
     * facility_tiles set further up. These stairs read FACILITY_TILE_BLACK.
     */
    public static final Supplier<Block> FACILITY_TILE_BLACK_STAIRS =  registerBlock("facility_tile_black_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_BLACK.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Black facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_BLACK_SLAB =  registerBlock("facility_tile_black_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLACK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The white facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_WHITE =  registerBlock("facility_tile_white",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_WHITE.
     */
    public static final Supplier<Block> FACILITY_TILE_WHITE_STAIRS =  registerBlock("facility_tile_white_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_WHITE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * White facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_WHITE_SLAB =  registerBlock("facility_tile_white_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.WHITE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The gray facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_GRAY =  registerBlock("facility_tile_gray",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_GRAY.
     */
    public static final Supplier<Block> FACILITY_TILE_GRAY_STAIRS =  registerBlock("facility_tile_gray_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_GRAY.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Gray facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_GRAY_SLAB =  registerBlock("facility_tile_gray_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The light gray facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_LIGHT_GRAY =  registerBlock("facility_tile_light_gray",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_LIGHT_GRAY.
     */
    public static final Supplier<Block> FACILITY_TILE_LIGHT_GRAY_STAIRS =  registerBlock("facility_tile_light_gray_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_LIGHT_GRAY.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Light gray facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_LIGHT_GRAY_SLAB =  registerBlock("facility_tile_light_gray_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_GRAY).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The red facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_RED =  registerBlock("facility_tile_red",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_RED.
     */
    public static final Supplier<Block> FACILITY_TILE_RED_STAIRS =  registerBlock("facility_tile_red_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_RED.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Red facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_RED_SLAB =  registerBlock("facility_tile_red_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.RED).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The yellow facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_YELLOW =  registerBlock("facility_tile_yellow",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_YELLOW.
     */
    public static final Supplier<Block> FACILITY_TILE_YELLOW_STAIRS =  registerBlock("facility_tile_yellow_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_YELLOW.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Yellow facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_YELLOW_SLAB =  registerBlock("facility_tile_yellow_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.YELLOW).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The orange facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_ORANGE =  registerBlock("facility_tile_orange",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_ORANGE.
     */
    public static final Supplier<Block> FACILITY_TILE_ORANGE_STAIRS =  registerBlock("facility_tile_orange_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_ORANGE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Orange facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_ORANGE_SLAB =  registerBlock("facility_tile_orange_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.ORANGE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The brown facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_BROWN =  registerBlock("facility_tile_brown",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_BROWN.
     */
    public static final Supplier<Block> FACILITY_TILE_BROWN_STAIRS =  registerBlock("facility_tile_brown_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_BROWN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Brown facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_BROWN_SLAB =  registerBlock("facility_tile_brown_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BROWN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The green facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_GREEN =  registerBlock("facility_tile_green",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_GREEN.
     */
    public static final Supplier<Block> FACILITY_TILE_GREEN_STAIRS =  registerBlock("facility_tile_green_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_GREEN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Green facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_GREEN_SLAB =  registerBlock("facility_tile_green_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.GREEN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The lime facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_LIME =  registerBlock("facility_tile_lime",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_LIME.
     */
    public static final Supplier<Block> FACILITY_TILE_LIME_STAIRS =  registerBlock("facility_tile_lime_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_LIME.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Lime facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_LIME_SLAB =  registerBlock("facility_tile_lime_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIME).m_60918_(SoundType.f_56742_).m_60999_()));


    /**
     * The blue facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_BLUE =  registerBlock("facility_tile_blue",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_BLUE.
     */
    public static final Supplier<Block> FACILITY_TILE_BLUE_STAIRS =  registerBlock("facility_tile_blue_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_BLUE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Blue facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_BLUE_SLAB =  registerBlock("facility_tile_blue_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The cyan facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_CYAN =  registerBlock("facility_tile_cyan",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_CYAN.
     */
    public static final Supplier<Block> FACILITY_TILE_CYAN_STAIRS =  registerBlock("facility_tile_cyan_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_CYAN.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Cyan facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_CYAN_SLAB =  registerBlock("facility_tile_cyan_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.CYAN).m_60918_(SoundType.f_56742_).m_60999_()));


    /**
     * The light blue facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_LIGHT_BLUE =  registerBlock("facility_tile_light_blue",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_LIGHT_BLUE.
     */
    public static final Supplier<Block> FACILITY_TILE_LIGHT_BLUE_STAIRS =  registerBlock("facility_tile_light_blue_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_LIGHT_BLUE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Light blue facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_LIGHT_BLUE_SLAB =  registerBlock("facility_tile_light_blue_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.LIGHT_BLUE).m_60918_(SoundType.f_56742_).m_60999_()));


    /**
     * The pink facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_PINK =  registerBlock("facility_tile_pink",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_PINK.
     */
    public static final Supplier<Block> FACILITY_TILE_PINK_STAIRS =  registerBlock("facility_tile_pink_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_PINK.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Pink facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_PINK_SLAB =  registerBlock("facility_tile_pink_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PINK).m_60918_(SoundType.f_56742_).m_60999_()));


    /**
     * The magenta facility tile base.
     */
    public static final Supplier<Block> FACILITY_TILE_MAGENTA =  registerBlock("facility_tile_magenta",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_MAGENTA.
     */
    public static final Supplier<Block> FACILITY_TILE_MAGENTA_STAIRS =  registerBlock("facility_tile_magenta_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_MAGENTA.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Magenta facility tile slab.
     */
    public static final Supplier<Block> FACILITY_TILE_MAGENTA_SLAB =  registerBlock("facility_tile_magenta_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.MAGENTA).m_60918_(SoundType.f_56742_).m_60999_()));


    /**
     * The purple facility tile base, the last facility tile colour.
     */
    public static final Supplier<Block> FACILITY_TILE_PURPLE =  registerBlock("facility_tile_purple",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Stairs over FACILITY_TILE_PURPLE.
     */
    public static final Supplier<Block> FACILITY_TILE_PURPLE_STAIRS =  registerBlock("facility_tile_purple_stairs",
            () -> new StairBlock(() -> FACILITY_TILE_PURPLE.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * Purple facility tile slab, the last decorative entry before the pocket blocks.
     */
    public static final Supplier<Block> FACILITY_TILE_PURPLE_SLAB =  registerBlock("facility_tile_purple_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.0f).m_284268_(DyeColor.PURPLE).m_60918_(SoundType.f_56742_).m_60999_()));



    /**
     * The field shares its simple name with the imported PocketExitBlock class. After new, the
     * name denotes the class. In expression position within this class, a bare PocketExitBlock
     * means this field, so the class's static members would need its qualified name here. The
     * m_60913_ pair -1.0f and 3600000.0f matches the tesla arc's values.
     */
    public static final Supplier<Block> PocketExitBlock =  registerBlock("pocket_exit_block",
            () -> new PocketExitBlock(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0f, 3600000.0f).m_60918_(SoundType.f_56743_).m_222994_()));

    /**
     * The field name, the registry id "pocket_return_block" and the PocketHubReturnBlock class all
     * differ. Lookups by id must use the string, not the field or class name. The chain is the
     * same as the exit block's.
     */
    public static final Supplier<Block> PocketReturnBlock =  registerBlock("pocket_return_block",
            () -> new PocketHubReturnBlock(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0f, 3600000.0f).m_60918_(SoundType.f_56743_).m_222994_()));


    /**
     * Attaches BLOCKS to the given bus so that its queued factories run when the block registry
     * event fires. Invoking this static method also initializes CSBlocks if nothing has yet, which
     * queues every entry above first. The items queued on CSItems.ITEMS are not attached by this
     * method.
     */
    public static void register(IEventBus eventbus)
    {
        // Must run before the registry event fires. DeferredRegister throws if entries are added
        // after that event, so every field of this class has to be initialized by then.
        BLOCKS.register(eventbus);
    }
}
