/*
 * Moves entities that have a waypoint toward the waypoint's target entity. On arrival it parks
 * them in a randomised orbit and applies their ship type's effect to the target planet. Each
 * processed entity has a transform and movement; entities without a waypoint, or whose waypoint
 * has no target, are left untouched. While travelling, the orbit component is removed. A fresh
 * orbit replaces the waypoint once the entity is within 30 units, which makes the ship eligible
 * again for systems that require an orbit, such as TradeShipSystem.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;

import java.util.Random;

import net.dratatix.connectedworlds.component.MovementComponent;
import net.dratatix.connectedworlds.component.OrbitComponent;
import net.dratatix.connectedworlds.component.PlanetComponent;
import net.dratatix.connectedworlds.component.ShipComponent;
import net.dratatix.connectedworlds.component.TradeComponent;
import net.dratatix.connectedworlds.component.TransformComponent;
import net.dratatix.connectedworlds.component.WaypointComponent;
import net.dratatix.connectedworlds.game.ResourceType;
import net.dratatix.connectedworlds.util.MathUtil;

public class PathfindingSystem extends EntityProcessingSystem {

    @Mapper
    ComponentMapper<OrbitComponent> om;
    @Mapper
    ComponentMapper<TransformComponent> tm;
    @Mapper
    ComponentMapper<WaypointComponent> wm;
    @Mapper
    ComponentMapper<MovementComponent> mm;
    @Mapper
    ComponentMapper<PlanetComponent> pm;
    @Mapper
    ComponentMapper<ShipComponent> sm;
    @Mapper
    ComponentMapper<TradeComponent> trm;
    private static Random random = new Random();

    public PathfindingSystem() {
        super(Aspect.getAspectForAll(TransformComponent.class, MovementComponent.class));
    }

    @Override
    protected void process(Entity e) {
        OrbitComponent oc = om.getSafe(e);
        WaypointComponent wc = wm.getSafe(e);

        if(wc == null) return;

        TransformComponent tc = tm.get(e);
        if(wc.target == null) return;
        TransformComponent wtc = tm.get(wc.target);
        MovementComponent mc = mm.get(e);

        // Dropping the orbit means the ship is no longer orbiting while it flies; a new orbit is
        // built only on arrival.
        if(oc != null)
            e.removeComponent(oc); //detach from orbit

        double xDiff = wtc.x - tc.x;
        double yDiff = wtc.y - tc.y;
        // atan2 gives the heading in radians, which is stored in degrees as the ship's rotation
        // and converted back to get a unit direction; a target 10 right and 10 up gives 45 degrees
        // and a direction of about (0.707, 0.707).
        tc.rotation = Math.toDegrees(Math.atan2(yDiff, xDiff));
        float xdir = (float)Math.cos(Math.toRadians(tc.rotation));
        float ydir = (float)Math.sin(Math.toRadians(tc.rotation));
            // Step length is maxVelocity * delta / 15, so with maxVelocity 30 and delta 0.5 the
            // ship advances 1 unit along its heading this frame.
            tc.x += xdir*mc.maxVelocity*world.delta/15.0;
            tc.y += ydir*mc.maxVelocity*world.delta/15.0;

        // Arrival is tested after the step, with a 30-unit radius around the target's position.
        if(MathUtil.distance(tc.x, tc.y, wtc.x, wtc.y) < 30) {
            if(wc.target != null) {
                OrbitComponent orbit = new OrbitComponent();
                orbit.parent = wc.target;
                orbit.angle = 90;
                // Orbit speed starts at magnitude 0.2 with a random sign, then grows by up to half
                // again in the same direction: 0.2 with nextDouble 0.4 becomes 0.2 + 0.4 * 0.5 *
                // 0.2 = 0.24.
                orbit.speed = -0.2;
                if(random.nextBoolean()) orbit.speed *= -1f;
                orbit.speed += random.nextDouble()*0.5*orbit.speed;
                PlanetComponent pc = pm.getSafe(wc.target);
                if(pc != null) {
                    // A planet target gives an orbit radius of planet radius + 25 + 0..19, so
                    // radius 40 yields 65 to 84; any other target uses a fixed radius of 10.
                    orbit.radius = pc.planet.radius+25+random.nextInt(20);
                } else {
                    orbit.radius = 10;
                }
                e.addComponent(orbit);
            }
            e.removeComponent(wc); //remove waypoint

            // The removed waypoint object still holds its target, so the effect is applied to the
            // entity just reached.
            triggerShipEffect(e, wc);
        }
    }

    /**
     * Applies the arrival effect by ship type: scouts explore the planet, colony ships colonise an
     * uncolonised planet and delete themselves (otherwise they stay in orbit), and trade ships
     * hand over their whole cargo only to a colonised planet, then empty their hold. The ship
     * needs a ship component and the target a planet component.
     */
    private void triggerShipEffect(Entity e, WaypointComponent wc) {
        ShipComponent sc = sm.get(e);
        PlanetComponent pc = pm.get(wc.target);
        
        switch (sc.type) {
            case SCOUT:
                pc.planet.explore();
                break;
            case INTERSTELLAR_SCOUT:
                pc.planet.explore();
                break;
            case COLONY:
                if(!pc.planet.colonised) {
                    pc.planet.colonise();
                    e.deleteFromWorld();
                }
                break;
            case INTERSTELLAR_COLONY:
                if(!pc.planet.colonised) {
                    pc.planet.colonise();
                    e.deleteFromWorld();
                }
                break;
            case TRADE:
                //give resources it is carrying to this planet
                TradeComponent tc = trm.get(e);
                if(tc.carrying != ResourceType.NONE && pc.planet.colonised) {
                    pc.planet.giveResources(tc.carrying, tc.amount);
                    tc.amount = 0;
                    tc.carrying = ResourceType.NONE;
                }
                break;
            case INTERSTELLAR_TRADE:
                //give resources it is carrying to this planet
                tc = trm.get(e);
                if(tc.carrying != ResourceType.NONE && pc.planet.colonised) {
                    pc.planet.giveResources(tc.carrying, tc.amount);
                    tc.amount = 0;
                    tc.carrying = ResourceType.NONE;
                }
                break;
        }
    }
}
