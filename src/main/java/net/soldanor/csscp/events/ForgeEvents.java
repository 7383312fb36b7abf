/*
 * Routes Forge game events into the mod's per-entity state and rules, with most handlers acting
 * only on the server side. A server-tick handler advances each online player's runtime manager and
 * sends that player a sync packet whenever the attached data reports dirty fields. A per-living
 * tick handler runs exposure decay, inventory hazards, blood and player-only checks in a fixed
 * order. The attached data capability is the shared state: the SCP-1033-RU hurt handler drains
 * blood from it, tickBlood refills it or kills at zero, its candy count triggers the SCP-330
 * effect, and death resets it. Slot-bound items are pulled back from dropped entities, closed
 * external containers and wrong inventory slots, and several handlers cancel actions while the
 * SCP-330 effect is active.
 */
package net.soldanor.csscp.events;

import net.soldanor.csfoundation.API.Core.Runtime.GlobalRuntimeManager;
import net.soldanor.csfoundation.Registry.LibDamageTypes;
import net.soldanor.csfoundation.Registry.LibParticles;
import net.soldanor.csscp.Block.Scps.SCP409Block;
import net.soldanor.csscp.Item.scps.SCP1033RUItem;
import net.soldanor.csscp.Item.scps.SCP198Item;
import net.soldanor.csscp.Registry.CSBlocks;
import net.soldanor.csscp.Registry.CSEffects;
import net.soldanor.csscp.core.LivingEntityData;
import net.soldanor.csscp.core.LivingEntityDataProvider;
import net.soldanor.csscp.core.interfaces.IInventoryHazard;
import net.soldanor.csscp.core.interfaces.ISlotBound;
import net.soldanor.csscp.core.runtime.PlayerRuntimeManager;
import net.soldanor.csscp.core.runtime.SpewExposureManager;
import net.soldanor.csscp.events.tasks.ChunkLoadingMaintenanceTask;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.S2CSyncDataPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Every handler is a static method, so the Forge bus calls them without an instance, and the class
 * keeps no fields beyond constants.
 */
@Mod.EventBusSubscriber(modid = "csscp", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvents {

    // SCP-1033-RU constants
    private static final float BLOOD_REGEN_PER_TICK = 0.11904762f;
    /**
     * Blood lost per point of cancelled damage; a 2.5 damage hit costs 2.5 * 40 = 100 blood.
     */
    private static final float BLOOD_PER_DAMAGE      = 40f;
    /**
     * Fraction of max blood at or below which fear is applied; with a max of 1000 the fear starts
     * at 250 blood.
     */
    private static final float BLOOD_FEAR_THRESHOLD  = 0.25f;
    /**
     * Fear length in ticks, re-applied every tick while blood stays low, so it never lapses then
     * and runs out at most this long after blood recovers.
     */
    private static final int   FEAR_REFRESH_DURATION  = 40;

    // SCP-330 constants
    private static final int CANDY_HANDS_THRESHOLD = 3;

    // ─────────────────────────────────────────────────────────────────────────
    // Server tick — player runtime tick and capability sync
    // ─────────────────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Ticks fire in two phases; acting only at END runs the player work once per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = event.getServer();
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.getCapability(LivingEntityDataProvider.getLivingData()).ifPresent(data -> {
                PlayerRuntimeManager.getOrCreate(player, data).tick();
                // Sync is sent only when some field is dirty, so an unchanged player gets no
                // packet that tick; the runtime tick runs first so its changes go out in the same
                // tick.
                if (!data.getDirtyFields().isEmpty()) {
                    Network.CHANNEL.send(
                            PacketDistributor.PLAYER.with(() -> player),
                            new S2CSyncDataPacket(data)
                    );
                }
            });
        }
    }

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            // Each server-side level gets its own maintenance task on load; client levels get
            // none.
            GlobalRuntimeManager.get(serverLevel).schedule(new ChunkLoadingMaintenanceTask());
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player player) {
            // Skipping a player that already has the capability keeps it from being attached twice
            // under the same key.
            if (!player.getCapability(LivingEntityDataProvider.getLivingData()).isPresent()) {
                // Within this handler only players receive the capability, so the ifPresent calls
                // elsewhere in this class do nothing for other living entities.
                event.addCapability(
                        ResourceLocation.fromNamespaceAndPath("csscp", "data"),
                        new LivingEntityDataProvider()
                );
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SCP-1033-RU — substitute all damage with blood
    // ─────────────────────────────────────────────────────────────────────────

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurtSCP1033RU(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_()) return;
        // Damage carrying this tag, and bleeding damage on the next line, pass through unchanged;
        // bleeding matters because tickBlood kills with bleeding damage once blood is gone, and
        // converting that back into a blood cost would cancel the kill.
        if (event.getSource().m_269533_(DamageTypeTags.f_268738_)) return;
        if (event.getSource().m_276093_(LibDamageTypes.BLEEDING)) return;

        // Holding the item in either hand counts; carrying it elsewhere in the inventory does not.
        boolean holding = entity.m_21205_().m_41720_() instanceof SCP1033RUItem
                || entity.m_21206_().m_41720_() instanceof SCP1033RUItem;
        if (!holding) return;

        entity.getCapability(LivingEntityDataProvider.getLivingData()).ifPresent(data -> {
            // The hurt is cancelled and paid in blood instead, so blood can go below zero;
            // tickBlood then sees a value at or below zero and kills with bleeding damage.
            float bloodCost = event.getAmount() * BLOOD_PER_DAMAGE;
            data.setBlood(data.getBlood() - bloodCost);
            event.setCanceled(true);

            // Particles are spawned only through a server level, which sends them to watching
            // clients.
            if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        (SimpleParticleType) LibParticles.BLOOD_PARTICLE.get(),
                        entity.m_20185_(), entity.m_20227_(0.5), entity.m_20189_(),
                        6, 0.2, 0.25, 0.2, 0.08
                );
            }
        });
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Mental Exhaustion reduces jump height
    // ─────────────────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        if (!entity.m_21023_(CSEffects.MENTAL_EXHAUSTION.get())) return;

        // The jump velocity has already been applied; scale it down here
        Vec3 motion = entity.m_20184_();
        // Only the vertical part of the motion is scaled, keeping horizontal momentum; a vertical
        // speed of 0.5 becomes 0.2.
        entity.m_20334_(motion.f_82479_, motion.f_82480_ * 0.4, motion.f_82481_);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Living tick — exposure decay, inventory hazards, blood, player checks
    // LivingEvent is the common Forge base for LivingTickEvent etc.
    // ─────────────────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // All later steps change state, so they run only in the server copy of the entity.
        if (entity.m_9236_().m_5776_()) return;  // server-authoritative

        // Tick down spew exposure counters for all entities
        SpewExposureManager.tickDecay(entity);

        // Inventory hazard infection
        tickInventoryHazards(entity);

        // Blood regen / fear
        tickBlood(entity);

        // Player-only checks
        if (entity instanceof ServerPlayer player) {
            // Runs before enforceHandRemoval so a player who reaches the candy limit this tick
            // already loses held items on this same tick.
            tickCandyHandsCheck(player);
            enforceSlotBoundItems(player);   // ← return slot-bound items found NOT in their slot
            enforceHandRemoval(player);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SCP-330 — block item use & interaction when hands are removed
    // A bound SCP-198 also prevents eating other food
    // ─────────────────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onItemUseStart(LivingEntityUseItemEvent.Start event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Creative and spectator players are exempt from every SCP-330 and SCP-198 restriction in
        // this handler.
        if (player.m_7500_() || player.m_5833_()) return;

        if (hasHandsRemoved(player)) {
            event.setCanceled(true);
            return;
        }
        ItemStack item = event.getItem();
        // The SCP-198 item itself is always allowed; only other edible items are blocked, and only
        // while some inventory slot holds a bound SCP-198.
        if (item.m_41720_() instanceof SCP198Item) return;
        if (!item.m_41614_()) return;
        if (!hasBoundSCP198(player)) return;
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_7500_() || player.m_5833_()) return;
        // Right-click use of an item is cancelled only while the SCP-330 effect is active.
        if (!hasHandsRemoved(player)) return;
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        // This handler checks neither side, so the cancel applies on both client and server.
        Player player = event.getEntity();
        if (player.m_7500_() || player.m_5833_()) return;
        if (!hasHandsRemoved(player)) return;
        event.setCanceled(true);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Slot-bound items — prevent them from leaving the player's inventory
    //   • Dropped item entity → cancelled, item teleported back to correct slot
    //   • Moved to chest / external container → snapped back when chest closes
    // ─────────────────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;
        if (!(event.getEntity() instanceof ItemEntity itemEntity)) return;

        ItemStack stack = itemEntity.m_32055_();
        // Only stacks whose item implements ISlotBound and reports itself bound are redirected;
        // all other item entities join the world normally.
        if (!(stack.m_41720_() instanceof ISlotBound bound)) return;
        if (!bound.isSlotBound(stack)) return;

        // The drop is cancelled below once the item is back in the player's inventory. If no
        // online owner can take it, the item entity stays in the world.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        // Owners are searched among all online players; an owner who is offline leaves the item
        // entity in the world.
        for (ServerPlayer candidate : serverLevel.m_7654_().m_6846_().m_11314_()) {
            if (!bound.belongsToPlayer(candidate, stack)) continue;
            int targetSlot = bound.getBoundSlot(stack);
            Inventory inv = candidate.m_150109_();
            // If the correct slot is already occupied (something swapped in), use next free slot
            if (!inv.m_8020_(targetSlot).m_41619_()) {
                boolean placed = false;
                for (int i = 0; i < inv.m_6643_(); i++) {
                    if (inv.m_8020_(i).m_41619_()) { inv.m_6836_(i, stack); placed = true; break; }
                }
                // Returning here without cancelling leaves the dropped entity in place and skips
                // any later candidate.
                if (!placed) {
                    // Inventory completely full — leave the item entity in the world
                    return;
                }
            } else {
                inv.m_6836_(targetSlot, stack);
            }
            // Cancelling only after the stack is in the inventory means the item is never lost: it
            // is either stored or left as an entity.
            event.setCanceled(true);
            // Pushes the inventory change to the owner's open menu so the client sees the returned
            // item.
            candidate.f_36096_.m_38946_();
            break;
        }
    }

    @SubscribeEvent
    public static void onContainerClose(PlayerContainerEvent.Close event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        AbstractContainerMenu menu = event.getContainer();
        // Closing the player's own inventory menu is ignored; only other containers are scanned.
        if (menu == player.f_36095_) return;

        boolean changed = false;
        for (Slot slot : menu.f_38839_) {
            ItemStack stack = slot.m_7993_();
            if (stack.m_41619_()) continue;
            if (!(stack.m_41720_() instanceof ISlotBound bound)) continue;
            // Only items bound to this same player are handled; another player's bound item in the
            // chest is left alone.
            if (!bound.isSlotBound(stack) || !bound.belongsToPlayer(player, stack)) continue;
            
            // tryUnbind gets the first chance; when it succeeds the item stays in the container.
            if (bound.tryUnbind(player, stack)) {
                changed = true;
                continue; // Unbound — item stays where it was put
            }

            // Could not unbind — return it to its bound slot
            int targetSlot = bound.getBoundSlot(stack);
            Inventory inv = player.m_150109_();
            if (!inv.m_8020_(targetSlot).m_41619_()) {
                targetSlot = -1;
                // This fallback scans only the main item list of the inventory, not the whole
                // container.
                for (int i = 0; i < inv.f_35974_.size(); i++) {
                    if (inv.m_8020_(i).m_41619_()) { targetSlot = i; break; }
                }
                if (targetSlot < 0) continue; // No free slot — item stays in the container
            }
            // The container slot is emptied before the stack is put into the inventory, so the
            // same stack never sits in both places.
            slot.m_5852_(ItemStack.f_41583_);
            // The chosen slot is empty: the bound slot, or a free slot if the bound one is taken.
            player.m_150109_().m_6836_(targetSlot, stack);
            changed = true;
        }
        
        // Both the inventory menu and the open menu are refreshed so either view shows the moved
        // items.
        if (changed) {
            player.f_36095_.m_38946_();
            player.f_36096_.m_38946_();
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Death handling — clear runtime state and reset capability
    // ─────────────────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        // Death handling runs only on the server, where the level can be changed.
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;

        // Exposure data and capability data are reset for every dying living entity, not only
        // players.
        SpewExposureManager.remove(entity);
        // resetOnDeath is passed as a method reference and runs on the attached data when it is
        // present.
        entity.getCapability(LivingEntityDataProvider.getLivingData()).ifPresent(LivingEntityData::resetOnDeath);

        // ── SCP-198 binding is permanently lost on death ──────────────────────
        if (entity instanceof Player player) {
            // Check the inventory
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack.m_41720_() instanceof SCP198Item && SCP198Item.isBound(stack)) {
                    // Bindings are cleared on stacks in the inventory and in equipment slots; a
                    // bound SCP-198 anywhere else keeps its binding.
                    SCP198Item.clearBinding(stack);
                }
            }
            // Check equipment slots
            for (ItemStack stack : player.m_20158_()) {
                if (stack.m_41720_() instanceof SCP198Item && SCP198Item.isBound(stack)) {
                    SCP198Item.clearBinding(stack);
                }
            }
        }

        BlockPos origin = entity.m_20183_();

        // ── SCP-009 crystallisation ───────────────────────────────────────────
        if (entity.m_21023_(CSEffects.SCP_009.get())) {
            // Scans the 3 by 3 by 3 cube around the death position, 27 positions in all, replacing
            // each that holds the matched fluid.
            for (BlockPos pos : BlockPos.m_121940_(origin.m_7918_(-1, -1, -1), origin.m_7918_(1, 1, 1))) {
                FluidState fluid = level.m_6425_(pos);
                if (fluid.m_192917_(Fluids.f_76193_)) {
                    // Flag 3 both updates neighbours and sends the change to clients.
                    level.m_7731_(pos, CSBlocks.SCP_009.get().m_49966_(), 3);
                }
            }
        }

        // ── SCP-409 contamination spread ──────────────────────────────────────
        if (entity.m_21023_(CSEffects.SCP_409.get())) {
            // The spread logic lives in the block class; here it only receives the level and the
            // death position.
            SCP409Block.performDeathSpread(level, origin);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SCP-330 — cancel block breaking / placing when hands are removed
    // ─────────────────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (player.m_7500_() || player.m_5833_()) return;
        // Uses the same effect check as hasHandsRemoved, inlined; cancelling the break-speed event
        // stops the block from being mined.
        if (!player.m_21023_(CSEffects.SCP_330.get())) return;
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (player.m_7500_() || player.m_5833_()) return;
        // Unlike onBreakSpeed, this check returns on the client, so the cancel happens only on the
        // server.
        if (player.m_9236_().m_5776_()) return;
        if (!player.m_21023_(CSEffects.SCP_330.get())) return;
        event.setCanceled(true);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Private helpers
    // ─────────────────────────────────────────────────────────────────────────

    private static void tickCandyHandsCheck(ServerPlayer player) {
        // Once the effect is active, candy counts are left untouched until it is removed.
        if (hasHandsRemoved(player)) return;  // already active
        player.getCapability(LivingEntityDataProvider.getLivingData()).ifPresent(data -> {
            // Reaching the threshold grants the effect with a duration of -1, which the game
            // treats as infinite, and resets the count to zero; with a threshold of 3, the third
            // candy triggers it.
            if (data.getCandyTaken() >= CANDY_HANDS_THRESHOLD) {
                player.m_7292_(new MobEffectInstance(CSEffects.SCP_330.get(), -1, 0, false, false, true));
                data.setCandyTaken(0);
            }
        });
    }

    private static void tickBlood(LivingEntity entity) {
        // Creative and spectator players skip the whole blood tick, so they neither regenerate nor
        // gain fear.
        if (entity instanceof Player player
                && (player.m_7500_() || player.m_5833_())) return;
        entity.getCapability(LivingEntityDataProvider.getLivingData()).ifPresent(data -> {
            float current = data.getBlood();
            if (current <= 0.0f) {
                // Creative and spectator players don't bleed out
                if (entity instanceof Player player
                        && (player.m_7500_() || player.m_5833_())) return;
                // Float.MAX_VALUE damage is meant to kill outright; the bleeding type keeps the
                // SCP-1033-RU hurt handler from cancelling it.
                entity.m_6469_(LibDamageTypes.of(entity.m_9236_(), LibDamageTypes.BLEEDING), Float.MAX_VALUE);
                return;
            }
            // Fear and regeneration are independent checks, so a low-blood entity both gets fear
            // and regains blood in the same tick.
            if (current <= data.getMaxBlood() * BLOOD_FEAR_THRESHOLD) {
                entity.m_7292_(new MobEffectInstance(
                        CSEffects.FEAR.get(), FEAR_REFRESH_DURATION, 0, false, false, false));
            }
            // Regeneration adds a fixed amount each tick and has no cap here, so the last step can
            // leave blood slightly above the maximum.
            if (current < data.getMaxBlood()) {
                data.setBlood(current + BLOOD_REGEN_PER_TICK);
            }
        });
    }

    private static void enforceHandRemoval(ServerPlayer player) {
        if (!hasHandsRemoved(player)) return;
        ItemStack mainhand = player.m_21205_();
        ItemStack offhand  = player.m_21206_();
        if (!mainhand.m_41619_()) {
            // A copy is dropped before the hand is cleared, so the dropped entity does not share
            // the stack that is being removed.
            player.m_36176_(mainhand.m_41777_(), false);
            player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
        if (!offhand.m_41619_()) {
            player.m_36176_(offhand.m_41777_(), false);
            player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        }
    }

    private static boolean hasHandsRemoved(Player player) {
        // Hands count as removed exactly while the SCP-330 effect is active; the candy check and
        // item, attack and interaction handlers all rely on this test.
        return player.m_21023_(CSEffects.SCP_330.get());
    }

    /**
     * Slot-bound enforcement: if any ISlotBound item is NOT in its correct slot, try to unbind it.
     * If it cannot be unbound, swap it back into its bound slot.
     */
    private static void enforceSlotBoundItems(ServerPlayer player) {
        // Creative and spectator players may move bound items freely.
        if (player.m_7500_() || player.m_5833_()) return;
        Inventory inv = player.m_150109_();
        boolean changed = false;
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (stack.m_41619_()) continue;
            if (!(stack.m_41720_() instanceof ISlotBound bound)) continue;
            if (!bound.isSlotBound(stack)) continue;
            
            int targetSlot = bound.getBoundSlot(stack);
            if (i != targetSlot) {
                // tryUnbind decides whether the move is allowed; if it is, the item stays in its
                // new slot.
                if (bound.tryUnbind(player, stack)) {
                    changed = true;
                    continue; // Item permitted to roam
                }

                // Enforce swap to restore strict bind
                ItemStack displaced = inv.m_8020_(targetSlot);
                // Swap rather than overwrite: with a bound item in slot 5 bound to slot 0 and
                // stone in slot 0, the bound item goes to 0 and the stone to 5.
                inv.m_6836_(targetSlot, stack);
                inv.m_6836_(i, displaced);
                changed = true;
            }
        }
        
        // Changes are pushed through the open menu only once per tick, after all slots are
        // checked.
        if (changed) {
            player.f_36096_.m_38946_();
        }
    }

    private static boolean hasBoundSCP198(Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            // Every slot is passed to isBound regardless of item type; the first bound stack
            // returns true.
            if (SCP198Item.isBound(player.m_150109_().m_8020_(i))) {
                return true;
            }
        }
        return false;
    }

    private static void tickInventoryHazards(LivingEntity entity) {
        // Check equipment and hands
        for (ItemStack stack : entity.m_20158_()) {
            // Equipment and hands are checked first; the first hazard applied ends the tick, so an
            // entity gets at most one infection per tick.
            if (tryApplyHazard(entity, stack)) return;
        }
        
        // Check main inventory if it's a player
        if (entity instanceof Player player) {
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                // A player's full inventory is scanned only after no equipment stack applied a
                // hazard.
                if (tryApplyHazard(entity, player.m_150109_().m_8020_(i))) return;
            }
        }
    }

    private static boolean tryApplyHazard(LivingEntity entity, ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Only block items whose block implements IInventoryHazard can infect; any other stack
        // returns false.
        if (stack.m_41720_() instanceof BlockItem bi) {
            Block block = bi.m_40614_();
            if (block instanceof IInventoryHazard hazard) {
                if (hazard.isExemptFromInventoryHazard(entity)) return false;
                // The exemption check and the two entity-state checks each return false, so the
                // scan continues with the next stack.
                if (entity.m_20147_() || entity.m_5833_()) return false;
                hazard.applyInventoryInfection(entity);
                // Returning true tells tickInventoryHazards to stop scanning for this tick.
                return true;
            }
        }
        return false;
    }
}
