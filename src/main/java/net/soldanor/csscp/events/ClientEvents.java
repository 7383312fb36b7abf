/*
 * Client-side Forge handlers for this mod. The S-NAV HUD is drawn after the hotbar overlay, and a
 * goggle-toggle packet is sent when the key is pressed while a helmet with goggle modes is worn.
 * While the local player has the AMN_C227 effect, other living entities are hidden, and their
 * earlier state is put back when the effect ends. While SCP_330 is active, the first-person hand
 * is replaced and four parts of the player model are hidden. The tick handler and restoreAll share
 * savedInvisibility and wasAmn.
 */
package net.soldanor.csscp.events;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.soldanor.csfoundation.API.Interfaces.IEquipmentCap;
import net.soldanor.csscp.Client.KeyBindings;
import net.soldanor.csscp.Client.Overlay.SNavRenderer;
import net.soldanor.csscp.Client.Player.FirstPersonArmRenderer;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.C2SToggleGogglesPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "csscp", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Maps each hidden entity's m_19879_() to its m_20145_() value from before hiding. Having an
     * entry marks the entity as already handled.
     */
    private static final Map<Integer, Boolean> savedInvisibility = new HashMap<>();
    /**
     * Effect state from the previous tick, so restoring runs only on the tick the effect ends.
     */
    private static boolean wasAmn = false;

    // =========================================================
    // S-NAV HUD
    // =========================================================
    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {

        // Rendering after one chosen overlay means the HUD is drawn once per frame rather than
        // after every overlay.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        SNavRenderer.render(event.getGuiGraphics());
    }

    // =========================================================
    // KEYBIND INPUT — SEND PACKET ONLY
    // =========================================================
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {

        if (!KeyBindings.TOGGLE_GOGGLES.m_90859_()) return;

        Minecraft mc = Minecraft.m_91087_();
        // Nothing is sent without f_91074_, or while f_91080_ is set.
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        // 🔥 ONLY CHECK HEAD SLOT (NO CURIOS)
        ItemStack helmet = mc.f_91074_.m_6844_(EquipmentSlot.HEAD);

        if (helmet.m_41619_()) return;

        // 🔥 MUST IMPLEMENT IEquipmentCap
        if (!(helmet.m_41720_() instanceof IEquipmentCap cap)) return;

        // The client only filters here; the toggle itself is carried by the packet to the server.
        if (!cap.hasGoggleModes()) return;

        // 🔥 SEND PACKET ONLY
        Network.CHANNEL.sendToServer(new C2SToggleGogglesPacket());
    }

    // =========================================================
    // AMN VISUAL TOGGLE SYSTEM
    // =========================================================
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {

        // Handling only the END phase runs this logic once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Without a player or level, the saved state and edge flag are reset so a later session
        // starts fresh. restoreAll exits early if f_91073_ is null, but the map is still cleared
        // below.
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            restoreAll(mc);
            savedInvisibility.clear();
            wasAmn = false;
            return;
        }

        MobEffect amnEffect = CSEffects.AMN_C227.get();
        if (amnEffect == null) return;

        boolean hasAmn = mc.f_91074_.m_21023_(amnEffect);

        if (hasAmn) {

            mc.f_91073_.m_104735_().forEach(entity -> {

                if (!(entity instanceof LivingEntity living)) return;
                if (living == mc.f_91074_) return;

                // Each entity is saved and hidden once. Entities that appear later while the
                // effect lasts are caught on the tick they show up.
                if (!savedInvisibility.containsKey(living.m_19879_())) {
                    savedInvisibility.put(living.m_19879_(), living.m_20145_());
                    living.m_6842_(true);
                }
            });

        } else if (wasAmn) {

            if (mc.f_91073_ != null) {
                mc.f_91073_.m_104735_().forEach(entity -> {

                    if (!(entity instanceof LivingEntity living)) return;

                    Boolean original = savedInvisibility.get(living.m_19879_());
                    // Entities that were never hidden keep their current state.
                    if (original == null) return;

                    living.m_6842_(original);
                });
            }

            // Clearing lets the next activation capture fresh original values.
            savedInvisibility.clear();
        }

        wasAmn = hasAmn;
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        AbstractClientPlayer player = mc.f_91074_;

        // Check SCP-330 effect
        if (!player.m_21023_(CSEffects.SCP_330.get())) return;

        FirstPersonArmRenderer renderer = FirstPersonArmRenderer.get();
        // Without a renderer, the event is left alone and the normal hand is drawn.
        if (renderer == null) return;

        // 🔥 Cancel original hand rendering
        event.setCanceled(true);

        PoseStack poseStack = event.getPoseStack();
        InteractionHand hand = event.getHand();
        float equipProgress = event.getEquipProgress();

        // Determine proper arm side
        HumanoidArm arm = (hand == InteractionHand.MAIN_HAND)
                ? player.m_5737_()
                : player.m_5737_().m_20828_();

        // The sign mirrors the horizontal offset: 0.56 for the right arm and -0.56 for the left.
        int side = (arm == HumanoidArm.RIGHT) ? 1 : -1;

        // The push here and the pop after rendering keep the translation from leaking into later
        // drawing.
        poseStack.m_85836_();

        // Vertical offset example: equipProgress 0 gives -0.52, and 1 gives -1.12.
        poseStack.m_252880_(
                side * 0.56f,              // horizontal offset
                -0.52f + equipProgress * -0.6f,
                -0.72f
        );

        renderer.render(poseStack, event.getMultiBufferSource(), event.getPackedLight(), player, hand);

        poseStack.m_85849_();
    }

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {

        if (!event.getEntity().m_21023_(CSEffects.SCP_330.get())) return;

        PlayerModel<AbstractClientPlayer> model = event.getRenderer().m_7200_();

        // These four parts are hidden here and shown again in onRenderPlayerPost, so both lists
        // must stay the same.
        model.f_102812_.f_104207_ = false;
        model.f_102811_.f_104207_ = false;
        model.f_103374_.f_104207_ = false;
        model.f_103375_.f_104207_ = false;
    }

    @SubscribeEvent
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {

        if (!event.getEntity().m_21023_(CSEffects.SCP_330.get())) return;

        PlayerModel<AbstractClientPlayer> model = event.getRenderer().m_7200_();

        model.f_102812_.f_104207_ = true;
        model.f_102811_.f_104207_ = true;
        model.f_103374_.f_104207_ = true;
        model.f_103375_.f_104207_ = true;
    }

    /**
     * Restores every saved entity still in the level, then forgets all saved values.
     */
    private static void restoreAll(Minecraft mc) {

        if (mc == null || mc.f_91073_ == null) return;

        mc.f_91073_.m_104735_().forEach(entity -> {

            if (!(entity instanceof LivingEntity living)) return;

            Boolean original = savedInvisibility.get(living.m_19879_());
            if (original == null) return;

            living.m_6842_(original);
        });

        savedInvisibility.clear();
    }

    /**
     * Key mappings must be registered on the mod bus, which is why this handler sits in a separate
     * class.
     */
    @Mod.EventBusSubscriber(modid = "csscp", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(KeyBindings.TOGGLE_GOGGLES);
        }
    }
}
