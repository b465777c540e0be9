// Stand-in for GeckoLib's PlayState: whether a controller goes on playing.
package software.bernie.geckolib3.core;

public enum PlayState { CONTINUE, STOP }
