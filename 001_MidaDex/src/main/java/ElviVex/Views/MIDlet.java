/*
 * Application base type: getAppProperty always returns null and platformRequest has no effect.
 */
package ElviVex.Views;

public class MIDlet {

	public void platformRequest(String call) {
	}

	public String getAppProperty(String property) {
		return null;
	}

}
