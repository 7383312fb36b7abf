// Replacement of csfoundation's NetworkChannelData, written from its callers: per-level saved data of named channels, each with
// the positions of its outputs and of the sources voting to lock it; a change of votes locks or unlocks every loaded output.
package net.soldanor.csfoundation.World;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class NetworkChannelData extends SavedData {

    private static final String ID = "csfoundation_network_channels";

    private final Map<String, Set<BlockPos>> outputs = new LinkedHashMap<>();
    private final Map<String, Set<BlockPos>> lockVotes = new LinkedHashMap<>();

    public static NetworkChannelData get(ServerLevel level) {
        return level.m_8895_().m_164861_(NetworkChannelData::load, NetworkChannelData::new, ID);
    }

    public void registerOutput(String channel, BlockPos pos) {
        if (outputs.computeIfAbsent(channel, c -> new LinkedHashSet<>()).add(pos.m_7949_())) m_77762_();
    }

    public void unregisterOutput(String channel, BlockPos pos) {
        Set<BlockPos> set = outputs.get(channel);
        if (set != null && set.remove(pos)) {
            if (set.isEmpty()) outputs.remove(channel);
            m_77762_();
        }
    }

    public boolean hasLockVotes(String channel) {
        Set<BlockPos> votes = lockVotes.get(channel);
        return votes != null && !votes.isEmpty();
    }

    /** Adds or withdraws the lock vote of the source at voter, then tells the channel's loaded outputs whether they are locked. */
    public void setLockVote(ServerLevel level, String channel, BlockPos voter, boolean vote) {
        Set<BlockPos> votes = lockVotes.computeIfAbsent(channel, c -> new LinkedHashSet<>());
        boolean changed = vote ? votes.add(voter.m_7949_()) : votes.remove(voter);
        if (votes.isEmpty()) lockVotes.remove(channel);
        if (!changed) return;
        m_77762_();
        boolean locked = hasLockVotes(channel);
        for (BlockPos pos : outputs.getOrDefault(channel, Set.of())) {
            if (level.m_7702_(pos) instanceof INetworkLockable output
                    && output.isNetworkLocked() != locked) {
                output.setNetworkLocked(locked);
            }
        }
    }

    public static NetworkChannelData load(CompoundTag tag) {
        NetworkChannelData data = new NetworkChannelData();
        ListTag channels = tag.m_128437_("Channels", 10);
        for (int i = 0; i < channels.size(); i++) {
            CompoundTag entry = channels.m_128728_(i);
            String name = entry.m_128461_("Name");
            read(entry.m_128467_("Outputs"), data.outputs, name);
            read(entry.m_128467_("LockVotes"), data.lockVotes, name);
        }
        return data;
    }

    private static void read(long[] packed, Map<String, Set<BlockPos>> into, String channel) {
        if (packed.length == 0) return;
        Set<BlockPos> set = into.computeIfAbsent(channel, c -> new LinkedHashSet<>());
        for (long p : packed) set.add(BlockPos.m_122022_(p));
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        Set<String> names = new LinkedHashSet<>(outputs.keySet());
        names.addAll(lockVotes.keySet());
        ListTag channels = new ListTag();
        for (String name : names) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Name", name);
            entry.m_128388_("Outputs", pack(outputs.get(name)));
            entry.m_128388_("LockVotes", pack(lockVotes.get(name)));
            channels.add(entry);
        }
        tag.m_128365_("Channels", channels);
        return tag;
    }

    private static long[] pack(Set<BlockPos> set) {
        return set == null ? new long[0] : set.stream().mapToLong(BlockPos::m_121878_).toArray();
    }
}
