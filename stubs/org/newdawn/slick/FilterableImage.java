package org.newdawn.slick;

/**
 * Stand-in for a Slick class that no Slick release has: an Image created with a given texture
 * filter, e.g. 9728 (GL_NEAREST) for the screens' scaled render buffers. Slick's own Image already
 * provides setFilter and getGraphics.
 */
public class FilterableImage extends Image {

	public FilterableImage(int width, int height, int filter) throws SlickException {
		super(width, height, filter);
	}
}
