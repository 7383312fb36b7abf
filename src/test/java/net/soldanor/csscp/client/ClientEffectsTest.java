/*
 * Checks, in the one running game TestGame provides, that what is set up on the server shows up on
 * the client: hidden entities, first-person hands, post effects, sound loops, particles, level
 * switches and item model properties. Each test acts through the server-side player and level,
 * advances with ticks so the changes reach the client, then inspects the client singleton in MC.
 * Recorded lists such as getPlayed, shownParticles and getParticles only grow, so tests take a
 * mark of their size first and search only what was added after it. Creatures spawned here are
 * discarded at the end so later tests don't meet them.
 */
package net.soldanor.csscp.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.client.renderer.item.ItemProperties;
import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.soldanor.csfoundation.API.Shader.PostEffectManager;
import net.soldanor.csscp.Client.Particle.AMNC227Particle;
import net.soldanor.csscp.Client.Particle.CorrosionParticle;
import net.soldanor.csscp.Client.Particle.MagnetizedParticle;
import net.soldanor.csscp.Client.Particle.SCP330Particle;
import net.soldanor.csscp.Client.Sounds.SCP096ChaseSound;
import net.soldanor.csscp.Client.Sounds.SCP096HuntingSound;
import net.soldanor.csscp.Client.Sounds.SCP096PanicSound;
import net.soldanor.csscp.Client.Sounds.SCP106ChaseSound;
import net.soldanor.csscp.DataGen.CSWorldgenProvider;
import net.soldanor.csscp.Effects.FearEffect;
import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.core.LivingEntityDataProvider;

import org.junit.jupiter.api.Test;

/** The client's own effects, driven by what the server sends. */
class ClientEffectsTest extends TestGame {
    /**
     * The client singleton, taken once; tests read client-side state through it rather than from
     * the server's level.
     */
    private static final Minecraft MC = Minecraft.m_91087_();

    /**
     * Spawns on the server at the block centre, ticks once so the spawn is sent, and returns the
     * client's copy found by the same entity id; callers look the server copy up again by that id
     * when they need to drive it.
     */
    private static Entity spawn(String id, BlockPos at) {
        Entity entity = entity(id).m_20615_(level);
        entity.m_6034_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
        level.m_7967_(entity);
        ticks(1);
        return MC.f_91073_.m_6815_(entity.m_19879_());
    }

    /** The sound of that kind the client started since the mark (a count of sounds played), if it is still playing. */
    private static SoundInstance playingSince(int mark, Class<?> kind) {
        // getPlayed keeps every sound the client started, so the sublist from mark to the end
        // holds only those started since the mark; for example with mark 12 and 15 sounds, only
        // indexes 12 to 14 are searched, and the first one of the given class that is still
        // playing is returned, or null.
        List<SoundInstance> played = MC.m_91106_().getPlayed();
        return played.subList(mark, played.size()).stream().filter(kind::isInstance).filter(MC.m_91106_()::m_120403_).findFirst().orElse(null);
    }

    @Test
    void amnC227HidesOtherCreaturesWhileItLastsThenRestoresThem() {
        BlockPos pos = area();
        Entity seen = spawn("scp_999", pos.m_7918_(4, 0, 0));
        assertFalse(seen.m_20145_());
        // The effect lasts 200 ticks, far longer than the test, so it ends only through the
        // removal below, which is what the shown-again check measures.
        player.m_7292_(new MobEffectInstance(CSEffects.AMN_C227.get(), 200));
        ticks(1);
        assertTrue(seen.m_20145_(), "hidden on the client");
        assertFalse(MC.f_91074_.m_20145_(), "the player stays visible");
        player.m_21195_(CSEffects.AMN_C227.get());
        ticks(1);
        assertFalse(seen.m_20145_(), "shown again when the effect ends");
        // Discards the server copy, looked up by the client copy's id, so the creature doesn't
        // remain for later tests.
        level.m_6815_(seen.m_19879_()).m_146870_();
    }

    @Test
    void scp330ReplacesTheFirstPersonHandsAndBloodiesTheArms() {
        area();
        // One frame before the effect gives the baseline of two hands drawn; the same frame after
        // the effect must draw none through the normal path.
        MC.f_91063_.m_109093_(1.0F, 0L, true);
        assertEquals(2, MC.f_91063_.handsDrawn.size());
        player.m_7292_(new MobEffectInstance(CSEffects.SCP_330.get(), 200));
        ticks(1);
        MC.f_91063_.m_109093_(1.0F, 0L, true);
        assertTrue(MC.f_91063_.handsDrawn.isEmpty(), "the mod draws the hands itself");
        // The blood texture follows the client player's model type: slim picks the slim-arm
        // texture, any other value the regular one.
        String blood = MC.f_91074_.m_108564_().equals("slim") ? "textures/entity/slim_arm_blood.png" : "textures/entity/arm_blood.png";
        RenderType bloodType = RenderType.m_110473_(new ResourceLocation("csscp", blood));
        assertTrue(MC.m_91269_().m_110104_().getStartedBuffers().contains(bloodType));
        // seen from outside, the player's renderer carries the blood layer and shows its arms again afterwards
        MC.m_91269_().m_110104_().m_109911_();
        // The buffers were cleared just before this draw, so finding the blood render type again
        // shows the third-person draw started it, not the earlier frame.
        MC.m_91290_().m_114384_(MC.f_91074_, 0, 0, 0, 0, 1.0F, new PoseStack(), MC.m_91269_().m_110104_(), 15728880);
        assertTrue(MC.m_91269_().m_110104_().getStartedBuffers().contains(bloodType));
    }

    @Test
    void fearTurnsThePostEffectOnAtItsIntensityAndOff() {
        area();
        // Amplifier 2 goes both to the effect and to getIntensity, so the post effect's intensity
        // must equal FearEffect's value for that level; after removal the manager must return null
        // for the name.
        player.m_7292_(new MobEffectInstance(CSEffects.FEAR.get(), 200, 2));
        ticks(1);
        assertEquals(FearEffect.getIntensity(2), PostEffectManager.getIntensity("csscp:fear_stateless"));
        player.m_21195_(CSEffects.FEAR.get());
        ticks(1);
        assertNull(PostEffectManager.getIntensity("csscp:fear_stateless"));
    }

    @Test
    void scp096AndScp106LoopsFollowTheirStatesOnTheClient() {
        BlockPos pos = area();
        // One mark taken before either creature spawns serves every sound check below, for SCP-096
        // and SCP-106 alike.
        int mark = MC.m_91106_().getPlayed().size();
        Entity seen096 = spawn("scp_096", pos.m_7918_(6, 0, 0));
        SCP096Entity scp096 = (SCP096Entity) level.m_6815_(seen096.m_19879_());
        // Aggro plus one tick must start the panic loop; finishPanic then moves the creature on,
        // after which the chase and hunting loops must be playing and the kept panic instance must
        // have stopped.
        scp096.aggroTrigger(player, true);
        ticks(1);
        SoundInstance panic = playingSince(mark, SCP096PanicSound.class);
        assertNotNull(panic, "panic loop");
        scp096.finishPanic();
        ticks(1);
        assertNotNull(playingSince(mark, SCP096ChaseSound.class), "chase loop");
        assertNotNull(playingSince(mark, SCP096HuntingSound.class), "hunting loop, from the server's packet");
        assertFalse(MC.m_91106_().m_120403_(panic), "panic loop stopped");
        scp096.m_146870_();

        // closer than 6 blocks: farther, SCP-106 teleports to the player at once, and the loop waits out that lock
        Entity seen106 = spawn("scp_106", pos.m_7918_(-4, 0, 0));
        SCP106Entity scp106 = (SCP106Entity) level.m_6815_(seen106.m_19879_());
        scp106.m_6710_(player);
        scp106.commenceChase();
        ticks(1);
        assertNotNull(playingSince(mark, SCP106ChaseSound.class));
        // Discarded and ticked once so the creature and its loop are gone before the next test.
        scp106.m_146870_();
        ticks(1);
    }

    @Test
    void scp106IsHiddenOnTheClientWhileItSinksToTeleport() {
        // Struck by lightning, SCP-106 flees by teleport and is hidden while the exit plays
        Entity seen = spawn("scp_106", area().m_7918_(6, 0, 0));
        SCP106Entity scp106 = (SCP106Entity) level.m_6815_(seen.m_19879_());
        // A one-point hit is enough; the only check is that the client copy reports hidden one
        // tick later.
        scp106.m_6469_(level.m_269111_().m_269548_(), 1.0F);
        ticks(1);
        assertTrue(seen.m_20145_(), "hidden on the client");
        scp106.m_146870_();
        ticks(1);
    }

    @Test
    void scp096sClientCopyScramblesItsFaceForALocalPlayerWithPoweredScrambleGoggles() {
        // The client's copy of SCP-096 runs its client-side tick
        BlockPos pos = area();
        ItemStack goggles = new ItemStack(item("scramble_goggles"));
        ((IEnergyItem) goggles.m_41720_()).setEnergy(goggles, 1000);
        player.m_8061_(EquipmentSlot.HEAD, goggles);
        player.getCapability(LivingEntityDataProvider.getLivingData()).ifPresent(data -> data.setGogglesMode(GogglesMode.NIGHT_VISION));
        Entity seen = spawn("scp_096", pos.m_7918_(6, 0, 0));
        // Marks the client's shown particles before ticking, so only particles from these 20 ticks
        // are searched for the static particle.
        int mark = MC.f_91073_.shownParticles.size();
        ticks(20);
        player.getCapability(LivingEntityDataProvider.getLivingData()).ifPresent(data -> data.setGogglesMode(GogglesMode.NONE));
        level.m_6815_(seen.m_19879_()).m_146870_();
        assertTrue(MC.f_91073_.shownParticles.subList(mark, MC.f_91073_.shownParticles.size()).stream()
                .anyMatch(p -> p.particle() == CSParticles.SCRAMBLE_STATIC_PARTICLE.get()));
    }

    @Test
    void scp409ShowsItsAmbientParticlesAroundTheClientsPlayer() {
        // Each client tick animates random blocks near the local player; SCP-409 crystals give off their particles
        BlockPos pos = area();
        // Fills a 5 by 5 patch, x 2 to 6 and z -2 to 2 from pos, at the player's own height,
        // giving the random ticks near the player many crystals to hit.
        for (int x = 2; x <= 6; x++)
            for (int z = -2; z <= 2; z++) level.m_46597_(pos.m_7918_(x, 0, z), block("scp_409_block").m_49966_());
        int mark = MC.f_91073_.shownParticles.size();
        ticks(20);
        // The particle must sit at exactly one above pos's y, the height of these crystals plus
        // one, so a particle from some other block doesn't count.
        assertTrue(MC.f_91073_.shownParticles.subList(mark, MC.f_91073_.shownParticles.size()).stream()
                .anyMatch(p -> p.particle() == CSParticles.SCP_409_PARTICLE.get() && p.y() == pos.m_123342_() + 1.0));
    }

    @Test
    void scp939sHitBurstAndGrowlReachTheClient() {
        // Particles and sounds the server level plays reach the client's particle engine and sound manager
        BlockPos pos = area();
        // The sound mark is taken before the spawn, the particle mark just before the hit; the hit
        // particle is checked at once without ticks, the growl only after five ticks.
        int mark = MC.m_91106_().getPlayed().size();
        Entity seen = spawn("scp_939", pos.m_7918_(4, 0, 0));
        Entity scp939 = level.m_6815_(seen.m_19879_());
        int particles = MC.f_91061_.getParticles().size();
        scp939.m_6469_(player.m_269291_().m_269075_(player), 1.0F);
        assertTrue(MC.f_91061_.getParticles().subList(particles, MC.f_91061_.getParticles().size()).stream().anyMatch(AMNC227Particle.class::isInstance));
        ticks(5);
        scp939.m_146870_();
        // The growl is matched by its sound event's location among sounds played since the mark.
        ResourceLocation growl = SoundEvents.f_12363_.m_11660_();
        assertTrue(MC.m_91106_().getPlayed().subList(mark, MC.m_91106_().getPlayed().size()).stream().anyMatch(s -> s.m_7904_().equals(growl)));
    }

    @Test
    void thePocketDimensionGetsAClientLevelOfItsOwn() {
        // Taken into the pocket dimension, the client leaves the overworld's creatures behind, and is sent them again on return
        BlockPos pos = area();
        int id = spawn("scp_999", pos.m_7918_(4, 0, 0)).m_19879_();
        // After the move and one tick, the client level must be the pocket dimension, the client
        // player must belong to it, and the creature's id must be unknown there.
        player.m_8999_(game.server.m_129880_(CSWorldgenProvider.POCKET_DIMENSION_LEVEL), 8.5, 64, 8.5, 0, 0);
        ticks(1);
        assertEquals(CSWorldgenProvider.POCKET_DIMENSION_LEVEL, MC.f_91073_.m_46472_());
        assertSame(MC.f_91073_, MC.f_91074_.m_9236_());
        assertNull(MC.f_91073_.m_6815_(id));
        player.m_8999_(level, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        ticks(1);
        // Back in the overworld the same id must resolve again, so the creature was sent anew; its
        // server copy is then discarded.
        assertNotNull(MC.f_91073_.m_6815_(id));
        level.m_6815_(id).m_146870_();
    }

    @Test
    void particleProvidersBuildTheModsParticlesOnTheClient() {
        BlockPos pos = area();
        Map<SimpleParticleType, Class<? extends Particle>> kinds = Map.of(
                CSParticles.AMN_C227_PARTICLE.get(), AMNC227Particle.class, CSParticles.CORROSION_PARTICLE.get(), CorrosionParticle.class,
                CSParticles.MAGNETIZED_PARTICLE.get(), MagnetizedParticle.class, CSParticles.SCP_330_RED_PARTICLE.get(), SCP330Particle.class);
        // Each type is added one block above pos, and the last entry of the engine's list must be
        // of the mapped class, so the check relies on a new particle being appended at the end.
        kinds.forEach((type, kind) -> {
            MC.f_91073_.m_7106_(type, pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_(), 0, 0, 0);
            var particles = MC.f_91061_.getParticles();
            assertInstanceOf(kind, particles.get(particles.size() - 1));
        });
    }

    @Test
    void itemModelPropertiesReadTheStack() {
        area();
        ResourceLocation stage = new ResourceLocation("csscp", "stage");
        ItemStack can = new ItemStack(item("scp_207"));
        // A fresh scp_207 stack reads stage 0; after use and 40 ticks the stack read from the
        // client player's main hand, not the original can, must read 1, and a fresh scp_500_bottle
        // reads filled 0.
        assertEquals(0.0F, ItemProperties.m_117829_(can.m_41720_(), stage).m_141951_(can, MC.f_91073_, MC.f_91074_, 0));
        use(can);
        ticks(40);
        ItemStack drunk = MC.f_91074_.m_21205_();
        assertEquals(1.0F, ItemProperties.m_117829_(drunk.m_41720_(), stage).m_141951_(drunk, MC.f_91073_, MC.f_91074_, 0));
        ItemStack bottle = new ItemStack(item("scp_500_bottle"));
        assertEquals(0.0F, ItemProperties.m_117829_(bottle.m_41720_(), new ResourceLocation("csscp", "filled")).m_141951_(bottle, MC.f_91073_, MC.f_91074_, 0));
    }
}
