package net.dratatix.connectedworlds;

import static net.dratatix.connectedworlds.TestGame.clickAt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.artemis.Entity;

import java.util.List;

import net.dratatix.connectedworlds.component.ShipComponent.ShipType;
import net.dratatix.connectedworlds.component.TradeComponent;
import net.dratatix.connectedworlds.component.WaypointComponent;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.ResourceType;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/**
 * Checks the buttons of the TRADE tab, and a trade ship's round trip between an exporting planet
 * and an importing one.
 */
public class TradeTest {

	@Test
	public void tradeButtonsSetImportExportAndStockpile() throws Exception {
		Planet home = TestGame.newGame();
		TestGame.clickOn(Input.MOUSE_LEFT_BUTTON, home.planetEntity);
		clickAt(Input.MOUSE_LEFT_BUTTON, 85, 28);
		// Uses the same row formula as the building list, indexed by steel's position in
		// ResourceType.getAll().
		int y = 52 + 14 * (ResourceType.getAll().indexOf(ResourceType.STEEL) + 1) + 6;

		clickAt(Input.MOUSE_LEFT_BUTTON, 320, y);
		assertEquals(List.of(ResourceType.STEEL), home.imports);
		// Marking steel for export takes it off the imports, so a resource sits in at most one of
		// the two lists. The click at 370 then clears the export.
		clickAt(Input.MOUSE_LEFT_BUTTON, 345, y);
		assertEquals(List.of(), home.imports);
		assertEquals(List.of(ResourceType.STEEL), home.exports);
		clickAt(Input.MOUSE_LEFT_BUTTON, 370, y);
		assertEquals(List.of(), home.exports);

		// The button at 405 leaves the stockpile at 0 and the one at 445 adds one. At 999 the
		// stockpile rises no further.
		clickAt(Input.MOUSE_LEFT_BUTTON, 405, y);
		assertEquals(0, home.stockpile.get(ResourceType.STEEL));
		clickAt(Input.MOUSE_LEFT_BUTTON, 445, y);
		assertEquals(1, home.stockpile.get(ResourceType.STEEL));
		home.stockpile.put(ResourceType.STEEL, 999);
		clickAt(Input.MOUSE_LEFT_BUTTON, 445, y);
		assertEquals(999, home.stockpile.get(ResourceType.STEEL));
	}

	@Test
	public void haulerCarriesSurplusToAnImporterAndGoesBackForMore() throws Exception {
		Planet home = TestGame.newGame();
		Planet colony = TestGame.uncolonised();
		colony.colonise();
		// The colony gets room for 40 and imports steel, while home exports steel and holds 9 back
		// from its 12.
		colony.storage = 40;
		colony.imports.add(ResourceType.STEEL);
		home.exports.add(ResourceType.STEEL);
		home.setResourceCount(ResourceType.STEEL, 12);
		home.stockpile.put(ResourceType.STEEL, 9);
		Entity hauler = TestGame.spawn(ShipType.TRADE, home);
		TradeComponent cargo = hauler.getComponent(TradeComponent.class);

		TestGame.tick(100);
		// The hauler loads only the surplus, 12 - 9 = 3, and heads for the importer.
		assertEquals(ResourceType.STEEL, cargo.carrying);
		assertEquals(3, cargo.amount);
		assertEquals(9, home.getResourceCount(ResourceType.STEEL));
		assertSame(colony.planetEntity, hauler.getComponent(WaypointComponent.class).target);

		// Runs until the cargo is unloaded, with the same 5000-update bound as travel in
		// OrdersTest. Afterwards the hauler carries nothing.
		for (int i = 0; i < 5000 && cargo.amount > 0; i++)
			TestGame.tick(100);
		assertEquals(13, colony.getResourceCount(ResourceType.STEEL));
		assertEquals(ResourceType.NONE, cargo.carrying);

		// With its hold empty, the next update sends the hauler back home for more.
		TestGame.tick(100);
		assertSame(home.planetEntity, hauler.getComponent(WaypointComponent.class).target);
	}
}
