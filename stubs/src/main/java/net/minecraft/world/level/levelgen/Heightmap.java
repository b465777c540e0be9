// Stand-in for Minecraft's Heightmap: only its types, which the stand-in's spawns do not use.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { MOTION_BLOCKING_NO_LEAVES }
}
