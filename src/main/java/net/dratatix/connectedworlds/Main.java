package net.dratatix.connectedworlds;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.SlickException;

/**
 * Opens the game window at the default size, windowed.
 */
public class Main {

	public static void main(String[] args) throws SlickException {
		AppGameContainer container = new AppGameContainer(new GameStateController(), GameReference.DEFAULT_WINDOW_WIDTH, GameReference.DEFAULT_WINDOW_HEIGHT, false);
		container.start();
	}
}
