package net.soldanor.csscp.block;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.soldanor.csscp.DataGen.CSWorldgenProvider;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.World.PocketDimensionCaptureData;
import net.soldanor.csscp.events.PocketDimensionEvents;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** In the pocket dimension, the exit block sends who steps in back to where they were taken, the hub return block to the hub. */
class ScpPocketTest extends TestGame {

    private static ServerLevel pocket() {
        return game.server.m_129880_(CSWorldgenProvider.POCKET_DIMENSION_LEVEL);
    }

    /** Takes the player into the pocket dimension, onto a bedrock floor with the block at their feet. */
    private static void stepInto(BlockPos feet, String blockId) {
        ServerLevel pocket = pocket();
        pocket.m_46597_(feet.m_7495_(), Blocks.f_50752_.m_49966_());
        pocket.m_46597_(feet, block(blockId).m_49966_());
        player.m_8999_(pocket, feet.m_123341_() + 0.5, feet.m_123342_(), feet.m_123343_() + 0.5, 0, 0);
    }

    @AfterEach
    void backToTheOverworld() {
        if (player.m_9236_() != level) player.m_8999_(level, 0.5, 64, 0.5, 0, 0);
        standAt(player.m_20183_());
        player.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
    }

    // The exit block returns the player to the stored origin in the overworld, and forgets it.
    @Test
    void exitBlockReturnsThePlayerToTheirOrigin() {
        BlockPos origin = area();
        standAt(origin);
        ticks(41);
        PocketDimensionCaptureData captures = level.m_8895_().m_164861_(PocketDimensionCaptureData::load,
                PocketDimensionCaptureData::new, PocketDimensionCaptureData.ID);
        captures.capture(player.m_20148_(), Level.f_46428_, origin.m_123341_() + 0.5, origin.m_123342_(), origin.m_123343_() + 0.5);

        stepInto(new BlockPos(500, 80, 500), "pocket_exit_block");
        ticks(3);
        assertSame(level, player.m_9236_(), "back in the overworld");
        assertEquals(origin.m_123341_() + 0.5, player.m_20185_(), 1.0E-6);
        assertEquals(origin.m_123343_() + 0.5, player.m_20189_(), 1.0E-6);
        assertNull(captures.getOrigin(player.m_20148_()), "the origin is used once");
    }

    // The hub return block brings the player back to the hub within the pocket dimension; a second
    // trigger block within the 40-tick cooldown does nothing.
    @Test
    void hubReturnBlockBringsThePlayerToTheHub() {
        standAt(area());
        ticks(41);
        stepInto(new BlockPos(600, 80, 600), "pocket_return_block");
        pocket().m_46597_(PocketDimensionEvents.HUB_ORIGIN.m_7918_(3, -1, 0), Blocks.f_50752_.m_49966_());
        ticks(3);
        assertSame(pocket(), player.m_9236_());
        assertEquals(PocketDimensionEvents.HUB_ORIGIN.m_123341_() + 3.5, player.m_20185_(), 1.0E-6);
        assertEquals(PocketDimensionEvents.HUB_ORIGIN.m_123343_() + 0.3, player.m_20189_(), 1.0E-6);

        stepInto(new BlockPos(700, 80, 700), "pocket_exit_block");
        ticks(3);
        assertSame(pocket(), player.m_9236_(), "the exit waits out the cooldown");
    }

    // Outside the pocket dimension the blocks do nothing.
    @Test
    void triggerBlocksDoNothingOutsideThePocketDimension() {
        BlockPos pos = area();
        standAt(pos);
        level.m_46597_(pos, block("pocket_exit_block").m_49966_());
        ticks(3);
        assertSame(level, player.m_9236_());
        assertEquals(pos.m_123341_() + 0.5, player.m_20185_(), 1.0E-6);
    }
}
