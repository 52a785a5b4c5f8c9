/*
 * Names the seven planet kinds, with ids matching their ordinals, and picks a kind from an orbital
 * distance.
 */
package net.dratatix.connectedworlds.game;

import java.util.Random;

public enum PlanetType {
	TERRAN 			(0, "Terran Planet"),
	OCEANIC 		(1, "Oceanic Planet"),
	VOLCANIC		(2, "Volcanic Planet"),
	ICE 			(3, "Ice Planet"),
	ASTEROID 		(4, "Asteroid Field"),
	GAS 			(5, "Gas Planet"),
	BARREN			(6, "Barren Planet");
	
	public int id;
	public String name;
	
	PlanetType(int id, String name) {
		this.id = id;
		this.name = name;
	}
	
	/**
	 * Draws chance from 0 to 3 once, then maps distance bands: below 250, volcanic; below 350,
	 * barren unless chance is 3; below 600, terran or oceanic at even odds; below 750, gas unless
	 * 3; below 830, gas; beyond, ice unless 3. E.g. d=400 with chance 1 gives TERRAN.
	 */
	public static PlanetType getTypeByDistance(int d) {
		int chance = r.nextInt(4);
		
		if (d < 250) {
			return PlanetType.VOLCANIC;
		} else if (d < 350) {
			switch (chance) {
			case 0:
			case 1:
			case 2:
				return PlanetType.BARREN;
			default:
				return PlanetType.VOLCANIC;
			}
		} else if (d < 600) {
			switch (chance) {
			case 0:
			case 1:
				return PlanetType.TERRAN;
			default:
				return PlanetType.OCEANIC;
			}
		} else if (d < 750) {
			switch (chance) {
			case 0:
			case 1:
			case 2:
				return PlanetType.GAS;
			default:
				return PlanetType.BARREN;
			}
		} else if (d < 830) {
			return PlanetType.GAS;
		} else {
			switch (chance) {
			case 0:
			case 1:
			case 2:
				return PlanetType.ICE;
			default:
				return PlanetType.BARREN;
			}
		}
	}
	
	private static Random r = new Random();
}
