// Stand-in for Minecraft's EntityDataAccessor: the key of one synched entry of an entity class.
package net.minecraft.network.syncher;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class EntityDataAccessor<T> {
    private final Class<?> owner;

    EntityDataAccessor(Class<?> owner) { this.owner = owner; }

    // The name of the static field that holds this key, for listing
    @Override
    public String toString() {
        for (Field field : owner.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                if (Modifier.isStatic(field.getModifiers()) && field.get(null) == this) return field.getName();
            } catch (IllegalAccessException ignored) {}
        }
        return "?";
    }
}
