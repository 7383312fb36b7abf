/*
 * Holds one displayed item and an optional lock code, and can fill the item lazily from a loot
 * table. A loot table id and seed read in m_142466_ stay pending until onLoad or an explicit
 * unpackLootTable call rolls the table on the server side. That roll keeps the first resulting
 * stack and clears the id, so it happens once. Saving mirrors loading: while a table is pending,
 * the id and seed are written instead of the item. The sync tag from m_5995_ carries only the
 * item, never the lock code or the table.
 */
package net.soldanor.csscp.Block.BlockEntities;

import java.util.List;

import javax.annotation.Nullable;

import net.soldanor.csfoundation.API.Interfaces.ILockable;
import net.soldanor.csscp.Registry.CSBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class DisplayCaseBlockEntity extends BlockEntity implements ILockable {

    private static final String LOCK_CODE_KEY = "LockCode";
    private static final String ITEM_KEY = "DisplayedItem";
    private static final String LOOT_TABLE_KEY = "LootTable";
    private static final String LOOT_TABLE_SEED_KEY = "LootTableSeed";

    /**
     * Kept as null rather than as an empty string, because setLockCode and m_142466_ both turn an
     * empty code into null.
     */
    private String lockCode = null;
    /**
     * setDisplayedItem substitutes ItemStack.f_41583_ for a null argument.
     */
    private ItemStack displayedItem = ItemStack.f_41583_;

    /**
     * Pending loot table id. It is set only by m_142466_ and cleared by unpackLootTable, and while
     * it is set it replaces the item in saved NBT.
     */
    @Nullable
    private ResourceLocation lootTable;
    /**
     * Zero means a fresh seed is drawn when the table is unpacked.
     */
    private long lootTableSeed;

    public DisplayCaseBlockEntity(BlockPos pos, BlockState state) {
        super(CSBlockEntities.DISPLAY_CASE.get(), pos, state);
    }


    // Loot loading

    public void unpackLootTable(@Nullable Player pPlayer) {
        // Client-side calls, and calls with no pending table, do nothing.
        if (this.lootTable != null && this.f_58857_ != null && !this.f_58857_.f_46443_) {
            System.out.println("Unpacking Loot Table");
            LootTable lootTable = this.f_58857_.m_7654_().m_278653_().m_278676_(this.lootTable);
            // The local variable shadows the field. This line clears the field so the table cannot
            // be rolled twice, while the local keeps the looked-up table for the roll below.
            this.lootTable  = null;

            LootParams.Builder builder = new LootParams.Builder((ServerLevel)this.f_58857_)
                    .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(this.f_58858_));
            // A null player, as passed by onLoad, just leaves that parameter out of the builder.
            if (pPlayer != null) {
                builder.m_287289_(LootContextParams.f_81455_, pPlayer);
                System.out.println("Setting Optimal Loot Context Params");
            }

            LootParams params = builder.m_287235_(LootContextParamSets.f_81411_);
            // Example: a stored seed of 1234 always gives the same roll for the same table, while
            // 0 draws a seed from f_58857_.m_213780_(), so the result can differ from load to
            // load.
            long seed = this.lootTableSeed == 0L ? this.f_58857_.m_213780_().m_188505_() : this.lootTableSeed;
            List<ItemStack> stacks = lootTable.m_287214_(params, seed);
            // Only the first stack is displayed. If the roll yields nothing, the current item
            // stays as it was.
            if (!stacks.isEmpty()) {
                this.setDisplayedItem(stacks.get(0));
                System.out.println("Setting Item");
            }
            // Called even when no item was set, because clearing lootTable alone changes what
            // m_183515_ writes.
            m_6596_();
        }
    }


    // Item management

    public ItemStack getDisplayedItem() {
        return displayedItem;
    }

    public void setDisplayedItem(ItemStack displayedItem) {
        // A null argument becomes ItemStack.f_41583_, so the other methods call
        // displayedItem.m_41619_() without a null check.
        this.displayedItem = displayedItem == null ? ItemStack.f_41583_ : displayedItem;
        this.m_6596_();

        // On the server this passes the unchanged block state as both the old and the new state to
        // m_7260_, with flag 3, so the block itself is not altered.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            f_58857_.m_7260_(this.f_58858_, this.m_58900_(), m_58900_(),3);
        }
    }


    // Lock code

    public String getLockCode() {
        return this.lockCode;
    }

    public void setLockCode(String lockCode) {
        // Both null and "" are stored as null, so the stored lock code is never empty.
        this.lockCode = lockCode != null && !lockCode.isEmpty() ? lockCode : null;
        this.m_6596_();
    }


    // Sync

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        CompoundTag itemTag = new CompoundTag();
        // An empty item still produces an empty compound under ITEM_KEY, so that key is always
        // present in this tag.
        if (!displayedItem.m_41619_()) {
            displayedItem.m_41739_(itemTag);
        }

        tag.m_128365_(ITEM_KEY, itemTag);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onLoad() {
        super.onLoad();

        // Passes no player, and the same server-side and pending checks are repeated inside
        // unpackLootTable.
        if (this.lootTable != null && this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.unpackLootTable(null);
        }
    }

    // NBT
    @Override
    public void m_142466_(CompoundTag tag) {
        System.out.println("load() called");
        super.m_142466_(tag);
        // A missing LockCode leaves the current lockCode untouched, and a present but empty one
        // becomes null.
        if (tag.m_128441_(LOCK_CODE_KEY)) {
            lockCode = tag.m_128461_(LOCK_CODE_KEY);
            System.out.println("Unpacking Loot Code Key");
            if (lockCode.isEmpty()) {
                lockCode = null;
            }
        }
        // With a pending table the stored item is not read at all. This matches m_183515_, which
        // writes the table in place of the item.
        if (tag.m_128441_(LOOT_TABLE_KEY)) {
            lootTable = new ResourceLocation(tag.m_128461_(LOOT_TABLE_KEY));
            lootTableSeed = tag.m_128454_(LOOT_TABLE_SEED_KEY);
            System.out.println("Unpacking LootKey");
        }
        else {
                displayedItem = ItemStack.m_41712_(tag.m_128469_(ITEM_KEY));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The lock code is written only when present, so a later m_142466_ leaves lockCode as it
        // is.
        if (lockCode != null && !lockCode.isEmpty()) {
            tag.m_128359_(LOCK_CODE_KEY, lockCode);
        }
        // A pending table takes precedence over the item: the id and seed are saved so the roll is
        // deferred again, and no item is written.
        if (lootTable != null) {
            tag.m_128359_(LOOT_TABLE_KEY, lootTable.toString());
            tag.m_128356_(LOOT_TABLE_SEED_KEY, lootTableSeed);
        } else if (!displayedItem.m_41619_()) {
            CompoundTag itemTag = new CompoundTag();
            displayedItem.m_41739_(itemTag);
            tag.m_128365_(ITEM_KEY, itemTag);
        }
    }
}
