// Stand-in for Minecraft's Explosion: hurts and pushes entities within twice its radius (no cover is assumed) and,
// when allowed, breaks the blocks its force overcomes, dropping them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean breaksBlocks;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean breaksBlocks) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.breaksBlocks = breaksBlocks;
    }

    /** The living entity to blame, if any. */
    public LivingEntity m_252906_() {
        return source instanceof LivingEntity living ? living : null;
    }

    /** Picks the blocks to break and hurts and pushes the entities in reach. */
    public void m_46061_() {
        if (breaksBlocks) {
            int r = (int) Math.ceil(radius);
            BlockPos centre = BlockPos.m_274561_(x, y, z);
            // Each block is judged by its own distance from the centre, not by rays cast from it
            // as in the game, so no block shields another.
            for (BlockPos pos : BlockPos.m_121940_(centre.m_7918_(-r, -r, -r), centre.m_7918_(r, r, r))) {
                BlockState state = level.m_8055_(pos);
                if (state.m_60795_()) continue;
                double distance = Math.sqrt(pos.m_123331_(centre));
                float force = radius * (0.7F + level.f_46441_.m_188501_() * 0.6F) - (float) (distance / 0.3D) * 0.225F;
                float resistance = (state.m_60734_().m_7325_() + 0.3F) * 0.3F;
                if (force - resistance > 0.0F) toBlow.add(pos);
            }
        }
        double reach = radius * 2.0D;
        AABB box = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        // Unlike the game, entities that ignore explosions are hit too, and blast protection does
        // not damp the push.
        for (Entity entity : level.m_45933_(source, box)) {
            double distance = Math.sqrt(entity.m_20275_(x, y, z)) / reach;
            if (distance > 1.0D) continue;
            Vec3 away = new Vec3(entity.m_20185_() - x, entity.m_20188_() - y, entity.m_20189_() - z);
            if (away.m_82553_() == 0.0D) continue;
            double impact = 1.0D - distance;
            entity.m_6469_(level.m_269111_().m_269093_(this), (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D)));
            entity.m_20256_(entity.m_20184_().m_82549_(away.m_82541_().m_82490_(impact)));
        }
    }

    /** Breaks the picked blocks, dropping what they drop. */
    public void m_46075_(boolean spawnParticles) {
        // The spawnParticles flag is ignored, and no particles or fire come of it as they can in
        // the game.
        for (BlockPos pos : toBlow) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60795_()) continue;
            BlockEntity blockEntity = state.m_155947_() ? level.m_7702_(pos) : null;
            Block.m_49892_(state, level, pos, blockEntity);
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }
}
