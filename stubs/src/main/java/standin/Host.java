// The start: plays Forge and the game for one mod jar, then takes the player's lines from standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

/**
 * Runs one mod in a single process that plays both client and server: load builds the mod and
 * world, then each input line goes to exec, which ticks, edits the world, summons, draws or
 * reloads entities, or dispatches a slash command.
 */
public class Host {
    public static final ServerLevel level = new ServerLevel();
    public static ServerPlayer player;
    private static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private static final Map<EntityType<?>, GeoEntityRenderer<?>> renderers = new HashMap<>();

    public static void main(String[] args) throws Exception {
        load(Path.of(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) exec(line);
    }

    // Loads the mod (a jar or a classes folder) as Forge does, fires the start-up events and makes the world
    public static void load(Path mod) throws Exception {
        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod).getPath("/");
        String modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml"))).results()
                .findFirst().orElseThrow().group(1);
        ClassLoader loader = new URLClassLoader(new URL[] { mod.toUri().toURL() }, Host.class.getClassLoader());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String name : files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().toList()) {
                classes.add(Class.forName(name, false, loader));
            }
        }
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.begin();
        for (Class<?> type : classes) {
            Mod mark = type.getAnnotation(Mod.class);
            if (mark != null && mark.value().equals(modId)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber mark = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The Dist list is ignored, so client-only subscribers register too, unlike Forge,
            // which skips subscribers not marked for the running side.
            if (mark != null && mark.modid().equals(modId)) {
                (mark.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Every register fills on this one RegisterEvent, where Forge posts one per registry;
        // client setup also runs here on the calling thread, not in Forge's parallel dispatch.
        for (Event event : List.of(new RegisterEvent(), new EntityAttributeCreationEvent(), new SpawnPlacementRegisterEvent(), new FMLClientSetupEvent())) {
            context.getModEventBus().post(event);
        }
        // Commands are registered once at load; Forge posts this event again when data packs
        // reload.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        player = new ServerPlayer(level);
        player.m_6034_(0.5, 64, 0.5);
        level.m_7967_(player);
        Minecraft.m_91087_().f_91073_ = new ClientLevel(level);
        Minecraft.m_91087_().f_91074_ = player;
    }

    // Runs one line of input: a command, or what the game or the player does
    public static void exec(String line) {
        String[] word = line.trim().split("\\s+");
        try {
            switch (word[0]) {
                case "tick" -> {
                    for (int i = word.length > 1 ? Integer.parseInt(word[1]) : 1; i > 0; i--) tick();
                }
                case "tp" -> player.m_7678_(number(word, 1), number(word, 2), number(word, 3),
                        word.length > 4 ? (float) number(word, 4) : player.m_146908_(), word.length > 5 ? (float) number(word, 5) : 0);
                case "setblock" -> level.setBlock(new BlockPos(number(word, 1), number(word, 2), number(word, 3)), Blocks.byName(word[4]));
                case "time" -> level.dayTime = Long.parseLong(word[1]);
                case "gamemode" -> player.gameMode = word[1];
                case "op" -> player.permissionLevel = Integer.parseInt(word[1]);
                case "summon", "spawn" -> summon(word);
                case "list" -> {
                    for (Entity entity : level.entities) {
                        if (entity != player) System.out.println(describe(entity));
                    }
                    System.out.printf("%s health %.1f effects %s %s%n", describe(player), player.getHealth(), player.effects.values(), player.gameMode);
                }
                case "draw" -> draw();
                case "reload" -> reload();
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("unknown input");
                    dispatcher.execute(line.substring(1), new CommandSourceStack(player));
                }
            }
        } catch (CommandSyntaxException e) {
            System.out.println("refused: " + e.getMessage());
        } catch (RuntimeException e) {
            System.out.println("error: " + e + " in: " + line);
        }
    }

    private static double number(String[] word, int index) { return Double.parseDouble(word[index]); }

    private static void tick() {
        level.tick();
        // START and END are posted back to back after the level tick, so no client work runs
        // between them as it does in the game.
        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
        Minecraft.m_91087_().m_91106_().tick();
    }

    // summon places the entity as it is; spawn asks the type's placement rule first
    private static void summon(String[] word) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.get(word[1]);
        if (type == null) throw new IllegalArgumentException("unknown entity " + word[1]);
        BlockPos pos = new BlockPos(number(word, 2), number(word, 3), number(word, 4));
        if (word[0].equals("spawn") && !SpawnPlacements.checkSpawnRules(type, level, pos, level.random)) {
            System.out.println("spawn refused: " + type);
            return;
        }
        Entity entity = type.m_20615_(level);
        entity.m_7678_(number(word, 2), number(word, 3), number(word, 4), 0, 0);
        level.m_7967_(entity);
        System.out.println("summoned " + describe(entity));
    }

    private static String describe(Entity entity) {
        List<String> passengers = entity.m_20197_().stream().map(p -> p.type.toString()).toList();
        return String.format("%s %.2f %.2f %.2f %s%s", entity.type, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_20088_(),
                passengers.isEmpty() ? "" : " passengers " + passengers);
    }

    // The client draws each entity it sees with the renderer registered for its type
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void draw() {
        for (Entity entity : Minecraft.m_91087_().f_91073_.entities) {
            EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(entity.type);
            if (provider == null) continue;
            try {
                GeoEntityRenderer renderer = renderers.computeIfAbsent(entity.type, t -> provider.create(new EntityRendererProvider.Context()));
                System.out.println(entity.type + " " + renderer.render((net.minecraft.world.entity.LivingEntity) entity));
            } catch (RuntimeException e) {
                System.out.println("error drawing " + entity.type + ": " + e);
            }
        }
    }

    // Saves every entity and loads it back, as leaving and re-entering the world does
    private static void reload() {
        for (Entity entity : List.copyOf(level.entities)) {
            if (entity == player) continue;
            entity.m_20197_().forEach(Entity::m_8127_);
            level.entities.remove(entity);
            Entity copy = entity.type.m_20615_(level);
            copy.load(entity.save());
            level.m_7967_(copy);
        }
    }
}
