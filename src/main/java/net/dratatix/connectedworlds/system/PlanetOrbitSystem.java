/*
 * Advances each planet of the current star system by 0.01 in angle on every run, with no scaling
 * by world delta.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.systems.VoidEntitySystem;

import java.util.List;

import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.Planet;

public class PlanetOrbitSystem extends VoidEntitySystem {
    @Override
    protected void processSystem() {
        List<Planet> planets = GameDirector.instance.getCurrentSystem().planets;
        for(Planet planet : planets) {
            planet.angle += 0.01;
        }
    }
}
