/*
 * Widget with a click hook that does nothing unless a subclass overrides onClick.
 */
package net.dratatix.connectedworlds.ui.widget;

import org.newdawn.slick.Graphics;

public class ButtonWidget extends Widget {
    public ButtonWidget(Graphics graphics) {
        super(graphics);
    }


    public void onClick() {};
}
