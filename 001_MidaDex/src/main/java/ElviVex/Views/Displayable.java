/*
 * Base screen type; constructing any subclass prints a fixed string to standard output.
 */
package ElviVex.Views;

public class Displayable {
	public Displayable(){
		System.out.print("321323");
	}
}
