/*
 * Draws one string in a given font and colour at the widget's x, y, and sizes the widget to fit
 * that text.
 */
package net.dratatix.connectedworlds.ui.widget;

import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.Graphics;

public class LabelWidget extends Widget {
    private String text;
    public Font font;
    public Color color;

    /**
     * The font is assigned before setText because setText measures the text with it.
     */
    public LabelWidget(Graphics graphics, String text, Font font, Color color) {
        super(graphics);
        this.font = font;
        this.color = color;
        setText(text);
    }

    /**
     * Width and height are re-measured from the font on every text change, so the widget's size
     * always matches the current text.
     */
    public void setText(String value) {
        this.text = value;
        width = font.getWidth(text);
        height = font.getHeight(text);
    }

    @Override
    public void renderSelf() {
        // Nothing is drawn while font is null.
        if (font != null) {
            graphics.setColor(color);
            graphics.setFont(font);
            graphics.drawString(text, x, y);
        }
    }
}
