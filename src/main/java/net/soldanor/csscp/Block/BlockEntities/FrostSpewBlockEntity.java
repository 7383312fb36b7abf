/*
 * Frost variant of SpewBlockEntity. Each entity in the cone takes 1 damage from
 * m_269291_().m_269109_(), and also gets a 60-tick effect at amplifier 1 when it is not protected
 * against THERMAL. Temperature-reactive targets get onCoolExposed(35). Each ray hit either turns a
 * block whose fluid matches FluidTags.f_13131_ into Blocks.f_50126_, or builds Blocks.f_50125_
 * above a block whose upward face passes m_60783_, up to 3 layers. Blocks tagged STUNTED_BY_FROST
 * are handled afterwards.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.Registry.CSTags;
import net.soldanor.csscp.core.interfaces.ITemperatureReactive;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;

public class FrostSpewBlockEntity extends SpewBlockEntity {

    /**
     * Intensity for onCoolExposed, higher than the flame (30) and gas (20) values.
     */
    private static final int SPEW_REACTIVE_INTENSITY = 35;

    public FrostSpewBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.FROST_SPEWER.get(), pos, state);
    }

    @Override
    protected void onEntityInCone(ServerLevel level, LivingEntity target) {
        target.m_6469_(target.m_269291_().m_269109_(), 1);
        if (!isProtectedFor(target, ProtectionType.THERMAL)) target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, false, true));
        if (target instanceof ITemperatureReactive r) {
            r.onCoolExposed(SPEW_REACTIVE_INTENSITY);
        }
    }

    @Override
    protected void doBlockEffects(ServerLevel level, BlockState state) {
        castRays(level, state, (level1, hitPos, hitState, prevAirPos) -> {
            // The fluid check comes first, so a matching fluid block is replaced and never gets
            // snow placed above it.
            if (hitState.m_60819_().m_205070_(FluidTags.f_13131_)) {
                level1.m_7731_(hitPos, Blocks.f_50126_.m_49966_(), 3);
                return;
            }
            // A hit block whose upward face fails m_60783_ gets nothing.
            if (!hitState.m_60783_(level1, hitPos, Direction.UP)) return;

            BlockPos pos = hitPos.m_7494_();
            // Only an empty spot (m_46859_) or an existing f_50125_ above the hit can change. Any
            // other block there ends the callback.
            if (!level1.m_46859_(pos) && !level1.m_8055_(pos).m_60713_(Blocks.f_50125_)) return;

            BlockState s = level1.m_8055_(pos);
            if (s.m_60713_(Blocks.f_50125_)) {
                int layers = s.m_61143_(SnowLayerBlock.f_56581_);
                // Layers grow by one per callback, up to 3: a count of 1 becomes 2, 2 becomes 3,
                // and 3 is left as is.
                if (layers < 3) {
                    level1.m_7731_(pos, s.m_61124_(SnowLayerBlock.f_56581_, layers + 1), 3);
                }
            } else {
                // An empty spot gets the default state of Blocks.f_50125_, which starts the layer
                // count.
                level1.m_7731_(pos, Blocks.f_50125_.m_49966_(), 3);
            }
        });
        applyTaggedBlockEffects(level, state, CSTags.Blocks.STUNTED_BY_FROST, ITemperatureReactive.SpewType.FROST);
    }

    @Override
    protected ParticleOptions getParticleType() { return ParticleTypes.f_175821_; }
}
