/*
 * Static state for the planet interface shared across the program. open resets the building
 * scroll, closes any open interface first and then records the planet. close resets the scroll,
 * the open flag and the selected planet.
 */
package net.dratatix.connectedworlds.game;

public class GameHud {
	
	public enum GuiTab { TRADE, POPULATION, BUILDING, SHIPS }
	
	public static boolean isInterfaceOpen = false;
	
	public static Planet selectedPlanet = null;
	
	public static int buildingScroll = 0;
	
	public static GuiTab activeTab = GuiTab.BUILDING;	// the current active tab
	
	public static void open( Planet planet ) {
		buildingScroll = 0;
		
		if ( isInterfaceOpen ) {
			close();
		}
		selectedPlanet = planet;
		isInterfaceOpen = true;
	}
	
	public static void close() {
		buildingScroll = 0;
		isInterfaceOpen = false;
		selectedPlanet = null;
	}
	
}
