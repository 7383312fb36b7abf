/*
 * Registers the mod's status effects through a Forge DeferredRegister in the csscp namespace. Each
 * entry's lambda calls an effect class's constructor with a MobEffectCategory and the integer
 * 5640980, and runs only when the mob effect registration event fires. The Supplier fields are the
 * handles other code calls get() on; they resolve only after register has attached MOB_EFFECTS to
 * the mod event bus and that event has run. The category marks each effect as HARMFUL, NEUTRAL or
 * BENEFICIAL.
 */
package net.soldanor.csscp.Registry;

import java.util.function.Supplier;

import net.soldanor.csfoundation.Effects.Bleeding;
import net.soldanor.csscp.Effects.AMNC227;
import net.soldanor.csscp.Effects.FearEffect;
import net.soldanor.csscp.Effects.HappinessEffect;
import net.soldanor.csscp.Effects.InsomniaEffect;
import net.soldanor.csscp.Effects.MentalExhaustionEffect;
import net.soldanor.csscp.Effects.SCP008Effect;
import net.soldanor.csscp.Effects.SCP009Effect;
import net.soldanor.csscp.Effects.SCP207Effect;
import net.soldanor.csscp.Effects.SCP221Effect;
import net.soldanor.csscp.Effects.SCP330Effect;
import net.soldanor.csscp.Effects.SCP409Effect;
import net.soldanor.csscp.Effects.SCP420JEffect;
import net.soldanor.csscp.Effects.SCP500Effect;
import net.soldanor.csscp.Effects.SCP610Effect;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class CSEffects {
    /**
     * Every name registered here becomes an id such as csscp:fear.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "csscp");

    /**
     * The fields are non-final and typed as Supplier, but the registration happens when each
     * initializer runs, so assigning another value to a field later changes only what callers get,
     * not what is registered.
     */
    public static Supplier<MobEffect> FEAR = MOB_EFFECTS.register("fear", () -> new FearEffect(MobEffectCategory.NEUTRAL, 5640980));

    /**
     * These paths match the CSDamageTypes keys for 008, 009, 409 and 610, but effects and damage
     * types are separate registries, so csscp:scp_008 names two distinct entries.
     */
    public static Supplier<MobEffect> SCP_008 = MOB_EFFECTS.register("scp_008", () -> new SCP008Effect(MobEffectCategory.HARMFUL, 5640980));
    public static Supplier<MobEffect> SCP_009 = MOB_EFFECTS.register("scp_009", () -> new SCP009Effect(MobEffectCategory.HARMFUL, 5640980));
    public static Supplier<MobEffect> SCP_207 = MOB_EFFECTS.register("scp_207", () -> new SCP207Effect(MobEffectCategory.HARMFUL, 5640980));
    public static Supplier<MobEffect> SCP_221 = MOB_EFFECTS.register("scp_221", () -> new SCP221Effect(MobEffectCategory.HARMFUL, 5640980));
    public static Supplier<MobEffect> SCP_330 = MOB_EFFECTS.register("scp_330", () -> new SCP330Effect(MobEffectCategory.HARMFUL, 5640980));
    public static Supplier<MobEffect> SCP_409 = MOB_EFFECTS.register("scp_409", () -> new SCP409Effect(MobEffectCategory.HARMFUL, 5640980));
    /**
     * The two entries marked BENEFICIAL here, together with HAPPINESS below, are the only effects
     * in this register not marked HARMFUL or NEUTRAL.
     */
    public static Supplier<MobEffect> SCP_420_J = MOB_EFFECTS.register("scp_420_j", () -> new SCP420JEffect(MobEffectCategory.BENEFICIAL, 5640980));
    public static Supplier<MobEffect> SCP_500 = MOB_EFFECTS.register("scp_500", () -> new SCP500Effect(MobEffectCategory.BENEFICIAL, 5640980));
    public static Supplier<MobEffect> SCP_610 = MOB_EFFECTS.register("scp_610", () -> new SCP610Effect(MobEffectCategory.HARMFUL, 5640980));

    /**
     * MENTAL_EXHAUSTION and FEAR are the two NEUTRAL entries.
     */
    public static Supplier<MobEffect> MENTAL_EXHAUSTION = MOB_EFFECTS.register("mental_exhaustion", () -> new MentalExhaustionEffect(MobEffectCategory.NEUTRAL, 5640980));
    public static Supplier<MobEffect> AMN_C227 = MOB_EFFECTS.register("amn_c227", () -> new AMNC227(MobEffectCategory.HARMFUL, 5640980));
    public static Supplier<MobEffect> INSOMNIA = MOB_EFFECTS.register("insomnia", () -> new InsomniaEffect(MobEffectCategory.HARMFUL, 5640980));
    public static Supplier<MobEffect> HAPPINESS = MOB_EFFECTS.register("happiness", () -> new HappinessEffect(MobEffectCategory.BENEFICIAL, 5640980));

    /**
     * Bleeding comes from the net.soldanor.csfoundation package but is registered here under
     * csscp:scp_1048 with its own instance made by this lambda. Checks for this effect must use
     * SCP_1048.get(), not any other registration of Bleeding.
     */
    public static Supplier<MobEffect> SCP_1048 = MOB_EFFECTS.register("scp_1048", () -> new Bleeding(MobEffectCategory.HARMFUL, 5640980));

    /**
     * Must be given the mod event bus before registration runs; until then every Supplier above
     * stays unresolved.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
