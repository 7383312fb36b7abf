// Stand-in for Minecraft's TagLoader: reads the tag files of every data/<namespace>/tags folder on the classpath, as data packs are read, and binds them to their registries.
package net.minecraft.tags;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class TagLoader {
    /** The tag folder of each registry whose tags are read, as 1.20.1 names them. */
    private static final Map<String, ResourceKey<? extends Registry<?>>> FOLDERS = new LinkedHashMap<>();

    static {
        // Only these six folders are read, whereas Minecraft loads a tags folder for each of its
        // registries.
        FOLDERS.put("blocks", Registries.f_256747_);
        FOLDERS.put("items", Registries.f_256913_);
        FOLDERS.put("fluids", Registries.f_256808_);
        FOLDERS.put("entity_types", ForgeRegistries.ENTITY_TYPES.getRegistryKey());
        FOLDERS.put("damage_type", Registries.f_268580_);
        FOLDERS.put("worldgen/biome", Registries.f_256952_);
    }

    /** One tag file's entries: "ns:id", "#ns:tag", or {"id": ..., "required": false}. */
    private record Entry(ResourceLocation id, boolean tag, boolean required) {
    }

    /** Reads the built-in vanilla tags and every tag on the classpath, and replaces the tags of the registries above with them. */
    public static void loadAndBind(ClassLoader loader) {
        for (Map.Entry<String, ResourceKey<? extends Registry<?>>> folder : FOLDERS.entrySet()) {
            Map<ResourceLocation, List<Entry>> files = new LinkedHashMap<>();
            builtIn(folder.getKey(), files);
            read(loader, folder.getKey(), files);
            bind(folder.getValue(), files);
        }
    }

    /**
     * The vanilla tags the mod reads, with the entries the game's built-in data pack gives them; an entry whose
     * value is not registered here is skipped.
     */
    private static void builtIn(String folder, Map<ResourceLocation, List<Entry>> files) {
        // Only the vanilla tags listed here get built-in entries; Minecraft's own data pack
        // supplies every vanilla tag, so any other vanilla tag is empty unless a classpath file
        // defines it.
        switch (folder) {
            case "blocks" -> vanilla(files, "beds", "white_bed", "orange_bed", "magenta_bed", "light_blue_bed", "yellow_bed", "lime_bed", "pink_bed",
                    "gray_bed", "light_gray_bed", "cyan_bed", "purple_bed", "blue_bed", "brown_bed", "green_bed", "red_bed", "black_bed");
            case "fluids" -> {
                Object registersVanillaFluids = Fluids.f_76193_;
                vanilla(files, "water", "water", "flowing_water");
                vanilla(files, "lava", "lava", "flowing_lava");
            }
            case "damage_type" -> {
                vanilla(files, "bypasses_invulnerability", "out_of_world", "generic_kill");
                vanilla(files, "is_fire", "in_fire", "on_fire", "lava", "hot_floor", "unattributed_fireball", "fireball");
                vanilla(files, "bypasses_armor", "on_fire", "in_wall", "cramming", "drown", "fly_into_wall", "generic", "wither", "dragon_breath",
                        "starve", "fall", "freeze", "stalagmite", "magic", "indirect_magic", "out_of_world", "generic_kill", "sonic_boom", "outside_border");
            }
            default -> { }
        }
    }

    private static void vanilla(Map<ResourceLocation, List<Entry>> files, String tag, String... values) {
        List<Entry> entries = files.computeIfAbsent(ResourceLocation.withDefaultNamespace(tag), k -> new ArrayList<>());
        for (String v : values) entries.add(new Entry(ResourceLocation.withDefaultNamespace(v), false, false));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> void bind(ResourceKey<? extends Registry<?>> key, Map<ResourceLocation, List<Entry>> files) {
        MappedRegistry<T> registry = BuiltInRegistries.forKey((ResourceKey) key);
        Map<TagKey<T>, List<Holder<T>>> bound = new LinkedHashMap<>();
        for (ResourceLocation tagId : files.keySet()) {
            Set<T> values = new LinkedHashSet<>();
            resolve(registry, files, tagId, values, new HashSet<>());
            List<Holder<T>> holders = new ArrayList<>();
            for (T value : values) holders.add(registry.m_263177_(value));
            bound.put(TagKey.m_203882_((ResourceKey) key, tagId), holders);
        }
        registry.m_203652_(bound);
    }

    private static <T> void resolve(MappedRegistry<T> registry, Map<ResourceLocation, List<Entry>> files, ResourceLocation tagId,
                                    Set<T> out, Set<ResourceLocation> visiting) {
        if (!visiting.add(tagId)) throw new IllegalStateException("Tag cycle through " + tagId + " in " + registry);
        // A missing required reference is only printed, and the tag still binds with its other
        // values; Minecraft's loader logs an error and leaves such a tag out.
        for (Entry e : files.getOrDefault(tagId, List.of())) {
            if (e.tag()) {
                if (files.containsKey(e.id())) resolve(registry, files, e.id(), out, visiting);
                else if (e.required()) System.err.println("[TagLoader] " + tagId + " refers to missing tag #" + e.id());
            } else {
                T value = registry.m_7745_(e.id());
                if (value != null) out.add(value);
                else if (e.required()) System.err.println("[TagLoader] " + tagId + " refers to missing " + e.id());
            }
        }
        visiting.remove(tagId);
    }

    /** Every tag file of that folder, in classpath order; a file with "replace": true drops what came before it. */
    private static void read(ClassLoader loader, String folder, Map<ResourceLocation, List<Entry>> files) {
        try {
            Enumeration<URL> roots = loader.getResources("data");
            for (URL url : Collections.list(roots)) {
                Path data = path(url);
                if (data == null || !Files.isDirectory(data)) continue;
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve("tags").resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> walk = Files.walk(dir)) {
                            for (Path file : walk.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                                String rel = dir.relativize(file).toString().replace('\\', '/');
                                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString().replace("/", ""),
                                        rel.substring(0, rel.length() - ".json".length()));
                                readFile(file, id, files);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Reading tags/" + folder + " failed", e);
        }
    }

    private static void readFile(Path file, ResourceLocation id, Map<ResourceLocation, List<Entry>> files) throws IOException {
        JsonObject json;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        List<Entry> entries = files.computeIfAbsent(id, k -> new ArrayList<>());
        if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
        // Only replace and values are read; Forge's remove list in a tag file is ignored in this
        // stub.
        if (!json.has("values")) return;
        for (JsonElement v : json.getAsJsonArray("values")) {
            String ref;
            boolean required = true;
            if (v.isJsonObject()) {
                ref = v.getAsJsonObject().get("id").getAsString();
                if (v.getAsJsonObject().has("required")) required = v.getAsJsonObject().get("required").getAsBoolean();
            } else {
                ref = v.getAsString();
            }
            boolean tag = ref.startsWith("#");
            entries.add(new Entry(new ResourceLocation(tag ? ref.substring(1) : ref), tag, required));
        }
    }

    private static Path path(URL url) throws IOException {
        try {
            URI uri = url.toURI();
            if ("file".equals(uri.getScheme())) return Path.of(uri);
            if ("jar".equals(uri.getScheme())) {
                FileSystem fs;
                try {
                    fs = FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException e) {
                    fs = FileSystems.getFileSystem(uri);
                }
                return fs.provider().getPath(uri);
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        return null;
    }
}
