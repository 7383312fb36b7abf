// Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf with the game's encodings (VarInt, UTF, UUID, BlockPos, enum, id, NBT, item).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteArrayTag;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongArrayTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    private static final int MAX_STRING_LENGTH = 32767;

    public FriendlyByteBuf(ByteBuf source) {
        // As a duplicate, this buffer keeps its own reader and writer indices, so reads and writes
        // here leave the source's indices where they are; the game's wrapper forwards every call
        // to the source.
        super(source);
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) != 0);
        return value;
    }

    public FriendlyByteBuf m_130070_(String s) { return m_130072_(s, MAX_STRING_LENGTH); }

    public FriendlyByteBuf m_130072_(String s, int maxLength) {
        // This throws IllegalArgumentException and checks only the character count, while the game
        // throws EncoderException and also caps the encoded bytes at three per allowed character.
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String m_130277_() { return m_130136_(MAX_STRING_LENGTH); }

    public String m_130136_(int maxLength) {
        // Failures here are IllegalArgumentException, while the game throws DecoderException and
        // also rejects a negative length.
        int length = m_130242_();
        if (length > maxLength * 3) throw new IllegalArgumentException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 3 + ")");
        byte[] bytes = new byte[length];
        readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    public FriendlyByteBuf m_130077_(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID m_130259_() { return new UUID(readLong(), readLong()); }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        writeLong(pos.m_121878_());
        return this;
    }

    public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }

    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }

    public ResourceLocation m_130281_() { return new ResourceLocation(m_130136_(MAX_STRING_LENGTH)); }

    /** A compound, or null, as a type byte followed by the tag's payload. */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) writeByte(0);
        else {
            writeByte(10);
            writeTag(tag);
        }
        return this;
    }

    public CompoundTag m_130260_() {
        byte type = readByte();
        if (type == 0) return null;
        if (type != 10) throw new IllegalStateException("Root tag must be a compound, was " + type);
        return (CompoundTag) readTag(type);
    }

    /** An item stack by its item's registry id, count and tag. */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) {
            writeBoolean(false);
            return this;
        }
        writeBoolean(true);
        // The item is sent as its id string, while the game sends its numeric registry id as a
        // VarInt.
        m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        writeByte(stack.m_41613_());
        // The tag is always sent here, while the game sends it only for items that can be damaged
        // or that ask to share it.
        m_130079_(stack.m_41783_());
        return this;
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        Item item = ForgeRegistries.ITEMS.getValue(m_130281_());
        ItemStack stack = new ItemStack(item, readByte());
        stack.m_41751_(m_130260_());
        return stack;
    }

    private void writeTag(Tag tag) {
        switch (tag.m_7060_()) {
            case 1 -> writeByte(((ByteTag) tag).m_7047_());
            case 2 -> writeShort(((ShortTag) tag).m_7047_());
            case 3 -> writeInt(((IntTag) tag).m_7047_());
            case 4 -> writeLong(((LongTag) tag).m_7046_());
            case 5 -> writeFloat((float) ((FloatTag) tag).m_7061_());
            case 6 -> writeDouble(((DoubleTag) tag).m_7061_());
            case 7 -> {
                byte[] a = ((ByteArrayTag) tag).m_128227_();
                writeInt(a.length);
                writeBytes(a);
            }
            // Strings and keys go as VarInt-prefixed UTF-8, while the game's network NBT uses
            // DataOutput.writeUTF with a two-byte length.
            case 8 -> m_130070_(((StringTag) tag).m_7916_());
            case 9 -> {
                ListTag list = (ListTag) tag;
                writeByte(list.m_7264_());
                writeInt(list.size());
                for (Tag t : list) writeTag(t);
            }
            case 10 -> {
                CompoundTag c = (CompoundTag) tag;
                for (String key : c.m_128431_()) {
                    Tag t = c.m_128423_(key);
                    writeByte(t.m_7060_());
                    m_130070_(key);
                    writeTag(t);
                }
                writeByte(0);
            }
            case 11 -> {
                int[] a = ((IntArrayTag) tag).m_128648_();
                writeInt(a.length);
                for (int v : a) writeInt(v);
            }
            case 12 -> {
                long[] a = ((LongArrayTag) tag).m_128851_();
                writeInt(a.length);
                for (long v : a) writeLong(v);
            }
            default -> throw new IllegalArgumentException("Unknown tag type " + tag.m_7060_());
        }
    }

    private Tag readTag(int type) {
        switch (type) {
            case 1: return ByteTag.m_128266_(readByte());
            case 2: return ShortTag.m_129258_(readShort());
            case 3: return IntTag.m_128679_(readInt());
            case 4: return LongTag.m_128882_(readLong());
            case 5: return FloatTag.m_128566_(readFloat());
            case 6: return DoubleTag.m_128500_(readDouble());
            case 7: {
                byte[] a = new byte[readInt()];
                readBytes(a);
                return new ByteArrayTag(a);
            }
            case 8: return StringTag.m_129297_(m_130136_(MAX_STRING_LENGTH));
            case 9: {
                int elementType = readByte();
                int size = readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) list.add(readTag(elementType));
                return list;
            }
            case 10: {
                CompoundTag c = new CompoundTag();
                for (byte t = readByte(); t != 0; t = readByte()) {
                    String key = m_130136_(MAX_STRING_LENGTH);
                    c.m_128365_(key, readTag(t));
                }
                return c;
            }
            case 11: {
                int[] a = new int[readInt()];
                for (int i = 0; i < a.length; i++) a[i] = readInt();
                return new IntArrayTag(a);
            }
            case 12: {
                long[] a = new long[readInt()];
                for (int i = 0; i < a.length; i++) a[i] = readLong();
                return new LongArrayTag(a);
            }
            default: throw new IllegalArgumentException("Unknown tag type " + type);
        }
    }
}
