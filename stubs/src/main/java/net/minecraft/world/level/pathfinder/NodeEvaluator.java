// Stand-in for Minecraft's NodeEvaluator: tells a path finder which blocks a mob may pass.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;

public abstract class NodeEvaluator {
    protected BlockGetter f_77312_;
    protected Mob f_77313_;
    protected boolean f_77319_;
    protected boolean f_77320_;
    protected boolean f_77321_;

    /**
     * Only level and mob are kept; the game also records mob size and clears cached nodes.
     */
    public void m_6028_(BlockGetter level, Mob mob) {
        this.f_77312_ = level;
        this.f_77313_ = mob;
    }

    public abstract BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z, Mob mob);

    public void m_77351_(boolean canPassDoors) { this.f_77319_ = canPassDoors; }

    public void m_77355_(boolean canOpenDoors) { this.f_77320_ = canOpenDoors; }

    public void m_77358_(boolean canFloat) { this.f_77321_ = canFloat; }

    protected BlockPathTypes m_77572_(Mob mob, BlockPos pos) { return m_8086_(f_77312_, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), mob); }
}
