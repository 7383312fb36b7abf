// Replacement of csfoundation's ChestMenus, written from its callers: chest menus over a given container (vanilla's three-row
// factory is inherited; oneRow shows a nine-slot container).
package net.soldanor.csfoundation.API.Client.Menu;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;

public class ChestMenus extends ChestMenu {

    private ChestMenus(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        super(type, containerId, inventory, container, rows);
    }

    public static ChestMenu oneRow(int containerId, Inventory inventory, Container container) {
        return new ChestMenu(MenuType.f_39957_, containerId, inventory, container, 1);
    }
}
