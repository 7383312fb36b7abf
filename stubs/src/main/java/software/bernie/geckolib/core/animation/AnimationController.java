// Stand-in for GeckoLib's AnimationController: runs its state handler, plays the chosen animation's stages
// over time (lengths from the animation file), and plays triggered animations.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    protected RawAnimation currentRawAnimation;
    protected AnimationProcessor.QueuedAnimation currentAnimation;
    protected int stageIndex;
    protected double stageStartTick = Double.NaN;
    protected RawAnimation triggeredAnimation;
    protected String lastTriggeredName;
    protected State animationState = State.STOPPED;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return this.name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        this.triggerableAnimations.put(name, animation);
        return this;
    }

    /** Starts the named triggerable animation; false if none has that name. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = this.triggerableAnimations.get(animName);
        if (anim == null)
            return false;
        this.lastTriggeredName = animName;
        this.triggeredAnimation = anim;
        this.currentRawAnimation = null;
        setAnimation(anim);
        return true;
    }

    public String getLastTriggeredName() {
        return this.lastTriggeredName;
    }

    public RawAnimation getTriggeredAnimation() {
        return this.triggeredAnimation;
    }

    /** Starts the animation from its first stage, unless it is already the one playing. */
    public void setAnimation(RawAnimation rawAnimation) {
        if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        if (rawAnimation.equals(this.currentRawAnimation) && this.animationState != State.STOPPED)
            return;
        this.currentRawAnimation = rawAnimation;
        startStage(0, Double.NaN);
        this.animationState = this.transitionLength > 0 ? State.TRANSITIONING : State.RUNNING;
    }

    private void startStage(int index, double startTick) {
        RawAnimation.Stage stage = this.currentRawAnimation.getAnimationStages().get(index);
        this.stageIndex = index;
        this.stageStartTick = startTick;
        this.currentAnimation = new AnimationProcessor.QueuedAnimation(new Animation(stage.animationName(), 0, stage.loopType()), stage.loopType());
    }

    public AnimationProcessor.QueuedAnimation getCurrentAnimation() {
        return this.currentAnimation;
    }

    public State getAnimationState() {
        return this.animationState;
    }

    public boolean hasAnimationFinished() {
        return this.currentRawAnimation != null && this.animationState == State.STOPPED;
    }

    public void stop() {
        this.animationState = State.STOPPED;
    }

    /**
     * One animation pass at the given tick: a triggered animation plays on until it ends, otherwise
     * the handler chooses; then the current stage advances by the lengths (in ticks) of the file.
     */
    public void process(AnimationState<T> state, Map<String, Double> lengths, double tick) {
        state.withController(this);
        boolean shouldStop;
        if (this.triggeredAnimation != null && !hasAnimationFinished())
            shouldStop = false;
        else {
            this.triggeredAnimation = null;
            shouldStop = this.stateHandler.handle(state) == PlayState.STOP;
        }
        if (shouldStop || this.currentAnimation == null) {
            this.animationState = State.STOPPED;
            return;
        }
        if (Double.isNaN(this.stageStartTick))
            this.stageStartTick = tick;
        // Transitioning only holds the stage clock back by transitionLength ticks, and nothing is
        // blended. GeckoLib eases the bones toward the animation's first frame over those ticks.
        if (this.animationState == State.TRANSITIONING && tick - this.stageStartTick >= this.transitionLength) {
            this.animationState = State.RUNNING;
            this.stageStartTick = tick;
        }
        if (this.animationState != State.RUNNING)
            return;
        List<RawAnimation.Stage> stages = this.currentRawAnimation.getAnimationStages();
        while (true) {
            RawAnimation.Stage stage = stages.get(this.stageIndex);
            double length = lengths.getOrDefault(stage.animationName(), 0.0);
            if (tick - this.stageStartTick < length)
                return;
            if (stage.loopType() == Animation.LoopType.LOOP) {
                if (length > 0)
                    this.stageStartTick += length * Math.floor((tick - this.stageStartTick) / length);
                return;
            }
            if (stage.loopType() == Animation.LoopType.HOLD_ON_LAST_FRAME)
                return;
            // DEFAULT gets no looping of its own here and ends or advances like PLAY_ONCE.
            // GeckoLib takes a DEFAULT stage's looping from the animation file.
            if (this.stageIndex + 1 < stages.size()) {
                startStage(this.stageIndex + 1, this.stageStartTick + length);
                continue;
            }
            this.animationState = State.STOPPED;
            return;
        }
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum State {
        RUNNING,
        TRANSITIONING,
        PAUSED,
        STOPPED
    }
}
