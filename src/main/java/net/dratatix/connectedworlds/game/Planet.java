/*
 * Holds one planet's state: orbit and position, population, resources, building and worker counts,
 * free slots, and queues of pending buildings and ships. generateFeatures reads type and moons, so
 * both must be set before it runs. queueBuilding and queueShip spend resources up front and
 * enqueue a QueuedThing. built and destroyed keep the slot counts in step with construction and
 * loss. Names come from a shared static pool, and every chance roll uses one shared Random.
 */
package net.dratatix.connectedworlds.game;

import com.artemis.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.dratatix.connectedworlds.component.ShipComponent;

import org.newdawn.slick.Image;

public class Planet {
	/**
	 * Shared name pool; getName removes each name it returns, so the pool must be filled before
	 * planets are named.
	 */
	public static List<String> planetNames = new ArrayList<String>();
	public String name = "";
	public float population = 0;
	public int maxPop = 0;
	public float growthRate = 0;
	/**
	 * Cap that giveResources clamps to; at the default of 0, giving a non-negative amount leaves
	 * that resource at 0.
	 */
	public int storage = 0;
	public int energy = 0;
	public double x = 0;
	public double y = 0;
	public boolean colonised = false;
	public boolean explored = false;
	/**
	 * Unassigned workers; killWorker takes from here first, and destroyed returns surplus building
	 * workers here.
	 */
	public int freeWorkers = 1;
	public Image image;
	public double angle;
	public double distance;
	public int radius;
	public PlanetType type;
	
	/**
	 * Free slots of each kind: built decrements them and destroyed increments them. lunarSlots
	 * stays 0 until generateFeatures finds moons.
	 */
	public int planetarySlots = 50;
	public int orbitalSlots = 10;
	public int lunarSlots = 0;
	
	public Entity planetEntity;
	
	public List<QueuedThing> buildingQueue  = new ArrayList<QueuedThing>();
	public List<QueuedThing> shipQueue  	= new ArrayList<QueuedThing>();
	public List<ResourceType> exports 		= new ArrayList<ResourceType>();
	public List<ResourceType> imports 		= new ArrayList<ResourceType>();
	public List<PlanetFeature> features		= new ArrayList<PlanetFeature>();
	
	// Free workers = workers not assigned to a building
	public Map<BuildingType, Integer> buildings = new HashMap<BuildingType, Integer>();
	public Map<BuildingType, Integer> workers 	= new HashMap<BuildingType, Integer>();
	public Map<Integer, Integer> ships			= new HashMap<Integer, Integer>();
	
	public Map<ResourceType, Integer> resources				= new HashMap<ResourceType, Integer>();
	public Map<ResourceType, Integer> stockpile				= new HashMap<ResourceType, Integer>();
	
	public List<Moon> moons = new ArrayList<Planet.Moon>();
	
	/**
	 * Non-static inner class, so each Moon is created through a Planet instance.
	 */
	public class Moon {
		public double angle;
		public double distance;
	}
	
	/**
	 * Removes and returns a random pool entry, or null once the pool is empty.
	 */
	public static String getName(int planetNum) {
		if (Planet.planetNames.size() == 0) { return null; }
        return Planet.planetNames.remove(rand.nextInt(planetNames.size()));
	}
	
	/**
	 * Sets the COLONY count to 1 and lets built take its slot. The starting 10 steel, food and
	 * water are written directly, so they bypass the storage cap and replace any earlier amounts.
	 */
	public void colonise() {
		colonised = true;
		explored = true;
		population++;
		buildings.put(BuildingType.COLONY, 1);
		built(BuildingType.COLONY);
		resources.put(ResourceType.STEEL, 10);
		resources.put(ResourceType.FOOD, 10);
		resources.put(ResourceType.WATER, 10);
	}
	
	public void explore() {
		explored = true;
	}
	
	public void addImport(int empireId) {
		
	}
	
	public void removeImport(int empireId) {
		
	}
	
	public void addExport(int empireId) {
		
	}
	
	public void removeExport(int empireId) {
		
	}
	
	/**
	 * A null type fails in the switch, and a second call appends duplicates. Volcanic rolls each
	 * ore on its own, so it gets zero to five dense variants; an asteroid field gets exactly one
	 * dense ore at equal odds. Any moon adds MOON and sets lunarSlots to 10 rather than adding to
	 * it.
	 */
	public void generateFeatures() {
		switch (type) {
		case TERRAN:
			features.add(PlanetFeature.WATER);
			features.add(PlanetFeature.FERTILE);
			features.add(PlanetFeature.COPPER);
			features.add(PlanetFeature.IRON);
			features.add(PlanetFeature.OIL);
			features.add(PlanetFeature.TRACE_TITANIUM);
			if (isLucky()) { features.add(PlanetFeature.PARADISE);}
			break;
		case OCEANIC:
			features.add(PlanetFeature.WATER);
			features.add(PlanetFeature.COPPER);
			features.add(PlanetFeature.IRON);
			features.add(PlanetFeature.TITANIUM);
			features.add(PlanetFeature.DENSE_OIL);
			features.add(PlanetFeature.OCEAN);
			if (isLucky()) { features.add(PlanetFeature.PARADISE);}
			break;
		case VOLCANIC:
			features.add(PlanetFeature.HOSTILE);
			if (isLucky()) { features.add(PlanetFeature.DENSE_COPPER); } else { features.add(PlanetFeature.COPPER); }
			if (isLucky()) { features.add(PlanetFeature.DENSE_IRON); } else { features.add(PlanetFeature.IRON); }
			if (isLucky()) { features.add(PlanetFeature.DENSE_TITANIUM); } else { features.add(PlanetFeature.TITANIUM); }
			if (isLucky()) { features.add(PlanetFeature.DENSE_URANIUM); } else { features.add(PlanetFeature.URANIUM); }
			if (isLucky()) { features.add(PlanetFeature.DENSE_DIEGRETIUM); } else { features.add(PlanetFeature.DIEGRETIUM); }
			break;
		case ICE:
			features.add(PlanetFeature.ICE);
			features.add(PlanetFeature.TITANIUM);
			features.add(PlanetFeature.TRACE_IRON);
			features.add(PlanetFeature.TRACE_COPPER);
			break;
		case ASTEROID:
			features.add(PlanetFeature.HOSTILE);
			switch (rand.nextInt(4)) {
			case 0: features.add(PlanetFeature.DENSE_COPPER); break;
			case 1: features.add(PlanetFeature.DENSE_IRON); break;
			case 2: features.add(PlanetFeature.DENSE_TITANIUM); break;
			case 3: features.add(PlanetFeature.DENSE_DIEGRETIUM); break;
			}
			break;
		case GAS:
			features.add(PlanetFeature.GASEOUS);
			features.add(PlanetFeature.HOSTILE);
			features.add(PlanetFeature.DENSE_PROMETHEUM);
			break;
		case BARREN:
			features.add(PlanetFeature.COPPER);
			features.add(PlanetFeature.IRON);
			features.add(PlanetFeature.OIL);
			features.add(PlanetFeature.TITANIUM);
			if (isLucky()) { features.add(PlanetFeature.TRACE_DIEGRETIUM); }
			if (isLucky()) { features.add(PlanetFeature.DENSE_URANIUM); } else { features.add(PlanetFeature.URANIUM); }
			break;
		}
		
		if (moons.size() > 0) {
			features.add(PlanetFeature.MOON);
			lunarSlots = 10;
		}
	}
	
	/**
	 * Odds of 1 in 8: nextInt(8) yields 0 to 7, and only 0 counts.
	 */
	private boolean isLucky() {
		if (rand.nextInt(8) == 0) return true;
		else return false;
	}
	
	public boolean hasBuilding(BuildingType b) {
		if (buildings.containsKey(b) && buildings.get(b) > 0) return true;
		else return false;
	}
	
	/**
	 * An absent resource counts as 0, and the sum is clamped to storage; e.g. 8 held plus 5 with
	 * storage 10 stores 10. A negative ct has no floor.
	 */
	public void giveResources(ResourceType r, int ct) {
		int current = 0;
		if (resources.containsKey(r)) { current = resources.get(r); }
		resources.put(r, Math.min(current + ct, storage));
	}
	
	/**
	 * Refuses if the slot count for b's kind is not above the whole queue length, if eight items
	 * are already queued, or if any required resource is short. Costs are deducted only after
	 * every check passes, so a refusal spends nothing.
	 */
	public boolean queueBuilding(BuildingType b) {
		if (b.isLunar()) { if (lunarSlots <= 0 + buildingQueue.size())  return false; } 
		else if (b.isOrbital()) { if (orbitalSlots <= 0 + buildingQueue.size()) return false; }
		else { if (planetarySlots <= 0 + buildingQueue.size()) return false; }
		if (buildingQueue.size() <= 7) {
			//check resources
			int quantity1 = 0;
			int quantity2 = 0;
			if (b.reqResource1 != ResourceType.NONE) {
				if (!resources.containsKey(b.reqResource1)) return false;
				quantity1 = resources.get(b.reqResource1);
				if (quantity1 < b.cost1) return false;
			}
			if (b.reqResource2 != ResourceType.NONE) {
				if (!resources.containsKey(b.reqResource2)) return false;
				quantity2 = resources.get(b.reqResource2);
				if (quantity2 < b.cost2) return false;
			}
			// E.g. cost1 of 5 against 12 held leaves 7.
			resources.put(b.reqResource1, quantity1 - b.cost1);
			resources.put(b.reqResource2, quantity2 - b.cost2);
			buildingQueue.add(new QueuedThing(b.buildTime, b.id));
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Same all-or-nothing pattern as queueBuilding, with three resources, the same eight-item cap
	 * and no slot check.
	 */
	public boolean queueShip(ShipComponent.ShipType s) {
		if (shipQueue.size() <= 7) {
			//check resources
			int quantity1 = 0;
			int quantity2 = 0;
			int quantity3 = 0;
			if (s.reqResource1 != ResourceType.NONE) {
				if (!resources.containsKey(s.reqResource1)) return false;
				quantity1 = resources.get(s.reqResource1);
				if (quantity1 < s.cost1) return false;
			}
			if (s.reqResource2 != ResourceType.NONE) {
				if (!resources.containsKey(s.reqResource2)) return false;
				quantity2 = resources.get(s.reqResource2);
				if (quantity2 < s.cost2) return false;
			}
			if (s.reqResource3 != ResourceType.NONE) {
				if (!resources.containsKey(s.reqResource3)) return false;
				quantity3 = resources.get(s.reqResource3);
				if (quantity3 < s.cost3) return false;
			}
			resources.put(s.reqResource1, quantity1 - s.cost1);
			resources.put(s.reqResource2, quantity2 - s.cost2);
			resources.put(s.reqResource3, quantity3 - s.cost3);
			shipQueue.add(new QueuedThing(s.buildTime, s.id));
			return true;
		} else {
			return false;
		}
	}
	
	public int getResourceCount(ResourceType r) {
		if(resources.containsKey(r)) {
			return resources.get(r);		
		}
		return 0;
	}
	
	public void setResourceCount(ResourceType r, int ct) {
		resources.put(r, ct);
	}
	
	/**
	 * With no free worker, takes one from the first type in getBuildable order, other than
	 * housing, warehouse and power station, whose worker count is above 0, then stops. If no type
	 * qualifies, nothing changes.
	 */
	public void killWorker() {
		if (freeWorkers <= 0) {
			List<BuildingType> buildable = BuildingType.getBuildable(this);
			for (BuildingType b : buildable) {
				if (b != BuildingType.HOUSING && b != BuildingType.WAREHOUSE && b !=
						BuildingType.POWER_STATION) {
					if(workers.containsKey(b)) {
						int workerCt = workers.get(b);
						if (workerCt > 0) {
							workers.put(b, workerCt - 1);
							return;
						}
					}
				}
			}
		} else { 
			freeWorkers--;
		}
	}
	
	/**
	 * Lunar is tested before orbital, so a type reporting both uses a lunar slot; destroyed
	 * follows the same order.
	 */
	public void built(BuildingType b) {
		if (b.isLunar()) {
			lunarSlots--;
		} else if (b.isOrbital()) {
			orbitalSlots--;
		} else { planetarySlots--; }
	}
	
	/**
	 * After returning the slot, clamps b's workers to its building count and frees the surplus;
	 * e.g. 5 workers and 2 buildings leave 2 assigned and 3 free. buildings must hold an entry for
	 * b here.
	 */
	public void destroyed(BuildingType b) {
		if (b.isLunar()) {
			lunarSlots++;
		} else if (b.isOrbital()) {
			orbitalSlots++;
		} else { planetarySlots++; }
		if (b.needsWorkers && workers.containsKey(b)) {
			int workerCt = workers.get(b);
			if (workerCt > buildings.get(b)) {
				workers.put(b,buildings.get(b));
				int freedWorkers = workerCt - buildings.get(b);
				freeWorkers += freedWorkers;
			}
		}
	}

	private static Random rand = new Random();
	
}
