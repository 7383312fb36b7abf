/*
 * Declares the mod's particle types in the csscp namespace. Each is a SimpleParticleType queued as
 * a supplier and built only when Forge fires the particle-type registry event, after register(bus)
 * attaches PARTICLE_TYPES. Every type here is created with false, so none of them bypasses the
 * client's particle-amount setting. These handles only name the types; showing one on screen also
 * needs a matching particle provider on the client.
 */
package net.soldanor.csscp.Registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSParticles{

    /**
     * Must be initialised before the entries below call register on it. Its namespace turns
     * "water_particle" into csscp:water_particle.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "csscp");

    /**
     * Each path must be unique within PARTICLE_TYPES. DeferredRegister rejects a second entry with
     * the same name while the class initialises, so a copied line left unrenamed fails at startup.
     */
    public static final RegistryObject<SimpleParticleType> SCP_049_PARTICLE = PARTICLE_TYPES.register("scp_049_particle", () -> new SimpleParticleType(false));
    /**
     * The three scramble particles are separate types rather than one parameterised type, because
     * a SimpleParticleType carries no data besides its type, so each variant needs its own entry.
     */
    public static final RegistryObject<SimpleParticleType> SCRAMBLE_BLACK_PARTICLE = PARTICLE_TYPES.register("scramble_black_particle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SCRAMBLE_SHAPES_PARTICLE = PARTICLE_TYPES.register("scramble_shapes_particle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SCRAMBLE_STATIC_PARTICLE = PARTICLE_TYPES.register("scramble_static_particle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> CORROSION_PARTICLE = PARTICLE_TYPES.register("corrosion_particle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> MAGNETIZED_PARTICLE = PARTICLE_TYPES.register("magnetized_particle", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> SCP_207_PARTICLE = PARTICLE_TYPES.register("scp_207_particle", () -> new SimpleParticleType(false));

    /**
     * The same pattern applies to SCP 330: one type per colour, six in all, each under its own
     * colour-suffixed path.
     */
    public static final RegistryObject<SimpleParticleType> SCP_330_BLUE_PARTICLE = PARTICLE_TYPES.register("scp_330_blue_particle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SCP_330_GREEN_PARTICLE = PARTICLE_TYPES.register("scp_330_green_particle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SCP_330_ORANGE_PARTICLE = PARTICLE_TYPES.register("scp_330_orange_particle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SCP_330_PURPLE_PARTICLE = PARTICLE_TYPES.register("scp_330_purple_particle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SCP_330_RED_PARTICLE = PARTICLE_TYPES.register("scp_330_red_particle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SCP_330_YELLOW_PARTICLE = PARTICLE_TYPES.register("scp_330_yellow_particle", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> SCP_409_PARTICLE = PARTICLE_TYPES.register("scp_409_particle", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> SCP_429_PARTICLE = PARTICLE_TYPES.register("scp_429_particle", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> SCP_610_PARTICLE = PARTICLE_TYPES.register("scp_610_particle", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> AMN_C227_PARTICLE = PARTICLE_TYPES.register("amn_c227_particle", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> SCP_999_PARTICLE = PARTICLE_TYPES.register("scp_999_particle", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> SCP_1048_A_PARTICLE = PARTICLE_TYPES.register("scp_1048_a_particle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SCP_1048_C_PARTICLE = PARTICLE_TYPES.register("scp_1048_c_particle", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> STUFFING_PARTICLE = PARTICLE_TYPES.register("stuffing_particle", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> WATER_PARTICLE = PARTICLE_TYPES.register("water_particle", () -> new SimpleParticleType(false));

    /**
     * Must receive the mod event bus, where Forge fires the registry event. The parameter is named
     * bus here but plays the same role as eventBus in the other registry classes.
     */
    public static void register(IEventBus bus){
        PARTICLE_TYPES.register(bus);
    }
}
