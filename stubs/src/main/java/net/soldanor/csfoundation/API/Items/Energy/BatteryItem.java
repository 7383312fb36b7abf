// Replacement of csfoundation's BatteryItem, written from its callers: an energy item built from a capacity, a transfer rate and
// item properties; using it passes energy, at its rate, into the energy items its user wears or holds in the other hand.
package net.soldanor.csfoundation.API.Items.Energy;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.soldanor.csfoundation.API.Interfaces.IEnergyItem;

public class BatteryItem extends AbstractEnergyItem {

    private final int capacity;
    private final int transferRate;

    private BatteryItem(Builder builder) {
        super(builder.properties);
        this.capacity = builder.capacity;
        this.transferRate = builder.transferRate;
    }

    public static Builder builder(int capacity) {
        return new Builder(capacity);
    }

    @Override
    public int getEnergyCapacity() {
        return capacity;
    }

    @Override
    public int getEnergyMaxReceive() {
        return transferRate;
    }

    @Override
    public int getEnergyMaxExtract() {
        return transferRate;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack battery = player.m_21120_(hand);
        if (level.m_5776_()) return InteractionResultHolder.m_19098_(battery);
        int given = 0;
        InteractionHand other = hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        given += charge(battery, player.m_21120_(other));
        for (ItemStack worn : player.m_6168_()) {
            given += charge(battery, worn);
        }
        return given > 0 ? InteractionResultHolder.m_19090_(battery) : InteractionResultHolder.m_19098_(battery);
    }

    private int charge(ItemStack battery, ItemStack target) {
        if (target.m_41619_() || target == battery || !(target.m_41720_() instanceof IEnergyItem receiver)) return 0;
        int offered = Math.min(transferRate, getEnergy(battery));
        int taken = receiver.receiveEnergy(target, offered);
        consumeEnergy(battery, taken);
        return taken;
    }

    public static class Builder {
        private final int capacity;
        private int transferRate;
        private Item.Properties properties = new Item.Properties();

        private Builder(int capacity) {
            this.capacity = capacity;
            this.transferRate = capacity;
        }

        public Builder transferRate(int rate) {
            this.transferRate = rate;
            return this;
        }

        public Builder properties(Item.Properties properties) {
            this.properties = properties;
            return this;
        }

        public BatteryItem build() {
            return new BatteryItem(this);
        }
    }
}
