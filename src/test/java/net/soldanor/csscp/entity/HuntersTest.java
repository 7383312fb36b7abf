package net.soldanor.csscp.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.soldanor.csscp.DataGen.CSWorldgenProvider;
import net.soldanor.csscp.Entity.BaseSCPZombieEntity.ZombieState;
import net.soldanor.csscp.Entity.Lingering.AMNC227LingeringEntity;
import net.soldanor.csscp.Entity.Mobs.BaseSCP008ZombieEntity;
import net.soldanor.csscp.Entity.Mobs.BaseSCP049ZombieEntity;
import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.soldanor.csscp.Entity.Mobs.SCP049ZombieVillagerEntity;
import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.soldanor.csscp.Entity.Mobs.SCP457Entity;
import net.soldanor.csscp.Entity.Mobs.SCP610Entity;
import net.soldanor.csscp.Entity.Mobs.SCP939ElderEntity;
import net.soldanor.csscp.Entity.Mobs.SCP939Entity;
import net.soldanor.csscp.Registry.CSEffects;

import org.junit.jupiter.api.Test;

/** Creatures that hunt: the zombies, SCP-049, SCP-106, SCP-457, SCP-610, SCP-939. */
class HuntersTest extends CreatureGame {

    // SCP-008 zombie: a fresh one lies dormant; an awake one chases a villager and infects it on hit.
    @Test
    void scp008ZombieSleepsThenChasesAndInfects() {
        BlockPos o = floor(area(), 40);
        BaseSCP008ZombieEntity dormant = spawn("scp_008_zombie", o, 30, 4);
        BaseSCP008ZombieEntity zombie = hatch("scp_008_zombie", o, 30, -4);
        Villager villager = spawn(EntityType.f_20492_, o, 36, 0);
        ticks(1);
        assertEquals(ZombieState.DORMANT, dormant.getCurrentState());
        assertNotEquals(ZombieState.DORMANT, zombie.getCurrentState(), "a hatched one is awake");
        for (int i = 0; i < 400 && !villager.m_21023_(CSEffects.SCP_008.get()); i++) ticks(1);
        assertTrue(villager.m_21023_(CSEffects.SCP_008.get()), "the bitten villager carries SCP-008");
        assertEquals(ZombieState.DORMANT, dormant.getCurrentState(), "still asleep");
        dormant.m_146870_();
        zombie.m_146870_();
        villager.m_146870_();
    }

    // Loot a zombie absorbed falls when it dies.
    @Test
    void scp008ZombieDropsAbsorbedLoot() {
        BlockPos o = floor(area(), 40);
        BaseSCP008ZombieEntity zombie = spawn("scp_008_zombie", o, 30, 0);
        zombie.absorbLoot(List.of(new ItemStack(Items.f_42446_)));
        zombie.m_6074_();
        List<ItemEntity> drops = level.m_6443_(ItemEntity.class, zombie.m_20191_().m_82400_(3), e -> true);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).m_32055_().m_150930_(Items.f_42446_));
        drops.get(0).m_146870_();
    }

    // An SCP-049 zombie follows SCP-049.
    @Test
    void scp049ZombieFollowsItsDoctor() {
        BlockPos o = floor(area(), 60);
        SCP049Entity doctor = spawn("scp_049", o, 50, 0);
        BaseSCP049ZombieEntity zombie = hatch("scp_049_zombie", o, 34, 0);
        // an idle SCP-049 strolls off at random times, so the zombie is given time to catch up
        for (int i = 0; i < 400 && zombie.m_20270_(doctor) >= 6; i++) ticks(1);
        assertTrue(zombie.m_20270_(doctor) < 6, "trails SCP-049, now " + zombie.m_20270_(doctor));
        doctor.m_146870_();
        zombie.m_146870_();
    }

    // An SCP-049 zombie joins SCP-049's attack: it goes for the villager SCP-049 attacks, not for the one nearer to itself.
    @Test
    void scp049ZombieJoinsItsDoctorsAttack() {
        BlockPos o = floor(area(), 60);
        SCP049Entity doctor = spawn("scp_049", o, 46, 0);
        Villager prey = spawn(EntityType.f_20492_, o, 32, 0);
        Villager nearer = spawn(EntityType.f_20492_, o, 20, 0);
        BaseSCP049ZombieEntity zombie = hatch("scp_049_zombie", o, 24, 0);
        doctor.setObsession(40.0F);
        for (int i = 0; i < 100 && zombie.m_5448_() != prey; i++) ticks(1);
        assertSame(prey, doctor.m_5448_());
        assertSame(prey, zombie.m_5448_(), "the zombie goes for its doctor's prey");
        doctor.m_146870_();
        zombie.m_146870_();
        prey.m_146870_();
        nearer.m_146870_();
    }

    // An SCP-049 zombie that turns from a villager it cannot reach to one it sees hits the new one only within reach.
    @Test
    void scp049ZombieHitsANewTargetOnlyWithinReach() {
        BlockPos o = floor(area(), 30);
        BaseSCP049ZombieEntity zombie = hatch("scp_049_zombie", o, 0, 0);
        Villager walledOff = spawn(EntityType.f_20492_, o, 2.9, 0);
        zombie.changeState(ZombieState.CHASE);
        for (int i = 0; i < 4 && zombie.m_5448_() != walledOff; i++) ticks(1);
        assertSame(walledOff, zombie.m_5448_());
        // a wall now stands between them: the zombie stands against it, close to the villager it no longer sees
        for (int y = 0; y < 3; y++) for (int z = -3; z <= 3; z++) level.m_46597_(o.m_7918_(2, y, z), Blocks.f_50493_.m_49966_());
        ticks(30);
        zombie.m_6034_(o.m_123341_() + 1.6, o.m_123342_(), o.m_123343_() + 0.5);
        assertTrue(zombie.m_20270_(walledOff) < 2, "at the wall, " + zombie.m_20270_(walledOff));
        Villager seen = spawn(EntityType.f_20492_, o, -5, 0);
        for (int i = 0; i < 200 && seen.m_21223_() == seen.m_21233_(); i++) ticks(1);
        assertSame(seen, zombie.m_5448_(), "it turns to the villager it sees");
        assertTrue(seen.m_21223_() < seen.m_21233_(), "and hits it");
        assertTrue(zombie.m_20270_(seen) < 3, "from within reach, not from " + zombie.m_20270_(seen));
        zombie.m_146870_();
        walledOff.m_146870_();
        seen.m_146870_();
    }

    // SCP-049 operates on a permanently dormant zombie of its own: it rises, or is marked as failed for good.
    @Test
    void scp049OperatesOnAPermanentlyDormantZombie() {
        BlockPos o = floor(area(), 60);
        SCP049Entity doctor = spawn("scp_049", o, 50, 0);
        BaseSCP049ZombieEntity zombie = spawn("scp_049_zombie", o, 44, 0);
        zombie.changeState(ZombieState.PERMANENT_DORMANT);
        for (int i = 0; i < 400 && zombie.getCurrentState() == ZombieState.PERMANENT_DORMANT && !zombie.isRevivalFailed(); i++) ticks(1);
        assertTrue(zombie.getCurrentState() == ZombieState.IDLE || zombie.isRevivalFailed(), "the surgery was done");
        assertFalse(zombie.attemptRevival(level.f_46441_), "no second attempt on a risen or failed one");
        doctor.m_146870_();
        zombie.m_146870_();
    }

    // SCP-049: obsession over a villager nearby turns to aggression; the kill is followed by surgery, leaving an SCP-049 zombie villager.
    @Test
    void scp049ObsessionKillsAndTurnsItsVictim() {
        BlockPos o = floor(area(), 60);
        SCP049Entity doctor = spawn("scp_049", o, 50, 0);
        Villager villager = spawn(EntityType.f_20492_, o, 47, 0);
        doctor.setObsession(39.0F);
        ticks(21);
        assertEquals(SCP049Entity.State.AGGRO, doctor.getCurrentState(), "obsession " + doctor.getObsession());
        for (int i = 0; i < 600 && villager.m_6084_(); i++) ticks(1);
        assertFalse(villager.m_6084_(), "the villager is killed");
        assertEquals(SCP049Entity.State.SURGERY, doctor.getCurrentState());
        assertEquals(1, level.m_6443_(SCP049ZombieVillagerEntity.class, doctor.m_20191_().m_82400_(8), e -> true).size());
        doctor.m_146870_();
        level.m_6443_(SCP049ZombieVillagerEntity.class, doctor.m_20191_().m_82400_(8), e -> true).forEach(e -> e.m_146870_());
    }

    // SCP-049 trades with a calm player, not with an obsessed one: a trade taken from its menu pays the price, gives the
    // result and earns it the offer's XP, which the client's menu is sent; it picks up a keycard that betters its clearance.
    @Test
    void scp049TradesWhenCalmAndCollectsKeycards() {
        BlockPos o = floor(area(), 20);
        SCP049Entity doctor = spawn("scp_049", o, 3, 0);
        ticks(1);
        doctor.setObsession(35.0F);
        player.m_36157_(doctor, InteractionHand.MAIN_HAND);
        assertNull(doctor.m_7962_(), "no trade above obsession 30");
        doctor.setObsession(0.0F);
        player.m_36157_(doctor, InteractionHand.MAIN_HAND);
        assertSame(player, doctor.m_7962_());
        MerchantMenu menu = assertInstanceOf(MerchantMenu.class, player.f_36096_);
        MerchantOffer offer = doctor.m_6616_().get(0);
        // the player lays the price in the first payment slot and takes the result
        menu.m_142503_(offer.m_45358_());
        menu.m_150399_(0, 0, ClickType.PICKUP, player);
        menu.m_150399_(2, 0, ClickType.PICKUP, player);
        ItemStack result = offer.m_45370_(), held = menu.m_142621_();
        assertTrue(held.m_150930_(result.m_41720_()) && held.m_41613_() == result.m_41613_(), "the result is in hand");
        assertTrue(menu.f_38839_.get(0).m_7993_().m_41619_(), "the price is paid");
        assertEquals(offer.m_45379_(), doctor.getTraderXp());
        MerchantMenu seen = assertInstanceOf(MerchantMenu.class, Minecraft.m_91087_().f_91074_.f_36096_);
        assertEquals(offer.m_45379_(), seen.m_40065_(), "the client's menu shows the new XP");
        player.m_6915_();
        assertNull(doctor.m_7962_(), "closing ends the trade");

        ItemEntity card = new ItemEntity(level, o.m_123341_() + 6.5, o.m_123342_(), o.m_123343_() + 0.5, new ItemStack(item("keycard_2")));
        level.m_7967_(card);
        for (int i = 0; i < 300 && card.m_6084_(); i++) ticks(1);
        assertEquals(2, doctor.getHighestClearance());
        doctor.m_146870_();
    }

    // SCP-049 walks to a bed at night and lies down in it, claiming its head.
    @Test
    void scp049SleepsInABedAtNight() {
        BlockPos o = floor(area(), 40);
        SCP049Entity doctor = spawn("scp_049", o, 30, 0);
        BlockPos foot = o.m_7918_(20, 0, 0);
        level.m_46597_(foot, Blocks.f_50066_.m_49966_());
        level.m_46597_(foot.m_122012_(), Blocks.f_50066_.m_49966_().m_61124_(BedBlock.f_49440_, BedPart.HEAD));
        long time = level.m_46468_(), midnight = time - time % 24000 + 18000;
        try {
            level.m_8615_(midnight);
            for (int i = 0; i < 400 && doctor.getCurrentState() != SCP049Entity.State.RESTING; i++) ticks(1);
            assertEquals(SCP049Entity.State.RESTING, doctor.getCurrentState());
            assertEquals(foot, doctor.m_20183_(), "lies on the foot of the bed");
            assertTrue(level.m_8055_(foot.m_122012_()).m_61143_(BedBlock.f_49441_), "the head is occupied");
        } finally {
            level.m_8615_(time);
            doctor.m_146870_();
        }
    }

    // SCP-106 emerges corroding the floor, and chases a villager through a wall.
    @Test
    void scp106CorrodesAndChasesThroughWalls() {
        BlockPos o = floor(area(), 60);
        SCP106Entity oldMan = spawn("scp_106", o, 40, 0);
        Villager villager = spawn(EntityType.f_20492_, o, 48, 0);
        for (int y = 0; y < 4; y++) for (int z = -3; z <= 3; z++) level.m_46597_(o.m_7918_(44, y, z), Blocks.f_50493_.m_49966_());
        ticks(2);
        oldMan.immediateChase(villager);
        for (int i = 0; i < 600 && villager.m_6084_(); i++) ticks(1);
        assertFalse(villager.m_6084_(), "the villager behind the wall is killed");
        int corroded = 0;
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++)
            if (level.m_8055_(o.m_7918_(40 + x, -1, z)).m_60713_(block("block_corroded"))) corroded++;
        assertTrue(corroded > 0, "the floor where it emerged is corroded");
        oldMan.m_146870_();
    }

    // SCP-106 done resting stalks the villager nearby: intangible, it closes in on it under the floor.
    @Test
    void scp106StalksAfterResting() {
        BlockPos o = floor(area(), 40);
        Villager villager = spawn(EntityType.f_20492_, o, 16, 0);
        SCP106Entity oldMan = spawn("scp_106", o, 30, 0);
        CompoundTag resting = new CompoundTag();
        resting.m_128405_("SCP106StateOrdinal", SCP106Entity.State.RESTING.ordinal());
        resting.m_128405_("RestingTimer", 1);
        for (int i = 0; i < 20 && oldMan.getCurrentState() != SCP106Entity.State.STALKING; i++) { // it stalks 3 times in 5
            oldMan.m_7378_(resting);
            ticks(1);
        }
        assertEquals(SCP106Entity.State.STALKING, oldMan.getCurrentState());
        assertSame(villager, oldMan.m_5448_());
        assertFalse(oldMan.m_6469_(level.m_269111_().m_269333_(villager), 4.0F), "untouchable while stalking");
        float before = oldMan.m_20270_(villager);
        ticks(2);
        for (int i = 0; i < 10; i++) { // driven on every tick, not every other one, at 0.14 blocks a tick
            double x = oldMan.m_20185_();
            ticks(1);
            assertEquals(0.14, x - oldMan.m_20185_(), 0.005, "step " + i);
        }
        ticks(28);
        assertEquals(SCP106Entity.State.STALKING, oldMan.getCurrentState());
        assertTrue(oldMan.m_20270_(villager) < before - 3, "closes in, now " + oldMan.m_20270_(villager));
        oldMan.m_146870_();
        villager.m_146870_();
    }

    // SCP-106's blows drag a survival player into the pocket dimension.
    @Test
    void scp106CapturesThePlayerIntoThePocketDimension() {
        BlockPos o = floor(area(), 20);
        SCP106Entity oldMan = spawn("scp_106", o, 4, 0);
        ticks(2);
        survival();
        try {
            oldMan.immediateChase(player);
            for (int i = 0; i < 1200 && player.m_9236_() == level; i++) {
                player.m_21153_(player.m_21233_()); // kept alive; the capture chance is then 20% a blow
                ticks(1);
            }
            assertEquals(CSWorldgenProvider.POCKET_DIMENSION_LEVEL, player.m_9236_().m_46472_());
        } finally {
            if (player.m_9236_() != level) player.m_8999_(level, o.m_123341_() + 0.5, o.m_123342_(), o.m_123343_() + 0.5, 0, 0);
            player.m_21153_(player.m_21233_());
            oldMan.m_146870_();
        }
    }

    // SCP-106 struck by lightning flees by teleport; reloaded in the middle of it, it still lands away.
    @Test
    void scp106FinishesItsFleeTeleportAfterAReload() {
        BlockPos o = floor(area(), 40);
        SCP106Entity oldMan = spawn("scp_106", o, 0, 0);
        ticks(1);
        oldMan.m_6469_(level.m_269111_().m_269548_(), 1.0F);
        assertTrue(oldMan.isTeleporting());
        CompoundTag saved = oldMan.m_20240_(new CompoundTag());
        oldMan.m_146870_();
        SCP106Entity reloaded = (SCP106Entity) entity("scp_106").m_20615_(level);
        reloaded.m_20258_(saved);
        level.m_7967_(reloaded);
        Vec3 start = reloaded.m_20182_();
        for (int i = 0; i < 60 && reloaded.isTeleporting(); i++) ticks(1);
        assertTrue(reloaded.m_20182_().m_82554_(start) > 10, "it landed away, now at " + reloaded.m_20182_());
        reloaded.m_146870_();
    }

    // SCP-106 sunk halfway into the floor is set back on top of it.
    @Test
    void scp106StandsOnTheFloorNotInIt() {
        BlockPos o = floor(area(), 20);
        SCP106Entity oldMan = spawn("scp_106", o, 10, 0);
        ticks(2);
        oldMan.m_6034_(oldMan.m_20185_(), o.m_123342_() - 0.5, oldMan.m_20189_());
        ticks(1);
        assertEquals(o.m_123342_(), oldMan.m_20186_(), 1.0E-6);
        oldMan.m_146870_();
    }

    // SCP-457: fuel sets its form; grown, it leaves fire where it stands; in water its fuel drains and it leaves the water.
    @Test
    void scp457GrowsWithFuelBurnsAndFleesWater() {
        BlockPos o = floor(area(), 40);
        SCP457Entity flame = spawn("scp_457", o, 30, 0);
        ticks(1);
        assertEquals(SCP457Entity.State.SMALL, flame.getCurrentState());
        assertTrue(flame.m_6469_(level.m_269111_().m_269549_(), 2.0F), "SMALL is hurt by fire");
        assertTrue(flame.m_21223_() < flame.m_21233_());
        flame.addFuel(SCP457Entity.FUEL_LARGE_THRESHOLD);
        ticks(1);
        assertEquals(SCP457Entity.State.LARGE, flame.getCurrentState());
        ticks(40);
        int fires = 0;
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++)
            if (level.m_8055_(o.m_7918_(30 + x, 0, z)).m_60713_(Blocks.f_50083_)) fires++;
        assertTrue(fires > 0, "a fire trail");

        BlockPos wet = flame.m_20183_();
        level.m_46597_(wet, Blocks.f_49990_.m_49966_());
        assertTrue(flame.m_20069_());
        ticks(80);
        assertFalse(flame.m_20069_(), "walked out of the water");
        assertNotEquals(wet, flame.m_20183_());
        flame.m_146870_();
    }

    // SCP-610: a hatched one lies dormant and shrugs off blows; touching it infects.
    @Test
    void scp610DormantAndInfectsOnTouch() {
        BlockPos o = floor(area(), 40);
        SCP610Entity flesh = hatch("scp_610_small", o, 30, 0);
        assertEquals(SCP610Entity.State.DORMANT, flesh.getCurrentState());
        Villager villager = spawn(EntityType.f_20492_, o, 30, 0);
        assertFalse(flesh.m_6469_(level.m_269111_().m_269333_(villager), 4.0F), "dormant flesh takes no blows");
        ticks(11);
        assertTrue(villager.m_21023_(CSEffects.SCP_610.get()), "infected by touch");
        flesh.m_146870_();
        villager.m_146870_();
    }

    // Each of the four sizes, when hit, hunts who hit it, even from beyond the range it would notice it in.
    @Test
    void scp610OfEverySizeHuntsWhoHitIt() {
        for (String size : new String[] {"small", "medium", "large", "giant"}) {
            BlockPos o = floor(area(), 40);
            SCP610Entity flesh = spawn("scp_610_" + size, o, 30, 0);
            Villager villager = spawn(EntityType.f_20492_, o, 8, 0);
            ticks(10);
            assertEquals(SCP610Entity.State.IDLE, flesh.getCurrentState(), size);
            assertTrue(flesh.m_6469_(level.m_269111_().m_269333_(villager), 1.0F));
            // the giant steers for the node of its map nearest the villager; its map is sampled at random, so that node may lie no nearer
            BlockPos node = flesh.findNavigationWaypoint(villager);
            Vec3 goal = node == null ? villager.m_20182_() : Vec3.m_82539_(node);
            double before = flesh.m_20182_().m_82554_(goal);
            ticks(40);
            assertEquals(SCP610Entity.State.AGGRO, flesh.getCurrentState(), size);
            assertTrue(flesh.m_20182_().m_82554_(goal) < Math.max(before - 1, 2), size + " closes in"); // a node is reached within 1.6
            flesh.m_146870_();
            villager.m_146870_();
        }
    }

    // SCP-939: two of them form a pack; hurt, one releases an AMN-C227 cloud and the whole pack hunts the attacker.
    @Test
    void scp939PackHuntsWhoHurtsOneAndReleasesAmnesticCloud() {
        BlockPos o = floor(area(), 40);
        SCP939Entity a = spawn("scp_939", o, 30, 0);
        SCP939Entity b = spawn("scp_939", o, 30, 4);
        Villager villager = spawn(EntityType.f_20492_, o, 16, 0);
        ticks(125);
        assertNotNull(a.getPackId());
        assertEquals(a.getPackId(), b.getPackId(), "one pack");
        assertTrue(a.m_6469_(level.m_269111_().m_269333_(villager), 1.0F));
        assertEquals(SCP939Entity.State.CHASING, a.getCurrentState());
        assertEquals(SCP939Entity.State.CHASING, b.getCurrentState(), "the pack joins");
        assertEquals(1, level.m_6443_(AMNC227LingeringEntity.class, a.m_20191_().m_82400_(3), e -> true).size(), "an AMN-C227 cloud");
        for (int i = 0; i < 300 && villager.m_6084_(); i++) ticks(1);
        assertFalse(villager.m_6084_(), "hunted down");
        a.m_146870_();
        b.m_146870_();
    }

    // SCP-939 hears a sound beyond its sense of smell and goes to investigate it.
    @Test
    void scp939InvestigatesWhatItHears() {
        BlockPos o = floor(area(), 40);
        SCP939Entity hound = spawn("scp_939", o, 30, 0);
        ticks(2);
        assertNotEquals(SCP939Entity.State.CHASING, hound.getCurrentState(), "nothing to smell");
        BlockPos noise = o.m_7918_(18, 0, 0);
        level.m_142346_(player, GameEvent.f_157810_, noise);
        for (int i = 0; i < 40 && hound.getCurrentState() != SCP939Entity.State.INVESTIGATING; i++) ticks(1);
        assertEquals(SCP939Entity.State.INVESTIGATING, hound.getCurrentState());
        assertEquals(Vec3.m_82512_(noise), hound.getLatestPercept().position());
        hound.m_146870_();
    }

    // SCP-939 falls asleep at nightfall and wakes at daybreak.
    @Test
    void scp939SleepsAtNight() {
        BlockPos o = floor(area(), 40);
        SCP939Entity hound = spawn("scp_939", o, 30, 0);
        long time = level.m_46468_(), midnight = time - time % 24000 + 18000;
        try {
            level.m_8615_(midnight);
            for (int i = 0; i < 60 && hound.getCurrentState() != SCP939Entity.State.SLEEPING; i++) ticks(1);
            assertEquals(SCP939Entity.State.SLEEPING, hound.getCurrentState());
            level.m_8615_(midnight + 8000);
            for (int i = 0; i < 60 && hound.getCurrentState() == SCP939Entity.State.SLEEPING; i++) ticks(1);
            assertEquals(SCP939Entity.State.WANDERING, hound.getCurrentState(), "awake in the morning");
        } finally {
            level.m_8615_(time);
            hound.m_146870_();
        }
    }

    // Asleep at night, SCP-939 still wakes to a sound close by and goes to investigate it.
    @Test
    void scp939WakesToASoundNearbyAtNight() {
        BlockPos o = floor(area(), 40);
        SCP939Entity hound = spawn("scp_939", o, 30, 0);
        long time = level.m_46468_(), midnight = time - time % 24000 + 18000;
        try {
            level.m_8615_(midnight);
            for (int i = 0; i < 60 && hound.getCurrentState() != SCP939Entity.State.SLEEPING; i++) ticks(1);
            assertEquals(SCP939Entity.State.SLEEPING, hound.getCurrentState());
            level.m_142346_(player, GameEvent.f_157810_, o.m_7918_(22, 0, 0));
            for (int i = 0; i < 40 && hound.getCurrentState() == SCP939Entity.State.SLEEPING; i++) ticks(1);
            assertEquals(SCP939Entity.State.INVESTIGATING, hound.getCurrentState());
        } finally {
            level.m_8615_(time);
            hound.m_146870_();
        }
    }

    // SCP-939 chasing what hurt it climbs the wall between them and, landed, leaps at it.
    @Test
    void scp939ClimbsAndLeaps() {
        BlockPos o = floor(area(), 40);
        for (int y = 0; y < 3; y++) for (int z = -4; z <= 4; z++) level.m_46597_(o.m_7918_(24, y, z), Blocks.f_50493_.m_49966_());
        SCP939Entity hound = spawn("scp_939", o, 30, 0);
        Villager villager = spawn(EntityType.f_20492_, o, 14, 0);
        ticks(1);
        hound.m_6469_(level.m_269111_().m_269333_(villager), 1.0F);
        boolean climbed = false, leapt = false;
        for (int i = 0; i < 200 && !leapt; i++) {
            ticks(1);
            climbed |= hound.isClimbing() && hound.m_20186_() > o.m_123342_() + 2;
            leapt = climbed && !hound.m_20096_() && hound.m_20184_().f_82479_ < -0.3; // walking is below 0.16 a tick
        }
        assertTrue(climbed, "up the wall");
        assertTrue(leapt, "leaps from the wall toward the villager");
        hound.m_146870_();
        villager.m_146870_();
    }

    // A kill that reaches its threshold turns SCP-939 into an elder.
    @Test
    void scp939EvolvesIntoAnElder() {
        BlockPos o = floor(area(), 40);
        SCP939Entity hound = spawn("scp_939", o, 30, 0);
        CompoundTag tally = new CompoundTag();
        tally.m_128405_("KillCount", 9);
        tally.m_128405_("EvolutionThreshold", 10);
        hound.m_7378_(tally);
        Villager villager = spawn(EntityType.f_20492_, o, 27, 0);
        villager.m_21153_(1.0F);
        hound.m_6469_(level.m_269111_().m_269333_(villager), 1.0F);
        for (int i = 0; i < 200 && villager.m_6084_(); i++) ticks(1);
        assertFalse(villager.m_6084_());
        assertTrue(hound.m_213877_(), "the hound is gone");
        List<SCP939ElderEntity> elders = level.m_6443_(SCP939ElderEntity.class, hound.m_20191_().m_82400_(4), e -> true);
        assertEquals(1, elders.size(), "an elder stands in its place");
        elders.get(0).m_146870_();
        level.m_6443_(AMNC227LingeringEntity.class, hound.m_20191_().m_82400_(6), e -> true).forEach(e -> e.m_146870_());
    }
}
