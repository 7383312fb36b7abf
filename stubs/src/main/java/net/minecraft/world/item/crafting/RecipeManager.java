// Stand-in for Minecraft's RecipeManager: every recipe of the classpath's data/<namespace>/recipes/*.json,
// each read by the serializer its "type" names (as a data-pack reload does), kept by type and id.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Recipes are read lazily from the classpath on the first query and kept for the life of this
 * object, where the game loads them from data packs on each reload and replaces them.
 */
public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(RecipeManager.class);
    private Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes;

    // getAllRecipesFor
    @SuppressWarnings("unchecked")
    public <C extends net.minecraft.world.Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return new ArrayList<>((java.util.Collection<T>) byType().getOrDefault(type, Map.of()).values());
    }

    private synchronized Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> byType() {
        if (recipes == null) {
            recipes = new LinkedHashMap<>();
            readJsons().forEach(this::add);
        }
        return recipes;
    }

    private void add(ResourceLocation id, JsonObject json) {
        try {
            ResourceLocation typeId = ResourceLocation.parse(json.get("type").getAsString());
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(typeId);
            // A type with no registered serializer is skipped with a debug line, where the game
            // treats it as a parsing error and logs it as one.
            if (serializer == null) {
                LOGGER.debug("Skipping recipe {}: no serializer {}", id, typeId);
                return;
            }
            Recipe<?> recipe = serializer.m_6729_(id, json);
            recipes.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>()).put(id, recipe);
        } catch (RuntimeException e) {
            LOGGER.error("Parsing error loading recipe {}", id, e);
        }
    }

    // Every data/<ns>/recipes/**.json on the classpath, directories and jars alike, id ns:<path without .json>.
    private static Map<ResourceLocation, JsonObject> readJsons() {
        Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = RecipeManager.class.getClassLoader().getResources("data");
            for (URL root : Collections.list(roots)) {
                if ("file".equals(root.getProtocol())) {
                    Path data = Paths.get(root.toURI());
                    try (Stream<Path> files = Files.walk(data)) {
                        for (Path file : files.filter(Files::isRegularFile).toList()) {
                            String rel = data.relativize(file).toString().replace('\\', '/');
                            try (InputStream in = Files.newInputStream(file)) {
                                read(rel, in, out);
                            }
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (entry.isDirectory() || !entry.getName().startsWith("data/")) continue;
                        try (InputStream in = jar.getInputStream(entry)) {
                            read(entry.getName().substring("data/".length()), in, out);
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not read the recipes of the classpath", e);
        }
        return out;
    }

    private static void read(String rel, InputStream in, Map<ResourceLocation, JsonObject> out) throws IOException {
        String[] parts = rel.split("/", 3);
        if (parts.length < 3 || !parts[1].equals("recipes") || !parts[2].endsWith(".json")) return;
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[0], parts[2].substring(0, parts[2].length() - 5));
        out.putIfAbsent(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    }
}
