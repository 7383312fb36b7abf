/*
 * Checks how several blocks behave in the shared test level. Each test places block states at a
 * spot taken from area(), then acts on them through player uses, server ticks or random ticks
 * forced by hand, and reads back block properties, the player's item counts and entities near the
 * spot. The player and level are shared by every test, so the after-each hook leaves the player
 * standing still. Tests that change the selected slot, sneaking or the candy count reset them at
 * their end or in a finally block.
 */
package net.soldanor.csscp.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.soldanor.csfoundation.API.Blocks.LayerBlock;
import net.soldanor.csscp.Block.Crops.SCP420JCrop;
import net.soldanor.csscp.Entity.Mobs.SCP173BEntity;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.core.LivingEntityDataProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** SCP-124 soil, the SCP-330 bowl, the SCP-458 pizza box, the SCP-420-J crop and SCP-173's waste. */
class ScpBlocksTest extends TestGame {

    /** The player is left at rest on a floor, so that no fall carries over into the next test. */
    @AfterEach
    void stopPlayer() {
        standAt(player.m_20183_());
        // Zeroing the velocity keeps motion left over from a fall test from moving the player once
        // the next test begins.
        player.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
    }

    /**
     * Forces up to limit random ticks on pos and tests done before each one, so it stops early
     * once the check holds. The state is read again each round because a tick may replace the
     * block. States that report no random ticking are skipped, though the round still counts, so a
     * ripe crop just uses up the limit. With a check that never holds, as at the fourteen-layer
     * test, it runs all limit rounds and returns false.
     */
    private static boolean randomTicksUntil(BlockPos pos, int limit, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < limit && !done.getAsBoolean(); i++) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60823_()) state.m_222972_(level, pos, level.f_46441_);
        }
        return done.getAsBoolean();
    }

    /**
     * Adds up the counts of every stack of the item across all inventory slots, so candies or
     * slices spread over several stacks are all counted.
     */
    private static int count(net.minecraft.world.item.Item item) {
        int n = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == item) n += stack.m_41613_();
        }
        return n;
    }

    // SCP-124 keeps itself fully moist and bone-meals the plant on it at each random tick.
    @Test
    void scp124StaysMoistAndGrowsThePlantAbove() {
        // The soil sits one below the spot so the crop can stand at the spot itself. Moisture
        // starts at 2, below the full 7, to show that the tick raises it.
        BlockPos soil = area().m_7495_();
        level.m_46597_(soil, block("scp_124").m_49966_().m_61124_(FarmBlock.f_53243_, 2));
        level.m_46597_(soil.m_7494_(), block("scp_420_j_crop").m_49966_());
        // One direct random tick, so the moisture and the growth both come from that single tick.
        level.m_8055_(soil).m_222972_(level, soil, level.f_46441_);
        assertEquals(7, level.m_8055_(soil).m_61143_(FarmBlock.f_53243_));
        assertTrue(level.m_8055_(soil.m_7494_()).m_61143_(SCP420JCrop.AGE) >= 2, "bone meal gives two ages or more");
    }

    // Falling onto farmland tramples it to dirt; falling onto SCP-124 does not.
    @Test
    void scp124IsNotTrampled() {
        BlockPos pos = area();
        // Plain farmland goes first as a control, proving that this drop from four blocks up does
        // trample. Each block is 5 blocks further east so the two never touch.
        for (String soil : new String[] {"farmland", "scp_124"}) {
            pos = pos.m_7918_(5, 0, 0);
            BlockState state = soil.equals("farmland") ? Blocks.f_50093_.m_49966_() : block(soil).m_49966_();
            level.m_46597_(pos, state);
            player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 4, pos.m_123343_() + 0.5);
            // The on-ground check after these ticks makes sure the fall has ended before the block
            // is read.
            ticks(20);
            assertTrue(player.m_20096_(), "landed on " + soil);
            assertEquals(soil.equals("farmland") ? Blocks.f_50493_ : block(soil), level.m_8055_(pos).m_60734_());
        }
    }

    // A fall onto SCP-124 hurts as a fall onto any other block does.
    @Test
    void scp124DoesNotSoftenFalls() {
        BlockPos pos = area().m_7918_(5, 0, 0);
        level.m_46597_(pos, block("scp_124").m_49966_());
        player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 10, pos.m_123343_() + 0.5);
        ticks(40);
        assertTrue(player.m_20096_(), "landed on scp_124");
        assertTrue(player.m_21223_() < player.m_21233_(), "a fall of nine blocks hurts");
        assertSame(block("scp_124"), level.m_8055_(pos).m_60734_());
    }

    // Each use of the bowl gives one of the nine candies; the third takes the player's hands, dropping what they hold.
    @Test
    void scp330BowlGivesCandyAndTakesHandsAtTheThird() {
        BlockPos pos = area();
        standAt(pos.m_7918_(-2, 0, 0));
        level.m_46597_(pos, block("scp_330").m_49966_());
        // The capability data holds the candy count and the hand state. The finally block clears
        // the count so later tests start with no candy taken.
        var data = player.getCapability(LivingEntityDataProvider.getLivingData()).resolve().orElseThrow();
        try {
            java.util.Set<net.minecraft.world.item.Item> candies = new java.util.HashSet<>();
            for (String c : new String[] {"blue", "green", "orange", "purple", "red", "yellow", "black", "pink", "rainbow"})
                candies.add(item(c + "_candy"));
            // The first use is made empty-handed and the second with whatever the main hand then
            // holds, so the total of 2 shows that each use gives one candy.
            useOn(pos, Direction.UP, ItemStack.f_41583_);
            useOn(pos, Direction.UP, player.m_21205_());
            assertEquals(2, candies.stream().mapToInt(ScpBlocksTest::count).sum());

            // Switching the selected slot to 8, reset in finally, lets the stick be held apart
            // from the candies. The empty main hand checked below then shows that the held stack
            // was dropped.
            player.m_150109_().f_35977_ = 8;
            useOn(pos, Direction.UP, new ItemStack(Items.f_42398_, 5));
            assertEquals(3, candies.stream().mapToInt(ScpBlocksTest::count).sum());
            assertTrue(data.hasHandsRemoved());
            assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_(), "the held stick is dropped");
            // A use without hands reports no consumed action and gives no candy, so the total
            // stays at 3.
            assertFalse(useOn(pos, Direction.UP, player.m_21205_()).m_19077_(), "no more candy without hands");
            assertEquals(3, candies.stream().mapToInt(ScpBlocksTest::count).sum());
        } finally {
            player.m_150109_().f_35977_ = 0;
            data.setCandyTaken(0);
        }
    }

    // The pizza box opens, then gives a slice at each use; a sneaking use closes it.
    @Test
    void scp458PizzaBoxOpensGivesSlicesAndCloses() {
        BlockPos pos = area();
        level.m_46597_(pos, block("scp_458").m_49966_());
        useOn(pos, Direction.UP, player.m_21205_());
        assertTrue(level.m_8055_(pos).m_61143_(BlockStateProperties.f_61446_));
        assertEquals(0, count(item("pizza_slice")), "opening gives nothing");
        useOn(pos, Direction.UP, player.m_21205_());
        useOn(pos, Direction.UP, player.m_21205_());
        assertEquals(2, count(item("pizza_slice")));
        // Sneaking and the slot switch are both undone right after the closing use, so neither
        // carries into later tests.
        player.m_20260_(true);
        player.m_150109_().f_35977_ = 8;
        useOn(pos, Direction.UP, ItemStack.f_41583_);
        player.m_150109_().f_35977_ = 0;
        assertFalse(level.m_8055_(pos).m_61143_(BlockStateProperties.f_61446_));
        assertEquals(2, count(item("pizza_slice")), "a sneaking use gives no slice");
    }

    // Seeds planted on farmland grow through the sixteen ages on random ticks, and stop at the last;
    // picking the crop gives its seeds.
    @Test
    void scp420JCropGrowsThroughItsAges() {
        BlockPos crop = area();
        // The seeds are planted from their item onto farmland, the way a player plants them,
        // rather than placing the crop block directly.
        level.m_46597_(crop.m_7495_(), Blocks.f_50093_.m_49966_());
        useOn(crop.m_7495_(), Direction.UP, new ItemStack(item("scp_420_j_seeds")));
        assertSame(block("scp_420_j_crop"), level.m_8055_(crop).m_60734_());
        java.util.Set<Integer> ages = new java.util.TreeSet<>();
        // The check adds each age it reads and holds only when an age repeats after 15 has been
        // seen. For example, the first read of 15 is new, so ticking goes on; the next read of 15
        // repeats it and stops the loop. The set then holds every age that was passed.
        randomTicksUntil(crop, 2000, () -> !ages.add(level.m_8055_(crop).m_61143_(SCP420JCrop.AGE)) && ages.contains(15));
        assertEquals(16, ages.size(), "every age from 0 to 15 is passed: " + ages);
        assertFalse(level.m_8055_(crop).m_60823_(), "a ripe crop stops ticking");
        // The pick-block item of the grown crop must be the seeds.
        ItemStack picked = level.m_8055_(crop).m_60734_().getCloneItemStack(level.m_8055_(crop), null, level, crop, player);
        assertSame(item("scp_420_j_seeds"), picked.m_41720_());
    }

    // Water beside the waste washes a layer away at each update, the last layer removing it.
    @Test
    void scp173WasteIsWashedAwayByWater() {
        BlockPos pos = area();
        level.m_46597_(pos.m_7495_(), Blocks.f_50752_.m_49966_());
        // Water is placed on one side and then the other, so each placement gives one update: 2
        // layers become 1, then 1 becomes air.
        level.m_46597_(pos, block("scp_173_waste").m_49966_().m_61124_(LayerBlock.LAYERS, 2));
        level.m_46597_(pos.m_7918_(1, 0, 0), Blocks.f_49990_.m_49966_());
        assertEquals(1, level.m_8055_(pos).m_61143_(LayerBlock.LAYERS));
        level.m_46597_(pos.m_7918_(-1, 0, 0), Blocks.f_49990_.m_49966_());
        assertTrue(level.m_8055_(pos).m_60795_());
    }

    // With fifteen layers nearby, a random tick may make SCP-173-B from them, taking exactly fifteen layers.
    @Test
    void scp173WasteBecomesScp173B() {
        BlockPos pos = area();
        for (int i = 0; i < 2; i++) {
            // Stone goes under each waste block. Two blocks of eight layers give 16, one more than
            // the 15 taken, so exactly 1 layer must remain.
            level.m_46597_(pos.m_7918_(i, -1, 0), Blocks.f_50752_.m_49966_());
            level.m_46597_(pos.m_7918_(i, 0, 0), block("scp_173_waste").m_49966_().m_61124_(LayerBlock.LAYERS, 8));
        }
        AABB around = new AABB(pos).m_82400_(4);
        assertTrue(randomTicksUntil(pos, 3000, () -> !level.m_6443_(SCP173BEntity.class, around, e -> true).isEmpty()));
        List<SCP173BEntity> made = level.m_6443_(SCP173BEntity.class, around, e -> true);
        // The new entities are discarded so they do not reach later tests in the shared level.
        made.forEach(SCP173BEntity::m_146870_);
        int left = 0;
        for (int i = 0; i < 2; i++) {
            BlockState s = level.m_8055_(pos.m_7918_(i, 0, 0));
            if (s.m_60713_(block("scp_173_waste"))) left += s.m_61143_(LayerBlock.LAYERS);
        }
        assertEquals(1, left);
    }

    // A player breaking the waste gets the block only with a silk-touch tool; without, its table drops nothing.
    @Test
    void scp173WasteDropsItselfOnlyForSilkTouch() {
        BlockPos pos = area();
        // Builds a stick with silk touch at level 1 by writing its Enchantments list tag by hand.
        ItemStack silk = new ItemStack(Items.f_42398_);
        net.minecraft.nbt.CompoundTag silkTouch = new net.minecraft.nbt.CompoundTag();
        silkTouch.m_128359_("id", "minecraft:silk_touch");
        silkTouch.m_128376_("lvl", (short) 1);
        net.minecraft.nbt.ListTag enchantments = new net.minecraft.nbt.ListTag();
        enchantments.add(silkTouch);
        silk.m_41784_().m_128365_("Enchantments", enchantments);
        // The plain stick breaks first and the silk one second, and the waste is placed again
        // before each break. Drops are counted only after both breaks, so a single drop shows the
        // plain break gave none.
        for (ItemStack tool : new ItemStack[] {new ItemStack(Items.f_42398_), silk}) {
            level.m_46597_(pos, block("scp_173_waste").m_49966_());
            player.m_21008_(InteractionHand.MAIN_HAND, tool);
            assertTrue(player.f_8941_.m_9280_(pos));
            assertTrue(level.m_8055_(pos).m_60795_());
        }
        List<ItemEntity> drops = level.m_6443_(ItemEntity.class, new AABB(pos).m_82400_(2), e -> true);
        assertEquals(1, drops.size(), "only the silk-touch break drops");
        assertSame(block("scp_173_waste").m_5456_(), drops.get(0).m_32055_().m_41720_());
        drops.forEach(ItemEntity::m_146870_);
    }

    // Fourteen layers are not enough: nothing is made and nothing is taken.
    @Test
    void fourteenWasteLayersMakeNothing() {
        // Two blocks of seven layers give 14, one short of the 15 needed.
        BlockPos pos = area();
        for (int i = 0; i < 2; i++) {
            level.m_46597_(pos.m_7918_(i, -1, 0), Blocks.f_50752_.m_49966_());
            level.m_46597_(pos.m_7918_(i, 0, 0), block("scp_173_waste").m_49966_().m_61124_(LayerBlock.LAYERS, 7));
        }
        // The check never holds, so all 1000 ticks run and each one gets a chance to make
        // something.
        randomTicksUntil(pos, 1000, () -> false);
        assertTrue(level.m_6443_(SCP173BEntity.class, new AABB(pos).m_82400_(4), e -> true).isEmpty());
        // Seven layers still at pos show that no layers were taken.
        assertEquals(7, level.m_8055_(pos).m_61143_(LayerBlock.LAYERS));
    }
}
