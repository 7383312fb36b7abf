// Stand-in for Minecraft's AttachFace: the face a block hangs from (floor, wall, ceiling).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum AttachFace implements StringRepresentable {
    FLOOR("floor"),
    WALL("wall"),
    CEILING("ceiling");

    private final String name;

    AttachFace(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return name;
    }
}
