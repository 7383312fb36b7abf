// Stand-in for Minecraft's BiomeSpecialEffects: a biome's fog, water and sky colours.
package net.minecraft.world.level.biome;

public record BiomeSpecialEffects(int fogColor, int waterColor, int waterFogColor, int skyColor) {

    public static class Builder {
        private int fogColor = -1;
        private int waterColor = -1;
        private int waterFogColor = -1;
        private int skyColor = -1;

        public Builder m_48019_(int fogColor) {
            this.fogColor = fogColor;
            return this;
        }

        public Builder m_48034_(int waterColor) {
            this.waterColor = waterColor;
            return this;
        }

        public Builder m_48037_(int waterFogColor) {
            this.waterFogColor = waterFogColor;
            return this;
        }

        public Builder m_48040_(int skyColor) {
            this.skyColor = skyColor;
            return this;
        }

        public BiomeSpecialEffects m_48018_() {
            // A colour of -1 counts as unset here, so setting -1 still throws; Minecraft tracks
            // unset colours apart and accepts -1.
            if (fogColor == -1 || waterColor == -1 || waterFogColor == -1 || skyColor == -1) {
                throw new IllegalStateException("Missing biome colour");
            }
            return new BiomeSpecialEffects(fogColor, waterColor, waterFogColor, skyColor);
        }
    }
}
