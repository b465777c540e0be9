// Stand-in for Forge's Event: what an event bus posts.
package net.minecraftforge.eventbus.api;

public class Event {}
