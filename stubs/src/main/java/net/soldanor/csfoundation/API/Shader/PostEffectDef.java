// Replacement of csfoundation's PostEffectDef, written from its callers: the description of a post-processing effect (key,
// shader location, whether it keeps frames between ticks, the targets it keeps, and what pushes its uniforms).
package net.soldanor.csfoundation.API.Shader;

import net.minecraft.client.renderer.PostPass;
import net.minecraft.resources.ResourceLocation;

public class PostEffectDef {

    /** Pushes uniform values into one pass before it is drawn. */
    @FunctionalInterface
    public interface UniformPusher {
        void push(PostPass pass, float partialTick);
    }

    final String key;
    private final ResourceLocation shader;
    private final boolean temporal;
    private final String[] persistentTargets;
    private final UniformPusher uniformPusher;

    private PostEffectDef(Builder builder) {
        this.key = builder.key;
        this.shader = builder.shader;
        this.temporal = builder.temporal;
        this.persistentTargets = builder.persistentTargets;
        this.uniformPusher = builder.uniformPusher;
    }

    /** An effect that draws each frame on its own. */
    public static Builder stateless(String key, ResourceLocation shader) {
        return new Builder(key, shader, false);
    }

    /** An effect that reads what it drew on earlier frames. */
    public static Builder temporal(String key, ResourceLocation shader) {
        return new Builder(key, shader, true);
    }

    public static class Builder {
        private final String key;
        private final ResourceLocation shader;
        private final boolean temporal;
        private String[] persistentTargets = new String[0];
        private UniformPusher uniformPusher = (pass, partialTick) -> {};

        private Builder(String key, ResourceLocation shader, boolean temporal) {
            this.key = key;
            this.shader = shader;
            this.temporal = temporal;
        }

        public Builder persistentTargets(String[] targets) {
            this.persistentTargets = targets.clone();
            return this;
        }

        public Builder uniformPusher(UniformPusher pusher) {
            this.uniformPusher = pusher;
            return this;
        }

        public PostEffectDef build() {
            return new PostEffectDef(this);
        }
    }
}
