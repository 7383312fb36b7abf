// Stand-in for GeckoLib's GeoModel: the model, texture and animation files of an animatable; runs its controllers.
package software.bernie.geckolib.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedAnimations;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<ResourceLocation, BakedGeoModel> CACHE = new HashMap<>();
    private static final Map<ResourceLocation, BakedAnimations> ANIMATIONS = new HashMap<>();
    private BakedGeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** The baked model for a geo file, loaded once; it becomes the model bones are looked up in. */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        this.currentModel = CACHE.computeIfAbsent(location, BakedGeoModel::load);
        return this.currentModel;
    }

    public Optional<GeoBone> getBone(String name) {
        return this.currentModel == null ? Optional.empty() : this.currentModel.getBone(name);
    }

    /** One animation pass at the animatable's tick: every controller of the instance runs. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        Map<String, Double> lengths = ANIMATIONS.computeIfAbsent(getAnimationResource(animatable), BakedAnimations::load).lengths();
        double tick = animatable.getTick(animatable);
        for (AnimationController<T> controller : manager.getAnimationControllers().values())
            controller.process(animationState, lengths, tick);
    }
}
