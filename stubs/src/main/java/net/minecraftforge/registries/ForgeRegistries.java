// Stand-in for Forge's ForgeRegistries: each registry maps "namespace:name" to its entry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final Map<String, EntityType<?>> ENTITY_TYPES = new LinkedHashMap<>();
    public static final Map<String, SoundEvent> SOUND_EVENTS = new LinkedHashMap<>();
}
