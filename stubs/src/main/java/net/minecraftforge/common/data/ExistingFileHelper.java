// Stand-in for Forge's ExistingFileHelper: tells model generators whether a referenced resource exists (classpath or generated this run).
package net.minecraftforge.common.data;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final boolean enable;
    private final Set<String> generated = new HashSet<>();

    /** When enable is false every lookup succeeds, as Forge does without --existing. */
    public ExistingFileHelper(boolean enable) {
        this.enable = enable;
    }

    /**
     * Whether assets/<ns>/<prefix>/<path><suffix> exists. The minecraft namespace counts as present:
     * its files come with the game itself, which is not on this classpath.
     */
    public boolean exists(ResourceLocation loc, String prefix, String suffix) {
        if (!enable) {
            return true;
        }
        String path = resourcePath(loc, prefix, suffix);
        return path.startsWith("assets/minecraft/") || generated.contains(path)
                || ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }

    public void trackGenerated(ResourceLocation loc, String prefix, String suffix) {
        generated.add(resourcePath(loc, prefix, suffix));
    }

    private static String resourcePath(ResourceLocation loc, String prefix, String suffix) {
        return "assets/" + loc.m_135827_() + "/" + prefix + "/" + loc.m_135815_() + suffix;
    }
}
