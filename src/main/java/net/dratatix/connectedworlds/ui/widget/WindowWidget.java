/*
 * Widget whose init and updateSelf are overridden with empty bodies, so it acts like the base
 * Widget.
 */
package net.dratatix.connectedworlds.ui.widget;

import org.newdawn.slick.Graphics;

public class WindowWidget extends Widget {
    public WindowWidget(Graphics graphics) {
        super(graphics);
    }

    @Override
    public void init() {

    }

    @Override
    public void updateSelf(double delta) {
    }
}
