package net.dratatix.connectedworlds;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.when;

import com.artemis.Entity;
import com.artemis.utils.ImmutableBag;

import java.lang.reflect.Field;

import net.dratatix.connectedworlds.component.TransformComponent;
import net.dratatix.connectedworlds.component.ShipComponent.ShipType;
import net.dratatix.connectedworlds.game.Camera;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.GameHud;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.factory.ShipFactory;
import net.dratatix.connectedworlds.state.PlayState;
import net.dratatix.connectedworlds.system.WorldRendererSystem;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

/**
 * Runs a game through PlayState with no display: images are bare Slick Images of the sizes the
 * code reads, the container is a mock whose Input the tests drive, and the view is the 641x361
 * buffer of a 640x360 window at scale 1, so the planet panel sits at (0, 0).
 */
public class TestGame {
	public static final Input input = mock(Input.class);
	public static final GameContainer container = mock(GameContainer.class);
	public static PlayState playState;
	public static Camera camera;

	static {
		when(container.getInput()).thenReturn(input);
		Image planet = image(32, 32);
		Assets.terranPlanet = planet;
		Assets.oceanicPlanet = planet;
		Assets.volcanicPlanet = planet;
		Assets.icePlanet = planet;
		Assets.asteroidFieldPlanet = planet;
		Assets.gasPlanet = planet;
		Assets.barrenPlanet = planet;
		Assets.planetInterface = image(640, 360);
		Assets.scoutShip = image(8, 8);
		Assets.colonyShip = Assets.scoutShip;
		Assets.tradeShip = Assets.scoutShip;
	}

	public static Image image(int w, int h) {
		return new Image() {{ width = w; height = h; }};
	}

	/**
	 * Starts a new game on the first update, as PlayState does once entered, then centres the view
	 * on the home planet as its first render does, and returns that planet.
	 */
	public static Planet newGame() throws Exception {
		reset(input);
		GameHud.close();
		GameHud.activeTab = GameHud.GuiTab.BUILDING;
		GameDirector.instance = new GameDirector();
		playState = new PlayState();
		camera = new Camera(641, 361);
		Field field = PlayState.class.getDeclaredField("camera");
		field.setAccessible(true);
		field.set(playState, camera);
		tick(0);
		GameDirector.instance.scale = 1;
		GameDirector.instance.displayWidth = 641;
		GameDirector.instance.displayHeight = 361;
		camera.width = 641;
		camera.height = 361;
		camera.centerOn(GameDirector.instance.earthX, GameDirector.instance.earthY);
		return GameDirector.instance.getCurrentSystem().planets.stream().filter(p -> p.colonised).findFirst().get();
	}

	public static Planet uncolonised() {
		return GameDirector.instance.getCurrentSystem().planets.stream().filter(p -> !p.colonised).findFirst().get();
	}

	public static void tick(int delta) throws SlickException {
		playState.update(container, null, delta);
	}

	/** One update in which the given mouse button was pressed at a point of the view. */
	public static void clickAt(int button, int x, int y) throws SlickException {
		when(input.getMouseX()).thenReturn(x);
		when(input.getMouseY()).thenReturn(y);
		when(input.isMousePressed(button)).thenReturn(true, false);
		tick(0);
	}

	public static void clickOn(int button, Entity entity) throws SlickException {
		TransformComponent tc = entity.getComponent(TransformComponent.class);
		clickAt(button, (int) Math.round(tc.x - camera.x), (int) Math.round(tc.y - camera.y));
	}

	/** Adds a ship orbiting the planet, as BuildProgressionSystem does when one is finished. */
	public static Entity spawn(ShipType type, Planet planet) throws SlickException {
		Entity ship = ShipFactory.createShip(type, planet);
		GameDirector.instance.world.addEntity(ship);
		tick(0);
		return ship;
	}

	public static ImmutableBag<Entity> ships() {
		return GameDirector.instance.world.getSystem(WorldRendererSystem.class).getActives();
	}
}
