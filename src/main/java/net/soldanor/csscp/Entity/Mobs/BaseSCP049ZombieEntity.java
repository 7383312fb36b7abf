package net.soldanor.csscp.Entity.Mobs;

import net.soldanor.csscp.Entity.BaseSCPZombieEntity;
import net.soldanor.csscp.Entity.Goals.SCP049ZombieAttackGoal;
import net.soldanor.csscp.Entity.Goals.SCP049ZombieFollowGoal;
import net.soldanor.csscp.Entity.Goals.SCPZombieDoorGoal;
import net.soldanor.csscp.Entity.Goals.SCPZombieDormantGoal;
import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Abstract SCP-049 zombie. Wakes from dormancy when a live SCP-049 is nearby,
 * can be revived from permanent dormancy by SCP-049, and emits ambient particles.
 */
public abstract class BaseSCP049ZombieEntity extends BaseSCPZombieEntity {

    /** How close an active SCP-049 needs to be to trigger awakening. */
    private static final double SCP049_WAKE_RANGE = 16.0D;

    /**
     * Set once a revival attempt fails; further attempts are refused.
     */
    private boolean revivalFailed = false;

    /**
     * Chance that a revival attempt succeeds.
     */
    private static final float REVIVAL_SUCCESS_CHANCE = 0.7f;

    /**
     * Ambient particle spawn interval: PARTICLE_INTERVAL_MIN plus a random
     * number of ticks below PARTICLE_RANGE.
     */
    private static final int PARTICLE_INTERVAL_MIN = 80;
    private static final int PARTICLE_RANGE = 80; // 80 – 159 ticks

    /**
     * Countdown until the next ambient particle burst. Decremented each tick;
     * reset with a fresh jittered interval every time it fires.
     */
    private int particleTimer = 0;

    protected BaseSCP049ZombieEntity(EntityType<? extends BaseSCP049ZombieEntity> type, Level level) {
        super(type, level);
    }

    // ── Goal Registration ─────────────────────────────────────────────────

    /**
     * Mirrors BaseSCP008ZombieEntity's goal priority map, substituting the
     * 049-specific attack and follow goals.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new SCPZombieDormantGoal(this));
        this.f_21345_.m_25352_(2, new SCPZombieDoorGoal(this));
        this.f_21345_.m_25352_(3, new SCP049ZombieAttackGoal(this));
        this.f_21345_.m_25352_(4, new SCP049ZombieFollowGoal(this));
        // Priority 5 has no counterpart in the SCP-008 goal map.
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }

    // ── Dormancy / Awakening Override ─────────────────────────────────────

    /**
     * Wakes immediately only if a live SCP-049 is within range.
     */
    @Override
    protected boolean shouldWakeImmediately() {
        // Unlike shouldWakeFromDormancy, this ignores the base wake conditions entirely.
        return findNearestSCP049(SCP049_WAKE_RANGE) != null;
    }

    /**
     * Wakes on the base conditions or when a live SCP-049 is within range.
     */
    @Override
    protected boolean shouldWakeFromDormancy() {
        if (super.shouldWakeFromDormancy())
            return true;
        return findNearestSCP049(SCP049_WAKE_RANGE) != null;
    }

    // ── Ambient Sound ─────────────────────────────────────────────────────

    /**
     * No ambient sound.
     */
    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return null;
    }

    // ── Step Sound ────────────────────────────────────────────────────────

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12047_, 0.15F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    /**
     * Finds the closest live SCP049Entity within {@code range} blocks.
     * Returns {@code null} if none exist or none is within range.
     */
    @Nullable
    public SCP049Entity findNearestSCP049(double range) {
        // The search area is the bounding box grown by range on every axis, so it is a box rather
        // than a sphere. Dead or removed SCP-049 entities are excluded, and the closest by
        // m_20280_ wins.
        return this.m_9236_()
                .m_6443_(SCP049Entity.class,
                        this.m_20191_().m_82400_(range),
                        e -> e.m_6084_() && !e.m_213877_())
                .stream()
                .min((a, b) -> Double.compare(this.m_20280_(a), this.m_20280_(b)))
                .orElse(null);
    }

    /**
     * Rolls REVIVAL_SUCCESS_CHANCE if this zombie is PERMANENT_DORMANT and no
     * earlier attempt failed. On success transitions into IDLE; on failure
     * marks the revival as failed for good.
     *
     * @return {@code true} if the revival succeeded.
     */
    public boolean attemptRevival(RandomSource random) {
        // A failed attempt blocks every later one, and the flag is saved as RevivalFailed. A
        // success leaves the flag clear, so the zombie can be revived again if it returns to
        // PERMANENT_DORMANT.
        if (revivalFailed)
            return false;
        if (getCurrentState() != ZombieState.PERMANENT_DORMANT)
            return false;
        // About 70% of eligible attempts succeed.
        if (random.m_188501_() < REVIVAL_SUCCESS_CHANCE) {
            changeState(ZombieState.IDLE);
            return true;
        }
        revivalFailed = true;
        return false;
    }

    public boolean isRevivalFailed() {
        return revivalFailed;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().m_5776_()) {
            tickAmbientParticles();
        }
    }

    private void tickAmbientParticles() {
        // particleTimer starts at 0, so the first burst fires on the first server-side call.
        if (particleTimer > 0) {
            particleTimer--;
            return;
        }
        // The timer is reset before the level check, so a level that is not a ServerLevel still
        // waits a full interval between attempts.
        particleTimer = PARTICLE_INTERVAL_MIN + m_217043_().m_188503_(PARTICLE_RANGE);
        if (!(m_9236_() instanceof ServerLevel serverLevel))
            return;
        double cx = m_20185_();
        double cy = m_20186_() + m_217043_().m_188500_() * m_20206_(); // random Y within bounding box
        double cz = m_20189_();
        serverLevel.m_8767_(CSParticles.SCP_049_PARTICLE.get(),
                cx, cy, cz,
                6 + m_217043_().m_188503_(4), // 6–9 particles per wisp
                0.25D, 0.1D, 0.25D, // spread
                0.04D); // speed
    }

    @Override
    protected void m_6677_(DamageSource source) {
        this.m_5496_(SoundEvents.f_12596_, 0.35F, 0.2F + this.m_217043_().m_188501_() * 0.3F);
    }

    // ── NBT ───────────────────────────────────────────────────────────────

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("RevivalFailed", revivalFailed);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Restoring RevivalFailed keeps a failed revival permanent across reloads.
        revivalFailed = tag.m_128471_("RevivalFailed");
    }
}
