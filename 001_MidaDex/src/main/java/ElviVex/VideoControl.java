/*
 * Video control built on GUIConrol: initDisplayMode always throws IOException, getSnapshot returns
 * null, and the display setters change nothing.
 */
package ElviVex;

import ElviVex.Views.Canvas;

import java.io.IOException;

public class VideoControl extends  GUIConrol{

	public static Object USE_DIRECT_VIDEO = null;
	public byte[] getSnapshot(Object object) {
		return null;
	}
	public void setDisplayLocation(int i, int j) {
	}
	public void initDisplayMode(Object object, Canvas curCanvas)throws IOException {
		throw new IOException();
	}
	public void setDisplaySize(int width, int height) {
	}
	public void setVisible(boolean b) {
	}

}
