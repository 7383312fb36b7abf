/*
 * Registers a single tool tier with Forge's TierSortingRegistry so that its harvest rank is
 * ordered relative to the vanilla tiers.
 */
package net.soldanor.csscp.Registry;

import java.util.List;

import net.soldanor.csfoundation.Registry.LibItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.TierSortingRegistry;

public class CSToolTiers {

    /**
     * Ranked directly after NETHERITE with no tier listed after it, under the id csscp:telekill.
     * It is repaired with the csfoundation platinum ingot.
     */
    public static final Tier TELEKILL = TierSortingRegistry.registerTier(new ForgeTier(5, 30000, 8.0F, 5.0F, 1, Tags.Blocks.NEEDS_NETHERITE_TOOL, () -> {
        return Ingredient.m_43929_(new ItemLike[]{(ItemLike) LibItems.INGOT_PLATINUM.get()});
    }), ResourceLocation.fromNamespaceAndPath("csscp", "telekill"), List.of(Tiers.NETHERITE), List.of()
    );
}
