/*
 * Moves each entity that has orbit, transform and movement components around the transform of its
 * orbit parent. Each tick the orbit angle advances by speed in degrees, without scaling by delta,
 * and the system finds the matching point on the circle of the orbit's radius. The entity turns to
 * face that point and then steps along its heading. The entity therefore chases the moving orbit
 * point rather than being placed on it.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;

import net.dratatix.connectedworlds.component.MovementComponent;
import net.dratatix.connectedworlds.component.OrbitComponent;
import net.dratatix.connectedworlds.component.TransformComponent;

public class OrbitSystem extends EntityProcessingSystem {

  @Mapper
  ComponentMapper<OrbitComponent> om;
  @Mapper
  ComponentMapper<TransformComponent> tm;
  @Mapper
  ComponentMapper<MovementComponent> mm;

  @SuppressWarnings("unchecked")
  public OrbitSystem() {
    super(Aspect.getAspectForAll(OrbitComponent.class, TransformComponent.class,
        MovementComponent.class));
  }

  @Override
  protected void process(Entity e) {
    // getSafe gives null when the component is absent, and such entities are skipped.
    OrbitComponent oc = om.getSafe(e);
    TransformComponent tc = tm.get(e);
    if (oc == null)
      return;

    // The parent must have a TransformComponent, because its position is the centre of the orbit.
    TransformComponent ptc = tm.get(oc.parent);

    // advance along the orbit and find the target point around the parent
    oc.angle += oc.speed;

    float xdir = (float) Math.cos(Math.toRadians(oc.angle));
    float ydir = (float) Math.sin(Math.toRadians(oc.angle));
    double newX = ptc.x + (xdir * (float) oc.radius);
    double newY = ptc.y + (ydir * (float) oc.radius);

    // calculate rotation from x/y coordinates
    double xDiff = (newX - tc.x);
    double yDiff = (newY - tc.y);

    // When the target equals the current position, the previous rotation is kept, since the
    // difference gives no direction.
    if (xDiff != 0 || yDiff != 0)
      tc.rotation = Math.toDegrees(Math.atan2(yDiff, xDiff));

    // calculate x,y based on direction
    xdir = (float) Math.cos(Math.toRadians(tc.rotation));
    ydir = (float) Math.sin(Math.toRadians(tc.rotation));

    // The step length is |speed| * delta / 15, so speed 2 with delta 15 moves 2 units. A negative
    // speed reverses the orbit's direction but still steps forward along the heading.
    tc.x = (float) (tc.x + (xdir * Math.abs(oc.speed) * world.delta)
        / 15d);
    tc.y = (float) (tc.y + (ydir * Math.abs(oc.speed) * world.delta)
        / 15d);
  }

}
