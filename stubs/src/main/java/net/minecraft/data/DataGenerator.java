// Stand-in for Minecraft's DataGenerator (with Forge's additions): holds the providers and runs them in order.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataGenerator {
    private final PackOutput packOutput;
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        String id = provider.m_6055_();
        // Only queued providers are checked; Minecraft also rejects a name first added with run
        // false.
        if (providersToRun.containsKey(id)) {
            throw new IllegalStateException("Duplicate provider: " + id);
        }
        if (run) {
            providersToRun.put(id, provider);
        }
        return provider;
    }

    public void m_123917_() {
        for (DataProvider provider : providersToRun.values()) {
            provider.m_213708_(CachedOutput.NO_CACHE).join();
        }
    }
}
