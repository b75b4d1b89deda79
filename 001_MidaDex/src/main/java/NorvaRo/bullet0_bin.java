/*
 * Twelve int ids, 0 through 11, one for each 僵尸 name, with each value used exactly once.
 */
package NorvaRo;

public interface bullet0_bin
{
	int BULLET0_BIN_美女僵尸 = 4;
	int BULLET0_BIN_微型僵尸 = 0;
	int BULLET0_BIN_武士僵尸 = 5;
	int BULLET0_BIN_普通僵尸 = 2;
	int BULLET0_BIN_蝙蝠僵尸 = 3;
	int BULLET0_BIN_矿工僵尸 = 7;
	int BULLET0_BIN_滑翔伞僵尸 = 11;
	int BULLET0_BIN_熊猫僵尸 = 10;
	int BULLET0_BIN_竹蜻蜓僵尸 = 8;
	int BULLET0_BIN_婴儿僵尸 = 1;
	int BULLET0_BIN_维京僵尸 = 6;
	int BULLET0_BIN_健美僵尸 = 9;
}
