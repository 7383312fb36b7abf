/*
 * Holds a BaseSCPZombieEntity still while getCurrentState is DORMANT or PERMANENT_DORMANT. The
 * start and continue checks test the same two states, and the start, every tick and the end each
 * stop navigation. It claims MOVE, LOOK and JUMP, so goals needing any of those cannot run
 * alongside it.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.BaseSCPZombieEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * 丧尸扭曲体在 DORMANT / PERMANENT_DORMANT 状态下的待机 Goal。
 * <p>
 * 该 Goal 在实体处于 {@link net.soldanor.csscp.Entity.BaseSCPZombieEntity.ZombieState#DORMANT}
 * 或 {@link net.soldanor.csscp.Entity.BaseSCPZombieEntity.ZombieState#PERMANENT_DORMANT}
 * 状态时占用移动、视角和跳跃控制，并持续停止导航。
 */
public class SCPZombieDormantGoal extends Goal {

    private final BaseSCPZombieEntity zombie;

    public SCPZombieDormantGoal(BaseSCPZombieEntity zombie) {
        this.zombie = zombie;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        BaseSCPZombieEntity.ZombieState state = zombie.getCurrentState();
        return state == BaseSCPZombieEntity.ZombieState.DORMANT
                || state == BaseSCPZombieEntity.ZombieState.PERMANENT_DORMANT;
    }

    @Override
    public boolean m_8045_() {
        BaseSCPZombieEntity.ZombieState state = zombie.getCurrentState();
        return state == BaseSCPZombieEntity.ZombieState.DORMANT
                || state == BaseSCPZombieEntity.ZombieState.PERMANENT_DORMANT;
    }

    @Override
    public void m_8056_() {
        // 停止导航，阻止寻路移动
        zombie.m_21573_().m_26573_();
    }

    /**
     * Stops navigation on exit as well, so a path set during the last dormant tick does not carry
     * into the new state.
     */
    @Override
    public void m_8041_() {
        // 停止导航
        zombie.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // 每 tick 保持导航停止，防止休眠状态下恢复移动
        zombie.m_21573_().m_26573_();
    }
}
