// Stand-in for GeckoLib's AutoGlowingGeoLayer: the emissive pass of the texture's _glowmask; asks for its buffer, draws nothing.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class AutoGlowingGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    public AutoGlowingGeoLayer(GeoRenderer<T> renderer) {
        super(renderer);
    }

    /** The glowmask sits beside the model's texture: textures/x/name.png gives textures/x/name_glowmask.png. */
    @Override
    public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
        ResourceLocation texture = getGeoModel().getTextureResource(animatable);
        bufferSource.m_6299_(RenderType.m_110488_(ResourceLocation.fromNamespaceAndPath(texture.m_135827_(), texture.m_135815_().replace(".png", "_glowmask.png"))));
    }
}
