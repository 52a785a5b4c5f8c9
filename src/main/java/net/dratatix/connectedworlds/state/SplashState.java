/*
 * Shows the splash image fading in on a black background. It moves to the menu with a 1200 ms
 * fade, either 2500 ms after init or as soon as space or escape is pressed. Drawing goes through a
 * resizable buffer enlarged by a whole-number scale. update drives the fade alpha that render
 * reads.
 */
package net.dratatix.connectedworlds.state;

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

public class SplashState extends BasicGameState {
	public static final int ID = 2;

	Image splashImage;

	private static final long DURATION = 2500;
	/**
	 * Set in init, so the 2500 ms is counted from initialisation rather than from entering this
	 * state.
	 */
	long startTime;

	/**
	 * Tint whose alpha rises from 0 toward 1; render copies it to the image corners.
	 */
	Color colMult = new Color(Color.white);

	private int prevWidth = 0;
	private int prevHeight = 0;
	private int scale = 2;
	private Image renderBufferImage;
	private Graphics renderBufferGraphics;

	@Override
	public void init(GameContainer gc, StateBasedGame sbg) throws SlickException {
		splashImage = new Image("graphics/splash.png");

		renderBufferImage = new Image(GameReference.DEFAULT_WIDTH, GameReference.DEFAULT_HEIGHT, Image.FILTER_NEAREST);
		renderBufferImage.setFilter(Image.FILTER_NEAREST);
		renderBufferGraphics = renderBufferImage.getGraphics();

		startTime = gc.getTime();

		colMult.a = 0.0f;
	}

	@Override
	public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {

		refreshRenderBuffer(gc);
		g.scale(scale, scale);
		renderBufferGraphics.clear();

		// Black background
		renderBufferGraphics.setColor(Color.black);
		renderBufferGraphics.fillRect(0, 0, gc.getWidth(), gc.getHeight());

		renderBufferGraphics.setColor(colMult);

		// Setting all four corner colours tints the whole image with the current alpha, which
		// makes it fade in.
		splashImage.setColor(0, colMult.r, colMult.g, colMult.b, colMult.a);
		splashImage.setColor(1, colMult.r, colMult.g, colMult.b, colMult.a);
		splashImage.setColor(2, colMult.r, colMult.g, colMult.b, colMult.a);
		splashImage.setColor(3, colMult.r, colMult.g, colMult.b, colMult.a);

		renderBufferGraphics.drawImage(splashImage, renderBufferImage.getWidth() / 2 - splashImage.getWidth() / 2, renderBufferImage.getHeight() / 2 - splashImage.getHeight() / 2);

		renderBufferGraphics.flush();
		g.drawImage(renderBufferImage, 0, 0);
	}

	@Override
	public void update(GameContainer gc, StateBasedGame sbg, int i) throws SlickException {
		// Alpha gains 4% of the remaining gap on each update: 0.04 after one update, 0.0784 after
		// two.
		colMult.a += (1 - colMult.a) * 0.04f;

		Input input = gc.getInput();
		boolean skipToStart = input.isKeyPressed(Input.KEY_SPACE) || input.isKeyPressed(Input.KEY_ESCAPE);
		// Whichever condition comes first starts the transition.
		boolean goToStartScreen = startTime + DURATION < gc.getTime();
		if (skipToStart || goToStartScreen) {
			sbg.enterState(MenuState.ID, new FadeOutTransition(Color.black, 1200), new FadeInTransition());
		}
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

		// A window 1.5 times the default width and 2 times its height gives ratios 1 and 2, so
		// scale is 1. displayWidth is then the window width plus 1, and the buffer is built one
		// pixel wider again.
		scale = widthRatio < heightRatio ? widthRatio : heightRatio;

		int displayWidth = (gc.getWidth() / scale) + scale;
		int displayHeight = (gc.getHeight() / scale) + scale;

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
