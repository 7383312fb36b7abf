/*
 * Sets up the Large SCP610Entity stage with fixed attributes, 1.2 knockback and 1.0 extra reach, a
 * 1-block step height, ground navigation with m_7008_(true), two extra footstep sounds, and path
 * costs that rule out BLOCKED and FENCE cells. Unlike the giant, it keeps the parent's animation
 * predicate, dimensions, state change and waypoint lookup.
 */
package net.soldanor.csscp.Entity.Mobs.scp610;

import net.soldanor.csscp.Entity.Mobs.SCP610Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/**
 * SCP-610 — Large Stage
 *
 * Step assist: 1 block
 *
 * Stats:
 *   Health   : 500    Armour : 6
 *   Attack   : 12 damage base, +1.2 knockback, +1.0 reach
 */
public class SCP610LargeEntity extends SCP610Entity {

    public SCP610LargeEntity(EntityType<? extends SCP610LargeEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        // Uses the same Monster base builder and six attributes as the giant, with half its health
        // value (500 vs 1000), 0.28 speed and 6 armour.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_,  500.0) // MAX HEALTH
                .m_22268_(Attributes.f_22281_,   12.0) // ATTACK DAMAGE BASE
                .m_22268_(Attributes.f_22279_,    0.28) // MOVEMENT SPEED
                .m_22268_(Attributes.f_22284_,    6.0) // ARMOR
                .m_22268_(Attributes.f_22277_,   32.0) // FOLLOW RANGE
                .m_22268_(Attributes.f_22278_,    1.0) // KNOCKBACK RESISTANCE
                .m_22265_();
    }

    // ── Combat 
    @Override public float getAttackKnockbackStrength() { return 1.2F; }
    /**
     * Below the giant's 2.8 reach and 2.5 knockback.
     */
    @Override public float getExtraMeleeReach()          { return 1.0F; }

    // ── Stage overrides 

    @Override
    protected PathNavigation m_6037_(Level level) {
        // Ground navigation with m_7008_(true), the same setup the giant uses.
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_7008_(true);
        return nav;
    }

    @Override
    public float getStepHeight() {
        return 1.0F;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        super.m_7355_(pos, state);
        // Two extra step sounds with randomised low pitch for weight
        float pitchA = 0.6F + this.m_217043_().m_188501_() * 0.3F;
        // pitchB spans 0.4 to 1.0, which is lower on average than pitchA's 0.6 to 0.9.
        float pitchB = 0.4F + this.m_217043_().m_188501_() * 0.6F;
        this.m_5496_(SoundEvents.f_12361_, this.m_6121_(), pitchA);
        this.m_5496_(SoundEvents.f_215712_, this.m_6121_(), pitchB);
    }

    @Override
    public float m_21439_(BlockPathTypes pathType) {
        // A cost of -1 keeps BLOCKED and FENCE cells out of paths; other types keep the parent's
        // cost.
        return switch (pathType) {
            case BLOCKED, FENCE -> -1.0F;
            default -> super.m_21439_(pathType);
        };
    }
}
