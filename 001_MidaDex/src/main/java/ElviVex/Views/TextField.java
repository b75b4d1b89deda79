/*
 * Input field description holding a label, initial text, size limit and constraint code such as
 * PASSWORD or NUMERIC.
 */
package ElviVex.Views;

public class TextField {

	public String label;
	/**
	 * FormView passes this to setMaxEms.
	 */
	public int maxSize;
	public String text;
	public int constraints;
	public static final int ANY = 0;
	public static final int PASSWORD = 1;
	public static final int NUMERIC = 2;
	public static final int PHONENUMBER=3;

	public TextField(String l, String text, int size, int constrain) {
		label=l;
		maxSize=size;
		this.text=text;
		constraints = constrain;
	}
	public void setString(String text) {
	}
	public String getString() {
		return null;
	}

}
