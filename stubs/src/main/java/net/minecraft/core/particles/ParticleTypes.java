// Stand-in for Minecraft's ParticleTypes: the vanilla particle types the mod spawns, each a distinct type.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * These types are plain instances put in no registry, unlike Minecraft's, which registers each
     * one under its name.
     */
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123745_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123755_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123759_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123777_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123796_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_175821_ = new SimpleParticleType(false);
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(false) {};
    public static final ParticleType<DustParticleOptions> f_123811_ = new ParticleType<>(false) {};
}
