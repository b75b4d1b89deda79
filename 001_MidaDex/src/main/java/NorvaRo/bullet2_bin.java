/*
 * Row indices 0 to 11 in declaration order for the per-monster bullet2 rows; as interface fields
 * they are implicitly public, static and final.
 */
package NorvaRo;

public interface bullet2_bin {

	public int BULLET2_BIN_微型僵尸 = 0;
	
	public int BULLET2_BIN_婴儿僵尸 = 1;
	
	public int BULLET2_BIN_普通僵尸 = 2;
	
	public int BULLET2_BIN_蝙蝠僵尸 = 3;
	
	public int BULLET2_BIN_美女僵尸 = 4;
	
	public int BULLET2_BIN_武士僵尸 = 5;
	
	public int BULLET2_BIN_维京僵尸 = 6;
	
	public int BULLET2_BIN_矿工僵尸 = 7;
	
	public int BULLET2_BIN_竹蜻蜓僵尸 = 8;
	
	public int BULLET2_BIN_健美僵尸 = 9;
	
	public int BULLET2_BIN_熊猫僵尸 = 10;
	
	public int BULLET2_BIN_滑翔伞僵尸 = 11;
}
