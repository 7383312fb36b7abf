// Stand-in for Minecraft's ArmorItem: a piece of armor of a material for one body slot; using it puts it on.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item implements Equipable {
    private final ArmorItem.Type type;
    private final ArmorMaterial material;
    private final Map<Attribute, AttributeModifier> modifiers = new HashMap<>();
    // ARMOR_MODIFIER_UUID_PER_TYPE
    private static final Map<ArmorItem.Type, UUID> MODIFIER_IDS = Map.of(
            Type.BOOTS, UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"),
            Type.LEGGINGS, UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"),
            Type.CHESTPLATE, UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
            Type.HELMET, UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150"));

    /**
     * Unlike Minecraft's ArmorItem, this stub registers no dispenser behaviour for the item, so a
     * dispenser cannot put it on an entity.
     */
    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
        UUID id = MODIFIER_IDS.get(type);
        modifiers.put(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", material.m_7366_(type), AttributeModifier.Operation.ADDITION));
        modifiers.put(Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", material.m_6651_(), AttributeModifier.Operation.ADDITION));
        if (material.m_6649_() > 0) {
            modifiers.put(Attributes.f_22278_, new AttributeModifier(id, "Armor knockback resistance", material.m_6649_(), AttributeModifier.Operation.ADDITION));
        }
    }

    @Override
    public EquipmentSlot m_40402_() {
        return type.m_266308_();
    }

    // getDefaultAttributeModifiers: the material's defense, toughness and knockback resistance, in the piece's own slot
    @Override
    public Map<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == type.m_266308_() ? modifiers : super.m_7167_(slot);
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
