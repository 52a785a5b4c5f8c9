/*
 * Tags an entity as a ship of a given ShipType. The ShipType enum holds each ship's name, the
 * building a planet needs to produce it, three resource costs and a build time. getShipByID maps
 * stored ids back to types, and getBuildable filters the types getAll returns down to those a
 * given planet can build.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;

import java.util.ArrayList;
import java.util.List;

import net.dratatix.connectedworlds.game.BuildingType;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.ResourceType;

public class ShipComponent extends Component {

	/**
	 * Each constant's arguments are: id, display name, required building, then three resource and
	 * amount pairs, then build time.
	 */
	public enum ShipType {
		/**
		 * For example, COLONY below costs 5 titanium plating, 5 fuel and 4 electronics and needs a
		 * ship factory.
		 */
		SCOUT(0, "Scout Ship", BuildingType.SHIP_FACTORY, ResourceType.TITANIUM_PLATING, 3, ResourceType.FUEL, 2, ResourceType.ELECTRONICS, 2, 5000),
		COLONY(1, "Colony Ship", BuildingType.SHIP_FACTORY, ResourceType.TITANIUM_PLATING, 5, ResourceType.FUEL, 5, ResourceType.ELECTRONICS, 4, 5000), 
		TRADE(2, "Hauler", BuildingType.SHIP_FACTORY, ResourceType.TITANIUM_PLATING, 3, ResourceType.FUEL, 2, ResourceType.ELECTRONICS, 2, 5000),
		MINING(3, "Mining Ship", BuildingType.SHIP_FACTORY, ResourceType.TITANIUM_PLATING, 5, ResourceType.FUEL, 3, ResourceType.ELECTRONICS, 3, 5000),
		INTERSTELLAR_SCOUT(4, "Interstellar Scout", BuildingType.ADVANCED_FACTORY, ResourceType.DIEGRETIUM_PLATING, 3, ResourceType.PROMETHEUM_GAS, 2, ResourceType.ELECTRONICS, 2, 5000),
		INTERSTELLAR_COLONY(5, "Interstellar Colony Ship", BuildingType.ADVANCED_FACTORY, ResourceType.DIEGRETIUM_PLATING, 5, ResourceType.PROMETHEUM_GAS, 5, ResourceType.ELECTRONICS, 4, 5000), 
		INTERSTELLAR_TRADE(6, "Interstellar Hauler", BuildingType.ADVANCED_FACTORY, ResourceType.DIEGRETIUM_PLATING, 3, ResourceType.PROMETHEUM_GAS, 2, ResourceType.ELECTRONICS, 2, 5000),
		INTERSTELLAR_MINING(7, "Interstellar Mining", BuildingType.ADVANCED_FACTORY, ResourceType.DIEGRETIUM_PLATING, 5, ResourceType.PROMETHEUM_GAS, 3, ResourceType.ELECTRONICS, 3, 5000),
		;
		
		/**
		 * Ids run 0 to 7 in declaration order and match the cases in getShipByID.
		 */
		public int id;
		public String name;
		public BuildingType req;
		/**
		 * The three resources pair by position with cost1, cost2 and cost3.
		 */
		public ResourceType reqResource1, reqResource2, reqResource3;
		public int cost1, cost2, cost3;
		public int buildTime;
		
		private ShipType(int id, String name, BuildingType r, ResourceType rent1, int rcost1, ResourceType rent2, int rcost2, ResourceType rent3, int rcost3, int buildTime) {
			this.id = id;
			this.name = name;
			this.req = r;
			reqResource1 = rent1;
			reqResource2 = rent2;
			reqResource3 = rent3;
			cost1 = rcost1;
			cost2 = rcost2;
			cost3 = rcost3;
			this.buildTime = buildTime;
		}
		
		/**
		 * Maps a numeric id back to its type, so id 5 gives INTERSTELLAR_COLONY.
		 */
		public static ShipType getShipByID(int id){
			switch(id){
				case 0:
					return SCOUT;
				case 1:
					return COLONY;
				case 2:
					return TRADE;
				case 3:
					return MINING;
				case 4:
					return INTERSTELLAR_SCOUT;
				case 5:
					return INTERSTELLAR_COLONY;
				case 6:
					return INTERSTELLAR_TRADE;
				case 7:
					return INTERSTELLAR_MINING;
				// Any id outside 0 to 7, such as 9 or -1, falls back to SCOUT instead of failing.
				default:
					return SCOUT;
			}
		}
		
		/**
		 * Filled on the first getAll call and then reused, so every caller receives this same list
		 * object.
		 */
		private static List<ShipType> all = new ArrayList<ShipType>();
		public static List<ShipType> getAll() {
			// The isEmpty check means the list is filled only once, however many times getAll is
			// called.
			if (all.isEmpty()) {
				all.add(SCOUT);
				all.add(COLONY);
				all.add(TRADE);
				all.add(INTERSTELLAR_SCOUT);
				all.add(INTERSTELLAR_COLONY);
				all.add(INTERSTELLAR_TRADE);
			}
			return all;
		}
		/**
		 * Returns a new list on each call holding the types from getAll whose required building
		 * exists on the given planet. For example, a planet with only a SHIP_FACTORY gets SCOUT,
		 * COLONY and TRADE.
		 */
		public static List<ShipType> getBuildable(Planet where) {
			List<ShipType> result = new ArrayList<ShipType>();
			for (ShipType t : getAll()) {
				// Every type in getAll is checked, so a null planet throws here.
				if (where.hasBuilding(t.req)) {
					result.add(t);
				}
			}
			return result;
		}
	}
	
	/**
	 * The constructor always overwrites this default with the type it is given.
	 */
	public ShipType type = ShipType.SCOUT;
	/**
	 * Starts false and is not set by the constructor, so it stays false until changed.
	 */
	public boolean interstellar = false;
	
	public ShipComponent(ShipType type) {
		this.type = type;
	}

}
