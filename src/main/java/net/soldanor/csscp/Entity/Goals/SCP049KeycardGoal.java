/*
 * Lets the 049 walk to and collect keycard item entities lying nearby while it is IDLE or AGGRO.
 * The start check finds the nearest tagged item on a throttle and stores it in targetItem, which
 * the continue check, the tick and pickupItem() all share. The tick paths toward the item until it
 * is within pickup range, then hands the stack to collectKeycard(). Every exit path nulls
 * targetItem, and that is what makes the continue check end the goal after a pickup.
 */
package net.soldanor.csscp.Entity.Goals;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.soldanor.csscp.Registry.CSTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public class SCP049KeycardGoal extends Goal {

    private static final double SCAN_RADIUS = 16.0D;
    private static final double PICKUP_RANGE_SQ = 1.8D * 1.8D;
    private static final double MOVE_SPEED = 0.9D;
    private static final int SCAN_INTERVAL = 40;

    private final SCP049Entity scp;
    private ItemEntity targetItem = null;
    private int scanTimer = 0;

    public SCP049KeycardGoal(SCP049Entity scp) {
        this.scp = scp;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        SCP049Entity.State s = scp.getCurrentState();
        if (s != SCP049Entity.State.IDLE && s != SCP049Entity.State.AGGRO) return false;
        // State is checked first, so the timer only counts down while IDLE or AGGRO.
        // Pre-decrementing from 0 scans on the first call; after that, 39 calls return false
        // before the 40th scans again.
        if (--scanTimer > 0) return false;
        scanTimer = SCAN_INTERVAL;
        targetItem = findNearestKeycard();
        return targetItem != null;
    }

    @Override
    public boolean m_8045_() {
        SCP049Entity.State s = scp.getCurrentState();
        if (s != SCP049Entity.State.IDLE && s != SCP049Entity.State.AGGRO) return false;
        if (targetItem == null || !targetItem.m_6084_() || targetItem.m_213877_()) return false;
        if (targetItem.m_32055_().m_41619_()) return false;
        // A squared distance of 512 is about 22.6 blocks, past the 16-block scan margin, so a card
        // that drifts a little further away is still followed.
        return scp.m_20280_(targetItem) <= 512.0D;
    }

    @Override
    public void m_8056_() {
        navigateToTarget();
    }

    @Override
    public void m_8041_() {
        scp.m_21573_().m_26573_();
        targetItem = null;
    }

    @Override
    public void m_8037_() {
        if (targetItem == null || !targetItem.m_6084_()) {
            targetItem = null;
            return;
        }

        double distSq = scp.m_20280_(targetItem);

        if (distSq <= PICKUP_RANGE_SQ) {
            pickupItem();
            return;
        }

        // The move is reissued only when m_26571_ reports true, not every tick, and it uses the
        // item's current coordinates.
        if (scp.m_21573_().m_26571_()) {
            navigateToTarget();
        }
    }

    private void navigateToTarget() {
        if (targetItem == null) return;
        scp.m_21573_().m_26519_(
                targetItem.m_20185_(), targetItem.m_20186_(), targetItem.m_20189_(),
                MOVE_SPEED);
    }

    private void pickupItem() {
        if (targetItem == null || !targetItem.m_6084_()) {
            return;
        }

        ItemStack stack = targetItem.m_32055_();
        // The stack is checked again because it may have changed since the scan; on a mismatch the
        // target is dropped without collecting anything.
        if (stack.m_41619_() || !stack.m_204117_(CSTags.Items.KEYCARDS)) {
            targetItem = null;
            return;
        }

        boolean stored = scp.collectKeycard(stack);
        if (stored) {
            // The item entity is removed only when collectKeycard() accepts the stack. Otherwise
            // it stays in the world and a later scan can choose it again.
            targetItem.m_146870_();
        }
        targetItem = null;
    }

    private ItemEntity findNearestKeycard() {
        // The box reaches 16 blocks past the 049's bounding box on every side. The match with the
        // smallest squared distance wins, and an empty list gives null.
        AABB scanBox = scp.m_20191_().m_82400_(SCAN_RADIUS);
        List<ItemEntity> items = scp.m_9236_().m_6443_(
                ItemEntity.class,
                scanBox,
                e -> e.m_6084_()
                        && !e.m_213877_()
                        && !e.m_32055_().m_41619_()
                        && e.m_32055_().m_204117_(CSTags.Items.KEYCARDS));

        return items.stream()
                .min(Comparator.comparingDouble(scp::m_20280_))
                .orElse(null);
    }
}
