/*
 * Keeps the sprites of a world in numbered groups, held as a list of sprite lists, and answers
 * collision queries and movement requests over chosen groups. A lazily created camera draws the
 * world: each Render call refills it from every group before drawing. The Get/Set accessors expose
 * the configuration fields and the three owned objects by fixed index. TryMoveSprite2DEX is the
 * core of movement: it skips the collision checks when possible, hands single-axis and diagonal
 * moves to the sprite's own helpers, and may retry once along a single axis so the sprite slides.
 * The 3D and speed-based variants build on it.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImageManager;
import MidaDex.base.HLList;
import MidaDex.base.HLMathFP;

public class HLWorldScaled extends MidaDexObject implements
    HLWorldScaled_H, HLSprite_H, HLGraphics_H
{

    /** @see MidaDexObject#GetClass(HLClassManager) */
    public HLClass GetClass(HLClassManager aHLClassManager)
    {
        return aHLClassManager.GetLibClass(4, 17);
    }

    /** @see MidaDexObject#GetInt(int) */
    public int GetInt(int index)
    {
        // Indices 0 to 4 map to group count, width, height, priority start and priority end;
        // SetInt uses the same numbering, and any other index reads as 0.
        switch (index)
        {
            case 0:
                return SPRITE_GROUP_COUNT;
            case 1:
                return width;
            case 2:
                return height;
            case 3:
                return SPRITE_PRI_START;
            case 4:
                return SPRITE_PRI_END;
        }
        return 0;
    }

    /** @see MidaDexObject#SetInt(int,int) */
    public void SetInt(int index, int number)
    {
        // An index outside 0 to 4 is ignored without error.
        switch (index)
        {
            case 0:
                SPRITE_GROUP_COUNT = number;
                return;
            case 1:
                width = number;
                return;
            case 2:
                height = number;
                return;
            case 3:
                SPRITE_PRI_START = number;
                return;
            case 4:
                SPRITE_PRI_END = number;
                return;
        }
        return;
    }

    /** @see MidaDexObject#GetBoolean(int) */
    public boolean GetBoolean(int index)
    {
        // Index 0 is the 3D flag and index 1 the board flag; other indices read as false.
        switch (index)
        {
            case 0:
                return WORLD_IS_3D;
            case 1:
                return SUPPORT_BOARD;
        }
        return false;
    }

    /** @see MidaDexObject#SetBoolean(int,boolean) */
    public void SetBoolean(int index, boolean bool)
    {
        switch (index)
        {
            case 0:
                // Only this flag changes; SUPPORT_BOARD and the priority range keep their current
                // values and are not recomputed.
                WORLD_IS_3D = bool;
                return;
            case 1:
                SUPPORT_BOARD = bool;
                return;
        }
        return;
    }

    /** @see MidaDexObject#GetObject(int) */
    public HLObject GetObject(int index)
    {
        // Index 1 returns null until CreateCamera has run or a camera has been set through
        // SetObject.
        switch (index)
        {
            case 0:
                return spriteSeedManager;
            case 1:
                return camera;
            case 2:
                return spriteGroups;
        }
        return null;
    }

    /** @see MidaDexObject#SetObject(int,HLObject) */
    public void SetObject(int index, HLObject object)
    {
        switch (index)
        {
            case 0:
                // The casts are unchecked, so an object of the wrong type at these indices throws
                // ClassCastException.
                spriteSeedManager = (HLSpriteSeedManager)object; return;
            case 1:
                camera = (HLCameraScaled)object; return;
            case 2:
                spriteGroups = (HLList)object; return;
        }
        return;
    }


    /**
     * Sprite group count/精灵组个数
     */
    public int SPRITE_GROUP_COUNT = 0;

    /**
     * 世界是否为3D。
     * <p>3D世界则精灵间的碰撞等都要加入Z轴的处理。
     * <p>3D世界值为true，2D世界值为false。默认值为false。
     */
    public boolean WORLD_IS_3D = false;

    /**
     * 支持棋盘地图。
     * <p>3D世界不能支持棋盘地图，此项值需为false。
     * <p>默认值为 !WORLD_IS_3D。
     */
    public boolean SUPPORT_BOARD = !WORLD_IS_3D;

    /**
     * World bounds in whole units; SpriteIsOut treats the world as the range 0 to width by 0 to
     * height.
     */
    public int width, height;

    /** 放置地图精灵图片的线程(显示优先级之区分)范围的开始序列 */
    public int SPRITE_PRI_START = WORLD_IS_3D ? 0 : 3;
    /** 放置地图精灵图片的线程(显示优先级之区分)范围的结束序列 */
    public int SPRITE_PRI_END   = WORLD_IS_3D ? 4 : 3;


    /** 所有的精灵组 */
    public HLList spriteGroups;
    /** 镜头 */
    public HLCameraScaled camera;

    /**
     * Owns the image manager that ClearImages empties; the constructor creates both.
     */
    public HLSpriteSeedManager spriteSeedManager;

    /**
     * Field initializers run before this body while WORLD_IS_3D is still false, so SUPPORT_BOARD
     * starts true and both priority bounds start at 3.
     */
    public HLWorldScaled()
    {
        // The world starts with no groups, so group lists must be added to spriteGroups before any
        // AddSprite or collision call indexes into it.
        spriteGroups = new HLList();
        spriteSeedManager = new HLSpriteSeedManager();
        spriteSeedManager.imageManager = new HLImageManager();
    }

    public void Clear()
    {
        // Images are released before the seed manager is cleared.
        ClearImages();
        // This clears the outer list, dropping the group lists themselves, whereas ClearSprite
        // keeps every group list and empties each one.
        spriteGroups.Clear();
        spriteSeedManager.Clear();
    }

    /**
     * 清除此对象占用的所有图片资源等，不会释放其它数据。以免占用资源。
     */
    public void ClearImages()
    {
        // #tip 在读取新的地图之前，应先使用此方法清除旧地图的图片。
        spriteSeedManager.imageManager.Clear();
    }

    public void CreateCamera()
    {
        // Calling this again keeps the existing camera, so its state survives.
        if (camera == null) { camera = new HLCameraScaled(this);
        }
    }

    public void DeleteCamera()
    {
        // After this, Render draws nothing until CreateCamera runs again.
        camera = null;
    }


    public void Render( HLGraphics g )
    {
        // The camera's sprite list is rebuilt on every call, so sprites added to or removed from
        // groups show up in the next frame without extra bookkeeping.
        if (camera != null) {
            camera.ClearSprite();
            // The loops use items.length as the element count, and every entry of spriteGroups
            // must be an HLList whose entries are HLSprites.
            for (int i=0; i<spriteGroups.items.length; i++) {
                HLList tempSpriteGroup = (HLList)spriteGroups.items[i];
                for (int j=0; j<tempSpriteGroup.items.length; j++) {
                    // Sprites are handed over in group order and list order, and the visibled flag
                    // is not checked here.
                    camera.AddSprite((HLSprite)tempSpriteGroup.items[j]);
                }
            }
            camera.Render(g);
        }
    }

    public boolean SpriteIsOut( HLSprite sp )
    {
        // True when the area rectangle, offset by the sprite position, lies wholly outside the
        // world; an edge that only touches counts as outside. For example, with width 100, x 95
        // and area.x 5, the left edge is 100, so the sprite is out.
        return (
                   (sp.x + sp.area.x) >= width ||
                   (sp.x + sp.area.x + sp.area.width) <= 0 ||
                   (sp.y + sp.area.y) >= height ||
                   (sp.y + sp.area.y + sp.area.height) <= 0
               );
    }

    /** 把精灵加入指定group序号的精灵组，这个group应该是存在的；没有检测，需要程序员自己检测！！ */
    public void AddSpriteEX( int group, HLSprite sprite )
    {
        // The index is stored as a byte so that AddSprite and RemoveSprite can find the same list
        // later, so it must fit in a byte.
        sprite.group = (byte)group;
        ((HLList)spriteGroups.items[group]).Add(sprite);
    }

    /** 把精灵加入指定group序号的精灵组，这个group应该是存在的；没有检测，需要程序员自己检测！！ */
    public void AddSpriteToFirst( int group, HLSprite sprite )
    {
        // Putting the sprite at index 0 makes it the first sprite of its group that Render hands
        // to the camera.
        sprite.group = (byte)group;
        ((HLList)spriteGroups.items[group]).Insert(0, sprite);
    }

    /** 把精灵加入对应的地图组中 */
    public void AddSprite( HLSprite sprite )
    {
        ((HLList)spriteGroups.items[sprite.group]).Add(sprite);
    }

    /**
     * The removed sprite keeps its group field, and an index out of range is not checked here.
     */
    public void RemoveSpriteAt( int group, int index )
    {
        ((HLList)spriteGroups.items[group]).RemoveAt(index);
    }

    public void RemoveSpriteEX( int group, HLSprite sprite )
    {
        HLList tempList = ((HLList)spriteGroups.items[group]);
        // The search runs from the end and compares references, so only the last occurrence is
        // removed; a sprite not in the group leaves the list unchanged.
        for (int i=tempList.items.length; --i>=0; ) {
            if (sprite == tempList.items[i]) {
                tempList.RemoveAt(i);
                break;
            }
        }
    }

    /** 删除精灵 @param sprite 对应删除的精灵 */
    public void RemoveSprite( HLSprite sprite )
    {
        // Relies on sprite.group still naming the list that holds the sprite; a sprite added with
        // AddSpriteAt-style index changes elsewhere would be missed.
        RemoveSpriteEX(sprite.group, sprite);
    }

    public void ClearSprite()
    {
        // Every group list is kept and only emptied, so group indices stay valid afterwards.
        for (int i=spriteGroups.items.length; --i>=0; ) {
            ((HLList)spriteGroups.items[i]).Clear();
        }
    }

    public void ClearSpriteExceptedAt( int groupIndex )
    {
        for (int i=spriteGroups.items.length; --i>=0; ) {
            // A groupIndex outside the range matches no group, so every group is cleared.
            if (i != groupIndex) {
                ((HLList)spriteGroups.items[i]).Clear();
            }
        }
    }

    /**
     * 检测各组精灵矩形是否与指定矩形相撞。
     * @param spriteGroupIndices 要检测的精灵组序号列表。
     *                           为null不检测任何精灵组。
     * @param cdGroupIndex CD Index
     * @param spriteExcepted 不参与检测的精灵
     * @param rectX 矩形左上角X
     * @param rectY 矩形左上角Y
     * @param rectWidth 矩形宽度
     * @param rectHeight 矩形高度
     * @param mask 与CD的mask按位与，不为0才检测
     * @return boolean
     */
    public boolean SpriteGroupsTouchRectEX( HLByteList spriteGroupIndices,
                                            int cdGroupIndex,
                                            HLSprite spriteExcepted,
                                            int rectX, int rectY, int rectWidth, int rectHeight,
                                            int mask )
    {
        // A null index list checks nothing and the result is false.
        if (spriteGroupIndices != null) {
            // Groups are scanned from the last listed index and sprites from the end of each list,
            // and the scan returns at the first hit, so the order affects only speed.
            for (int i=spriteGroupIndices.items.length-1; i>=0; i--) {
                HLList tempSpriteGroup = (HLList)spriteGroups.items[spriteGroupIndices.items[i]];
                for (int j=tempSpriteGroup.items.length-1; j>=0; j--) {
                    HLSprite tempSprite = (HLSprite)tempSpriteGroup.items[j];
                    if (tempSprite.visibled == true) {
                        if (tempSprite != spriteExcepted) {
                            // cdGroupIndex must be a valid index into the current CD group of
                            // every visible sprite in the listed groups.
                            HLCD tempCD = (HLCD)tempSprite.curCDGroup.items[cdGroupIndex];
                            // The CD takes part only when the masks share a bit; for example, a CD
                            // mask of 0x01 is checked for a mask of 0x03 but skipped for 0x02.
                            if ((tempCD.mask & mask) != 0) {
                                // The CD rectangle is stored relative to the sprite, so the sprite
                                // position is added before the test.
                                if (HLCDGroupAllTrans.RectTouchRect(
                                            tempSprite.x + tempCD.x     ,
                                            tempSprite.y + tempCD.y     ,
                                            tempCD.width                ,
                                            tempCD.height               ,
                                            rectX                       ,
                                            rectY                       ,
                                            rectWidth                   ,
                                            rectHeight)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 各组精灵矩形与指定矩形相撞。
     * @param spriteGroupIndices 要检测的精灵组序号列表。
     *                           为null不检测任何精灵组。
     * @param spriteExcepted 不参与检测的精灵
     * @param rectX 矩形左上角X
     * @param rectY 矩形左上角Y
     * @param rectWidth 矩形宽度
     * @param rectHeight 矩形高度
     * @param mask 与CD的mask按位与，不为0才检测
     * @return boolean
     */
    public boolean SpriteGroupsTouchRect( HLByteList spriteGroupIndices,
                                          HLSprite spriteExcepted,
                                          int rectX, int rectY, int rectWidth, int rectHeight,
                                          int mask )
    {
        // Uses the first CD of each sprite.
        return SpriteGroupsTouchRectEX(spriteGroupIndices,
                                       0,
                                       spriteExcepted,
                                       rectX, rectY, rectWidth, rectHeight,
                                       mask);
    }

    /**
     * 检测各组精灵矩形是否与指定点相撞。
     * @param spriteGroupIndices 要检测的精灵组序号列表。
     *                           为null不检测任何精灵组。
     * @param cdGroupIndex CD Index
     * @param spriteExcepted 不参与检测的精灵
     * @param x X
     * @param y Y
     * @param mask 与CD的mask按位与，不为0才检测
     * @return boolean
     */
    public boolean SpriteGroupsTouchPointEX( HLByteList spriteGroupIndices,
            int cdGroupIndex,
            HLSprite spriteExcepted,
            int x, int y,
            int mask )
    {
        // Same scan order, filters and early return as SpriteGroupsTouchRectEX, with a point test
        // in place of the rectangle test.
        if (spriteGroupIndices != null) {
            for (int i=spriteGroupIndices.items.length-1; i>=0; i--) {
                HLList tempSpriteGroup = (HLList)spriteGroups.items[spriteGroupIndices.items[i]];
                for (int j=tempSpriteGroup.items.length-1; j>=0; j--) {
                    HLSprite tempSprite = (HLSprite)tempSpriteGroup.items[j];
                    if (tempSprite.visibled == true) {
                        if (tempSprite != spriteExcepted) {
                            HLCD tempCD = (HLCD)tempSprite.curCDGroup.items[cdGroupIndex];
                            if ((tempCD.mask & mask) != 0) {
                                if (HLCDGroupAllTrans.RectTouchPoint(
                                            tempSprite.x + tempCD.x     ,
                                            tempSprite.y + tempCD.y     ,
                                            tempCD.width                ,
                                            tempCD.height               ,
                                            x                           ,
                                            y )) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检测各组精灵矩形是否与指定点相撞。
     * @param spriteGroupIndices 要检测的精灵组序号列表。
     *                           为null不检测任何精灵组。
     * @param spriteExcepted 不参与检测的精灵
     * @param x X
     * @param y Y
     * @param mask 与CD的mask按位与，不为0才检测
     * @return boolean
     */
    public boolean SpriteGroupsTouchPoint( HLByteList spriteGroupIndices,
                                           HLSprite spriteExcepted,
                                           int x, int y,
                                           int mask )
    {
        // Uses the first CD of each sprite.
        return SpriteGroupsTouchPointEX(spriteGroupIndices,
                                        0,
                                        spriteExcepted,
                                        x, y,
                                        mask);
    }

    /**
     * 各组精灵与指定精灵相撞。
     * @param spriteGroupIndices 要检测的精灵组序号列表。
     *                           为null不检测任何精灵组。
     * @param cdGroupIndex CD Index
     * @param sprite not null
     * @param spriteCDGroupIndex sprite的CD Index。
     * @param processMask 对有mask的做处理。
     * @return boolean
     */
    public boolean SpriteGroupsTouchSpriteEX( HLByteList spriteGroupIndices,
            int cdGroupIndex,
            HLSprite sprite,
            int spriteCDGroupIndex,
            boolean processMask )
    {
        if (spriteGroupIndices != null) {
            for (int i=spriteGroupIndices.items.length-1; i>=0; i--) {
                HLList tempSpriteGroup = (HLList)spriteGroups.items[spriteGroupIndices.items[i]];
                for (int j=tempSpriteGroup.items.length-1; j>=0; j--) {
                    HLSprite tempSprite = (HLSprite)tempSpriteGroup.items[j];
                    if (tempSprite.visibled == true) {
                        // The moving sprite is skipped so that it never reports a hit with itself.
                        if (tempSprite != sprite) {
                            // WORLD_IS_3D is read on every call, so changing it switches between
                            // the 3D and 2D tests at once.
                            if (WORLD_IS_3D == true) {
                                if (sprite.TouchSprite3D(spriteCDGroupIndex,
                                                         tempSprite,
                                                         cdGroupIndex,
                                                         processMask)) {
                                    return true;
                                }
                            } else {
                                if (sprite.TouchSprite2D(spriteCDGroupIndex,
                                                         tempSprite,
                                                         cdGroupIndex,
                                                         processMask)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 各组精灵与指定精灵相撞。
     * @param spriteGroupIndices 要检测的精灵组序号列表。
     *                           为null不检测任何精灵组。
     * @param sprite not null
     * @param processMask 对有mask的做处理。
     * @return boolean
     */
    public boolean SpriteGroupsTouchSprite( HLByteList spriteGroupIndices,
                                            HLSprite sprite,
                                            boolean processMask )
    {
        // Uses CD index 0 on both sides.
        return SpriteGroupsTouchSpriteEX(spriteGroupIndices,
                                         0,
                                         sprite,
                                         0,
                                         processMask);
    }

    /**
     * 在2D世界中尝试移动精灵，与指定精灵组中的精灵碰撞时受阻。
     * @param sprite not null
     * @param cdGroupIndex sprite的CD Index
     * @param spriteGroupIndices 要检测的精灵组序号列表。
     *                           为null或为空时直接移动。
     * @param spriteCDGroupIndex 被检测精灵的CD Index
     * @param stopWhenTouch 为false时，斜向移动受阻后沿未受阻的方向继续滑动
     * @param dxFP X方向位移(定点数)
     * @param dyFP Y方向位移(定点数)
     * @return 碰撞情况(COLLISION_TYPE_2D_*的组合)
     */
    public int TryMoveSprite2DEX( HLSprite sprite,
                                  int cdGroupIndex,
                                  HLByteList spriteGroupIndices,
                                  int spriteCDGroupIndex,
                                  boolean stopWhenTouch,
                                  int dxFP, int dyFP )
    {
        // A zero move returns 0 and leaves the fixed-point position untouched.
        if (dxFP == 0 && dyFP == 0) {
            return 0;
        }
        // With no groups to test, the sprite moves the full distance and no collision bits are
        // returned.
        if (spriteGroupIndices == null || spriteGroupIndices.items.length <= 0) {
            sprite.MoveFP(dxFP, dyFP);
            return 0;
        }
        // The CD must exist at cdGroupIndex in the sprite's current CD group.
        HLCD cd = (HLCD)sprite.curCDGroup.items[cdGroupIndex];
        // HARD|BOARD 或 仅HARD
        int cdMask = SUPPORT_BOARD ? 3 : 1;
        // The wanted bits are 0x01, plus 0x02 when SUPPORT_BOARD is true; a CD carrying none of
        // them moves freely without collision checks.
        if ((cdMask & cd.mask) == 0) {
            sprite.MoveFP(dxFP, dyFP);
            return 0;
        }

        int result = 0;
        int toXFP = sprite.xFP + dxFP;
        int toYFP = sprite.yFP + dyFP;
        // An axis counts as moving only when the integer coordinate changes; for example, if the
        // converted target X still equals sprite.x, only xFP is stored.
        boolean noMoveX = (HLMathFP.ToInt(toXFP) == sprite.x);
        boolean noMoveY = (HLMathFP.ToInt(toYFP) == sprite.y);
        // 整数坐标不变的方向只更新定点坐标
        if (noMoveX) {
            sprite.xFP = toXFP;
        }
        if (noMoveY) {
            sprite.yFP = toYFP;
        }
        // A move that changes no integer coordinate is treated as free and returns 0.
        if (noMoveX && noMoveY) {
            return result;
        }

        // By this point, when noMoveY is true, yFP already holds its new value and only X needs
        // the collision check.
        if (noMoveY) {
            // 只有水平移动
            if (dxFP > 0) {
                // Only whether the helper returns nonzero is used, so a blocked horizontal move
                // reports just the single sprite bit, 0x01 or 0x02, whatever the helper returns.
                if (sprite.TryMoveSpriteRight2DTouchSpriteGroups(cdGroupIndex, spriteGroups,
                        spriteGroupIndices.items, spriteCDGroupIndex, dxFP) != 0) {
                    result |= 0x01;     // 精灵:左
                }
            } else {
                if (sprite.TryMoveSpriteLeft2DTouchSpriteGroups(cdGroupIndex, spriteGroups,
                        spriteGroupIndices.items, spriteCDGroupIndex, dxFP) != 0) {
                    result |= 0x02;     // 精灵:右
                }
            }
            return result;
        }

        // By this point, when noMoveX is true, xFP already holds its new value, and blocked moves
        // report 0x04 or 0x08.
        if (noMoveX) {
            // 只有垂直移动
            if (dyFP > 0) {
                if (sprite.TryMoveSpriteDown2DTouchSpriteGroups(cdGroupIndex, spriteGroups,
                        spriteGroupIndices.items, spriteCDGroupIndex, dyFP) != 0) {
                    result |= 0x04;     // 精灵:上
                }
            } else {
                if (sprite.TryMoveSpriteUp2DTouchSpriteGroups(cdGroupIndex, spriteGroups,
                        spriteGroupIndices.items, spriteCDGroupIndex, dyFP) != 0) {
                    result |= 0x08;     // 精灵:下
                }
            }
            return result;
        }

        // 斜向移动
        result = sprite.TryMoveSpriteInclined2DTouchSpriteGroups(cdGroupIndex, spriteGroups,
                spriteGroupIndices, spriteCDGroupIndex, dxFP, dyFP);
        // With stopWhenTouch set, or with no collision, the diagonal result is final and the
        // sprite stays where the diagonal helper left it.
        if (stopWhenTouch || result == 0) {
            return result;
        }

        // 移动方向上对应的受阻标志
        int hWall   = dxFP > 0 ? 0x40  : 0x80;     // 墙:左 / 墙:右
        // The blocked bits match the direction of travel; for example, dxFP greater than 0 and
        // dyFP less than 0 select 0x40, 0x01, 0x200 and 0x08.
        int hSprite = dxFP > 0 ? 0x01  : 0x02;     // 精灵:左 / 精灵:右
        int vWall   = dyFP > 0 ? 0x100 : 0x200;    // 墙:上 / 墙:下
        int vSprite = dyFP > 0 ? 0x04  : 0x08;     // 精灵:上 / 精灵:下

        // Both axes count as blocked only when they are blocked by the same kind of obstacle; a
        // wall on one axis and a sprite on the other falls through to the single-axis branches
        // below.
        if (((result & vWall) != 0 && (result & hWall) != 0)
                || ((result & vSprite) != 0 && (result & hSprite) != 0)) {
            // 两个方向都受阻，陡峭时沿位移较大的方向滑动
            if ((result & 0x2000) != 0) {
                // With both axes blocked, a slide happens only when the steep bit 0x2000 is set;
                // equal magnitudes favour X.
                if (Math.abs(dxFP) >= Math.abs(dyFP)) {
                    // The retry moves only what the diagonal attempt left over; for example, a
                    // dxFP of 300 where xFP already moved 100 retries 200. Passing true stops any
                    // further sliding, so the retry never recurses again.
                    result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices,
                                                spriteCDGroupIndex, true, toXFP - sprite.xFP, 0);
                } else {
                    result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices,
                                                spriteCDGroupIndex, true, 0, toYFP - sprite.yFP);
                }
            }
        } else if ((result & (vWall | vSprite)) != 0) {
            // 垂直受阻，沿水平方向滑动
            result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices,
                                        spriteCDGroupIndex, true, toXFP - sprite.xFP, 0);
        } else if ((result & (hWall | hSprite)) != 0) {
            // 水平受阻，沿垂直方向滑动
            result |= TryMoveSprite2DEX(sprite, cdGroupIndex, spriteGroupIndices,
                                        spriteCDGroupIndex, true, 0, toYFP - sprite.yFP);
        }
        // The result ORs the bits from the diagonal attempt with the bits from any slide retry.
        return result;
    }

    public int TryMoveSprite2D( HLSprite sprite,
                                HLByteList spriteGroupIndices,
                                boolean stopWhenTouch,
                                int dxFP, int dyFP )
    {
        // Uses CD index 0 both for the moving sprite and for the sprites it is tested against.
        return TryMoveSprite2DEX(sprite,
                                 0,
                                 spriteGroupIndices,
                                 0,
                                 stopWhenTouch,
                                 dxFP, dyFP);
    }

    /**
     * 在3D世界中尝试移动精灵。Z坐标不会小于0，落到地面时返回值带有地面标志。
     */
    public int TryMoveSprite3DEX( HLSprite sprite,
                                  int cdGroupIndex,
                                  HLByteList spriteGroupIndices,
                                  int spriteCDGroupIndex,
                                  boolean stopWhenTouch,
                                  int dxFP, int dyFP, int dzFP )
    {
        // X and Y are handled first by the 2D logic; Z is never tested against sprite groups, only
        // clamped at 0.
        int result = TryMoveSprite2DEX(sprite,
                                       cdGroupIndex,
                                       spriteGroupIndices,
                                       spriteCDGroupIndex,
                                       stopWhenTouch,
                                       dxFP, dyFP);
        int toZFP = sprite.zFP + dzFP;
        // For example, a zFP of 50 with a dzFP of -80 gives -30, which is clamped to 0 and sets
        // 0x400, the value of COLLISION_TYPE_3D_GROUND.
        if (toZFP < 0) {
            toZFP = 0;
            result |= 0x400;    // 地
        }
        // SetZFP is called on every move, including when dzFP is 0.
        sprite.SetZFP(toZFP);
        return result;
    }

    public int TryMoveSprite3D( HLSprite sprite,
                                HLByteList spriteGroupIndices,
                                boolean stopWhenTouch,
                                int dxFP, int dyFP, int dzFP )
    {
        // Uses CD index 0 on both sides.
        return TryMoveSprite3DEX(sprite,
                                 0,
                                 spriteGroupIndices,
                                 0,
                                 stopWhenTouch,
                                 dxFP, dyFP, dzFP);
    }

    /** 按精灵当前速度尝试移动精灵 */
    public int TryMoveSpriteBySpeedEX( HLSprite sprite,
                                       int cdGroupIndex,
                                       HLByteList spriteGroupIndices,
                                       int spriteCDGroupIndex,
                                       boolean stopWhenTouch )
    {
        // The speed fields are read but not changed here, so stopping or bouncing after a
        // collision is left to the caller based on the returned bits.
        if (WORLD_IS_3D == true) {
            return TryMoveSprite3DEX(sprite,
                                     cdGroupIndex,
                                     spriteGroupIndices,
                                     spriteCDGroupIndex,
                                     stopWhenTouch,
                                     sprite.speedXFP, sprite.speedYFP, sprite.speedZFP);
        }
        return TryMoveSprite2DEX(sprite,
                                 cdGroupIndex,
                                 spriteGroupIndices,
                                 spriteCDGroupIndex,
                                 stopWhenTouch,
                                 sprite.speedXFP, sprite.speedYFP);
    }

    public int TryMoveSpriteBySpeed( HLSprite sprite,
                                     HLByteList spriteGroupIndices,
                                     boolean stopWhenTouch )
    {
        // Uses CD index 0 on both sides.
        return TryMoveSpriteBySpeedEX(sprite,
                                      0,
                                      spriteGroupIndices,
                                      0,
                                      stopWhenTouch);
    }

}
