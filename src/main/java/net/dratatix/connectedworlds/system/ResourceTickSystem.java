/*
 * Runs a resource and population update for each planet of the current star system whenever 10000
 * units of world delta have accumulated; with an empty aspect the entity bag is not used. For each
 * planet it first walks the buildings, tallying storage and population caps and turning inputs
 * into outputs. It then charges food and water upkeep and adjusts population, free workers and
 * colonised status. Production within a tick is clamped against the previous tick's storage,
 * because the freshly tallied storage and max population are written only after the building loop.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.Aspect;
import com.artemis.Entity;
import com.artemis.systems.IntervalEntitySystem;
import com.artemis.utils.ImmutableBag;

import java.util.List;

import net.dratatix.connectedworlds.game.BuildingType;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.PlanetFeature;
import net.dratatix.connectedworlds.game.ResourceType;

public class ResourceTickSystem extends IntervalEntitySystem {

    public ResourceTickSystem() {
        super(Aspect.getEmpty(), 10000f);
    }

    @Override
    protected void processEntities(ImmutableBag<Entity> entities) {
        List<Planet> planets = GameDirector.instance.getCurrentSystem().planets;
        for(Planet planet : planets) {
            //get current production stats
            //food / 10 people
            int storage = 10;
            // Base capacity is 10 storage and 5 population; one colony plus two warehouses gives
            // 10 + 30 + 20 = 60 storage and 5 + 10 = 15 max population.
            int maxpop = 5;
            for(BuildingType type : planet.buildings.keySet()) {
                // amount is the number of buildings of this type on the planet, and it caps both
                // input use and output.
                int amount = planet.buildings.get(type);
                if(type == BuildingType.COLONY)
                {
                    storage += 30 * amount;
                    maxpop += 10 * amount;
                }
                //find things that give storage
                if(type == BuildingType.WAREHOUSE || type == BuildingType.ORBITAL_STORAGE || type == BuildingType.MOON_STORAGE)
                {
                    storage += 10 * amount;
                }
                //find things that give population
                if(type == BuildingType.HOUSING || type == BuildingType.ORBITAL_HAB || type == BuildingType.MOON_HAB)
                {
                    maxpop += 5 * amount;
                }
                //work out number of workers
                int workers = 0;
                // Workers default to those assigned to this building type, but a power station
                // then counts as exactly one worker whatever is assigned.
                if(planet.workers.containsKey(type))
                    workers = planet.workers.get(type);

                //power is lit from start level 1
                if(type == BuildingType.POWER_STATION)
                    workers = 1;

                //factor in workers
                //most things have no resource requirements
                if(type.produces != ResourceType.NONE) {
                    //consumption
                    int produced = 0;

                    if(type.consumes != ResourceType.NONE) {
                        int consumed = 0;
                        //check resources
                        ResourceType consumption = type.consumes;
                        // Food processing switches its input to seafood when its usual input has
                        // no entry or holds fewer units than the building count.
                        if(type == BuildingType.FOOD_PROCESSING) {
                            if(!planet.resources.containsKey(consumption)) {
                                consumption = ResourceType.SEAFOOD;
                            } else if(planet.resources.get(consumption) < amount) {
                                consumption = ResourceType.SEAFOOD;
                            }
                        }
                        //consume up to amount produced * currently assigned workers
                        if (planet.resources.containsKey(consumption)) {
                            int amountThere = planet.resources.get(consumption);
                            // consumed starts as the smaller of building count and input stock,
                            // then drops until output stock plus consumed fits storage: 3
                            // buildings, 5 input, 18 output in stock and storage 20 take consumed
                            // from 3 to 2.
                            if (amountThere >= amount) {
                                consumed = amount;
                            } else {
                                consumed = amountThere;
                            }
                            //if above threshold then reduce resources they affect
                            //only affects the type being produced
                            if (planet.resources.containsKey(type.produces)) {
                                while (planet.resources.get(type.produces) + consumed > planet.storage) {
                                    consumed--;
                                }
                            }
                            // Only min(consumed, workers) leaves the input, matching what is
                            // produced; with 2 workers and consumed 2 the input falls from 5 to 3.
                            planet.resources.put(consumption, amountThere - Math.min(consumed, workers));
                        }
                        // If the input type has no entry at all, consumed stays 0 and the building
                        // produces nothing.
                        produced = Math.min(consumed, workers);
                    } else {
                        //simple building just generates resources
                        produced = Math.min(amount, workers);
                    }
                    //produce resource with amount assigned
                    int newTotal = produced;
                    // Output is added to any existing stock and clamped to storage, creating the
                    // entry if it was absent.
                    if(planet.resources.containsKey(type.produces))
                        newTotal += planet.resources.get(type.produces);
                    //clamp to the storage limit
                    if(newTotal > planet.storage)
                        newTotal = planet.storage;
                    planet.resources.put(type.produces, newTotal);
                }

            }
            // The new caps are stored only now, so they govern the next tick's clamps and any
            // other checks against planet.storage until then.
            planet.storage = storage;
            planet.maxPop = maxpop;
            //increase/decrease population based on food availability
            //more growth if good planet type
            float growth = 0.5f;

            //planet features can affect growth and water demand
            boolean needsWater = true;
            // Water or ice removes water upkeep, cold and barren each halve growth, and paradise
            // multiplies it by 1.9, so cold plus paradise gives 0.5 * 0.5 * 1.9 = 0.475.
            for(PlanetFeature feature : planet.features) {
                switch(feature) {
                    case WATER:
                        needsWater = false;
                        break;
                    case ICE:
                        needsWater = false;
                        break;
                    case COLD:
                        growth *= 0.5f;
                        break;
                    case BARREN:
                        growth *= 0.5f;
                        break;
                    case PARADISE:
                        growth *= 1.9;
                        break;
                }
            }

            //consume food based on pop size
            int food = planet.getResourceCount(ResourceType.FOOD);
            // Food upkeep is population / 10 + 1 truncated, so 25 people need 3; a shortfall sets
            // growth to -0.2, discarding feature effects, and the stock is drained to no lower
            // than zero.
            if(food < (int)(planet.population / 10.0f + 1.0f)) {
                growth = -0.2f;
            }
            food -= (int)(planet.population / 10.0f + 1.0f);
            if(food < 0) food = 0;
            planet.setResourceCount(ResourceType.FOOD, food);

            //consume water
            if(needsWater) {
                int water = planet.getResourceCount(ResourceType.WATER);
                // Water upkeep is population / 15 + 1 truncated, so 25 people need 2, with the
                // same -0.2 penalty on shortfall.
                if(water < (int)(planet.population / 15.0f + 1.0f))
                {
                    growth = -0.2f;
                }
                water -= (int)(planet.population / 15.0f + 1.0f);
                if (water < 0) water = 0;
                planet.setResourceCount(ResourceType.WATER, water);
            }

            //grow or die
            int prevPop = (int)planet.population;
            planet.population += growth;
            int postPop = (int)planet.population;
            if(postPop > prevPop) {
                planet.freeWorkers += 1;
            } else if(postPop < prevPop) {
                planet.freeWorkers -= 1;
                //if workers full kill a worker in a building
                if(planet.freeWorkers < 0) {
                    planet.freeWorkers = 0;
                    planet.killWorker();
                }
            }
            //ensure pop under max population
            if(planet.population >= planet.maxPop)
            {
                // The cap is applied after the worker adjustment, so a worker gained while
                // crossing the cap is kept.
                planet.population = planet.maxPop;
            }
            //and never below zero, so an empty planet stays at zero
            if(planet.population < 0.0f)
                planet.population = 0.0f;

            //colony dies out...
            if(planet.population <= 0.0f)
                planet.colonised = false;

            // growthRate keeps this tick's final change, which is -0.2 whenever food or water ran
            // short.
            planet.growthRate = growth;
        }
    }
}
