// Stand-in for Minecraft's Vector3f: an axis to turn about.
package com.mojang.math;

import org.joml.Quaternionf;

public class Vector3f {
    public static final Vector3f f_122223_ = new Vector3f(1, 0, 0), f_122225_ = new Vector3f(0, 1, 0);
    private final float x, y, z;

    /**
     * Private here, while Minecraft's Vector3f constructor is public.
     */
    private Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Quaternionf m_122240_(float degrees) { return new Quaternionf().rotationAxis((float) Math.toRadians(degrees), x, y, z); }
}
