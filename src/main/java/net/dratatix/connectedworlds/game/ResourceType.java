/*
 * Enumerates the game's resources, each with an id, singular and plural labels and an icon, plus a
 * shared list built on first request.
 */
package net.dratatix.connectedworlds.game;

import java.util.ArrayList;
import java.util.List;

import net.dratatix.connectedworlds.Assets;

import org.newdawn.slick.Image;

public enum ResourceType {
	/**
	 * queueBuilding and queueShip skip cost slots set to NONE. Ids start at -1 here, so each id is
	 * one less than the ordinal.
	 */
	NONE				(-1, "None", "None", null),
	/**
	 * Each icon is the Assets field's value when this enum initialises; later changes to that
	 * field are not seen here.
	 */
	WORKERS 			(0, "Workers", "Workers", Assets.workersIcon),
	COPPER_ORE 			(1, "Copper Ore", "Copper Ore", Assets.copperOreIcon),
	ELECTRONICS			(2, "Electronics", "Electronics", Assets.electronicsIcon),
	IRON_ORE 			(3, "Iron Ore", "Iron Ore", Assets.ironOreIcon),
	STEEL				(4, "Steel", "Steel", Assets.steelIcon),
	TITANIUM_ORE 		(5, "Titanium Ore", "Titanium Ore", Assets.titaniumOreIcon),
	TITANIUM_PLATING	(6, "Titanium Plating", "Titanium Plating", Assets.titaniumPlatingIcon),
	URANIUM_ORE			(7, "Uranium Ore", "Uranium Ore", Assets.uraniumOreIcon),
	REFINED_URANIUM		(8, "Refined Uranium", "Refined Uranium", Assets.refinedUraniumIcon),
	OIL 				(9, "Crude Oil", "Crude Oil", Assets.oilIcon),
	FUEL 				(10, "Fuel", "Fuel", Assets.fuelIcon),
	CROPS 				(11, "Crops", "Crops", Assets.cropsIcon),
	SEAFOOD 			(12, "Seafood", "Seafood", Assets.seafoodIcon),
	FOOD 				(13, "Food", "Food", Assets.foodIcon),
	WATER 				(14, "Water", "Water", Assets.waterIcon),
	PROMETHEUM_GAS  	(15, "Prometheum Gas", "Prometheum Gas", Assets.gasIcon),
	DIEGRETIUM_ORE		(16, "Diegretium Ore", "Diegretium Ore", Assets.diegretiumOreIcon),
	DIEGRETIUM_PLATING	(17, "Diegretium Plating", "Diegretium Plating", Assets.diegretiumPlatingIcon),
	ENERGY 				(18, "Energy", "Energy", Assets.energyIcon);
	
	public int id;
	public String name;
	public String plural;
	public Image icon;
	
	ResourceType(int id, String name, String plural, Image icon) {
		this.id = id;
		this.name = name;
		this.plural = plural;
		this.icon = icon;
	}
	
	/**
	 * Public and shared: getAll fills it only while it is empty and returns this same list, so
	 * changes made by any caller affect all callers.
	 */
	public static List<ResourceType> all = new ArrayList<ResourceType>();
	
	/**
	 * Leaves out NONE, WORKERS and ENERGY, listing food and water first, then ores and processed
	 * goods.
	 */
	public static List<ResourceType> getAll() {
		if (all.isEmpty()) {
			all.add(CROPS);
			all.add(SEAFOOD);
			all.add(FOOD);
			all.add(WATER);
			
			all.add(COPPER_ORE);
			all.add(ELECTRONICS);
			all.add(IRON_ORE);
			all.add(STEEL);
			all.add(TITANIUM_ORE);
			all.add(TITANIUM_PLATING);
			all.add(URANIUM_ORE);
			all.add(REFINED_URANIUM);
			all.add(OIL);
			all.add(FUEL);
			all.add(PROMETHEUM_GAS);
			all.add(DIEGRETIUM_ORE);
			all.add(DIEGRETIUM_PLATING);
		}
		return all;
	}
}
