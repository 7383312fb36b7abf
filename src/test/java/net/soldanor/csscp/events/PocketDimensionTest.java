package net.soldanor.csscp.events;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.soldanor.csscp.DataGen.CSWorldgenProvider;
import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.World.PocketDimensionCaptureData;
import net.soldanor.csscp.World.PocketDimensionData;
import org.junit.jupiter.api.Test;

/** The pocket dimension and the chunk-loading maintenance task. */
class PocketDimensionTest extends TestGame {

    // The server has a level for the pocket dimension its data declares, and none for a dimension nothing declares
    @Test
    void levelsExistOnlyForDeclaredDimensions() {
        assertNotNull(game.server.m_129880_(CSWorldgenProvider.POCKET_DIMENSION_LEVEL));
        assertNull(game.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("csscp", "undeclared"))));
    }

    // A captured player's return point is written to the world folder when the server stops, and a fresh start's
    // overworld reads it back through the loader
    @Test
    void captureOriginSurvivesARestart() {
        BlockPos origin = area();
        PocketDimensionCaptureData captures = level.m_8895_().m_164861_(PocketDimensionCaptureData::load,
                PocketDimensionCaptureData::new, PocketDimensionCaptureData.ID);
        captures.capture(player.m_20148_(), Level.f_46428_, origin.m_123341_() + 0.5, origin.m_123342_(), origin.m_123343_() + 0.5);
        game.server.m_7041_();
        PocketDimensionCaptureData loaded = new ServerLevel(game.server, Level.f_46428_).m_8895_().m_164861_(
                PocketDimensionCaptureData::load, PocketDimensionCaptureData::new, PocketDimensionCaptureData.ID);
        captures.release(player.m_20148_());
        assertEquals(origin.m_123341_() + 0.5, loaded.getOrigin(player.m_20148_()).x(), 1.0E-6);
    }

    // Entering plays the abduction and frightens; the hub is placed once chunk 0,0 loads; nothing can be built or
    // broken; the void sends the player back to the overworld, frightened
    @Test
    void pocketDimensionFromEntryToVoid() {
        ServerLevel pocket = game.server.m_129880_(CSWorldgenProvider.POCKET_DIMENSION_LEVEL);
        BlockPos origin = area();
        try {
            player.m_8999_(pocket, 8.5, 64, 8.5, 0, 0);
            assertEquals(1, player.m_21124_(CSEffects.FEAR.get()).m_19564_());
            assertTrue(pocket.playedSounds.stream().anyMatch(s -> s.sound() == CSSounds.SCP_106_ABDUCT.get()));

            ticks(12);
            assertTrue(pocket.m_8895_().m_164861_(PocketDimensionData::load, PocketDimensionData::new, "csscp_pocket_dimension").isInitialized(),
                    "the hub is placed ten ticks after chunk 0,0 loads");

            BlockPos floor = new BlockPos(8, 63, 12);
            pocket.m_46597_(floor, Blocks.f_50493_.m_49966_());
            ItemStack tiles = new ItemStack(item("rusted_containment_floor"));
            player.m_21008_(InteractionHand.MAIN_HAND, tiles);
            player.f_8941_.m_7179_(player, pocket, tiles, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false));
            assertTrue(pocket.m_8055_(floor.m_7494_()).m_60795_(), "no building");
            assertFalse(player.f_8941_.m_9280_(floor));
            assertSame(Blocks.f_50493_, pocket.m_8055_(floor).m_60734_(), "no breaking");

            player.m_6469_(player.m_269291_().m_269341_(), 4.0F);
            assertSame(level, player.m_9236_());
            assertEquals(200, player.m_20186_(), 1e-6);
            assertEquals(3, player.m_21124_(CSEffects.FEAR.get()).m_19564_());
            assertEquals(player.m_21233_(), player.m_21223_(), "the void's hit is dropped");
        } finally {
            if (player.m_9236_() != level) player.m_8999_(level, origin.m_123341_() + 0.5, origin.m_123342_(), origin.m_123343_() + 0.5, 0, 0);
        }
    }

    // Forge's check of the tickets when a level loads keeps those of an owner not loaded yet
    @Test
    void chunkTicketsOfOwnersNotLoadedYetSurviveTheLoadCheck() {
        standAt(area());
        ServerLevel other = game.server.m_129880_(Level.f_46429_);
        SCP096Entity scp = (SCP096Entity) entity("scp_096").m_20615_(other);
        scp.revalidateChunkTickets(other);
        ForgeChunkManager.validateTickets(other);
        boolean kept = ForgeChunkManager.hasForcedChunks(other);
        scp.m_146870_();
        assertTrue(kept);
    }

    // Within 200 ticks the maintenance task frees the chunk tickets of owners that died
    @Test
    void chunkTicketsOfDeadOwnersAreFreed() {
        standAt(area());
        ServerLevel other = game.server.m_129880_(Level.f_46429_);
        SCP096Entity scp = (SCP096Entity) entity("scp_096").m_20615_(other);
        scp.revalidateChunkTickets(other);
        assertTrue(ForgeChunkManager.hasForcedChunks(other));
        scp.m_21153_(0.0F);
        assertTrue(ForgeChunkManager.hasForcedChunks(other), "kept until the task's turn");
        ticks(200);
        assertFalse(ForgeChunkManager.hasForcedChunks(other));
    }
}
