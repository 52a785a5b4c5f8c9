/*
 * Groups a system's bounds, background stars with sprite indices, planets and sun; Star is
 * non-static, so each star belongs to a system.
 */
package net.dratatix.connectedworlds.game;

import java.util.ArrayList;
import java.util.List;

public class StarSystem {
	public double width, height;
	public List<Star> stars = new ArrayList<Star>();
	public List<Planet> planets = new ArrayList<Planet>();
	public Sun sun;
	public boolean hasEarth = false;

	public class Star {
		public double x, y;
		public int spriteIndex;
	}
}
