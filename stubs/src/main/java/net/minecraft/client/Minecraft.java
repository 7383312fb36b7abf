// Stand-in for Minecraft's Minecraft: the client, with its level, local player, screen, sounds and renderers.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final KeyboardHandler f_91068_ = new KeyboardHandler(this);
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public final GameRenderer f_91063_ = new GameRenderer(this);
    /** gui: the HUD with the overlays that RegisterGuiOverlaysEvent ordered (set by the loader) */
    public ForgeGui f_91065_;
    private final ClientPacketListener connection = new ClientPacketListener(this);
    private final Window window = new Window(854, 480, 2.0D);
    private final SoundManager soundManager = new SoundManager();
    private final TextureManager textureManager = new TextureManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private EntityModelSet entityModels = new EntityModelSet(Map.of());
    private float partialTick;

    /** getInstance */
    public static Minecraft m_91087_() {
        if (instance == null)
            instance = new Minecraft();
        return instance;
    }

    /** setLevel: the client level the particles and renderers work in */
    public void m_91156_(ClientLevel level) {
        this.f_91073_ = level;
        this.f_91061_.m_107342_(level);
    }

    /** setScreen: the old screen is removed, the new one built at the GUI-scaled size */
    public void m_91152_(Screen screen) {
        if (this.f_91080_ != null)
            this.f_91080_.m_7861_();
        this.f_91080_ = screen;
        if (screen != null)
            screen.m_6575_(this, this.window.m_85445_(), this.window.m_85446_());
    }

    /** tick: Forge's client tick START, the screen, the level's entities, the blocks' ambient effects around the player,
     *  the particles and the sounds of one client tick, then END */
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (this.f_91080_ != null)
            this.f_91080_.m_86600_();
        if (this.f_91073_ != null) {
            this.f_91073_.m_104804_();
            if (this.f_91074_ != null)
                this.f_91073_.m_104784_(this.f_91074_.m_146903_(), this.f_91074_.m_146904_(), this.f_91074_.m_146907_());
            this.f_91061_.m_107388_();
        }
        this.soundManager.m_120389_(false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** getConnection */
    public ClientPacketListener m_91403_() {
        return this.connection;
    }

    /** Bakes the registered layer definitions and builds every entity and block-entity renderer, as a resource
     *  reload does; returns the entity context that EntityRenderersEvent.AddLayers carries. */
    public EntityRendererProvider.Context reloadRenderers(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) {
        Map<ModelLayerLocation, LayerDefinition> baked = new HashMap<>();
        layers.forEach((location, supplier) -> baked.put(location, supplier.get()));
        this.entityModels = new EntityModelSet(baked);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this.entityRenderDispatcher, this.itemRenderer, this.entityModels);
        this.entityRenderDispatcher.createRenderers(context);
        this.blockEntityRenderDispatcher.createRenderers(new BlockEntityRendererProvider.Context(this.itemRenderer, this.entityModels));
        return context;
    }

    /** getFrameTime: the partial tick of the frame being drawn */
    public float m_91297_() {
        return this.partialTick;
    }

    public void setFrameTime(float partialTick) {
        this.partialTick = partialTick;
    }

    /** getWindow */
    public Window m_91268_() {
        return this.window;
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return this.soundManager;
    }

    /** getTextureManager */
    public TextureManager m_91097_() {
        return this.textureManager;
    }

    /** renderBuffers */
    public RenderBuffers m_91269_() {
        return this.renderBuffers;
    }

    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher m_91290_() {
        return this.entityRenderDispatcher;
    }

    /** getBlockEntityRenderDispatcher */
    public BlockEntityRenderDispatcher m_167982_() {
        return this.blockEntityRenderDispatcher;
    }
}
