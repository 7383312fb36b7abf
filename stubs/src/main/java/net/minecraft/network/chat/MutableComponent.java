// Stand-in for Minecraft's MutableComponent: a Component whose formatting can be added to.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String key;
    private final String text;
    private final Object[] args;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String key, String text, Object[] args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        Collections.addAll(this.formats, formats);
        return this;
    }

    /** The translation key, or null for a literal or empty text. */
    public String getKey() { return key; }

    public Object[] getArgs() { return args; }

    @Override
    public String getString() {
        if (key == null) return text;
        // A translatable text gives its key and bracketed arguments, as key[a, b], not the game's
        // translated text with the arguments filled in.
        return args.length == 0 ? key : key + Arrays.toString(args);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && java.util.Objects.equals(c.key, key)
                && java.util.Objects.equals(c.text, text) && Arrays.equals(c.args, args) && c.formats.equals(formats);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(key, text, Arrays.hashCode(args)); }

    @Override
    public String toString() { return getString(); }
}
