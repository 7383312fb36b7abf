// Replacement of csfoundation's LibItems, written from its callers: the library's material items, registered under csfoundation
// (the ones the mod names as fields, those its recipe generator looks up by id, and the key that locks its display case).
package net.soldanor.csfoundation.Registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.soldanor.csfoundation.API.Items.KeyItem;

public class LibItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "csfoundation");

    public static final RegistryObject<Item> FLESH = plain("flesh");
    public static final RegistryObject<Item> COOKED_FLESH = plain("cooked_flesh");
    public static final RegistryObject<Item> RADIOACTIVE_FLESH = plain("radioactive_flesh");
    public static final RegistryObject<Item> RADIOACTIVE_BONE = plain("radioactive_bone");
    public static final RegistryObject<Item> RADIOACTIVE_POTATO = plain("radioactive_potato");
    public static final RegistryObject<Item> INGOT_STEEL = plain("ingot_steel");
    public static final RegistryObject<Item> INGOT_ALUMINIUM = plain("ingot_aluminium");
    public static final RegistryObject<Item> INGOT_PLATINUM = plain("ingot_platinum");
    public static final RegistryObject<Item> INGOT_SILVER = plain("ingot_silver");
    public static final RegistryObject<Item> STEEL_PLATE = plain("steel_plate");
    public static final RegistryObject<Item> ALUMINIUM_PLATE = plain("aluminium_plate");
    public static final RegistryObject<Item> BEAKER_BATTERY_ACID = plain("beaker_battery_acid");
    public static final RegistryObject<Item> STONE_KNIFE = single("stone_knife");
    public static final RegistryObject<Item> STEEL_KNIFE = single("steel_knife");
    public static final RegistryObject<Item> SILVER_KNIFE = single("silver_knife");
    public static final RegistryObject<Item> STEEL_SMOOTH = plain("steel_smooth");
    public static final RegistryObject<Item> RUSTED_STEEL_SMOOTH = plain("rusted_steel_smooth");
    public static final RegistryObject<Item> SPONGE = plain("sponge");
    public static final RegistryObject<Item> STEEL_MODERN_LAMP = plain("steel_modern_lamp");
    public static final RegistryObject<Item> KEY = ITEMS.register("key", () -> new KeyItem(new Item.Properties().m_41487_(1)));

    private static RegistryObject<Item> plain(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    private static RegistryObject<Item> single(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties().m_41487_(1)));
    }
}
