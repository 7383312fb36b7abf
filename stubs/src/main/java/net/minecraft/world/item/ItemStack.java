// Stand-in for Minecraft's ItemStack: an item with a count, an optional NBT tag (which holds damage
// and names too) and, as Forge adds, the capabilities its item attaches.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;
import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null);

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;
    private ICapabilityProvider capabilities;
    private boolean capabilitiesBuilt;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (this.item != null && this.item.m_41465_()) m_41721_(m_41773_());
    }

    // isEmpty
    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    // getItem: an empty stack holds air
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    // is(Item)
    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    // is(TagKey)
    public boolean m_204117_(TagKey<Item> tagKey) {
        return !m_41619_() && ForgeRegistries.ITEMS.tags().getTag(tagKey).contains(item);
    }

    // getCount
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    // setCount
    public void m_41764_(int count) {
        this.count = count;
    }

    // grow
    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    // shrink
    public void m_41774_(int amount) {
        m_41769_(-amount);
    }

    // split: takes up to amount off this stack into a new one
    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack part = m_255036_(taken);
        m_41774_(taken);
        return part;
    }

    // getMaxStackSize
    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    // copy
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        // The copy receives none of this stack's capability data, unlike Forge's copy, which hands
        // the serialized capabilities to the new stack.
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    // copyWithCount
    public ItemStack m_255036_(int count) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    // hasTag
    public boolean m_41782_() {
        return !m_41619_() && tag != null && !tag.m_128456_();
    }

    // getTag
    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    // setTag
    public void m_41751_(@Nullable CompoundTag tag) {
        // Only stores the tag; the game's setTag also rewrites Damage for items that wear out and
        // lets the item check the loaded tag.
        this.tag = tag;
    }

    // getOrCreateTag
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    // addTagElement
    public void m_41700_(String key, Tag value) {
        m_41784_().m_128365_(key, value);
    }

    // removeTagKey
    public void m_41749_(String key) {
        if (tag != null && tag.m_128441_(key)) {
            tag.m_128473_(key);
            if (tag.m_128456_()) tag = null;
        }
    }

    // isDamageableItem
    public boolean m_41763_() {
        if (m_41619_() || m_41720_().m_41462_() <= 0) return false;
        return tag == null || !tag.m_128471_("Unbreakable");
    }

    // isDamaged
    public boolean m_41768_() {
        return m_41763_() && m_41773_() > 0;
    }

    // getDamageValue
    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    // setDamageValue
    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    // getMaxDamage
    public int m_41776_() {
        return m_41720_().m_41462_();
    }

    // isEdible
    public boolean m_41614_() {
        return m_41720_().m_41472_();
    }

    // getHoverName: the custom name from display.Name, else the item's translated name
    public Component m_41786_() {
        CompoundTag display = tag == null ? null : tag.m_128469_("display");
        if (display != null && display.m_128425_("Name", 8)) {
            Component custom = Component.Serializer.m_130701_(display.m_128461_("Name"));
            if (custom != null) return custom;
        }
        Item shown = m_41720_();
        ResourceLocation id = shown instanceof BlockItem blockItem
                ? ForgeRegistries.BLOCKS.getKey(blockItem.m_40614_()) : ForgeRegistries.ITEMS.getKey(shown);
        String kind = shown instanceof BlockItem ? "block." : "item.";
        return Component.m_237115_(id == null ? "item.minecraft.air" : kind + id.m_135827_() + "." + id.m_135815_());
    }

    // setHoverName
    public ItemStack m_41714_(@Nullable Component name) {
        if (name != null) {
            CompoundTag display = m_41784_().m_128469_("display");
            display.m_128359_("Name", Component.Serializer.m_130703_(name));
            tag.m_128365_("display", display);
        } else if (tag != null && tag.m_128441_("display")) {
            tag.m_128469_("display").m_128473_("Name");
        }
        return this;
    }

    // hasCustomHoverName
    public boolean m_41788_() {
        return tag != null && tag.m_128469_("display").m_128425_("Name", 8);
    }

    // save: "id", "Count" and "tag", as the game writes a stack
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        // No ForgeCaps entry is written, unlike Forge's save, which stores capability data under
        // that key.
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128344_("Count", (byte) m_41613_());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    // of: reads what save wrote; an unknown id gives the empty stack
    public static ItemStack m_41712_(CompoundTag in) {
        // Nothing here catches a runtime error from reading, unlike the game's of, which then
        // returns the empty stack; ForgeCaps is not read either.
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(in.m_128461_("id")));
        if (item == null || item == Items.f_41852_) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128445_("Count"));
        if (in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag").m_6426_();
        return stack;
    }

    // Forge's getEnchantmentLevel: the level under "Enchantments", 0 when absent
    public int getEnchantmentLevel(Enchantment enchantment) {
        if (tag == null) return 0;
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        ListTag list = tag.m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (ResourceLocation.parse(entry.m_128461_("id")).equals(id)) return Math.max(0, Math.min(255, entry.m_128451_("lvl")));
        }
        return 0;
    }

    // --- Forge's capabilities, from the item's initCapabilities ---

    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Capabilities come only from the item and are built on the first query without saved
        // data; Forge builds them as the stack is made and also gathers attached providers.
        if (!capabilitiesBuilt && !m_41619_()) {
            capabilitiesBuilt = true;
            capabilities = item.initCapabilities(this, null);
        }
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return getCapability(cap, null);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_());
    }
}
