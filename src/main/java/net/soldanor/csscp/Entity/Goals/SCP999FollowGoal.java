/*
 * Makes the SCP999Entity walk to and stay within 2 blocks of the nearest living entity that is not
 * an ISCPEntity, inside its bounding box grown by 24. Players with m_7500_ or m_5833_ true are
 * skipped. m_8036_ picks the target; m_8037_ re-picks every 20 ticks, chases while farther than 2
 * blocks, stops once within, and calls applyHappinessToNearby on each tick it is within. A target
 * the entity fails to approach for 101 ticks is dropped and skipped by searches for the next 100
 * ticks. The goal ends when fleeing, when the target is null or fails m_6084_, or beyond 36
 * blocks.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;
import java.util.List;

import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Entity.Mobs.SCP999Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

/**
 * 傻乎乎飞天猫猫兽(SCP-999)的跟随目标。
 * <p>
 * 跟随行为：
 * 1. 搜索周围的非 SCP 生物（排除 ISCPEntity），优先最近
 * 2. 走向目标，到达停止距离后停下
 * 3. 距离太远或长时间无法靠近时放弃目标
 * 4. 靠近跟随对象时触发积极情绪
 * 5. 正在逃跑时不执行跟随行为
 */
public class SCP999FollowGoal extends Goal {
    /** 跟随移动速度 */
    private static final double FOLLOW_SPEED = 0.8;
    /** 跟随的停止距离（格） */
    private static final double STOP_DISTANCE = 2.0;
    /**
     * Equals 4.0. It is compared against squared distances, so no square root is needed.
     */
    private static final double STOP_DIST_SQ = STOP_DISTANCE * STOP_DISTANCE;
    /** 放弃目标的最大距离平方（36 格的平方 = 1296） */
    private static final double ABANDON_DIST_SQ = 1296.0;
    /** 搜索目标的范围（格） */
    private static final double DETECT_RANGE = 24.0;
    /** 重新评估目标的间隔（tick） */
    private static final int RETARGET_INTERVAL = 20;

    /** 卡墙保护：连续 tick 数超过此值后主动放弃目标 */
    private static final int MAX_STUCK_TICKS = 100;

    private final SCP999Entity cat;
    @Nullable private LivingEntity target;
    /** 因卡墙而放弃的目标，放弃后 MAX_STUCK_TICKS 内搜索时跳过 */
    @Nullable private LivingEntity abandonedTarget;
    /**
     * abandonedTarget stays excluded while cat.f_19797_ is below this value. Only one abandoned
     * target is remembered at a time.
     */
    private int abandonedUntil = 0;
    /**
     * Starts at 0 on each run, so the first re-pick comes 20 ticks in.
     */
    private int retargetTimer = 0;
    /** 连续 tick 计数器：距离不再缩小时 +1，缩小则清零 */
    private int stuckTimer = 0;
    /** 上一次 tick 的距离平方，用于对比是否在靠近目标 */
    private double lastDistSq = Double.MAX_VALUE;

    public SCP999FollowGoal(SCP999Entity cat) {
        this.cat = cat;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.cat.isFleeing()) return false;
        // Stores the search result so m_8037_ has a target from its first tick.
        this.target = findNearestTarget();
        return this.target != null;
    }

    @Override
    public boolean m_8045_() {
        if (this.cat.isFleeing()) return false;
        // m_8037_ nulls target when it gives up on it, which ends the goal here.
        if (this.target == null || !this.target.m_6084_()) return false;
        return this.cat.m_20280_(this.target) <= ABANDON_DIST_SQ;
    }

    @Override
    public void m_8056_() {
        this.retargetTimer = 0;
        this.stuckTimer = 0;
        // MAX_VALUE makes the first measured distance count as progress.
        this.lastDistSq = Double.MAX_VALUE;
    }

    @Override
    public void m_8041_() {
        this.target = null;
        this.cat.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // 间隔重新评估目标
        if (++this.retargetTimer >= RETARGET_INTERVAL) {
            this.retargetTimer = 0;
            LivingEntity newTarget = findNearestTarget();
            // A null search result keeps the current target. A nearer candidate replaces it, and
            // stuckTimer and lastDistSq carry over to the new target unchanged.
            if (newTarget != null) {
                this.target = newTarget;
            }
        }

        // Clears a target that is null or no longer passes m_6084_, and stops navigation.
        if (this.target == null || !this.target.m_6084_()) {
            this.target = null;
            this.cat.m_21573_().m_26573_();
            return;
        }

        // 始终面朝目标
        this.cat.m_21563_().m_24960_(this.target, 30.0F, 30.0F);

        double distSq = this.cat.m_20280_(this.target);

        if (distSq > STOP_DIST_SQ) {
            // 还没靠近——追踪并检测是否卡墙
            this.cat.m_21573_().m_5624_(this.target, FOLLOW_SPEED);

            // Progress must beat the best distance so far by more than 0.1. A target walking away
            // at the same speed as the chase therefore counts as no progress.
            if (distSq < this.lastDistSq - 0.1) {
                // 有在靠近，重置计时器
                this.stuckTimer = 0;
                this.lastDistSq = distSq;
            } else if (++this.stuckTimer > MAX_STUCK_TICKS) {
                // 5 秒没有靠近，主动放弃
                this.abandonedTarget = this.target;
                // MAX_STUCK_TICKS is reused here, so the dropped target is skipped for 100 ticks.
                this.abandonedUntil = this.cat.f_19797_ + MAX_STUCK_TICKS;
                this.target = null;
                this.cat.m_21573_().m_26573_();
            }
        } else {
            // 已到达——停下
            this.stuckTimer = 0;
            // Keeps lastDistSq at the current distance, so a target moving away afterwards is
            // measured from here.
            this.lastDistSq = distSq;
            this.cat.m_21573_().m_26573_();
        }

        // 靠近跟随对象时触发积极情绪
        if (distSq <= STOP_DIST_SQ) {
            // The abandon branch runs only when distSq is above STOP_DIST_SQ, so this call happens
            // only on ticks where the entity has arrived.
            this.cat.applyHappinessToNearby();
        }
    }

    // ================================================================
    // 目标搜索
    // ================================================================

    /**
     * 在搜索范围内寻找最近的可跟随目标。
     * 非 SCP 生物皆可，玩家排除观察者模式和创造模式。
     */
    @Nullable
    private LivingEntity findNearestTarget() {
        // Grows the entity's bounding box by 24 on every side. The search area is therefore a box,
        // not a sphere, and its corners reach past 24 blocks.
        AABB searchBox = this.cat.m_20191_().m_82400_(DETECT_RANGE);
        List<LivingEntity> candidates = this.cat.m_9236_().m_6443_(
                LivingEntity.class, searchBox,
                e -> {
                    // Rejects the entity itself, any ISCPEntity, and entities whose m_6084_ is
                    // false.
                    if (e == this.cat || e instanceof ISCPEntity || !e.m_6084_()) return false;
                    // Skips the abandoned target only until cat.f_19797_ reaches abandonedUntil.
                    if (e == this.abandonedTarget && this.cat.f_19797_ < this.abandonedUntil) return false;
                    if (e instanceof Player p) {
                        // A player is kept only when both m_7500_ and m_5833_ are false.
                        return !p.m_7500_() && !p.m_5833_();
                    }
                    return true;
                });

        LivingEntity nearest = null;
        double nearestDist = Double.MAX_VALUE;
        // The strict comparison keeps the first of equally distant candidates in list order.
        for (LivingEntity e : candidates) {
            double dist = this.cat.m_20280_(e);
            if (dist < nearestDist) {
                nearestDist = dist;
                nearest = e;
            }
        }
        return nearest;
    }
}
