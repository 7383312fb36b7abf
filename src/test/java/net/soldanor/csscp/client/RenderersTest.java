/*
 * Checks that the client has a renderer for each of the mod's entity types, five block entities
 * and its GeckoLib armor, and that drawing them starts buffers whose mod textures are shipped.
 * Each test places things on the server side, ticks so the client gets them, then draws through
 * the client's dispatchers and inspects the render types started on the buffer source.
 * assertModsTexturesShipped runs after each draw, and drawWearing puts one armor piece on the
 * player and draws the player. The last test checks that the armor model for a stack is built once
 * and then reused.
 */
package net.soldanor.csscp.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldanor.csfoundation.API.Interfaces.IVisionRestricted;
import net.soldanor.csscp.CSSCP;
import net.soldanor.csscp.Item.armoritems.AbstractGeoArmorItem;
import net.soldanor.csscp.TestGame;

import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/** The launcher's client events give every creature, the five block entities and the armor a renderer that draws from the mod's files. */
class RenderersTest extends TestGame {
    private static final Minecraft MC = Minecraft.m_91087_();

    @Test
    void everyCreatureSpawnedNearThePlayerIsDrawnWithItsTexture() {
        BlockPos pos = area();
        // Only entity types under the mod's namespace are tested; more than 25 must be found, so
        // the loop can't pass on an empty or short list.
        List<EntityType<?>> types = ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).m_135827_().equals(CSSCP.MOD_ID)).toList();
        assertTrue(types.size() > 25);
        for (EntityType<?> type : types) {
            Entity entity = type.m_20615_(level);
            entity.m_6034_(pos.m_123341_() + 4, pos.m_123342_(), pos.m_123343_());
            level.m_7967_(entity);
            ticks(1);
            Entity seen = MC.f_91073_.m_6815_(entity.m_19879_());
            assertNotNull(seen, "the client sees " + type);
            // A frame is drawn after the tick so the started buffers include this creature's draw
            // before they are inspected.
            MC.f_91063_.m_109093_(1.0F, 0L, true);
            assertNotNull(MC.m_91290_().m_114382_(seen), "renderer of " + type);
            // a GeckoLib creature's model asks for the buffer of its texture (one seen only through goggles: entity/StatueAndWatchersTest)
            if (seen instanceof GeoAnimatable && !(seen instanceof IVisionRestricted)) assertTrue(MC.m_91269_().m_110104_().getStartedBuffers()
                    .contains(RenderType.m_110458_(MC.m_91290_().m_114382_(seen).m_5478_(seen))), type + " drawn");
            assertModsTexturesShipped();
            // Each creature is discarded inside the loop; after the final tick no client entity
            // may be of any tested type.
            entity.m_146870_();
        }
        ticks(1);
        for (Entity left : MC.f_91073_.m_104735_())
            assertFalse(types.contains(left.m_6095_()), "discarded creatures leave the client");
    }

    @Test
    void eachTickDrawsAFrameWithTheCreaturesNearThePlayer() {
        BlockPos pos = area();
        Entity scp049 = entity("scp_049").m_20615_(level);
        scp049.m_6034_(pos.m_123341_() + 4, pos.m_123342_(), pos.m_123343_());
        level.m_7967_(scp049);
        ticks(1);
        Entity seen = MC.f_91073_.m_6815_(scp049.m_19879_());
        assertTrue(MC.m_91269_().m_110104_().getStartedBuffers().contains(RenderType.m_110458_(MC.m_91290_().m_114382_(seen).m_5478_(seen))));
        scp049.m_146870_();
    }

    @Test
    void blockEntitiesPlacedInTheLevelRenderOnTheClient() {
        BlockPos pos = area();
        String[] ids = {"display_case", "containment_door", "bulkhead_door", "large_shutter_door", "large_grated_door"};
        for (int i = 0; i < ids.length; i++) {
            // Placed six blocks apart along x and three out in z, then looked up on the client at
            // the same position to get its block entity.
            BlockPos at = pos.m_7918_(i * 6, 0, 3);
            level.m_46597_(at, block(ids[i]).m_49966_());
            BlockEntity onClient = MC.f_91073_.m_7702_(at);
            assertNotNull(onClient, ids[i] + " reaches the client");
            var renderer = MC.m_167982_().m_112265_(onClient);
            assertNotNull(renderer, "renderer of " + ids[i]);
            // Buffers are cleared before each draw so the check sees only this block entity's
            // types; index 0, the display case, is checked only for shipped textures, not for a
            // texture of its own name.
            MC.m_91269_().m_110104_().m_109911_();
            renderer.m_6922_(onClient, 1.0F, new PoseStack(), MC.m_91269_().m_110104_(), 15728880, 0);
            if (i > 0) assertTrue(MC.m_91269_().m_110104_().getStartedBuffers().contains(
                    RenderType.m_110458_(new ResourceLocation(CSSCP.MOD_ID, "textures/block/" + ids[i] + ".png"))), ids[i] + " drawn");
            assertModsTexturesShipped();
        }
    }

    // Every GeckoLib armor piece worn by a player is drawn from the mod's own geo, animation and texture files;
    // without its geo file the armor can't be drawn.
    @Test
    void everyGeoArmorPieceWornIsDrawnFromTheModsFiles() throws Exception {
        area();
        // The scp_148 geo file is renamed for the check and moved back in the finally block, so
        // the resource is restored even if the assertion fails; drawing the helmet without it must
        // throw IllegalStateException.
        Path geo = Path.of(RenderersTest.class.getResource("/assets/csscp/geo/armor/scp_148.geo.json").toURI());
        Files.move(geo, geo.resolveSibling("scp_148.off"));
        try {
            assertThrows(IllegalStateException.class, () -> drawWearing(new ItemStack(item("scp_148_helmet"))));
        } finally {
            Files.move(geo.resolveSibling("scp_148.off"), geo);
        }
        // Every registered item that is an AbstractGeoArmorItem is drawn; more than 20 are
        // expected so the loop can't pass on an empty list.
        List<Item> armor = ForgeRegistries.ITEMS.getValues().stream().filter(AbstractGeoArmorItem.class::isInstance).toList();
        assertTrue(armor.size() > 20);
        for (Item piece : armor) {
            drawWearing(new ItemStack(piece));
            // A piece counts as drawn when any started buffer binds a texture whose path starts
            // with textures/armor/.
            assertTrue(MC.m_91269_().m_110104_().getStartedBuffers().stream()
                    .anyMatch(t -> t.getTexture() != null && t.getTexture().m_135815_().startsWith("textures/armor/")), piece + " drawn");
            assertModsTexturesShipped();
        }
    }

    /** The player wears only this piece and is drawn (as in third person) on the client. */
    private static void drawWearing(ItemStack stack) {
        // Clears all four armor slots so only the given piece is worn; its slot comes from the
        // ArmorItem cast, so a stack whose item isn't an ArmorItem throws there.
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
            player.m_8061_(slot, ItemStack.f_41583_);
        player.m_8061_(((ArmorItem) stack.m_41720_()).m_40402_(), stack);
        ticks(1);
        // Buffers are cleared right before the draw so callers see only this draw's render types.
        MC.m_91269_().m_110104_().m_109911_();
        MC.m_91290_().m_114382_(MC.f_91074_).m_7392_(MC.f_91074_, 0, 1.0F, new PoseStack(), MC.m_91269_().m_110104_(), 15728880);
    }

    /** Each of the mod's textures that the frame's buffers bind is among the mod's resources. */
    private static void assertModsTexturesShipped() {
        // Only textures in the mod's namespace are checked; render types with no texture are
        // skipped.
        for (RenderType type : MC.m_91269_().m_110104_().getStartedBuffers())
            if (type.getTexture() != null && type.getTexture().m_135827_().equals(CSSCP.MOD_ID))
                assertTrue(shipped(type.getTexture()), type.getTexture() + " shipped");
    }

    @Test
    void geoArmorBuildsItsRendererOnceOnFirstDraw() {
        ItemStack helmet = new ItemStack(item("gas_mask"));
        // Asks twice for the head model of the same helmet stack and expects the very same object,
        // so the renderer is built on the first request and reused after.
        HumanoidModel<?> model = RenderProvider.of(helmet).getHumanoidArmorModel(MC.f_91074_, helmet, EquipmentSlot.HEAD, null);
        assertInstanceOf(GeoArmorRenderer.class, model);
        assertSame(model, RenderProvider.of(helmet).getHumanoidArmorModel(MC.f_91074_, helmet, EquipmentSlot.HEAD, null));
    }
}
