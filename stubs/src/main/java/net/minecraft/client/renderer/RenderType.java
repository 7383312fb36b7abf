// Stand-in for Minecraft's RenderType: a named render state, with the texture it binds if any.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

/**
 * Equality is by name and texture, and every factory but translucent builds a new instance, unlike
 * the game, which reuses one cached instance per texture.
 */
public class RenderType {
    private static final RenderType TRANSLUCENT = new RenderType("translucent", null);

    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** translucent */
    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    /** eyes */
    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }

    public String getName() {
        return this.name;
    }

    public ResourceLocation getTexture() {
        return this.texture;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType r && r.name.equals(this.name) && Objects.equals(r.texture, this.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.texture);
    }

    @Override
    public String toString() {
        return this.texture == null ? this.name : this.name + "[" + this.texture + "]";
    }
}
