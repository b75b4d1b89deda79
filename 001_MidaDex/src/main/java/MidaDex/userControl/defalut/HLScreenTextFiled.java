/*
 * Full-screen text entry form with a confirm and a back command, shown over the app canvas and
 * closed back to it. The constructors add the text field first and an optional description after
 * it, then set a default text. commandAction records whether the user confirmed, sets isOver,
 * calls eventOver or eventReturn, then hides the form. Callers either poll isOver and isOK or
 * register the events, and read the text with GetString.
 */
package MidaDex.userControl.defalut;

import JalveLix.MidaDexObject;

import MidaDex.http.IEvent;

import ElviVex.Display;
import ElviVex.Views.Command;
import ElviVex.Views.CommandListener;
import ElviVex.Views.Displayable;
import ElviVex.Views.Form;
import ElviVex.Views.TextField;

public class HLScreenTextFiled extends Form implements CommandListener{
	private Command ok;
	private Command back;
	public boolean isOK=false;
	
	public boolean isOver=false;
	
	public IEvent eventOver;
	public IEvent eventReturn;
	
	public TextField tf;
	
	/**
	 * Uses input type 0 and the default maximum length of 16.
	 */
	public HLScreenTextFiled(String title){
		this(title,0);
	}
	
	public HLScreenTextFiled(String title,String des,String defaut){
		this(title);
		append(des);
		tf.setString(defaut);
	}
	
	public HLScreenTextFiled(String title,String des,String defaut,int type){
		this(title, type);
		append(des);
		tf.setString(defaut);
	}
	
	public HLScreenTextFiled(String title,String des,String defaut,int type,int length){
		this(title, des,defaut, type,length,"确定");
	}
	

	/**
	 * Base constructor: the field has no label and holds at most 16 characters; the form listens
	 * to its own commands.
	 */
	public HLScreenTextFiled(String title,int type){
		super(title);
		ok=new Command("确定",0, 1);
		back=new Command("返回",1, 1);
		addCommand(ok);
		addCommand(back);
		tf=new TextField(null, null, 16, type);
		append(tf);
		setCommandListener(this);
	}
	
	/**
	 * A null title becomes an empty string, and the left command shows leftButtonText instead of
	 * the default label.
	 */
	public HLScreenTextFiled(String title,String des,String defaut,int type,int length,String leftButtonText){
		super(title==null?"":title);
		ok=new Command(leftButtonText,0, 1);
		back=new Command("返回",1, 1);
		addCommand(ok);
		addCommand(back);
		tf=new TextField(null, null, length, type);
		append(tf);
		setCommandListener(this);
		// The description is optional here and appears below the field.
		if(des!=null){
			append(des);
		}
		tf.setString(defaut);
	}
	
	public HLScreenTextFiled(){
		this(null);
	}
	
	/**
	 * Shows the form, then moves focus to the text field so typing goes straight into it.
	 */
	public void show(){
		Display.getDisplay(MidaDexObject.curMIDlet).setCurrent(this);
		Display.getDisplay(MidaDexObject.curMIDlet).setCurrentItem(tf);
	}
	public void hide(){
		// Returns to the app canvas held in MidaDexObject.curCanvas.
		Display.getDisplay(MidaDexObject.curMIDlet).setCurrent(MidaDexObject.curCanvas);
	}
	@Override
	public void commandAction(Command cmd, Displayable displayable){
		if(cmd==ok){
			isOK=true;
			isOver=true;
			if(eventOver!=null){
				eventOver.Action(this, null);
			}
			hide();
		}else{
			if(cmd==back){
				// Back still sets isOver, so a caller waiting on isOver stops waiting and sees
				// isOK false.
				isOK=false;
				isOver=true;
				if(eventReturn!=null){
					eventReturn.Action(this, null);
				}
				hide();
			}
		}
	}
	
	/**
	 * 得到输入的字符串
	 * @return
	 */
	public String GetString(){
		String string=tf.getString();
		// A null field value is returned as an empty string, so callers never get null.
		if(string==null)
			return "";
		return string;
	}
}
