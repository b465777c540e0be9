// Stand-in for Minecraft's MobCategory: the spawn group of a type.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER }
