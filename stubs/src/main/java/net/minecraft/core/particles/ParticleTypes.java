// Stand-in for Minecraft's ParticleTypes: particles by name.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123765_ = "f_123765_";
}
