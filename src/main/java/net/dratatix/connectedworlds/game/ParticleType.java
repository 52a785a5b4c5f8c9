/*
 * Lists the thruster trail particle kinds, blue or red, each in a large and a small size.
 */
package net.dratatix.connectedworlds.game;

public enum ParticleType {
	BLUE_THRUSTER_TRAIL_LARGE,
	BLUE_THRUSTER_TRAIL_SMALL,
	RED_THRUSTER_TRAIL_LARGE,
	RED_THRUSTER_TRAIL_SMALL,
	;

}
