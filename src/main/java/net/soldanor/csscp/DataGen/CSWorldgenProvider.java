/*
 * Generates the mod's worldgen datapack entries: a pocket dimension (type, biome, flat level stem
 * and a structure that places a hub), overworld storage, shack and underground facility jigsaw
 * structures, their template pools and spawn sets, and a biome modifier adding spawns. BUILDER
 * pairs each registry with a static bootstrap method, and the constructor hands it to Forge's
 * datapack provider. The later bootstraps fetch holders from the earlier ones by key: structures
 * use pools and biomes, structure sets use structures, and the level stem uses the dimension type,
 * biome and pocket structure set. Renaming a key therefore means updating every lookup that names
 * it.
 */
package net.soldanor.csscp.DataGen;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Map;
import java.util.OptionalLong;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.soldanor.csscp.Registry.CSEntities;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.Pools;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;
import net.minecraft.world.level.levelgen.heightproviders.ConstantHeight;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no instance state; every entry is built by the static bootstrap methods.
 */
public class CSWorldgenProvider extends DatapackBuiltinEntriesProvider {
    /**
     * The level, dimension type, stem, biome, structure and structure set keys all share the id
     * csscp:pocket_dimension. They sit in different registries, so they don't clash. Because a
     * level stem with a given id defines the dimension of that same id, this level key and
     * POCKET_DIMENSION_STEM must keep the same path.
     */
    public static final ResourceKey<Level> POCKET_DIMENSION_LEVEL = ResourceKey.m_135785_(
            Registries.f_256858_,
            ResourceLocation.fromNamespaceAndPath("csscp", "pocket_dimension")
    );

    public static final ResourceKey<DimensionType> POCKET_DIMENSION_TYPE = ResourceKey.m_135785_(
            Registries.f_256787_,
            ResourceLocation.fromNamespaceAndPath("csscp", "pocket_dimension")
    );

    public static final ResourceKey<LevelStem> POCKET_DIMENSION_STEM = ResourceKey.m_135785_(
            Registries.f_256862_,
            ResourceLocation.fromNamespaceAndPath("csscp", "pocket_dimension")
    );

    public static final ResourceKey<Biome> POCKET_DIMENSION_BIOME = ResourceKey.m_135785_(
            Registries.f_256952_,
            ResourceLocation.fromNamespaceAndPath("csscp", "pocket_dimension")
    );

    /**
     * Starting pool of the pocket structure, and the fallback pool of POCKET_OFFSHOOT_POOL.
     */
    public static final ResourceKey<StructureTemplatePool> POCKET_HUB_POOL = ResourceKey.m_135785_(
            Registries.f_256948_,
            ResourceLocation.fromNamespaceAndPath("csscp", "pocket_dimension/hub")
    );

    /**
     * Offshoot pool. It is registered with the hub pool as its fallback, but no structure here
     * starts from it directly.
     */
    public static final ResourceKey<StructureTemplatePool> POCKET_OFFSHOOT_POOL = ResourceKey.m_135785_(
            Registries.f_256948_,
            ResourceLocation.fromNamespaceAndPath("csscp", "pocket_dimension/offshoot")
    );

    public static final ResourceKey<Structure> POCKET_STRUCTURE = ResourceKey.m_135785_(
            Registries.f_256944_,
            ResourceLocation.fromNamespaceAndPath("csscp", "pocket_dimension")
    );

    public static final ResourceKey<StructureSet> POCKET_STRUCTURE_SET = ResourceKey.m_135785_(
            Registries.f_256998_,
            ResourceLocation.fromNamespaceAndPath("csscp", "pocket_dimension")
    );

    /**
     * Storage keys: two single-piece pools, two structures sharing the storage biome tag, and one
     * weighted set that places both.
     */
    public static final ResourceKey<StructureTemplatePool> STORAGE_SMALL_POOL = ResourceKey.m_135785_(
            Registries.f_256948_,
            ResourceLocation.fromNamespaceAndPath("csscp", "storage/small")
    );

    public static final ResourceKey<StructureTemplatePool> STORAGE_LARGE_POOL = ResourceKey.m_135785_(
            Registries.f_256948_,
            ResourceLocation.fromNamespaceAndPath("csscp", "storage/large")
    );

    public static final ResourceKey<Structure> STORAGE_SMALL_STRUCTURE = ResourceKey.m_135785_(
            Registries.f_256944_,
            ResourceLocation.fromNamespaceAndPath("csscp", "storage_small")
    );

    public static final ResourceKey<Structure> STORAGE_LARGE_STRUCTURE = ResourceKey.m_135785_(
            Registries.f_256944_,
            ResourceLocation.fromNamespaceAndPath("csscp", "storage_large")
    );

    public static final ResourceKey<StructureSet> STORAGE_STRUCTURE_SET = ResourceKey.m_135785_(
            Registries.f_256998_,
            ResourceLocation.fromNamespaceAndPath("csscp", "storage_containers")
    );

    public static final ResourceKey<StructureTemplatePool> SUSPICIOUS_SHACK_POOL = ResourceKey.m_135785_(
            Registries.f_256948_,
            ResourceLocation.fromNamespaceAndPath("csscp", "suspicious_shack")
    );

    public static final ResourceKey<Structure> SUSPICIOUS_SHACK_STRUCTURE = ResourceKey.m_135785_(
            Registries.f_256944_,
            ResourceLocation.fromNamespaceAndPath("csscp", "suspicious_shack")
    );

    public static final ResourceKey<StructureSet> SUSPICIOUS_SHACK_STRUCTURE_SET = ResourceKey.m_135785_(
            Registries.f_256998_,
            ResourceLocation.fromNamespaceAndPath("csscp", "suspicious_shack")
    );

    /**
     * Facility chain: the start pool falls back to the corridor pool, which falls back to the EZ
     * corridors pool, which falls back to the EZ side rooms pool.
     */
    public static final ResourceKey<StructureTemplatePool> FACILITY_START_POOL = ResourceKey.m_135785_(
            Registries.f_256948_,
            ResourceLocation.fromNamespaceAndPath("csscp", "facility/start")
    );

    public static final ResourceKey<StructureTemplatePool> FACILITY_CORRIDOR_POOL = ResourceKey.m_135785_(
            Registries.f_256948_,
            ResourceLocation.fromNamespaceAndPath("csscp", "facility/entrance_corridors")
    );

    public static final ResourceKey<StructureTemplatePool> EZ_CORRIDORS_POOL = ResourceKey.m_135785_(
            Registries.f_256948_,
            ResourceLocation.fromNamespaceAndPath("csscp", "facility/ez_corridors")
    );

    public static final ResourceKey<StructureTemplatePool> EZ_SIDE_ROOMS_POOL = ResourceKey.m_135785_(
            Registries.f_256948_,
            ResourceLocation.fromNamespaceAndPath("csscp", "facility/ez_side_rooms")
    );

    public static final ResourceKey<Structure> FACILITY_STRUCTURE = ResourceKey.m_135785_(
            Registries.f_256944_,
            ResourceLocation.fromNamespaceAndPath("csscp", "facility")
    );

    public static final ResourceKey<StructureSet> FACILITY_STRUCTURE_SET = ResourceKey.m_135785_(
            Registries.f_256998_,
            ResourceLocation.fromNamespaceAndPath("csscp", "facility")
    );

    /**
     * Key of the biome modifier that bootstrapBiomeModifiers fills with spawn data for the
     * CSEntities.SCP_966 entity.
     */
    public static final ResourceKey<BiomeModifier> SCP966_SPAWNS = ResourceKey.m_135785_(
            ForgeRegistries.Keys.BIOME_MODIFIERS,
            ResourceLocation.fromNamespaceAndPath("csscp", "scp_966_spawns")
    );

    /**
     * Biome tags limiting where the storage, shack and facility structures may start. This class
     * only names these tags.
     */
    private static final TagKey<Biome> STORAGE_SPAWNS = TagKey.m_203882_(
            Registries.f_256952_,
            ResourceLocation.fromNamespaceAndPath("csscp", "storage_spawns")
    );

    private static final TagKey<Biome> SUSPICIOUS_SHACK_SPAWNS = TagKey.m_203882_(
            Registries.f_256952_,
            ResourceLocation.fromNamespaceAndPath("csscp", "suspicious_shack_spawns")
    );

    private static final TagKey<Biome> FACILITY_SPAWNS = TagKey.m_203882_(
            Registries.f_256952_,
            ResourceLocation.fromNamespaceAndPath("csscp", "facility_spawns")
    );

    /**
     * Each registry key is paired with the bootstrap method below that fills it. Holders that one
     * bootstrap fetches from another registry resolve against entries made by that registry's
     * bootstrap, so the keys must match exactly.
     */
    private static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256787_, CSWorldgenProvider::bootstrapDimensionType)
            .m_254916_(Registries.f_256952_, CSWorldgenProvider::bootstrapBiome)
            .m_254916_(Registries.f_256948_, CSWorldgenProvider::bootstrapTemplatePools)
            .m_254916_(Registries.f_256944_, CSWorldgenProvider::bootstrapStructures)
            .m_254916_(Registries.f_256998_, CSWorldgenProvider::bootstrapStructureSets)
            .m_254916_(Registries.f_256862_, CSWorldgenProvider::bootstrapLevelStem)
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, CSWorldgenProvider::bootstrapBiomeModifiers);

    /**
     * Passing Set.of("csscp") limits the generated output to entries in the csscp namespace.
     */
    public CSWorldgenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries, BUILDER, Set.of("csscp"));
    }

    /**
     * Registers the pocket dimension type. Time is fixed at 18000 ticks, and the build range has
     * min y -64 and height 256, so it spans y -64 to 191. Logical height is also 256.
     */
    private static void bootstrapDimensionType(BootstapContext<DimensionType> context) {
        // Positional DimensionType arguments, in order: fixed time, the sky, ceiling, ultrawarm
        // and natural flags, coordinate scale 1.0, the bed and respawn anchor flags, min y,
        // height, logical height, infiniburn tag, effects id, ambient light 1.0, and monster
        // settings. Inserting or reordering a value shifts every meaning after it.
        context.m_255272_(POCKET_DIMENSION_TYPE, new DimensionType(
                OptionalLong.of(18000),
                false, false, false, false, 1.0,
                false, false, -64, 256, 256,
                BlockTags.f_13058_,
                BuiltinDimensionTypes.f_223544_,
                1.0f,
                new DimensionType.MonsterSettings(false, false, UniformInt.m_146622_(0, 0), 0)
        ));
    }

    /**
     * Builds the single biome that the pocket structure's biome set and the flat level stem both
     * reference, so both depend on this key existing.
     */
    private static void bootstrapBiome(BootstapContext<Biome> context) {
        context.m_255272_(POCKET_DIMENSION_BIOME, new Biome.BiomeBuilder()
                .m_264558_(false)
                .m_47609_(0.5f)
                .m_47611_(0.0f)
                .m_47603_(new BiomeSpecialEffects.Builder()
                        .m_48019_(0)
                        .m_48034_(0)
                        .m_48037_(0)
                        .m_48040_(0)
                        .m_48018_())
                .m_47605_(MobSpawnSettings.f_48326_)
                .m_47601_(BiomeGenerationSettings.f_47777_)
                .m_47592_());
    }

    /**
     * Every pool pairs a fallback pool with weighted elements. A piece is chosen with probability
     * weight divided by the pool total. Entries are fetched by key through the pools getter.
     */
    private static void bootstrapTemplatePools(BootstapContext<StructureTemplatePool> context) {
        HolderGetter<StructureTemplatePool> pools = context.m_255420_(Registries.f_256948_);
        // Holder of the vanilla pool referenced by Pools.f_127186_, used as the fallback for the
        // hub, storage, shack and EZ side room pools.
        Holder<StructureTemplatePool> empty = pools.m_255043_(Pools.f_127186_);

        // The hub pool has one rigid piece with weight 1, so it is always chosen.
        context.m_255272_(POCKET_HUB_POOL, new StructureTemplatePool(
                empty,
                List.of(
                        Pair.of(StructurePoolElement.m_210507_("csscp:pocket_dimension_hub")
                                .apply(StructureTemplatePool.Projection.RIGID), 1)
                )
        ));

        // Two offshoot pieces with weight 1 each, so either is picked half the time. This pool
        // falls back to the hub pool.
        context.m_255272_(POCKET_OFFSHOOT_POOL, new StructureTemplatePool(
                pools.m_255043_(POCKET_HUB_POOL),
                List.of(
                        Pair.of(StructurePoolElement.m_210507_("csscp:pocket_dimension_offshoot_exit")
                                .apply(StructureTemplatePool.Projection.RIGID), 1),
                        Pair.of(StructurePoolElement.m_210507_("csscp:pocket_dimension_offshoot_return")
                                .apply(StructureTemplatePool.Projection.RIGID), 1)
                )
        ));

        // Small and large storage each have a one-piece pool. The choice between them is made by
        // weights in STORAGE_STRUCTURE_SET, not here.
        context.m_255272_(STORAGE_SMALL_POOL, new StructureTemplatePool(
                empty,
                List.of(
                        Pair.of(StructurePoolElement.m_210507_("csscp:storage_small")
                                .apply(StructureTemplatePool.Projection.RIGID), 1)
                )
        ));

        context.m_255272_(STORAGE_LARGE_POOL, new StructureTemplatePool(
                empty,
                List.of(
                        Pair.of(StructurePoolElement.m_210507_("csscp:storage_large")
                                .apply(StructureTemplatePool.Projection.RIGID), 1)
                )
        ));

        context.m_255272_(SUSPICIOUS_SHACK_POOL, new StructureTemplatePool(
                empty,
                List.of(
                        Pair.of(StructurePoolElement.m_210507_("csscp:suspicious_shack")
                                .apply(StructureTemplatePool.Projection.RIGID), 1)
                )
        ));

        // The side room pool is the last step of the facility fallback chain. Its weights are 2
        // and 3, so the office junction is picked 2/5 = 40% of the time and the dead end 60%.
        context.m_255272_(EZ_SIDE_ROOMS_POOL, new StructureTemplatePool(
                empty,
                List.of(
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_t_junction_office")
                                .apply(StructureTemplatePool.Projection.RIGID), 2),
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_end")
                                .apply(StructureTemplatePool.Projection.RIGID), 3)
                )
        ));

        // The weights sum to 4+2+2+2+1+1 = 12, so a straight corridor is picked 4/12, about 33%,
        // and each junction-with-office or end piece 1/12, about 8%. When a piece from this pool
        // can't continue, the side rooms pool is used instead.
        context.m_255272_(EZ_CORRIDORS_POOL, new StructureTemplatePool(
                pools.m_255043_(EZ_SIDE_ROOMS_POOL),
                List.of(
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_straight")
                                .apply(StructureTemplatePool.Projection.RIGID), 4),
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_turn")
                                .apply(StructureTemplatePool.Projection.RIGID), 2),
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_right_turn")
                                .apply(StructureTemplatePool.Projection.RIGID), 2),
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_t_junction")
                                .apply(StructureTemplatePool.Projection.RIGID), 2),
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_t_junction_office")
                                .apply(StructureTemplatePool.Projection.RIGID), 1),
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_end")
                                .apply(StructureTemplatePool.Projection.RIGID), 1)
                )
        ));

        // This pool has the same elements and weights as EZ_CORRIDORS_POOL, but a different
        // fallback: it falls back to the EZ corridors pool. The facility entrance feeds this pool
        // first.
        context.m_255272_(FACILITY_CORRIDOR_POOL, new StructureTemplatePool(
                pools.m_255043_(EZ_CORRIDORS_POOL),
                List.of(
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_straight")
                                .apply(StructureTemplatePool.Projection.RIGID), 4),
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_turn")
                                .apply(StructureTemplatePool.Projection.RIGID), 2),
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_right_turn")
                                .apply(StructureTemplatePool.Projection.RIGID), 2),
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_t_junction")
                                .apply(StructureTemplatePool.Projection.RIGID), 2),
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_t_junction_office")
                                .apply(StructureTemplatePool.Projection.RIGID), 1),
                        Pair.of(StructurePoolElement.m_210526_("csscp:ez_corridor_end")
                                .apply(StructureTemplatePool.Projection.RIGID), 1)
                )
        ));

        // Facility start pool with a single entrance piece. Its connections draw from
        // FACILITY_CORRIDOR_POOL, which falls back to the EZ chain described above.
        context.m_255272_(FACILITY_START_POOL, new StructureTemplatePool(
                pools.m_255043_(FACILITY_CORRIDOR_POOL),
                List.of(
                        Pair.of(StructurePoolElement.m_210526_("csscp:facility_entrance")
                                .apply(StructureTemplatePool.Projection.RIGID), 1)
                )
        ));
    }

    /**
     * The JigsawStructure arguments, in order: settings, start pool, start jigsaw name (empty
     * here), max depth, start height, expansion hack flag, optional heightmap to project the start
     * onto, and max distance from center in blocks.
     */
    private static void bootstrapStructures(BootstapContext<Structure> context) {
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);
        HolderGetter<StructureTemplatePool> pools = context.m_255420_(Registries.f_256948_);

        // Pocket structure. It may only start in the pocket biome and uses no terrain adjustment.
        // It grows up to depth 2 from the hub, at an absolute y of 64 with no heightmap
        // projection, and reaches at most 128 blocks from its center.
        context.m_255272_(POCKET_STRUCTURE, new JigsawStructure(
                new Structure.StructureSettings(
                        HolderSet.m_205809_(biomes.m_255043_(POCKET_DIMENSION_BIOME)),
                        Map.of(),
                        GenerationStep.Decoration.SURFACE_STRUCTURES,
                        TerrainAdjustment.NONE
                ),
                pools.m_255043_(POCKET_HUB_POOL),
                java.util.Optional.empty(),
                2,
                ConstantHeight.m_161956_(VerticalAnchor.m_158922_(64)),
                false,
                java.util.Optional.empty(),
                128
        ));

        // A single holder set from STORAGE_SPAWNS is shared by both storage structures, so they
        // always start in the same biomes.
        HolderSet<Biome> storageBiomes = biomes.m_254956_(STORAGE_SPAWNS);

        // Small storage is a single piece, depth 1. Its start is projected onto the
        // WORLD_SURFACE_WG heightmap and then shifted by -4, so it sits 4 blocks below the
        // surface. BEARD_THIN adjusts the surrounding terrain to fit it.
        context.m_255272_(STORAGE_SMALL_STRUCTURE, new JigsawStructure(
                new Structure.StructureSettings(
                        storageBiomes,
                        Map.of(),
                        GenerationStep.Decoration.SURFACE_STRUCTURES,
                        TerrainAdjustment.BEARD_THIN
                ),
                pools.m_255043_(STORAGE_SMALL_POOL),
                java.util.Optional.empty(),
                1,
                ConstantHeight.m_161956_(VerticalAnchor.m_158922_(-4)),
                true,
                java.util.Optional.of(Heightmap.Types.WORLD_SURFACE_WG),
                8
        ));

        // Same as the small storage except for the pool and the heightmap: this one projects onto
        // WORLD_SURFACE, then drops 4 blocks.
        context.m_255272_(STORAGE_LARGE_STRUCTURE, new JigsawStructure(
                new Structure.StructureSettings(
                        storageBiomes,
                        Map.of(),
                        GenerationStep.Decoration.SURFACE_STRUCTURES,
                        TerrainAdjustment.BEARD_THIN
                ),
                pools.m_255043_(STORAGE_LARGE_POOL),
                java.util.Optional.empty(),
                1,
                ConstantHeight.m_161956_(VerticalAnchor.m_158922_(-4)),
                true,
                java.util.Optional.of(Heightmap.Types.WORLD_SURFACE),
                8
        ));

        // Shack is a single piece with offset 0, so it starts exactly at the WORLD_SURFACE_WG
        // surface height. Its size is capped at 16 blocks from center.
        context.m_255272_(SUSPICIOUS_SHACK_STRUCTURE, new JigsawStructure(
                new Structure.StructureSettings(
                        biomes.m_254956_(SUSPICIOUS_SHACK_SPAWNS),
                        Map.of(),
                        GenerationStep.Decoration.SURFACE_STRUCTURES,
                        TerrainAdjustment.BEARD_THIN
                ),
                pools.m_255043_(SUSPICIOUS_SHACK_POOL),
                java.util.Optional.empty(),
                1,
                ConstantHeight.m_161956_(VerticalAnchor.m_158922_(0)),
                true,
                java.util.Optional.of(Heightmap.Types.WORLD_SURFACE_WG),
                16
        ));

        // Facility is generated in the underground structures step at a fixed y of -40, with no
        // heightmap and no terrain adjustment. The jigsaw can grow up to depth 7 and 116 blocks
        // from center, which bounds how far the corridor chain spreads.
        context.m_255272_(FACILITY_STRUCTURE, new JigsawStructure(
                new Structure.StructureSettings(
                        biomes.m_254956_(FACILITY_SPAWNS),
                        Map.of(),
                        GenerationStep.Decoration.UNDERGROUND_STRUCTURES,
                        TerrainAdjustment.NONE
                ),
                pools.m_255043_(FACILITY_START_POOL),
                java.util.Optional.empty(),
                7,
                ConstantHeight.m_161956_(VerticalAnchor.m_158922_(-40)),
                false,
                java.util.Optional.empty(),
                116
        ));
    }

    /**
     * Each RandomSpreadStructurePlacement takes spacing and separation in chunks, a spread type,
     * and a salt. A start is tried once per spacing-by-spacing cell of chunks, at an offset from 0
     * to spacing minus separation minus 1 inside the cell. Distinct salts stop the sets from
     * landing in the same relative spots.
     */
    private static void bootstrapStructureSets(BootstapContext<StructureSet> context) {
        HolderGetter<Structure> structures = context.m_255420_(Registries.f_256944_);

        // Pocket: cells are 32 chunks (512 blocks) wide, with an offset range of 0 to 23. LINEAR
        // spreads the offset evenly.
        context.m_255272_(POCKET_STRUCTURE_SET, new StructureSet(
                structures.m_255043_(POCKET_STRUCTURE),
                new RandomSpreadStructurePlacement(32, 8, RandomSpreadType.LINEAR, 14357617)
        ));

        // Storage cells are 60 chunks wide with an offset range of 0 to 34, and TRIANGULAR favours
        // the middle of that range. At each chosen spot the small structure wins with weight 2
        // against 1, so about 2/3 of the time.
        context.m_255272_(STORAGE_STRUCTURE_SET, new StructureSet(
                List.of(
                        StructureSet.m_210017_(structures.m_255043_(STORAGE_SMALL_STRUCTURE), 2),
                        StructureSet.m_210017_(structures.m_255043_(STORAGE_LARGE_STRUCTURE), 1)
                ),
                new RandomSpreadStructurePlacement(60, 25, RandomSpreadType.TRIANGULAR, 98765432)
        ));

        // Shack: 40-chunk cells with an offset range of 0 to 19, spread evenly.
        context.m_255272_(SUSPICIOUS_SHACK_STRUCTURE_SET, new StructureSet(
                structures.m_255043_(SUSPICIOUS_SHACK_STRUCTURE),
                new RandomSpreadStructurePlacement(40, 20, RandomSpreadType.LINEAR, 47391628)
        ));

        // Facility: 40-chunk cells with an offset range of 0 to 24, biased toward the middle by
        // TRIANGULAR.
        context.m_255272_(FACILITY_STRUCTURE_SET, new StructureSet(
                structures.m_255043_(FACILITY_STRUCTURE),
                new RandomSpreadStructurePlacement(40, 15, RandomSpreadType.TRIANGULAR, 13987642)
        ));
    }

    /**
     * Builds the pocket dimension's level stem from the dimension type, biome and structure set
     * registered by the other bootstraps.
     */
    private static void bootstrapLevelStem(BootstapContext<LevelStem> context) {
        HolderGetter<DimensionType> dimensionTypes = context.m_255420_(Registries.f_256787_);
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);
        HolderGetter<StructureSet> structureSets = context.m_255420_(Registries.f_256998_);

        // Only this structure set is given to the flat generator, so the pocket structure is the
        // only structure set offered in that dimension.
        Holder<StructureSet> pocketStructureSet = structureSets.m_255043_(POCKET_STRUCTURE_SET);
        // No layers are added, so the flat generator places no terrain blocks, and the empty list
        // adds no extra placed features. Every chunk uses the single pocket biome.
        FlatLevelGeneratorSettings flatSettings = new FlatLevelGeneratorSettings(
                java.util.Optional.of(HolderSet.m_205809_(pocketStructureSet)),
                biomes.m_255043_(POCKET_DIMENSION_BIOME),
                List.of()
        );

        // The stem combines the pocket dimension type with the flat source. Its key shares the
        // level key's id, so this is the definition of that level.
        context.m_255272_(POCKET_DIMENSION_STEM, new LevelStem(
                dimensionTypes.m_255043_(POCKET_DIMENSION_TYPE),
                new FlatLevelSource(flatSettings)
        ));
    }

    /**
     * Adds CSEntities.SCP_966 spawns to every biome in the tag fetched as overworldBiomes.
     */
    private static void bootstrapBiomeModifiers(BootstapContext<BiomeModifier> context) {
        HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);
        HolderSet<Biome> overworldBiomes = biomes.m_254956_(BiomeTags.f_215817_);

        // SpawnerData takes the entity type, weight 5, and group sizes from 1 to 2.
        // CSEntities.SCP_966.get() is called when this bootstrap runs, so the entity type must
        // already be registered at that point.
        context.m_255272_(SCP966_SPAWNS, new ForgeBiomeModifiers.AddSpawnsBiomeModifier(
                overworldBiomes,
                List.of(new MobSpawnSettings.SpawnerData(CSEntities.SCP_966.get(), 5, 1, 2))
        ));
    }
}
