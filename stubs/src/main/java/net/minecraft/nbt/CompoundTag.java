// Stand-in for Minecraft's CompoundTag: saved values by key.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public void m_128405_(String key, int value) { put(key, value); }

    public int m_128451_(String key) { return (Integer) getOrDefault(key, 0); }
}
