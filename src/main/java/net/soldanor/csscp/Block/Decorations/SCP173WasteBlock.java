/*
 * Layered waste block that thins in rain or water and can gather its layers into a new
 * SCP173BEntity. On a random tick, rain with open sky gives a 1 in 3 chance to remove one layer
 * through onSpewed; otherwise trySpawnFrom runs. trySpawnFrom, at a 2% chance, takes 15 layers
 * from this cell and same-block cells within 8, nearest first, and spawns the entity at their
 * average centre. Neighbour fluid updates also call onSpewed, and the temperature hooks do
 * nothing.
 */
package net.soldanor.csscp.Block.Decorations;

import net.soldanor.csfoundation.API.Blocks.LayerBlock;
import net.soldanor.csscp.Entity.Mobs.SCP173BEntity;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.core.interfaces.ITemperatureReactive;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * SCP-173 的粪便方块。继承 {@link LayerBlock}。
 *
 * 行为：
 *   - 与 {@link ITemperatureReactive} 协作：热 / 冷 / 水 / 气体暴露 = no-op
 *   - 被水暴露时：层数 -1，归零变空气（水稀释粪便）
 *   - 重天气 (isRaining + canSeeSky) 下，每次随机刻有 1/3 概率触发上述 spewed-by-water 行为
 *
 * 生成 SCP-173-B 时，会从附近的粪便方块中消耗 {@link #SPAWN_LAYER_COST} 层。
 */
public class SCP173WasteBlock extends LayerBlock implements ITemperatureReactive {

    /** 重天气下，随机刻触发被水暴露行为的概率 1/RAIN_DECAY_CHANCE。 */
    private static final int RAIN_DECAY_CHANCE = 3;
    /** tick 落点向外扫描邻近粪便方块的立方体半径。 */
    private static final int SPAWN_SCAN_RADIUS = 8;
    /** 触发 SCP-173-B 生成需要消耗的固定层总量。 */
    private static final int SPAWN_LAYER_COST = 15;
    /** 随机刻 SCP-173-B 生成概率（每次随机刻的触发几率）。 */
    private static final float SPAWN_CHANCE = 0.02f;

    public SCP173WasteBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // 重天气 + 露天：低概率让粪便通过 spewed 路径消失
        if (level.m_46471_() && level.m_45527_(pos) && random.m_188503_(RAIN_DECAY_CHANCE) == 0) {
            onSpewed(level, pos, state, SpewType.WATER);
            return; // 减了层就不尝试生成 173
        }
        // 局部粪便层够 → 以小概率生成 SCP-173-B
        trySpawnFrom(state, level, pos, random);
    }

    /**
     * 从 {@code startPos} 落点，优先消耗 startPos 自己的层，不够再按距离由近到远
     * 消耗邻近的 SCP173WasteBlock，直到凑够 {@link #SPAWN_LAYER_COST} 层。
     * 落点坐标是被消耗格子的中心平均值。
     *
     * <p><b>生成控制参数</b>：
     * <ul>
     *   <li>{@link #SPAWN_CHANCE}：每次随机刻的触发几率</li>
     *   <li>{@link #SPAWN_SCAN_RADIUS}：扫描半径</li>
     *   <li>{@link #SPAWN_LAYER_COST}：触发需要的总层数</li>
     * </ul>
     */
    private void trySpawnFrom(BlockState state, ServerLevel level, BlockPos startPos, RandomSource random) {
        if (random.m_188501_() >= SPAWN_CHANCE) return;

        // startPos is added by hand and skipped in the scan, so it appears exactly once, at
        // distance zero. The scan covers a 17 by 17 by 17 cube, 4913 cells.
        java.util.List<BlockPos> allListed = new java.util.ArrayList<>();
        allListed.add(startPos);
        for (BlockPos nb : BlockPos.m_121940_(
                startPos.m_7918_(-SPAWN_SCAN_RADIUS, -SPAWN_SCAN_RADIUS, -SPAWN_SCAN_RADIUS),
                startPos.m_7918_(SPAWN_SCAN_RADIUS, SPAWN_SCAN_RADIUS, SPAWN_SCAN_RADIUS))) {
            if (nb.equals(startPos)) continue;
            if (level.m_8055_(nb).m_60734_() != this) continue;
            allListed.add(nb.m_7949_());
        }
        // 按距离从近到远（startPos 自身总是排第一）
        allListed.sort(java.util.Comparator.comparingDouble(p -> p.m_123331_(startPos)));

        // Layers are summed before anything is changed, so nothing is consumed unless the whole
        // cost of 15 can be paid.
        int estimatedReachable = 0;
        for (BlockPos p : allListed) {
            BlockState s = level.m_8055_(p);
            if (s.m_60734_() != this) continue;
            estimatedReachable += s.m_61143_(LAYERS);
        }
        if (estimatedReachable < SPAWN_LAYER_COST) return;

        // 短路消耗自己 + 邻居直到 SPAWN_LAYER_COST 才停
        double sumX = 0, sumY = 0, sumZ = 0;
        int consumed = 0;
        int iterated = 0;
        // Example: start 4 layers, then neighbours of 8 and 6 layers. Start is removed (4), the 8
        // is removed (12), and the 6 is set to 3 layers (15), so iterated is 3.
        for (BlockPos pos : allListed) {
            if (consumed >= SPAWN_LAYER_COST) break;
            BlockState s = level.m_8055_(pos);
            if (s.m_60734_() != this) continue;
            int layers = s.m_61143_(LAYERS);
            int needed = SPAWN_LAYER_COST - consumed;
            // Each cell that gives layers, even partly, adds its centre x and z (+0.5) and its
            // floor y, so the spawn point is the plain mean of those cells.
            sumX += pos.m_123341_() + 0.5; sumY += pos.m_123342_(); sumZ += pos.m_123343_() + 0.5;
            iterated++;
            if (layers <= needed) {
                level.m_7471_(pos, false);
                consumed += layers;
            } else {
                level.m_7731_(pos, s.m_61124_(LAYERS, layers - needed), 3);
                consumed += needed;
            }
        }
        // This guards the division below; once the estimate has passed, at least startPos has been
        // counted.
        if (iterated == 0) return;

        double cx = sumX / iterated;
        double cy = sumY / iterated;
        double cz = sumZ / iterated;

        SCP173BEntity body = CSEntities.SCP_173_B.get().m_20615_(level);
        if (body == null) return;
        body.m_6027_(cx, cy, cz);
        // m_6518_ runs with TRIGGERED before m_7967_ adds the body to the level.
        body.m_6518_(level, level.m_6436_(BlockPos.m_274561_(cx, cy, cz)),
                MobSpawnType.TRIGGERED, null, null);
        level.m_7967_(body);
    }

    /**
     * 被流体邻接时：
     *  - 水：层数 -1，到 0 变空气
     *  - 其它流体：no-op
     */
    @Override
    public net.minecraft.world.level.block.state.BlockState m_7417_(
            net.minecraft.world.level.block.state.BlockState state,
            Direction facing,
            net.minecraft.world.level.block.state.BlockState facingState,
            net.minecraft.world.level.LevelAccessor level,
            BlockPos currentPos,
            BlockPos facingPos) {
        // Each update from a neighbour holding one of the two checked fluids, on a ServerLevel
        // only, removes one layer through onSpewed before super's result is returned.
        net.minecraft.world.level.material.FluidState fs = facingState.m_60819_();
        if ((fs.m_76152_() == net.minecraft.world.level.material.Fluids.f_76193_
                || fs.m_76152_() == net.minecraft.world.level.material.Fluids.f_76192_)
                && level instanceof ServerLevel sl) {
            onSpewed(sl, currentPos, state, SpewType.WATER);
        }
        return super.m_7417_(state, facing, facingState, level, currentPos, facingPos);
    }

    @Override
    public void onSpewed(ServerLevel level, BlockPos pos, BlockState state, SpewType type) {
        // Only WATER has an effect; the other spew types return at once.
        if (type != SpewType.WATER) return;
        int layers = state.m_61143_(LAYERS);
        // A single layer clears the cell, and more layers drop by one; for example, 3 becomes 2.
        if (layers <= 1) {
            level.m_7471_(pos, false);
        } else {
            level.m_7731_(pos, state.m_61124_(LAYERS, layers - 1), 3);
        }
    }

    /** no-op：粪便对温度变化不响应。 */
    @Override public void onHeatExposed(int level) {}
    /** no-op */
    @Override public void onCoolExposed(int level) {}
    /** no-op：水由 onSpewed(WATER) 单独处理衰减，不走这条分流路由。 */
    @Override public void onWaterExposed(int level) {}
    /** no-op */
    @Override public void onGasExposed(int level) {}
}
