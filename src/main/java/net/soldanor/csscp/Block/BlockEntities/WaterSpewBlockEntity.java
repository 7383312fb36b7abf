/*
 * Water variant of the spew block entity, overriding the base class's entity hook, two block hooks
 * and its particle choice, and using the inherited castRays and applyTaggedBlockEffects. Living
 * targets in the cone have fire cleared, get a 60-tick status effect unless they carry thermal
 * protection, and, if temperature-reactive, receive a water exposure of intensity 50. Ray hits on
 * the two campfire blocks remove them, ray hits on farmland below full moisture are raised to 7,
 * and blocks tagged STUNTED_BY_WATER go to the shared tagged-effect routine with the WATER spew
 * type.
 */
package net.soldanor.csscp.Block.BlockEntities;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.Registry.CSTags;
import net.soldanor.csscp.core.interfaces.ITemperatureReactive;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 噴水方塊實體。
 *
 * <p>熄滅錐形範圍內實體身上的火、移除射線命中的營火，並濕潤耕地。
 */
public class WaterSpewBlockEntity extends SpewBlockEntity {

    /** 傳給 ITemperatureReactive.onWaterExposed 的強度 */
    private static final int SPEW_REACTIVE_INTENSITY = 50;

    public WaterSpewBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.WATER_SPEWER.get(), pos, state);
    }

    // ── 實體效果 ────────────────────────────────────

    /**
     * 熄滅目標身上的火；目標未受熱防護時施加狀態效果；
     * 對 ITemperatureReactive 目標呼叫 onWaterExposed。
     */
    @Override
    protected void onEntityInCone(ServerLevel level, LivingEntity target) {
        target.m_20095_();  // 滅火

        // Only the status effect depends on thermal protection; extinguishing above and the
        // reactive callback below apply to every target in the cone.
        if (!isProtectedFor(target, ProtectionType.THERMAL)) {
            // 60 ticks, which is 3 seconds at 20 ticks per second, at amplifier 0, not ambient,
            // with particles hidden and the icon shown.
            target.m_7292_(new MobEffectInstance(
                    MobEffects.f_19597_, 60, 0, false, false, true));
        }

        if (target instanceof ITemperatureReactive tr) {
            // The same intensity of 50 is passed for every target, whatever its distance or
            // protection.
            tr.onWaterExposed(SPEW_REACTIVE_INTENSITY);
        }
    }

    // ── 方塊效果：移除營火 ────────────────────────────────────

    /**
     * 水噴射：
     * <ul>
     *   <li>營火、靈魂營火 → 移除</li>
     *   <li>對 STUNTED_BY_WATER 標籤方塊套用水的效果</li>
     * </ul>
     */
    @Override
    protected void doBlockEffects(ServerLevel level, BlockState state) {
        // Each ray hit is handled on its own; lastAirPos is not used for removal.
        castRays(level, state, (lvl, targetPos, targetState, lastAirPos) -> {
            if (targetState.m_60713_(Blocks.f_50683_)       // 營火
                    || targetState.m_60713_(Blocks.f_50684_)) { // 靈魂營火
                // A later ray reaching the same position finds the block already gone and fails
                // the state check, so repeated hits do nothing.
                lvl.m_7471_(targetPos, false);
            }
        });
        // Runs after the ray pass, so tagged blocks receive the WATER effect in the same call that
        // removes campfires.
        applyTaggedBlockEffects(level, state, CSTags.Blocks.STUNTED_BY_WATER, ITemperatureReactive.SpewType.WATER);
    }

    /**
     * 將射線命中且未完全濕潤的耕地濕度設為最大值（7）。
     */
    @Override
    protected void doFastBlockEffects(ServerLevel level, BlockState state) {
        castRays(level, state, (lvl, targetPos, targetState, lastAirPos) -> {
            // The below-7 test skips farmland that is already fully wet, so it is not rewritten on
            // every fast pass.
            if (targetState.m_60713_(Blocks.f_50093_)
                    && targetState.m_61143_(FarmBlock.f_53243_) < 7) {
                // Flag 2 sends the change to clients without a neighbour update.
                lvl.m_7731_(targetPos,
                        targetState.m_61124_(FarmBlock.f_53243_, 7), 2);
            }
        });
    }

    // ── 視覺：複用 WATER_PARTICLE ────────────────────────────────────────

    @Override
    protected ParticleOptions getParticleType() {
        return CSParticles.WATER_PARTICLE.get();
    }
}
