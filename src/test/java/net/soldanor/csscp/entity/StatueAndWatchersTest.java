package net.soldanor.csscp.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.soldanor.csscp.Entity.Mobs.SCP131Entity;
import net.soldanor.csscp.Entity.Mobs.SCP173BEntity;
import net.soldanor.csscp.Entity.Mobs.SCP173Entity;
import net.soldanor.csscp.Entity.Mobs.SCP966Entity;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.core.LivingEntityData;
import net.soldanor.csscp.core.LivingEntityDataProvider;

import org.junit.jupiter.api.Test;

/** Creatures that react to being looked at: SCP-173, SCP-131, SCP-096, SCP-966. */
class StatueAndWatchersTest extends CreatureGame {

    // SCP-173 does not move while the player, standing at a block's centre, looks at it; once the player looks
    // away it comes up to the player (its path ends beside the player, not on the player's block) and snaps the neck.
    // Within 5 blocks it never lies in hiding first.
    @Test
    void scp173FrozenWhileWatchedKillsWhenNot() {
        BlockPos o = floor(area(), 20);
        survival();
        SCP173Entity statue = spawn("scp_173", o, 4, 0);
        face(player, statue);
        Vec3 start = statue.m_20182_();
        ticks(40);
        assertTrue(statue.isObserved());
        assertEquals(start, statue.m_20182_(), "frozen while watched");
        assertTrue(player.m_6084_());

        faceAway(player, statue);
        for (int i = 0; i < 60 && player.m_6084_(); i++) ticks(1);
        assertNotEquals(start, statue.m_20182_(), "moves when nobody looks");
        assertTrue(player.m_21224_(), "the player's neck is snapped");
        statue.m_146870_();
    }

    // SCP-173-B freezes under a look too, and an unwatched statue leaves its waste where it stands.
    @Test
    void scp173BFreezesAndStatuesLeaveWaste() {
        BlockPos o = floor(area(), 40);
        SCP173BEntity statue = spawn("scp_173_b", o, 16, 0);
        face(player, statue);
        Vec3 start = statue.m_20182_();
        ticks(5);
        assertTrue(statue.isObserved());
        faceAway(player, statue);
        ticks(400);
        assertEquals(start, statue.m_20182_(), "no prey, so it stays put");
        assertTrue(level.m_8055_(statue.m_20183_()).m_60713_(block("scp_173_waste")), "its waste lies under it");
        statue.m_146870_();
    }

    // SCP-096: a villager looking at its face sends it into panic, then it chases and kills the villager and calms down.
    @Test
    void scp096PanicsChasesAndKillsWhoSawItsFace() {
        BlockPos o = floor(area(), 40);
        SCP096Entity shy = spawn("scp_096", o, 30, 0);
        Villager villager = spawn(EntityType.f_20492_, o, 22, 0);
        face(shy, villager);
        face(villager, shy);
        ticks(12);
        assertEquals(SCP096Entity.State.PANIC, shy.getCurrentState());
        faceAway(villager, shy);
        for (int i = 0; i < 1200 && villager.m_6084_(); i++) ticks(1);
        assertTrue(villager.m_21224_(), "the one who saw its face is killed");
        ticks(30);
        assertEquals(SCP096Entity.State.DOCILE, shy.getCurrentState());
        shy.m_146870_();
    }

    // SCP-096 held up by a wall carves its tunnel straight toward who saw its face, due south, not off to one side.
    @Test
    void scp096CarvesStraightTowardWhoSawItsFace() {
        BlockPos o = floor(area(), 40);
        SCP096Entity shy = spawn("scp_096", o, 0, 0);
        Villager villager = spawn(EntityType.f_20492_, o, 0, 12);
        face(shy, villager);
        face(villager, shy);
        ticks(12);
        assertEquals(SCP096Entity.State.PANIC, shy.getCurrentState());
        faceAway(villager, shy);
        // a wall between them, roofed on SCP-096's side so that it does not climb over
        for (int x = -10; x <= 10; x++) {
            for (int y = 0; y < 12; y++) level.m_46597_(o.m_7918_(x, y, 6), net.minecraft.world.level.block.Blocks.f_50493_.m_49966_());
            for (int z = 3; z < 6; z++) level.m_46597_(o.m_7918_(x, 12, z), net.minecraft.world.level.block.Blocks.f_50493_.m_49966_());
        }
        BlockPos ahead = o.m_7918_(0, 0, 6), aside = o.m_7918_(1, 0, 6);
        for (int i = 0; i < 1500 && !level.m_8055_(ahead).m_60795_() && !level.m_8055_(aside).m_60795_(); i++) ticks(1);
        assertTrue(level.m_8055_(ahead).m_60795_(), "the block straight ahead is carved");
        assertFalse(level.m_8055_(aside).m_60795_(), "not the one beside it");
        shy.m_146870_();
        villager.m_146870_();
    }

    // The paper bag: a bagged SCP-096 stays docile when looked at.
    @Test
    void baggedScp096StaysDocile() {
        BlockPos o = floor(area(), 40);
        SCP096Entity shy = spawn("scp_096", o, 30, 0);
        ticks(1);
        survival();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("paper_bag")));
        player.m_36157_(shy, InteractionHand.MAIN_HAND);
        creative();
        assertTrue(shy.isBagged());
        assertTrue(player.m_21205_().m_41619_(), "the bag is used up");
        survival();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("paper_bag")));
        player.m_36157_(shy, InteractionHand.MAIN_HAND);
        creative();
        assertEquals(1, player.m_21205_().m_41613_(), "a bagged SCP-096 takes no second bag");
        Villager villager = spawn(EntityType.f_20492_, o, 22, 0);
        face(shy, villager);
        face(villager, shy);
        ticks(30);
        assertEquals(SCP096Entity.State.DOCILE, shy.getCurrentState());
        shy.m_146870_();
        villager.m_146870_();
    }

    // SCP-131: a right-click makes it follow the player.
    @Test
    void scp131FollowsOnRightClick() {
        BlockPos o = floor(area(), 30);
        SCP131Entity eye = spawn("scp_131", o, 12, 0);
        ticks(1);
        assertEquals(InteractionResult.SUCCESS, player.m_36157_(eye, InteractionHand.MAIN_HAND));
        assertEquals(SCP131Entity.FollowMode.FOLLOW, eye.getFollowMode());
        ticks(100);
        assertTrue(eye.m_20270_(player) < 5, "follows the player, now " + eye.m_20270_(player));
        eye.m_146870_();
    }

    // SCP-131 walks up to SCP-173 and stares at it; hurt, it flees from who hit it.
    @Test
    void scp131StaresAtSCP173AndFleesWhenHit() {
        BlockPos o = floor(area(), 40);
        SCP173Entity statue = spawn("scp_173", o, 30, 0);
        SCP131Entity eye = spawn("scp_131", o, 24, 0);
        faceAway(player, statue);
        ticks(120);
        assertTrue(eye.isStaring());
        assertTrue(eye.m_20270_(statue) <= 4.5, "stares from close by");
        Vec3 at = eye.m_20182_();
        eye.m_6469_(level.m_269111_().m_269075_(player), 1.0F);
        assertTrue(eye.isFleeing());
        ticks(40);
        assertFalse(eye.isStaring());
        assertTrue(eye.m_20182_().m_82554_(at) > 1, "runs off");
        statue.m_146870_();
        eye.m_146870_();
    }

    // SCP-966 takes a survival player as its target, gives insomnia to who comes close (creative players are spared) and screeches at them.
    @Test
    void scp966StalksAndGivesInsomnia() {
        BlockPos o = floor(area(), 30);
        SCP966Entity sleepless = spawn("scp_966", o, 2, 0);
        ticks(5);
        assertFalse(player.m_21023_(CSEffects.INSOMNIA.get()), "not on a creative player");
        survival();
        ticks(2);
        assertTrue(player.m_21023_(CSEffects.INSOMNIA.get()));
        assertSame(player, sleepless.m_5448_());
        for (int i = 0; i < 10 && sleepless.getCurrentState() != SCP966Entity.State.SCREECHING; i++) ticks(1);
        assertEquals(SCP966Entity.State.SCREECHING, sleepless.getCurrentState(), "screeches within 6 blocks");
        sleepless.m_146870_();
    }

    // SCP-966 turns on whoever hurts it, a villager too.
    @Test
    void scp966HitsBackAtAVillagerThatHurtIt() {
        BlockPos o = floor(area(), 40);
        SCP966Entity sleepless = spawn("scp_966", o, 30, 0);
        Villager villager = spawn(EntityType.f_20492_, o, 32, 0);
        ticks(1);
        sleepless.m_6469_(level.m_269111_().m_269333_(villager), 1.0F);
        for (int i = 0; i < 100 && villager.m_21223_() == villager.m_21233_(); i++) ticks(1);
        assertTrue(villager.m_21223_() < villager.m_21233_(), "the villager is hit back");
        sleepless.m_146870_();
        villager.m_146870_();
    }

    // SCP-966 is drawn on the client only for a player whose goggles are in thermal mode.
    @Test
    void scp966IsSeenOnlyThroughThermalGoggles() {
        Minecraft mc = Minecraft.m_91087_();
        BlockPos o = floor(area(), 10);
        SCP966Entity sleepless = spawn("scp_966", o, 4, 0);
        ticks(1);
        Entity seen = mc.f_91073_.m_6815_(sleepless.m_19879_());
        RenderType model = RenderType.m_110458_(mc.m_91290_().m_114382_(seen).m_5478_(seen));
        mc.f_91063_.m_109093_(1.0F, 0L, true);
        assertFalse(mc.m_91269_().m_110104_().getStartedBuffers().contains(model), "unseen without goggles");
        LivingEntityData goggles = player.getCapability(LivingEntityDataProvider.getLivingData()).resolve().orElseThrow();
        try {
            goggles.setGogglesMode(GogglesMode.THERMAL);
            ticks(1);
            mc.f_91063_.m_109093_(1.0F, 0L, true);
            assertTrue(mc.m_91269_().m_110104_().getStartedBuffers().contains(model), "seen through thermal goggles");
        } finally {
            goggles.setGogglesMode(GogglesMode.NONE);
            sleepless.m_146870_();
            ticks(1);
        }
    }

    // Spawn rule: a spawn egg always works; a natural spawn never under the open sky (it needs full darkness).
    @Test
    void scp966NeverSpawnsNaturallyInTheLight() {
        BlockPos o = area();
        @SuppressWarnings("unchecked")
        EntityType<SCP966Entity> type = (EntityType<SCP966Entity>) entity("scp_966");
        assertTrue(SCP966Entity.checkSpawnRules(type, level, MobSpawnType.SPAWN_EGG, o, level.f_46441_));
        assertFalse(SCP966Entity.checkSpawnRules(type, level, MobSpawnType.NATURAL, o, level.f_46441_));
    }
}
