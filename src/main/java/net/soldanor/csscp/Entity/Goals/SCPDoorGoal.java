/*
 * Lets a PathfinderMob open a door standing between it and its m_5448_ target, leaving the
 * decision to an ISCPDoorEvaluator. m_8036_ finds the door with SCPDoorHelper.findBlockingDoor and
 * asks canOpen. m_8056_ repeats the lookup and calls tryOpen. Since m_8045_ always returns false,
 * each start is a single attempt. After a successful open, a random cooldown suppresses further
 * attempts.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.Doors.ISCPDoorEvaluator;
import net.soldanor.csscp.Entity.Doors.SCPDoorHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 通用 SCP 开门 Goal。
 * <p>
 * 通过 {@link ISCPDoorEvaluator} 决定对前方门采取什么动作。
 * 不同实体注册不同的策略，互不干扰。
 * <p>
 * 标志:空，不占用任何移动控制权。
 */
public class SCPDoorGoal extends Goal {

    /** 开门成功后的冷却 tick 范围（下限含，上限不含） */
    private static final int COOLDOWN_MIN = 60;
    private static final int COOLDOWN_MAX = 220;

    private final PathfinderMob mob;
    private final ISCPDoorEvaluator evaluator;
    private int cooldown = 0;

    /**
     * @param mob 宿主实体
     * @param evaluator 门评估策略（决定怎么开门）
     */
    public SCPDoorGoal(PathfinderMob mob, ISCPDoorEvaluator evaluator) {
        this.mob = mob;
        this.evaluator = evaluator;
        // An empty flag set means this goal never competes with movement or look goals.
        this.m_7021_(EnumSet.noneOf(Flag.class));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_9236_().m_5776_()) return false;
        // cooldown counts down once per m_8036_ call, not per tick, and only when the m_5776_
        // check above passes. For example, after a cooldown of 100, the next 100 such calls return
        // false.
        if (cooldown > 0) { cooldown--; return false; }

        LivingEntity target = mob.m_5448_();
        if (target == null) return false;

        BlockPos doorPos = SCPDoorHelper.findBlockingDoor(mob, target);
        if (doorPos == null) return false;

        BlockState doorState = mob.m_9236_().m_8055_(doorPos);
        return evaluator.canOpen(doorState, doorPos, mob.m_9236_());
    }

    @Override
    public boolean m_8045_() {
        return false; // 每次只尝试一次，不持续使用
    }

    @Override
    public void m_8056_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;

        // The door is looked up again rather than kept from m_8036_, so tryOpen sees the door's
        // state at this moment.
        BlockPos doorPos = SCPDoorHelper.findBlockingDoor(mob, target);
        if (doorPos == null) return;

        BlockState doorState = mob.m_9236_().m_8055_(doorPos);
        boolean opened = evaluator.tryOpen(doorState, doorPos, mob.m_9236_(), mob);

        if (opened) {
            // With bound 160 added to 60, the cooldown falls between 60 and 219, matching the
            // documented range.
            cooldown = COOLDOWN_MIN + mob.m_217043_().m_188503_(COOLDOWN_MAX - COOLDOWN_MIN);
        }
    }

    @Override
    public boolean m_183429_() {
        return false;
    }
}
