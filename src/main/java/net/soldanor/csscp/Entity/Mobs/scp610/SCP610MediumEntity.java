/*
 * Medium SCP610Entity stage that adds only a constructor and an attribute set; it does not
 * override navigation, sounds, combat values or dimensions, so those come from the parent.
 */
package net.soldanor.csscp.Entity.Mobs.scp610;

import net.soldanor.csscp.Entity.Mobs.SCP610Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * SCP-610 — Medium Stage
 *
 * Stats:
 *   Health   : 85     Armour : 4
 *   Attack   : 8 damage base
 */
public class SCP610MediumEntity extends SCP610Entity {

    public SCP610MediumEntity(EntityType<? extends SCP610MediumEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        // Its 0.32 speed value is the highest of the four stages, which otherwise range from 0.28
        // to 0.3. Its 0.4 knockback resistance is partial, where Large and Giant use 1.0.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_,   85.0) // MAX HEALTH
                .m_22268_(Attributes.f_22281_,    8.0) // ATTACK DAMAGE BASE
                .m_22268_(Attributes.f_22279_,    0.32) // MOVEMENT SPEED
                .m_22268_(Attributes.f_22284_,    4.0) // ARMOR
                .m_22268_(Attributes.f_22277_,   32.0) // FOLLOW RANGE
                .m_22268_(Attributes.f_22278_,    0.4) // KNOCKBACK RESISTANCE
                .m_22265_();
    }

}
