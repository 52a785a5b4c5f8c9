package net.dratatix.connectedworlds.component;

import com.artemis.Entity;

import java.util.List;

public class LinkComponent {

	/**
	 * Parent may be null; children starts null, not as an empty list.
	 */
	public Entity parent;	//Entity that owns this one
	public List<Entity> children;	//Entities owned by this one
	
	public LinkComponent(){}
}
