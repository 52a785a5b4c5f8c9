package net.dratatix.connectedworlds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.dratatix.connectedworlds.component.TransformComponent;
import net.dratatix.connectedworlds.game.BuildingType;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.PlanetType;
import net.dratatix.connectedworlds.game.ResourceType;
import net.dratatix.connectedworlds.game.StarSystem;
import net.dratatix.connectedworlds.util.RomanNumeral;

import org.junit.jupiter.api.Test;

/**
 * Checks the generated star system and home planet against fixed rules, the naming of planets once
 * the name pool runs out, and Roman numeral output.
 */
public class NewGameTest {

	@Test
	public void newGameGeneratesASystemAroundAColonisedPrometheus() throws Exception {
		// Reloads the name pool and copies it, so each planet's name can be struck off the copy; a
		// repeated name would fail the remove.
		Planet.planetNames.clear();
		Assets.loadPlanetNames();
		List<String> names = new ArrayList<String>(Planet.planetNames);

		Planet home = TestGame.newGame();
		StarSystem system = GameDirector.instance.getCurrentSystem();

		assertTrue(system.sun.name.matches("\\w+ \\w+"), system.sun.name);
		// Planets come in distance order. Each gap from the one before is at least 60 and under
		// 90, starting from 140, so the first lies from 200 up to 230, and none lies past 960.
		assertTrue(system.planets.size() >= 10 && system.planets.size() <= 19);
		double previous = 140;
		for (Planet planet : system.planets) {
			assertTrue(planet.distance - previous >= 60 && planet.distance - previous < 90 && planet.distance <= 960);
			assertTrue(typesAt(planet.distance).contains(planet.type), planet.type + " at " + planet.distance);
			assertTrue(planet == home || names.remove(planet.name), planet.name);
			assertEquals(planet == home, planet.colonised);
			previous = planet.distance;
		}

		assertEquals("Prometheus", home.name);
		assertEquals(PlanetType.TERRAN, home.type);
		for (BuildingType b : List.of(BuildingType.HOUSING, BuildingType.IRON_MINE, BuildingType.STEEL_WORKS, BuildingType.FARM, BuildingType.FOOD_PROCESSING, BuildingType.WAREHOUSE))
			assertEquals(1, home.buildings.get(b));
		assertEquals(44, home.planetarySlots);
		assertEquals(10, home.getResourceCount(ResourceType.STEEL));
		assertEquals(30, home.getResourceCount(ResourceType.FOOD));
		TransformComponent tc = home.planetEntity.getComponent(TransformComponent.class);
		// The home's planet entity sits at the director's earth position, which newGame also
		// centres the view on.
		assertEquals(tc.x, GameDirector.instance.earthX, 0.001);
		assertEquals(tc.y, GameDirector.instance.earthY, 0.001);
	}

	@Test
	public void planetsPastTheNamePoolAreNamedAfterTheSun() throws Exception {
		Planet.planetNames.clear();
		// A pool of three names runs out early. For i = 3 the expected name is the sun's name
		// followed by " IV", unless that planet is the home.
		Planet.planetNames.addAll(List.of("Aa", "Bb", "Cc"));

		TestGame.newGame();
		StarSystem system = GameDirector.instance.getCurrentSystem();

		// Planets 1 to 9 always fit inside the system, so the fourth to ninth are numbered IV to IX.
		for (int i = 3; i < 9; i++) {
			String name = system.planets.get(i).name;
			assertTrue(name.equals("Prometheus") || name.equals(system.sun.name + " " + new RomanNumeral(i + 1)), name);
		}
	}

	@Test
	public void romanNumeralsUseSubtractiveForms() {
		int[] numbers = { 1, 3, 4, 5, 9, 14, 19 };
		String[] numerals = { "I", "III", "IV", "V", "IX", "XIV", "XIX" };
		// 19 takes X and then the subtractive IX, giving XIX, while 4 and 9 test the pairs on
		// their own.
		for (int i = 0; i < numbers.length; i++)
			assertEquals(numerals[i], new RomanNumeral(numbers[i]).toString());
	}

	/**
	 * Gives the planet types allowed in each distance band. For example, 300 falls in the 250 to
	 * 350 band, which allows barren or volcanic, and anything from 830 on is ice or barren.
	 */
	private static Set<PlanetType> typesAt(double d) {
		if (d < 250) return Set.of(PlanetType.VOLCANIC);
		if (d < 350) return Set.of(PlanetType.BARREN, PlanetType.VOLCANIC);
		if (d < 600) return Set.of(PlanetType.TERRAN, PlanetType.OCEANIC);
		if (d < 750) return Set.of(PlanetType.GAS, PlanetType.BARREN);
		if (d < 830) return Set.of(PlanetType.GAS);
		return Set.of(PlanetType.ICE, PlanetType.BARREN);
	}
}
