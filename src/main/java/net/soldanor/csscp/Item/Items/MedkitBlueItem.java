/*
 * Overrides the medkit hook with one of four outcomes chosen by m_188503_(4): a mouse-inversion
 * packet to a ServerPlayer, m_21153_ with the value of m_21233_, an amplifier 1 FEAR effect, or
 * m_21153_ with 1.
 */
package net.soldanor.csscp.Item.Items;

import net.soldanor.csscp.Item.BaseMedkitItem;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.S2CInvertMousePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

public class MedkitBlueItem extends BaseMedkitItem {

    /**
     * 200 * 7 = 1400, the duration given to the FEAR effect in case 2.
     */
    private static final int FEAR_DURATION = 200 * 7;

    public MedkitBlueItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected void applyMedkitEffect(LivingEntity entity, Level level) {
        // Cases 0 through 3 cover the expected values. Any other value matches no case, so nothing
        // happens.
        switch (entity.m_217043_().m_188503_(4)) {
            case 0:
                // PacketDistributor.PLAYER needs a ServerPlayer as its target, so any other living
                // entity gets nothing from case 0.
                if (entity instanceof ServerPlayer player) {
                    Network.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new S2CInvertMousePacket());
                }
                break;
            case 1:
                entity.m_21153_(entity.m_21233_());
                break;
            case 2:
                entity.m_7292_(new MobEffectInstance(CSEffects.FEAR.get(), FEAR_DURATION, 1, false, false, true));
                break;
            case 3:
                entity.m_21153_(1);
                break;
        }
    }
}
