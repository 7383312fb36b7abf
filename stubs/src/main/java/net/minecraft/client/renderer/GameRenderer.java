// Stand-in for Minecraft's GameRenderer: one frame: the level's other entities through the entity render dispatcher,
// the first-person hands (each after Forge's RenderHandEvent), then the HUD and the open screen. Nothing is drawn; the
// frame's GUI graphics, its render types (the batch stays open until the next frame) and the hands drawn are kept.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
    private static final int FULL_BRIGHT = 15728880;
    private final Minecraft minecraft;
    /** The last frame's HUD and screen graphics. */
    public GuiGraphics lastGui;
    /** The hands the last frame drew as the game does (those no RenderHandEvent handler cancelled). */
    public final List<InteractionHand> handsDrawn = new ArrayList<>();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** render */
    public void m_109093_(float partialTick, long nanoTime, boolean renderLevel) {
        this.minecraft.setFrameTime(partialTick);
        MultiBufferSource.BufferSource buffers = this.minecraft.m_91269_().m_110104_();
        buffers.m_109911_();
        this.handsDrawn.clear();
        LocalPlayer player = this.minecraft.f_91074_;
        if (renderLevel && this.minecraft.f_91073_ != null && player != null) {
            for (Entity entity : this.minecraft.f_91073_.m_104735_()) {
                if (entity == player) continue;
                this.minecraft.m_91290_().m_114384_(entity, entity.m_20185_() - player.m_20185_(), entity.m_20186_() - player.m_20186_(),
                        entity.m_20189_() - player.m_20189_(), entity.m_146908_(), partialTick, new PoseStack(), buffers, FULL_BRIGHT);
            }
            for (InteractionHand hand : InteractionHand.values()) {
                RenderHandEvent event = new RenderHandEvent(hand, new PoseStack(), buffers, FULL_BRIGHT, partialTick,
                        player.m_146909_(), 0.0F, 0.0F, player.m_21120_(hand));
                if (!MinecraftForge.EVENT_BUS.post(event)) this.handsDrawn.add(hand);
            }
        }
        this.lastGui = new GuiGraphics(this.minecraft);
        if (player != null) this.minecraft.f_91065_.render(this.lastGui, partialTick);
        if (this.minecraft.f_91080_ != null) this.minecraft.f_91080_.m_88315_(this.lastGui, 0, 0, partialTick);
    }
}
