/*
 * Names the sound effects the game can request and exposes a static play entry point for them.
 */
package net.dratatix.connectedworlds.game;

public class SoundBoard {
	
	public static enum SoundEffect { 
		LIGHT_LASER, HEAVY_LASER, 
		MISSILE_LAUNCH, MISSILE_TRAVEL, 
		EXPLOSION_SMALL, EXPLOSION_MIDDLE, EXPLOSION_BIG, EXPLOSION_APOCALYPTIC 
	};
	
	public static void play(SoundEffect s) {
		
	}
}
