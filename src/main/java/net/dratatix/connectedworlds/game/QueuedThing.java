/*
 * Pairs a remaining build time with the id of a queued building or ship type.
 */
package net.dratatix.connectedworlds.game;

public class QueuedThing {
	public float timeLeft;
	public int id;
	
	public QueuedThing(float time, int id) {
		timeLeft = time;
		this.id = id;
	}
}
