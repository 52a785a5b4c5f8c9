package net.dratatix.connectedworlds.game;

public class Camera {

	public double x;
	public double y;
	public double width;
	public double height;
	
	/**
	 * x and y are the top-left corner. Starting at minus half the size centres the view on the
	 * origin; a width of 320 gives x = -160.
	 */
	public Camera(double width, double height) {
		this.width = width;
		this.height = height;
		this.x = 0 - width/2;
		this.y = 0 - height/2;
	}
	
	@Override
	public String toString() {
		return x + ", " + y + " - " + width + ", " + height;
	}
	
	/**
	 * Centers the camera on the passed-in coordinates.
	 * @param x
	 * @param y
	 */
	public void centerOn( double x, double y ) {
		// Converts a centre point to the top-left corner, e.g. centre 100 with width 320 gives x =
		// -60.
		this.x = x - width/2;
		this.y = y - height/2;
	}
}
