/*
 * Holds a reference to the entity this one is aimed at, null until set.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;
import com.artemis.Entity;

public class TargetComponent extends Component {

	public Entity target;
	
	public TargetComponent() {}

}
