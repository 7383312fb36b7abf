// Stand-in for Forge's VariantBlockStateBuilder: a block's "variants" blockstate, one model list per state (or per partial state).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<String, ConfiguredModel[]> models = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public PartialBlockstate partialState() {
        return new PartialBlockstate(this, new TreeMap<>());
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.m_49965_().m_61056_()) {
            Map<String, String> values = new TreeMap<>();
            for (Property<?> property : state.m_61147_()) {
                values.put(property.m_61708_(), StatePropertiesPredicate.valueName(state.m_61143_(property)));
            }
            addModels(new PartialBlockstate(this, values), mapper.apply(state));
        }
        return this;
    }

    /**
     * Only an exact duplicate key is rejected here; Forge's builder also rejects a partial state
     * that overlaps states already given models.
     */
    public VariantBlockStateBuilder addModels(PartialBlockstate state, ConfiguredModel... models) {
        if (models.length == 0) {
            throw new IllegalArgumentException("No models given for " + state);
        }
        String key = state.key();
        if (this.models.containsKey(key)) {
            throw new IllegalArgumentException(state + " already has models set");
        }
        this.models.put(key, Arrays.copyOf(models, models.length));
        return this;
    }

    /**
     * Nothing checks that every state of the block has models; Forge's builder throws here when
     * any state is left uncovered.
     */
    public JsonObject toJson() {
        JsonObject variants = new JsonObject();
        models.forEach((key, list) -> {
            JsonElement value;
            if (list.length == 1) {
                value = list[0].toJson();
            } else {
                JsonArray array = new JsonArray();
                for (ConfiguredModel m : list) {
                    array.add(m.toJson());
                }
                value = array;
            }
            variants.add(key, value);
        });
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }

    public static class PartialBlockstate {
        private final VariantBlockStateBuilder outerBuilder;
        private final Map<String, String> setStates;

        PartialBlockstate(VariantBlockStateBuilder outerBuilder, Map<String, String> setStates) {
            this.outerBuilder = outerBuilder;
            this.setStates = setStates;
        }

        public VariantBlockStateBuilder setModels(ConfiguredModel... models) {
            return outerBuilder.addModels(this, models);
        }

        String key() {
            List<String> parts = new ArrayList<>();
            setStates.forEach((k, v) -> parts.add(k + "=" + v));
            return String.join(",", parts);
        }

        @Override
        public String toString() {
            return outerBuilder.owner + "[" + key() + "]";
        }
    }
}
