// Stand-in for Minecraft's EntityType: makes entities of one kind, with the attributes put at start-up.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    public final EntityDimensions dimensions;
    public AttributeSupplier attributes;

    public EntityType(EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    // Its registry name
    @Override
    public String toString() {
        return ForgeRegistries.ENTITY_TYPES.entrySet().stream().filter(e -> e.getValue() == this).map(Map.Entry::getKey).findFirst().orElse("player");
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is dropped in this stub, while Minecraft's type keeps it for spawning and
         * despawning.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            dimensions = EntityDimensions.m_20398_(width, height);
            return this;
        }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, dimensions); }
    }
}
