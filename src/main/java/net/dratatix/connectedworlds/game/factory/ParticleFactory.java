package net.dratatix.connectedworlds.game.factory;

import com.artemis.Entity;

/**
 * Factory for creating particle effects.
 * @see net.dratatix.connectedworlds.game.effect
 */
public class ParticleFactory {
	/**
	 * Returns null, so callers must null-check the result before using it.
	 */
	public Entity createSmallShipThrust(){
		// TODO implement
		return null;
	}
}
