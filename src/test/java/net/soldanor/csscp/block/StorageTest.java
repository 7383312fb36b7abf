/*
 * Exercises the storage blocks by placing each one in a fresh test area from TestGame, using it
 * through useOn, then checking the block's open property and which menu the player has. Player and
 * level are shared statics of the base class, so the after-each hook resets the player before the
 * next test. The storage container, freezer and heater need two uses: the first changes only the
 * block state and the second opens the menu. The file cabinet opens on the first use, and a
 * sneaking use with a named key locks it.
 */
package net.soldanor.csscp.block;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldanor.csfoundation.API.Interfaces.ILockable;
import net.soldanor.csscp.TestGame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The storage blocks (file cabinet, storage container, freezer, heater) open into their menus. */
class StorageTest extends TestGame {

    /**
     * Runs after every test because player and level are shared statics of TestGame, so whatever a
     * test left on the player is reset before the next test starts from it.
     */
    @AfterEach
    void closeMenuAndStop() {
        player.m_6915_();
        standAt(player.m_20183_());
        player.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
    }

    /**
     * Reads the boolean open property from the block state now at pos, so a test sees the lid as
     * the block itself reports it rather than through the menu.
     */
    private static boolean open(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(BlockStateProperties.f_61446_);
    }

    // A storage container opens its lid on the first use and shows its 27 slots on the second.
    @Test
    void storageContainerOpensInTwoSteps() {
        BlockPos pos = area();
        level.m_46597_(pos, block("storage_container").m_49966_());
        ((Container) level.m_7702_(pos)).m_6836_(4, new ItemStack(Items.f_42416_, 3));

        // First use with an empty hand; the test expects only the block state to change, so the
        // player's current menu must still be the same object as its base menu.
        useOn(pos, Direction.UP, ItemStack.f_41583_);
        assertTrue(open(pos), "the first use only lifts the lid");
        assertSame(player.f_36095_, player.f_36096_);

        assertEquals(InteractionResult.CONSUME, useOn(pos, Direction.UP, ItemStack.f_41583_));
        ChestMenu menu = assertInstanceOf(ChestMenu.class, player.f_36096_);
        // Slot 4 was filled with three items before any use, so a count of 3 in the menu's slot 4
        // shows the menu is backed by this block entity's container.
        assertEquals(3, menu.f_38839_.get(4).m_7993_().m_41613_(), "the menu shows the container's slots");

        // The menu is closed first and the player then sneaks, so the third use must set the open
        // property back to false instead of opening a menu.
        player.m_6915_();
        player.m_20260_(true);
        useOn(pos, Direction.UP, ItemStack.f_41583_);
        assertFalse(open(pos), "a sneaking use closes the lid");
    }

    // The freezer and the heater open the same way into a nine-slot dispenser menu.
    @Test
    void freezerAndHeaterOpenIntoDispenserMenus() {
        BlockPos pos = area();
        for (String id : new String[] {"containment_freezer", "containment_heater"}) {
            // pos moves one step per loop and at takes the new value, so the freezer and heater
            // land on neighbouring positions and the second doesn't replace the first.
            BlockPos at = pos = pos.m_122029_();
            level.m_46597_(at, block(id).m_49966_());
            useOn(at, Direction.UP, ItemStack.f_41583_);
            assertTrue(open(at), id);
            useOn(at, Direction.UP, ItemStack.f_41583_);
            assertInstanceOf(DispenserMenu.class, player.f_36096_, id);
            player.m_6915_();
        }
    }

    // A storage container with a block on top neither opens nor shows its slots.
    @Test
    void coveredStorageContainerStaysShut() {
        BlockPos pos = area();
        level.m_46597_(pos, block("storage_container").m_49966_());
        // A second container placed directly above covers the first; two uses on its north face
        // must then change neither the open property nor the menu.
        level.m_46597_(pos.m_7494_(), block("storage_container").m_49966_());
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        assertFalse(open(pos));
        assertSame(player.f_36095_, player.f_36096_);
    }

    // The file cabinet opens its one-row menu (and shows itself open) unless it is locked with a key.
    @Test
    void fileCabinetOpensUnlessLocked() {
        BlockPos pos = area();
        standAt(pos.m_7918_(-2, 0, 0));
        level.m_46597_(pos, block("facility_file_cabinet").m_49966_());
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        ChestMenu menu = assertInstanceOf(ChestMenu.class, player.f_36096_);
        // A one-row menu holds 9 cabinet slots plus the player's 36 inventory slots, 45 in all.
        assertEquals(9 + 36, menu.f_38839_.size());
        assertTrue(open(pos), "the cabinet shows itself open while looked into");
        player.m_6915_();
        // Six ticks pass after the menu closes before the open property is checked again, giving
        // the cabinet time to react to the viewer having left.
        ticks(6);
        assertFalse(open(pos), "and closes when the viewer has left");

        // The key is named vault and used while sneaking; isLocked read from the block entity
        // afterwards shows that this sneaking use locked the cabinet.
        ItemStack key = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("csfoundation", "key")));
        key.m_41714_(Component.m_237113_("vault"));
        player.m_20260_(true);
        useOn(pos, Direction.NORTH, key);
        player.m_20260_(false);
        assertTrue(((ILockable) level.m_7702_(pos)).isLocked());

        // Once locked, an empty hand must leave the player's base menu in place, while the same
        // named key must open the chest menu.
        useOn(pos, Direction.NORTH, ItemStack.f_41583_);
        assertSame(player.f_36095_, player.f_36096_, "no menu without the key");
        useOn(pos, Direction.NORTH, key);
        assertInstanceOf(ChestMenu.class, player.f_36096_, "the matching key opens it");
    }
}
