/*
 * Records which faction an entity belongs to; it starts as Faction.NONE until assigned.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;

import net.dratatix.connectedworlds.game.Faction;

public class FactionComponent extends Component {

	public Faction faction = Faction.NONE;
	
	public FactionComponent() {}

}
