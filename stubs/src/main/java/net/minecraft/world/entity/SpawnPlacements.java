// Stand-in for Minecraft's SpawnPlacements: the rule a natural spawn of each type must pass.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class SpawnPlacements {
    public static final Map<EntityType<?>, SpawnPredicate<?>> RULES = new HashMap<>();

    public enum Type { ON_GROUND, NO_RESTRICTIONS }

    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }

    // A type with no rule may spawn anywhere
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        SpawnPredicate<T> rule = (SpawnPredicate<T>) RULES.get(type);
        return rule == null || rule.test(type, level, MobSpawnType.NATURAL, pos, random);
    }
}
