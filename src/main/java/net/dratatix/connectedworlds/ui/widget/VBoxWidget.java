/*
 * Widget subclass that only passes the graphics context to Widget.
 */
package net.dratatix.connectedworlds.ui.widget;

import org.newdawn.slick.Graphics;

public class VBoxWidget extends Widget {
    public VBoxWidget(Graphics graphics) {
        super(graphics);
    }
}
