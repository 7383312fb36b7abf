/*
 * An abstract zombie that infects players, villagers and illagers when a melee hit lands. It
 * carries copies of the item stacks given through absorbLoot and spills them as item entities when
 * it dies or is discarded on peaceful difficulty. Each server tick updates a count of consecutive
 * idle ticks with no target, and together with a health check this count decides whether the base
 * class may put it into permanent dormancy. The idle count and the loot list are written to saved
 * data and restored from it.
 */
package net.soldanor.csscp.Entity.Mobs;

import java.util.ArrayList;
import java.util.List;

import net.soldanor.csfoundation.API.Interfaces.ProtectionType;
import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csscp.Effects.SCP008Effect;
import net.soldanor.csscp.Entity.BaseSCPZombieEntity;
import net.soldanor.csscp.Entity.Goals.SCP008ZombieAttackGoal;
import net.soldanor.csscp.Entity.Goals.SCP008ZombieIdleGoal;
import net.soldanor.csscp.Entity.Goals.SCPZombieDoorGoal;
import net.soldanor.csscp.Entity.Goals.SCPZombieDormantGoal;
import net.soldanor.csscp.Item.armoritems.AbstractHazmatArmorItem;
import net.soldanor.csscp.Registry.CSEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Abstract SCP-008 zombie. Infects players, villagers and illagers on melee hit
 * and drops any absorbed loot on death.
 * Goal priorities:
 * 1 - DormantGoal
 * 2 - DoorGoal
 * 3 - AttackGoal
 * 4 - IdleGoal
 */
public abstract class BaseSCP008ZombieEntity extends BaseSCPZombieEntity {

    /**
     * Health share below which permanent dormancy is allowed; with 45 max health that means below
     * 13.5.
     */
    private static final float LOW_HP_FRACTION = 0.30f;

    /**
     * Holds copies made on absorb, so later changes to the caller's stacks don't change what is
     * dropped.
     */
    private final List<ItemStack> absorbedLoot = new ArrayList<>();

    /**
     * Ticks this zombie has spent IDLE with no target locked. Drives the
     * no-target permanent dormancy check in {@link #canBecomePermanentlyDormant()}.
     */
    private int noTargetIdleTicks = 0;

    /**
     * Idle ticks before the zombie permanently dozes off (10 minutes at 20 tps).
     */
    private static final int NO_TARGET_PERM_DORMANT_THRESHOLD = 12000;

    protected BaseSCP008ZombieEntity(EntityType<? extends BaseSCP008ZombieEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier create008Attributes() {
        return createBaseAttributes()
                .m_22268_(Attributes.f_22276_, 45.0D)
                .m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22278_, 0.8D)
                .m_22265_();
    }

    /**
     * Empty stacks are ignored, and calls append, so the same list given twice is carried twice.
     */
    public void absorbLoot(List<ItemStack> items) {
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) absorbedLoot.add(stack.m_41777_());
        }
    }

    private void dropAbsorbedLoot() {
        for (ItemStack stack : absorbedLoot) {
            ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + m_20206_() * 0.5D, m_20189_(), stack);
            // Each stack becomes its own item entity at mid-height with the default pickup delay.
            drop.m_32060_();
            m_9236_().m_7967_(drop);
        }
        // Clearing after spawning means loot drops only once if both the death path and the
        // removal path run.
        absorbedLoot.clear();
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        // The superclass death handling runs first, and drops are spawned only on the server.
        if (!m_9236_().m_5776_()) dropAbsorbedLoot();
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // Covers peaceful-difficulty discards, which remove the mob without a death; any other
        // removal reason drops nothing here.
        if (!m_9236_().m_5776_()
                && reason == Entity.RemovalReason.DISCARDED
                && m_9236_().m_46791_() == Difficulty.PEACEFUL) {
            dropAbsorbedLoot();
        }
        super.m_142687_(reason);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new SCPZombieDormantGoal(this));
        this.f_21345_.m_25352_(2, new SCPZombieDoorGoal(this));
        this.f_21345_.m_25352_(3, new SCP008ZombieAttackGoal(this));
        this.f_21345_.m_25352_(4, new SCP008ZombieIdleGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().m_5776_()) {
            tickNoTargetTimer();
        }
    }

    private void tickNoTargetTimer() {
        // Any tick that is not IDLE, or that has a target, resets the count, so the threshold
        // needs an unbroken idle stretch.
        if (getCurrentState() == ZombieState.IDLE && m_5448_() == null) {
            noTargetIdleTicks++;
        } else {
            noTargetIdleTicks = 0;
        }
    }

    // ── Permanent dormancy restrictions ─────────────────────────────────
    //
    // Permanent dormancy is only permitted while the zombie is nearly dead
    // (HP < 30%) AND has been IDLE with no target for long enough. Anything
    // else must remain DORMANT so it can still wake and fight normally.

    @Override
    protected boolean canBecomePermanentlyDormant() {
        // Example: 13 of 45 health is about 0.289, below 0.30, so the timer check runs; 13.5 of 45
        // is exactly 0.30 and returns false.
        if (m_21223_() / m_21233_() >= LOW_HP_FRACTION) return false;
        // Both conditions must hold; a zombie with enough health never becomes permanently
        // dormant, however long it idles.
        return noTargetIdleTicks >= NO_TARGET_PERM_DORMANT_THRESHOLD;
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        // Infection is tried only when the hit landed and the target is a living entity of an
        // infectable kind.
        if (hit && target instanceof LivingEntity living && isInfectableTarget(living)) {
            applyInfection(living);
        }
        return hit;
    }

    private boolean isInfectableTarget(LivingEntity entity) {
        // Creative and spectator players are immune, and mobs other than villagers and illagers
        // are never infected.
        if (entity instanceof Player p) return !p.m_7500_() && !p.m_5833_();
        if (entity instanceof AbstractVillager) return true;
        if (entity instanceof AbstractIllager) return true;
        return false;
    }

    private void applyInfection(LivingEntity entity) {
        // Full contact protection blocks both the bleeding and the infection.
        if (AbstractHazmatArmorItem.isFullyProtectedAgainst(entity, ProtectionType.CONTACT)) {
            return;
        }

        // Bleeding for 80 ticks is applied on every landed hit, even when the target is already
        // infected.
        entity.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(), 80, 0, false, false, true));

        // Don't apply/refresh the infection if the entity is already infected
        if (SCP008Effect.hasStageOrHigher(entity, 0)) return;

        // Jitter of 0 – 3600 ticks (up to 3 min) on the 2400-tick base.
        int variance = m_217043_().m_188503_(3600);
        // nextInt(3600) yields 0 to 3599, so the infection lasts 2400 to 5999 ticks.
        entity.m_7292_(new MobEffectInstance(CSEffects.SCP_008.get(), 2400 + variance, 0, false, false, true));
    }

    @Override
    protected void m_6677_(DamageSource source) {
        this.m_5496_(SoundEvents.f_12596_, 0.6F, 0.6F + this.m_217043_().m_188501_() * 0.2F);
    }

    @Override
    public void m_8032_() {
        ZombieState state = getCurrentState();
        // Dormant and permanently dormant zombies stay silent; awake ones play two layered sounds
        // at a random pitch.
        if (state == ZombieState.DORMANT || state == ZombieState.PERMANENT_DORMANT) return;
        this.m_5496_(SoundEvents.f_12043_, 0.6F, 0.6F + this.m_217043_().m_188501_() * 0.2F);
        this.m_5496_(SoundEvents.f_12615_, 0.3F, 0.5F + this.m_217043_().m_188501_() * 0.2F);
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12047_, 0.15F, 0.8F + this.m_217043_().m_188501_() * 0.4F);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("NoTargetIdleTicks", noTargetIdleTicks);

        ListTag lootTag = new ListTag();
        for (ItemStack stack : absorbedLoot) {
            // Each stack is stored as its own compound entry, in list order.
            lootTag.add(stack.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("AbsorbedLoot", lootTag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        noTargetIdleTicks = tag.m_128451_("NoTargetIdleTicks");

        // Cleared before reading, so a reload replaces the list instead of adding to it.
        absorbedLoot.clear();
        // Type 10 selects compound entries, and a missing key gives an empty list and no loot.
        ListTag lootTag = tag.m_128437_("AbsorbedLoot", 10);
        for (int i = 0; i < lootTag.size(); i++) {
            ItemStack stack = ItemStack.m_41712_(lootTag.m_128728_(i));
            // Entries that read back as an empty stack are dropped.
            if (!stack.m_41619_()) absorbedLoot.add(stack);
        }
    }
}
