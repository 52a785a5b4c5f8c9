/*
 * Pairs an entity with its Image and a pixel offset that places the image's centre on the entity's
 * position.
 */
package net.dratatix.connectedworlds.component;

import com.artemis.Component;

import org.newdawn.slick.Image;

public class ImageComponent extends Component {

	public Image image;
	public int offsetX = 0;
	public int offsetY = 0;
	
	public ImageComponent(Image i) {
		image = i;
		// Offsets are minus half the size, for example -16,-16 for a 32 by 32 image. Integer
		// division truncates toward zero, so a width of 5 gives -2.
		offsetX = -image.getWidth() / 2;
		offsetY = -image.getHeight() / 2;
	}

}
