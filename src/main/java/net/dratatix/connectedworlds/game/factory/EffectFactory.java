package net.dratatix.connectedworlds.game.factory;

import com.artemis.Entity;

import net.dratatix.connectedworlds.game.GameDirector;

/**
 * Factory for visual effect entities such as mining beams.
 * @see net.dratatix.connectedworlds.game.effect.IEffect
 */
public class EffectFactory {
	/**
	 * Creates the beam entity in the shared world held by GameDirector.instance, so the director
	 * must exist first.
	 */
	public Entity createMiningBeam(Entity miningShip, Entity asteroid){
		// TODO implement
		Entity result = GameDirector.instance.world.createEntity();
		return result;
	}
}
