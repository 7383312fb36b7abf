/*
 * A client-only textured haze particle with a randomised f_107225_ jitters slightly, grows each
 * tick, and past the midpoint fades while shrinking. It is built like its sibling particle
 * classes: a mod-bus subscriber method registers a Provider per sprite set, and the Provider's
 * factory method passes that set into the constructor. The tick method reuses the same set. Size
 * and growFactor are the only per-instance state this class adds, and the tick flips growFactor's
 * sign once fading starts.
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
public class CorrosionParticle extends TextureSheetParticle {

    private final SpriteSet sprites;
    /**
     * Added to size every tick. It starts between zero and the random float times 0.01, and is
     * forced negative for good once the midpoint is passed.
     */
    private float growFactor;

    protected CorrosionParticle(ClientLevel clientLevel, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(clientLevel, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;

        // 粒子寿命（随机化 25 ~ 44 帧）
        this.f_107225_ = 25 + this.f_107223_.m_188503_(20);

        // 初始尺寸（小颗粒雾体）
        this.f_107663_ = 0.03f + this.f_107223_.m_188501_() * 0.04f;
        // 轻微的增长系数（在消散前略微变大）
        this.growFactor = this.f_107223_.m_188501_() * 0.01f;

        // 初始透明度
        this.f_107230_ = 0.9f;
        // 重力效果（微弱升腾，粒子轻微向上漂浮）
        this.f_107226_ = -0.005f;

        // 速度：仅给极小的随机扩散
        this.f_107215_ = xSpeed + (this.f_107223_.m_188500_() - 0.5) * 0.06;
        // The y term lacks the -0.5 centring used on x and z, so the random part of vertical speed
        // is never balanced around ySpeed.
        this.f_107216_ = ySpeed + (this.f_107223_.m_188500_()) * 0.04;
        this.f_107217_ = zSpeed + (this.f_107223_.m_188500_() - 0.5) * 0.06;

        // 从精灵集中选取纹理
        this.m_108339_(sprites);
    }

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(CSParticles.CORROSION_PARTICLE.get(), Provider::new);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // 平滑增长尺寸（不小于 0）
        this.f_107663_ = Math.max(0.0f, this.f_107663_ + this.growFactor);

        // 过了寿命一半后逐渐淡出
        if (this.f_107224_ > this.f_107225_ / 2) {
            // Because f_107225_ varies per particle, the midpoint where fading starts varies too.
            // The step is always 0.05 from 0.9, so 18 qualifying ticks are needed to reach zero.
            this.f_107230_ = Math.max(0.0f, this.f_107230_ - 0.05f);
            // 淡出时改为收缩
            this.growFactor = -Math.abs(this.growFactor);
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
            return new CorrosionParticle(level, x, y, z, dx, dy, dz, sprites);
        }
    }
}
