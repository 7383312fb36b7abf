// Stand-in for Minecraft's EntityDataSerializers: the serializers of the synced value kinds the mod uses.
package net.minecraft.network.syncher;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike the game's class, which registers each serializer it declares under a numeric id, this
 * stub registers none and holds only these six.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, Byte value) { buf.writeByte(value); }
        public Byte m_6709_(FriendlyByteBuf buf) { return buf.readByte(); }
    };
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, Integer value) { buf.m_130130_(value); }
        public Integer m_6709_(FriendlyByteBuf buf) { return buf.m_130242_(); }
    };
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, Float value) { buf.writeFloat(value); }
        public Float m_6709_(FriendlyByteBuf buf) { return buf.readFloat(); }
    };
    public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, ItemStack value) { buf.m_130055_(value); }
        public ItemStack m_6709_(FriendlyByteBuf buf) { return buf.m_130267_(); }
        public ItemStack m_7020_(ItemStack value) { return value.m_41777_(); }
    };
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, Boolean value) { buf.writeBoolean(value); }
        public Boolean m_6709_(FriendlyByteBuf buf) { return buf.readBoolean(); }
    };
    public static final EntityDataSerializer<Optional<BlockPos>> f_135039_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf buf, Optional<BlockPos> value) {
            buf.writeBoolean(value.isPresent());
            value.ifPresent(buf::m_130064_);
        }
        public Optional<BlockPos> m_6709_(FriendlyByteBuf buf) {
            return buf.readBoolean() ? Optional.of(buf.m_130135_()) : Optional.empty();
        }
    };
}
