// Stand-in for Minecraft's ClientLevel: the client's copy of a level; registries and recipes come from the connection.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class ClientLevel extends Level {
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager;

    public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess, RecipeManager recipeManager) {
        super(dimension, true);
        this.registryAccess = registryAccess;
        this.recipeManager = recipeManager;
    }

    @Override
    public RegistryAccess m_9598_() {
        return this.registryAccess;
    }

    @Override
    public RecipeManager m_7465_() {
        return this.recipeManager;
    }

    /** scheduleTick(block): a client level keeps no block ticks */
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
    }

    /** scheduleTick(fluid): a client level keeps no fluid ticks */
    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    /** tickEntities: each entity the client knows runs its tick, whose server-only parts check isClientSide
     *  themselves; removed ones leave the level. */
    public void m_104804_() {
        for (Entity entity : new java.util.ArrayList<>(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    /** drop: a chunk that left the player's view is forgotten, its blocks and block entities with it */
    public void forgetChunk(ChunkPos chunk) {
        for (BlockPos pos : storedPositions()) {
            if (pos.m_123341_() >> 4 == chunk.f_45578_ && pos.m_123343_() >> 4 == chunk.f_45579_) m_7731_(pos, Blocks.f_50016_.m_49966_(), 2 | 16);
        }
    }

    /** animateTick: each client tick, 667 random blocks within 16 and as many within 32 of the player show their ambient effects */
    public void m_104784_(int x, int y, int z) {
        RandomSource random = RandomSource.m_216327_();
        for (int i = 0; i < 667; i++) {
            doAnimateTick(x, y, z, 16, random);
            doAnimateTick(x, y, z, 32, random);
        }
    }

    private void doAnimateTick(int x, int y, int z, int range, RandomSource random) {
        BlockPos pos = new BlockPos(x + f_46441_.m_188503_(range) - f_46441_.m_188503_(range), y + f_46441_.m_188503_(range) - f_46441_.m_188503_(range),
                z + f_46441_.m_188503_(range) - f_46441_.m_188503_(range));
        BlockState state = m_8055_(pos);
        state.m_60734_().m_214162_(state, this, pos, random);
    }

    /** entitiesForRendering */
    public Iterable<Entity> m_104735_() {
        return liveEntities();
    }

    /** addParticle: recorded on the level, and made by the client's particle engine when this is its level */
    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super.m_7106_(particle, x, y, z, xSpeed, ySpeed, zSpeed);
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == this)
            minecraft.f_91061_.m_107370_(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
