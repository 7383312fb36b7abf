package net.soldanor.csscp.Item.SNav;

import net.soldanor.csfoundation.API.Items.Energy.AbstractEnergyItem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

/**
 * Base class for all SNav tier scanner items.
 *
 * Tier 1 (BASIC)    — 8-block radius,  powered
 * Tier 2 (300)      — 14-block radius, infinite
 * Tier 3 (310)      — 48-block radius, powered
 * Tier 4 (ULTIMATE) — 64-block radius, infinite
 *
 * Ultimate additionally exposes SCP entities within 32 blocks of the player.
 */
public abstract class AbstractSNavItem extends AbstractEnergyItem {

    public AbstractSNavItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Compares stack references, so only this exact instance counts, not an equal copy. Any entity
     * that is not a Player returns false.
     */
    public static boolean isInHand(ItemStack stack, Entity entity) {
        if (!(entity instanceof Player player)) {
            return false;
        }

        return player.m_21205_() == stack || player.m_21206_() == stack;
    }

    public abstract Tier getTier();

    public abstract int getScanRadius();

    /**
     * Infinite tiers report powered without checking energy. Other tiers need an energy capability
     * holding more than zero, and a stack without one is unpowered.
     */
    public boolean isPowered(ItemStack stack) {
        if (this.isInfinite()) {
            return true;
        }
        return stack.getCapability(ForgeCapabilities.ENERGY)
            .map(handler -> handler.getEnergyStored() > 0)
            .orElse(false);
    }

    public enum Tier {
        SNAV_BASIC,
        SNAV_300,
        SNAV_310,
        SNAV_ULTIMATE
    }
}
