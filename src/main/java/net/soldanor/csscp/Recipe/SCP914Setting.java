/*
 * Lists the five SCP914 settings with their string forms, which the serializer matches against
 * JSON; next steps through them in declaration order and wraps from VERY_FINE back to ROUGH.
 */
package net.soldanor.csscp.Recipe;

import net.minecraft.util.StringRepresentable;

public enum SCP914Setting implements StringRepresentable {
    ROUGH("rough"),
    COARSE("coarse"),
    ONE_TO_ONE("1to1"),
    FINE("fine"),
    VERY_FINE("very_fine");

    private final String name;

    SCP914Setting(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }

    public SCP914Setting next() {
        SCP914Setting[] values = values();
        return values[(this.ordinal() + 1) % values.length];
    }
}
