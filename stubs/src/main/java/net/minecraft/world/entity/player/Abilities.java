// Stand-in for Minecraft's Abilities: what a player may do in its game mode.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_;
    public boolean f_35937_;
    public boolean f_35938_ = true;
}
