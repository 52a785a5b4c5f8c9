/*
 * Sends trade ships orbiting a planet on their next trip, checking each orbiting ship every 100
 * units of world delta. A ship first tries to load up to 5 units of one of the planet's exports
 * that some planet in the current system imports and has room for. Failing that, it flies empty
 * toward a planet exporting one of this planet's imports. Departure swaps the orbit for a waypoint
 * whose home is the current planet. PathfindingSystem then flies the ship, delivers its cargo and
 * restores an orbit on arrival.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.IntervalEntityProcessingSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.dratatix.connectedworlds.component.OrbitComponent;
import net.dratatix.connectedworlds.component.PlanetComponent;
import net.dratatix.connectedworlds.component.TradeComponent;
import net.dratatix.connectedworlds.component.WaypointComponent;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.ResourceType;

public class TradeShipSystem extends IntervalEntityProcessingSystem {

    private static Random random = new Random();

    @Mapper
    ComponentMapper<OrbitComponent> om;
    @Mapper
    ComponentMapper<PlanetComponent> pm;
    @Mapper
    ComponentMapper<TradeComponent> tm;

    public TradeShipSystem() {
        super(Aspect.getAspectForAll(TradeComponent.class, OrbitComponent.class), 100f);
    }

    @Override
    protected void process(Entity e) {
        // After the orbit is swapped for a waypoint, getSafe returns null here and the ship is
        // skipped until an orbit is added back.
        OrbitComponent oc = om.getSafe(e);
        if(oc == null) return;
        // The orbit's parent entity has to carry a planet component.
        PlanetComponent pc = pm.get(oc.parent);
        Planet planet = pc.planet;
        TradeComponent tc = tm.get(e);

        // An empty hold clears any cargo type left from an earlier attempt.
        if(tc.amount == 0)
        {
            tc.carrying = ResourceType.NONE;
        }

        //when orbiting a planet see if there are any exports the planet can send
        //if there is no room move on to the next
        if(!planet.exports.isEmpty()) {
            //randomise export list
            Collections.shuffle(planet.exports);
            // Shuffling reorders the planet's own export list in place, so each check tries export
            // types in a random order.
            for(ResourceType type : planet.exports) {
                //find planets in system with room for these resources
                List<Planet> possibleDestinations = new ArrayList<>();
                for(Planet planet1 : GameDirector.instance.getCurrentSystem().planets) {
                    // A planet qualifies as a destination if it imports the type and either has no
                    // stock entry or holds less than its storage.
                    if(planet1.imports.contains(type)) {
                        if(planet1.resources.containsKey(type)) {
                            if(planet1.getResourceCount(type) < planet1.storage)
                                possibleDestinations.add(planet1);
                        } else {
                            possibleDestinations.add(planet1);
                        }
                    }
                }
                if(!possibleDestinations.isEmpty()) {
                    tc.carrying = type;
                    if(planet.stockpile.containsKey(type)) {
                        // Any stockpiled reserve is left behind: 12 in stock with 9 stockpiled
                        // loads min(5, 3) = 3, while 12 with no stockpile entry loads 5.
                        tc.amount = Math.min(5, planet.getResourceCount(type) - planet.stockpile.get(type));
                    } else {
                        tc.amount = Math.min(5, planet.getResourceCount(type));
                    }
                    // Cargo is taken from the planet at load time; if nothing can be spared the
                    // next export type is tried, and the type set above stays until a later check
                    // clears it.
                    if (tc.amount > 0) {
                        //take the resources to carry
                        int newTotal = planet.getResourceCount(type) - tc.amount;
                        planet.resources.put(type, newTotal);
                        //randomise destination
                        Planet destination = possibleDestinations.get(random.nextInt(possibleDestinations.size()));
                        e.removeComponent(oc);
                        WaypointComponent waypoint = new WaypointComponent();
                        waypoint.home = planet.planetEntity;
                        waypoint.target = destination.planetEntity;
                        e.addComponent(waypoint);
                        // Returning ends the check after the first departure, so at most one trip
                        // is started per ship per run.
                        return;
                    } else {
                        tc.amount = 0;
                    }
                }
            }
        }

        //if nothing to export find something we can import
        if(!planet.imports.isEmpty()) {
            //randomise import list
            Collections.shuffle(planet.imports);
            for (ResourceType type : planet.imports) {
                //stop if storage for this resource is already full
                if(planet.resources.containsKey(type)) {
                    // A full stock of any import ends the whole import search rather than only
                    // skipping that type.
                    if(planet.getResourceCount(type) >= planet.storage)
                        return;
                }
                //find planets in system that export this resource
                List<Planet> possibleDestinations = new ArrayList<>();
                // Any planet in the current system that lists the type as an export qualifies,
                // whatever stock it actually holds.
                for(Planet planet1 : GameDirector.instance.getCurrentSystem().planets) {
                    if(planet1.exports.contains(type)) {
                        possibleDestinations.add(planet1);
                    }
                }
                if(!possibleDestinations.isEmpty()) {
                    //randomise destination
                    Planet destination = possibleDestinations.get(random.nextInt(possibleDestinations.size()));
                    // The ship leaves empty; nothing is reserved or loaded at the destination by
                    // this step.
                    e.removeComponent(oc);
                    WaypointComponent waypoint = new WaypointComponent();
                    waypoint.home = planet.planetEntity;
                    waypoint.target = destination.planetEntity;
                    e.addComponent(waypoint);
                    return;
                }
            }
        }
    }
}
