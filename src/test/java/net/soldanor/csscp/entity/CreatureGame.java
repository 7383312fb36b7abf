package net.soldanor.csscp.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;
import net.soldanor.csscp.TestGame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** What the creature tests share: a dirt floor to stand on, spawning in the level, turning to face something. */
abstract class CreatureGame extends TestGame {

    /** The player is in creative mode by default here, so that no creature takes it as prey (a dead or
     * captured player would spoil the shared level); a test that needs prey uses a villager. */
    @BeforeEach
    void creative() { player.m_150110_().f_35937_ = true; }

    void survival() { player.m_150110_().f_35937_ = false; }

    /** Back to survival, facing south, as the player was. */
    @AfterEach
    void restorePlayer() {
        survival();
        player.m_146922_(0);
        player.m_5616_(0);
        player.m_146926_(0);
    }

    /** A dirt floor of the given radius under the area's origin (at y - 1); returns the origin. */
    static BlockPos floor(BlockPos origin, int radius) {
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++)
                level.m_46597_(origin.m_7918_(x, -1, z), Blocks.f_50493_.m_49966_());
        return origin;
    }

    @SuppressWarnings("unchecked")
    static <T extends Entity> T spawn(EntityType<?> type, BlockPos origin, double dx, double dz) {
        T e = (T) type.m_20615_(level);
        e.m_6034_(origin.m_123341_() + 0.5 + dx, origin.m_123342_(), origin.m_123343_() + 0.5 + dz);
        level.m_7967_(e);
        return e;
    }

    static <T extends Entity> T spawn(String id, BlockPos origin, double dx, double dz) {
        return spawn(entity(id), origin, dx, dz);
    }

    /** Spawned as a spawn egg spawns it (its spawn hook runs). */
    static <T extends Entity> T hatch(String id, BlockPos o, int dx, int dz) {
        @SuppressWarnings("unchecked")
        T e = (T) entity(id).m_20592_(level, null, null, o.m_7918_(dx, 0, dz), MobSpawnType.SPAWN_EGG, false, false);
        return e;
    }

    /** Turns e (body and look) toward the target, level. */
    static void face(Entity e, Entity target) {
        double dx = target.m_20185_() - e.m_20185_(), dz = target.m_20189_() - e.m_20189_();
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        e.m_146922_(yaw);
        e.m_5616_(yaw);
        e.m_146926_(0);
    }

    /** Turns e to look the other way from the target. */
    static void faceAway(Entity e, Entity target) {
        face(e, target);
        e.m_146922_(e.m_146908_() + 180);
        e.m_5616_(e.m_146908_());
    }
}
