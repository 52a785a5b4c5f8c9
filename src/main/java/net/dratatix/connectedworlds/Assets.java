/*
 * Loads every image, font, the music track and the planet-name list into public static fields that
 * the rest of the game reads directly, so loadGlobalAssets must run once, after the Slick display
 * exists, before anything draws with them. Loading goes in this order: planet names, fonts,
 * backgrounds, ship and planet sprites, music, and finally the icon set through loadIcons. An
 * image or the music that fails to load throws SlickException and stops the sequence, leaving
 * later fields null. A missing names file only prints a stack trace.
 */
package net.dratatix.connectedworlds;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import net.dratatix.connectedworlds.game.Planet;

import org.newdawn.slick.Font;
import org.newdawn.slick.Image;
import org.newdawn.slick.Music;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.SpriteSheetFont;

/**
 * All members are static, so there is no instance state, and every field stays null until
 * loadGlobalAssets has reached it.
 */
public class Assets {

	/**
	 * Both fonts are bitmap fonts cut from sprite sheets: smallFont from 6 by 6 pixel cells, font
	 * from 8 by 8 cells.
	 */
	public static Font smallFont;
	public static Font font;
	public static Image testSun;
	public static Image testPlanet;
	public static Image starfield;
	public static Image planetInterface;
	
	public static Image scoutShip;
	public static Image colonyShip;
	public static Image tradeShip;
	public static Image miningShip;

	public static Image interstellarScoutShip;
	public static Image interstellarColonyShip;
	public static Image interstellarTradeShip;
	public static Image interstellarMiningShip;

	public static Image asteroidFieldPlanet;
	public static Image barrenPlanet;
	public static Image gasPlanet;
	public static Image icePlanet;
	public static Image oceanicPlanet;
	public static Image terranPlanet;
	public static Image volcanicPlanet;
	public static Image moon;
	
	public static Image workersIcon;
	
	public static Image copperOreIcon;
	public static Image electronicsIcon;
	public static Image ironOreIcon;
	public static Image steelIcon;
	public static Image titaniumOreIcon;
	public static Image titaniumPlatingIcon;
	public static Image uraniumOreIcon;
	public static Image refinedUraniumIcon;
	public static Image oilIcon;
	public static Image fuelIcon;
	public static Image cropsIcon;
	public static Image seafoodIcon;
	public static Image foodIcon;
	public static Image waterIcon;
	public static Image gasIcon;
	public static Image diegretiumOreIcon;
	public static Image diegretiumPlatingIcon;
	public static Image energyIcon;
	
	public static Image buildOptionsIcon;
	public static Image buildIcon;
	public static Image tradeOptionsIcon;
	public static Image stockpileOptionsIcon;
	public static Image scrollButtons;
	
	public static Music music;
	
	/**
	 * Each Image is created unflipped with FILTER_NEAREST, so pixel art keeps hard edges when
	 * scaled instead of being smoothed by linear filtering.
	 */
	public static void loadGlobalAssets() throws SlickException{
		// Names are read before any graphics, so the name list is filled even if a later image
		// fails to load.
		loadPlanetNames();
		Image font_small = new Image("graphics/ui/smallfont.png", false, Image.FILTER_NEAREST);
		// Cells are 6 pixels square, so a sheet 96 pixels wide holds 16 glyphs per row.
		SpriteSheet sfs = new SpriteSheet(font_small, 6, 6);
		// Glyphs are read from the sheet in character order starting at the space, so the image must
		// lay them out in that sequence, with an empty cell first.
		smallFont = new SpriteSheetFont(sfs, ' ');
		
		Image font_img = new Image("graphics/ui/font.png", false, Image.FILTER_NEAREST);
		// Same layout as the small font but with 8 pixel cells, so a 128 pixel wide sheet holds 16
		// glyphs per row.
		SpriteSheet sf = new SpriteSheet(font_img, 8, 8);
		font = new SpriteSheetFont(sf, ' ');
		
		testSun = new Image("graphics/stars-large/sun2.png", false, Image.FILTER_NEAREST);
		testPlanet = new Image("graphics/planets/terran.png", false, Image.FILTER_NEAREST);
		starfield = new Image("graphics/starfield.png", false, Image.FILTER_NEAREST);
		planetInterface = new Image("graphics/ui/planet-interface.png", false, Image.FILTER_NEAREST);
		scoutShip = new Image("graphics/ships/scout.png", false, Image.FILTER_NEAREST);
		colonyShip = new Image("graphics/ships/colony.png", false, Image.FILTER_NEAREST);
		tradeShip = new Image("graphics/ships/trade.png", false, Image.FILTER_NEAREST);
		interstellarScoutShip = new Image("graphics/ships/scout2.png", false, Image.FILTER_NEAREST);
		interstellarColonyShip = new Image("graphics/ships/colony2.png", false, Image.FILTER_NEAREST);
		interstellarTradeShip = new Image("graphics/ships/trade2.png", false, Image.FILTER_NEAREST);
		
		asteroidFieldPlanet = new Image("graphics/planets/asteroidfield.png", false, Image.FILTER_NEAREST);
		barrenPlanet = new Image("graphics/planets/barren.png", false, Image.FILTER_NEAREST);
		gasPlanet = new Image("graphics/planets/gas.png", false, Image.FILTER_NEAREST);
		icePlanet = new Image("graphics/planets/ice.png", false, Image.FILTER_NEAREST);
		oceanicPlanet = new Image("graphics/planets/oceanic.png", false, Image.FILTER_NEAREST);
		terranPlanet = new Image("graphics/planets/terran.png", false, Image.FILTER_NEAREST);
		volcanicPlanet = new Image("graphics/planets/volcanic.png", false, Image.FILTER_NEAREST);
		moon = new Image("graphics/planets/moon.png", false, Image.FILTER_NEAREST);
		
		// The track is only loaded here; nothing in this method starts playback.
		music = new Music("music/music.ogg");
		
		// Icons load last, so a failure in any earlier asset leaves every icon field null.
		loadIcons();
	}
	
	/**
	 * Fills the resource and interface icon fields; loadGlobalAssets is its only caller, and a
	 * failed load throws SlickException up to it.
	 */
	private static void loadIcons() throws SlickException{
		workersIcon = new Image("graphics/icons/workers.png", false, Image.FILTER_NEAREST);
		
		copperOreIcon = new Image("graphics/icons/copper.png", false, Image.FILTER_NEAREST);
		electronicsIcon = new Image("graphics/icons/electronics.png", false, Image.FILTER_NEAREST);
		ironOreIcon = new Image("graphics/icons/iron.png", false, Image.FILTER_NEAREST);
		steelIcon = new Image("graphics/icons/steel.png", false, Image.FILTER_NEAREST);
		titaniumOreIcon = new Image("graphics/icons/titanium.png", false, Image.FILTER_NEAREST);
		titaniumPlatingIcon = new Image("graphics/icons/titplating.png", false, Image.FILTER_NEAREST);
		uraniumOreIcon = new Image("graphics/icons/uranium.png", false, Image.FILTER_NEAREST);
		refinedUraniumIcon = new Image("graphics/icons/refineduranium.png", false, Image.FILTER_NEAREST);
		oilIcon = new Image("graphics/icons/oil.png", false, Image.FILTER_NEAREST);
		fuelIcon = new Image("graphics/icons/fuel.png", false, Image.FILTER_NEAREST);
		cropsIcon = new Image("graphics/icons/crops.png", false, Image.FILTER_NEAREST);
		seafoodIcon = new Image("graphics/icons/fish.png", false, Image.FILTER_NEAREST);
		foodIcon = new Image("graphics/icons/food.png", false, Image.FILTER_NEAREST);
		waterIcon = new Image("graphics/icons/water.png", false, Image.FILTER_NEAREST);
		gasIcon = new Image("graphics/icons/gas.png", false, Image.FILTER_NEAREST);
		diegretiumOreIcon = new Image("graphics/icons/diegretium.png", false, Image.FILTER_NEAREST);
		diegretiumPlatingIcon = new Image("graphics/icons/dieplating.png", false, Image.FILTER_NEAREST);
		energyIcon = new Image("graphics/icons/energy.png", false, Image.FILTER_NEAREST);
		
		//Icons for specific stuff
		buildOptionsIcon = new Image("graphics/ui/buildoptions.png", false, Image.FILTER_NEAREST);
		buildIcon = new Image("graphics/ui/build.png", false, Image.FILTER_NEAREST);
		tradeOptionsIcon = new Image("graphics/ui/tradeoptions.png", false, Image.FILTER_NEAREST);
		stockpileOptionsIcon = new Image("graphics/ui/stockpile.png", false, Image.FILTER_NEAREST);
		scrollButtons = new Image("graphics/ui/scrollbuttons.png", false, Image.FILTER_NEAREST);
	}
	
	/**
	 * Appends each line of data/planets.txt, resolved against the working directory, to the shared
	 * Planet.planetNames list, blank lines included. The list is not cleared first, so each call
	 * adds the whole file again.
	 */
	public static void loadPlanetNames() throws SlickException {
		BufferedReader reader = null;
        try {
                reader = new BufferedReader(new FileReader("data/planets.txt"));
                String text = null;
                while((text = reader.readLine()) != null) {
                        Planet.planetNames.add(text);
                }
        } catch (FileNotFoundException e) {
                // A missing file is reported and ignored, and the name list keeps whatever it held
                // before.
                e.printStackTrace();
        } catch (IOException e) {
                // A read error part-way through leaves the names read so far in the list.
                e.printStackTrace();
        } finally {
                // Close failures are swallowed, so they cannot replace an earlier exception or
                // abort asset loading.
                try {
                        // reader stays null when the file could not be opened, so there is nothing
                        // to close.
                        if(reader != null) {
                                reader.close();
                        }
                } catch (IOException e) {
                }
        }
	}
}
