// Stand-in for GeckoLib's GeoArmorRenderer: a humanoid armor model driven by a GeckoLib model; runs its animations and
// layers and asks for the buffer of its texture; draws nothing.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;
    protected T animatable;
    protected Entity currentEntity;
    protected ItemStack currentStack;
    protected EquipmentSlot currentSlot;
    protected HumanoidModel<?> baseModel;

    @SuppressWarnings("unchecked")
    public GeoArmorRenderer(GeoModel<T> model) {
        super(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0), 64, 32).m_171564_());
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

    public GeoArmorRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        this.renderLayers.add(renderLayer);
        return this;
    }

    public Entity getCurrentEntity() {
        return this.currentEntity;
    }

    public ItemStack getCurrentStack() {
        return this.currentStack;
    }

    public EquipmentSlot getCurrentSlot() {
        return this.currentSlot;
    }

    /** Takes in the wearer, worn stack and slot before the armor is rendered. */
    @SuppressWarnings("unchecked")
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
        this.currentEntity = entity;
        this.currentStack = stack;
        this.animatable = (T) stack.m_41720_();
        this.currentSlot = slot;
        this.baseModel = baseModel;
    }

    /** renderToBuffer: the armor goes into the frame's own buffer of its texture (GeckoLib's default render type), not the one handed in. */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        MultiBufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        float partialTick = Minecraft.m_91087_().m_91297_();
        BakedGeoModel bakedModel = this.model.getBakedModel(this.model.getModelResource(this.animatable));
        // No armor pre-render event is posted before this. GeckoLib's armor renderer posts one,
        // and a listener that cancels it stops the render.
        this.model.handleAnimations(this.animatable, this.currentEntity.m_19879_(), new AnimationState<>(this.animatable, 0, 0, partialTick, false));
        bufferSource.m_6299_(RenderType.m_110458_(this.model.getTextureResource(this.animatable)));
        // Layers are called one after another here, each one's render coming before its
        // renderForBone calls on the flat bone list. GeckoLib calls renderForBone on every layer
        // as each bone is drawn down the bone tree, and calls render only after the whole model.
        for (GeoRenderLayer<T> layer : this.renderLayers) {
            layer.render(poseStack, this.animatable, bakedModel, bufferSource, partialTick, packedLight, packedOverlay);
            for (GeoBone bone : bakedModel.bones().values())
                layer.renderForBone(poseStack, this.animatable, bone, bufferSource, partialTick, packedLight, packedOverlay);
        }
    }
}
