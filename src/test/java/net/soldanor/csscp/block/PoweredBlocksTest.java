/*
 * Checks the redstone-driven blocks: lights and lamps, the tesla gate, magnetized containment and
 * four spewers. Each test builds its structure by writing blocks directly or through the player's
 * item use, powers it with the lever helper and advances the shared level with ticks. It then
 * reads block states, entity health and effects, the played-sound list, or the translation key of
 * the last message shown to the player. Unlike the door tests' helper, lever here puts the lever
 * exactly at pos, so callers pass the neighbour they want.
 */
package net.soldanor.csscp.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.Block.BlockEntities.MagnetizedContainmentControllerBlockEntity;
import net.soldanor.csscp.Block.BlockEntities.TeslaGateControllerBlockEntity;
import net.soldanor.csscp.Block.Functional.ContainmentLeverBlock;
import net.soldanor.csscp.Block.Functional.SpewBlock;
import net.soldanor.csscp.Block.Functional.TeslaArcBlock;
import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.soldanor.csscp.Registry.CSSounds;

import org.junit.jupiter.api.Test;

/** Lights and lamps, tesla gate, magnetized containment, spewers: blocks driven by redstone. */
class PoweredBlocksTest extends TestGame {

    /**
     * One dirt state, reused for walls, floors and spewer targets.
     */
    private static final BlockState DIRT = Blocks.f_50493_.m_49966_();

    /** A containment lever at pos, facing north, switched on or off. */
    private static void lever(BlockPos pos, boolean on) {
        // POWERED is set in the written state, so the neighbour sees power from this write alone,
        // with no toggle or tick.
        level.m_46597_(pos, block("containment_lever").m_49966_()
                .m_61124_(ContainmentLeverBlock.FACING, Direction.NORTH).m_61124_(ContainmentLeverBlock.POWERED, on));
    }

    private static boolean lit(BlockPos pos) {
        // Reading a property the block does not have throws, so pos must hold one of the lights or
        // lamps.
        return level.m_8055_(pos).m_61143_(BlockStateProperties.f_61443_);
    }

    private static int fireTicks() {
        // The player's save tag is written and its "Fire" value read. The water test expects 0
        // once the fire is out and the flame test expects more than 0.
        return player.m_20240_(new net.minecraft.nbt.CompoundTag()).m_128451_("Fire");
    }

    private static String lastMessage() {
        // Only the newest message is read, and its translation key is compared against message
        // ids. The cast assumes the component built for it is mutable.
        return ((MutableComponent) player.displayedMessages.get(player.displayedMessages.size() - 1)).getKey();
    }

    // A light is lit when powered XOR inverted; the configuration tool flips inverted.
    @Test
    void lightsFollowPowerXorInverted() {
        BlockPos origin = area();
        int x = 0;
        for (String id : new String[] {"containment_light", "containment_lamp", "basic_lamp"}) {
            // x grows by 3 for each light, putting the walls at 3, 6 and 9 blocks along and one
            // up.
            BlockPos wall = origin.m_5484_(Direction.EAST, x += 3).m_7494_();
            level.m_46597_(wall, DIRT);
            // The item is used on the wall's north face, and the light lands in the cell on that
            // side.
            useOn(wall, Direction.NORTH, new ItemStack(item(id)));
            BlockPos light = wall.m_122012_();
            assertTrue(level.m_8055_(light).m_60713_(block(id)), id + " is placed on the wall");
            assertFalse(lit(light), id);

            // The lever is written into the cell beside the light, so the light is powered
            // straight away.
            lever(light.m_122024_(), true);
            assertTrue(lit(light), id + " lights when powered");
            // With the configuration tool used once, inverted is flipped. Powered and inverted
            // reads dark, then unpowered and inverted reads lit, which is the XOR table.
            useOn(light, Direction.NORTH, new ItemStack(item("configuration_tool")));
            assertFalse(lit(light), id + " inverted and powered is dark");
            lever(light.m_122024_(), false);
            assertTrue(lit(light), id + " inverted and unpowered is lit");
        }
    }

    // A powered damaged lamp flickers; unpowered it stays dark.
    @Test
    void damagedLampFlickersOnlyWhenPowered() {
        for (String id : new String[] {"containment_lamp_damaged", "containment_light_damaged"}) {
            BlockPos origin = area();
            standAt(origin);
            BlockPos pos = origin.m_5484_(Direction.EAST, 3).m_7494_();
            level.m_46597_(pos.m_122019_(), DIRT);
            useOn(pos.m_122019_(), Direction.NORTH, new ItemStack(item(id)));
            // seen gathers every lit state observed, one sample per tick. Comparing it as a set
            // checks which values ever occurred, not how often.
            Set<Boolean> seen = new HashSet<>();
            for (int i = 0; i < 100; i++) {
                ticks(1);
                seen.add(lit(pos));
            }
            // After 100 unpowered ticks, false is the only value seen.
            assertEquals(Set.of(false), seen, id + " unpowered stays dark");
            lever(pos.m_122024_(), true);
            for (int i = 0; i < 300; i++) {
                ticks(1);
                seen.add(lit(pos));
            }
            // seen still holds the false values from the unpowered run, so this passes only if
            // true appears at least once in the 300 powered ticks.
            assertEquals(Set.of(false, true), seen, id + " powered flickers");
        }
    }

    /** Posts two blocks to each side of a spot 5 blocks east of the origin, in the controller's X plane; the spot between. */
    private static BlockPos teslaGate(BlockPos origin, int posts) {
        // centre is 5 along and one up. The posts stand 2 to either side of it and the controller
        // sits directly beneath it.
        BlockPos centre = origin.m_5484_(Direction.EAST, 5).m_7494_();
        level.m_46597_(centre.m_5484_(Direction.NORTH, 2), block("tesla_gate_post").m_49966_());
        // With posts equal to 1, only the first post is placed.
        if (posts > 1) level.m_46597_(centre.m_5484_(Direction.SOUTH, 2), block("tesla_gate_post").m_49966_());
        level.m_46597_(centre.m_7495_(), block("tesla_gate_controller").m_49966_());
        return centre;
    }

    // Controller and coplanar posts form a gate; in ACTIVATION mode, powered, it fills the plane with arcs that hurt.
    @Test
    void teslaGateFormsAndFires() {
        BlockPos origin = area();
        standAt(origin);
        BlockPos centre = teslaGate(origin, 2);
        BlockPos controller = centre.m_7495_();
        TeslaGateControllerBlockEntity ctrl = (TeslaGateControllerBlockEntity) level.m_7702_(controller);
        ticks(20);   // it forms 10 ticks after placement, then settles for 10
        assertTrue(ctrl.isFormed());
        // A single use of the tool must land in ACTIVATION mode, as the message key confirms.
        useOn(controller, Direction.UP, new ItemStack(item("configuration_tool")));
        assertEquals("message.csscp.tesla_gate.mode_activation", lastMessage());

        LivingEntity victim = (LivingEntity) entity("scp_131").m_20615_(level);
        // The victim stands on the centre cell, between the two posts where the arcs appear.
        victim.m_6034_(centre.m_123341_() + 0.5, centre.m_123342_(), centre.m_123343_() + 0.5);
        level.m_7967_(victim);
        float health = victim.m_21223_();
        // heard marks where the sound list ended, so only sounds played after the lever are
        // searched.
        int heard = level.playedSounds.size();
        lever(controller.m_122029_(), true);
        ticks(1);
        assertTrue(level.playedSounds.subList(heard, level.playedSounds.size()).stream()
                .anyMatch(s -> s.sound() == CSSounds.TESLA_WIND_UP.get()), "the gate winds up");
        // 1 + 18 = 19 ticks after powering, arcs fill the three cells at offsets -1, 0 and 1
        // between posts that stand at ±2.
        ticks(18);
        for (int dz = -1; dz <= 1; dz++)
            assertInstanceOf(TeslaArcBlock.class, level.m_8055_(centre.m_5484_(Direction.SOUTH, dz)).m_60734_());
        assertTrue(victim.m_21223_() < health || !victim.m_6084_(), "the arc hurts what is inside");
        // At 24 ticks the arcs are gone. At 38 there are still none, although the lever stays on.
        ticks(5);
        assertFalse(level.m_8055_(centre).m_60734_() instanceof TeslaArcBlock, "the arcs go after the shock");
        ticks(14);
        assertFalse(level.m_8055_(centre).m_60734_() instanceof TeslaArcBlock, "then it cools down");
        // The lever is switched off and the victim removed so neither remains in the shared level.
        lever(controller.m_122029_(), false);
        victim.m_146870_();
    }

    // The arcs fill only the empty cells of the gate; a block standing in it is left as it is.
    @Test
    void teslaArcsSpareBlocksInTheGate() {
        BlockPos origin = area();
        standAt(origin);
        BlockPos centre = teslaGate(origin, 2);
        BlockPos controller = centre.m_7495_();
        // The snow sits in a gate cell next to the centre, with dirt beneath it.
        BlockPos snow = centre.m_122019_();
        level.m_46597_(snow.m_7495_(), DIRT);
        level.m_46597_(snow, Blocks.f_50125_.m_49966_());
        ticks(20);
        useOn(controller, Direction.UP, new ItemStack(item("configuration_tool")));
        lever(controller.m_122029_(), true);
        // 19 ticks after powering, the same point at which teslaGateFormsAndFires found the arcs.
        ticks(19);
        assertInstanceOf(TeslaArcBlock.class, level.m_8055_(centre).m_60734_());
        assertTrue(level.m_8055_(snow).m_60713_(Blocks.f_50125_), "the arc does not take the snow's place");
        ticks(5);
        assertTrue(level.m_8055_(snow).m_60713_(Blocks.f_50125_), "the snow is still there after the shock");
        lever(controller.m_122029_(), false);
    }

    // One post is no gate.
    @Test
    void teslaGateNeedsTwoPosts() {
        BlockPos centre = teslaGate(area(), 1);
        // An empty-handed use on the controller reports its state. No ticks run, so the
        // no-formation message comes from the use itself.
        useOn(centre.m_7495_(), Direction.UP, ItemStack.f_41583_);
        assertEquals("message.csscp.tesla_controller.no_formation", lastMessage());
    }

    /** A hollow 5x5x5 box of magnetized containment blocks 5 blocks east of the origin, with the controller in its west wall. */
    private static BlockPos containmentBox(BlockPos origin, boolean withHole) {
        // min is the box's low corner, 5 along from the origin. A 5 by 5 dirt floor lies one level
        // below it.
        BlockPos min = origin.m_5484_(Direction.EAST, 5);
        for (int x = 0; x < 5; x++)
            for (int z = 0; z < 5; z++)
                level.m_46597_(min.m_7918_(x, -1, z), DIRT);   // the ground it stands on
        // Only cells on an outer face are set: 5·5·5 − 3·3·3 = 125 − 27 = 98 wall cells around a 3
        // by 3 by 3 hollow.
        for (int x = 0; x < 5; x++)
            for (int y = 0; y < 5; y++)
                for (int z = 0; z < 5; z++)
                    if (x == 0 || x == 4 || y == 0 || y == 4 || z == 0 || z == 4)
                        level.m_46597_(min.m_7918_(x, y, z), block("magnetized_containment_block").m_49966_());
        // The hole is at (2,2,4), the centre of the far wall.
        if (withHole) level.m_46597_(min.m_7918_(2, 2, 4), Blocks.f_50016_.m_49966_());
        // The controller replaces the wall cell at (0,2,2), the centre of the wall at x = 0.
        BlockPos controller = min.m_7918_(0, 2, 2);
        level.m_46597_(controller, block("magnetized_containment_controller").m_49966_());
        return controller;
    }

    // Members and controller form an enclosure; powered, it confines SCP-106 inside.
    @Test
    void magnetizedContainmentConfinesScp106() {
        BlockPos origin = area();
        standAt(origin);
        BlockPos controller = containmentBox(origin, false);
        // The box forms within 10 ticks, with no player use needed.
        ticks(10);
        MagnetizedContainmentControllerBlockEntity ctrl = (MagnetizedContainmentControllerBlockEntity) level.m_7702_(controller);
        assertTrue(ctrl.isFormed());
        assertFalse(ctrl.isActiveContainment());

        // Switching the lever on makes the containment active at once, before any tick.
        lever(controller.m_122024_(), true);
        assertTrue(ctrl.isActiveContainment());
        SCP106Entity scp106 = (SCP106Entity) entity("scp_106").m_20615_(level);
        // With the controller at box offset (0,2,2), these offsets put SCP-106 at (2,1,2): the
        // interior cell centred on the bottom wall.
        scp106.m_6034_(controller.m_123341_() + 2.5, controller.m_123342_() - 1, controller.m_123343_() + 0.5);
        level.m_7967_(scp106);
        // It counts as contained as soon as it is added inside the powered box.
        assertTrue(scp106.isContained());
        assertFalse(scp106.isValidTarget(player), "the player outside is out of its reach");
        // struck by lightning as it sinks, it cannot flee the containment, and its transition lock ends
        ticks(1);
        scp106.initiateTransitionTo(SCP106Entity.State.RESTING);
        assertTrue(scp106.isTransitionLocked());
        scp106.m_6469_(level.m_269111_().m_269548_(), 1.0F);
        ticks(40);
        // 40 ticks after the hit, the lock must have ended.
        assertFalse(scp106.isTransitionLocked());
        scp106.m_146870_();
    }

    // A 9x9x9 box, with more than 512 positions around its walls, forms with all of them.
    @Test
    void magnetizedContainmentFormsLargeBox() {
        BlockPos min = area().m_5484_(Direction.EAST, 5);
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++)
                for (int z = 0; z < 9; z++)
                    if (x == 0 || x == 8 || y == 0 || y == 8 || z == 0 || z == 8)
                        level.m_46597_(min.m_7918_(x, y, z), block("magnetized_containment_block").m_49966_());
        BlockPos controller = min.m_7918_(0, 4, 4);
        level.m_46597_(controller, block("magnetized_containment_controller").m_49966_());
        ticks(10);
        MagnetizedContainmentControllerBlockEntity ctrl = (MagnetizedContainmentControllerBlockEntity) level.m_7702_(controller);
        assertTrue(ctrl.isFormed());
        // 9·9·9 − 7·7·7 = 729 − 343 = 386 wall cells. Minus the controller that leaves 385
        // members.
        assertEquals(9 * 9 * 9 - 7 * 7 * 7 - 1, ctrl.getMemberCount(), "every wall block but the controller");
    }

    // A box with a hole does not form.
    @Test
    void magnetizedContainmentNeedsEnclosure() {
        BlockPos controller = containmentBox(area(), true);
        // An empty-handed use on the controller's west face reports why the box did not form.
        useOn(controller, Direction.WEST, ItemStack.f_41583_);
        assertEquals("message.csscp.magnetized_containment.not_enclosed", lastMessage());
        assertFalse(((MagnetizedContainmentControllerBlockEntity) level.m_7702_(controller)).isFormed());
    }

    /** A spewer 3 blocks west of the player pointing at it, a target block 3 blocks east of the player; the spewer's position. */
    private static BlockPos spewer(BlockPos origin, String id, BlockState target) {
        // The spewer is 3 blocks from the player, facing EAST toward it. The target block is 3
        // blocks past the player on the other side.
        BlockPos pos = origin.m_5484_(Direction.WEST, 3);
        standAt(origin);
        level.m_46597_(pos, block(id).m_49966_().m_61124_(SpewBlock.FACING, Direction.EAST));
        level.m_46597_(origin.m_5484_(Direction.EAST, 3), target);
        return pos;
    }

    private static int count(BlockPos origin, net.minecraft.world.level.block.Block block) {
        int n = 0;
        // The box runs from (-3,-2,-4) to (4,4,4): 8 × 7 × 9 = 504 cells, including the spewer's
        // own cell at x = -3.
        for (BlockPos p : BlockPos.m_121940_(origin.m_7918_(-3, -2, -4), origin.m_7918_(4, 4, 4)))
            if (level.m_8055_(p).m_60713_(block)) n++;
        return n;
    }

    // Frost lays snow on the floor block it hits and thickens the snow already lying there, up to three layers.
    @Test
    void frostSnowGrowsInLayers() {
        BlockPos origin = area();
        BlockPos frost = spewer(origin, "frost_spewer", DIRT);
        lever(frost.m_122024_(), true);
        ticks(80);
        BlockState snow = level.m_8055_(origin);   // on the floor block under the player
        assertTrue(snow.m_60713_(Blocks.f_50125_), "frost lays snow on the floor");
        // Exactly three layers must be present after the 80 ticks.
        assertEquals(3, snow.m_61143_(net.minecraft.world.level.block.SnowLayerBlock.f_56581_));
        lever(frost.m_122024_(), false);
    }

    // Powered spewers act on the entities in their cone every 10 ticks and on the blocks every 40.
    @Test
    void spewersActOnEntitiesAndBlocks() {
        BlockPos origin = area();
        BlockPos frost = spewer(origin, "frost_spewer", DIRT);
        // 40 unpowered ticks, a full block period, show that the spewer does nothing without
        // power.
        ticks(40);
        assertFalse(player.m_21023_(MobEffects.f_19597_), "an unpowered spewer does nothing");
        lever(frost.m_122024_(), true);
        // 10 ticks after powering, one entity period, the player has the effect and has taken
        // damage.
        ticks(10);
        assertTrue(player.m_21023_(MobEffects.f_19597_));
        assertTrue(player.m_21223_() < player.m_21233_(), "frost hurts");
        // 30 more ticks make 40 since powering, one block period, by which time snow must lie
        // somewhere in the counted box.
        ticks(30);
        assertTrue(count(origin, Blocks.f_50125_) > 0, "frost lays snow");

        // Each spewer gets a fresh area, and spewer() moves the player to its origin.
        origin = area();
        BlockPos flame = spewer(origin, "flame_spewer", DIRT);
        lever(flame.m_122024_(), true);
        ticks(40);
        assertTrue(fireTicks() > 0, "flame sets on fire");
        // At least one of the 504 counted cells must hold that block.
        assertTrue(count(origin, Blocks.f_50083_) > 0, "flame lights the air before the blocks");

        origin = area();
        BlockPos water = spewer(origin, "water_spewer", Blocks.f_50093_.m_49966_());
        lever(water.m_122024_(), true);
        ticks(10);
        // The fire from the flame spewer is still on the player when it moves to the water spewer,
        // so this check depends on the flame part running first.
        assertEquals(0, fireTicks(), "water puts the fire out");
        // Moisture 7 is read from the farmland placed as this spewer's target, 3 blocks past the
        // player.
        assertEquals(7, level.m_8055_(origin.m_5484_(Direction.EAST, 3)).m_61143_(FarmBlock.f_53243_), "water moistens farmland");

        origin = area();
        BlockPos gas = spewer(origin, "gas_spewer", DIRT);
        lever(gas.m_122024_(), true);
        ticks(10);
        assertTrue(player.m_21023_(MobEffects.f_19610_), "gas blinds");
        // All four levers are switched off so no spewer keeps running in the shared level.
        for (BlockPos spewer : new BlockPos[] {frost, flame, water, gas}) lever(spewer.m_122024_(), false);
    }
}
