// Stand-in for Minecraft's Component: a chat text (literal, translatable or empty); getString gives its plain text, a translatable one its key.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Formatting added to a text is not written, unlike the game's serializer, which writes a text's
 * style.
 */
public interface Component {
    String getString();

    static MutableComponent m_237119_() {
        return new MutableComponent(null, "", new Object[0]);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(null, text, new Object[0]);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, null, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, null, args);
    }

    /** The JSON text form: {"text": ...} or {"translate": ..., "with": [...]}. */
    class Serializer {
        public static String m_130703_(Component component) {
            return toJson(component).toString();
        }

        private static JsonElement toJson(Component component) {
            JsonObject json = new JsonObject();
            if (component instanceof MutableComponent m && m.getKey() != null) {
                json.addProperty("translate", m.getKey());
                if (m.getArgs().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : m.getArgs()) {
                        if (arg instanceof Component c) with.add(toJson(c));
                        else with.add(String.valueOf(arg));
                    }
                    json.add("with", with);
                }
            } else {
                json.addProperty("text", component.getString());
            }
            return json;
        }

        public static MutableComponent m_130701_(String json) {
            if (json == null) return null;
            return fromJson(JsonParser.parseString(json));
        }

        private static MutableComponent fromJson(JsonElement json) {
            if (json.isJsonPrimitive()) return m_237113_(json.getAsString());
            // A JSON array fails here, while the game reads an array as its first text with the
            // rest appended.
            JsonObject o = json.getAsJsonObject();
            if (o.has("translate")) {
                JsonArray with = o.has("with") ? o.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) args[i] = with.get(i).isJsonPrimitive() ? with.get(i).getAsString() : fromJson(with.get(i));
                return m_237110_(o.get("translate").getAsString(), args);
            }
            return m_237113_(o.has("text") ? o.get("text").getAsString() : "");
        }
    }
}
