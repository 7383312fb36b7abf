// Stand-in for Minecraft's LootItemBlockStatePropertyCondition: the broken state is of the block and has the listed property values.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItemBlockStatePropertyCondition implements LootItemCondition {
    private final Block block;
    private final Map<String, String> properties;

    LootItemBlockStatePropertyCondition(Block block, Map<String, String> properties) {
        this.block = block;
        this.properties = properties;
    }

    public static Builder m_81769_(Block block) {
        return new Builder(block);
    }

    @Override
    public boolean test(LootContext context) {
        BlockState state = context.param(LootContextParams.f_81461_);
        return state != null && state.m_60734_() == block && StatePropertiesPredicate.matches(state, properties);
    }

    @Override
    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:block_state_property");
        json.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
        JsonObject props = new JsonObject();
        properties.forEach(props::addProperty);
        json.add("properties", props);
        return json;
    }

    static LootItemBlockStatePropertyCondition parse(JsonObject json) {
        Block block = ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(json.get("block").getAsString()));
        Map<String, String> props = new LinkedHashMap<>();
        if (json.has("properties")) {
            // Each property value is read with getAsString, so only exact values work; a min and
            // max range object, which Minecraft accepts, throws here.
            json.getAsJsonObject("properties").entrySet().forEach(e -> props.put(e.getKey(), e.getValue().getAsString()));
        }
        return new LootItemBlockStatePropertyCondition(block, props);
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private Map<String, String> properties = new LinkedHashMap<>();

        public Builder(Block block) {
            this.block = block;
        }

        public Builder m_81784_(StatePropertiesPredicate.Builder predicate) {
            this.properties = predicate.values();
            return this;
        }

        @Override
        public LootItemCondition m_6409_() {
            return new LootItemBlockStatePropertyCondition(block, new LinkedHashMap<>(properties));
        }
    }
}
