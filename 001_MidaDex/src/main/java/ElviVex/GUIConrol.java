/*
 * Empty type that Player.getControl declares as its return type.
 */
package ElviVex;

public class GUIConrol 
{

}
