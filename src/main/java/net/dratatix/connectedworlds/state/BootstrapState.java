/*
 * Loads shared assets and starts looping music at init, then passes control to the splash screen
 * on its first update without drawing anything.
 */
package net.dratatix.connectedworlds.state;

import net.dratatix.connectedworlds.Assets;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class BootstrapState extends BasicGameState {
	public static final int ID = 1;


	@Override
	public void init(GameContainer gc, StateBasedGame sbg) throws SlickException {
		Assets.loadGlobalAssets();
		// Loops at normal pitch and 0.8 volume, using the music loaded on the line above.
		Assets.music.loop(1.0f, 0.8f);
	}

	@Override
	public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {
	}

	@Override
	public void update(GameContainer gc, StateBasedGame sbg, int i) throws SlickException {
		sbg.enterState(SplashState.ID);
	}

	@Override
	public int getID() {
		return ID;
	}


}
