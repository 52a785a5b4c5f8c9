package net.dratatix.connectedworlds;

import static net.dratatix.connectedworlds.TestGame.clickAt;
import static net.dratatix.connectedworlds.TestGame.clickOn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.when;

import net.dratatix.connectedworlds.game.GameHud;
import net.dratatix.connectedworlds.game.Planet;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/**
 * Checks which clicks open and close the planet panel, and that the tab buttons along y 28 switch
 * the active tab.
 */
public class PlanetPanelTest {

	@Test
	public void leftClickOpensAColonisedPlanetsPanelWithTabs() throws Exception {
		Planet home = TestGame.newGame();

		// Left-clicking an uncolonised planet opens no panel.
		clickOn(Input.MOUSE_LEFT_BUTTON, TestGame.uncolonised().planetEntity);
		assertFalse(GameHud.isInterfaceOpen);

		clickOn(Input.MOUSE_LEFT_BUTTON, home.planetEntity);
		assertSame(home, GameHud.selectedPlanet);

		// The tab buttons sit 23 pixels apart: 39 is BUILDING, 62 SHIPS, 85 TRADE and 108
		// POPULATION.
		clickAt(Input.MOUSE_LEFT_BUTTON, 62, 28);
		assertEquals(GameHud.GuiTab.SHIPS, GameHud.activeTab);
		clickAt(Input.MOUSE_LEFT_BUTTON, 85, 28);
		assertEquals(GameHud.GuiTab.TRADE, GameHud.activeTab);
		clickAt(Input.MOUSE_LEFT_BUTTON, 108, 28);
		assertEquals(GameHud.GuiTab.POPULATION, GameHud.activeTab);
		clickAt(Input.MOUSE_LEFT_BUTTON, 39, 28);
		assertEquals(GameHud.GuiTab.BUILDING, GameHud.activeTab);

		// Escape reads as pressed for one query only, and that single update closes the panel.
		when(TestGame.input.isKeyPressed(Input.KEY_ESCAPE)).thenReturn(true, false);
		TestGame.tick(0);
		assertFalse(GameHud.isInterfaceOpen);
	}

	@Test
	public void clickOutsideThePanelClosesIt() throws Exception {
		Planet home = TestGame.newGame();
		clickOn(Input.MOUSE_LEFT_BUTTON, home.planetEntity);

		// Far from every planet, left of the panel's content area.
		TestGame.camera.x = -5000;
		clickAt(Input.MOUSE_LEFT_BUTTON, 5, 5);
		assertFalse(GameHud.isInterfaceOpen);
	}
}
