// Stand-in for Minecraft's EntityRenderDispatcher: the renderer built for each entity type and player skin.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private Map<String, EntityRenderer<? extends Player>> playerRenderers = new HashMap<>();
    private boolean shouldRenderShadow = true;

    /** Builds every registered renderer and the two player skins, as the resource reload does. */
    public void createRenderers(EntityRendererProvider.Context context) {
        this.renderers = EntityRenderers.m_174049_(context);
        Map<String, EntityRenderer<? extends Player>> skins = new HashMap<>();
        skins.put("default", new PlayerRenderer(context, false));
        skins.put("slim", new PlayerRenderer(context, true));
        this.playerRenderers = skins;
    }

    /** getSkinMap */
    public Map<String, EntityRenderer<? extends Player>> m_174064_() {
        return this.playerRenderers;
    }

    /** getRenderer */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer player) {
            EntityRenderer<? extends Player> renderer = this.playerRenderers.get(player.m_108564_());
            return (EntityRenderer<? super T>) (renderer != null ? renderer : this.playerRenderers.get("default"));
        }
        return (EntityRenderer<? super T>) this.renderers.get(entity.m_6095_());
    }

    /** setRenderShadow */
    public void m_114468_(boolean renderShadow) {
        this.shouldRenderShadow = renderShadow;
    }

    /** render: the entity's renderer renders it at the offset */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null)
            return;
        poseStack.m_85836_();
        // Only this offset is applied; the game also adds the renderer's render offset and draws
        // fire and the shadow around this call.
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, rotationYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
