// Replacement of csfoundation's GogglesMode, written from its callers: the vision mode of worn goggles, stored by name.
package net.soldanor.csfoundation.API.Interfaces;

public enum GogglesMode {
    NONE,
    NIGHT_VISION,
    THERMAL;

    /** The mode with this name; an unknown or missing name gives NONE. */
    public static GogglesMode fromString(String name) {
        if (name == null) return NONE;
        for (GogglesMode mode : values()) {
            if (mode.name().equalsIgnoreCase(name)) return mode;
        }
        return NONE;
    }
}
