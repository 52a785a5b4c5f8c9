/*
 * Shows a credits roll that scrolls up over a tiled starfield, and returns to the menu when space
 * or escape is pressed. render fits an offscreen buffer to the window through refreshRenderBuffer,
 * draws everything into it at low resolution, then draws it scaled up by a whole-number factor.
 * update only moves the scroll offset and checks the keys.
 */
package net.dratatix.connectedworlds.state;

import net.dratatix.connectedworlds.Assets;
import net.dratatix.connectedworlds.GameReference;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class CreditsState extends BasicGameState {
	public static final int ID = 5;

	private int prevWidth = 0;
	private int prevHeight = 0;
	private int scale = 2;
	/**
	 * Drawing target for each frame; refreshRenderBuffer swaps it when the window size changes.
	 */
	private Image renderBufferImage;
	private Graphics renderBufferGraphics;
	private double scrollSpeed = 0.3;
	/**
	 * Vertical text offset in buffer pixels. It falls by scrollSpeed on each update, so after 100
	 * updates the text has moved 30 pixels up. The rate is per update call, not per millisecond.
	 */
	private double distance = 0;

	private String[] credits = {
			"",
			"CREDITS",
			"",
			"",
			"Nightjar Studio",
			"www.nightjarstudio.example",
			"",
			"",
			"DESIGN",
			"Alex Morgan",
			"Sam Carter",
			"Jordan Ellis",
			"Casey Fraser",
			"Riley Quinn",
			"",
			"GRAPHICS",
			"Sam Carter",
			"Jordan Ellis",
			"Alex Morgan",
			"",
			"SOUND & MUSIC",
			"Casey Fraser",
			"",
			"PROGRAMMING",
			"Jordan Ellis",
			"",
			"",
			"",
			"Thank you for playing!",
			""
	};

	@Override
	public void init(GameContainer gc, StateBasedGame sbg) throws SlickException {
		renderBufferImage = new Image(GameReference.DEFAULT_WIDTH, GameReference.DEFAULT_HEIGHT, Image.FILTER_NEAREST);
		renderBufferImage.setFilter(Image.FILTER_NEAREST);
		renderBufferGraphics = renderBufferImage.getGraphics();
	}

	@Override
	public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {
		refreshRenderBuffer(gc);
		g.scale(scale, scale);

		renderBufferGraphics.clear();

		renderBufferGraphics.setColor(Color.black);
		renderBufferGraphics.fillRect(0, 0, gc.getWidth(), gc.getHeight());

		for (int x = 0; x < renderBufferImage.getWidth(); x += 512) {
			for (int y = 0; y < renderBufferImage.getHeight(); y += 512) {
				renderBufferGraphics.drawImage(Assets.starfield, x, y);
			}
		}

		renderBufferGraphics.setFont(Assets.font);
		renderBufferGraphics.setColor(Color.white);
		for (int i = 0; i < credits.length; i++) {
			// Each line is centred horizontally and lines are 10 pixels apart. The first starts 4
			// pixels above the buffer's bottom edge, so the roll enters from below and rises as
			// distance goes negative.
			renderBufferGraphics.drawString(credits[i], renderBufferImage.getWidth() / 2 - renderBufferGraphics.getFont().getWidth(credits[i]) / 2, renderBufferImage.getHeight() - 4 + (i * 10) + (int) distance);
		}

		renderBufferGraphics.flush();
		g.drawImage(renderBufferImage, 0, 0);
	}

	@Override
	public void update(GameContainer gc, StateBasedGame sbg, int i) throws SlickException {
		distance -= scrollSpeed;

		Input input = gc.getInput();
		boolean skipToStart = input.isKeyPressed(Input.KEY_SPACE) || input.isKeyPressed(Input.KEY_ESCAPE);

		if (skipToStart) {
			sbg.enterState(MenuState.ID, new FadeOutTransition(Color.black, 400), new FadeInTransition());
		}
	}

	@Override
	public int getID() {
		return ID;
	}

	private void refreshRenderBuffer(GameContainer gc) throws SlickException {
		// Scale is the smaller whole-number ratio of window size to default size, and never below
		// 1. A window 2.5 times the default width and 3 times its height gives ratios 2 and 3, so
		// scale is 2.
		int widthRatio = gc.getWidth() / GameReference.DEFAULT_WIDTH;
		if (widthRatio <= 0) widthRatio = 1;
		int heightRatio = gc.getHeight() / GameReference.DEFAULT_HEIGHT;
		if (heightRatio <= 0) heightRatio = 1;

		scale = widthRatio < heightRatio ? widthRatio : heightRatio;

		int displayWidth = (gc.getWidth() / scale) + scale;
		int displayHeight = (gc.getHeight() / scale) + scale;

		// The buffer is rebuilt only when its needed size changes. The first render always
		// rebuilds, because prevWidth starts at 0.
		if (prevWidth != displayWidth || prevHeight != displayHeight) {
			renderBufferImage.destroy();
			renderBufferGraphics.destroy();

			renderBufferImage = new Image(displayWidth + scale, displayHeight + scale, Image.FILTER_NEAREST);
			renderBufferImage.setFilter(Image.FILTER_NEAREST);
			renderBufferGraphics = renderBufferImage.getGraphics();
		}

		prevWidth = displayWidth;
		prevHeight = displayHeight;
	}
}
