// Stand-in for Minecraft's Fluids: the vanilla fluids the mod names, registered under their ids.
package net.minecraft.world.level.material;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only empty and water here; the game also registers lava and flowing lava.
 */
public class Fluids {
    public static final Fluid f_76191_ = register("empty", new EmptyFluid());
    public static final FlowingFluid f_76192_ = register("flowing_water", new WaterFluid.Flowing());
    public static final FlowingFluid f_76193_ = register("water", new WaterFluid.Source());

    private static <T extends Fluid> T register(String id, T fluid) {
        ((MappedRegistry<Fluid>) BuiltInRegistries.f_257020_).register(ResourceKey.m_135785_(Registries.f_256808_, new ResourceLocation(id)), fluid);
        return fluid;
    }
}
