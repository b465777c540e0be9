// Stand-in for Minecraft's MobSpawnType: why an entity spawns.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL }
