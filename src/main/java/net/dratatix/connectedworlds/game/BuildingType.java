/*
 * Defines each building kind with its id, display names, input and output resource, build time,
 * two construction costs and whether it needs workers. getTypeFromId maps a stored id back to its
 * constant. getBuildable builds a fresh list of the kinds a planet's features allow; it first
 * calls populateLists so the static lunar list is filled before it is appended. isOrbital and
 * isLunar sort the orbital and lunar constants from the rest.
 */
package net.dratatix.connectedworlds.game;

import static net.dratatix.connectedworlds.game.ResourceType.*;

import java.util.ArrayList;
import java.util.List;

public enum BuildingType {
    /**
     * Arguments follow the constructor order, with NONE paired with 0 marking an unused input,
     * output or second cost. For example, ELECTRONICS_FACTORY consumes COPPER_ORE, produces
     * ELECTRONICS, costs 4 STEEL plus 2 COPPER_ORE and needs workers. COLONY is also the fallback
     * of getTypeFromId and is never offered by getBuildable.
     */
    COLONY                  ( 0, "Colony", "Colonies", NONE, NONE, 5000, NONE, 0, NONE, 0, false ),
    HOUSING                 ( 1, "Housing Unit", "Housing Units", NONE, NONE, 5000, STEEL, 2, NONE, 0, false ),
    IRON_MINE               ( 2, "Iron Mine", "Iron Mines", NONE, IRON_ORE, 5000, STEEL, 3, NONE, 0, true ),
    STEEL_WORKS             ( 3, "Steelworks", "Steelworks", IRON_ORE, ResourceType.STEEL, 5000, ResourceType.STEEL, 3, NONE, 0, true ),
	COPPER_MINE             ( 4, "Copper Mine", "Copper Mines", NONE, COPPER_ORE, 5000, ResourceType.STEEL, 3, NONE, 0, true ),
    ELECTRONICS_FACTORY     ( 5, "Tech Factory", "Tech Factories", COPPER_ORE, ELECTRONICS, 5000, ResourceType.STEEL, 4, COPPER_ORE, 2, true ),
	FARM                    ( 6, "Farm", "Farms", NONE, CROPS, 5000, STEEL, 2, ResourceType.NONE, 0, true ),
    FISHERY                 ( 7, "Fishery", "Fisheries", NONE, SEAFOOD, 5000, STEEL, 2, NONE, 0, true ),
	OIL_RIG                 ( 8, "Oil Rig", "Oil Rigs", NONE, OIL, 5000, STEEL, 3, ResourceType.NONE, 0, true ),
    OIL_REFINERY            ( 9, "Oil Refinery", "Oil Refineries", OIL, FUEL, 5000, STEEL, 3, NONE, 0, true ),
    SHIP_FACTORY            ( 10, "Ship Factory", "Ship Factories", NONE, ResourceType.NONE, 5000, STEEL, 4, TITANIUM_PLATING, 3, false ),
    ADVANCED_FACTORY        ( 11, "Advanced Factory", "Advanced Factories", ResourceType.NONE, ResourceType.NONE, 5000, DIEGRETIUM_PLATING, 8, ENERGY, 1, false ),
	WAREHOUSE               ( 12, "Warehouse", "Warehouses", NONE, ResourceType.NONE, 5000, STEEL, 2, NONE, 0, false ),
	WATER_TREATMENT         ( 13, "Water Treatment", "Water Treatment", NONE, WATER, 5000, ResourceType.STEEL, 4, TITANIUM_PLATING, 1, true ),
	TITANIUM_MINE           ( 14, "Titanium Mine", "Titanium Mines", NONE, TITANIUM_ORE, 5000, ResourceType.STEEL, 4, ELECTRONICS, 1, true ),
	FOUNDRY                 ( 15, "Titanium Foundry", "Titanium Foundries", TITANIUM_ORE, TITANIUM_PLATING, 5000, ResourceType.STEEL, 4, NONE, 0, true ),
	URANIUM_MINE            ( 16, "Uranium Mine", "Uranium Mines", NONE, URANIUM_ORE, 5000, ResourceType.STEEL, 4, ELECTRONICS, 2, true ),
	URANIUM_REFINERY        ( 17, "Uranium Refinery", "Uranium Refineries", URANIUM_ORE, REFINED_URANIUM, 5000, ResourceType.STEEL, 4, ELECTRONICS, 2, true ),
	POWER_STATION           ( 18, "Power Station", "Power Stations", NONE, ENERGY, 5000, REFINED_URANIUM, 3, TITANIUM_PLATING, 2, false ),
	RESEARCH_LAB            ( 19, "Research Lab", "Research Labs", NONE, ResourceType.NONE, 5000, TITANIUM_PLATING, 6, ENERGY, 1, false ),
	DIEGRETIUM_MINE         ( 20, "Diegretium Mine", "Diegretium Mines", NONE, DIEGRETIUM_ORE, 5000, TITANIUM_PLATING, 5, REFINED_URANIUM, 2, true ),
	DIEGRETIUM_SMELTER      ( 21, "Diegretium Smelter", "Diegretium Smelters", DIEGRETIUM_ORE, DIEGRETIUM_PLATING, 5000, TITANIUM_PLATING, 5, REFINED_URANIUM, 2, true ),
	FOOD_PROCESSING         ( 22, "Food Processing", "Food Processing", CROPS, ResourceType.FOOD, 5000, STEEL, 2, NONE, 0, true ),
	
	/**
	 * Orbital ids start at 50 and lunar ids at 70; ids in the gaps fall through getTypeFromId to
	 * COLONY.
	 */
	ORBITAL_HAB             ( 50, "Orbital Habitat", "Orbital Habitat", NONE, ResourceType.NONE, 5000, TITANIUM_PLATING, 2, ELECTRONICS, 1, false ),
	ORBITAL_STORAGE         ( 51, "Orbital Storage", "Orbital Storage", NONE, ResourceType.NONE, 5000, TITANIUM_PLATING, 2, ELECTRONICS, 1, false ),
	ORBITAL_GAS_EXTRACTOR   ( 52, "Orbital Extractor", "Orbital Extractors", NONE, PROMETHEUM_GAS, 5000, TITANIUM_PLATING, 5, REFINED_URANIUM, 2, true ),
    
	MOON_HAB                ( 70, "Lunar Habitat", "Lunar Habitat", NONE, ResourceType.NONE, 5000, TITANIUM_PLATING, 2, ELECTRONICS, 1, false ),
	MOON_STORAGE            ( 71, "Lunar Storage", "Lunar Storage", NONE, ResourceType.NONE, 5000, TITANIUM_PLATING, 2, ELECTRONICS, 1, false ),
    ;

   	private static List<BuildingType> planetaryBuildings = new ArrayList<BuildingType>();
	private static List<BuildingType> orbitalBuildings = new ArrayList<BuildingType>();
	/**
	 * Filled lazily by populateLists with the two lunar constants and appended by getBuildable for
	 * planets with a MOON feature.
	 */
	private static List<BuildingType> lunarBuildings = new ArrayList<BuildingType>();
   	private static List<BuildingType> all = new ArrayList<BuildingType>();
   
    /**
     * Distinct for each constant; getTypeFromId turns it back into the constant.
     */
    public int id;
    public String name;
    public String plural;

    /**
     * NONE means no input or no output; SHIP_FACTORY, for example, has NONE for both.
     */
    public ResourceType consumes;
    public ResourceType produces;

    /**
     * Each constant passes 5000.
     */
    public int buildTime;
    public boolean needsWorkers;		// does this building need workers to function

    /**
     * Costs pair up as reqResource1 with cost1 and reqResource2 with cost2, so WATER_TREATMENT
     * needs 4 STEEL and 1 TITANIUM_PLATING.
     */
    public ResourceType reqResource1;
    public ResourceType reqResource2;

    public int cost1;
    public int cost2;

    /**
     * Parameters arrive in the order of each constant's argument list, with needsWorkers last,
     * after both cost pairs.
     */
    BuildingType( int id, String name, String plural, ResourceType consumes, ResourceType produces, int buildTime, ResourceType reqResource1, int cost1, ResourceType reqResource2, int cost2, boolean needsWorkers ) {
        this.id = id;
        this.name = name;
        this.plural = plural;
        this.consumes = consumes;
        this.produces = produces;
        this.buildTime = buildTime;
        this.reqResource1 = reqResource1;
        this.cost1 = cost1;
        this.reqResource2 = reqResource2;
        this.cost2 = cost2;
        this.needsWorkers = needsWorkers;
    }

    /**
     * Each constant's id appears in exactly one case, so getTypeFromId(t.id) returns t for every
     * constant. Any other id, such as 23 or -1, hits default and yields COLONY, which a caller
     * cannot tell apart from a real id 0.
     */
    public static BuildingType getTypeFromId( int id ) {
        switch ( id ) {
            case 12: return BuildingType.WAREHOUSE;
            case 18: return BuildingType.POWER_STATION;
            case 11: return BuildingType.ADVANCED_FACTORY;
            case 9: return BuildingType.OIL_REFINERY;
            case 1: return BuildingType.HOUSING;
            case 52: return BuildingType.ORBITAL_GAS_EXTRACTOR;
            case 70: return BuildingType.MOON_HAB;
            case 19: return BuildingType.RESEARCH_LAB;
            case 22: return BuildingType.FOOD_PROCESSING;
            case 0: return BuildingType.COLONY;
           	case 13: return BuildingType.WATER_TREATMENT;
	    	case 20: return BuildingType.DIEGRETIUM_MINE;
	    	case 21: return BuildingType.DIEGRETIUM_SMELTER;
	    	case 50: return BuildingType.ORBITAL_HAB;
	    	case 51: return BuildingType.ORBITAL_STORAGE;
	    	case 71: return BuildingType.MOON_STORAGE;
    	    case 2: return BuildingType.IRON_MINE;
    	    case 3: return BuildingType.STEEL_WORKS;
    	    case 4: return BuildingType.COPPER_MINE;
    	    case 5: return BuildingType.ELECTRONICS_FACTORY;
    	    case 6: return BuildingType.FARM;
    	    case 7: return BuildingType.FISHERY;
    	    case 8: return BuildingType.OIL_RIG;
    		case 10: return BuildingType.SHIP_FACTORY;
    		case 14: return TITANIUM_MINE;
    		case 15: return BuildingType.FOUNDRY;
    		case 16: return BuildingType.URANIUM_MINE;
    		case 17: return BuildingType.URANIUM_REFINERY;
            default: return BuildingType.COLONY;
        }
    }

    /**
     * Returns a list of buildings that can be built on the passed-in planet.
     *
     * @param p - Planet to build on
     * @return list of building types that can be built on the planet
     */
    public static List<BuildingType> getBuildable( Planet p ) {
        // A new list on each call, so a caller may change it without affecting later results; its
        // order follows the add calls below.
        List<BuildingType> result = new ArrayList<BuildingType>();

		// Must run before lunarBuildings is read at the end. Its isEmpty guard keeps repeated
		// calls from adding the lunar types twice.
		populateLists();
    	
        // Gaseous planets skip the whole surface block and get only the orbital types, plus the
        // lunar ones with a moon. For example, a gaseous planet with PROMETHEUM and no MOON yields
        // ORBITAL_HAB, ORBITAL_STORAGE and ORBITAL_GAS_EXTRACTOR. A null p throws
        // NullPointerException here.
        if ( !p.features.contains( PlanetFeature.GASEOUS ) ) {
        	// HOSTILE removes only HOUSING; every other surface type is still judged by its own
        	// features.
        	if ( !p.features.contains( PlanetFeature.HOSTILE ) ) {
	        	/* Only buildable on habitable planets: */
        		result.add( BuildingType.HOUSING );
	        }
        	
        	/* All non-gaseous planets: */
        	result.add( BuildingType.WAREHOUSE );
        	// FISHERY needs WATER and FARM needs FERTILE; WATER_TREATMENT below accepts either ICE
        	// or WATER.
        	if ( p.features.contains( PlanetFeature.WATER ) ) {
	            result.add( BuildingType.FISHERY );
        	}
        	if ( p.features.contains( PlanetFeature.FERTILE ) ) {
        		result.add( BuildingType.FARM );
        	}

        	/* This is always available */
    		result.add( BuildingType.FOOD_PROCESSING );
        	
    		if ( p.features.contains( PlanetFeature.ICE ) || p.features.contains( PlanetFeature.WATER ) ) {
    			result.add( BuildingType.WATER_TREATMENT );
    		}
    		
        	// Each extraction building needs its deposit in any of the three grades (plain, DENSE_
        	// or TRACE_). The processing building after it is added regardless, so a planet
        	// without iron still offers STEEL_WORKS.
        	if ( p.features.contains( PlanetFeature.IRON ) || p.features.contains( PlanetFeature.DENSE_IRON ) || p.features.contains( PlanetFeature.TRACE_IRON ) ) {
        		result.add( BuildingType.IRON_MINE );
        	}
	        result.add( BuildingType.STEEL_WORKS );
	        
        	if ( p.features.contains( PlanetFeature.COPPER ) || p.features.contains( PlanetFeature.DENSE_COPPER ) || p.features.contains( PlanetFeature.TRACE_COPPER ) ) {
        		result.add( BuildingType.COPPER_MINE );
	        }
        	result.add( BuildingType.ELECTRONICS_FACTORY );
        	
            if ( p.features.contains( PlanetFeature.TITANIUM ) || p.features.contains( PlanetFeature.DENSE_TITANIUM ) || p.features.contains( PlanetFeature.TRACE_TITANIUM ) ) {
            	result.add( TITANIUM_MINE );
            }
            result.add( FOUNDRY );
            
        	if ( p.features.contains( PlanetFeature.URANIUM ) || p.features.contains( PlanetFeature.DENSE_URANIUM ) || p.features.contains( PlanetFeature.TRACE_URANIUM ) ) {
        		result.add( BuildingType.URANIUM_MINE );
        	}
        	result.add( BuildingType.URANIUM_REFINERY );

            if ( p.features.contains( PlanetFeature.DIEGRETIUM ) || p.features.contains( PlanetFeature.DENSE_DIEGRETIUM ) || p.features.contains( PlanetFeature.TRACE_DIEGRETIUM ) ) {
            	result.add( BuildingType.DIEGRETIUM_MINE );
            }
            result.add( BuildingType.DIEGRETIUM_SMELTER );
            
            if ( p.features.contains( PlanetFeature.OIL ) || p.features.contains( PlanetFeature.DENSE_OIL ) || p.features.contains( PlanetFeature.TRACE_OIL ) ) {
        		result.add( BuildingType.OIL_RIG );
        	}
        	result.add( BuildingType.OIL_REFINERY );
        	
        	// These four are added to every non-gaseous planet with no feature check.
        	result.add( BuildingType.SHIP_FACTORY );
        	
        	result.add( BuildingType.ADVANCED_FACTORY );
        	
        	result.add( BuildingType.POWER_STATION );
        	
        	result.add( BuildingType.RESEARCH_LAB );
        }
        
        // Offered on every planet, gaseous or not; the extractor additionally needs prometheum in
        // any grade.
        result.add( BuildingType.ORBITAL_HAB );
        result.add( BuildingType.ORBITAL_STORAGE );
        if ( p.features.contains( PlanetFeature.PROMETHEUM ) || p.features.contains( PlanetFeature.DENSE_PROMETHEUM ) || p.features.contains( PlanetFeature.TRACE_PROMETHEUM ) ) {
            result.add( BuildingType.ORBITAL_GAS_EXTRACTOR );
        }
        
        // Appends MOON_HAB then MOON_STORAGE, which populateLists put in the list.
        if ( p.features.contains( PlanetFeature.MOON ) ) {
        	result.addAll( lunarBuildings );
        }
        
        return result;
    }

    /**
     * Identity comparison is exact for enum constants; true only for the constants with ids 50 to
     * 52.
     */
    public boolean isOrbital() {
    	if ( this == ORBITAL_HAB || this == ORBITAL_STORAGE || this == ORBITAL_GAS_EXTRACTOR ) {
    		return true;
    	} 
    	return false;
    }
    
    /**
     * True only for MOON_HAB and MOON_STORAGE, the same two members populateLists puts in
     * lunarBuildings.
     */
    public boolean isLunar() {
    	if ( this == MOON_HAB || this == MOON_STORAGE ) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * Fills the static lists on first use. Each block is guarded by isEmpty, so later calls leave
     * an already filled list unchanged.
     */
    private static void populateLists() {
		
    	if ( all.isEmpty() ) {
    		
    	}
    	
    	if ( planetaryBuildings.isEmpty() ) {
    	
    	}
    	
    	if ( orbitalBuildings.isEmpty() ) {
    		
    	}
    	
    	if ( lunarBuildings.isEmpty() ) {
    		lunarBuildings.add( MOON_HAB );
    		lunarBuildings.add( MOON_STORAGE );
    	}
    	
	}
}
