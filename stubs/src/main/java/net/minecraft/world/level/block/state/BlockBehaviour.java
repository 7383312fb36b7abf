// Stand-in for Minecraft's BlockBehaviour: a block's settings (Properties), its overridable hooks with their default behaviour, and the per-state view (BlockStateBase).
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    protected final boolean f_60443_;
    protected final float f_60444_;
    protected final boolean f_60445_;
    protected final SoundType f_60446_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
        this.f_60443_ = properties.hasCollision;
        this.f_60444_ = properties.explosionResistance;
        this.f_60445_ = properties.isRandomlyTicking;
        this.f_60446_ = properties.soundType;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_60443_ ? state.m_60808_(level, pos) : Shapes.m_83040_();
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public boolean m_7923_(BlockState state) {
        return false;
    }

    public boolean m_6104_(BlockState state, BlockState adjacent, Direction side) {
        return false;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public boolean m_7899_(BlockState state) {
        return false;
    }

    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    public boolean m_7278_(BlockState state) {
        return false;
    }

    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        return 0;
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) {
            level.m_46747_(pos);
        }
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbourBlock, BlockPos neighbourPos, boolean movedByPiston) {
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return f_60439_.replaceable && (context.m_43722_().m_41619_() || context.m_43722_().m_41720_() != ((Block) this).m_5456_());
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        this.m_213897_(state, level, pos, random);
    }

    public boolean m_6724_(BlockState state) {
        return f_60445_;
    }

    /** The block's loot table: blocks/<its registry path>, or none when built with noLootTable. */
    public final ResourceLocation m_60589_() {
        // A block built with noLootTable gives null in this stub, where Minecraft returns its
        // empty loot table id instead.
        if (f_60439_.noLootTable) return null;
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey((Block) this);
        return id == null ? null : ResourceLocation.fromNamespaceAndPath(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    /** Rolls the block's loot table on the server's loot data. */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ResourceLocation id = m_60589_();
        if (id == null) return List.of();
        LootParams params = builder.m_287286_(LootContextParams.f_81461_, state).m_287235_(LootContextParamSets.f_81421_);
        ServerLevel level = params.level();
        LootTable table = level.m_7654_().m_278653_().m_278676_(id);
        return table == null ? List.of() : table.m_287214_(params, level.f_46441_.m_188505_());
    }

    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    /** The settings a block is built with; each setter stores its value and returns this. */
    public static class Properties {
        boolean hasCollision = true;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        float explosionResistance;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean isRandomlyTicking;
        boolean canOcclude = true;
        boolean noLootTable;
        boolean noTerrainParticles;
        boolean liquid;
        boolean replaceable;
        boolean isAir;
        DyeColor mapColor;

        private Properties() {
        }

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_284268_(DyeColor color) {
            this.mapColor = color;
            return this;
        }

        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties m_60966_() {
            return m_60978_(0.0F);
        }

        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        public Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties m_222994_() {
            this.noLootTable = true;
            return this;
        }

        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties m_246721_() {
            this.noTerrainParticles = true;
            return this;
        }

        public Properties m_278788_() {
            this.liquid = true;
            return this;
        }

        public Properties m_280170_() {
            this.replaceable = true;
            return this;
        }

        public Properties m_60996_() {
            this.isAir = true;
            return this;
        }
    }

    /** What a block state answers, each answer coming from its block's hooks or settings. */
    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        private Boolean solid;

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        public Block m_60734_() {
            return f_61112_;
        }

        public boolean m_60713_(Block block) {
            return f_61112_ == block;
        }

        public boolean m_204336_(TagKey<Block> tag) {
            return BuiltInRegistries.f_256975_.m_263177_(f_61112_).m_203656_(tag);
        }

        public boolean m_60795_() {
            return f_61112_.f_60439_.isAir;
        }

        public boolean m_155947_() {
            return f_61112_ instanceof EntityBlock;
        }

        public boolean m_278721_() {
            return f_61112_.f_60439_.liquid;
        }

        public boolean m_247087_() {
            return f_61112_.f_60439_.replaceable;
        }

        public boolean m_60629_(BlockPlaceContext context) {
            return f_61112_.m_6864_(asState(), context);
        }

        public int m_60791_() {
            return f_61112_.f_60439_.lightEmission.applyAsInt(asState());
        }

        public boolean m_60815_() {
            return f_61112_.f_60439_.canOcclude;
        }

        public float m_60800_(BlockGetter level, BlockPos pos) {
            return f_61112_.f_60439_.destroyTime;
        }

        public SoundType m_60827_() {
            return f_61112_.f_60446_;
        }

        public FluidState m_60819_() {
            return f_61112_.m_5888_(asState());
        }

        public BlockState m_60717_(Rotation rotation) {
            return f_61112_.m_6843_(asState(), rotation);
        }

        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
            return m_60651_(level, pos, CollisionContext.m_82749_());
        }

        public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
            return f_61112_.m_5940_(asState(), level, pos, context);
        }

        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
            return m_60742_(level, pos, CollisionContext.m_82749_());
        }

        public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
            return f_61112_.m_5939_(asState(), level, pos, context);
        }

        /** The collision shape fills the whole cube. */
        public boolean m_60838_(BlockGetter level, BlockPos pos) {
            return Block.m_49916_(m_60812_(level, pos));
        }

        /** The face on that side is fully covered by the shape. */
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
            // This tests the outline shape from m_5940_, while Minecraft tests the block's support
            // shape, which by default is its collision shape. As a result, a block built with
            // m_60910_ can count as sturdy here but not in Minecraft.
            return Block.m_49918_(m_60808_(level, pos), direction);
        }

        /** Solid as the game judges it: a collision shape that is large or full height. */
        public boolean m_280296_() {
            if (solid == null) {
                VoxelShape shape = m_60812_(EmptyBlockGetter.INSTANCE, BlockPos.f_121853_);
                if (shape.m_83281_()) {
                    solid = false;
                } else {
                    AABB bounds = shape.m_83215_();
                    solid = bounds.m_82309_() >= 0.7291666666666666D || bounds.m_82376_() >= 1.0D;
                }
            }
            return solid;
        }

        public boolean m_60796_(BlockGetter level, BlockPos pos) {
            return m_60838_(level, pos);
        }

        public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) {
            return f_61112_.m_6378_(asState(), level, pos, direction);
        }

        public int m_60775_(BlockGetter level, BlockPos pos, Direction direction) {
            return f_61112_.m_6376_(asState(), level, pos, direction);
        }

        public boolean m_60807_() {
            return f_61112_.m_7278_(asState());
        }

        public boolean m_60710_(LevelReader level, BlockPos pos) {
            return f_61112_.m_7898_(asState(), level, pos);
        }

        public boolean m_60823_() {
            return f_61112_.m_6724_(asState());
        }

        public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) {
            f_61112_.m_213897_(asState(), level, pos, random);
        }

        public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) {
            f_61112_.m_213898_(asState(), level, pos, random);
        }

        public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
            f_61112_.m_6807_(asState(), level, pos, oldState, movedByPiston);
        }

        public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
            f_61112_.m_6810_(asState(), level, pos, newState, movedByPiston);
        }

        public void m_60690_(Level level, BlockPos pos, Block neighbourBlock, BlockPos neighbourPos, boolean movedByPiston) {
            f_61112_.m_6861_(asState(), level, pos, neighbourBlock, neighbourPos, movedByPiston);
        }

        public BlockState m_60728_(Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
            return f_61112_.m_7417_(asState(), direction, neighbourState, level, pos, neighbourPos);
        }

        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return f_61112_.m_6227_(asState(), level, hit.m_82425_(), player, hand, hit);
        }

        /** The block's reaction to an entity inside its space; the entity's movement calls this. */
        public void m_60682_(Level level, BlockPos pos, Entity entity) {
            f_61112_.m_7892_(asState(), level, pos, entity);
        }

        protected abstract BlockState asState();
    }
}
