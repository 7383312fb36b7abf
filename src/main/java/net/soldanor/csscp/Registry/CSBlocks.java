package net.soldanor.csscp.Registry;

import java.util.function.Supplier;

import net.soldanor.csfoundation.API.Blocks.CenteredDoorBlock;
import net.soldanor.csfoundation.API.Blocks.LibLightBlock;
import net.soldanor.csscp.Block.Crops.SCP420JCrop;
import net.soldanor.csscp.Block.Decorations.BulkheadDoorBlock;
import net.soldanor.csscp.Block.Decorations.CogBlock;
import net.soldanor.csscp.Block.Decorations.ContainmentDoorBlock;
import net.soldanor.csscp.Block.Decorations.ContainmentFreezerBlock;
import net.soldanor.csscp.Block.Decorations.ContainmentHeaterBlock;
import net.soldanor.csscp.Block.Decorations.ContainmentLampBlock;
import net.soldanor.csscp.Block.Decorations.ContainmentLightBlock;
import net.soldanor.csscp.Block.Decorations.DamagedContainmentLampBlock;
import net.soldanor.csscp.Block.Decorations.DamagedContainmentLightBlock;
import net.soldanor.csscp.Block.Decorations.FacilityFileCabinetBlock;
import net.soldanor.csscp.Block.Decorations.LargeGratedDoorBlock;
import net.soldanor.csscp.Block.Decorations.LargeShutterDoorBlock;
import net.soldanor.csscp.Block.Decorations.MultiblockDoorInvisibleBlock;
import net.soldanor.csscp.Block.Decorations.SCP173WasteBlock;
import net.soldanor.csscp.Block.Decorations.StorageContainerBlock;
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
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every block is a static field, so the first touch of this class queues all the entries below it.
 * Each constructor sits inside a lambda, so no block object is built until Forge fires the block
 * registry event. Calling get() on any field before that event fails.
 */
public class CSBlocks {
    /**
     * BLOCKS is declared first because static fields initialise in textual order, and SCP_006 and
     * SCP_109 below call BLOCKS.register directly. If this field moved beneath them, those calls
     * would see null. Entry names must be unique in the "csscp" namespace; DeferredRegister
     * rejects a second registration under the same name.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "csscp");

    /**
     * The scanner and the lever share the chain m_60978_(3f).m_60955_().
     */
    public static final Supplier<Block> KEYCARD_SCANNER= registerBlock("keycard_scanner",()->new KeycardScannerBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60955_()));

    public static final Supplier<Block> CONTAINMENT_LEVER= registerBlock("containment_lever",()->new ContainmentLeverBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60955_()));


    /**
     * The button uses 1f with the same m_60955_() call as the scanner and the lever.
     */
    public static final Supplier<Block> BASIC_BUTTON = registerBlock("basic_button", ()->new ButtonBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60955_()));

    public static final Supplier<Block> BASIC_DOOR = registerBlock("basic_door",()->new CenteredDoorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5f).m_60999_().m_60955_(),CSSounds.getDoorSetType("basic_door")));
    /**
     * ENTRANCE_DOOR and SHUTTER_DOOR pass the same "basic_door" key as BASIC_DOOR and
     * MAGNETIZED_CONTAINMENT_DOOR, so a change to that door set type affects all four.
     */
    public static final Supplier<Block> ENTRANCE_DOOR = registerBlock("entrance_door",
            () -> new CenteredDoorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5f).m_60999_().m_60955_(),
                    CSSounds.getDoorSetType("basic_door")));
    public static final Supplier<Block> SHUTTER_DOOR = registerBlock("shutter_door",
            () -> new CenteredDoorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5f).m_60999_().m_60955_(),
                    CSSounds.getDoorSetType("basic_door")));
    /**
     * The four large doors share the exact chain m_60913_(10f, 1200f) … m_246721_(). Keep them in
     * step when changing one, or the doors will differ in behaviour.
     */
    public static final Supplier<Block> CONTAINMENT_DOOR = registerBlock("containment_door",()->new ContainmentDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_().m_60955_().m_246721_()));
    public static final Supplier<Block> BULKHEAD_DOOR = registerBlock("bulkhead_door",()->new BulkheadDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_().m_60955_().m_246721_()));
    public static final Supplier<Block> LARGE_SHUTTER_DOOR = registerBlock("large_shutter_door",()->new LargeShutterDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_().m_60955_().m_246721_()));
    public static final Supplier<Block> LARGE_GRATED_DOOR = registerBlock("large_grated_door",()->new LargeGratedDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_().m_60955_().m_246721_()));


    /**
     * This chain matches the large doors, except m_222994_() takes the place of m_60999_().
     */
    public static final Supplier<Block> MULTIBLOCK_DOOR_INVISIBLE = registerBlock("multiblock_door_invisible", () -> new MultiblockDoorInvisibleBlock(BlockBehaviour.Properties.m_284310_(
            ).m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_222994_().m_60955_().m_246721_()));
    /**
     * The file cabinet, storage container and display case share hardness 2f and
     * SoundType.f_56736_. Only the storage container adds m_222994_().
     */
    public static final Supplier<Block> FACILITY_FILE_CABINET=registerBlock("facility_file_cabinet",()-> new FacilityFileCabinetBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56736_)));
    public static final Supplier<Block> STORAGE_CONTAINER=registerBlock("storage_container",()-> new StorageContainerBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56736_).m_222994_()));


    public static final Supplier<Block> DISPLAY_CASE = registerBlock("display_case",()->new DisplayCaseBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56736_)));

    /**
     * The freezer and the heater share m_60913_(3.5f, 12f) with m_60955_(). The tesla post and
     * controller use the same pair without m_60955_().
     */
    public static final Supplier<Block> CONTAINMENT_FREEZER= registerBlock("containment_freezer",()->new ContainmentFreezerBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5f, 12f).m_60918_(SoundType.f_56743_).m_60955_()));
    public static final Supplier<Block> CONTAINMENT_HEATER= registerBlock("containment_heater",()->new ContainmentHeaterBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5f, 12f).m_60918_(SoundType.f_56743_).m_60955_()));


    /**
     * The four spewers differ only in class and name; each has hardness 3f and SoundType.f_56743_.
     */
    public static final Supplier<Block> GAS_SPEWER = registerBlock("gas_spewer", ()->new GasSpewBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60918_(SoundType.f_56743_)));
    public static final Supplier<Block> FLAME_SPEWER = registerBlock("flame_spewer", ()->new FlameSpewBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60918_(SoundType.f_56743_)));
    public static final Supplier<Block> FROST_SPEWER = registerBlock("frost_spewer", ()->new FrostSpewBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60918_(SoundType.f_56743_)));
    public static final Supplier<Block> WATER_SPEWER = registerBlock("water_spewer", ()->new WaterSpewBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60918_(SoundType.f_56743_)));


    public static final Supplier<Block> TESLA_GATE_POST= registerBlock("tesla_gate_post",()->new TeslaGatePostBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5f, 12f).m_60918_(SoundType.f_56743_)));
    public static final Supplier<Block> TESLA_GATE_CONTROLLER= registerBlock("tesla_gate_controller",()->new TeslaGateControllerBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5f, 12f).m_60918_(SoundType.f_56743_)));

    /**
     * 60*60*1000 is evaluated in int arithmetic as 3,600,000 before widening to float. That fits
     * in an int, so nothing overflows. The function passed to m_60953_ returns 15 for every state.
     */
    public static final Supplier<Block> TESLA_ARC= registerBlock("tesla_arc",()->new TeslaArcBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60955_().m_60913_(-1f,60*60*1000).m_60953_((s) -> 15).m_222994_()));

    /**
     * Only the containment block itself has an m_60953_ function (a constant 2). The controller
     * and the door use the same 10f/1200f chain without one.
     */
    public static final Supplier<Block> MAGNETIZED_CONTAINMENT_BLOCK= registerBlock("magnetized_containment_block",()->new MagnetizedContainmentBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60953_(state->2).m_60999_()));
    public static final Supplier<Block> MAGNETIZED_CONTAINMENT_CONTROLLER= registerBlock("magnetized_containment_controller",()->new MagnetizedContainmentControllerBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_()));
    public static final Supplier<Block> MAGNETIZED_CONTAINMENT_DOOR= registerBlock("magnetized_containment_door",()->new MagnetizedCenteredDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10f, 1200f).m_60918_(SoundType.f_56743_).m_60999_().m_60955_(),CSSounds.getDoorSetType("basic_door")));
    /**
     * The function passed to m_60953_ yields 7 when LIT is true in the state and 0 otherwise. It
     * reads ContainmentLightBlock.LIT, so the block's state definition must contain that property.
     */
    public static final Supplier<Block> CONTAINMENT_LIGHT= registerBlock("containment_light",()->new ContainmentLightBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56744_).m_60955_().m_60953_(state->(state.m_61143_(ContainmentLightBlock.LIT)? 7:0))));
    /**
     * The damaged light reads ContainmentLightBlock.LIT too, not a property of its own class, and
     * gives 5 instead of 7.
     */
    public static final Supplier<Block> CONTAINMENT_LIGHT_DAMAGED= registerBlock("containment_light_damaged",()->new DamagedContainmentLightBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56744_).m_60955_().m_60953_(state->(state.m_61143_(ContainmentLightBlock.LIT)? 5:0))));
    /**
     * The lamp gives 15 when ContainmentLampBlock.LIT is true and 0 otherwise.
     */
    public static final Supplier<Block> CONTAINMENT_LAMP= registerBlock("containment_lamp",()->new ContainmentLampBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56744_).m_60955_().m_60953_(state->(state.m_61143_(ContainmentLampBlock.LIT)? 15:0))));
    /**
     * The damaged lamp reads ContainmentLampBlock.LIT and gives 9 instead of 15.
     */
    public static final Supplier<Block> CONTAINMENT_LAMP_DAMAGED= registerBlock("containment_lamp_damaged",()->new DamagedContainmentLampBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5f).m_60918_(SoundType.f_56744_).m_60955_().m_60953_(state->(state.m_61143_(ContainmentLampBlock.LIT)? 9:0))));

    /**
     * The three lamp families (white, gray, light gray) come in pairs. The plain one passes 15 to
     * litBlockEmission and the retro one passes 12, with the other properties identical within a
     * pair.
     */
    public static final Supplier<Block> BASIC_LAMP= registerBlock("basic_lamp",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(15)).m_284268_(DyeColor.WHITE).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));
    public static final Supplier<Block> BASIC_LAMP_RETRO= registerBlock("basic_lamp_retro",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(12)).m_284268_(DyeColor.WHITE).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));

    public static final Supplier<Block> HEAVY_LAMP= registerBlock("heavy_lamp",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(15)).m_284268_(DyeColor.GRAY).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));
    public static final Supplier<Block> HEAVY_LAMP_RETRO= registerBlock("heavy_lamp_retro",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(12)).m_284268_(DyeColor.GRAY).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));

    public static final Supplier<Block> SUBLEVEL_LAMP= registerBlock("sublevel_lamp",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(15)).m_284268_(DyeColor.LIGHT_GRAY).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));
    public static final Supplier<Block> SUBLEVEL_LAMP_RETRO= registerBlock("sublevel_lamp_retro",()->new LibLightBlock(BlockBehaviour.Properties.m_284310_().m_60953_(litBlockEmission(12)).m_284268_(DyeColor.LIGHT_GRAY).m_60913_(2.5f, 1200f).m_60918_(SoundType.f_56744_)));

    /**
     * The two liquid blocks go straight onto BLOCKS instead of through registerBlock, and they are
     * typed LiquidBlock. Each takes its source fluid from CSFluids, so that fluid entry must be
     * registered for the block to work.
     */
    public static final Supplier<LiquidBlock> SCP_006 = CSBlocks.BLOCKS.register("scp_006",
            () -> new SCP006Block(CSFluids.SCP_006_SOURCE,
                    BlockBehaviour.Properties.m_284310_().m_60910_().m_284268_(DyeColor.CYAN).m_222994_().m_278788_().m_280170_())) ;

    public static final Supplier<Block> SCP_009 = registerBlock("scp_009",
            () -> new SCP009Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(0.5F)
                            .m_284268_(DyeColor.RED)
                            .m_60918_(SoundType.f_56744_)
                            .m_60977_()));

    /**
     * BLOCKS.register returns a RegistryObject. SCP_109 keeps that type, while SCP_006 holds the
     * same kind of object behind the Supplier interface.
     */
    public static final RegistryObject<LiquidBlock> SCP_109 = CSBlocks.BLOCKS.register("scp_109",
            () -> new SCP109Block(CSFluids.SCP_109_SOURCE,
                    BlockBehaviour.Properties.m_284310_().m_60910_().m_222994_().m_278788_().m_280170_()));

    public static final Supplier<Block> SCP_124 = registerBlock("scp_124",
            () -> new SCP124Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(0.6F)
                            .m_60918_(SoundType.f_56739_)
                            .m_60977_()));
    public static final Supplier<Block> SCP_173_WASTE = registerBlock("scp_173_waste",
            () -> new SCP173WasteBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(0.5F)
                            .m_60918_(SoundType.f_222469_).m_60977_()
            ));
    public static final Supplier<Block> SCP_330 = registerBlock("scp_330",
            () -> new SCP330Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(1.0F)
                            .m_60918_(SoundType.f_56744_)
                            .m_60955_()));
    public static final Supplier<Block> SCP_409_BLOCK = registerBlock("scp_409_block",
            () -> new SCP409Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(4.0F)
                            .m_284268_(DyeColor.WHITE)
                            .m_60918_(SoundType.f_154660_)
                            .m_60977_()
            ));

    /**
     * The function passed to m_60953_ returns 1 for every state of the cluster, regardless of its
     * other properties.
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
     * The crop's chain is the only one here that calls m_60966_(), which it combines with
     * m_60955_() and m_60910_().
     */
    public static final Supplier<Block> SCP_420_J_CROP = registerBlock("scp_420_j_crop",
            () -> new SCP420JCrop(BlockBehaviour.Properties.m_284310_().m_60978_(0.1F).m_60918_(SoundType.f_56740_)
                    .m_60966_().m_60955_().m_60910_()));
    public static final Supplier<Block> SCP_458 = registerBlock("scp_458",
            () -> new SCP458Block(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(2.0F)
                            .m_284268_(DyeColor.WHITE)
                            .m_60918_(SoundType.f_154660_)
                            .m_60955_()));


    public static final Supplier<Block> SCP_610_SPREAD = registerBlock("scp_610_spread",
            () -> new SCP610SpreadBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(0.5F)
                            .m_284268_(DyeColor.RED)
                            .m_60918_(SoundType.f_222469_).m_280170_()
                            .m_60955_().m_60977_()));
    /**
     * The four SCP-914 parts share hardness 0.6F. The dial uses SoundType.f_56725_, the other
     * three use f_154663_, and only the cogs are ORANGE.
     */
    public static final Supplier<Block> SCP_914_DIAL= registerBlock("scp_914_dial", ()-> new SCP914DialBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.6F)
                    .m_284268_(DyeColor.BLACK)
                    .m_60918_(SoundType.f_56725_)));
    public static final Supplier<Block> SCP_914_INPUT= registerBlock("scp_914_input", ()-> new SCP914InputBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.6F)
                    .m_284268_(DyeColor.BLACK)
                    .m_60918_(SoundType.f_154663_)));
    public static final Supplier<Block> SCP_914_OUTPUT= registerBlock("scp_914_output", ()-> new SCP914OutputBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.6F)
                    .m_284268_(DyeColor.BLACK)
                    .m_60918_(SoundType.f_154663_)));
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
     * The base state is fetched through an inner supplier, so BASIC_WALL.get() runs only when the
     * stair asks for it, after registration. Calling BASIC_WALL.get() directly here would fail if
     * the stair were constructed before the wall had been registered.
     */
    public static final Supplier<Block> BASIC_WALL_STAIRS = registerBlock("basic_wall_stairs",
            () -> new StairBlock(() -> BASIC_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));
    public static final Supplier<Block> BASIC_WALL_SLAB = registerBlock("basic_wall_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));
    public static final Supplier<Block> BASIC_WALL_TOP = registerBlock("basic_wall_top",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final Supplier<Block> BASIC_WALL_BOTTOM = registerBlock("basic_wall_bottom",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final Supplier<Block> CONFINEMENT_WALL = registerBlock("confinement_wall",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));
    /**
     * This uses the same lazy base-state lookup as BASIC_WALL_STAIRS. CONFINEMENT_WALL must keep
     * its registered name, because the stairs resolve it through its field at use time.
     */
    public static final Supplier<Block> CONFINEMENT_WALL_STAIRS = registerBlock("confinement_wall_stairs",
            () -> new StairBlock(() -> CONFINEMENT_WALL.get().m_49966_(), BlockBehaviour.Properties.m_284310_()
                    .m_60978_(4f)
                    .m_284268_(DyeColor.WHITE)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

}
