/*
 * A plain effect whose static helper maps an amplifier linearly onto an intensity from 0.05 to
 * 0.98.
 */
package net.soldanor.csscp.Effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FearEffect extends MobEffect {
  public FearEffect(MobEffectCategory pCategory, int pColor) {
    super(pCategory, pColor);
  }
  public static float getIntensity(int amplifier) {
    float min = 0.05f;
    float max = 0.98f;

    float scale = 5.0f;
    // This is float division: amplifier 2 gives t = 0.4 and intensity 0.05 + 0.4 × 0.93 = 0.422,
    // and amplifier 5 or more caps at 0.98.
    float t = Math.min(amplifier / scale, 1.0f);

    return min + t * (max - min);
  }
}
