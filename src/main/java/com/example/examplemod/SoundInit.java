/*
 * Registers the mod's four sound events in a DeferredRegister, each with an id in the "tumorosis"
 * namespace equal to its registry name. ExampleMod attaches SOUNDS to the mod bus.
 * CaveTerrorEvents plays SOPLIDO, CAVE_WHISPER and CAVE_SCARE, and MeltedMusicManager plays
 * MELTED_MUSIC.
 */
package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundInit {

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "tumorosis");

    /**
     * Each supplier builds its ResourceLocation separately, so renaming an entry means changing
     * both strings.
     */
    public static final RegistryObject<SoundEvent> MELTED_MUSIC = SOUNDS.register("melted_music", 
     () -> new SoundEvent(new ResourceLocation("tumorosis", "melted_music")));
    
    public static final RegistryObject<SoundEvent> SOPLIDO = SOUNDS.register("soplido", 
     () -> new SoundEvent(new ResourceLocation("tumorosis", "soplido")));
     
    public static final RegistryObject<SoundEvent> CAVE_SCARE = SOUNDS.register("cave_scare", 
     () -> new SoundEvent(new ResourceLocation("tumorosis", "cave_scare")));
     
    public static final RegistryObject<SoundEvent> CAVE_WHISPER = SOUNDS.register("cave_whisper", 
     () -> new SoundEvent(new ResourceLocation("tumorosis", "cave_whisper")));
}
