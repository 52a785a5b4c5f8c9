/*
 * Lists the features a planet can carry, each with an id and a display label;
 * Planet.generateFeatures picks from these by planet type. The ids run 0 to 30 in declaration
 * order, so each id equals its constant's ordinal.
 */
package net.dratatix.connectedworlds.game;

public enum PlanetFeature {
	WATER 			(0, "Water"),
	ICE				(1, "Ice"),
	FERTILE			(2, "Fertile Land"),
	MOON			(3, "Moon"),
	
	COPPER			(4, "Copper Deposits"),
	IRON			(5, "Iron Deposits"),
	URANIUM			(6, "Uranium Deposits"),
	OIL				(7, "Oil"),
	TITANIUM		(8, "Titanium Deposits"),
	DIEGRETIUM		(9, "Diegretium Deposits"),
	PROMETHEUM		(10,"Prometheum"),

	/**
	 * Parenthesised notes in these labels are display text only; this enum applies no effect.
	 */
	COLD			(11,"Cold (Reduces growth rate)"),
	BARREN			(12,"Barren (Reduces growth rate)"),
	HOSTILE			(13,"Hostile (Can't support surface life)"),
	
	DENSE_COPPER	(14,"Dense Copper"),
	DENSE_IRON		(15,"Dense Iron"),
	DENSE_URANIUM	(16,"Dense Uranium"),
	DENSE_OIL		(17,"Dense Oil"),
	DENSE_TITANIUM	(18,"Dense Titanium"),
	DENSE_DIEGRETIUM(19,"Dense Diegretium"),
	DENSE_PROMETHEUM(20,"Dense Prometheum"),
	
	TRACE_COPPER	(21,"Trace Copper"),
	TRACE_IRON		(22,"Trace Iron"),
	TRACE_URANIUM	(23,"Trace Uranium"),
	TRACE_OIL		(24,"Trace Oil"),
	TRACE_TITANIUM	(25,"Trace Titanium"),
	TRACE_DIEGRETIUM(26,"Trace Diegretium"),
	TRACE_PROMETHEUM(27,"Trace Prometheum"),
	
	OCEAN			(28, "Ocean (Structures have higher cost)"),
	PARADISE		(29, "Paradise (Increases growth rate)"),
	GASEOUS			(30, "Gaseous (Can't build on planet)");
	
	/**
	 * Equals the ordinal, so keep ids in step if constants are added or moved.
	 */
	public int id;
	public String name;
	
	PlanetFeature(int id, String n) {
		this.id = id;
		this.name = n;
	}
}
