/*
 * Implements a wall-mounted keycard reader that emits a redstone signal when a credential is
 * accepted and can mirror that signal to a paired reader on the other side of a wall. When the
 * block is placed on the server, tryAutoLink stores a pairing in both block entities. The use
 * handler sorts the held item into configuration, creative, bypass, keycard or rejection paths,
 * and every accepting path ends in handleCredential. That method either flips POWERED or starts a
 * pulse and raises it, then copies the value to the partner through syncLinkedPartner. A
 * server-only ticker passes each tick to the block entity.
 */
package net.soldanor.csscp.Block.Functional;

import java.util.List;

import net.soldanor.csfoundation.API.Blocks.HorizontalDecorBlock;
import net.soldanor.csfoundation.API.Interfaces.ILockBypassable;
import net.soldanor.csfoundation.Registry.LibTags;
import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Util.TooltipUtil;
import net.soldanor.csscp.Block.BlockEntities.KeycardScannerBlockEntity;
import net.soldanor.csscp.Item.KeycardItem;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.S2COpenKeycardScannerScreenPacket;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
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
 * Wall-mounted Keycard Reader block.
 */
public class KeycardScannerBlock extends HorizontalDecorBlock implements EntityBlock, ILockBypassable {

	/**
	 * Output flag: while true the block reports signal 15. In this class it is written only by
	 * handleCredential and syncLinkedPartner, and it starts false.
	 */
	public static final BooleanProperty POWERED = BooleanProperty.m_61465_("powered");

	/**
	 * Block-to-block adjacency range for auto-linking.
	 */
	private static final int LINK_SEARCH_RANGE = 4;

	public KeycardScannerBlock(BlockBehaviour.Properties pProperties) {
		super(pProperties);
		// Default state is facing north and unpowered, so a fresh state never starts out emitting
		// a signal.
		m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, false));
	}

	/**
	 * Pairs this scanner with the nearest scanner behind it that faces the opposite way, provided
	 * that scanner has no link or is already linked here. Otherwise it clears this scanner's own
	 * link. The link is written on both block entities so either side can find the other.
	 */
	private static void tryAutoLink(Level level, BlockPos pos, BlockState state) {
		if (!(level.m_7702_(pos) instanceof KeycardScannerBlockEntity self)) return;

		Direction facing = state.m_61143_(FACING);
		Direction behind = facing.m_122424_();

		// Look behind the scanner for a scanner facing the other way, e.g. on the opposite side of a wall
		for (int i = 1; i <= LINK_SEARCH_RANGE; i++) {
			// Example: a scanner facing north at z=0 looks behind it to the south, at z=1 through
			// z=4. A scanner at z=2 facing south would be a candidate.
			BlockPos candidate = pos.m_5484_(behind, i);
			BlockState cstate = level.m_8055_(candidate);
			if (!(cstate.m_60734_() instanceof KeycardScannerBlock)) continue;
			if (cstate.m_61143_(FACING) != facing.m_122424_()) continue;

			if (level.m_7702_(candidate) instanceof KeycardScannerBlockEntity partner) {
				// A scanner that is already paired with some other position is never taken over.
				// That keeps each link one-to-one.
				if (partner.getLinkedPos() == null || partner.getLinkedPos().equals(pos)) {
					self.setLinkedPos(candidate);
					partner.setLinkedPos(pos);
					return;
				}
			}
			// The first opposite-facing scanner ends the search even if it cannot be paired.
			// Scanners further back are never considered.
			break;
		}
		// Reached when no partner was found or the candidate was refused. A scanner that is
		// re-placed therefore never keeps a stale link.
		self.setLinkedPos(null);
	}

	/**
	 * Package-visible entry to the same neighbour update, so that other code in the package can
	 * refresh redstone around a scanner.
	 */
	static void updateNeighbours(BlockState pState, Level pLevel, BlockPos pPos) {
		updateNeighboursAt(pState, pLevel, pPos);
	}

	private static void updateNeighboursAt(BlockState pState, Level pLevel, BlockPos pPos) {
		pLevel.m_46672_(pPos, pState.m_60734_());
		// Besides the scanner's own neighbours, it also updates those around the block behind it
		// (the mounting block). That block is strongly powered, so the signal has to reach the
		// blocks next to it.
		pLevel.m_46672_(pPos.m_121945_(pState.m_61143_(FACING).m_122424_()), pState.m_60734_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
		super.m_7926_(pBuilder);
		// Adds POWERED to the state definition. Without it, every setValue(POWERED, …) in this
		// class would throw.
		pBuilder.m_61104_(POWERED);
	}

	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		// Box units are sixteenths of a block. Each case is an 8×10×2 plate pressed against the
		// face opposite FACING. For example, NORTH spans z 14–16. SOUTH and any other value fall
		// to the default.
		return switch (pState.m_61143_(FACING)) {
			case NORTH -> Block.m_49796_(4, 3, 14, 12, 13, 16);
			case EAST  -> Block.m_49796_(0, 3, 4, 2, 13, 12);
			case WEST  -> Block.m_49796_(14, 3, 4, 16, 13, 12);
			default    -> Block.m_49796_(4, 3, 0, 12, 13, 2);
		};
	}

	@Override
	public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		// Lets skylight pass down through this block, because the thin plate leaves most of the
		// cell open.
		return true;
	}

	@Override
	public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
		super.m_5871_(pStack, pLevel, pTooltip, pFlag);
		// With Shift held it shows the full description; otherwise it shows the link line and a
		// hint to press Shift.
		if (TooltipUtil.isShiftHeld()) {
			pTooltip.add(Component.m_237115_("tooltip.csscp.functional.keycard_scanner").m_130940_(ChatFormatting.GRAY));
		} else {
			pTooltip.add(Component.m_237115_("tooltip.csscp.functional.link").m_130940_(ChatFormatting.GRAY));
			TooltipUtil.addShiftHint(pTooltip);
		}
	}

	@Override
	public RenderShape m_7514_(BlockState pState) {
		return RenderShape.MODEL;
	}

	@Override
	public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
		super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);
		// Linking runs only on the server, where the block entities that hold the link are saved.
		if (!pLevel.m_5776_()) {
			tryAutoLink(pLevel, pPos, pState);
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer,
								 InteractionHand pHand, BlockHitResult pHit) {
		// The client only reports success so the hand swings; all checks and state changes happen
		// on the server copy.
		if (pLevel.m_5776_()) return InteractionResult.m_19078_(true);

		if (!(pLevel.m_7702_(pPos) instanceof KeycardScannerBlockEntity scanner)) return InteractionResult.FAIL;

		ItemStack held = pPlayer.m_21120_(pHand);

		// A configuration tool opens the settings screen. It does so by sending the current
		// channel, mode, required level and manual lock to that player, and it never triggers the
		// output.
		if (held.m_204117_(LibTags.Items.CONFIGURATION_TOOLS)) {
			Network.CHANNEL.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) pPlayer),
				new S2COpenKeycardScannerScreenPacket(
					pPos, scanner.getChannel(), scanner.isToggleMode(),
					scanner.getRequiredLevel(), scanner.isManuallyLocked()));
			return InteractionResult.SUCCESS;
		}

		// This check comes before the empty-hand check, so a creative player with an empty hand
		// always activates the scanner instead of hearing the no-keycard click.
		if (pPlayer.m_7500_() && held.m_41619_()) {
			ActionbarUtil.send(pPlayer, "message.csscp.keycard_scanner.override_creative");
			handleCredential(pLevel, pPos, pState, scanner);
			return InteractionResult.SUCCESS;
		}

		if (held.m_41619_()) {
			pLevel.m_5594_(null, pPos, CSSounds.BUTTON_CLICK.get(), SoundSource.BLOCKS, 1f, 1f);
			ActionbarUtil.send(pPlayer, "message.csscp.keycard_scanner.no_keycard");
			return InteractionResult.SUCCESS;
		}
		// The bypass check comes before every keycard check, so a bypassing item skips the
		// special-card, network-lock and clearance rules.
		if (canBypass(pPlayer, held)) {
			ActionbarUtil.send(pPlayer, "message.csscp.keycard_scanner.override");
			handleCredential(pLevel, pPos, pState, scanner);
			return InteractionResult.SUCCESS;
		}

		if (held.m_41720_() instanceof KeycardItem keycard) {
			// Special cards are always refused here, whatever their level.
			if (keycard.isSpecialCard()) {
				pLevel.m_5594_(null, pPos, CSSounds.ERROR_CREDENTIALS.get(), SoundSource.BLOCKS, 1f, 1f);
				ActionbarUtil.send(pPlayer, "message.csscp.keycard_scanner.error_special");
				return InteractionResult.SUCCESS;
			}
			// While the scanner is network-locked, any card below level 6 is refused before the
			// clearance comparison.
			if (scanner.isNetworkLocked() && keycard.getLevel() < 6) {
				pLevel.m_5594_(null, pPos, CSSounds.ERROR_CREDENTIALS.get(), SoundSource.BLOCKS, 1f, 1f);
				ActionbarUtil.send(pPlayer, "message.csscp.keycard_scanner.locked");
				return InteractionResult.SUCCESS;
			}
			// Example: with a required level of 3, a level-4 card is accepted, and a level-2 card
			// gets the wrong-clearance message showing 3.
			if (keycard.getLevel() >= scanner.getRequiredLevel()) {
				ActionbarUtil.send(pPlayer, "message.csscp.keycard_scanner.inserted");
				handleCredential(pLevel, pPos, pState, scanner);
			} else if (keycard.getLevel() == -1) {
				pLevel.m_5594_(null, pPos, CSSounds.ERROR_CREDENTIALS.get(), SoundSource.BLOCKS, 1f, 1f);
				ActionbarUtil.send(pPlayer, "message.csscp.keycard_scanner.error_blank");
			} else {
				pLevel.m_5594_(null, pPos, CSSounds.ERROR_CREDENTIALS.get(), SoundSource.BLOCKS, 1f, 1f);
				ActionbarUtil.send(pPlayer, "message.csscp.keycard_scanner.wrong_clearance", scanner.getRequiredLevel());
			}
			return InteractionResult.SUCCESS;
		}

		// Any other non-empty item is treated like an empty hand.
		pLevel.m_5594_(null, pPos, CSSounds.BUTTON_CLICK.get(), SoundSource.BLOCKS, 1f, 1f);
		ActionbarUtil.send(pPlayer, "message.csscp.keycard_scanner.no_keycard");
		return InteractionResult.SUCCESS;
	}

	/**
	 * Plays the accept sound and then drives the output. In toggle mode each accepted credential
	 * inverts POWERED. Otherwise startPulse is called every time, but the block state is written
	 * only when POWERED rises from false.
	 */
	private void handleCredential(Level pLevel, BlockPos pPos, BlockState pState, KeycardScannerBlockEntity scanner) {
		pLevel.m_5594_(null, pPos, CSSounds.PASS_CREDENTIALS.get(), SoundSource.BLOCKS, 1f, 1f);
		if (scanner.isToggleMode()) {
			boolean newState = !pState.m_61143_(POWERED);
			// Flag 3 notifies neighbours and sends the change to clients. The extra neighbour call
			// then reaches the mounting block as well.
			pLevel.m_7731_(pPos, pState.m_61124_(POWERED, newState), 3);
			updateNeighboursAt(pState, pLevel, pPos);
			syncLinkedPartner(pLevel, pPos, scanner, newState);
		} else {
			scanner.startPulse();
			if (!pState.m_61143_(POWERED)) {
				pLevel.m_7731_(pPos, pState.m_61124_(POWERED, true), 3);
				updateNeighboursAt(pState, pLevel, pPos);
				syncLinkedPartner(pLevel, pPos, scanner, true);
			}
		}
	}

	/**
	 * Copies the scanner's new POWERED value onto the linked scanner and leaves the partner's own
	 * block entity settings untouched.
	 */
	private void syncLinkedPartner(Level pLevel, BlockPos pPos, KeycardScannerBlockEntity scanner, boolean newState) {
		BlockPos linked = scanner.getLinkedPos();
		if (linked == null) return;

		BlockState linkedState = pLevel.m_8055_(linked);
		// The linked position no longer holds a scanner, so this side's link is dropped. The
		// partner's side has nothing left to clear.
		if (!(linkedState.m_60734_() instanceof KeycardScannerBlock)) {
			scanner.setLinkedPos(null);
			return;
		}

		// The partner is written only when its value differs, which avoids needless block updates
		// and neighbour notifications.
		if (linkedState.m_61143_(POWERED) != newState) {
			pLevel.m_7731_(linked, linkedState.m_61124_(POWERED, newState), 3);
			updateNeighboursAt(linkedState, pLevel, linked);
		}
	}

	@Override
	public boolean m_7899_(BlockState pState) {return true;}

	@Override
	public int m_6378_(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pDirection) {
		// Weak power is 15 toward every side while POWERED is set, and 0 otherwise.
		return pState.m_61143_(POWERED) ? 15 : 0;
	}

	@Override
	public int m_6376_(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pDirection) {
		// Strong power is given only for the queried direction that equals FACING. That matches
		// the mounting block behind, which updateNeighboursAt also refreshes.
		return pState.m_61143_(POWERED) && pDirection == pState.m_61143_(FACING) ? 15 : 0;
	}

	@Override
	public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
		// Runs only when the block is really replaced by a different block. Changing POWERED on
		// the same block passes through here without clearing the link or the block entity.
		if (!pIsMoving && !pState.m_60713_(pNewState.m_60734_())) {
			if (pState.m_61143_(POWERED)) {
				// A powered scanner that is removed tells its neighbours, so they stop reading its
				// signal.
				updateNeighboursAt(pState, pLevel, pPos);
			}
			if (!pLevel.m_5776_() && pLevel.m_7702_(pPos) instanceof KeycardScannerBlockEntity self) {
				BlockPos linked = self.getLinkedPos();
				// The link is cleared on the partner, so that partner can pair again when a new
				// scanner is placed behind it.
				if (linked != null && pLevel.m_7702_(linked) instanceof KeycardScannerBlockEntity partner) {
					partner.setLinkedPos(null);
				}
			}
			super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
		}
	}

	// === BlockEntity ===

	@Override
	public @Nullable BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
		return new KeycardScannerBlockEntity(pPos, pState);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level blockLevel, BlockState blockState, BlockEntityType<T> blockEntityType) {
		// Ticking happens only on the server. The lambda checks the entity type before handing it
		// to the block entity's static tick.
		if (blockLevel.m_5776_()) return null;
		return (level1, blockPos, blockState1, blockEntity) -> {
			if (blockEntity instanceof KeycardScannerBlockEntity scanner) {
				KeycardScannerBlockEntity.tick(level1, blockPos, blockState1, scanner);
			}
		};
	}
}
