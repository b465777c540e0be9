/*
 * Drives the mod's jobs through standin.Host as a player or the game would: each test types
 * command lines through run, which returns what was printed meanwhile, then checks that text or
 * Host.level's entities and blocks. load builds the world once for the class and clean resets it
 * before each test, so every test shares one level, one player and the mod's static timers. A test
 * with a second scene calls clean itself in between.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/** The jobs of the mod, each started as the host starts it, in one world loaded once from the build's classes. */
class JobsTest {
    /**
     * Entity type paths under tumorosis. The loading test checks each for a registry entry, a
     * summon and a renderer, and the drawing test summons each once.
     */
    static final String[] TYPES = { "tumor", "tumor_trampa", "the_melted", "the_watcher", "the_melted_watcher" };

    @BeforeAll
    static void load() throws Exception {
        // Loads only while Host.player is still null, so a repeated call does not load the world
        // again.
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
        // Restores survival, op level 4 and the spot 0.5 64 0.5 with both rotations 0. Tests that
        // drop to op 0, change game mode or teleport rely on this reset.
        run("gamemode survival", "op 4", "tp 0.5 64 0.5 0 0");
        // Fields are looked up by name, so renaming one in the mod fails every test with
        // NoSuchFieldException before any assertion runs.
        for (var timer : List.of(TumorEventManager.class.getDeclaredField("timers"), MeltedPhaseEvents.class.getDeclaredField("spawnTimer"),
                CaveTerrorEvents.class.getDeclaredField("timers"))) {
            timer.setAccessible(true);
            // A Map is emptied in place; any other value, null included, fails the pattern and is
            // set to 0 by autoboxing.
            if (timer.get(null) instanceof Map<?, ?> timers) timers.clear();
            else timer.set(null, 0);
        }
    }

    /**
     * Passes each line to Host.exec in order and returns all that was printed meanwhile as one
     * string. Tests search that string for words such as refused, summoned, sound and music.
     */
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

    /**
     * Collects the level's entities of that class, in level order, into a new unmodifiable list.
     * It is a snapshot, so the trap test can still reach a trap after the trap is removed.
     */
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

    @Test
    void runEventSpawnsAForcedMeltedBesideThePlayer() {
        assertTrue(run("op 0", "/RUNevent").startsWith("refused") && all(TheMeltedEntity.class).isEmpty());
        run("op 4", "/RUNevent");
        TheMeltedEntity melted = all(TheMeltedEntity.class).get(0);
        assertEquals(List.of(5.5, 64.0, 5.5), List.of(melted.m_20185_(), melted.m_20186_(), melted.m_20189_()));
        assertFalse(melted.m_6785_(1.0E6));
    }

    @Test
    void watchingPutsAWatcherBehindThePlayerOrIsRefused() {
        run("tp 0.5 64 0.5 90", "/watching 1", "/watching 2");
        // Rounding to tenths absorbs float error: 35.4999 times 10 is 354.999, which rounds to
        // 355, and divided by 10 gives 35.5.
        assertEquals(List.of(35.5, 12.5), all(TheMeltedWatcherEntity.class).stream().map(w -> (double) Math.round(w.m_20185_() * 10) / 10).toList());
        // 2 is the argument's maximum, and the text after refused: is the message
        // IntegerArgumentType.parse throws for a value above it.
        assertTrue(run("/watching 3").startsWith("refused: Integer must not be more than 2"));
        assertTrue(run("/watching").startsWith("refused"));
        assertTrue(run("op 0", "/watching 1").startsWith("refused"));
        assertEquals(2, all(TheMeltedWatcherEntity.class).size());
    }

    @Test
    void tumoreventoPutsATrapAtThePlayersFeet() {
        assertTrue(run("op 0", "/tumorevento").startsWith("refused") && all(TumorTrampaEntity.class).isEmpty());
        run("op 4", "/tumorevento");
        TumorTrampaEntity trap = all(TumorTrampaEntity.class).get(0);
        assertEquals(List.of(0.5, 63.9, 0.5), List.of(trap.m_20185_(), trap.m_20186_(), trap.m_20189_()));
    }

    @Test
    void trapEventComesEvery12000Ticks() throws Exception {
        run("tick 11999");
        assertTrue(all(TumorTrampaEntity.class).isEmpty());
        run("tick");
        assertEquals(1, all(TumorTrampaEntity.class).size());
        // Another level ticking beside it keeps its own count
        clean();
        ServerLevel nether = new ServerLevel();
        for (int i = 0; i < 12000; i++) {
            // Each round posts an END-phase level tick for the host level and then for a fresh
            // second level; all counts only Host.level's entities.
            for (ServerLevel level : List.of(Host.level, nether)) MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        assertEquals(1, all(TumorTrampaEntity.class).size());
    }

    @Test
    void watcherPhaseSpawnsBehindThePlayerOnlyInTheFirstTwoDays() throws Exception {
        run("tp 0.5 64 0.5 90", "tick 6999");
        // Up to 3001 single ticks run after the first 6999, so the watcher must come by tick
        // 10000; the loop stops as soon as one exists.
        for (int i = 0; i < 3001 && all(TheMeltedWatcherEntity.class).isEmpty(); i++) run("tick");
        TheMeltedWatcherEntity watcher = all(TheMeltedWatcherEntity.class).get(0);
        double dx = watcher.m_20185_() - 0.5, dz = watcher.m_20189_() - 0.5;
        assertEquals(25, Math.hypot(dx, dz), 0.01);
        // The distance is 25, so dx > 21 keeps the watcher within about 33 degrees of +x (21/25 =
        // 0.84), and |dz| <= 12.6 keeps it within about 30 degrees (12.6/25 = 0.504). That places
        // it roughly straight behind a player at yaw 90.
        assertTrue(dx > 21 && Math.abs(dz) <= 12.6, dx + " " + dz);
        clean();
        // 48000 ticks is two Minecraft days of 24000 each; 10000 more ticks from there must bring
        // no watcher.
        run("time 48000", "tick 10000");
        assertTrue(all(TheMeltedWatcherEntity.class).isEmpty());
    }

    @Test
    void caveTerrorSoundsOnlyDeepOrInTheDark() {
        assertFalse(run("tick 1500").contains("sound tumorosis:"));
        // matches needs the whole output, so the sound line must come first and sit at the
        // player's position at height 40; (?s) lets .* take the rest.
        assertTrue(run("tp 0.5 40 0.5", "tick 1500").matches("(?s)sound tumorosis:(soplido|cave_whisper|cave_scare) at 0.5 40.0 0.5.*"));
    }

    @Test
    void meltedFreezesThenChasesTheNearestPlayerInDarkness() {
        run("summon tumorosis:the_melted 0.5 64 20.5", "tick 35");
        TheMeltedEntity melted = all(TheMeltedEntity.class).get(0);
        assertEquals(0, melted.m_20088_().m_135370_(TheMeltedEntity.STATE));
        run("tick");
        assertEquals(1, melted.m_20088_().m_135370_(TheMeltedEntity.STATE));
        assertSame(Host.player, melted.m_5448_());
        assertTrue(Host.player.effects.containsKey("darkness"));
    }

    @Test
    void meltedIgnoresCreativeAndSpectatorPlayers() throws Exception {
        for (String mode : List.of("creative", "spectator")) {
            run("gamemode " + mode, "summon tumorosis:the_melted 0.5 64 5.5", "tick");
            assertNull(all(TheMeltedEntity.class).get(0).m_5448_(), mode);
            assertTrue(Host.player.effects.isEmpty(), mode);
            clean();
        }
    }

    @Test
    void meltedDigsAroundItButNeverTheProtectedBlocksNorTheFloor() throws Exception {
        run("summon tumorosis:the_melted 0.5 64 20.5", "setblock 1 64 20 stone", "setblock 0 65 20 f_50752_", "setblock 1 65 21 f_50375_", "tick 3");
        assertEquals("stone", block(1, 64, 20));
        run("tick");
        // After 3 ticks the stone beside the melted still stands. On the 4th tick it is gone,
        // while the f_50752_ and f_50375_ blocks and the stone at height 63 below remain.
        assertEquals(List.of("air", "f_50752_", "f_50375_", "stone"), List.of(block(1, 64, 20), block(0, 65, 20), block(1, 65, 21), block(0, 63, 20)));
        clean();
        run("tp -10.5 64 25.5", "setblock -12 65 0 stone", "setblock -9 65 0 stone", "summon tumorosis:the_melted -10.5 64 0.5", "tick 4");
        assertEquals(List.of("air", "stone"), List.of(block(-12, 65, 0), block(-9, 65, 0)));
    }

    static String block(int x, int y, int z) { return Host.level.m_8055_(new net.minecraft.core.BlockPos(x, y, z)).name; }

    @Test
    void meltedTeleportsNearTheFarPlayerAtMostFiveTimes() {
        run("setblock 0 79 0 stone", "tp 0.5 80 0.5", "summon tumorosis:the_melted 0.5 64 40.5");
        // The player stands on stone 16 up and 40 away. Up to 2000 single ticks run until the
        // first tumor appears, and the melted must then be 5 ± 1.8 from the player horizontally.
        for (int i = 0; i < 2000 && all(TumorEntity.class).isEmpty(); i++) run("tick");
        TheMeltedEntity melted = all(TheMeltedEntity.class).get(0);
        assertEquals(5, Math.hypot(melted.m_20185_() - 0.5, melted.m_20189_() - 0.5), 1.8);
        assertEquals(0, melted.m_20088_().m_135370_(TheMeltedEntity.STATE));
        assertTrue(Host.player.effects.containsKey("blindness"));
        while (melted.f_19797_ < 2500) run("tick");
        // Once the melted's f_19797_ has reached 2500, exactly five tumors must exist.
        assertEquals(5, all(TumorEntity.class).size());
    }

    @Test
    void meltedVanishesAfterKillingAPlayerOrWhenItsTimeIsUp() throws Exception {
        run("summon tumorosis:the_melted 1.5 64 0.5", "tick 21");
        // The melted is one block away. After 21 ticks the player keeps 5 of 20 health and the
        // melted stays; the 22nd tick brings health to 0 and removes it.
        assertTrue(all(TheMeltedEntity.class).size() == 1 && Host.player.getHealth() == 5);
        run("tick");
        assertTrue(all(TheMeltedEntity.class).isEmpty() && Host.player.getHealth() == 0);
        clean();
        run("summon tumorosis:the_melted 0.5 64 20.5", "tick 2600");
        assertEquals(1, all(TheMeltedEntity.class).size());
        run("tick");
        assertTrue(all(TheMeltedEntity.class).isEmpty());
    }

    @Test
    void aForcedMeltedStaysFarAwayButANaturalOneGoes() {
        run("/RUNevent", "tp 300.5 64 0.5", "summon tumorosis:the_melted 500.5 64 0.5", "tick");
        assertEquals(List.of(5.5), all(TheMeltedEntity.class).stream().map(Entity::m_20185_).toList());
    }

    @Test
    void watcherScaresThePlayerWhoLooksAtItAndVanishes() {
        String out = run("summon tumorosis:the_melted_watcher 0.5 64 10.5", "tick");
        assertTrue(out.contains("sound tumorosis:soplido"));
        assertTrue(all(TheMeltedWatcherEntity.class).isEmpty());
    }

    @Test
    void watcherOfAnotherTypeBlindsInsteadAndAnUnseenOneTurnsToThePlayerUntilTick2400() {
        run("summon tumorosis:the_melted_watcher 0.5 64 10.5");
        all(TheMeltedWatcherEntity.class).get(0).m_20088_().m_135381_(TheMeltedWatcherEntity.WATCHER_TYPE, 2);
        assertTrue(run("tick").contains("particle"));
        assertTrue(Host.player.effects.containsKey("blindness") && all(TheMeltedWatcherEntity.class).isEmpty());
        run("summon tumorosis:the_melted_watcher -9.5 64 -9.5", "tick");
        TheMeltedWatcherEntity watcher = all(TheMeltedWatcherEntity.class).get(0);
        // Seen from -9.5 -9.5, the player is 10 away on both axes. Minecraft's yaw toward it,
        // atan2(-dx, dz) with dx = dz = 10, is -45 degrees.
        assertEquals(-45, watcher.m_146908_(), 0.01);
        run("tick 2399");
        assertEquals(1, all(TheMeltedWatcherEntity.class).size());
        run("tick");
        assertTrue(all(TheMeltedWatcherEntity.class).isEmpty());
    }

    @Test
    void tumorSticksToAWallKeepsItsFaceThroughReloadAndFallsWithoutIt() {
        run("setblock 3 70 2 stone", "setblock 3 71 3 stone", "summon tumorosis:tumor 3.5 70 3.5");
        TumorEntity tumor = all(TumorEntity.class).get(0);
        assertEquals(net.minecraft.core.Direction.NORTH, tumor.getAttachedFace());
        assertEquals(0.6, tumor.m_20191_().f_82292_ - tumor.m_20191_().f_82289_, 1.0E-6);
        run("setblock 3 70 2 air", "tick", "reload");
        tumor = all(TumorEntity.class).get(0);
        assertEquals(net.minecraft.core.Direction.NORTH, tumor.getAttachedFace());
        run("tick 40");
        assertEquals(64, tumor.m_20186_());
    }

    @Test
    void touchingATumorHurtsAndConfuses() {
        run("summon tumorosis:tumor 0.5 64 1", "tick");
        assertEquals(19, Host.player.getHealth());
        assertEquals(199, Host.player.effects.get("confusion").duration);
    }

    @Test
    void trapSwallowsSinksAndLetsGoAtTick80() {
        run("/tumorevento", "summon tumorosis:tumor_trampa 0.5 64 2.5", "tick");
        List<TumorTrampaEntity> traps = all(TumorTrampaEntity.class);
        assertEquals(List.of(List.of(Host.player), List.of()), traps.stream().map(Entity::m_20197_).toList());
        run("tick 15");
        assertEquals(63.65, traps.get(0).m_20186_(), 1.0E-9);
        assertEquals(63.05, Host.player.m_20186_(), 1.0E-9);
        run("tick 64");
        // 1 + 15 + 64 = 80 ticks in all. The removed trap stays reachable for the last check
        // through the list taken earlier.
        assertTrue(all(TumorTrampaEntity.class).isEmpty());
        assertFalse(traps.get(0).m_20363_(Host.player));
    }

    @Test
    void spawnRulesOfTheMeltedAndTheTumor() {
        assertTrue(run("spawn tumorosis:the_melted 0 64 0").startsWith("spawn refused"));
        Host.level.gameTime = 48000;
        run("setblock 0 70 0 stone");
        assertTrue(run("spawn tumorosis:the_melted 0 64 0").startsWith("summoned"));
        assertTrue(run("spawn tumorosis:the_melted 0 66 0").startsWith("spawn refused"));
        int passed = 0;
        for (int i = 0; i < 300; i++) if (run("spawn tumorosis:the_melted 5 64 5").startsWith("summoned")) passed++;
        // Between 11 and 59 passes out of 300 means a rate of about 3.7% to 19.7%, so the rule
        // must be random: it neither always passes nor never passes.
        assertTrue(passed > 10 && passed < 60, "" + passed);
        assertTrue(run("spawn tumorosis:tumor 5 61 5").startsWith("spawn refused"));
        assertTrue(run("spawn tumorosis:tumor 5 60 5").startsWith("summoned"));
        run("setblock 5 59 5 air", "setblock 5 60 4 air", "setblock 5 60 6 air", "setblock 4 60 5 air", "setblock 6 60 5 air");
        assertTrue(run("spawn tumorosis:tumor 5 60 5").startsWith("spawn refused"));
    }

    @Test
    void meltedMusicPlaysWhileTheMeltedIsNear() {
        run("tick");
        // The play and stop lines are printed by the SoundManager stub. After the teleport to
        // 100.5, the next tick must stop the music.
        assertTrue(run("/RUNevent", "tick").contains("music play tumorosis:melted_music"));
        assertTrue(run("tp 100.5 64 0.5", "tick").contains("music stop tumorosis:melted_music"));
    }

    @Test
    void drawingFindsEachTypesFilesAndAnimations() {
        for (String type : TYPES) run("summon tumorosis:" + type + " 3.5 64 3.5");
        run("setblock 6 70 5 stone", "summon tumorosis:tumor 6.5 70 6.5");
        String out = run("draw");
        assertFalse(out.contains("error"), out);
        // The rows come from PoseStack.toString, with the translation last. -3.00, 3.00, -3.00 on
        // the diagonal is a scale of 3 combined with a half turn about the vertical axis, and 1.35
        // works the same way for the trap.
        for (String expected : List.of("the_melted model tumorosis:geo/melted.geo.json texture tumorosis:textures/entity/tumorist.png animations tumorosis:animations/salir.animation.json playing [Aparecer] shadow 0.5 pose [-3.00 0.00 0.00 0.00 | 0.00 3.00 0.00 0.00 | 0.00 0.00 -3.00 0.00]",
                "the_melted_watcher model tumorosis:geo/melted.geo.json texture tumorosis:textures/entity/tumorist.png animations tumorosis:animations/run.animation.json playing [run]",
                "tumor model tumorosis:geo/tumor1.geo.json texture tumorosis:textures/entity/tumort1.png animations tumorosis:animations/tumora.animation.json playing [idle] shadow 0.0 pose [-1.00 0.00 0.00 0.00 | 0.00 1.00 0.00 0.01 | 0.00 0.00 -1.00 0.00]",
                "playing [idle] shadow 0.0 pose [1.00 0.00 0.00 0.00 | 0.00 0.00 -1.00 0.00 | 0.00 1.00 0.00 -0.50]",
                "tumor_trampa model tumorosis:geo/tumor1.geo.json texture tumorosis:textures/entity/tumort1.png animations tumorosis:animations/tumorb.animation.json playing [tragar] shadow 0.4 pose [-1.35 0.00 0.00 0.00 | 0.00 1.35 0.00 0.00 | 0.00 0.00 -1.35 0.00]")) {
            assertTrue(out.contains(expected), expected);
        }
        run("tick 36");
        // 36 ticks is when STATE turns 1 in the freezing test, and by then the melted draws from
        // run.animation.json playing idle.
        assertTrue(run("draw").contains("the_melted model tumorosis:geo/melted.geo.json texture tumorosis:textures/entity/tumorist.png animations tumorosis:animations/run.animation.json playing [idle]"));
    }
}
