/*
 * Holds two entity references, a target and a home, both null until set.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;
import com.artemis.Entity;

public class WaypointComponent extends Component {

	public Entity target;
	public Entity home;
	
	public WaypointComponent() {}

}
