/*
 * Callback that FormView invokes with a command and its owning Form.
 */
package ElviVex.Views;

public interface CommandListener {
	public void commandAction(Command exitCommand, Displayable form);
}
