// Stand-in for Minecraft's EnchantedBookItem: a book holding enchantments in "StoredEnchantments".
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Properties properties) {
        super(properties);
    }

    // addEnchantment: raises the stored level of an enchantment already there, else adds it
    public static void m_41153_(ItemStack book, EnchantmentInstance instance) {
        ListTag list = book.m_41784_().m_128437_("StoredEnchantments", 10);
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(instance.f_44947_);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (ResourceLocation.parse(entry.m_128461_("id")).equals(id)) {
                // The stored level is read unclamped here, whereas vanilla clamps it to 0-255
                // before comparing.
                if (entry.m_128451_("lvl") < instance.f_44948_) entry.m_128376_("lvl", (short) instance.f_44948_);
                // Vanilla still writes the list back into the tag after a match.
                return;
            }
        }
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", String.valueOf(id));
        entry.m_128376_("lvl", (short) instance.f_44948_);
        list.add(entry);
        book.m_41784_().m_128365_("StoredEnchantments", list);
    }
}
