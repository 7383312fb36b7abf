/*
 * Consumable item that can also place SCP-109 blocks. FOOD is attached in the constructor, so the
 * normal use path from super makes it consumable with a drink animation over 32 ticks. When the
 * use finishes, it adds food to a player without shrinking the stack. When m_6144_ holds, use
 * skips consuming and instead places a CSBlocks.SCP_109 block next to the looked-at face, if that
 * spot can be replaced.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.Registry.CSBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class SCP109Item extends BaseSCPItem {

    private static final int DRINK_DURATION = 32;
    /**
     * Food values 1 and 0.2f plus two builder flags. The properties are changed before super, so
     * the base item is built already consumable.
     */
    private static final FoodProperties FOOD = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.2f).m_38765_().m_38767_();

    public SCP109Item(Item.Properties properties) {
        super(properties.m_41489_(FOOD));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_6144_()) {
            if (!level.m_5776_()) {
                // A 5-block ray-cast that ignores fluids, done only on the server, so the
                // placement is never made on the client.
                HitResult hit = player.m_19907_(5.0, 0f, false);
                if (hit instanceof BlockHitResult blockHit && hit.m_6662_() == HitResult.Type.BLOCK) {
                    // The block is placed against the hit face, in the neighbour of the hit block,
                    // not in the hit block itself.
                    BlockPos pos = blockHit.m_82425_().m_121945_(blockHit.m_82434_());
                    BlockState state = level.m_8055_(pos);
                    // Only a state that passes m_247087_ is overwritten, so solid blocks next to
                    // the face are left alone.
                    if (state.m_247087_()) {
                        level.m_7731_(pos,
                                CSBlocks.SCP_109.get().m_49966_(),
                                3);
                    }
                }
            }
            // The result is returned on both sides even when nothing was placed, so this branch
            // never starts the drinking use.
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }
        return super.m_7203_(level, player, hand);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof Player player) {
            // Food values 1 and 0.5f. The same stack is returned and super is not called, so the
            // item is not used up.
            player.m_36324_().m_38707_(1, 0.5f);
        }
        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack) { return DRINK_DURATION; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.DRINK; }
}
