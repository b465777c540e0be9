// Stand-in for Minecraft's Commands: makes literal and argument nodes.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) { return new ArgumentBuilder<>(name, null); }

    /**
     * Integer arguments only; Minecraft's takes any ArgumentType.
     */
    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, IntegerArgumentType type) { return new ArgumentBuilder<>(name, type); }
}
