// Stand-in for Minecraft's StatePropertiesPredicate: required block-state property values, by name.
package net.minecraft.advancements.critereon;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class StatePropertiesPredicate {

    /**
     * Only exact named values are compared; Minecraft's predicate also has min-max range matchers,
     * which this stub cannot express.
     */
    public static boolean matches(BlockState state, Map<String, String> required) {
        for (Map.Entry<String, String> e : required.entrySet()) {
            Property<?> found = null;
            for (Property<?> p : state.m_61147_()) {
                if (p.m_61708_().equals(e.getKey())) {
                    found = p;
                }
            }
            if (found == null || !valueName(state.m_61143_(found)).equals(e.getValue())) {
                return false;
            }
        }
        return true;
    }

    public static String valueName(Object value) {
        return value instanceof StringRepresentable s ? s.m_7912_() : String.valueOf(value);
    }

    public static class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public static Builder m_67693_() {
            return new Builder();
        }

        public Builder m_67694_(Property<Integer> property, int value) {
            values.put(property.m_61708_(), Integer.toString(value));
            return this;
        }

        public Builder hasPropertyNamed(String name, String value) {
            values.put(name, value);
            return this;
        }

        public Map<String, String> values() {
            return values;
        }
    }
}
