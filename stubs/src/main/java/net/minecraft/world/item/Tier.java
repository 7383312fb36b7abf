// Stand-in for Minecraft's Tier: a tool material (uses, speed, damage bonus, level, enchantability, repair);
// Forge adds the block tag of what the tier needs.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import org.jetbrains.annotations.Nullable;

public interface Tier {
    // getUses
    int m_6609_();

    // getSpeed
    float m_6624_();

    // getAttackDamageBonus
    float m_6631_();

    // getLevel
    int m_6604_();

    // getEnchantmentValue
    int m_6601_();

    // getRepairIngredient
    Ingredient m_6282_();

    @Nullable
    default TagKey<Block> getTag() {
        return null;
    }
}
