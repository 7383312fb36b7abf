/*
 * Plain BaseSCPItem subclass that adds no behaviour of its own.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csscp.Item.BaseSCPItem;
import net.minecraft.world.item.Item;

public class PaperBagItem extends BaseSCPItem {
    public PaperBagItem(Item.Properties properties) {
        super(properties);
    }
}
