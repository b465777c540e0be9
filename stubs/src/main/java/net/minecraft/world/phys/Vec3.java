// Stand-in for Minecraft's Vec3: a vector of three doubles.
package net.minecraft.world.phys;

/**
 * Immutable double vector; operations return new instances, and near-zero vectors normalize to the
 * zero constant.
 */
public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public Vec3 m_82546_(Vec3 o) { return new Vec3(f_82479_ - o.f_82479_, f_82480_ - o.f_82480_, f_82481_ - o.f_82481_); }

    public Vec3 m_82541_() {
        double length = Math.sqrt(m_82526_(this));
        return length < 1.0E-4 ? f_82478_ : m_82490_(1 / length);
    }

    public Vec3 m_82490_(double factor) { return multiply(factor, factor, factor); }

    public Vec3 multiply(double x, double y, double z) { return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z); }

    public double m_82526_(Vec3 o) { return f_82479_ * o.f_82479_ + f_82480_ * o.f_82480_ + f_82481_ * o.f_82481_; }

    public double m_165925_() { return f_82479_ * f_82479_ + f_82481_ * f_82481_; }
}
