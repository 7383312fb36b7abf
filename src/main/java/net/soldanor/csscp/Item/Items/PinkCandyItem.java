/*
 * Sprays 128 BLOOD_PARTICLE particles around the entity and then calls m_254849_ with power 6 at
 * its position. This happens only when f_46443_ is false and the level is a ServerLevel, and
 * BaseSCPItem's m_5922_ runs afterwards.
 */
package net.soldanor.csscp.Item.Items;

import net.soldanor.csfoundation.Registry.LibParticles;
import net.soldanor.csscp.Item.BaseSCPItem;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PinkCandyItem extends BaseSCPItem {

    private static final float EXPLOSION_POWER = 6f;

    public PinkCandyItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The particle call goes through the pattern binding sl. The explosion call goes through
        // level.
        if (!level.f_46443_ && level instanceof ServerLevel sl) {
            sl.m_8767_(LibParticles.BLOOD_PARTICLE.get(),
                entity.m_20185_(), entity.m_20227_(0.5), entity.m_20189_(),
                128, 0.55, 0.7, 0.55, 0.14);
            // The first argument is null, so no entity is passed to the explosion. The explosion
            // uses m_20186_ for height, while the particles use m_20227_(0.5).
            level.m_254849_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), EXPLOSION_POWER, Level.ExplosionInteraction.MOB);
        }
        return super.m_5922_(stack, level, entity);
    }
}
