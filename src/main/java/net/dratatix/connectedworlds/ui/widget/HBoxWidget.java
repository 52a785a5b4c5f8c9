/*
 * Widget subclass that only passes the graphics context to Widget.
 */
package net.dratatix.connectedworlds.ui.widget;

import org.newdawn.slick.Graphics;

public class HBoxWidget extends Widget {
    public HBoxWidget(Graphics graphics) {
        super(graphics);
    }
}
