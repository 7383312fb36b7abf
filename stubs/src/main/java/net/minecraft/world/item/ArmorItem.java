// Stand-in for Minecraft's ArmorItem: a piece of armor of a material for one body slot; using it puts it on.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item implements Equipable {
    private final ArmorItem.Type type;
    private final ArmorMaterial material;

    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    @Override
    public EquipmentSlot m_40402_() {
        return type.m_266308_();
    }

    // use: swaps the held piece with what is worn in its slot
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        ItemStack worn = player.m_6844_(m_40402_());
        if (held.m_41619_() || (held.m_41720_() == worn.m_41720_() && held.m_41613_() == worn.m_41613_()
                && java.util.Objects.equals(held.m_41783_(), worn.m_41783_()))) {
            return InteractionResultHolder.m_19100_(held);
        }
        ItemStack back = worn.m_41619_() ? ItemStack.f_41583_ : worn.m_41777_();
        player.m_8061_(m_40402_(), held.m_41777_());
        held.m_41764_(0);
        return InteractionResultHolder.m_19092_(worn.m_41619_() ? held : back, level.m_5776_());
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD),
        CHESTPLATE(EquipmentSlot.CHEST),
        LEGGINGS(EquipmentSlot.LEGS),
        BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;
        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        // getSlot
        public EquipmentSlot m_266308_() {
            return slot;
        }
    }
}
