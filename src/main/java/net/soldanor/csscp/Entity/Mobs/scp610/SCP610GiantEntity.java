/*
 * Sets up the largest SCP610Entity stage: fixed attributes, 2.5 knockback and 2.8 extra reach, a
 * 1.5 step height, ground navigation with m_7008_(true), heavier footstep sounds, and path costs
 * that rule out BLOCKED and FENCE cells. Each giant owns a node mapper. The mapper ticks on the
 * server after the superclass tick, supplies waypoints near a target, and acts as an extra
 * movement signal for animation. The hitbox follows the state: changeState writes the synced STATE
 * entry and then calls m_6210_. m_6972_ picks the dormant or full size from getCurrentState.
 */
package net.soldanor.csscp.Entity.Mobs.scp610;

import javax.annotation.Nullable;

import net.soldanor.csscp.Entity.Mobs.SCP610Entity;
import net.soldanor.csscp.Entity.Navigation.SCP610GiantNodeMapper;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * SCP-610 — Giant Stage
 *
 * 3.2 wide x 4.0 tall (1.6 x 0.8 while dormant)
 *
 * Speed 0.30 | Health 1000 | Armour 8
 * Attack: 12 dmg base, +2.5 knockback, +2.8 reach.
 *
 * Navigation waypoints come from the node mapper (search radius 6).
 */
public class SCP610GiantEntity extends SCP610Entity {

    /**
     * One mapper per giant, built with this entity; its tick runs only on the server, and both
     * findNavigationWaypoint and animationPredicate read it.
     */
    private final SCP610GiantNodeMapper nodeMapper = new SCP610GiantNodeMapper(this);
    /**
     * Threshold for the velocity test in animationPredicate; a value at or below 0.0001 does not
     * count as moving on its own.
     */
    private static final double MOVING_VELOCITY_SQ = 0.0001;

    // Dormant: 1.6 wide, 0.8 tall   Otherwise: 3.2 wide, 4.0 tall
    private static final EntityDimensions DIMS_DORMANT =
            EntityDimensions.m_20398_(1.6F, 0.8F);
    /**
     * Width comes first: the full box is twice as wide (3.2 vs 1.6) and five times as tall (4.0 vs
     * 0.8) as the dormant one.
     */
    private static final EntityDimensions DIMS_NORMAL =
            EntityDimensions.m_20398_(3.2F, 4.0F);

    public SCP610GiantEntity(EntityType<? extends SCP610GiantEntity> type, Level level) { super(type, level); }

    public static AttributeSupplier setAttributes() {
        // Uses the same Monster base builder and six attributes as the Large stage, but with twice
        // its health value, 0.3 speed and 8 armour.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_,  1000.0)  // MAX HEALTH
                .m_22268_(Attributes.f_22281_,    12.0)  // ATTACK DAMAGE BASE
                .m_22268_(Attributes.f_22279_,     0.3)  // MOVEMENT SPEED
                .m_22268_(Attributes.f_22284_,     8.0)  // ARMOR
                .m_22268_(Attributes.f_22277_,    32.0)  // FOLLOW RANGE
                .m_22268_(Attributes.f_22278_,     1.0)  // KNOCKBACK RESISTANCE
                .m_22265_();
    }

    @Override
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> state) {
        // The dormant check runs before any movement test, so a dormant giant always plays the
        // dormant loop, even if it is pushed or has a path.
        State current = getCurrentState();

        if (current == State.DORMANT) {
            state.getController().setAnimation(ANIM_DORMANT);
            return PlayState.CONTINUE;
        }

        // Moving if any of four signals holds; the fourth, nodeMapper.hasActiveNode(), keeps a
        // moving loop playing while velocity and navigation show nothing.
        boolean moving = state.isMoving()
                || this.m_20184_().m_165925_() > MOVING_VELOCITY_SQ
                || this.m_21573_().m_26572_()
                || nodeMapper.hasActiveNode();

        // AGGRO plays ANIM_AGGRO when moving; every other non-dormant state plays ANIM_WALK. Both
        // fall back to ANIM_IDLE when still.
        RawAnimation anim = switch (current) {
            case AGGRO -> moving ? ANIM_AGGRO : ANIM_IDLE;
            default    -> moving ? ANIM_WALK  : ANIM_IDLE;
        };

        state.getController().setAnimation(anim);
        return PlayState.CONTINUE;
    }

    // Knockback dealt by the giant's attacks
    @Override
    public float getAttackKnockbackStrength() {
        // 2.5 here against 1.2 for the Large stage.
        return 2.5F;
    }

    // Extra melee reach
    @Override
    public float getExtraMeleeReach() {
        return 2.8F;
    }

    // Giant only — queries the node mapper
    @Override
    @Nullable
    public BlockPos findNavigationWaypoint(LivingEntity target) {
        // Searches for a node within 6 of the target's m_20183_ position, and returns null when
        // the mapper's Optional is empty, so callers must handle null.
        return nodeMapper.findNearestNodeToTarget(target.m_20183_(), 6).orElse(null);
    }

    @Override
    public void m_8119_() {
        // The node mapper ticks after the superclass tick, and only when m_5776_ is false.
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            nodeMapper.tick();
        }
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // Same navigation setup as the Large stage: ground navigation with m_7008_(true).
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_7008_(true);
        return nav;
    }

    @Override
    public float getStepHeight() {
        // 1.5 against 1.0 for the Large stage.
        return 1.5F;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Keeps the parent's step sound and adds two more at m_6121_ volume; pitchA falls in 0.6
        // to 0.9 and pitchB in 0.4 to 1.0.
        super.m_7355_(pos, state);
        float pitchA = 0.6F + this.m_217043_().m_188501_() * 0.3F;
        float pitchB = 0.4F + this.m_217043_().m_188501_() * 0.6F;
        this.m_5496_(SoundEvents.f_12361_, this.m_6121_(), pitchA);
        this.m_5496_(SoundEvents.f_215712_, this.m_6121_(), pitchB);
    }

    @Override
    public float m_21439_(BlockPathTypes pathType) {
        // A cost of -1 marks BLOCKED and FENCE cells as unusable for paths; every other type keeps
        // the parent's cost.
        return switch (pathType) {
            case BLOCKED, FENCE -> -1.0F;
            default -> super.m_21439_(pathType);
        };
    }

    // Updates the synced state and refreshes dimensions
    @Override
    public void changeState(State newState) {
        // Only the STATE entry and the size refresh happen here, in that order.
        this.f_19804_.m_135381_(STATE, newState.id());
        this.m_6210_(); // single refreshDimensions() call
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // The pose argument is ignored; only dormant versus any other state decides the size.
        return getCurrentState() == State.DORMANT ? DIMS_DORMANT : DIMS_NORMAL;
    }
}
