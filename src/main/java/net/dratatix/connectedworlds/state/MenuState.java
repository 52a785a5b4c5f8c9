/*
 * Draws the title menu and fades the starfield, title image and text in from transparent. The
 * player picks an entry with the mouse or the arrow or W/S keys, and confirms with space, enter or
 * a left click. Rendering goes through a resizable low-resolution buffer. update converts mouse
 * positions into buffer coordinates with the current scale, so the hover regions line up with the
 * drawn entries. executeMenuOption turns the chosen index into a state change or a program exit.
 */
package net.dratatix.connectedworlds.state;

import java.awt.Point;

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

public class MenuState extends BasicGameState {
	public static final int ID = 3;

	private static final long DURATION = 2500;
	long startTime;

	/**
	 * Shared tint for everything drawn. update raises its alpha and render reads it, so the fade
	 * works only because both use this one object.
	 */
	Color colMult = new Color(Color.white);

	private int prevWidth = 0;
	private int prevHeight = 0;
	private int scale = 2;
	private Image renderBufferImage;
	private Graphics renderBufferGraphics;

	private final static String COPYRIGHT_TEXT = "LUDUM DARE 30";
	private final static String COPYRIGHT_TEXT_2 = "Nightjar Studio";

	private boolean blink = true;

	private Image menuImage;

	/**
	 * Index into menuOptions. The key handling keeps it between 0 and menuOptions.length - 1.
	 */
	private int selectedItem = 0;

	/**
	 * Mouse position from the previous update, in buffer pixels, used to tell whether the mouse
	 * has moved.
	 */
	private Point mousePosition = new Point(0,0);

	private String[] menuOptions = {
		"Start Game",
		"Credits",
		"Exit Game"
	};

	private String[] pauseMenuOptions = {
		"Resume Game",
		"Restart Game",
		"Credits",
		"Exit Game"
	};
	
	@Override
	public void init(GameContainer gc, StateBasedGame sbg) throws SlickException {

		menuImage = new Image("graphics/ui/title.png");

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

		for (int x = 0; x < renderBufferImage.getWidth(); x += 512) {
			for (int y = 0; y < renderBufferImage.getHeight(); y += 512) {
				renderBufferGraphics.drawImage(Assets.starfield, x, y, colMult);
			}
		}

		renderBufferGraphics.drawImage(menuImage, renderBufferImage.getWidth() / 2 - menuImage.getWidth() / 2, renderBufferImage.getHeight() / 2 - menuImage.getHeight() / 2, colMult);

		renderBufferGraphics.setFont(Assets.font);
		for (int i = 0; i < menuOptions.length; i++) {
			// Entries sit 16 pixels apart, starting 96 pixels below the buffer's centre. update's
			// hover bands use the same offsets.
			renderBufferGraphics.drawString(menuOptions[i], renderBufferImage.getWidth() / 2 - renderBufferGraphics.getFont().getWidth(menuOptions[i]) / 2, renderBufferImage.getHeight() / 2 + 100 - 4 + (i * 16));
		}

		renderBufferGraphics.setColor(colMult);
		// The highlight box spans nearly the full width and starts 4 pixels above the selected
		// entry's text.
		renderBufferGraphics.drawRect(0, renderBufferImage.getHeight() / 2 + 100 - 8 + (selectedItem * 16), renderBufferImage.getWidth() - 5, 16);

		renderBufferGraphics.setColor(colMult);
		renderBufferGraphics.drawString(COPYRIGHT_TEXT, renderBufferImage.getWidth() / 2 - Assets.font.getWidth(COPYRIGHT_TEXT) / 2, renderBufferImage.getHeight() - Assets.font.getHeight(COPYRIGHT_TEXT) - 30);
		renderBufferGraphics.drawString(COPYRIGHT_TEXT_2, renderBufferImage.getWidth() / 2 - Assets.font.getWidth(COPYRIGHT_TEXT_2) / 2, renderBufferImage.getHeight() - Assets.font.getHeight(COPYRIGHT_TEXT_2) - 16);

		renderBufferGraphics.flush();
		g.drawImage(renderBufferImage, 0, 0);
	}

	@Override
	public void update(GameContainer gc, StateBasedGame sbg, int i) throws SlickException {
		// Each update closes 4% of the gap to full opacity, so alpha goes 0, 0.04, 0.0784 and so
		// on, approaching 1 without reaching it.
		colMult.a += (1 - colMult.a) * 0.04f;

		Input input = gc.getInput();

		// Dividing by scale maps window pixels to buffer pixels, matching how render enlarges the
		// buffer.
		int mx = input.getMouseX() / scale;
		int my = input.getMouseY() / scale;

		int startHeight = renderBufferImage.getHeight() / 2 + 100 - 4;

		// Hovering changes the selection only when the mouse has moved, so a still pointer does
		// not undo a keyboard choice. Outside the three 16-pixel bands the selection is kept.
		if (mx != mousePosition.x || my != mousePosition.y) {
			if (my >= startHeight && my <= startHeight + 15) selectedItem = 0;
			else if (my >= startHeight + 16 && my <= startHeight + 31) selectedItem = 1;
			else if (my >= startHeight + 32 && my <= startHeight + 47) selectedItem = 2;
		}

		mousePosition.x = mx;
		mousePosition.y = my;

		if (input.isKeyPressed(Input.KEY_UP) || input.isKeyPressed(Input.KEY_W)) {
			selectedItem--;
			if (selectedItem < 0) selectedItem = 0;
		} else if (input.isKeyPressed(Input.KEY_DOWN) || input.isKeyPressed(Input.KEY_S)) {
			selectedItem++;
			if (selectedItem >= menuOptions.length) selectedItem = menuOptions.length - 1;
		}

		// Toggles blink every 500 milliseconds by restarting the timer.
		if (startTime + 500 < gc.getTime()) {
			startTime = gc.getTime();
			blink = !blink;
		}

		if (input.isKeyPressed(Input.KEY_SPACE) || input.isKeyPressed(Input.KEY_ENTER) || input.isMousePressed(Input.MOUSE_LEFT_BUTTON)) {
			executeMenuOption(selectedItem, gc, sbg);
		}


	}

	@Override
	public int getID() {
		return ID;
	}

	/**
	 * Scale is the smaller whole-number ratio of window size to default size, at least 1. The
	 * buffer is rebuilt only when the size derived from it changes.
	 */
	private void refreshRenderBuffer(GameContainer gc) throws SlickException {
		int widthRatio = gc.getWidth() / GameReference.DEFAULT_WIDTH;
		if (widthRatio <= 0) widthRatio = 1;
		int heightRatio = gc.getHeight() / GameReference.DEFAULT_HEIGHT;
		if (heightRatio <= 0) heightRatio = 1;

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

	/**
	 * Index 0 starts play, 1 opens the credits and 2 exits; any other value does nothing.
	 */
	private void executeMenuOption(int i, GameContainer gc, StateBasedGame sbg) {
		switch (i) {
			case 0:
				sbg.enterState(PlayState.ID, new FadeOutTransition(Color.black, 50), new FadeInTransition());
				break;
			case 1:
				sbg.enterState(CreditsState.ID, new FadeOutTransition(Color.black, 50), new FadeInTransition());
				break;
			case 2:
				gc.exit();
				break;
		}
	}
}
