// Stand-in for Minecraft's MobEffectInstance: an effect with the ticks it has left.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final String effect;
    public int duration;

    public MobEffectInstance(String effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
    }

    public MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier); }

    @Override
    public String toString() { return effect + " " + duration; }
}
