/*
 * Defines armor materials for the csscp namespace as enum constants, each supplying a name,
 * durability multiplier, per-piece protection values, enchantment value, equip sound, toughness,
 * knockback resistance and a repair ingredient supplier that is only called when the ingredient is
 * requested. Durability is computed from a shared base table rather than stored per constant. Both
 * durability and protection index their arrays by the ordinal of ArmorItem.Type, so the two arrays
 * must share that order.
 */
package net.soldanor.csscp.Registry;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum CSArmorTiers implements ArmorMaterial {
    DECORATIVE("decorative", 10, new int[]{1, 1, 1, 1}, 5, SoundEvents.f_11678_, 0.0f, 0.0f, () -> Ingredient.f_43901_),
    STANDARD("standard", 15, new int[]{1, 3, 3, 1}, 5, SoundEvents.f_11678_, 0.0f, 0.0f, () -> Ingredient.f_43901_),
    HEAVY("heavy", 25, new int[]{2, 5, 4, 2}, 5, SoundEvents.f_11678_, 0.2f, 0.02f, () -> Ingredient.f_43901_),
    /**
     * HEAVY_MAX reuses the name "heavy", so m_6082_ returns the same string for it as for HEAVY;
     * only its numeric values differ.
     */
    HEAVY_MAX("heavy", 25, new int[]{4, 6, 5, 3}, 5, SoundEvents.f_11678_, 0.4f, 0.05f, () -> Ingredient.f_43901_),
    TELEKILL("telekill", 60, new int[]{5, 8, 7, 4}, 1, SoundEvents.f_11679_, 2.5f, 0.05f, () -> Ingredient.f_43901_);

    /**
     * Indexed by ArmorItem.Type ordinal and multiplied by each tier's durabilityMultiplier; it
     * needs an entry for every type ordinal that is queried.
     */
    private static final int[] BASE_DURABILITY = {11, 16, 16, 13};

    private final String name;
    private final int durabilityMultiplier;
    /**
     * Holds four values in the same type-ordinal order as BASE_DURABILITY; every constant passes
     * exactly four.
     */
    private final int[] protectionAmounts;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    CSArmorTiers(String name, int durabilityMultiplier, int[] protectionAmounts,
                 int enchantmentValue, SoundEvent equipSound, float toughness,
                 float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // For example, HEAVY at ordinal 0 gives 11 * 25 = 275, and TELEKILL at ordinal 1 gives 16
        // * 60 = 960.
        return BASE_DURABILITY[type.ordinal()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return this.protectionAmounts[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // Prefixes the csscp namespace, so STANDARD yields "csscp:standard".
        return "csscp:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
