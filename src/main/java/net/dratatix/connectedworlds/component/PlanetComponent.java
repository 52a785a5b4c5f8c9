/*
 * Attaches a game Planet object to an entity; the field is null until set.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;

import net.dratatix.connectedworlds.game.Planet;

public class PlanetComponent extends Component {

	public Planet planet;
	
	public PlanetComponent() {}

}
