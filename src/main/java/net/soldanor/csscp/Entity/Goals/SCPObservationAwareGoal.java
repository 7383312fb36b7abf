package net.soldanor.csscp.Entity.Goals;

import net.soldanor.csscp.Entity.BaseSCPEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

import org.jetbrains.annotations.Nullable;

/**
 * 需要感知观测状态的 SCP Goal 基类。
 * <p>
 * 提供对宿主 SCP 观测状态和主要目标的访问，
 * 并要求每 tick 都进行更新。
 */
public abstract class SCPObservationAwareGoal extends Goal {

    /** 宿主 SCP 实体 */
    protected final BaseSCPEntity scp;

    protected SCPObservationAwareGoal(BaseSCPEntity scp) {
        this.scp = scp;
    }

    /**
     * 当前是否被观测。
     *
     * @return 当前是否被观测
     */
    protected final boolean isObserved() {
        // Both accessors read from the host on each call and cache nothing, so results can differ
        // between ticks.
        return this.scp.isObserved();
    }

    /**
     * 获取宿主 SCP 的主要目标。
     *
     * @return 主要目标，可能为 null
     */
    @Nullable
    protected final LivingEntity getPrimaryTarget() {
        return this.scp.getPrimaryTarget();
    }

    /**
     * 每 tick 都更新该 Goal。
     */
    @Override
    public boolean m_183429_() {
        // Subclasses are updated every tick, so a change in observation state is acted on at once.
        return true;
    }
}
