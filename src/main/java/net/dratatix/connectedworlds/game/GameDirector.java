/*
 * Keeps one game session's state: the Artemis world, the display size, the generated star systems
 * and the selected entity. restartGame clears the system list, replaces the generator and enters
 * system 0. enterSystem asks the generator for any system index not yet held in the list.
 */
package net.dratatix.connectedworlds.game;

import com.artemis.Entity;
import com.artemis.World;

import java.util.ArrayList;

import net.dratatix.connectedworlds.game.gen.StarSystemGenerator;

public class GameDirector {

	public static GameDirector instance; // game session is a Singleton
	
	public World world;
	
	/**
	 * For restarting game.
	 */
	public boolean restart = true;
	
	public int scale = 2;
	/**
	 * Computed once when the object is built: with scale 2 this gives 320 by 240, and changing
	 * scale later leaves these unchanged.
	 */
	public int displayWidth = 160*scale;
	public int displayHeight = 120*scale;
	
	public int currentStarSystem = 0;
	public ArrayList<StarSystem> starSystems = new ArrayList<StarSystem>();
	private StarSystemGenerator systemgen = new StarSystemGenerator();

	public Entity selected = null;
	
	public float earthX = 0f;
	public float earthY = 0f;
	
	public StarSystem getCurrentSystem() {
		return starSystems.get( currentStarSystem );
	}
	
	public void restartGame() {
		starSystems.clear();
		systemgen = new StarSystemGenerator();
		currentStarSystem = 0;
		enterSystem(0);
		restart = false;
	}
	
	public void enterSystem( int system ) {
		if ( starSystems.size() <= system ) {
			systemgen.generate( system );
		}
		createEntities( system );
	}

	private void createEntities( int system ) {
	}

}
