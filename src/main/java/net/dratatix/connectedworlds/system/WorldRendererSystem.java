/*
 * Draws the current star system every world tick, then every entity that has a ShipComponent on
 * top of it. Artemis calls begin() before processEntities, so renderWorld lays down the starfield,
 * sun, orbit rings, planets, moons and labels before any ship is drawn. Ships are kept in
 * sortedEntities, which the inserted and removed callbacks maintain, and processEntities draws
 * from that list rather than from the bag it is given. Every position is a world coordinate minus
 * the camera offset, with the sun at world origin (0, 0).
 */
package net.dratatix.connectedworlds.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.EntitySystem;
import com.artemis.annotations.Mapper;
import com.artemis.managers.TagManager;
import com.artemis.utils.ImmutableBag;

import java.util.ArrayList;
import java.util.List;

import net.dratatix.connectedworlds.Assets;
import net.dratatix.connectedworlds.component.ImageComponent;
import net.dratatix.connectedworlds.component.ShipComponent;
import net.dratatix.connectedworlds.component.TransformComponent;
import net.dratatix.connectedworlds.game.Camera;
import net.dratatix.connectedworlds.game.GameDirector;
import net.dratatix.connectedworlds.game.Planet;
import net.dratatix.connectedworlds.game.Sun;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Circle;

public class WorldRendererSystem extends EntitySystem {
    private GameContainer container;
    public Graphics graphics;
    private Camera camera;

    /**
     * Ships in the order the world added them, so a ship added later paints over one added
     * earlier.
     */
    private List<Entity> sortedEntities;

    private Color orbitCircles = new Color(24, 26, 33);
    private Color selectionCircle = new Color(20, 240, 20);
    @Mapper ComponentMapper<TransformComponent> tm;
    @Mapper ComponentMapper<ImageComponent> im;

    public WorldRendererSystem(GameContainer container, Graphics graphics, Camera camera) throws SlickException {
        super( Aspect.getAspectForAll( ShipComponent.class ) );
        this.container = container;
        this.graphics = graphics;
        this.camera = camera;
    }

    @Override
    protected void initialize() {
        // The list has to exist before any inserted callback adds to it.
        sortedEntities = new ArrayList<Entity>();
    }

    @Override
    protected boolean checkProcessing() {
        // Returning true makes the system run on every tick even when there are no ships, so the
        // world backdrop is still drawn.
        return true;
    }

    @Override
    public void begin() {
        // Drawing the world here, before processEntities, keeps it underneath the ships.
        renderWorld();
    }

    @Override
    public void end() {

    }

    @Override
    protected void processEntities(ImmutableBag<Entity> entities) {
        // Iterates its own list instead of the bag argument, so drawing follows insertion order.
        for (int i = 0; sortedEntities.size() > i; i++) {
            renderEntity(sortedEntities.get(i));
        }
    }

    @Override
    protected void inserted(Entity e) {
        // inserted in order
        sortedEntities.add(e);
    }

    @Override
    protected void removed(Entity e) {
        // remove(Object) drops the first element equal to e.
        sortedEntities.remove(e);
    }

    void renderEntity(Entity entity) {
        renderShip(entity);
    }

    void renderWorld() {
        graphics.setColor(Color.black);
        graphics.clear();


        // Four copies at offsets -1024 and 0 on each axis tile a 2x2 grid around the origin, and
        // each is shifted by the camera. For example, a camera at (100, 50) puts the top-left copy
        // at (-1124, -1074).
        graphics.drawImage(Assets.starfield, -1024 - (int)camera.x, -1024 - (int)camera.y);
        graphics.drawImage(Assets.starfield, -1024 - (int)camera.x, 0 - (int)camera.y);
        graphics.drawImage(Assets.starfield, 0 - (int)camera.x, -1024 - (int)camera.y);
        graphics.drawImage(Assets.starfield, 0 - (int)camera.x, 0 - (int)camera.y);

        // Render sun in the center of the system
        Sun sun = GameDirector.instance.getCurrentSystem().sun;
        // Subtracting half the image size centres the sun on the origin. With the camera at (0, 0)
        // and a 64 px sun, it is drawn at (-32, -32).
        graphics.drawImage(Assets.testSun, -(float)camera.x - (Assets.testSun.getWidth() / 2), -(float)camera.y - (Assets.testSun.getHeight() / 2));
        graphics.setColor(Color.white);
        graphics.setFont(Assets.font);
        // The name is centred horizontally and sits 10 px above the bottom edge of the sun image.
        graphics.drawString(sun.name, -(int)camera.x - (Assets.font.getWidth(sun.name) / 2), -(int)camera.y + (Assets.testSun.getHeight() / 2) - 10);

        List<Planet> planets = GameDirector.instance.getCurrentSystem().planets;

        // Orbit rings are drawn in their own pass before any planet, so no ring crosses over a
        // planet image. Each ring is centred on the sun with a radius equal to the planet's
        // distance.
        for (Planet planet : planets) {
            Circle planetCircle = new Circle(0 - (float)camera.x, 0 - (float)camera.y, (float)planet.distance);
            graphics.setColor(orbitCircles);
            graphics.draw(planetCircle);
        }

        for (Planet planet : planets) {
            // The angle is in degrees and is turned into screen coordinates around the sun. With
            // angle 90, distance 200 and the camera at (0, 0), the result is (0, 200). Because
            // screen y grows downward, 90 degrees is below the sun.
            float xdir = (float)Math.cos(Math.toRadians(planet.angle));
            float ydir = (float)Math.sin(Math.toRadians(planet.angle));

            float x = (xdir * (float)planet.distance) - (float)camera.x;
            float y = (ydir * (float)planet.distance) - (float)camera.y;

            graphics.drawImage(planet.image, x - (planet.image.getWidth() / 2), y - (planet.image.getHeight() / 2));

            for (Planet.Moon moon : planet.moons) {
                xdir = (float)Math.cos(Math.toRadians(moon.angle));
                ydir = (float)Math.sin(Math.toRadians(moon.angle));

                // A moon is placed around its planet's screen position, not around the sun, with
                // its distance scaled by 1.5.
                float x2 = x + (xdir * (float)moon.distance * 1.5f);
                float y2 = y + (ydir * (float)moon.distance * 1.5f);
                graphics.drawImage(Assets.moon, x2 - (Assets.moon.getWidth() / 2), y2 - (Assets.moon.getHeight() / 2));
            }

            graphics.setFont(Assets.font);
            // A black copy offset by 1 px right and down gives the white name a drop shadow. The
            // name sits planet.radius below the planet's centre.
            graphics.setColor(Color.black);
            graphics.drawString(planet.name, x - (Assets.font.getWidth(planet.name) / 2) + 1, y + planet.radius + 1);
            graphics.setColor(Color.white);
            graphics.drawString(planet.name, x - (Assets.font.getWidth(planet.name) / 2), y + planet.radius);
        }
    }

    void renderPlanet(Entity entity) {
    }

    void renderShip(Entity entity) {
        // The screen position is truncated to whole pixels. It serves as the rotation pivot and as
        // the centre of the selection ring.
        int x = (int)(tm.get(entity).x - camera.x);
        int y = (int)(tm.get(entity).y - camera.y);
        float rotation = (float)tm.get(entity).rotation;
        ImageComponent ic = im.get(entity);

        // The rotation turns around the ship's screen position, so the ImageComponent offsets
        // place the image relative to that pivot. Resetting the transform keeps the rotation from
        // leaking into the selection ring and later drawing.
        graphics.rotate(x, y, rotation);
        graphics.drawImage(ic.image, x + ic.offsetX, y + ic.offsetY);
        graphics.resetTransform();

        TagManager tagMan = GameDirector.instance.world.getManager(TagManager.class);
        // The ship tagged "SELECTED" gets a green ring of radius 12. isRegistered is checked first
        // so getEntity is only asked for a tag that exists.
        if (tagMan.isRegistered("SELECTED") && tagMan.getEntity("SELECTED") == entity) {
            graphics.setColor(selectionCircle);
            Circle c = new Circle(x, y, 12.0f);
            graphics.draw(c);
        }
    }
}
