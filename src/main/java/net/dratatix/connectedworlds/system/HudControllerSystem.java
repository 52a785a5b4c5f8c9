/*
 * Turns each tick's mouse and keyboard input into selection, waypoint orders and planet HUD
 * actions. processEntities receives the SelectableComponent entities and always runs, because
 * checkProcessing returns true. A left click passes through stages guarded by mouseHandled: the
 * HUD tab bar and the active tab's buttons, then picking an entity, then hitting a planet, then
 * closing the HUD when the click lands outside its panel. A right click on a planet while an
 * entity is tagged "SELECTED" gives that entity a WaypointComponent. The tab handlers change
 * Planet fields and GameHud's static state directly.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.EntitySystem;
import com.artemis.annotations.Mapper;
import com.artemis.managers.TagManager;
import com.artemis.utils.ImmutableBag;

import java.util.List;

import net.dratatix.connectedworlds.Assets;
import net.dratatix.connectedworlds.component.OrbitComponent;
import net.dratatix.connectedworlds.component.SelectableComponent;
import net.dratatix.connectedworlds.component.ShipComponent;
import net.dratatix.connectedworlds.component.TransformComponent;
import net.dratatix.connectedworlds.component.WaypointComponent;
import net.dratatix.connectedworlds.game.BuildingType;
import net.dratatix.connectedworlds.game.Camera;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.GameHud;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.ResourceType;
import net.dratatix.connectedworlds.util.MathUtil;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;

public class HudControllerSystem extends EntitySystem {

  private GameContainer container;
  public Graphics graphics;
  private Camera camera;

  @Mapper
  ComponentMapper<TransformComponent> tm;

  public HudControllerSystem(GameContainer container, Camera camera) {
    // Only entities that have a SelectableComponent reach processEntities.
    super(Aspect.getAspectForAll(SelectableComponent.class));
    
    this.container = container;
    this.camera = camera;
  }

  @Override
  protected void processEntities(ImmutableBag<Entity> entities) {
    List<Planet> planets = GameDirector.instance.getCurrentSystem().planets;

    // if the user clicked on a planet, open the hud for it
    Input input = container.getInput();
    int mouseX = input.getMouseX();
    // The compound division keeps mouseX an int, so the scaled position is truncated: 301 at scale
    // 2 becomes 150. HUD tests use this value as it is, and world tests add the camera offset.
    mouseX /= GameDirector.instance.scale;
    int mouseY = input.getMouseY();
    mouseY /= GameDirector.instance.scale;

    // Escape first closes an open HUD, and only when the HUD is closed does it clear the
    // selection.
    if (input.isKeyPressed(Input.KEY_ESCAPE)) {
      if (this.isHudOpen())
        GameHud.close();
      else {
        TagManager tagMan = GameDirector.instance.world.getManager(TagManager.class);
        if (tagMan.isRegistered("SELECTED"))
          tagMan.unregister("SELECTED");
      }
    }

    // process left click
    boolean mouseHandled = false;
    if (input.isMousePressed(Input.MOUSE_LEFT_BUTTON)) {
      // detect if clicked in hud
      if (!mouseHandled && this.isHudOpen()) {
        // The panel is centred on the display, and xmin and ymin are its top-left corner. xmax and
        // ymax lie 16 further on, so each tab test below is a 16x16 box shifted by the tab's
        // offset. For example, the build tab spans xmin+31 to xmin+47.
        int xmin = GameDirector.instance.displayWidth / 2 - Assets.planetInterface.getWidth() / 2;
        int ymin = GameDirector.instance.displayHeight / 2 - Assets.planetInterface.getHeight() / 2;
        int xmax = xmin + 16;
        int ymax = ymin + 16;

        // click on the tab bar
        if (mouseX > xmin + 25 && mouseX < xmax + 122 - 14 && mouseY > ymin + 14 && mouseY < ymax + 37 - 14) {
          mouseHandled = true;
        }
        
        // handle tabs
        // handle BUILD TAB
        if (mouseX > xmin + 31 && mouseX < xmax + 31 && mouseY > ymin + 20 && mouseY < ymax + 20) {
          System.out.println("Build Tab Clicked.");
          GameHud.activeTab = GameHud.GuiTab.BUILDING;
        }

        // handle SHIP TAB
        if (mouseX > xmin + 54 && mouseX < xmax + 54 && mouseY > ymin + 20 && mouseY < ymax + 20) {
          System.out.println("Ship Tab Clicked.");
          GameHud.activeTab = GameHud.GuiTab.SHIPS;
        }

        // handle TRADE TAB
        if (mouseX > xmin + 77 && mouseX < xmax + 77 && mouseY > ymin + 20 && mouseY < ymax + 20) {
          System.out.println("Trade Tab Clicked");
          GameHud.activeTab = GameHud.GuiTab.TRADE;
        }

        // handle POPULATION TAB
        if (mouseX > xmin + 100 && mouseX < xmax + 100 && mouseY > ymin + 20 && mouseY < ymax + 20) {
          System.out.println("Population Tab Clicked.");
          GameHud.activeTab = GameHud.GuiTab.POPULATION;
        }
        
        // handle BUTTONS

        // handle trade window
        if (GameHud.activeTab == GameHud.GuiTab.TRADE) {
          handleTradeWindowButtons(GameHud.selectedPlanet, mouseX, mouseY);
        }
        // handle build window
        else if (GameHud.activeTab == GameHud.GuiTab.BUILDING) {
          handleBuildingWindowButtons(GameHud.selectedPlanet, mouseX, mouseY);
        }
        // handle ship window
        else if (GameHud.activeTab == GameHud.GuiTab.SHIPS) {
          handleShipWindowButtons(GameHud.selectedPlanet, mouseX, mouseY);
        }
        // handle pop window
        else if (GameHud.activeTab == GameHud.GuiTab.POPULATION) {
          handlePopulationWindowButtons(GameHud.selectedPlanet, mouseX,
              mouseY);
        }
      }

      // select an entity under the cursor
      if (!mouseHandled) {
        // The loop stops while the HUD is open, so entities can't be picked through it. When
        // several entities lie within range, the last one in the bag keeps the tag, because each
        // match re-registers it.
        for (int i = 0; i < entities.size(); i++) {
          if (isHudOpen())
            break;
          Entity e = entities.get(i);
          TransformComponent tc = tm.get(e);
          // The world position is the scaled cursor plus the camera offset, and a pick counts when
          // it lands within 15 units of the entity.
          if (MathUtil.distance(tc.x, tc.y, mouseX + camera.x, mouseY + camera.y) < 15) {
            TagManager tagMan = GameDirector.instance.world.getManager(TagManager.class);
            if (tagMan.isRegistered("SELECTED"))
              tagMan.unregister("SELECTED");

            tagMan.register("SELECTED", e);
            mouseHandled = true;
          }
        }
      }

      // click on planets
      if (!mouseHandled) {
        // remove selected tag
        GameDirector.instance.world.getManager(TagManager.class).unregister("SELECTED");

        // only test for planets if clicked outside
        // ie don't test for planets if clicked ONLY in hud
        boolean doPlanetClick = true;
        // This panel body spans x+20 to x+620 and y+37 to y+340 from the panel corner. A click
        // inside it never reaches planets, even when no button was hit.
        if (this.isHudOpen()) {
          int xmin = GameDirector.instance.displayWidth / 2 - Assets.planetInterface.getWidth()
              / 2 + 20;
          int ymin = GameDirector.instance.displayHeight / 2 - Assets.planetInterface.getHeight()
              / 2 + 37;
          int xmax = xmin + 600;
          int ymax = ymin + 303;

          if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
            doPlanetClick = false;
          }
        }

        if (doPlanetClick) {
          // find planet x/y coordinates
          for (Planet planet : planets) {
            // calculate x + y
            float xdir = (float) Math.cos(Math.toRadians(planet.angle));
            float ydir = (float) Math.sin(Math.toRadians(planet.angle));
            // Planets sit in polar coordinates around the world origin, with the angle in degrees:
            // angle 90 and distance 200 give roughly (0, 200).
            float x = xdir * (float) planet.distance;
            float y = ydir * (float) planet.distance;

            double d = MathUtil.distance(x, y, mouseX + camera.x, mouseY + camera.y);
            // Any hit consumes the click, including a hit on an uncolonised planet, which keeps an
            // open HUD from being closed below. There is no break, so with overlapping planets the
            // last colonised hit is the one shown.
            if (d < planet.radius) {
              // open the hud for colonised planets
              if (planet.colonised)
                GameHud.open(planet);
              
              mouseHandled = true;
            }
          }
        }
      }

      // clicked outside the hud (and not on a planet) - and OUTSIDE the hud
      // box, not just inside the hud
      if (!mouseHandled && this.isHudOpen()) {
        // This is the same panel rectangle as above, so only clicks that miss buttons, entities
        // and planets and land outside the panel close the HUD.
        int x = GameDirector.instance.displayWidth / 2 - Assets.planetInterface.getWidth() / 2 + 20;
        int y = GameDirector.instance.displayHeight / 2 - Assets.planetInterface.getHeight() / 2 + 37;
        int xmax = x + 600;
        int ymax = y + 303;

        // mouse is outside the boundaries of the hud, but no buttons were
        // clicked
        if (mouseX < x || mouseX > xmax || mouseY < y || mouseY > ymax) {
          GameHud.close();
        }
      }

    }

    // Right clicks are handled separately from left clicks in the same tick and only issue move
    // orders.
    if (input.isMousePressed(Input.MOUSE_RIGHT_BUTTON)) {
      // test against WAYPOINT
      mouseHandled = false;

      TagManager tagMan = GameDirector.instance.world.getManager(TagManager.class);

      if (tagMan.isRegistered("SELECTED")) {
        // only test for planets if clicked outside
        // ie don't test for planets if clicked ONLY in hud
        boolean doPlanetClick = true;
        if (this.isHudOpen()) {
          int xmin = GameDirector.instance.displayWidth / 2 - Assets.planetInterface.getWidth()
              / 2 + 20;
          int ymin = GameDirector.instance.displayHeight / 2 - Assets.planetInterface.getHeight()
              / 2 + 37;
          int xmax = xmin + 600;
          int ymax = ymin + 303;

          if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
            doPlanetClick = false;
          }
        }

        if (doPlanetClick) {
          for (Planet planet : planets) {
            // calculate x + y
            float xdir = (float) Math.cos(Math.toRadians(planet.angle));
            float ydir = (float) Math.sin(Math.toRadians(planet.angle));
            float x = xdir * (float) planet.distance;
            float y = ydir * (float) planet.distance;

            // The same polar hit test as the left-click planet search is used here.
            double d = MathUtil.distance(x, y, mouseX + camera.x, mouseY + camera.y);
            if (d < planet.radius) {
              mouseHandled = true;

              // now get entity, and create a waypoint
              // An existing WaypointComponent is reused. Otherwise a new one is created and
              // attached below.
              WaypointComponent wc = tagMan.getEntity("SELECTED").getComponent(WaypointComponent.class);
              if (wc != null) {
                // The waypoint targets the planet's entity, and home becomes the orbit parent when
                // the entity is orbiting something. Both branches clear the selection afterwards.
                wc.target = planet.planetEntity;
                // also set home
                OrbitComponent oc = tagMan.getEntity("SELECTED").getComponent(
                    OrbitComponent.class);
                if (oc != null)
                  wc.home = oc.parent;

                tagMan.unregister("SELECTED");
              } else {
                wc = new WaypointComponent();
                wc.target = planet.planetEntity;
                // also set home
                OrbitComponent oc = tagMan.getEntity("SELECTED").getComponent(
                    OrbitComponent.class);
                if (oc != null)
                  wc.home = oc.parent;

                tagMan.getEntity("SELECTED").addComponent(wc);
                tagMan.unregister("SELECTED");
              }
            }
          }
        }
      }
    }

    handleTooltips();
  }
  
  /**
   * The HUD's open state lives in GameHud's static flag and is shared with whatever opens and
   * closes it.
   */
  private boolean isHudOpen() {
    return GameHud.isInterfaceOpen;
  }

  @Override
  protected boolean checkProcessing() {
    return true;
  }

  /**
   * Checks one row per resource type. i starts at 1, so the first row spans y+66 to y+78 and each
   * following row is 14 pixels lower. All bounds are strict, so clicks on a button's edge pixel
   * miss it.
   */
  private void handleTradeWindowButtons(Planet planet, int mouseX, int mouseY) {
    int x = GameDirector.instance.displayWidth / 2 - Assets.planetInterface.getWidth() / 2;
    int y = GameDirector.instance.displayHeight / 2 - Assets.planetInterface.getHeight() / 2;

    List<ResourceType> resourceTypes = ResourceType.getAll();
    int i = 0;
    for (ResourceType type : resourceTypes) {
      i++;

      int ymin = y + 52 + (i * 14);
      int ymax = ymin + 12;

      // import button
      int xmin = x + 310;
      int xmax = x + 310 + 24;

      // Import (x+310 to x+334) and export (x+337 to x+361) exclude each other: choosing one
      // removes the type from the other list.
      if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
        if (!planet.imports.contains(type))
          planet.imports.add(type);

        // remove from export
        if (planet.exports.contains(type))
          planet.exports.remove(type);
      }

      // export button
      xmin = x + 337;
      xmax = x + 361;
      if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
        if (!planet.exports.contains(type))
          planet.exports.add(type);

        // remove import
        if (planet.imports.contains(type))
          planet.imports.remove(type);
      }

      // protection button
      xmin = x + 364;
      xmax = x + 388;
      // The protection button only clears both import and export for the type, leaving it traded
      // neither way.
      if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
        // remove all other options for this type

        if (planet.imports.contains(type))
          planet.imports.remove(type);

        if (planet.exports.contains(type))
          planet.exports.remove(type);
      }

      // stockpile MINUS
      xmin = x + 400;
      xmax = x + 411;

      // A missing stockpile entry counts as 0, and the stored value is clamped to 0..999 by the
      // minus and plus buttons.
      if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
        int current = 0;
        if (planet.stockpile.containsKey(type))
          current = planet.stockpile.get(type);

        current--;
        if (current < 0)
          current = 0;
        planet.stockpile.put(type, current);
      }

      // stockpile PLUS
      xmin = x + 440;
      xmax = x + 451;

      if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
        int current = 0;
        if (planet.stockpile.containsKey(type))
          current = planet.stockpile.get(type);

        current++;
        if (current > 999)
          current = 999;
        planet.stockpile.put(type, current);
      }
    }
  }

  private void handleBuildingWindowButtons(Planet planet, int mouseX, int mouseY) {
    // The rows cover the buildable types for this planet after the scroll offset, using the same
    // 14-pixel pitch as the trade tab. The scroll buttons sit below the list at y+303.
    int x = GameDirector.instance.displayWidth / 2 - Assets.planetInterface.getWidth() / 2;
    int y = GameDirector.instance.displayHeight / 2 - Assets.planetInterface.getHeight() / 2;
    List<BuildingType> types = BuildingType.getBuildable(planet);

    int i = 0;

    // scroll up/down buttons
    // backwards
    int ymin = y + 303;
    int ymax = ymin + 13;
    int xmin = x + 44;
    int xmax = x + 44 + 13;
    if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
      GameHud.buildingScroll--;
      // The backward button never leaves the scroll negative.
      if (GameHud.buildingScroll <= 0)
        GameHud.buildingScroll = 0;
    }

    // forwards
    xmin = x + 59;
    xmax = x + 59 + 13;
    if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
      GameHud.buildingScroll++;
      // The scroll is capped at types.size() - 17, and at 0 when all types fit.
      if (GameHud.buildingScroll >= types.size() - 17)
        GameHud.buildingScroll = Math.max(types.size() - 17, 0);
    }

    // now for the list ...
    for (int j = 0; j < GameHud.buildingScroll; j++)
      types.remove(0);

    // The first buildingScroll entries have been dropped from types, so row i maps to the i-th
    // visible type.
    for (BuildingType type : types) {
      i++;

      ymin = y + 52 + (i * 14);
      ymax = ymin + 12;

      // build button
      xmin = x + 310;
      xmax = x + 310 + 12;
      if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
        // The build button only queues the building, and BuildProgressionSystem completes it over
        // time.
        planet.queueBuilding(type);
      }

      // destroy button
      xmin = x + 324;
      xmax = x + 324 + 12;
      if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
        // Destroy lowers the count and never goes below 0. It reports the change through
        // destroyed() and leaves the workers map untouched here.
        if (planet.buildings.containsKey(type)) {
          int numBuildings = planet.buildings.get(type);
          if (numBuildings > 0) {
            numBuildings--;
            planet.buildings.put(type, numBuildings);

            planet.destroyed(type);
          }
        }
      }

      // worker minus
      if (type.needsWorkers) {
        xmin = x + 338;
        xmax = x + 338 + 11;
        if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
          int numWorkers = 0;
          if (planet.workers.containsKey(type))
            numWorkers = planet.workers.get(type);

          // A worker is only returned to the free pool when one was assigned. The entry is written
          // even when it stays 0.
          if (numWorkers > 0) {
            numWorkers--;
            planet.freeWorkers++;
          }
          planet.workers.put(type, numWorkers);
        }

        // worker plus
        xmin = x + 377;
        xmax = x + 377 + 12;

        if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
          int numWorkers = 0;
          if (planet.workers.containsKey(type))
            numWorkers = planet.workers.get(type);

          if (planet.freeWorkers > 0) {
            int numBuildings = 0;
            if (planet.buildings.containsKey(type))
              numBuildings = planet.buildings.get(type);

            // A worker is added only while one is free and the type has fewer workers than
            // buildings, so each building holds at most one worker.
            if (numWorkers < numBuildings) {
              numWorkers++;
              planet.freeWorkers--;
            }
          }

          if (numWorkers > 999)
            numWorkers = 999;

          planet.workers.put(type, numWorkers);
        }
      }
    }
  }

  /**
   * Uses one row per buildable ship type, and a click on a row's build button (x+343 to x+355)
   * queues that ship for BuildProgressionSystem.
   */
  private void handleShipWindowButtons(Planet planet, int mouseX, int mouseY) {
    int x = GameDirector.instance.displayWidth / 2 - Assets.planetInterface.getWidth() / 2;
    int y = GameDirector.instance.displayHeight / 2 - Assets.planetInterface.getHeight() / 2;
    List<ShipComponent.ShipType> types = ShipComponent.ShipType.getBuildable(planet);

    int i = 0;

    for (ShipComponent.ShipType type : types) {
      i++;

      int ymin = y + 52 + (i * 14);
      int ymax = ymin + 12;

      // build button
      int xmin = x + 343;
      int xmax = x + 343 + 12;
      if (mouseX > xmin && mouseX < xmax && mouseY > ymin && mouseY < ymax) {
        planet.queueShip(type);
      }
    }

  }

  private void handlePopulationWindowButtons(Planet planet, int mouseX,
      int mouseY) {

  }

  private void handleTooltips() {

  }
}
