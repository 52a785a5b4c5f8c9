package net.dratatix.connectedworlds;

import static net.dratatix.connectedworlds.TestGame.clickAt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.artemis.Entity;

import net.dratatix.connectedworlds.component.OrbitComponent;
import net.dratatix.connectedworlds.component.ShipComponent;
import net.dratatix.connectedworlds.component.TransformComponent;
import net.dratatix.connectedworlds.game.BuildingType;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.ResourceType;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/**
 * Queues a scout from the SHIPS tab and follows it until the ship exists in the world, orbiting
 * its planet.
 */
public class ShipsTest {

	@Test
	public void shipFactoryBuildsAScoutThatOrbitsThePlanet() throws Exception {
		Planet home = TestGame.newGame();
		home.setResourceCount(ResourceType.TITANIUM_PLATING, 3);
		home.setResourceCount(ResourceType.FUEL, 2);
		home.setResourceCount(ResourceType.ELECTRONICS, 2);
		TestGame.clickOn(Input.MOUSE_LEFT_BUTTON, home.planetEntity);
		// Opens the SHIPS tab. Clicking x 349 at y 72 presses the build button of the first row,
		// which yields a scout.
		clickAt(Input.MOUSE_LEFT_BUTTON, 62, 28);

		// With no ship factory, the click is refused and nothing is queued.
		clickAt(Input.MOUSE_LEFT_BUTTON, 349, 72);
		assertEquals(0, home.shipQueue.size());

		home.buildings.put(BuildingType.SHIP_FACTORY, 1);
		clickAt(Input.MOUSE_LEFT_BUTTON, 349, 72);
		assertEquals(1, home.shipQueue.size());
		// All three stocks reach 0, so a scout costs exactly 3 plating, 2 fuel and 2 electronics.
		assertEquals(0, home.getResourceCount(ResourceType.TITANIUM_PLATING));
		assertEquals(0, home.getResourceCount(ResourceType.FUEL));
		assertEquals(0, home.getResourceCount(ResourceType.ELECTRONICS));

		TestGame.tick(5000);
		// After the 5000 ms build, a further zero-length update lets the new entity reach the
		// systems, as TestGame.spawn also does.
		TestGame.tick(0);
		assertEquals(0, home.shipQueue.size());
		// ships() reads the renderer system's active entities, and the scout is the only one among
		// them.
		assertEquals(1, TestGame.ships().size());
		Entity ship = TestGame.ships().get(0);
		assertEquals(ShipComponent.ShipType.SCOUT, ship.getComponent(ShipComponent.class).type);
		assertSame(home.planetEntity, ship.getComponent(OrbitComponent.class).parent);
		assertNotNull(ship.getComponent(TransformComponent.class));
	}
}
