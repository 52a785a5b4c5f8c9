/*
 * Carries no data; its presence marks an entity as one that can be selected.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;

public class SelectableComponent extends Component {

	public SelectableComponent() {}

}
