package net.dratatix.connectedworlds;

import static net.dratatix.connectedworlds.TestGame.clickOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.artemis.Entity;
import com.artemis.managers.TagManager;

import net.dratatix.connectedworlds.component.OrbitComponent;
import net.dratatix.connectedworlds.component.ShipComponent.ShipType;
import net.dratatix.connectedworlds.component.WaypointComponent;
import net.dratatix.connectedworlds.game.BuildingType;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.Planet;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/**
 * Plays out mouse orders. A left click on a ship selects it under the tag SELECTED, a right click
 * on a planet makes that planet its waypoint, and travel then updates until the ship arrives.
 */
public class OrdersTest {

	@Test
	public void selectedScoutSentToAPlanetExploresIt() throws Exception {
		Planet home = TestGame.newGame();
		Planet target = TestGame.uncolonised();
		Entity scout = TestGame.spawn(ShipType.SCOUT, home);

		clickOn(Input.MOUSE_LEFT_BUTTON, scout);
		TagManager tags = GameDirector.instance.world.getManager(TagManager.class);
		assertSame(scout, tags.getEntity("SELECTED"));

		clickOn(Input.MOUSE_RIGHT_BUTTON, target.planetEntity);
		// Giving the order also clears the selection.
		assertFalse(tags.isRegistered("SELECTED"));
		assertSame(target.planetEntity, scout.getComponent(WaypointComponent.class).target);

		travel(scout);
		assertTrue(target.explored);
		// On arrival the waypoint is gone, the scout orbits the target, and the target counts as
		// explored.
		assertSame(target.planetEntity, scout.getComponent(OrbitComponent.class).parent);
	}

	@Test
	public void colonyShipColonisesOnlyAnUncolonisedPlanet() throws Exception {
		Planet home = TestGame.newGame();
		Planet target = TestGame.uncolonised();
		Entity first = TestGame.spawn(ShipType.COLONY, home);
		order(first, target);
		travel(first);
		// After arrival, one more update runs before the test checks that the planet is colonised
		// and the ship is out of the world.
		TestGame.tick(0);
		assertTrue(target.colonised);
		assertFalse(first.isActive());

		// A second colony ship sent to the already colonised home adds no COLONY building. It
		// stays active and only takes up orbit there.
		Entity second = TestGame.spawn(ShipType.COLONY, target);
		order(second, home);
		travel(second);
		assertFalse(home.buildings.containsKey(BuildingType.COLONY));
		assertTrue(second.isActive());
		assertSame(home.planetEntity, second.getComponent(OrbitComponent.class).parent);
	}

	private static void order(Entity ship, Planet target) throws Exception {
		clickOn(Input.MOUSE_LEFT_BUTTON, ship);
		clickOn(Input.MOUSE_RIGHT_BUTTON, target.planetEntity);
	}

	/** Updates until the ship has reached its waypoint. */
	private static void travel(Entity ship) throws Exception {
		// Allows at most 5000 updates of 100 ms, which is 500 seconds of game time, before the
		// assert below fails a ship that never arrived.
		for (int i = 0; i < 5000 && ship.getComponent(WaypointComponent.class) != null; i++)
			TestGame.tick(100);
		assertEquals(null, ship.getComponent(WaypointComponent.class));
	}
}
