// Stand-in for Minecraft's LevelAccessor: what spawn rules read of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;

public interface LevelAccessor {
    Block m_8055_(BlockPos pos);

    int m_46803_(BlockPos pos);

    /** The level data: here the level itself. */
    LevelAccessor m_6106_();

    long m_6792_();
}
