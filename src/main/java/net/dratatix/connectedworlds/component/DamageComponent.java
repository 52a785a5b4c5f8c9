package net.dratatix.connectedworlds.component;

import com.artemis.Component;

/**
 * Holds two damage amounts, raw and pierce, both zero by default.
 */
public class DamageComponent extends Component {

	public int rawDamage = 0;
	public int pierceDamage = 0;
	
	public DamageComponent() {
	}

}
