/*
 * Builds the merchant offers of SCP049Entity from five tiers of randomized trades. When such an
 * entity joins a server level with no offers, buildOffersForLevel walks tiers 1 up to its trade
 * level, capped at MAX_TRADE_LEVEL. For each tier, appendTierOffers dispatches to a builder that
 * fills a pool of candidate offers, shuffles it with the shared CSFoundationUtil.RANDOM and
 * appends the first two. Counts and use limits are rolled per entry, so offers differ between
 * entities; the XP passed to each offer rises with the tier, and every offer uses a 0.005 price
 * multiplier.
 */
package net.soldanor.csscp.events.handlers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.soldanor.csfoundation.Registry.LibItems;
import net.soldanor.csfoundation.Utility.CSFoundationUtil;
import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, so the static onEntityJoin listener is picked up without
 * manual registration.
 */
@Mod.EventBusSubscriber(modid = "csscp", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SCP049TradeHandler {

    // Villager XP granted per trade, by tier
    private static final int L1_XP    = 2;
    private static final int L2_XP    = 7;
    private static final int L3_XP    = 18;
    private static final int L4_XP    = 30;
    private static final int L5_XP    = 45;

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Skips client-side joins; offers are only built on the server.
        if (event.getLevel().m_5776_()) return;
        if (!(event.getEntity() instanceof SCP049Entity scp)) return;

        MerchantOffers current = scp.m_6616_();
        // Whatever offers the entity already holds are kept, so an entity with trades is not
        // rerolled each time it joins a level.
        if (!current.isEmpty()) return; // already has offers, don't overwrite

        // The entity's trade level decides how many tiers are included, and the whole list is
        // installed in one call.
        scp.m_6255_(buildOffersForLevel(scp.getTradeLevel()));
    }

    /**
     * Highest tier with a builder; trade levels above it are clamped in buildOffersForLevel.
     */
    private static final int MAX_TRADE_LEVEL = 5;


    /**
     * Returns two offers per tier in tier order: level 3 yields six (two each from tiers 1, 2 and
     * 3), level 7 is capped to ten, and level 0 or below returns an empty list.
     */
    public static MerchantOffers buildOffersForLevel(int level) {
        MerchantOffers offers = new MerchantOffers();
        for (int tier = 1; tier <= Math.min(level, MAX_TRADE_LEVEL); tier++) {
            appendTierOffers(offers, tier);
        }
        return offers;
    }

    /**
     * Appends exactly the two offers of one tier; a tier outside 1 to 5 matches no case and leaves
     * the list unchanged.
     */
    public static void appendTierOffers(MerchantOffers existing, int tier) {
        switch (tier) {
            case 1 -> addLevel1Offers(existing);
            case 2 -> addLevel2Offers(existing);
            case 3 -> addLevel3Offers(existing);
            case 4 -> addLevel4Offers(existing);
            case 5 -> addLevel5Offers(existing);
        }
    }

    // Per-tier offer pools: each tier adds two random offers from its pool


    private static void addLevel1Offers(MerchantOffers offers) {
        // Every entry's counts and use limits are rolled while the pool is built, so discarded
        // entries still draw from the shared generator.
        List<MerchantOffer> pool = new ArrayList<>();
        // Arguments are cost, result, maximum uses, villager XP and price multiplier; here 2 to 3
        // of the cost item buys 2 to 3 of the result, usable 7 to 12 times.
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42591_, 2 + CSFoundationUtil.RANDOM.nextInt(2)),
                new ItemStack(Items.f_42208_, 2 + CSFoundationUtil.RANDOM.nextInt(2)),
                7 + CSFoundationUtil.RANDOM.nextInt(6), 2, 0.005f
        ));
        // 16 to 31 of the cost for 4 to 15 of the result, usable 10 to 15 times.
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42583_, 16 + CSFoundationUtil.RANDOM.nextInt(16)),
                new ItemStack(Items.f_42516_, 4 + CSFoundationUtil.RANDOM.nextInt(12)),
                10 + CSFoundationUtil.RANDOM.nextInt(6), 2, 0.005f
        ));
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42516_, 8 + CSFoundationUtil.RANDOM.nextInt(4)),
                new ItemStack(Items.f_42592_, 1 + CSFoundationUtil.RANDOM.nextInt(2)),
                8 + CSFoundationUtil.RANDOM.nextInt(4), 2, 0.005f
        ));

        // Shuffling and taking the first two picks two distinct entries at random out of the
        // three.
        Collections.shuffle(pool, CSFoundationUtil.RANDOM);
        // Math.min stops the loop at the pool size, so a pool with fewer than two entries adds all
        // of them.
        for (int i = 0; i < Math.min(2, pool.size()); i++) offers.add(pool.get(i));
    }

    private static void addLevel2Offers(MerchantOffers offers) {
        List<MerchantOffer> pool = new ArrayList<>();
        // The cost count is fixed at 8; every tier 2 offer passes 7 XP.
        pool.add(new MerchantOffer(
                new ItemStack(LibItems.RADIOACTIVE_FLESH.get(), 8),
                new ItemStack(Items.f_42500_, 4 + CSFoundationUtil.RANDOM.nextInt(4)),
                6 + CSFoundationUtil.RANDOM.nextInt(4), 7, 0.005f
        ));
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42500_, 8 + CSFoundationUtil.RANDOM.nextInt(8)),
                new ItemStack(Items.f_42616_, 3),
                6 + CSFoundationUtil.RANDOM.nextInt(6), 7, 0.005f
        ));
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42500_, 8 + CSFoundationUtil.RANDOM.nextInt(4)),
                new ItemStack(Items.f_42417_, 4),
                6 + CSFoundationUtil.RANDOM.nextInt(4), 7, 0.005f
        ));
        // 8 to 9 of the cost for a single result, usable 6 to 13 times.
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42583_, 8 + CSFoundationUtil.RANDOM.nextInt(2)),
                new ItemStack(Items.f_42417_, 1),
                6 + CSFoundationUtil.RANDOM.nextInt(8), 7, 0.005f
        ));

        // Same shuffle-and-take-two as tier 1, here over four entries.
        Collections.shuffle(pool, CSFoundationUtil.RANDOM);
        for (int i = 0; i < Math.min(2, pool.size()); i++) offers.add(pool.get(i));
    }

    private static void addLevel3Offers(MerchantOffers offers) {
        List<MerchantOffer> pool = new ArrayList<>();
        // Tier 3 offers allow 4 to 7 uses at most and pass 18 XP.
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42436_, 2),
                new ItemStack(Items.f_42678_, 1 + CSFoundationUtil.RANDOM.nextInt(2)),
                4 + CSFoundationUtil.RANDOM.nextInt(3), 18, 0.005f
        ));
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42747_, 1),
                new ItemStack(Items.f_42436_, 1),
                4 + CSFoundationUtil.RANDOM.nextInt(2), 18, 0.005f
        ));
        pool.add(new MerchantOffer(
                new ItemStack(LibItems.FLESH.get(), 8 + CSFoundationUtil.RANDOM.nextInt(5)),
                new ItemStack(CSBlocks.SCP_409_SPREAD.get(), 1),
                4 + CSFoundationUtil.RANDOM.nextInt(4), 18, 0.005f
        ));
        // The cost ranges from 12 to 29, the widest roll in this tier.
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42500_, 12 + CSFoundationUtil.RANDOM.nextInt(18)),
                new ItemStack(LibItems.SILVER_KNIFE.get(), 1),
                4 + CSFoundationUtil.RANDOM.nextInt(2), 18, 0.005f
        ));
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42500_, 4 + CSFoundationUtil.RANDOM.nextInt(5)),
                new ItemStack(LibItems.STONE_KNIFE.get(), 1),
                4 + CSFoundationUtil.RANDOM.nextInt(2), 18, 0.005f
        ));

        // Five entries here, so three are dropped each time.
        Collections.shuffle(pool, CSFoundationUtil.RANDOM);
        for (int i = 0; i < Math.min(2, pool.size()); i++) offers.add(pool.get(i));
    }

    private static void addLevel4Offers(MerchantOffers offers) {
        List<MerchantOffer> pool = new ArrayList<>();
        // 12 to 53 of the cost item buys one result, usable 4 to 5 times.
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42616_, 12 + CSFoundationUtil.RANDOM.nextInt(42)),
                new ItemStack(CSItems.SCP_1025.get(), 1),
                4 + CSFoundationUtil.RANDOM.nextInt(2), 30, 0.005f
        ));
        // 27 to 39 of the cost for a fixed 30 of the result, usable 4 to 7 times.
        pool.add(new MerchantOffer(
                new ItemStack(LibItems.RADIOACTIVE_BONE.get(), 27 + CSFoundationUtil.RANDOM.nextInt(13)),
                new ItemStack(Items.f_42616_, 30),
                4 + CSFoundationUtil.RANDOM.nextInt(4), 30, 0.005f
        ));
        pool.add(new MerchantOffer(
                new ItemStack(LibItems.RADIOACTIVE_POTATO.get(), 4 + CSFoundationUtil.RANDOM.nextInt(8)),
                new ItemStack(Items.f_42616_, 15 + CSFoundationUtil.RANDOM.nextInt(15)),
                4 + CSFoundationUtil.RANDOM.nextInt(2), 30, 0.005f
        ));
        // Cost and result counts are each rolled between 2 and 3, independently of each other.
        pool.add(new MerchantOffer(
                new ItemStack(LibItems.INGOT_PLATINUM.get(), 2 + CSFoundationUtil.RANDOM.nextInt(2)),
                new ItemStack(CSItems.SCP_148.get(), 2 + CSFoundationUtil.RANDOM.nextInt(2)),
                4 + CSFoundationUtil.RANDOM.nextInt(2), 30, 0.005f
        ));

        Collections.shuffle(pool, CSFoundationUtil.RANDOM);
        for (int i = 0; i < Math.min(2, pool.size()); i++) offers.add(pool.get(i));
    }

    private static void addLevel5Offers(MerchantOffers offers) {
        List<MerchantOffer> pool = new ArrayList<>();
        // The ItemStack constructor without a count makes a stack of one; tier 5 offers pass 45
        // XP.
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42417_, 8),
                new ItemStack(LibItems.STEEL_KNIFE.get()),
                4 + CSFoundationUtil.RANDOM.nextInt(2), 45, 0.005f
        ));
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42417_, 8 + CSFoundationUtil.RANDOM.nextInt(2)),
                new ItemStack(LibItems.BEAKER_BATTERY_ACID.get()),
                4 + CSFoundationUtil.RANDOM.nextInt(2), 45, 0.005f
        ));
        // This form takes two cost stacks before the result: 16 to 19 of the first plus 16 to 31
        // of the second buy one result.
        pool.add(new MerchantOffer(
                new ItemStack(Items.f_42417_, 16 + CSFoundationUtil.RANDOM.nextInt(4)),
                new ItemStack(LibItems.INGOT_SILVER.get(), 16 + CSFoundationUtil.RANDOM.nextInt(16)),
                new ItemStack(CSBlocks.SCP_009.get()),
                4 + CSFoundationUtil.RANDOM.nextInt(2), 45, 0.005f
        ));
        // Two-cost offer with the widest rolls: 8 to 55 of the first cost and 6 to 33 of the
        // second.
        pool.add(new MerchantOffer(
                new ItemStack(LibItems.FLESH.get(), 8 + CSFoundationUtil.RANDOM.nextInt(48)),
                new ItemStack(Items.f_42592_, 6 + CSFoundationUtil.RANDOM.nextInt(28)),
                new ItemStack(CSItems.SCP_500.get(), 1),
                4 + CSFoundationUtil.RANDOM.nextInt(2), 45, 0.005f
        ));
        pool.add(new MerchantOffer(
                new ItemStack(LibItems.FLESH.get(), 8 + CSFoundationUtil.RANDOM.nextInt(4)),
                new ItemStack(CSItems.SCP_500_BOTTLE.get(), 1),
                4 + CSFoundationUtil.RANDOM.nextInt(2), 45, 0.005f
        ));

        // Any two of these five are kept, so the two-cost offers may appear zero, one or two
        // times.
        Collections.shuffle(pool, CSFoundationUtil.RANDOM);
        for (int i = 0; i < Math.min(2, pool.size()); i++) offers.add(pool.get(i));
    }
}
