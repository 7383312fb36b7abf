/*
 * Item that removes a block after the holder keeps brushing it. Using it on a block saves the
 * target position and a progress counter in the stack's tag, then starts a long use. Each use tick
 * re-checks the ray-cast target: looking away retargets and resets, and losing the target stops
 * the use. At 80 progress the server replaces the block and clears the tag. The use-finished and
 * release hooks also clear the tag, so a stale target never carries into the next use.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csscp.Item.BaseSCPItem;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class SCP063Item extends BaseSCPItem {

    /**
     * Used as the use duration, so the use runs long enough for MINE_TICKS to be reached long
     * before it expires.
     */
    private static final int    USE_DURATION      = 72_000;
    /**
     * Counted in successful use-tick calls on the same target, not in real time. Retargeting sets
     * it back to zero.
     */
    private static final int    MINE_TICKS        = 80;
    /**
     * With the == 5 check below, the brush sound plays at progress 5, 15, ..., 75: eight times
     * before removal at 80.
     */
    private static final int    SOUND_INTERVAL    = 10;
    /**
     * The square root of a server network-handler constant, less 1.0, used as the reach of the
     * look ray-cast.
     */
    private static final double MAX_BRUSH_DISTANCE =
            Math.sqrt(ServerGamePacketListenerImpl.f_215198_) - 1.0;

    private static final String TAG_POS_X    = "TargetX";
    private static final String TAG_POS_Y    = "TargetY";
    private static final String TAG_POS_Z    = "TargetZ";
    private static final String TAG_PROGRESS = "BrushProgress";

    public SCP063Item(Item.Properties properties) { super(properties); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        Player player = context.m_43723_();

        // A negative m_60800_ value is treated as unbreakable, and such a block is refused at
        // once.
        if (state.m_60800_(level, pos) < 0.0f) return InteractionResult.FAIL;

        ItemStack stack = context.m_43722_();
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_(TAG_POS_X, pos.m_123341_());
        tag.m_128405_(TAG_POS_Y, pos.m_123342_());
        tag.m_128405_(TAG_POS_Z, pos.m_123343_());
        // Progress is reset, so a new target always starts from zero even if an old counter is
        // still in the tag.
        tag.m_128405_(TAG_PROGRESS, 0);

        // The use starts only when a player is present. With no player, CONSUME is still returned
        // but no ticking follows.
        if (player != null) player.m_6672_(context.m_43724_());
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        // A negative remaining count stops the use before any tag is read.
        if (remainingUseDuration < 0) {
            livingEntity.m_21253_();
            return;
        }

        if (!(livingEntity instanceof Player player)) return;
        CompoundTag tag = stack.m_41784_();
        // No stored target means the use did not start through m_6225_, so there is nothing to
        // advance.
        if (!tag.m_128441_(TAG_POS_X)) return;

        BlockPos target = new BlockPos(
                tag.m_128451_(TAG_POS_X),
                tag.m_128451_(TAG_POS_Y),
                tag.m_128451_(TAG_POS_Z)
        );

        // The ray-cast skips entities that fail m_5833_ or m_6087_, so only blocks and matching
        // entities can stop it.
        HitResult hit = ProjectileUtil.m_278180_(
                livingEntity,
                e -> !e.m_5833_() && e.m_6087_(),
                MAX_BRUSH_DISTANCE
        );

        // An entity hit or a miss ends the brushing and clears the target.
        if (!(hit instanceof BlockHitResult blockHit) || hit.m_6662_() != HitResult.Type.BLOCK) {
            clearTag(stack);
            livingEntity.m_21253_();
            return;
        }

        BlockPos lookingAt = blockHit.m_82425_();

        // A different block in view becomes the new target at progress 0, unless it fails the same
        // air or unbreakable test, which ends the use instead.
        if (!lookingAt.equals(target)) {
            BlockState newState = level.m_8055_(lookingAt);
            if (newState.m_60795_() || newState.m_60800_(level, lookingAt) < 0.0f) {
                clearTag(stack);
                livingEntity.m_21253_();
                return;
            }
            tag.m_128405_(TAG_POS_X, lookingAt.m_123341_());
            tag.m_128405_(TAG_POS_Y, lookingAt.m_123342_());
            tag.m_128405_(TAG_POS_Z, lookingAt.m_123343_());
            tag.m_128405_(TAG_PROGRESS, 0);
            return;
        }

        BlockState currentState = level.m_8055_(target);
        // The target is checked again because it may have turned into air or an unbreakable state
        // since it was saved.
        if (currentState.m_60795_() || currentState.m_60800_(level, target) < 0.0f) {
            clearTag(stack);
            livingEntity.m_21253_();
            return;
        }

        // The counter lives in the stack tag, so it only survives between ticks while the same
        // stack is in use.
        int progress = tag.m_128451_(TAG_PROGRESS) + 1;
        tag.m_128405_(TAG_PROGRESS, progress);

        if (progress % SOUND_INTERVAL == 5) {
            level.m_5594_(player, target, SoundEvents.f_276624_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        if (progress >= MINE_TICKS) {
            // Only the non-client side changes the world. Both sides clear the tag and end the
            // use.
            if (!level.m_5776_()) {
                BlockState state = level.m_8055_(target);
                // Plays the sound from the block's own sound type, using the state read just
                // before it is replaced.
                level.m_5594_(null, target, state.m_60827_().m_56775_(), SoundSource.BLOCKS, 1.0F, 1.0F);
                // The target is replaced with the default state of Blocks.f_50016_, with flag 3,
                // and no drops are spawned here.
                level.m_7731_(target, Blocks.f_50016_.m_49966_(), 3);
            }
            clearTag(stack);
            livingEntity.m_5810_();
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // The stack is returned unchanged; only the brushing keys are removed.
        clearTag(stack);
        return stack;
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int timeCharged) {
        clearTag(stack);
    }

    /**
     * Removes all four keys together, so a later tick's TAG_POS_X check sees no target.
     */
    private void clearTag(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128473_(TAG_POS_X);
        tag.m_128473_(TAG_POS_Y);
        tag.m_128473_(TAG_POS_Z);
        tag.m_128473_(TAG_PROGRESS);
    }

    @Override
    public int m_8105_(ItemStack stack) { return USE_DURATION; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BRUSH; }
}
