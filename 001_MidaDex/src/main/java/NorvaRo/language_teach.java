/*
 * Teaching text indices 0 to 39, numbered consecutively so each constant equals its position in
 * the declaration order. As interface fields they are implicitly public, static and final, and a
 * class implementing this interface can name them without qualification.
 */
package NorvaRo;

public interface language_teach {

	public int LANGUAGE_TEACH_故事1 = 0;
	
	public int LANGUAGE_TEACH_故事2 = 1;
	
	public int LANGUAGE_TEACH_故事3 = 2;
	
	public int LANGUAGE_TEACH_故事4 = 3;
	
	/**
	 * The unnumbered 教程 sits at 4, right after 故事1 to 故事4. So 教程N equals N + 4, and 教程35 is 39.
	 */
	public int LANGUAGE_TEACH_教程 = 4;
	
	public int LANGUAGE_TEACH_教程1 = 5;
	
	public int LANGUAGE_TEACH_教程2 = 6;
	
	public int LANGUAGE_TEACH_教程3 = 7;
	
	public int LANGUAGE_TEACH_教程4 = 8;
	
	public int LANGUAGE_TEACH_教程5 = 9;
	
	public int LANGUAGE_TEACH_教程6 = 10;
	
	public int LANGUAGE_TEACH_教程7 = 11;
	
	public int LANGUAGE_TEACH_教程8 = 12;
	
	public int LANGUAGE_TEACH_教程9 = 13;
	
	public int LANGUAGE_TEACH_教程10 = 14;
	
	public int LANGUAGE_TEACH_教程11 = 15;
	
	public int LANGUAGE_TEACH_教程12 = 16;
	
	public int LANGUAGE_TEACH_教程13 = 17;
	
	public int LANGUAGE_TEACH_教程14 = 18;
	
	public int LANGUAGE_TEACH_教程15 = 19;
	
	public int LANGUAGE_TEACH_教程16 = 20;
	
	public int LANGUAGE_TEACH_教程17 = 21;
	
	public int LANGUAGE_TEACH_教程18 = 22;
	
	public int LANGUAGE_TEACH_教程19 = 23;
	
	public int LANGUAGE_TEACH_教程20 = 24;
	
	public int LANGUAGE_TEACH_教程21 = 25;
	
	public int LANGUAGE_TEACH_教程22 = 26;
	
	public int LANGUAGE_TEACH_教程23 = 27;
	
	public int LANGUAGE_TEACH_教程24 = 28;
	
	public int LANGUAGE_TEACH_教程25 = 29;
	
	public int LANGUAGE_TEACH_教程26 = 30;
	
	public int LANGUAGE_TEACH_教程27 = 31;
	
	public int LANGUAGE_TEACH_教程28 = 32;
	
	public int LANGUAGE_TEACH_教程29 = 33;
	
	public int LANGUAGE_TEACH_教程30 = 34;
	
	public int LANGUAGE_TEACH_教程31 = 35;
	
	public int LANGUAGE_TEACH_教程32 = 36;
	
	public int LANGUAGE_TEACH_教程33 = 37;
	
	public int LANGUAGE_TEACH_教程34 = 38;
	
	public int LANGUAGE_TEACH_教程35 = 39;
	
}
