/*
 * Plain BaseSCPItem subclass with no added behaviour.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csscp.Item.BaseSCPItem;
import net.minecraft.world.item.Item;

public class SCP1033RUItem extends BaseSCPItem {
    public SCP1033RUItem(Item.Properties properties) { super(properties); }
}
