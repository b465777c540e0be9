// Stand-in for Minecraft's Player: game mode, tick events, and touching the entities around it.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>(null, EntityDimensions.m_20398_(0.6F, 1.8F));
    static {
        TYPE.attributes = new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0);
    }
    /** survival, creative or spectator */
    public String gameMode = "survival";

    protected Player(Level level) { super(TYPE, level); }

    public boolean m_7500_() { return gameMode.equals("creative"); }

    @Override
    public boolean m_5833_() { return gameMode.equals("spectator"); }

    /**
     * Creative and spectator players take no damage of any kind here, while Minecraft lets damage
     * that bypasses invulnerability through.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { return !m_7500_() && !m_5833_() && super.m_6469_(source, amount); }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (f_19853_.f_46443_ || m_5833_() || !m_6084_()) return;
        // Minecraft skips this touching while the player rides something, but here it happens
        // either way.
        for (Entity entity : f_19853_.m_45933_(this, m_20191_().m_82377_(1, 0.5, 1))) entity.m_6123_(this);
    }
}
