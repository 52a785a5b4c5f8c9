/*
 * Holds an emitter's position offset from the entity and a cooldown counter with its reset value.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;

public class ParticleEmitterComponent extends Component {
	
	public double xOffset = 0;
	public double yOffset = 0;
	public double cooldownLeft;
	public double maxCooldown;

	public ParticleEmitterComponent() {
	}

}
