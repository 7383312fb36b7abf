/*
 * Declares every entity type in the csscp namespace. Each static field passes a registry path and
 * a configured EntityType.Builder to the private register helper, which queues a supplier on the
 * shared ENTITY_TYPES register. Nothing is built while the class initialises. The builder chain is
 * finished only when Forge fires its entity-type registry event, and those queued suppliers are
 * reached only after the public register(IEventBus) has attached ENTITY_TYPES to a bus. Until then
 * the RegistryObject fields are handles with no value behind them, so get() must not be called on
 * them during mod construction.
 */
package net.soldanor.csscp.Registry;

import net.soldanor.csscp.Entity.Lingering.AMNC227LingeringEntity;
import net.soldanor.csscp.Entity.Lingering.SCP610LingeringEntity;
import net.soldanor.csscp.Entity.Mobs.SCP008ZombieEntity;
import net.soldanor.csscp.Entity.Mobs.SCP008ZombieVillagerEntity;
import net.soldanor.csscp.Entity.Mobs.SCP049Entity;
import net.soldanor.csscp.Entity.Mobs.SCP049ZombieEntity;
import net.soldanor.csscp.Entity.Mobs.SCP049ZombieVillagerEntity;
import net.soldanor.csscp.Entity.Mobs.SCP096Entity;
import net.soldanor.csscp.Entity.Mobs.SCP1048AEntity;
import net.soldanor.csscp.Entity.Mobs.SCP1048CEntity;
import net.soldanor.csscp.Entity.Mobs.SCP1048Entity;
import net.soldanor.csscp.Entity.Mobs.SCP106Entity;
import net.soldanor.csscp.Entity.Mobs.SCP131Entity;
import net.soldanor.csscp.Entity.Mobs.SCP173BEntity;
import net.soldanor.csscp.Entity.Mobs.SCP173Entity;
import net.soldanor.csscp.Entity.Mobs.SCP2295Entity;
import net.soldanor.csscp.Entity.Mobs.SCP457Entity;
import net.soldanor.csscp.Entity.Mobs.SCP939ElderEntity;
import net.soldanor.csscp.Entity.Mobs.SCP939Entity;
import net.soldanor.csscp.Entity.Mobs.SCP966Entity;
import net.soldanor.csscp.Entity.Mobs.SCP999Entity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610GiantEntity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610LargeEntity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610MediumEntity;
import net.soldanor.csscp.Entity.Mobs.scp610.SCP610SmallEntity;
import net.soldanor.csscp.Entity.Projectiles.AMNC227VialEntity;
import net.soldanor.csscp.Entity.Projectiles.SCP008VialEntity;
import net.soldanor.csscp.Entity.Projectiles.SCP610VialEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSEntities{

    /**
     * Must stay above the entity fields. Static initialisers run top to bottom, and each field's
     * call to the register helper reads ENTITY_TYPES, which would still be null if it were
     * declared later. The namespace prefixes every path, so "scp_096" becomes csscp:scp_096.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "csscp");

    //SCP 008:
    public static final RegistryObject<EntityType<SCP008ZombieEntity>> SCP_008_ZOMBIE = register("scp_008_zombie",
            EntityType.Builder.m_20704_(SCP008ZombieEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.7F).m_20702_(16)
    );
    /**
     * Same category and builder arguments as SCP_008_ZOMBIE; only the constructor reference
     * differs, which gives the villager form a registry type of its own.
     */
    public static final RegistryObject<EntityType<SCP008ZombieVillagerEntity>> SCP_008_ZOMBIE_VILLAGER = register("scp_008_zombie_villager",
            EntityType.Builder.m_20704_(SCP008ZombieVillagerEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.7F).m_20702_(16)
    );
    /**
     * The projectile entries differ from the mob entries in four ways. They spell out the type
     * argument, fixing T to the vial class instead of leaving it to inference from the constructor
     * reference. They use the MISC category, pass 4 instead of 16 to m_20702_, and add
     * m_20717_(10).
     */
    public static final RegistryObject<EntityType<SCP008VialEntity>> SCP_008_VIAL = register("scp_008_vial",
            EntityType.Builder.<SCP008VialEntity>m_20704_(SCP008VialEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(4).m_20717_(10)
    );

    //SCP 049:
    public static final RegistryObject<EntityType<SCP049Entity>> SCP_049 = register("scp_049",
            EntityType.Builder.m_20704_(SCP049Entity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.7F).m_20702_(16)
    );
    /**
     * The 049 zombie and zombie villager reuse the 0.75F, 1.7F and 16 arguments shared by most
     * monster entries here, so they differ from SCP_049 only in constructor.
     */
    public static final RegistryObject<EntityType<SCP049ZombieEntity>> SCP_049_ZOMBIE = register("scp_049_zombie",
            EntityType.Builder.m_20704_(SCP049ZombieEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.7F).m_20702_(16)
    );
    public static final RegistryObject<EntityType<SCP049ZombieVillagerEntity>> SCP_049_ZOMBIE_VILLAGER = register("scp_049_zombie_villager",
            EntityType.Builder.m_20704_(SCP049ZombieVillagerEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.7F).m_20702_(16)
    );

    //SCP 096:
    public static final RegistryObject<EntityType<SCP096Entity>> SCP_096 = register("scp_096",
            EntityType.Builder.m_20704_(SCP096Entity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.7F).m_20702_(16)
    );

    //SCP 106:
    public static final RegistryObject<EntityType<SCP106Entity>> SCP_106 = register("scp_106",
            EntityType.Builder.m_20704_(SCP106Entity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.7F).m_20702_(16)
    );

    //SCP 131:
    public static final RegistryObject<EntityType<SCP131Entity>> SCP_131 = register("scp_131",
            EntityType.Builder.m_20704_(SCP131Entity::new, MobCategory.CREATURE).m_20699_(0.8F, 0.8F).m_20702_(16)
    );

    //SCP 173:
    public static final RegistryObject<EntityType<SCP173Entity>> SCP_173 = register("scp_173",
            EntityType.Builder.m_20704_(SCP173Entity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.7F).m_20702_(16)
    );
    /**
     * A second 173 type whose arguments are identical to SCP_173's. Because it is a separate
     * registry entry, a check such as getType() == SCP_173.get() does not match it.
     */
    public static final RegistryObject<EntityType<SCP173BEntity>> SCP_173_B = register("scp_173_b",
            EntityType.Builder.m_20704_(SCP173BEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.7F).m_20702_(16)
    );

    //SCP 457:
    public static final RegistryObject<EntityType<SCP457Entity>> SCP_457 = register("scp_457",
            EntityType.Builder.m_20704_(SCP457Entity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.7F).m_20702_(16)
    );

    //SCP 610:
    public static final RegistryObject<EntityType<SCP610SmallEntity>> SCP_610_SMALL = register("scp_610_small",
            EntityType.Builder.m_20704_(SCP610SmallEntity::new, MobCategory.MONSTER).m_20699_(1.25F, 1.25F).m_20702_(16)
    );
    /**
     * The four 610 sizes pass different float pairs: small 1.25/1.25, medium 0.75/1.7, large
     * 1.8/2.8 and giant 3.2/4.0. The first float is therefore not ordered by size name, since
     * medium's is the smallest of the four.
     */
    public static final RegistryObject<EntityType<SCP610MediumEntity>> SCP_610_MEDIUM = register("scp_610_medium",
            EntityType.Builder.m_20704_(SCP610MediumEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.7F).m_20702_(16)
    );
    public static final RegistryObject<EntityType<SCP610LargeEntity>> SCP_610_LARGE = register("scp_610_large",
            EntityType.Builder.m_20704_(SCP610LargeEntity::new, MobCategory.MONSTER).m_20699_(1.8F, 2.8F).m_20702_(16)
    );
    public static final RegistryObject<EntityType<SCP610GiantEntity>> SCP_610_GIANT = register("scp_610_giant",
            EntityType.Builder.m_20704_(SCP610GiantEntity::new, MobCategory.MONSTER).m_20699_(3.2F, 4.0F).m_20702_(16)
    );
    public static final RegistryObject<EntityType<SCP610VialEntity>> SCP_610_VIAL = register("scp_610_vial",
            EntityType.Builder.<SCP610VialEntity>m_20704_(SCP610VialEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(4).m_20717_(10)
    );
    /**
     * The lingering types end the chain with m_20719_() where the vials use m_20717_(10), and they
     * pass 8 to m_20702_. The first float here is 6.0F against 3.0F for AMN_C227_LINGERING, with
     * the same 0.5F second float.
     */
    public static final RegistryObject<EntityType<SCP610LingeringEntity>> SCP_610_LINGERING = register("scp_610_lingering",
            EntityType.Builder.<SCP610LingeringEntity>m_20704_(SCP610LingeringEntity::new, MobCategory.MISC).m_20699_(6.0F, 0.5F).m_20702_(8).m_20719_()
    );

    //SCP 939:
    public static final RegistryObject<EntityType<SCP939Entity>> SCP_939 = register("scp_939",
            EntityType.Builder.m_20704_(SCP939Entity::new, MobCategory.MONSTER).m_20699_(1.2F, 1.75F).m_20702_(16)
    );
    /**
     * The elder variant does not copy SCP_939's arguments: its floats are 0.9F/1.85F against
     * 1.2F/1.75F.
     */
    public static final RegistryObject<EntityType<SCP939ElderEntity>> SCP_939_ELDER = register("scp_939_elder",
            EntityType.Builder.m_20704_(SCP939ElderEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 1.85F).m_20702_(16)
    );

    //AMN-C227:
    public static final RegistryObject<EntityType<AMNC227VialEntity>> AMN_C227_VIAL = register("amn_c227_vial",
            EntityType.Builder.<AMNC227VialEntity>m_20704_(AMNC227VialEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(4).m_20717_(10)
    );
    public static final RegistryObject<EntityType<AMNC227LingeringEntity>> AMN_C227_LINGERING = register("amn_c227_lingering",
            EntityType.Builder.<AMNC227LingeringEntity>m_20704_(AMNC227LingeringEntity::new, MobCategory.MISC).m_20699_(3.0F, 0.5F).m_20702_(8).m_20719_()
    );

    //SCP 966:
    public static final RegistryObject<EntityType<SCP966Entity>> SCP_966 = register("scp_966",
            EntityType.Builder.m_20704_(SCP966Entity::new, MobCategory.MONSTER).m_20699_(0.75F, 1.65F).m_20702_(16)
    );

    //SCP 999:
    public static final RegistryObject<EntityType<SCP999Entity>> SCP_999 = register("scp_999",
            EntityType.Builder.m_20704_(SCP999Entity::new, MobCategory.CREATURE).m_20699_(0.8F, 0.8F).m_20702_(16)
    );

    //SCP 1048:
    public static final RegistryObject<EntityType<SCP1048Entity>> SCP_1048 = register("scp_1048",
            EntityType.Builder.m_20704_(SCP1048Entity::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F).m_20702_(16)
    );
    /**
     * The base 1048 is a CREATURE, while its A and C variants are MONSTER with the same 0.9F
     * floats. The category alone decides which natural-spawn cap each type is counted against.
     */
    public static final RegistryObject<EntityType<SCP1048AEntity>> SCP_1048_A = register("scp_1048_a",
            EntityType.Builder.m_20704_(SCP1048AEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 0.9F).m_20702_(16)
    );
    public static final RegistryObject<EntityType<SCP1048CEntity>> SCP_1048_C = register("scp_1048_c",
            EntityType.Builder.m_20704_(SCP1048CEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 0.9F).m_20702_(16)
    );

    //SCP 2295:
    public static final RegistryObject<EntityType<SCP2295Entity>> SCP_2295 = register("scp_2295",
            EntityType.Builder.m_20704_(SCP2295Entity::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F).m_20702_(16)
    );

    /**
     * Calling this also loads the class, so every field above has already queued its supplier by
     * the time ENTITY_TYPES is attached. The bus passed must be the mod event bus, where Forge
     * fires the registry event; otherwise the suppliers never run.
     */
    public static void register(IEventBus eventBus){
        ENTITY_TYPES.register(eventBus);
    }

    /**
     * The supplier captures both the builder and the name, so m_20712_ runs on the builder only
     * when Forge invokes the supplier, and it receives the same string that becomes the registry
     * path. For example, register("scp_131", builder) yields the entry csscp:scp_131 and passes
     * "scp_131" to m_20712_. The generic T carries the entity class from the builder to the
     * returned handle.
     */
    private static<T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        return ENTITY_TYPES.register(name, () -> builder.m_20712_(name));
    }
}
