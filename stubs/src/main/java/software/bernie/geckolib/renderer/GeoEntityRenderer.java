// Stand-in for GeckoLib's GeoEntityRenderer: posts GeckoLib's pre-render event, runs the entity's animations and its layers; draws nothing.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.event.GeoRenderEvent;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;
    protected T animatable;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    @Override
    public T getAnimatable() {
        return this.animatable;
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return this.renderLayers;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        this.renderLayers.add(renderLayer);
        return this;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return this.model.getTextureResource(animatable);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        this.animatable = entity;
        // GeckoLib's pre-render event: a listener that cancels it keeps the model (and its layers) from being drawn.
        if (MinecraftForge.EVENT_BUS.post(new GeoRenderEvent.Entity.Pre(this))) {
            super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
            return;
        }
        BakedGeoModel bakedModel = this.model.getBakedModel(this.model.getModelResource(entity));
        float limbSwing = 0;
        float limbSwingAmount = 0;
        if (entity instanceof LivingEntity living) {
            limbSwing = living.f_267362_.m_267590_(partialTick);
            limbSwingAmount = living.f_267362_.m_267711_(partialTick);
        }
        boolean isMoving = !(limbSwingAmount > -0.15F && limbSwingAmount < 0.15F);
        this.model.handleAnimations(entity, entity.m_19879_(), new AnimationState<>(entity, limbSwing, limbSwingAmount, partialTick, isMoving));
        trackBones(entity, bakedModel);
        poseStack.m_85836_();
        // The model itself goes into the buffer of its render type (GeckoLib's default: entity cutout, no cull, its texture).
        bufferSource.m_6299_(RenderType.m_110458_(m_5478_(entity)));
        for (GeoRenderLayer<T> layer : this.renderLayers) {
            // Layers always get the same fixed overlay here. GeckoLib's entity renderer works out
            // the overlay for each entity, so the tint of a hurt or dying entity shows.
            layer.render(poseStack, entity, bakedModel, bufferSource, partialTick, packedLight, OverlayTexture.f_118083_);
            for (GeoBone bone : bakedModel.bones().values())
                layer.renderForBone(poseStack, entity, bone, bufferSource, partialTick, packedLight, OverlayTexture.f_118083_);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /** Bones that track matrices get their rest-pose pivot in world space: the entity's position, turned by its body yaw. */
    protected void trackBones(T entity, BakedGeoModel bakedModel) {
        float yaw = entity instanceof LivingEntity living ? living.f_20883_ : entity.m_146908_();
        for (GeoBone bone : bakedModel.bones().values()) {
            if (!bone.isTrackingMatrices())
                continue;
            bone.setWorldSpaceMatrix(new Matrix4f()
                    .translation((float) entity.m_20185_(), (float) entity.m_20186_(), (float) entity.m_20189_())
                    .rotateY((float) Math.toRadians(180.0F - yaw))
                    .translate(-bone.getPivotX() / 16f, bone.getPivotY() / 16f, bone.getPivotZ() / 16f));
        }
    }
}
