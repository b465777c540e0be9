// Stand-in for Minecraft's MobEffects: the effects the mod gives, by name.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String f_19604_ = "confusion", f_19610_ = "blindness", f_216964_ = "darkness";
}
