/*
 * Defines a horizontally facing lidded block whose OPEN state changes through interaction and
 * which hands out pizza slices while the lid is open. Interaction is split by side. The client
 * branch only shows particles. The server branch sets OPEN, plays sounds and gives items. Every
 * branch on both sides returns SUCCESS, even when nothing changes. The collision height follows
 * OPEN, and an open block occasionally emits a rising particle.
 */
package net.soldanor.csscp.Block.Scps;

import net.soldanor.csscp.Registry.CSItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * SCP-458
 * Shift + interact: Closes lid (if open).
 * Interact (no shift): Opens lid (if closed).
 * Pizza slice is given if player interacts with lid already open.
 */
public class SCP458Block extends HorizontalDirectionalBlock {

    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public SCP458Block(BlockBehaviour.Properties properties) {
        super(properties);
        // Default state faces NORTH with the lid closed.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_54117_, Direction.NORTH)
                .m_61124_(OPEN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, OPEN);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The open box is 2 sixteenths tall and the closed box 3, and both cover the whole
        // footprint.
        return state.m_61143_(OPEN) ? Block.m_49796_(0, 0, 0, 16, 2, 16) : Block.m_49796_(0, 0, 0, 16, 3, 16);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing is set opposite to the placement context's horizontal direction, and OPEN
        // keeps its default of false.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    /**
     * Shift+right-click = close, right-click no shift = open, or give a pizza slice if already open.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Both branches decide from this value read before any change, so the client's particles
        // line up with the change the server makes.
        boolean isOpen = state.m_61143_(OPEN);
        RandomSource random = level.m_213780_();

        // Client-side: visual feedback
        if (level.f_46443_) {
            // Shift: close lid (only if open)
            if (player.m_6144_()) {
                if (isOpen) {
                    // Draws six particles within 0.3 of the centre horizontally and 0.3 to 0.6
                    // above the base, each rising at 0.05; opening draws the same burst.
                    for (int i = 0; i < 6; ++i) {
                        double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.6;
                        double y = pos.m_123342_() + 0.3 + random.m_188500_() * 0.3;
                        double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.6;
                        level.m_7106_(ParticleTypes.f_123759_, x, y, z, 0, 0.05, 0);
                    }
                }
            } else {
                // No shift: open lid (only if closed)
                if (!isOpen) {
                    for (int i = 0; i < 6; ++i) {
                        double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.6;
                        double y = pos.m_123342_() + 0.3 + random.m_188500_() * 0.3;
                        double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.6;
                        level.m_7106_(ParticleTypes.f_123759_, x, y, z, 0, 0.05, 0);
                    }
                }
            }
            // The client returns SUCCESS even when nothing happens, for example when a player
            // sneaks at a closed lid.
            return InteractionResult.SUCCESS;
        }

        // Server-side logic
        if (player.m_6144_()) {
            // Shift: close lid (only if open)
            if (isOpen) {
                level.m_7731_(pos, state.m_61124_(OPEN, false), 3);
                level.m_5594_(null, pos, SoundEvents.f_12628_, SoundSource.BLOCKS, 0.6F, 1.2F);
            }
            // Sneaking at a closed lid changes nothing, yet the server still returns SUCCESS.
            return InteractionResult.SUCCESS;
        } else {
            // No shift: open lid (if closed), else give pizza slice
            if (!isOpen) {
                level.m_7731_(pos, state.m_61124_(OPEN, true), 3);
                level.m_5594_(null, pos, SoundEvents.f_12629_, SoundSource.BLOCKS, 0.6F, 1.2F);
                return InteractionResult.SUCCESS;
            } else {
                // Each click on an open lid creates a new slice and passes it to m_36356_, with no
                // limit or cooldown, and the lid stays open.
                ItemStack pizza = new ItemStack(CSItems.PIZZA_SLICE.get());
                player.m_36356_(pizza);
                // The pitch varies from 1.0 up to 1.2 with each slice.
                level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.PLAYERS, 0.8F, 1.0F + level.m_213780_().m_188501_() * 0.2F);
                return InteractionResult.SUCCESS;
            }
        }
    }

    /**
     * Random particle while open.
     */
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Only an open block emits, with a 10% chance per call, one particle near the centre that
        // rises at 0.02.
        if (state.m_61143_(OPEN) && random.m_188501_() < 0.10F) {
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.5;
            double y = pos.m_123342_() + 0.2 + random.m_188500_() * 0.3;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.5;

            level.m_7106_(ParticleTypes.f_123759_, x, y, z, 0, 0.02, 0);
        }
    }

    @Override
    public BlockState m_6843_(BlockState state, net.minecraft.world.level.block.Rotation rotation) {
        // Rotation remaps only the facing; OPEN is kept.
        return state.m_61124_(f_54117_, rotation.m_55954_(state.m_61143_(f_54117_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, net.minecraft.world.level.block.Mirror mirror) {
        // Mirroring goes through m_60717_ with the value that mirror.m_54846_ returns for the
        // current facing, instead of setting the facing directly as rotation does.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54117_)));
    }
}
