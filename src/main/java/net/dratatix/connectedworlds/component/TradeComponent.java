/*
 * Records what resource a trading entity carries and how much, starting with NONE and zero.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;

import net.dratatix.connectedworlds.game.ResourceType;

public class TradeComponent extends Component {
	
	public ResourceType carrying = ResourceType.NONE;
	public int amount = 0;
	
	public TradeComponent() {}
}
