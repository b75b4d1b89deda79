/*
 * Same twelve names and values as bullet0_bin under the BULLET1_BIN_ prefix; for example, 婴儿僵尸 is
 * 1 in both.
 */
package NorvaRo;

public interface bullet1_bin
{
	int BULLET1_BIN_美女僵尸 = 4;
	int BULLET1_BIN_微型僵尸 = 0;
	int BULLET1_BIN_武士僵尸 = 5;
	int BULLET1_BIN_普通僵尸 = 2;
	int BULLET1_BIN_蝙蝠僵尸 = 3;
	int BULLET1_BIN_矿工僵尸 = 7;
	int BULLET1_BIN_滑翔伞僵尸 = 11;
	int BULLET1_BIN_熊猫僵尸 = 10;
	int BULLET1_BIN_竹蜻蜓僵尸 = 8;
	int BULLET1_BIN_婴儿僵尸 = 1;
	int BULLET1_BIN_维京僵尸 = 6;
	int BULLET1_BIN_健美僵尸 = 9;
}
