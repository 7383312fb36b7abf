// Stand-in for Minecraft's DamageTypes: keys of the vanilla damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> f_268450_ = key("lightning_bolt");
    ResourceKey<DamageType> f_268468_ = key("on_fire");
    ResourceKey<DamageType> f_268612_ = key("in_wall");
    ResourceKey<DamageType> f_268724_ = key("out_of_world");
    ResourceKey<DamageType> f_268433_ = key("generic");
    ResourceKey<DamageType> f_268515_ = key("magic");
    ResourceKey<DamageType> f_268493_ = key("wither");
    ResourceKey<DamageType> f_268444_ = key("freeze");
    ResourceKey<DamageType> f_268566_ = key("mob_attack");
    ResourceKey<DamageType> f_268464_ = key("player_attack");
    ResourceKey<DamageType> f_286979_ = key("generic_kill");
    ResourceKey<DamageType> f_268441_ = key("starve");
    ResourceKey<DamageType> f_268671_ = key("fall");
    ResourceKey<DamageType> f_268565_ = key("explosion");
    ResourceKey<DamageType> f_268448_ = key("player_explosion");

    /** Registers the vanilla damage types above, as the game's built-in data pack holds them. */
    static void m_268778_(BootstapContext<DamageType> context) {
        // Only these fifteen types are registered, and each keeps just a message id and
        // exhaustion, while the game registers every vanilla type and also sets scaling, effects
        // and death-message kind, such as freeze's freezing effect and fall's fall variants.
        context.m_255272_(f_268450_, new DamageType("lightningBolt", 0.1F));
        context.m_255272_(f_268468_, new DamageType("onFire", 0.0F));
        context.m_255272_(f_268612_, new DamageType("inWall", 0.0F));
        context.m_255272_(f_268724_, new DamageType("outOfWorld", 0.0F));
        context.m_255272_(f_268433_, new DamageType("generic", 0.0F));
        context.m_255272_(f_268515_, new DamageType("magic", 0.0F));
        context.m_255272_(f_268493_, new DamageType("wither", 0.0F));
        context.m_255272_(f_268444_, new DamageType("freeze", 0.0F));
        context.m_255272_(f_268566_, new DamageType("mob", 0.1F));
        context.m_255272_(f_268464_, new DamageType("player", 0.1F));
        context.m_255272_(f_286979_, new DamageType("genericKill", 0.0F));
        context.m_255272_(f_268441_, new DamageType("starve", 0.0F));
        context.m_255272_(f_268671_, new DamageType("fall", 0.0F));
        context.m_255272_(f_268565_, new DamageType("explosion", 0.1F));
        context.m_255272_(f_268448_, new DamageType("explosion.player", 0.1F));
    }

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
    }
}
