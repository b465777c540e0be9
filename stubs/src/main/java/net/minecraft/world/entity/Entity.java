// Stand-in for Minecraft's Entity: position, box, plain motion, riding, synched data and saving.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final EntityType<?> type;
    public Level f_19853_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_ = new RandomSource();
    /** Ticks lived. */
    public int f_19797_;
    /** Step height. */
    public float f_19793_ = 0.6F;
    /** No physics: passes through blocks. */
    public boolean f_19794_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 delta = Vec3.f_82478_;
    private boolean noGravity, removed;
    private EntityDimensions dimensions;
    private AABB box;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.dimensions = type.dimensions;
        m_6034_(0, 0, 0);
        m_8097_();
    }

    protected void m_8097_() {}

    public SynchedEntityData m_20088_() { return f_19804_; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return new BlockPos(x, y, z); }

    public float m_146908_() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public Vec3 m_20184_() { return delta; }

    public void m_20256_(Vec3 delta) { this.delta = delta; }

    public void m_20334_(double x, double y, double z) { delta = new Vec3(x, y, z); }

    public AABB m_20191_() { return box; }

    public float getBbWidth() { return dimensions.width; }

    public boolean m_20068_() { return noGravity; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float half = dimensions.width / 2;
        box = new AABB(x - half, y, z - half, x + half, y + dimensions.height, z + half);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
        m_6034_(x, y, z);
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public EntityDimensions m_6972_(Pose pose) { return type.dimensions; }

    public void m_6210_() {
        dimensions = m_6972_(Pose.STANDING);
        m_6034_(x, y, z);
    }

    /**
     * partialTicks is ignored and the current rotation is always used, whereas Minecraft
     * interpolates from the previous rotation unless partialTicks is 1.
     */
    public Vec3 m_20252_(float partialTicks) {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * Eye height is always 0.85 of the height in this stub, so a player's eyes sit at 1.53, unlike
     * Minecraft, which lets each type set its own (1.62 for a standing player).
     */
    public double m_20188_() { return y + dimensions.height * 0.85; }

    public double m_20187_() { return y + dimensions.height * f_19796_.nextDouble(); }

    public double m_20208_(double scale) { return x + dimensions.width * (2 * f_19796_.nextDouble() - 1) * scale; }

    public double m_20262_(double scale) { return z + dimensions.width * (2 * f_19796_.nextDouble() - 1) * scale; }

    public double m_20280_(Entity o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }

    public float m_20270_(Entity o) { return (float) Math.sqrt(m_20280_(o)); }

    public List<Entity> m_20197_() { return new ArrayList<>(passengers); }

    public boolean m_20363_(Entity passenger) { return passengers.contains(passenger); }

    /**
     * Always succeeds in this stub, unlike Minecraft's startRiding, which returns false in cases
     * such as riding the same vehicle again or riding one's own passenger.
     */
    public boolean m_20329_(Entity vehicle) {
        m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    /**
     * Seats the rider on top of the vehicle's box, whereas Minecraft's default puts it at 0.75 of
     * the vehicle's height plus the rider's own offset.
     */
    public void m_7332_(Entity passenger) { passenger.m_6034_(x, y + dimensions.height, z); }

    public void m_146870_() { removed = true; }

    public boolean isRemoved() { return removed; }

    public boolean m_6084_() { return !removed; }

    public boolean m_5833_() { return false; }

    public boolean m_6094_() { return true; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_5993_(Entity victim, int score, DamageSource source) {}

    public void m_6123_(Player player) {}

    public void onAddedToWorld() {}

    public void m_8119_() {}

    // Plain motion: delta added, gravity unless no-gravity, a solid block stops the fall, friction
    protected void move() {
        if (vehicle != null) return;
        Vec3 d = noGravity ? delta : new Vec3(delta.f_82479_, delta.f_82480_ - 0.08, delta.f_82481_);
        double nx = x + d.f_82479_, ny = y + d.f_82480_, nz = z + d.f_82481_;
        // Only the single block at the new feet position is checked, unlike Minecraft's movement,
        // which collides the whole box on each axis.
        if (!f_19794_ && d.f_82480_ < 0 && f_19853_.m_8055_(new BlockPos(nx, ny, nz)).m_76333_()) {
            ny = Math.floor(ny) + 1;
            d = new Vec3(d.f_82479_, 0, d.f_82481_);
        }
        m_6034_(nx, ny, nz);
        delta = d.multiply(0.6, 0.98, 0.6);
    }

    protected void m_7380_(CompoundTag tag) {}

    protected void m_7378_(CompoundTag tag) {}

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.put("Pos", new double[] { x, y, z });
        tag.put("Rotation", new float[] { yRot, xRot });
        tag.put("NoGravity", noGravity);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        double[] pos = (double[]) tag.get("Pos");
        float[] rotation = (float[]) tag.get("Rotation");
        m_7678_(pos[0], pos[1], pos[2], rotation[0], rotation[1]);
        noGravity = (Boolean) tag.get("NoGravity");
        m_7378_(tag);
    }
}
