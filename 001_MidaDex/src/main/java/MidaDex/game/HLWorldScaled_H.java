package MidaDex.game;

/**
 * Mask bits and result flags shared by the world and its sprites. MAP_CD_MASK_HARD |
 * MAP_CD_MASK_BOARD is the 3 tested in TryMoveSprite2DEX. The 2D and 3D result sets reuse bits
 * with different meanings: 0x04 is TOP in 2D and BACK in 3D, and 0x400 is EDGE in 2D and GROUND in
 * 3D. Read a result according to WORLD_IS_3D. In 3D, GROUND equals BLOCK_TOP and TOP equals
 * BLOCK_BOTTOM. DIRECT_* puts the four axis directions at 0..3 and the diagonals at 4..7.
 */
public interface HLWorldScaled_H
{
    /**
     * 碰撞检测 mask 值：硬区域(不能通过)。
     */
    int MAP_CD_MASK_HARD = 0x01;

    /**
     * 碰撞检测 mask 值：无。
     */
    int MAP_CD_MASK_NONE = 0;

    // 运动速度方向
    /**
     * 向南
     */
    byte DIRECT_S = 0;
    /**
     * 向东（右）
     */
    byte DIRECT_E = 1;
    /**
     * 向北
     */
    byte DIRECT_N = 2;
    /**
     * 向西（左）
     */
    byte DIRECT_W = 3;
    /**
     * 向东北
     */
    byte DIRECT_NE = 4;
    /**
     * 向东南
     */
    byte DIRECT_SE = 5;
    /**
     * 向西南
     */
    byte DIRECT_SW = 6;
    /**
     * 向西北
     */
    byte DIRECT_NW = 7;

    /**
     * 棋盘地图碰撞标志位
     */
    int MAP_CD_MASK_BOARD = 0x2;

    /**
     * @see #MAP_CD_MASK_BOARD
     */
    int MAP_CD_MASK_INCLINE_45 = 0x4;
    /**
     * @see #MAP_CD_MASK_BOARD
     */
    int MAP_CD_MASK_INCLINE_M45 = 0x8;
    /**
     * @see #MAP_CD_MASK_BOARD
     */
    int MAP_CD_MASK_INCLINE_31 = 0x10;
    /**
     * @see #MAP_CD_MASK_BOARD
     */
    int MAP_CD_MASK_INCLINE_32 = 0x20;
    /**
     * @see #MAP_CD_MASK_BOARD
     */
    int MAP_CD_MASK_INCLINE_M31 = 0x40;
    /**
     * @see #MAP_CD_MASK_BOARD
     */
    int MAP_CD_MASK_INCLINE_M32 = 0x80;
    /**
     * @see #MAP_CD_MASK_BOARD
     */
    int MAP_CD_MASK_INCLINE = MAP_CD_MASK_INCLINE_45 | MAP_CD_MASK_INCLINE_M45 | MAP_CD_MASK_INCLINE_31 | MAP_CD_MASK_INCLINE_32 | MAP_CD_MASK_INCLINE_M31 | MAP_CD_MASK_INCLINE_M32;

    //===================================================
    // 击中判定
    //===================================================

    int SPRITE_CD_BODY = 0;

    //----------------------------------------------------------
    // 碰撞返回值
    //----------------------------------------------------------
    //=== 2D 碰撞返回值
    /**
     * 无碰撞
     */
    int COLLISION_TYPE_NONE = 0;   //无碰撞
    /**
     * 精灵:左
     */
    int COLLISION_TYPE_2D_SPRITE_LEFT = 0x01;  //精灵:左
    /**
     * 精灵:右
     */
    int COLLISION_TYPE_2D_SPRITE_RIGHT = 0x02;  //精灵:右
    /**
     * 精灵:上
     */
    int COLLISION_TYPE_2D_SPRITE_TOP = 0x04;  //精灵:上
    /**
     * 精灵:下
     */
    int COLLISION_TYPE_2D_SPRITE_BOTTOM = 0x08;  //精灵:下
    /**
     * 精灵
     */
    int COLLISION_TYPE_2D_SPRITE = 0x0f;  //精灵

    /**
     * 墙:左
     */
    int COLLISION_TYPE_2D_WALL_LEFT = 0x40;  //墙:左
    /**
     * 墙:右
     */
    int COLLISION_TYPE_2D_WALL_RIGHT = 0x80;  //墙:右
    /**
     * 墙:
     */
    int COLLISION_TYPE_2D_WALL_H = 0xc0;  //墙:
    /**
     * 墙:上
     */
    int COLLISION_TYPE_2D_WALL_TOP = 0x100; //墙:上
    /**
     * 墙:下/地
     */
    int COLLISION_TYPE_2D_WALL_BOTTOM = 0x200; //墙:下   //底
    /**
     * Same value as COLLISION_TYPE_2D_WALL_TOP, and COLLISION_TYPE_2D_TOP below equals
     * COLLISION_TYPE_2D_WALL_BOTTOM, so a result cannot tell either pair apart.
     * COLLISION_TYPE_2D_NOT_ON_AIR, 0x1d00, is 0x1000 | 0x800 | 0x400 | 0x100: incline, bar, edge
     * and this bit.
     */
    int COLLISION_TYPE_2D_GROUND = 0x100; //墙:下
    /**
     * 墙顶
     */
    int COLLISION_TYPE_2D_TOP = 0x200; //墙顶

    /**
     * 地形
     */
    int COLLISION_TYPE_2D_BAR = 0x800; //地形
    /**
     * 斜面
     */
    int COLLISION_TYPE_2D_INCLINE = 0x1000;//斜面
    /**
     * 陡峭
     */
    int COLLISION_TYPE_2D_ANGLE = 0x2000;//陡峭

    /**
     * 不会穿过地形
     */
    int COLLISION_TYPE_2D_NOT_ON_AIR = 0x1d00;

    /**
     * 屏幕边沿
     */
    int COLLISION_TYPE_2D_EDGE = 0x400; //屏幕边沿

    //--3D 碰撞返回值
    /**
     * 精灵:左   (x轴负方向)
     */
    int COLLISION_TYPE_3D_SPRITE_LEFT = COLLISION_TYPE_2D_SPRITE_LEFT;     //--left left
    /**
     * 精灵:右   (x轴正方向)
     */
    int COLLISION_TYPE_3D_SPRITE_RIGHT = COLLISION_TYPE_2D_SPRITE_RIGHT;    //--right
    /**
     * 精灵:后   (y轴负方向)
     */
    int COLLISION_TYPE_3D_SPRITE_BACK = 0x04;                  //--back   :horizontal
    /**
     * 精灵:前   (y轴正方向)
     */
    int COLLISION_TYPE_3D_SPRITE_FRONT = 0x08;                  //--front  :horizontal
    /**
     * 精灵:上   (Z轴正方向)
     */
    int COLLISION_TYPE_3D_SPRITE_TOP = 0x10;      //--top
    /**
     * 精灵:下   (Z轴负方向)
     */
    int COLLISION_TYPE_3D_SPRITE_BOTTOM = 0x20;   //--bottom :horizontal
    /**
     * 精灵
     */
    int COLLISION_TYPE_3D_SPRITE = 0x3f;           //精灵

    /**
     * 封顶  和2D统一
     */
    int COLLISION_TYPE_3D_TOP = 0x800; //和2D统一
    /**
     * 地  和2D统一
     */
    int COLLISION_TYPE_3D_GROUND = 0x400; //和2D统一
    /**
     * 地形:左   (x轴负方向)
     */
    int COLLISION_TYPE_3D_BLOCK_LEFT = 0x40;  //地形:左   (x轴负方向)   //--left
    /**
     * 地形:右   (x轴正方向)
     */
    int COLLISION_TYPE_3D_BLOCK_RIGHT = 0x80;  //地形:右   (x轴正方向)   //--right
    /**
     * 地形:后   (y轴负方向)
     */
    int COLLISION_TYPE_3D_BLOCK_BACK = 0x100; //地形:后   (y轴负方向)   //--back   :horizontal
    /**
     * 地形:前   (y轴正方向)
     */
    int COLLISION_TYPE_3D_BLOCK_FRONT = 0x200; //地形:前   (y轴正方向)   //--front  :horizontal
    /**
     * 地形:上   (Z轴正方向)
     */
    int COLLISION_TYPE_3D_BLOCK_TOP = 0x400; //地形:上   (Z轴正方向)   //--top
    /**
     * 地形:下   (Z轴负方向)
     */
    int COLLISION_TYPE_3D_BLOCK_BOTTOM = 0x800; //地形:下   (Z轴负方向)   //--bottom :horizontal
    /**
     * 地形:空
     */
    int COLLISION_TYPE_3D_BLOCK_SPACE = 0xc00; //地形:空
    /**
     * 地形:平面
     */
    int COLLISION_TYPE_3D_BLOCK_PLANE = 0x3c0; //地形:平面

    int FIELD_MAPSPRITE_PRIORITY_ENABLE = 0x3; //多数据层有效


}
