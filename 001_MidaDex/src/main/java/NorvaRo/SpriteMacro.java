/*
 * Sprite ids and per-sprite index tables, as short constants in three blocks tied together by a
 * shared name part. SP_ numbers each sprite, CDG_ gives an image-set index under the same name,
 * and ANI_ numbers the animations inside that sprite. For example, SP_金币, CDG_金币_X and ANI_金币_A0
 * all carry the name part 金币. An ANI_ value means nothing without its sprite, because every sprite
 * restarts its animation count at 0. Interface fields are compile-time constants, so classes that
 * read them get the values inlined and must be recompiled when a value here changes.
 */
package NorvaRo;

public interface SpriteMacro{
	/** 精灵 */
	public static final short SP_场景_房子1 = 1;
	/**
	 * SP_ ids climb by one in declaration order from 1 to 61, one id per sprite. A new sprite
	 * takes the next unused number, because a duplicate value would make two sprites
	 * indistinguishable by id.
	 */
	public static final short SP_场景_房子2 = 2;
	public static final short SP_场景_房子3 = 3;
	public static final short SP_场景_房子4 = 4;
	public static final short SP_场景_房子5 = 5;
	public static final short SP_枪_机枪 = 6;
	public static final short SP_枪_导弹 = 7;
	public static final short SP_枪_榴弹 = 8;
	public static final short SP_枪_电网 = 9;
	public static final short SP_枪_激光 = 10;
	public static final short SP_枪_等级 = 11;
	public static final short SP_枪_底座 = 12;
	public static final short SP_枪_按钮 = 13;
	public static final short SP_影子 = 14;
	public static final short SP_效果1 = 15;
	public static final short SP_效果2 = 16;
	public static final short SP_效果3 = 17;
	/**
	 * The ids stay consecutive even where the name's number jumps: 效果5 gets 18, directly after
	 * 效果3's 17. The suffix in a name therefore cannot be used to work out its id.
	 */
	public static final short SP_效果5 = 18;
	public static final short SP_效果6 = 19;
	public static final short SP_效果7 = 20;
	public static final short SP_效果_食物 = 21;
	public static final short SP_效果_开启双倍 = 22;
	public static final short SP_效果_升级 = 23;
	public static final short SP_QQ_效果_升级 = 24;
	public static final short SP_效果_波 = 25;
	public static final short SP_效果_波_ZH = 26;
	public static final short SP_效果_箭头 = 27;
	public static final short SP_子弹1 = 28;
	public static final short SP_子弹2 = 29;
	public static final short SP_子弹3 = 30;
	public static final short SP_子弹4 = 31;
	public static final short SP_金币 = 32;
	public static final short SP_银币 = 33;
	public static final short SP_激光 = 34;
	public static final short SP_收获 = 35;
	public static final short SP_食物 = 36;
	public static final short SP_饥饿 = 37;
	public static final short SP_饥饿进度 = 38;
	public static final short SP_炸弹车数字 = 39;
	public static final short SP_场景_物品 = 40;
	public static final short SP_场景_箱子 = 41;
	public static final short SP_场景_草丛 = 42;
	public static final short SP_场景_灯光 = 43;
	public static final short SP_怪物_微型 = 44;
	public static final short SP_怪物_婴儿 = 45;
	public static final short SP_怪物_普通 = 46;
	public static final short SP_怪物_炸弹 = 47;
	public static final short SP_怪物_炸弹车 = 48;
	public static final short SP_怪物_美女 = 49;
	public static final short SP_怪物_蝙蝠 = 50;
	public static final short SP_怪物_矿工 = 51;
	public static final short SP_怪物_矿工_跳 = 52;
	public static final short SP_怪物_矿工_钻地 = 53;
	public static final short SP_怪物_武士 = 54;
	public static final short SP_怪物_维京 = 55;
	public static final short SP_怪物_熊猫 = 56;
	public static final short SP_怪物_大型 = 57;
	public static final short SP_怪物_竹蜻蜓 = 58;
	public static final short SP_怪物_竹蜻蜓_飞 = 59;
	public static final short SP_怪物_滑翔 = 60;
	public static final short SP_怪物_滑翔_飞 = 61;
	/**
	 * Although it is declared last, this sprite gets 0, the only SP_ value outside the 1 to 61
	 * run. A range of 1 to 61 leaves it out, while 0 to 61 covers every SP_ value here.
	 */
	public static final short SP_封面动画 = 0;

	/** 图档 */
	public static final short CDG_场景_房子1_XX = 0;
	/**
	 * Every CDG_ constant in this block is 0, so these values give all sprites the same image-set
	 * index and cannot tell one sprite from another.
	 */
	public static final short CDG_场景_房子2_XX = 0;
	public static final short CDG_场景_房子3_XX = 0;
	public static final short CDG_场景_房子4_XX = 0;
	public static final short CDG_场景_房子5_XX = 0;
	public static final short CDG_枪_机枪_X = 0;
	public static final short CDG_枪_导弹_X = 0;
	public static final short CDG_枪_榴弹_X = 0;
	public static final short CDG_枪_电网_X = 0;
	public static final short CDG_枪_激光_X = 0;
	public static final short CDG_枪_等级_X = 0;
	public static final short CDG_枪_底座_X = 0;
	public static final short CDG_枪_按钮_X = 0;
	public static final short CDG_影子_X = 0;
	public static final short CDG_效果1_X = 0;
	public static final short CDG_效果2_X = 0;
	public static final short CDG_效果3_X = 0;
	public static final short CDG_效果5_X = 0;
	public static final short CDG_效果6_X = 0;
	public static final short CDG_效果7_X = 0;
	public static final short CDG_效果_食物_X = 0;
	public static final short CDG_效果_开启双倍_X = 0;
	public static final short CDG_效果_升级_X = 0;
	public static final short CDG_QQ_效果_升级_X = 0;
	public static final short CDG_效果_波_X = 0;
	public static final short CDG_效果_波_ZH_X = 0;
	public static final short CDG_效果_箭头_X = 0;
	public static final short CDG_子弹1_X = 0;
	public static final short CDG_子弹2_X = 0;
	public static final short CDG_子弹3_X = 0;
	public static final short CDG_子弹4_X = 0;
	public static final short CDG_金币_X = 0;
	public static final short CDG_银币_X = 0;
	public static final short CDG_激光_X = 0;
	public static final short CDG_收获_X = 0;
	public static final short CDG_食物_X = 0;
	public static final short CDG_饥饿_X = 0;
	public static final short CDG_饥饿进度_X = 0;
	public static final short CDG_炸弹车数字_X = 0;
	public static final short CDG_场景_物品_X = 0;
	public static final short CDG_场景_箱子_X = 0;
	public static final short CDG_场景_草丛_X = 0;
	public static final short CDG_场景_灯光_X = 0;
	public static final short CDG_怪物_微型_X = 0;
	public static final short CDG_怪物_普通_X = 0;
	public static final short CDG_怪物_婴儿_X = 0;
	public static final short CDG_怪物_炸弹_X = 0;
	public static final short CDG_怪物_炸弹车_X = 0;
	public static final short CDG_怪物_美女_X = 0;
	public static final short CDG_怪物_蝙蝠_X = 0;
	public static final short CDG_怪物_矿工_X = 0;
	public static final short CDG_怪物_矿工_跳_X = 0;
	public static final short CDG_怪物_矿工_钻地_X = 0;
	public static final short CDG_怪物_武士_X = 0;
	public static final short CDG_怪物_维京_X = 0;
	public static final short CDG_怪物_熊猫_X = 0;
	public static final short CDG_怪物_大型_X = 0;
	public static final short CDG_怪物_竹蜻蜓_X = 0;
	public static final short CDG_怪物_竹蜻蜓_飞_X = 0;
	public static final short CDG_怪物_滑翔_X = 0;
	public static final short CDG_怪物_滑翔_飞_X = 0;
	/**
	 * The cover sprite's image-set index is also 0, in line with the rest of the block.
	 */
	public static final short CDG_封面动画_X = 0;

	/** 动画 */
	public static final short ANI_场景_房子1_A1 = 0;
	/**
	 * Each sprite restarts ANI_ numbering at 0. A sprite with a single animation has only A1 = 0,
	 * so for these the index is the suffix minus one.
	 */
	public static final short ANI_场景_房子2_A1 = 0;
	public static final short ANI_场景_房子3_A1 = 0;
	public static final short ANI_场景_房子4_A1 = 0;
	public static final short ANI_场景_房子5_A1 = 0;
	/**
	 * Each gun sprite has two animations, A1 = 0 and A2 = 1, so index = suffix - 1 holds for all
	 * five guns and for the base's A1 to A3 (0 to 2).
	 */
	public static final short ANI_枪_机枪_A1 = 0;
	public static final short ANI_枪_机枪_A2 = 1;
	public static final short ANI_枪_导弹_A1 = 0;
	public static final short ANI_枪_导弹_A2 = 1;
	public static final short ANI_枪_榴弹_A1 = 0;
	public static final short ANI_枪_榴弹_A2 = 1;
	public static final short ANI_枪_电网_A1 = 0;
	public static final short ANI_枪_电网_A2 = 1;
	public static final short ANI_枪_激光_A1 = 0;
	public static final short ANI_枪_激光_A2 = 1;
	public static final short ANI_枪_等级_A1 = 0;
	public static final short ANI_枪_底座_A1 = 0;
	public static final short ANI_枪_底座_A2 = 1;
	public static final short ANI_枪_底座_A3 = 2;
	/**
	 * The button indices come in groups of three, and each group ends with one A1x entry: (A1, A2,
	 * A11) = 0 to 2, (A3, A4, A12) = 3 to 5, (A5, A6, A13) = 6 to 8, (A7, A8, A14) = 9 to 11. For
	 * example, A13 is the third slot of group 2: 3 * 2 + 2 = 8.
	 */
	public static final short ANI_枪_按钮_A1 = 0;
	public static final short ANI_枪_按钮_A2 = 1;
	public static final short ANI_枪_按钮_A3 = 3;
	public static final short ANI_枪_按钮_A4 = 4;
	public static final short ANI_枪_按钮_A5 = 6;
	public static final short ANI_枪_按钮_A6 = 7;
	public static final short ANI_枪_按钮_A7 = 9;
	public static final short ANI_枪_按钮_A8 = 10;
	/**
	 * The A11 to A14 entries are declared after A8 but slot into the middle of the index range.
	 * Their values, not their declaration order, decide where they fall.
	 */
	public static final short ANI_枪_按钮_A11 = 2;
	public static final short ANI_枪_按钮_A12 = 5;
	public static final short ANI_枪_按钮_A13 = 8;
	public static final short ANI_枪_按钮_A14 = 11;
	/**
	 * The shadow suffixes start at A0, so each suffix equals its index, from A0 = 0 to A12 = 12.
	 * That gives thirteen entries.
	 */
	public static final short ANI_影子_A0 = 0;
	public static final short ANI_影子_A1 = 1;
	public static final short ANI_影子_A2 = 2;
	public static final short ANI_影子_A3 = 3;
	public static final short ANI_影子_A4 = 4;
	public static final short ANI_影子_A5 = 5;
	public static final short ANI_影子_A6 = 6;
	public static final short ANI_影子_A7 = 7;
	public static final short ANI_影子_A8 = 8;
	public static final short ANI_影子_A9 = 9;
	public static final short ANI_影子_A10 = 10;
	public static final short ANI_影子_A11 = 11;
	public static final short ANI_影子_A12 = 12;
	/**
	 * 效果1 has ten animations with index = suffix - 1, for example A7 = 6.
	 */
	public static final short ANI_效果1_A1 = 0;
	public static final short ANI_效果1_A2 = 1;
	public static final short ANI_效果1_A3 = 2;
	public static final short ANI_效果1_A4 = 3;
	public static final short ANI_效果1_A5 = 4;
	public static final short ANI_效果1_A6 = 5;
	public static final short ANI_效果1_A7 = 6;
	public static final short ANI_效果1_A8 = 7;
	public static final short ANI_效果1_A9 = 8;
	public static final short ANI_效果1_A10 = 9;
	public static final short ANI_效果2_A1 = 0;
	public static final short ANI_效果3_A1 = 0;
	public static final short ANI_效果5_A1 = 0;
	public static final short ANI_效果5_A2 = 1;
	public static final short ANI_效果6_A1 = 0;
	public static final short ANI_效果6_A2 = 1;
	public static final short ANI_效果6_A3 = 2;
	public static final short ANI_效果6_A4 = 3;
	public static final short ANI_效果6_A5 = 4;
	public static final short ANI_效果6_A6 = 5;
	/**
	 * B1 carries on from the A series (A6 = 5, B1 = 6) instead of starting again at 0, so the A
	 * and B entries share one index range.
	 */
	public static final short ANI_效果6_B1 = 6;
	public static final short ANI_效果7_A1 = 0;
	public static final short ANI_效果_食物_A1 = 0;
	public static final short ANI_效果_开启双倍_A1 = 0;
	public static final short ANI_效果_升级_A1 = 0;
	public static final short ANI_QQ_效果_升级_A1 = 0;
	public static final short ANI_效果_波_A1 = 0;
	public static final short ANI_效果_波_ZH_A1 = 0;
	public static final short ANI_效果_箭头_A1 = 0;
	public static final short ANI_效果_箭头_A2 = 1;
	public static final short ANI_子弹1_A1 = 0;
	public static final short ANI_子弹2_A1 = 0;
	public static final short ANI_子弹3_A1 = 0;
	public static final short ANI_子弹4_A1 = 0;
	/**
	 * The gold coin's suffixes skip A2, A3, A9 and A10, so each index is the entry's position in
	 * the list rather than its suffix. Worked values: A4 = 2, A11 = 7, B1 = 11, for twelve entries
	 * in all.
	 */
	public static final short ANI_金币_A0 = 0;
	public static final short ANI_金币_A1 = 1;
	public static final short ANI_金币_A4 = 2;
	public static final short ANI_金币_A5 = 3;
	public static final short ANI_金币_A6 = 4;
	public static final short ANI_金币_A7 = 5;
	public static final short ANI_金币_A8 = 6;
	public static final short ANI_金币_A11 = 7;
	public static final short ANI_金币_A12 = 8;
	public static final short ANI_金币_A13 = 9;
	public static final short ANI_金币_A14 = 10;
	public static final short ANI_金币_B1 = 11;
	/**
	 * The silver coin uses exactly the same suffixes and indices as the gold coin, entry for
	 * entry. For example, both map A8 to 6 and B1 to 11.
	 */
	public static final short ANI_银币_A0 = 0;
	public static final short ANI_银币_A1 = 1;
	public static final short ANI_银币_A4 = 2;
	public static final short ANI_银币_A5 = 3;
	public static final short ANI_银币_A6 = 4;
	public static final short ANI_银币_A7 = 5;
	public static final short ANI_银币_A8 = 6;
	public static final short ANI_银币_A11 = 7;
	public static final short ANI_银币_A12 = 8;
	public static final short ANI_银币_A13 = 9;
	public static final short ANI_银币_A14 = 10;
	public static final short ANI_银币_B1 = 11;
	public static final short ANI_激光_A1 = 0;
	public static final short ANI_收获_A1 = 0;
	public static final short ANI_食物_A1 = 0;
	public static final short ANI_饥饿_A1 = 0;
	/**
	 * The hunger-progress sprite has six animations, A1 to A6, with indices 0 to 5.
	 */
	public static final short ANI_饥饿进度_A1 = 0;
	public static final short ANI_饥饿进度_A2 = 1;
	public static final short ANI_饥饿进度_A3 = 2;
	public static final short ANI_饥饿进度_A4 = 3;
	public static final short ANI_饥饿进度_A5 = 4;
	public static final short ANI_饥饿进度_A6 = 5;
	/**
	 * The three numbers for this sprite follow index = suffix - 1, so A3 = 2.
	 */
	public static final short ANI_炸弹车数字_A1 = 0;
	public static final short ANI_炸弹车数字_A2 = 1;
	public static final short ANI_炸弹车数字_A3 = 2;
	/**
	 * Items (A1 to A5 = 0 to 4), boxes (A1 to A3 = 0 to 2) and lights (A1 to A3 = 0 to 2) all use
	 * index = suffix - 1.
	 */
	public static final short ANI_场景_物品_A1 = 0;
	public static final short ANI_场景_物品_A2 = 1;
	public static final short ANI_场景_物品_A3 = 2;
	public static final short ANI_场景_物品_A4 = 3;
	public static final short ANI_场景_物品_A5 = 4;
	public static final short ANI_场景_箱子_A1 = 0;
	public static final short ANI_场景_箱子_A2 = 1;
	public static final short ANI_场景_箱子_A3 = 2;
	/**
	 * The grass suffixes start at A0, so each suffix equals its index, and the eleven entries run
	 * from A0 = 0 to A10 = 10.
	 */
	public static final short ANI_场景_草丛_A0 = 0;
	public static final short ANI_场景_草丛_A1 = 1;
	public static final short ANI_场景_草丛_A2 = 2;
	public static final short ANI_场景_草丛_A3 = 3;
	public static final short ANI_场景_草丛_A4 = 4;
	public static final short ANI_场景_草丛_A5 = 5;
	public static final short ANI_场景_草丛_A6 = 6;
	public static final short ANI_场景_草丛_A7 = 7;
	public static final short ANI_场景_草丛_A8 = 8;
	public static final short ANI_场景_草丛_A9 = 9;
	public static final short ANI_场景_草丛_A10 = 10;
	public static final short ANI_场景_灯光_A1 = 0;
	public static final short ANI_场景_灯光_A2 = 1;
	public static final short ANI_场景_灯光_A3 = 2;
	/**
	 * In the D series, only the odd suffixes 1 to 15 are used, and they map onto indices 0 to 7 by
	 * index = (n - 1) / 2. For example, D9 gives (9 - 1) / 2 = 4, and D15 gives 7.
	 */
	public static final short ANI_怪物_微型_D1 = 0;
	public static final short ANI_怪物_微型_D3 = 1;
	public static final short ANI_怪物_微型_D5 = 2;
	public static final short ANI_怪物_微型_D7 = 3;
	public static final short ANI_怪物_微型_D9 = 4;
	public static final short ANI_怪物_微型_D11 = 5;
	public static final short ANI_怪物_微型_D13 = 6;
	public static final short ANI_怪物_微型_D15 = 7;
	/**
	 * Every monster sprite that has a D series uses the same eight-slot mapping, so a given D
	 * suffix has the same index for every monster.
	 */
	public static final short ANI_怪物_普通_D1 = 0;
	public static final short ANI_怪物_普通_D3 = 1;
	public static final short ANI_怪物_普通_D5 = 2;
	public static final short ANI_怪物_普通_D7 = 3;
	public static final short ANI_怪物_普通_D9 = 4;
	public static final short ANI_怪物_普通_D11 = 5;
	public static final short ANI_怪物_普通_D13 = 6;
	public static final short ANI_怪物_普通_D15 = 7;
	public static final short ANI_怪物_婴儿_D1 = 0;
	public static final short ANI_怪物_婴儿_D3 = 1;
	public static final short ANI_怪物_婴儿_D5 = 2;
	public static final short ANI_怪物_婴儿_D7 = 3;
	public static final short ANI_怪物_婴儿_D9 = 4;
	public static final short ANI_怪物_婴儿_D11 = 5;
	public static final short ANI_怪物_婴儿_D13 = 6;
	public static final short ANI_怪物_婴儿_D15 = 7;
	public static final short ANI_怪物_炸弹_D1 = 0;
	public static final short ANI_怪物_炸弹_D3 = 1;
	public static final short ANI_怪物_炸弹_D5 = 2;
	public static final short ANI_怪物_炸弹_D7 = 3;
	public static final short ANI_怪物_炸弹_D9 = 4;
	public static final short ANI_怪物_炸弹_D11 = 5;
	public static final short ANI_怪物_炸弹_D13 = 6;
	public static final short ANI_怪物_炸弹_D15 = 7;
	public static final short ANI_怪物_炸弹车_D1 = 0;
	public static final short ANI_怪物_炸弹车_D3 = 1;
	public static final short ANI_怪物_炸弹车_D5 = 2;
	public static final short ANI_怪物_炸弹车_D7 = 3;
	public static final short ANI_怪物_炸弹车_D9 = 4;
	public static final short ANI_怪物_炸弹车_D11 = 5;
	public static final short ANI_怪物_炸弹车_D13 = 6;
	public static final short ANI_怪物_炸弹车_D15 = 7;
	public static final short ANI_怪物_美女_D1 = 0;
	public static final short ANI_怪物_美女_D3 = 1;
	public static final short ANI_怪物_美女_D5 = 2;
	public static final short ANI_怪物_美女_D7 = 3;
	public static final short ANI_怪物_美女_D9 = 4;
	public static final short ANI_怪物_美女_D11 = 5;
	public static final short ANI_怪物_美女_D13 = 6;
	public static final short ANI_怪物_美女_D15 = 7;
	public static final short ANI_怪物_蝙蝠_D1 = 0;
	public static final short ANI_怪物_蝙蝠_D3 = 1;
	public static final short ANI_怪物_蝙蝠_D5 = 2;
	public static final short ANI_怪物_蝙蝠_D7 = 3;
	public static final short ANI_怪物_蝙蝠_D9 = 4;
	public static final short ANI_怪物_蝙蝠_D11 = 5;
	public static final short ANI_怪物_蝙蝠_D13 = 6;
	public static final short ANI_怪物_蝙蝠_D15 = 7;
	public static final short ANI_怪物_矿工_D1 = 0;
	public static final short ANI_怪物_矿工_D3 = 1;
	public static final short ANI_怪物_矿工_D5 = 2;
	public static final short ANI_怪物_矿工_D7 = 3;
	public static final short ANI_怪物_矿工_D9 = 4;
	public static final short ANI_怪物_矿工_D11 = 5;
	public static final short ANI_怪物_矿工_D13 = 6;
	public static final short ANI_怪物_矿工_D15 = 7;
	/**
	 * The jumping miner is the one monster sprite here with an A series instead of a D series. Its
	 * two animations are A1 = 0 and A2 = 1.
	 */
	public static final short ANI_怪物_矿工_跳_A1 = 0;
	public static final short ANI_怪物_矿工_跳_A2 = 1;
	/**
	 * The digging miner goes back to the eight D entries, with the same (n - 1) / 2 mapping as the
	 * plain miner.
	 */
	public static final short ANI_怪物_矿工_钻地_D1 = 0;
	public static final short ANI_怪物_矿工_钻地_D3 = 1;
	public static final short ANI_怪物_矿工_钻地_D5 = 2;
	public static final short ANI_怪物_矿工_钻地_D7 = 3;
	public static final short ANI_怪物_矿工_钻地_D9 = 4;
	public static final short ANI_怪物_矿工_钻地_D11 = 5;
	public static final short ANI_怪物_矿工_钻地_D13 = 6;
	public static final short ANI_怪物_矿工_钻地_D15 = 7;
	public static final short ANI_怪物_武士_D1 = 0;
	public static final short ANI_怪物_武士_D3 = 1;
	public static final short ANI_怪物_武士_D5 = 2;
	public static final short ANI_怪物_武士_D7 = 3;
	public static final short ANI_怪物_武士_D9 = 4;
	public static final short ANI_怪物_武士_D11 = 5;
	public static final short ANI_怪物_武士_D13 = 6;
	public static final short ANI_怪物_武士_D15 = 7;
	public static final short ANI_怪物_维京_D1 = 0;
	public static final short ANI_怪物_维京_D3 = 1;
	public static final short ANI_怪物_维京_D5 = 2;
	public static final short ANI_怪物_维京_D7 = 3;
	public static final short ANI_怪物_维京_D9 = 4;
	public static final short ANI_怪物_维京_D11 = 5;
	public static final short ANI_怪物_维京_D13 = 6;
	public static final short ANI_怪物_维京_D15 = 7;
	public static final short ANI_怪物_熊猫_D1 = 0;
	public static final short ANI_怪物_熊猫_D3 = 1;
	public static final short ANI_怪物_熊猫_D5 = 2;
	public static final short ANI_怪物_熊猫_D7 = 3;
	public static final short ANI_怪物_熊猫_D9 = 4;
	public static final short ANI_怪物_熊猫_D11 = 5;
	public static final short ANI_怪物_熊猫_D13 = 6;
	public static final short ANI_怪物_熊猫_D15 = 7;
	public static final short ANI_怪物_大型_D1 = 0;
	public static final short ANI_怪物_大型_D3 = 1;
	public static final short ANI_怪物_大型_D5 = 2;
	public static final short ANI_怪物_大型_D7 = 3;
	public static final short ANI_怪物_大型_D9 = 4;
	public static final short ANI_怪物_大型_D11 = 5;
	public static final short ANI_怪物_大型_D13 = 6;
	public static final short ANI_怪物_大型_D15 = 7;
	public static final short ANI_怪物_竹蜻蜓_D1 = 0;
	public static final short ANI_怪物_竹蜻蜓_D3 = 1;
	public static final short ANI_怪物_竹蜻蜓_D5 = 2;
	public static final short ANI_怪物_竹蜻蜓_D7 = 3;
	public static final short ANI_怪物_竹蜻蜓_D9 = 4;
	public static final short ANI_怪物_竹蜻蜓_D11 = 5;
	public static final short ANI_怪物_竹蜻蜓_D13 = 6;
	public static final short ANI_怪物_竹蜻蜓_D15 = 7;
	/**
	 * The flying variants use the D-series mapping as well, so D1 to D15 map to 0 to 7 for both
	 * fliers.
	 */
	public static final short ANI_怪物_竹蜻蜓_飞_D1 = 0;
	public static final short ANI_怪物_竹蜻蜓_飞_D3 = 1;
	public static final short ANI_怪物_竹蜻蜓_飞_D5 = 2;
	public static final short ANI_怪物_竹蜻蜓_飞_D7 = 3;
	public static final short ANI_怪物_竹蜻蜓_飞_D9 = 4;
	public static final short ANI_怪物_竹蜻蜓_飞_D11 = 5;
	public static final short ANI_怪物_竹蜻蜓_飞_D13 = 6;
	public static final short ANI_怪物_竹蜻蜓_飞_D15 = 7;
	public static final short ANI_怪物_滑翔_D1 = 0;
	public static final short ANI_怪物_滑翔_D3 = 1;
	public static final short ANI_怪物_滑翔_D5 = 2;
	public static final short ANI_怪物_滑翔_D7 = 3;
	public static final short ANI_怪物_滑翔_D9 = 4;
	public static final short ANI_怪物_滑翔_D11 = 5;
	public static final short ANI_怪物_滑翔_D13 = 6;
	public static final short ANI_怪物_滑翔_D15 = 7;
	public static final short ANI_怪物_滑翔_飞_D1 = 0;
	public static final short ANI_怪物_滑翔_飞_D3 = 1;
	public static final short ANI_怪物_滑翔_飞_D5 = 2;
	public static final short ANI_怪物_滑翔_飞_D7 = 3;
	public static final short ANI_怪物_滑翔_飞_D9 = 4;
	public static final short ANI_怪物_滑翔_飞_D11 = 5;
	public static final short ANI_怪物_滑翔_飞_D13 = 6;
	public static final short ANI_怪物_滑翔_飞_D15 = 7;
	/**
	 * The cover sprite has a single animation at index 0.
	 */
	public static final short ANI_封面动画_A1 = 0;

}
