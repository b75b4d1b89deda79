/*
 * Holds the single constant ATTR_NONE, whose value is null.
 */
package ElviVex;

public class PIMItem 
{

	public static final String ATTR_NONE = null;

}
