/*
 * Boots the full game once through TestGame and checks, in a single pass, mod load order, that a
 * block, an item, the creative tab contents and an entity from the registries behave as their
 * classes, and that the server keeps ticking with that entity in the world.
 */
package net.soldanor.csscp;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.soldanor.csscp.Block.BlockEntities.KeycardScannerBlockEntity;
import net.soldanor.csscp.Entity.Mobs.SCP173Entity;
import net.soldanor.csscp.Item.scps.SCP500Item;

import org.junit.jupiter.api.Test;

/** The mod loads as Forge would load it, and what it registered can be used in the started level. */
class StartTest extends TestGame {

    @Test
    void loadedModRegistersUsableContentAndTicks() {
        // List.copyOf keeps the key set's iteration order, so this checks load order as well as
        // which mods are present.
        assertEquals(java.util.List.of("forge", "csfoundation", "csscp"), java.util.List.copyOf(game.modBuses.keySet()));
        assertTrue(game.subscribers.size() > 10, "the mod's event subscribers are registered");

        BlockPos pos = area();
        level.m_46597_(pos, block("keycard_scanner").m_49966_());
        assertInstanceOf(KeycardScannerBlockEntity.class, level.m_7702_(pos));

        assertInstanceOf(SCP500Item.class, new ItemStack(item("scp_500")).m_41720_());
        var tab = java.util.List.copyOf(net.soldanor.csscp.Registry.CSCreativeTab.CS_SCP_ITEMS_TAB.get().m_260957_());
        assertEquals(item("configuration_tool"), tab.get(0).m_41720_(), "the creative tabs were built when the client joined");
        // The tab must hold exactly two snav stacks, so adding or removing an S-NAV variant breaks
        // this count.
        assertEquals(2, tab.stream().filter(stack -> stack.m_41720_() == item("snav")).count(), "an empty and a full S-NAV");

        Entity scp173 = entity("scp_173").m_20615_(level);
        assertInstanceOf(SCP173Entity.class, scp173);
        scp173.m_6034_(pos.m_123341_() + 3, pos.m_123342_(), pos.m_123343_());
        assertTrue(level.m_7967_(scp173));

        long before = game.server.m_129921_();
        ticks(5);
        // Each tick has to advance the server's tick count by exactly one, so five ticks move it
        // from before to before + 5.
        assertEquals(before + 5, game.server.m_129921_());
        assertTrue(scp173.m_6084_(), "SCP-173 lives through the ticks");
    }
}
