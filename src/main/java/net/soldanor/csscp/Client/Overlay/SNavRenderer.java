/*
 * Draws a handheld navigation map as a HUD overlay while an AbstractSNavItem is held in either
 * hand. render picks the hand and screen corner, draws the frame, and then either blanks the map
 * when the item is unpowered or builds a cell map and paints it into one shared dynamic texture.
 * buildSourceMap caches the live scan in static fields between frames. writePixels paints terrain,
 * the blinking entity rings and the player dot, and the texture is then drawn. All state is
 * static, so every call shares one texture and one scan cache.
 */
package net.soldanor.csscp.Client.Overlay;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.List;

import net.soldanor.csscp.Item.SNav.AbstractSNavItem;
import net.soldanor.csscp.Item.SNav.SNavCellType;
import net.soldanor.csscp.Item.SNav.SNavMapStorage;
import net.soldanor.csscp.Item.SNav.SNavScanner;
import net.soldanor.csscp.Item.SNav.SNavUltimateItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SNavRenderer {

    private static final int PIXELS_PER_BLOCK = 3;
    private static final int FRAME_PADDING = 4;
    private static final int SCREEN_MARGIN = 8;
    private static final int DISPLAY_RADIUS = 30;
    /**
     * The view spans 61 blocks per side, and at 3 pixels per block the texture is 183 pixels
     * square.
     */
    private static final int DISPLAY_BLOCKS = (DISPLAY_RADIUS * 2) + 1;
    private static final int DISPLAY_SIZE = DISPLAY_BLOCKS * PIXELS_PER_BLOCK;
    private static final int MAX_ENTITY_LIST = 4;

    private static final int COLOR_FLOOR = 0xFFA0CDB0;
    private static final int COLOR_WALL = 0xFF000000;
    private static final int COLOR_DOOR = 0xFFFFFFFF;
    private static final int COLOR_BG = 0xFFAFD4B8;
    private static final int COLOR_OFF_BG = 0xFFAFD4B8;
    private static final int COLOR_BORDER = 0xFF000000;
    private static final int COLOR_PLAYER = 0xFFFFFFFF;
    private static final int COLOR_ENTITY = 0xFFE53030;

    /**
     * These count render calls, not game ticks. The blink is on for 10 of every 20 calls in which
     * a navigator is held.
     */
    private static final int BLINK_PERIOD = 20;
    private static final int BLINK_ON_FOR = 10;

    /**
     * Created lazily by ensureTexture and reused for the rest of the session. Every pixel-writing
     * method depends on it being set first.
     */
    private static DynamicTexture dynamicTexture = null;
    private static ResourceLocation registeredLocation = null;

    private static int tickCounter = 0;

    // last live scan, reused until the item, position or refresh interval changes
    private static HashMap<Long, SNavCellType> cachedLiveMap = new HashMap<>();
    private static int cachePlayerX = Integer.MIN_VALUE;
    private static int cachePlayerZ = Integer.MIN_VALUE;
    private static int cacheTick = -1;
    private static ItemStack cacheStack = null;

    /**
     * Called once per HUD frame. It returns early with no drawing when there is no player or
     * level, or when neither hand holds a navigator.
     */
    public static void render(GuiGraphics graphics) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        Player player = mc.f_91074_;
        Level level = mc.f_91073_;

        InteractionHand sNavHand = findSNavHand(player);
        if (sNavHand == null) return;

        ItemStack held = (sNavHand == InteractionHand.MAIN_HAND)
                ? player.m_21205_() : player.m_21206_();
        if (!(held.m_41720_() instanceof AbstractSNavItem snav)) return;

        // Counted only after a navigator is confirmed, so the blink phase and the cache refresh
        // interval pause while none is held.
        tickCounter++;

        int frameSize = DISPLAY_SIZE + FRAME_PADDING * 2;
        int screenW = mc.m_91268_().m_85445_();
        int screenH = mc.m_91268_().m_85446_();
        boolean onLeft = (sNavHand == InteractionHand.OFF_HAND);
        // Off-hand places the map in the bottom-left corner and main hand in the bottom-right. For
        // example, on a 480-wide screen the right-hand frameX is 480 - 191 - 8 = 281.
        int frameX = onLeft ? SCREEN_MARGIN : screenW - frameSize - SCREEN_MARGIN;
        int frameY = screenH - frameSize - SCREEN_MARGIN;
        int mapX = frameX + FRAME_PADDING;
        int mapY = frameY + FRAME_PADDING;

        // Must run before either pixel writer, since both read dynamicTexture.
        ensureTexture();
        drawFrame(graphics, frameX, frameY, frameSize);

        // An unpowered item still shows its frame, but the texture is overwritten with plain
        // background so no stale map stays visible.
        if (!snav.isPowered(held)) {
            writeBlankPixels();
            RenderSystem.enableBlend();
            graphics.m_280163_(registeredLocation, mapX, mapY, 0, 0, DISPLAY_SIZE, DISPLAY_SIZE, DISPLAY_SIZE, DISPLAY_SIZE);
            RenderSystem.disableBlend();
            return;
        }

        boolean blinkOn = (tickCounter % BLINK_PERIOD) < BLINK_ON_FOR;

        int scanRadius = snav.getScanRadius();
        HashMap<Long, SNavCellType> sourceMap = buildSourceMap(held, snav, level, player, scanRadius);

        // Only the fractional part of the position is kept, so the dot shifts within the centre
        // block. At subX 0.5, dotX is 91.5 + 0 and rounds to 92. At subX 0, it is 90.0.
        float subX = (float)(player.m_20185_() - Math.floor(player.m_20185_()));
        float subZ = (float)(player.m_20189_() - Math.floor(player.m_20189_()));
        float dotX = (DISPLAY_SIZE / 2.0f) + (subX - 0.5f) * PIXELS_PER_BLOCK;
        float dotZ = (DISPLAY_SIZE / 2.0f) + (subZ - 0.5f) * PIXELS_PER_BLOCK;

        List<LivingEntity> entities = null;
        if (snav.getTier() == AbstractSNavItem.Tier.SNAV_ULTIMATE) {
            entities = SNavUltimateItem.getNearbyEntities(player);
        }

        writePixels(sourceMap, scanRadius, player.m_146903_(), player.m_146904_(), player.m_146907_(), dotX, dotZ, entities, player, snav.getTier(), blinkOn);

        RenderSystem.enableBlend();
        graphics.m_280163_(registeredLocation, mapX, mapY, 0, 0, DISPLAY_SIZE, DISPLAY_SIZE, DISPLAY_SIZE, DISPLAY_SIZE);
        RenderSystem.disableBlend();

        // The name list is drawn after the texture so the text sits on top of the map.
        if (snav.getTier() == AbstractSNavItem.Tier.SNAV_ULTIMATE && entities != null && !entities.isEmpty()) {
            drawEntityList(graphics, entities, mapX, mapY);
        }
    }

    private static void drawEntityList(GuiGraphics graphics, List<LivingEntity> entities, int mapX, int mapY) {
        Minecraft mc = Minecraft.m_91087_();
        int lineH = mc.f_91062_.f_92710_ + 2;
        // At most four names are shown. Any extra entities are summarised on the line after the
        // last name.
        int count = Math.min(entities.size(), MAX_ENTITY_LIST);
        for (int i = 0; i < count; i++) {
            String name = entities.get(i).m_7755_().getString();
            graphics.m_280056_(mc.f_91062_, name, mapX + 2, mapY + 2 + i * lineH, COLOR_ENTITY, false);// no shadow
        }
        if(entities.size()> MAX_ENTITY_LIST){// If too many entities, then display the number of extra.
            String overflow = "+" + (entities.size() - MAX_ENTITY_LIST) + " more";
            graphics.m_280056_(mc.f_91062_, overflow, mapX + 2, mapY + 2 + count * lineH, COLOR_ENTITY, false);
        }

    }

    /**
     * Live results are reused until the ItemStack reference, the player's block X or Z, or ten
     * render calls have passed, or until the cache is empty. A change in Y alone does not trigger
     * a rescan.
     */
    private static HashMap<Long, SNavCellType> buildSourceMap(ItemStack stack, AbstractSNavItem snav, Level level, Player player, int scanRadius) {
        int px = player.m_146903_();
        int py = player.m_146904_();
        int pz = player.m_146907_();

        // This is a reference comparison, so a different stack object counts as a change even when
        // its contents match.
        boolean itemChanged = (stack != cacheStack);
        boolean posChanged = (px != cachePlayerX || pz != cachePlayerZ);
        boolean timeToRefresh = (tickCounter - cacheTick) >= 10;

        // 300 AND BASIC: live scan merged with NBT stored map
        if (snav.getTier() == AbstractSNavItem.Tier.SNAV_300 || snav.getTier() == AbstractSNavItem.Tier.SNAV_BASIC) {
            if (itemChanged || posChanged || timeToRefresh || cachedLiveMap.isEmpty()) {
                cachedLiveMap = SNavScanner.scanRadius(level, px, pz, py, scanRadius);
                cachePlayerX = px;
                cachePlayerZ = pz;
                cacheTick = tickCounter;
                cacheStack = stack;
            }
            // A fresh stored map is read on every call. Live cells then overwrite stored ones,
            // except UNKNOWN, so an unscanned live cell never erases remembered data.
            HashMap<Long, SNavCellType> merged = SNavMapStorage.readMap(stack.m_41783_());
            cachedLiveMap.forEach((k, v) -> {
                if (v != SNavCellType.UNKNOWN) merged.put(k, v);
            });
            return merged;
        }

        // ALL OTHER TIERS: live scan only
        if (itemChanged || posChanged || timeToRefresh || cachedLiveMap.isEmpty()) {
            // Live-only tiers return the cached map itself rather than a copy.
            cachedLiveMap = SNavScanner.scanRadius(level, px, pz, py, scanRadius);
            cachePlayerX = px;
            cachePlayerZ = pz;
            cacheTick = tickCounter;
            cacheStack = stack;
        }
        return cachedLiveMap;
    }

    private static void ensureTexture() {
        if (dynamicTexture == null) {
            NativeImage img = new NativeImage(NativeImage.Format.RGBA, DISPLAY_SIZE, DISPLAY_SIZE, false);
            dynamicTexture = new DynamicTexture(img);
            // The texture is registered under one fixed name, and the returned location is what
            // both blit calls draw.
            registeredLocation = Minecraft.m_91087_().m_91097_().m_118490_("snav_map", dynamicTexture);
        }
    }

    /**
     * Fills the whole 183×183 image with the off colour.
     */
    private static void writeBlankPixels() {
        NativeImage img = dynamicTexture.m_117991_();
        if (img == null) return;
        int abgr = toABGR(COLOR_OFF_BG);
        for (int x = 0; x < DISPLAY_SIZE; x++)
            for (int z = 0; z < DISPLAY_SIZE; z++)
                img.m_84988_(x, z, abgr);
        dynamicTexture.m_117985_();
    }

    /**
     * Each block maps to a 3×3 pixel square. Block offset bx = -30 starts at pixel 0, and bx = 30
     * starts at pixel 180.
     */
    private static void writePixels(HashMap<Long, SNavCellType> sourceMap, int scanRadius, int playerBlockX, int playerBlockY, int playerBlockZ, float dotX, float dotZ, java.util.List<LivingEntity> entities, Player player, AbstractSNavItem.Tier tier, boolean blinkOn) {
        NativeImage img = dynamicTexture.m_117991_();
        if (img == null) return;

        // Stored tiers draw the full square view. Live-only tiers draw only a circle of radius
        // scanRadius.
        boolean isStoredMap = (tier == AbstractSNavItem.Tier.SNAV_300 || tier == AbstractSNavItem.Tier.SNAV_BASIC);
        int scanRadSq = scanRadius * scanRadius;

        // draw terrain
        for (int bx = -DISPLAY_RADIUS; bx <= DISPLAY_RADIUS; bx++) {
            for (int bz = -DISPLAY_RADIUS; bz <= DISPLAY_RADIUS; bz++) {
                int color;
                // live-only tiers: blank outside the scan radius
                if (!isStoredMap && (bx * bx + bz * bz) > scanRadSq) {
                    color = COLOR_OFF_BG;
                } else {
                    // Every lookup uses the player's own Y, so a single horizontal slice at feet
                    // height is shown.
                    long key = SNavMapStorage.encodePos(playerBlockX + bx, playerBlockY, playerBlockZ + bz);

                    SNavCellType cell = sourceMap.getOrDefault(key, SNavCellType.UNKNOWN);
                    // UNKNOWN cells and cells missing from the map both render as the off colour.
                    color = (cell == SNavCellType.UNKNOWN) ? COLOR_OFF_BG : colorForCell(cell);
                }
                int abgr = toABGR(color);
                int px0 = (bx + DISPLAY_RADIUS) * PIXELS_PER_BLOCK;
                int pz0 = (bz + DISPLAY_RADIUS) * PIXELS_PER_BLOCK;
                for (int dx = 0; dx < PIXELS_PER_BLOCK; dx++)
                    for (int dz = 0; dz < PIXELS_PER_BLOCK; dz++)
                        img.m_84988_(px0 + dx, pz0 + dz, abgr);
            }
        }

        // Rings are drawn only in the blink's on phase. One ring is drawn per entity, centred on
        // the map rather than at the entity's position.
        if (entities != null && !entities.isEmpty() && blinkOn) {
            float halfDisplay = DISPLAY_SIZE / 2.0f;
            int maxRadius = SNavUltimateItem.getEntityRadius();
            for (LivingEntity entity : entities) {
                // Distance is clamped to the entity radius, so the largest ring is the map's
                // half-width. For example, with a radius of 20, an entity 10 blocks away gets a
                // ring of 0.5 × 91.5 = 45.75 pixels.
                float dist = Math.min(entity.m_20270_(player), maxRadius);
                float ringRadius = (dist / maxRadius) * halfDisplay;
                drawCircleRing(img, halfDisplay, halfDisplay, ringRadius, toABGR(COLOR_ENTITY));
            }
        }

        // Only the ultimate tier blinks its player dot. The other tiers draw it every frame.
        boolean drawDot = (tier != AbstractSNavItem.Tier.SNAV_ULTIMATE) || blinkOn;
        if (drawDot) {
            // The dot is a 3×3 square around the rounded position. Its pixels are bounds-checked
            // because they can fall off the edge of the texture.
            int dotPx = Math.round(dotX);
            int dotPz = Math.round(dotZ);
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    int px = dotPx + dx;
                    int pz = dotPz + dz;
                    if (px >= 0 && px < DISPLAY_SIZE && pz >= 0 && pz < DISPLAY_SIZE)
                        img.m_84988_(px, pz, toABGR(COLOR_PLAYER));
                }
            }
        }
        dynamicTexture.m_117985_();
    }


    /**
     * Plots points around the circle rather than drawing a continuous line. Pixels outside the
     * texture are skipped.
     */
    private static void drawCircleRing(NativeImage img, float cx, float cz, float r, int abgr) {
        if (r <= 0) return;
        // At least 64 samples are taken, with more for larger rings. For r = 45.75, (int)(2πr) is
        // 287, giving 861 steps.
        int steps = Math.max(64, (int)(2 * Math.PI * r) * 3);
        for (int i = 0; i < steps; i++) {
            double angle = 2 * Math.PI * i / steps;
            // Samples at r, r + 0.5 and r + 1 thicken the ring to about two pixels.
            for (float t = 0; t < 1.5f; t += 0.5f) {
                int px = (int)(cx + Math.cos(angle) * (r + t));
                int pz = (int)(cz + Math.sin(angle) * (r + t));
                if (px >= 0 && px < DISPLAY_SIZE && pz >= 0 && pz < DISPLAY_SIZE)
                    img.m_84988_(px, pz, abgr);
            }
        }
    }

    /**
     * Fills the background first, then draws four one-pixel strips over its edges as a border.
     */
    private static void drawFrame(GuiGraphics graphics, int fx, int fy, int frameSize) {
        graphics.m_280509_(fx, fy, fx + frameSize, fy + frameSize, toSignedARGB(COLOR_BG));

        int t = 1;
        graphics.m_280509_(fx,                fy,                fx + frameSize, fy + t,            toSignedARGB(COLOR_BORDER));
        graphics.m_280509_(fx,                fy + frameSize-t,  fx + frameSize, fy + frameSize,    toSignedARGB(COLOR_BORDER));
        graphics.m_280509_(fx,                fy,                fx + t,         fy + frameSize,    toSignedARGB(COLOR_BORDER));
        graphics.m_280509_(fx + frameSize-t,  fy,                fx + frameSize, fy + frameSize,    toSignedARGB(COLOR_BORDER));
    }

    /**
     * UNKNOWN is handled before this is called. Any other unlisted cell type falls back to the
     * background colour.
     */
    private static int colorForCell(SNavCellType cell) {
        return switch (cell) {
            case FLOOR -> COLOR_FLOOR;
            case WALL  -> COLOR_WALL;
            case DOOR  -> COLOR_DOOR;
            default    -> COLOR_BG;
        };
    }

    /**
     * Swaps the red and blue channels for the texture's pixel order. For example, 0xFFE53030
     * becomes 0xFF3030E5.
     */
    private static int toABGR(int argb) {
        int a = (argb >> 24) & 0xFF;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >>  8) & 0xFF;
        int b =  argb        & 0xFF;
        return (a << 24) | (b << 16) | (g << 8) | r;
    }

    /**
     * Returns its input unchanged. The fill calls already take ARGB ints.
     */
    private static int toSignedARGB(int argb) {
        return argb;
    }

    /**
     * When both hands hold a navigator, the main hand wins.
     */
    private static InteractionHand findSNavHand(Player player) {
        if (player.m_21205_().m_41720_() instanceof AbstractSNavItem) return InteractionHand.MAIN_HAND;
        if (player.m_21206_().m_41720_() instanceof AbstractSNavItem) return InteractionHand.OFF_HAND;
        return null;
    }


}
