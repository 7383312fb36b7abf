package net.soldanor.csscp.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csscp.Block.BlockEntities.SCP914DialBlockEntity;
import net.soldanor.csscp.Block.Scps.SCP914DialBlock;
import net.soldanor.csscp.Entity.Mobs.SCP008ZombieEntity;
import net.soldanor.csscp.Recipe.SCP914Setting;
import net.soldanor.csscp.TestGame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** SCP-914 refines what lies in its input booth by the refinement recipes of its setting. */
class Scp914Test extends TestGame {

    /** The player is left at rest on a floor, so that no fall carries over into the next test. */
    @AfterEach
    void stopPlayer() {
        standAt(player.m_20183_());
        player.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
    }

    /** A dial at pos with the given number of cogs in a row east of it, an input booth 3 south and an output 3 north. */
    private static BlockPos[] machine(BlockPos pos, int cogs) {
        level.m_46597_(pos, block("scp_914_dial").m_49966_());
        for (int i = 1; i <= cogs; i++) level.m_46597_(pos.m_7918_(i, 0, 0), block("scp_914_cogs").m_49966_());
        BlockPos input = pos.m_7918_(0, 0, 3), output = pos.m_7918_(0, 0, -3);
        // The player links the input by placing it from an item that carries the dial (use the item on the dial first) ...
        ItemStack inputItem = new ItemStack(block("scp_914_input"));
        level.m_46597_(input.m_7495_(), net.minecraft.world.level.block.Blocks.f_50752_.m_49966_());
        useOn(pos, Direction.UP, inputItem);
        useOn(input.m_7495_(), Direction.UP, inputItem);
        assertSame(block("scp_914_input"), level.m_8055_(input).m_60734_());
        // ... and the output with a configuration tool: dial first, then the booth.
        level.m_46597_(output, block("scp_914_output").m_49966_());
        ItemStack tool = new ItemStack(item("configuration_tool"));
        useOn(pos, Direction.UP, tool);
        useOn(output, Direction.UP, tool);
        standAt(pos.m_7918_(-2, 0, 0));
        return new BlockPos[] {input, output};
    }

    private static void drop(BlockPos booth, Item item, int count) {
        level.m_7967_(new ItemEntity(level, booth.m_123341_() + 0.5, booth.m_123342_() + 1.2, booth.m_123343_() + 0.5,
                new ItemStack(item, count)));
    }

    private static int countAt(BlockPos booth, Item item) {
        List<ItemEntity> found = level.m_6443_(ItemEntity.class, new AABB(booth).m_82400_(1.5), e -> e.m_32055_().m_41720_() == item);
        return found.stream().mapToInt(e -> e.m_32055_().m_41613_()).sum();
    }

    private static void start(BlockPos dial) {
        player.m_20260_(true);
        useOn(dial, Direction.UP, ItemStack.f_41583_);
        player.m_20260_(false);
    }

    // The dial goes to FINE; a cycle takes the keycard and the stick, and 300 ticks later the recipe's card and the
    // unmatched stick come out of the output, with the player who stood in the booth.
    @Test
    void fineCycleRefinesByRecipeAndPassesTheRest() {
        BlockPos dial = area();
        BlockPos[] booths = machine(dial, 22);
        useOn(dial, Direction.UP, ItemStack.f_41583_);
        assertEquals(SCP914Setting.FINE, level.m_8055_(dial).m_61143_(SCP914DialBlock.SETTING));

        drop(booths[0], item("keycard_1"), 1);
        drop(booths[0], Items.f_42398_, 2);
        player.m_6034_(booths[0].m_123341_() + 0.5, booths[0].m_123342_() + 1, booths[0].m_123343_() + 0.5);
        start(dial);
        assertTrue(level.m_8055_(dial).m_61143_(SCP914DialBlock.ACTIVE));
        assertEquals(0, countAt(booths[0], item("keycard_1")), "the machine takes in what lies in the booth");

        ticks(299);
        assertEquals(0, countAt(booths[1], item("keycard_2")), "nothing comes out before 300 ticks");
        ticks(1);
        assertEquals(1, countAt(booths[1], item("keycard_2")));
        assertEquals(2, countAt(booths[1], Items.f_42398_));
        assertFalse(level.m_8055_(dial).m_61143_(SCP914DialBlock.ACTIVE));
        assertTrue(player.m_20182_().m_82554_(net.minecraft.world.phys.Vec3.m_82512_(booths[1])) < 2, "the player is moved to the output");
    }

    // The dial cycles through all five settings in order and wraps; it is locked while running.
    @Test
    void dialCyclesAndLocksWhileRunning() {
        BlockPos dial = area();
        BlockPos[] booths = machine(dial, 22);
        SCP914Setting[] seen = new SCP914Setting[5];
        for (int i = 0; i < 5; i++) {
            useOn(dial, Direction.UP, ItemStack.f_41583_);
            seen[i] = level.m_8055_(dial).m_61143_(SCP914DialBlock.SETTING);
        }
        assertArrayEquals(new SCP914Setting[] {SCP914Setting.FINE, SCP914Setting.VERY_FINE, SCP914Setting.ROUGH,
                SCP914Setting.COARSE, SCP914Setting.ONE_TO_ONE}, seen);
        start(dial);
        useOn(dial, Direction.UP, ItemStack.f_41583_);
        assertEquals(SCP914Setting.ONE_TO_ONE, level.m_8055_(dial).m_61143_(SCP914DialBlock.SETTING), "locked while active");
        ticks(300);
        assertFalse(level.m_8055_(dial).m_61143_(SCP914DialBlock.ACTIVE));
    }

    // A dial the player left set to FINE comes back to its client with the update tag that the arriving chunk carries.
    @Test
    void dialsClientCopyLearnsItsSettingWhenThePlayerComesBack() {
        BlockPos dial = area();
        level.m_46597_(dial, block("scp_914_dial").m_49966_());
        useOn(dial, Direction.UP, ItemStack.f_41583_);
        standAt(dial.m_7918_(0, 0, 1000));
        ticks(1);
        standAt(dial.m_7918_(-2, 0, 0));
        ticks(1);
        var onClient = (SCP914DialBlockEntity) net.minecraft.client.Minecraft.m_91087_().f_91073_.m_7702_(dial);
        assertEquals(SCP914Setting.FINE, onClient.getSetting());
    }

    /** The booth, linked again with a configuration tool to a second dial 4 blocks west; the dial is then started. */
    private static String relinkAndStart(BlockPos dial, BlockPos booth) {
        BlockPos other = dial.m_7918_(-4, 0, 0);
        level.m_46597_(other, block("scp_914_dial").m_49966_());
        ItemStack tool = new ItemStack(item("configuration_tool"));
        useOn(other, Direction.UP, tool);
        useOn(booth, Direction.UP, tool);
        start(dial);
        assertFalse(level.m_8055_(dial).m_61143_(SCP914DialBlock.ACTIVE), "the first dial has lost the booth");
        return player.displayedMessages.get(player.displayedMessages.size() - 1).getString();
    }

    // An input booth linked to another dial leaves its first one.
    @Test
    void relinkedInputLeavesItsOldDial() {
        BlockPos dial = area();
        BlockPos[] booths = machine(dial, 22);
        assertEquals("message.csscp.914.no_input", relinkAndStart(dial, booths[0]));
    }

    // An output booth linked to another dial leaves its first one.
    @Test
    void relinkedOutputLeavesItsOldDial() {
        BlockPos dial = area();
        BlockPos[] booths = machine(dial, 22);
        assertEquals("message.csscp.914.no_output", relinkAndStart(dial, booths[1]));
    }

    // With 21 cogs the machine does not start and says how many it has.
    @Test
    void tooFewCogsRefuseToStart() {
        BlockPos dial = area();
        BlockPos[] booths = machine(dial, 21);
        drop(booths[0], Items.f_42416_, 1);
        start(dial);
        assertFalse(level.m_8055_(dial).m_61143_(SCP914DialBlock.ACTIVE));
        assertEquals("message.csscp.914.not_enough_cogs[21, 22]", player.displayedMessages.get(player.displayedMessages.size() - 1).getString());
        assertEquals(1, countAt(booths[0], Items.f_42416_), "the items stay in the booth");
    }

    // ROUGH destroys what no recipe takes; COARSE wears tools by 200 and breaks worn ones; the recipes of each setting apply.
    @Test
    void roughDestroysAndCoarseWearsUnmatchedItems() {
        BlockPos dial = area();
        BlockPos[] booths = machine(dial, 22);
        for (int i = 0; i < 3; i++) useOn(dial, Direction.UP, ItemStack.f_41583_); // FINE, VERY_FINE, ROUGH
        drop(booths[0], Items.f_42416_, 4);
        drop(booths[0], item("keycard_1"), 1);
        start(dial);
        ticks(300);
        assertEquals(0, countAt(booths[1], Items.f_42416_), "rough leaves nothing of unmatched items");
        assertEquals(1, countAt(booths[1], item("keycard_blank")));

        useOn(dial, Direction.UP, ItemStack.f_41583_); // COARSE
        ItemStack sword = new ItemStack(item("scp_148_sword"));
        ItemStack worn = sword.m_41777_();
        worn.m_41721_(worn.m_41776_() - 150);
        level.m_7967_(new ItemEntity(level, booths[0].m_123341_() + 0.5, booths[0].m_123342_() + 1.2, booths[0].m_123343_() + 0.5, sword));
        level.m_7967_(new ItemEntity(level, booths[0].m_123341_() + 0.5, booths[0].m_123342_() + 1.2, booths[0].m_123343_() + 0.5, worn));
        drop(booths[0], item("keycard_2"), 1);
        player.m_6034_(booths[0].m_123341_() + 0.5, booths[0].m_123342_() + 1, booths[0].m_123343_() + 0.5);
        start(dial);
        ticks(300);
        List<ItemEntity> swords = level.m_6443_(ItemEntity.class, new AABB(booths[1]).m_82400_(1.5), e -> e.m_32055_().m_41720_() == item("scp_148_sword"));
        assertEquals(1, swords.size(), "the worn sword breaks");
        assertEquals(200, swords.get(0).m_32055_().m_41773_());
        assertEquals(1, countAt(booths[1], item("keycard_1")));
        assertTrue(player.m_21023_(LibEffects.BLEEDING.get()), "coarse makes the player in the booth bleed");
    }

    // VERY_FINE takes two-ingredient recipes whole and falls back to FINE recipes for the rest.
    @Test
    void veryFineFallsBackToFineRecipes() {
        BlockPos dial = area();
        BlockPos[] booths = machine(dial, 22);
        useOn(dial, Direction.UP, ItemStack.f_41583_);
        useOn(dial, Direction.UP, ItemStack.f_41583_);
        drop(booths[0], item("keycard_3"), 1);
        drop(booths[0], item("battery_9v"), 1);
        drop(booths[0], item("keycard_1"), 1);
        start(dial);
        ticks(300);
        assertEquals(1, countAt(booths[1], item("keycard_5")) + countAt(booths[1], item("keycard_omni")));
        assertEquals(0, countAt(booths[1], item("battery_9v")), "both ingredients are used");
        assertEquals(1, countAt(booths[1], item("keycard_2")), "the FINE recipe refines what VERY_FINE left");
    }

    // The entity recipe of 1:1 takes the zombie standing in the booth and makes an SCP-008 zombie at the output.
    @Test
    void oneToOneEntityRecipeTurnsAZombieIntoAnScp008Zombie() {
        BlockPos dial = area();
        BlockPos[] booths = machine(dial, 22);
        net.minecraft.world.entity.monster.Zombie zombie = net.minecraft.world.entity.EntityType.f_20501_.m_20615_(level);
        zombie.m_6034_(booths[0].m_123341_() + 0.5, booths[0].m_123342_() + 1, booths[0].m_123343_() + 0.5);
        level.m_7967_(zombie);
        start(dial);
        ticks(300);
        assertTrue(zombie.m_213877_(), "the zombie is taken");
        List<SCP008ZombieEntity> made = level.m_6443_(SCP008ZombieEntity.class, new AABB(booths[1]).m_82400_(2), e -> true);
        made.forEach(SCP008ZombieEntity::m_146870_);
        assertEquals(1, made.size());
    }
}
