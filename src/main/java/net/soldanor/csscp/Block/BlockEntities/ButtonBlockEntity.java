package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csfoundation.World.INetworkLockable;
import net.soldanor.csfoundation.World.NetworkChannelData;
import net.soldanor.csscp.Block.Functional.ButtonBlock;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity for the button control mechanism.
 *
 * Holds the channel name that the button outputs to and registers itself as an
 * output of that channel in {@link NetworkChannelData}.
 *
 * <b>Network lock:</b> set through {@link #setNetworkLocked(boolean)}, and restored from
 * the channel's lock votes when the channel is set or the block entity loads.
 *
 * <b>Independent manual lock:</b>
 * {@link #manuallyLocked} tracks a lock set independently of the network lock.
 * The button is only treated as unlocked once both locks are clear:
 *   {@code isNetworkLocked() = networkLocked || manuallyLocked}
 *
 * The channel persists in NBT and survives chunk unload/reload.
 */
public class ButtonBlockEntity extends BlockEntity implements INetworkLockable
{
    /** The channel name this button outputs to. Empty string means unlinked. */
    private String channel = "";

    /** True when locked through the channel network. Persisted in NBT. */
    private boolean networkLocked = false;

    /**
     * True when independently locked by hand.
     * Persisted in NBT. Must be cleared separately from {@link #networkLocked}.
     */
    private boolean manuallyLocked = false;

    /**
     * The world position of the paired button, or null if not linked.
     * Not persisted; recomputed each time the block entity loads on the server.
     */
    @Nullable
    private BlockPos linkedPos = null;

    public ButtonBlockEntity(BlockPos pPos, BlockState pBlockState)
    {
        super(CSBlockEntities.BUTTON.get(), pPos, pBlockState);
    }

    // =========================================================
    //  Channel
    // =========================================================

    public String getChannel()
    {
        return channel;
    }

    /**
     * Sets the channel and registers this button as an output of it.
     * Unregisters from the old channel first.
     *
     * @param newChannel the channel name, or {@code ""} (or null) to clear.
     */
    public void setChannel(String newChannel)
    {
        // The old channel is dropped before the name is replaced, only on the server and only if
        // it was set.
        if (f_58857_ instanceof ServerLevel serverLevel && !channel.isEmpty())
            NetworkChannelData.get(serverLevel).unregisterOutput(channel, f_58858_);

        // null is stored as "", so channel is never null.
        this.channel = newChannel != null ? newChannel : "";
        // The network lock is reset on every change and then recomputed from the new channel's
        // votes; the manual lock is untouched.
        this.networkLocked = false;

        if (f_58857_ instanceof ServerLevel serverLevel && !channel.isEmpty())
        {
            NetworkChannelData.get(serverLevel).registerOutput(channel, f_58858_);
            // If the channel already has lock votes, immediately reflect this
            this.networkLocked = NetworkChannelData.get(serverLevel).hasLockVotes(channel);
        }

        m_6596_();
    }

    // =========================================================
    //  INetworkLockable
    // =========================================================

    /**
     * Returns true if the button is locked by either the network lock or the manual lock.
     */
    @Override
    public boolean isNetworkLocked()
    {
        // Clearing one lock alone never unlocks the button.
        return networkLocked || manuallyLocked;
    }

    @Override
    public void setNetworkLocked(boolean locked)
    {
        // Sets only the network lock; a manual lock stays in force.
        this.networkLocked = locked;
        m_6596_();
    }

    /** Returns true if this button was independently locked by hand. */
    public boolean isManuallyLocked()
    {
        return manuallyLocked;
    }

    /**
     * Sets the independent manual lock state. Separate from {@link #setNetworkLocked}.
     */
    public void setManuallyLocked(boolean locked)
    {
        this.manuallyLocked = locked;
        m_6596_();
    }

    /**
     * If this button is currently pressed (POWERED=true) AND is in timed (non-pulse) mode,
     * schedules a block tick for it 100 ticks from now.
     */
    public void onLockdownActivated(ServerLevel level, BlockPos pos)
    {
        BlockState state = level.m_8055_(pos);
        // Only a powered, non-pulse button gets the tick, 100 ticks later, five seconds at 20
        // ticks per second.
        if (state.m_60734_() instanceof ButtonBlock
                && state.m_61143_(ButtonBlock.POWERED)
                && !state.m_61143_(ButtonBlock.PULSE_MODE))
        {
            level.m_186460_(pos, state.m_60734_(), 100);
        }
    }

    // =========================================================
    //  Linked button — computed at load time
    // =========================================================

    /**
     * Returns the position of the paired button (the nearest opposite-facing button
     * within 4 blocks behind this one), or {@code null} if not linked.
     */
    @Nullable
    public BlockPos getLinkedPos()
    {
        return linkedPos;
    }

    public void setLinkedPos(@Nullable BlockPos pos)
    {
        this.linkedPos = pos;
        m_6596_();
    }

    // =========================================================
    //  Lifecycle
    // =========================================================

    @Override
    public void onLoad()
    {
        super.onLoad();
        // Registration is repeated on every server load because removal unregisters the position.
        if (f_58857_ instanceof ServerLevel serverLevel)
        {
            if (!channel.isEmpty())
            {
                NetworkChannelData.get(serverLevel).registerOutput(channel, f_58858_);
                boolean shouldBeLocked = NetworkChannelData.get(serverLevel).hasLockVotes(channel);
                // Marked changed only when the stored lock differs from the channel's votes.
                if (networkLocked != shouldBeLocked)
                {
                    networkLocked = shouldBeLocked;
                    m_6596_();
                }
            }

            // Always reset — detect link from a clean slate each time the chunk loads.
            linkedPos = null;

            BlockState state = f_58857_.m_8055_(f_58858_);
            // Without FACING no link is searched and linkedPos stays null.
            if (!state.m_61138_(ButtonBlock.FACING)) return;
            Direction facing = state.m_61143_(ButtonBlock.FACING);

            // Search up to 4 blocks behind the button for one facing the opposite way.
            Direction searchDir = facing.m_122424_();
            // Checks the 1st to 4th block behind; same-facing buttons are passed over.
            for (int i = 1; i <= 4; i++)
            {
                BlockPos candidate = f_58858_.m_5484_(searchDir, i);
                BlockState candidateState = f_58857_.m_8055_(candidate);
                if (candidateState.m_60734_() instanceof ButtonBlock
                        && candidateState.m_61143_(ButtonBlock.FACING) == facing.m_122424_())
                {
                    if (f_58857_.m_7702_(candidate) instanceof ButtonBlockEntity partner)
                    {
                        // Only claim if partner has no link or already points here.
                        if (partner.getLinkedPos() == null || partner.getLinkedPos().equals(f_58858_))
                        {
                            linkedPos = candidate;
                            // Partner is linked directly rather than through setLinkedPos; both
                            // are marked changed below.
                            partner.linkedPos = f_58858_; // ensure partner points back
                            m_6596_();
                            partner.m_6596_();
                            break;
                        }
                    }
                    // The search ends at the first opposite-facing button even if it is already
                    // linked elsewhere, leaving this one unlinked.
                    break; // stop at the first opposite-facing button
                }
            }
        }
    }

    @Override
    public void m_7651_()
    {
        // Unregistered on removal so the channel no longer lists this position.
        if (f_58857_ instanceof ServerLevel serverLevel && !channel.isEmpty())
            NetworkChannelData.get(serverLevel).unregisterOutput(channel, f_58858_);
        super.m_7651_();
    }

    // =========================================================
    //  Persistence
    // =========================================================

    @Override
    protected void m_183515_(CompoundTag pTag)
    {
        super.m_183515_(pTag);
        pTag.m_128359_("Channel",        channel);
        pTag.m_128379_("NetworkLocked",  networkLocked);
        pTag.m_128379_("ManuallyLocked", manuallyLocked);
    }

    @Override
    public void m_142466_(CompoundTag pTag)
    {
        super.m_142466_(pTag);
        // linkedPos is not loaded; onLoad computes it again.
        channel        = pTag.m_128461_("Channel");
        networkLocked  = pTag.m_128471_("NetworkLocked");
        manuallyLocked = pTag.m_128471_("ManuallyLocked");
    }
}
