package net.soldanor.csscp.Item;

import net.minecraft.world.item.Item;

/**
 * Common base of the mod's SCP items. It adds no behaviour of its own, so every use, tick and
 * tooltip hook behaves as plain Item does until a subclass overrides it, and a subclass's super
 * call reaches Item's own handling.
 */
public class BaseSCPItem extends Item {

    public BaseSCPItem(Item.Properties properties) {
        super(properties);
    }
}
