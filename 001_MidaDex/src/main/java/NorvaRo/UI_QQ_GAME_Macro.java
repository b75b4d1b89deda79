/*
 * Declares short constants for the QQ_GAME interface; as interface fields they are implicitly
 * public static final. UIFCID_ numbers only U1 names, UIFC_ restarts at 0 within each UIF_ group,
 * UIF_ numbers the groups from 0 to 15, and UI_QQ_GAME is 20. The digit and 称号 groups mostly
 * follow a fixed pattern from name to value, but not all of them do, so each value must be read
 * from its declaration.
 */
package NorvaRo;

public interface UI_QQ_GAME_Macro{
    /**
     * UIFCID_ covers 1 to 21 once each, all under U1. 背景 and ID_62 have UIFC_ values but no
     * UIFCID_ value, so U1 has 23 UIFC_ entries against 21 UIFCID_ entries.
     */
    public static short UIFCID_QQ_GAME_U1_FREE = 18;
    public static short UIFCID_QQ_GAME_U1_倒计时 = 21;
    public static short UIFCID_QQ_GAME_U1_充值 = 17;
    /**
     * The two numberings order the same names differently. 减 and 加 are 7 and 8 here but 17 and 16
     * as UIFC_, and 枪1 is 2 here but 9 as UIFC_.
     */
    public static short UIFCID_QQ_GAME_U1_减 = 7;
    public static short UIFCID_QQ_GAME_U1_加 = 8;
    public static short UIFCID_QQ_GAME_U1_双倍按钮 = 20;
    public static short UIFCID_QQ_GAME_U1_双倍时间 = 19;
    public static short UIFCID_QQ_GAME_U1_场景切换 = 6;
    public static short UIFCID_QQ_GAME_U1_暂停 = 15;
    public static short UIFCID_QQ_GAME_U1_枪1 = 2;
    public static short UIFCID_QQ_GAME_U1_枪1S = 10;
    public static short UIFCID_QQ_GAME_U1_枪2 = 3;
    public static short UIFCID_QQ_GAME_U1_枪2S = 11;
    public static short UIFCID_QQ_GAME_U1_枪3 = 4;
    public static short UIFCID_QQ_GAME_U1_枪3S = 13;
    public static short UIFCID_QQ_GAME_U1_枪4 = 5;
    public static short UIFCID_QQ_GAME_U1_枪4S = 14;
    public static short UIFCID_QQ_GAME_U1_称号 = 16;
    public static short UIFCID_QQ_GAME_U1_等级 = 12;
    public static short UIFCID_QQ_GAME_U1_经验进度 = 9;
    public static short UIFCID_QQ_GAME_U1_钱数 = 1;
    /**
     * U1's UIFC_ values cover 0 to 22 once each. The four 枪nS entries take 5 to 8, ahead of the
     * plain 枪 entries at 9 to 12.
     */
    public static short UIFC_QQ_GAME_U1_FREE = 19;
    public static short UIFC_QQ_GAME_U1_ID_62 = 2;
    public static short UIFC_QQ_GAME_U1_倒计时 = 22;
    public static short UIFC_QQ_GAME_U1_充值 = 18;
    public static short UIFC_QQ_GAME_U1_减 = 17;
    public static short UIFC_QQ_GAME_U1_加 = 16;
    public static short UIFC_QQ_GAME_U1_双倍按钮 = 20;
    public static short UIFC_QQ_GAME_U1_双倍时间 = 21;
    public static short UIFC_QQ_GAME_U1_场景切换 = 14;
    public static short UIFC_QQ_GAME_U1_暂停 = 15;
    public static short UIFC_QQ_GAME_U1_枪1 = 9;
    public static short UIFC_QQ_GAME_U1_枪1S = 5;
    public static short UIFC_QQ_GAME_U1_枪2 = 10;
    public static short UIFC_QQ_GAME_U1_枪2S = 6;
    public static short UIFC_QQ_GAME_U1_枪3 = 11;
    public static short UIFC_QQ_GAME_U1_枪3S = 7;
    public static short UIFC_QQ_GAME_U1_枪4 = 12;
    public static short UIFC_QQ_GAME_U1_枪4S = 8;
    public static short UIFC_QQ_GAME_U1_称号 = 3;
    public static short UIFC_QQ_GAME_U1_等级 = 4;
    public static short UIFC_QQ_GAME_U1_经验进度 = 1;
    public static short UIFC_QQ_GAME_U1_背景 = 0;
    public static short UIFC_QQ_GAME_U1_钱数 = 13;
    /**
     * The 减, 加, 双倍, 双倍灰 and 场景切换 groups each have a single entry, at 0.
     */
    public static short UIFC_QQ_GAME_减_减1 = 0;
    public static short UIFC_QQ_GAME_加_加1 = 0;
    public static short UIFC_QQ_GAME_双倍_GAI471 = 0;
    public static short UIFC_QQ_GAME_双倍灰_ID_231 = 0;
    public static short UIFC_QQ_GAME_场景切换_场景切换 = 0;
    /**
     * In 倒计时, each value is the name suffix minus 35. GAI35 is 0 and GAI40 is 40 − 35 = 5, ending
     * with GAI44 at 9.
     */
    public static short UIFC_QQ_GAME_数字_倒计时_GAI35 = 0;
    public static short UIFC_QQ_GAME_数字_倒计时_GAI36 = 1;
    public static short UIFC_QQ_GAME_数字_倒计时_GAI37 = 2;
    public static short UIFC_QQ_GAME_数字_倒计时_GAI38 = 3;
    public static short UIFC_QQ_GAME_数字_倒计时_GAI39 = 4;
    public static short UIFC_QQ_GAME_数字_倒计时_GAI40 = 5;
    public static short UIFC_QQ_GAME_数字_倒计时_GAI41 = 6;
    public static short UIFC_QQ_GAME_数字_倒计时_GAI42 = 7;
    public static short UIFC_QQ_GAME_数字_倒计时_GAI43 = 8;
    public static short UIFC_QQ_GAME_数字_倒计时_GAI44 = 9;
    /**
     * In 分数, each 数字n entry has the value n, and 20XX follows at 10, for 11 entries in all.
     */
    public static short UIFC_QQ_GAME_数字_分数_数字0 = 0;
    public static short UIFC_QQ_GAME_数字_分数_数字1 = 1;
    public static short UIFC_QQ_GAME_数字_分数_数字2 = 2;
    public static short UIFC_QQ_GAME_数字_分数_数字3 = 3;
    public static short UIFC_QQ_GAME_数字_分数_数字4 = 4;
    public static short UIFC_QQ_GAME_数字_分数_数字5 = 5;
    public static short UIFC_QQ_GAME_数字_分数_数字6 = 6;
    public static short UIFC_QQ_GAME_数字_分数_数字7 = 7;
    public static short UIFC_QQ_GAME_数字_分数_数字8 = 8;
    public static short UIFC_QQ_GAME_数字_分数_数字9 = 9;
    public static short UIFC_QQ_GAME_数字_分数_20XX = 10;
    /**
     * The 双倍时间 names skip 58, but the values stay contiguous: 57 is 9 and 59 is 10. So a value
     * here cannot be worked out from its name.
     */
    public static short UIFC_QQ_GAME_数字_双倍时间_481 = 0;
    public static short UIFC_QQ_GAME_数字_双倍时间_491 = 1;
    public static short UIFC_QQ_GAME_数字_双倍时间_501 = 2;
    public static short UIFC_QQ_GAME_数字_双倍时间_511 = 3;
    public static short UIFC_QQ_GAME_数字_双倍时间_521 = 4;
    public static short UIFC_QQ_GAME_数字_双倍时间_531 = 5;
    public static short UIFC_QQ_GAME_数字_双倍时间_54 = 6;
    public static short UIFC_QQ_GAME_数字_双倍时间_55 = 7;
    public static short UIFC_QQ_GAME_数字_双倍时间_56 = 8;
    public static short UIFC_QQ_GAME_数字_双倍时间_57 = 9;
    public static short UIFC_QQ_GAME_数字_双倍时间_59 = 10;
    /**
     * 等级 starts with 102 at 0. It continues with 011 to 091 at 1 to 9, so 051 is 5.
     */
    public static short UIFC_QQ_GAME_数字_等级_102 = 0;
    public static short UIFC_QQ_GAME_数字_等级_011 = 1;
    public static short UIFC_QQ_GAME_数字_等级_021 = 2;
    public static short UIFC_QQ_GAME_数字_等级_031 = 3;
    public static short UIFC_QQ_GAME_数字_等级_041 = 4;
    public static short UIFC_QQ_GAME_数字_等级_051 = 5;
    public static short UIFC_QQ_GAME_数字_等级_061 = 6;
    public static short UIFC_QQ_GAME_数字_等级_071 = 7;
    public static short UIFC_QQ_GAME_数字_等级_081 = 8;
    public static short UIFC_QQ_GAME_数字_等级_091 = 9;
    /**
     * In 钱, each value equals the entry's two-digit suffix, from 00 to 09.
     */
    public static short UIFC_QQ_GAME_数字_钱_00 = 0;
    public static short UIFC_QQ_GAME_数字_钱_01 = 1;
    public static short UIFC_QQ_GAME_数字_钱_02 = 2;
    public static short UIFC_QQ_GAME_数字_钱_03 = 3;
    public static short UIFC_QQ_GAME_数字_钱_04 = 4;
    public static short UIFC_QQ_GAME_数字_钱_05 = 5;
    public static short UIFC_QQ_GAME_数字_钱_06 = 6;
    public static short UIFC_QQ_GAME_数字_钱_07 = 7;
    public static short UIFC_QQ_GAME_数字_钱_08 = 8;
    public static short UIFC_QQ_GAME_数字_钱_09 = 9;
    /**
     * The 称号 entries A1 to A10 take 0 to 9, one below their number, so A10 is 9.
     */
    public static short UIFC_QQ_GAME_字库_称号_A1 = 0;
    public static short UIFC_QQ_GAME_字库_称号_A2 = 1;
    public static short UIFC_QQ_GAME_字库_称号_A3 = 2;
    public static short UIFC_QQ_GAME_字库_称号_A4 = 3;
    public static short UIFC_QQ_GAME_字库_称号_A5 = 4;
    public static short UIFC_QQ_GAME_字库_称号_A6 = 5;
    public static short UIFC_QQ_GAME_字库_称号_A7 = 6;
    public static short UIFC_QQ_GAME_字库_称号_A8 = 7;
    public static short UIFC_QQ_GAME_字库_称号_A9 = 8;
    public static short UIFC_QQ_GAME_字库_称号_A10 = 9;
    public static short UIFC_QQ_GAME_暂停_ID_083 = 0;
    /**
     * 框1 and 能量 likewise have only an entry at 0.
     */
    public static short UIFC_QQ_GAME_框1_右下框 = 0;
    /**
     * 背景 covers 0 to 26 once each. Its entry 101 at 0 is declared after FREE at 20, so declaration
     * order does not match value order.
     */
    public static short UIFC_QQ_GAME_背景_08 = 1;
    public static short UIFC_QQ_GAME_背景_02 = 2;
    public static short UIFC_QQ_GAME_背景_05 = 3;
    public static short UIFC_QQ_GAME_背景_18 = 4;
    public static short UIFC_QQ_GAME_背景_19 = 5;
    public static short UIFC_QQ_GAME_背景_191 = 6;
    public static short UIFC_QQ_GAME_背景_192 = 7;
    public static short UIFC_QQ_GAME_背景_193 = 8;
    public static short UIFC_QQ_GAME_背景_194 = 9;
    public static short UIFC_QQ_GAME_背景_195 = 10;
    public static short UIFC_QQ_GAME_背景_171 = 11;
    public static short UIFC_QQ_GAME_背景_GAI34 = 12;
    public static short UIFC_QQ_GAME_背景_06 = 13;
    public static short UIFC_QQ_GAME_背景_03 = 14;
    public static short UIFC_QQ_GAME_背景_04 = 15;
    public static short UIFC_QQ_GAME_背景_041 = 16;
    public static short UIFC_QQ_GAME_背景_枪台 = 17;
    public static short UIFC_QQ_GAME_背景_ID_75 = 18;
    public static short UIFC_QQ_GAME_背景_ID_082 = 19;
    public static short UIFC_QQ_GAME_背景_FREE = 20;
    public static short UIFC_QQ_GAME_背景_101 = 0;
    public static short UIFC_QQ_GAME_背景_ID_111 = 21;
    public static short UIFC_QQ_GAME_背景_ID_6 = 22;
    public static short UIFC_QQ_GAME_背景_ID_034 = 23;
    public static short UIFC_QQ_GAME_背景_ID_0341 = 24;
    public static short UIFC_QQ_GAME_背景_ID_0342 = 25;
    public static short UIFC_QQ_GAME_背景_ID_0343 = 26;
    public static short UIFC_QQ_GAME_能量_左下进度 = 0;
    /**
     * UIF_ values cover 0 to 15 once each, and none of them form an X and X1 pair. UI_QQ_GAME at
     * 20 lies outside this range.
     */
    public static short UIF_QQ_GAME_U1 = 0;
    public static short UIF_QQ_GAME_减 = 3;
    public static short UIF_QQ_GAME_加 = 4;
    public static short UIF_QQ_GAME_双倍 = 7;
    public static short UIF_QQ_GAME_双倍灰 = 8;
    public static short UIF_QQ_GAME_场景切换 = 9;
    public static short UIF_QQ_GAME_数字_倒计时 = 15;
    public static short UIF_QQ_GAME_数字_双倍时间 = 14;
    public static short UIF_QQ_GAME_数字_等级 = 12;
    public static short UIF_QQ_GAME_数字_钱 = 11;
    public static short UIF_QQ_GAME_暂停 = 6;
    public static short UIF_QQ_GAME_框1 = 2;
    public static short UIF_QQ_GAME_背景 = 1;
    public static short UIF_QQ_GAME_能量 = 5;
    public static short UIF_QQ_GAME_字库_称号 = 13;
    public static short UIF_QQ_GAME_数字_分数 = 10;
    public static short UI_QQ_GAME = 20;
}
