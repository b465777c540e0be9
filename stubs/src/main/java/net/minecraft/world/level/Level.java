// Stand-in for Minecraft's Level: a flat world (ground below Y 64), blocks set by hand, entities, sky light and time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceLocation f_46428_ = new ResourceLocation("minecraft", "overworld");
    public final boolean f_46443_;
    public Map<BlockPos, Block> blocks = new HashMap<>();
    public List<Entity> entities = new ArrayList<>();
    public long gameTime, dayTime;

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public ResourceLocation m_46472_() { return f_46428_; }

    @Override
    public Block m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, pos.m_123342_() < 64 ? Blocks.STONE : Blocks.AIR); }

    public void setBlock(BlockPos pos, Block block) { blocks.put(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), block); }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    /**
     * Drops nothing and returns true even on air in this stub, unlike Minecraft, which returns
     * false when the block is already air.
     */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        setBlock(pos, Blocks.AIR);
        return true;
    }

    // Sky light only: 15 where nothing solid is above
    @Override
    public int m_46803_(BlockPos pos) {
        // Block light, time of day and partial dimming are ignored, so any solid block above gives
        // 0, unlike Minecraft's combined light value.
        for (int y = pos.m_123342_() + 1; y < 320; y++) {
            if (m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_76333_()) return 0;
        }
        return 15;
    }

    @Override
    public Level m_6106_() { return this; }

    @Override
    public long m_6792_() { return gameTime; }

    public long m_46468_() { return dayTime; }

    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(box)).map(type::cast).filter(filter).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public List<Entity> m_45933_(Entity except, AABB box) { return m_6443_(Entity.class, box, e -> e != except); }

    // The nearest player that is no spectator, within the distance unless it is negative
    public Player m_45930_(Entity from, double distance) {
        return entities.stream().filter(e -> e instanceof Player p && !p.m_5833_() && (distance < 0 || from.m_20280_(p) < distance * distance))
                .map(Player.class::cast).min(Comparator.comparingDouble(from::m_20280_)).orElse(null);
    }

    /**
     * Only prints the sound, where Minecraft sends it to the nearby players other than the one
     * excluded.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.printf("sound %s at %.1f %.1f %.1f%n", sound.location, x, y, z);
    }
}
