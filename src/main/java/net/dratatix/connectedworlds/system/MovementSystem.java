/*
 * An entity system whose aspect comes from the caller. Its per-entity process step does nothing.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.Aspect;
import com.artemis.Entity;
import com.artemis.systems.EntityProcessingSystem;

public class MovementSystem extends EntityProcessingSystem {

  @SuppressWarnings("unchecked")
  public MovementSystem(Aspect aspect) {
    super(aspect);
  }

  @Override
  protected void process(Entity e) {

  }

}
