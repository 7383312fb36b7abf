// Stand-in for Minecraft's EntityGetter: finding entities and players by box, class, predicate and distance.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate);

    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate);

    List<? extends Player> m_6907_();

    default List<Entity> m_45933_(Entity except, AABB box) {
        return m_6249_(except, box, e -> !e.m_5833_());
    }

    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> !e.m_5833_());
    }

    /** The nearest player within distance (any distance when negative); creative ones are skipped when told. */
    default Player m_45924_(double x, double y, double z, double distance, boolean skipCreative) {
        Player nearest = null;
        double best = -1.0D;
        for (Player player : m_6907_()) {
            if (player.m_5833_() || skipCreative && player.m_7500_()) continue;
            double d = player.m_20275_(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    default Player m_45930_(Entity entity, double distance) {
        return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, false);
    }

    default Player m_45946_(TargetingConditions conditions, LivingEntity source) {
        Player nearest = null;
        double best = -1.0D;
        for (Player player : m_6907_()) {
            if (!conditions.m_26885_(source, player)) continue;
            double d = player.m_20280_(source);
            if (best == -1.0D || d < best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    default Player m_46003_(UUID uuid) {
        for (Player player : m_6907_()) {
            if (uuid.equals(player.m_20148_())) return player;
        }
        return null;
    }
}
