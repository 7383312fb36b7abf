/*
 * Drives the scanner, button, lever and display case the way a player would, through TestGame's
 * useOn, and checks the results through block state, the player's newest message, the level's
 * played-sound list and redstone reads. Each test takes a fresh area so block entities from
 * different tests never meet, and the channel test adds the area's x to its channel name for the
 * same reason. The screen tests draw a frame and click by offsets inside a 190 by 54 panel, so
 * they depend on that panel size and its widget layout.
 */
package net.soldanor.csscp.block;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldanor.csfoundation.World.NetworkChannelData;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.Block.BlockEntities.ButtonBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.DisplayCaseBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.KeycardScannerBlockEntity;
import net.soldanor.csscp.Block.Functional.ButtonBlock;
import net.soldanor.csscp.Block.Functional.ContainmentLeverBlock;
import net.soldanor.csscp.Block.Functional.KeycardScannerBlock;
import net.soldanor.csscp.Client.Screen.ButtonScreen;
import net.soldanor.csscp.Client.Screen.KeycardScannerScreen;
import net.soldanor.csscp.Registry.CSSounds;

import org.junit.jupiter.api.Test;

/** Keycard scanners, buttons, their configuration screens and channels, the containment lever, the display case. */
class AccessBlocksTest extends TestGame {

    /**
     * Applies KeycardScannerBlock.FACING to whatever id is given, so buttons and levers placed
     * through this helper must carry a property that accepts it; the position is returned so the
     * call can sit inside an assignment.
     */
    private static BlockPos place(String id, BlockPos pos, Direction facing) {
        level.m_46597_(pos, block(id).m_49966_().m_61124_(KeycardScannerBlock.FACING, facing));
        return pos;
    }

    /**
     * Reads KeycardScannerBlock.POWERED for any block, so the button tests rely on buttons sharing
     * that property.
     */
    private static boolean powered(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(KeycardScannerBlock.POWERED);
    }

    /**
     * Takes the newest entry in displayedMessages; with no message shown yet the index is -1 and
     * the get throws, and a message that is not a MutableComponent fails the cast.
     */
    private static String lastMessage() {
        return ((MutableComponent) player.displayedMessages.get(player.displayedMessages.size() - 1)).getKey();
    }

    /**
     * Looks only at the newest sound, so each check must come before anything else plays a sound.
     */
    private static boolean lastSoundIs(SoundEvent sound) {
        return level.playedSounds.get(level.playedSounds.size() - 1).sound() == sound;
    }

    /** Whether the sound was played at pos since the played-sounds list had the given size. */
    private static boolean heardSince(int mark, SoundEvent sound, BlockPos pos) {
        // Only x and z are compared, against the block's centre: for pos x = 1000 the sound must
        // sit at x = 1000.5. y is not checked, and sounds from before the mark are ignored.
        return level.playedSounds.subList(mark, level.playedSounds.size()).stream()
                .anyMatch(s -> s.sound() == sound && s.x() == pos.m_123341_() + 0.5 && s.z() == pos.m_123343_() + 0.5);
    }

    private static void swipe(BlockPos pos, String card) {
        // A null card swipes with ItemStack.f_41583_ in hand, which the scanner answers as no
        // keycard; every swipe hits the north face.
        useOn(pos, Direction.NORTH, card == null ? ItemStack.f_41583_ : new ItemStack(item(card)));
    }

    // A card at the level passes and powers the scanner, its surroundings and the mirrored scanner behind the wall.
    @Test
    void scannerPassesCardAtLevelAndMirrorsToPartner() {
        BlockPos pos = place("keycard_scanner", area().m_7494_(), Direction.NORTH);
        // The partner stands three blocks along SOUTH and faces SOUTH, the mirrored spot where the
        // scanner looks for it.
        BlockPos partner = place("keycard_scanner", pos.m_5484_(Direction.SOUTH, 3), Direction.SOUTH);
        // This block plays the wall between the two scanners; the later check reads a neighbour of
        // it, which gets power only if the wall is strongly powered.
        level.m_46597_(pos.m_122019_(), Blocks.f_50493_.m_49966_());
        ((KeycardScannerBlockEntity) level.m_7702_(pos)).setRequiredLevel(3);

        // A level-3 card against a required level of 3 passes, so the required level counts as
        // inclusive.
        swipe(pos, "keycard_3");
        assertTrue(powered(pos));
        assertTrue(powered(partner), "the scanner on the other side of the wall follows");
        assertTrue(lastSoundIs(CSSounds.PASS_CREDENTIALS.get()));
        assertEquals("message.csscp.keycard_scanner.inserted", lastMessage());
        assertTrue(level.m_276867_(pos.m_122012_()), "the block in front reads redstone");
        assertTrue(level.m_276867_(pos.m_122019_().m_122029_()), "the wall behind is strongly powered");

        // With the mode left as placed, a second accepted card turns both scanners and the front
        // output off again.
        swipe(pos, "keycard_omni");
        assertFalse(powered(pos), "toggle mode switches off on the next pass");
        assertFalse(powered(partner));
        assertFalse(level.m_276867_(pos.m_122012_()));
    }

    // Each refusal plays a sound, shows its message and leaves the scanner off.
    @Test
    void scannerRefusesWithReason() {
        BlockPos pos = place("keycard_scanner", area().m_7494_(), Direction.NORTH);
        KeycardScannerBlockEntity scanner = (KeycardScannerBlockEntity) level.m_7702_(pos);
        scanner.setRequiredLevel(3);

        // Each refusal is checked against the newest message only, so every assertion must follow
        // its own swipe directly.
        swipe(pos, "keycard_2");
        assertEquals("message.csscp.keycard_scanner.wrong_clearance", lastMessage());
        assertTrue(lastSoundIs(CSSounds.ERROR_CREDENTIALS.get()));
        swipe(pos, "keycard_blank");
        assertEquals("message.csscp.keycard_scanner.error_blank", lastMessage());
        // keycard_6 is refused as a special card, while keycard_omni is the card that later gets
        // through the lock.
        swipe(pos, "keycard_6");
        assertEquals("message.csscp.keycard_scanner.error_special", lastMessage());
        // An empty hand and a non-card item both give no_keycard; the empty-hand case answers with
        // the click sound rather than the error sound.
        swipe(pos, null);
        assertEquals("message.csscp.keycard_scanner.no_keycard", lastMessage());
        assertTrue(lastSoundIs(CSSounds.BUTTON_CLICK.get()));
        swipe(pos, "scp_500");
        assertEquals("message.csscp.keycard_scanner.no_keycard", lastMessage());

        // The manual lock is set straight on the block entity, and a level-5 card is then refused
        // with the locked message and no power.
        scanner.setManuallyLocked(true);
        swipe(pos, "keycard_5");
        assertEquals("message.csscp.keycard_scanner.locked", lastMessage());
        assertFalse(powered(pos));
        swipe(pos, "keycard_omni");
        assertTrue(powered(pos), "level 6 still passes a locked scanner");
    }

    // In pulse mode a pass powers the scanner for 100 ticks; the alarm sounds after 60.
    @Test
    void scannerPulsesWithAlarm() {
        BlockPos origin = area();
        standAt(origin);
        BlockPos pos = place("keycard_scanner", origin.m_7494_(), Direction.NORTH);
        ((KeycardScannerBlockEntity) level.m_7702_(pos)).setToggleMode(false);

        // keycard_1 passes, so a scanner as placed admits level 1.
        swipe(pos, "keycard_1");
        assertTrue(powered(pos));
        // The mark is taken after the swipe so the pass sound is not counted.
        int mark = level.playedSounds.size();
        // Worked through: 59 ticks bring no alarm and the 60th does; then 39 more keep the power
        // and the 40th, tick 100 after the pass, turns it off.
        ticks(59);
        assertFalse(heardSince(mark, CSSounds.CHECKPOINT_ALARM.get(), pos));
        ticks(1);
        assertTrue(heardSince(mark, CSSounds.CHECKPOINT_ALARM.get(), pos), "the alarm after 60 ticks");
        ticks(39);
        assertTrue(powered(pos));
        ticks(1);
        assertFalse(powered(pos));
    }

    // A press toggles the button and its mirrored partner; in pulse mode it switches off after 5 s.
    @Test
    void buttonTogglesAndPulses() {
        BlockPos origin = area();
        standAt(origin);
        BlockPos pos = place("basic_button", origin.m_7494_(), Direction.NORTH);
        BlockPos partner = place("basic_button", pos.m_5484_(Direction.SOUTH, 2), Direction.SOUTH);

        // An empty hand presses the button; a button needs no card.
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        assertTrue(powered(pos) && powered(partner));
        assertTrue(level.m_276867_(pos.m_122012_()));
        assertTrue(lastSoundIs(CSSounds.BUTTON_CLICK.get()));
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        assertFalse(powered(pos) || powered(partner));

        // Pulse mode lives in the button's block state, unlike the scanner's toggle mode, which is
        // set on its block entity.
        level.m_46597_(pos, level.m_8055_(pos).m_61124_(ButtonBlock.PULSE_MODE, true));
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        assertTrue(powered(pos) && powered(partner));
        // 99 ticks stay on and the 100th turns both off, since 5 s is 100 ticks at 20 ticks per
        // second.
        ticks(99);
        assertTrue(powered(pos));
        ticks(1);
        assertFalse(powered(pos) || powered(partner));
    }

    // Breaking a button in the middle of its pulse switches its partner off, which had no off-tick of its own.
    @Test
    void brokenPulseButtonSwitchesPartnerOff() {
        BlockPos origin = area();
        standAt(origin);
        BlockPos pos = place("basic_button", origin.m_7494_(), Direction.NORTH);
        BlockPos partner = place("basic_button", pos.m_5484_(Direction.SOUTH, 2), Direction.SOUTH);
        level.m_46597_(pos, level.m_8055_(pos).m_61124_(ButtonBlock.PULSE_MODE, true));
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        assertTrue(powered(partner));
        level.m_46961_(pos, false);
        // 100 ticks is one full pulse, so the partner must be off by the end, whatever turned it
        // off.
        ticks(100);
        assertFalse(powered(partner));
    }

    // A locked button refuses survival players and obeys creative ones.
    @Test
    void lockedButtonOnlyForCreative() {
        BlockPos pos = place("basic_button", area().m_7494_(), Direction.NORTH);
        ((ButtonBlockEntity) level.m_7702_(pos)).setManuallyLocked(true);

        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        assertFalse(powered(pos));
        assertEquals("message.csscp.button.locked", lastMessage());
        // Creative mode is restored in finally so a failed use cannot leave later tests with a
        // creative player; resetPlayer never touches it.
        player.m_150110_().f_35937_ = true;
        try {
            useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        } finally {
            player.m_150110_().f_35937_ = false;
        }
        assertTrue(powered(pos));
    }

    /** Opens the block's screen and draws a frame: the screen's background is among the mod's textures. */
    private static Screen openWithTool(BlockPos pos) {
        // The configuration tool is used on the block, then one frame is drawn so that lastGui
        // holds that frame's blits.
        useOn(pos, Direction.NORTH, new ItemStack(item("configuration_tool")));
        Minecraft.m_91087_().f_91063_.m_109093_(1.0F, 0L, true);
        // Passes only if at least one blit used a textures/gui/ texture that exists on the
        // classpath, as shipped checks.
        assertTrue(Minecraft.m_91087_().f_91063_.lastGui.blits.stream().anyMatch(b -> b.texture().m_135815_().startsWith("textures/gui/") && shipped(b.texture())));
        // Returns whatever screen is open after the use, so callers check its type themselves.
        return Minecraft.m_91087_().f_91080_;
    }

    private static void type(Screen screen, String text) {
        click(screen, 24 + 10, 23 + 5);  // the channel field takes the focus
        // Each character is handed to the screen one at a time with modifier 0.
        for (char c : text.toCharArray()) screen.m_5534_(c, 0);
    }

    private static void click(Screen screen, int x, int y) {
        // Offsets are inside a 190 by 54 panel centred on the screen: on a 320 by 240 screen the
        // panel starts at (65, 93), so click(screen, 34, 28) lands at (99, 121). The last argument
        // is button 0.
        screen.m_6375_((screen.f_96543_ - 190) / 2 + x, (screen.f_96544_ - 54) / 2 + y, 0);
    }

    // The configuration tool opens the scanner's screen on the client; its buttons and save set the scanner.
    @Test
    void configurationScreenSetsScanner() {
        BlockPos pos = place("keycard_scanner", area().m_7494_(), Direction.NORTH);
        KeycardScannerBlockEntity scanner = (KeycardScannerBlockEntity) level.m_7702_(pos);

        Screen screen = openWithTool(pos);
        assertInstanceOf(KeycardScannerScreen.class, screen);
        assertFalse(powered(pos), "the tool is no credential");
        type(screen, "alpha");
        // Each offset is a widget's corner plus about half its size, so the clicks land near
        // widget centres.
        click(screen, 96 + 7, 38 + 7);   // the fifth level button: level 4
        click(screen, 157 + 8, 2 + 8);   // mode: pulse
        click(screen, 2 + 8, 19 + 8);    // lock
        screen.m_7933_(257, 0, 0);       // Enter saves and closes
        // No open screen afterwards shows that the save also closed the screen.
        assertNull(Minecraft.m_91087_().f_91080_);

        // The values are already on the block entity once the screen has closed.
        assertEquals("alpha", scanner.getChannel());
        assertEquals(4, scanner.getRequiredLevel());
        assertFalse(scanner.isToggleMode());
        assertTrue(scanner.isManuallyLocked());
    }

    // The button's screen sets its channel, pulse mode and lock.
    @Test
    void configurationScreenSetsButton() {
        BlockPos pos = place("basic_button", area().m_7494_(), Direction.NORTH);

        Screen screen = openWithTool(pos);
        assertInstanceOf(ButtonScreen.class, screen);
        type(screen, "bravo");
        // These use the same mode and lock offsets as the scanner's screen, so both screens share
        // that part of the layout.
        click(screen, 157 + 8, 2 + 8);
        click(screen, 2 + 8, 19 + 8);
        // Here saving is a widget click, where the scanner test pressed Enter.
        click(screen, 157 + 8, 20 + 8);  // save
        assertNull(Minecraft.m_91087_().f_91080_);

        ButtonBlockEntity button = (ButtonBlockEntity) level.m_7702_(pos);
        assertEquals("bravo", button.getChannel());
        assertTrue(level.m_8055_(pos).m_61143_(ButtonBlock.PULSE_MODE));
        assertTrue(button.isManuallyLocked());
    }

    // A window resize rebuilds the screens' widgets; the channel typed so far stays, typing goes on, and it is saved.
    @Test
    void configurationScreensKeepTypedChannelOnResize() {
        BlockPos origin = area();
        BlockPos scannerPos = place("keycard_scanner", origin.m_7494_(), Direction.NORTH);
        BlockPos buttonPos = place("basic_button", origin.m_5484_(Direction.EAST, 3).m_7494_(), Direction.NORTH);
        for (BlockPos pos : new BlockPos[] {scannerPos, buttonPos}) {
            Screen screen = openWithTool(pos);
            type(screen, "delta");
            // The resize to 320 by 240 rebuilds the widgets while delta is only partly typed.
            screen.m_6574_(Minecraft.m_91087_(), 320, 240);
            screen.m_5534_('2', 0);      // the rebuilt field has the focus
            screen.m_7933_(257, 0, 0);   // Enter saves and closes
        }
        // delta2 on both blocks shows the text from before the resize plus the character typed
        // after it.
        assertEquals("delta2", ((KeycardScannerBlockEntity) level.m_7702_(scannerPos)).getChannel());
        assertEquals("delta2", ((ButtonBlockEntity) level.m_7702_(buttonPos)).getChannel());
    }

    // Scanners and buttons on a channel are locked by its lock votes, and unlocked when they are withdrawn.
    @Test
    void channelLockVotesLockItsOutputs() {
        BlockPos origin = area();
        BlockPos scannerPos = place("keycard_scanner", origin.m_7494_(), Direction.NORTH);
        BlockPos buttonPos = place("basic_button", origin.m_5484_(Direction.EAST, 3).m_7494_(), Direction.NORTH);
        KeycardScannerBlockEntity scanner = (KeycardScannerBlockEntity) level.m_7702_(scannerPos);
        ButtonBlockEntity button = (ButtonBlockEntity) level.m_7702_(buttonPos);
        // Adding the area's x keeps this channel apart from any channel another test might use in
        // the same world.
        String channel = "lockdown-" + origin.m_123341_();
        scanner.setChannel(channel);
        button.setChannel(channel);

        // Lock votes are stored per channel in the level's NetworkChannelData and keyed by a
        // position, here a neighbour of the origin; the same position withdraws the vote later.
        NetworkChannelData data = NetworkChannelData.get(level);
        data.setLockVote(level, channel, origin.m_122012_(), true);
        assertTrue(scanner.isNetworkLocked() && button.isNetworkLocked());
        swipe(scannerPos, "keycard_5");
        assertEquals("message.csscp.keycard_scanner.locked", lastMessage());
        useOn(buttonPos, Direction.NORTH, ItemStack.f_41583_);
        assertFalse(powered(buttonPos));

        // A scanner that joins the channel only after the vote, through setChannel, must pick up
        // the lock at once.
        BlockPos late = place("keycard_scanner", origin.m_5484_(Direction.EAST, 6).m_7494_(), Direction.NORTH);
        ((KeycardScannerBlockEntity) level.m_7702_(late)).setChannel(channel);
        assertTrue(((KeycardScannerBlockEntity) level.m_7702_(late)).isNetworkLocked(), "a scanner joining takes the votes");

        // Withdrawing the only vote, from the same position, unlocks both blocks.
        data.setLockVote(level, channel, origin.m_122012_(), false);
        assertFalse(scanner.isNetworkLocked() || button.isNetworkLocked());
        useOn(buttonPos, Direction.NORTH, ItemStack.f_41583_);
        assertTrue(powered(buttonPos));

        // The scanner's position is overwritten with another block, and a vote cast afterwards
        // must still lock the button.
        level.m_46597_(scannerPos, Blocks.f_50016_.m_49966_());
        data.setLockVote(level, channel, origin.m_122012_(), true);
        assertTrue(button.isNetworkLocked(), "a broken scanner leaves the channel, the rest still lock");
    }

    // Using the lever flips its redstone output with the flip sound.
    @Test
    void leverTogglesOutput() {
        BlockPos pos = place("containment_lever", area().m_7494_(), Direction.NORTH);
        // The same empty-hand use as the button; the lever state and the redstone read in front
        // are checked after each flip.
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        BlockState state = level.m_8055_(pos);
        assertTrue(state.m_61143_(ContainmentLeverBlock.POWERED));
        assertTrue(lastSoundIs(CSSounds.LEVER_FLIP.get()));
        assertTrue(level.m_276867_(pos.m_122012_()));
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        assertFalse(level.m_8055_(pos).m_61143_(ContainmentLeverBlock.POWERED));
        assertFalse(level.m_276867_(pos.m_122012_()));
    }

    // Use puts one item into the display case and takes it back; it drops when the case is broken.
    @Test
    void displayCaseHoldsOneItemAndDropsIt() {
        BlockPos pos = area().m_7494_();
        level.m_46597_(pos, block("display_case").m_49966_());
        DisplayCaseBlockEntity display = (DisplayCaseBlockEntity) level.m_7702_(pos);

        // A single card goes in, leaving the hand empty.
        useOn(pos, Direction.NORTH, new ItemStack(item("keycard_2"), 1));
        assertTrue(player.m_21205_().m_41619_(), "the card went in");
        assertTrue(display.getDisplayedItem().m_150930_(item("keycard_2")));
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        assertTrue(display.getDisplayedItem().m_41619_());
        assertTrue(player.m_150109_().m_36063_(new ItemStack(item("keycard_2"))), "the card came back");

        // A stack of 5 leaves 4 in hand because the case holds only one item.
        useOn(pos, Direction.NORTH, new ItemStack(item("scp_500"), 5));
        assertEquals(4, player.m_21205_().m_41613_(), "only one is put in");
        // The break goes through player.f_8941_, the same object useOn uses, and exactly one
        // scp_500 item entity must then lie within 2 blocks.
        player.f_8941_.m_9280_(pos);
        assertEquals(1, level.m_45976_(ItemEntity.class, new AABB(pos).m_82400_(2)).stream()
                .filter(e -> e.m_32055_().m_150930_(item("scp_500"))).count(), "the shown item drops");
    }

    // A named key locks the case against others and, sneaking with it, unlocks it.
    @Test
    void displayCaseLocksWithKey() {
        BlockPos pos = area().m_7494_();
        level.m_46597_(pos, block("display_case").m_49966_());
        DisplayCaseBlockEntity display = (DisplayCaseBlockEntity) level.m_7702_(pos);
        // The key comes from the csfoundation namespace, so this test also needs that mod's item
        // registered.
        ItemStack key = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("csfoundation", "key")));

        // A fresh copy is used each time, so naming key later affects only the copies made after
        // it.
        useOn(pos, Direction.NORTH, key.m_41777_());
        assertEquals("message.csfoundation.key_unnamed", lastMessage());
        // The key's name becomes the case's lock code.
        key.m_41714_(Component.m_237113_("vault"));
        useOn(pos, Direction.NORTH, key.m_41777_());
        assertEquals("vault", display.getLockCode());

        useOn(pos, Direction.NORTH, new ItemStack(item("keycard_1")));
        assertEquals("message.csfoundation.locked", lastMessage());
        assertTrue(display.getDisplayedItem().m_41619_(), "a locked case takes nothing");

        // Sneaking stays on after this; resetPlayer turns it off before the next test.
        player.m_20260_(true);
        useOn(pos, Direction.NORTH, key.m_41777_());
        assertFalse(display.isLocked(), "sneaking with the key unlocks it");
    }

    // A loot table set on the case is rolled on its first use.
    @Test
    void displayCaseRollsLootTableOnFirstUse() {
        BlockPos pos = area().m_7494_();
        level.m_46597_(pos, block("display_case").m_49966_());
        CompoundTag tag = new CompoundTag();
        // The keycard scanner's block table is used so the roll gives a known item, a
        // keycard_scanner, that the check can look for.
        tag.m_128359_("LootTable", "csscp:blocks/keycard_scanner");
        level.m_7702_(pos).m_142466_(tag);

        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        assertTrue(player.m_150109_().m_36063_(new ItemStack(item("keycard_scanner"))), "the rolled item is taken out");
        // The inventory is cleared so the second check sees only what the second use gives.
        player.m_150109_().m_6211_();
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        assertFalse(player.m_150109_().m_36063_(new ItemStack(item("keycard_scanner"))), "the table is rolled once");
    }
}
