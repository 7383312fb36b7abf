// Stand-in for Minecraft's WallClimberNavigation: ground navigation for mobs that climb walls; when the path ends short
// (or none is found) it keeps steering the mob toward the block it was sent to, so that the mob presses on against a wall.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class WallClimberNavigation extends GroundPathNavigation {
    @Nullable private BlockPos pathToPosition;

    public WallClimberNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected boolean m_7632_() { return true; }

    @Nullable
    @Override
    public Path m_7864_(BlockPos target, int accuracy) {
        this.pathToPosition = target;
        return super.m_7864_(target, accuracy);
    }

    @Nullable
    @Override
    public Path m_6570_(Entity entity, int accuracy) {
        this.pathToPosition = entity.m_20183_();
        return super.m_6570_(entity, accuracy);
    }

    @Override
    public boolean m_5624_(Entity entity, double speed) {
        Path path = m_6570_(entity, 0);
        if (path != null) return m_26536_(path, speed);
        this.pathToPosition = entity.m_20183_();
        this.f_26497_ = speed;
        return true;
    }

    @Override
    public void m_7638_() {
        if (!m_26571_()) {
            super.m_7638_();
        } else if (this.pathToPosition != null) {
            BlockPos level = new BlockPos(pathToPosition.m_123341_(), (int) Math.floor(f_26494_.m_20186_()), pathToPosition.m_123343_());
            if (!closerToCenter(pathToPosition) && (!(f_26494_.m_20186_() > pathToPosition.m_123342_()) || !closerToCenter(level))) {
                f_26494_.m_21566_().m_6849_(pathToPosition.m_123341_(), pathToPosition.m_123342_(), pathToPosition.m_123343_(), f_26497_);
            } else {
                this.pathToPosition = null;
            }
        }
    }

    private boolean closerToCenter(BlockPos pos) {
        double w = f_26494_.m_20205_();
        return f_26494_.m_20182_().m_82557_(Vec3.m_82512_(pos)) < w * w;
    }
}
