package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csfoundation.World.INetworkLockable;
import net.soldanor.csfoundation.World.NetworkChannelData;
import net.soldanor.csscp.Block.Functional.KeycardScannerBlock;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity for the keycard scanner.
 *
 * Stores:
 * - Network channel that controls this scanner
 * - Network-locked state (auto-set by channel voting)
 * - Manual lock state
 * - Required keycard level (0-5) to unlock this scanner
 * - Linked position (the matching second block of this double-wide scanner)
 * - Pulse state (for LOCKDOWN_ACTIVATED alarm interaction)
 *
 * Both double-wide scanner blocks are linked when loaded.
 */
public class KeycardScannerBlockEntity extends BlockEntity implements INetworkLockable {

        // ── Tunable timing constants ──────────────────────────────────────────────

        /** Total pulse duration in ticks (100 = 5 seconds). */
        private static final int PULSE_DURATION = 100;

        // ─────────────────────────────────────────────────────────────────────────
        // Fields
        // ─────────────────────────────────────────────────────────────────────────

        /** The network channel this scanner reports to. Empty string = unlinked. */
        private String channel = "";

        /** True when the channel's members voted LOCKED. */
        private boolean networkLocked = false;

        /** True when a player manually locked the scanner. */
        private boolean manuallyLocked = false;

        /**
         * The minimum keycard level required to unlock this scanner.
         * 0 = accepts all cards (no level check).
         * Valid range: 0–5.
         */
        private int requiredLevel = 0;

        /**
         * Countdown for the 5-second LOCKDOWN_ACTIVATED pulse.
         * > 0 while pulsing, 0 when idle.
         */
        private int pulseTimer = 0;

        /**
         * True = toggle mode: the pulse timer only advances while locked.
         * False = pulse mode: pulses for 5s when a lockdown fires.
         */
        private boolean toggleMode = true;

        /**
         * The position of the matching second block of this double-wide scanner.
         * Null if unlinked (isolated placement with no valid match found).
         */
        @Nullable
        private BlockPos linkedPos = null;

        // ─────────────────────────────────────────────────────────────────────────
        // Constructor
        // ─────────────────────────────────────────────────────────────────────────

        public KeycardScannerBlockEntity(BlockPos pPos, BlockState pBlockState) {
                // Binds this entity to the registered keycard scanner type; all scanner state
                // below starts at its field defaults.
                super(CSBlockEntities.KEYCARD_SCANNER.get(), pPos, pBlockState);
        }

        // ─────────────────────────────────────────────────────────────────────────
        // Server tick
        // ─────────────────────────────────────────────────────────────────────────

        public static void tick(Level level, BlockPos pos, BlockState state, KeycardScannerBlockEntity be) {
                // Toggle mode: nothing to do unless the scanner is locked
                if (be.toggleMode && !be.isNetworkLocked())
                        return;

                // Advance the pulse timer and cut power when it expires
                if (be.pulseTimer > 0) {
                        // Only decrements when the toggle-mode gate above lets the tick through,
                        // so an unlocked toggle-mode scanner holds its remaining time instead of
                        // losing it.
                        be.pulseTimer--;
                        // Play the alarm 60 ticks into the pulse
                        if (be.pulseTimer == (PULSE_DURATION - 60)) {
                                // startPulse sets 100, so the timer reads 40 after 60 ticks; a
                                // timer restored from save below 40 never plays the alarm.
                                level.m_5594_(null, pos,
                                        CSSounds.CHECKPOINT_ALARM.get(),
                                        SoundSource.BLOCKS,
                                        1.0f, 1.0f);
                        }
                        // Runs once, on the tick the timer goes from 1 to 0; if the block is
                        // unpowered then, nothing is switched off and later ticks skip this
                        // branch.
                        if (be.pulseTimer == 0 && state.m_61143_(KeycardScannerBlock.POWERED)) {
                                // Wall face = opposite of panel facing
                                Direction wall = state.m_61143_(KeycardScannerBlock.FACING).m_122424_();

                                // Turn off power on this block's wall
                                // Flag 3 notifies neighbours and sends the change to clients.
                                level.m_7731_(pos, state.m_61124_(KeycardScannerBlock.POWERED, false), 3);
                                // Neighbours are updated both here and at the wall block behind
                                // the panel, so redstone fed through the wall also sees the power
                                // drop.
                                level.m_46672_(pos, state.m_60734_());
                                level.m_46672_(pos.m_121945_(wall), state.m_60734_());

                                // Also turn off linked block's wall
                                if (be.linkedPos != null) {
                                        BlockState lState = level.m_8055_(be.linkedPos);
                                        // A partner that is already unpowered is left alone and
                                        // stays linked; only a partner that is no longer a scanner
                                        // drops the link.
                                        if (lState.m_60734_() instanceof KeycardScannerBlock
                                                && lState.m_61143_(KeycardScannerBlock.POWERED)) {
                                                Direction lWall = lState.m_61143_(KeycardScannerBlock.FACING).m_122424_();
                                                level.m_7731_(be.linkedPos, lState.m_61124_(KeycardScannerBlock.POWERED, false), 3);
                                                level.m_46672_(be.linkedPos, lState.m_60734_());
                                                level.m_46672_(be.linkedPos.m_121945_(lWall), lState.m_60734_());
                                        } else if (!(lState.m_60734_() instanceof KeycardScannerBlock)) {
                                                // Clears the stale link so later expiries stop
                                                // probing that position; the next onLoad may find a
                                                // new partner.
                                                be.linkedPos = null;
                                                be.m_6596_();
                                        }
                                }
                        }
                }
        }

        // ─────────────────────────────────────────────────────────────────────────
        // Channel
        // ─────────────────────────────────────────────────────────────────────────

        public String getChannel() {
                return channel;
        }

        public void setChannel(String newChannel) {
                // Leaves the old channel before switching so it no longer lists this position as
                // an output.
                if (f_58857_ instanceof ServerLevel sl && !channel.isEmpty())
                        NetworkChannelData.get(sl).unregisterOutput(channel, f_58858_);

                // Null is stored as the empty string, which every check here treats as unlinked.
                channel = newChannel == null ? "" : newChannel;
                // Cleared first so that off the server, or on an empty channel, the scanner ends
                // up not network-locked; the manual lock is untouched.
                networkLocked = false;

                if (f_58857_ instanceof ServerLevel sl && !channel.isEmpty()) {
                        NetworkChannelData.get(sl).registerOutput(channel, f_58858_);
                        // Adopts the new channel's current votes immediately instead of waiting
                        // for the next vote change.
                        networkLocked = NetworkChannelData.get(sl).hasLockVotes(channel);
                }

                m_6596_();
        }

        // ─────────────────────────────────────────────────────────────────────────
        // INetworkLockable implementation
        // ─────────────────────────────────────────────────────────────────────────

        @Override
        public boolean isNetworkLocked() {
                // A manual lock counts as locked too, so it also lets the toggle-mode pulse timer
                // run in tick.
                return networkLocked || manuallyLocked;
        }

        @Override
        public void setNetworkLocked(boolean locked) {
                // Changes only the network half; a manual lock keeps isNetworkLocked true
                // regardless.
                this.networkLocked = locked;
                m_6596_();
        }

        // ─────────────────────────────────────────────────────────────────────────
        // Manual lock
        // ─────────────────────────────────────────────────────────────────────────

        public boolean isManuallyLocked() {
                return manuallyLocked;
        }

        public void setManuallyLocked(boolean locked) {
                this.manuallyLocked = locked;
                m_6596_();
        }

        // ─────────────────────────────────────────────────────────────────────────
        // Linked position (the other half of the double-wide scanner)
        // ─────────────────────────────────────────────────────────────────────────

        @Nullable
        public BlockPos getLinkedPos() {
                return linkedPos;
        }

        public void setLinkedPos(@Nullable BlockPos pos) {
                this.linkedPos = pos;
                m_6596_();
        }

        // ─────────────────────────────────────────────────────────────────────────
        // Required level (0–5 keycard tier gate)
        // ─────────────────────────────────────────────────────────────────────────

        /** 0 = no restriction; 1–5 = minimum keycard level required to unlock. */
        public int getRequiredLevel() {
                return requiredLevel;
        }

        /**
         * Sets the required keycard level. Automatically clamped to 0–5.
         */
        public void setRequiredLevel(int level) {
                // Example: 7 becomes 5 and -2 becomes 0.
                this.requiredLevel = Math.max(0, Math.min(5, level));
                m_6596_();
        }

        // ─────────────────────────────────────────────────────────────────────────
        // Operating mode
        // ─────────────────────────────────────────────────────────────────────────

        /** True = toggle mode. False = pulse mode (LOCKDOWN_ACTIVATED). */
        public boolean isToggleMode() {
                return toggleMode;
        }

        public void setToggleMode(boolean value) {
                this.toggleMode = value;
                m_6596_();
        }

        // ─────────────────────────────────────────────────────────────────────────
        // LOCKDOWN_ACTIVATED pulse
        // ─────────────────────────────────────────────────────────────────────────

        /**
         * Starts the 5-second pulse countdown.
         */
        public void startPulse() {
                // Calling this mid-pulse restarts the countdown at the full 100 ticks.
                this.pulseTimer = PULSE_DURATION;
                m_6596_();
        }

        public void resetPulseState() {
                this.pulseTimer = 0;
                m_6596_();
        }

        /**
         * Starts the pulse only if the scanner is currently powered.
         */
        public void onLockdownActivated(ServerLevel level, BlockPos scannerPos) {
                // Reads power at the given position, not necessarily this block's own; the block
                // there must carry the POWERED property.
                boolean isOn = level.m_8055_(scannerPos).m_61143_(KeycardScannerBlock.POWERED);
                if (isOn)
                        startPulse();
        }

        // ─────────────────────────────────────────────────────────────────────────
        // Persistence
        // ─────────────────────────────────────────────────────────────────────────

        @Override
        public void onLoad() {
                super.onLoad();
                // Channel registration and partner linking run only on the server; client copies
                // keep their loaded values.
                if (f_58857_ instanceof ServerLevel sl) {
                        if (!channel.isEmpty()) {
                                NetworkChannelData data = NetworkChannelData.get(sl);
                                // Registers on every load, then corrects the saved networkLocked
                                // to the channel's current votes, marking dirty only when it
                                // differs.
                                data.registerOutput(channel, f_58858_);
                                boolean shouldBeLocked = data.hasLockVotes(channel);
                                if (networkLocked != shouldBeLocked) {
                                        networkLocked = shouldBeLocked;
                                        m_6596_();
                                }
                        }

                        // Search behind this block for the facing partner block
                        linkedPos = null;
                        // linkedPos is never saved, so the partner is rediscovered from the world
                        // on each load.
                        BlockState scannerState = f_58857_.m_8055_(f_58858_);
                        // Stops linking if the state here has no FACING, leaving linkedPos null.
                        if (!scannerState.m_61138_(KeycardScannerBlock.FACING))
                                return;
                        Direction facing = scannerState.m_61143_(KeycardScannerBlock.FACING);
                        Direction searchDir = facing.m_122424_();
                        // Searches 1 to 4 blocks behind the panel, so the halves can sit back to
                        // back across a wall up to 3 blocks thick. Example: a north-facing panel
                        // searches south.
                        for (int dist = 1; dist <= 4; dist++) {
                                BlockPos candidate = f_58858_.m_5484_(searchDir, dist);
                                BlockState candidateState = f_58857_.m_8055_(candidate);
                                if (!(candidateState.m_60734_() instanceof KeycardScannerBlock))
                                        continue;
                                // The partner must face the opposite way, its back toward this
                                // block; other blocks and scanners facing elsewhere are skipped.
                                if (candidateState.m_61143_(KeycardScannerBlock.FACING) == facing.m_122424_()
                                ) {
                                        // Links only if the partner is free or already points
                                        // here, so a partner paired elsewhere is never taken over.
                                        if (f_58857_.m_7702_(candidate) instanceof KeycardScannerBlockEntity other
                                                && (other.getLinkedPos() == null || other.getLinkedPos().equals(f_58858_))) {
                                                this.linkedPos = candidate;
                                                // Sets the partner's field directly so both halves
                                                // agree at once; both are then marked dirty.
                                                other.linkedPos = f_58858_;
                                                m_6596_();
                                                other.m_6596_();
                                                return;
                                        }
                                        // The first opposite-facing scanner ends the search even
                                        // when it is already paired; nothing farther away is
                                        // tried.
                                        break;
                                }
                        }
                }
        }

        @Override
        public void m_7651_() {
                // Withdraws this position from the channel's outputs before the entity goes away.
                if (f_58857_ instanceof ServerLevel sl && !channel.isEmpty()) {
                        NetworkChannelData.get(sl).unregisterOutput(channel, f_58858_);
                }
                super.m_7651_();
        }

        @Override
        protected void m_183515_(CompoundTag tag) {
                super.m_183515_(tag);
                // PulseTimer is saved so a pulse resumes mid-countdown after reload; linkedPos is
                // not written because onLoad rebuilds it.
                tag.m_128359_("Channel", channel);
                tag.m_128379_("NetworkLocked", networkLocked);
                tag.m_128379_("ManuallyLocked", manuallyLocked);
                tag.m_128405_("RequiredLevel", requiredLevel);
                tag.m_128405_("PulseTimer", pulseTimer);
                tag.m_128379_("ToggleMode", toggleMode);
        }

        @Override
        public void m_142466_(CompoundTag tag) {
                super.m_142466_(tag);
                // Missing keys read as empty string, false or 0, so an older tag loads unlinked,
                // unlocked and at level 0.
                channel = tag.m_128461_("Channel");
                networkLocked = tag.m_128471_("NetworkLocked");
                manuallyLocked = tag.m_128471_("ManuallyLocked");
                requiredLevel = tag.m_128451_("RequiredLevel");
                pulseTimer = tag.m_128451_("PulseTimer");
                // Default to toggle mode for existing blocks that don't have this key yet
                toggleMode = !tag.m_128441_("ToggleMode") || tag.m_128471_("ToggleMode");
        }
} // end class KeycardScannerBlockEntity
