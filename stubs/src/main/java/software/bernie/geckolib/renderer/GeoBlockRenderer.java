// Stand-in for GeckoLib's GeoBlockRenderer: runs the block entity's animations and its layers; draws nothing.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements GeoRenderer<T>, BlockEntityRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;
    protected T animatable;

    public GeoBlockRenderer(GeoModel<T> model) {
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

    public GeoBlockRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        this.renderLayers.add(renderLayer);
        return this;
    }

    @Override
    public void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        this.animatable = blockEntity;
        BakedGeoModel bakedModel = this.model.getBakedModel(this.model.getModelResource(blockEntity));
        // No block pre-render event is posted here. GeckoLib's block renderer posts one that a
        // listener can cancel to skip the model.
        this.model.handleAnimations(blockEntity, blockEntity.m_58899_().m_121878_(), new AnimationState<>(blockEntity, 0, 0, partialTick, false));
        poseStack.m_85836_();
        // The model itself goes into the buffer of its render type (GeckoLib's default: entity cutout, no cull, its texture).
        bufferSource.m_6299_(RenderType.m_110458_(this.model.getTextureResource(blockEntity)));
        // Each layer's render runs before its per-bone calls. GeckoLib calls renderForBone while
        // it draws each bone and calls render afterwards.
        for (GeoRenderLayer<T> layer : this.renderLayers) {
            layer.render(poseStack, blockEntity, bakedModel, bufferSource, partialTick, packedLight, packedOverlay);
            for (GeoBone bone : bakedModel.bones().values())
                layer.renderForBone(poseStack, blockEntity, bone, bufferSource, partialTick, packedLight, packedOverlay);
        }
        poseStack.m_85849_();
    }
}
