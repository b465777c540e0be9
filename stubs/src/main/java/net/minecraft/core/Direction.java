// Stand-in for Minecraft's Direction: the six faces of a block.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, 0), UP(0, 1, 0, 0), NORTH(0, 0, -1, 180), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 90), EAST(1, 0, 0, 270);

    public final int x, y, z;
    private final float yRot;

    Direction(int x, int y, int z, float yRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
    }

    public float m_122435_() { return yRot; }
}
