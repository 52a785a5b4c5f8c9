/*
 * Generates one star system into GameDirector's shared list. generate appends a StarSystem, names
 * its sun, then places planets outward one at a time, each relative to the last accepted planet's
 * distance and angle held in fields. A system's first oceanic or terran planet becomes its terran
 * world, and in system 0 that world is the colonised start whose position goes to GameDirector.
 */
package net.dratatix.connectedworlds.game.gen;

import java.util.Random;

import net.dratatix.connectedworlds.Assets;
import net.dratatix.connectedworlds.game.BuildingType;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.PlanetType;
import net.dratatix.connectedworlds.game.ResourceType;
import net.dratatix.connectedworlds.game.StarSystem;
import net.dratatix.connectedworlds.game.Sun;
import net.dratatix.connectedworlds.util.RomanNumeral;

public class StarSystemGenerator {

	private static final int MIN_PLANETS = 10;
	private static final int MAX_PLANETS = 20;
	private static final int MIN_DISTANCE = 60;
	private static final int MAX_VARIANCE = 30;
	private static final double MIN_ARC = 60;
	private static final int MAX_DISTANCE = 960;

	private Random r = new Random();
	private StarSystem current;
	private double prevAngle;
	private int prevDistance;
	
	public void generate(int system) {
		StarSystem result = new StarSystem();
		GameDirector.instance.starSystems.add(result);
		// system must equal the index the new StarSystem lands at, which is the list size before
		// the add; otherwise current points at a different system.
		current = GameDirector.instance.starSystems.get(system);
		createSun(system);
		createBackground(system);
		createStars(system);
		// Draws 10 to 19 attempts, each stepping 60 to 89 further out, so the first planet sits at
		// 200 to 229 and attempts past 960 are dropped.
		int numPlanets = r.nextInt(MIN_PLANETS) + MIN_PLANETS;
		prevAngle = r.nextDouble() * 360;
		prevDistance = 140;
		for(int i = 1; i <= numPlanets; i++)
			createPlanet(system, i);
		createDoodads(system);
	}
	
	private void createSun(int system){
		current.sun = new Sun();
		// Generate prefix -- this will generate most frequently as zeroes
		int max = Sun.PREFIXES.length;
		int prefix = 0;
		// Iteration i keeps a draw only if it is at most i*i: i=0 accepts just 0, i=2 accepts up
		// to 4, and at i=max every index passes.
		for(int i = 0; i <= max; i++){
			prefix = r.nextInt(Sun.PREFIXES.length);
			if(prefix <= i*i) break;
		}
		current.sun.name = Sun.PREFIXES[prefix] + " "
		                 + Sun.POSTFIXES[r.nextInt(Sun.POSTFIXES.length)];
		System.out.println("Creating " + current.sun.name + " system.");
	}
	
	private void createPlanet(int system, int planetNum){
		// Define the distance and angle at which this planet will exist
		int distance = prevDistance + MIN_DISTANCE + r.nextInt(MAX_VARIANCE);
		// A rejected attempt leaves prevDistance unchanged, so a later attempt with a shorter step
		// can still fit, and planet numbers then skip.
		if(distance > MAX_DISTANCE) return;
		double angle = r.nextDouble() * 360;
		// Keep the angle at least MIN_ARC degrees away from the previous planet, either way round
		while(Math.abs(angle - prevAngle) < MIN_ARC || Math.abs(angle - prevAngle) > 360 - MIN_ARC){
			System.out.println("Angle of " + angle + " was too close to old angle of " + prevAngle + ". Retrying.");
			angle = r.nextDouble() * 360;
		}
		Planet planet = new Planet();
		planet.angle = angle;
		planet.distance = distance;
		planet.type = PlanetType.getTypeByDistance(distance);
		//--- GENERATE PLANET NAME
		planet.name = Planet.getName(planetNum);
		if(planet.name == null){
			RomanNumeral roman = new RomanNumeral(planetNum);
			planet.name = current.sun.name + " " + roman;
		}
		//---
		if((planet.type == PlanetType.OCEANIC || planet.type == PlanetType.TERRAN) && !GameDirector.instance.starSystems.get(system).hasEarth){
			GameDirector.instance.starSystems.get(system).hasEarth = true;
			planet.type = PlanetType.TERRAN;
			if(system == 0){
				planet.name = "Prometheus";
				planet.colonised = true;
				planet.explored = true;
				// Add initial population
				planet.population = 5.0f;
				planet.maxPop = 5;
				planet.resources.put(ResourceType.STEEL, 10);
				planet.resources.put(ResourceType.FOOD, 30);
				// Each starting building is counted and passed to built; the four production
				// buildings also get one worker, while housing and warehouse get none.
				planet.buildings.put(BuildingType.HOUSING, 1);	planet.built(BuildingType.HOUSING);
				planet.buildings.put(BuildingType.IRON_MINE, 1); planet.workers.put(BuildingType.IRON_MINE, 1); planet.built(BuildingType.IRON_MINE);
				planet.buildings.put(BuildingType.STEEL_WORKS, 1); planet.workers.put(BuildingType.STEEL_WORKS, 1); planet.built(BuildingType.STEEL_WORKS);
				planet.buildings.put(BuildingType.FARM, 1); planet.workers.put(BuildingType.FARM, 1); planet.built(BuildingType.FARM);
				planet.buildings.put(BuildingType.FOOD_PROCESSING, 1); planet.workers.put(BuildingType.FOOD_PROCESSING, 1); planet.built(BuildingType.FOOD_PROCESSING);
				planet.buildings.put(BuildingType.WAREHOUSE, 1); planet.built(BuildingType.WAREHOUSE);
				planet.storage = 30;
				// This is computed the same way as in PlanetFactory, so the stored start position
				// agrees with the planet entity's transform.
				float xdir = (float) Math.cos(Math.toRadians(planet.angle));
				float ydir = (float) Math.sin(Math.toRadians(planet.angle));
				GameDirector.instance.earthX = xdir * (float)planet.distance;
				GameDirector.instance.earthY = ydir * (float)planet.distance;
			}
		}
		switch(planet.type){
			case TERRAN: planet.image = Assets.terranPlanet; break;
			case OCEANIC: planet.image = Assets.oceanicPlanet; break;
			case VOLCANIC: planet.image = Assets.volcanicPlanet; break;
			case ICE: planet.image = Assets.icePlanet; break;
			case ASTEROID: planet.image = Assets.asteroidFieldPlanet; break;
			case GAS: planet.image = Assets.gasPlanet; break;
			case BARREN: planet.image = Assets.barrenPlanet; break;
			default: planet.image = Assets.terranPlanet; break;
		} 
		// The radius is half the image width, which ShipFactory uses as the base of orbit radii.
		planet.radius = planet.image.getWidth() / 2;
		System.out.println(planet.name + " of type " + planet.type.name + " was created.");
		//--- GENERATE MOONS
		if(r.nextInt(10) == 0){
			System.out.println("CREATING A MOON");
			createMoon(planet);
		}
		//---
		planet.generateFeatures();
		current.planets.add(planet);
		prevDistance = distance;
		prevAngle = angle;
	}

	private void createBackground(int system){
		
	}
	
	private void createStars(int system){
		
	}
	
	private void createDoodads(int system){
		
	}
	
	/**
	 * Moons get a whole-degree angle from 0 to 359 and a fixed distance of 40.
	 */
	private void createMoon(Planet planet){
		Planet.Moon m = planet.new Moon();		
		m.angle = r.nextInt(360);
		m.distance = 40;
		planet.moons.add(m);
	}
	
}
