/*
 * Declares every item the mod adds and queues each one on a single DeferredRegister for the
 * "csscp" namespace. Each field calls ITEMS.register with a registry name and a supplier lambda.
 * The lambda does not run when this class loads; Forge runs it later, when the item registry event
 * fires, and only then does the returned RegistryObject resolve to a built item. The three stack
 * helpers hand each lambda its own fresh Item.Properties to chain onto. Nothing is registered
 * until register(IEventBus) attaches ITEMS to the mod event bus, so that call has to happen before
 * the registry events fire.
 */
package net.soldanor.csscp.Registry;

import net.soldanor.csfoundation.API.Items.ConfigToolItem;
import net.soldanor.csfoundation.API.Items.Energy.BatteryItem;
import net.soldanor.csscp.Item.BasicMobBucketItem;
import net.soldanor.csscp.Item.Items.BlackCandyItem;
import net.soldanor.csscp.Item.Items.MedkitBlueItem;
import net.soldanor.csscp.Item.Items.MedkitCombatItem;
import net.soldanor.csscp.Item.Items.MedkitCompactItem;
import net.soldanor.csscp.Item.Items.MedkitItem;
import net.soldanor.csscp.Item.Items.PinkCandyItem;
import net.soldanor.csscp.Item.Items.StrangeBottleItem;
import net.soldanor.csscp.Item.KeycardItem;
import net.soldanor.csscp.Item.SNav.SNav300Item;
import net.soldanor.csscp.Item.SNav.SNav310Item;
import net.soldanor.csscp.Item.SNav.SNavBasicItem;
import net.soldanor.csscp.Item.SNav.SNavUltimateItem;
import net.soldanor.csscp.Item.armoritems.base.ChaosInsurgencyArmorItem;
import net.soldanor.csscp.Item.armoritems.base.ChaosInsurgencyHeadArmorItem;
import net.soldanor.csscp.Item.armoritems.base.GasMaskArmorItem;
import net.soldanor.csscp.Item.armoritems.base.GuardArmorItem;
import net.soldanor.csscp.Item.armoritems.base.HazmatSuitArmorItem;
import net.soldanor.csscp.Item.armoritems.base.MTFArmorItem;
import net.soldanor.csscp.Item.armoritems.base.NVGArmorItem;
import net.soldanor.csscp.Item.armoritems.base.ScrambleGogglesArmorItem;
import net.soldanor.csscp.Item.armoritems.base.variants.FineGasMaskArmorItem;
import net.soldanor.csscp.Item.armoritems.base.variants.FineNVGArmorItem;
import net.soldanor.csscp.Item.armoritems.base.variants.HeavyHazmatSuitArmorItem;
import net.soldanor.csscp.Item.armoritems.base.variants.VeryFineGasMaskArmorItem;
import net.soldanor.csscp.Item.armoritems.base.variants.VeryFineNVGArmorItem;
import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFMZHArmorItem;
import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFMZHHeadArmorItem;
import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFNTFArmorItem;
import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFNTFHeadArmorItem;
import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFRRHArmorItem;
import net.soldanor.csscp.Item.armoritems.base.variants.mtf.MTFRRHHeadArmorItem;
import net.soldanor.csscp.Item.armoritems.scps.SCP148ArmorItem;
import net.soldanor.csscp.Item.scps.AMNC227VialItem;
import net.soldanor.csscp.Item.scps.PaperBagItem;
import net.soldanor.csscp.Item.scps.SCP005Item;
import net.soldanor.csscp.Item.scps.SCP008VialItem;
import net.soldanor.csscp.Item.scps.SCP063Item;
import net.soldanor.csscp.Item.scps.SCP096PhotoItem;
import net.soldanor.csscp.Item.scps.SCP1025Item;
import net.soldanor.csscp.Item.scps.SCP1033RUItem;
import net.soldanor.csscp.Item.scps.SCP109Item;
import net.soldanor.csscp.Item.scps.SCP198Item;
import net.soldanor.csscp.Item.scps.SCP207Item;
import net.soldanor.csscp.Item.scps.SCP221Item;
import net.soldanor.csscp.Item.scps.SCP409Item;
import net.soldanor.csscp.Item.scps.SCP420JJoint;
import net.soldanor.csscp.Item.scps.SCP429Item;
import net.soldanor.csscp.Item.scps.SCP500BottleItem;
import net.soldanor.csscp.Item.scps.SCP500Item;
import net.soldanor.csscp.Item.scps.SCP610Item;
import net.soldanor.csscp.Item.scps.SCP610VialItem;
import net.soldanor.csscp.Item.scps.SCP714Item;
import net.soldanor.csscp.Item.scps.SuspiciousPolaroidItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. Every RegistryObject field is filled in during class initialization by
 * a register call, but its get() returns an item only after Forge has run the matching supplier
 * during registration.
 */
public class CSItems
{
    /**
     * Static fields initialize in textual order, so this declaration must stay above every field
     * that calls ITEMS.register. If it is moved below them, those initializers run while ITEMS is
     * still null and class loading fails with a NullPointerException. The string is the namespace
     * for every registry name below, so "keycard_0" becomes csscp:keycard_0.
     */
    public static DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "csscp");

    //Templates for slightly easier custom stack sizes
    public static Item.Properties SingleStackItem()   { return new Item.Properties().m_41487_(1); }
    /**
     * Each helper builds a new Properties object on every call, so nothing is shared between
     * items. An entry that chains more calls onto the result, such as the buckets, the SCP-148
     * gear and the candies, changes only its own item.
     */
    public static Item.Properties FourStackItem()     { return new Item.Properties().m_41487_(4); }
    public static Item.Properties SixteenStackItem()  { return new Item.Properties().m_41487_(16); }

    //<editor-fold desc Items>

    //Keycards
    public static final RegistryObject<Item> KEYCARD_BLANK = ITEMS.register("keycard_blank", () -> new KeycardItem(-1, SingleStackItem()));
    /**
     * The first KeycardItem argument runs from -1 for the blank card through 0 to 5 for keycard_0
     * to keycard_5, and each numbered card passes the digit in its registry name.
     */
    public static final RegistryObject<Item> KEYCARD_0 = ITEMS.register("keycard_0", () -> new KeycardItem(0, SingleStackItem()));
    public static final RegistryObject<Item> KEYCARD_1 = ITEMS.register("keycard_1", () -> new KeycardItem(1, SingleStackItem()));
    public static final RegistryObject<Item> KEYCARD_2 = ITEMS.register("keycard_2", () -> new KeycardItem(2, SingleStackItem()));
    public final static RegistryObject<Item> KEYCARD_3 = ITEMS.register("keycard_3", () -> new KeycardItem(3, SingleStackItem()));
    public final static RegistryObject<Item> KEYCARD_4 = ITEMS.register("keycard_4", () -> new KeycardItem(4, SingleStackItem()));
    public final static RegistryObject<Item> KEYCARD_5 = ITEMS.register("keycard_5", () -> new KeycardItem(5, SingleStackItem()));
    /**
     * Unlike its neighbours, this entry uses the three-argument constructor: it passes -1, the
     * same value as the blank card, plus a true flag. The integer argument therefore does not
     * follow the name here.
     */
    public final static RegistryObject<Item> KEYCARD_6 = ITEMS.register("keycard_6", () -> new KeycardItem(-1, true, SingleStackItem()));
    /**
     * The omni card passes 6, the value the keycard_6 registry name would suggest. Anything that
     * reads the integer from a KeycardItem sees 6 for this item, not for keycard_6.
     */
    public final static RegistryObject<Item> KEYCARD_OMNI = ITEMS.register("keycard_omni", () -> new KeycardItem(6, SingleStackItem()));

    //Tools
    public static final RegistryObject<Item> CONFIGURATION_TOOL = ITEMS.register("configuration_tool", () -> new ConfigToolItem(SingleStackItem()));
    /**
     * The four SNav tiers are separate classes, each built on single-stack properties. A
     * maintainer adding a tier gives it its own class and registry name, as these do.
     */
    public static final RegistryObject<Item> SNAV = ITEMS.register("snav", () -> new SNavBasicItem(SingleStackItem()));
    public static final RegistryObject<Item> SNAV300 = ITEMS.register("snav_300", () -> new SNav300Item(SingleStackItem()));
    public static final RegistryObject<Item> SNAV310 = ITEMS.register("snav_310", () -> new SNav310Item(SingleStackItem()));
    public static final RegistryObject<Item> SNAVULTIMATE = ITEMS.register("snav_ultimate", () -> new SNavUltimateItem(SingleStackItem()));
    /**
     * BatteryItem comes from the foundation library and is built through its builder. The builder
     * takes one number up front, 10_000 here, and transferRate(500) before properties and build().
     * The 9V battery's two numbers stand in a 20-to-1 ratio.
     */
    public static final RegistryObject<Item> BATTERY_9V = ITEMS.register("battery_9v", () -> BatteryItem.builder(10_000).transferRate(500).properties(SingleStackItem()).build());
    /**
     * The 18V battery uses 25_000 and a transfer rate of 1000, a 25-to-1 ratio. Both values are
     * higher than the 9V battery's.
     */
    public static final RegistryObject<Item> BATTERY_18V = ITEMS.register("battery_18v", () -> BatteryItem.builder(25_000).transferRate(1000).properties(SingleStackItem()).build());
    /**
     * The four medkit variants are distinct classes that all share the four-item stack helper.
     */
    public static final RegistryObject<Item> MEDKIT = ITEMS.register("medkit", () -> new MedkitItem(FourStackItem()));
    public static final RegistryObject<Item> MEDKIT_BLUE = ITEMS.register("medkit_blue", () -> new MedkitBlueItem(FourStackItem()));
    public static final RegistryObject<Item> MEDKIT_COMBAT = ITEMS.register("medkit_combat", () -> new MedkitCombatItem(FourStackItem()));
    public static final RegistryObject<Item> MEDKIT_COMPACT = ITEMS.register("medkit_compact", () -> new MedkitCompactItem(FourStackItem()));

    //SCP Items
    public static final RegistryObject<Item> STRANGE_BOTTLE = ITEMS.register("strange_bottle", () -> new StrangeBottleItem(SixteenStackItem()));

    /**
     * SCP-005 is a custom single-stack item. All of its behaviour lives in SCP005Item.
     */
    public static final RegistryObject<Item> SCP_005 = ITEMS.register("scp_005", () -> new SCP005Item(SingleStackItem()));

    /**
     * A BucketItem tied to CSFluids.SCP_006_SOURCE. The fluid reference is passed as is, unlike
     * the crop block further down, which is resolved with get() inside its supplier. The
     * properties chain Items.f_42446_ through m_41495_ and then repeat the m_41487_(1) call
     * already made by SingleStackItem.
     */
    public static final RegistryObject<Item> SCP_006_BUCKET = ITEMS.register("scp_006_bucket",
            () -> new BucketItem(CSFluids.SCP_006_SOURCE, SingleStackItem().m_41495_(Items.f_42446_).m_41487_(1)));

    /**
     * ForgeSpawnEggItem takes the entity registry object rather than a resolved EntityType, so the
     * entity does not have to exist when this supplier runs. Both egg colours are 0xFFFFFF, which
     * is white for the base and for the spots. The egg uses plain default Properties, so it keeps
     * the vanilla stack size of 64.
     */
    public static final RegistryObject<Item> SCP_008_ZOMBIE_SPAWN_EGG = ITEMS.register("scp_008_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_008_ZOMBIE, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

    public static final RegistryObject<Item> SCP_008_ZOMBIE_VILLAGER_SPAWN_EGG = ITEMS.register("scp_008_zombie_villager_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_008_ZOMBIE_VILLAGER, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

    /**
     * A custom vial class with sixteen-item stacks. The same pattern is used for the SCP-610 and
     * AMN-C227 vials further down.
     */
    public static final RegistryObject<Item> SCP_008_VIAL = ITEMS.register("scp_008_vial", () -> new SCP008VialItem(SixteenStackItem()));

    /**
     * SCP-049 has three eggs: one for itself and one each for its zombie and zombie villager
     * entities. All three reuse the white-on-white colours and default properties.
     */
    public static final RegistryObject<Item> SCP_049_SPAWN_EGG = ITEMS.register("scp_049_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_049, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> SCP_049_ZOMBIE_SPAWN_EGG = ITEMS.register("scp_049_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_049_ZOMBIE, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> SCP_049_ZOMBIE_VILLAGER_SPAWN_EGG = ITEMS.register("scp_049_zombie_villager_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_049_ZOMBIE_VILLAGER, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    /**
     * SCP-063 is a custom single-stack item.
     */
    public static final RegistryObject<Item> SCP_063 = ITEMS.register("scp_063", () -> new SCP063Item(SingleStackItem()));

    /**
     * Spawn egg for the SCP_096 entity, with the same colours and properties as the other eggs.
     */
    public static final RegistryObject<Item> SCP_096_SPAWN_EGG = ITEMS.register("scp_096_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_096, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    /**
     * The paper bag, the suspicious polaroid and the SCP-096 photo are three separate single-stack
     * item classes registered next to the SCP-096 egg.
     */
    public static final RegistryObject<Item> PAPER_BAG = ITEMS.register("paper_bag", () -> new PaperBagItem(SingleStackItem()));
    public static final RegistryObject<Item> SUSPICIOUS_POLAROID = ITEMS.register("suspicious_polaroid", () -> new SuspiciousPolaroidItem(SingleStackItem()));
    public static final RegistryObject<Item> SCP_096_PHOTO = ITEMS.register("scp_096_photo", () -> new SCP096PhotoItem(SingleStackItem()));

    public static final RegistryObject<Item> SCP_106_SPAWN_EGG = ITEMS.register("scp_106_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_106, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

    /**
     * SCP-109 has two entries: this custom item and the fluid bucket below.
     */
    public static final RegistryObject<Item> SCP_109 = ITEMS.register("scp_109", () -> new SCP109Item(SingleStackItem()));
    /**
     * Built exactly like the SCP-006 bucket, with the SCP_109_SOURCE fluid and the same properties
     * chain.
     */
    public static final RegistryObject<Item> SCP_109_BUCKET = ITEMS.register("scp_109_bucket",
            () -> new BucketItem(CSFluids.SCP_109_SOURCE, SingleStackItem().m_41495_(Items.f_42446_).m_41487_(1)));

    /**
     * Spawn egg for the SCP_131 entity, with the shared white colours.
     */
    public static final RegistryObject<Item> SCP_131_SPAWN_EGG = ITEMS.register("scp_131_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_131, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

    /**
     * A plain Item with no custom class, stacking to sixteen. Every SCP-148 entry from here
     * through the battery adds the same m_41486_ call to its properties, so a new SCP-148 item
     * should add it too to match.
     */
    public static final RegistryObject<Item> SCP_148 = ITEMS.register("scp_148",
            () -> new Item(SixteenStackItem().m_41486_()));
    /**
     * All four SCP-148 armour pieces use one class with the TELEKILL armour tier and differ only
     * in ArmorItem.Type. The type decides which equipment slot the piece goes into.
     */
    public static final RegistryObject<Item> SCP_148_HELMET = ITEMS.register("scp_148_helmet",
            () -> new SCP148ArmorItem(CSArmorTiers.TELEKILL, ArmorItem.Type.HELMET, SingleStackItem().m_41486_()));

    public static final RegistryObject<Item> SCP_148_CHESTPLATE = ITEMS.register("scp_148_chestplate",
            () -> new SCP148ArmorItem(CSArmorTiers.TELEKILL, ArmorItem.Type.CHESTPLATE, SingleStackItem().m_41486_()));

    public static final RegistryObject<Item> SCP_148_LEGGINGS = ITEMS.register("scp_148_leggings",
            () -> new SCP148ArmorItem(CSArmorTiers.TELEKILL, ArmorItem.Type.LEGGINGS, SingleStackItem().m_41486_()));

    public static final RegistryObject<Item> SCP_148_BOOTS = ITEMS.register("scp_148_boots",
            () -> new SCP148ArmorItem(CSArmorTiers.TELEKILL, ArmorItem.Type.BOOTS, SingleStackItem().m_41486_()));

    /**
     * The vanilla SwordItem adds the 3 to the tier's damage bonus and the -2.3 to the player's
     * base attack speed of 4.0. Held, this sword therefore swings at 4.0 - 2.3 = 1.7 attacks per
     * second.
     */
    public static final RegistryObject<Item> SCP_148_SWORD = ITEMS.register("scp_148_sword",
            () -> new SwordItem(CSToolTiers.TELEKILL, 3, -2.3f, SingleStackItem().m_41486_()));

    /**
     * The axe adds 5.5 to the tier's damage bonus, and its speed of -3 leaves 4.0 - 3.0 = 1.0
     * attacks per second.
     */
    public static final RegistryObject<Item> SCP_148_AXE = ITEMS.register("scp_148_axe",
            () -> new AxeItem(CSToolTiers.TELEKILL, 5.5f, -3f, SingleStackItem().m_41486_()));

    /**
     * The pickaxe adds 1 to the tier's damage bonus. Its -3 speed gives 1.0 attacks per second.
     */
    public static final RegistryObject<Item> SCP_148_PICKAXE = ITEMS.register("scp_148_pickaxe",
            () -> new PickaxeItem(CSToolTiers.TELEKILL, 1, -3f, SingleStackItem().m_41486_()));

    /**
     * The shovel adds no extra damage beyond the tier bonus. It shares the 1.0 attacks per second
     * of the axe and pickaxe.
     */
    public static final RegistryObject<Item> SCP_148_SHOVEL = ITEMS.register("scp_148_shovel",
            () -> new ShovelItem(CSToolTiers.TELEKILL, 0f, -3f, SingleStackItem().m_41486_()));

    /**
     * The hoe subtracts 5 from the tier's damage bonus. Its 0 speed modifier leaves the base 4.0
     * attacks per second, the fastest of the SCP-148 tools.
     */
    public static final RegistryObject<Item> SCP_148_HOE = ITEMS.register("scp_148_hoe",
            () -> new HoeItem(CSToolTiers.TELEKILL, -5, 0f, SingleStackItem().m_41486_()));

    /**
     * Built like the 9V and 18V batteries, but with 250_000 as the builder argument and a transfer
     * rate of 1000. Its properties also carry the SCP-148 m_41486_ call.
     */
    public static final RegistryObject<Item> SCP_148_BATTERY = ITEMS.register("scp_148_battery",
        () -> BatteryItem.builder(250_000).transferRate(1000).properties(SingleStackItem().m_41486_()).build());

    /**
     * SCP-173 and its B variant each get their own egg for separate entity types.
     */
    public static final RegistryObject<Item> SCP_173_SPAWN_EGG = ITEMS.register("scp_173_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_173, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

    public static final RegistryObject<Item> SCP_173_B_SPAWN_EGG = ITEMS.register("scp_173_b_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_173_B, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

    /**
     * SCP-198 is a custom single-stack item.
     */
    public static final RegistryObject<Item> SCP_198 = ITEMS.register("scp_198", () -> new SCP198Item(SingleStackItem()));

    /**
     * SCP-207 is a custom single-stack item.
     */
    public static final RegistryObject<Item> SCP_207 = ITEMS.register("scp_207", () -> new SCP207Item(SingleStackItem()));

    /**
     * SCP-221 is a custom single-stack item.
     */
    public static final RegistryObject<Item> SCP_221 = ITEMS.register("scp_221", () -> new SCP221Item(SingleStackItem()));

    /**
     * Most candies are plain Items whose only behaviour comes from their CSEdibles entry, passed
     * through m_41489_. Adding a candy of this kind needs only a new CSEdibles entry and a line
     * like this one.
     */
    public static final RegistryObject<Item> BLUE_CANDY = ITEMS.register("blue_candy",
            () -> new Item(SixteenStackItem().m_41489_(CSEdibles.CANDY_BLUE)));
    public static final RegistryObject<Item> GREEN_CANDY = ITEMS.register("green_candy",
            () -> new Item(SixteenStackItem().m_41489_(CSEdibles.CANDY_GREEN)));
    public static final RegistryObject<Item> ORANGE_CANDY = ITEMS.register("orange_candy",
            () -> new Item(SixteenStackItem().m_41489_(CSEdibles.CANDY_ORANGE)));
    public static final RegistryObject<Item> PURPLE_CANDY = ITEMS.register("purple_candy",
            () -> new Item(SixteenStackItem().m_41489_(CSEdibles.CANDY_PURPLE)));
    public static final RegistryObject<Item> RED_CANDY = ITEMS.register("red_candy",
            () -> new Item(SixteenStackItem().m_41489_(CSEdibles.CANDY_RED)));
    public static final RegistryObject<Item> YELLOW_CANDY = ITEMS.register("yellow_candy",
            () -> new Item(SixteenStackItem().m_41489_(CSEdibles.CANDY_YELLOW)));
    /**
     * Black candy uses its own BlackCandyItem class on top of its CSEdibles entry, so it has
     * behaviour beyond the shared pattern.
     */
    public static final RegistryObject<Item> BLACK_CANDY = ITEMS.register("black_candy",
            () -> new BlackCandyItem(SixteenStackItem().m_41489_(CSEdibles.CANDY_BLACK)));
    /**
     * Pink candy is the second candy with its own class, PinkCandyItem.
     */
    public static final RegistryObject<Item> PINK_CANDY = ITEMS.register("pink_candy",
            () -> new PinkCandyItem(SixteenStackItem().m_41489_(CSEdibles.CANDY_PINK)));
    /**
     * Rainbow candy goes back to a plain Item with its own CSEdibles entry.
     */
    public static final RegistryObject<Item> RAINBOW_CANDY = ITEMS.register("rainbow_candy",
            () -> new Item(SixteenStackItem().m_41489_(CSEdibles.CANDY_RAINBOW)));

    /**
     * SCP-409 is a custom item that stacks to sixteen.
     */
    public static final RegistryObject<Item> SCP_409 = ITEMS.register("scp_409",
        () -> new SCP409Item(SixteenStackItem()));

    /**
     * Unlike the other entries, this supplier calls get() on a block registry object. That works
     * only because Forge registers blocks before items; the seed then places the crop block
     * through vanilla ItemNameBlockItem. The properties are defaults, so the seeds stack to 64
     * rather than using a helper.
     */
    public static final RegistryObject<Item> SCP_420_J_SEEDS = ITEMS.register("scp_420_j_seeds",
        () -> new ItemNameBlockItem(CSBlocks.SCP_420_J_CROP.get(), new Item.Properties()));

    /**
     * The plain harvested item and the custom joint class both stack to sixteen.
     */
    public static final RegistryObject<Item> SCP_420_J = ITEMS.register("scp_420_j", () -> new Item(SixteenStackItem()));
    public static final RegistryObject<Item> SCP_420_J_JOINT = ITEMS.register("scp_420_j_joint", () -> new SCP420JJoint(SixteenStackItem()));

    /**
     * SCP-429 is a custom single-stack item.
     */
    public static final RegistryObject<Item> SCP_429 = ITEMS.register("scp_429",
        () -> new SCP429Item(SingleStackItem()));

    /**
     * Spawn egg for the SCP_457 entity.
     */
    public static final RegistryObject<Item> SCP_457_SPAWN_EGG = ITEMS.register("scp_457_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_457, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

    /**
     * A plain food Item driven only by the PIZZA entry in CSEdibles.
     */
    public static final RegistryObject<Item> PIZZA_SLICE = ITEMS.register("pizza_slice",
            () -> new Item(SixteenStackItem().m_41489_(CSEdibles.PIZZA)));

    /**
     * The pill stacks to sixteen, while the bottle is single-stack. Each is its own class.
     */
    public static final RegistryObject<Item> SCP_500 = ITEMS.register("scp_500", () -> new SCP500Item(SixteenStackItem()));
    public static final RegistryObject<Item> SCP_500_BOTTLE = ITEMS.register("scp_500_bottle", () -> new SCP500BottleItem(SingleStackItem()));

    /**
     * SCP-610 has four size-specific entity types, small, medium, large and giant. Each needs its
     * own egg because an egg spawns exactly one EntityType.
     */
    public static final RegistryObject<Item> SCP_610_SMALL_SPAWN_EGG = ITEMS.register("scp_610_small_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_610_SMALL, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> SCP_610_MEDIUM_SPAWN_EGG = ITEMS.register("scp_610_medium_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_610_MEDIUM, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> SCP_610_LARGE_SPAWN_EGG = ITEMS.register("scp_610_large_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_610_LARGE, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> SCP_610_GIANT_SPAWN_EGG = ITEMS.register("scp_610_giant_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_610_GIANT, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    /**
     * SCP-610 also has this custom item and the vial below, both stacking to sixteen.
     */
    public static final RegistryObject<Item> SCP_610 = ITEMS.register("scp_610",
            () -> new SCP610Item(SixteenStackItem()));
    public static final RegistryObject<Item> SCP_610_VIAL = ITEMS.register("scp_610_vial",
            () -> new SCP610VialItem(SixteenStackItem()));

    /**
     * SCP-714 is a custom single-stack item.
     */
    public static final RegistryObject<Item> SCP_714 = ITEMS.register("scp_714", () -> new SCP714Item(SingleStackItem()));

    /**
     * The standard and elder SCP-939 entities have separate eggs.
     */
    public static final RegistryObject<Item> SCP_939_SPAWN_EGG = ITEMS.register("scp_939_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_939, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> SCP_939_ELDER_SPAWN_EGG = ITEMS.register("scp_939_elder_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_939_ELDER, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    /**
     * Carrion is a plain Item with no food properties attached here, unlike the candies and pizza.
     */
    public static final RegistryObject<Item> CARRION = ITEMS.register("carrion",
        () -> new Item(SixteenStackItem()));
    /**
     * The AMN-C227 vial is a custom class that stacks to sixteen.
     */
    public static final RegistryObject<Item> AMN_C227_VIAL = ITEMS.register("amn_c227_vial",
        () -> new AMNC227VialItem(SixteenStackItem()));

    /**
     * Spawn egg for the SCP_966 entity.
     */
    public static final RegistryObject<Item> SCP_966_SPAWN_EGG = ITEMS.register("scp_966_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_966, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

    /**
     * Spawn egg for SCP_999. The bucket below refers to the same entity registry object.
     */
    public static final RegistryObject<Item> SCP_999_SPAWN_EGG = ITEMS.register("scp_999_spawn_egg",
        () -> new ForgeSpawnEggItem(CSEntities.SCP_999, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    /**
     * BasicMobBucketItem receives the SCP_999 entity registry object directly, like the spawn eggs
     * do. It stacks to one through the single-stack helper.
     */
    public static final RegistryObject<Item> SCP_999_BUCKET = ITEMS.register("scp_999_bucket",
        () -> new BasicMobBucketItem(CSEntities.SCP_999, SingleStackItem()));

    /**
     * SCP-1025 is a custom single-stack item.
     */
    public static final RegistryObject<Item> SCP_1025 = ITEMS.register("scp_1025",
            () -> new SCP1025Item(SingleStackItem()));

    /**
     * SCP-1033-RU is a custom single-stack item.
     */
    public static final RegistryObject<Item> SCP_1033_RU = ITEMS.register("scp_1033_ru",
            () -> new SCP1033RUItem(SingleStackItem()));

    /**
     * SCP-1048 and its A and C variants each have their own egg for separate entity types.
     */
    public static final RegistryObject<Item> SCP_1048_SPAWN_EGG = ITEMS.register("scp_1048_spawn_egg",
        () -> new ForgeSpawnEggItem(CSEntities.SCP_1048, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> SCP_1048_A_SPAWN_EGG = ITEMS.register("scp_1048_a_spawn_egg",
        () -> new ForgeSpawnEggItem(CSEntities.SCP_1048_A, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> SCP_1048_C_SPAWN_EGG = ITEMS.register("scp_1048_c_spawn_egg",
        () -> new ForgeSpawnEggItem(CSEntities.SCP_1048_C, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

    /**
     * Spawn egg for the SCP_2295 entity.
     */
    public static final RegistryObject<Item> SCP_2295_SPAWN_EGG = ITEMS.register("scp_2295_spawn_egg",
            () -> new ForgeSpawnEggItem(CSEntities.SCP_2295, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));

    //Items
    public static final RegistryObject<Item> STUFFING = ITEMS.register("stuffing", () -> new Item(new Item.Properties()));
    //</editor-fold>

    //<editor-fold desc Equipment>
    //Armor
    public static final RegistryObject<Item> GUARD_HELMET = ITEMS.register("guard_helmet",
            () -> new GuardArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.HELMET, SingleStackItem()));
    /**
     * Guard gear uses a single GuardArmorItem class for all four slots on the STANDARD tier. The
     * type argument is the only thing that differs between the pieces.
     */
    public static final RegistryObject<Item> GUARD_CHESTPLATE = ITEMS.register("guard_chestplate",
            () -> new GuardArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.CHESTPLATE, SingleStackItem()));
    public static final RegistryObject<Item> GUARD_LEGGINGS = ITEMS.register("guard_leggings",
            () -> new GuardArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.LEGGINGS, SingleStackItem()));
    public static final RegistryObject<Item> GUARD_BOOTS = ITEMS.register("guard_boots",
            () -> new GuardArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.BOOTS, SingleStackItem()));
    /**
     * All three night vision goggle grades are helmets on the DECORATIVE tier. They differ only by
     * class: NVGArmorItem, then the Fine and VeryFine variants.
     */
    public static final RegistryObject<Item> NIGHT_VISION_GOGGLES = ITEMS.register("night_vision_goggles",
            () -> new NVGArmorItem(CSArmorTiers.DECORATIVE, ArmorItem.Type.HELMET, SingleStackItem()));
    public static final RegistryObject<Item> FINE_NIGHT_VISION_GOGGLES = ITEMS.register("fine_night_vision_goggles",
            () -> new FineNVGArmorItem(CSArmorTiers.DECORATIVE, ArmorItem.Type.HELMET, SingleStackItem()));
    public static final RegistryObject<Item> VERY_FINE_NIGHT_VISION_GOGGLES = ITEMS.register("very_fine_night_vision_goggles",
            () -> new VeryFineNVGArmorItem(CSArmorTiers.DECORATIVE, ArmorItem.Type.HELMET, SingleStackItem()));
    /**
     * The scramble goggles share the DECORATIVE tier and the helmet slot with the night vision
     * goggles.
     */
    public static final RegistryObject<Item> SCRAMBLE_GOGGLES = ITEMS.register("scramble_goggles",
            () -> new ScrambleGogglesArmorItem(CSArmorTiers.DECORATIVE, ArmorItem.Type.HELMET, SingleStackItem()));
    /**
     * The standard hazmat suit is a full four-piece set on the STANDARD tier, all built from one
     * class.
     */
    public static final RegistryObject<Item> HAZMAT_SUIT_HELMET = ITEMS.register("hazmat_suit_helmet",
            () -> new HazmatSuitArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.HELMET, SingleStackItem()));
    public static final RegistryObject<Item> HAZMAT_SUIT_CHESTPLATE = ITEMS.register("hazmat_suit_chestplate",
            () -> new HazmatSuitArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.CHESTPLATE, SingleStackItem()));
    public static final RegistryObject<Item> HAZMAT_SUIT_LEGGINGS = ITEMS.register("hazmat_suit_leggings",
            () -> new HazmatSuitArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.LEGGINGS, SingleStackItem()));
    public static final RegistryObject<Item> HAZMAT_SUIT_BOOTS = ITEMS.register("hazmat_suit_boots",
            () -> new HazmatSuitArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.BOOTS, SingleStackItem()));
    /**
     * The heavy hazmat set uses its own variant class and moves to the HEAVY tier for all four
     * pieces.
     */
    public static final RegistryObject<Item> HEAVY_HAZMAT_SUIT_HELMET = ITEMS.register("heavy_hazmat_suit_helmet",
            () -> new HeavyHazmatSuitArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.HELMET, SingleStackItem()));
    public static final RegistryObject<Item> HEAVY_HAZMAT_SUIT_CHESTPLATE = ITEMS.register("heavy_hazmat_suit_chestplate",
            () -> new HeavyHazmatSuitArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.CHESTPLATE, SingleStackItem()));
    public static final RegistryObject<Item> HEAVY_HAZMAT_SUIT_LEGGINGS = ITEMS.register("heavy_hazmat_suit_leggings",
            () -> new HeavyHazmatSuitArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.LEGGINGS, SingleStackItem()));
    public static final RegistryObject<Item> HEAVY_HAZMAT_SUIT_BOOTS = ITEMS.register("heavy_hazmat_suit_boots",
            () -> new HeavyHazmatSuitArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.BOOTS, SingleStackItem()));
    /**
     * The three gas mask grades mirror the goggles: DECORATIVE helmets distinguished only by the
     * base, Fine and VeryFine classes.
     */
    public static final RegistryObject<Item> GAS_MASK = ITEMS.register("gas_mask",
            () -> new GasMaskArmorItem(CSArmorTiers.DECORATIVE, ArmorItem.Type.HELMET, SingleStackItem()));
    public static final RegistryObject<Item> FINE_GAS_MASK = ITEMS.register("fine_gas_mask",
            () -> new FineGasMaskArmorItem(CSArmorTiers.DECORATIVE, ArmorItem.Type.HELMET, SingleStackItem()));
    public static final RegistryObject<Item> VERY_FINE_GAS_MASK = ITEMS.register("very_fine_gas_mask",
            () -> new VeryFineGasMaskArmorItem(CSArmorTiers.DECORATIVE, ArmorItem.Type.HELMET, SingleStackItem()));
    /**
     * In the Chaos Insurgency set, the helmet uses a separate Head class, while the chestplate,
     * leggings and boots share one class. All four pieces use the HEAVY tier.
     */
    public static final RegistryObject<Item> CHAOS_INSURGENCY_HELMET = ITEMS.register("chaos_insurgency_helmet",
        () -> new ChaosInsurgencyHeadArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.HELMET, SingleStackItem()));
    public static final RegistryObject<Item> CHAOS_INSURGENCY_CHESTPLATE = ITEMS.register("chaos_insurgency_chestplate",
        () -> new ChaosInsurgencyArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.CHESTPLATE, SingleStackItem()));
    public static final RegistryObject<Item> CHAOS_INSURGENCY_LEGGINGS = ITEMS.register("chaos_insurgency_leggings",
        () -> new ChaosInsurgencyArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.LEGGINGS, SingleStackItem()));
    public static final RegistryObject<Item> CHAOS_INSURGENCY_BOOTS = ITEMS.register("chaos_insurgency_boots",
        () -> new ChaosInsurgencyArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.BOOTS, SingleStackItem()));

    //MTF Variants
    public static final RegistryObject<Item> MTF_HELMET = ITEMS.register("mtf_helmet",
            () -> new MTFArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.HELMET, SingleStackItem()));
    /**
     * The base MTF set uses one MTFArmorItem class for all four slots on the STANDARD tier, like
     * the guard set.
     */
    public static final RegistryObject<Item> MTF_CHESTPLATE = ITEMS.register("mtf_chestplate",
            () -> new MTFArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.CHESTPLATE, SingleStackItem()));
    public static final RegistryObject<Item> MTF_LEGGINGS = ITEMS.register("mtf_leggings",
            () -> new MTFArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.LEGGINGS, SingleStackItem()));
    public static final RegistryObject<Item> MTF_BOOTS = ITEMS.register("mtf_boots",
            () -> new MTFArmorItem(CSArmorTiers.STANDARD, ArmorItem.Type.BOOTS, SingleStackItem()));

    /**
     * The NTF set follows the split used by the Chaos Insurgency set: a Head class for the helmet
     * and a shared class for the other three pieces. All four are on the HEAVY tier.
     */
    public static final RegistryObject<Item> MTF_NTF_HELMET = ITEMS.register("mtf_ntf_helmet",
        () -> new MTFNTFHeadArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.HELMET, SingleStackItem()));
    public static final RegistryObject<Item> MTF_NTF_CHESTPLATE = ITEMS.register("mtf_ntf_chestplate",
        () -> new MTFNTFArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.CHESTPLATE, SingleStackItem()));
    public static final RegistryObject<Item> MTF_NTF_LEGGINGS = ITEMS.register("mtf_ntf_leggings",
            () -> new MTFNTFArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.LEGGINGS, SingleStackItem()));
    public static final RegistryObject<Item> MTF_NTF_BOOTS = ITEMS.register("mtf_ntf_boots",
        () -> new MTFNTFArmorItem(CSArmorTiers.HEAVY, ArmorItem.Type.BOOTS, SingleStackItem()));

    /**
     * The RRH set uses the same head and body split on the HEAVY_MAX tier.
     */
    public static final RegistryObject<Item> MTF_RRH_HELMET = ITEMS.register("mtf_rrh_helmet",
        () -> new MTFRRHHeadArmorItem(CSArmorTiers.HEAVY_MAX, ArmorItem.Type.HELMET, SingleStackItem()));
    public static final RegistryObject<Item> MTF_RRH_CHESTPLATE = ITEMS.register("mtf_rrh_chestplate",
        () -> new MTFRRHArmorItem(CSArmorTiers.HEAVY_MAX, ArmorItem.Type.CHESTPLATE, SingleStackItem()));
    public static final RegistryObject<Item> MTF_RRH_LEGGINGS = ITEMS.register("mtf_rrh_leggings",
        () -> new MTFRRHArmorItem(CSArmorTiers.HEAVY_MAX, ArmorItem.Type.LEGGINGS, SingleStackItem()));
    public static final RegistryObject<Item> MTF_RRH_BOOTS = ITEMS.register("mtf_rrh_boots",
        () -> new MTFRRHArmorItem(CSArmorTiers.HEAVY_MAX, ArmorItem.Type.BOOTS, SingleStackItem()));

    /**
     * The MZH set also uses HEAVY_MAX with a separate helmet class. The RRH and MZH sets are the
     * only entries on that tier.
     */
    public static final RegistryObject<Item> MTF_MZH_HELMET = ITEMS.register("mtf_mzh_helmet",
        () -> new MTFMZHHeadArmorItem(CSArmorTiers.HEAVY_MAX, ArmorItem.Type.HELMET, SingleStackItem()));
    public static final RegistryObject<Item> MTF_MZH_CHESTPLATE = ITEMS.register("mtf_mzh_chestplate",
        () -> new MTFMZHArmorItem(CSArmorTiers.HEAVY_MAX, ArmorItem.Type.CHESTPLATE, SingleStackItem()));
    public static final RegistryObject<Item> MTF_MZH_LEGGINGS = ITEMS.register("mtf_mzh_leggings",
        () -> new MTFMZHArmorItem(CSArmorTiers.HEAVY_MAX, ArmorItem.Type.LEGGINGS, SingleStackItem()));
    public static final RegistryObject<Item> MTF_MZH_BOOTS = ITEMS.register("mtf_mzh_boots",
        () -> new MTFMZHArmorItem(CSArmorTiers.HEAVY_MAX, ArmorItem.Type.BOOTS, SingleStackItem()));
    //</editor-fold>

    public static void register(IEventBus eventBus)
    {
        // Attaches the deferred register to the given bus, which must be the mod event bus. Until
        // this runs, none of the suppliers above are ever invoked, and every RegistryObject in
        // this class stays unresolved.
        ITEMS.register(eventBus);
    }
}
