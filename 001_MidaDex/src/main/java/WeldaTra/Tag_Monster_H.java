/*
 * Shared monster constants: sixteen type ids, numbered 0 to 15 in declaration order, and five
 * state ids, numbered 0 to 4.
 */
package WeldaTra;

public interface Tag_Monster_H {
	public final int ID_MONSTER_微型僵尸=0;
	public final int ID_MONSTER_婴儿僵尸=1;
	public final int ID_MONSTER_普通僵尸=2;
	public final int ID_MONSTER_蝙蝠僵尸=3;
	public final int ID_MONSTER_美女僵尸=4;
	public final int ID_MONSTER_武士僵尸=5;
	public final int ID_MONSTER_维京僵尸=6;
	public final int ID_MONSTER_矿工僵尸=7;
	public final int ID_MONSTER_竹蜻蜓僵尸=8;
	public final int ID_MONSTER_大型僵尸=9;
	public final int ID_MONSTER_熊猫僵尸=10;
	public final int ID_MONSTER_滑翔僵尸=11;
	public final int ID_MONSTER_箱子=12;
	public final int ID_MONSTER_矿工僵尸_钻地=13;
	public final int ID_MONSTER_炸弹=14;
	public final int ID_MONSTER_炸弹车=15;
	
	/**
	 * State ids share values with the type ids above, so a field must not mix the two sets.
	 */
	public final int STATE_MONSTER_MOVE				=0;
	public final int STATE_MONSTER_TURN				=1;
	public final int STATE_MONSTER_HARVEST			=2;
	public final int STATE_MONSTER_BOX				=3;
	public final int STATE_MONSTER_FADE_OUT			=4;
}
