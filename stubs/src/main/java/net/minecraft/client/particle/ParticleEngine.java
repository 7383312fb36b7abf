// Stand-in for Minecraft's ParticleEngine: providers by particle type, and the live particles it ticks.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private ClientLevel level;

    /** setLevel: a new level clears the particles */
    public void m_107342_(ClientLevel level) {
        this.level = level;
        this.particles.clear();
    }

    /** register(type, SpriteParticleRegistration): the provider gets the sprite set of the type's particle description */
    public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        this.providers.put(type, registration.m_107405_(new MutableSpriteSet(ForgeRegistries.PARTICLE_TYPES.getKey(type))));
    }

    /** createParticle: builds it with the type's provider and adds it; null when no provider knows it */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) this.providers.get(options.m_6012_());
        if (provider == null)
            return null;
        Particle particle = provider.m_6966_(options, this.level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null)
            this.particles.add(particle);
        return particle;
    }

    /** tick */
    public void m_107388_() {
        for (Particle particle : List.copyOf(this.particles)) {
            particle.m_5989_();
            if (!particle.m_107276_())
                this.particles.remove(particle);
        }
    }

    public List<Particle> getParticles() {
        return this.particles;
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        /** create */
        ParticleProvider<T> m_107405_(SpriteSet sprites);
    }

    /**
     * The frames of one particle type: the textures its description assets/<ns>/particles/<id>.json lists, as sprites
     * particle/<path> of the atlas. Without a description the set is empty, and asking it for a frame throws, as in the game.
     */
    static final class MutableSpriteSet implements SpriteSet {
        private final List<TextureAtlasSprite> sprites = new ArrayList<>();

        MutableSpriteSet(ResourceLocation id) {
            String path = "assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
            try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null)
                    return;
                for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
                    ResourceLocation name = new ResourceLocation(texture.getAsString());
                    this.sprites.add(new TextureAtlasSprite(ResourceLocation.fromNamespaceAndPath(name.m_135827_(), "particle/" + name.m_135815_())));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) {
            return this.sprites.get(age * (this.sprites.size() - 1) / lifetime);
        }

        @Override
        public TextureAtlasSprite m_213979_(RandomSource random) {
            return this.sprites.get(random.m_188503_(this.sprites.size()));
        }
    }
}
