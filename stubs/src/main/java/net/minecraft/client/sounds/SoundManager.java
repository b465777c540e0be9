// Stand-in for Minecraft's SoundManager: plays the sounds that sounds.json names, ticks them, drops stopped ones.
package net.minecraft.client.sounds;

import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    private final List<AbstractTickableSoundInstance> playing = new ArrayList<>();

    public void m_120367_(AbstractTickableSoundInstance sound) {
        ResourceLocation id = sound.sound.location;
        String sounds;
        try {
            sounds = new ResourceLocation(id.namespace, "sounds.json").read(sound.getClass());
        } catch (UncheckedIOException e) {
            sounds = "";
        }
        // The event's first sound file, "namespace:name" or "name", must be under sounds/
        Matcher file = Pattern.compile("\"" + Pattern.quote(id.path) + "\"\\s*:\\s*\\{\\s*\"sounds\"\\s*:\\s*\\[\\s*\"(?:\\w+:)?([^\"]+)\"").matcher(sounds);
        if (!file.find() || sound.getClass().getResource("/assets/" + id.namespace + "/sounds/" + file.group(1) + ".ogg") == null) {
            System.out.println("unknown sound " + id);
            return;
        }
        playing.add(sound);
        System.out.println("music play " + id);
    }

    /**
     * A sound stays active here until it stops itself; in Minecraft a sound that does not loop
     * also ends when its audio runs out.
     */
    public boolean m_120403_(AbstractTickableSoundInstance sound) { return playing.contains(sound); }

    public void tick() {
        for (AbstractTickableSoundInstance sound : List.copyOf(playing)) {
            sound.m_7788_();
            if (sound.isStopped()) {
                playing.remove(sound);
                System.out.println("music stop " + sound.sound.location);
            }
        }
    }
}
