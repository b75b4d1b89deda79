/*
 * Screen type reporting a fixed 480 by 320 size; its repaint and display-mode methods do nothing.
 */
package ElviVex.Views;

public class Canvas extends  Displayable{

	public int getWidth() {
		return 480;
	}

	public int getHeight() {
		return 320;
	}

	public void repaint() {
		
	}

	public void serviceRepaints() {
	}

	public void setFullScreenMode(boolean b) {
		
	}

}
