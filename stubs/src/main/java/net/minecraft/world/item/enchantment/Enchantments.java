// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod names, under their vanilla ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only fortune and silk touch exist here; the game's class declares every vanilla enchantment.
 */
public class Enchantments {
    // BLOCK_FORTUNE
    public static final Enchantment f_44987_ = register("fortune", new Enchantment(3));
    // SILK_TOUCH
    public static final Enchantment f_44985_ = register("silk_touch", new Enchantment(1));

    private static Enchantment register(String name, Enchantment enchantment) {
        ResourceKey<Registry<Enchantment>> key = ForgeRegistries.ENCHANTMENTS.getRegistryKey();
        BuiltInRegistries.forKey(key).register(ResourceKey.m_135785_(key, ResourceLocation.fromNamespaceAndPath("minecraft", name)), enchantment);
        return enchantment;
    }
}
