/*
 * Runs a refining machine controlled from a dial block. tryActivate checks for a large enough cog
 * network and for linked input and output booths that still hold the right blocks, then moves the
 * items above each input into heldItems and starts a countdown. While a run is active, tick
 * cancels it if the outputs stop matching, which drops the held items at the first input;
 * otherwise, when the timer runs out, finishProcessing refines the items by recipe and treats
 * living entities in the booths according to the setting. Links, setting, timer and held items are
 * saved in the tag, but clients receive only the setting and the active flag.
 */
package net.soldanor.csscp.Block.BlockEntities;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.stream.Collectors;

import net.soldanor.csfoundation.Registry.LibEffects;
import net.soldanor.csscp.Util.ActionbarUtil;
import net.soldanor.csscp.Block.Decorations.CogBlock;
import net.soldanor.csscp.Block.Scps.SCP914DialBlock;
import net.soldanor.csscp.Block.Scps.SCP914InputBlock;
import net.soldanor.csscp.Block.Scps.SCP914OutputBlock;
import net.soldanor.csscp.Entity.ISCPEntity;
import net.soldanor.csscp.Recipe.SCP914Recipe;
import net.soldanor.csscp.Recipe.SCP914Setting;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.soldanor.csscp.Registry.CSRecipeTypes;
import net.soldanor.csscp.Registry.CSSounds;
import net.soldanor.csscp.network.Network;
import net.soldanor.csscp.network.packets.S2CInvertMousePacket;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class SCP914DialBlockEntity extends BlockEntity {

    /**
     * Length of one run in tick calls: tryActivate loads it into timer, and tick lowers timer by
     * one per call, so a run finishes on the 300th call.
     */
    private static final int PROCESS_TIME = 300;

    /**
     * Input booth positions in link order, with duplicates refused by addLinkedInput; the first
     * entry decides where cancelled items and ROUGH particles appear.
     */
    private final List<BlockPos> linkedInputs = new ArrayList<>();
    /**
     * Output positions; their order drives round-robin item placement, and the first entry is
     * where processed entities and spawned entity results go.
     */
    private final List<BlockPos> linkedOutputs = new ArrayList<>();
    /**
     * Copies of the stacks pulled from the inputs in tryActivate; they stay here for the whole run
     * and end either refined in finishProcessing or dropped back by cancelProcessing, then
     * cleared.
     */
    private final List<ItemStack> heldItems = new ArrayList<>();

    private SCP914Setting setting = SCP914Setting.ONE_TO_ONE;
    private boolean active = false;
    /**
     * Calls left in the current run; it only matters while active and is reset to 0 when a run
     * finishes or is cancelled.
     */
    private int timer = 0;

    public SCP914DialBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.SCP_914_DIAL.get(), pos, state);
    }

    /**
     * Outputs are checked again on every call, so removing an output booth mid-run aborts the run;
     * inputs are not checked here. For example, a timer at 1 drops to 0 and finishProcessing runs
     * in the same call.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, SCP914DialBlockEntity be) {
        if (!be.active) return;

        if (!be.outputsValid(level)) {
            be.cancelProcessing(level, pos);
            return;
        }

        be.timer--;
        if (be.timer <= 0) {
            be.finishProcessing(level, pos, state);
        }
    }

    /**
     * An empty output list also counts as invalid, so an active run with no outputs is cancelled
     * on its next tick.
     */
    private boolean outputsValid(Level level) {
        for (BlockPos outPos : linkedOutputs) {
            if (!(level.m_8055_(outPos).m_60734_() instanceof SCP914OutputBlock)) return false;
        }
        return !linkedOutputs.isEmpty();
    }

    /**
     * Returns 0 when no face of the dial touches a cog. Otherwise a breadth-first search starts
     * from every cog next to the dial and spreads through cogs that share a face, with visited
     * making sure each position is counted once. The dial is never added, so a straight chain
     * dial-cog-cog-cog gives 3. Cogs that connect only through other blocks are not counted.
     */
    private int countConnectedCogs(Level level, BlockPos dialPos) {
        // The cog network must touch the dial directly
        boolean hasAdjacentCog = false;
        for (Direction d : Direction.values()) {
            if (level.m_8055_(dialPos.m_121945_(d)).m_60734_() instanceof CogBlock) {
                hasAdjacentCog = true;
                break;
            }
        }
        if (!hasAdjacentCog) return 0;

        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        // Marking the seeds as visited before the search starts keeps a cog that touches both the
        // dial and another seed from being queued twice.
        for (Direction d : Direction.values()) {
            BlockPos neighbor = dialPos.m_121945_(d);
            if (level.m_8055_(neighbor).m_60734_() instanceof CogBlock) {
                visited.add(neighbor);
                queue.add(neighbor);
            }
        }

        // Flood fill through all connected cogs
        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            for (Direction d : Direction.values()) {
                BlockPos next = current.m_121945_(d);
                if (visited.contains(next)) continue;
                if (level.m_8055_(next).m_60734_() instanceof CogBlock) {
                    visited.add(next);
                    queue.add(next);
                }
            }
        }

        return visited.size();
    }

    /**
     * Does nothing if a run is active. The checks run in this order: cog count, at least one
     * input, at least one output, every input still an SCP914InputBlock, every output still an
     * SCP914OutputBlock. The first failure sends a message to nearby players and returns before
     * any item is taken; the cog message carries both the count found and the count required.
     */
    public void tryActivate(Level level, BlockPos pos, BlockState state) {
        if (active) return;

        int cogCount = countConnectedCogs(level, pos);
        if (cogCount < CogBlock.REQUIRED_COGS) {
            broadcastNearbyComponent(level, pos, Component.m_237110_("message.csscp.914.not_enough_cogs", cogCount, CogBlock.REQUIRED_COGS));
            return;
        }
        if (linkedInputs.isEmpty()) {
            broadcastNearby(level, pos, "message.csscp.914.no_input");
            return;
        }
        if (linkedOutputs.isEmpty()) {
            broadcastNearby(level, pos, "message.csscp.914.no_output");
            return;
        }
        for (BlockPos inPos : linkedInputs) {
            if (!(level.m_8055_(inPos).m_60734_() instanceof SCP914InputBlock)) {
                broadcastNearby(level, pos, "message.csscp.914.input_missing");
                return;
            }
        }
        for (BlockPos outPos : linkedOutputs) {
            if (!(level.m_8055_(outPos).m_60734_() instanceof SCP914OutputBlock)) {
                broadcastNearby(level, pos, "message.csscp.914.output_missing");
                return;
            }
        }

        // Pull the items resting on each input booth into the machine
        heldItems.clear();
        // Each input's box covers the block's footprint from 0.5 to 2.5 above its base, so an
        // input at y=64 collects item entities in y 64.5–66.5. Each stack is copied into heldItems
        // before m_146870_ is called on its entity.
        for (BlockPos inPos : linkedInputs) {
            AABB area = new AABB(
                    inPos.m_123341_(), inPos.m_123342_() + 0.5, inPos.m_123343_(),
                    inPos.m_123341_() + 1, inPos.m_123342_() + 2.5, inPos.m_123343_() + 1
            );
            List<ItemEntity> items = level.m_45976_(ItemEntity.class, area);
            for (ItemEntity ie : items) {
                heldItems.add(ie.m_32055_().m_41777_());
                ie.m_146870_();
            }
        }

        // The run is marked active only after every check and the item collection have succeeded,
        // so a failed check leaves no partial state.
        active = true;
        timer = PROCESS_TIME;

        level.m_7731_(pos, state.m_61124_(SCP914DialBlock.ACTIVE, true), 3);
        level.m_5594_(null, pos, CSSounds.SCP_914_REFINEMENT.get(), SoundSource.BLOCKS, 1f, 1f);
        this.m_6596_();
        level.m_7260_(pos, this.m_58900_(), this.m_58900_(), 2);
    }

    /**
     * Clears the run flags first, refines heldItems, places the results across the outputs, then
     * handles living entities in each input booth, and finally turns the block's ACTIVE property
     * off. The entity destination is computed once, before processing starts.
     */
    private void finishProcessing(Level level, BlockPos pos, BlockState state) {
        active = false;
        timer = 0;

        Vec3 outputSpawn = getFirstOutputSpawn();

        // Distribute the refined items round-robin across the outputs
        List<ItemStack> itemOutputs = processItems(level);
        int outputIndex = 0;
        for (ItemStack stack : itemOutputs) {
            // With 2 outputs and 5 stacks, the stacks go to outputs 0, 1, 0, 1, 0. The list cannot
            // be empty here, because tick only reaches this method after outputsValid has rejected
            // an empty list.
            BlockPos outPos = linkedOutputs.get(outputIndex % linkedOutputs.size());
            Vec3 spawnPos = Vec3.m_82512_(outPos).m_82520_(0, 1, 0);
            ItemEntity ie = new ItemEntity(level, spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_, stack);
            ie.m_20334_(0, 0.2, 0);
            level.m_7967_(ie);
            outputIndex++;
        }
        heldItems.clear();

        // Entity recipes are filtered once for the current setting and shared by every input
        // booth.
        List<SCP914Recipe> entityRecipes = level.m_7465_()
                .m_44013_(CSRecipeTypes.REFINEMENT.get())
                .stream()
                .filter(r -> r.getSetting() == setting && r.isEntityRecipe())
                .collect(Collectors.toList());

        // Living entities inside the input booths are processed as well
        for (BlockPos inPos : linkedInputs) {
            // This box is wider than the item box: half a block beyond the block's edges on x and
            // z, and 0.5 to 3.5 above its base. For an input at (10, 64, 10) it spans x and z
            // 9.5–11.5 and y 64.5–67.5. Players get the setting's effects, ISCPEntity mobs are
            // left alone, and any other living entity goes through applyMobEffects.
            AABB area = new AABB(
                    inPos.m_123341_() - 0.5, inPos.m_123342_() + 0.5, inPos.m_123343_() - 0.5,
                    inPos.m_123341_() + 1.5, inPos.m_123342_() + 3.5, inPos.m_123343_() + 1.5
            );
            List<LivingEntity> entities = level.m_45976_(LivingEntity.class, area);
            for (LivingEntity entity : entities) {
                if (entity instanceof Player player) {
                    applyPlayerEffects(player, level, outputSpawn);
                } else if (!(entity instanceof ISCPEntity)) {
                    applyMobEffects(entity, level, outputSpawn, entityRecipes);
                }
            }
        }

        level.m_7731_(pos, state.m_61124_(SCP914DialBlock.ACTIVE, false), 3);
        this.m_6596_();
        level.m_7260_(pos, this.m_58900_(), this.m_58900_(), 2);
    }

    /**
     * Every setting ends by moving the player to the first output spawn. ONE_TO_ONE sends
     * S2CInvertMousePacket to that player, and only on a server level. COARSE applies BLEEDING for
     * 600 ticks at amplifier 1. ROUGH deals 150 damage. Other settings add no effect.
     */
    private void applyPlayerEffects(Player player, Level level, Vec3 outputSpawn) {
        switch (setting) {
            case ONE_TO_ONE -> {
                if (level instanceof ServerLevel && player instanceof ServerPlayer serverPlayer) {
                    Network.CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new S2CInvertMousePacket()
                    );
                }
            }
            case COARSE -> player.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(), 600, 1));
            case ROUGH -> player.m_6469_(level.m_269111_().m_269264_(), 150f);
            default -> {}
        }
        player.m_6021_(outputSpawn.f_82479_, outputSpawn.f_82480_, outputSpawn.f_82481_);
    }

    /**
     * Takes the first entity recipe whose entity ingredient equals this entity's registry id; an
     * entity type with no registry id never matches.
     */
    private void applyMobEffects(LivingEntity entity, Level level, Vec3 outputSpawn,
                                  List<SCP914Recipe> entityRecipes) {
        ResourceLocation entityTypeId =
                ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());

        SCP914Recipe matchingRecipe = null;
        if (entityTypeId != null) {
            for (SCP914Recipe r : entityRecipes) {
                if (entityTypeId.equals(r.getEntityIngredient())) {
                    matchingRecipe = r;
                    break;
                }
            }
        }

        if (matchingRecipe != null) {
            // The entity is consumed and replaced by the recipe's result
            entity.m_146870_();
            // With a chanced result, a roll below its chance gives the chanced output and any
            // other roll gives the normal result, so something always spawns. Without one, a roll
            // below the recipe chance gives the normal result; for example, chance 0.25 with roll
            // 0.6 removes the entity and spawns nothing.
            float roll = level.m_213780_().m_188501_();
            SCP914Recipe.RecipeResult result;
            SCP914Recipe.ChancedResult chancedResult = matchingRecipe.getChancedResult();
            if (chancedResult != null) {
                result = roll < chancedResult.getChance()
                        ? chancedResult.getOutput()
                        : matchingRecipe.getResult();
            } else {
                result = roll < matchingRecipe.getChance()
                        ? matchingRecipe.getResult()
                        : null;
            }

            if (result != null) {
                spawnEntityResult(level, result, outputSpawn);
            }
        } else {
            switch (setting) {
                // For unmatched mobs, COARSE gives BLEEDING for 600 ticks at amplifier 1, and
                // ROUGH deals 150 damage and adds BLEEDING for 300 ticks at amplifier 3. Every
                // setting then moves the mob to the output.
                case COARSE -> entity.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(), 600, 1));
                case ROUGH -> {
                    entity.m_6469_(level.m_269111_().m_269264_(), 150f);
                    entity.m_7292_(new MobEffectInstance(LibEffects.BLEEDING.get(), 300, 3));
                }
                default -> {}
            }
            entity.m_6021_(outputSpawn.f_82479_, outputSpawn.f_82480_, outputSpawn.f_82481_);
        }
    }

    /**
     * Works on copies held in remaining, so heldItems keeps its original stacks. Recipes for the
     * current setting run first; under VERY_FINE, FINE recipes then run on what is left; finally,
     * anything unmatched is handled according to the setting.
     */
    private List<ItemStack> processItems(Level level) {
        List<ItemStack> remaining = heldItems.stream()
                .map(ItemStack::m_41777_)
                .collect(Collectors.toCollection(ArrayList::new));

        List<ItemStack> outputs = new ArrayList<>();

        List<SCP914Recipe> allRecipes = level.m_7465_()
                .m_44013_(CSRecipeTypes.REFINEMENT.get());

        // Recipes with more ingredients are tried first
        List<SCP914Recipe> exactRecipes = allRecipes.stream()
                .filter(r -> r.getSetting() == setting && !r.isEntityRecipe())
                .sorted(Comparator.comparingInt((SCP914Recipe r) -> -r.m_7527_().size()))
                .collect(Collectors.toList());

        // Each recipe is applied repeatedly until it no longer fits, and only then is the next
        // recipe tried.
        runRecipePass(exactRecipes, remaining, outputs, level);

        // VERY_FINE falls back to FINE recipes for whatever is left
        if (setting == SCP914Setting.VERY_FINE && !remaining.isEmpty()) {
            // Uses the same largest-first ordering as the main pass, and only runs if something is
            // left after the VERY_FINE pass.
            List<SCP914Recipe> fallbackRecipes = allRecipes.stream()
                    .filter(r -> r.getSetting() == SCP914Setting.FINE && !r.isEntityRecipe())
                    .sorted(Comparator.comparingInt((SCP914Recipe r) -> -r.m_7527_().size()))
                    .collect(Collectors.toList());
            runRecipePass(fallbackRecipes, remaining, outputs, level);
        }

        // Items no recipe matched
        for (ItemStack leftover : remaining) {
            if (leftover.m_41619_()) continue;

            if (setting == SCP914Setting.ROUGH) {
                // Destroyed; only particles remain
                if (level instanceof ServerLevel sl) {
                    // A ROUGH leftover never reaches outputs; on a server level, each such stack
                    // shows 8 particle bursts half a block above the first input's spawn point.
                    Vec3 inputSpawn = getFirstInputSpawn();
                    for (int i = 0; i < 8; i++) {
                        sl.m_8767_(
                                ParticleTypes.f_123755_,
                                inputSpawn.f_82479_, inputSpawn.f_82480_ + 0.5, inputSpawn.f_82481_,
                                1, 0.3, 0.3, 0.3, 0.02);
                    }
                }
            } else if (setting == SCP914Setting.COARSE) {
                // Damageable items take damage and break if it reaches the maximum
                if (leftover.m_41763_()) {
                    // Example: a tool with damage 50 becomes 250. With a maximum of 250 it breaks
                    // and is not output; with a maximum of 300 it is output at damage 250.
                    int newDamage = leftover.m_41773_() + 200;
                    if (newDamage >= leftover.m_41776_()) {
                        leftover.m_41774_(leftover.m_41613_());
                    } else {
                        leftover.m_41721_(newDamage);
                        outputs.add(leftover);
                    }
                } else {
                    outputs.add(leftover);
                }
            } else {
                // Any setting other than ROUGH and COARSE returns the leftover unchanged.
                outputs.add(leftover);
            }
        }

        return outputs;
    }

    /**
     * Consumes from remaining in place and appends to outputs. Without a chanced result, the roll
     * fails only when it is above the recipe chance, so a roll exactly equal to the chance still
     * succeeds.
     */
    private void runRecipePass(List<SCP914Recipe> recipes, List<ItemStack> remaining,
                                List<ItemStack> outputs, Level level) {
        for (SCP914Recipe recipe : recipes) {
            while (canFulfill(recipe, remaining)) {
                List<ItemStack> consumed = consumeForRecipe(recipe, remaining);
                float roll = level.m_213780_().m_188501_();

                SCP914Recipe.RecipeResult result;
                SCP914Recipe.ChancedResult chancedResult = recipe.getChancedResult();
                if (chancedResult != null) {
                    result = (roll < chancedResult.getChance())
                            ? chancedResult.getOutput()
                            : recipe.getResult();
                } else {
                    result = (roll > recipe.getChance())
                            ? null
                            : recipe.getResult();
                }

                // A failed roll gives the consumed ingredients back unchanged
                if (result == null) {
                    outputs.addAll(consumed);
                } else if (result.isEntitySpawn()) {
                    // Entity results spawn at the first output instead of joining the item
                    // outputs; a non-null empty result uses up the ingredients and returns
                    // nothing.
                    spawnEntityResult(level, result, getFirstOutputSpawn());
                } else if (!result.isEmpty()) {
                    outputs.add(result.getItem().m_41777_());
                }
            }
        }
    }

    /**
     * Does nothing for a null or non-entity result, a missing id, an id with no registered type,
     * or a type that creates no entity.
     */
    private void spawnEntityResult(Level level, SCP914Recipe.RecipeResult result, Vec3 spawnPos) {
        if (result == null || !result.isEntitySpawn() || result.getEntityId() == null) return;
        EntityType<?> type =
                ForgeRegistries.ENTITY_TYPES.getValue(result.getEntityId());
        if (type == null) return;
        Entity entity = type.m_20615_(level);
        if (entity == null) return;
        entity.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        level.m_7967_(entity);
    }

    // Simulates consumption on copies to check whether all ingredients are present
    private boolean canFulfill(SCP914Recipe recipe, List<ItemStack> remaining) {
        List<ItemStack> copy = remaining.stream().map(ItemStack::m_41777_).collect(Collectors.toList());
        // Each ingredient takes one item from the first copied stack that accepts it, so a single
        // stack of 3 can cover three identical ingredients. One ingredient without a match fails
        // the whole check.
        for (Ingredient ing : recipe.m_7527_()) {
            boolean found = false;
            for (int i = 0; i < copy.size(); i++) {
                if (!copy.get(i).m_41619_() && ing.test(copy.get(i))) {
                    copy.get(i).m_41774_(1);
                    if (copy.get(i).m_41619_()) copy.remove(i);
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    /**
     * Repeats the greedy first-match walk from canFulfill on the live list. It returns single-item
     * copies of what it took, so a failed roll can hand them back. It relies on canFulfill having
     * just passed; an ingredient with no match is skipped silently.
     */
    private List<ItemStack> consumeForRecipe(SCP914Recipe recipe, List<ItemStack> remaining) {
        List<ItemStack> consumed = new ArrayList<>();
        for (Ingredient ing : recipe.m_7527_()) {
            for (int i = 0; i < remaining.size(); i++) {
                if (!remaining.get(i).m_41619_() && ing.test(remaining.get(i))) {
                    ItemStack single = remaining.get(i).m_41777_();
                    single.m_41764_(1);
                    consumed.add(single);
                    remaining.get(i).m_41774_(1);
                    // Empty stacks are removed at once, so later ingredients and the next
                    // canFulfill check never see them.
                    if (remaining.get(i).m_41619_()) remaining.remove(i);
                    break;
                }
            }
        }
        return consumed;
    }

    /**
     * When no output is linked, falls back to one block above the dial's own position.
     */
    private Vec3 getFirstOutputSpawn() {
        if (linkedOutputs.isEmpty()) return Vec3.m_82512_(this.f_58858_).m_82520_(0, 1, 0);
        return Vec3.m_82512_(linkedOutputs.get(0)).m_82520_(0, 1, 0);
    }

    /**
     * Uses the same fallback for inputs; cancelled items and ROUGH particles appear here.
     */
    private Vec3 getFirstInputSpawn() {
        if (linkedInputs.isEmpty()) return Vec3.m_82512_(this.f_58858_).m_82520_(0, 1, 0);
        return Vec3.m_82512_(linkedInputs.get(0)).m_82520_(0, 1, 0);
    }

    /**
     * Only acts during a run. Every held stack is dropped at the first input spawn, the state is
     * reset, and ACTIVE is cleared only if the block now at pos carries that property.
     */
    public void cancelProcessing(Level level, BlockPos pos) {
        if (!active) {
            return;
        }
        Vec3 inputSpawn = getFirstInputSpawn();
        for (ItemStack stack : heldItems) {
            ItemEntity ie = new ItemEntity(level, inputSpawn.f_82479_, inputSpawn.f_82480_, inputSpawn.f_82481_, stack);
            level.m_7967_(ie);
        }
        heldItems.clear();
        active = false;
        timer = 0;
        BlockState state = level.m_8055_(pos);
        if (state.m_61138_(SCP914DialBlock.ACTIVE)) {
            level.m_7731_(pos, state.m_61124_(SCP914DialBlock.ACTIVE, false), 3);
        }
    }

    /**
     * Both broadcast helpers query players in the same box around the dial's centre built with 16,
     * 16, 16. This one sends a translation key through ActionbarUtil; the next one sends a
     * ready-made Component, so the message can carry arguments.
     */
    private void broadcastNearby(Level level, BlockPos pos, String key) {
        AABB range = AABB.m_165882_(Vec3.m_82512_(pos), 16, 16, 16);
        level.m_45976_(Player.class, range).forEach(p ->
                ActionbarUtil.send(p, key));
    }

    private void broadcastNearbyComponent(Level level, BlockPos pos, Component component) {
        AABB range = AABB.m_165882_(Vec3.m_82512_(pos), 16, 16, 16);
        level.m_45976_(Player.class, range).forEach(p ->
                p.m_5661_(component, true));
    }

    /**
     * Duplicate positions are ignored, so each booth is linked at most once.
     */
    public void addLinkedInput(BlockPos inputPos) {
        if (!linkedInputs.contains(inputPos)) {
            linkedInputs.add(inputPos);
            this.m_6596_();
        }
    }

    public void addLinkedOutput(BlockPos outputPos) {
        if (!linkedOutputs.contains(outputPos)) {
            linkedOutputs.add(outputPos);
            this.m_6596_();
        }
    }

    /**
     * Removing a position that is not linked leaves the list unchanged.
     */
    public void removeLinkedInput(BlockPos inputPos) {
        linkedInputs.remove(inputPos);
        this.m_6596_();
    }

    public void removeLinkedOutput(BlockPos outputPos) {
        linkedOutputs.remove(outputPos);
        this.m_6596_();
    }

    /**
     * A run in progress keeps going, but the next tick finds no outputs and cancels it, dropping
     * the held items above the dial because no input remains.
     */
    public void clearAllLinks() {
        linkedInputs.clear();
        linkedOutputs.clear();
        this.m_6596_();
    }

    public SCP914Setting getSetting() { return setting; }
    /**
     * A change made mid-run takes effect when the run finishes, since finishProcessing reads
     * setting only at that point.
     */
    public void setSetting(SCP914Setting s) { setting = s; this.m_6596_(); }

    /**
     * Positions are stored as packed longs in link order, and the setting is stored by ordinal, so
     * reordering the SCP914Setting constants changes how saved dials load. Held items and the
     * timer are saved so a run in progress survives a reload.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        long[] inputLongs = new long[linkedInputs.size()];
        for (int i = 0; i < linkedInputs.size(); i++) inputLongs[i] = linkedInputs.get(i).m_121878_();
        tag.m_128388_("Inputs", inputLongs);

        long[] outputLongs = new long[linkedOutputs.size()];
        for (int i = 0; i < linkedOutputs.size(); i++) {
            outputLongs[i] = linkedOutputs.get(i).m_121878_();
        }
        tag.m_128388_("Outputs", outputLongs);

        tag.m_128405_("Setting", setting.ordinal());
        tag.m_128379_("Active", active);
        tag.m_128405_("Timer", timer);

        ListTag items = new ListTag();
        for (ItemStack stack : heldItems) {
            items.add(stack.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("HeldItems", items);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Lists are cleared before refilling, so loading replaces the current links and items
        // instead of adding to them.
        linkedInputs.clear();
        for (long l : tag.m_128467_("Inputs")) {
            linkedInputs.add(BlockPos.m_122022_(l));
        }
        linkedOutputs.clear();
        for (long l : tag.m_128467_("Outputs")) {
            linkedOutputs.add(BlockPos.m_122022_(l));
        }
        setting = SCP914Setting.values()[tag.m_128451_("Setting")];
        active = tag.m_128471_("Active");
        timer = tag.m_128451_("Timer");
        heldItems.clear();
        // Type 10 limits the read to compound entries, matching what saving writes for each stack.
        ListTag items = tag.m_128437_("HeldItems", 10);
        for (int i = 0; i < items.size(); i++) {
            heldItems.add(ItemStack.m_41712_(items.m_128728_(i)));
        }
    }

    /**
     * The client tag carries only the setting and the active flag; links, timer and held items
     * stay on the server.
     */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Setting", setting.ordinal());
        tag.m_128379_("Active", active);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        setting = SCP914Setting.values()[tag.m_128451_("Setting")];
        active = tag.m_128471_("Active");
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
