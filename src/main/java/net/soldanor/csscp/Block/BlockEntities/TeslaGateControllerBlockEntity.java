/*
 * Runs the controller of a tesla gate: it collects unclaimed tesla gate posts within 12 blocks
 * that share one plane, claims them, and while its block is POWERED repeatedly fills their
 * rectangle with arc blocks that damage living entities inside. The static tick drives a state
 * machine that checks its phases in a fixed order: pending re-formation, settling, periodic member
 * validation, live arc, cooldown, wind-up, then the armed check that can start a new wind-up.
 * Apart from loading, only tryForm and dissolve change members, gateAxis and gateAxisCoord, and
 * each clears the cached boxes derived from them. Clients receive only the formed flag, while the
 * full state is saved to NBT.
 */
package net.soldanor.csscp.Block.BlockEntities;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Block.Functional.TeslaArcBlock;
import net.soldanor.csscp.Block.Functional.TeslaGateControllerBlock;
import net.soldanor.csscp.Block.Functional.TeslaGatePostBlock;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class TeslaGateControllerBlockEntity extends BlockEntity {

    // ── Timing constants ──────────────────────────────────────────────────────

    public static final int ARC_DURATION     = 5;
    /**
     * Durations count calls to tick; a PROXIMITY gate that stays triggered starts a new wind-up
     * every 39 calls (18 to fire, 5 with the arc up, 15 of cooldown, and the call that restarts).
     */
    public static final int SHOCK_COOLDOWN   = 15;
    public static final int WIND_UP_DURATION = 18;
    /**
     * The first attempt runs REFORM_DELAY calls after scheduleReform and each retry
     * REFORM_RETRY_DELAY later, so failures at calls 10, 50, 90 and 130 make four attempts before
     * players are told.
     */
    public static final int REFORM_DELAY         = 10;
    public static final int REFORM_RETRY_DELAY   = 40;
    public static final int REFORM_MAX_RETRIES   = 3;
    public static final int SETTLE_DURATION      = 10;
    public static final int IDLE_SOUND_INTERVAL  = 18;

    /**
     * The member check runs every VALIDATION_INTERVAL calls while formed; the countdown is not
     * saved and restarts at this value after loading.
     */
    public static final int VALIDATION_INTERVAL = 60;

    public static final double DETECT_MARGIN = 1.5;
    /**
     * Half-width of the cube around the gate centre that decides whether the idle crackle plays.
     */
    public static final double IDLE_SOUND_RADIUS = 5.0;

    private static final DustParticleOptions FORM_PARTICLE =
            new DustParticleOptions(new Vector3f(1.0f, 0.45f, 0.0f), 1.2f);

    /**
     * Positions of the claimed posts; empty when no gate is formed, and the source of every bound
     * that interiorBounds computes.
     */
    private final List<BlockPos> members = new ArrayList<>();
    /**
     * Axis the gate plane is perpendicular to, with gateAxisCoord the plane's coordinate on that
     * axis; null means no gate, and gateAxisCoord is then ignored.
     */
    @Nullable
    private Direction.Axis gateAxis      = null;
    private int            gateAxisCoord = 0;

    /**
     * PROXIMITY fires when a living entity is in the detection zone; ACTIVATION fires whenever the
     * controller is POWERED and idle.
     */
    private TeslaGatePostBlock.TeslaGateMode mode = TeslaGatePostBlock.TeslaGateMode.PROXIMITY;
    private boolean formed        = false;
    private boolean windingUp     = false;
    /**
     * A positive arcTimer means arc blocks are in the world, a positive shockCooldown blocks a new
     * wind-up, and windUpTimer counts only while windingUp is true.
     */
    private int     arcTimer      = 0;
    private int     shockCooldown = 0;
    private int     windUpTimer   = 0;
    private int     reformTimer   = 0;
    private int     reformRetries = 0;
    private int     settleTimer   = 0;
    private int     validationTimer = VALIDATION_INTERVAL;
    private int     idleSoundTimer  = 0;

    // ── AABB cache ────────────────────────────────────────────────────────────

    @Nullable private AABB cachedInteriorAABB = null;
    /**
     * Both boxes are built lazily from members and gateAxis and stay valid until
     * invalidateAABBCache clears them.
     */
    @Nullable private AABB cachedDetectAABB   = null;

    // ── Construction ──────────────────────────────────────────────────────────

    public TeslaGateControllerBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.TESLA_GATE_CONTROLLER.get(), pos, state);
    }

    // ── Server tick ───────────────────────────────────────────────────────────

    public static void tick(Level level, BlockPos pos, BlockState state,
                            TeslaGateControllerBlockEntity be) {
        // A pending re-formation takes the whole call, so nothing else runs until it forms the
        // gate or gives up.
        if (be.reformTimer > 0) {
            if (--be.reformTimer == 0) {
                // After the initial attempt and REFORM_MAX_RETRIES retries the timer stays at
                // zero, and players within 64 blocks get the no_formation message once.
                if (!be.tryForm(level)) {
                    if (be.reformRetries < REFORM_MAX_RETRIES) {
                        be.reformRetries++;
                        be.reformTimer = REFORM_RETRY_DELAY;
                        be.m_6596_();
                    } else {
                        be.broadcastToNearbyPlayers(level, "message.csscp.tesla_controller.no_formation");
                    }
                }
            }
            return;
        }

        if (!be.formed) return;

        // Settling holds every other phase back for SETTLE_DURATION calls; finalizeFormation then
        // shows the particles or tears the gate down and schedules a reform.
        if (be.settleTimer > 0) {
            if (--be.settleTimer == 0) be.finalizeFormation(level);
            return;
        }

        // This check comes before the arc and cooldown phases, so posts lost mid-arc are still
        // noticed, and dissolve clears any live arc.
        if (--be.validationTimer <= 0) {
            be.validationTimer = VALIDATION_INTERVAL;
            if (!be.validateMembers(level)) {
                be.dissolve(level);
                be.scheduleReform();
                return;
            }
        }

        // When the arc timer reaches zero, the arc blocks are removed and the cooldown starts in
        // the same call.
        if (be.arcTimer > 0) {
            if (--be.arcTimer == 0) {
                be.removeArcBlocks(level);
                be.shockCooldown = SHOCK_COOLDOWN;
                be.m_6596_();
            }
            return;
        }

        if (be.shockCooldown > 0) {
            be.shockCooldown--;
            if (be.shockCooldown == 0) be.m_6596_();
            return;
        }

        // The arc fires on the call the timer reaches zero, which is 18 calls after startWindUp.
        if (be.windingUp) {
            if (--be.windUpTimer <= 0) {
                be.windingUp = false;
                be.fireArc(level);
                be.m_6596_();
            }
            return;
        }

        // An unpowered controller resets the crackle timer, so the sound plays at once when power
        // and an entity return.
        boolean armed = state.m_61143_(TeslaGateControllerBlock.POWERED);
        if (!armed) {
            be.idleSoundTimer = 0;
            return;
        }

        // ── Idle crackle ──────────────────────────────────────────────────────
        boolean entityNearby = be.hasEntityInDetectZone(level);
        // The detection box decides PROXIMITY firing, while a cube of radius IDLE_SOUND_RADIUS
        // around the gate centre decides only the crackle.
        boolean entityClose  = be.hasEntityNearGate(level);
        // The sound plays as soon as an entity comes close and then every 19 calls: the timer is
        // set to 18 and counted down to zero before the next play.
        if (entityClose) {
            if (be.idleSoundTimer == 0) {
                double[] o = be.getSoundOrigin();
                level.m_6263_(null, o[0], o[1], o[2],
                        CSSounds.TESLA_IDLE.get(), SoundSource.BLOCKS, 0.6f, 1.0f);
                be.idleSoundTimer = IDLE_SOUND_INTERVAL;
            } else {
                be.idleSoundTimer--;
            }
        } else {
            be.idleSoundTimer = 0;
        }

        // startWindUp ignores the call when a cycle is already running, so ACTIVATION can request
        // a shot on every armed call.
        boolean shouldFire = switch (be.mode) {
            case PROXIMITY  -> entityNearby;
            case ACTIVATION -> true;
        };
        if (shouldFire) be.startWindUp(level);
    }

    // ── Formation ─────────────────────────────────────────────────────────────

    private static int axisCoord(BlockPos pos, Direction.Axis axis) {
        // Gives the coordinate of pos along axis; tryForm uses it as the plane key for that axis.
        return switch (axis) {
            case X -> pos.m_123341_();
            case Y -> pos.m_123342_();
            case Z -> pos.m_123343_();
        };
    }

    /**
     * A second check after settling: if posts were removed or repointed during SETTLE_DURATION,
     * the formation is undone and a fresh reform cycle starts.
     */
    private void finalizeFormation(Level level) {
        if (!validateMembers(level)) {
            dissolve(level);
            scheduleReform();
            return;
        }
        spawnFormationParticles(level);
    }

    private void spawnFormationParticles(Level level) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        for (BlockPos mPos : members) {
            serverLevel.m_8767_(FORM_PARTICLE,
                    mPos.m_123341_() + 0.5, mPos.m_123342_() + 0.5, mPos.m_123343_() + 0.5,
                    10, 0.35, 0.35, 0.35, 0.0);
        }
    }

    private void broadcastToNearbyPlayers(Level level, String key) {
        BlockPos ctrlPos    = this.m_58899_();
        // Distance is compared squared: 64 blocks gives 4096, measured from the controller block's
        // centre.
        double   rangeSq    = 64.0 * 64.0;
        level.m_6907_().stream()
                .filter(p -> p instanceof ServerPlayer)
                .map(p -> (ServerPlayer) p)
                .filter(p -> p.m_20275_(
                        ctrlPos.m_123341_() + 0.5,
                        ctrlPos.m_123342_() + 0.5,
                        ctrlPos.m_123343_() + 0.5) <= rangeSq)
                .forEach(p -> ActionbarUtil.send(p, key));
    }

    /**
     * Returns true after claiming a plane group whose bounding rectangle has at least one cell
     * that holds no post; otherwise returns false and leaves the gate dissolved.
     */
    public boolean tryForm(Level level) {
        // Starts clean: any arc is removed and previously held posts get setControllerPos(null)
        // before the scan checks isClaimed.
        dissolve(level);

        BlockPos ctrlPos = this.m_58899_();
        // The scanned cube reaches R blocks each way, so it is 25 blocks on a side: 15625
        // positions.
        final int R = 12;

        // Each post is filed under its coordinate on all three axes, so one post sits in three
        // candidate planes, and a group is every post that shares one plane.
        Map<Direction.Axis, Map<Integer, List<BlockPos>>> byAxisCoord = new EnumMap<>(Direction.Axis.class);
        for (Direction.Axis axis : Direction.Axis.values()) {
            byAxisCoord.put(axis, new HashMap<>());
        }

        for (BlockPos candidate : BlockPos.m_121940_(
                ctrlPos.m_7918_(-R, -R, -R),
                ctrlPos.m_7918_( R,  R,  R))) {

            if (!(level.m_8055_(candidate).m_60734_() instanceof TeslaGatePostBlock)) continue;
            if (!(level.m_7702_(candidate) instanceof TeslaGatePostBlockEntity tbe) || tbe.isClaimed()) continue;

            BlockPos fixed = candidate.m_7949_();
            for (Direction.Axis axis : Direction.Axis.values()) {
                byAxisCoord.get(axis)
                        .computeIfAbsent(axisCoord(fixed, axis), k -> new ArrayList<>())
                        .add(fixed);
            }
        }

        List<BlockPos> bestGroup     = null;
        Direction.Axis bestAxis      = null;
        int            bestCoord     = 0;
        boolean        bestIsCoplanar = false;

        // Prefer groups in the controller's own plane, then the largest group
        for (Direction.Axis axis : Direction.Axis.values()) {
            int ctrlCoord = axisCoord(ctrlPos, axis);
            for (Map.Entry<Integer, List<BlockPos>> entry : byAxisCoord.get(axis).entrySet()) {
                List<BlockPos> group = entry.getValue();
                // A plane needs at least two posts to count.
                if (group.size() < 2) continue;

                boolean coplanar = entry.getKey() == ctrlCoord;

                // A coplanar group always beats a non-coplanar one, and within the same class only
                // a strictly larger group wins; on equal size the first one found stays, so the
                // axis order and the HashMap iteration order decide ties.
                if (bestGroup == null) {
                    bestGroup = group;
                    bestAxis = axis;
                    bestCoord = entry.getKey();
                    bestIsCoplanar = coplanar;
                } else if (coplanar && !bestIsCoplanar) {
                    bestGroup = group;
                    bestAxis = axis;
                    bestCoord = entry.getKey();
                    bestIsCoplanar = true;
                } else if (coplanar == bestIsCoplanar && group.size() > bestGroup.size()) {
                    bestGroup = group;
                    bestAxis = axis;
                    bestCoord = entry.getKey();
                    bestIsCoplanar = coplanar;
                }
            }
        }

        if (bestGroup == null || bestAxis == null) return false;

        // The in-plane coordinates are computed inline because gateAxis is not set yet, so perp1
        // and perp2 cannot serve here; the mapping is the same.
        int minA = Integer.MAX_VALUE, maxA = Integer.MIN_VALUE;
        int minC = Integer.MAX_VALUE, maxC = Integer.MIN_VALUE;
        for (BlockPos m : bestGroup) {
            int a = switch (bestAxis) {
                case X -> m.m_123342_();
                case Y -> m.m_123341_();
                case Z -> m.m_123341_();
            };
            int c = switch (bestAxis) {
                case X, Y -> m.m_123343_();
                case Z    -> m.m_123342_();
            };
            if (a < minA) minA = a;
            if (a > maxA) maxA = a;
            if (c < minC) minC = c;
            if (c > maxC) maxC = c;
        }
        // Cells in the rectangle minus posts: a 3 by 3 ring of 8 posts gives 9 - 8 = 1, while two
        // adjacent posts in a row give 2 - 2 = 0 and are rejected.
        int interiorCount = (maxA - minA + 1) * (maxC - minC + 1) - bestGroup.size();
        if (interiorCount <= 0) return false;

        this.gateAxis      = bestAxis;
        this.gateAxisCoord = bestCoord;
        this.members.addAll(bestGroup);
        this.formed       = true;
        // The settle phase runs next, and only then do validation and particles follow.
        this.settleTimer  = SETTLE_DURATION;

        // Each member receives this controller's position, which validateMembers later compares.
        for (BlockPos mPos : this.members) {
            if (level.m_7702_(mPos) instanceof TeslaGatePostBlockEntity tbe) {
                tbe.setControllerPos(ctrlPos);
            }
        }

        invalidateAABBCache();
        this.m_6596_();
        level.m_7260_(ctrlPos, this.m_58900_(), this.m_58900_(), 2);
        return true;
    }

    public void dissolve(Level level) {
        // Arcs must be cleared first, while members and gateAxis still describe the rectangle;
        // after the reset below, interiorBounds returns null and the arc blocks would stay.
        if (this.arcTimer > 0) removeArcBlocks(level);

        for (BlockPos mPos : this.members) {
            if (level.m_7702_(mPos) instanceof TeslaGatePostBlockEntity tbe) {
                tbe.setControllerPos(null);
            }
        }

        this.members.clear();
        // reformTimer, reformRetries and mode are left as they are, so a pending reform still runs
        // after dissolve.
        this.gateAxis     = null;
        this.formed       = false;
        this.windingUp    = false;
        this.arcTimer     = 0;
        this.shockCooldown = 0;
        this.windUpTimer  = 0;
        this.settleTimer  = 0;
        this.idleSoundTimer = 0;

        invalidateAABBCache();
        this.m_6596_();
        level.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 2);
    }

    /**
     * Resetting the retry count gives each new trigger the full four attempts.
     */
    public void scheduleReform() {
        this.reformTimer   = REFORM_DELAY;
        this.reformRetries = 0;
        this.m_6596_();
    }

    /**
     * The gate is torn down at once and re-forms REFORM_DELAY calls later from the posts that
     * remain.
     */
    public void onMemberRemoved(Level level) {
        dissolve(level);
        scheduleReform();
    }

    /**
     * True when every member is still a tesla gate post whose block entity points back at this
     * controller; an empty list passes.
     */
    private boolean validateMembers(Level level) {
        BlockPos ctrlPos = this.m_58899_();
        for (BlockPos mPos : members) {
            if (!(level.m_8055_(mPos).m_60734_() instanceof TeslaGatePostBlock)) return false;
            if (level.m_7702_(mPos) instanceof TeslaGatePostBlockEntity tbe) {
                if (!ctrlPos.equals(tbe.getControllerPos())) return false;
            } else {
                return false;
            }
        }
        return true;
    }

    private void startWindUp(Level level) {
        if (windingUp || arcTimer > 0 || shockCooldown > 0) return;
        windingUp   = true;
        windUpTimer = WIND_UP_DURATION;
        this.m_6596_();

        double[] o = getSoundOrigin();
        level.m_6263_(null, o[0], o[1], o[2],
                CSSounds.TESLA_WIND_UP.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
    }

    /**
     * The arc is placed and the interior is damaged in the same call, and the arcTimer set here is
     * what later triggers removal.
     */
    private void fireArc(Level level) {
        double[] o = getSoundOrigin();
        level.m_6263_(null, o[0], o[1], o[2],
                CSSounds.TESLA_SHOCK.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
        placeArcBlocks(level);
        arcTimer = ARC_DURATION;
        damageEntitiesInInterior(level);
        this.m_6596_();
    }

    // ── Arc geometry ──────────────────────────────────────────────────────────

    private void placeArcBlocks(Level level) {
        // Fills the whole bounding rectangle, including cells outside an irregular ring. It skips
        // the controller, posts, existing arcs and any cell that is not air.
        int[] b = interiorBounds();
        if (b == null) return;
        BlockPos ctrlPos = this.m_58899_();

        // a and c walk the two in-plane coordinates, and makePos maps each pair onto the gate
        // plane.
        for (int a = b[0]; a <= b[1]; a++) {
            for (int c = b[2]; c <= b[3]; c++) {
                BlockPos arcPos = makePos(a, c);
                // A coplanar controller can lie inside the rectangle and must not be replaced.
                if (arcPos.equals(ctrlPos)) continue;

                BlockState bs = level.m_8055_(arcPos);
                if (bs.m_60734_() instanceof TeslaGatePostBlock) continue;
                if (bs.m_60734_() instanceof TeslaArcBlock) continue;
                if (!bs.m_60795_()) continue;

                level.m_7731_(arcPos, CSBlocks.TESLA_ARC.get().m_49966_(), 3);
            }
        }
    }

    /**
     * Sweeps the same rectangle as placeArcBlocks but changes only TeslaArcBlock cells, leaving
     * other blocks placed there untouched.
     */
    public void removeArcBlocks(Level level) {
        int[] b = interiorBounds();
        if (b == null) return;

        for (int a = b[0]; a <= b[1]; a++) {
            for (int c = b[2]; c <= b[3]; c++) {
                BlockPos arcPos = makePos(a, c);
                if (level.m_8055_(arcPos).m_60734_() instanceof TeslaArcBlock) {
                    level.m_7731_(arcPos, Blocks.f_50016_.m_49966_(), 3);
                }
            }
        }
    }

    /**
     * Each LivingEntity in the interior box takes 20.0 damage once per shot.
     */
    private void damageEntitiesInInterior(Level level) {
        AABB aabb = getInteriorAABB();
        if (aabb == null) return;
        level.m_45976_(LivingEntity.class, aabb)
                .forEach(e -> e.m_6469_(level.m_269111_().m_269548_(), 20.0f));
    }

    private boolean hasEntityInDetectZone(Level level) {
        AABB aabb = getDetectAABB();
        return aabb != null && !level.m_45976_(LivingEntity.class, aabb).isEmpty();
    }

    /**
     * Builds a fresh cube of side 2 * IDLE_SOUND_RADIUS = 10 around the sound origin, which falls
     * back to the controller when no gate exists.
     */
    private boolean hasEntityNearGate(Level level) {
        double[] o = getSoundOrigin();
        AABB proximity = new AABB(
                o[0] - IDLE_SOUND_RADIUS, o[1] - IDLE_SOUND_RADIUS, o[2] - IDLE_SOUND_RADIUS,
                o[0] + IDLE_SOUND_RADIUS, o[1] + IDLE_SOUND_RADIUS, o[2] + IDLE_SOUND_RADIUS);
        return !level.m_45976_(LivingEntity.class, proximity).isEmpty();
    }

    // ── Coordinate helpers ────────────────────────────────────────────────────

    @Nullable
    private int[] interiorBounds() {
        // Returns {minA, maxA, minC, maxC}; for an X gate with posts at (5,10,3) and (5,12,5) that
        // is {10, 12, 3, 5}.
        if (gateAxis == null || members.isEmpty()) return null;
        int minA = Integer.MAX_VALUE, maxA = Integer.MIN_VALUE;
        int minC = Integer.MAX_VALUE, maxC = Integer.MIN_VALUE;
        for (BlockPos m : members) {
            int a = perp1(m);
            int c = perp2(m);
            if (a < minA) minA = a;
            if (a > maxA) maxA = a;
            if (c < minC) minC = c;
            if (c > maxC) maxC = c;
        }
        return new int[]{ minA, maxA, minC, maxC };
    }

    /**
     * Inverse of perp1 and perp2: a becomes Y and c becomes Z for an X gate, X and Z for a Y gate,
     * and X and Y for a Z gate.
     */
    private BlockPos makePos(int a, int c) {
        return switch (gateAxis) {
            case X -> new BlockPos(gateAxisCoord, a, c);
            case Y -> new BlockPos(a, gateAxisCoord, c);
            case Z -> new BlockPos(a, c, gateAxisCoord);
        };
    }

    /**
     * Needs a non-null gateAxis, which interiorBounds checks before any caller reaches here.
     */
    private int perp1(BlockPos pos) {
        return switch (gateAxis) {
            case X -> pos.m_123342_();
            case Y -> pos.m_123341_();
            case Z -> pos.m_123341_();
        };
    }

    private int perp2(BlockPos pos) {
        return switch (gateAxis) {
            case X, Y -> pos.m_123343_();
            case Z    -> pos.m_123342_();
        };
    }

    // ── AABB builders ─────────────────────────────────────────────────────────

    @Nullable
    private AABB getInteriorAABB() {
        // A null result is not cached, so the box is rebuilt on each call until a gate exists.
        if (cachedInteriorAABB == null) cachedInteriorAABB = buildInteriorAABB();
        return cachedInteriorAABB;
    }

    @Nullable
    private AABB getDetectAABB() {
        if (cachedDetectAABB == null) cachedDetectAABB = buildDetectAABB();
        return cachedDetectAABB;
    }

    @Nullable
    private AABB buildInteriorAABB() {
        // One block thick along the gate axis and covering whole cells: the X example {10,12,3,5}
        // at x = 5 runs from (5,10,3) to (6,13,6).
        int[] b = interiorBounds();
        if (b == null || gateAxis == null) return null;
        return switch (gateAxis) {
            case X -> new AABB(gateAxisCoord, b[0], b[2],
                                gateAxisCoord + 1.0, b[1] + 1.0, b[3] + 1.0);
            case Y -> new AABB(b[0], gateAxisCoord, b[2],
                                b[1] + 1.0, gateAxisCoord + 1.0, b[3] + 1.0);
            case Z -> new AABB(b[0], b[2], gateAxisCoord,
                                b[1] + 1.0, b[3] + 1.0, gateAxisCoord + 1.0);
        };
    }

    @Nullable
    private AABB buildDetectAABB() {
        AABB interior = buildInteriorAABB();
        if (interior == null || gateAxis == null) return null;
        // Grows the interior box only along the gate axis, so the example spans 3.5 to 7.5 on X
        // but does not extend past the rectangle's edges.
        return switch (gateAxis) {
            case X -> interior.m_82377_(DETECT_MARGIN, 0, 0);
            case Y -> interior.m_82377_(0, DETECT_MARGIN, 0);
            case Z -> interior.m_82377_(0, 0, DETECT_MARGIN);
        };
    }

    /**
     * Must follow any change to members or gateAxis; tryForm, dissolve and loading call it.
     */
    private void invalidateAABBCache() {
        cachedInteriorAABB = null;
        cachedDetectAABB   = null;
    }

    /**
     * Averages each pair of opposite box bounds, so the example box (5,10,3) to (6,13,6) gives
     * (5.5, 11.5, 4.5); with no gate it uses the controller block's centre.
     */
    private double[] getSoundOrigin() {
        AABB aabb = getInteriorAABB();
        if (aabb == null) {
            BlockPos p = this.m_58899_();
            return new double[]{ p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5 };
        }
        return new double[]{
            (aabb.f_82288_ + aabb.f_82291_) / 2.0,
            (aabb.f_82289_ + aabb.f_82292_) / 2.0,
            (aabb.f_82290_ + aabb.f_82293_) / 2.0
        };
    }

    // ── Chunk unload cleanup ──────────────────────────────────────────────────

    @Override
    public void onChunkUnloaded() {
        super.onChunkUnloaded();
        // A live arc is cleared on unload, so its blocks are not left in the world while no timer
        // runs to remove them.
        if (f_58857_ != null && !f_58857_.m_5776_() && arcTimer > 0) {
            removeArcBlocks(f_58857_);
        }
    }

    // ── Accessors ─────────────────────────────────────────────────────────────

    public boolean isFormed() { return formed; }

    public TeslaGatePostBlock.TeslaGateMode getMode() { return mode; }

    /**
     * The mode is saved but is not part of the update tag.
     */
    public void setMode(TeslaGatePostBlock.TeslaGateMode newMode) {
        this.mode = newMode;
        this.m_6596_();
    }

    // ── Network sync ──────────────────────────────────────────────────────────

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Members, timers and mode stay on the server; clients learn only whether the gate is
        // formed.
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("Formed", formed);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        this.formed = tag.m_128471_("Formed");
    }

    // ── NBT ───────────────────────────────────────────────────────────────────

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Everything needed to resume mid-cycle is written except validationTimer.
        tag.m_128359_("Mode",           mode.name());
        tag.m_128379_("Formed",         formed);
        tag.m_128405_("ArcTimer",       arcTimer);
        tag.m_128405_("ShockCooldown",  shockCooldown);
        tag.m_128405_("WindUpTimer",    windUpTimer);
        tag.m_128379_("WindingUp",      windingUp);
        tag.m_128405_("ReformTimer",    reformTimer);
        tag.m_128405_("ReformRetries",  reformRetries);
        tag.m_128405_("SettleTimer",    settleTimer);
        tag.m_128405_("IdleSoundTimer", idleSoundTimer);

        if (gateAxis != null) {
            tag.m_128359_("GateAxis",      gateAxis.m_122477_());
            tag.m_128405_("GateAxisCoord", gateAxisCoord);
        }

        ListTag list = new ListTag();
        // Each member is stored as one long and restored with the matching decoder on load.
        for (BlockPos m : members) list.add(LongTag.m_128882_(m.m_121878_()));
        tag.m_128365_("Members", list);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The mode is stored by enum name, and a missing key falls back to PROXIMITY.
        this.mode = tag.m_128441_("Mode")
                ? TeslaGatePostBlock.TeslaGateMode.valueOf(tag.m_128461_("Mode"))
                : TeslaGatePostBlock.TeslaGateMode.PROXIMITY;
        this.formed          = tag.m_128471_("Formed");
        this.arcTimer        = tag.m_128451_("ArcTimer");
        this.shockCooldown   = tag.m_128451_("ShockCooldown");
        this.windUpTimer     = tag.m_128451_("WindUpTimer");
        this.windingUp       = tag.m_128471_("WindingUp");
        this.reformTimer     = tag.m_128451_("ReformTimer");
        this.reformRetries   = tag.m_128451_("ReformRetries");
        this.settleTimer     = tag.m_128451_("SettleTimer");
        this.idleSoundTimer  = tag.m_128451_("IdleSoundTimer");
        this.validationTimer = VALIDATION_INTERVAL;

        // A saved name that matches no axis leaves gateAxis null, and interiorBounds then returns
        // null.
        this.gateAxis = null;
        if (tag.m_128441_("GateAxis")) {
            String name = tag.m_128461_("GateAxis");
            for (Direction.Axis axis : Direction.Axis.values()) {
                if (axis.m_122477_().equals(name)) { this.gateAxis = axis; break; }
            }
            this.gateAxisCoord = tag.m_128451_("GateAxisCoord");
        }

        // Clearing first keeps a repeated load from duplicating members.
        members.clear();
        // 4 = long tag type id
        ListTag list = tag.m_128437_("Members", 4);
        for (int i = 0; i < list.size(); i++) {
            members.add(BlockPos.m_122022_(((LongTag) list.get(i)).m_7046_()));
        }

        // Boxes cached before loading would not match the restored members.
        invalidateAABBCache();
    }
}
