// Replacement of csfoundation's PostEffectManager, written from its callers: the registered post effects and which of them are
// on, at what intensity (nothing is drawn here).
package net.soldanor.csfoundation.API.Shader;

import java.util.LinkedHashMap;
import java.util.Map;

public class PostEffectManager {

    private static final Map<String, PostEffectDef> REGISTERED = new LinkedHashMap<>();
    private static final Map<String, Float> ENABLED = new LinkedHashMap<>();

    public static void register(PostEffectDef def) {
        REGISTERED.put(def.key, def);
    }

    /** Turns a registered effect on (or sets its intensity, clamped to 0..1); unknown keys are ignored. */
    public static void enable(String key, float intensity) {
        if (!REGISTERED.containsKey(key)) return;
        ENABLED.put(key, Math.max(0.0F, Math.min(1.0F, intensity)));
    }

    public static void disable(String key) {
        ENABLED.remove(key);
    }

    /** The intensity an effect is on at, or null while it is off. */
    public static Float getIntensity(String key) {
        return ENABLED.get(key);
    }
}
