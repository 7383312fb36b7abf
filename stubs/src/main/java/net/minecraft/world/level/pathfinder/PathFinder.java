// Stand-in for Minecraft's PathFinder: lays a straight line of nodes from the mob to the target
// (the stand-in does no real path search), stopping before the first node its evaluator blocks
// or at the first node within the accuracy of the target.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;

public class PathFinder {
    private final NodeEvaluator nodeEvaluator;
    private final int maxVisitedNodes;

    public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) {
        this.nodeEvaluator = nodeEvaluator;
        this.maxVisitedNodes = maxVisitedNodes;
    }

    @Nullable
    public Path m_77427_(BlockGetter level, Mob mob, BlockPos target, float maxDistance, int accuracy) {
        nodeEvaluator.m_6028_(level, mob);
        BlockPos start = mob.m_20183_();
        double dx = target.m_123341_() - start.m_123341_();
        double dy = target.m_123342_() - start.m_123342_();
        double dz = target.m_123343_() - start.m_123343_();
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length > maxDistance) return null;
        // Already within reach: the game's path is the start node alone, reached.
        if (manhattan(start.m_123341_(), start.m_123342_(), start.m_123343_(), target) <= accuracy) {
            return new Path(List.of(new Node(start.m_123341_(), start.m_123342_(), start.m_123343_())), target, true);
        }
        int steps = Math.min(maxVisitedNodes, Math.max(1, (int) Math.ceil(Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))))));
        List<Node> nodes = new ArrayList<>();
        Node last = null;
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            Node node = new Node((int) Math.round(start.m_123341_() + dx * t), (int) Math.round(start.m_123342_() + dy * t),
                    (int) Math.round(start.m_123343_() + dz * t));
            if (node.equals(last)) continue;
            BlockPathTypes type = nodeEvaluator.m_77572_(mob, node.m_77288_());
            if (mob.m_21439_(type) < 0.0F) break;
            nodes.add(node);
            last = node;
            // As the game's search, the path ends at its first node within the accuracy of the target.
            if (manhattan(node.f_77271_, node.f_77272_, node.f_77273_, target) <= accuracy) break;
        }
        boolean reached = last != null && manhattan(last.f_77271_, last.f_77272_, last.f_77273_, target) <= accuracy;
        return nodes.isEmpty() ? null : new Path(nodes, target, reached);
    }

    private static int manhattan(int x, int y, int z, BlockPos target) {
        return Math.abs(x - target.m_123341_()) + Math.abs(y - target.m_123342_()) + Math.abs(z - target.m_123343_());
    }
}
