// Stand-in for Minecraft's DamageType: a damage type's message id and exhaustion, as read from data/*/damage_type.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
