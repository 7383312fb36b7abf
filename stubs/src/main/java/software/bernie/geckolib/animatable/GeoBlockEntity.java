// Stand-in for GeckoLib's GeoBlockEntity: an animated block entity; triggers go to the manager of its position.
package software.bernie.geckolib.animatable;

import net.minecraft.world.level.block.entity.BlockEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.util.RenderUtils;

public interface GeoBlockEntity extends GeoAnimatable {
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((BlockEntity) this).m_58899_().m_121878_()).tryTriggerAnimation(controllerName, animName);
    }

    @Override
    default double getTick(Object blockEntity) {
        return RenderUtils.getCurrentTick();
    }
}
