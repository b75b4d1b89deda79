/*
 * Single shared display object that takes the screen or item to show through setCurrent and
 * setCurrentItem, whose bodies are empty here; numAlphaLevels reports zero.
 */
package ElviVex;

import MidaDex.userControl.defalut.HLScreenTextFiled;

import ElviVex.Views.Canvas;
import ElviVex.Views.Displayable;
import ElviVex.Views.MIDlet;
import ElviVex.Views.TextField;

public class Display 
{
	private static Display instance;
	/**
	 * The MIDlet argument is not read; the first call creates the instance and every later call
	 * returns that same object.
	 */
	public static Display getDisplay(MIDlet j2meMidLet)
	{
	    if(null == instance)
		{
		 instance = new Display();
		}
	    return instance;
	}
	public void setCurrent(Canvas curCanvas) 
	{
		
		
	}
	public void setCurrent(HLScreenTextFiled curText) 
	{
		
		
	}
	public void setCurrentItem(TextField curText) 
	{

		
	}
	public int numAlphaLevels() 
	{
		
		return 0;
	}
	public void setCurrent(Displayable curCanvas)
	{
	}

}
