/*
 * Runs the opening and closing of a multi-block door from its master block entity, stepping a
 * timed phase schedule on the server and mirroring the motion on the client through GeckoLib. A
 * redstone signal or a forced open calls startAnimation, which flips the block's OPEN property at
 * once, plays the sound and records the start tick. Each tick() then runs every schedule step
 * whose tick has been reached, updating the master's passability and the helper blocks' PHASE.
 * When the schedule is done, finishAnimation clears the animating flag and replays any signal
 * queued mid-motion. The animation fields are saved to NBT, so a reload resumes where it left off,
 * and the two flags the client predicate reads are sent in the update tag.
 */
package net.soldanor.csscp.Block.BlockEntities;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csscp.Block.Decorations.AbstractMultiblockDoorBlock;
import net.soldanor.csscp.Block.Decorations.MultiblockDoorInvisibleBlock;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.core.interfaces.IMasterDoorBlockEntity;
import net.soldanor.csscp.core.interfaces.IMultiblockDoor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.RenderUtils;

public abstract class AbstractMultiblockDoorBlockEntity extends BlockEntity implements GeoBlockEntity, IMasterDoorBlockEntity
{
    /**
     * One GeckoLib instance cache per block entity, handed out by getAnimatableInstanceCache.
     */
    protected final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Every other block of the structure, filled on the server in onLoad from the door block's
     * layout. It is not written to NBT, so it is rebuilt on each load. isStructurePowered polls
     * these positions for redstone.
     */
    protected List<BlockPos> placeholderPositions = new ArrayList<>();

    /**
     * Both flags are sent to clients, where predicate picks the play-once clip from them.
     * animatingToOpen is only meaningful while isAnimating is true.
     */
    protected boolean isAnimating = false;
    protected boolean animatingToOpen = false;

    // ---- Server-side tick-based animation state ----
    /** The level game-tick when the current animation started. -1 = no animation in progress. */
    protected long animStartTick = -1L;
    /** Index into the phase schedule: how many time-steps have already been executed. */
    protected int completedPhaseSteps = 0;
    /** True while a signal arrived mid-animation and is waiting for the current animation to finish. */
    protected boolean hasQueuedSignal = false;
    /** Target open/close state of the queued signal. */
    protected boolean queuedSignal = false;

    /**
     * Subclasses pass their own registered type. All door behaviour lives here.
     */
    protected AbstractMultiblockDoorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(type, pos, state);
    }

    // ------------------------------------------------------------------ //
    //  Sound resolution
    // ------------------------------------------------------------------ //

    protected SoundEvent getOpenSound()  { return CSSounds.CONTAINMENT_DOOR_OPEN.get(); }
    protected SoundEvent getCloseSound() { return CSSounds.CONTAINMENT_DOOR_CLOSE.get(); }

    // ------------------------------------------------------------------ //
    //  Placeholder position management
    // ------------------------------------------------------------------ //

    @Override
    public void onLoad()
    {
        super.onLoad();
        // The placeholder list only feeds server logic (power checks), so clients skip the work.
        if (f_58857_ == null || f_58857_.f_46443_) return; // skip on client

        BlockState state = f_58857_.m_8055_(f_58858_);
        // The FACING check guards against a state whose block no longer matches this entity, which
        // would otherwise throw on the property lookup.
        if (state.m_60734_() instanceof AbstractMultiblockDoorBlock doorBlock
                && state.m_61138_(AbstractMultiblockDoorBlock.FACING))
        {
            Direction facing = state.m_61143_(AbstractMultiblockDoorBlock.FACING);
            setPlaceholderPositions(doorBlock.getAllStructurePositions(f_58858_, facing));
        }
    }

    // ------------------------------------------------------------------ //
    //  GeckoLib — 4 states: idle_close, close, idle_open, open
    // ------------------------------------------------------------------ //

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar)
    {
        // A transition length of 0 makes clip switches take effect immediately.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Runs each animation frame on the client. An animating door plays "open" or "close" once; an
     * idle door loops the idle clip that matches its OPEN property.
     */
    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> animState)
    {
        AnimationController<?> controller = animState.getController();
        // With no clip yet, the name is "", which never matches a target, so the first frame
        // always sets one.
        String currentAnim = controller.getCurrentAnimation() != null
                ? controller.getCurrentAnimation().animation().name() : "";

        if (isAnimating)
        {
            String targetAnim = animatingToOpen ? "open" : "close";
            // Only reset the clip when it differs; resetting every frame would keep restarting the
            // clip at its first frame.
            if (!currentAnim.equals(targetAnim))
                controller.setAnimation(RawAnimation.begin().then(targetAnim, Animation.LoopType.PLAY_ONCE));
        }
        else
        {
            boolean open = m_58900_().m_61143_(BlockStateProperties.f_61446_);
            String targetIdle = open ? "idle_open" : "idle_close";

            // Also restart the idle loop when the controller has stopped,
            // e.g. after a play-once open/close animation ended.
            if (!currentAnim.equals(targetIdle)
                    || controller.getAnimationState() == AnimationController.State.STOPPED)
            {
                controller.setAnimation(RawAnimation.begin().then(targetIdle, Animation.LoopType.LOOP));
            }
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }

    /**
     * Animation time follows the client render tick, not the server-side animStartTick.
     */
    @Override
    public double getTick(Object blockEntity) { return RenderUtils.getCurrentTick(); }

    // Sync isAnimating and animatingToOpen to clients for GeckoLib predicate
    @Override
    public CompoundTag m_5995_() {
        // Adds the two flags to the initial chunk data so a client that loads mid-animation sees
        // the motion.
        CompoundTag tag = super.m_5995_();
        tag.m_128379_("IsAnimating", isAnimating);
        tag.m_128379_("AnimatingToOpen", animatingToOpen);
        return tag;
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // Only the two animation flags are read back; the rest of the server state stays
        // server-side.
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) {
            isAnimating = tag.m_128471_("IsAnimating");
            animatingToOpen = tag.m_128471_("AnimatingToOpen");
        }
    }

    // ------------------------------------------------------------------ //
    //  Placeholder position management
    // ------------------------------------------------------------------ //

    @Override
    public List<BlockPos> getPlaceholderPositions() { return placeholderPositions; }

    public void setPlaceholderPositions(List<BlockPos> positions)
    {
        // Copies the list so later edits by the caller don't alter the stored layout.
        placeholderPositions = new ArrayList<>(positions);
        this.m_6596_();
    }

    // ------------------------------------------------------------------ //
    //  getRenderBoundingBox — expands GeckoLib culling to the full door frame
    // ------------------------------------------------------------------ //

    @Override
    public AABB getRenderBoundingBox()
    {
        BlockState state = m_58900_();
        // A door 5 wide and 4 tall is assumed. With the master at (10,64,5) and right along +X,
        // min is (8,64,5) and max is (12,67,5). The box then spans x 8..13, y 64..68, z 5..6. The
        // min/max pairs keep this valid whichever way right points.
        if (state.m_60734_() instanceof IMultiblockDoor door)
        {
            Direction facing = door.getFacing(state);
            Direction right  = facing.m_122427_();
            // Cover the slot 2 blocks to each side and 3 blocks up from the master
            BlockPos min = f_58858_.m_5484_(right, -2);
            BlockPos max = f_58858_.m_5484_(right,  2).m_6630_(3);
            return new AABB(
                    Math.min(min.m_123341_(), max.m_123341_()),
                    Math.min(min.m_123342_(), max.m_123342_()),
                    Math.min(min.m_123343_(), max.m_123343_()),
                    Math.max(min.m_123341_(), max.m_123341_()) + 1,
                    Math.max(min.m_123342_(), max.m_123342_()) + 1,
                    Math.max(min.m_123343_(), max.m_123343_()) + 1);
        }
        return new AABB(f_58858_); // fallback: single-block box
    }

    // ------------------------------------------------------------------ //
    //  Signal handling + phased animation
    // ------------------------------------------------------------------ //

    @Override
    public void onSignalReceived(Level level, BlockPos pos, BlockState state, boolean powered)
    {
        // Re-check the actual redstone power of the whole structure instead of
        // trusting the signalled state.
        boolean actuallyPowered = isStructurePowered(level, pos);

        // If mid-animation, treat as a queued reversal
        if (isAnimating)
        {
            if (actuallyPowered != animatingToOpen)
            {
                hasQueuedSignal = true;
                queuedSignal    = actuallyPowered;
            }
            else
            {
                hasQueuedSignal = false; // same as current direction — cancel any queued reversal
            }
            return;
        }

        // Compare with block state (not animatingToOpen) to avoid double-animation
        boolean currentOpen = state.m_61143_(BlockStateProperties.f_61446_);
        if (actuallyPowered == currentOpen) return; // already in correct state

        startAnimation(level, pos, state, actuallyPowered);
    }

    /**
     * Returns true if any position in the door structure (master +
     * all placeholders) is receiving redstone power.  Used to determine the
     * current effective signal state for all-or-nothing door activation.
     */
    private boolean isStructurePowered(Level level, BlockPos masterPos)
    {
        // Returns on the first powered position; an empty placeholder list leaves only the master
        // to check.
        if (level.m_276867_(masterPos))
            return true;
        for (BlockPos p : placeholderPositions)
        {
            if (level.m_276867_(p))
                return true;
        }
        return false;
    }

    @Override
    public boolean tryForceOpen(Level level, BlockPos pos, BlockState state)
    {
        // Always returns true: each branch either already opens, queues an open or starts one.
        boolean currentOpen = state.m_61143_(BlockStateProperties.f_61446_);

        // Already fully open: nothing to do
        if (currentOpen && !isAnimating) return true;

        // Already mid-animation toward open: nothing to do
        if (isAnimating && animatingToOpen) return true;

        // Mid-animation toward close: queue an open for when it's done
        if (isAnimating)
        {
            // A queued open replaces any queued close.
            hasQueuedSignal = true;
            queuedSignal    = true;
            return true;
        }

        // Idle: start a fresh open animation.
        startAnimation(level, pos, state, true);
        return true;
    }

    /**
     * The OPEN property is set to the target at the start, not the end. Passability changes come
     * later from the phase steps in tick().
     */
    protected void startAnimation(Level level, BlockPos pos, BlockState state, boolean opening)
    {
        isAnimating     = true;
        animatingToOpen = opening;
        // Recorded in game ticks and saved in NBT. tick() measures elapsed time from it, so steps
        // that came due while the chunk was unloaded run together on the next tick.
        animStartTick   = level.m_46467_();
        completedPhaseSteps = 0;

        BlockState newState = state.m_61124_(BlockStateProperties.f_61446_, opening);
        level.m_7731_(pos, newState, 3);
        // Tells clients the block changed so they re-render and receive the new flags.
        level.m_7260_(pos, state, newState, 3);

        // Single sound event played at the master position
        level.m_5594_(null, pos, opening ? getOpenSound() : getCloseSound(),
                SoundSource.BLOCKS, 1.0f, 1.0f);
        this.m_6596_();
    }

    // ------------------------------------------------------------------ //
    //  Tick-based animation driver
    // ------------------------------------------------------------------ //

    public void tick(Level level, BlockPos pos, BlockState state)
    {
        if (!isAnimating) return;
        // A stale entity whose block was replaced stops here without finishing, leaving
        // isAnimating set.
        if (!(state.m_60734_() instanceof IMultiblockDoor door)) return;

        long elapsed = level.m_46467_() - animStartTick;
        Direction facing = door.getFacing(state);
        // The schedule is fetched again each tick, so the door must return the same list for the
        // same position and facing. Otherwise completedPhaseSteps would index the wrong step.
        List<IMultiblockDoor.PhaseStep> schedule = animatingToOpen
                ? door.getOpenPhaseSteps(pos, facing)
                : door.getClosePhaseSteps(pos, facing);

        // Execute every time-step whose tick has been reached
        while (completedPhaseSteps < schedule.size()
                && elapsed >= schedule.get(completedPhaseSteps).tick())
        {
            IMultiblockDoor.PhaseStep step = schedule.get(completedPhaseSteps);
            setPositionsPhase(level, pos, step.positions(), step.blockPhase());

            if (step.damageEntities())
                damageEntitiesInPositions(level, step.positions());

            completedPhaseSteps++;
        }

        // Animation complete
        if (completedPhaseSteps >= schedule.size())
        {
            if (!animatingToOpen && door.hasCloseParticles())
                spawnCloseParticles(level, pos, facing, door.isVerticalMotion());
            finishAnimation(level, pos);
        }
    }

    /**
     * Only the master and the invisible helper blocks are changed; any other block at a listed
     * position is left alone. Flag 2 sends the change to clients without neighbour updates.
     */
    private void setPositionsPhase(Level level, BlockPos masterPos, List<BlockPos> positions, int phase)
    {
        for (BlockPos p : positions)
        {
            BlockState current = level.m_8055_(p);
            if (p.equals(masterPos) && current.m_60734_() instanceof IMultiblockDoor door)
            {
                // The master block only switches passability; phase 2 makes it passable
                level.m_7731_(p, door.withPassable(current, phase == 2), 2);
            }
            else if (current.m_60734_() instanceof MultiblockDoorInvisibleBlock)
            {
                level.m_7731_(p, current.m_61124_(MultiblockDoorInvisibleBlock.PHASE, phase), 2);
            }
        }
    }

    private void damageEntitiesInPositions(Level level, List<BlockPos> positions)
    {
        for (BlockPos p : positions)
        {
            // Hits every living entity whose box overlaps the block cube at each position, for 50
            // damage each.
            level.m_45976_(LivingEntity.class, new AABB(p))
                    .forEach(entity -> entity.m_6469_(level.m_269111_().m_269318_(), 50.0f));
        }
    }

    private void spawnCloseParticles(Level level, BlockPos pos, Direction facing, boolean verticalMotion)
    {
        // Particles are sent from the server so every nearby client sees them; on a client level
        // nothing happens.
        if (!(level instanceof ServerLevel serverLevel)) return;

        if (verticalMotion)
        {
            // Vertically moving doors: dust burst on the floor at the three slots
            // from -1 to +1 along the right axis of the master block.
            Direction right = facing.m_122427_();
            for (int lx = -1; lx <= 1; lx++)
            {
                BlockPos impactPos = pos.m_5484_(right, lx);
                double px = impactPos.m_123341_() + 0.5;
                double py = impactPos.m_123342_() + 0.1;
                double pz = impactPos.m_123343_() + 0.5;
                // 12 particles per slot, spread 0.45 sideways and barely vertically, just above
                // the floor of the slot.
                serverLevel.m_8767_(ParticleTypes.f_123759_, px, py, pz, 12, 0.45, 0.05, 0.45, 0.01);
            }
        }
        else
        {
            // Other doors: dust burst on each exposed face of the three blocks
            // stacked above the master position.
            for (int ly = 0; ly <= 2; ly++)
            {
                BlockPos centre = pos.m_6630_(ly);
                for (Direction dir : Direction.values())
                {
                    BlockPos neighbour = centre.m_121945_(dir);
                    if (!serverLevel.m_8055_(neighbour).m_280296_())
                    {
                        // The 0.49 offset puts the burst just inside the face. The spread is wide
                        // along the face plane and thin across it.
                        double px = centre.m_123341_() + 0.5 + dir.m_122429_() * 0.49;
                        double py = centre.m_123342_() + 0.5 + dir.m_122430_() * 0.49;
                        double pz = centre.m_123343_() + 0.5 + dir.m_122431_() * 0.49;
                        boolean onY = dir.m_122434_() == Direction.Axis.Y;
                        serverLevel.m_8767_(ParticleTypes.f_123759_, px, py, pz, 8,
                                onY ? 0.35 : 0.03, onY ? 0.03 : 0.35, onY ? 0.35 : 0.03, 0.01);
                    }
                }
            }
        }
    }

    private void finishAnimation(Level level, BlockPos pos)
    {
        // Cleared before the queued signal is handled, so startAnimation below can start a new
        // run.
        isAnimating = false;

        // BlockState (OPEN) carries the open/closed truth
        BlockState freshState = level.m_8055_(pos);
        // Re-sending the unchanged state pushes the cleared flag to clients, and predicate falls
        // back to the idle loop.
        level.m_7260_(pos, freshState, freshState, 3); // render-block invalidation
        this.m_6596_();

        // Process any signal that arrived while the animation was running
        if (hasQueuedSignal)
        {
            hasQueuedSignal = false;
            boolean queued = queuedSignal;

            // Reads the state again rather than trusting the caller's copy. It skips the replay
            // when the door already sits in the queued state.
            if (freshState.m_60734_() instanceof IMultiblockDoor
                    && freshState.m_61143_(BlockStateProperties.f_61446_) != queued)
            {
                startAnimation(level, pos, freshState, queued);
            }
        }
    }

    // ------------------------------------------------------------------ //
    //  NBT serialization
    // ------------------------------------------------------------------ //

    @Override
    protected void m_183515_(CompoundTag tag)
    {
        super.m_183515_(tag);
        // Saving the tick and step count lets a reloaded door resume its schedule without
        // repeating steps. The placeholder list is rebuilt in onLoad instead.
        tag.m_128379_("IsAnimating",          isAnimating);
        tag.m_128379_("AnimatingToOpen",      animatingToOpen);
        tag.m_128356_("AnimStartTick",        animStartTick);
        tag.m_128405_("CompletedPhaseSteps",  completedPhaseSteps);
        tag.m_128379_("HasQueuedSignal",      hasQueuedSignal);
        tag.m_128379_("QueuedSignal",         queuedSignal);
    }

    @Override
    public void m_142466_(CompoundTag tag)
    {
        super.m_142466_(tag);
        isAnimating         = tag.m_128471_("IsAnimating");
        animatingToOpen     = tag.m_128471_("AnimatingToOpen");
        animStartTick       = tag.m_128454_("AnimStartTick");
        completedPhaseSteps = tag.m_128451_("CompletedPhaseSteps");
        hasQueuedSignal     = tag.m_128471_("HasQueuedSignal");
        queuedSignal        = tag.m_128471_("QueuedSignal");
    }

    @Override
    public Packet m_58483_() {
        // Routes the update packet request through getUpdatePacket, which builds the packet from
        // the block entity's update tag.
        return getUpdatePacket();
    }
}
