// Stand-in for Minecraft's SynchedEntityData: an entity's values that the client sees.
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

    /**
     * The serializer is ignored and no id is assigned in this stub, unlike Minecraft, which
     * numbers each accessor per owner class.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, Class<T> serializer) { return new EntityDataAccessor<>(owner); }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key); }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    @Override
    public String toString() { return values.toString(); }
}
