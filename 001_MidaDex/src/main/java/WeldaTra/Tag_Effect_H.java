package WeldaTra;

public interface Tag_Effect_H
{
	/**
	 * These are effect type ids stored in type and switched on by Tag_Effect.
	 */
	static int ID_EFFECT_LEVEL = 0;//特效-升级
	static int ID_EFFECT_MONEY = 1;//特效-钱币
	static int ID_EFFECT_NET = 2;//特效-网
	static int ID_EFFECT_MKUANG = 3;//特效-建筑笼
	static int ID_EFFECT_STAR = 4;//特效-星
	static int ID_EFFECT_FOOD = 5;//特效-食物
	static int ID_EFFECT_WAVE = 6;//特效-波浪
	static int ID_EFFECT_DOUBLE = 7;//特效-双倍
	static int ID_EFFECT_BROKEN1 = 21;//碎屑1
	static int ID_EFFECT_BROKEN2 = 22;//碎屑2
	static int ID_EFFECT_BROKEN3 = 23;//碎屑3
	
	static int ID_EFFECT_BOMB1 = 31;//特效-爆炸1
	static int ID_EFFECT_BOMB2 = 32;//特效-爆炸2
	static int ID_EFFECT_BOMB3 = 33;//特效-爆炸3
	static int ID_EFFECT_BOMB4 = 34;//特效-爆炸4
	
	/**
	 * Skin state values for effects.
	 */
	static int STATE_EFFECT_NORMAL=0;
	static int STATE_EFFECT_FLY=1;
	static int STATE_EFFECT_HARVEST=2;
	static int STATE_EFFECT_DISAPPEAR=3;
	static int STATE_EFFECT_STAR=4;
	
	/**
	 * 游戏场景
	 */
	static int STATE_UI_GAME = 1;
	/**
	 * 大厅场景
	 */
	static int STATE_UI_HOME = 2;
	/**
	 * 大厅主页面展开
	 */
	static int STATE_UI_HOME_UP = 3;
	/**
	 * 购买界面
	 */
	static int STATE_UI_PURCHASE = 4;
	/**
	 * 解锁界面
	 */
	static int STATE_UI_UNLOCK = 5;
	/**
	 * 游戏界面-c
	 */
	static int STATE_UI_GAME_CUE = 6;
	/**
	 * 大厅主页面展开cue专用
	 */
	static int STATE_UI_HOME_CUE = 7;
	/**
	 * 新手指引
	 */
	static int STATE_UI_TEACHING = 8;
	/**
	 * 奖励界面
	 */
	static int STATE_UI_REWARD = 9;
}
