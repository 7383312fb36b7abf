/*
 * A main-hand click on the server gives the player one of nine random candy items and sprays a few
 * coloured particles around the block. For players not in creative mode, it also raises a candy
 * counter kept in a living-entity capability and notifies the player's runtime state. Once that
 * capability reports the hands removed, later clicks fail; if the report appears right after a
 * counter increase, both held stacks are dropped on that same click.
 */
package net.soldanor.csscp.Block.Scps;

import java.util.List;

import net.soldanor.csscp.Registry.CSItems;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import net.soldanor.csscp.core.runtime.PlayerRuntimeManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.RegistryObject;

public class SCP330Block extends Block {
    /**
     * Upper bound for the random index; getRandomCandy reduces it modulo its own list size, so a
     * mismatch would skew the odds rather than throw.
     */
    private static final int CANDY_COUNT = 9;

    public SCP330Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Pixel units: a 10 by 10 footprint from 3 to 13 on X and Z, 5 pixels tall.
        return Block.m_49796_(3, 0, 3, 13, 5, 13);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Clicks from the off hand pass, so each click is handled only once.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;

        // The client reports success so the arm swings, while all state changes happen on the
        // server.
        if (level.m_5776_()) return InteractionResult.SUCCESS;
        if (!(player instanceof ServerPlayer)) return InteractionResult.PASS;

        var optional = player.getCapability(LivingEntityDataProvider.getLivingData()).resolve();
        // Without the capability there is no counter to track, so nothing is handed out.
        if (optional.isEmpty()) return InteractionResult.PASS;

        var data = optional.get();

        if (data.hasHandsRemoved()) {
            return InteractionResult.FAIL;
        }

        // nextInt(9) yields 0 to 8, one index per candy.
        ItemStack candyStack = getRandomCandy(level.m_213780_().m_188503_(CANDY_COUNT));
        // If the inventory cannot take the stack, it is dropped into the world instead.
        if (!player.m_150109_().m_36054_(candyStack)) {
            player.m_36176_(candyStack, false);
        }

        spawnParticles((ServerLevel) level, pos);

        // Creative players get candy without it being counted.
        if (!player.m_7500_()) {
            data.setCandyTaken(data.getCandyTaken() + 1);

            // Notify the player's runtime state
            var runtime = PlayerRuntimeManager.get((ServerPlayer) player);
            if (runtime != null) {
                runtime.onCandyTaken();
            }

            // Drop held items once the hands have been removed
            if (data.hasHandsRemoved()) {
                removeHands(player);
            }
        }

        return InteractionResult.CONSUME;
    }

    private static final List<RegistryObject<SimpleParticleType>> CANDY_PARTICLES = List.of(
            CSParticles.SCP_330_BLUE_PARTICLE,
            CSParticles.SCP_330_GREEN_PARTICLE,
            CSParticles.SCP_330_ORANGE_PARTICLE,
            CSParticles.SCP_330_PURPLE_PARTICLE,
            CSParticles.SCP_330_RED_PARTICLE,
            CSParticles.SCP_330_YELLOW_PARTICLE
    );

    private static void spawnParticles(ServerLevel level, BlockPos pos) {
        double cx = pos.m_123341_() + 0.5;
        double cy = pos.m_123342_() + 0.5;
        double cz = pos.m_123343_() + 0.5;
        // Between 2 and 5 particles, since nextInt(4) yields 0 to 3.
        int count = 2 + level.m_213780_().m_188503_(4);
        for (int i = 0; i < count; i++) {
            SimpleParticleType particle = CANDY_PARTICLES.get(level.m_213780_().m_188503_(CANDY_PARTICLES.size())).get();
            double dx = (level.m_213780_().m_188500_() - 0.5) * 0.4;
            double dy = level.m_213780_().m_188500_() * 0.3;
            double dz = (level.m_213780_().m_188500_() - 0.5) * 0.4;
            // One particle per call at the block centre; the offsets give a random spread of up to
            // 0.2 sideways and up to 0.3 upward.
            level.m_8767_(particle, cx, cy, cz, 1, dx, dy, dz, 0.05);
        }
    }

    private static void removeHands(Player player) {
        // Copies are taken before the slots are cleared, so the dropped stacks keep the original
        // items and counts.
        var mainhand = player.m_21205_().m_41777_();
        var offhand = player.m_21206_().m_41777_();

        if (!mainhand.m_41619_()) {
            player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            player.m_36176_(mainhand, false);
        }

        if (!offhand.m_41619_()) {
            player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
            player.m_36176_(offhand, false);
        }
    }

    private static ItemStack getRandomCandy(int index) {
        List<Item> candies = List.of(
                CSItems.BLUE_CANDY.get(),
                CSItems.GREEN_CANDY.get(),
                CSItems.ORANGE_CANDY.get(),
                CSItems.PURPLE_CANDY.get(),
                CSItems.RED_CANDY.get(),
                CSItems.YELLOW_CANDY.get(),
                CSItems.BLACK_CANDY.get(),
                CSItems.PINK_CANDY.get(),
                CSItems.RAINBOW_CANDY.get()
        );

        // The modulo keeps any index in range, for example 9 maps back to the first candy.
        return new ItemStack(candies.get(index % candies.size()));
    }
}
