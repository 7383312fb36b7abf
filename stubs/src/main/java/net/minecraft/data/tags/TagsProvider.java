// Stand-in for Minecraft's TagsProvider: collects the tags addTags declares and writes data/<ns>/tags/<kind>/<path>.json.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    private final String kind;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    protected final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contentsDone = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, String kind, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.pathProvider = output.m_245269_(PackOutput.Target.DATA_PACK, "tags/" + kind);
        this.kind = kind;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected List<String> entries(TagKey<T> tag) {
        return builders.computeIfAbsent(tag.f_203868_(), k -> new ArrayList<>());
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        // The lookup is joined and every tag is written before this returns, while the game chains
        // this work on the futures and returns it unfinished.
        m_6577_(lookupProvider.join());
        // Entries are written unchecked, while the game fails the run when a tag names an element
        // missing from its registry.
        builders.forEach((id, values) -> {
            JsonObject json = new JsonObject();
            JsonArray array = new JsonArray();
            values.forEach(array::add);
            json.add("values", array);
            DataProvider.m_253162_(output, json, pathProvider.m_245731_(id));
        });
        contentsDone.complete(tag -> Optional.ofNullable(builders.get(tag.f_203868_())));
        return CompletableFuture.completedFuture(null);
    }

    public CompletableFuture<TagLookup<T>> m_274426_() {
        return contentsDone;
    }

    @Override
    public String m_6055_() {
        return "Tags for " + kind + " mod id " + modId;
    }

    /** The entries each finished tag of a provider holds. */
    @FunctionalInterface
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<String>>> {
    }
}
