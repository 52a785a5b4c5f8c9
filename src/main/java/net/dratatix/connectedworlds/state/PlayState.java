/*
 * Runs the game itself. The entity world lives on the shared GameDirector instance; update
 * rebuilds it whenever the restart flag is set, then advances it by the frame delta. The two
 * renderer systems are passive, so render calls them directly after resizing the buffer and
 * fitting the camera. Each time the buffer is rebuilt, the renderers are pointed at the new
 * graphics and the new size and scale are published.
 */
package net.dratatix.connectedworlds.state;

import com.artemis.World;
import com.artemis.managers.TagManager;

import java.util.List;

import net.dratatix.connectedworlds.GameReference;
import net.dratatix.connectedworlds.game.Camera;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.factory.PlanetFactory;
import net.dratatix.connectedworlds.system.BuildProgressionSystem;
import net.dratatix.connectedworlds.system.CameraControllerSystem;
import net.dratatix.connectedworlds.system.DebugCheatSystem;
import net.dratatix.connectedworlds.system.HudControllerSystem;
import net.dratatix.connectedworlds.system.HudRendererSystem;
import net.dratatix.connectedworlds.system.OrbitSystem;
import net.dratatix.connectedworlds.system.PathfindingSystem;
import net.dratatix.connectedworlds.system.ResourceTickSystem;
import net.dratatix.connectedworlds.system.TradeShipSystem;
import net.dratatix.connectedworlds.system.WorldRendererSystem;
import net.dratatix.connectedworlds.util.MathUtil;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class PlayState extends BasicGameState {
	public static final int ID = 4;

	private WorldRendererSystem worldRendererSystem;
	private HudRendererSystem hudRendererSystem;

	private Camera camera;

	private Image renderBufferImage;
	private Graphics renderBufferGraphics;

	private int prevWidth = 0;
	private int prevHeight = 0;
	private int scale = 2;

	/**
	 * False until the first render after a world is built; that render then centres the camera on
	 * the earth position once.
	 */
	private boolean ticked = false;


	@Override
	public void init(GameContainer gc, StateBasedGame sbg) throws SlickException {
		renderBufferImage = new Image(GameReference.DEFAULT_WIDTH, GameReference.DEFAULT_HEIGHT, Image.FILTER_NEAREST);
		renderBufferImage.setFilter(Image.FILTER_NEAREST);
		renderBufferGraphics = renderBufferImage.getGraphics();

		camera = new Camera(512, 512);

		// Initialise GameDirector
		GameDirector.instance = new GameDirector();
	}

	@Override
	public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {
		refreshRenderBuffer(gc);

		// Camera extent in buffer pixels, plus one to cover the remainder lost by integer
		// division.
		camera.width = (gc.getWidth() / scale) + 1;
		camera.height = (gc.getHeight() / scale) + 1;

		// Keeps the view inside -1024..1024 on each axis. With an 800-pixel window at scale 2 the
		// camera is 401 wide, so x stays between -1024 and 623.
		camera.x = MathUtil.clamp(camera.x, -1024.0, 1024.0 - camera.width);
		camera.y = MathUtil.clamp(camera.y, -1024.0, 1024.0 - camera.height);

		g.scale(scale, scale);

		// The renderers are null until restartWorld has run, so nothing is drawn before the first
		// world exists.
		if (worldRendererSystem != null) {
			if (!ticked) {
				ticked = true;
				camera.centerOn(GameDirector.instance.earthX, GameDirector.instance.earthY);
			}

			worldRendererSystem.process();
			hudRendererSystem.process();
		}

		renderBufferGraphics.flush();
		renderBufferImage.draw(0, 0);
	}

	@Override
	public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException {

		// restartGame runs on the director first. Then the world is rebuilt and ticked is cleared,
		// so render recentres the camera.
		if (GameDirector.instance.restart) {
			GameDirector.instance.restartGame();
			restartWorld(gc);
			ticked = false;
		}

		// world.process runs every active system once with this delta.
		GameDirector.instance.world.setDelta(delta);
		GameDirector.instance.world.process();
	}

	private void restartWorld(GameContainer gc) throws SlickException {
		// Systems are registered in this order. The two renderers are passed true, which makes
		// them passive so world.process skips them.
		GameDirector.instance.world = new World();
		GameDirector.instance.world.setManager(new TagManager());
		GameDirector.instance.world.setSystem(new DebugCheatSystem());
		GameDirector.instance.world.setSystem(new CameraControllerSystem(gc, camera));
		GameDirector.instance.world.setSystem(new HudControllerSystem(gc, camera));
		GameDirector.instance.world.setSystem(new PathfindingSystem());
		GameDirector.instance.world.setSystem(new TradeShipSystem());
		GameDirector.instance.world.setSystem(new OrbitSystem());
		GameDirector.instance.world.setSystem(new ResourceTickSystem());
		GameDirector.instance.world.setSystem(new BuildProgressionSystem());

		worldRendererSystem = GameDirector.instance.world.setSystem(new WorldRendererSystem(gc, renderBufferGraphics, camera), true);
		hudRendererSystem = GameDirector.instance.world.setSystem(new HudRendererSystem(gc, renderBufferGraphics, camera), true);

		// Entities are added only after initialize, once every system is registered.
		GameDirector.instance.world.initialize();

		List<Planet> planets = GameDirector.instance.getCurrentSystem().planets;

		for (Planet planet : planets) {
			// Each planet keeps a reference to its own entity.
			planet.planetEntity = PlanetFactory.createPlanet(planet);
			GameDirector.instance.world.addEntity(planet.planetEntity);
		}

		// Width and height here are in 16-pixel units, clamped to 1..512. render overwrites both
		// in buffer pixels on its next call.
		camera.width = (gc.getWidth() / scale / 16) + 1;
		camera.height = (gc.getHeight() / scale / 16) + 1;

		camera.width = MathUtil.clamp(camera.width, 1.0, 512.0);
		camera.height = MathUtil.clamp(camera.height, 1.0, 512.0);

		camera.centerOn(0, 0);
	}

	@Override
	public int getID() {
		return ID;
	}

	private void refreshRenderBuffer(GameContainer gc) throws SlickException {
		int widthRatio = gc.getWidth() / GameReference.DEFAULT_WIDTH;
		if (widthRatio <= 0) widthRatio = 1;
		int heightRatio = gc.getHeight() / GameReference.DEFAULT_HEIGHT;
		if (heightRatio <= 0) heightRatio = 1;

		scale = widthRatio < heightRatio ? widthRatio : heightRatio;
		// Unlike the other screens, scale is capped at 2: ratios 3 and 4 give 3, which becomes 2.
		if (scale > 2) scale = 2;

		int displayWidth = (gc.getWidth() / scale) + scale;
		int displayHeight = (gc.getHeight() / scale) + scale;

		if (prevWidth != displayWidth || prevHeight != displayHeight) {
			renderBufferImage.destroy();
			renderBufferGraphics.destroy();

			renderBufferImage = new Image(displayWidth + scale, displayHeight + scale, Image.FILTER_NEAREST);
			renderBufferImage.setFilter(Image.FILTER_NEAREST);
			renderBufferGraphics = renderBufferImage.getGraphics();

			// The old graphics were destroyed above, so the renderers must switch to the new one
			// before they draw again.
			if (worldRendererSystem != null) {
				worldRendererSystem.graphics = renderBufferGraphics;
				hudRendererSystem.graphics = renderBufferGraphics;
			}

			// Published only when the size changes, for code that reads the display size through
			// GameDirector.
			GameDirector.instance.displayWidth = displayWidth;
			GameDirector.instance.displayHeight = displayHeight;
			GameDirector.instance.scale = scale;
		}

		prevWidth = displayWidth;
		prevHeight = displayHeight;
	}
}
