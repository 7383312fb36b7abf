/*
 * Checks the living-entity data capability on players: its fields sync to the client copy and
 * persist through save and load. Some fields reset on death, others carry over to the respawned
 * player. The rest of the file covers the restrictions that read this data: SCP-330 candies taking
 * the hands, SCP-1033-RU turning hits into blood, insomnia, mental exhaustion and blood loss. It
 * also covers a bound SCP-198 that returns to its slot. Tests share the server, client and player
 * of TestGame, so each undoes what it changes: extra players are removed, blood and hunger
 * refilled, candies cleared. The static data() helper is used by NetworkTest too.
 */
package net.soldanor.csscp.events;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.Vec3;
import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csscp.Block.Functional.ButtonBlock;
import net.soldanor.csscp.Item.scps.SCP198Item;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.core.LivingEntityData;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import org.junit.jupiter.api.Test;

/** The player's data capability and the restrictions that read it. */
class PlayerDataTest extends TestGame {
    /**
     * Resolves the capability and throws if the player lacks it, so a missing attachment fails at
     * the call rather than as a null later.
     */
    static LivingEntityData data(Player p) {
        return p.getCapability(LivingEntityDataProvider.getLivingData()).resolve().orElseThrow();
    }

    // A field changed on the server reaches the client's copy through S2CSyncDataPacket; the data is saved and loaded with the player
    @Test
    void playerDataSyncsToClientAndIsSaved() {
        standAt(area());
        data(player).setCandyTaken(2);
        // One tick lets the server send the dirty field and the client copy receive it; the dirty
        // set must then be empty, so a field is not resent every tick.
        ticks(1);
        assertEquals(2, data(Minecraft.m_91087_().f_91074_).getCandyTaken());
        assertTrue(data(player).getDirtyFields().isEmpty(), "sent once, then clean");

        // A new player with the same profile is loaded from the live player's saved tag, showing
        // that the candy count travels through NBT.
        ServerPlayer loaded = new ServerPlayer(game.server, level, player.m_36316_());
        loaded.m_20258_(player.m_20240_(new CompoundTag()));
        assertEquals(2, data(loaded).getCandyTaken());
        // Reset and synced so later tests start with no candies on either side.
        data(player).setCandyTaken(0);
        ticks(1);
        assertEquals(0, data(Minecraft.m_91087_().f_91074_).getCandyTaken());
    }

    // Death resets the reset-on-death fields; the respawned player keeps the others (Clone)
    @Test
    void deathResetsAndRespawnCopiesPlayerData() {
        // A separate player keeps this death off the test player; the last goggles mode stands for
        // a non-default value that must survive respawn.
        ServerPlayer other = new ServerPlayer(game.server, level, new GameProfile(UUID.randomUUID(), "Other"));
        game.server.m_6846_().placeNewPlayer(other);
        data(other).setCandyTaken(2);
        data(other).setGogglesMode(GogglesMode.values()[GogglesMode.values().length - 1]);
        other.m_6074_();
        assertEquals(0, data(other).getCandyTaken(), "candy is reset on death");
        // Respawning through the player list builds a new player object; it must get the kept
        // goggles mode, the reset candy count and every field marked dirty for its new client.
        ServerPlayer respawned = game.server.m_6846_().m_11236_(other, false);
        assertEquals(GogglesMode.values()[GogglesMode.values().length - 1], data(respawned).getGogglesMode());
        assertEquals(0, data(respawned).getCandyTaken());
        assertFalse(data(respawned).getDirtyFields().isEmpty(), "the new player's client is sent everything");
        data(respawned).setCandyTaken(1);
        // Gives the respawned player a block to stand on while 24001 ticks pass, long enough for
        // the periodic candy reset to reach this new object.
        level.m_46597_(respawned.m_20183_().m_7495_(), net.minecraft.world.level.block.Blocks.f_50752_.m_49966_());
        ticks(24001);
        assertEquals(0, data(respawned).getCandyTaken(), "the respawned player's candies reset like anyone's");
        game.server.m_6846_().m_11286_(respawned);
    }

    // Three candies take the hands (nothing held, nothing used, no attack); SCP-1033-RU turns a hit into blood;
    // insomnia refuses the bed; mental exhaustion lowers a jump
    @Test
    void restrictionsOfHandsBloodSleepAndJump() {
        standAt(area());
        // Three candies at once: the next tick applies SCP-330, drops the held pill and sets the
        // count back to zero.
        data(player).setCandyTaken(3);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("scp_500")));
        ticks(1);
        assertTrue(player.m_21023_(CSEffects.SCP_330.get()));
        assertTrue(player.m_21205_().m_41619_(), "the held item falls from the hands");
        assertEquals(0, data(player).getCandyTaken());
        // PASS means using an item is refused while the effect lasts.
        assertEquals(InteractionResult.PASS, use(new ItemStack(item("scp_500"))));
        LivingEntity target = (LivingEntity) entity("scp_999").m_20615_(level);
        player.m_5706_(target);
        assertEquals(target.m_21233_(), target.m_21223_(), "no hands, no blow");
        BlockPos button = player.m_20183_().m_7918_(0, 1, 2);
        level.m_46597_(button, block("basic_button").m_49966_());
        useOn(button, Direction.NORTH, ItemStack.f_41583_);
        assertFalse(level.m_8055_(button).m_61143_(ButtonBlock.POWERED), "no hands, no button");
        // Starting to break the button must fail as well.
        assertFalse(player.f_8941_.m_9280_(button), "no hands, no mining");
        // With the effect removed, the same button use and attack succeed, so the refusals came
        // from the effect alone.
        player.m_21195_(CSEffects.SCP_330.get());
        useOn(button, Direction.NORTH, ItemStack.f_41583_);
        assertTrue(level.m_8055_(button).m_61143_(ButtonBlock.POWERED));
        player.m_5706_(target);
        assertTrue(target.m_21223_() < target.m_21233_(), "with hands back the blow lands");

        // With SCP-1033-RU in the off hand, a 5-point generic hit leaves health unchanged and
        // takes 200 blood instead; blood is refilled afterwards for later tests.
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(item("scp_1033_ru")));
        float health = player.m_21223_(), blood = data(player).getBlood();
        player.m_6469_(player.m_269291_().m_269264_(), 5.0F);
        assertEquals(health, player.m_21223_());
        assertEquals(blood - 200, data(player).getBlood(), 0.01F);
        data(player).setBlood(data(player).getMaxBlood());

        player.m_7292_(new MobEffectInstance(CSEffects.INSOMNIA.get(), 200));
        BlockPos bed = player.m_20183_().m_7918_(0, 0, -2);
        level.m_46597_(bed, Blocks.f_50066_.m_49966_());
        // The head half goes in the block beside the foot to form a whole bed; with insomnia,
        // using it leaves the player awake, and the last shown message is the insomnia refusal
        // key.
        level.m_46597_(bed.m_122012_(), Blocks.f_50066_.m_49966_().m_61124_(BedBlock.f_49440_, BedPart.HEAD));
        useOn(bed, Direction.UP, ItemStack.f_41583_);
        assertFalse(player.m_5803_(), "the bed is refused");
        assertEquals("message.csscp.cant_sleep_insomnia", ((MutableComponent) player.displayedMessages.get(player.displayedMessages.size() - 1)).getKey());

        // Stands again with zero velocity and lets two ticks settle the player on the ground
        // before the jump starts.
        standAt(area());
        player.m_20256_(Vec3.f_82478_);
        ticks(2);
        player.m_7292_(new MobEffectInstance(CSEffects.MENTAL_EXHAUSTION.get(), 200));
        player.m_6862_(true);
        ticks(1);
        player.m_6862_(false);
        // Expected velocity: 40% of the 0.42 jump is 0.168; one tick of 0.08 gravity leaves 0.088,
        // and 0.98 drag gives 0.08624.
        assertEquals((0.42 * 0.4 - 0.08) * 0.98, player.m_20184_().f_82480_, 1e-3, "40% of the jump, after one tick of gravity");
    }

    // A bound SCP-198 goes back to its slot when moved, dropped or left in a chest, and no other food can be eaten meanwhile
    @Test
    void boundScp198StaysInItsSlotAndRefusesOtherFood() {
        standAt(area());
        // Selecting hotbar slot 0 makes the cup there the held item; 101 ticks pass the five
        // seconds (100 ticks) after which it binds.
        player.m_150109_().f_35977_ = 0;
        player.m_150109_().m_6836_(0, new ItemStack(item("scp_198")));
        ticks(101);
        ItemStack cup = player.m_150109_().m_8020_(0);
        assertTrue(SCP198Item.isBound(cup), "held five seconds, it binds");

        // The same stack moved to slot 5 with slot 0 emptied must, after a tick, be the very
        // object back in slot 0.
        player.m_150109_().m_6836_(0, ItemStack.f_41583_);
        player.m_150109_().m_6836_(5, cup);
        ticks(1);
        assertSame(cup, player.m_150109_().m_8020_(0), "moved, it swaps back into its slot");

        // Drops the whole selected stack; it is put back at once, and no item entity is left
        // within three blocks.
        player.m_182294_(true);
        assertSame(cup, player.m_150109_().m_8020_(0), "dropped, it comes back");
        assertTrue(level.m_45976_(ItemEntity.class, player.m_20191_().m_82400_(3)).isEmpty());

        BlockPos chest = player.m_20183_().m_7918_(0, 0, 2);
        level.m_46597_(chest, block("storage_container").m_49966_());
        useOn(chest, Direction.UP, ItemStack.f_41583_);
        useOn(chest, Direction.UP, ItemStack.f_41583_);
        // Places the cup in the container's first slot and empties inventory slot 0, so closing
        // the menu must bring the cup back out of the container.
        player.f_36096_.f_38839_.get(0).m_5852_(cup);
        player.m_150109_().m_6836_(0, ItemStack.f_41583_);
        player.m_6915_();
        assertSame(cup, player.m_150109_().m_8020_(0), "left in a chest, it is back when the chest closes");
        assertTrue(((Container) level.m_7702_(chest)).m_8020_(0).m_41619_());

        // Food level is set to 10 so eating would otherwise be allowed; starting to eat the candy
        // must still fail, then hunger is refilled.
        player.m_36324_().m_38705_(10);
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(item("blue_candy")));
        player.m_6672_(InteractionHand.OFF_HAND);
        assertFalse(player.m_6117_(), "a bound SCP-198 refuses other food");
        player.m_36324_().m_38705_(20);
    }

    /** An SCP-198 bound to hotbar slot 0 of the owner, as holding it there leaves it. */
    static ItemStack boundCup(UUID owner) {
        // Writes the three tags the binding reads directly, skipping the five-second hold: the
        // bound flag, slot 0 and the owner's UUID as a string.
        ItemStack cup = new ItemStack(item("scp_198"));
        cup.m_41784_().m_128379_(SCP198Item.TAG_BOUND, true);
        cup.m_41784_().m_128405_(SCP198Item.TAG_BOUND_SLOT, 0);
        cup.m_41784_().m_128359_(SCP198Item.TAG_OWNER, owner.toString());
        return cup;
    }

    // A bound SCP-198 dropped where its owner cannot take it back (offline, or a full inventory) stays on the ground
    @Test
    void boundScp198NoOwnerCanTakeStaysOnTheGround() {
        BlockPos at = area();
        // Bound to a random UUID, so no online player owns it.
        ItemEntity stray = new ItemEntity(level, at.m_123341_() + 2.5, at.m_123342_(), at.m_123343_() + 0.5, boundCup(UUID.randomUUID()));
        level.m_7967_(stray);
        // Fills every inventory slot with pills so the test player's own cup has nowhere to go.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) player.m_150109_().m_6836_(i, new ItemStack(item("scp_500")));
        ItemEntity dropped = new ItemEntity(level, at.m_123341_() + 2.5, at.m_123342_(), at.m_123343_() + 0.5, boundCup(player.m_20148_()));
        level.m_7967_(dropped);
        // Looked up by UUID, each item entity is still the same one in the level, so neither was
        // picked up.
        assertSame(stray, level.m_8791_(stray.m_20148_()), "its owner is offline");
        assertSame(dropped, level.m_8791_(dropped.m_20148_()), "its owner's inventory is full");
        // Both are discarded so they do not reach the test player in later tests.
        stray.m_146870_();
        dropped.m_146870_();
    }

    // A bound SCP-198 left in a chest comes back to a free slot when something else has taken its own
    @Test
    void boundScp198BackFromAChestKeepsWhatTookItsSlot() {
        standAt(area());
        ItemStack cup = boundCup(player.m_20148_());
        ItemStack pills = new ItemStack(item("scp_500"), 5);
        BlockPos chest = player.m_20183_().m_7918_(0, 0, 2);
        level.m_46597_(chest, block("storage_container").m_49966_());
        useOn(chest, Direction.UP, ItemStack.f_41583_);
        useOn(chest, Direction.UP, ItemStack.f_41583_);
        player.f_36096_.f_38839_.get(0).m_5852_(cup);
        // Pills take slot 0 after the cup goes into the container; on closing, the cup must land
        // in the next free slot, 1, while the pills stay put.
        player.m_150109_().m_6836_(0, pills);
        player.m_6915_();
        assertSame(pills, player.m_150109_().m_8020_(0));
        assertSame(cup, player.m_150109_().m_8020_(1));
        assertTrue(((Container) level.m_7702_(chest)).m_8020_(0).m_41619_());
    }

    // Low blood frightens; blood run out kills even a holder of SCP-1033-RU, whose own bleeding hit is not turned into blood
    @Test
    void bloodRunOutKillsEvenTheHolder() {
        BlockPos at = area();
        standAt(at);
        ServerPlayer holder = new ServerPlayer(game.server, level, new GameProfile(UUID.randomUUID(), "Holder"));
        holder.m_6034_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
        game.server.m_6846_().placeNewPlayer(holder);
        holder.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("scp_1033_ru")));
        // A fifth of the maximum blood, enough to bring on fear after one tick.
        data(holder).setBlood(data(holder).getMaxBlood() * 0.2F);
        ticks(1);
        assertTrue(holder.m_21023_(CSEffects.FEAR.get()), "a fifth of the blood left frightens");
        // Still holding SCP-1033-RU, the holder dies the next tick at zero blood, so the bleeding
        // hit is not turned into blood.
        data(holder).setBlood(0);
        ticks(1);
        assertFalse(holder.m_6084_(), "bled out");
        game.server.m_6846_().m_11286_(holder);
    }
}
