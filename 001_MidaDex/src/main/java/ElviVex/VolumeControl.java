/*
 * Volume control built on GUIConrol whose setLevel changes no state.
 */
package ElviVex;

public class VolumeControl  extends  GUIConrol{

	public void setLevel(int level) {
	}

}
