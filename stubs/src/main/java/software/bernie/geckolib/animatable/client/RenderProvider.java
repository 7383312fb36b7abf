// Stand-in for GeckoLib's RenderProvider: the client hook that gives an item's armor model.
package software.bernie.geckolib.animatable.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface RenderProvider {
    /** of: the render provider of a GeckoLib item's stack (none for other items) */
    static RenderProvider of(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof software.bernie.geckolib.animatable.GeoItem item && item.getRenderProvider().get() instanceof RenderProvider provider
                ? provider : new RenderProvider() { };
    }

    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
        return original;
    }
}
