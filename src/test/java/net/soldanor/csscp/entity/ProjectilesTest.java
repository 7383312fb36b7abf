package net.soldanor.csscp.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.soldanor.csscp.Entity.Lingering.AMNC227LingeringEntity;
import net.soldanor.csscp.Entity.Lingering.SCP610LingeringEntity;
import net.soldanor.csscp.Entity.Projectiles.AMNC227VialEntity;
import net.soldanor.csscp.Entity.Projectiles.SCP610VialEntity;
import net.soldanor.csscp.Registry.CSEffects;

import org.junit.jupiter.api.Test;

/** Vials thrown by the player, and the clouds they leave. */
class ProjectilesTest extends CreatureGame {

    /** The vial leaves the player's hand toward the target point. */
    static void throwAt(ThrowableItemProjectile vial, double x, double y, double z) {
        vial.m_6686_(x - vial.m_20185_(), y - vial.m_20186_(), z - vial.m_20189_(), 1.0F, 0.0F);
        level.m_7967_(vial);
    }

    // An SCP-610 vial bursts on the floor into a cloud that infects who stands in it, and is gone after 100 ticks.
    @Test
    void scp610VialLeavesAnInfectiousCloud() {
        BlockPos o = floor(area(), 10);
        Villager villager = spawn(EntityType.f_20492_, o, 6, 2);
        SCP610VialEntity vial = new SCP610VialEntity(level, player);
        throwAt(vial, o.m_123341_() + 6.5, o.m_123342_(), o.m_123343_() + 0.5);
        for (int i = 0; i < 40 && vial.m_6084_(); i++) ticks(1);
        List<SCP610LingeringEntity> clouds = level.m_6443_(SCP610LingeringEntity.class, villager.m_20191_().m_82400_(4), e -> true);
        assertEquals(1, clouds.size(), "a cloud where it burst");
        ticks(6);
        assertTrue(villager.m_21023_(CSEffects.SCP_610.get()), "infected in the cloud");
        ticks(100);
        assertFalse(clouds.get(0).m_6084_(), "the cloud fades");
        villager.m_146870_();
    }

    // An AMN-C227 vial leaves an amnestic cloud.
    @Test
    void amnC227VialLeavesAnAmnesticCloud() {
        BlockPos o = floor(area(), 10);
        Villager villager = spawn(EntityType.f_20492_, o, 6, 2);
        AMNC227VialEntity vial = new AMNC227VialEntity(level, player);
        throwAt(vial, o.m_123341_() + 6.5, o.m_123342_(), o.m_123343_() + 0.5);
        for (int i = 0; i < 40 && vial.m_6084_(); i++) ticks(1);
        assertEquals(1, level.m_6443_(AMNC227LingeringEntity.class, villager.m_20191_().m_82400_(5), e -> true).size());
        ticks(20);
        assertTrue(villager.m_21023_(CSEffects.AMN_C227.get()));
        villager.m_146870_();
    }
}
