/*
 * Registers the game's five screens with Slick's state-based game loop and uses GameReference.NAME
 * as the window title.
 */
package net.dratatix.connectedworlds;

import net.dratatix.connectedworlds.state.BootstrapState;
import net.dratatix.connectedworlds.state.CreditsState;
import net.dratatix.connectedworlds.state.MenuState;
import net.dratatix.connectedworlds.state.PlayState;
import net.dratatix.connectedworlds.state.SplashState;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

public class GameStateController extends StateBasedGame{

	public GameStateController() {
		super(GameReference.NAME);
	}

	@Override
	public void initStatesList(GameContainer container) throws SlickException {
		this.addState(new BootstrapState());
		this.addState(new SplashState());
		this.addState(new MenuState());
		this.addState(new PlayState());
		this.addState(new CreditsState());
	}

}
