// Stand-in for Minecraft's BlockPos: the whole-number position of a block.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class BlockPos {
    protected int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }

    public BlockPos m_121945_(Direction direction) { return new BlockPos(x + direction.x, y + direction.y, z + direction.z); }

    /**
     * Each position is a new object, with z varying fastest; Minecraft's yields one reused mutable
     * position, with x varying fastest.
     */
    public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<BlockPos> positions = new ArrayList<>();
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) positions.add(new BlockPos(x, y, z));
        return positions;
    }

    @Override
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    @Override
    public int hashCode() { return (x * 31 + y) * 31 + z; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(double x, double y, double z) { super(x, y, z); }

        public MutableBlockPos m_122184_(int dx, int dy, int dz) {
            x += dx;
            y += dy;
            z += dz;
            return this;
        }
    }
}
