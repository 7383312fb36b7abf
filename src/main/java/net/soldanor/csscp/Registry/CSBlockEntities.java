/*
 * Declares the mod's block entity types in one Forge DeferredRegister under the csscp namespace
 * and exposes each as a RegistryObject that blocks and other code look up by field. Each entry
 * pairs a block entity constructor or factory with exactly one block from CSBlocks, so each type
 * is valid only where that block stands. None of the supplier lambdas run when the class loads;
 * they run when Forge fires block entity type registration, after register has attached the
 * register to the mod event bus. Forge registers blocks before block entity types, which is why
 * CSBlocks.X.get() can be called inside the lambdas. Calling get() on any field here before
 * registration has run fails because the RegistryObject is not yet bound.
 */
package net.soldanor.csscp.Registry;

import net.soldanor.csscp.Block.BlockEntities.BulkheadDoorBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.ButtonBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.ContainmentDoorBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.ContainmentFreezerBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.ContainmentHeaterBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.DisplayCaseBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.FacilityFilingCabinetBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.FlameSpewBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.FrostSpewBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.GasSpewBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.KeycardScannerBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.LargeGratedDoorBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.LargeShutterDoorBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.MagnetizedContainmentControllerBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.MagnetizedContainmentMemberEntity;
import net.soldanor.csscp.Block.BlockEntities.SCP914DialBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.SCP914InputBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.SCP914OutputBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.StorageContainerBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.TeslaGateControllerBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.TeslaGatePostBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.WaterSpewBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registrations; nothing here is instantiated.
 */
public class CSBlockEntities {
    /**
     * Every name passed to register below becomes an id in the csscp namespace, for example
     * "keycard_scanner" becomes csscp:keycard_scanner, so each name must be unique within this
     * register.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "csscp");

    /**
     * Each entry has the same shape: a supplier passes a constructor reference and a one-element
     * Block array to m_155273_, then ends the chain with m_58966_(null). The array is the set of
     * blocks this type may sit on, so a block entity of this type at a position holding any other
     * block is not valid for it.
     */
    public static final RegistryObject<BlockEntityType<KeycardScannerBlockEntity>> KEYCARD_SCANNER = BLOCK_ENTITIES.register("keycard_scanner",
            () -> BlockEntityType.Builder.m_155273_(KeycardScannerBlockEntity::new,
                    new Block[]{CSBlocks.KEYCARD_SCANNER.get()}).m_58966_(null));
    /**
     * The field is called BUTTON but its only valid block is CSBlocks.BASIC_BUTTON; any further
     * block meant to carry this block entity must be added to this array.
     */
    public static final RegistryObject<BlockEntityType<ButtonBlockEntity>> BUTTON = BLOCK_ENTITIES.register("button",
            () -> BlockEntityType.Builder.m_155273_(ButtonBlockEntity::new,
                    new Block[]{CSBlocks.BASIC_BUTTON.get()}).m_58966_(null));
    /**
     * The registered id is facility_file_cabinet while the class is
     * FacilityFilingCabinetBlockEntity. Saved block entity data records this id, so changing the
     * string would leave already-saved cabinets pointing at an id that no longer exists.
     */
    public static final RegistryObject<BlockEntityType<FacilityFilingCabinetBlockEntity>> FACILITY_FILE_CABINET = BLOCK_ENTITIES.register("facility_file_cabinet",
            () -> BlockEntityType.Builder.m_155273_(FacilityFilingCabinetBlockEntity::new,
                    new Block[]{CSBlocks.FACILITY_FILE_CABINET.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<StorageContainerBlockEntity>> STORAGE_CONTAINER = BLOCK_ENTITIES.register("storage_container",
            () -> BlockEntityType.Builder.m_155273_(StorageContainerBlockEntity::new,
                    new Block[]{CSBlocks.STORAGE_CONTAINER.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<DisplayCaseBlockEntity>> DISPLAY_CASE = BLOCK_ENTITIES.register("display_case",
            () -> BlockEntityType.Builder.m_155273_(DisplayCaseBlockEntity::new,
                    new Block[]{CSBlocks.DISPLAY_CASE.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ContainmentFreezerBlockEntity>> CONTAINMENT_FREEZER = BLOCK_ENTITIES.register("containment_freezer",
            () -> BlockEntityType.Builder.m_155273_(ContainmentFreezerBlockEntity::new,
                    new Block[]{CSBlocks.CONTAINMENT_FREEZER.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ContainmentHeaterBlockEntity>> CONTAINMENT_HEATER = BLOCK_ENTITIES.register("containment_heater",
            () -> BlockEntityType.Builder.m_155273_(ContainmentHeaterBlockEntity::new,
                    new Block[]{CSBlocks.CONTAINMENT_HEATER.get()}).m_58966_(null));
    /**
     * Each spewer (gas, flame, frost, water) gets its own type, class and block, so code that
     * treats them together has to handle four separate types.
     */
    public static final RegistryObject<BlockEntityType<GasSpewBlockEntity>> GAS_SPEWER = BLOCK_ENTITIES.register("gas_spewer",
            () -> BlockEntityType.Builder.m_155273_(GasSpewBlockEntity::new,
                    new Block[]{CSBlocks.GAS_SPEWER.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<FlameSpewBlockEntity>> FLAME_SPEWER = BLOCK_ENTITIES.register("flame_spewer",
            () -> BlockEntityType.Builder.m_155273_(FlameSpewBlockEntity::new,
                    new Block[]{CSBlocks.FLAME_SPEWER.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<FrostSpewBlockEntity>> FROST_SPEWER = BLOCK_ENTITIES.register("frost_spewer",
            () -> BlockEntityType.Builder.m_155273_(FrostSpewBlockEntity::new,
                    new Block[]{CSBlocks.FROST_SPEWER.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<WaterSpewBlockEntity>> WATER_SPEWER = BLOCK_ENTITIES.register("water_spewer",
            () -> BlockEntityType.Builder.m_155273_(WaterSpewBlockEntity::new,
                    new Block[]{CSBlocks.WATER_SPEWER.get()}).m_58966_(null));
    /**
     * The post and the controller are separate types with separate classes and blocks; a tesla
     * gate needs both kinds of block placed to have both block entities.
     */
    public static final RegistryObject<BlockEntityType<TeslaGatePostBlockEntity>> TESLA_GATE_POST = BLOCK_ENTITIES.register("tesla_gate_post",
            () -> BlockEntityType.Builder.m_155273_(TeslaGatePostBlockEntity::new,
                    new Block[]{CSBlocks.TESLA_GATE_POST.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<TeslaGateControllerBlockEntity>> TESLA_GATE_CONTROLLER = BLOCK_ENTITIES.register("tesla_gate_controller",
            () -> BlockEntityType.Builder.m_155273_(TeslaGateControllerBlockEntity::new,
                    new Block[]{CSBlocks.TESLA_GATE_CONTROLLER.get()}).m_58966_(null));
    /**
     * Uses the static factory forWall instead of a constructor. The next entry registers the same
     * class again through forDoor, so the two types share MagnetizedContainmentMemberEntity but
     * differ in id and valid block. Code that must tell a wall member from a door member has to
     * compare the BlockEntityType, not the Java class.
     */
    public static final RegistryObject<BlockEntityType<MagnetizedContainmentMemberEntity>> MAGNETIZED_CONTAINMENT_MEMBER = BLOCK_ENTITIES.register("magnetized_containment_member",
            () -> BlockEntityType.Builder.m_155273_(MagnetizedContainmentMemberEntity::forWall,
                    new Block[]{CSBlocks.MAGNETIZED_CONTAINMENT_BLOCK.get()}).m_58966_(null));
    /**
     * Bound to the door block, not MAGNETIZED_CONTAINMENT_BLOCK, so a door member is never valid
     * on a wall block or the reverse.
     */
    public static final RegistryObject<BlockEntityType<MagnetizedContainmentMemberEntity>> MAGNETIZED_CONTAINMENT_DOOR_MEMBER = BLOCK_ENTITIES.register("magnetized_containment_door_member",
            () -> BlockEntityType.Builder.m_155273_(MagnetizedContainmentMemberEntity::forDoor,
                    new Block[]{CSBlocks.MAGNETIZED_CONTAINMENT_DOOR.get()}).m_58966_(null));
    /**
     * The controller has its own class, separate from the two member types above.
     */
    public static final RegistryObject<BlockEntityType<MagnetizedContainmentControllerBlockEntity>> MAGNETIZED_CONTAINMENT_CONTROLLER = BLOCK_ENTITIES.register("magnetized_containment_controller",
            () -> BlockEntityType.Builder.m_155273_(MagnetizedContainmentControllerBlockEntity::new,
                    new Block[]{CSBlocks.MAGNETIZED_CONTAINMENT_CONTROLLER.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ContainmentDoorBlockEntity>> CONTAINMENT_DOOR = BLOCK_ENTITIES.register("containment_door",
            () -> BlockEntityType.Builder.m_155273_(ContainmentDoorBlockEntity::new,
                    new Block[]{CSBlocks.CONTAINMENT_DOOR.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BulkheadDoorBlockEntity>> BULKHEAD_DOOR = BLOCK_ENTITIES.register("bulkhead_door",
            () -> BlockEntityType.Builder.m_155273_(BulkheadDoorBlockEntity::new,
                    new Block[]{CSBlocks.BULKHEAD_DOOR.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<LargeShutterDoorBlockEntity>> LARGE_SHUTTER_DOOR = BLOCK_ENTITIES.register("large_shutter_door",
            () -> BlockEntityType.Builder.m_155273_(LargeShutterDoorBlockEntity::new,
                    new Block[]{CSBlocks.LARGE_SHUTTER_DOOR.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<LargeGratedDoorBlockEntity>> LARGE_GRATED_DOOR = BLOCK_ENTITIES.register("large_grated_door",
            () -> BlockEntityType.Builder.m_155273_(LargeGratedDoorBlockEntity::new,
                    new Block[]{CSBlocks.LARGE_GRATED_DOOR.get()}).m_58966_(null));
    /**
     * The dial, input and output are three separate types with their own blocks, so each part
     * carries its own block entity.
     */
    public static final RegistryObject<BlockEntityType<SCP914DialBlockEntity>> SCP_914_DIAL = BLOCK_ENTITIES.register("scp_914_dial",
            () -> BlockEntityType.Builder.m_155273_(SCP914DialBlockEntity::new,
                    new Block[]{CSBlocks.SCP_914_DIAL.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<SCP914InputBlockEntity>> SCP_914_INPUT = BLOCK_ENTITIES.register("scp_914_input",
            () -> BlockEntityType.Builder.m_155273_(SCP914InputBlockEntity::new,
                    new Block[]{CSBlocks.SCP_914_INPUT.get()}).m_58966_(null));
    public static final RegistryObject<BlockEntityType<SCP914OutputBlockEntity>> SCP_914_OUTPUT = BLOCK_ENTITIES.register("scp_914_output",
            () -> BlockEntityType.Builder.m_155273_(SCP914OutputBlockEntity::new,
                    new Block[]{CSBlocks.SCP_914_OUTPUT.get()}).m_58966_(null));

    /**
     * Must be given the mod event bus before registration runs; until then none of the suppliers
     * above are invoked and none of the RegistryObjects resolve.
     */
    public static void register(IEventBus eventbus) {
        BLOCK_ENTITIES.register(eventbus);
    }
}
