// Stand-in for Minecraft's LivingEntity: health, attributes, effects, hands and armor, hurt and death
// (posting Forge's LivingAttackEvent, LivingHurtEvent, LivingDeathEvent, LivingTickEvent), item use and travel.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, Item> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    private float health;
    public int f_20916_;
    public int f_20917_;
    public int f_20919_;
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    public float f_20900_, f_20901_, f_20902_;
    protected boolean f_20899_;
    protected boolean f_20890_;
    protected int f_20891_;
    private float speed;
    private float lastHurt;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    @Nullable private InteractionHand usingHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
        this.f_20883_ = this.f_20885_ = (float) (Math.random() * 360.0D);
    }

    /**
     * Defines no synched data, unlike Minecraft, which keeps health and the living flags in the
     * entity's synched data; here health is a plain field.
     */
    @Override
    protected void m_8097_() {}

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_()
                .m_22266_(Attributes.f_22276_)
                .m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_)
                .m_22266_(Attributes.f_22285_);
    }

    // ---- attributes and health ----
    public AttributeMap m_21204_() { return attributes; }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    /**
     * Posts no LivingHealEvent, unlike Forge, whose heal lets listeners change or cancel the
     * amount.
     */
    public void m_5634_(float amount) {
        if (health > 0.0F) m_21153_(health + amount);
    }

    public boolean m_21224_() { return health <= 0.0F; }

    @Override
    public boolean m_6084_() { return !m_213877_() && health > 0.0F; }

    @Override
    public boolean m_6094_() { return m_6084_() && !m_5833_() && !m_6147_(); }

    @Override
    public boolean m_6087_() { return !m_213877_(); }

    public boolean m_6162_() { return false; }

    public void m_21310_(int noActionTime) { this.f_20891_ = noActionTime; }

    public boolean m_6040_() { return false; }

    // ---- rotation ----
    @Override
    public float m_6080_() { return f_20885_; }

    @Override
    public void m_5616_(float yHeadRot) { this.f_20885_ = yHeadRot; }

    @Override
    public void m_5618_(float yBodyRot) { this.f_20883_ = yBodyRot; }

    // ---- effects ----
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    /**
     * Accepts every effect, unlike Minecraft, which refuses regeneration and poison on undead mobs
     * and, under Forge, asks MobEffectEvent.Applicable.
     */
    public boolean m_7301_(MobEffectInstance instance) { return true; }

    public final boolean m_7292_(MobEffectInstance instance) { return m_147207_(instance, null); }

    /**
     * Adds or merges without posting MobEffectEvent.Added and without applying the effect's
     * attribute modifiers, both of which Minecraft does.
     */
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        if (!m_7301_(instance)) return false;
        MobEffectInstance existing = activeEffects.get(instance.m_19544_());
        if (existing == null) {
            activeEffects.put(instance.m_19544_(), instance);
            return true;
        }
        return existing.m_19558_(instance);
    }

    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }

    protected void m_21217_() {
        Iterator<MobEffectInstance> it = new ArrayList<>(activeEffects.values()).iterator();
        while (it.hasNext()) {
            MobEffectInstance instance = it.next();
            if (!instance.m_19552_(this, () -> {}) && !m_9236_().m_5776_()) {
                activeEffects.remove(instance.m_19544_(), instance);
            }
        }
    }

    // ---- equipment ----
    public abstract Iterable<ItemStack> m_6168_();

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    public abstract HumanoidArm m_5737_();

    @Override
    public Iterable<ItemStack> m_20158_() {
        List<ItemStack> all = new ArrayList<>();
        all.add(m_21205_());
        all.add(m_21206_());
        m_6168_().forEach(all::add);
        return all;
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** detectEquipmentUpdates: a slot whose item changed takes the old item's attribute modifiers off and the new one's on. */
    private void detectEquipmentUpdates() {
        // Compares items by identity and posts no LivingEquipmentChangeEvent, unlike Minecraft,
        // which compares whole stacks and, under Forge, posts that event.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            Item last = lastEquipment.get(slot), now = m_6844_(slot).m_41720_();
            if (last == now) continue;
            if (last != null) attributes.m_22161_(last.m_7167_(slot));
            attributes.m_22178_(now.m_7167_(slot));
            lastEquipment.put(slot, now);
        }
    }

    // ---- item use ----
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41720_().m_8105_(stack));
        if (MinecraftForge.EVENT_BUS.post(event) || event.getDuration() <= 0) return;
        this.f_20935_ = stack;
        this.f_20936_ = event.getDuration();
        this.usingHand = hand;
    }

    /** swinging and swingingArm: set by swing. */
    public boolean f_20911_;
    public InteractionHand f_20912_;

    /** swing: Forge lets the held item cancel the swing (onEntitySwing); otherwise the arm swings. */
    public void m_6674_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && stack.m_41720_().onEntitySwing(stack, this)) return;
        this.f_20911_ = true;
        this.f_20912_ = hand;
    }

    public boolean m_6117_() { return usingHand != null && !f_20935_.m_41619_(); }

    /**
     * Posts no LivingEntityUseItemEvent.Tick or Finish, unlike Forge, where listeners can change
     * the remaining duration and the finished stack.
     */
    protected void m_21329_() {
        if (!m_6117_()) return;
        if (!m_21120_(usingHand).equals(f_20935_)) {
            m_5810_();
            return;
        }
        f_20935_.m_41720_().m_5929_(m_9236_(), this, f_20935_, f_20936_);
        if (--f_20936_ <= 0 && !m_9236_().m_5776_()) {
            InteractionHand hand = usingHand;
            ItemStack result = f_20935_.m_41720_().m_5922_(f_20935_, m_9236_(), this);
            m_5810_();
            m_21008_(hand, result);
        }
    }

    public void m_21253_() {
        if (!f_20935_.m_41619_()) f_20935_.m_41720_().m_5551_(f_20935_, m_9236_(), this, f_20936_);
        m_5810_();
    }

    public void m_5810_() {
        if (!f_20935_.m_41619_()) f_20935_.m_41720_().onStopUsing(f_20935_, this, f_20936_);
        this.f_20935_ = ItemStack.f_41583_;
        this.f_20936_ = 0;
        this.usingHand = null;
    }

    // ---- hurt and death ----
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (m_6673_(source) || m_9236_().m_5776_() || m_21224_()) return false;
        if (source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_) && m_21023_(MobEffects.f_19607_)) return false;
        f_20891_ = 0;
        boolean fullHit = true;
        if ((float) f_19802_ > 10.0F) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
            fullHit = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20917_ = 10;
            f_20916_ = f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            lastHurtByMob = living;
            lastHurtByMobTimestamp = f_19797_;
        }
        if (fullHit && attacker != null) {
            double dx = attacker.m_20185_() - m_20185_();
            double dz = attacker.m_20189_() - m_20189_();
            m_147240_(0.4F, dx, dz);
        }
        // No totem check and no shield blocking, unlike Minecraft, where a totem of undying can
        // stop the death.
        if (m_21224_()) {
            SoundEvent death = m_5592_();
            if (death != null) m_5496_(death, m_6121_(), m_6100_());
            m_6667_(source);
        } else if (fullHit) {
            m_6677_(source);
        }
        return true;
    }

    /**
     * Posts no LivingDamageEvent and ignores absorption, armor wear, protection enchantments and
     * the tag that lets damage bypass resistance, all of which Minecraft applies.
     */
    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount <= 0.0F) return;
        if (!source.m_269533_(net.minecraft.tags.TagKey.m_203882_(net.minecraft.core.registries.Registries.f_268580_,
                net.minecraft.resources.ResourceLocation.withDefaultNamespace("bypasses_armor")))) {
            float armor = (float) m_21133_(Attributes.f_22284_);
            float toughness = (float) m_21133_(Attributes.f_22285_);
            float f = 2.0F + toughness / 4.0F;
            float reduced = Math.max(0.0F, Math.min(armor - amount / f, 20.0F));
            amount = Math.max(amount * (1.0F - Math.max(armor / 5.0F, reduced) / 25.0F), 0.0F);
        }
        MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
        if (resistance != null) {
            amount = Math.max(amount * (25 - (resistance.m_19564_() + 1) * 5) / 25.0F, 0.0F);
        }
        if (amount != 0.0F) m_21153_(m_21223_() - amount);
    }

    public void m_6053_(float yaw) {
        this.f_20917_ = 10;
        this.f_20916_ = this.f_20917_;
    }

    /**
     * Posts no LivingKnockBackEvent, and with a near-zero direction returns before halving the
     * motion, where Minecraft still halves it.
     */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D) return;
        f_19812_ = true;
        double len = Math.sqrt(x * x + z * z);
        if (len < 1.0E-5D) return;
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ / 2.0D - x / len * strength,
                m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_,
                motion.f_82481_ / 2.0D - z / len * strength);
    }

    public void m_6703_(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = f_19797_;
    }

    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        if (!m_9236_().m_5776_()) m_6668_(source);
        m_20124_(Pose.DYING);
    }

    protected void m_6668_(DamageSource source) {
        // Only calls the custom-loot hook with looting 0: no loot table, equipment or experience
        // drops and no LivingDropsEvent, unlike Minecraft; recentlyHit here means hurt by any mob
        // within 100 ticks, not by a player.
        m_7472_(source, 0, f_19797_ - lastHurtByMobTimestamp < 100);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}

    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().m_5776_() && !m_213877_()) m_142687_(Entity.RemovalReason.KILLED);
    }

    @Override
    protected void m_6088_() { m_6469_(m_269291_().m_269341_(), 4.0F); }

    @Override
    public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); }

    // ---- sounds ----
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { return null; }

    @Nullable
    protected SoundEvent m_5592_() { return null; }

    protected void m_6677_(DamageSource source) {
        SoundEvent sound = m_7975_(source);
        if (sound != null) m_5496_(sound, m_6121_(), m_6100_());
    }

    protected float m_6121_() { return 1.0F; }

    public float m_6100_() {
        return m_6162_() ? (m_217043_().m_188501_() - m_217043_().m_188501_()) * 0.2F + 1.5F
                : (m_217043_().m_188501_() - m_217043_().m_188501_()) * 0.2F + 1.0F;
    }

    // ---- sight ----
    public boolean m_142582_(Entity other) {
        // Samples points about a quarter block apart between the eyes and tests each block state,
        // unlike Minecraft, which ray-traces collision shapes, so a corner between samples can be
        // missed.
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        double dist = to.m_82554_(from);
        if (dist > 128.0D) return false;
        int steps = Math.max(1, (int) Math.ceil(dist * 4.0D));
        BlockPos last = null;
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.m_82549_(to.m_82546_(from).m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
            if (pos.equals(last)) continue;
            last = pos;
            if (m_9236_().m_8055_(pos).m_280296_()) return false;
        }
        return true;
    }

    // ---- movement ----
    public float m_6113_() { return speed; }

    public void m_7910_(float speed) { this.speed = speed; }

    public void m_6862_(boolean jumping) { this.f_20899_ = jumping; }

    public void m_21564_(float zza) { this.f_20902_ = zza; }

    /**
     * Fixed jump power, unlike Minecraft, which scales it by the block's jump factor and adds jump
     * boost.
     */
    protected float m_6118_() { return 0.42F; }

    protected void m_6135_() {
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_, m_6118_(), motion.f_82481_);
        f_19812_ = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public boolean m_6147_() { return false; }

    protected void m_7324_(Entity entity) { entity.m_7334_(this); }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Posts no LivingFallEvent, ignores jump boost and plays no fall sound, unlike Minecraft
        // under Forge.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        if (damage <= 0) return false;
        m_6469_(source, (float) damage);
        return true;
    }

    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (stack.m_41614_()) {
            level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), net.minecraft.sounds.SoundEvents.f_11912_, net.minecraft.sounds.SoundSource.NEUTRAL, 1.0F, 1.0F);
            net.minecraft.world.food.FoodProperties food = stack.m_41720_().m_41473_();
            if (food != null && !level.m_5776_()) {
                for (com.mojang.datafixers.util.Pair<MobEffectInstance, Float> effect : food.m_38749_()) {
                    if (m_217043_().m_188501_() < effect.getSecond()) m_7292_(new MobEffectInstance(effect.getFirst()));
                }
            }
            if (!(this instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35937_)) stack.m_41774_(1);
        }
        return stack;
    }

    /** travel: only the side that controls the entity moves it; the client's copies (the stand-in's local player
     *  too, which follows its server player) take their place from what the server sends. */
    public void m_7023_(Vec3 input) {
        if (m_9236_().m_5776_()) return;
        double gravity = 0.08D;
        // Uses 0.6 for any ground and a fixed 0.08 gravity, unlike Minecraft, which reads the
        // block below's friction and handles fluids, fall-flying, slow falling and Forge's gravity
        // attribute.
        float friction = m_20096_() ? 0.6F * 0.91F : 0.91F;
        float moveSpeed = m_20096_() ? m_6113_() * (0.21600002F / (0.6F * 0.6F * 0.6F)) : 0.02F;
        m_19920_(moveSpeed, input);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 motion = m_20184_();
        if (f_19862_ && m_6147_()) motion = new Vec3(motion.f_82479_, 0.2D, motion.f_82481_);
        double y = motion.f_82480_;
        if (!m_20068_()) y -= gravity;
        m_20334_(motion.f_82479_ * friction, y * 0.98D, motion.f_82481_ * friction);
    }

    public void m_8107_() {
        Vec3 motion = m_20184_();
        double mx = Math.abs(motion.f_82479_) < 0.003D ? 0.0D : motion.f_82479_;
        double my = Math.abs(motion.f_82480_) < 0.003D ? 0.0D : motion.f_82480_;
        double mz = Math.abs(motion.f_82481_) < 0.003D ? 0.0D : motion.f_82481_;
        m_20334_(mx, my, mz);
        if (!m_21224_() && !m_9236_().m_5776_()) m_6140_();
        // Jumps on every grounded tick, unlike Minecraft, which waits a 10-tick jump delay and
        // swims in fluids instead.
        if (f_20899_ && m_20096_()) m_6135_();
        f_20900_ *= 0.98F;
        f_20902_ *= 0.98F;
        m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
        if (!m_9236_().m_5776_()) m_6138_();
    }

    protected void m_6138_() {
        for (Entity other : m_9236_().m_6249_(this, m_20191_(), Entity::m_6094_)) m_7324_(other);
    }

    protected void m_6140_() {}

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        m_21329_();
        if (f_20916_ > 0) --f_20916_;
        if (!m_9236_().m_5776_()) {
            detectEquipmentUpdates();
            m_21217_();
        }
        if (m_21224_()) m_6153_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        double dx = m_20185_() - f_19854_, dz = m_20189_() - f_19856_;
        m_8107_();
        f_267362_.m_267566_(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
        if (m_6084_() && (dx * dx + dz * dz) > 0.0025D) f_20883_ = f_20885_;
    }

    // ---- NBT ----
    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
        tag.m_128405_("HurtTime", f_20916_);
        tag.m_128405_("DeathTime", f_20919_);
        if (!activeEffects.isEmpty()) {
            ListTag effects = new ListTag();
            for (MobEffectInstance instance : activeEffects.values()) effects.add(instance.m_19555_(new CompoundTag()));
            tag.m_128365_("ActiveEffects", effects);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Health", 99)) m_21153_(tag.m_128457_("Health"));
        f_20916_ = tag.m_128451_("HurtTime");
        f_20919_ = tag.m_128451_("DeathTime");
        if (tag.m_128425_("ActiveEffects", 9)) {
            ListTag effects = tag.m_128437_("ActiveEffects", 10);
            for (int i = 0; i < effects.size(); i++) {
                MobEffectInstance instance = MobEffectInstance.m_19560_(effects.m_128728_(i));
                if (instance != null) activeEffects.put(instance.m_19544_(), instance);
            }
        }
    }
}
