package net.soldanor.csscp.Entity.Doors;

import net.soldanor.csscp.Block.BlockEntities.KeycardScannerBlockEntity;
import net.soldanor.csscp.Block.Functional.KeycardScannerBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Evaluates whether entities with a particular permission level can open doors
 * by scanning for nearby {@link KeycardScannerBlock}s with a sufficient
 * required level.
 *
 * <p>Also inherits {@link ButtonDoorEvaluator}'s button-clicking behaviour so
 * that entities with a keycard still try buttons first.
 *
 * <p>The {@code clearanceLevel} is the <b>maximum</b> scanner level the entity
 * can pass.
 */
public class KeycardDoorEvaluator extends ButtonDoorEvaluator {

    /**
     * A scanner passes when its required level is at most this value. For example, clearance 3
     * passes levels 0 to 3 but not 4.
     */
    private final int clearanceLevel;

    /** Horizontal radius to search for keycard scanners around a door */
    private static final int SCANNER_SEARCH_RADIUS = 6;

    /**
     * @param clearanceLevel the maximum keycard level this entity can present
     */
    public KeycardDoorEvaluator(int clearanceLevel) {
        this.clearanceLevel = clearanceLevel;
    }

    /**
     * Buttons are checked first, within radius 4. Scanners are searched only when no unpowered
     * button is found.
     */
    @Override
    public boolean canOpen(BlockState doorState, BlockPos doorPos, Level level) {
        if (super.canOpen(doorState, doorPos, level)) return true;
        return findAccessibleScanner(doorPos, level) != null;
    }

    @Override
    public boolean tryOpen(BlockState doorState, BlockPos doorPos, Level level, PathfinderMob mob) {
        // First try buttons (inherited behaviour)
        if (super.tryOpen(doorState, doorPos, level, mob)) return true;

        // Then try keycard scanners
        BlockPos scannerPos = findAccessibleScanner(doorPos, level);
        if (scannerPos == null) return false;
        return activateScanner(scannerPos, level);
    }

    /**
     * Returns the first scanner in a 13×7×13 box that is unpowered, has a scanner block entity,
     * and whose required level is within clearance. Returns null when none qualifies.
     */
    private BlockPos findAccessibleScanner(BlockPos doorPos, Level level) {
        int r = SCANNER_SEARCH_RADIUS;
        for (BlockPos candidate : BlockPos.m_121940_(
                doorPos.m_7918_(-r, -3, -r), doorPos.m_7918_(r, 3, r))) {
            BlockState bs = level.m_8055_(candidate);
            if (!(bs.m_60734_() instanceof KeycardScannerBlock)) continue;
            if (bs.m_61143_(KeycardScannerBlock.POWERED)) continue; // already powered
            if (!(level.m_7702_(candidate) instanceof KeycardScannerBlockEntity scanner)) continue;
            if (clearanceLevel < scanner.getRequiredLevel()) continue;
            return candidate.m_7949_();
        }
        return null;
    }

    private boolean activateScanner(BlockPos scannerPos, Level level) {
        BlockState state = level.m_8055_(scannerPos);
        // Checks the block and its entity again here, so this method does not depend on the
        // caller's search. Returns false if either is gone.
        if (!(state.m_60734_() instanceof KeycardScannerBlock)) return false;
        if (!(level.m_7702_(scannerPos) instanceof KeycardScannerBlockEntity scanner)) return false;

        // The search only returns unpowered scanners, so through tryOpen this branch normally
        // switches the scanner on.
        if (scanner.isToggleMode()) {
            // Toggle: flip power state
            boolean nowPowered = !state.m_61143_(KeycardScannerBlock.POWERED);
            level.m_7731_(scannerPos, state.m_61124_(KeycardScannerBlock.POWERED, nowPowered), 3);
            level.m_46672_(scannerPos, state.m_60734_());
            level.m_46672_(scannerPos.m_121945_(state.m_61143_(KeycardScannerBlock.FACING).m_122424_()), state.m_60734_());
            syncScannerPartner(level, scannerPos, scanner, nowPowered);
        } else {
            // Pulse: start the scanner's timed pulse
            scanner.startPulse();
            // Power it here if it was not powered yet
            if (!state.m_61143_(KeycardScannerBlock.POWERED)) {
                level.m_7731_(scannerPos, state.m_61124_(KeycardScannerBlock.POWERED, true), 3);
                level.m_46672_(scannerPos, state.m_60734_());
                level.m_46672_(scannerPos.m_121945_(state.m_61143_(KeycardScannerBlock.FACING).m_122424_()), state.m_60734_());
                // The partner is synced only on the change from unpowered to powered. A pulse on a
                // scanner that is already powered leaves the partner alone.
                syncScannerPartner(level, scannerPos, scanner, true);
            }
        }
        return true;
    }

    /**
     * Syncs the POWERED state of the linked scanner partner to match.
     */
    private void syncScannerPartner(Level level, BlockPos selfPos, KeycardScannerBlockEntity self, boolean powered) {
        BlockPos linkedPos = self.getLinkedPos();
        if (linkedPos == null) return;

        BlockState linkedState = level.m_8055_(linkedPos);
        // A link that no longer points at a scanner is cleared, so later syncs stop looking at it.
        if (!(linkedState.m_60734_() instanceof KeycardScannerBlock)) {
            self.setLinkedPos(null);
            return;
        }
        // Skip when the partner already matches, so neighbours get no redundant updates.
        if (linkedState.m_61143_(KeycardScannerBlock.POWERED) == powered) return;

        level.m_7731_(linkedPos, linkedState.m_61124_(KeycardScannerBlock.POWERED, powered), 3);
        level.m_46672_(linkedPos, linkedState.m_60734_());
        level.m_46672_(linkedPos.m_121945_(linkedState.m_61143_(KeycardScannerBlock.FACING).m_122424_()), linkedState.m_60734_());
    }

    public int getClearanceLevel() {
        return clearanceLevel;
    }
}
