package net.soldanor.csscp.Entity.Doors;

import net.soldanor.csscp.Block.BlockEntities.ButtonBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Opens doors by scanning for nearby unpowered vanilla buttons or SCP custom buttons
 * and pressing the first one found.
 *
 * Pressing a vanilla {@code ButtonBlock}:
 * <ul>
 *   <li>Uses the button's own press logic</li>
 * </ul>
 *
 * Pressing an SCP {@link net.soldanor.csscp.Block.Functional.ButtonBlock}:
 * <ul>
 *   <li>Sets POWERED = true</li>
 *   <li>Sends block-update to button + the block it is attached to</li>
 *   <li>If PULSE_MODE, schedules a tick after 5 seconds</li>
 *   <li>Also powers the linked button via the BlockEntity's linked pos</li>
 * </ul>
 */
public class ButtonDoorEvaluator implements ISCPDoorEvaluator {

    /**
     * Shared instance with no per-instance state. The constructor stays public so
     * KeycardDoorEvaluator can extend this class.
     */
    public static final ButtonDoorEvaluator INSTANCE = new ButtonDoorEvaluator();

    /** Horizontal radius to search for buttons around the door */
    private static final int BUTTON_SEARCH_RADIUS = 4;

    /**
     * canOpen and tryOpen scan the same box in the same order. If canOpen returns true, tryOpen
     * presses that same button, unless the world changed between the two calls.
     */
    @Override
    public boolean canOpen(BlockState doorState, BlockPos doorPos, Level level) {
        return hasButtonNearDoor(doorPos, level);
    }

    @Override
    public boolean tryOpen(BlockState doorState, BlockPos doorPos, Level level, PathfinderMob mob) {
        return tryActivateButtonNearDoor(doorPos, level);
    }

    // ------------------------------------------------------------------
    // Button detection & activation
    // ------------------------------------------------------------------

    protected boolean hasButtonNearDoor(BlockPos doorPos, Level level) {
        // The search box runs from -4 to +4 on both horizontal axes and from -3 to +3 vertically,
        // so 9×7×9 = 567 positions. The vertical reach is fixed at 3 and does not follow the
        // radius.
        int r = BUTTON_SEARCH_RADIUS;
        for (BlockPos candidate : BlockPos.m_121940_(
                doorPos.m_7918_(-r, -3, -r), doorPos.m_7918_(r, 3, r))) {
            BlockState bs = level.m_8055_(candidate);
            Block block = bs.m_60734_();

            // Only unpowered buttons count. An already pressed button cannot be pressed again, so
            // it does not make the door openable.
            if (block instanceof ButtonBlock) {
                if (!bs.m_61143_(ButtonBlock.f_51045_))
                    return true;
            } else if (block instanceof net.soldanor.csscp.Block.Functional.ButtonBlock) {
                if (!bs.m_61143_(net.soldanor.csscp.Block.Functional.ButtonBlock.POWERED))
                    return true;
            }
        }
        return false;
    }

    protected boolean tryActivateButtonNearDoor(BlockPos doorPos, Level level) {
        int r = BUTTON_SEARCH_RADIUS;
        for (BlockPos candidate : BlockPos.m_121940_(
                doorPos.m_7918_(-r, -3, -r), doorPos.m_7918_(r, 3, r))) {
            BlockState bs = level.m_8055_(candidate);
            Block block = bs.m_60734_();

            // The first unpowered button in iteration order wins, and the method returns right
            // away, so at most one button is pressed per call.
            if (block instanceof ButtonBlock vanillaBtn) {
                if (!bs.m_61143_(ButtonBlock.f_51045_)) {
                    // Press through the vanilla button so it handles its own release.
                    vanillaBtn.m_51116_(bs, level, candidate.m_7949_());
                    return true;
                }
            } else if (block instanceof net.soldanor.csscp.Block.Functional.ButtonBlock) {
                if (!bs.m_61143_(net.soldanor.csscp.Block.Functional.ButtonBlock.POWERED)) {
                    // Once a custom button is reached, activateCustomButton always reports
                    // success.
                    return activateCustomButton(bs, candidate.m_7949_(), level, block);
                }
            }
        }
        return false;
    }

    /**
     * Activates an unpowered SCP {@link net.soldanor.csscp.Block.Functional.ButtonBlock}:<br>
     * 1. Sets POWERED = true and sends block-update<br>
     * 2. Sends neighbour-update so linked doors/levers react<br>
     * 3. If PULSE_MODE, schedules a tick after 5 seconds<br>
     * 4. Also powers the linked button via BlockEntity
     */
    private boolean activateCustomButton(BlockState bs, BlockPos pos, Level level, Block block) {
        // Read from the state before the update below. This same value also decides whether the
        // linked button gets a revert tick, whatever that button's own mode is.
        boolean isPulse = bs.m_61143_(net.soldanor.csscp.Block.Functional.ButtonBlock.PULSE_MODE);

        // Power the button
        level.m_7731_(pos, bs.m_61124_(net.soldanor.csscp.Block.Functional.ButtonBlock.POWERED, true), 3);
        // Update the attached block as well, because a wall-mounted button's signal reaches the
        // door through that block.
        level.m_46672_(pos, block);
        level.m_46672_(pos.m_121945_(bs.m_61143_(net.soldanor.csscp.Block.Functional.ButtonBlock.FACING).m_122424_()), block);

        // Also power linked blocks via BlockEntity
        if (level.m_7702_(pos) instanceof ButtonBlockEntity be) {
            BlockPos linked = be.getLinkedPos();
            if (linked != null) {
                BlockState linkedState = level.m_8055_(linked);
                // The link may point at something that is no longer a custom button, or at one
                // already powered. In either case it is left untouched and gets no scheduled tick.
                if ((linkedState.m_60734_() instanceof net.soldanor.csscp.Block.Functional.ButtonBlock)
                        && !linkedState.m_61143_(net.soldanor.csscp.Block.Functional.ButtonBlock.POWERED)) {
                    level.m_7731_(linked, linkedState.m_61124_(net.soldanor.csscp.Block.Functional.ButtonBlock.POWERED, true), 3);
                    level.m_46672_(linked, linkedState.m_60734_());
                    level.m_46672_(linked.m_121945_(linkedState.m_61143_(net.soldanor.csscp.Block.Functional.ButtonBlock.FACING).m_122424_()), linkedState.m_60734_());
                    if (isPulse) {
                        // Schedule unpower on linked button too
                        level.m_186460_(linked, linkedState.m_60734_(), net.soldanor.csscp.Block.Functional.ButtonBlock.PULSE_DURATION);
                    }
                }
            }
        }

        // Schedule revert for PULSE_MODE (5 seconds = 100 ticks)
        if (isPulse) {
            // Without pulse mode no revert is scheduled. The button stays powered, and later scans
            // skip it until something else unpowers it.
            level.m_186460_(pos, block, net.soldanor.csscp.Block.Functional.ButtonBlock.PULSE_DURATION);
        }

        return true;
    }
}
