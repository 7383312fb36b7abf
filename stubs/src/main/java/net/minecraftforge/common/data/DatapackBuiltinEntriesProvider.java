// Stand-in for Forge's DatapackBuiltinEntriesProvider: runs the registry bootstraps and writes the mod's entries as data/<ns>/<registry>/<path>.json.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.RecordComponent;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;
    /** Registry id to its entries (entry key to holder), in registration order. */
    private final Map<ResourceLocation, Map<ResourceKey<?>, Holder.Reference<?>>> registries = new LinkedHashMap<>();

    /**
     * The registries lookup future is ignored; Forge builds the new entries on top of it, so that
     * the game's own entries can be looked up.
     */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        for (RegistrySetBuilder.Entry<?> entry : datapackEntriesBuilder.entries()) {
            bootstrap(entry);
        }
        Path data = output.m_247566_(PackOutput.Target.DATA_PACK);
        registries.forEach((registry, entries) -> {
            String registryDir = registry.m_135827_().equals("minecraft") ? registry.m_135815_() : registry.m_135827_() + "/" + registry.m_135815_();
            entries.forEach((key, holder) -> {
                String namespace = key.m_135782_().m_135827_();
                if (modIds.contains(namespace) && holder.m_203334_() != null) {
                    Path path = data.resolve(namespace).resolve(registryDir).resolve(key.m_135782_().m_135815_() + ".json");
                    DataProvider.m_253162_(cache, toJson(holder.m_203334_(), new IdentityHashMap<>()), path);
                }
            });
        });
        return CompletableFuture.completedFuture(null);
    }

    private <T> void bootstrap(RegistrySetBuilder.Entry<T> entry) {
        Map<ResourceKey<?>, Holder.Reference<?>> entries = registries.computeIfAbsent(entry.key().m_135782_(), k -> new LinkedHashMap<>());
        entry.bootstrap().run(new BootstapContext<T>() {
            @Override
            public Holder.Reference<T> m_255272_(ResourceKey<T> key, T value) {
                Holder.Reference<T> holder = new Holder.Reference<>(key, value);
                if (entries.put(key, holder) != null) {
                    throw new IllegalStateException("Duplicate registration for " + key);
                }
                return holder;
            }

            @Override
            public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
                return getter(registry.m_135782_());
            }
        });
    }

    /** Entries registered so far; a key of the game's own (not bootstrapped here) resolves to a reference without a value. */
    private <S> HolderGetter<S> getter(ResourceLocation registry) {
        return new HolderGetter<S>() {
            @SuppressWarnings("unchecked")
            @Override
            public Holder.Reference<S> m_255043_(ResourceKey<S> key) {
                Map<ResourceKey<?>, Holder.Reference<?>> entries = registries.getOrDefault(registry, Map.of());
                Holder.Reference<?> found = entries.get(key);
                return found != null ? (Holder.Reference<S>) found : new Holder.Reference<>(key, null);
            }

            @Override
            public HolderSet.Named<S> m_254956_(TagKey<S> tag) {
                return new HolderSet.Named<>(tag, List.of());
            }
        };
    }

    /**
     * Writes a registered value as JSON: references and entity types by id, tags as "#id", records and other
     * objects field by field under snake_case names. This is a dump of the stand-in's state, not the game's codec format.
     */
    private static JsonElement toJson(Object value, Map<Object, Boolean> seen) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Boolean b) {
            return new JsonPrimitive(b);
        }
        if (value instanceof Number n) {
            return new JsonPrimitive(n);
        }
        if (value instanceof CharSequence || value instanceof ResourceLocation) {
            return new JsonPrimitive(value.toString());
        }
        if (value instanceof StringRepresentable s) {
            return new JsonPrimitive(s.m_7912_());
        }
        if (value instanceof Enum<?> e) {
            return new JsonPrimitive(e.name().toLowerCase(java.util.Locale.ROOT));
        }
        if (value instanceof ResourceKey<?> k) {
            return new JsonPrimitive(k.m_135782_().toString());
        }
        if (value instanceof TagKey<?> t) {
            return new JsonPrimitive("#" + t.f_203868_());
        }
        if (value instanceof HolderSet.Named<?> named) {
            return new JsonPrimitive("#" + named.m_203601_().f_203868_());
        }
        if (value instanceof Holder.Reference<?> ref) {
            return new JsonPrimitive(ref.m_205785_().m_135782_().toString());
        }
        if (value instanceof EntityType<?> type) {
            return new JsonPrimitive(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type)));
        }
        if (value instanceof Holder<?> holder) {
            return toJson(holder.m_203334_(), seen);
        }
        if (value instanceof Optional<?> opt) {
            return opt.isPresent() ? toJson(opt.get(), seen) : JsonNull.INSTANCE;
        }
        if (value instanceof java.util.OptionalLong opt) {
            return opt.isPresent() ? new JsonPrimitive(opt.getAsLong()) : JsonNull.INSTANCE;
        }
        if (seen.put(value, Boolean.TRUE) != null) {
            return JsonNull.INSTANCE;
        }
        try {
            if (value instanceof Map<?, ?> map) {
                JsonObject json = new JsonObject();
                map.forEach((k, v) -> json.add(String.valueOf(k instanceof StringRepresentable s ? s.m_7912_() : k), toJson(v, seen)));
                return json;
            }
            if (value instanceof Iterable<?> || value.getClass().isArray()) {
                JsonArray array = new JsonArray();
                Iterable<?> items = value instanceof Iterable<?> it ? it : toList(value);
                for (Object item : items) {
                    array.add(toJson(item, seen));
                }
                return array;
            }
            JsonObject json = new JsonObject();
            if (value.getClass().isRecord()) {
                for (RecordComponent c : value.getClass().getRecordComponents()) {
                    c.getAccessor().setAccessible(true);
                    json.add(snakeCase(c.getName()), toJson(c.getAccessor().invoke(value), seen));
                }
                return json;
            }
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        json.add(snakeCase(f.getName()), toJson(f.get(value), seen));
                    }
                }
            }
            return json;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return new JsonPrimitive(String.valueOf(value));
        } finally {
            seen.remove(value);
        }
    }

    private static String snakeCase(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(java.util.Locale.ROOT);
    }

    private static Collection<Object> toList(Object array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < java.lang.reflect.Array.getLength(array); i++) {
            list.add(java.lang.reflect.Array.get(array, i));
        }
        return list;
    }

    @Override
    public String m_6055_() {
        return "Registries";
    }
}
