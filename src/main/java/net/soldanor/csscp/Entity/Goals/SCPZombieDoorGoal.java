/*
 * Takes over movement of a BaseSCPZombieEntity when its current path runs into a door it may open,
 * then walks it through in two phases. m_8036_ fires only when the zombie is not dormant,
 * navigation is in progress, and SCPDoorHelper.findDoorAlongMovement returns a door within 3
 * blocks that ZombieDoorEvaluator.INSTANCE can open; that door is kept in doorPos. In APPROACHING,
 * m_8037_ paths to the door and calls tryOpen once within about 1.8 blocks. Success computes
 * transitTarget 1.8 blocks past the door center and switches to TRANSITING. Each phase has its own
 * timeout on phaseTimer, and m_8041_ clears state and sets a cooldown.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;

import net.soldanor.csscp.Entity.BaseSCPZombieEntity;
import net.soldanor.csscp.Entity.Doors.SCPDoorHelper;
import net.soldanor.csscp.Entity.Doors.ZombieDoorEvaluator;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * 丧尸扭曲体专用开门 Goal。
 * <p>
 * 与通用 {@link SCPDoorGoal} 不同：
 * <ul>
 *   <li>仅使用 {@link ZombieDoorEvaluator}</li>
 *   <li>主动检测移动方向前方的门：找到后立即开始向门区域移动</li>
 *   <li>两阶段运动：①寻路接近门并开门 ②寻路越过门口</li>
 * </ul>
 * <p>
 * 全部使用 moveTo 系统完成移动，不直接修改坐标。
 * <p>
 * 标志:MOVE（独占移动控制，接管导航到门）。
 */
public class SCPZombieDoorGoal extends Goal {

    /** 沿移动方向检测门的距离（格） */
    private static final int DETECT_RANGE = 3;
    /** 距门方块中心的距离平方阈值（约 1.8 格），到达后立即开门 */
    private static final double OPEN_RANGE_SQ = 3.24;
    /** 越过门口所需的最小进深（格） */
    private static final double TRANSIT_DEPTH = 1.8;

    /** 接近门时的移动速度 */
    private static final double APPROACH_SPEED = 0.85;
    /** 越过门口时的移动速度 */
    private static final double TRANSIT_SPEED = 0.95;
    /** 接近门阶段的超时（tick） */
    private static final int APPROACH_TIMEOUT = 80;
    /** 越过门口的超时（tick） */
    private static final int TRANSIT_TIMEOUT = 60;

    /**
     * 结束后再次检测门之前的冷却（tick）
     */
    private static final int OPEN_COOLDOWN = 20;

    private final BaseSCPZombieEntity zombie;

    /**
     * m_8041_ does not reset this. m_8056_ sets it back to APPROACHING at the start of each run.
     */
    private Phase phase = Phase.APPROACHING;
    /**
     * Counts ticks in the current phase. It resets to 0 on the switch to TRANSITING, so the
     * 60-tick transit timeout starts fresh.
     */
    private int phaseTimer = 0;
    /**
     * Counted down once per m_8036_ call, not per tick.
     */
    private int cooldown = 0;
    @Nullable private BlockPos doorPos = null;
    @Nullable private Vec3 transitTarget = null;

    public SCPZombieDoorGoal(BaseSCPZombieEntity zombie) {
        this.zombie = zombie;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (cooldown > 0) { cooldown--; return false; }

        BaseSCPZombieEntity.ZombieState state = this.zombie.getCurrentState();
        if (state == BaseSCPZombieEntity.ZombieState.DORMANT
                || state == BaseSCPZombieEntity.ZombieState.PERMANENT_DORMANT) return false;

        // 只在导航主动寻路时才检测前方门
        if (!zombie.m_21573_().m_26572_()) return false;

        // Reached only while navigation's m_26572_ reports an active path.
        BlockPos found = SCPDoorHelper.findDoorAlongMovement(zombie, DETECT_RANGE);
        if (found == null) return false;

        BlockState blockState = zombie.m_9236_().m_8055_(found);
        if (!ZombieDoorEvaluator.INSTANCE.canOpen(blockState, found, zombie.m_9236_())) return false;

        doorPos = found;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (doorPos == null) return false;

        // The approach gives up after 80 ticks, the transit after 60.
        int timeout = (phase == Phase.APPROACHING) ? APPROACH_TIMEOUT : TRANSIT_TIMEOUT;
        if (phaseTimer >= timeout) return false;

        // In TRANSITING, the goal continues only while transitTarget exists, the zombie is more
        // than 0.6 blocks from it (0.36 is 0.6 squared), and navigation is still in progress. A
        // null transitTarget ends the run right after the door opens.
        if (phase == Phase.APPROACHING) {
            // 接近阶段：门还在且还关着才继续
            BlockState bs = zombie.m_9236_().m_8055_(doorPos);
            // Stops the approach once the block is no longer a door or is already open.
            return SCPDoorHelper.isDoor(bs) && !SCPDoorHelper.isDoorOpen(bs);
        }

        // 越过阶段：到达过渡坐标附近即视为完成
        // 或者寻路完成时也视为完成
        return transitTarget != null
                && zombie.m_20182_().m_82557_(transitTarget) > 0.36
                && zombie.m_21573_().m_26572_();
    }

    @Override
    public void m_8056_() {
        phase = Phase.APPROACHING;
        phaseTimer = 0;
        transitTarget = null;
        // Starts pathing at once rather than waiting for the first m_8037_.
        navigateToDoor();
    }

    @Override
    public void m_8041_() {
        // Every end, whether success, failure or timeout, blocks new door checks for the next 20
        // m_8036_ calls and clears the current path.
        cooldown = OPEN_COOLDOWN;
        phaseTimer = 0;
        doorPos = null;
        transitTarget = null;
        zombie.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (doorPos == null) return;
        // Incremented before the checks, so a phase whose count reaches its timeout is ended at
        // the next m_8045_.
        phaseTimer++;

        if (phase == Phase.APPROACHING) {
            BlockState bs = zombie.m_9236_().m_8055_(doorPos);
            // Nulling doorPos makes m_8045_ return false and m_8037_ return early.
            if (!SCPDoorHelper.isDoor(bs) || SCPDoorHelper.isDoorOpen(bs)) {
                // 门状态已变（被其他实体开了或被破坏了）
                doorPos = null; return;
            }

            // Measured to the block's full center (y + 0.5), unlike navigateToDoor, which targets
            // the base height.
            double distSq = zombie.m_20275_(
                    doorPos.m_123341_() + 0.5, doorPos.m_123342_() + 0.5, doorPos.m_123343_() + 0.5);

            if (distSq <= OPEN_RANGE_SQ) {
                // 离门够近了：到达后立即停止并开门
                zombie.m_21573_().m_26573_();
                boolean opened = ZombieDoorEvaluator.INSTANCE.tryOpen(bs, doorPos, zombie.m_9236_(), zombie);
                if (opened) {
                    // 门已打开：切换到越过阶段
                    transitTarget = computeTransitTarget();
                    phase = Phase.TRANSITING;
                    phaseTimer = 0;
                    // With a null target the phase still switches, and m_8045_ then ends the goal.
                    if (transitTarget != null) {
                        zombie.m_21573_().m_26519_(
                                transitTarget.f_82479_, transitTarget.f_82480_, transitTarget.f_82481_, TRANSIT_SPEED);
                    }
                } else {
                    // 无法开门：放弃
                    doorPos = null;
                }
            } else if (!zombie.m_21573_().m_26572_()) {
                // 寻路停了但还没到门：重新导航
                navigateToDoor();
            }
        }
        // 越过阶段：移动由导航系统驱动，是否完成由 m_8045_ 判断。
    }

    /**
     * 让导航系统移动到门位置附近（使用 moveTo 而非直接修改坐标）。
     */
    private void navigateToDoor() {
        if (doorPos == null) return;
        // Uses the door's base height. For example, a door at (10, 64, -3) gives the target (10.5,
        // 64, -2.5).
        zombie.m_21573_().m_26519_(
                doorPos.m_123341_() + 0.5,
                doorPos.m_123342_(),
                doorPos.m_123343_() + 0.5,
                APPROACH_SPEED);
    }

    /**
     * 计算越过门口后的目标位置：从门方块向对面走 {@link #TRANSIT_DEPTH} 格。
     * 沿"丧尸→门"方向取单位向量，乘以进深，加到门方块中心得到目标。
     */
    @Nullable
    private Vec3 computeTransitTarget() {
        if (doorPos == null) return null;

        // Only the horizontal offset is used; the height comes from snapToGround.
        double dx = doorPos.m_123341_() + 0.5 - zombie.m_20185_();
        double dz = doorPos.m_123343_() + 0.5 - zombie.m_20189_();
        double len = Math.sqrt(dx * dx + dz * dz);
        // Below 0.01 the zombie stands almost on the door center and no direction can be formed,
        // so null ends the transit.
        if (len < 0.01) return null;

        // 单位向量：丧尸→门方向
        double nx = dx / len;
        double nz = dz / len;

        // 门方块中心 + 进深
        double tx = doorPos.m_123341_() + 0.5 + nx * TRANSIT_DEPTH;
        // For example, a zombie at (8.5, 64, 5.5) and a door at (10, 64, 5) give dx 2 and dz 0, so
        // the unit vector is (1, 0) and the target is x 10.5 + 1.8 = 12.3, z 5.5.
        double tz = doorPos.m_123343_() + 0.5 + nz * TRANSIT_DEPTH;
        // Searches downward from the door's own block Y, in the target column.
        double ty = snapToGround(tx, doorPos.m_123342_(), tz);
        return new Vec3(tx, ty, tz);
    }

    /**
     * 从给定 Y 向下最多搜索 2 格实心方块，返回站在方块上的 Y；找不到时返回起始 Y。
     */
    private double snapToGround(double x, int startY, double z) {
        // Checks startY, startY-1 and startY-2. The first block whose m_280296_ is true sets the
        // result to one above it; for example, a hit at 63 gives 64.0.
        for (int drop = 0; drop <= 2; drop++) {
            BlockPos check = BlockPos.m_274561_(x, startY - drop, z);
            if (zombie.m_9236_().m_8055_(check).m_280296_()) {
                return check.m_123342_() + 1.0;
            }
        }
        // Fallback when none of the three blocks passes: the door's Y is returned unchanged.
        return startY;
    }

    // ================================================================
    // 内部枚举
    // ================================================================

    private enum Phase {
        /** 寻路接近门区域并开门 */
        APPROACHING,
        /** 开门后寻路越过门口 */
        TRANSITING
    }
}
