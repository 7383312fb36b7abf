/*
 * Drives the client-side fear screen effects from the local player's FEAR mob effect, checked once
 * per client tick in the END phase. On the first tick with a player present, it registers two post
 * effects with PostEffectManager: a stateless one for the fear shader, and a temporal one for the
 * afterimage shader. The temporal one keeps a "previous" target and pushes camera-motion and
 * frame-time uniforms. On every later tick, both effects are enabled with an intensity taken from
 * the effect's m_19564_() value, or disabled when the player lacks the effect. The static
 * registered flag is the only state that persists between ticks.
 */
package net.soldanor.csscp.Client.Shaders;

import com.mojang.blaze3d.shaders.AbstractUniform;

import net.soldanor.csfoundation.API.Shader.CameraMotionTracker;
import net.soldanor.csfoundation.API.Shader.PostEffectDef;
import net.soldanor.csfoundation.API.Shader.PostEffectManager;
import net.soldanor.csscp.Effects.FearEffect;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "csscp", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class FearShader {

    /**
     * The key strings are the handles used by register, enable and disable alike, so they must
     * match exactly across those calls.
     */
    private static final String FEAR_KEY = "csscp:fear_stateless";
    private static final ResourceLocation FEAR_SHADER =
            ResourceLocation.fromNamespaceAndPath("csscp", "shaders/post/fear.json");

    private static final String AFTERIMAGE_KEY = "csscp:fear_afterimage";
    private static final ResourceLocation AFTERIMAGE_SHADER =
            ResourceLocation.fromNamespaceAndPath("csfoundation", "shaders/post/afterimage.json");

    /**
     * Set once both definitions are registered, so each definition is registered only once per
     * class load.
     */
    private static boolean registered = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires in both START and END phases, so filtering to END makes the body
        // run once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = Minecraft.m_91087_().f_91074_;
        // Returning here also postpones registration until a player exists.
        if (player == null) return;

        if (!registered) {
            PostEffectManager.register(
                    PostEffectDef.stateless(FEAR_KEY, FEAR_SHADER).build()
            );
            // The "previous" target is declared persistent so that it carries data from one frame
            // to the next.
            PostEffectManager.register(
                    PostEffectDef.temporal(AFTERIMAGE_KEY, AFTERIMAGE_SHADER)
                            .persistentTargets(new String[]{"previous"})
                            .uniformPusher((post, partial) -> {
                                CameraMotionTracker tracker = CameraMotionTracker.INSTANCE;
                                // Each uniform is looked up by name and null-checked, so the
                                // afterimage shader may omit any of DeltaYaw, DeltaPitch or
                                // FrameTime without failing.
                                AbstractUniform deltaYaw = post.m_110074_().m_108960_("DeltaYaw");
                                if (deltaYaw != null) deltaYaw.m_5985_(tracker.getDeltaYaw());

                                AbstractUniform deltaPitch = post.m_110074_().m_108960_("DeltaPitch");
                                if (deltaPitch != null) deltaPitch.m_5985_(tracker.getDeltaPitch());

                                AbstractUniform frameTime = post.m_110074_().m_108960_("FrameTime");
                                if (frameTime != null) frameTime.m_5985_(Minecraft.m_91087_().m_91297_());
                            })
                            .build()
            );
            registered = true;
        }

        // A null result means the player does not currently have the FEAR effect.
        MobEffectInstance effect = player.m_21124_(CSEffects.FEAR.get());
        if (effect != null) {
            // The same intensity feeds both effects; for example, an intensity of 1.0 gives the
            // fear effect 1.0 and the afterimage effect 0.99.
            float intensity = FearEffect.getIntensity(effect.m_19564_());
            PostEffectManager.enable(FEAR_KEY, intensity);
            // Afterimage-ul e plafonat sub 1.
            PostEffectManager.enable(AFTERIMAGE_KEY, Math.min(intensity, 0.99f));
        } else {
            // Both effects are disabled on every tick without the effect, even if they are already
            // off.
            PostEffectManager.disable(FEAR_KEY);
            PostEffectManager.disable(AFTERIMAGE_KEY);
        }
    }
}
