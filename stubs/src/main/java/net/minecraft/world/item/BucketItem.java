// Stand-in for Minecraft's BucketItem (with Forge's fluid supplier): using it pours its fluid where the
// player looks and gives back an empty bucket.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluidSupplier;

    public BucketItem(Supplier<? extends Fluid> supplier, Properties properties) {
        super(properties);
        this.fluidSupplier = supplier;
    }

    // use
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Unlike Minecraft's bucket, this only ever pours: a bucket of no fluid picks nothing up.
        // No sound, statistic, waterlogging or Nether evaporation follows the pour.
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
        if (hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);
        BlockPos clicked = hit.m_82425_();
        BlockPos pos = level.m_8055_(clicked).m_247087_() ? clicked : clicked.m_121945_(hit.m_82434_());
        if (!level.m_7966_(player, pos) || !level.m_8055_(pos).m_247087_()) return InteractionResultHolder.m_19100_(stack);
        level.m_7731_(pos, fluidSupplier.get().m_76145_().m_76188_(), 11);
        ItemStack result = player.m_150110_().f_35937_ ? stack : new ItemStack(Items.f_42446_);
        return InteractionResultHolder.m_19092_(result, level.m_5776_());
    }
}
