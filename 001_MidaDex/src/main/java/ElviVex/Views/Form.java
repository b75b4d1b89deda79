/*
 * Form screen backed by a FormView: construction builds the view and installs it as the content
 * view, and commands, listeners, text and fields are forwarded to it.
 */
package ElviVex.Views;

import JalveLix.MidaDexObject;

public class Form extends Displayable {
	
	private FormView formView;

	public Form(String title) {
		formView = new FormView(MidaDexObject.m(), this, title);
		MidaDexObject.m().setContentView(formView);
	}
	public void addCommand(Command c){
		formView.AddCommad(c);
	}
	public void append(TextField textField) {
		formView.append(textField);
	}
	public void append(String text) {
		formView.append(text);
	}
	public void setCommandListener(CommandListener c) {
		formView.AddCommadListener(c);
	}
	public int size() {
		return 1;
	}
	public void delete(int index) {
		
	}

}
