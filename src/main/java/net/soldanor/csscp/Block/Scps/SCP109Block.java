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

        // This effect is added for one heal interval (50 ticks at level I) whenever the entity
        // inside has no regeneration, so it ends at most that long after the entity leaves.
        // Amplifier 0 is level I, with no particles and no icon.
        if (!living.m_21023_(MobEffects.f_19605_)) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 50, 0, false, false, false));
        }
    }
}
