// Stand-in for Minecraft's MenuType: a registered kind of menu and the factory that builds it.
package net.minecraft.world.inventory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.registries.ForgeRegistries;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> f_39957_ = register("generic_9x1", (id, inv) -> new ChestMenu(MenuType.f_39957_, id, inv, new net.minecraft.world.SimpleContainer(9), 1));
    public static final MenuType<ChestMenu> f_39959_ = register("generic_9x3", (id, inv) -> ChestMenu.m_39237_(id, inv, new net.minecraft.world.SimpleContainer(27)));
    public static final MenuType<DispenserMenu> f_39963_ = register("generic_3x3", (id, inv) -> new DispenserMenu(id, inv, new net.minecraft.world.SimpleContainer(9)));
    public static final MenuType<MerchantMenu> f_39975_ = register("merchant", MerchantMenu::new);

    private final MenuSupplier<T> constructor;

    /**
     * The game's menu types also carry the feature flags they require; this stub takes only the
     * factory.
     */
    public MenuType(MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    // create: the client's menu for a screen the server opened
    public T m_39985_(int containerId, Inventory inventory) {
        return constructor.m_39994_(containerId, inventory);
    }

    private static <T extends AbstractContainerMenu> MenuType<T> register(String name, MenuSupplier<T> constructor) {
        MenuType<T> type = new MenuType<>(constructor);
        ResourceKey<Registry<MenuType<?>>> key = ForgeRegistries.MENU_TYPES.getRegistryKey();
        BuiltInRegistries.forKey(key).register(ResourceKey.m_135785_(key, ResourceLocation.fromNamespaceAndPath("minecraft", name)), type);
        return type;
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        // create
        T m_39994_(int containerId, Inventory inventory);
    }
}
