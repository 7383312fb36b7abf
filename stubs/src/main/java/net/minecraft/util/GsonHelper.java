// Stand-in for Minecraft's GsonHelper: typed reads of JSON members that fail with a clear message.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    private static JsonElement member(JsonObject json, String name) {
        // Messages here are fixed strings, while the game's say which type was expected when a
        // member is missing and name the type found on a mismatch.
        if (!json.has(name)) throw new JsonSyntaxException("Missing " + name + ", expected to find a value");
        return json.get(name);
    }

    public static String m_13906_(JsonObject json, String name) {
        JsonElement e = member(json, name);
        if (!e.isJsonPrimitive()) throw new JsonSyntaxException("Expected " + name + " to be a string");
        return e.getAsString();
    }

    public static float m_13915_(JsonObject json, String name) {
        JsonElement e = member(json, name);
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber())
            throw new JsonSyntaxException("Expected " + name + " to be a Float");
        return e.getAsFloat();
    }

    public static float m_13820_(JsonObject json, String name, float fallback) {
        return json.has(name) ? m_13915_(json, name) : fallback;
    }

    public static JsonArray m_13933_(JsonObject json, String name) {
        JsonElement e = member(json, name);
        if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + name + " to be a JsonArray");
        return e.getAsJsonArray();
    }
}
