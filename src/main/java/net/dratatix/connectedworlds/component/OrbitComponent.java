/*
 * Stores what an entity circles: the parent entity, the current angle, the radius and the orbital
 * speed.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;
import com.artemis.Entity;

public class OrbitComponent extends Component {

	public Entity parent;
	public double angle;
	public double radius;
	public double speed;
	
	public OrbitComponent() {		
	}

}
