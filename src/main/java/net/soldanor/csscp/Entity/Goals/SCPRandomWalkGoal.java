/*
 * Sends a PathfinderMob to a random point from DefaultRandomPos.m_148403_ at a fixed speed,
 * waiting a random time between walks, as long as m_5448_ returns null. m_8036_ does the counting,
 * picking and path start itself, so a true result means a path is already set. m_8045_ then keeps
 * the goal while navigation's m_26571_ is false and no target appears, and m_8041_ stops
 * navigation.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

/**
 * SCP 通用随机漫步 Goal。
 * <p>
 * 在没有攻击/追击目标时让实体在周围随机游荡。
 * 与原版 {@code RandomStrollGoal} 不同，本 Goal 在两次漫步之间有随机间隔。
 */
public class SCPRandomWalkGoal extends Goal {

    private final PathfinderMob mob;
    private final double speedModifier;
    private final int radius;
    private final int interval;

    /**
     * Starting at 0 means the first check without a target already tries to walk, because --0 is
     * not above 0.
     */
    private int intervalTimer = 0;

    /**
     * @param mob            宿主实体
     * @param speedModifier  移动速度倍率
     * @param radius         随机选点半径（格）
     * @param interval       两次漫步的基础间隔 tick 数
     */
    public SCPRandomWalkGoal(PathfinderMob mob, double speedModifier, int radius, int interval) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.radius = radius;
        this.interval = interval;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * 使用默认半径（10格）和间隔（120 tick）的构造函数。
     */
    public SCPRandomWalkGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 10, 120);
    }

    @Override
    public boolean m_8036_() {
        // 如果有攻击/追击目标，不漫步
        if (this.mob.m_5448_() != null) return false;

        // 间隔计时
        if (--this.intervalTimer > 0) return false;

        // The wait is reset before a point is picked, so a failed pick still waits a full
        // interval. With the defaults this gives 120 plus a value below 60, counted in m_8036_
        // calls made without a target.
        this.intervalTimer = this.interval + this.mob.m_217043_().m_188503_(this.interval / 2);

        // 随机选点
        Vec3 pos = DefaultRandomPos.m_148403_(this.mob, this.radius, 3);
        // The vertical range is fixed at 3, whatever the radius.
        if (pos == null) return false;

        this.mob.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, this.speedModifier);
        return true;
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_21573_().m_26571_() && this.mob.m_5448_() == null;
    }

    /**
     * 目标停止时清除导航状态。
     */
    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
    }
}
