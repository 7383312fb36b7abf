// Stand-in for Minecraft's Tiers: the vanilla tool tiers the mod names.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.Tags;

public enum Tiers implements Tier {
    /**
     * Only the netherite tier exists here; the game also defines wood, stone, iron, diamond and
     * gold.
     */
    NETHERITE(4, 2031, 9.0F, 4.0F, 15, () -> Ingredient.m_43929_(Items.f_42418_));

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    private final Supplier<Ingredient> repairIngredient;

    Tiers(int level, int uses, float speed, float damage, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public float m_6631_() {
        return damage;
    }

    @Override
    public int m_6604_() {
        return level;
    }

    @Override
    public int m_6601_() {
        return enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        return repairIngredient.get();
    }

    @Override
    public TagKey<Block> getTag() {
        return Tags.Blocks.NEEDS_NETHERITE_TOOL;
    }
}
