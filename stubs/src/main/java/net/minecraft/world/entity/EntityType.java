// Stand-in for Minecraft's EntityType: a factory with its category, size and flags, made by a Builder.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Stores a factory with its category, size, fire immunity and tracking values, built through
 * Builder; here only zombie enters the built-in registry, unlike the game, which registers every
 * vanilla type.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> f_20461_ =
            Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(6).m_20717_(20).m_20712_("item");
    public static final EntityType<Player> f_20532_ =
            Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20702_(32).m_20717_(2).m_20712_("player");
    public static final EntityType<net.minecraft.world.entity.monster.Zombie> f_20501_ = register("zombie",
            Builder.<net.minecraft.world.entity.monster.Zombie>m_20704_(net.minecraft.world.entity.monster.Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(8).m_20712_("zombie"));

    /** The game's bootstrap puts the vanilla types in the entity type registry. */
    private static <T extends Entity> EntityType<T> register(String id, EntityType<T> type) {
        net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<EntityType<?>>> registry =
                net.minecraft.resources.ResourceKey.m_135788_(net.minecraft.resources.ResourceLocation.withDefaultNamespace("entity_type"));
        net.minecraft.core.registries.BuiltInRegistries.forKey(registry)
                .register(net.minecraft.resources.ResourceKey.m_135785_(registry, net.minecraft.resources.ResourceLocation.withDefaultNamespace(id)), type);
        return type;
    }
    public static final EntityType<net.minecraft.world.entity.npc.Villager> f_20492_ =
            Builder.<net.minecraft.world.entity.npc.Villager>m_20704_(net.minecraft.world.entity.npc.Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20702_(10).m_20712_("villager");
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final int clientTrackingRange;
    private final int updateInterval;
    private final String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune,
                      int clientTrackingRange, int updateInterval, String name) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
        // The game derives this from the registry key; here it comes from the builder's name, so
        // "zombie" gives entity.minecraft.zombie.
        this.descriptionId = "entity." + (name.contains(":") ? name.replace(':', '.') : "minecraft." + name);
    }

    @Nullable
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    /** Builds the entity at a block (centred, lifted by one if asked), finalises a mob's spawn and adds it. */
    @Nullable
    public T m_20592_(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos,
                      MobSpawnType spawnType, boolean offsetY, boolean offsetYMore) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        // The game lifts by the block's collision height and uses offsetYMore; here the lift is a
        // fixed 1, offsetYMore is ignored, and only the stack's custom name is applied.
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_() + (offsetY ? 1.0D : 0.0D), pos.m_123343_() + 0.5D,
                level.f_46441_.m_188501_() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.f_20885_ = mob.m_146908_();
            mob.f_20883_ = mob.m_146908_();
            mob.m_6518_(level, level.m_6436_(mob.m_20183_()), spawnType, null, null);
        }
        if (stack != null && stack.m_41788_()) entity.m_6593_(stack.m_41786_());
        level.m_7967_(entity);
        return entity;
    }

    public EntityDimensions m_20680_() { return dimensions; }

    public float m_20678_() { return dimensions.f_20377_; }

    public boolean m_20672_() { return fireImmune; }

    public MobCategory m_20674_() { return category; }

    public String m_20675_() { return descriptionId; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private boolean fireImmune;
        private int clientTrackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, category, dimensions, fireImmune, clientTrackingRange, updateInterval, name);
        }
    }
}
