/*
 * Moves the shared Camera on each tick from keyboard and middle-mouse input. Arrow keys or WASD
 * add twice cameraSpeed (10 units) per tick on each axis, and opposite keys cancel out. A
 * middle-button drag uses mouseDown, prevX and prevY to carry the last cursor position across
 * ticks and moves the camera against the cursor's motion. The summed offset is applied to the
 * camera before clamp() runs.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.systems.VoidEntitySystem;

import net.dratatix.connectedworlds.game.Camera;
import net.dratatix.connectedworlds.game.GameDirector;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Input;

public class CameraControllerSystem extends VoidEntitySystem {
  
  private Camera camera;
  private GameContainer container;
  private double cameraSpeed = 5d;
  
  private boolean mouseDown = false;
  private int prevX = 0;
  private int prevY = 0;
  
  public CameraControllerSystem(GameContainer container, Camera camera) {
    this.camera = camera;
    this.container = container;
  }
  
  @Override
  protected void processSystem() {
    Input input = container.getInput();
    double xMod = 0d;
    double yMod = 0d;
    
    if (input.isKeyDown(Input.KEY_LEFT) || input.isKeyDown(Input.KEY_A)) { xMod -= cameraSpeed * 2d; }
    if (input.isKeyDown(Input.KEY_RIGHT) || input.isKeyDown(Input.KEY_D)) { xMod += cameraSpeed * 2d; }
    if (input.isKeyDown(Input.KEY_UP) || input.isKeyDown(Input.KEY_W)) { yMod -= cameraSpeed * 2d; }
    if (input.isKeyDown(Input.KEY_DOWN) || input.isKeyDown(Input.KEY_S)) { yMod += cameraSpeed * 2d; }
    
    // drag the camera with the middle mouse button
    if (input.isMouseButtonDown(Input.MOUSE_MIDDLE_BUTTON)) {
      // The first pressed tick only arms the drag, because prevX and prevY still hold the position
      // from the last drag and would cause a jump.
      if(!mouseDown) {
        mouseDown = true;
      } else {
        // Moving the cursor 4 pixels right at scale 2 gives (-4 / 2) * 5 = -10, so the camera
        // moves left.
        xMod += ((prevX-input.getAbsoluteMouseX()) / GameDirector.instance.scale) * cameraSpeed;
        yMod += ((prevY-input.getAbsoluteMouseY()) / GameDirector.instance.scale) * cameraSpeed;
      }
    }
    
    if (mouseDown) {
      if(!input.isMouseButtonDown(Input.MOUSE_MIDDLE_BUTTON)) {
        mouseDown = false;
      }
      // The position is also stored on the release tick, because mouseDown is cleared just before
      // this.
      prevX = input.getAbsoluteMouseX();
      prevY = input.getAbsoluteMouseY();
    }
    
    camera.x += xMod;
    camera.y += yMod;
    clamp();
  }
  
  private void clamp() {
  }
}
