package net.dratatix.connectedworlds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.dratatix.connectedworlds.game.BuildingType;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.PlanetFeature;
import net.dratatix.connectedworlds.game.ResourceType;

import org.junit.jupiter.api.Test;

/**
 * Runs the ten-second economy cycle and checks production, the storage limit, food and population
 * against stock levels set by each test.
 */
public class EconomyTest {

	@Test
	public void everyTenSecondsStaffedBuildingsProduceAndPeopleEat() throws Exception {
		Planet home = TestGame.newGame();
		// The asserted figures are for a home without the PARADISE feature.
		home.features.remove(PlanetFeature.PARADISE);
		home.setResourceCount(ResourceType.IRON_ORE, 5);
		home.setResourceCount(ResourceType.CROPS, 5);
		home.setResourceCount(ResourceType.FOOD, 10);
		// Two steelworks but one worker: one ore is smelted.
		home.buildings.put(BuildingType.STEEL_WORKS, 2);

		// 9999 ms is one short of the cycle, so nothing is produced until the next 1 ms completes
		// it.
		TestGame.tick(9999);
		assertEquals(10, home.getResourceCount(ResourceType.STEEL));

		TestGame.tick(1);
		assertEquals(11, home.getResourceCount(ResourceType.STEEL));
		// Ore, crops and food end at their set values while steel gains one, so whatever the chain
		// consumed was replaced in the same cycle.
		assertEquals(5, home.getResourceCount(ResourceType.IRON_ORE));
		assertEquals(5, home.getResourceCount(ResourceType.CROPS));
		assertEquals(10, home.getResourceCount(ResourceType.FOOD));
		assertEquals(20, home.storage);
		assertEquals(10, home.maxPop);
		assertEquals(5.5f, home.population);
		assertEquals(0.5f, home.growthRate);
	}

	@Test
	public void outputStopsAtStorage() throws Exception {
		Planet home = TestGame.newGame();
		home.setResourceCount(ResourceType.IRON_ORE, 5);
		home.setResourceCount(ResourceType.STEEL, 30);

		// Steel at 30 is above the storage of 20 seen in the first test. The steelworks therefore
		// add none and use no ore, while the mine still adds one (5 to 6).
		TestGame.tick(10000);
		assertEquals(30, home.getResourceCount(ResourceType.STEEL));
		assertEquals(6, home.getResourceCount(ResourceType.IRON_ORE));
	}

	@Test
	public void starvationCostsWorkersAndAnEmptyColonyDiesOut() throws Exception {
		Planet home = TestGame.newGame();
		Planet empty = TestGame.uncolonised();
		home.resources.remove(ResourceType.CROPS);
		home.workers.put(BuildingType.FARM, 0);
		home.setResourceCount(ResourceType.FOOD, 0);
		home.population = 5.1f;
		home.freeWorkers = 0;

		// With no crops, no farm workers and no food, growth goes to -0.2 and the population falls
		// from 5.1 to 4.9. No worker was free, so the one lost comes off food processing.
		TestGame.tick(10000);
		assertEquals(-0.2f, home.growthRate);
		assertEquals(4.9f, home.population, 0.001);
		assertEquals(0, home.freeWorkers);
		assertEquals(0, home.workers.get(BuildingType.FOOD_PROCESSING));
		// An uncolonised planet has no food either, but its population stays at zero.
		assertEquals(0f, empty.population);

		// A population of 0.1 does not survive another hungry cycle, and the planet is no longer
		// colonised.
		home.population = 0.1f;
		TestGame.tick(10000);
		assertFalse(home.colonised);
	}
}
