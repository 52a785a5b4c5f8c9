package net.dratatix.connectedworlds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.when;

import org.junit.jupiter.api.Test;
import org.newdawn.slick.Input;

/**
 * Checks that each arrow key moves the camera 10 units in one update, and that dragging with the
 * middle button held pans it.
 */
public class CameraTest {

	@Test
	public void arrowKeysAndMiddleDragPanTheCamera() throws Exception {
		TestGame.newGame();
		double x = TestGame.camera.x;
		double y = TestGame.camera.y;

		press(Input.KEY_RIGHT);
		assertEquals(x + 10, TestGame.camera.x);
		press(Input.KEY_DOWN);
		assertEquals(y + 10, TestGame.camera.y);
		press(Input.KEY_LEFT);
		press(Input.KEY_UP);
		assertEquals(x, TestGame.camera.x);
		assertEquals(y, TestGame.camera.y);

		// The mouse moves from x 100 to 96 over two updates. This 4-pixel drag to the left leaves
		// the camera 20 to the right of where it started.
		when(TestGame.input.isMouseButtonDown(Input.MOUSE_MIDDLE_BUTTON)).thenReturn(true);
		when(TestGame.input.getAbsoluteMouseX()).thenReturn(100);
		TestGame.tick(0);
		when(TestGame.input.getAbsoluteMouseX()).thenReturn(96);
		TestGame.tick(0);
		assertEquals(x + 20, TestGame.camera.x);
	}

	private static void press(int key) throws Exception {
		// The key reads as down on its first query and as up after that, so it acts for a single
		// update.
		when(TestGame.input.isKeyDown(key)).thenReturn(true, false);
		TestGame.tick(0);
	}
}
