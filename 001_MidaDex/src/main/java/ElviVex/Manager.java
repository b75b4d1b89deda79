/*
 * Player factory; both createPlayer overloads return null for any input.
 */
package ElviVex;

import java.io.InputStream;

public class Manager 
{

	public static Player createPlayer(String filename) {
	
		return null;
	}

	public static Player createPlayer(InputStream button, String sound) 
	{
		
		return null;
	}

}
