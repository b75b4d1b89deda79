/*
 * Sprite priority levels 0 (lowest) to 4 (highest); SPRITE_PRI_COUNT is the number of levels.
 */
package MidaDex.game;

public interface HLSprite_H
{
  static final int SPRITE_PRI_COUNT=5;
  // 优先级。
  // 0. 最低。
  static final int SPRITE_PRI_LOWEST=0;
  // 1. 较低。
  static final int SPRITE_PRI_LOWER=1;
  // 2. 普通。
  static final int SPRITE_PRI_NORMAL=2;
  // 3. 较高。
  static final int SPRITE_PRI_HIGHER=3;
  // 4. 最高。
  static final int SPRITE_PRI_HIGHEST=4;
}
