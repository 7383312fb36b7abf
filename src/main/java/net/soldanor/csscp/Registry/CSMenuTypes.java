/*
 * Creates an empty deferred register for menu types in the csscp namespace and attaches it to the
 * given bus; no menu is added here.
 */
package net.soldanor.csscp.Registry;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class CSMenuTypes{

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "csscp");

    public static void register(IEventBus eventBus){
        MENUS.register(eventBus);
    }
}
