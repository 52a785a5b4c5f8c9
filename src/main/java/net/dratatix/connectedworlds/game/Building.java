/*
 * Holds a building's worker count and power flags; by default it needs no power and provides
 * power.
 */
package net.dratatix.connectedworlds.game;

public class Building {
	public int workers;
	public boolean needsPower = false;
	public boolean providesPower = true;
}
