// Stand-in for Forge's ModelBuilder: a generated model's parent, textures and render type, written as JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelFile parent;
    protected final Map<String, String> textures = new LinkedHashMap<>();
    protected final ExistingFileHelper existingFileHelper;
    protected String renderType;

    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation);
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    @Override
    protected boolean exists() {
        return true;
    }

    public T parent(ModelFile parent) {
        parent.assertExistence();
        this.parent = parent;
        return self();
    }

    public T texture(String key, String texture) {
        if (texture.charAt(0) == '#') {
            textures.put(key, texture);
            return self();
        }
        return texture(key, texture.contains(":") ? ResourceLocation.parse(texture)
                : ResourceLocation.fromNamespaceAndPath(location.m_135827_(), texture));
    }

    public T texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, "textures", ".png")) {
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        }
        textures.put(key, texture.toString());
        return self();
    }

    public T renderType(String renderType) {
        this.renderType = renderType.contains(":") ? renderType : "minecraft:" + renderType;
        return self();
    }

    public T renderType(ResourceLocation renderType) {
        return renderType(renderType.toString());
    }

    /**
     * Writes only parent, render type and textures; Forge's model builder also holds and writes
     * elements, display transforms and other model settings.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) {
            json.addProperty("parent", parent.getLocation().toString());
        }
        if (renderType != null) {
            json.addProperty("render_type", renderType);
        }
        if (!textures.isEmpty()) {
            JsonObject tex = new JsonObject();
            textures.forEach(tex::addProperty);
            json.add("textures", tex);
        }
        return json;
    }
}
