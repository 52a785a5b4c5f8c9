/*
 * Holds the game's fixed settings: the title, the base 640 by 360 resolution, a scale factor and a
 * debug flag.
 */
package net.dratatix.connectedworlds;

public class GameReference {
	public static final String NAME = "Prometheus Unbound";
	public static final int SCALE = 1;
	public static final int DEFAULT_WIDTH = 640;
	public static final int DEFAULT_HEIGHT = 360; 
	/**
	 * With SCALE at 1 the window is 640 by 360, and a SCALE of 2 would give 1280 by 720.
	 */
	public static final int DEFAULT_WINDOW_WIDTH = DEFAULT_WIDTH * SCALE;
	public static final int DEFAULT_WINDOW_HEIGHT = DEFAULT_HEIGHT * SCALE;
	public static final boolean DEBUG = false;
	
	public GameReference() {}
	
}
