/*
 * Exercises the multiblock and centered doors end to end. Each test has the player place a door
 * item with placeOnFloor, then powers it with a containment lever and advances the shared level
 * with ticks. Multiblock progress is read from the PHASE value of the invisible frame cells, while
 * OPEN and PASSABLE are read on the door block itself. The static level, player and played-sound
 * list come from TestGame and are shared by every test.
 */
package net.soldanor.csscp.block;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.soldanor.csfoundation.API.Blocks.CenteredDoorBlock;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.Block.Decorations.AbstractMultiblockDoorBlock;
import net.soldanor.csscp.Block.Decorations.MultiblockDoorInvisibleBlock;
import net.soldanor.csscp.Block.Functional.ContainmentLeverBlock;
import net.soldanor.csscp.Registry.CSSounds;

import org.junit.jupiter.api.Test;

/** Multiblock doors and centered doors, placed by the player from their items and driven by redstone. */
class DoorsTest extends TestGame {

    /** The player, standing at the origin, places the block item on a dirt floor 4 blocks north; the placed position. */
    private static BlockPos placeOnFloor(BlockPos origin, String id) {
        standAt(origin);
        BlockPos floor = origin.m_5484_(Direction.NORTH, 4);
        // Dirt is laid as the surface the item is used on. The door goes on its top face, which is
        // why the block above the floor is returned.
        level.m_46597_(floor, Blocks.f_50493_.m_49966_());
        useOn(floor, Direction.UP, new ItemStack(item(id)));
        return floor.m_7494_();
    }

    /** A containment lever in front of pos (north of it), switched on or off. */
    private static void lever(BlockPos pos, boolean on) {
        // The lever is written with POWERED already set, so the door reacts to this block write
        // alone. The tests check OPEN right after the call, before any tick runs.
        level.m_46597_(pos.m_122012_(), block("containment_lever").m_49966_()
                .m_61124_(ContainmentLeverBlock.FACING, Direction.NORTH).m_61124_(ContainmentLeverBlock.POWERED, on));
    }

    /**
     * Only frame cells hold PHASE. The tests read 0 as solid, 2 as fully open and 1 as part way.
     */
    private static int phase(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(MultiblockDoorInvisibleBlock.PHASE);
    }

    // Placing fills the 5x4 frame; redstone opens it over the phase schedule and closing crushes what stands inside.
    @Test
    void containmentDoorOpensClosesAndCrushes() {
        BlockPos door = placeOnFloor(area(), "containment_door");
        assertInstanceOf(AbstractMultiblockDoorBlock.class, level.m_8055_(door).m_60734_());
        // Frame offsets are taken along this direction, derived from the door's FACING, so the
        // checks hold whichever way the door was placed.
        Direction right = level.m_8055_(door).m_61143_(AbstractMultiblockDoorBlock.FACING).m_122427_();
        // lx runs from -2 to 2 and ly from 0 to 3, giving 5 by 4 = 20 cells. Every cell except the
        // door's own (0,0) must be a placeholder, 19 in all.
        for (int lx = -2; lx <= 2; lx++)
            for (int ly = 0; ly <= 3; ly++)
                if (lx != 0 || ly != 0)
                    assertInstanceOf(MultiblockDoorInvisibleBlock.class, level.m_8055_(door.m_5484_(right, lx).m_6630_(ly)).m_60734_());
        BlockPos side = door.m_5484_(right, 1);

        lever(door, true);
        assertTrue(level.m_8055_(door).m_61143_(AbstractMultiblockDoorBlock.OPEN));
        // Only the most recent sound is compared, so nothing else may play between the lever write
        // and this check.
        assertEquals(CSSounds.CONTAINMENT_DOOR_OPEN.get(), level.playedSounds.get(level.playedSounds.size() - 1).sound());
        // After 20 ticks the middle column is at phase 2 and its neighbour at 1. After 40 more, 60
        // in all, the neighbour is at 2 and the door is PASSABLE.
        ticks(20);
        // The middle column is read one cell above the door block, because phase needs a
        // placeholder that carries PHASE.
        assertEquals(2, phase(door.m_7494_()), "the middle column opens first");
        assertEquals(1, phase(side));
        ticks(40);
        assertEquals(2, phase(side));
        assertTrue(level.m_8055_(door).m_61143_(AbstractMultiblockDoorBlock.PASSABLE));

        LivingEntity victim = (LivingEntity) entity("scp_131").m_20615_(level);
        // The victim stands centred in the middle column, one block above the base, inside the
        // frame that is about to close.
        victim.m_6034_(door.m_123341_() + 0.5, door.m_123342_() + 1, door.m_123343_() + 0.5);
        level.m_7967_(victim);
        // Health is taken before closing so any loss can be credited to the closing door.
        float health = victim.m_21223_();
        lever(door, false);
        assertFalse(level.m_8055_(door).m_61143_(AbstractMultiblockDoorBlock.OPEN));
        // 61 ticks is one more than the 60 the opening took in this test.
        ticks(61);
        assertEquals(0, phase(door.m_7494_()));
        assertEquals(0, phase(side));
        assertFalse(level.m_8055_(door).m_61143_(AbstractMultiblockDoorBlock.PASSABLE));
        // Death also counts, because the crush may kill outright.
        assertTrue(victim.m_21223_() < health || !victim.m_6084_(), "closing hurts what stands in the door");
        victim.m_146870_();
    }

    // A door is refused where a frame cell is blocked.
    @Test
    void multiblockDoorRefusedWhenFrameBlocked() {
        BlockPos origin = area();
        BlockPos spot = origin.m_5484_(Direction.NORTH, 4).m_7494_();
        // Dirt goes in the two top corner cells of the frame, two blocks to each side of the base
        // at height 3. The assertion below confirms that placeOnFloor aims at spot.
        level.m_46597_(spot.m_5484_(Direction.EAST, 2).m_6630_(3), Blocks.f_50493_.m_49966_());
        level.m_46597_(spot.m_5484_(Direction.WEST, 2).m_6630_(3), Blocks.f_50493_.m_49966_());
        BlockPos door = placeOnFloor(origin, "bulkhead_door");
        assertEquals(spot, door);
        assertTrue(level.m_8055_(door).m_60795_(), "nothing is placed");
        // The single item handed to useOn is still there with a count of 1.
        assertEquals(1, player.m_21205_().m_41613_(), "the item is kept");
    }

    // Breaking any cell removes the whole door and drops its item.
    @Test
    void breakingPlaceholderRemovesDoorAndDropsIt() {
        BlockPos door = placeOnFloor(area(), "large_shutter_door");
        Direction right = level.m_8055_(door).m_61143_(AbstractMultiblockDoorBlock.FACING).m_122427_();
        // The top corner farthest from the door block: 2 to the right, 3 up.
        BlockPos corner = door.m_5484_(right, 2).m_6630_(3);

        // The player breaks a placeholder, not the door block, so the whole door must go when any
        // one cell is removed.
        player.f_8941_.m_9280_(corner);
        assertTrue(level.m_8055_(door).m_60795_());
        // The opposite bottom corner is checked as a second cell far from the broken one.
        assertTrue(level.m_8055_(door.m_5484_(right, -2)).m_60795_(), "the other placeholders go too");
        // Exactly one matching item entity must lie within 4 blocks of the door, so the break
        // drops one door rather than one per cell.
        assertEquals(1, level.m_45976_(ItemEntity.class, new AABB(door).m_82400_(4)).stream()
                .filter(e -> e.m_32055_().m_150930_(item("large_shutter_door"))).count());
    }

    // Each of the four doors opens fully under redstone and closes again.
    @Test
    void everyMultiblockDoorCycles() {
        for (String id : new String[] {"containment_door", "bulkhead_door", "large_shutter_door", "large_grated_door"}) {
            BlockPos door = placeOnFloor(area(), id);
            lever(door, true);
            // 100 ticks is well past the 60 the containment door needed, so each of the four types
            // is expected to finish within it.
            ticks(100);
            assertTrue(level.m_8055_(door).m_61143_(AbstractMultiblockDoorBlock.PASSABLE), id + " opens");
            lever(door, false);
            ticks(100);
            assertFalse(level.m_8055_(door).m_61143_(AbstractMultiblockDoorBlock.OPEN), id + " closes");
            // The cell above the door block is read, because it is a placeholder holding PHASE.
            assertEquals(0, phase(door.m_7494_()), id + " is solid again");
        }
    }

    // Centered doors open under redstone on either half and close when it goes.
    @Test
    void centeredDoorsFollowRedstone() {
        for (String id : new String[] {"basic_door", "entrance_door", "shutter_door", "magnetized_containment_door"}) {
            BlockPos door = placeOnFloor(area(), id);
            Block block = block(id);
            // A centered door fills the placed cell and the one above it with the same block.
            assertTrue(level.m_8055_(door.m_7494_()).m_60713_(block), id + " has its upper half");

            // Only the upper half is powered, yet both halves must report OPEN. No ticks run, so
            // both changes happen within the block write.
            lever(door.m_7494_(), true);
            assertTrue(level.m_8055_(door).m_61143_(CenteredDoorBlock.OPEN), id + " opens");
            assertTrue(level.m_8055_(door.m_7494_()).m_61143_(CenteredDoorBlock.OPEN));
            lever(door.m_7494_(), false);
            assertFalse(level.m_8055_(door).m_61143_(CenteredDoorBlock.OPEN), id + " closes");
            assertFalse(level.m_8055_(door.m_7494_()).m_61143_(CenteredDoorBlock.OPEN));
        }
    }
}
