// Stand-in for Minecraft's RegistryDataLoader: fills the data-driven damage-type and template-pool registries from the built-in pack and the classpath's data/<namespace> folders.
package net.minecraft.resources;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.data.worldgen.Pools;
import com.mojang.datafixers.util.Pair;

public class RegistryDataLoader {
    /** The vanilla damage types (the game's built-in pack), then each damage_type file of the classpath's data folders; loaded once. */
    public static synchronized void loadDamageTypes(ClassLoader loader) {
        MappedRegistry<DamageType> registry = BuiltInRegistries.forKey(Registries.f_268580_);
        if (registry.m_203636_(DamageTypes.f_268433_).isPresent()) return;
        DamageTypes.m_268778_(new BootstapContext<>() {
            @Override
            public Holder.Reference<DamageType> m_255272_(ResourceKey<DamageType> key, DamageType value) { return registry.register(key, value); }

            @Override
            public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> key) { throw new UnsupportedOperationException(); }
        });
        try {
            for (URL url : Collections.list(loader.getResources("data"))) {
                // Only data folders on disk are read; one inside a jar is skipped, whereas the
                // game reads data from every pack, jars included.
                if (!"file".equals(url.getProtocol())) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve("damage_type");
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.list(dir)) {
                            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                                String name = file.getFileName().toString();
                                JsonObject json;
                                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                                    json = JsonParser.parseReader(reader).getAsJsonObject();
                                }
                                ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_,
                                        new ResourceLocation(ns.getFileName().toString(), name.substring(0, name.length() - 5)));
                                // Only message_id and exhaustion are read; the game also reads
                                // each file's scaling, effects and death_message_type.
                                registry.register(key, new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Reading damage types failed", e);
        }
    }

    /** The game's empty template pool, then each data/<namespace>/worldgen/template_pool file of the classpath; loaded once. */
    public static synchronized void loadTemplatePools(ClassLoader loader) {
        MappedRegistry<StructureTemplatePool> registry = BuiltInRegistries.forKey(Registries.f_256948_);
        if (registry.m_203636_(Pools.f_127186_).isPresent()) return;
        Holder<StructureTemplatePool> empty = registry.register(Pools.f_127186_, new StructureTemplatePool(null, List.of()));
        try {
            for (URL url : Collections.list(loader.getResources("data"))) {
                if (!"file".equals(url.getProtocol())) continue;
                try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve("worldgen/template_pool");
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                                String path = dir.relativize(file).toString().replace('\\', '/');
                                JsonObject json;
                                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                                    json = JsonParser.parseReader(reader).getAsJsonObject();
                                }
                                List<Pair<StructurePoolElement, Integer>> elements = new ArrayList<>();
                                // Elements come from raw_templates as pairs of a first element and
                                // a second weight; the game's files list them under elements, with
                                // element and weight keys.
                                for (JsonElement raw : json.getAsJsonArray("raw_templates")) {
                                    JsonObject element = raw.getAsJsonObject().getAsJsonObject("first");
                                    StructureTemplatePool.Projection projection = StructureTemplatePool.Projection.valueOf(
                                            element.get("projection").getAsString().toUpperCase(java.util.Locale.ROOT));
                                    String location = element.get("location").getAsString();
                                    // Other element types, such as list or feature elements,
                                    // become single elements here, and processors are skipped.
                                    elements.add(Pair.of((element.get("element_type").getAsString().endsWith("legacy_single_pool_element")
                                            ? StructurePoolElement.m_210507_(location) : StructurePoolElement.m_210526_(location)).apply(projection),
                                            raw.getAsJsonObject().get("second").getAsInt()));
                                }
                                // Each pool falls back to the empty pool, while the game uses the
                                // fallback its file names.
                                registry.register(ResourceKey.m_135785_(Registries.f_256948_,
                                        new ResourceLocation(ns.getFileName().toString(), path.substring(0, path.length() - 5))),
                                        new StructureTemplatePool(empty, elements));
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Reading template pools failed", e);
        }
    }
}
