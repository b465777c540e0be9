// Stand-in for Minecraft's Block, with its state and material: a named block, solid or air.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class Block {
    public final String name;
    private final boolean solid;

    Block(String name, boolean solid) {
        this.name = name;
        this.solid = solid;
    }

    public boolean m_60795_() { return !solid; }

    public Block m_60767_() { return this; }

    public boolean m_76333_() { return solid; }

    public Block m_60734_() { return this; }

    public boolean m_60804_(LevelAccessor level, BlockPos pos) { return solid; }
}
