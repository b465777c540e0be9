// Stand-in for Minecraft's ServerLevel: the overworld on the server, and its tick.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public final RandomSource random = new RandomSource();

    public ServerLevel() { super(false); }

    public List<ServerPlayer> m_6907_() { return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList(); }

    // Sends particles to the players' clients
    public int m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.printf("particle %s x%d at %.1f %.1f %.1f%n", particle, count, x, y, z);
        // Returns the count asked for, where Minecraft's sendParticles returns how many players it
        // sent the particles to.
        return count;
    }

    // One game tick: level START, entities, players, level END; discarded entities go; time counts up
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity entity : List.copyOf(entities)) if (!(entity instanceof Player)) tick(entity);
        for (Entity entity : List.copyOf(entities)) if (entity instanceof Player) tick(entity);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
        entities.removeIf(Entity::isRemoved);
        gameTime++;
        dayTime++;
    }

    private static void tick(Entity entity) {
        if (entity.isRemoved()) return;
        entity.f_19797_++;
        entity.m_8119_();
        for (Entity passenger : entity.m_20197_()) entity.m_7332_(passenger);
    }
}
