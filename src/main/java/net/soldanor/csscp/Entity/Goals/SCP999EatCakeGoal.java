/*
 * Steers the SCP999Entity to the closest Blocks.f_50145_ block within 16 blocks on each axis and
 * eats it in timed bites. m_8036_ runs the search and stores the spot in cakePos. m_8056_ starts
 * navigation there. m_8037_ chases until within reach, then every 40 ticks raises the block's
 * CakeBlock.f_51180_ value, or removes the block and calls triggerCakeBoost once that value is 6
 * or more. m_8037_ sets cakePos to null when the block is gone, the chase stalls or the block is
 * eaten, and m_8045_ then returns false. isFleeing blocks both starting and continuing.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP999Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * 傻乎乎飞天猫猫兽(SCP-999)的吃蛋糕目标。
 * <p>
 * 行为逻辑：
 * 1. 在搜索半径内寻找最近的蛋糕
 * 2. 走向目标，到达后开始进食
 * 3. 每 {@link #EAT_INTERVAL} tick 咬一口：播放吃食声 + 方块粒子，蛋糕 bite 值加一
 * 4. 蛋糕吃完后移除蛋糕并触发蛋糕增益
 * 5. 正在逃跑时不执行吃蛋糕行为
 */
public class SCP999EatCakeGoal extends Goal {
    /** 走向蛋糕的移动速度 */
    private static final double NAV_SPEED = 0.9;
    /** 触发进食的距离平方阈值（约1.5格） */
    private static final double REACH_DIST_SQ = 2.25;
    /** 每咬一口所需的 tick 数（2 秒 = 40 游戏刻） */
    private static final int EAT_INTERVAL = 40;
    /** 搜索蛋糕的半径（格） */
    private static final int SEARCH_RADIUS = 16;
    /** 连续卡墙 tick 上限，超过后主动放弃目标 */
    private static final int MAX_STUCK_TICKS = 200;

    private final SCP999Entity cat;
    @Nullable private BlockPos cakePos;
    /**
     * Counts ticks spent within reach. A bite happens when it reaches EAT_INTERVAL, after which it
     * restarts from zero, so bites are 40 ticks apart.
     */
    private int eatTimer = 0;
    /** 连续 tick 计数器：距离不再缩小时 +1，缩小则清零 */
    private int stuckTimer = 0;
    /** 上一次距离，用于检测是否真正在靠近目标 */
    private double lastDistSq = Double.MAX_VALUE;

    public SCP999EatCakeGoal(SCP999Entity cat) {
        this.cat = cat;
        // Claims MOVE and LOOK, so goals needing either of those flags cannot run alongside this
        // one.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.cat.isFleeing()) return false;
        // Runs the full block scan on every call and keeps the result in cakePos, which m_8056_
        // and m_8037_ read.
        this.cakePos = findNearestCake();
        return this.cakePos != null;
    }

    @Override
    public boolean m_8045_() {
        if (this.cat.isFleeing()) return false;
        // m_8037_ sets cakePos to null when the block vanishes, the chase stalls or the last bite
        // is taken, which ends the goal here.
        if (this.cakePos == null) return false;
        BlockState state = this.cat.m_9236_().m_8055_(this.cakePos);
        return state.m_60713_(Blocks.f_50145_);
    }

    @Override
    public void m_8056_() {
        // Resets the per-run counters so bite progress and stall counts from an earlier run do not
        // carry over. Starting lastDistSq at MAX_VALUE makes the first measured distance count as
        // progress.
        this.eatTimer = 0;
        this.stuckTimer = 0;
        this.lastDistSq = Double.MAX_VALUE;
        // Targets the block's horizontal center at its base height, the same point the reach check
        // measures to.
        this.cat.m_21573_().m_26519_(
                cakePos.m_123341_() + 0.5, cakePos.m_123342_(), cakePos.m_123343_() + 0.5,
                NAV_SPEED);
    }

    @Override
    public void m_8041_() {
        this.cakePos = null;
        this.cat.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (this.cakePos == null) return;

        BlockState state = this.cat.m_9236_().m_8055_(cakePos);
        // The block is re-read every tick because it can be removed or replaced between ticks.
        if (!state.m_60713_(Blocks.f_50145_)) {
            // 蛋糕已不存在
            this.cakePos = null;
            this.cat.m_21573_().m_26573_();
            return;
        }

        // 检查距离
        double distSq = this.cat.m_20275_(
                cakePos.m_123341_() + 0.5, cakePos.m_123342_(), cakePos.m_123343_() + 0.5);
        // 2.25 is 1.5 squared, measured to (x+0.5, y, z+0.5). While out of reach, the path is
        // reissued every tick.
        if (distSq > REACH_DIST_SQ) {
            // 还没到——持续追踪并检测是否卡墙卡住
            this.cat.m_21573_().m_26519_(
                    cakePos.m_123341_() + 0.5, cakePos.m_123342_(), cakePos.m_123343_() + 0.5,
                    NAV_SPEED);
            // lastDistSq is lowered only on progress, so it holds the best distance so far. A tick
            // counts as progress only if it beats that value by more than 0.1. After 201 ticks in
            // a row without progress, for example pressed against a wall at a steady 9.0, the
            // target is dropped.
            if (distSq < this.lastDistSq - 0.1) {
                this.stuckTimer = 0;
                this.lastDistSq = distSq;
            } else if (++this.stuckTimer > MAX_STUCK_TICKS) {
                // No block is remembered as failed, so a later m_8036_ scan can pick this same
                // position again.
                this.cakePos = null;
                this.cat.m_21573_().m_26573_();
            }
            return;
        }

        // 已经到达蛋糕附近——重置卡墙计时器，停下导航
        this.stuckTimer = 0;
        // Keeps lastDistSq current. If the entity is pushed out of reach, its progress is then
        // measured from this distance.
        this.lastDistSq = distSq;
        // Stops pathing so the entity stays put while it bites.
        this.cat.m_21573_().m_26573_();

        // 面向蛋糕
        this.cat.m_21563_().m_24950_(
                cakePos.m_123341_() + 0.5, cakePos.m_123342_() + 0.5, cakePos.m_123343_() + 0.5,
                30.0F, 30.0F);

        this.eatTimer++;
        // eatTimer advances only while within reach. It is kept, not reset, when the entity drifts
        // out of reach and comes back, so the next bite can come sooner.
        if (this.eatTimer < EAT_INTERVAL) return;
        // —— 咬一口 ——
        this.eatTimer = 0;

        // 播放吃食声音 + 粒子
        this.cat.m_9236_().m_5594_(null, cakePos,
                SoundEvents.f_11912_, SoundSource.NEUTRAL,
                1.0F, 1.5F);
        // Particles are sent only through a ServerLevel, while the sound call runs on any level.
        if (this.cat.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(
                    new BlockParticleOption(ParticleTypes.f_123794_, state),
                    cakePos.m_123341_() + 0.5, cakePos.m_123342_() + 0.5, cakePos.m_123343_() + 0.5,
                    10, 0.3, 0.3, 0.3, 0.05);
        }

        // state was read at the top of this tick, so this is the current bite value. A block
        // starting at 0 gets values 1 through 6 from six bites, and the seventh bite removes it: 7
        // × 40 = 280 ticks within reach.
        int bites = state.m_61143_(CakeBlock.f_51180_);
        // Values of 6 or more take the removal branch. Otherwise the value plus one is written
        // back with flag 3. Removal comes first, then cakePos is nulled so the goal ends, and only
        // then is the boost applied.
        if (bites >= 6) {
            // 蛋糕完全吃完，移除蛋糕
            this.cat.m_9236_().m_7471_(cakePos, false);
            this.cakePos = null;
            this.cat.triggerCakeBoost();
        } else {
            // 未完全吃完，bite 值加一
            this.cat.m_9236_().m_7731_(cakePos,
                    state.m_61124_(CakeBlock.f_51180_, bites + 1), 3);
        }
    }

    @Nullable
    private BlockPos findNearestCake(){
        BlockPos origin = this.cat.m_20183_();
        BlockPos nearest = null;
        double nearestDist = Double.MAX_VALUE;

        // Scans a 33×33×33 cube (35,937 positions) centered on the entity on every call. The
        // strict comparison below keeps the first position found when two are equally close.
        for (BlockPos pos : BlockPos.m_121940_(
                origin.m_7918_(-SEARCH_RADIUS, -SEARCH_RADIUS, -SEARCH_RADIUS),
                origin.m_7918_(SEARCH_RADIUS, SEARCH_RADIUS, SEARCH_RADIUS))) {
            BlockState state = this.cat.m_9236_().m_8055_(pos);
            if (state.m_60713_(Blocks.f_50145_)) {
                double dist = this.cat.m_20275_(
                        pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearest = pos.m_7949_();
                }
            }
        }
        return nearest;
    }
}
