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

/**
 * Collects keycard item entities from the ground. It only runs while the 049 is IDLE or AGGRO, and
 * it only needs the MOVE flag, so looking stays free for other goals.
 */
public class SCP049KeycardGoal extends Goal {

    private static final double SCAN_RADIUS = 16.0D;
    /**
     * Kept squared (1.8² = 3.24) so it can be compared with distanceToSqr without a square root.
     */
    private static final double PICKUP_RANGE_SQ = 1.8D * 1.8D;
    private static final double MOVE_SPEED = 0.9D;
    private static final int SCAN_INTERVAL = 40;

    private final SCP049Entity scp;
    private ItemEntity targetItem = null;
    private int scanTimer = 0;

    public SCP049KeycardGoal(SCP049Entity scp) {
        this.scp = scp;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        SCP049Entity.State s = scp.getCurrentState();
        if (s != SCP049Entity.State.IDLE && s != SCP049Entity.State.AGGRO) return false;
        // Rate-limits the entity scan. The first call takes 0 to -1 and scans at once. After that
        // a scan runs at most once per SCAN_INTERVAL (40) calls.
        if (--scanTimer > 0) return false;
        scanTimer = SCAN_INTERVAL;
        targetItem = findNearestKeycard();
        return targetItem != null;
    }

    @Override
    public boolean canContinueToUse() {
        SCP049Entity.State s = scp.getCurrentState();
        if (s != SCP049Entity.State.IDLE && s != SCP049Entity.State.AGGRO) return false;
        if (targetItem == null || !targetItem.isAlive() || targetItem.isRemoved()) return false;
        if (targetItem.getItem().isEmpty()) return false;
        // 512 is about 22.6 blocks squared. This gives slack beyond SCAN_RADIUS, so an item found
        // near the edge of the box is not dropped as soon as it drifts.
        return scp.distanceToSqr(targetItem) <= 512.0D;
    }

    @Override
    public void start() {
        navigateToTarget();
    }

    @Override
    public void stop() {
        scp.getNavigation().stop();
        targetItem = null;
    }

    @Override
    public void tick() {
        if (targetItem == null || !targetItem.isAlive()) {
            targetItem = null;
            return;
        }

        double distSq = scp.distanceToSqr(targetItem);

        if (distSq <= PICKUP_RANGE_SQ) {
            pickupItem();
            return;
        }

        if (scp.getNavigation().isDone()) {
            navigateToTarget();
        }
    }

    private void navigateToTarget() {
        if (targetItem == null) return;
        scp.getNavigation().moveTo(
                targetItem.getX(), targetItem.getY(), targetItem.getZ(),
                MOVE_SPEED);
    }

    private void pickupItem() {
        if (targetItem == null || !targetItem.isAlive()) {
            return;
        }

        ItemStack stack = targetItem.getItem();
        // The stack is re-checked because it may have changed since the scan that picked this
        // item.
        if (stack.isEmpty() || !stack.is(CSTags.Items.KEYCARDS)) {
            targetItem = null;
            return;
        }

        // The item entity is removed only when collectKeycard accepted it; otherwise it stays on
        // the ground and a later scan can pick it again. Clearing targetItem makes
        // canContinueToUse() end the goal.
        boolean stored = scp.collectKeycard(stack);
        if (stored) {
            targetItem.discard();
        }
        targetItem = null;
    }

    private ItemEntity findNearestKeycard() {
        AABB scanBox = scp.getBoundingBox().inflate(SCAN_RADIUS);
        List<ItemEntity> items = scp.level().getEntitiesOfClass(
                ItemEntity.class,
                scanBox,
                e -> e.isAlive()
                        && !e.isRemoved()
                        && !e.getItem().isEmpty()
                        && e.getItem().is(CSTags.Items.KEYCARDS));

        // Nearest by squared distance from the 049; null when nothing matched.
        return items.stream()
                .min(Comparator.comparingDouble(scp::distanceToSqr))
                .orElse(null);
    }
}
