// Stand-in for Minecraft's Blocks: air, the ground block, and the two blocks the mod names.
package net.minecraft.world.level.block;

import java.util.List;

public class Blocks {
    public static final Block AIR = new Block("air", false), STONE = new Block("stone", true),
            f_50752_ = new Block("f_50752_", true), f_50375_ = new Block("f_50375_", true);

    public static Block byName(String name) { return List.of(AIR, STONE, f_50752_, f_50375_).stream().filter(b -> b.name.equals(name)).findFirst().orElseThrow(); }
}
