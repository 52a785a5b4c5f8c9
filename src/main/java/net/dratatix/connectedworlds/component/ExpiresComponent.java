package net.dratatix.connectedworlds.component;

import com.artemis.Component;

/**
 * Holds a delay before an entity expires, 1000 by default, or an int given to the constructor.
 */
public class ExpiresComponent extends Component {

	public float delay;
	
	public ExpiresComponent() {
		delay = 1000;
	}
	
	public ExpiresComponent(int time) {
		delay = time;
	}
	

}
