// Stand-in for GeckoLib's BakedGeoModel: the bones read from a .geo.json file on the classpath.
package software.bernie.geckolib.cache.object;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public record BakedGeoModel(Map<String, GeoBone> bones) {
    /** Reads assets/<namespace>/<path>; a missing file throws, as GeckoLib's lookup of an unknown model does. */
    public static BakedGeoModel load(ResourceLocation location) {
        Map<String, GeoBone> bones = new LinkedHashMap<>();
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        InputStream in = BakedGeoModel.class.getClassLoader().getResourceAsStream(path);
        if (in == null)
            throw new IllegalStateException(location + ": Unable to find model");
        try (in) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray geometry = root.getAsJsonArray("minecraft:geometry");
            if (geometry != null && !geometry.isEmpty()) {
                JsonArray boneArray = geometry.get(0).getAsJsonObject().getAsJsonArray("bones");
                if (boneArray != null) {
                    for (JsonElement element : boneArray) {
                        JsonObject bone = element.getAsJsonObject();
                        String name = bone.get("name").getAsString();
                        GeoBone parent = bone.has("parent") ? bones.get(bone.get("parent").getAsString()) : null;
                        JsonArray pivot = bone.getAsJsonArray("pivot");
                        float px = pivot == null ? 0 : pivot.get(0).getAsFloat();
                        float py = pivot == null ? 0 : pivot.get(1).getAsFloat();
                        float pz = pivot == null ? 0 : pivot.get(2).getAsFloat();
                        // Only each bone's name, parent and pivot are read. GeckoLib's baked bones
                        // also carry the cubes, rotation and child bones from the file, so bones
                        // here have nothing to draw.
                        bones.put(name, new GeoBone(parent, name, px, py, pz));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad geo model " + path, e);
        }
        return new BakedGeoModel(bones);
    }

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(this.bones.get(name));
    }
}
