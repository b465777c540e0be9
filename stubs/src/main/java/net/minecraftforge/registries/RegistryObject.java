// Stand-in for Forge's RegistryObject: an entry that exists once its registry has been filled.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.function.Supplier;

public class RegistryObject<T> {
    private final String name;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(String name, Supplier<? extends T> supplier) {
        this.name = name;
        this.supplier = supplier;
    }

    void register(Map<String, ? super T> registry) { registry.put(name, value = supplier.get()); }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }
}
