// Stand-in for Minecraft's AbstractTickableSoundInstance: a sound that ticks until it stops itself.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance {
    public final SoundEvent sound;
    /** Looping. */
    protected boolean f_119578_;
    /** Delay before it plays. */
    protected int f_119579_;
    /** Volume. */
    protected float f_119573_ = 1.0F;
    /** Relative to the listener. */
    protected boolean f_119582_;
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) { this.sound = sound; }

    public abstract void m_7788_();

    public boolean isStopped() { return stopped; }

    protected final void m_119609_() { stopped = true; }
}
