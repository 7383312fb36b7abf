/*
 * Smallest SCP610Entity stage, adding only a constructor and an attribute set to the parent's
 * behaviour.
 */
package net.soldanor.csscp.Entity.Mobs.scp610;

import net.soldanor.csscp.Entity.Mobs.SCP610Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * SCP-610 — Small Stage
 *
 * Stats:
 *   Health   : 20     Armour : 2
 *   Attack   : 4 damage base
 */
public class SCP610SmallEntity extends SCP610Entity {

    public SCP610SmallEntity(EntityType<? extends SCP610SmallEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier setAttributes() {
        // Sets five attributes; unlike the other stages it leaves knockback resistance at whatever
        // the Monster.m_33035_ builder provides.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_,   20.0) // MAX HEALTH
                .m_22268_(Attributes.f_22281_,    4.0) // ATTACK DAMAGE BASE
                .m_22268_(Attributes.f_22279_,    0.3) // MOVEMENT SPEED
                .m_22268_(Attributes.f_22284_,    2.0) // ARMOR
                .m_22268_(Attributes.f_22277_,   32.0) // FOLLOW RANGE
                .m_22265_();
    }

}
