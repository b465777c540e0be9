// Stand-in for Minecraft's RandomSource: random numbers.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    /**
     * A plain java.util.Random here, not Minecraft's own generator.
     */
    public static RandomSource m_216327_() { return new RandomSource(); }

    public int m_188503_(int bound) { return nextInt(bound); }

    public double m_188500_() { return nextDouble(); }

    public boolean m_188499_() { return nextBoolean(); }
}
