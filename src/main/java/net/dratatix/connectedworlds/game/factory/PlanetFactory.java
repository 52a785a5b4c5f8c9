/*
 * Creates the world entity for a Planet, converting its polar placement (angle in degrees,
 * distance from the origin) into a transform position and attaching a component that links back to
 * the planet.
 */
package net.dratatix.connectedworlds.game.factory;

import com.artemis.Entity;

import net.dratatix.connectedworlds.component.PlanetComponent;
import net.dratatix.connectedworlds.component.TransformComponent;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.Planet;

public class PlanetFactory {

	public static Entity createPlanet(Planet planet) {
		Entity result = GameDirector.instance.world.createEntity();
		TransformComponent transform = new TransformComponent();
		// Angle 90 at distance 200 gives x≈0, y=200.
		float xdir = (float) Math.cos(Math.toRadians(planet.angle));
		float ydir = (float) Math.sin(Math.toRadians(planet.angle));
		double x = xdir * (float) planet.distance;
		double y = ydir * (float) planet.distance;
		transform.x = x;
		transform.y = y;
		result.addComponent(transform);
		PlanetComponent planetc = new PlanetComponent();
		planetc.planet = planet;
		result.addComponent(planetc);
		return result;
	}
}
