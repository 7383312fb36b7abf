package net.soldanor.csscp;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the mod once per JVM through the launcher, as the README's start command does, and does
 * what a player does in its level. Each test works in an area of its own, far from the others.
 */
public abstract class TestGame {
    protected static Launcher game;
    protected static ServerLevel level;
    protected static ServerPlayer player;
    private static int areas;

    /** The first boot saves its world in a fresh folder under target/, so that every run starts clean and nothing lands in the tree. */
    @BeforeAll
    static void boot() throws Exception {
        if (game == null) System.setProperty("gameDir", Files.createTempDirectory(Path.of("target"), "run").toString());
        game = Launcher.boot();
        level = game.level;
        player = game.player;
    }

    /** The player comes back to a plain state in the overworld: at rest, empty hands and inventory, no effects, full health, standing. */
    @BeforeEach
    void resetPlayer() {
        if (!player.m_6084_()) player = game.player = game.server.m_6846_().m_11236_(player, false);
        if (player.m_9236_() != level) player.m_8999_(level, 0.5, 64, 0.5, 0, 0);
        player.m_20256_(Vec3.f_82478_);
        player.f_19789_ = 0;
        player.m_150109_().m_6211_();
        for (MobEffectInstance effect : new ArrayList<>(player.m_21220_())) player.m_21195_(effect.m_19544_());
        player.m_21153_(player.m_21233_());
        player.m_20260_(false);
    }

    /** The origin of a fresh area, 1000 blocks from the last one; the player stands there, on a floor block. */
    protected static BlockPos area() {
        BlockPos origin = new BlockPos(1000 * ++areas, 64, 0);
        standAt(origin);
        return origin;
    }

    /** Puts a bedrock floor under feet and stands the player there, so that ticking does not drop the player out of the world. */
    protected static void standAt(BlockPos feet) {
        level.m_46597_(feet.m_7495_(), net.minecraft.world.level.block.Blocks.f_50752_.m_49966_());
        player.m_6034_(feet.m_123341_() + 0.5, feet.m_123342_(), feet.m_123343_() + 0.5);
    }

    /** Whether the mod ships the resource a renderer, screen or overlay names (assets/<namespace>/<path> on the classpath). */
    protected static boolean shipped(ResourceLocation location) {
        return TestGame.class.getClassLoader().getResource("assets/" + location.m_135827_() + "/" + location.m_135815_()) != null;
    }

    protected static Block block(String path) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(CSSCP.MOD_ID, path));
    }

    protected static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(CSSCP.MOD_ID, path));
    }

    protected static EntityType<?> entity(String path) {
        return ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(CSSCP.MOD_ID, path));
    }

    /** The player, holding the stack in the main hand, right-clicks the face of the block at pos. */
    protected static InteractionResult useOn(BlockPos pos, Direction face, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        return player.f_8941_.m_7179_(player, level, stack, InteractionHand.MAIN_HAND, hit);
    }

    /** The player, holding the stack in the main hand, uses it in the air. */
    protected static InteractionResult use(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return player.f_8941_.m_6261_(player, level, stack, InteractionHand.MAIN_HAND);
    }

    protected static void ticks(int n) {
        for (int i = 0; i < n; i++) game.tick();
    }
}
