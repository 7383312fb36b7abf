/*
 * A client-only textured particle is used for six colour variants. Each gets its own Provider, and
 * so its own sprite set, while all share the same motion and fade. A mod-bus subscriber registers
 * one Provider per type. The Provider passes its set into the constructor, and the tick re-reads
 * it. Unlike its siblings, this particle keeps a fixed size, sets f_107226_ to 1.0 instead of a
 * small negative value, and starts fading at 60 percent of f_107225_ rather than half.
 */
package net.soldanor.csscp.Client.Particle;

import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "csscp", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SCP330Particle extends TextureSheetParticle {

    /**
     * The sprite set for whichever colour variant created this particle, fixed for its whole life.
     */
    private final SpriteSet sprites;

    protected SCP330Particle(ClientLevel clientLevel, double x, double y, double z,
                              double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(clientLevel, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;

        // 粒子寿命（随机化 10 ~ 19 帧）
        this.f_107225_ = 10 + this.f_107223_.m_188503_(10);

        // 初始尺寸
        this.f_107663_ = 0.1f + this.f_107223_.m_188501_() * 0.02f;

        // 初始透明度
        this.f_107230_ = 0.85f;
        // 重力效果（粒子下落）
        this.f_107226_ = 1.0f;

        // 速度：给少量随机扩散
        this.f_107215_ = xSpeed + (this.f_107223_.m_188500_() - 0.5) * 0.03;
        // The y jitter has no -0.5 offset, unlike x and z, so it only adds to ySpeed.
        this.f_107216_ = ySpeed + (this.f_107223_.m_188500_()) * 0.025;
        this.f_107217_ = zSpeed + (this.f_107223_.m_188500_() - 0.5) * 0.03;

        // 从精灵集中选取纹理
        this.m_108339_(sprites);
    }

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Each call makes a separate Provider with that colour's sprite set. Particles differ
        // between colours only by the set they draw from.
        event.registerSpriteSet(CSParticles.SCP_330_BLUE_PARTICLE.get(), Provider::new);
        event.registerSpriteSet(CSParticles.SCP_330_GREEN_PARTICLE.get(), Provider::new);
        event.registerSpriteSet(CSParticles.SCP_330_ORANGE_PARTICLE.get(), Provider::new);
        event.registerSpriteSet(CSParticles.SCP_330_PURPLE_PARTICLE.get(), Provider::new);
        event.registerSpriteSet(CSParticles.SCP_330_RED_PARTICLE.get(), Provider::new);
        event.registerSpriteSet(CSParticles.SCP_330_YELLOW_PARTICLE.get(), Provider::new);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // 过了寿命的 60% 后逐渐淡出
        if (this.f_107224_ > this.f_107225_ * 0.6f) {
            // From 0.85 at 0.07 per tick, 12 steps leave about 0.01 and the 13th is clamped to
            // zero by Math.max.
            this.f_107230_ = Math.max(0.0f, this.f_107230_ - 0.07f);
        }

        // 从精灵集中选取纹理
        this.m_108339_(sprites);
    }

    @NotNull
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(@NotNull SimpleParticleType type, @NotNull ClientLevel level, double x, double y, double z,
                                double dx, double dy, double dz) {
            // Every variant goes through this one constructor, so the colours share the same
            // lifetime, size, speed and fade rules.
            return new SCP330Particle(level, x, y, z, dx, dy, dz, sprites);
        }
    }
}
