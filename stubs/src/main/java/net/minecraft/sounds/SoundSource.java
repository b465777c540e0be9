// Stand-in for Minecraft's SoundSource: the volume group of a sound.
package net.minecraft.sounds;

public enum SoundSource { AMBIENT, HOSTILE }
