// Stand-in for GeckoLib's Animation: a named animation with its loop type.
package software.bernie.geckolib.core.animation;

public record Animation(String name, double length, LoopType loopType) {
    public enum LoopType {
        DEFAULT,
        PLAY_ONCE,
        HOLD_ON_LAST_FRAME,
        LOOP
    }
}
