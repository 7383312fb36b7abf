/*
 * Holds item tiers built directly as ForgeTier values. They differ mostly in durability, speed and
 * the block tag each one uses.
 */
package net.soldanor.csscp.Registry;

import net.soldanor.csfoundation.Registry.LibTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

public class CSTiers {

    /**
     * ForgeTier arguments run in this order: harvest level, uses, speed, attack damage bonus,
     * enchantment value, tag, repair ingredient. This tier has 45 uses, against 95 for WORK_TOOL,
     * which is otherwise identical.
     */
    public static final ForgeTier BASIC_TOOL = new ForgeTier(
        2,
        45,
        8.0F,
        0.0F,
        0,
        BlockTags.f_144285_,
        () -> Ingredient.m_43927_(ItemStack.f_41583_)
    );

    public static final ForgeTier WORK_TOOL = new ForgeTier(
        2,
        95,
        8.0F,
        0.0F,
        0,
        BlockTags.f_144285_,
        () -> Ingredient.m_43927_(ItemStack.f_41583_)
    );

    /**
     * Uses the same numbers as WORK_TOOL; only the block tag differs, taken from
     * LibTags.Blocks.NEEDS_HAMMER_TOOL.
     */
    public static final ForgeTier HAMMER = new ForgeTier(
        2,
        95,
        8.0F,
        0.0F,
        0,
        LibTags.Blocks.NEEDS_HAMMER_TOOL,
        () -> Ingredient.m_43927_(ItemStack.f_41583_)
    );

    /**
     * Has the highest durability and speed of the regular tiers: 125 uses at speed 14.
     */
    public static final ForgeTier CROWBAR = new ForgeTier(
        2,
        125,
        14.0F,
        0.0F,
        0,
        BlockTags.f_144285_,
        () -> Ingredient.m_43927_(ItemStack.f_41583_)
    );

    public static final ForgeTier ADMIN = new ForgeTier(
        5,
        999999,
        999999.0F,
        999999.0F,
        999999,
        BlockTags.f_144284_,
        () -> Ingredient.m_43927_(ItemStack.f_41583_)
    );

}
