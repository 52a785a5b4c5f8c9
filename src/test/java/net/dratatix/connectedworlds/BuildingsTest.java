/*
 * Drives the BUILDING tab of the planet panel through clicks at view coordinates and checks the
 * planet fields that each button changes. Within a row, x 316 queues a building, 330 destroys one,
 * 343 takes a worker off and 383 puts one on. rowY turns a building type into its row's y. Each
 * test first clicks the home planet to select it and open its panel.
 */
package net.dratatix.connectedworlds;

import static net.dratatix.connectedworlds.TestGame.clickAt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.dratatix.connectedworlds.game.BuildingType;
import net.dratatix.connectedworlds.game.GameHud;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.ResourceType;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

public class BuildingsTest {

	private static final int LEFT = Input.MOUSE_LEFT_BUTTON;

	@Test
	public void buildButtonQueuesAndTheBuildingIsStaffedWhenDone() throws Exception {
		Planet home = TestGame.newGame();
		TestGame.clickOn(LEFT, home.planetEntity);
		int y = rowY(home, BuildingType.IRON_MINE);

		// Steel drops from the starting 10 to 7, so an iron mine costs 3. After 5000 ms the queue
		// is empty, there are 2 mines and one slot is used (44 to 43). The new mine is staffed,
		// which leaves no free workers.
		clickAt(LEFT, 316, y);
		assertEquals(1, home.buildingQueue.size());
		assertEquals(7, home.getResourceCount(ResourceType.STEEL));

		TestGame.tick(5000);
		assertEquals(2, home.buildings.get(BuildingType.IRON_MINE));
		assertEquals(43, home.planetarySlots);
		assertEquals(2, home.workers.get(BuildingType.IRON_MINE));
		assertEquals(0, home.freeWorkers);
		assertEquals(0, home.buildingQueue.size());
	}

	@Test
	public void buildIsRefusedWithoutResourcesOrASlot() throws Exception {
		Planet home = TestGame.newGame();
		TestGame.clickOn(LEFT, home.planetEntity);
		int y = rowY(home, BuildingType.IRON_MINE);

		// Two steel is below the cost of 3, and further down a slot count of zero blocks the
		// build. Neither refusal charges any steel.
		home.setResourceCount(ResourceType.STEEL, 2);
		clickAt(LEFT, 316, y);
		assertEquals(0, home.buildingQueue.size());
		assertEquals(2, home.getResourceCount(ResourceType.STEEL));

		home.setResourceCount(ResourceType.STEEL, 10);
		home.planetarySlots = 0;
		clickAt(LEFT, 316, y);
		assertEquals(0, home.buildingQueue.size());
		assertEquals(10, home.getResourceCount(ResourceType.STEEL));
	}

	@Test
	public void destroyAndWorkerButtonsMoveWorkers() throws Exception {
		Planet home = TestGame.newGame();
		TestGame.clickOn(LEFT, home.planetEntity);
		int y = rowY(home, BuildingType.IRON_MINE);
		home.buildings.put(BuildingType.IRON_MINE, 2);
		home.workers.put(BuildingType.IRON_MINE, 2);
		home.freeWorkers = 0;

		// Destroying a mine frees its slot (44 to 45) and turns one of the two workers free. Of
		// the two later clicks at 383, only one adds a worker, which matches the single mine left.
		clickAt(LEFT, 330, y);
		assertEquals(1, home.buildings.get(BuildingType.IRON_MINE));
		assertEquals(45, home.planetarySlots);
		assertEquals(1, home.workers.get(BuildingType.IRON_MINE));
		assertEquals(1, home.freeWorkers);

		clickAt(LEFT, 343, y);
		assertEquals(0, home.workers.get(BuildingType.IRON_MINE));
		assertEquals(2, home.freeWorkers);
		clickAt(LEFT, 383, y);
		clickAt(LEFT, 383, y);
		assertEquals(1, home.workers.get(BuildingType.IRON_MINE));
		assertEquals(1, home.freeWorkers);
	}

	@Test
	public void scrollShiftsTheRowsTheButtonsActOn() throws Exception {
		Planet home = TestGame.newGame();
		TestGame.clickOn(LEFT, home.planetEntity);
		List<BuildingType> types = BuildingType.getBuildable(home);

		// The arrow at (65, 309) scrolls down one row. The first row at y 72 then lists
		// types.get(1), so its build button queues that type; (50, 309) scrolls back.
		clickAt(LEFT, 65, 309);
		assertEquals(1, GameHud.buildingScroll);
		clickAt(LEFT, 316, 72);
		assertEquals(types.get(1).id, home.buildingQueue.get(0).id);

		clickAt(LEFT, 50, 309);
		assertEquals(0, GameHud.buildingScroll);
	}

	/** The middle of the row that lists the type, with no scroll. */
	private static int rowY(Planet planet, BuildingType type) {
		// Index 0 gives 52 + 14 * 1 + 6 = 72, the y used for the first row by the scroll test.
		return 52 + 14 * (BuildingType.getBuildable(planet).indexOf(type) + 1) + 6;
	}
}
