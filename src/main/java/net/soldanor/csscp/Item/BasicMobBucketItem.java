/*
 * Releases a stored mob from a bucket. On use it ray-casts from the player while ignoring fluids,
 * and if a block was hit it spawns the entity from the supplied type in the space beside the
 * clicked face. Bucketable mobs are then restored from the stack's tag and flagged as coming from
 * a bucket. A placement sound plays, and the bucket is swapped for an empty one unless the
 * player's f_35937_ ability is set. Suppliers defer resolving the entity type and sound until the
 * item is used.
 */
package net.soldanor.csscp.Item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Mob bucket — spawns a specific entity when placed in the world,
 * leaving an empty bucket behind.
 */
public class BasicMobBucketItem extends Item {

    private final Supplier<? extends EntityType<?>> entityType;
    private final Supplier<? extends SoundEvent> placeSound;

    public BasicMobBucketItem(Supplier<? extends EntityType<?>> entityType, Supplier<? extends SoundEvent> placeSound, Properties properties) {
        // The stack size is forced to 1, so replacing the hand with an empty bucket never discards
        // other filled buckets.
        super(properties.m_41487_(1));
        this.entityType = entityType;
        this.placeSound = placeSound;
    }

    public BasicMobBucketItem(Supplier<? extends EntityType<?>> entityType, Properties properties) {
        this(entityType, () -> SoundEvents.f_11778_, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.m_21120_(usedHand);
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
        // A miss and any non-block hit both return the stack unchanged without acting; fluids were
        // skipped by the ray, so water is never the target.
        if (hit.m_6662_() == HitResult.Type.MISS)
            return InteractionResultHolder.m_19098_(stack);
        if (hit.m_6662_() != HitResult.Type.BLOCK)
            return InteractionResultHolder.m_19098_(stack);

        BlockPos clickedPos = hit.m_82425_();
        Direction face = hit.m_82434_();

        // The mob appears in the block touching the clicked face; for example, clicking the top of
        // a block at y 64 spawns it at y 65.
        BlockPos spawnPos = clickedPos.m_121945_(face);

        if (level.m_7966_(player, clickedPos) && player.m_36204_(spawnPos, face, stack)) {
            if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
                Entity entity = entityType.get().m_20592_(serverLevel, stack, null, spawnPos, MobSpawnType.BUCKET, true, false);
                // Only Bucketable mobs carry bucket data, so other entity types spawn with their
                // defaults.
                if (entity instanceof Bucketable bucketable) {
                    bucketable.m_142278_(stack.m_41784_());
                    bucketable.m_27497_(true);
                }

                level.m_142346_(player, GameEvent.f_157810_, spawnPos);
            }

            level.m_5594_(player, spawnPos, placeSound.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
            if (!player.m_150110_().f_35937_) {
                player.m_21008_(usedHand, new ItemStack(Items.f_42446_));
            }

            return InteractionResultHolder.m_19092_(player.m_21120_(usedHand), level.m_5776_());
        } else {
            return InteractionResultHolder.m_19100_(stack);
        }
    }
}
