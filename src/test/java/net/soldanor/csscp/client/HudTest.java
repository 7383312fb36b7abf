/*
 * Renders single client frames and inspects the blits recorded on the last GUI to learn which
 * overlay textures were drawn and at what alpha. frameBlit pairs a tick with a frame, so
 * server-side changes show up before the look, and asserts that any non-dynamic texture found is
 * shipped with the mod. One test covers the gas mask and four effects; the other holds an S-NAV
 * and reads pixels of its dynamic map texture.
 */
package net.soldanor.csscp.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.Optional;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.TestGame;

import org.junit.jupiter.api.Test;

/** The HUD overlays follow the player's helmet and effects, and the S-NAV in hand draws its map. */
class HudTest extends TestGame {
    private static final Minecraft MC = Minecraft.m_91087_();

    /** One tick (the server's changes reach the client), then one frame; the HUD blits of a texture path, which the mod ships. */
    private static Optional<GuiGraphics.Blit> frameBlit(String path) {
        ticks(1);
        MC.f_91063_.m_109093_(1.0F, 0L, true);
        // Matches by path prefix and keeps the first match; an empty result means this frame drew
        // no blit of that texture.
        Optional<GuiGraphics.Blit> blit = MC.f_91063_.lastGui.blits.stream().filter(b -> b.texture().m_135815_().startsWith(path)).findFirst();
        // Textures under dynamic/ are made at run time, so only other paths must be among the
        // shipped resources.
        blit.ifPresent(b -> assertTrue(path.startsWith("dynamic/") || shipped(b.texture()), b.texture() + " shipped"));
        return blit;
    }

    @Test
    void overlaysShowWhileTheGasMaskIsWornOrTheEffectLasts() {
        area();
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(item("gas_mask")));
        assertEquals(0.9F, frameBlit("textures/gui/gas_mask_overlay.png").orElseThrow().alpha());
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        assertTrue(frameBlit("textures/gui/gas_mask_overlay.png").isEmpty());

        Map<String, MobEffect> effects = Map.of("scp_008", CSEffects.SCP_008.get(), "scp_009", CSEffects.SCP_009.get(),
                "scp_409", CSEffects.SCP_409.get(), "scp_610", CSEffects.SCP_610.get());
        effects.forEach((name, effect) -> {
            player.m_7292_(new MobEffectInstance(effect, 400, 1));
            assertTrue(frameBlit("textures/gui/" + name + "_overlay.png").orElseThrow().alpha() > 0, name);
            player.m_21195_(effect);
            assertTrue(frameBlit("textures/gui/" + name + "_overlay.png").isEmpty(), name + " gone");
        });
        // the tint rises with the amplifier
        player.m_7292_(new MobEffectInstance(CSEffects.SCP_008.get(), 400, 3));
        // Amplifier 3 must give alpha 0.38, whereas the loop above only checked that amplifier 1
        // gives some alpha above zero.
        assertEquals(0.38F, frameBlit("textures/gui/scp_008_overlay.png").orElseThrow().alpha());
    }

    @Test
    void sNavInHandMapsWallsAndFloorAroundThePlayer() {
        BlockPos pos = area();
        level.m_46597_(pos.m_7495_(), block("basic_wall").m_49966_());   // the player stands at the scanned height
        level.m_46597_(pos.m_7918_(2, 0, 0), block("basic_wall").m_49966_());
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(item("snav_ultimate")));
        GuiGraphics.Blit map = frameBlit("dynamic/snav_map").orElseThrow();
        NativeImage image = MC.m_91097_().m_118506_(map.texture()).m_117991_();
        // The map is read at 3 pixels per block with the player at block 30, so offset +2 is pixel
        // ((2 + 30) * 3, 90) = (96, 90), the wall, which must be black, and offset -2 is (84, 90),
        // plain floor, which must be the light green.
        int wall = image.m_84985_((2 + 30) * 3, 30 * 3), floor = image.m_84985_((-2 + 30) * 3, 30 * 3);
        assertEquals(0xFF000000, wall);
        assertEquals(0xFFB0CDA0, floor);
        // An x past half of the window value read here puts the map in the right half of the
        // screen.
        assertTrue(map.x() > MC.m_91268_().m_85445_() / 2, "held in the main hand, the map sits bottom right");
    }
}
