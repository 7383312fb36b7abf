/*
 * Holds the FoodProperties for the mod's foods as static constants, each built once through a
 * FoodProperties.Builder chain. Pizza carries only the values 4 and 0.4f, while every candy shares
 * 1 and 0.1f plus the m_38765_ call and differs only in the effects it adds through Forge's
 * effect(Supplier, probability) overload. Each effect lambda builds a new MobEffectInstance when
 * invoked, and the float is the chance that the effect is applied when the food is eaten.
 */
package net.soldanor.csscp.Registry;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class CSEdibles {
    public static final FoodProperties PIZZA = new FoodProperties.Builder()
            .m_38760_(4).m_38758_(0.4f)
            .m_38767_();

    /**
     * MobEffectInstance takes its duration in ticks, so 600 is 30 seconds at 20 ticks per second;
     * 0.25f applies the effect on one eating in four.
     */
    public static final FoodProperties CANDY_BLUE = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.1f)
            .m_38765_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, 600), 0.25f)
            .m_38767_();

    /**
     * 1200 ticks lasts 60 seconds, twice as long as most candies here.
     */
    public static final FoodProperties CANDY_GREEN = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.1f)
            .m_38765_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19611_, 1200), 0.25f)
            .m_38767_();

    public static final FoodProperties CANDY_ORANGE = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.1f)
            .m_38765_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 600), 0.25f)
            .m_38767_();

    public static final FoodProperties CANDY_PURPLE = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.1f)
            .m_38765_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600), 0.25f)
            .m_38767_();

    /**
     * The duration is a single tick, and with no amplifier given it uses the default level,
     * amplifier 0.
     */
    public static final FoodProperties CANDY_RED = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.1f)
            .m_38765_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19601_, 1), 0.25f)
            .m_38767_();

    /**
     * 0.5f applies the effect on half of eatings, twice the chance of the other single-effect
     * candies.
     */
    public static final FoodProperties CANDY_YELLOW = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.1f)
            .m_38765_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 600), 0.5f)
            .m_38767_();

    /**
     * All four effects use probability 1f, so every eating applies all of them. Amplifier 1 is
     * level II and 0 is level I; 6000 ticks is 5 minutes and 12000 is 10 minutes.
     */
    public static final FoodProperties CANDY_RAINBOW = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.1f)
            .m_38765_()
            .effect(() -> new MobEffectInstance(MobEffects.f_19601_, 1, 1), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, 1200, 0), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 6000, 0), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 12000, 1), 1f)
            .m_38767_();

    /**
     * Black and pink add no effects, so these properties give only the shared values 1 and 0.1f.
     */
    public static final FoodProperties CANDY_BLACK = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.1f)
            .m_38765_()
            .m_38767_();

    public static final FoodProperties CANDY_PINK = new FoodProperties.Builder()
            .m_38760_(1).m_38758_(0.1f)
            .m_38765_()
            .m_38767_();
}
