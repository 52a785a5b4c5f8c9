/*
 * Base for the UI widgets. Each widget holds a shared graphics context, position and size, a
 * parent link and child list, removed, visible and enabled flags, margins, padding and a tooltip.
 * The init, update and render hooks here have empty bodies, so each subclass overrides the ones it
 * needs; attachChild builds the tree, and setMargin and setPadding set spacing.
 */
package net.dratatix.connectedworlds.ui.widget;

import java.util.ArrayList;
import java.util.List;

import org.newdawn.slick.Graphics;

public class Widget {
    protected Graphics graphics;

    public int x;
    public int y;
    public int width;
    public int height;

    public Widget parent = null;
    public List<Widget> children = new ArrayList<Widget>();

    public boolean removed = false;
    public boolean visible = true;
    public boolean enabled = true;

    /**
     * These spacing fields are package-private and are set all at once by setMargin and
     * setPadding.
     */
    int marginLeft = 0;
    int marginTop = 0;
    int marginRight = 0;
    int marginBottom = 0;

    int paddingLeft = 0;
    int paddingTop = 0;
    int paddingRight = 0;
    int paddingBottom = 0;

    public String tooltip = "";

    public Widget(Graphics graphics) {
        this.graphics = graphics;
    }

    public void init() {}

    public void update(double delta) {}
    public void updateTooltip() {}
    public void updateSelf(double delta) {}

    public void render() {}
    public void renderSelf() {}
    public void postRender() {}

    /**
     * The parent link is set before the child is added to the list. Attaching the same widget
     * twice adds it twice, and it is not removed from an earlier parent's list.
     */
    public void attachChild(Widget widget) {
        widget.parent = this;
        children.add(widget);
    }

    /**
     * One value goes to all four sides; setMargin(4) gives 4 on the left, top, right and bottom.
     */
    public void setMargin(int margin) {
        marginLeft = margin;
        marginTop = margin;
        marginRight = margin;
        marginBottom = margin;
    }

    public void setPadding(int padding) {
        paddingLeft = padding;
        paddingTop = padding;
        paddingRight = padding;
        paddingBottom = padding;
    }
}
