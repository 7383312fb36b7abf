// Stand-in for Minecraft's PostPass: one pass of a post-processing chain, holding its shader program.
package net.minecraft.client.renderer;

public class PostPass {
    private final EffectInstance effect;

    public PostPass(EffectInstance effect) {
        this.effect = effect;
    }

    public EffectInstance m_110074_() {
        return effect;
    }
}
