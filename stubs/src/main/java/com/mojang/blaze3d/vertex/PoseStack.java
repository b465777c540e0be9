// Stand-in for Minecraft's PoseStack: the pose matrix, kept in a JOML Matrix4f.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /**
     * One matrix, without the pose stack and normal matrix of Minecraft's PoseStack.
     */
    public final Matrix4f pose = new Matrix4f();

    public void m_85845_(Quaternionf rotation) { pose.rotate(rotation); }

    public void m_85837_(double x, double y, double z) { pose.translate((float) x, (float) y, (float) z); }

    public void m_85841_(float x, float y, float z) { pose.scale(x, y, z); }

    // The three top rows, rounded
    @Override
    public String toString() {
        StringBuilder rows = new StringBuilder();
        for (int row = 0; row < 3; row++) {
            rows.append(row == 0 ? "[" : " | ");
            for (int column = 0; column < 4; column++) {
                rows.append(String.format(column == 0 ? "%.2f" : " %.2f", Math.round(pose.get(column, row) * 100) / 100.0 + 0.0));
            }
        }
        return rows.append("]").toString();
    }
}
