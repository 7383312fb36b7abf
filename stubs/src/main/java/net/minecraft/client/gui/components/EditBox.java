// Stand-in for Minecraft's EditBox: a one-line text field with a length limit and a filter; typing appends at the end.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true;
    private Predicate<String> filter = s -> true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setValue: refused if the filter rejects it; cut to the maximum length */
    public void m_94144_(String text) {
        if (!this.filter.test(text))
            return;
        this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
    }

    /** getValue */
    public String m_94155_() {
        return this.value;
    }

    /** setMaxLength */
    public void m_94199_(int length) {
        this.maxLength = length;
        if (this.value.length() > length)
            this.value = this.value.substring(0, length);
    }

    /** setBordered */
    public void m_94182_(boolean bordered) {
        this.bordered = bordered;
    }

    /** setFilter */
    public void m_94153_(Predicate<String> validator) {
        this.filter = validator;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Checks focus only; Minecraft also needs the box visible and editable, and returns true
        // for any allowed character even when length or filter blocks it.
        if (!m_93696_() || codePoint < ' ' || codePoint == 127 || this.value.length() >= this.maxLength)
            return false;
        String next = this.value + codePoint;
        if (!this.filter.test(next))
            return false;
        this.value = next;
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only backspace is handled; Minecraft also handles cursor keys.
        if (m_93696_() && keyCode == 259 && !this.value.isEmpty()) {
            String next = this.value.substring(0, this.value.length() - 1);
            if (this.filter.test(next))
                this.value = next;
            return true;
        }
        return false;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        m_93692_(true);
    }
}
