// Stand-in for GeckoLib's AnimationProcessor: only its QueuedAnimation pair is used.
package software.bernie.geckolib.core.animation;

public class AnimationProcessor {
    public record QueuedAnimation(Animation animation, Animation.LoopType loopType) {
    }
}
