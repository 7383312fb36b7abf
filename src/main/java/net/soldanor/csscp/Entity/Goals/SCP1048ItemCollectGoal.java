package net.soldanor.csscp.Entity.Goals;

import java.util.EnumSet;
import java.util.List;

import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.soldanor.csscp.Registry.CSTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/**
 * Navigates to and picks up eligible items (flesh/metal) from the world.
 *
 * Switches to BUILDING once the entity can build and holds at least 16 flesh
 * or 16 metal materials.
 *
 * Runs in every state except BUILDING and OFFERING.
 */
public class SCP1048ItemCollectGoal extends Goal {

    /** How many ticks between new-target scans (avoid doing this every tick). */
    private static final int SCAN_INTERVAL_TICKS = 10;

    /** How close (blocks, squared) we need to be to pick up an item. */
    private static final double PICKUP_RANGE_SQ = 2.25; // 1.5 blocks

    /** Scan radius for item detection. */
    private static final double NAV_SCAN_RADIUS = 10.0;

    /** Navigation move speed. */
    private static final double NAV_SPEED = 0.8;

    /** Navigation tuning value applied alongside each move order. */
    private static final float NAV_MAX_VISITED_NODES_MULTIPLIER = 0.6f;

    private final SCP1048Entity entity;

    /**
     * Counts down only on start checks that get past the state test, so it pauses during BUILDING
     * and OFFERING. With 10, a scan runs on one check in 11.
     */
    private int scanTimer = 0;
    private ItemEntity targetItem = null;

    public SCP1048ItemCollectGoal(SCP1048Entity entity) {
        this.entity = entity;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        SCP1048Entity.State state = this.entity.getCurrentState();

        // Don't run during build animation or offering
        if (state == SCP1048Entity.State.BUILDING
                || state == SCP1048Entity.State.OFFERING) return false;

        // Wait for scan interval
        if (scanTimer > 0) {
            scanTimer--;
            return false;
        }
        // The timer is reset before scanning, so a scan that finds nothing still waits the full
        // interval.
        scanTimer = SCAN_INTERVAL_TICKS;

        targetItem = findNearestTarget();
        return targetItem != null;
    }

    @Override
    public boolean m_8045_() {
        SCP1048Entity.State state = this.entity.getCurrentState();
        if (state == SCP1048Entity.State.BUILDING
                || state == SCP1048Entity.State.OFFERING) return false;

        // Target gone or despawned
        if (targetItem == null || !targetItem.m_6084_() || targetItem.m_32055_().m_41619_()) return false;

        // Stop chasing if too far away (20 blocks)
        if (this.entity.m_20280_(targetItem) > 400.0) return false;

        // This is re-checked every tick because the counts rise as items are consumed. Once the
        // item's kind reaches 16, the chase ends.
        return isEligible(targetItem.m_32055_());
    }

    @Override
    public void m_8056_() {
        this.entity.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        this.entity.m_21573_().m_26573_();
        targetItem = null;
    }

    @Override
    public void m_8037_() {
        // The target can vanish between ticks. Rescanning here ignores scanTimer.
        if (targetItem == null || !targetItem.m_6084_() || targetItem.m_32055_().m_41619_()) {
            // Target disappeared; rescan right away
            targetItem = findNearestTarget();
            if (targetItem == null) return;
        }

        double distSq = this.entity.m_20280_(targetItem);

        if (distSq <= PICKUP_RANGE_SQ) {
            // In pickup range — consume item
            this.entity.m_21573_().m_26573_();
            tryPickup(targetItem);
            // The old item may still hold leftovers. findNearestTarget returns it again only while
            // isEligible accepts it.
            targetItem = findNearestTarget(); // find next item immediately
        } else {
            // Navigate toward item
            this.entity.m_21573_().m_26536_(this.entity.m_21573_().m_6570_(targetItem, 0), NAV_SPEED);
            this.entity.m_21573_().m_26529_(NAV_MAX_VISITED_NODES_MULTIPLIER);
        }

        // Check if we now have enough to trigger a build
        if (this.entity.canBuild()) {
            // This runs after both branches, so a build can start on the same tick the 16th item
            // is consumed. The 16 matches the per-kind cap in tryPickup and isEligible.
            if (this.entity.getFleshCount() >= SCP1048Entity.FLESH_BUILD_THRESHOLD
                    || this.entity.getMetalCount() >= SCP1048Entity.METAL_BUILD_THRESHOLD) {
                this.entity.m_21573_().m_26573_();
                this.entity.changeState(SCP1048Entity.State.BUILDING);
            }
        }
    }

    private void tryPickup(ItemEntity itemEntity) {
        var stack = itemEntity.m_32055_();
        boolean isFlesh = stack.m_204117_(CSTags.Items.SCP_1048_FLESH_MATERIALS);
        boolean isMetal = stack.m_204117_(CSTags.Items.SCP_1048_METAL_MATERIALS);

        // A stack with both tags goes to flesh first. Metal is tried only when flesh is not taken,
        // for example when flesh is already at 16.
        if (isFlesh && this.entity.getFleshCount() < SCP1048Entity.FLESH_BUILD_THRESHOLD) {
            int consumed = this.entity.addFleshMaterial(stack);
            // Only the amount the entity reports as consumed is removed, so any remainder stays on
            // the ground.
            stack.m_41774_(consumed);
        } else if (isMetal && this.entity.getMetalCount() < SCP1048Entity.METAL_BUILD_THRESHOLD) {
            int consumed = this.entity.addMetalMaterial(stack);
            stack.m_41774_(consumed);
        }

        // The item entity is discarded only once its stack is empty.
        if (stack.m_41619_()) {
            itemEntity.m_146870_();
        }
    }

    private boolean isEligible(ItemStack stack) {
        if (stack.m_204117_(CSTags.Items.SCP_1048_FLESH_MATERIALS)
                && this.entity.getFleshCount() < SCP1048Entity.FLESH_BUILD_THRESHOLD) return true;
        if (stack.m_204117_(CSTags.Items.SCP_1048_METAL_MATERIALS)
                && this.entity.getMetalCount() < SCP1048Entity.METAL_BUILD_THRESHOLD) return true;
        return false;
    }

    /**
     * Returns the nearest live, non-empty, eligible item within NAV_SCAN_RADIUS of the bounding
     * box, or null if there is none.
     */
    private ItemEntity findNearestTarget() {
        AABB box = this.entity.m_20191_().m_82400_(NAV_SCAN_RADIUS);

        List<ItemEntity> candidates = this.entity.m_9236_().m_6443_(
                ItemEntity.class, box,
                ie -> ie.m_6084_() && !ie.m_32055_().m_41619_() && isEligible(ie.m_32055_())
        );

        if (candidates.isEmpty()) return null;

        return candidates.stream()
                .min((a, b) -> Double.compare(
                        this.entity.m_20280_(a),
                        this.entity.m_20280_(b)))
                .orElse(null);
    }
}
