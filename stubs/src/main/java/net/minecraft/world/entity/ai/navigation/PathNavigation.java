// Stand-in for Minecraft's PathNavigation: builds a path (a straight line, see PathFinder) and moves
// its mob along it at its speed through the move control.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable protected Path f_26496_;
    protected double f_26497_;
    protected NodeEvaluator f_26508_;
    @Nullable private BlockPos targetPos;
    private float maxVisitedNodesMultiplier = 1.0F;
    private final PathFinder pathFinder;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
        this.pathFinder = this.m_5532_((int) Math.floor(followRange() * 16.0D));
    }

    private double followRange() {
        AttributeInstance range = f_26494_.m_21051_(Attributes.f_22277_);
        // A mob without follow range gets 16 here; Minecraft reads the attribute value directly,
        // which throws when the attribute is absent.
        return range == null ? 16.0D : range.m_22135_();
    }

    protected abstract PathFinder m_5532_(int maxVisitedNodes);

    protected abstract Vec3 m_7475_();

    protected abstract boolean m_7632_();

    public void m_26529_(float multiplier) { this.maxVisitedNodesMultiplier = multiplier; }

    public void m_7008_(boolean canFloat) { this.f_26508_.m_77358_(canFloat); }

    public boolean m_6342_(BlockPos pos) { return f_26495_.m_8055_(pos.m_7495_()).m_280296_(); }

    protected double m_183345_(Vec3 pos) { return WalkNodeEvaluator.m_77611_(f_26495_, BlockPos.m_274446_(pos)); }

    @Nullable
    public Path m_7864_(BlockPos target, int accuracy) {
        if (!m_7632_() || f_26494_.m_20183_().equals(target) && accuracy == 0) return null;
        float range = (float) followRange() * maxVisitedNodesMultiplier + 16.0F;
        // Each call builds a new path; Minecraft keeps the current path when the target is
        // unchanged and the path is unfinished.
        Path path = pathFinder.m_77427_(f_26495_, f_26494_, target, range, accuracy);
        if (path != null) this.targetPos = target;
        return path;
    }

    @Nullable
    public Path m_26524_(double x, double y, double z, int accuracy) { return m_7864_(BlockPos.m_274561_(x, y, z), accuracy); }

    @Nullable
    public Path m_6570_(Entity entity, int accuracy) { return m_7864_(entity.m_20183_(), accuracy); }

    public boolean m_26519_(double x, double y, double z, double speed) { return m_26536_(m_26524_(x, y, z, 1), speed); }

    public boolean m_5624_(Entity entity, double speed) { return m_26536_(m_6570_(entity, 1), speed); }

    public boolean m_26536_(@Nullable Path path, double speed) {
        if (path == null) {
            this.f_26496_ = null;
            return false;
        }
        this.f_26496_ = path;
        this.f_26497_ = speed;
        return !path.m_77392_();
    }

    @Nullable
    public Path m_26570_() { return f_26496_; }

    @Nullable
    public BlockPos m_26567_() { return targetPos; }

    public boolean m_26571_() { return f_26496_ == null || f_26496_.m_77392_(); }

    public boolean m_26572_() { return !m_26571_(); }

    public void m_26573_() { this.f_26496_ = null; }

    /** Steers the mob to the next node at its speed; a node counts as reached within half a block. */
    public void m_7638_() {
        if (m_26571_()) return;
        Node node = f_26496_.m_77401_();
        double nx = node.f_77271_ + 0.5D, nz = node.f_77273_ + 0.5D;
        double dx = nx - f_26494_.m_20185_(), dz = nz - f_26494_.m_20189_();
        // Minecraft's reach is 0.75 minus half the width for narrow mobs and half the width for
        // wide ones, tested on each axis, and it also detects and restarts stuck mobs, which this
        // stub does not.
        double reach = Math.max(0.5D, f_26494_.m_20205_() / 2.0D);
        if (dx * dx + dz * dz < reach * reach && Math.abs(node.f_77272_ - f_26494_.m_20186_()) < 1.0D) {
            f_26496_.m_77374_();
            if (m_26571_()) {
                m_26573_();
                return;
            }
            node = f_26496_.m_77401_();
            nx = node.f_77271_ + 0.5D;
            nz = node.f_77273_ + 0.5D;
        }
        f_26494_.m_21566_().m_6849_(nx, node.f_77272_, nz, f_26497_);
    }
}
