package net.soldanor.csscp.Block.Scps;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

public class SCP109Block extends LiquidBlock {
    public SCP109Block(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);

        if (level.m_5776_() || !(entity instanceof LivingEntity living)) {
            return;
        }

        // This one-tick effect is re-added on every tick the entity stays inside, so it ends
        // almost as soon as the entity leaves. Amplifier 0 is level I, with no particles and no
        // icon.
        living.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 1, 0, false, false, false));
    }
}
