/*
 * Declares the mod's sound events in a Forge DeferredRegister under the csscp namespace, and
 * caches door BlockSetTypes built from two of those sounds. Each static RegistryObject field
 * queues its entry while the class initializes. Calling register(eventBus) triggers that
 * initialization, so every entry is queued before the register is bound to the bus. getDoorSetType
 * builds a BlockSetType the first time a name is requested, resolving the door sounds through
 * RegistryObject.get(), and returns that same instance on later requests.
 */
package net.soldanor.csscp.Registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSSounds {

    /**
     * All entries share the csscp namespace. Each field below only holds a handle, and its
     * SoundEvent becomes available once this register has been fired on the bus.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "csscp");

    /**
     * The string serves as both the registry path and the id the SoundEvent is built with, so
     * "keycard_scanner.error_credentials" becomes csscp:keycard_scanner.error_credentials. Names
     * must be unique within this register.
     */
    public static final RegistryObject<SoundEvent> ERROR_CREDENTIALS = registerSoundEvents("keycard_scanner.error_credentials");
    public static final RegistryObject<SoundEvent> PASS_CREDENTIALS = registerSoundEvents("keycard_scanner.pass_credentials");
    public static final RegistryObject<SoundEvent> BASIC_DOOR_CLOSE = registerSoundEvents("door.basic_close");
    public static final RegistryObject<SoundEvent> BASIC_DOOR_OPEN = registerSoundEvents("door.basic_open");
    public static final RegistryObject<SoundEvent> CONTAINMENT_DOOR_CLOSE = registerSoundEvents("door.containment_close");
    public static final RegistryObject<SoundEvent> CONTAINMENT_DOOR_OPEN = registerSoundEvents("door.containment_open");
    public static final RegistryObject<SoundEvent> SPEWER_IDLE = registerSoundEvents("spewer.idle");
    public static final RegistryObject<SoundEvent> TESLA_IDLE = registerSoundEvents("tesla.idle");
    public static final RegistryObject<SoundEvent> TESLA_SHOCK = registerSoundEvents("tesla.shock");
    public static final RegistryObject<SoundEvent> TESLA_WIND_UP = registerSoundEvents("tesla.wind_up");
    public static final RegistryObject<SoundEvent> MAGNETIC_CONTAINMENT_ACTIVATE = registerSoundEvents("magnetic_containment.activate");
    public static final RegistryObject<SoundEvent> MAGNETIC_CONTAINMENT_DEACTIVATE = registerSoundEvents("magnetic_containment.deactivate");
    public static final RegistryObject<SoundEvent> CHECKPOINT_ALARM = registerSoundEvents("checkpoint_alarm");
    public static final RegistryObject<SoundEvent> BUTTON_CLICK = registerSoundEvents("button_click");
    public static final RegistryObject<SoundEvent> LEVER_FLIP = registerSoundEvents("lever_flip");
    public static final RegistryObject<SoundEvent> JUMPSCARE = registerSoundEvents("jumpscare");
    public static final RegistryObject<SoundEvent> SCP_049_AMBIENT = registerSoundEvents("scp_049_ambient");
    public static final RegistryObject<SoundEvent> SCP_049_WALK = registerSoundEvents("scp_049_walk");
    public static final RegistryObject<SoundEvent> SCP_096_AMBIENT = registerSoundEvents("scp_096_ambient");
    public static final RegistryObject<SoundEvent> SCP_096_ATTACK = registerSoundEvents("scp_096_attack");
    public static final RegistryObject<SoundEvent> SCP_096_STING = registerSoundEvents("scp_096_sting");
    public static final RegistryObject<SoundEvent> SCP_096_PANIC = registerSoundEvents("scp_096_panic");
    public static final RegistryObject<SoundEvent> SCP_096_CHASE = registerSoundEvents("scp_096_chase");
    public static final RegistryObject<SoundEvent> SCP_096_HUNTING = registerSoundEvents("scp_096_hunting");
    public static final RegistryObject<SoundEvent> SCP_106_AMBIENT = registerSoundEvents("scp_106_ambient");
    public static final RegistryObject<SoundEvent> SCP_106_WALK = registerSoundEvents("scp_106_walk");
    public static final RegistryObject<SoundEvent> SCP_106_ATTACK = registerSoundEvents("scp_106_attack");
    public static final RegistryObject<SoundEvent> SCP_106_LAUGH = registerSoundEvents("scp_106_laugh");
    public static final RegistryObject<SoundEvent> SCP_106_CHASE = registerSoundEvents("scp_106_chase");
    public static final RegistryObject<SoundEvent> SCP_106_EMERGE = registerSoundEvents("scp_106_emerge");
    public static final RegistryObject<SoundEvent> SCP_106_ABDUCT = registerSoundEvents("scp_106_abduct");
    public static final RegistryObject<SoundEvent> SCP_173_ATTACK = registerSoundEvents("scp_173_attack");
    public static final RegistryObject<SoundEvent> SCP_173_WALK = registerSoundEvents("scp_173_walk");
    public static final RegistryObject<SoundEvent> SCP_420_J = registerSoundEvents("scp_420_j");
    public static final RegistryObject<SoundEvent> SCP_914_REFINEMENT = registerSoundEvents("scp_914_refinement");
    public static final RegistryObject<SoundEvent> SCP_966_SCREECH = registerSoundEvents("scp_966_screech");
    public static final RegistryObject<SoundEvent> SCP_999_AMBIENT = registerSoundEvents("scp_999_ambient");
    public static final RegistryObject<SoundEvent> SCP_1048_SCREECH = registerSoundEvents("scp_1048_screech");
    public static final RegistryObject<SoundEvent> SCP_1048_AMBIENT = registerSoundEvents("scp_1048_ambient");

    /**
     * The SoundEvent is supplied lazily, so the lambda runs only when Forge fires registration.
     * The id reuses name unchanged as the path under csscp.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("csscp", name)));
    }

    /**
     * Must be called with the bus that fires the registry events, or none of the sound fields
     * above will ever resolve.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }

    /**
     * Caches door set types by the short name passed to getDoorSetType, so repeated calls return
     * one shared instance per name.
     */
    private static final Map<String, BlockSetType> BLOCK_SET_TYPES = new HashMap<>();

    /**
     * Only "basic_door" is known; it maps to the basic door close and open sounds,
     * SoundType.f_56743_, and canOpenByHand false. Any other name throws IllegalArgumentException
     * out of computeIfAbsent and leaves the cache unchanged, so a later call with the same name
     * throws again. The first successful call must come after sound registration, because
     * createDoorSetType reads the RegistryObjects.
     */
    public static BlockSetType getDoorSetType(String name) {
        return BLOCK_SET_TYPES.computeIfAbsent(name, key -> {
            switch (key) {
                case "basic_door":
                    return createDoorSetType(key, BASIC_DOOR_CLOSE, BASIC_DOOR_OPEN, SoundType.f_56743_, false);
                default:
                    throw new IllegalArgumentException("Unknown door set type: " + key);
            }
        });
    }

    /**
     * Builds the BlockSetType with id "csscp:" + name, so "basic_door" gives csscp:basic_door, and
     * returns the result of passing it through BlockSetType.m_272115_. doorClose.get() and
     * doorOpen.get() fail if the sound events are not registered yet. Only the door close and open
     * sounds are custom; the six further slots take fixed vanilla SoundEvents constants.
     */
    private static BlockSetType createDoorSetType(String name, RegistryObject<SoundEvent> doorClose, RegistryObject<SoundEvent> doorOpen, SoundType soundType, boolean canOpenByHand) {
        return BlockSetType.m_272115_(new BlockSetType(
                "csscp:" + name,
                canOpenByHand,
                soundType,
                doorClose.get(),
                doorOpen.get(),
                SoundEvents.f_12011_,
                SoundEvents.f_12012_,
                SoundEvents.f_12066_,
                SoundEvents.f_12067_,
                SoundEvents.f_12443_,
                SoundEvents.f_12444_
        ));
    }
}
