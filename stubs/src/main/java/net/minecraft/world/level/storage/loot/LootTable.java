// Stand-in for Minecraft's LootTable: pools rolled into item stacks, written to and read from JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTable {
    /**
     * No parameter set here, where the game's empty table uses the empty set, so serialize writes
     * no type for it.
     */
    public static final LootTable f_79105_ = new LootTable(null, List.of(), List.of());

    private final LootContextParamSet paramSet;
    private final List<LootPool> pools;
    private final List<LootItemFunction> functions;

    LootTable(LootContextParamSet paramSet, List<LootPool> pools, List<LootItemFunction> functions) {
        this.paramSet = paramSet;
        this.pools = pools;
        this.functions = functions;
    }

    public static Builder m_79147_() {
        return new Builder();
    }

    public ObjectArrayList<ItemStack> m_287214_(LootParams params, long seed) {
        LootContext context = new LootContext(params, seed);
        ObjectArrayList<ItemStack> result = new ObjectArrayList<>();
        for (LootPool pool : pools) {
            // Stacks are added as made; the game's table also splits any stack larger than its
            // item's maximum stack size into several.
            pool.m_79053_(stack -> result.add(LootItemFunction.applyAll(functions, stack, context)), context);
        }
        return result;
    }

    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        if (paramSet != null) {
            json.addProperty("type", "minecraft:" + paramSet.name());
        }
        JsonArray array = new JsonArray();
        pools.forEach(p -> array.add(p.serialize()));
        json.add("pools", array);
        LootItemFunction.writeAll(json, functions);
        return json;
    }

    public static LootTable parse(JsonObject json) {
        List<LootPool> pools = new ArrayList<>();
        if (json.has("pools")) {
            for (var e : json.getAsJsonArray("pools")) {
                pools.add(LootPool.parse(e.getAsJsonObject()));
            }
        }
        String type = json.has("type") ? json.get("type").getAsString() : "minecraft:generic";
        return new LootTable(new LootContextParamSet(type.substring(type.indexOf(':') + 1)), pools, LootItemFunction.parseAll(json));
    }

    public static class Builder implements FunctionUserBuilder<Builder> {
        private final List<LootPool> pools = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private LootContextParamSet paramSet;

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.m_79082_());
            return this;
        }

        public Builder m_79165_(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        @Override
        public Builder m_79073_() {
            return this;
        }

        @Override
        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return this;
        }

        public LootTable m_79167_() {
            return new LootTable(paramSet, new ArrayList<>(pools), new ArrayList<>(functions));
        }
    }
}
