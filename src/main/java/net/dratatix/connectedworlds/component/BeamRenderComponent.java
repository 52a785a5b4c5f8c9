/*
 * Carries no data; its presence on an entity serves as a marker.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;

public class BeamRenderComponent extends Component {

	public BeamRenderComponent() {
	}

}
