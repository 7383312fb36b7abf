// Stand-in for Minecraft's RandomSpreadType: how a start is drawn within its grid cell.
package net.minecraft.world.level.levelgen.structure.placement;

public enum RandomSpreadType {
    LINEAR,
    TRIANGULAR
}
