/*
 * Keeps the SCP999Entity moving at speed 1.2 while its isFleeing flag is set, choosing each
 * destination with DefaultRandomPos. m_8056_ sets the first destination, and m_8037_ picks a new
 * one whenever the navigation's m_26572_ is false. The goal continues only while isFleeing and
 * that m_26572_ check both hold. Points come from m_148407_ relative to getFleeFromPos when that
 * is non-null, and from m_148403_ otherwise.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Mobs.SCP999Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * 傻乎乎飞天猫猫兽(SCP-999)的逃跑目标。
 * <p>
 * 实体处于逃跑状态时执行，占用移动和视角控制。
 * 优先选择远离逃离点的位置，
 * 找不到时降级为 {@link DefaultRandomPos} 随机选点。
 */
public class SCP999FleeGoal extends Goal {
    /** 逃跑速度 */
    private static final double FLEE_SPEED = 1.2;
    /** 搜索逃离点的尝试次数 */
    private static final int SEARCH_ATTEMPTS = 12;
    /** 每次搜索逃离点的最大水平距离 */
    private static final int SEARCH_RADIUS = 10;
    /** 每次搜索逃离点的最大垂直距离 */
    private static final int SEARCH_Y_RANGE = 4;

    private final SCP999Entity cat;

    public SCP999FleeGoal(SCP999Entity cat) {
        this.cat = cat;
        // Claims MOVE and LOOK, so other goals using movement or looking yield while this runs.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return this.cat.isFleeing();
    }

    @Override
    public boolean m_8045_() {
        // Ends once m_26572_ turns false, even while still fleeing. Because m_8036_ checks only
        // isFleeing, the goal can then start again with a fresh destination.
        return this.cat.isFleeing() && this.cat.m_21573_().m_26572_();
    }

    @Override
    public void m_8056_() {
        Vec3 fleePos = findFleePos();
        // A null result leaves navigation untouched.
        if (fleePos != null) {
            this.cat.m_21573_().m_26519_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, FLEE_SPEED);
        }
    }

    @Override
    public void m_8037_() {
        // A new destination is chosen only when the navigation's m_26572_ is false.
        if (this.cat.m_21573_().m_26572_()) return;

        Vec3 fleePos = findFleePos();
        if (fleePos != null) {
            this.cat.m_21573_().m_26519_(fleePos.f_82479_, fleePos.f_82480_, fleePos.f_82481_, FLEE_SPEED);
        }
    }

    @Override
    public void m_8041_() {
        this.cat.m_21573_().m_26573_();
    }

    /**
     * 搜索远离逃离点的目标位置。
     */
    @Nullable
    private Vec3 findFleePos() {
        Vec3 fleeFrom = this.cat.getFleeFromPos();
        if (fleeFrom == null) {
            // 没有逃离点，随机移动
            return DefaultRandomPos.m_148403_(this.cat, SEARCH_RADIUS, SEARCH_Y_RANGE);
        }

        // 方向向量：远离逃离点
        Vec3 entityPos = this.cat.m_20182_();
        Vec3 fleeDir = entityPos.m_82546_(fleeFrom).m_82541_();

        // 尝试找到一个远离逃离点的路径点
        for (int i = 0; i < SEARCH_ATTEMPTS; i++) {
            // Makes up to 12 tries, each passing fleeFrom with horizontal range 10 and vertical
            // range 4, and the first non-null point wins. If all 12 return null, it falls back to
            // m_148403_, whose result can still be null, which is why both callers check it.
            Vec3 candidate = DefaultRandomPos.m_148407_(
                    this.cat, SEARCH_RADIUS, SEARCH_Y_RANGE, fleeFrom);
            if (candidate != null) return candidate;
        }

        // 降级为随机移动
        return DefaultRandomPos.m_148403_(this.cat, SEARCH_RADIUS, SEARCH_Y_RANGE);
    }
}
