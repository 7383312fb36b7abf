package net.soldanor.csscp.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.soldanor.csscp.Entity.Mobs.BaseSCP1048VariantEntity.VariantState;
import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.soldanor.csscp.Entity.Mobs.SCP1048AEntity;
import net.soldanor.csscp.Entity.Mobs.SCP1048CEntity;
import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.soldanor.csscp.Entity.Mobs.SCP2295Entity;
import net.soldanor.csscp.Entity.Mobs.SCP999Entity;
import net.soldanor.csscp.Registry.CSEffects;

import org.junit.jupiter.api.Test;

/** What every SCP shares, and the creatures that help, give or build: SCP-999, SCP-1048, SCP-2295. */
class CompanionsTest extends CreatureGame {

    // SCP-999 comes up to the player and gives happiness to who stands near it, not to who stands away.
    @Test
    void scp999FollowsAndGivesHappinessNearby() {
        BlockPos o = floor(area(), 20);
        survival(); // it follows no creative player
        SCP999Entity blob = spawn("scp_999", o, 12, 0);
        ticks(5);
        assertFalse(player.m_21023_(CSEffects.HAPPINESS.get()), "too far away");
        for (int i = 0; i < 400 && !player.m_21023_(CSEffects.HAPPINESS.get()); i++) ticks(1);
        assertTrue(player.m_21023_(CSEffects.HAPPINESS.get()));
        assertTrue(blob.m_20270_(player) < 4, "it came to the player");
        blob.m_146870_();
    }

    // An empty bucket takes SCP-999 up into an SCP-999 bucket.
    @Test
    void scp999IsBucketable() {
        BlockPos o = floor(area(), 10);
        SCP999Entity blob = spawn("scp_999", o, 2, 0);
        ticks(1);
        survival();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_));
        player.m_36157_(blob, InteractionHand.MAIN_HAND);
        assertTrue(player.m_21205_().m_150930_(item("scp_999_bucket")), "the bucket holds SCP-999");
        assertTrue(blob.m_213877_());
    }

    // With a full inventory the filled bucket is dropped at the player's feet, so SCP-999 is not lost.
    @Test
    void scp999BucketIsDroppedWhenTheInventoryIsFull() {
        BlockPos o = floor(area(), 10);
        SCP999Entity blob = spawn("scp_999", o, 2, 0);
        ticks(1);
        survival();
        for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) player.m_150109_().f_35974_.set(i, new ItemStack(Items.f_42398_, 64));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_, 2));
        player.m_36157_(blob, InteractionHand.MAIN_HAND);
        assertTrue(level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(3)).stream()
                .anyMatch(drop -> drop.m_32055_().m_150930_(item("scp_999_bucket"))), "the SCP-999 bucket lies by the player");
    }

    // SCP-999 eats the cake nearby, and the last bite makes its happiness stronger.
    @Test
    void scp999EatsCakeForStrongerHappiness() {
        BlockPos o = floor(area(), 20);
        BlockPos cake = o.m_7918_(10, 0, 0);
        level.m_46597_(cake, Blocks.f_50145_.m_49966_().m_61124_(CakeBlock.f_51180_, 6));
        SCP999Entity blob = spawn("scp_999", o, 6, 0);
        for (int i = 0; i < 300 && level.m_8055_(cake).m_60713_(Blocks.f_50145_); i++) ticks(1);
        assertFalse(level.m_8055_(cake).m_60713_(Blocks.f_50145_), "the last slice is eaten");
        player.m_6034_(blob.m_20185_() + 1, blob.m_20186_(), blob.m_20189_());
        ticks(2);
        assertEquals(1, player.m_21124_(CSEffects.HAPPINESS.get()).m_19564_(), "happiness II");
        blob.m_146870_();
    }

    // Every SCP regenerates: one step every 20 ticks, growing with the square of the missing health.
    @Test
    void scpsRegenerateByMissingHealth() {
        BlockPos o = floor(area(), 50);
        SCP2295Entity bear = spawn("scp_2295", o, 40, 0);
        ticks(1);
        bear.m_21153_(bear.m_21233_() / 4);
        int toNext = 20 - bear.f_19797_ % 20;
        ticks(toNext - 1);
        assertEquals(bear.m_21233_() / 4, bear.m_21223_(), 1e-4, "no healing between steps");
        ticks(1);
        // max * (0.001 + 0.006 * 0.75^2)
        assertEquals(bear.m_21233_() * (0.25F + 0.001F + 0.006F * 0.5625F), bear.m_21223_(), 1e-3);
        bear.m_146870_();
    }

    // SCPs are fire immune: burning hurts them not.
    @Test
    void scpsDoNotBurn() {
        BlockPos o = floor(area(), 50);
        SCP2295Entity bear = spawn("scp_2295", o, 40, 0);
        bear.m_20254_(10);
        ticks(60);
        assertEquals(bear.m_21233_(), bear.m_21223_());
        bear.m_146870_();
    }

    /** A docile SCP-096 in the end, a level of its own (so no other creature's tickets count), after it has taken its chunk tickets. */
    static SCP096Entity docile096() {
        ServerLevel far = game.server.m_129880_(Level.f_46430_);
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) far.m_46597_(new BlockPos(x, 63, z), Blocks.f_50493_.m_49966_());
        SCP096Entity shy = (SCP096Entity) entity("scp_096").m_20615_(far);
        shy.m_6034_(0.5, 64, 0.5);
        far.m_7967_(shy);
        ticks(3);
        assertTrue(ForgeChunkManager.hasForcedChunks(far), "its own chunks are kept loaded");
        return shy;
    }

    // Chunk loading: a docile SCP-096 holds tickets for the chunks around it; they are released when it dies.
    @Test
    void chunkTicketsAreReleasedWhenTheOwnerDies() {
        SCP096Entity shy = docile096();
        shy.m_6074_();
        ticks(25);
        assertTrue(shy.m_213877_());
        assertFalse(ForgeChunkManager.hasForcedChunks((ServerLevel) shy.m_9236_()), "a dead owner keeps no chunk loaded");
    }

    // SCP-1048 picks up sixteen pieces of flesh lying about and builds an SCP-1048-A from them.
    @Test
    void scp1048CollectsFleshAndBuildsA() {
        BlockPos o = floor(area(), 40);
        SCP1048Entity bear = spawn("scp_1048", o, 30, 0);
        ItemEntity flesh = new ItemEntity(level, o.m_123341_() + 33.5, o.m_123342_(), o.m_123343_() + 0.5, new ItemStack(Items.f_42583_, 16));
        level.m_7967_(flesh);
        for (int i = 0; i < 300 && bear.getCurrentState() != SCP1048Entity.State.BUILDING; i++) ticks(1);
        assertEquals(16, bear.getFleshCount(), "the flesh is collected");
        assertFalse(flesh.m_6084_());
        assertEquals(SCP1048Entity.State.BUILDING, bear.getCurrentState());
        ticks(302);
        List<SCP1048AEntity> built = level.m_6443_(SCP1048AEntity.class, bear.m_20191_().m_82400_(3), e -> true);
        assertEquals(1, built.size(), "an SCP-1048-A is built");
        assertEquals(0, bear.getFleshCount());
        built.forEach(e -> e.m_146870_());
        bear.m_146870_();
    }

    // SCP-1048's gift goes to the player who takes it.
    @Test
    void scp1048GivesItsGift() {
        BlockPos o = floor(area(), 10);
        SCP1048Entity bear = spawn("scp_1048", o, 2, 0);
        ticks(1);
        bear.generateOffer();
        assertTrue(bear.hasOffer());
        ItemStack gift = bear.getCurrentOffer().m_41777_();
        player.m_36157_(bear, InteractionHand.MAIN_HAND);
        assertFalse(bear.hasOffer());
        assertTrue(player.m_150109_().m_36063_(gift), "the gift is in the inventory");
        bear.m_146870_();
    }

    // SCP-1048-C hunts the villager that hit it and screeches at it, weakening it.
    @Test
    void scp1048CHuntsAndScreeches() {
        BlockPos o = floor(area(), 40);
        SCP1048CEntity build = spawn("scp_1048_c", o, 30, 0);
        Villager villager = spawn(EntityType.f_20492_, o, 26, 0);
        ticks(1);
        build.m_6469_(level.m_269111_().m_269333_(villager), 1.0F);
        assertEquals(VariantState.CHASING, build.getVariantState());
        for (int i = 0; i < 400 && !villager.m_21023_(MobEffects.f_19613_); i++) ticks(1);
        assertTrue(villager.m_21023_(MobEffects.f_19613_), "weakened by the screech");
        build.m_146870_();
        villager.m_146870_();
    }

    // The weakness of SCP-1048-C's screech is saved with the villager under its id and comes back on loading.
    @Test
    void screechWeaknessIsSavedAndLoaded() {
        BlockPos o = floor(area(), 10);
        SCP1048CEntity build = spawn("scp_1048_c", o, 6, 0);
        Villager villager = spawn(EntityType.f_20492_, o, 3, 0);
        build.applyScreetchEffect(villager);
        CompoundTag saved = villager.m_20240_(new CompoundTag());
        assertEquals("minecraft:weakness", saved.m_128437_("ActiveEffects", 10).m_128728_(0).m_128461_("forge:id"));
        Villager loaded = EntityType.f_20492_.m_20615_(level);
        loaded.m_20258_(saved);
        assertEquals(1, loaded.m_21124_(MobEffects.f_19613_).m_19564_(), "weakness II");
        build.m_146870_();
        villager.m_146870_();
    }

    // SCP-2295 walks to a hurt villager and heals it whole with its stuffing; stuffing in hand refills it.
    @Test
    void scp2295HealsWithStuffingAndIsRefilled() {
        BlockPos o = floor(area(), 40);
        SCP2295Entity bear = hatch("scp_2295", o, 30, 0);
        Villager villager = spawn(EntityType.f_20492_, o, 25, 0);
        villager.m_21153_(5.0F);
        int stuffing = bear.getStuffing();
        for (int i = 0; i < 400 && villager.m_21223_() < villager.m_21233_(); i++) ticks(1);
        assertEquals(villager.m_21233_(), villager.m_21223_(), "healed whole");
        assertEquals(stuffing - SCP2295Entity.STUFFING_PER_HEAL, bear.getStuffing());

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("stuffing"), 64));
        player.m_36157_(bear, InteractionHand.MAIN_HAND);
        assertEquals(SCP2295Entity.MAX_STUFFING, bear.getStuffing(), "refilled");
        bear.m_146870_();
        villager.m_146870_();
    }
}
