// Stand-in for Minecraft's DefaultAttributes: the attribute supplier of each living type (Forge's map included).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeHooks;

public class DefaultAttributes {
    private static final AttributeSupplier PLAYER = Player.m_36340_().m_22265_();

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        if (type == EntityType.f_20532_) return PLAYER;
        AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
        // A type with no supplier gets LivingEntity's defaults here; Minecraft returns null.
        return supplier != null ? supplier : LivingEntity.m_21183_().m_22265_();
    }

}
