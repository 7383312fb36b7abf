/*
 * Exercises what happens when infected mobs and players die, and what SCP-049 holds once it joins
 * a level, all in the shared test world from TestGame. Helpers do three things: spawn a mob
 * centred on a block with a one-minute effect; join a fake server player carrying four SCP-500
 * pills and SCP-008; and count entities or dropped pills in a box around a position. Each case
 * kills its subject, then searches near the death spot for the converted entity or the spread
 * blocks. Cases sit 10 or 20 blocks apart so one case's spawns never fall inside another's search
 * box.
 */
package net.soldanor.csscp.events;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.soldanor.csscp.Entity.Mobs.SCP008ZombieEntity;
import net.soldanor.csscp.Entity.Mobs.SCP008ZombieVillagerEntity;
import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610MediumEntity;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.TestGame;
import org.junit.jupiter.api.Test;

/** The death handlers and N4 SCP-049's trades. */
class DeathHandlersTest extends TestGame {
    /**
     * Creates the mob and centres it on the block at x+0.5, z+0.5, then adds it to the level. The
     * effect is then applied for 1200 ticks (a minute at 20 ticks per second), so it is still
     * active when the caller kills the mob right away.
     */
    static <T extends LivingEntity> T infected(EntityType<T> type, BlockPos at, net.minecraft.world.effect.MobEffect effect) {
        T mob = type.m_20615_(level);
        mob.m_6034_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
        level.m_7967_(mob);
        mob.m_7292_(new MobEffectInstance(effect, 1200));
        return mob;
    }

    /**
     * Searches the block at the position grown by two blocks on every side, a 5x5x5 box, which is
     * why scenarios are spaced 10 blocks apart.
     */
    static <T extends net.minecraft.world.entity.Entity> java.util.List<T> around(Class<T> type, BlockPos at) {
        return level.m_45976_(type, new AABB(at).m_82400_(2));
    }

    // An infected villager that dies becomes an SCP-008 zombie; an SCP-610 host becomes the variant of its size
    @Test
    void infectedDeathsConvert() {
        BlockPos at = area().m_7918_(4, 0, 0);
        LivingEntity villager = infected(EntityType.f_20492_, at, CSEffects.SCP_008.get());
        // After the kill the villager must be removed from the level, and exactly one zombie
        // villager must take its place, so a doubled conversion fails the count.
        villager.m_6074_();
        assertTrue(villager.m_213877_());
        assertEquals(1, around(SCP008ZombieVillagerEntity.class, at).size());

        BlockPos at2 = at.m_7918_(0, 0, 10);
        LivingEntity zombie = infected(EntityType.f_20501_, at2, CSEffects.SCP_610.get());
        zombie.m_6074_();
        assertTrue(zombie.m_213877_());
        assertEquals(1, around(SCP610MediumEntity.class, at2).size(), "a 0.6-wide host makes a medium SCP-610");
        // Lays a 7x7 floor of the plain block one below the medium's position, giving its death a
        // surface on which to leave biomass.
        for (BlockPos floor : BlockPos.m_121940_(at2.m_7918_(-3, -1, -3), at2.m_7918_(3, -1, 3))) level.m_46597_(floor, Blocks.f_50493_.m_49966_());
        around(SCP610MediumEntity.class, at2).get(0).m_6074_();
        // Counts spread blocks in a 7x5x7 box from two below to two above; six or more passes, so
        // the exact pattern of the spread is free to vary.
        long biomass = java.util.stream.StreamSupport.stream(BlockPos.m_121940_(at2.m_7918_(-3, -2, -3), at2.m_7918_(3, 2, 3)).spliterator(), false)
                .filter(p -> level.m_8055_(p).m_60713_(CSBlocks.SCP_610_SPREAD.get())).count();
        assertTrue(biomass >= 6, "its death leaves biomass on the plain floor: " + biomass);
    }

    // A player with SCP-610 dies as players do, staying to respawn, and a medium SCP-610 rises where it fell
    @Test
    void scp610PlayerDiesAndLeavesAnScp610() {
        BlockPos at = area().m_7918_(6, 0, 0);
        ServerPlayer victim = joined(at);
        // Removes the SCP-008 that joined() applies, so this death tests SCP-610 alone and not the
        // zombie conversion.
        victim.m_21195_(CSEffects.SCP_008.get());
        victim.m_7292_(new MobEffectInstance(CSEffects.SCP_610.get(), 1200));
        victim.m_6074_();
        // Captured before the player leaves the server list, so the assertion reflects only the
        // death.
        boolean discarded = victim.m_213877_();
        game.server.m_6846_().m_11286_(victim);
        assertEquals(1, around(SCP610MediumEntity.class, at).size());
        // Discards the spawned medium so it does not linger in the shared level for later tests.
        around(SCP610MediumEntity.class, at).get(0).m_146870_();
        assertFalse(discarded, "the player stays to respawn");
    }

    // Death with SCP-009 crystallises the water around; with SCP-409 the dry ground under the body is coated
    @Test
    void infectedDeathsSpread() {
        BlockPos at = area().m_7918_(4, 0, 0);
        // Water one and two blocks east: the first lies inside the 3x3x3 cube around the body and
        // must crystallise, the second lies just outside it and must stay water.
        level.m_46597_(at.m_7918_(1, 0, 0), Blocks.f_49990_.m_49966_());
        level.m_46597_(at.m_7918_(2, 0, 0), Blocks.f_49990_.m_49966_());
        infected(EntityType.f_20501_, at, CSEffects.SCP_009.get()).m_6074_();
        assertSame(CSBlocks.SCP_009.get(), level.m_8055_(at.m_7918_(1, 0, 0)).m_60734_());
        assertSame(Blocks.f_49990_, level.m_8055_(at.m_7918_(2, 0, 0)).m_60734_(), "only the 3x3x3 around the body");

        BlockPos at2 = at.m_7918_(0, 0, 10);
        // Dry floor under the body; the check then reads the block at the body's own position, the
        // open face above that floor.
        level.m_46597_(at2.m_7495_(), Blocks.f_50493_.m_49966_());
        infected(EntityType.f_20501_, at2, CSEffects.SCP_409.get()).m_6074_();
        assertTrue(net.soldanor.csscp.Block.Scps.SCP409Block.isInfected(level.m_8055_(at2)), "the open face over the dry floor is coated");
    }

    // SCP-049 holds its first-tier trades as soon as it joins a level
    @Test
    void scp049TradesFilledOnJoin() {
        BlockPos at = area();
        SCP049Entity scp = (SCP049Entity) entity("scp_049").m_20615_(level);
        scp.m_6034_(at.m_123341_() + 3, at.m_123342_(), at.m_123343_());
        // Saving to a fresh tag before the mob is added has no SCP049Offers key, which shows the
        // trades are filled by joining, not by construction.
        assertFalse(scp.m_20240_(new CompoundTag()).m_128441_("SCP049Offers"), "no offers before joining");
        level.m_7967_(scp);
        CompoundTag saved = scp.m_20240_(new CompoundTag());
        // 10 is the NBT type id of compound tags, so this reads the recipe list as compounds; two
        // entries make the first tier.
        assertEquals(2, saved.m_128469_("SCP049Offers").m_128437_("Recipes", 10).size());
    }

    /**
     * Adds a fake player at the block centre, puts four SCP-500 pills in slot 3 and gives a minute
     * of SCP-008. Killing it then exercises the zombie conversion, and the pills can be traced;
     * callers remove the player from the list afterwards.
     */
    static ServerPlayer joined(BlockPos at) {
        ServerPlayer p = new ServerPlayer(game.server, level, new GameProfile(UUID.randomUUID(), "Victim"));
        p.m_6034_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
        game.server.m_6846_().placeNewPlayer(p);
        p.m_150109_().m_6836_(3, new ItemStack(item("scp_500"), 4));
        p.m_7292_(new MobEffectInstance(CSEffects.SCP_008.get(), 1200));
        return p;
    }

    /**
     * Sums stack counts of nearby dropped SCP-500 entities, so four means the whole slot-3 stack
     * came down, whether as one entity or split.
     */
    static int pills(BlockPos at) {
        return around(ItemEntity.class, at).stream().filter(e -> e.m_32055_().m_41720_() == item("scp_500")).mapToInt(e -> e.m_32055_().m_41613_()).sum();
    }

    // An infected player becomes an SCP-008 zombie that carries off the inventory, which it drops when killed;
    // with keepInventory the player keeps it; a creative player is not converted
    @Test
    void infectedPlayerBecomesZombieWithItsInventory() {
        BlockPos at = area().m_7918_(6, 0, 0);
        ServerPlayer victim = joined(at);
        victim.m_6074_();
        assertFalse(victim.m_213877_(), "the player dies as players do and stays to respawn");
        // The player leaves the list before the checks so it does not stay on the server; slot 3
        // reading empty shows the zombie took the pills.
        game.server.m_6846_().m_11286_(victim);
        assertTrue(victim.m_150109_().m_8020_(3).m_41619_());
        SCP008ZombieEntity zombie = around(SCP008ZombieEntity.class, at).get(0);
        zombie.m_6074_();
        // The zombie's death must drop exactly the four pills it carried off.
        assertEquals(4, pills(at));

        BlockPos at2 = at.m_7918_(0, 0, 10);
        // Turns keepInventory on for this case only; the finally block turns it off even if an
        // assertion fails, since the rules belong to the shared level.
        level.m_46469_().m_46170_(GameRules.f_46133_).m_46246_(true, game.server);
        try {
            ServerPlayer keeper = joined(at2);
            keeper.m_6074_();
            game.server.m_6846_().m_11286_(keeper);
            assertEquals(4, keeper.m_150109_().m_8020_(3).m_41613_());
            around(SCP008ZombieEntity.class, at2).get(0).m_6074_();
            // The zombie still rises but carries nothing, so no pills drop.
            assertEquals(0, pills(at2));
        } finally {
            level.m_46469_().m_46170_(GameRules.f_46133_).m_46246_(false, game.server);
        }

        BlockPos at3 = at.m_7918_(0, 0, 20);
        ServerPlayer creative = joined(at3);
        // Sets the player's abilities flag for creative before death; no zombie may appear.
        creative.m_150110_().f_35937_ = true;
        creative.m_6074_();
        game.server.m_6846_().m_11286_(creative);
        assertTrue(around(SCP008ZombieEntity.class, at3).isEmpty());
    }
}
