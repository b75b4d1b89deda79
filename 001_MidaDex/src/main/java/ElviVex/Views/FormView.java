/*
 * Scrollable Android view that renders a Form as a vertical list of a title, text rows and edit
 * fields. Commands and listeners are kept in two vectors, and releasing the menu or back key
 * dispatches each BACK or OK command to every listener along with the owning Form.
 */
package ElviVex.Views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Vector;

public class FormView extends ScrollView {

	public Vector<CommandListener> commandListners = new Vector<CommandListener>();
	public Vector<Command> commands = new Vector<Command>();
	/**
	 * Shared layout parameters: fill both ways for the view itself, fill width for text and edit
	 * rows, wrap both ways for buttons.
	 */
	private LinearLayout.LayoutParams LP_FF = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.MATCH_PARENT);

	private LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);

	private LinearLayout.LayoutParams LP_WW = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
	private LinearLayout layout;
	public FormView(Context context) {
		super(context);
	}
	Form form;
	 /**
	  * Builds a vertical LinearLayout as the scroll view's single child; a null title adds no
	  * header row. Making the view focusable lets it receive the key events handled in onKeyUp.
	  */
	 public FormView(Context context, Form f, String title) {
		super(context);
		this.form = f;
		this.title = title;
		setLayoutParams(LP_FF);
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(0xff00ffff);
		addView(layout);
		if(title != null){
			TextView tv = new TextView(getContext());
			tv.setText(title);
			tv.setLayoutParams(LP_FW);
			layout.addView(tv);
		}
		this.setFocusable(true);
		this.setBackgroundColor(0xff000000);

	}

	String title;

	/**
	 * Draws a red square and blue text on top of whatever the default drawing produced.
	 */
	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		super.onDraw(canvas);
		Paint mPaint = new Paint();
		mPaint.setColor(Color.RED);
		mPaint.setStyle(Paint.Style.FILL);
		canvas.drawRect(10, 10, 100, 100, mPaint);
		
		mPaint.setColor(Color.BLUE);
		
		canvas.drawText("我是被画出来的", 10, 120, mPaint);
	}

	/**
	 * maxSize becomes the EditText's maximum width in ems, not a character limit; the field's
	 * label and initial text are not shown.
	 */
	public void append(TextField textField) {
		EditText edit = new EditText(getContext());
		edit.setMaxEms(textField.maxSize);
		edit.setLayoutParams(this.LP_FW);
		layout.addView(edit);
	}

	public void AddCommadListener(CommandListener c) {
		commandListners.add(c);
	}

	public void AddCommad(Command c) {
		commands.add(c);
		Button b = new Button(getContext());
		String text = c.text;
		b.append(c.text);
		b.setLayoutParams(LP_WW);
	}

	public void append(String text) {
		TextView tv = new TextView(getContext());
		tv.setText(text);
		tv.setLayoutParams(this.LP_FW);
		layout.addView(tv);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * For the menu or back key, each BACK or OK command goes to each listener, e.g. two commands
	 * and three listeners give six commandAction calls; the release is then passed to the default
	 * handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_BACK:
			for(int i =0;i < commands.size();i++){
				Command c = commands.elementAt(i);
				if(c.type == Command.BACK || c.type == Command.OK){
					for(int j =0;j < commandListners.size();j++){
						CommandListener ln = commandListners.elementAt(j);
						ln.commandAction(c,form);
					}
				}
			}
			break;
		default:
			;
		}
		return super.onKeyUp(keyCode, event);
	}

}
