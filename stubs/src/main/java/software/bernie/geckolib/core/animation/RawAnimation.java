// Stand-in for GeckoLib's RawAnimation: an ordered list of animation stages to play.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RawAnimation {
    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    /**
     * Only then is offered here; GeckoLib's RawAnimation also has thenPlay, thenLoop and thenWait
     * shortcuts.
     */
    public RawAnimation then(String animationName, Animation.LoopType loopType) {
        this.animationList.add(new Stage(animationName, loopType));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return this.animationList;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof RawAnimation other && this.animationList.equals(other.animationList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.animationList);
    }

    public record Stage(String animationName, Animation.LoopType loopType) {
    }
}
