// Stand-in for Minecraft's MerchantOffer: what a trade costs, what it gives, how often, and its XP. No demand or special
// price is kept, so the first cost is the base one.
package net.minecraft.world.item.trading;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(costA, ItemStack.f_41583_, result, 0, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(costA, costB, result, 0, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = costA;
        this.costB = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    // read back what createTag wrote
    public MerchantOffer(CompoundTag tag) {
        this(ItemStack.m_41712_(tag.m_128469_("buy")), ItemStack.m_41712_(tag.m_128469_("buyB")),
                ItemStack.m_41712_(tag.m_128469_("sell")), tag.m_128451_("uses"),
                tag.m_128425_("maxUses", 99) ? tag.m_128451_("maxUses") : 4, tag.m_128451_("xp"),
                tag.m_128457_("priceMultiplier"));
    }

    // getCostA
    public ItemStack m_45358_() {
        return baseCostA.m_41777_();
    }

    // assemble
    public ItemStack m_45370_() {
        return result.m_41777_();
    }

    // isOutOfStock
    public boolean m_45380_() {
        return uses >= maxUses;
    }

    // satisfiedBy: each payment is its cost's item, with at least its count (an empty cost wants an empty payment)
    public boolean m_45355_(ItemStack a, ItemStack b) {
        return pays(a, baseCostA) && pays(b, costB);
    }

    private static boolean pays(ItemStack offered, ItemStack cost) {
        if (cost.m_41619_()) return offered.m_41619_();
        return offered.m_41720_() == cost.m_41720_() && offered.m_41613_() >= cost.m_41613_()
                && (cost.m_41783_() == null || cost.m_41783_().equals(offered.m_41783_()));
    }

    // take: the costs are taken off the payments, if they pay
    public boolean m_45361_(ItemStack a, ItemStack b) {
        if (!m_45355_(a, b)) return false;
        a.m_41774_(baseCostA.m_41613_());
        if (!costB.m_41619_()) b.m_41774_(costB.m_41613_());
        return true;
    }

    // increaseUses
    public void m_45374_() {
        uses++;
    }

    // getXp
    public int m_45379_() {
        return xp;
    }

    // createTag
    public CompoundTag m_45384_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("buy", baseCostA.m_41739_(new CompoundTag()));
        tag.m_128365_("sell", result.m_41739_(new CompoundTag()));
        tag.m_128365_("buyB", costB.m_41739_(new CompoundTag()));
        tag.m_128405_("uses", uses);
        tag.m_128405_("maxUses", maxUses);
        tag.m_128405_("xp", xp);
        tag.m_128350_("priceMultiplier", priceMultiplier);
        return tag;
    }
}
