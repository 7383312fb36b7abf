// Stand-in for Minecraft's ApplyBonusCount: raises the count by the breaking tool's enchantment level (ore drops or binomial).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public class ApplyBonusCount extends LootItemConditionalFunction {
    private final Enchantment enchantment;
    private final String formula;
    private final float probability;
    private final int extra;

    ApplyBonusCount(List<LootItemCondition> conditions, Enchantment enchantment, String formula, float probability, int extra) {
        super(conditions);
        this.enchantment = enchantment;
        this.formula = formula;
        this.probability = probability;
        this.extra = extra;
    }

    public static LootItemConditionalFunction.Builder<?> m_79915_(Enchantment enchantment) {
        return new SimpleBuilder(c -> new ApplyBonusCount(c, enchantment, "minecraft:ore_drops", 0.0F, 0));
    }

    public static LootItemConditionalFunction.Builder<?> m_79917_(Enchantment enchantment, float probability, int extra) {
        return new SimpleBuilder(c -> new ApplyBonusCount(c, enchantment, "minecraft:binomial_with_bonus_count", probability, extra));
    }

    @Override
    protected ItemStack m_7372_(ItemStack stack, LootContext context) {
        ItemStack tool = context.param(LootContextParams.f_81463_);
        int level = tool == null ? 0 : LootContext.enchantmentLevel(enchantment, tool);
        int count = stack.m_41613_();
        // Only ore_drops gets its own branch, and every other formula string, including
        // uniform_bonus_count, runs the binomial loop in this stub; Minecraft's
        // uniform_bonus_count instead adds a random amount from zero to the enchantment level
        // times its multiplier.
        if (formula.equals("minecraft:ore_drops")) {
            if (level > 0) {
                int bonus = context.random().nextInt(level + 2) - 1;
                count *= Math.max(bonus, 0) + 1;
            }
        } else {
            for (int i = 0; i < level + extra; i++) {
                if (context.random().nextFloat() < probability) {
                    count++;
                }
            }
        }
        stack.m_41764_(count);
        return stack;
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = start("minecraft:apply_bonus");
        json.addProperty("enchantment", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        json.addProperty("formula", formula);
        if (!formula.equals("minecraft:ore_drops")) {
            JsonObject parameters = new JsonObject();
            parameters.addProperty("extra", extra);
            parameters.addProperty("probability", probability);
            json.add("parameters", parameters);
        }
        return json;
    }

    /**
     * Any formula string is accepted here without a check, and it is stored as given, so an
     * unknown or uniform formula still builds a function that behaves as binomial.
     */
    static ApplyBonusCount parse(JsonObject json) {
        Enchantment ench = ForgeRegistries.ENCHANTMENTS.getValue(ResourceLocation.parse(json.get("enchantment").getAsString()));
        String formula = json.get("formula").getAsString();
        JsonObject p = json.has("parameters") ? json.getAsJsonObject("parameters") : new JsonObject();
        float probability = p.has("probability") ? p.get("probability").getAsFloat() : 0.0F;
        int extra = p.has("extra") ? p.get("extra").getAsInt() : 0;
        return new ApplyBonusCount(LootItemCondition.parseAll(json), ench, formula, probability, extra);
    }
}
