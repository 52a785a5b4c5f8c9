/*
 * An aspect-free system whose per-tick processSystem does nothing.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.systems.VoidEntitySystem;

public class DebugCheatSystem extends VoidEntitySystem {

  @Override
  protected void processSystem() {
  }

}
