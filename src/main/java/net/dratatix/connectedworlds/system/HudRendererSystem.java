/*
 * Draws the game's heads-up overlays each time the Artemis world processes this system. It takes
 * the mouse position in logical pixels and suppresses hover feedback while the mouse is inside the
 * open planet panel's content area. It then checks planets, and ships only if no planet was hit,
 * drawing a ring and a top-left tooltip for the hovered object. Finally it draws the tabbed planet
 * panel. State is shared through the GameDirector.instance singleton, static GameHud fields
 * (isInterfaceOpen, selectedPlanet, activeTab, buildingScroll) and Assets. Text is drawn twice,
 * black one pixel lower and then white or coloured over it, which gives a drop shadow.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.EntitySystem;
import com.artemis.annotations.Mapper;
import com.artemis.utils.ImmutableBag;

import java.util.ArrayList;
import java.util.List;

import net.dratatix.connectedworlds.Assets;
import net.dratatix.connectedworlds.component.PlanetComponent;
import net.dratatix.connectedworlds.component.SelectableComponent;
import net.dratatix.connectedworlds.component.ShipComponent;
import net.dratatix.connectedworlds.component.TradeComponent;
import net.dratatix.connectedworlds.component.TransformComponent;
import net.dratatix.connectedworlds.component.WaypointComponent;
import net.dratatix.connectedworlds.game.BuildingType;
import net.dratatix.connectedworlds.game.Camera;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.GameHud;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.PlanetFeature;
import net.dratatix.connectedworlds.game.QueuedThing;
import net.dratatix.connectedworlds.game.ResourceType;
import net.dratatix.connectedworlds.util.MathUtil;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.geom.Circle;

public class HudRendererSystem extends EntitySystem {

	private GameContainer container;
	public Graphics graphics;
	private Camera camera;
	
	@Mapper ComponentMapper<TransformComponent> tm;
	@Mapper ComponentMapper<ShipComponent> sm;
	@Mapper ComponentMapper<WaypointComponent> wm;
	@Mapper ComponentMapper<TradeComponent> trm;
	@Mapper ComponentMapper<PlanetComponent> pm;
	
	public HudRendererSystem(GameContainer container, Graphics graphics, Camera camera) {
		// Only entities with a SelectableComponent reach processEntities; the ship hover loop also
		// reads their TransformComponent through tm.get without a null check.
		super(Aspect.getAspectForAll(SelectableComponent.class));
		this.container = container;
		this.graphics = graphics;
		this.camera = camera;
	}
	
	@Override
	protected void processEntities(ImmutableBag<Entity> entities) {
		List<Planet> planets = GameDirector.instance.getCurrentSystem().planets;
		
		Input input = container.getInput();
		
		// Dividing by scale turns window pixels into logical pixels; integer division truncates,
		// so with scale 2 a mouse x of 301 becomes 150.
		int mouseX = input.getMouseX() / GameDirector.instance.scale;
		int mouseY = input.getMouseY() / GameDirector.instance.scale;
		
		boolean doPlanetHover = true;
		if(isHudOpen()) {
			// The panel image is centred on the display, and this box is its content area, inset
			// 20 by 37 and sized 600 by 303. If displayWidth and the image width were both 640,
			// xmin would be 20 and xmax 620.
			int xmin = GameDirector.instance.displayWidth / 2 - Assets.planetInterface.getWidth() / 2 + 20;
			int ymin = GameDirector.instance.displayHeight / 2 - Assets.planetInterface.getHeight() / 2 + 37;
			
			int xmax = xmin + 600;
			int ymax = ymin + 303;
			
			// Strict comparisons treat the box's edges as outside, so hovering exactly on an edge
			// still allows hover feedback.
			if(mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax)
				doPlanetHover = false;
		}
		
		if(doPlanetHover) { // Only if the "Mouse Over" box wouldn't collide with the interface
			// Check if we're mousing over a planet, and add details
			for(Planet p : planets) {
				// A planet's position comes from its polar angle in degrees and its distance from
				// the world origin; for angle 90 and distance 100 it sits at about (0, 100).
				float xdir = (float)Math.cos(Math.toRadians(p.angle));
				float ydir = (float)Math.sin(Math.toRadians(p.angle));
				
				float x = xdir * (float)p.distance;
				float y = ydir * (float)p.distance;
				
				// Adding the camera offset converts the mouse to world coordinates for the hit
				// test, and the ring below subtracts it again to draw in screen space, 2 pixels
				// outside the planet's radius.
				if(MathUtil.distance(x, y, mouseX + camera.x, mouseY + camera.y) < p.radius) {
					Circle c = new Circle((float)(x - camera.x), (float)(y - camera.y), p.radius + 2);
					if(!p.colonised)
						graphics.setColor(Color.darkGray);
					else
						graphics.setColor(Color.cyan.darker());
					graphics.draw(c);
					
					renderMouseOverHud(p);
					
					// The loop does not break, so if planets overlap under the mouse each one gets
					// a ring and a tooltip drawn at the same spot; clearing the flag only stops
					// the ship check.
					doPlanetHover = false;
				}
			}
		}
		
		if(doPlanetHover) {
			// Check if we're mousing over a ship
			for(int i = 0; i < entities.size() && !isHudOpen(); i++) {
				Entity e = entities.get(i);
				
				TransformComponent tc = tm.get(e);
				
				if(MathUtil.distance(tc.x, tc.y, mouseX + camera.x, mouseY + camera.y) < 15) {
					renderMouseOverShipHud(e);
					break;
				}
			}
		}
		// The panel is drawn after the hover feedback, so it covers any ring or tooltip it
		// overlaps.
		if(GameHud.isInterfaceOpen)
			renderHud(GameHud.selectedPlanet);
	}
	
	private void renderMouseOverHud(Planet planet) {
		// Unexplored planets show only their name, type and "Unexplored", hiding colonisation
		// state and features. Lines are stacked 10 pixels apart at the top-left corner.
		List<String> text = new ArrayList<String>();
		
		text.add(planet.name);
		text.add(planet.type.name);
		
		if(planet.explored) {
		
			if(planet.colonised)
				text.add("Colonised. Population: " + (int)planet.population);
			else
				text.add("Not Colonised.");
			
			for(PlanetFeature f : planet.features)
				text.add(f.name);
		} else
			text.add("Unexplored");
		
		int i = 0;
		
		// Shadow pass first at y 9, then the white pass at y 8 over it; reversing the order would
		// hide the white text.
		graphics.setColor(Color.black);
		for(String s : text) {
			graphics.drawString(s, 8, 9 + (i * 10));
			i++;
		}
		
		i = 0;
		
		graphics.setColor(Color.white);
		for(String s : text) {
			graphics.drawString(s, 8, 8 + (i * 10));
			i++;
		}
		
	}
	
	private void renderHud(Planet planet) {
		// Top-left corner of the centred panel image; every tab renderer positions its content
		// relative to this x and y.
		int x = GameDirector.instance.displayWidth / 2 - Assets.planetInterface.getWidth() / 2;
		int y = GameDirector.instance.displayHeight / 2 - Assets.planetInterface.getHeight() / 2;
		
		graphics.drawImage(Assets.planetInterface, x, y);
		
		// Draw the title
		String heading = "";
		
		// Draw the appropriate inner content
		switch(GameHud.activeTab) {
		case TRADE:
			renderTradeScreen(planet, x, y);
			heading = "Resources";
			break;
		case POPULATION:
			renderPopulationScreen(planet, x, y);
			heading = "Population";
			break;
		case BUILDING:
			renderBuildScreen(planet, x, y);
			heading = "Infrastructure";
			break;
		case SHIPS:
			renderShipScreen(planet, x, y);
			heading = "Ships";
			break;
		}
		
		heading += " - " + planet.name;
		
		graphics.setFont(Assets.font);
		
		graphics.setColor(Color.black);
		// Subtracting half the text width centres the heading on x + 320; a 100-pixel-wide heading
		// starts at x + 270.
		graphics.drawString(heading, x - Assets.font.getWidth(heading) / 2 + 320, y + 37);
		
		graphics.setColor(Color.white);
		graphics.drawString(heading, x - Assets.font.getWidth(heading) / 2 + 320, y + 36);
		
	}
	
	private boolean isHudOpen() {
		return GameHud.isInterfaceOpen;
	}
	
	/**
	 * One 14-pixel row per resource type; i is incremented before use, so the first row's icon is
	 * at y + 66.
	 */
	private void renderTradeScreen(Planet planet, int x, int y) {
		graphics.setFont(Assets.font);
		String storage = "" + planet.storage;
		
		List<ResourceType> resourceTypes = ResourceType.getAll();
		
		int i = 0;
		for(ResourceType r : resourceTypes) {
			i++;
			// A resource missing from the map shows as "0", and each row reads "amount / storage".
			String resources = "0";
			if(planet.resources.containsKey(r))
				resources = planet.resources.get(r).toString();
			resources += " / " + storage;

			String stockpile = "0";
			if(planet.stockpile.containsKey(r))
				stockpile = planet.stockpile.get(r).toString();
			// Pads the stockpile to three characters, so 7 becomes "  7"; longer values are not
			// cut.
			stockpile = String.format("%3s", stockpile);
			
			graphics.drawImage(r.icon, x + 45, y + 52 + (14 * i));
			graphics.drawImage(Assets.tradeOptionsIcon, x + 310, y + 52 + (14 * i));
			graphics.drawImage(Assets.stockpileOptionsIcon, x + 400, y + 52 + (14 * i));

			graphics.setColor(Color.black);
			
			graphics.drawString(r.name, x + 61, y + 55 + (14 * i));
			// Right-aligns the amount so its last character ends at x + 300.
			graphics.drawString(resources, x + 300 - Assets.font.getWidth(resources), y + 55 + (14 * i));
			graphics.drawString(stockpile, x + 414, y + 55 + (14 * i));
			
			graphics.setColor(Color.white);
			
			graphics.drawString(r.name, x + 61, y + 54 + (14 * i));
			
			// Only the white pass turns red when food is zero; the black shadow is already drawn.
			if(r == ResourceType.FOOD && planet.getResourceCount(ResourceType.FOOD) == 0)
				graphics.setColor(Color.red);
			
			graphics.drawString(resources, x + 300 - Assets.font.getWidth(resources), y + 54 + (14 * i));
			graphics.setColor(Color.white);
			graphics.drawString(stockpile, x + 414, y + 54 + (14 * i));
			
			// A cyan box marks one of three 23 by 11 buttons at x + 310, 336 or 362 for import,
			// export or neither; a resource in both sets is marked as import.
			graphics.setColor(Color.cyan);
			if(planet.imports.contains(r))
				graphics.drawRect(x + 310, y+52+(14*i), 23, 11);
			else if(planet.exports.contains(r))
				graphics.drawRect(x + 336, y+52+(14*i), 23, 11);
			else
				graphics.drawRect(x + 362, y+52+(14*i), 23, 11);
		}
	}
	
	private void renderPopulationScreen(Planet planet, int x, int y) {
		List<String> text = new ArrayList<String>();
		
		text.add("Population: " + (int)planet.population);
		text.add("Max Population: " + planet.maxPop);
		text.add("Free Workers: " + planet.freeWorkers);
		text.add("Population Growth Rate: " + planet.growthRate);
		
		// Stays true unless the planet has a WATER or ICE feature; it decides which water lines
		// are shown.
		boolean needsWater = true;
		
		for(PlanetFeature f : planet.features) {
			// Only the five listed features have an effect here; any other feature adds no text.
			switch(f) {
			case WATER:
				needsWater = false;
				break;
			case ICE:
				needsWater = false;
				break;
			case COLD:
				text.add("Biting Cold: This planet has a penalty to growth rate.");
				break;
			case BARREN:
				text.add("Barren Land: This planet has a penalty to growth rate.");
				break;
			case PARADISE:
				text.add("Paradise: This planet has a bonus to growth rate.");
				break;
			}
		}
		
		// Food use is population / 10 + 1, truncated: 45 people need 5, and an empty planet still
		// needs 1.
		int foodNeeded = (int)(planet.population / 10f + 1);
		text.add("Food Consumption: " + foodNeeded);
		
		text.add("Food Stores: " + planet.getResourceCount(ResourceType.FOOD));
		
		if(planet.getResourceCount(ResourceType.FOOD) < foodNeeded)
			text.add("Your people are starving!!");
		
		
		
		if(!needsWater)
			text.add("This planet has a plentiful source of drinkable water.");
		else {
			// Water use is population / 15 + 1, truncated: 45 people need 4.
			int waterNeeded = (int)(planet.population / 15f + 1);
			text.add("Water Consumption: " + waterNeeded);
			
			text.add("Water Stores: " + planet.getResourceCount(ResourceType.WATER));
			
			if(planet.getResourceCount(ResourceType.WATER) < waterNeeded)
				text.add("Your people are dying of thirst!!");
		}
		
		graphics.setFont(Assets.font);
		
		// Lines are 14 pixels apart, the first white line at y + 68.
		for(int i = 0; i < text.size(); i++) {
			
			graphics.setColor(Color.black);
			
			graphics.drawString(text.get(i), x + 45, y + 69 + (i * 14));
			
			graphics.setColor(Color.white);
			
			graphics.drawString(text.get(i), x + 45, y + 68 + (i * 14));
		}
	}
	
	private void renderShipScreen(Planet planet, int x, int y) {
		graphics.setFont(Assets.font);
		int i = 0;
		
		List<ShipComponent.ShipType> shipTypes = ShipComponent.ShipType.getBuildable(planet);
		
		// With no buildable types only this hint is drawn; the loop below then draws no rows.
		if(shipTypes.isEmpty()) {
			graphics.setColor(Color.black);
			
			graphics.drawString("Construct a Ship Factory to unlock ship production.", x + 45, y + 55 + 14);
			
			graphics.setColor(Color.white);
			
			graphics.drawString("Construct a Ship Factory to unlock ship production.", x + 45, y + 54 + 14);

		}
		
		for(ShipComponent.ShipType s : shipTypes) { 
			ResourceType res1 = s.reqResource1;
			ResourceType res2 = s.reqResource2;
			ResourceType res3 = s.reqResource3;
			
			int cost1 = s.cost1;
			int cost2 = s.cost2;
			int cost3 = s.cost3;
			
			i++;
			graphics.drawImage(Assets.buildIcon, x + 345, y + 52 + (14 * i));
			
			graphics.setColor(Color.black);
			
			graphics.drawString(s.name, x + 45, y + 55 + (14 * i));
			// A cost of 0 marks an unused slot, so neither icon nor number is drawn and that
			// slot's resource is not read. Numbers are right-aligned to x + 278, 308 and 338, each
			// icon starting 15 pixels left of its number.
			if(cost1 != 0){
				graphics.drawImage(res1.icon, x + 263 - Assets.font.getWidth("" + cost1), y + 52 + (14 * i));
				graphics.drawString("" + cost1, x + 278 - Assets.font.getWidth("" + cost1), y + 55 + (14 * i));
			}
			if(cost2 != 0) {
				graphics.drawImage(res2.icon, x + 293 - Assets.font.getWidth("" + cost2), y + 52 + (14 * i));
				graphics.drawString("" + cost2, x + 308 - Assets.font.getWidth("" + cost2), y + 55 + (14 * i));
			}
			if(cost3 != 0) {
				graphics.drawImage(res3.icon, x + 323 - Assets.font.getWidth("" + cost3), y + 52 + (14 * i));
				graphics.drawString("" + cost3, x + 338 - Assets.font.getWidth("" + cost3), y + 55 + (14 * i));
			}
			
			graphics.setColor(Color.white);
			
			graphics.drawString(s.name, x + 45, y + 54 + (14 * i));
			if(cost1 != 0) {
				// The white pass turns red when the planet holds fewer of the resource than the
				// cost; the colour is reset for each slot.
				if(cost1 > planet.getResourceCount(res1))
					graphics.setColor(Color.red);
				else
					graphics.setColor(Color.white);
				graphics.drawString("" + cost1, x + 278 - Assets.font.getWidth("" + cost1), y + 54 + (14 * i));
			}
			if(cost2 != 0) {
				if(cost2 > planet.getResourceCount(res2))
					graphics.setColor(Color.red);
				else
					graphics.setColor(Color.white);
				graphics.drawString("" + cost2, x + 308 - Assets.font.getWidth("" + cost2), y + 54 + (14 * i));
			}
			if(cost3 != 0) {
				if(cost3 > planet.getResourceCount(res3))
					graphics.setColor(Color.red);
				else
					graphics.setColor(Color.white);
				graphics.drawString("" + cost3, x + 338 - Assets.font.getWidth("" + cost3), y + 54 + (14 * i));
			}
		}
		
		graphics.setColor(Color.black);
		
		graphics.drawString("Construction Queue", x + 395, y + 190);
		
		graphics.setColor(Color.cyan);
				
		graphics.drawString("Construction Queue", x + 395, y + 189);
		
		i = 0;
		for(QueuedThing q : planet.shipQueue) {
			i++;
			ShipComponent.ShipType ship = ShipComponent.ShipType.getShipByID(q.id);
			// timeLeft is in milliseconds and truncated to whole seconds, so 2500 shows "2 sec".
			// Only the first queue entry (i == 1) shows its time.
			String seconds = (int)(q.timeLeft / 1000f) + " sec";
			
			graphics.setColor(Color.black);

			graphics.drawString(ship.name, x + 395, y + 190 + (i*14));
			if(i == 1)
				graphics.drawString(seconds, x + 594 - Assets.font.getWidth(seconds), y + 190 + (i * 14));
			
			graphics.setColor(Color.white);
			
			graphics.drawString(ship.name, x + 395, y + 189 + (i*14));
			if(i==1)
				graphics.drawString(seconds, x + 594 - Assets.font.getWidth(seconds), y + 189 + (i * 14));
		}
	}
	
	private void renderBuildScreen(Planet planet, int x, int y) {
		graphics.setFont(Assets.font);
		int i = 0;
		
		List<BuildingType> types = BuildingType.getBuildable(planet);
		
		// Scrolling drops the first buildingScroll entries from the list getBuildable returned, so
		// that list must allow removal and buildingScroll must not exceed its size, otherwise
		// remove(0) throws. The list is then cut to at most 17 rows.
		for(int j = 0; j < GameHud.buildingScroll; j++)
			types.remove(0);
		
		while(types.size() > 17)
			types.remove(types.size() - 1);
		
		// Draw the scroll buttons
		graphics.drawImage(Assets.scrollButtons, x + 44, y + 303);
		
		for(BuildingType b : types) {
			i++;
			
			int quantity = 0;
			int maximum = 0;
			int workers = 0;
			
			if(planet.buildings.containsKey(b))
				quantity = planet.buildings.get(b);
			
			String quantext = "(" + quantity + ")";
			
			if(planet.workers.containsKey(b))
				workers = planet.workers.get(b);
			
			graphics.drawImage(Assets.buildOptionsIcon, x + 310, y + 52 + (14 * i));
			
			// The worker control and worker count appear only for building types that need
			// workers.
			if(b.needsWorkers)
				graphics.drawImage(Assets.stockpileOptionsIcon, x + 338, y + 52 + (14 * i));
			
			graphics.setColor(Color.black);
			
			graphics.drawString(b.name, x + 45, y + 55 + (14 * i));
			graphics.drawString(quantext, x + 240 - Assets.font.getWidth(quantext), y + 55 + (14 * i));
			if(b.needsWorkers)
				graphics.drawString("" + workers, x + 376 - Assets.font.getWidth("" + workers), y + 55 + (14 * i));

			ResourceType res1 = b.reqResource1;
			ResourceType res2 = b.reqResource2;
			
			int cost1 = b.cost1;
			int cost2 = b.cost2;
			
			// On OCEAN planets, surface buildings with a nonzero first cost show it one higher, so
			// 3 becomes 4; the red affordability check below uses the raised value.
			if(planet.features.contains(PlanetFeature.OCEAN) && !b.isOrbital() && !b.isLunar() && cost1 > 0)
				cost1++;
			
			if(cost1 != 0){
				graphics.drawImage(res1.icon, x + 263 - Assets.font.getWidth("" + cost1), y + 52 + (14 * i));
				graphics.drawString("" + cost1, x + 278 - Assets.font.getWidth("" + cost1), y + 55 + (14 * i));
			}
			if(cost2 != 0) {
				graphics.drawImage(res2.icon, x + 293 - Assets.font.getWidth("" + cost2), y + 52 + (14 * i));
				graphics.drawString("" + cost2, x + 308 - Assets.font.getWidth("" + cost2), y + 55 + (14 * i));
			}
			
			
			graphics.setColor(Color.white);
			
			graphics.drawString(b.name, x + 45, y + 54 + (14 * i));
			graphics.drawString(quantext, x + 240 - Assets.font.getWidth(quantext), y + 54 + (14 * i));
			if(b.needsWorkers)
				graphics.drawString("" + workers, x + 376 - Assets.font.getWidth("" + workers), y + 54 + (14 * i));
			
			if(cost1 != 0) {
				if(cost1 > planet.getResourceCount(res1))
					graphics.setColor(Color.red);
				else
					graphics.setColor(Color.white);
				graphics.drawString("" + cost1, x + 278 - Assets.font.getWidth("" + cost1), y + 54 + (14 * i));
			}
			if(cost2 != 0) {
				if(cost2 > planet.getResourceCount(res2))
					graphics.setColor(Color.red);
				else
					graphics.setColor(Color.white);
				graphics.drawString("" + cost2, x + 308 - Assets.font.getWidth("" + cost2), y + 54 + (14 * i));
			}
		}
		
		// Right-hand column: labels start at x + 395 and values are right-aligned to x + 594.
		int planSlots = planet.planetarySlots;
		int orbSlots = planet.orbitalSlots;
		int lunSlots = planet.lunarSlots;
		int workers = planet.freeWorkers;
		int energy = planet.energy;
		
		graphics.setColor(Color.black);
		
		graphics.drawString("Building Limits", x + 395, y + 70);
		
		graphics.setColor(Color.cyan);
				
		graphics.drawString("Building Limits", x + 395, y + 69);
		
		graphics.setColor(Color.black);
		
		graphics.drawString("Planetary Slots", x + 395, y + 84);
		graphics.drawString("Orbital Slots", x + 395, y + 98);
		graphics.drawString("Lunar Slots", x + 395, y + 112);
		graphics.drawString("Free Workers", x + 395, y + 126);
		
		graphics.drawString("" + planSlots, x + 594 - Assets.font.getWidth("" + planSlots), y + 84);
		graphics.drawString("" + orbSlots, x + 594 - Assets.font.getWidth("" + orbSlots), y + 98);
		graphics.drawString("" + lunSlots, x + 594 - Assets.font.getWidth("" + lunSlots), y + 112);
		graphics.drawString("" + workers, x + 594 - Assets.font.getWidth("" + workers), y + 126);
		
		graphics.setColor(Color.white);
		
		graphics.drawString("Planetary Slots", x + 395, y + 83);
		graphics.drawString("Orbital Slots", x + 395, y + 97);
		graphics.drawString("Lunar Slots", x + 395, y + 111);
		graphics.drawString("Free Workers", x + 395, y + 125);
		
		graphics.drawString("" + planSlots, x + 594 - Assets.font.getWidth("" + planSlots), y + 83);
		graphics.drawString("" + orbSlots, x + 594 - Assets.font.getWidth("" + orbSlots), y + 97);
		graphics.drawString("" + lunSlots, x + 594 - Assets.font.getWidth("" + lunSlots), y + 111);
		graphics.drawString("" + workers, x + 594 - Assets.font.getWidth("" + workers), y + 125);
		
		graphics.setColor(Color.black);
		
		graphics.drawString("Construction Queue", x + 395, y + 190);
		
		graphics.setColor(Color.cyan);
				
		graphics.drawString("Construction Queue", x + 395, y + 189);
		
		i = 0;
		// Same queue layout as the ship tab, read from buildingQueue and looked up by building id.
		for(QueuedThing q : planet.buildingQueue) {
			i++;
			BuildingType building = BuildingType.getTypeFromId(q.id);
			String seconds = (int)(q.timeLeft / 1000f) + " sec";
			
			graphics.setColor(Color.black);

			graphics.drawString(building.name, x + 395, y + 190 + (i*14));
			if(i == 1)
				graphics.drawString(seconds, x + 594 - Assets.font.getWidth(seconds), y + 190 + (i * 14));
			
			graphics.setColor(Color.white);
			
			graphics.drawString(building.name, x + 395, y + 189 + (i*14));
			if(i==1)
				graphics.drawString(seconds, x + 594 - Assets.font.getWidth(seconds), y + 189 + (i * 14));
		}
	}
	
	/**
	 * The ship type is read with get and so must be present, while waypoint and trade data are
	 * optional and null-checked.
	 */
	private void renderMouseOverShipHud(Entity e) {
		ShipComponent sc = sm.get(e);
		WaypointComponent wc = wm.getSafe(e);
		TradeComponent trc = trm.getSafe(e);
		
		List<String> text = new ArrayList<String>();
		
		text.add(sc.type.name);
		
		if(wc != null && wc.target != null) {
			// The waypoint target entity is read with pm.get, so it must carry a PlanetComponent.
			Planet p = pm.get(wc.target).planet;
		
			text.add("Destination: " + p.name);
		}
		
		// Cargo is listed only while the amount is positive.
		if(trc != null && trc.amount > 0)
			text.add("Cargo: " + trc.carrying.name + "(" + trc.amount + ")");
		
		int i = 0;
		
		graphics.setColor(Color.black);
		for(String s : text) {
			graphics.drawString(s, 8, 9 + (i * 10));
			i++;
		}
		
		i = 0;
		
		graphics.setColor(Color.white);
		for(String s : text) {
			graphics.drawString(s, 8, 8 + (i * 10));
			i++;
		}
		
		TransformComponent tc = tm.get(e);
		// The ring's radius of 15 matches the hover distance used in processEntities.
		Circle c = new Circle((float)(tc.x - camera.x), (float)(tc.y - camera.y), 15);
		graphics.setColor(Color.darkGray);
		graphics.draw(c);
	}
	
	@Override
	protected boolean checkProcessing() {
		
		return true;
	}
	
}
