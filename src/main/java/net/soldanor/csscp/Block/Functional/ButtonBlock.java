package net.soldanor.csscp.Block.Functional;

import java.util.List;

import net.soldanor.csfoundation.API.Blocks.HorizontalDecorBlock;
import net.soldanor.csfoundation.Registry.LibTags;
import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Util.TooltipUtil;
import net.soldanor.csscp.Block.BlockEntities.ButtonBlockEntity;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.S2COpenButtonScreenPacket;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

/**
 * A wall-mounted redstone switch.
 *
 * <p>Modes:
 * <ul>
 *   <li><b>Toggle mode (default)</b> — each click flips the ON/OFF state.</li>
 *   <li><b>Pulse mode</b> — a click starts a 5-second timer; the button
 *       automatically turns OFF after that duration.</li>
 * </ul>
 * Right-clicking with a configuration tool opens the button screen on the client.
 *
 * <p>Linking: a button facing the opposite direction, found behind this one along
 * the facing axis within 4 blocks, is linked automatically.
 * Pressing either one mirrors the state to the partner.</p>
 *
 * <p>While network-locked, only creative players can press the button.</p>
 */
public class ButtonBlock extends HorizontalDecorBlock implements EntityBlock {

    /**
     * PULSE_MODE is stored in the block state rather than the block entity, so activate reads it
     * from the state passed in at click time.
     */
    public static final BooleanProperty POWERED   = BooleanProperty.m_61465_("powered");
    public static final BooleanProperty PULSE_MODE = BooleanProperty.m_61465_("pulse_mode");

    /** How long the pulse lasts in ticks (5 seconds). */
    public static final int PULSE_DURATION = 100;

    /** Maximum distance (in blocks) to search for a partner during auto-linking. */
    private static final int LINK_SEARCH_RANGE = 4;

    /**
     * Default state: facing NORTH, unpowered, toggle mode. Both extra properties must be
     * registered in m_7926_ before this line can set them.
     */
    public ButtonBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(POWERED, false)
                .m_61124_(PULSE_MODE, false));
    }

    // ── Auto-linking ──────────────────────────────────────────────────────────

    /**
     * Called after a new button is placed. Searches behind it along the facing axis for
     * a button facing the opposite direction that has no other partner, and links both.
     */
    private static void tryAutoLink(Level level, BlockPos pos, BlockState state) {
        // If the new block has no ButtonBlockEntity yet, it returns here without linking and
        // without clearing a link.
        if (!(level.m_7702_(pos) instanceof ButtonBlockEntity self)) return;

        Direction facing = state.m_61143_(FACING);
        // The partner must face away from this button. A button facing NORTH scans 1 to 4 blocks
        // to its south and accepts only a button facing SOUTH. That allows up to three blocks of
        // wall between the two.
        Direction searchDir = facing.m_122424_(); // toward the host wall

        // Non-buttons and buttons facing any other way are skipped. Only the first opposite-facing
        // button can end the search.
        for (int i = 1; i <= LINK_SEARCH_RANGE; i++) {
            BlockPos candidate = pos.m_5484_(searchDir, i);
            BlockState candidateState = level.m_8055_(candidate);

            // Must be a ButtonBlock facing the opposite direction
            if (!(candidateState.m_60734_() instanceof ButtonBlock)) continue;
            // A button with the wrong facing does not stop the search; the scan goes on past it.
            if (candidateState.m_61143_(FACING) != facing.m_122424_()) continue;

            // A matching button with no ButtonBlockEntity ends the search unlinked (the break
            // below). A candidate already linked to this pos is simply linked again.
            if (level.m_7702_(candidate) instanceof ButtonBlockEntity partner) {
                // Candidate is already linked with someone else → stop searching
                if (partner.getLinkedPos() != null && !partner.getLinkedPos().equals(pos)) break;

                // Link both ways
                self.setLinkedPos(candidate);
                // The partner was either unlinked or already pointed here, so no third button is
                // left holding a link to it.
                partner.setLinkedPos(pos);
                return; // Linked successfully
            }
            // The first matching button decides the search
            break;
        }
        // No partner found within range
        self.setLinkedPos(null);
    }

    // ── Neighbour updates ─────────────────────────────────────────────────────

    /** Notify all neighbours so blocks around us react to the signal change. */
    private static void updateNeighboursAt(BlockState state, Level level, BlockPos pos) {
        // The new state must be written before this call, because neighbours re-read the signal.
        // Callers may pass the old state; only FACING and the block are read, and a POWERED change
        // leaves both unchanged.
        level.m_46672_(pos, state.m_60734_());
        // Also notify the solid block we're attached to
        level.m_46672_(pos.m_121945_(state.m_61143_(FACING).m_122424_()), state.m_60734_());
    }

    // ── BlockState ────────────────────────────────────────────────────────────

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // super adds FACING. Without POWERED and PULSE_MODE registered here, the m_61124_ calls in
        // the constructor would fail.
        super.m_7926_(builder);
        builder.m_61104_(POWERED, PULSE_MODE);
    }

    // ── Shape ─────────────────────────────────────────────────────────────────

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Box coordinates run 0 to 16 per block. Each shape is 6 wide (5 to 11), 9 tall (3 to 12)
        // and 2 deep, set against the side opposite FACING. For example, NORTH gives z 14 to 16.
        return switch (pState.m_61143_(FACING)) {
            case NORTH -> Block.m_49796_(5f, 3f, 14f, 11f, 12f, 16f);
            case EAST  -> Block.m_49796_( 0f, 3f,  5f,  2f, 12f, 11f);
            case WEST  -> Block.m_49796_(14f, 3f,  5f, 16f, 12f, 11f);
            default    -> Block.m_49796_( 5f, 3f,  0f, 11f, 12f,  2f); // SOUTH
        };
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    // ── Signal ────────────────────────────────────────────────────────────────

    @Override
    public boolean m_7899_(BlockState pState) { return true; }

    /**
     * Weak signal is 15 on every side while powered, else 0.
     */
    @Override
    public int m_6378_(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pDirection) {
        return pState.m_61143_(POWERED) ? 15 : 0;
    }

    /**
     * Strong signal is given only for pDirection equal to FACING. The attached block is notified
     * for this reason in updateNeighboursAt.
     */
    @Override
    public int m_6376_(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pDirection) {
        return pState.m_61143_(POWERED) && pDirection == pState.m_61143_(FACING) ? 15 : 0;
    }

    // ── Tooltip ───────────────────────────────────────────────────────────────

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel,
                        List<Component> pTooltip, TooltipFlag pFlag) {
        // Shift held shows the description; otherwise the tooltip shows the link hint followed by
        // the shift hint.
        super.m_5871_(pStack, pLevel, pTooltip, pFlag);
        if (TooltipUtil.isShiftHeld()) {
            pTooltip.add(Component.m_237115_("tooltip.csscp.functional.button")
                    .m_130940_(ChatFormatting.GRAY));
        } else {
            pTooltip.add(Component.m_237115_("tooltip.csscp.functional.link")
                    .m_130940_(ChatFormatting.GRAY));
            TooltipUtil.addShiftHint(pTooltip);
        }
    }

    // ── Render ────────────────────────────────────────────────────────────────

    @Override
    public RenderShape m_7514_(BlockState pState) { return RenderShape.MODEL; }

    // ── Placement / auto-link ─────────────────────────────────────────────────

    /**
     * After the block is placed, try to auto-link with a compatible facing neighbour.
     */
    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos,
                        BlockState pOldState, boolean pIsMoving) {
        super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);
        // Linking writes block-entity data, so it runs only when the level is not client-side.
        if (!pLevel.m_5776_()) {
            tryAutoLink(pLevel, pPos, pState);
        }
    }

    // ── Interaction ───────────────────────────────────────────────────────────

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos,
                                     Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The client makes no changes; every change below happens server-side. The ServerPlayer
        // cast below depends on this.
        if (pLevel.m_5776_()) return InteractionResult.m_19078_(true);

        if (!(pLevel.m_7702_(pPos) instanceof ButtonBlockEntity be)) return InteractionResult.FAIL;

        ItemStack held = pPlayer.m_21120_(pHand);

        // ── Configuration tool → open config screen ──────────────────────────
        if (held.m_204117_(LibTags.Items.CONFIGURATION_TOOLS)) {
            // The tool check comes before the lock check, so any player holding a configuration
            // tool opens the screen, even on a locked button.
            Network.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> (ServerPlayer) pPlayer),
                    new S2COpenButtonScreenPacket(
                            pPos,
                            be.getChannel(),
                            pState.m_61143_(PULSE_MODE),
                            be.isManuallyLocked()
                    )
            );
            return InteractionResult.SUCCESS;
        }

        // ── Network-locked button ─────────────────────────────────────────────
        if (be.isNetworkLocked()) {
            // Creative players bypass the lock
            if (pPlayer.m_7500_()) {
                // Creative players skip the lock and act as in a normal press.
                activate(pState, pLevel, pPos, be);
                return InteractionResult.SUCCESS;
            }
            // Non-creative: deny the press
            pLevel.m_5594_(null, pPos, CSSounds.BUTTON_CLICK.get(), SoundSource.BLOCKS, 1f, 1f);
            // A denied press still plays the click and returns SUCCESS; only the power state is
            // left unchanged.
            ActionbarUtil.send(pPlayer, "message.csscp.button.locked");
            return InteractionResult.SUCCESS;
        }

        // ── Normal activation ─────────────────────────────────────────────────
        activate(pState, pLevel, pPos, be);
        return InteractionResult.SUCCESS;
    }

    /**
     * Performs the actual toggle/pulse and notifies the partner.
     */
    private void activate(BlockState pState, Level pLevel, BlockPos pPos, ButtonBlockEntity be) {
        boolean pulseMode = pState.m_61143_(PULSE_MODE);
        boolean currentlyPowered = pState.m_61143_(POWERED);

        if (pulseMode) {
            if (!currentlyPowered) {
                // The new state is written before neighbours and the partner are told, so they
                // read POWERED as true.
                pLevel.m_7731_(pPos, pState.m_61124_(POWERED, true), 3);
                updateNeighboursAt(pState, pLevel, pPos);
                syncLinkedPartner(pLevel, pPos, true);
                pLevel.m_5594_(null, pPos, CSSounds.BUTTON_CLICK.get(), SoundSource.BLOCKS, 1f, 1f);
                // The tick fires after 100 ticks, which is 5 seconds at 20 ticks per second.
                // Clicks while powered schedule nothing, so the pulse ends 100 ticks after the
                // first click.
                pLevel.m_186460_(pPos, this, PULSE_DURATION);
            }
            // If already powered, a second click does nothing (timer will auto-reset)
        } else {
            // In toggle mode every press flips the state and mirrors it to the partner; no tick is
            // scheduled.
            boolean newState = !currentlyPowered;
            pLevel.m_7731_(pPos, pState.m_61124_(POWERED, newState), 3);
            updateNeighboursAt(pState, pLevel, pPos);
            syncLinkedPartner(pLevel, pPos, newState);
            pLevel.m_5594_(null, pPos, CSSounds.BUTTON_CLICK.get(), SoundSource.BLOCKS, 1f, 1f);
        }
    }

    // ── Tick ──────────────────────────────────────────────────────────────────

    @Override
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // A tick that finds the button already off does nothing.
        if (pState.m_61143_(POWERED)) {
            pLevel.m_7731_(pPos, pState.m_61124_(POWERED, false), 3);
            updateNeighboursAt(pState, pLevel, pPos);
            // The partner is switched off here as well. It has no scheduled tick of its own and
            // depends on this one.
            syncLinkedPartner(pLevel, pPos, false);
        }
    }

    // ── Partner sync ──────────────────────────────────────────────────────────

    /**
     * Forces the linked partner button to mirror the same power state.
     * Does NOT trigger further linking loops (the partner's neighbours are updated,
     * but its BlockEntity does not call syncLinkedPartner in return).
     */
    private void syncLinkedPartner(Level level, BlockPos selfPos, boolean powered) {
        // Only this button's stored link is followed. The partner's own link and entity are not
        // read, so one call never bounces back.
        if (!(level.m_7702_(selfPos) instanceof ButtonBlockEntity self)) return;
        BlockPos linkedPos = self.getLinkedPos();
        if (linkedPos == null) return;

        BlockState linkedState = level.m_8055_(linkedPos);
        // Any non-button at linkedPos ends the link. A different ButtonBlock placed there later is
        // treated as the partner.
        if (!(linkedState.m_60734_() instanceof ButtonBlock)) {
            // Partner was removed — clear stale reference
            self.setLinkedPos(null);
            return;
        }

        // The write and neighbour updates are skipped when the partner already matches.
        if (linkedState.m_61143_(POWERED) != powered) {
            level.m_7731_(linkedPos, linkedState.m_61124_(POWERED, powered), 3);
            updateNeighboursAt(linkedState, level, linkedPos);
        }
    }

    // ── Removal ───────────────────────────────────────────────────────────────

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos,
                        BlockState pNewState, boolean pIsMoving) {
        // A POWERED change replaces the state with the same block. Without this check every press
        // would run the removal logic and unlink the partner.
        if (!pIsMoving && !pState.m_60713_(pNewState.m_60734_())) {
            if (pState.m_61143_(POWERED)) {
                // Only a powered button needs to notify, so neighbours drop the 15 signal.
                updateNeighboursAt(pState, pLevel, pPos);
            }

            // Clear the partner's link so it stops receiving power updates from us
            if (!pLevel.m_5776_() && pLevel.m_7702_(pPos) instanceof ButtonBlockEntity self) {
                // The partner is unlinked so a later button placed near it can link to it.
                BlockPos linkedPos = self.getLinkedPos();
                if (linkedPos != null && pLevel.m_7702_(linkedPos) instanceof ButtonBlockEntity partner) {
                    if (pState.m_61143_(POWERED)
                            && (pState.m_61143_(PULSE_MODE) || pLevel.m_8055_(linkedPos).m_61143_(PULSE_MODE))) {
                        // A pulse's off-tick dies with this block, and a powered pulse-mode partner
                        // ignores clicks, so switch the partner off now.
                        syncLinkedPartner(pLevel, pPos, false);
                    }
                    partner.setLinkedPos(null);
                }
            }

            // super runs only on real removal, never on a same-block state change.
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    // ── Block Entity ──────────────────────────────────────────────────────────

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new ButtonBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(
            Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        return null; // Button uses scheduled block ticks, not a per-tick BlockEntity ticker
    }
}
