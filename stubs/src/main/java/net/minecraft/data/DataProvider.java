// Stand-in for Minecraft's DataProvider: one generator step that writes JSON files through a CachedOutput.
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    CompletableFuture<?> m_213708_(CachedOutput output);

    String m_6055_();

    static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
        try {
            // Keys keep insertion order here; Minecraft's version sorts object keys and writes
            // asynchronously.
            output.m_213871_(path, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return CompletableFuture.completedFuture(null);
    }
}
