/*
 * Holds an entity's motion state: speed and its cap, acceleration, turn rate, and stun and wait
 * timers. All start at zero except turnSpeed, which starts at 1.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;

public class MovementComponent extends Component {

	public double facing = 0;	//Direction pointing towards
	public double velocity = 0;
	public double maxVelocity = 0;
	public double acceleration = 0;	
	public double turnSpeed = 1;
	public double stunTime = 0;
	public double waitTime = 0;
	
	public MovementComponent() {}

}
