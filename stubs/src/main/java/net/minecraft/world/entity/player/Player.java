// Stand-in for Minecraft's Player: inventory, abilities, food, item cooldowns, menus, item drops and pick-up,
// and the messages it is shown (recorded in displayedMessages).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.nbt.CompoundTag;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected FoodData f_36097_ = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    private final GameProfile gameProfile;
    @Nullable private Pose forcedPose;
    /** What the player was shown (chat and action bar), in order; the stand-in's record of the screen. */
    public final List<Component> displayedMessages = new ArrayList<>();

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.m_20084_(profile.getId());
        this.gameProfile = profile;
        this.f_36095_ = new InventoryMenu(inventory, !level.m_5776_(), this);
        this.f_36096_ = this.f_36095_;
        this.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1, pos.m_123343_() + 0.5D, yRot, 0.0F);
    }

    /** getGameProfile */
    public GameProfile m_36316_() { return gameProfile; }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1F);
    }

    public abstract boolean m_7500_();

    @Override
    public abstract boolean m_5833_();

    public Inventory m_150109_() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    public FoodData m_36324_() { return f_36097_; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public boolean m_36341_() { return m_6144_(); }

    public void m_5661_(Component message, boolean actionBar) { displayedMessages.add(message); }

    public void m_36399_(float exhaustion) {
        if (!abilities.f_35934_ && !m_9236_().m_5776_()) f_36097_.m_38703_(exhaustion);
    }

    public boolean m_36391_(boolean canAlwaysEat) { return abilities.f_35934_ || canAlwaysEat || f_36097_.m_38721_(); }

    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        // Minecraft also plays the burp sound and awards the item-used stat here.
        if (food != null) f_36097_.m_38707_(food.m_38744_(), food.m_38745_());
        return super.m_5584_(level, stack);
    }

    /**
     * Without build rights Minecraft still allows a stack whose adventure-mode placement tag names
     * the block; this stub ignores position, direction and stack.
     */
    public boolean m_36204_(BlockPos pos, Direction direction, ItemStack stack) { return abilities.f_35938_; }

    // ---- items ----
    @Override
    public Iterable<ItemStack> m_6168_() { return inventory.f_35975_; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.m_36056_();
        if (slot == EquipmentSlot.OFFHAND) return inventory.f_35976_.get(0);
        return inventory.f_35975_.get(slot.m_20749_());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else if (slot == EquipmentSlot.OFFHAND) inventory.f_35976_.set(0, stack);
        else inventory.f_35975_.set(slot.m_20749_(), stack);
    }

    @Override
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3D, m_20189_(), stack);
        item.m_32010_(40);
        double yaw = m_146908_() * Math.PI / 180.0D, pitch = m_146909_() * Math.PI / 180.0D;
        // Minecraft adds a small random spread and records the thrower when includeThrowerName is
        // set; this stub does neither.
        item.m_20334_(-Math.sin(yaw) * Math.cos(pitch) * 0.3D, -Math.sin(pitch) * 0.3D + 0.1D, Math.cos(yaw) * Math.cos(pitch) * 0.3D);
        if (!m_9236_().m_5776_()) m_9236_().m_7967_(item);
        return item;
    }

    /** drop (the drop key): Forge's onDroppedByPlayer may keep the selected stack; else one item (or all) is thrown. */
    public boolean m_182294_(boolean fullStack) {
        ItemStack selected = inventory.m_36056_();
        if (selected.m_41619_() || !selected.m_41720_().onDroppedByPlayer(selected, this)) return false;
        return m_36176_(inventory.m_7407_(inventory.f_35977_, fullStack ? selected.m_41613_() : 1), true) != null;
    }

    /** interactOn: the entity's own interaction first, then the held item's interactLivingEntity. */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        // Minecraft first posts Forge's entity-interact event, lets a spectator open the entity's
        // menu and keeps a creative player's stack count; this stub skips all three.
        if (m_5833_()) return InteractionResult.PASS;
        InteractionResult result = entity.m_6096_(this, hand);
        if (result.m_19077_()) return result;
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && entity instanceof LivingEntity living) {
            result = stack.m_41720_().m_6880_(stack, this, living, hand);
            if (result.m_19077_()) {
                if (stack.m_41619_() && !m_7500_()) m_21008_(hand, ItemStack.f_41583_);
                return result;
            }
        }
        return InteractionResult.PASS;
    }

    // ---- menus ----
    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return OptionalInt.empty(); }

    public void m_6915_() { this.f_36096_ = this.f_36095_; }

    /** Sends a trader's offers to this player's open merchant screen; a screen-less player shows none. */
    public void m_7662_(int containerId, MerchantOffers offers, int villagerLevel, int villagerXp, boolean showProgress, boolean canRestock) {}

    // ---- pose ----
    public void setForcedPose(@Nullable Pose pose) { this.forcedPose = pose; }

    @Nullable
    public Pose getForcedPose() { return forcedPose; }

    // ---- hurt, death and tick ----
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        // Minecraft then scales mob damage by difficulty and rejects zero damage; this stub passes
        // the amount through.
        if (abilities.f_35934_ && !source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_)) return false;
        return super.m_6469_(source, amount);
    }

    public void m_5706_(Entity target) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.AttackEntityEvent(this, target))) return;
        // Minecraft scales this by the attack-strength cooldown and adds enchantment bonus,
        // critical hits, knockback and sweeping; this stub deals the bare attribute.
        target.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override
    protected void m_6668_(DamageSource source) {
        // dropEquipment: with keepInventory the player keeps everything
        if (m_9236_().m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46133_)) return;
        // Minecraft first destroys vanishing-cursed items and then scatters stacks randomly; here
        // each is thrown the way the player faces.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8016_(i);
            if (!stack.m_41619_()) m_36176_(stack, true);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
        if (!m_9236_().m_5776_()) f_36097_.m_38710_(this);
    }

    @Override
    public void m_8107_() {
        inventory.m_36068_();
        super.m_8107_();
        if (m_6084_() && !m_5833_()) {
            for (ItemEntity item : m_9236_().m_45976_(ItemEntity.class, m_20191_().m_82377_(1.0D, 0.5D, 1.0D))) {
                if (!item.m_213877_()) item.m_6123_(this);
            }
        }
    }

    // ---- NBT ----
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Minecraft also saves inventory contents, abilities and XP here.
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        f_36097_.m_38719_(tag);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        f_36097_.m_38715_(tag);
    }

    // ---- sleep ----
    @Nullable
    private BlockPos sleepingPos;

    /** startSleepInBed (a bed's use): Forge's PlayerSleepInBedEvent may set a problem that refuses the bed; else the player lies down. */
    public java.util.Optional<BedSleepingProblem> m_7720_(BlockPos bed) {
        net.minecraftforge.event.entity.player.PlayerSleepInBedEvent event =
                new net.minecraftforge.event.entity.player.PlayerSleepInBedEvent(this, java.util.Optional.of(bed));
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
        if (event.getResultStatus() != null) return java.util.Optional.of(event.getResultStatus());
        sleepingPos = bed;
        return java.util.Optional.empty();
    }

    public boolean m_5803_() { return sleepingPos != null; }

    public enum BedSleepingProblem {
        NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OBSTRUCTED, OTHER_PROBLEM, NOT_SAFE
    }
}
