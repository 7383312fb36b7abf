// Stand-in for Minecraft's IntProvider: gives an int drawn from its range.
package net.minecraft.util.valueproviders;

public abstract class IntProvider {
}
