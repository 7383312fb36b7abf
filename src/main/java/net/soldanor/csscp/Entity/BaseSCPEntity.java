/*
 * Provides a shared base for server-driven mobs: a state holder changed through transitionTo with
 * exit and enter hooks, a periodic health top-up in m_8119_, one GeckoLib controller playing a
 * looping idle clip, and chunk forcing through ForgeChunkManager. Forced chunks are tracked per
 * instance in ownedChunks and per UUID in the static CHUNK_REGISTRY. acquireChunk adds to both,
 * releaseAllChunks empties both, and cleanOrphanedChunkOwners sweeps the registry for instances
 * that are gone, fail m_6084_ or pass m_213877_.
 */
package net.soldanor.csscp.Entity;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * -------------------------------------------------------------------------
 * BaseSCPEntity — Foundation class for SCP mobs.
 * -------------------------------------------------------------------------
 * Provides a typed state machine, GeckoLib singleton animation cache,
 * forced chunk loading, and cleanup of orphaned chunk owners.
 * -------------------------------------------------------------------------
 */
public abstract class BaseSCPEntity extends PathfinderMob implements GeoEntity {

    private static final RawAnimation ANIM_IDLE =
            RawAnimation.begin().then("idle", Animation.LoopType.LOOP);

    /**
     * Ticks the GeckoLib controller takes to blend into a newly set animation.
     */
    private static final int CONTROLLER_TRANSITION_TICKS = 4;
    /**
     * m_8119_ runs its health step only when f_19797_ is a multiple of this, so once every 20
     * counts.
     */
    private static final int REGEN_INTERVAL = 20;

    /**
     * Maps an owner's m_20148_ UUID to a weak reference, so the map alone does not keep an
     * instance reachable; being static, it spans every instance and level.
     */
    private static final ConcurrentHashMap<UUID, WeakReference<BaseSCPEntity>> CHUNK_REGISTRY =
            new ConcurrentHashMap<>();

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Packed chunk keys this instance has forced; they decide whether acquireChunk forces anything
     * and which chunks releaseAllChunks lets go.
     */
    private final LongOpenHashSet ownedChunks    = new LongOpenHashSet();

    /**
     * Null until the first transitionTo, so getState callers and onStateExit overrides must accept
     * null.
     */
    private SCPState currentState = null;

    protected BaseSCPEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createBaseAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_,       100.0D)
                .m_22268_(Attributes.f_22278_,       1.0D)
                .m_22268_(Attributes.f_22279_,       1.0D)
                .m_22268_(Attributes.f_22277_,       32.0D);
    }

    /**
     * Entries whose referent has been collected are dropped without any release, since no instance
     * is left to pass as owner. Entries whose entity fails m_6084_ or passes m_213877_ first
     * release their chunks when its level is a ServerLevel, then are dropped either way. Live
     * entries stay.
     */
    public static void cleanOrphanedChunkOwners() {
        CHUNK_REGISTRY.entrySet().removeIf(entry -> {
            BaseSCPEntity entity = entry.getValue().get();
            if (entity == null)
                return true;
            if (!entity.m_6084_() || entity.m_213877_()) {
                if (entity.m_9236_() instanceof ServerLevel sl)
                    entity.releaseAllChunks(sl);
                return true;
            }
            return false;
        });
    }

    protected abstract boolean despawnsInPeaceful();

    public interface SCPState {}


    public final SCPState getState() { return currentState; }

    /**
     * Identity comparison makes a repeat of the current state a no-op with no hooks fired.
     * onStateExit runs while getState still returns the old value and receives null on the very
     * first call; onStateEnter runs after the assignment.
     */
    protected final void transitionTo(SCPState newState) {
        if (currentState == newState) return;
        SCPState previous = currentState;
        onStateExit(previous);
        currentState = newState;
        onStateEnter(newState);
    }

    protected void onStateEnter(SCPState state) {}

    protected void onStateExit(SCPState state) {}

    public abstract boolean isObserved();

    @Nullable
    public LivingEntity getPrimaryTarget() { return m_5448_(); }

    /**
     * ChunkPos.m_45589_ packs the coordinates into one long key; if that key is already owned the
     * method returns before touching the registry or ForgeChunkManager, so each chunk is forced at
     * most once per instance. putIfAbsent keeps the first weak reference stored for this UUID.
     */
    protected final void acquireChunk(ServerLevel level, int cx, int cz) {
        long key = ChunkPos.m_45589_(cx, cz);
        if (!ownedChunks.add(key)) return;
        CHUNK_REGISTRY.putIfAbsent(m_20148_(), new WeakReference<>(this));
        ForgeChunkManager.forceChunk(level, "csscp", this, cx, cz, true, true);
    }

    /**
     * With nothing owned it only drops the registry entry. Otherwise it copies the keys to an
     * array and clears the set before un-forcing, so ownedChunks is already empty during the
     * ForgeChunkManager calls; each key is split with m_45592_ and m_45602_ and passed with add
     * set to false under the same "csscp" id and owner.
     */
    protected final void releaseAllChunks(ServerLevel level) {
        if (ownedChunks.isEmpty()) {
            CHUNK_REGISTRY.remove(m_20148_());
            return;
        }
        long[] snapshot = ownedChunks.toLongArray();
        ownedChunks.clear();
        CHUNK_REGISTRY.remove(m_20148_());
        for (long encoded : snapshot)
            ForgeChunkManager.forceChunk(level, "csscp", this,
                    ChunkPos.m_45592_(encoded), ChunkPos.m_45602_(encoded), false, true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The health step runs only when m_5776_ is false.
        if (m_9236_().m_5776_()) return;
        if (f_19797_ % REGEN_INTERVAL == 0) {
            float maxHp = m_21233_();
            float hp    = m_21223_();
            // Skips zero and full health. Example: maxHp 100, hp 50 gives missing 0.5 and 100 *
            // (0.001 + 0.006 * 0.25) = 0.25; hp 10 gives missing 0.9 and about 0.586; hp 99 gives
            // about 0.1, so lower health yields a larger amount per step.
            if (hp > 0 && hp < maxHp) {
                float fraction   = hp / maxHp;
                float missing    = 1.0F - fraction;
                float healAmount = maxHp * (0.001F + 0.006F * missing * missing);
                m_5634_(healAmount);
            }
        }
    }

    @Override
    protected void m_8099_() {
        // super is not called, so only this FloatGoal is added here; subclasses that override must
        // add their own goals.
        f_21345_.m_25352_(0, new FloatGoal(this));
    }

    @Override
    public void m_6043_() {
        // When m_5776_ is false, despawnsInPeaceful is true and difficulty is PEACEFUL, m_146870_
        // runs and super is skipped for that call.
        if (!m_9236_().m_5776_() && despawnsInPeaceful()
                && m_9236_().m_46791_() == Difficulty.PEACEFUL) {
            m_146870_();
            return;
        }
        super.m_6043_();
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // forceChunk needs a ServerLevel, so chunks are released only there and only when m_5776_
        // is false; otherwise just the registry entry is dropped. super runs afterward in both
        // cases.
        if (!m_9236_().m_5776_() && m_9236_() instanceof ServerLevel sl)
            releaseAllChunks(sl);
        else
            CHUNK_REGISTRY.remove(m_20148_());
        super.m_142687_(reason);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController<>(this, "controller",
                CONTROLLER_TRANSITION_TICKS, this::animationPredicate));
    }

    /**
     * The base predicate plays the looping idle clip every time; subclasses override it to choose
     * clips by state.
     */
    protected <T extends GeoAnimatable> PlayState animationPredicate(AnimationState<T> state) {
        state.getController().setAnimation(ANIM_IDLE);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Override public boolean m_6573_(Player player)                   { return false; }
    @Override public boolean m_5825_()                                { return true;  }
    @Override public boolean canDrownInFluidType(FluidType type)     { return false; }
    @Override public boolean m_21532_()                               { return true;  }
    @Override public boolean m_6094_()                                { return false; }
}
