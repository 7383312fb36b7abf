/*
 * Turns a right-click into a teleport along the player's view or, while crouching, into opening a
 * screen on the client. The server raycasts and passes the target to performTeleport. That method
 * moves the player, shows particles and a sound, rolls a per-jump death check and charges hunger
 * by distance. Hunger beyond what food and saturation can hold becomes timed effects through
 * applyStackingEffect. Both paths share one cooldown, which is checked first.
 */
package net.soldanor.csscp.Item.scps;

import net.soldanor.csscp.Client.Screen.SCP429Screen;
import net.soldanor.csscp.Item.BaseSCPItem;
import net.soldanor.csscp.Registry.CSParticles;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * SCP-429 — Teleportation device.
 *   - Right-click → raycast 64 blocks, teleport to hit position.
 *   - Crouch + right-click → open SCP429Screen on the client.
 *   - Exhaustion: 0.5 per block, spilling into saturation/food, overflow → effects.
 *   - Death threshold: 2500 + rand(0..1000) blocks per jump.
 *   - Cooldown: 20 ticks.
 *   - Creative and spectator players are not killed.
 */
public class SCP429Item extends BaseSCPItem {

    /** Exhaustion per block. */
    public static final float EXHAUSTION_PER_BLOCK = 0.5f;

    /** Kills if single-jump distance >= a random threshold in this range. */
    private static final int DEATH_THRESHOLD_MIN = 2500;
    /**
     * The roll in performTeleport includes both ends: 2500 + nextInt(3500 − 2500 + 1) gives 2500
     * to 3500 inclusive.
     */
    private static final int DEATH_THRESHOLD_MAX = 3500;

    /**
     * Set after both the crouch and the teleport branch, so any two uses are at least 20 ticks
     * (one second) apart.
     */
    private static final int USE_COOLDOWN_TICKS = 20;

    public SCP429Item(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.m_21120_(usedHand);

        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // Crouching skips the teleport. The screen opens only on the client, while the cooldown is
        // set on both sides.
        if (player.m_6144_()) {
            // Client: open the SCP-429 screen.
            if (level.m_5776_()) {
                openScreen(player);
            }
            player.m_36335_().m_41524_(this, USE_COOLDOWN_TICKS);
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        if (!level.m_5776_()) {
            // Server: raycast 64 blocks in the direction the player is looking.
            Vec3 start   = player.m_146892_();
            Vec3 look    = player.m_20154_();
            Vec3 end     = start.m_82549_(look.m_82490_(64.0));
            BlockHitResult hit = level.m_45547_(new ClipContext(
                    start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));

            double tx, ty, tz;
            // A block hit puts the player centred on top of the hit block, whichever face was
            // struck; e.g. a hit on block (10, 64, -3) sends the player to (10.5, 65, -2.5).
            if (hit.m_6662_() == HitResult.Type.BLOCK) {
                tx = hit.m_82425_().m_123341_() + 0.5;
                ty = hit.m_82425_().m_7494_().m_123342_();
                tz = hit.m_82425_().m_123343_() + 0.5;
            } else {
                // On a miss the hit location is the far end of the ray, so the player still jumps
                // the full 64 blocks, possibly into the air.
                tx = hit.m_82450_().f_82479_;
                ty = hit.m_82450_().f_82480_;
                tz = hit.m_82450_().f_82481_;
            }

            performTeleport(player, tx, ty, tz);
            player.m_36335_().m_41524_(this, USE_COOLDOWN_TICKS);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * Core teleport logic, run on the server.
     *
     * @param player the teleporting player
     * @param x      target X
     * @param y      target Y (feet position)
     * @param z      target Z
     */
    public static void performTeleport(Player player, double x, double y, double z) {
        Level level = player.m_9236_();
        double sx = player.m_20185_(), sy = player.m_20186_(), sz = player.m_20189_();
        double dx = x - sx, dy = y - sy, dz = z - sz;

        float dist = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Distance runs in a straight line from the player's feet to the target. At 0.5 per block,
        // a 40-block jump costs 20 exhaustion, which is 5 hunger points at 4 exhaustion per point.
        float exhaustionCost = dist * EXHAUSTION_PER_BLOCK;

        // Roll the death threshold before moving the player
        int deathThreshold = DEATH_THRESHOLD_MIN + level.m_213780_().m_188503_(DEATH_THRESHOLD_MAX - DEATH_THRESHOLD_MIN + 1);
        // The threshold is rolled anew on each call. A jump from this item's own raycast stays
        // near 64 blocks, so only calls with far targets can reach 2500.
        boolean willDie = dist >= deathThreshold;

        // Move the player
        player.m_6021_(x, y, z);

        // Particles + sound (server-side so all clients see them)
        if (level instanceof ServerLevel serverLevel) {
            // The same 30-particle burst is sent at the departure point and at the arrival point,
            // each half a block above the feet.
            serverLevel.m_8767_(CSParticles.SCP_429_PARTICLE.get(),
                    sx, sy + 0.5, sz, 30, 0.4, 0.5, 0.4, 0.08);
            serverLevel.m_8767_(CSParticles.SCP_429_PARTICLE.get(),
                    x, y + 0.5, z, 30, 0.4, 0.5, 0.4, 0.08);
        }
        float soundPitch = 0.4f + level.m_213780_().m_188501_() * 1.6f;
        level.m_6263_(null, x, y, z,
                CSSounds.LEVER_FLIP.get(), SoundSource.PLAYERS, 1.0f, soundPitch);

        // Death check (creative and spectator players are spared)
        if (willDie && !player.m_7500_() && !player.m_5833_()) {
            // Death happens at the destination. The return skips the hunger step, so a killed
            // player is charged no exhaustion.
            player.m_6074_();
            return;
        }

        // Exhaustion — spill into saturation/food, overflow into effects
        FoodData food = player.m_36324_();
        float saturation  = food.m_38722_();
        int   foodLevel   = food.m_38702_();
        // Capacity is what food and saturation can absorb, in exhaustion units at 4 per point, so
        // 20 food and 5 saturation hold 100.
        float totalCapacity = (saturation + foodLevel) * 4.0f;

        // Overflow zeroes both food and saturation, and the excess sets effect length and
        // strength. For example, a cost of 150 against a capacity of 100 leaves an overflow of 50.
        // That gives a duration of 370 ticks, amplifiers 3, 2 and 2, and a fourth effect at 1.
        if (exhaustionCost > totalCapacity) {
            float overflow = exhaustionCost - totalCapacity;
            food.m_38717_(0.0f);
            food.m_38705_(0);
            int duration = 120 + (int)(overflow * 5);
            applyStackingEffect(player, MobEffects.f_19612_, duration, Math.min((int)(overflow / 15), 4));
            applyStackingEffect(player, MobEffects.f_19597_, duration, Math.min((int)(overflow / 20), 4));
            applyStackingEffect(player, MobEffects.f_19599_, duration, Math.min((int)(overflow / 25), 4));
            if (overflow > 15.0f) {
                applyStackingEffect(player, MobEffects.f_19615_, duration,
                        Math.min((int)((overflow - 15.0f) / 30f), 4));
            }
        } else {
            player.m_36399_(exhaustionCost);
        }
    }

    /**
     * An effect already active is replaced one amplifier higher, capped at 9, and baseAmp is
     * ignored. Only a fresh effect uses baseAmp, which callers cap at 4.
     */
    private static void applyStackingEffect(LivingEntity entity, MobEffect effect, int duration, int baseAmp) {
        MobEffectInstance existing = entity.m_21124_(effect);
        int amp = existing != null ? Math.min(existing.m_19564_() + 1, 9) : baseAmp;
        entity.m_7292_(new MobEffectInstance(effect, duration, amp, false, true));
    }

    /** Client-only: emit initial particles then open the SCP429Screen. */
    @OnlyIn(Dist.CLIENT)
    private static void openScreen(Player player) {
        // Client only: 20 particles spawn locally in a box 0.8 wide and 1.8 tall above the
        // player's feet, each drifting slightly, before the screen opens.
        Level level = Minecraft.m_91087_().f_91073_;
        if (level != null) {
            for (int i = 0; i < 20; i++) {
                double ox = (level.m_213780_().m_188500_() - 0.5) * 0.8;
                double oy = level.m_213780_().m_188500_() * 1.8;
                double oz = (level.m_213780_().m_188500_() - 0.5) * 0.8;
                double vx = (level.m_213780_().m_188500_() - 0.5) * 0.08;
                double vy = level.m_213780_().m_188500_() * 0.06;
                double vz = (level.m_213780_().m_188500_() - 0.5) * 0.08;
                level.m_7106_(CSParticles.SCP_429_PARTICLE.get(),
                        player.m_20185_() + ox, player.m_20186_() + oy, player.m_20189_() + oz,
                        vx, vy, vz);
            }
        }
        Minecraft.m_91087_().m_91152_(new SCP429Screen(player));
    }
}
