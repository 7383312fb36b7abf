/*
 * Uses each item the way a player would, through the shared test player and the helpers use, useOn
 * and ticks, then checks the world, the player's health, food and effects, the forced pose, sent
 * packets and shown particles. Every test starts from ground(), which gives a fresh area with a
 * dirt floor. Timed uses are driven by ticking just past their length, and some tests tick short
 * of it first to show nothing happens early. Tests whose outcome may move the player or that
 * change settings on the shared player undo this in finally blocks.
 */
package net.soldanor.csscp.item;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csfoundation.Registry.LibParticles;
import net.soldanor.csscp.Block.Functional.KeycardScannerBlock;
import net.soldanor.csscp.DataGen.CSWorldgenProvider;
import net.soldanor.csscp.Item.scps.SCP500BottleItem;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.S2CInvertMousePacket;
import org.junit.jupiter.api.Test;

/** What the player's usable items do. */
class ItemUseTest extends TestGame {

    /** A fresh area with a 9x9 dirt floor under the player, who would otherwise fall into the void. */
    static BlockPos ground() {
        // area() gives a new origin so blocks placed by earlier tests are out of reach; the floor
        // spans x and z from -4 to 4, one block below the origin.
        BlockPos origin = area();
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++) level.m_46597_(origin.m_7918_(x, -1, z), Blocks.f_50493_.m_49966_());
        player.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
        return origin;
    }

    // Keycards carry their level; sneaking with one still works the scanner
    @Test
    void keycardLevelIsReadBySneakingUse() {
        // The scanner stands two blocks from the origin along z, at floor-top height, and is
        // clicked on its north face.
        BlockPos pos = ground().m_7918_(0, 0, 2);
        level.m_46597_(pos, block("keycard_scanner").m_49966_());
        // Sneaking stays on for both clicks, so the test checks that the scanner still reads the
        // card's level while the player sneaks.
        player.m_20260_(true);
        useOn(pos, Direction.NORTH, new ItemStack(item("keycard_blank")));
        assertFalse(level.m_8055_(pos).m_61143_(KeycardScannerBlock.POWERED), "a blank card (-1) is below level 0");
        // A level-3 card meets level 0, so the scanner becomes powered.
        useOn(pos, Direction.NORTH, new ItemStack(item("keycard_3")));
        assertTrue(level.m_8055_(pos).m_61143_(KeycardScannerBlock.POWERED));
    }

    // A medkit's 160-tick use heals and clears bleeding, forcing a crouch meanwhile
    @Test
    void compactMedkitHealsAfterItsFullUse() {
        ground();
        player.m_21153_(10.0F);
        // Bleeding for 1200 ticks far outlasts the use, so its absence later can only come from
        // the medkit.
        player.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(), 1200, 0));
        ItemStack kit = new ItemStack(item("medkit_compact"), 2);
        use(kit);
        // 150 ticks is short of the 160-tick use, so the stack of two is untouched and the crouch
        // is still forced.
        ticks(150);
        assertEquals(2, kit.m_41613_(), "nothing is used up before the use ends");
        assertEquals(Pose.CROUCHING, player.getForcedPose());
        // Another 15 ticks brings the total to 165, past the end of the use; the held stack then
        // drops from 2 to 1.
        ticks(15);
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(player.m_21233_(), player.m_21223_());
        assertFalse(player.m_21023_(LibEffects.BLEEDING.get()));
        assertNull(player.getForcedPose());
    }

    // Switching to another hotbar slot breaks off a medkit's use and ends its forced crouch
    @Test
    void medkitCrouchEndsWhenItsUseIsBrokenOff() {
        ground();
        // Hotbar slot 0 is chosen before the use so the switch to slot 1 and back is a real change
        // of the held item.
        player.m_150109_().f_35977_ = 0;
        use(new ItemStack(item("medkit_compact")));
        ticks(20);
        assertEquals(Pose.CROUCHING, player.getForcedPose());
        // One tick on slot 1 breaks off the use; switching back to 0 before the checks shows the
        // use does not resume by itself.
        player.m_150109_().f_35977_ = 1;
        ticks(1);
        player.m_150109_().f_35977_ = 0;
        assertFalse(player.m_6117_());
        assertNull(player.getForcedPose());
    }

    // The plain medkit clears bleeding or halves what is left of it
    @Test
    void medkitClearsOrHalvesBleeding() {
        ground();
        // 4000 ticks of bleeding: halving leaves at most 2000, and the 165 ticks that pass only
        // lower that further, so the bound covers both clearing and halving.
        player.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(), 4000, 0));
        use(new ItemStack(item("medkit")));
        ticks(165);
        MobEffectInstance bleeding = player.m_21124_(LibEffects.BLEEDING.get());
        assertTrue(bleeding == null || bleeding.m_19557_() <= 2000, "bleeding left: " + bleeding);
    }

    // The blue medkit has one of four outcomes
    @Test
    void blueMedkitHasOneOfFourOutcomes() {
        ground();
        player.m_21153_(10.0F);
        // The packet count is recorded so only packets sent during this use are searched for the
        // mouse inversion.
        int packets = Network.CHANNEL.delivered().size();
        use(new ItemStack(item("medkit_blue")));
        ticks(165);
        boolean inverted = Network.CHANNEL.delivered().subList(packets, Network.CHANNEL.delivered().size()).stream()
                .anyMatch(p -> p instanceof S2CInvertMousePacket);
        float health = player.m_21223_();
        // The four outcomes are mouse inversion, full health, health of exactly 1, or fear.
        // Starting at 10 health keeps the full and the 1 outcomes apart from the starting value.
        assertTrue(inverted || health == player.m_21233_() || health == 1.0F || player.m_21023_(CSEffects.FEAR.get()),
                "health " + health);
    }

    // The strange bottle: pocket dimension, full heal, bleeding or nausea
    @Test
    void strangeBottleHasOneOfFourOutcomes() {
        BlockPos origin = ground();
        player.m_21153_(10.0F);
        ItemStack bottle = new ItemStack(item("strange_bottle"), 2);
        use(bottle);
        // 31 ticks finish the bottle's use, which takes one of the two bottles.
        ticks(31);
        try {
            assertEquals(1, bottle.m_41613_());
            boolean pocket = player.m_9236_().m_46472_() == CSWorldgenProvider.POCKET_DIMENSION_LEVEL;
            assertTrue(pocket || player.m_21223_() == player.m_21233_() || player.m_21023_(LibEffects.BLEEDING.get())
                    || player.m_21023_(MobEffects.f_19604_));
        } finally {
            // If the bottle sent the player to another dimension, this brings them back to the
            // test level at the origin's block centre so later tests run where they expect.
            if (player.m_9236_() != level) player.m_8999_(level, origin.m_123341_() + 0.5, origin.m_123342_(), origin.m_123343_() + 0.5, 0, 0);
        }
    }

    // Black candy gives a bad effect; pink candy bursts into blood and explodes
    @Test
    void candiesGiveEffectOrExplode() {
        BlockPos origin = ground();
        player.m_36324_().m_38705_(10);
        use(new ItemStack(item("black_candy")));
        // 33 ticks finish eating the black candy, which must leave at least one effect.
        ticks(33);
        assertFalse(player.m_21220_().isEmpty(), "black candy gave no effect");

        // A dirt block next to the origin gives the pink candy's explosion something to break,
        // which the last assertion checks.
        level.m_46597_(origin.m_7918_(1, 0, 0), Blocks.f_50493_.m_49966_());
        int particles = level.shownParticles.size();
        player.m_150110_().f_35934_ = true; // the blast would kill the shared player
        try {
            use(new ItemStack(item("pink_candy")));
            ticks(33);
        } finally {
            player.m_150110_().f_35934_ = false;
        }
        assertTrue(level.shownParticles.subList(particles, level.shownParticles.size()).stream()
                .anyMatch(p -> p.particle() == LibParticles.BLOOD_PARTICLE.get() && p.count() == 128));
        assertTrue(level.m_8055_(origin.m_7918_(1, 0, 0)).m_60795_(), "the explosion broke the block beside");
    }

    // The pill gives SCP-500, which clears harmful effects
    @Test
    void scp500PillClearsHarmfulEffects() {
        ground();
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600, 0));
        ItemStack pills = new ItemStack(item("scp_500"), 3);
        use(pills);
        // 22 ticks finish swallowing one pill from the stack of three.
        ticks(22);
        assertEquals(2, pills.m_41613_());
        assertTrue(player.m_21023_(CSEffects.SCP_500.get()));
        // No harmful effect may remain, including the one given for 600 ticks at the start.
        assertTrue(player.m_21220_().stream().noneMatch(e -> e.m_19544_().m_19483_() == MobEffectCategory.HARMFUL));
    }

    // The bottle takes pills by right-click in the inventory up to 64, gives one back, and empties on use
    @Test
    void scp500BottleHoldsUpTo64Pills() {
        ground();
        ItemStack bottle = new ItemStack(item("scp_500_bottle"));
        // Inventory slot 9 is also slot 9 of the player's inventory menu, so the clicks below on
        // menu slot 9 land on the bottle.
        player.m_150109_().m_6836_(9, bottle);
        var menu = player.f_36095_;
        // Five right-clicks each offer 16 pills, 80 in all; the bottle stops at 64, so the fifth
        // click takes nothing and 16 stay on the cursor.
        for (int i = 0; i < 5; i++) {
            menu.m_142503_(new ItemStack(item("scp_500"), 16));
            menu.m_150399_(9, 1, ClickType.PICKUP, player);
        }
        assertEquals(64, SCP500BottleItem.getCount(bottle));
        assertEquals(16, menu.m_142621_().m_41613_(), "a full bottle takes no more");
        menu.m_142503_(ItemStack.f_41583_);
        // A right-click with an empty cursor takes one pill out, leaving 63 in the bottle.
        menu.m_150399_(9, 1, ClickType.PICKUP, player);
        assertEquals(1, menu.m_142621_().m_41613_());
        assertEquals(63, SCP500BottleItem.getCount(bottle));
        menu.m_142503_(ItemStack.f_41583_);
        // Using the bottle empties it; its 63 pills are then summed over every inventory slot,
        // since they may be spread across several stacks.
        use(player.m_150109_().m_8016_(9));
        assertEquals(0, SCP500BottleItem.getCount(bottle));
        int pills = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++)
            if (player.m_150109_().m_8020_(i).m_41720_() == item("scp_500")) pills += player.m_150109_().m_8020_(i).m_41613_();
        assertEquals(63, pills);
    }

    // A pill that the slot under the bottle refuses stays in the bottle
    @Test
    void scp500BottleKeepsThePillASlotRefuses() {
        ground();
        ItemStack bottle = new ItemStack(item("scp_500_bottle"));
        player.m_150109_().m_6836_(9, bottle);
        var menu = player.f_36095_;
        menu.m_142503_(new ItemStack(item("scp_500"), 3));
        // Three pills go in; then the bottle itself is lifted onto the cursor and right-clicked
        // onto the helmet slot.
        menu.m_150399_(9, 1, ClickType.PICKUP, player);
        menu.m_142503_(player.m_150109_().m_8016_(9));
        menu.m_150399_(5, 1, ClickType.PICKUP, player);   // the helmet slot takes no pill
        menu.m_142503_(ItemStack.f_41583_);
        // Inventory slot 39 is the head slot behind menu slot 5; it stays empty and all three
        // pills stay in the bottle.
        assertTrue(player.m_150109_().m_8020_(39).m_41619_());
        assertEquals(3, SCP500BottleItem.getCount(bottle));
    }

    // SCP-063 erases the block it brushes for 80 ticks
    @Test
    void scp063ErasesBrushedBlock() {
        BlockPos pos = ground().m_7918_(0, 1, 2);
        level.m_46597_(pos, Blocks.f_50493_.m_49966_());
        // Yaw and pitch of zero look straight along z at the dirt two blocks ahead and one up; the
        // use returns CONSUME because the brushing goes on over later ticks.
        player.m_146922_(0.0F);
        player.m_146926_(0.0F);
        assertEquals(InteractionResult.CONSUME, useOn(pos, Direction.NORTH, new ItemStack(item("scp_063"))));
        // At 70 ticks, before the 80-tick brushing is done, the block must still stand; at 85 it
        // is gone and the use has ended.
        ticks(70);
        assertFalse(level.m_8055_(pos).m_60795_());
        ticks(15);
        assertTrue(level.m_8055_(pos).m_60795_());
        assertFalse(player.m_6117_());
    }

    // Rule: a creature stepping into the brushing ray stops the brushing; the block stays
    @Test
    void scp063StopsAtAnEntityInTheWay() {
        BlockPos pos = ground().m_7918_(0, 1, 2);
        level.m_46597_(pos, Blocks.f_50493_.m_49966_());
        player.m_146922_(0.0F);
        player.m_146926_(0.0F);
        useOn(pos, Direction.NORTH, new ItemStack(item("scp_063")));
        Villager villager = EntityType.f_20492_.m_20615_(level);
        // The villager stands between the player and the block, on the ray's path, and is added
        // after the use has started.
        villager.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() - 1, pos.m_123343_() - 0.5);
        level.m_7967_(villager);
        ticks(2);
        assertFalse(player.m_6117_(), "the ray stops at the villager");
        // Another 80 ticks would have finished the brushing, yet the block stays because the use
        // already stopped.
        ticks(80);
        assertFalse(level.m_8055_(pos).m_60795_());
        villager.m_146870_();
    }

    // SCP-1025: a harmful effect, its page on the action bar, then a cooldown
    @Test
    void scp1025GivesHarmfulEffectThenCoolsDown() {
        ground();
        int shown = player.displayedMessages.size();
        ItemStack book = new ItemStack(item("scp_1025"));
        use(book);
        // A single use gives exactly one effect, which must be harmful, and adds exactly one shown
        // message.
        assertEquals(1, player.m_21220_().size());
        assertEquals(MobEffectCategory.HARMFUL, player.m_21220_().iterator().next().m_19544_().m_19483_());
        assertEquals(shown + 1, player.displayedMessages.size());
        // Right after, a second use returns PASS and adds no effect.
        assertEquals(InteractionResult.PASS, use(book), "cooling down");
        assertEquals(1, player.m_21220_().size());
        player.m_21195_(player.m_21220_().iterator().next().m_19544_()); // some harmful effects take the hands
        // 51 ticks let the cooldown run out, so the next use shows a second page.
        ticks(51);
        use(book);
        assertEquals(shown + 2, player.displayedMessages.size());
    }

    // SCP-109: drinking feeds, sneak-use pours SCP-109 where the player looks
    @Test
    void scp109FeedsAndPours() {
        BlockPos origin = ground();
        // Food starts at 10 so the drink's gain can be seen: 34 ticks later it must be 11.
        player.m_36324_().m_38705_(10);
        ItemStack canteen = new ItemStack(item("scp_109"));
        use(canteen);
        ticks(34);
        assertEquals(11, player.m_36324_().m_38702_());
        assertFalse(player.m_21205_().m_41619_(), "the canteen is never used up");

        level.m_46597_(origin.m_7495_(), Blocks.f_50493_.m_49966_());
        // Pitch 90 looks straight down; with sneaking, the use pours an SCP-109 block onto the
        // origin, above the floor block looked at.
        player.m_146926_(90.0F);
        player.m_20260_(true);
        use(canteen);
        assertSame(CSBlocks.SCP_109.get(), level.m_8055_(origin).m_60734_());
        // Looking straight up finds no block, so nothing may appear in the seven blocks above the
        // origin.
        player.m_146926_(-90.0F);
        use(canteen);
        for (int up = 1; up <= 7; up++) assertFalse(level.m_8055_(origin.m_6630_(up)).m_60713_(CSBlocks.SCP_109.get()), "nothing is poured into the sky");
    }

    // SCP-207: four sips raise the effect one level each; the last leaves a glass bottle
    @Test
    void scp207FourSipsStackTheEffect() {
        ground();
        ItemStack bottle = new ItemStack(item("scp_207"));
        // Each sip takes 33 ticks and sets the effect's amplifier to the sip's index, 0 through 3;
        // the held stack is read back after each sip because using can swap it for another stack.
        for (int sip = 0; sip < 4; sip++) {
            use(bottle);
            ticks(33);
            assertEquals(sip, player.m_21124_(CSEffects.SCP_207.get()).m_19564_());
            bottle = player.m_21205_();
        }
        // After the fourth sip the held stack is a plain glass bottle.
        assertSame(net.minecraft.world.item.Items.f_42590_, bottle.m_41720_());
    }

    // The SCP-420-J joint gives its effect after a 40-tick use, and is used up
    @Test
    void jointGivesItsEffect() {
        ground();
        ItemStack joints = new ItemStack(item("scp_420_j_joint"), 2);
        use(joints);
        // 42 ticks pass the 40-tick use; the effect then has a duration above 190 ticks and one of
        // the two joints is gone.
        ticks(42);
        assertTrue(player.m_21124_(CSEffects.SCP_420_J.get()).m_19557_() > 190);
        assertEquals(1, joints.m_41613_());
    }

    // SCP-005 opens and closes a door (both halves) and a trapdoor
    @Test
    void scp005OpensDoorsAndTrapdoors() {
        BlockPos door = ground().m_7918_(0, 0, 2);
        // The lower half goes at the chosen spot and the same state, set to UPPER, goes above it,
        // making a whole two-block door.
        BlockState lower = Blocks.f_50154_.m_49966_();
        level.m_46597_(door, lower);
        level.m_46597_(door.m_7494_(), lower.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER));
        ItemStack key = new ItemStack(item("scp_005"));
        player.m_20260_(true);
        // Sneaking and using the key on the lower half opens both halves; using it on the upper
        // half then closes the door, which is checked on the lower half.
        useOn(door, Direction.NORTH, key);
        assertTrue(level.m_8055_(door).m_61143_(BlockStateProperties.f_61446_));
        assertTrue(level.m_8055_(door.m_7494_()).m_61143_(BlockStateProperties.f_61446_));
        useOn(door.m_7494_(), Direction.NORTH, key);
        assertFalse(level.m_8055_(door).m_61143_(BlockStateProperties.f_61446_));

        // The trapdoor sits two blocks along x from the door; two blocks further along there is
        // only air, where the key returns PASS.
        BlockPos hatch = door.m_7918_(2, 0, 0);
        level.m_46597_(hatch, Blocks.f_50216_.m_49966_());
        useOn(hatch, Direction.UP, key);
        assertTrue(level.m_8055_(hatch).m_61143_(BlockStateProperties.f_61446_));
        assertEquals(InteractionResult.PASS, useOn(hatch.m_7918_(2, 0, 0), Direction.UP, key), "nothing to open there");
    }
}
