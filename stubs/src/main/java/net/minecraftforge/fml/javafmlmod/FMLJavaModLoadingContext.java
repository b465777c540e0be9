// Stand-in for Forge's FMLJavaModLoadingContext: the mod bus of the mod being built.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() { return current; }

    public IEventBus getModEventBus() { return modEventBus; }

    // The start opens a context before it builds a mod
    public static FMLJavaModLoadingContext begin() { return current = new FMLJavaModLoadingContext(); }
}
