// Stand-in for Minecraft's NbtIo: a compound tag written to and read from a gzip-compressed file in the game's binary NBT form.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
    /** readCompressed: the root compound of the file (its name is read and dropped). */
    public static CompoundTag m_128937_(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))))) {
            if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
            in.readUTF();
            return (CompoundTag) read(in, 10);
        }
    }

    /** writeCompressed: the tag as the file's root compound, with an empty name. */
    public static void m_128944_(CompoundTag tag, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))))) {
            out.writeByte(10);
            out.writeUTF("");
            write(tag, out);
        }
    }

    private static void write(Tag tag, DataOutput out) throws IOException {
        switch (tag.m_7060_()) {
            case 1 -> out.writeByte(((NumericTag) tag).m_7047_());
            case 2 -> out.writeShort(((NumericTag) tag).m_7047_());
            case 3 -> out.writeInt(((NumericTag) tag).m_7047_());
            case 4 -> out.writeLong(((NumericTag) tag).m_7046_());
            case 5 -> out.writeFloat((float) ((NumericTag) tag).m_7061_());
            case 6 -> out.writeDouble(((NumericTag) tag).m_7061_());
            case 7 -> {
                byte[] data = ((ByteArrayTag) tag).m_128227_();
                out.writeInt(data.length);
                out.write(data);
            }
            case 8 -> out.writeUTF(((StringTag) tag).m_7916_());
            case 9 -> {
                ListTag list = (ListTag) tag;
                out.writeByte(list.m_7264_());
                out.writeInt(list.size());
                for (Tag element : list) write(element, out);
            }
            case 10 -> {
                CompoundTag compound = (CompoundTag) tag;
                for (String key : compound.m_128431_()) {
                    Tag value = compound.m_128423_(key);
                    out.writeByte(value.m_7060_());
                    out.writeUTF(key);
                    write(value, out);
                }
                out.writeByte(0);
            }
            case 11 -> {
                int[] data = ((IntArrayTag) tag).m_128648_();
                out.writeInt(data.length);
                for (int v : data) out.writeInt(v);
            }
            case 12 -> {
                long[] data = ((LongArrayTag) tag).m_128851_();
                out.writeInt(data.length);
                for (long v : data) out.writeLong(v);
            }
            default -> throw new IOException("Invalid tag id " + tag.m_7060_());
        }
    }

    /**
     * Nesting depth has no limit here, while the game refuses NBT nested deeper than 512 levels.
     */
    private static Tag read(DataInput in, int type) throws IOException {
        return switch (type) {
            case 1 -> ByteTag.m_128266_(in.readByte());
            case 2 -> ShortTag.m_129258_(in.readShort());
            case 3 -> IntTag.m_128679_(in.readInt());
            case 4 -> LongTag.m_128882_(in.readLong());
            case 5 -> FloatTag.m_128566_(in.readFloat());
            case 6 -> DoubleTag.m_128500_(in.readDouble());
            case 7 -> {
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                yield new ByteArrayTag(data);
            }
            case 8 -> StringTag.m_129297_(in.readUTF());
            case 9 -> {
                int elementType = in.readByte();
                ListTag list = new ListTag();
                for (int i = in.readInt(); i > 0; i--) list.add(read(in, elementType));
                yield list;
            }
            case 10 -> {
                CompoundTag compound = new CompoundTag();
                for (int t = in.readByte(); t != 0; t = in.readByte()) compound.m_128365_(in.readUTF(), read(in, t));
                yield compound;
            }
            case 11 -> {
                int[] data = new int[in.readInt()];
                for (int i = 0; i < data.length; i++) data[i] = in.readInt();
                yield new IntArrayTag(data);
            }
            case 12 -> {
                long[] data = new long[in.readInt()];
                for (int i = 0; i < data.length; i++) data[i] = in.readLong();
                yield new LongArrayTag(data);
            }
            default -> throw new IOException("Invalid tag id " + type);
        };
    }
}
