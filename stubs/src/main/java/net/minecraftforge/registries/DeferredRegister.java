// Stand-in for Forge's DeferredRegister: entries made when the registry event fires on the mod bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Entries fill their map on each RegisterEvent posted; unlike Forge, duplicate names are not
 * rejected.
 */
public class DeferredRegister<T> {
    private final Map<String, T> registry;
    private final String modid;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(Map<String, T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(Map<String, T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(modid + ":" + name, supplier);
        entries.add(entry);
        return entry;
    }

    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> entries.forEach(entry -> entry.register(registry)));
    }
}
