/*
 * Drives each custom effect through the level's own ticking on the shared test player and checks
 * what it leaves behind: the next stage of a staged infection, the sub-effects an effect keeps on,
 * healing, cleansing, blood loss and damage. Most tests first call ItemUseTest.ground() for a
 * fresh floored area, and clearEffects() strips every active effect between cases so one effect's
 * leftovers cannot satisfy the next assertion. Because the player is shared across tests, the
 * tests that change food or blood restore them in finally blocks.
 */
package net.soldanor.csscp.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.soldanor.csfoundation.Registry.LibParticles;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import org.junit.jupiter.api.Test;

/** Every effect's tick, on the player as the level ticks it. */
class EffectsTest extends TestGame {

    /**
     * Removes every active effect from the shared player. It iterates over a copy because removing
     * from the live effect collection while walking it would throw a
     * ConcurrentModificationException.
     */
    static void clearEffects() {
        for (MobEffectInstance e : List.copyOf(player.m_21220_())) player.m_21195_(e.m_19544_());
    }

    // Staged infections move to their next stage when a stage runs out
    @Test
    void stagedInfectionsAdvance() {
        ItemUseTest.ground();
        // insomnia's first stage (amplifier 0) is run by insomniaStageOneAdvances
        List<Supplier<MobEffect>> staged = List.of(CSEffects.SCP_008, CSEffects.SCP_009, CSEffects.SCP_221,
                CSEffects.SCP_409, CSEffects.SCP_610, CSEffects.INSOMNIA);
        // Each effect is given for only 2 ticks and then ticked 3 times, so its stage must run
        // out; a staged effect has to replace it with the next amplifier instead of letting it
        // vanish.
        for (Supplier<MobEffect> effect : staged) {
            // For insomnia the start is amplifier 1, so the expected result is amplifier 2; every
            // other effect in the list goes from 0 to 1.
            int from = effect == CSEffects.INSOMNIA ? 1 : 0;
            clearEffects();
            player.m_7292_(new MobEffectInstance(effect.get(), 2, from));
            ticks(3);
            MobEffectInstance now = player.m_21124_(effect.get());
            assertNotNull(now, effect.get() + " ran out instead of advancing");
            assertEquals(from + 1, now.m_19564_(), effect.get().toString());
            // A fresh stage must carry a long new duration; more than 100 ticks rules out a
            // leftover of the 2-tick instance.
            assertTrue(now.m_19557_() > 100, effect.get() + " " + now.m_19557_());
        }
        clearEffects();
        // The 1000-tick duration keeps the stage from running out during the single tick, so only
        // what that stage applies on its first tick is checked.
        player.m_7292_(new MobEffectInstance(CSEffects.SCP_008.get(), 1000, 1));
        ticks(1);
        assertTrue(player.m_21023_(MobEffects.f_19597_), "SCP-008 stage one slows");
    }

    // Insomnia's first stage, the one SCP-966's aura gives, moves to the second when it runs out
    @Test
    void insomniaStageOneAdvances() {
        ItemUseTest.ground();
        player.m_7292_(new MobEffectInstance(CSEffects.INSOMNIA.get(), 2, 0));
        ticks(3);
        MobEffectInstance now = player.m_21124_(CSEffects.INSOMNIA.get());
        assertNotNull(now, "insomnia I ran out instead of advancing");
        assertEquals(1, now.m_19564_());
    }

    // Rule: a last stage does not advance past itself
    @Test
    void lastStageDoesNotAdvance() {
        ItemUseTest.ground();
        // Amplifier 3 is treated as SCP-221's last stage here.
        player.m_7292_(new MobEffectInstance(CSEffects.SCP_221.get(), 2, 3));
        ticks(3);
        MobEffectInstance after = player.m_21124_(CSEffects.SCP_221.get());
        // Either outcome passes: the effect ends, or it stays at amplifier 3; only a move to
        // amplifier 4 fails.
        assertTrue(after == null || after.m_19564_() == 3);
    }

    // Effects that keep their sub-effects on: 207, 420-J, mental exhaustion, happiness, AMN-C227
    @Test
    void effectsApplyTheirSubEffects() {
        ItemUseTest.ground();
        // Amplifiers count from zero, so amplifier 2 is the level 3 named in the assertion message
        // below.
        player.m_7292_(new MobEffectInstance(CSEffects.SCP_207.get(), 100, 2));
        ticks(1);
        assertTrue(player.m_21023_(MobEffects.f_19596_) && player.m_21023_(MobEffects.f_19615_), "207 at level 3 speeds and withers");
        clearEffects();
        player.m_7292_(new MobEffectInstance(CSEffects.SCP_420_J.get(), 100, 0));
        ticks(1);
        // The sub-effect sits one amplifier above its source: 420-J at 0 gives 1, and mental
        // exhaustion at 1 below gives 2. A missing sub-effect fails here with a
        // NullPointerException rather than an assertion message.
        assertEquals(1, player.m_21124_(MobEffects.f_19597_).m_19564_());
        assertTrue(player.m_21023_(MobEffects.f_19605_) && player.m_21023_(MobEffects.f_19613_));
        clearEffects();
        player.m_7292_(new MobEffectInstance(CSEffects.MENTAL_EXHAUSTION.get(), 100, 1));
        ticks(1);
        assertEquals(2, player.m_21124_(MobEffects.f_19597_).m_19564_());
        assertTrue(player.m_21023_(MobEffects.f_19613_));
        clearEffects();
        player.m_7292_(new MobEffectInstance(CSEffects.HAPPINESS.get(), 100, 0));
        ticks(1);
        assertTrue(player.m_21023_(MobEffects.f_19605_) && player.m_21023_(MobEffects.f_19606_));
        clearEffects();
        player.m_7292_(new MobEffectInstance(CSEffects.AMN_C227.get(), 100, 0));
        ticks(1);
        assertTrue(player.m_21023_(MobEffects.f_19610_), "AMN-C227 blinds");
    }

    // The regeneration that SCP-420-J and happiness keep on does heal
    @Test
    void regenerationSubEffectsHeal() {
        ItemUseTest.ground();
        player.m_36324_().m_38705_(17); // below 18, so the food bar heals nothing meanwhile
        try {
            // Health starts at 10 so any rise after 60 ticks shows healing.
            player.m_21153_(10.0F);
            player.m_7292_(new MobEffectInstance(CSEffects.SCP_420_J.get(), 200, 0));
            ticks(60);
            assertTrue(player.m_21223_() > 10.0F, "SCP-420-J heals, health " + player.m_21223_());
            clearEffects();
            player.m_21153_(10.0F);
            // Happiness is given again every tick with a 20-tick duration and the food level is
            // pinned at 17 every tick, so across the 60 ticks the effect's regeneration is the
            // only source of healing.
            for (int i = 0; i < 60; i++) {
                player.m_7292_(new MobEffectInstance(CSEffects.HAPPINESS.get(), 20, 0)); // as SCP-999 keeps it on
                player.m_36324_().m_38705_(17);
                ticks(1);
            }
            assertTrue(player.m_21223_() > 10.0F, "happiness heals, health " + player.m_21223_());
        } finally {
            clearEffects();
            player.m_36324_().m_38705_(20);
        }
    }

    // SCP-500 clears harmful and neutral effects but keeps beneficial ones
    @Test
    void scp500ClearsHarmfulAndNeutral() {
        ItemUseTest.ground();
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        player.m_7292_(new MobEffectInstance(CSEffects.FEAR.get(), 200, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0));
        // SCP-500 is given last so the three effects it must sort are already present on its first
        // tick.
        player.m_7292_(new MobEffectInstance(CSEffects.SCP_500.get(), 20, 0));
        ticks(1);
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertFalse(player.m_21023_(CSEffects.FEAR.get()));
        // Of the three effects given first, this is the one expected to survive.
        assertTrue(player.m_21023_(MobEffects.f_19596_));
    }

    // SCP-330 drains blood from the severed hands; SCP-1048's bleeding hurts; fear just runs out
    @Test
    void bloodLossBleedingAndFear() {
        ItemUseTest.ground();
        // Blood is read through the entity's capability; the starting value and the current
        // particle count are recorded so the checks below see only what changed after SCP-330 was
        // given.
        var data = player.getCapability(LivingEntityDataProvider.getLivingData()).orElse(null);
        float blood = data.getBlood();
        int particles = level.shownParticles.size();
        player.m_7292_(new MobEffectInstance(CSEffects.SCP_330.get(), 100, 0));
        try {
            ticks(4);
            assertTrue(data.getBlood() < blood);
            // Only particles shown since the recorded index are searched, so blood from earlier
            // tests cannot satisfy this.
            assertTrue(level.shownParticles.subList(particles, level.shownParticles.size()).stream()
                    .anyMatch(p -> p.particle() == LibParticles.BLOOD_PARTICLE.get()));
        } finally {
            // Removes SCP-330 and puts the blood back even if an assertion failed, leaving the
            // shared player as it was found.
            player.m_21195_(CSEffects.SCP_330.get());
            data.setBlood(blood);
        }
        player.m_7292_(new MobEffectInstance(CSEffects.SCP_1048.get(), 41, 0));
        ticks(2);
        // Two ticks into bleeding, health must already be below maximum.
        assertTrue(player.m_21223_() < player.m_21233_(), "bleeding hurts");

        player.m_7292_(new MobEffectInstance(CSEffects.FEAR.get(), 5, 0));
        // Six ticks outlast the 5-tick fear, which must simply expire without a follow-up stage.
        ticks(6);
        assertFalse(player.m_21023_(CSEffects.FEAR.get()));
    }
}
