package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/** The jobs of the mod, each started as the host starts it, in one world loaded once from the build's classes. */
class JobsTest {
    static final String[] TYPES = { "tumor", "tumor_trampa", "the_melted", "the_watcher", "the_melted_watcher" };

    @BeforeAll
    static void load() throws Exception {
        if (Host.player == null) Host.load(Path.of("target/classes"));
    }

    // A clean world: no entities but the player at the start, no blocks set, time 0, the mod's timers at 0
    @BeforeEach
    void clean() throws Exception {
        Host.level.entities.removeIf(e -> e != Host.player);
        Host.level.blocks.clear();
        Host.level.gameTime = Host.level.dayTime = 0;
        Host.player.m_8127_();
        Host.player.setHealth(20);
        Host.player.effects.clear();
        run("gamemode survival", "tp 0.5 64 0.5 0 0");
        for (var timer : List.of(TumorEventManager.class.getDeclaredField("timer"), MeltedPhaseEvents.class.getDeclaredField("spawnTimer"),
                CaveTerrorEvents.class.getDeclaredField("timer"))) {
            timer.setAccessible(true);
            timer.set(null, 0);
        }
    }

    static String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            for (String line : lines) Host.exec(line);
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    static <T extends Entity> List<T> all(Class<T> type) { return Host.level.entities.stream().filter(type::isInstance).map(type::cast).toList(); }

    @Test
    void loadingRegistersTypesSoundsAttributesRulesAndRenderers() {
        for (String type : TYPES) {
            assertNotNull(ForgeRegistries.ENTITY_TYPES.get("tumorosis:" + type), type);
            assertTrue(run("summon tumorosis:" + type + " 3 70 3").startsWith("summoned tumorosis:" + type), type);
            assertTrue(EntityRenderers.PROVIDERS.containsKey(ForgeRegistries.ENTITY_TYPES.get("tumorosis:" + type)), type);
        }
        for (String sound : List.of("melted_music", "soplido", "cave_scare", "cave_whisper")) assertNotNull(ForgeRegistries.SOUND_EVENTS.get("tumorosis:" + sound));
        assertTrue(SpawnPlacements.RULES.containsKey(EntityInit.TUMOR.get()));
        assertTrue(SpawnPlacements.RULES.containsKey(EntityInit.THE_MELTED.get()));
        assertTrue(run("/nosuchcommand").startsWith("refused"));
    }
}
