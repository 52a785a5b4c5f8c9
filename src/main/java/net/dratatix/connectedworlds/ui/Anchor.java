/*
 * Pairs a horizontal and vertical alignment, defaulting to top-left.
 */
package net.dratatix.connectedworlds.ui;

public class Anchor {
    public enum HAlign { LEFT, MIDDLE, RIGHT }
    public enum VAlign { TOP, MIDDLE, BOTTOM }

    HAlign hAlign = HAlign.LEFT;
    VAlign vAlign = VAlign.TOP;
}
