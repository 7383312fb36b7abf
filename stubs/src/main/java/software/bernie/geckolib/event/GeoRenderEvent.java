// Stand-in for GeckoLib's GeoRenderEvent: posted on Forge's game bus by a GeckoLib renderer; cancelling Pre skips the model.
package software.bernie.geckolib.event;

import net.minecraftforge.eventbus.api.Cancelable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public interface GeoRenderEvent {

    abstract class Entity extends net.minecraftforge.eventbus.api.Event implements GeoRenderEvent {
        private final GeoEntityRenderer<?> renderer;

        protected Entity(GeoEntityRenderer<?> renderer) {
            this.renderer = renderer;
        }

        public GeoEntityRenderer<?> getRenderer() {
            return this.renderer;
        }

        public net.minecraft.world.entity.Entity getEntity() {
            return this.renderer.getAnimatable();
        }

        @Cancelable
        public static class Pre extends Entity {
            public Pre(GeoEntityRenderer<?> renderer) {
                super(renderer);
            }
        }
    }
}
