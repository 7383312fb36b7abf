/*
 * Item that turns SCP-096 against whoever carries it or whatever it is used on. While held in
 * either hand, each 20-tick check on the server either skips exempt players or calls
 * applyInventoryInfection. Using it on a living entity goes down a similar path against that
 * entity. Both paths look for a live SCP096Entity across all server levels through findAnyInWorld,
 * spawn one through spawnNear if none is found, and call aggroTrigger on it. The two paths pass
 * different flags to aggroTrigger.
 */
package net.soldanor.csscp.Item.scps;

import java.util.List;

import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.Item.armoritems.base.ScrambleGogglesArmorItem;
import net.soldanor.csscp.Registry.CSEntities;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import net.soldanor.csscp.core.interfaces.IInventoryHazard;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * SCP-096 Photo.
 *
 * Item behaviour: holding it in either hand (IInventoryHazard) enrages SCP-096 against the
 * holder, spawning one nearby if none exists in any loaded level.
 *
 * Entity behaviour: using the photo on a living entity does the same against that entity.
 * Cannot target SCPs.
 */
public class SCP096PhotoItem extends BaseSCPItem implements IInventoryHazard {

    public SCP096PhotoItem(Item.Properties properties) { super(properties); }

    // ── Inventory hazard ──────────────────────────────────────────────────────

    /**
     * Checked once every 20 ticks while the stack is held in the main hand or offhand.
     * Creative and spectator players are ignored, as are players exempt through
     * isExemptFromInventoryHazard.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.m_5776_()) return;
        if (!(entity instanceof Player player)) return;
        if (player.m_7500_() || player.m_5833_()) return;
        if (level.m_46467_() % 20L != 0) return;

        // Only fire while this stack is held in either hand
        ItemStack main = player.m_21205_();
        ItemStack off  = player.m_21206_();
        // Reference equality: only this exact stack instance counts, not an equal stack in a hand.
        boolean held = (main == stack) || (off == stack);
        if (!held) return;

        if (isExemptFromInventoryHazard(player)) return;
        applyInventoryInfection(player);
    }

    @Override
    public boolean isExemptFromInventoryHazard(LivingEntity entity) {
        // Non-players are never exempt.
        if (!(entity instanceof Player player)) return false;
        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        if (head.m_41619_()) return false;
        if (!(head.m_41720_() instanceof ScrambleGogglesArmorItem goggles)) return false;
        // The goggles need at least 1 unit of energy and a goggles mode other than NONE. If the
        // capability is missing, orElse gives false, so the holder is not exempt.
        if (!goggles.hasEnoughEnergy(head, 1)) return false;
        return player.getCapability(LivingEntityDataProvider.getLivingData())
                .map(d -> d.getGogglesMode() != GogglesMode.NONE)
                .orElse(false);
    }

    @Override
    public void applyInventoryInfection(LivingEntity entity) {
        if (!(entity.m_9236_() instanceof ServerLevel sl)) return;
        // One SCP-096 is reused server-wide, so repeated checks do not spawn more while a live one
        // exists in any level.
        SCP096Entity scp = findAnyInWorld(sl.m_7654_());
        if (scp == null) scp = spawnNear(sl, entity);
        // The boolean passed is true only for players. A failed spawn leaves the holder untouched.
        if (scp != null) scp.aggroTrigger(entity, entity instanceof Player);
    }

    // ── Entity hit interaction ────────────────────────────────────────────────

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player,
                                     LivingEntity target, InteractionHand hand) {
        if (player.m_9236_().m_5776_()) return InteractionResult.PASS;
        if (!(player.m_9236_() instanceof ServerLevel sl)) return InteractionResult.PASS;

        // Never target SCPs or dead/removed entities
        if (target instanceof ISCPEntity) return InteractionResult.PASS;
        if (!target.m_6084_() || target.m_213877_()) return InteractionResult.PASS;

        SCP096Entity scp = findAnyInWorld(sl.m_7654_());
        if (scp == null) scp = spawnNear(sl, target);
        // FAIL tells the caller nothing was triggered, because the spawn could not create an
        // entity.
        if (scp == null) return InteractionResult.FAIL;

        // Passes false no matter whether the target is a player.
        scp.aggroTrigger(target, false);
        return InteractionResult.SUCCESS;
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private static SCP096Entity findAnyInWorld(MinecraftServer server) {
        // Levels are searched in server order, and the first match in the first level that has one
        // is returned.
        for (ServerLevel level : server.m_129785_()) {
            // The search box reaches half the border size on each side of the origin on X and Z,
            // and spans from the level's min to max height.
            double hw   = level.m_6857_().m_61959_() * 0.5;
            double minY = level.m_141937_();
            double maxY = level.m_151558_();
            List<SCP096Entity> found = level.m_6443_(SCP096Entity.class,
                    new AABB(-hw, minY, -hw, hw, maxY, hw),
                    e -> e.m_6084_() && !e.m_213877_());
            if (!found.isEmpty()) return found.get(0);
        }
        // null means none was found, and callers then spawn a new one.
        return null;
    }

    /**
     * Spawn distance range from the anchor: a random roll of 0.5 gives 48 + 0.5 × 32 = 64 blocks.
     */
    private static final double SPAWN_DIST_MIN = 48.0;
    private static final double SPAWN_DIST_MAX = 80.0;

    private SCP096Entity spawnNear(ServerLevel level, LivingEntity anchor) {
        // A uniform angle in [0, 2π) picks the direction around the anchor on the horizontal
        // plane.
        double angle = level.m_213780_().m_188500_() * 2.0 * Math.PI;
        double dist  = SPAWN_DIST_MIN + level.m_213780_().m_188500_() * (SPAWN_DIST_MAX - SPAWN_DIST_MIN);
        // The candidate keeps the anchor's Y. The final position comes from findSafeLanding.
        BlockPos candidate = BlockPos.m_274561_(
                anchor.m_20185_() + Math.cos(angle) * dist,
                anchor.m_20186_(),
                anchor.m_20189_() + Math.sin(angle) * dist);
        BlockPos spawnPos = SCP096Entity.findSafeLanding(level, candidate);
        SCP096Entity scp = CSEntities.SCP_096.get().m_20615_(level);
        // A failed entity creation returns null, which callers treat as "no SCP-096".
        if (scp == null) return null;
        // Adding 0.5 centres the entity in the landing block, and the yaw is random in [0, 360).
        scp.m_7678_(
                spawnPos.m_123341_() + 0.5,
                spawnPos.m_123342_(),
                spawnPos.m_123343_() + 0.5,
                level.m_213780_().m_188501_() * 360.0f, 0f);
        level.m_7967_(scp);
        return scp;
    }
}
