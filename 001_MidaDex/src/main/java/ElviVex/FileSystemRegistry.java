/*
 * Registry of file system roots; listRoots returns null, not an enumeration.
 */
package ElviVex;

import java.util.Enumeration;

public class FileSystemRegistry 
{

	public static Enumeration listRoots() {
		
		return null;
	}

}
