/*
 * Holds an entity's position, size, rotation and scale; every value starts at zero.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;

public class TransformComponent extends Component {

	public double x;
	public double y;
	public double width;
	public double height;
	public double rotation;
	public double scale;
	
	public TransformComponent() {}

}
