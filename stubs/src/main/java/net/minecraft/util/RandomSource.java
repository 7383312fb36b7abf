// Stand-in for Minecraft's RandomSource: random numbers, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /**
     * Backs the source with java.util.Random, while the game's version returns its own legacy
     * random source with a uniquely generated seed.
     */
    static RandomSource m_216327_() {
        return new JavaRandom(new Random());
    }

    boolean m_188499_();

    double m_188500_();

    float m_188501_();

    int m_188503_(int bound);

    long m_188505_();

    default double m_216328_(double mode, double deviation) {
        return mode + deviation * (m_188500_() - m_188500_());
    }

    /** The plain java.util.Random form. */
    final class JavaRandom implements RandomSource {
        private final Random random;

        JavaRandom(Random random) { this.random = random; }

        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public double m_188500_() { return random.nextDouble(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public long m_188505_() { return random.nextLong(); }
    }
}
