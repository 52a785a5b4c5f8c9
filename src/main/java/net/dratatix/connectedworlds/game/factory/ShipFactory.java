/*
 * Builds ship entities that begin in orbit around a home planet. createShip picks a per-type
 * builder from the ShipType. Every builder starts from the shared base made by createGenericShip,
 * which adds orbit and transform components. It then adds the ship type, its sprite, a movement
 * component with a type-specific speed cap and a selectable marker, and a trade component only for
 * the two trade types. The base reads the planet entity's TransformComponent, so the planet's
 * entity must be created and carry one before any ship is spawned there.
 */
package net.dratatix.connectedworlds.game.factory;

import com.artemis.Entity;

import java.util.Random;

import net.dratatix.connectedworlds.Assets;
import net.dratatix.connectedworlds.component.ImageComponent;
import net.dratatix.connectedworlds.component.MovementComponent;
import net.dratatix.connectedworlds.component.OrbitComponent;
import net.dratatix.connectedworlds.component.SelectableComponent;
import net.dratatix.connectedworlds.component.ShipComponent;
import net.dratatix.connectedworlds.component.ShipComponent.ShipType;
import net.dratatix.connectedworlds.component.TradeComponent;
import net.dratatix.connectedworlds.component.TransformComponent;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.Planet;

public class ShipFactory {
	
	/**
	 * One unseeded generator shared by every builder, so orbit direction, speed and radius vary
	 * per ship and per run.
	 */
	private static Random r = new Random();
	
	/**
	 * Orbit speed, direction and radius are randomised per ship, and the starting transform is
	 * placed relative to the planet's current position.
	 */
	private static Entity createGenericShip(Planet planet){
		Entity result = GameDirector.instance.world.createEntity();

		OrbitComponent orbit = new OrbitComponent();
		orbit.parent = planet.planetEntity;
		orbit.angle = 90;
		// Speed starts at magnitude 0.2, has even odds of flipping sign, then grows by up to half
		// itself: a draw of 0.6 turns -0.2 into -0.26, so magnitudes lie in [0.2, 0.3).
		orbit.speed = -0.2;
		if (r.nextBoolean()) orbit.speed *= -1;
		orbit.speed += r.nextDouble() * 0.5 * orbit.speed ;
		// The orbit sits 25 to 44 units beyond the planet's radius, which StarSystemGenerator sets
		// to half the planet image width.
		orbit.radius = planet.radius + 25 + r.nextInt(20);
		result.addComponent(orbit);

		TransformComponent tc = new TransformComponent();
		TransformComponent planetTransform = planet.planetEntity.getComponent(TransformComponent.class);
		// The ship starts offset from the planet along +y by the orbit radius, and its size is
		// fixed at 5 by 5.
		tc.x = planetTransform.x;
		tc.y = planetTransform.y + orbit.radius;
		tc.width = 5;
		tc.height = 5;
		result.addComponent(tc);

		return result;
	}

	/**
	 * Local ship builders cap speed at 0.3, except scouts at 0.5.
	 */
	private static Entity createScoutShip(Planet planet){
		Entity result = createGenericShip(planet);
		result.addComponent(new ShipComponent(ShipType.SCOUT));
		result.addComponent(new ImageComponent(Assets.scoutShip));
		MovementComponent mc = new MovementComponent();
		mc.maxVelocity = 0.5;
		result.addComponent(mc);
		result.addComponent(new SelectableComponent());
		return result;
	}
	
	/**
	 * Only this builder and the interstellar trade builder attach a TradeComponent.
	 */
	private static Entity createTradeShip(Planet planet){
		Entity result = createGenericShip(planet);
		result.addComponent(new ShipComponent(ShipType.TRADE));
		result.addComponent(new ImageComponent(Assets.tradeShip));
		result.addComponent(new SelectableComponent());
		MovementComponent mc = new MovementComponent();
		result.addComponent(new TradeComponent());
		mc.maxVelocity = 0.3;
		result.addComponent(mc);
		return result;
	}
	
	private static Entity createColonyShip(Planet planet){
		Entity result = createGenericShip(planet);
		result.addComponent(new ShipComponent(ShipType.COLONY));
		result.addComponent(new ImageComponent(Assets.colonyShip));
		MovementComponent mc = new MovementComponent();
		mc.maxVelocity = 0.3;
		result.addComponent(mc);
		result.addComponent(new SelectableComponent());
		return result;
	}
	
	private static Entity createMiningShip(Planet planet){
		Entity result = createGenericShip(planet);
		result.addComponent(new ShipComponent(ShipType.MINING));
		result.addComponent(new ImageComponent(Assets.miningShip));
		MovementComponent mc = new MovementComponent();
		mc.maxVelocity = 0.3;
		result.addComponent(mc);
		result.addComponent(new SelectableComponent());
		return result;
	}

	/**
	 * Interstellar builders use higher caps: 1 for scouts and 0.6 for the others.
	 */
	private static Entity createInterstellarScoutShip(Planet planet){
		Entity result = createGenericShip(planet);
		result.addComponent(new ShipComponent(ShipType.INTERSTELLAR_SCOUT));
		result.addComponent(new ImageComponent(Assets.interstellarScoutShip));
		MovementComponent mc = new MovementComponent();
		mc.maxVelocity = 1;
		result.addComponent(mc);
		result.addComponent(new SelectableComponent());
		return result;
	}
	
	private static Entity createInterstellarTradeShip(Planet planet){
		Entity result = createGenericShip(planet);
		result.addComponent(new ShipComponent(ShipType.INTERSTELLAR_TRADE));
		result.addComponent(new ImageComponent(Assets.interstellarTradeShip));
		result.addComponent(new TradeComponent());
		MovementComponent mc = new MovementComponent();
		mc.maxVelocity = 0.6;
		result.addComponent(mc);
		result.addComponent(new SelectableComponent());
		return result;
	}
	
	private static Entity createInterstellarColonyShip(Planet planet){
		Entity result = createGenericShip(planet);
		result.addComponent(new ShipComponent(ShipType.INTERSTELLAR_COLONY));
		result.addComponent(new ImageComponent(Assets.interstellarColonyShip));
		MovementComponent mc = new MovementComponent();
		mc.maxVelocity = 0.6;
		result.addComponent(mc);
		result.addComponent(new SelectableComponent());
		return result;
	}
	
	private static Entity createInterstellarMiningShip(Planet planet){
		Entity result = createGenericShip(planet);
		result.addComponent(new ShipComponent(ShipType.INTERSTELLAR_MINING));
		result.addComponent(new ImageComponent(Assets.interstellarMiningShip));
		MovementComponent mc = new MovementComponent();
		mc.maxVelocity = 0.6;
		result.addComponent(mc);
		result.addComponent(new SelectableComponent());
		return result;
	}

	/**
	 * A null type makes the switch throw NullPointerException; a constant with no case here is
	 * logged and spawned as a scout instead.
	 */
	public static Entity createShip(ShipType type, Planet planet) {
		switch(type){
		case SCOUT: return createScoutShip(planet);
		case COLONY: return createColonyShip(planet);
		case TRADE: return createTradeShip(planet);
		case MINING: return createMiningShip(planet);
		case INTERSTELLAR_SCOUT: return createInterstellarScoutShip(planet);
		case INTERSTELLAR_COLONY: return createInterstellarColonyShip(planet);
		case INTERSTELLAR_TRADE: return createInterstellarTradeShip(planet);
		case INTERSTELLAR_MINING: return createInterstellarMiningShip(planet);
		}
		System.out.println("Unknown ship type being spawned.");
		return createScoutShip(planet);
	}
	
}
