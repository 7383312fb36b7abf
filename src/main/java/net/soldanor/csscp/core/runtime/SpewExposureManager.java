/*
 * Tracks a per-entity exposure level in two static maps keyed by UUID: the level, and the game
 * time of the last exposure. expose() raises the level by 2, up to 200. tickDecay() lowers it by
 * one point on some ticks, but only once more than 20 ticks have passed since the last exposure.
 * getStage() maps the level onto stages 0 to 5, and remove() drops both entries.
 */
package net.soldanor.csscp.core.runtime;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;

public class SpewExposureManager {

    private static final Map<UUID, Integer> EXPOSURE = new HashMap<>();
    private static final Map<UUID, Long> LAST_EXPOSED = new HashMap<>();

    public static final int MAX_EXPOSURE = 200;

    private static final int EXPOSURE_INCREMENT = 2;

    private static final int STAGE5_THRESHOLD = 160;
    private static final int STAGE4_THRESHOLD = 121;
    private static final int STAGE3_THRESHOLD = 81;
    private static final int STAGE2_THRESHOLD = 21;
    private static final int STAGE1_THRESHOLD = 1;

    public static void expose(LivingEntity entity) {
        UUID uuid = entity.m_20148_();

        // Stamping the time here makes tickDecay wait before the level starts to fall.
        LAST_EXPOSED.put(uuid, entity.m_9236_().m_46467_());

        // A new entity starts at 2. An existing level is capped, so 199 plus 2 gives 200.
        EXPOSURE.merge(
                uuid,
                EXPOSURE_INCREMENT,
                (current, add) -> Math.min(current + add, MAX_EXPOSURE)
        );
    }

    public static void tickDecay(LivingEntity entity) {
        UUID uuid = entity.m_20148_();
        if (!EXPOSURE.containsKey(uuid)) return;

        long gameTime = entity.m_9236_().m_46467_();
        // With no stored time, 0 is used, so decay is not held back.
        long lastExposed = LAST_EXPOSED.getOrDefault(uuid, 0L);

        // No decay for 1 second
        if (gameTime - lastExposed <= 20) return;

        int current = EXPOSURE.get(uuid);
        // An entry that has reached 0 is removed on the next call, and getExposure then reports 0
        // by default.
        if (current <= 0) {
            EXPOSURE.remove(uuid);
            LAST_EXPOSED.remove(uuid);
            return;
        }

        // Higher exposure decays more slowly (one point every N ticks)
        int interval;

        // STAGE4 plays no part here. Levels from 81 to 159 use interval 3, levels of 160 or more
        // use 4, and anything lower uses 2.
        if (current >= STAGE5_THRESHOLD) {
            interval = 4;
        } else if (current >= STAGE3_THRESHOLD) {
            interval = 3;
        } else {
            interval = 2;
        }

        // This tests the absolute game time, not the time since exposure. At level 100, one point
        // is lost on each tick whose time is a multiple of 3.
        if (gameTime % interval == 0) {
            EXPOSURE.put(uuid, current - 1);
        }
    }

    public static int getExposure(LivingEntity entity) {
        return EXPOSURE.getOrDefault(entity.m_20148_(), 0);
    }

    public static int getStage(LivingEntity entity) {
        int exp = getExposure(entity);

        // Example: a level of 120 gives stage 3, and 121 gives stage 4.
        if (exp >= STAGE5_THRESHOLD) return 5;
        if (exp >= STAGE4_THRESHOLD) return 4;
        if (exp >= STAGE3_THRESHOLD) return 3;
        if (exp >= STAGE2_THRESHOLD) return 2;
        if (exp >= STAGE1_THRESHOLD) return 1;

        return 0;
    }

    public static void remove(LivingEntity entity) {
        UUID uuid = entity.m_20148_();
        EXPOSURE.remove(uuid);
        LAST_EXPOSED.remove(uuid);
    }
}
