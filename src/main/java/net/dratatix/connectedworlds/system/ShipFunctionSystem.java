/*
 * Iterates entities matching the aspect supplied by its constructor's caller; its per-entity step
 * performs no work.
 */
package net.dratatix.connectedworlds.system;

import com.artemis.Aspect;
import com.artemis.Entity;
import com.artemis.systems.EntityProcessingSystem;

public class ShipFunctionSystem extends EntityProcessingSystem {

    public ShipFunctionSystem(Aspect aspect) {
        super(aspect);
    }

    @Override
    protected void process(Entity e) {
    }
}
