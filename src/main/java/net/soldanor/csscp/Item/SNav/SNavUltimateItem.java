/*
 * Top-tier scanner with a 64-block scan radius and infinite power. It also offers a static lookup
 * for nearby living entities that implement ISCPEntity. Its energy limits are all zero because
 * isInfinite returns true.
 */
package net.soldanor.csscp.Item.SNav;

import java.util.List;

import net.soldanor.csscp.Entity.ISCPEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.AABB;

/**
 * SNav Ultimate — 64-block scan radius, infinite power, entity tracking.
 */
public class SNavUltimateItem extends AbstractSNavItem {

    private static final int SCAN_RADIUS   = 64;
    private static final int ENTITY_RADIUS = 32;

    public SNavUltimateItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Returns all SCP living entities within ENTITY_RADIUS of the given player.
     */
    public static List<LivingEntity> getNearbyEntities(Player player) {
        // The box is a cube of side 2 × ENTITY_RADIUS = 64 centred on the player, so entities in
        // its corners, up to about 55 blocks away in a straight line, are also included.
        AABB box = new AABB(
                player.m_20185_() - ENTITY_RADIUS, player.m_20186_() - ENTITY_RADIUS,
                player.m_20189_() - ENTITY_RADIUS,
                player.m_20185_() + ENTITY_RADIUS, player.m_20186_() + ENTITY_RADIUS,
                player.m_20189_() + ENTITY_RADIUS
        );
        // Of the LivingEntity instances in the box, only those implementing ISCPEntity are
        // returned; when none do, the list is empty.
        return player.m_9236_().m_6443_(LivingEntity.class, box,
                e -> e instanceof ISCPEntity);
    }

    public static int getEntityRadius() {
        return ENTITY_RADIUS;
    }

    @Override
    public Tier getTier() {
        return Tier.SNAV_ULTIMATE;
    }

    @Override
    public int getScanRadius() {
        return SCAN_RADIUS;
    }

    // =========================
    // ENERGY
    // =========================

    public int getEnergyCapacity() {
        return 0;
    }

    public int getEnergyMaxReceive() {
        return 0;
    }

    public int getEnergyMaxExtract() {
        return 0;
    }

    @Override
    public boolean isInfinite() {
        return true;
    }
}
