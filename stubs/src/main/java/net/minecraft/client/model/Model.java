// Stand-in for Minecraft's Model: the base of the entity models (nothing here draws them).
package net.minecraft.client.model;

public abstract class Model {
}
