/*
 * UI text indices 0 to 18, where each 界面N equals N - 1, so 界面19 is 18. As interface fields they
 * are implicitly public, static and final.
 */
package NorvaRo;

public interface language_ui {

	public int LANGUAGE_UI_界面1 = 0;
	
	public int LANGUAGE_UI_界面2 = 1;
	
	public int LANGUAGE_UI_界面3 = 2;
	
	public int LANGUAGE_UI_界面4 = 3;
	
	public int LANGUAGE_UI_界面5 = 4;
	
	public int LANGUAGE_UI_界面6 = 5;
	
	public int LANGUAGE_UI_界面7 = 6;
	
	public int LANGUAGE_UI_界面8 = 7;
	
	public int LANGUAGE_UI_界面9 = 8;
	
	public int LANGUAGE_UI_界面10 = 9;
	
	public int LANGUAGE_UI_界面11 = 10;
	
	public int LANGUAGE_UI_界面12 = 11;
	
	public int LANGUAGE_UI_界面13 = 12;
	
	public int LANGUAGE_UI_界面14 = 13;
	
	public int LANGUAGE_UI_界面15 = 14;
	
	public int LANGUAGE_UI_界面16 = 15;
	
	public int LANGUAGE_UI_界面17 = 16;
	
	public int LANGUAGE_UI_界面18 = 17;
	
	public int LANGUAGE_UI_界面19 = 18;
	
}
