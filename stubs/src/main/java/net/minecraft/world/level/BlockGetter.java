// Stand-in for Minecraft's BlockGetter: read access to block states, fluids and block entities, and ray clipping.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter extends LevelHeightAccessor {
    BlockEntity m_7702_(BlockPos pos);

    BlockState m_8055_(BlockPos pos);

    FluidState m_6425_(BlockPos pos);

    /** Walks the blocks along the ray and returns the first block or fluid shape it enters. */
    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45693_();
        Vec3 to = context.m_45702_();
        Vec3 d = to.m_82546_(from);
        int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
        int endX = (int) Math.floor(to.f_82479_), endY = (int) Math.floor(to.f_82480_), endZ = (int) Math.floor(to.f_82481_);
        int stepX = (int) Math.signum(d.f_82479_), stepY = (int) Math.signum(d.f_82480_), stepZ = (int) Math.signum(d.f_82481_);
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : stepX / d.f_82479_;
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : stepY / d.f_82480_;
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : stepZ / d.f_82481_;
        double tMaxX = stepX == 0 ? Double.MAX_VALUE : tDeltaX * (stepX > 0 ? 1 - frac(from.f_82479_) : frac(from.f_82479_));
        double tMaxY = stepY == 0 ? Double.MAX_VALUE : tDeltaY * (stepY > 0 ? 1 - frac(from.f_82480_) : frac(from.f_82480_));
        double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : tDeltaZ * (stepZ > 0 ? 1 - frac(from.f_82481_) : frac(from.f_82481_));
        // After 1024 cells the walk gives up and answers a miss at the end point; the game's
        // traversal has no such limit.
        for (int guard = 0; guard < 1024; guard++) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = m_8055_(pos);
            BlockHitResult blockHit = context.m_45694_(state, this, pos).m_83220_(from, to, pos);
            FluidState fluid = state.m_60819_();
            BlockHitResult fluidHit = null;
            if (context.m_45705_().m_45734_(fluid)) {
                VoxelShape fluidShape = Shapes.m_83048_(0, 0, 0, 1, fluid.m_76155_(this, pos), 1);
                fluidHit = fluidShape.m_83220_(from, to, pos);
            }
            if (blockHit != null || fluidHit != null) {
                if (blockHit == null) return fluidHit;
                if (fluidHit == null) return blockHit;
                return from.m_82557_(blockHit.m_82450_()) <= from.m_82557_(fluidHit.m_82450_()) ? blockHit : fluidHit;
            }
            if (x == endX && y == endY && z == endZ) break;
            double tEnter;
            if (tMaxX < tMaxY && tMaxX < tMaxZ) {
                tEnter = tMaxX;
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY < tMaxZ) {
                tEnter = tMaxY;
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                tEnter = tMaxZ;
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
            if (tEnter > 1.0D) break;
        }
        return BlockHitResult.m_82426_(to, Direction.m_122378_(-d.f_82479_, -d.f_82480_, -d.f_82481_), BlockPos.m_274446_(to));
    }

    private static double frac(double v) {
        return v - Math.floor(v);
    }
}
