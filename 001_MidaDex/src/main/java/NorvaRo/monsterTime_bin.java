/*
 * Row indices 0 to 11 in declaration order for the per-monster monstertime rows; as interface
 * fields they are implicitly public, static and final.
 */
package NorvaRo;

public interface monsterTime_bin {

	public int MONSTERTIME_BIN_微型 = 0;
	
	public int MONSTERTIME_BIN_婴儿 = 1;
	
	public int MONSTERTIME_BIN_普通 = 2;
	
	public int MONSTERTIME_BIN_蝙蝠 = 3;
	
	public int MONSTERTIME_BIN_美女 = 4;
	
	public int MONSTERTIME_BIN_武士 = 5;
	
	public int MONSTERTIME_BIN_维京 = 6;
	
	public int MONSTERTIME_BIN_矿工 = 7;
	
	public int MONSTERTIME_BIN_竹蜻蜓 = 8;
	
	public int MONSTERTIME_BIN_健美 = 9;
	
	public int MONSTERTIME_BIN_熊猫 = 10;
	
	public int MONSTERTIME_BIN_滑翔伞 = 11;
	
}
