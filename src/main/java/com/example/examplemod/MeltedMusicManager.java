/*
 * Keeps a looping music track playing on the client while any TheMeltedEntity is within 32 blocks
 * of the local player, and stops it when none is. Each client tick re-checks presence, and
 * currentSound holds the one instance started. Stopping works by flagging that instance so its own
 * tick call ends it.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tumorosis", value = Dist.CLIENT)
public class MeltedMusicManager {
    /**
     * Null before any music starts and after it is stopped. Otherwise it holds the instance last
     * handed to the sound manager.
     */
    private static MeltedSoundInstance currentSound;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        Minecraft mc = Minecraft.m_91087_();
        // With no level or player there is nothing to search around.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        // Buscamos entidades The Melted en un rango de 32 bloques alrededor del jugador
        boolean meltedPresente = !mc.f_91073_.m_45976_(TheMeltedEntity.class, mc.f_91074_.m_20191_().m_82400_(32.0)).isEmpty();

        if (meltedPresente) {
            // Se vuelve a repetir al terminar para ser música persistente
            if (currentSound == null || !mc.m_91106_().m_120403_(currentSound)) {
                currentSound = new MeltedSoundInstance();
                mc.m_91106_().m_120367_(currentSound);
            }
        } else {
            if (currentSound != null) {
                // This only sets the flag; the sound ends on its next m_7788_ call. Clearing the
                // reference lets a new instance start if a TheMeltedEntity returns.
                currentSound.stopSound();
                currentSound = null;
            }
        }
    }

    public static class MeltedSoundInstance extends AbstractTickableSoundInstance {
        private boolean stopped = false;
        protected MeltedSoundInstance() {
            super(SoundInit.MELTED_MUSIC.get(), SoundSource.AMBIENT, RandomSource.m_216327_());
            this.f_119578_ = true; this.f_119579_ = 0; this.f_119573_ = 1.0F; this.f_119582_ = true; 
        }
        /**
         * Once stopSound has set the flag, m_119609_ ends this instance on the next call.
         */
        public void m_7788_() { if (stopped) m_119609_(); }
        public void stopSound() { this.stopped = true; }
    }
}
