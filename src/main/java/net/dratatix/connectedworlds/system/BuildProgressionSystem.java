/*
 * Advances the build queues of every colonised planet in the current star system on each tick.
 * Only the head of each queue counts down by the world delta, so buildings and ships finish one at
 * a time in queue order. A finished building raises the planet's count, is reported through
 * built(), and takes one free worker if its type needs workers. A finished ship raises the ship
 * count for its id and is spawned as an entity in the director's world.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.systems.VoidEntitySystem;

import java.util.List;

import net.dratatix.connectedworlds.component.ShipComponent;
import net.dratatix.connectedworlds.game.BuildingType;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.QueuedThing;
import net.dratatix.connectedworlds.game.factory.ShipFactory;

public class BuildProgressionSystem extends VoidEntitySystem {

  protected void processSystem() {
    List<Planet> planets = GameDirector.instance.getCurrentSystem().planets;

    for (Planet planet : planets) {
      if (!planet.colonised)
        continue;
      
      // handle buildings
      if (!planet.buildingQueue.isEmpty()) {
        QueuedThing qb = planet.buildingQueue.get(0);
        // Only the head item loses time, and any overshoot is dropped: with timeLeft 0.2 and delta
        // 0.5 it reaches -0.3, completes, and the next item starts from its full time on the next
        // tick.
        qb.timeLeft -= world.delta;
        if (qb.timeLeft <= 0f) {
          // A type with no map entry counts as 0, so the first completed building stores 1.
          int quantity = 0;
          BuildingType type = BuildingType.getTypeFromId(qb.id);
          if (planet.buildings.containsKey(type))
            quantity = planet.buildings.get(type);
          quantity++;
          planet.buildings.put(type, quantity);
          planet.built(type);
          
          // assign a free worker to the new building
          if (type.needsWorkers) {
            // With no free worker the building is still counted but stays unstaffed until a worker
            // is added from the HUD.
            if (planet.freeWorkers > 0) {
              int workers = 0;
              if (planet.workers.containsKey(type))
                workers = planet.workers.get(type);
              workers++;
              planet.freeWorkers--;
              planet.workers.put(type, workers);
            }
          }
          
          // Removal comes after every side effect, so the next queued building starts counting
          // down on the next tick.
          planet.buildingQueue.remove(qb);
        }
      }
      
      // handle ships
      if (!planet.shipQueue.isEmpty()) {
        QueuedThing qs = planet.shipQueue.get(0);
        qs.timeLeft -= world.delta;
        if (qs.timeLeft <= 0f) {
          int quantity = 0;
          if (planet.ships.containsKey(qs.id))
            quantity = planet.ships.get(qs.id);
          quantity++;
          planet.ships.put(qs.id, quantity);
          // spawn the ship entity
          GameDirector.instance.world.addEntity(ShipFactory.createShip(ShipComponent.ShipType.getShipByID(qs.id), planet));
          planet.shipQueue.remove(qs);
        }
      }
    }
  }
}
