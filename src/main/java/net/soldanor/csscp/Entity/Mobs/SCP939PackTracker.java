/*
 * Keeps a static map from each SCP939 entity's UUID to its pack UUID, alongside the pack id stored
 * on the entity itself. scanAndJoinPack either joins the pack of a living pack member within range
 * or, if none is found, starts a solo pack keyed by the entity's own UUID. removeFromPack deletes
 * the map entry, and replaceInPack moves it to another entity, as fromEvolution does.
 */
package net.soldanor.csscp.Entity.Mobs;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SCP939PackTracker {

    /**
     * Static and concurrent, so one map is shared by every level.
     */
    private static final ConcurrentHashMap<UUID, UUID> ENTITY_TO_PACK = new ConcurrentHashMap<>();

    public static void scanAndJoinPack(SCP939Entity entity, int range) {
        List<SCP939Entity> nearby = entity.m_9236_().m_6443_(
                SCP939Entity.class,
                entity.m_20191_().m_82400_(range),
                e -> e != entity
                        && e.m_6084_()
                        && e.getPackId() != null
        );

        if (nearby.isEmpty()) {
            // No pack nearby: the entity founds its own, keyed by its UUID
            if (entity.getPackId() == null) {
                UUID solo = entity.m_20148_();
                entity.setPackId(solo);
                ENTITY_TO_PACK.put(entity.m_20148_(), solo);
            }
            return;
        }

        // The first entity in the list decides the pack, so when nearby members belong to
        // different packs, list order picks the one joined.
        UUID targetPack = nearby.get(0).getPackId();

        // An entity already in a pack still switches to the nearby pack when they differ.
        if (targetPack.equals(entity.getPackId())) return;

        entity.setPackId(targetPack);
        ENTITY_TO_PACK.put(entity.m_20148_(), targetPack);
    }

    public static void removeFromPack(SCP939Entity entity) {
        // Only the map entry is removed; the entity keeps its own packId.
        ENTITY_TO_PACK.remove(entity.m_20148_());
    }

    public static void replaceInPack(SCP939Entity old, SCP939Entity replacement) {
        UUID packId = ENTITY_TO_PACK.remove(old.m_20148_());
        // If the old entity had no map entry, the replacement is left unchanged.
        if (packId == null) return;
        replacement.setPackId(packId);
        ENTITY_TO_PACK.put(replacement.m_20148_(), packId);
    }
}
