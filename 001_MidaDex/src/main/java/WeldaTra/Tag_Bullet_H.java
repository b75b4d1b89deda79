/*
 * Bullet kind IDs and bullet state values shared by the classes that implement this interface.
 */
package WeldaTra;

public interface Tag_Bullet_H
{
	static int ID_BULLET_FAST = 0;//子弹-普通快速
	static int ID_BULLET_AOE = 1;//子弹-AOE波
	static int ID_BULLET_PAR = 2;//子弹-散弹
	static int ID_BULLET_CATCH = 3;//子弹-罩子
	static int ID_BULLET_RAY = 4;//子弹，激光
	static int ID_BULLET_FOOD=5;//子弹，喷食
	
	static int STATE_BULLET_MOVE=0;
	static int STATE_BULLET_FOOD=1;
}
