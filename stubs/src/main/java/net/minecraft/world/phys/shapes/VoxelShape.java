// Stand-in for Minecraft's VoxelShape: a block-local shape kept as a list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    public List<AABB> m_83299_() {
        return boxes;
    }

    /** The box around all boxes; an empty shape has none. */
    public AABB m_83215_() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double x1 = Double.MAX_VALUE, y1 = Double.MAX_VALUE, z1 = Double.MAX_VALUE;
        double x2 = -Double.MAX_VALUE, y2 = -Double.MAX_VALUE, z2 = -Double.MAX_VALUE;
        for (AABB b : boxes) {
            x1 = Math.min(x1, b.f_82288_); y1 = Math.min(y1, b.f_82289_); z1 = Math.min(z1, b.f_82290_);
            x2 = Math.max(x2, b.f_82291_); y2 = Math.max(y2, b.f_82292_); z2 = Math.max(z2, b.f_82293_);
        }
        return new AABB(x1, y1, z1, x2, y2, z2);
    }

    /** max: the highest coordinate of the shape along the axis; an empty shape gives negative infinity. */
    public double m_83297_(Direction.Axis axis) {
        if (boxes.isEmpty()) return Double.NEGATIVE_INFINITY;
        AABB b = m_83215_();
        return axis == Direction.Axis.X ? b.f_82291_ : axis == Direction.Axis.Y ? b.f_82292_ : b.f_82293_;
    }

    /** The first point where the ray from..to enters one of the boxes (placed at pos), or null. */
    public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) {
        Vec3 d = to.m_82546_(from);
        if (d.m_82556_() < 1.0E-7D) return null;
        BlockHitResult best = null;
        double bestT = Double.MAX_VALUE;
        for (AABB local : boxes) {
            AABB b = local.m_82338_(pos);
            // Minecraft tests a point a thousandth of the way along the ray against the whole
            // shape and reports that point as the inside hit; this stub tests each box against
            // from itself and reports from.
            if (b.m_82390_(from)) {
                return new BlockHitResult(from, Direction.m_122378_(d.f_82479_, d.f_82480_, d.f_82481_).m_122424_(), pos, true);
            }
            double tEnter = 0.0D, tExit = 1.0D;
            Direction face = null;
            double[] o = {from.f_82479_, from.f_82480_, from.f_82481_};
            double[] v = {d.f_82479_, d.f_82480_, d.f_82481_};
            double[] lo = {b.f_82288_, b.f_82289_, b.f_82290_};
            double[] hi = {b.f_82291_, b.f_82292_, b.f_82293_};
            Direction[] minFace = {Direction.WEST, Direction.DOWN, Direction.NORTH};
            Direction[] maxFace = {Direction.EAST, Direction.UP, Direction.SOUTH};
            boolean hit = true;
            for (int a = 0; a < 3 && hit; a++) {
                if (Math.abs(v[a]) < 1.0E-12D) {
                    if (o[a] < lo[a] || o[a] > hi[a]) hit = false;
                    continue;
                }
                double t1 = (lo[a] - o[a]) / v[a], t2 = (hi[a] - o[a]) / v[a];
                Direction f1 = minFace[a], f2 = maxFace[a];
                if (t1 > t2) {
                    double t = t1; t1 = t2; t2 = t;
                    Direction f = f1; f1 = f2; f2 = f;
                }
                if (t1 > tEnter) {
                    tEnter = t1;
                    face = f1;
                }
                tExit = Math.min(tExit, t2);
                if (tEnter > tExit) hit = false;
            }
            if (hit && face != null && tEnter < bestT) {
                bestT = tEnter;
                best = new BlockHitResult(from.m_82549_(d.m_82490_(tEnter)), face, pos, false);
            }
        }
        return best;
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
