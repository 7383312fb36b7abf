// Stand-in for Minecraft's CachedOutput: where data providers write their files (straight to disk).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface CachedOutput {
    void m_213871_(Path path, byte[] data) throws IOException;

    CachedOutput NO_CACHE = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };
}
