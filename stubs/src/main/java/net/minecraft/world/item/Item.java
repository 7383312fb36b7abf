// Stand-in for Minecraft's Item: one kind of item, its properties and the hooks a use of it goes through
// (vanilla hooks under SRG names, Forge's IForgeItem hooks under their own names).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
    // BY_BLOCK: each block's item, filled as block items are made
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    private final int maxStackSize;
    private final int maxDamage;
    private final boolean fireResistant;
    @Nullable private final Item craftingRemainingItem;
    @Nullable private final FoodProperties foodProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.fireResistant = properties.fireResistant;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.foodProperties = properties.foodProperties;
    }

    // asItem
    @Override
    public Item m_5456_() {
        return this;
    }

    // getMaxStackSize
    public int m_41459_() {
        return maxStackSize;
    }

    // getMaxDamage
    public int m_41462_() {
        return maxDamage;
    }

    // canBeDepleted
    public boolean m_41465_() {
        return maxDamage > 0;
    }



    // isEdible
    public boolean m_41472_() {
        return foodProperties != null;
    }

    // getFoodProperties
    @Nullable
    public FoodProperties m_41473_() {
        return foodProperties;
    }

    // use: food starts being eaten, anything else passes
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_41472_()) {
            if (player.m_36391_(foodProperties.m_38747_())) {
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(stack);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    // useOn
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // finishUsingItem: food is eaten, anything else stays as it is
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    // getUseDuration
    public int m_8105_(ItemStack stack) {
        return m_41472_() ? 32 : 0;
    }

    // getUseAnimation
    public UseAnim m_6164_(ItemStack stack) {
        return m_41472_() ? UseAnim.EAT : UseAnim.NONE;
    }

    // onUseTick
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
    }

    // releaseUsing
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    /** Forge: called whenever an entity stops using this item, for any reason. */
    public void onStopUsing(ItemStack stack, LivingEntity entity, int count) {
    }

    // inventoryTick
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    // interactLivingEntity
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // appendHoverText
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    // overrideStackedOnOther: a click with this stack on a slot
    public boolean m_142207_(ItemStack stack, Slot slot, ClickAction action, Player player) {
        return false;
    }

    // overrideOtherStackedOnMe: a click on this stack with another on the cursor
    public boolean m_142305_(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        return false;
    }

    // getTooltipImage
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        return Optional.empty();
    }

    // isBarVisible
    public boolean m_142522_(ItemStack stack) {
        return stack.m_41768_();
    }

    // getBarWidth
    public int m_142158_(ItemStack stack) {
        return Math.round(13.0F - (float) stack.m_41773_() * 13.0F / (float) stack.m_41776_());
    }

    // getBarColor: green to red as the damage grows
    public int m_142159_(ItemStack stack) {
        float f = Math.max(0.0F, ((float) stack.m_41776_() - (float) stack.m_41773_()) / (float) stack.m_41776_());
        return java.awt.Color.HSBtoRGB(f / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    // getDrinkingSound
    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }

    // getEatingSound
    public SoundEvent m_6061_() {
        return SoundEvents.f_11912_;
    }

    // getPlayerPOVHitResult: the block the player looks at within reach
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        Vec3 eye = player.m_146892_();
        Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(5.0));
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE, fluid, player));
    }

    // getDefaultAttributeModifiers: what the item adds to its wearer's attributes in a slot; a plain item adds nothing
    public Map<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return Map.of();
    }

    // --- Forge's IForgeItem hooks ---

    public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
        EquipmentSlot slot = this instanceof Equipable equipable ? equipable.m_40402_() : EquipmentSlot.MAINHAND;
        return slot == armorType;
    }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return !oldStack.equals(newStack);
    }

    // Called for every stack a player's inventory holds, indexed as the inventory is
    // (0-35 main, 36-39 armor, 40 off hand): armor ticks as armor, and every stack gets its inventoryTick.
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        if (slotIndex >= 36 && slotIndex < 40) onArmorTick(stack, level, player);
        m_6883_(stack, level, player, slotIndex, slotIndex == selectedIndex);
    }

    public void onArmorTick(ItemStack stack, Level level, Player player) {
    }

    public boolean onDroppedByPlayer(ItemStack item, Player player) {
        return true;
    }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return false;
    }

    public boolean doesSneakBypassUse(ItemStack stack, LevelReader level, BlockPos pos, Player player) {
        return false;
    }

    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return null;
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        boolean fireResistant;
        @Nullable Item craftingRemainingItem;
        @Nullable FoodProperties foodProperties;

        // food
        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        // defaultDurability: only where no durability was set
        public Properties m_41499_(int damage) {
            return this.maxDamage == 0 ? this.m_41503_(damage) : this;
        }

        // stacksTo
        public Properties m_41487_(int max) {
            if (this.maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = max;
            return this;
        }

        // durability
        public Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

        // craftRemainder
        public Properties m_41495_(Item item) {
            this.craftingRemainingItem = item;
            return this;
        }

        // fireResistant
        public Properties m_41486_() {
            this.fireResistant = true;
            return this;
        }
    }
}
