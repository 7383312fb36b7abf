// Replacement of csfoundation's LibEffects, written from its callers: the library's mob effects, registered under csfoundation.
package net.soldanor.csfoundation.Registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.soldanor.csfoundation.Effects.Bleeding;

public class LibEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "csfoundation");

    public static final RegistryObject<MobEffect> BLEEDING = MOB_EFFECTS.register("bleeding",
            () -> new Bleeding(MobEffectCategory.HARMFUL, 0x8A0303));
}
