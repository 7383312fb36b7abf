/*
 * Tests worn armor sets and energy-holding items on the shared test player. It covers the S-NAV's
 * scan and drain, set protections, the game's armor math for a mod chestplate, night-vision
 * goggles' draw, and batteries charging the other hand. Helpers build stacks with a given energy
 * through IEnergyItem, read it back, and equip all four pieces of a named set. Energy is asserted
 * after fixed tick counts, so each figure ties a per-tick rate to the ticks waited.
 */
package net.soldanor.csscp.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.soldanor.csfoundation.API.Interfaces.GogglesMode;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;
import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csscp.Item.SNav.SNavCellType;
import net.soldanor.csscp.Item.SNav.SNavMapStorage;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.soldanor.csscp.TestGame;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.C2SToggleGogglesPacket;
import org.junit.jupiter.api.Test;

/** Worn sets and the items that hold energy. */
class ArmorEnergyTest extends TestGame {

    /**
     * Sets energy through the item's IEnergyItem interface; the cast throws for other items, so
     * the id must name an energy item.
     */
    static ItemStack charged(String id, int energy) {
        ItemStack stack = new ItemStack(item(id));
        ((IEnergyItem) stack.m_41720_()).setEnergy(stack, energy);
        return stack;
    }

    static int energy(ItemStack stack) {
        return ((IEnergyItem) stack.m_41720_()).getEnergy(stack);
    }

    /**
     * Equips the four pieces named set_helmet, set_chestplate, set_leggings and set_boots,
     * replacing whatever was worn.
     */
    static void wear(String set) {
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(item(set + "_helmet")));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(item(set + "_chestplate")));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(item(set + "_leggings")));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(item(set + "_boots")));
    }

    // A held, powered S-NAV scans walls, doors and floor around its holder and draws energy
    @Test
    void snavScansAndStoresCells() {
        BlockPos origin = ItemUseTest.ground();
        level.m_46597_(origin.m_7918_(3, 0, 0), block("basic_wall").m_49966_());
        level.m_46597_(origin.m_7918_(0, 0, 3), Blocks.f_50154_.m_49966_());
        level.m_46597_(origin.m_7918_(0, 1, 3), Blocks.f_50154_.m_49966_().m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER));
        // Selects slot 0 so the S-NAV set in the main hand is the held stack that scans.
        player.m_150109_().f_35977_ = 0;
        ItemStack snav = charged("snav", 100);
        player.m_21008_(InteractionHand.MAIN_HAND, snav);
        // One tick scans the area. A wall 3 east, a two-high door 3 south and plain floor 3 west
        // must each be stored under their encoded positions, and energy must drop from 100 to 97.
        ticks(1);
        HashMap<Long, SNavCellType> map = SNavMapStorage.readMap(snav.m_41783_());
        int x = origin.m_123341_(), y = origin.m_123342_(), z = origin.m_123343_();
        assertEquals(SNavCellType.WALL, map.get(SNavMapStorage.encodePos(x + 3, y, z)));
        assertEquals(SNavCellType.DOOR, map.get(SNavMapStorage.encodePos(x, y, z + 3)));
        assertEquals(SNavCellType.FLOOR, map.get(SNavMapStorage.encodePos(x - 3, y, z)));
        assertEquals(97, energy(snav));
    }

    // Rule: an S-NAV without energy neither scans nor drains; one in the pocket doesn't scan
    @Test
    void emptyOrStowedSnavDoesNothing() {
        ItemUseTest.ground();
        player.m_150109_().f_35977_ = 0;
        // A drained S-NAV is held and a charged one sits in slot 5, outside the hand; after two
        // ticks neither has a map, and the stowed one keeps its 100 energy.
        ItemStack empty = charged("snav_310", 0);
        player.m_21008_(InteractionHand.MAIN_HAND, empty);
        ItemStack stowed = charged("snav", 100);
        player.m_150109_().m_6836_(5, stowed);
        ticks(2);
        assertTrue(SNavMapStorage.readMap(empty.m_41783_()).isEmpty());
        assertTrue(SNavMapStorage.readMap(stowed.m_41783_()).isEmpty());
        assertEquals(100, energy(stowed));
    }

    // Sets give their protection types; a fine gas mask gives speed
    @Test
    void armorSetsProtectAndGasMaskSpeeds() {
        ItemUseTest.ground();
        // The hazmat suit covers contact and radiation but not cognitive, and the heavy suit adds
        // cognitive. Removing the boots breaks the full set, and MTF armor gives no contact
        // protection.
        wear("hazmat_suit");
        assertTrue(AbstractHazmatArmorItem.isFullyProtectedAgainst(player, ProtectionType.CONTACT));
        assertTrue(AbstractHazmatArmorItem.isFullyProtectedAgainst(player, ProtectionType.RADIATION));
        assertFalse(AbstractHazmatArmorItem.isFullyProtectedAgainst(player, ProtectionType.COGNITIVE));
        wear("heavy_hazmat_suit");
        assertTrue(AbstractHazmatArmorItem.isFullyProtectedAgainst(player, ProtectionType.COGNITIVE));
        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        assertFalse(AbstractHazmatArmorItem.isFullyProtectedAgainst(player, ProtectionType.CONTACT), "one piece missing");
        wear("mtf");
        assertFalse(AbstractHazmatArmorItem.isFullyProtectedAgainst(player, ProtectionType.CONTACT));

        // Clears the inventory, worn pieces included, so the speed must come from the mask alone.
        player.m_150109_().m_6211_();
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(item("fine_gas_mask")));
        ticks(1);
        assertTrue(player.m_21023_(MobEffects.f_19596_));
    }

    // A worn piece of the mod's armor lowers damage by its material's defense and toughness, and only while worn
    @Test
    void wornArmorLowersDamageByItsMaterial() {
        ItemUseTest.ground();
        // Using the chestplate equips it; the tick lets its attributes apply.
        use(new ItemStack(item("scp_148_chestplate")));
        ticks(1);
        // The zombie serves only as the damage source and is never added. Worked numbers: 10 /
        // 2.625 ≈ 3.81, so effective armor 8 - 3.81 ≈ 4.19 beats 8 / 5 = 1.6. Damage is 10 * (1 -
        // 4.19 / 25) ≈ 8.32, leaving about 11.68 of 20 health.
        player.m_6469_(player.m_269291_().m_269333_(net.minecraft.world.entity.EntityType.f_20501_.m_20615_(level)), 10.0F);
        // a zombie's blow (generic damage bypasses armor); TELEKILL chestplate: defense 8, toughness 2.5; the game's rule 10 * (1 - max(8 / 5, 8 - 10 / (2 + 2.5 / 4)) / 25)
        assertEquals(20.0F - 10.0F * (1.0F - (8.0F - 10.0F / 2.625F) / 25.0F), player.m_21223_(), 1.0E-4F);
        // Taken off and ticked, the armor attribute must fall to zero.
        player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        ticks(1);
        assertEquals(0.0D, player.m_21133_(Attributes.f_22284_), "taken off, it protects no more");
    }

    // A night-vision helmet draws energy only while its night-vision mode is on
    @Test
    void nightVisionDrawsEnergyInItsMode() {
        ItemUseTest.ground();
        ItemStack goggles = charged("night_vision_goggles", 100);
        player.m_8061_(EquipmentSlot.HEAD, goggles);
        // Five ticks worn in mode NONE leave energy at 100; the packet then switches the mode to
        // night vision.
        ticks(5);
        assertEquals(100, energy(goggles));
        Network.CHANNEL.sendToServer(new C2SToggleGogglesPacket());
        ticks(1);
        try {
            assertEquals(GogglesMode.NIGHT_VISION, mode());
            ticks(10);
            // Ten ticks in night vision must cost 10 to 12 energy; the range leaves room for the
            // ticks around the toggle.
            assertTrue(energy(goggles) <= 90 && energy(goggles) >= 88, "energy " + energy(goggles));
        } finally {
            // Toggling again in finally leaves the shared player in NONE even after a failed
            // check.
            Network.CHANNEL.sendToServer(new C2SToggleGogglesPacket());
            ticks(1);
        }
        assertEquals(GogglesMode.NONE, mode());
        // Five more ticks in NONE must leave the energy unchanged.
        int left = energy(goggles);
        ticks(5);
        assertEquals(left, energy(goggles));
    }

    static GogglesMode mode() {
        // Gives null instead of throwing when the capability is absent, so a missing attachment
        // shows up as a failed equality.
        return player.getCapability(LivingEntityDataProvider.getLivingData()).map(d -> d.getGogglesMode()).orElse(null);
    }

    // A battery gives its energy, at its rate, to the energy item in the other hand
    @Test
    void batteryChargesHeldEnergyItem() {
        ItemUseTest.ground();
        ItemStack snav = charged("snav", 0);
        player.m_21008_(InteractionHand.OFF_HAND, snav);
        // A 9V battery at 10000: one use moves 500 into the off-hand S-NAV and keeps 9500.
        ItemStack battery = charged("battery_9v", 10_000);
        assertEquals(InteractionResult.SUCCESS, use(battery));
        assertEquals(500, energy(snav));
        assertEquals(9_500, energy(battery));
    }

    // Rule: an empty battery gives nothing
    @Test
    void emptyBatteryGivesNothing() {
        ItemUseTest.ground();
        ItemStack snav = charged("snav", 0);
        player.m_21008_(InteractionHand.OFF_HAND, snav);
        // An 18V battery at zero passes, and the S-NAV stays at 0.
        assertEquals(InteractionResult.PASS, use(charged("battery_18v", 0)));
        assertEquals(0, energy(snav));
    }
}
