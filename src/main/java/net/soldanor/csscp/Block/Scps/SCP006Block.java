/*
 * Liquid block that, on the server, gives every living entity inside it two status effects with no
 * set end; all other liquid behaviour comes from LiquidBlock.
 */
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

public class SCP006Block extends LiquidBlock {
    public SCP006Block(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);

        // Only the server changes effects, and only living entities can hold them.
        if (level.m_5776_() || !(entity instanceof LivingEntity living)) {
            return;
        }

        // A duration of -1 means the effect never expires on its own, even after leaving;
        // amplifier 1 is level II, shown with no particles or icon.
        living.m_7292_(new MobEffectInstance(MobEffects.f_19605_, -1, 1, false, false, false));
        living.m_7292_(new MobEffectInstance(MobEffects.f_19618_, -1, 0, false, false, false));
    }
}
