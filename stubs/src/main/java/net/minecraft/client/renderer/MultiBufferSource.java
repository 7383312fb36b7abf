// Stand-in for Minecraft's MultiBufferSource: gives the vertex consumer of a render type.
package net.minecraft.client.renderer;

import java.util.LinkedHashSet;
import java.util.Set;

import com.mojang.blaze3d.vertex.VertexConsumer;

@FunctionalInterface
public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType renderType);

    /** A buffer source that notes which render types were asked for until the batch ends; nothing is drawn. */
    class BufferSource implements MultiBufferSource {
        private static final VertexConsumer NO_VERTICES = new VertexConsumer() {};
        private final Set<RenderType> startedBuffers = new LinkedHashSet<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            this.startedBuffers.add(renderType);
            return NO_VERTICES;
        }

        /** endBatch */
        public void m_109911_() {
            this.startedBuffers.clear();
        }

        public Set<RenderType> getStartedBuffers() {
            return this.startedBuffers;
        }
    }
}
