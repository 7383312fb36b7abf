// Stand-in for Minecraft's Property: a named block-state property with its finite set of values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    public String m_61708_() {
        return name;
    }

    public abstract Collection<T> m_6908_();

    /** As in the game, two properties of the same kind, name and values are the same property. */
    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Property<?> p && getClass() == p.getClass() && name.equals(p.name) && m_6908_().equals(p.m_6908_());
    }

    @Override
    public int hashCode() {
        return 31 * getClass().hashCode() + name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
