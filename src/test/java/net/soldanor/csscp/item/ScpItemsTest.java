/*
 * Checks SCP items whose effects come from being held, carried, thrown, aimed or used on a
 * creature, all on the shared test player in a fresh area from ItemUseTest.ground(). Entities
 * spawned by a test are searched for in a box around the origin and then removed, often before
 * asserting, so they do not leak into later tests. Small helpers set up the common states: a full
 * hazmat suit for the protection rules, a box grown around a block for entity searches, and a
 * level-wide search for SCP-096.
 */
package net.soldanor.csscp.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.soldanor.csscp.Entity.Lingering.AMNC227LingeringEntity;
import net.soldanor.csscp.Entity.Lingering.SCP610LingeringEntity;
import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.soldanor.csscp.Entity.Mobs.SCP999Entity;
import net.soldanor.csscp.Item.scps.SCP198Item;
import net.soldanor.csscp.Item.scps.SCP429Item;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSItems;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.C2STeleportPacket;
import org.junit.jupiter.api.Test;

/** SCP items that act while carried, thrown or aimed: I8, I11, I13, I15-I18. */
class ScpItemsTest extends TestGame {

    /**
     * Fills all four armour slots with hazmat pieces; the protection rules below are checked with
     * the whole set worn.
     */
    static void wearHazmatSuit() {
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(item("hazmat_suit_helmet")));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(item("hazmat_suit_chestplate")));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(item("hazmat_suit_leggings")));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(item("hazmat_suit_boots")));
    }

    static AABB around(BlockPos pos, double r) {
        // The block's unit box grown by r on every side: r of 2 gives a 5-block cube centred on
        // the block.
        return new AABB(pos).m_82400_(r);
    }

    /** Every living SCP-096 of the level: the photo sends the one there is, or spawns one. */
    static List<SCP096Entity> allScp096() {
        // The box reaches 3.0E7 either way horizontally and 2048 either way vertically, wide
        // enough that an SCP-096 is found wherever it is in the level.
        return level.m_45976_(SCP096Entity.class, new AABB(-3.0E7, -2048, -3.0E7, 3.0E7, 2048, 3.0E7));
    }

    // A held SCP-096 photo sends SCP-096 after its holder; the polaroid becomes a photo
    @Test
    void photoSendsScp096AfterHolder() {
        BlockPos origin = ItemUseTest.ground();
        player.m_150109_().f_35977_ = 0;
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("scp_096_photo")));
        // The list from before is kept so cleanup removes only the SCP-096 that appeared during
        // the test.
        List<SCP096Entity> before = allScp096();
        // Held for 21 ticks in the selected main hand, the photo must add the player's UUID to
        // some SCP-096's targets.
        ticks(21);
        List<SCP096Entity> found = allScp096();
        try {
            assertTrue(found.stream().anyMatch(e -> e.getTargetSet().contains(player.m_20148_())));
        } finally {
            found.stream().filter(e -> !before.contains(e)).forEach(e -> e.m_146870_());
            // The inventory is emptied so the photo is no longer held when the polaroid is used.
            player.m_150109_().m_6211_();
        }
        use(new ItemStack(item("suspicious_polaroid")));
        // Using the polaroid empties the hand and drops an SCP-096 photo item within 2 blocks of
        // the origin.
        assertTrue(player.m_21205_().m_41619_());
        assertTrue(level.m_45976_(ItemEntity.class, around(origin, 2)).stream()
                .anyMatch(e -> e.m_32055_().m_41720_() == CSItems.SCP_096_PHOTO.get()));
    }

    // The client takes the polaroid's use as done, so it does not go on to use the off hand too
    @Test
    void polaroidUseIsTakenOnTheClient() {
        ItemUseTest.ground();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("suspicious_polaroid")));
        ticks(1);
        Minecraft mc = Minecraft.m_91087_();
        // The client-side use of the held polaroid must return a result that counts as consumed,
        // which is what keeps the client from trying the off hand next.
        assertTrue(mc.f_91072_.m_233721_(mc.f_91074_, InteractionHand.MAIN_HAND).m_19077_());
    }

    // The photo used on a creature sends SCP-096 after that creature
    @Test
    void photoUsedOnCreatureSendsScp096AfterIt() {
        BlockPos origin = ItemUseTest.ground();
        Villager villager = EntityType.f_20492_.m_20615_(level);
        // The villager stands one block along x from the player, within reach for the interaction.
        villager.m_6034_(origin.m_123341_() + 1.5, origin.m_123342_(), origin.m_123343_() + 0.5);
        level.m_7967_(villager);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("scp_096_photo")));
        List<SCP096Entity> before = allScp096();
        InteractionResult result = player.m_36157_(villager, InteractionHand.MAIN_HAND);
        List<SCP096Entity> found = allScp096();
        // New SCP-096 and the villager are removed before asserting, so a failed check still
        // leaves the level clean.
        found.stream().filter(e -> !before.contains(e)).forEach(e -> e.m_146870_());
        villager.m_146870_();
        assertEquals(InteractionResult.SUCCESS, result);
        assertTrue(found.stream().anyMatch(e -> e.getTargetSet().contains(villager.m_20148_())));
    }

    // SCP-198 binds to the held slot and its owner, hungers, and can't be dropped or swung
    @Test
    void scp198BindsAndCannotBeDropped() {
        ItemUseTest.ground();
        player.m_150109_().f_35977_ = 0;
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("scp_198")));
        // 120 ticks, six seconds, exceed the four-to-five-second binding time.
        ticks(120);
        ItemStack cup = player.m_21205_();
        assertTrue(SCP198Item.isBound(cup));
        // The bound slot stored on the cup is 0, the hotbar slot selected above.
        assertEquals(0, cup.m_41783_().m_128451_(SCP198Item.TAG_BOUND_SLOT));
        assertTrue(((SCP198Item) cup.m_41720_()).belongsToPlayer(player, cup));
        assertTrue(player.m_21223_() < player.m_21233_(), "binding hurts");
        ticks(21);
        assertTrue(player.m_21023_(MobEffects.f_19612_), "it hungers");
        assertTrue(cup.m_41783_().m_128451_(SCP198Item.TAG_BLOOD) > 0, "it fills with blood");
        // The drop attempt is refused: it returns false and the same stack stays in hand.
        assertFalse(player.m_182294_(false));
        assertSame(cup, player.m_21205_());
        // The swing flag is cleared first, so finding it still false after the swing call shows
        // the cup cancelled the swing.
        player.f_20911_ = false;
        player.m_6674_(InteractionHand.MAIN_HAND);
        assertFalse(player.f_20911_, "a bound cup cancels the swing");
        assertEquals(InteractionResult.PASS, use(cup), "not full yet, nothing to drink");
    }

    // Held in the off hand, SCP-198 binds after four to five seconds, as in the main hand
    @Test
    void scp198InTheOffHandBindsNoSooner() {
        ItemUseTest.ground();
        ItemStack cup = new ItemStack(item("scp_198"));
        player.m_21008_(InteractionHand.OFF_HAND, cup);
        // 60 ticks are three seconds, short of binding; another 60 make six, past it.
        ticks(60);
        assertFalse(SCP198Item.isBound(cup), "three seconds held are not enough");
        ticks(60);
        assertTrue(SCP198Item.isBound(cup));
    }

    // Rules: a protected holder never binds, and protection lets a bound cup go unbound
    @Test
    void scp198ProtectionPreventsAndReleasesBinding() {
        ItemUseTest.ground();
        wearHazmatSuit();
        player.m_150109_().f_35977_ = 0;
        ItemStack cup = new ItemStack(item("scp_198"));
        player.m_21008_(InteractionHand.MAIN_HAND, cup);
        ticks(120);
        assertFalse(SCP198Item.isBound(cup));
        // The bound tag is set by hand to stand for a cup bound before the suit was worn; with the
        // suit on, dropping it now succeeds and clears the binding.
        cup.m_41784_().m_128379_(SCP198Item.TAG_BOUND, true);
        assertTrue(player.m_182294_(false));
        assertTrue(player.m_21205_().m_41619_());
        assertFalse(SCP198Item.isBound(cup));
    }

    // SCP-221, SCP-409 and SCP-610 infect whoever carries them
    @Test
    void carriedItemsInfect() {
        ItemUseTest.ground();
        // The three items sit in inventory slots 5 to 7; one tick of carrying them is enough to
        // infect.
        player.m_150109_().m_6836_(5, new ItemStack(item("scp_221")));
        player.m_150109_().m_6836_(6, new ItemStack(item("scp_409")));
        player.m_150109_().m_6836_(7, new ItemStack(item("scp_610")));
        ticks(1);
        assertTrue(player.m_21023_(CSEffects.SCP_221.get()));
        assertTrue(player.m_21023_(CSEffects.SCP_409.get()));
        assertTrue(player.m_21023_(CSEffects.SCP_610.get()));
    }

    // Rule: a full hazmat suit keeps the carrier from being infected
    @Test
    void hazmatSuitPreventsCarriedInfection() {
        ItemUseTest.ground();
        wearHazmatSuit();
        player.m_150109_().m_6836_(5, new ItemStack(item("scp_221")));
        player.m_150109_().m_6836_(6, new ItemStack(item("scp_409")));
        player.m_150109_().m_6836_(7, new ItemStack(item("scp_610")));
        // Two ticks, one more than infection took without the suit, so the protection is checked
        // past that point.
        ticks(2);
        assertFalse(player.m_21023_(CSEffects.SCP_221.get()));
        assertFalse(player.m_21023_(CSEffects.SCP_409.get()));
        assertFalse(player.m_21023_(CSEffects.SCP_610.get()));
    }

    // SCP-429 teleports onto the block looked at, at a hunger cost, then cools down
    @Test
    void scp429TeleportsAlongTheLook() {
        BlockPos origin = ItemUseTest.ground();
        // A three-block dirt column ten blocks along z stands straight ahead of the level look set
        // next.
        for (int y = 0; y < 3; y++) level.m_46597_(origin.m_7918_(0, y, 10), Blocks.f_50493_.m_49966_());
        player.m_146922_(0.0F);
        player.m_146926_(0.0F);
        player.m_36324_().m_38705_(20);
        // The value set to 5.0 here must fall below 5 one tick after the jump, showing its hunger
        // cost.
        player.m_36324_().m_38717_(5.0F);
        ItemStack sphere = new ItemStack(item("scp_429"));
        use(sphere);
        // The player lands at the block centre on z, 10.5 from the origin, and at the origin's
        // height plus 2.
        assertEquals(origin.m_123343_() + 10.5, player.m_20189_(), 1e-6);
        assertEquals(origin.m_123342_() + 2, player.m_20186_(), 1e-6);
        ticks(1);
        assertTrue(player.m_36324_().m_38722_() < 5.0F, "the jump cost hunger");
        double z = player.m_20189_();
        // An immediate second use leaves z unchanged because the sphere is cooling down.
        use(sphere);
        assertEquals(z, player.m_20189_(), "cooling down");
    }

    // The screen's X/Y/Z reach the server as C2STeleportPacket; overdrawn hunger weakens
    @Test
    void scp429ScreenPacketTeleports() {
        BlockPos origin = ItemUseTest.ground();
        // Both food values start at zero, so the 40-block jump's cost cannot be paid and overflows
        // into the three effects checked below.
        player.m_36324_().m_38705_(0);
        player.m_36324_().m_38717_(0.0F);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("scp_429")));
        // The packet goes through the network channel as the screen would send it; one tick lets
        // the server handle it.
        Network.CHANNEL.sendToServer(new C2STeleportPacket(origin.m_123341_() + 40.5, 70, origin.m_123343_() + 0.5));
        ticks(1);
        assertEquals(origin.m_123341_() + 40.5, player.m_20185_(), 1e-6);
        assertTrue(player.m_21023_(MobEffects.f_19612_) && player.m_21023_(MobEffects.f_19597_)
                && player.m_21023_(MobEffects.f_19599_), "overflowing cost weakens");
    }

    // Rule: the packet is refused unless SCP-429 is held, and for coordinates that aren't finite
    @Test
    void scp429PacketRefusedWithoutTheSphere() {
        BlockPos origin = ItemUseTest.ground();
        // Without the sphere in hand the packet is ignored and x stays at the origin's block
        // centre.
        Network.CHANNEL.sendToServer(new C2STeleportPacket(origin.m_123341_() + 20.5, 70, 0.5));
        ticks(1);
        assertEquals(origin.m_123341_() + 0.5, player.m_20185_(), 1e-6);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("scp_429")));
        // With the sphere held, a NaN x is refused as well.
        Network.CHANNEL.sendToServer(new C2STeleportPacket(Double.NaN, 70, 0.5));
        ticks(1);
        assertEquals(origin.m_123341_() + 0.5, player.m_20185_(), 1e-6);
    }

    // Rule: a jump past the limit (2500-3500 blocks) kills; one short of it only costs hunger
    @Test
    void scp429KillsPastItsLimit() {
        BlockPos origin = ItemUseTest.ground();
        // Two separate players take the long jumps so the shared test player is not killed.
        ServerPlayer near = new ServerPlayer(level.m_7654_(), level, new GameProfile(UUID.randomUUID(), "Near"));
        ServerPlayer far = new ServerPlayer(level.m_7654_(), level, new GameProfile(UUID.randomUUID(), "Far"));
        for (ServerPlayer p : List.of(near, far)) p.m_6034_(origin.m_123341_() + 0.5, origin.m_123342_(), origin.m_123343_() + 0.5);
        // 2400 blocks stays under the lowest possible limit of 2500 and 3600 passes the highest of
        // 3500, so both outcomes hold wherever the limit falls in that range.
        SCP429Item.performTeleport(near, near.m_20185_() + 2400, near.m_20186_(), near.m_20189_());
        SCP429Item.performTeleport(far, far.m_20185_() + 3600, far.m_20186_(), far.m_20189_());
        assertTrue(near.m_6084_());
        assertTrue(near.m_21023_(MobEffects.f_19612_));
        assertTrue(far.m_21224_());
    }

    // SCP-714 gives mental exhaustion while held, not while stowed
    @Test
    void scp714ExhaustsWhileHeld() {
        ItemUseTest.ground();
        // For the first 21 ticks SCP-714 only sits in slot 5, stowed rather than held.
        player.m_150109_().m_6836_(5, new ItemStack(item("scp_714")));
        ticks(21);
        assertFalse(player.m_21023_(CSEffects.MENTAL_EXHAUSTION.get()));
        player.m_150109_().f_35977_ = 0;
        // Moving it from slot 5 into the main hand, with slot 0 selected, makes it held; 21 ticks
        // then bring mental exhaustion.
        player.m_21008_(InteractionHand.MAIN_HAND, player.m_150109_().m_8016_(5));
        ticks(21);
        assertTrue(player.m_21023_(CSEffects.MENTAL_EXHAUSTION.get()));
    }

    // The SCP-999 bucket releases SCP-999 on the block looked at and leaves a bucket
    @Test
    void scp999BucketReleases() {
        BlockPos origin = ItemUseTest.ground();
        level.m_46597_(origin.m_7495_(), Blocks.f_50493_.m_49966_());
        // Pitch 90 looks straight down at the floor block below the origin, where SCP-999 is
        // released.
        player.m_146926_(90.0F);
        use(new ItemStack(item("scp_999_bucket")));
        List<SCP999Entity> released = level.m_45976_(SCP999Entity.class, around(origin, 2));
        released.forEach(e -> e.m_146870_());
        // Exactly one SCP-999 appears within 2 blocks, and the hand then holds a bucket in place
        // of the filled one.
        assertEquals(1, released.size());
        assertSame(Items.f_42446_, player.m_21205_().m_41720_());
    }

    // A thrown SCP-008 vial infects whom it hits; SCP-610 and AMN-C227 vials leave a cloud where they land
    @Test
    void vialsInfectOrLeaveCloud() {
        BlockPos origin = ItemUseTest.ground();
        for (int x = -2; x <= 2; x++)
            for (int z = -1; z <= 4; z++) level.m_46597_(origin.m_7918_(x, -1, z), Blocks.f_50493_.m_49966_());
        Villager target = EntityType.f_20492_.m_20615_(level);
        // The villager stands two and a half blocks along z, and a 45-degree downward look aims
        // the throw at it.
        target.m_6034_(origin.m_123341_() + 0.5, origin.m_123342_(), origin.m_123343_() + 2.5);
        level.m_7967_(target);
        player.m_146922_(0.0F);
        player.m_146926_(45.0F);
        ItemStack vials = new ItemStack(item("scp_008_vial"), 2);
        use(vials);
        // Throwing takes one of the two vials at once, before any tick.
        assertEquals(1, vials.m_41613_());
        // 20 ticks give the vial time to fly and hit the villager, which is removed before the
        // assertion.
        ticks(20);
        boolean infected = target.m_21023_(CSEffects.SCP_008.get());
        target.m_146870_();
        assertTrue(infected);

        // Thrown straight down, the SCP-610 vial lands at the player's feet; exactly one cloud
        // must be within 3 blocks, and it is removed before the next throw so it is not counted
        // again.
        player.m_146926_(90.0F);
        use(new ItemStack(item("scp_610_vial")));
        ticks(20);
        List<SCP610LingeringEntity> clouds = level.m_45976_(SCP610LingeringEntity.class, around(origin, 3));
        clouds.forEach(e -> e.m_146870_());
        assertEquals(1, clouds.size());

        // The AMN-C227 vial is thrown the same way and must leave exactly one cloud of its own
        // type.
        use(new ItemStack(item("amn_c227_vial")));
        ticks(20);
        List<AMNC227LingeringEntity> amnClouds = level.m_45976_(AMNC227LingeringEntity.class, around(origin, 3));
        amnClouds.forEach(e -> e.m_146870_());
        assertEquals(1, amnClouds.size());
    }
}
