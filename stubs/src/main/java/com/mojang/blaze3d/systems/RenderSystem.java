// Stand-in for Minecraft's RenderSystem: the GL state switches, kept as plain flags.
package com.mojang.blaze3d.systems;

/**
 * Each call only flips a flag; Minecraft's RenderSystem also changes the real GL state.
 */
public class RenderSystem {
    private static boolean blend;
    private static boolean depthTest = true;
    private static boolean depthMask = true;
    private static boolean defaultBlendFunc;

    public static void enableBlend() { blend = true; }

    public static void disableBlend() { blend = false; }

    public static void defaultBlendFunc() { defaultBlendFunc = true; }

    public static void enableDepthTest() { depthTest = true; }

    public static void disableDepthTest() { depthTest = false; }

    public static void depthMask(boolean flag) { depthMask = flag; }

    public static boolean isBlendEnabled() { return blend; }

    public static boolean isDepthTestEnabled() { return depthTest; }

    public static boolean isDepthMaskEnabled() { return depthMask; }

    public static boolean isDefaultBlendFunc() { return defaultBlendFunc; }
}
