/*
 * Has SCP966 stand still and screech at a nearby target for 110 ticks, calling applyInsomniaAura
 * every 20 ticks. m_8036_ requires all of the following: a state other than FLEEING or ATTACKING,
 * no screech cooldown, not provoked, a valid target that targetShouldBeAttacked does not flag, and
 * a distance within SCREECH_TRIGGER_RANGE_SQ. m_8056_ sets SCREECHING and plays the animation and
 * sound, and m_8037_ counts screechTimer down. m_8041_ resets the entity's cooldown and returns to
 * STALKING unless the state has already changed.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP966Entity;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class SCP966ScreechGoal extends Goal {

    // 5.5 seconds at 20 TPS
    private static final int SCREECH_DURATION = 110;

    private final SCP966Entity entity;
    private int screechTimer = 0;
    /**
     * Counts up to 20 between aura calls. Starting from 0 means the first aura fires on the 20th
     * tick, not on entry.
     */
    private int auraTimer = 0;

    public SCP966ScreechGoal(SCP966Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        SCP966Entity.State current = entity.getCurrentState();
        // Never screech while already fleeing or in attack mode
        if (current == SCP966Entity.State.FLEEING || current == SCP966Entity.State.ATTACKING) return false;
        // Cooldown must have expired
        if (entity.getScreechCooldown() > 0) return false;
        // Do not screech if the player directly provoked the entity
        if (entity.isWasProvoked()) return false;
        LivingEntity target = entity.m_5448_();
        if (target == null || !entity.isValidTarget(target)) return false;
        if (entity.targetShouldBeAttacked()) return false;
        // Must be close enough to screech
        return entity.m_20280_(target) <= SCP966Entity.SCREECH_TRIGGER_RANGE_SQ;
    }

    @Override
    public boolean m_8045_() {
        // Ends when screechTimer reaches 0 or when the state moves away from SCREECHING, for
        // example when the flee goal sets FLEEING.
        return entity.getCurrentState() == SCP966Entity.State.SCREECHING && screechTimer > 0;
    }

    @Override
    public void m_8056_() {
        entity.changeState(SCP966Entity.State.SCREECHING);
        screechTimer = SCREECH_DURATION;
        auraTimer = 0;
        LivingEntity target = entity.m_5448_();
        if (target != null) {
            entity.m_21563_().m_24960_(target, 30.0f, 30.0f);
        }
        entity.triggerAnim("actionController", "screech");
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                CSSounds.SCP_966_SCREECH.get(), SoundSource.HOSTILE, 1.0f,
                0.6f + entity.m_217043_().m_188501_() * 0.2f);
    }

    @Override
    public void m_8041_() {
        // Reset on every exit, interruptions included, so m_8036_ cannot fire again straight away.
        entity.resetScreechCooldown();
        screechTimer = 0;
        auraTimer = 0;
        // Guarded so that a state already set elsewhere, such as FLEEING, is not overwritten with
        // STALKING.
        if (entity.getCurrentState() == SCP966Entity.State.SCREECHING) {
            entity.changeState(SCP966Entity.State.STALKING);
        }
    }

    @Override
    public void m_8037_() {
        // Stand still
        entity.m_21573_().m_26573_();
        // Horizontal velocity is zeroed every tick while the vertical component is kept, so the
        // entity still falls.
        entity.m_20334_(0, entity.m_20184_().f_82480_, 0);

        // Face the target
        LivingEntity target = entity.m_5448_();
        if (target != null && target.m_6084_()) {
            entity.m_21563_().m_24960_(target, 30.0f, 30.0f);
        }

        // Apply insomnia aura every second (20 ticks)
        if (++auraTimer >= 20) {
            auraTimer = 0;
            entity.applyInsomniaAura();
        }

        // 110 ticks give 5 aura calls, at ticks 20, 40, 60, 80 and 100, before m_8045_ sees 0.
        --screechTimer;
    }
}
