// Replacement of csfoundation's ConfigToolItem, written from its callers: the configuration tool; the blocks it configures
// recognise it through the csfoundation:configuration_tools tag.
package net.soldanor.csfoundation.API.Items;

import net.minecraft.world.item.Item;

public class ConfigToolItem extends Item {

    public ConfigToolItem(Item.Properties properties) {
        super(properties);
    }
}
