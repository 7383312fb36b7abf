package net.soldanor.csscp.Block.BlockEntities;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Block.Functional.MagnetizedCenteredDoorBlock;
import net.soldanor.csscp.Block.Functional.MagnetizedContainmentBlock;
import net.soldanor.csscp.Block.Functional.MagnetizedContainmentControllerBlock;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.Registry.CSParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

/**
 * Block entity for the Magnetized Containment Controller.
 *
 * <h3>Dual functionality</h3>
 * <ol>
 *   <li><strong>Structure host</strong> — after flood-fill formation it owns
 *       {@link #members} and tracks {@link #formed} state.</li>
 *   <li><strong>Redstone gate</strong> — {@link #powered} is true while the
 *       controller receives redstone power.  Effects activate only while
 *       powered and the structure is {@linkplain #formed}.</li>
 * </ol>
 *
 * <h3>Ticking</h3>
 * <p>Counts down pending reform attempts and, once formed, re-validates its
 * members every {@link #VALIDATION_INTERVAL} ticks.</p>
 */
public class MagnetizedContainmentControllerBlockEntity extends BlockEntity {

    // -----------------------------------------------------------------------
    //  Constants
    // -----------------------------------------------------------------------

    /** Ticks to wait after detecting loss before attempting reform (~0.5 s). */
    public static final int REFORM_DELAY       = 10;

    /** Ticks between reform retries (~2 s). */
    public static final int REFORM_RETRY_DELAY = 40;

    /** Maximum automatic retry attempts before giving up. */
    public static final int REFORM_MAX_RETRIES = 3;

    /** Ticks between integrity-validation scans of existing memberships (~4 s). */
    public static final int VALIDATION_INTERVAL = 80;

    /** Safety cap on flood-fill member discovery. */
    private static final int MAX_MEMBER_SCAN   = 512;

    /** Flood-fill limit for interior air detection. */
    private static final int FLOOD_FILL_LIMIT  = 8192;

    private static final int INTERIOR_SCAN_LIMIT = 16384;

    // -----------------------------------------------------------------------
    //  Persistent state
    // -----------------------------------------------------------------------

    /** All wall + door-bottom positions that bound this structure. */
    private final List<BlockPos> members = new ArrayList<>();

    /** True once a valid bounded structure has been formed. */
    private boolean formed  = false;

    /**
     * Redstone signal state — true when the block is receiving power (server) or
     * the server last reported power is active (client; set via block-update packet).
     */
    private boolean powered = false;

    /** Countdown to next reform attempt.  0 = idle. */
    private int reformTimer   = 0;

    /** Number of reform retries exhausted so far (resets on successful form). */
    private int reformRetries = 0;

    // -----------------------------------------------------------------------
    //  Transient (not saved to NBT)
    // -----------------------------------------------------------------------

    /** Countdown to next member validation scan. */
    private int validationTimer = VALIDATION_INTERVAL;

    /** Cached interior-volume AABBs; null = dirty. */
    @Nullable private List<AABB> cachedRegions = null;

    // -----------------------------------------------------------------------
    //  Constructor
    // -----------------------------------------------------------------------

    public MagnetizedContainmentControllerBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.MAGNETIZED_CONTAINMENT_CONTROLLER.get(), pos, state);
    }

    // -----------------------------------------------------------------------
    //  Server tick
    // -----------------------------------------------------------------------

    public static void tick(Level level, BlockPos pos, BlockState state,
                             MagnetizedContainmentControllerBlockEntity be) {
        // Reform attempt when the countdown reaches zero — skip validation this tick
        if (be.reformTimer > 0 && --be.reformTimer == 0) {
            // The countdown is decremented only while positive, so 0 stays idle and the attempt
            // runs once, on the tick it reaches zero. One attempt plus up to REFORM_MAX_RETRIES
            // retries run, REFORM_RETRY_DELAY ticks apart. That is 1 + 3 = 4 attempts, at ticks
            // 10, 50, 90 and 130 after scheduling.
            if (!be.tryForm(level, null)) {
                if (be.reformRetries < REFORM_MAX_RETRIES) {
                    be.reformRetries++;
                    be.reformTimer = REFORM_RETRY_DELAY;
                    be.m_6596_();
                } else {
                    // This is reached after the last retry fails. The timer stays 0, so no further
                    // attempt is made until scheduleReform is called again.
                    be.broadcastNearby(level, "message.csscp.magnetized_containment.no_formation");
                }
            }
            // Returning here means the validation countdown does not advance on a tick that runs a
            // reform attempt.
            return;
        }

        // An unformed controller only waits for reform, because validation needs a recorded member
        // list.
        if (!be.formed) return;

        // Periodic integrity check
        if (--be.validationTimer <= 0) {
            be.validationTimer = VALIDATION_INTERVAL;
            // A failed check drops every claim and restarts the reform cycle with a fresh retry
            // budget. A wall repaired within the retry window re-forms without player input.
            if (!be.validateMembers(level)) {
                be.dissolve(level);
                be.scheduleReform();
            }
        }
    }

    // -----------------------------------------------------------------------
    //  Redstone gate
    // -----------------------------------------------------------------------

    /** True only when the structure is formed AND receiving redstone signal. */
    public boolean isActiveContainment() {
        return formed && powered;
    }

    public boolean isFormed() { return formed; }

    /**
     * Returns true when (px, py, pz) is inside any formed containment interior.
     * Returns false when the structure is not formed.
     */
    public boolean isInsideContainment(double px, double py, double pz) {
        List<AABB> regions = getContainmentRegions();
        for (AABB region : regions) {
            if (region.m_82393_(px, py, pz)) return true;
        }
        return false;
    }

    /**
     * Returns all formed air-volume interior AABBs.
     * Only valid on logical server; populated lazily and cached.
     */
    public java.util.List<AABB> getContainmentRegions() {
        // Regions are computed only on the logical server. The member list is never sent to
        // clients, so on a client this always returns an empty list. A null cache left by dissolve
        // or load is rebuilt on first use.
        if (cachedRegions == null && formed && f_58857_ != null && !f_58857_.m_5776_()) {
            cachedRegions = buildContainmentRegions(f_58857_);
        }
        // Callers get a read-only view, so they cannot alter the cache.
        return cachedRegions != null
                ? java.util.Collections.unmodifiableList(cachedRegions)
                : java.util.List.of();
    }

    /**
     * Returns the combined bounding box of all formed containment regions.
     * Returns {@code null} when unformed or when no regions have been computed.
     */
    @Nullable
    public AABB getContainmentAABB() {
        java.util.List<AABB> regions = getContainmentRegions();
        if (regions.isEmpty()) return null;
        if (regions.size() == 1) return regions.get(0);
        // With several separate regions, the union box can also cover cells that lie in no region.
        // Use isInsideContainment for exact tests.
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, minZ = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;
        for (AABB r : regions) {
            if (r.f_82288_ < minX) minX = r.f_82288_;
            if (r.f_82289_ < minY) minY = r.f_82289_;
            if (r.f_82290_ < minZ) minZ = r.f_82290_;
            if (r.f_82291_ > maxX) maxX = r.f_82291_;
            if (r.f_82292_ > maxY) maxY = r.f_82292_;
            if (r.f_82293_ > maxZ) maxZ = r.f_82293_;
        }
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }


    // -----------------------------------------------------------------------
    //  Redstone state update
    // -----------------------------------------------------------------------

    /**
     * Updates the powered state and, when it changes, syncs it to clients.
     *
     * @param powered  new powered state
     */
    public void setPowered(boolean powered) {
        // Only a real change is saved and sent to clients, so repeated redstone updates at the
        // same level do nothing.
        if (this.powered == powered) return;
        this.powered = powered;
        m_6596_();
        if (f_58857_ != null) {
            f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 2);
        }
    }

    // -----------------------------------------------------------------------
    //  Formation
    // -----------------------------------------------------------------------

    /**
     * Attempts to (re-)form the structure by flood-filling from this controller.
     *
     * @param level           live level
     * @param triggeringPlayer player to message with the result, or {@code null} to message nearby players
     * @return {@code true} if formation succeeded
     */
    public boolean tryForm(Level level, @Nullable ServerPlayer triggeringPlayer) {
        // This controller's own claims are dropped first so the scan below can reclaim the same
        // blocks. Otherwise they would look claimed and be skipped.
        dissolve(level);

        BlockPos ctrlPos = m_58899_();
        // Insertion order keeps the member list in discovery order. The set also holds the
        // controller and every scanned non-member position.
        Set<BlockPos> visited = new LinkedHashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        // Seed: neighbours of the controller that are containment members
        visited.add(ctrlPos);
        for (Direction dir : Direction.values()) {
            BlockPos neighbor = ctrlPos.m_121945_(dir);
            // Only direct neighbours that are members seed the scan. A controller that touches no
            // wall or lower door half finds nothing.
            if (isContainmentMember(level, neighbor) && visited.add(neighbor.m_7949_())) {
                queue.add(neighbor.m_7949_());
            }
        }

        // Flood-fill through all reachable members
        int memberCount = queue.size();
        while (!queue.isEmpty() && memberCount <= MAX_MEMBER_SCAN) {
            BlockPos current = queue.poll();
            for (Direction dir : Direction.values()) {
                BlockPos neighbor = current.m_121945_(dir);
                // A position is added to visited before the member check, so each position is
                // tested once. Only members count toward MAX_MEMBER_SCAN.
                if (visited.add(neighbor.m_7949_()) && isContainmentMember(level, neighbor)) {
                    queue.add(neighbor.m_7949_());
                    memberCount++;
                }
            }
        }

        // Collect unclaimed member positions (excluding controller)
        for (BlockPos pos : visited) {
            if (pos.equals(ctrlPos)) continue;
            // Non-member positions from the scan are dropped here by requiring a member block
            // entity. Members claimed by another controller are left to it.
            if (!(level.m_7702_(pos) instanceof MagnetizedContainmentMemberEntity member)) continue;
            if (member.isClaimed()) continue;
            members.add(pos.m_7949_());
        }

        // Require at least 4 members (minimum closed box)
        if (members.size() < 4) {
            members.clear();
            sendFormationFailure(level, triggeringPlayer,
                    "message.csscp.magnetized_containment.no_formation");
            return false;
        }

        // Interior validation: after subtracting wall blocks the enclosed void must
        // be fully bounded by containment members.
        AABB aabb = buildMemberBoundingBox();
        if (aabb == null || !isEnclosed(level, aabb)) {
            members.clear();
            sendFormationFailure(level, triggeringPlayer,
                    "message.csscp.magnetized_containment.not_enclosed");
            return false;
        }

        // ---- Commit ----
        for (BlockPos m : members) {
            // Claims are written only after every check passes, so a failed attempt leaves no
            // member pointing at this controller.
            if (level.m_7702_(m) instanceof MagnetizedContainmentMemberEntity member) {
                member.setControllerPos(ctrlPos);
            }
        }
        formed        = true;
        reformRetries = 0;
        // Regions are built eagerly while the level is at hand; a later dissolve resets the cache
        // to null.
        cachedRegions = buildContainmentRegions(level);
        m_6596_();
        level.m_7260_(ctrlPos, m_58900_(), m_58900_(), 2);
        spawnFormationParticles(level);

        if (triggeringPlayer != null) {
            ActionbarUtil.send(triggeringPlayer,
                    "message.csscp.magnetized_containment.formed", members.size());
        } else {
            broadcastNearbyFormatted(level, "message.csscp.magnetized_containment.formed", members.size());
        }
        return true;
    }

    /**
     * Builds the list of {@link AABB} air-volume regions from flood-filling each
     * connected air volume and wrapping it in a tight bounding box.
     * Only volumes that do not touch the structure bounding-box perimeter are included.
     */
    private List<AABB> buildContainmentRegions(Level level) {
        AABB memberBox = buildMemberBoundingBox();
        if (memberBox == null) return List.of();

        // The member box ends one past the last block, so subtracting 1 gives inclusive block
        // bounds. Members at x 0..4 give a box of 0..5 and a scan of x 0..4.
        int minX = (int) memberBox.f_82288_;
        int maxX = (int) memberBox.f_82291_ - 1;
        int minY = (int) memberBox.f_82289_;
        int maxY = (int) memberBox.f_82292_ - 1;
        int minZ = (int) memberBox.f_82290_;
        int maxZ = (int) memberBox.f_82293_ - 1;

        // visited is shared across components, so each open cell is flooded at most once over the
        // whole scan.
        Set<BlockPos> visited = new HashSet<>();
        List<AABB> regions    = new ArrayList<>();

        for (int x = minX; x <= maxX; x++)
        for (int y = minY; y <= maxY; y++)
        for (int z = minZ; z <= maxZ; z++) {
            BlockPos pos = new BlockPos(x, y, z);
            if (visited.contains(pos)) continue;
            // All door halves and the controller count as wall here, although only lower door
            // halves are members.
            if (isContainmentOrController(level, pos)) continue;
            if (level.m_8055_(pos).m_280296_()) continue;

            // Flood fill this air volume component
            Set<BlockPos> component = new HashSet<>();
            Deque<BlockPos> queue   = new ArrayDeque<>();
            component.add(pos.m_7949_());
            visited.add(pos.m_7949_());
            queue.add(pos.m_7949_());
            boolean touchesBoundary = false;

            while (!queue.isEmpty()) {
                BlockPos cur = queue.poll();
                // A cell on any face of the member box means the pocket reaches the outer layer,
                // so it is not interior.
                if (cur.m_123341_() == minX || cur.m_123341_() == maxX
                        || cur.m_123342_() == minY || cur.m_123342_() == maxY
                        || cur.m_123343_() == minZ || cur.m_123343_() == maxZ) {
                    touchesBoundary = true;
                }
                for (Direction dir : Direction.values()) {
                    BlockPos nb = cur.m_121945_(dir).m_7949_();
                    // The fill never leaves the member box, so an open pocket shows up by touching
                    // a face rather than by escaping.
                    if (nb.m_123341_() < minX || nb.m_123341_() > maxX
                            || nb.m_123342_() < minY || nb.m_123342_() > maxY
                            || nb.m_123343_() < minZ || nb.m_123343_() > maxZ) continue;
                    if (visited.contains(nb)) continue;
                    if (isContainmentOrController(level, nb)) continue;
                    if (level.m_8055_(nb).m_280296_()) continue;
                    visited.add(nb);
                    component.add(nb);
                    queue.add(nb);
                }
            }

            // Only enclosed interior volumes
            if (!touchesBoundary && !component.isEmpty()) {
                // Example: a pocket with cells at x 1..3 yields a region from 1.0 to 4.0 on that
                // axis.
                int cMinX = Integer.MAX_VALUE, cMinY = Integer.MAX_VALUE, cMinZ = Integer.MAX_VALUE;
                int cMaxX = Integer.MIN_VALUE, cMaxY = Integer.MIN_VALUE, cMaxZ = Integer.MIN_VALUE;
                for (BlockPos p : component) {
                    if (p.m_123341_() < cMinX) cMinX = p.m_123341_();
                    if (p.m_123341_() > cMaxX) cMaxX = p.m_123341_();
                    if (p.m_123342_() < cMinY) cMinY = p.m_123342_();
                    if (p.m_123342_() > cMaxY) cMaxY = p.m_123342_();
                    if (p.m_123343_() < cMinZ) cMinZ = p.m_123343_();
                    if (p.m_123343_() > cMaxZ) cMaxZ = p.m_123343_();
                }
                // Block-cell volume: from block corner to block corner (+1 in each axis)
                regions.add(new AABB(cMinX, cMinY, cMinZ, cMaxX + 1.0, cMaxY + 1.0, cMaxZ + 1.0));
            }
        }
        return regions;
    }

    private boolean isContainmentMember(Level level, BlockPos pos) {
        BlockState bs  = level.m_8055_(pos);
        Block blk      = bs.m_60734_();
        boolean isWall = blk instanceof MagnetizedContainmentBlock;
        // Only the lower door half is a member, so each door counts once. A door state without the
        // half property is not a member.
        boolean isDoorLower = blk instanceof MagnetizedCenteredDoorBlock
                && bs.m_61138_(BlockStateProperties.f_61401_)
                && bs.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.LOWER;
        return isWall || isDoorLower;
    }

    private boolean isContainmentOrController(Level level, BlockPos pos) {
        BlockState bs = level.m_8055_(pos);
        Block blk     = bs.m_60734_();
        return blk instanceof MagnetizedContainmentBlock
                || blk instanceof MagnetizedContainmentControllerBlock
                || blk instanceof MagnetizedCenteredDoorBlock;
    }

    /**
     * Validates that at least one non-structure interior position exists and all
     * reachable interior air is within the structure's bounding box (with tolerance).
     */
    private boolean isEnclosed(Level level, AABB aabb) {
        // Only one interior seed is checked; other pockets inside the box are not tested here.
        BlockPos interior = findInteriorBlock(level, aabb);
        if (interior == null) return false;
        return isRegionBounded(level, interior, aabb);
    }

    /**
     * Finds a non-structure position enclosed within the bounding box.
     * Checks a centre vertical column first, then a central XZ region.
     */
    @Nullable
    private BlockPos findInteriorBlock(Level level, AABB aabb) {
        // The centre column is tried first as the cheap common case; the wider search below runs
        // only if it finds nothing open.
        BlockPos center = BlockPos.m_274446_(aabb.m_82399_());

        // Centre column (y ± 3)
        for (int dy = -3; dy <= 3; dy++) {
            BlockPos candidate = center.m_6630_(dy);
            if (!level.m_8055_(candidate).m_280296_()
                    && !isContainmentOrController(level, candidate)) {
                return candidate;
            }
        }
        // Central region (±half on each axis)
        int rx = (int) ((aabb.f_82291_ - aabb.f_82288_) * 0.5);
        int ry = (int) ((aabb.f_82292_ - aabb.f_82289_) * 0.5);
        int rz = (int) ((aabb.f_82293_ - aabb.f_82290_) * 0.5);
        for (int dx = -rx; dx <= rx; dx++)
        for (int dz = -rz; dz <= rz; dz++)
        for (int dy = -ry; dy <= ry; dy++) {
            BlockPos candidate = center.m_7918_(dx, dy, dz);
            if (!level.m_8055_(candidate).m_280296_()
                    && !isContainmentOrController(level, candidate)) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * BFS from {@code start} through non-occluding, non-structure blocks.
     * Returns {@code true} iff all reachable blocks lie within the
     * bounding box expanded by two blocks.
     */
    private boolean isRegionBounded(Level level, BlockPos start, AABB aabb) {
        // The box gets two blocks of slack. Cell centres are tested, so a cell counts as inside
        // when its centre lies in the expanded box.
        AABB expandedBounds = aabb.m_82400_(2.0);
        Set<BlockPos>  visited = new HashSet<>();
        Deque<BlockPos> queue  = new ArrayDeque<>();

        visited.add(start.m_7949_());
        queue.add(start.m_7949_());

        while (!queue.isEmpty()) {
            // Reaching the cap counts as a leak, which bounds the work on large open areas.
            if (visited.size() > FLOOD_FILL_LIMIT) return false; // region leaks

            BlockPos current = queue.poll();

            if (!expandedBounds.m_82393_(
                    current.m_123341_() + 0.5,
                    current.m_123342_() + 0.5,
                    current.m_123343_() + 0.5)) {
                return false; // reached the outside
            }

            for (Direction dir : Direction.values()) {
                BlockPos neighbor = current.m_121945_(dir).m_7949_();
                if (visited.contains(neighbor)) continue;
                BlockState state = level.m_8055_(neighbor);
                if (!state.m_280296_() && !isContainmentOrController(level, neighbor)) {
                    visited.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }
        return true;
    }

    // -----------------------------------------------------------------------
    //  Formation particles  (server-side burst visible to all nearby clients)
    // -----------------------------------------------------------------------

    private void spawnFormationParticles(Level level) {
        // Particles are sent only from the server level; nothing spawns when called on a client.
        if (!(level instanceof ServerLevel sl)) return;
        for (BlockPos pos : members) {
            double cx = pos.m_123341_() + 0.5;
            double cy = pos.m_123342_() + 0.5;
            double cz = pos.m_123343_() + 0.5;
            // Slow outward burst — visible to all nearby clients via server level broadcast
            sl.m_8767_(CSParticles.MAGNETIZED_PARTICLE.get(),
                    cx, cy, cz,
                    6,   // count
                    0.40, 0.40, 0.40,  // spread
                    0.02);              // low speed = slow drift
        }
    }

    // -----------------------------------------------------------------------
    //  Failure helper
    // -----------------------------------------------------------------------

    private void sendFormationFailure(Level level,
                                       @Nullable ServerPlayer player, String key) {
        if (player != null) {
            ActionbarUtil.send(player, key);
        } else {
            broadcastNearby(level, key);
        }
    }

    // -----------------------------------------------------------------------
    //  Dissolve / Reform
    // -----------------------------------------------------------------------

    /** Clears all members and resets structural state. Does NOT schedule reform. */
    public void dissolve(Level level) {
        // Only recorded members are released, and the blocks themselves stay in place.
        for (BlockPos m : members) {
            if (level.m_7702_(m) instanceof MagnetizedContainmentMemberEntity member) {
                member.setControllerPos(null);
            }
        }
        members.clear();
        formed       = false;
        cachedRegions = null;
        m_6596_();
        level.m_7260_(m_58899_(), m_58900_(), m_58900_(), 2);
    }

    public void scheduleReform() {
        // Every new reform gets the full retry budget, even if an earlier cycle used it up.
        reformTimer   = REFORM_DELAY;
        reformRetries = 0;
        m_6596_();
    }

    /**
     * Called when any structure member is removed.
     * Dissolves and schedules a retry.
     */
    public void onMemberRemoved(Level level) {
        // Dissolving releases every other member too, so the next attempt can reclaim them.
        dissolve(level);
        scheduleReform();
    }

    /**
     * Returns {@code false} if any recorded member is missing, a wrong block type,
     * or its back-reference points to a different controller.
     */
    private boolean validateMembers(Level level) {
        BlockPos ctrlPos = m_58899_();
        for (BlockPos m : members) {
            BlockState bs = level.m_8055_(m);
            Block blk = bs.m_60734_();
            boolean valid = blk instanceof MagnetizedContainmentBlock
                         || blk instanceof MagnetizedCenteredDoorBlock;
            if (!valid) return false;
            if (!(level.m_7702_(m) instanceof MagnetizedContainmentMemberEntity member)) return false;
            // A member that was released or claimed by another controller fails here, and the
            // structure dissolves on the next validation.
            if (!ctrlPos.equals(member.getControllerPos())) return false;
        }
        return true;
    }

    @Nullable
    private AABB buildMemberBoundingBox() {
        if (members.isEmpty()) return null;
        int minX  = Integer.MAX_VALUE, minY  = Integer.MAX_VALUE, minZ  = Integer.MAX_VALUE;
        int maxX  = Integer.MIN_VALUE, maxY  = Integer.MIN_VALUE, maxZ  = Integer.MIN_VALUE;
        for (BlockPos m : members) {
            if (m.m_123341_() < minX) minX = m.m_123341_();
            if (m.m_123342_() < minY) minY = m.m_123342_();
            if (m.m_123343_() < minZ) minZ = m.m_123343_();
            if (m.m_123341_() > maxX) maxX = m.m_123341_();
            if (m.m_123342_() > maxY) maxY = m.m_123342_();
            if (m.m_123343_() > maxZ) maxZ = m.m_123343_();
        }
        // Upper bounds get +1 so the box covers whole blocks. A single block at (2, 5, 7) gives
        // 2..3, 5..6 and 7..8.
        return new AABB(minX, minY, minZ, maxX + 1.0, maxY + 1.0, maxZ + 1.0);
    }

    // -----------------------------------------------------------------------
    //  Utilities
    // -----------------------------------------------------------------------

    private void broadcastNearby(Level level, String key) {
        BlockPos ctrlPos = m_58899_();
        // The 64-block radius is compared squared, measured to the controller's block centre.
        double rangeSq   = 64.0 * 64.0;
        level.m_6907_().stream()
                .filter(p -> p instanceof ServerPlayer)
                .map(p -> (ServerPlayer) p)
                .filter(p -> p.m_20275_(
                        ctrlPos.m_123341_() + 0.5, ctrlPos.m_123342_() + 0.5, ctrlPos.m_123343_() + 0.5) <= rangeSq)
                .forEach(p -> ActionbarUtil.send(p, key));
    }

    private void broadcastNearbyFormatted(Level level, String key, Object... args) {
        BlockPos ctrlPos = m_58899_();
        double rangeSq   = 64.0 * 64.0;
        level.m_6907_().stream()
                .filter(p -> p instanceof ServerPlayer)
                .map(p -> (ServerPlayer) p)
                .filter(p -> p.m_20275_(
                        ctrlPos.m_123341_() + 0.5, ctrlPos.m_123342_() + 0.5, ctrlPos.m_123343_() + 0.5) <= rangeSq)
                .forEach(p -> ActionbarUtil.send(p, key, args));
    }

    /** Number of structural members registered to this controller. */
    public int getMemberCount() { return members.size(); }

    // -----------------------------------------------------------------------
    //  Client sync
    // -----------------------------------------------------------------------

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Clients receive only Formed and Powered; members and timers stay on the server.
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("Formed",  formed);
        tag.m_128379_("Powered", powered);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        formed  = tag.m_128471_("Formed");
        powered = tag.m_128471_("Powered");
    }

    // -----------------------------------------------------------------------
    //  NBT persistence
    // -----------------------------------------------------------------------

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128379_("Formed",        formed);
        tag.m_128379_("Powered",       powered);
        tag.m_128405_("ReformTimer",       reformTimer);
        tag.m_128405_("ReformRetries",     reformRetries);
        ListTag list = new ListTag();
        for (BlockPos m : members) {
            // Positions are stored as packed longs and unpacked with the matching call on load.
            list.add(LongTag.m_128882_(m.m_121878_()));
        }
        tag.m_128365_("Members", list);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        formed        = tag.m_128471_("Formed");
        powered       = tag.m_128471_("Powered");
        reformTimer   = tag.m_128451_("ReformTimer");
        reformRetries = tag.m_128451_("ReformRetries");
        // The validation countdown is not saved, so the first check after load comes a full
        // interval later.
        validationTimer = VALIDATION_INTERVAL; // refresh on load
        members.clear();
        ListTag list = tag.m_128437_("Members", 4); // 4 = long tag type
        for (int i = 0; i < list.size(); i++) {
            members.add(BlockPos.m_122022_(((LongTag) list.get(i)).m_7046_()));
        }
        cachedRegions = null; // always rebuild on load
    }
}
