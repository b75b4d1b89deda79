/*
 * Label plus type code, BACK or OK, which FormView checks when the menu or back key is released.
 */
package ElviVex.Views;

public class Command {
	public static final int BACK = 1;
	public static final int OK = 0;

	public Command(String t, int type, int id) {
		this.type = type;
		text=t;
	}

	public int type;
	String text;

	public int getCommandType() {
		return type;
	}
}
