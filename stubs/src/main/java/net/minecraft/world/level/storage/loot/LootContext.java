// Stand-in for Minecraft's LootContext: one roll's parameters with its seeded random.
package net.minecraft.world.level.storage.loot;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraftforge.registries.ForgeRegistries;

public class LootContext {
    private final LootParams params;
    private final Random random;

    public LootContext(LootParams params, long seed) {
        this.params = params;
        // A zero seed makes a fresh unseeded Random, where the game uses the level's random.
        this.random = seed == 0L ? new Random() : new Random(seed);
    }

    @Nullable
    public <T> T param(LootContextParam<T> param) {
        return params.param(param);
    }

    public Random random() {
        return random;
    }

    /** The level of enchantment on tool, read from its "Enchantments" list as the game stores it. */
    public static int enchantmentLevel(Enchantment enchantment, ItemStack tool) {
        CompoundTag tag = tool.m_41783_();
        if (tag == null) {
            return 0;
        }
        String id = String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment));
        ListTag list = tag.m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (id.equals(entry.m_128461_("id"))) {
                // Unclamped, unlike the game, which keeps it within 0 to 255.
                return entry.m_128451_("lvl");
            }
        }
        return 0;
    }
}
