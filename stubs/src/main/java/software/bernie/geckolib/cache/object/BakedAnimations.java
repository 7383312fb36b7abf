// Stand-in for GeckoLib's BakedAnimations: the animation lengths (in ticks) read from an .animation.json file.
package software.bernie.geckolib.cache.object;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public record BakedAnimations(Map<String, Double> lengths) {
    /** Reads assets/<namespace>/<path>; a missing file throws, as GeckoLib's lookup of unknown animations does. */
    public static BakedAnimations load(ResourceLocation location) {
        Map<String, Double> lengths = new HashMap<>();
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        // Read from the class path here, not from resource-pack reloads as in GeckoLib.
        InputStream in = BakedAnimations.class.getClassLoader().getResourceAsStream(path);
        if (in == null)
            throw new IllegalStateException(location + ": Unable to find animation.");
        try (in) {
            JsonObject animations = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("animations");
            if (animations != null) {
                for (Map.Entry<String, JsonElement> entry : animations.entrySet()) {
                    JsonObject animation = entry.getValue().getAsJsonObject();
                    // A missing animation_length gives 0 here; GeckoLib instead works the length
                    // out from the keyframes.
                    double seconds = animation.has("animation_length") ? animation.get("animation_length").getAsDouble() : 0;
                    lengths.put(entry.getKey(), seconds * 20);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad animation file " + path, e);
        }
        return new BakedAnimations(lengths);
    }
}
