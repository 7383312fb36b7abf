package net.soldanor.csscp.block;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.soldanor.csfoundation.API.Blocks.SplatterBlock;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610SmallEntity;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Block.Scps.SCP409Block;
import net.soldanor.csscp.TestGame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The SCP liquids and the infectious blocks act on who touches them, and the infections spread. */
class ScpHazardTest extends TestGame {

    /** The player is left at rest on a floor, so that no fall carries over into the next test. */
    @AfterEach
    void stopPlayer() {
        standAt(player.m_20183_());
        player.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
    }

    private static boolean has(MobEffect effect) {
        return player.m_21023_(effect);
    }

    /** Random ticks as the level gives them, until the check holds (or the limit is reached). */
    private static boolean randomTicksUntil(BlockPos pos, int limit, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < limit && !done.getAsBoolean(); i++) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60823_()) state.m_222972_(level, pos, level.f_46441_);
        }
        return done.getAsBoolean();
    }

    // Standing in SCP-006 gives lasting regeneration II, which heals, and saturation; SCP-109 regeneration I, which heals, while inside.
    @Test
    void liquidsHealWhoStandsInThem() {
        BlockPos pos = area();
        standAt(pos);
        level.m_46597_(pos, block("scp_006").m_49966_());
        ticks(1);
        assertTrue(has(MobEffects.f_19618_), "saturation from SCP-006");
        assertEquals(1, player.m_21124_(MobEffects.f_19605_).m_19564_());
        player.m_21153_(8.0F);
        ticks(26);
        assertTrue(player.m_21223_() > 8.0F, "the endless regeneration II heals every 25 ticks");

        BlockPos other = pos.m_7918_(5, 0, 0);
        player.m_21195_(MobEffects.f_19605_);
        standAt(other);
        level.m_46597_(other, block("scp_109").m_49966_());
        player.m_21153_(8.0F);
        ticks(1);
        assertEquals(0, player.m_21124_(MobEffects.f_19605_).m_19564_(), "regeneration I from SCP-109");
        ticks(50);
        assertTrue(player.m_21223_() > 8.0F, "SCP-109's regeneration I heals who stays inside");
        standAt(other.m_7918_(3, 0, 0));
        ticks(50);
        assertFalse(has(MobEffects.f_19605_), "SCP-109's regeneration ends within one heal interval after leaving");
    }

    // SCP-009 infects who steps on it, and its random tick turns touching water into SCP-009, which passes it on.
    @Test
    void scp009InfectsAndFreezesWater() {
        BlockPos pos = area();
        level.m_46597_(pos.m_7495_(), block("scp_009").m_49966_());
        player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        ticks(3);
        assertTrue(has(CSEffects.SCP_009.get()), "stepping on SCP-009 infects");

        BlockPos block = pos.m_7918_(10, 0, 0);
        level.m_46597_(block.m_7495_(), Blocks.f_50752_.m_49966_());
        level.m_46597_(block, block("scp_009").m_49966_());
        for (int i = 1; i <= 3; i++) level.m_46597_(block.m_7918_(i, 0, 0), Blocks.f_49990_.m_49966_());
        level.m_8055_(block).m_222972_(level, block, level.f_46441_);
        for (int i = 1; i <= 3; i++) assertSame(block("scp_009"), level.m_8055_(block.m_7918_(i, 0, 0)).m_60734_(), "water " + i);
    }

    // SCP-409 crystal infects on contact and, on random ticks, coats its open faces and turns a touching block
    // into crystal.
    @Test
    void scp409InfectsAndSpreads() {
        BlockPos pos = area();
        level.m_46597_(pos.m_7495_(), block("scp_409_block").m_49966_());
        player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        ticks(3);
        assertTrue(has(CSEffects.SCP_409.get()));

        BlockPos crystal = pos.m_7918_(10, 0, 0), dirt = crystal.m_7494_();
        level.m_46597_(crystal, block("scp_409_block").m_49966_());
        level.m_46597_(dirt, Blocks.f_50493_.m_49966_());
        assertTrue(randomTicksUntil(crystal, 1000, () -> level.m_8055_(dirt).m_60713_(block("scp_409_block"))),
                "the touching dirt becomes crystal");
        assertTrue(randomTicksUntil(crystal, 1000, () -> SCP409Block.isInfected(level.m_8055_(crystal.m_122012_()))),
                "the open face beside it is coated");
    }

    // A creative player is not infected by SCP-409.
    @Test
    void scp409SparesCreativePlayers() {
        BlockPos pos = area();
        level.m_46597_(pos.m_7495_(), block("scp_409_block").m_49966_());
        player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        player.m_150110_().f_35937_ = true;
        try {
            ticks(3);
            assertFalse(has(CSEffects.SCP_409.get()));
        } finally {
            player.m_150110_().f_35937_ = false;
        }
    }

    // SCP-610 growth infects on contact; five pieces near each other are eaten to make a small SCP-610.
    @Test
    void scp610SpreadInfectsAndBecomesASmallScp610() {
        BlockPos pos = area();
        standAt(pos);
        level.m_46597_(pos, block("scp_610_spread").m_49966_().m_61124_(SplatterBlock.UP, true));
        ticks(1);
        assertTrue(has(CSEffects.SCP_610.get()), "touching the growth infects");

        BlockPos base = pos.m_7918_(10, 0, 0);
        BlockState spread = level.m_8055_(pos);
        for (int i = 0; i < 5; i++) {
            level.m_46597_(base.m_7918_(i, -1, 0), Blocks.f_50752_.m_49966_());
            level.m_46597_(base.m_7918_(i, 0, 0), spread);
        }
        AABB around = new AABB(base).m_82400_(6);
        assertTrue(randomTicksUntil(base, 1000, () -> !level.m_6443_(SCP610SmallEntity.class, around, e -> true).isEmpty()));
        level.m_6443_(SCP610SmallEntity.class, around, e -> true).forEach(SCP610SmallEntity::m_146870_);
        for (int i = 0; i < 5; i++) assertTrue(level.m_8055_(base.m_7918_(i, 0, 0)).m_60795_(), "the pieces are eaten");
    }

    // With four pieces only, nothing is eaten.
    @Test
    void fourScp610PiecesMakeNothing() {
        BlockPos base = area().m_7918_(0, 10, 0);
        BlockState spread = block("scp_610_spread").m_49966_().m_61124_(SplatterBlock.UP, true);
        for (int i = 0; i < 4; i++) {
            level.m_46597_(base.m_7918_(i, -1, 0), Blocks.f_50752_.m_49966_());
            level.m_46597_(base.m_7918_(i, 0, 0), spread);
        }
        randomTicksUntil(base, 300, () -> false);
        for (int i = 0; i < 4; i++) assertSame(block("scp_610_spread"), level.m_8055_(base.m_7918_(i, 0, 0)).m_60734_());
    }
}
