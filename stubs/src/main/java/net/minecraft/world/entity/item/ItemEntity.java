// Stand-in for Minecraft's ItemEntity: a dropped item stack that falls, ages out after 6000 ticks
// and is picked up by a touching player once its pick-up delay has run out.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_146922_(m_217043_().m_188501_() * 360.0F);
        m_20334_(m_217043_().m_188500_() * 0.2D - 0.1D, 0.2D, m_217043_().m_188500_() * 0.2D - 0.1D);
        this.item = stack;
    }

    @Override
    protected void m_8097_() {}

    public ItemStack m_32055_() { return item; }

    public void m_32010_(int ticks) { this.pickupDelay = ticks; }

    public void m_32060_() { this.pickupDelay = 10; }

    @Override
    public void m_8119_() {
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        super.m_8119_();
        // Minecraft never counts down a delay of 32767, so such items can't be picked up; here any
        // positive delay runs out.
        if (pickupDelay > 0) --pickupDelay;
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        m_6478_(MoverType.SELF, m_20184_());
        // Minecraft takes ground friction from the block below, so items slide on ice; this stub
        // fixes it.
        float friction = m_20096_() ? 0.6F * 0.98F : 0.98F;
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ * friction, motion.f_82480_ * 0.98D, motion.f_82481_ * friction);
        if (!m_9236_().m_5776_() && ++age >= 6000) m_146870_();
    }

    public void m_6123_(Player player) {
        if (m_9236_().m_5776_() || pickupDelay > 0) return;
        int before = item.m_41613_();
        if (player.m_150109_().m_36054_(item) && item.m_41613_() < before && item.m_41619_()) m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", age);
        tag.m_128405_("PickupDelay", pickupDelay);
        if (!item.m_41619_()) tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        age = tag.m_128451_("Age");
        pickupDelay = tag.m_128451_("PickupDelay");
        item = ItemStack.m_41712_(tag.m_128469_("Item"));
        if (item.m_41619_()) m_146870_();
    }
}
