// Stand-in for Minecraft's ItemBlockRenderTypes (with Forge's setRenderLayer): the render type chosen per fluid.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.material.Fluid;

public class ItemBlockRenderTypes {
    private static final Map<Fluid, RenderType> TYPE_BY_FLUID = new HashMap<>();

    public static void setRenderLayer(Fluid fluid, RenderType type) {
        TYPE_BY_FLUID.put(fluid, type);
    }

    /** The render type set for the fluid; translucent fluids are the only ones named here. */
    public static RenderType getRenderLayer(Fluid fluid) {
        return TYPE_BY_FLUID.get(fluid);
    }
}
