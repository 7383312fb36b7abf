package net.soldanor.csscp.Item.scps;

import net.soldanor.csscp.Entity.Projectiles.SCP610VialEntity;
import net.soldanor.csscp.Item.BaseSCPItem;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * SCP-610 vial, thrown the way a splash potion is thrown. On the server it spawns an SCP610VialEntity
 * carrying a copy of the stack, launched along the player's look with the splash potion's tilt
 * and speed. The projectile leaves an SCP-610 cloud where it lands. One vial is used up unless the player is in creative mode.
 */
public class SCP610VialItem extends BaseSCPItem {

    public SCP610VialItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.m_5776_()) {
            SCP610VialEntity vial = new SCP610VialEntity(level, player);
            vial.m_37446_(stack);
            vial.m_37251_(player, player.m_146909_(), player.m_146908_(), -20.0F, 0.5F, 1.0F);
            level.m_7967_(vial);
        }
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
