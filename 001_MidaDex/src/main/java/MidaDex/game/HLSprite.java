/*
 * Sprite object for a game world: it holds position in integer and fixed-point form, visual state
 * such as transform, rotation, scale and colour, and its current and pending animation frame. A
 * sprite is built from a seed by Create, which copies the seed's sizes and group data and then
 * calls RefreshEx; the refresh methods look up the frame in the seed and rebuild the current
 * collision list (curCDGroup) and the frame's bounding area. Rendering hands the sprite's state to
 * the seed's Render or RenderEX, chosen by HLSpriteLoadInfo.version. The movement and collision
 * methods read curCDGroup, so a refresh must have run before them. The Get/Set accessors expose
 * the fields by numeric property id to generic callers.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.base.HLMathFP;
import MidaDex.base.HLMathFP_H;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLShortList;

/**
 * Each field reachable by id has the same number in GetInt and SetInt, and likewise in
 * GetBoolean/SetBoolean and GetObject/SetObject; adding a field means adding it to both methods of
 * a pair.
 */
public class HLSprite extends MidaDexObject implements HLSprite_H, HLGraphics_H, HLWorldScaled_H, HLMathFP_H {

    public HLSpriteSeed seed; // 种子信息
    public boolean removed; // 标识精灵是否已经被移除了
    public boolean wakeUp; // 精灵是否已经激活
    public boolean visibled; // 精灵是否可见
    public boolean onScreen; // 精灵是否在屏之内

    /**
     * Read and written here only through GetInt/SetInt property 0; nothing else in this class
     * moves it.
     */
    public int scriptIndex; // 当前脚本指针位置
    public int timer; // 脚本时钟，用于记录脚本时间信息

    /**
     * x, y and z are the whole-pixel mirrors of xFP, yFP and zFP. Every Move and Set method
     * updates both members of a pair, so code that writes one field directly leaves the pair out
     * of step.
     */
    public int x; // 该精灵在世界坐标系中的X坐标，一般用整数
    public int xFP; // 该精灵在世界坐标系中的fp格式的X坐标，提高步进精度的时候用
    public int y; // 该精灵在世界坐标系中的Y坐标，一般用整数
    public int yFP; // 该精灵在世界坐标系中的fp格式的Y坐标，提高步进精度的时候用
    public int z; // 该精灵在世界坐标系中的Z坐标，一般用整数
    public int zFP; // 该精灵在世界坐标系中的fp格式的Z坐标，提高步进精度的时候用
    public byte pri; // 该精灵的渲染层次，用于改变精灵渲染时候的次序
    public byte trans; // 当前精灵的转置类型
    public short hue; // 精灵的色相
    public byte saturation; // 精灵的饱和度
    public byte brightness; // 精灵的亮度
    public byte direct; // 精灵的朝向
    public int color; // 精灵的颜色
    public int angle; // 精灵的旋转角度，角度*10000即可得到当前值
    public int scaleH; // 精灵的横向缩放比例，默认为10000
    public int scaleV; // 精灵的纵向缩放比例，默认为10000

    public byte index;

    /**
     * These three lists are allocated by RefreshBySeed with the seed's byteCount, shortCount and
     * intCount, and stay null when the matching count is zero or below.
     */
    public HLByteList bytes;
    public HLShortList shorts;
    public HLIntList ints;

    public short curCDGroupIndex; // 当前的碰撞组件信息
    /**
     * List of HLCD boxes for the current frame under the current trans, chosen in
     * RefreshExWithoutCheckIsLoadOver. It stays null until the first refresh that does work, and
     * every collision and CD-placement method indexes it.
     */
    public HLList curCDGroup;
    public short curAnimationIndex;
    public short curFrameIndex;
    /**
     * A negative value here means "keep the current index" to RefreshByNext, which also sets both
     * fields back to -1 after use.
     */
    public short nextAnimationIndex;
    public short nextFrameIndex;

    public short speedXFP; // 精灵的X轴速度信息，fp格式的
    public short speedYFP; // 精灵的Y轴速度信息，fp格式的
    public short speedZFP; // 精灵的Z轴速度信息，fp格式的
    public int outTimer; // 精灵在越界（屏幕或地图）时候的时间信息
    public byte curState; // 精灵的当前状态
    public byte nextState; // 精灵要切换到的下一个状态
    public byte group; // 精灵的分组信息
    public short startGridX; // 精灵进入场景时的格子X下标
    public short startGridY; // 精灵进入场景时的格子Y下标

    public short gFP; // 重力信息，一般为fp格式
    public HLSprite ownerSprite; // 所有者精灵
    public HLSprite sprite; // 与当前精灵绑定到一起的第2个精灵（跟随精灵）
    /**
     * Rewritten by RefreshExWithoutCheckIsLoadOver as the union of the current frame's image
     * units. When a refresh skips the area step, the previous rectangle is kept.
     */
    public HLRectangle area; // 当前帧所有图块占用的矩形区域，相对于精灵坐标
    public HLObject tag; // 供调用者使用，存储自定义信息

    /**
     * Sets the defaults the rest of the class relies on: unit scale 10000, colour -1, direct 1,
     * and trans -1. trans starts at -1 so that the first RefreshEx(…, 0), which sets trans to 0,
     * counts as a change and builds curCDGroup and area even when the frame id does not change.
     */
    public HLSprite() {
        area = new HLRectangle();
        visibled = true;
        trans = -1;
        angle = 0;
        scaleH = 10000;
        scaleV = 10000;
        color = -1;
        hue = 0;
        saturation = 0;
        brightness = 0;
        direct = 1;
    }

    /**
     * The pair of numbers passed to GetLibClass identifies this type to the class manager; it must
     * match whatever the manager registers for sprites.
     */
    @Override
    public HLClass GetClass(HLClassManager classManager) {
        return classManager.GetLibClass(4, 6);
    }

    @Override
    public int GetInt(int property) {
        // Each case copies one field into the return slot, widening narrow fields with their sign:
        // a byte group of -3 comes back as -3. An id with no case returns 0. Case 13 leaves the
        // argument unchanged, so GetInt(13) returns 13.
        switch (property) {
            case 0:
                property = scriptIndex;
                break;
            case 4:
                property = timer;
                break;
            case 6:
                property = x;
                break;
            case 7:
                property = y;
                break;
            case 8:
                property = z;
                break;
            case 1:
                property = xFP;
                break;
            case 2:
                property = yFP;
                break;
            case 3:
                property = zFP;
                break;
            case 9:
                property = speedXFP;
                break;
            case 10:
                property = speedYFP;
                break;
            case 11:
                property = speedZFP;
                break;
            case 5:
                property = outTimer;
                break;
            case 13:
                // 未使用的属性，原样返回下标
                break;
            case 24:
                property = startGridX;
                break;
            case 25:
                property = startGridY;
                break;
            case 14:
                property = group;
                break;
            case 26:
                property = curState;
                break;
            case 27:
                property = nextState;
                break;
            case 15:
                property = pri;
                break;
            case 12:
                property = gFP;
                break;
            case 16:
                property = trans;
                break;
            case 29:
                property = curCDGroupIndex;
                break;
            case 30:
                property = curAnimationIndex;
                break;
            case 31:
                property = curFrameIndex;
                break;
            case 32:
                property = nextAnimationIndex;
                break;
            case 33:
                property = nextFrameIndex;
                break;
            case 17:
                property = angle;
                break;
            case 18:
                property = scaleH;
                break;
            case 19:
                property = scaleV;
                break;
            case 21:
                property = hue;
                break;
            case 22:
                property = saturation;
                break;
            case 23:
                property = brightness;
                break;
            case 20:
                property = color;
                break;
            case 28:
                property = direct;
                break;
            default:
                property = 0;
                break;
        }
        return property;
    }

    @Override
    public void SetInt(int property, int value) {
        // Narrow fields take the low bits of value through a cast. For example, SetInt(14, 300)
        // stores group as 44, and SetInt(9, 40000) stores speedXFP as -25536. These setters write
        // only the raw field: setting x (id 6) does not update xFP, and setting trans (id 16) does
        // not refresh curCDGroup or area.
        switch (property) {
            case 0:
                scriptIndex = value;
                break;
            case 4:
                timer = value;
                break;
            case 6:
                x = value;
                break;
            case 7:
                y = value;
                break;
            case 8:
                z = value;
                break;
            case 1:
                xFP = value;
                break;
            case 2:
                yFP = value;
                break;
            case 3:
                zFP = value;
                break;
            case 9:
                speedXFP = (short) value;
                break;
            case 10:
                speedYFP = (short) value;
                break;
            case 11:
                speedZFP = (short) value;
                break;
            case 5:
                outTimer = value;
                break;
            case 13:
                break;
            case 24:
                startGridX = (short) value;
                break;
            case 25:
                startGridY = (short) value;
                break;
            case 14:
                group = (byte) value;
                break;
            case 26:
                curState = (byte) value;
                break;
            case 27:
                nextState = (byte) value;
                break;
            case 15:
                pri = (byte) value;
                break;
            case 12:
                gFP = (short) value;
                break;
            case 16:
                trans = (byte) value;
                break;
            case 29:
                curCDGroupIndex = (short) value;
                break;
            case 30:
                curAnimationIndex = (short) value;
                break;
            case 31:
                curFrameIndex = (short) value;
                break;
            case 32:
                nextAnimationIndex = (short) value;
                break;
            case 33:
                nextFrameIndex = (short) value;
                break;
            case 17:
                angle = value;
                break;
            case 18:
                scaleH = value;
                break;
            case 19:
                scaleV = value;
                break;
            case 21:
                hue = (short) value;
                break;
            case 22:
                saturation = (byte) value;
                break;
            case 23:
                brightness = (byte) value;
                break;
            case 20:
                color = value;
                break;
            case 28:
                direct = (byte) value;
                break;
            // Unknown ids are ignored, as is 13, so a write never fails.
            default:
                break;
        }
    }

    @Override
    public boolean GetBoolean(int property) {
        // Ids 0 to 3 map to wakeUp, visibled, onScreen and removed; any other id reads as false.
        boolean result;
        switch (property) {
            case 0:
                result = wakeUp;
                break;
            case 1:
                result = visibled;
                break;
            case 2:
                result = onScreen;
                break;
            case 3:
                result = removed;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void SetBoolean(int property, boolean value) {
        // Uses the same id mapping as GetBoolean; unknown ids are ignored.
        switch (property) {
            case 0:
                wakeUp = value;
                break;
            case 1:
                visibled = value;
                break;
            case 2:
                onScreen = value;
                break;
            case 3:
                removed = value;
                break;
            default:
                break;
        }
    }

    @Override
    public HLObject GetObject(int property) {
        // Id 0 is tag, 1 to 8 are the seed, collision list, typed lists, owner, linked sprite and
        // area; any other id yields null.
        HLObject result;
        switch (property) {
            case 1:
                result = seed;
                break;
            case 2:
                result = curCDGroup;
                break;
            case 3:
                result = bytes;
                break;
            case 4:
                result = shorts;
                break;
            case 5:
                result = ints;
                break;
            case 6:
                result = ownerSprite;
                break;
            case 7:
                result = sprite;
                break;
            case 8:
                result = area;
                break;
            case 0:
                result = tag;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    @Override
    public void SetObject(int property, HLObject value) {
        // Each case casts value to the field's type, so passing an object of the wrong class for
        // an id throws ClassCastException. Only id 0 (tag) accepts any HLObject.
        switch (property) {
            case 1:
                seed = (HLSpriteSeed) value;
                break;
            case 2:
                curCDGroup = (HLList) value;
                break;
            case 3:
                bytes = (HLByteList) value;
                break;
            case 4:
                shorts = (HLShortList) value;
                break;
            case 5:
                ints = (HLIntList) value;
                break;
            case 6:
                ownerSprite = (HLSprite) value;
                break;
            case 7:
                sprite = (HLSprite) value;
                break;
            case 8:
                area = (HLRectangle) value;
                break;
            case 0:
                tag = value;
                break;
            default:
                break;
        }
    }

    //! 静态方法，使用一个种子去创建一个精灵
    public static HLSprite Create(HLSpriteSeed seed) {
        // If the seed has not finished loading, the sprite is also recorded in the seed's
        // waitSprites list, which is created on first need. The refresh inside RefreshBySeed then
        // finds isLoadOver false and changes no frame data, so the sprite has no curCDGroup yet.
        HLSprite result = new HLSprite();
        if (!seed.isLoadOver) {
            if (seed.waitSprites == null) {
                seed.waitSprites = new HLList();
            }
            seed.waitSprites.Add(result);
        }
        // The seed must be assigned before RefreshBySeed, which reads its counts, group and pri.
        result.seed = seed;
        result.RefreshBySeed();
        return result;
    }

    //! 根据种子信息刷新自身所有数据
    void RefreshBySeed() {
        // Each list is replaced by a fresh one on every call, so earlier contents are discarded.
        if (seed.byteCount > 0) {
            bytes = new HLByteList(seed.byteCount);
        }
        if (seed.shortCount > 0) {
            shorts = new HLShortList(seed.shortCount);
        }
        if (seed.intCount > 0) {
            ints = new HLIntList(seed.intCount);
        }
        group = seed.group;
        pri = seed.pri;
        // Moves to animation 0, frame 0 with trans 0. Because the constructor left trans at -1,
        // this first call always rebuilds curCDGroup and area once the seed is loaded.
        RefreshEx(0, 0, 0);
    }

    //! 使用种子信息刷新自身所有数据，但是不判断seed的isLoadOver是否为真
    void RefreshBySeedWithoutCheckIsLoadOver() {
        // Same steps as RefreshBySeed, but the final refresh runs even while seed.isLoadOver is
        // false. The seed's animation, frame and CD tables must therefore already be filled when
        // this is called.
        if (seed.byteCount > 0) {
            bytes = new HLByteList(seed.byteCount);
        }
        if (seed.shortCount > 0) {
            shorts = new HLShortList(seed.shortCount);
        }
        if (seed.intCount > 0) {
            ints = new HLIntList(seed.intCount);
        }
        group = seed.group;
        pri = seed.pri;
        RefreshExWithoutCheckIsLoadOver(0, 0, 0);
    }

    //! 使用2D的方式，把自身渲染到指定的画布上
    public void RenderScale2D(HLGraphics g, int screenCameraX, int screenCameraY, int worldCameraX, int worldCameraY, int sourceWidth, int destWidth) {
        // Maps the world offset to the screen by the ratio sourceWidth/destWidth with integer
        // division. For example, an x 100 units right of worldCameraX with sourceWidth 2 and
        // destWidth 3 draws 66 pixels right of screenCameraX. A scaleH of 10000 becomes 6666 under
        // the same ratio. Version 10 and later pass rotation, scale and colour to RenderEX; older
        // versions pass only position, frame and trans.
        if (HLSpriteLoadInfo.version >= 10) {
            seed.RenderEX(g, screenCameraX + ((x - worldCameraX) * sourceWidth) / destWidth,
                    screenCameraY + ((y - worldCameraY) * sourceWidth) / destWidth, curAnimationIndex, curFrameIndex, trans, angle,
                    (scaleH * sourceWidth) / destWidth, (scaleV * sourceWidth) / destWidth, color, hue, saturation, brightness);
        } else {
            seed.Render(g, screenCameraX + ((x - worldCameraX) * sourceWidth) / destWidth,
                    screenCameraY + ((y - worldCameraY) * sourceWidth) / destWidth, curAnimationIndex, curFrameIndex, trans);
        }
    }

    /**
     * Same mapping as RenderScale2D, except z is subtracted from y before scaling, so a higher z
     * draws the sprite higher on screen.
     */
    public void RenderScale3D(HLGraphics g, int screenCameraX, int screenCameraY, int worldCameraX, int worldCameraY, int sourceWidth, int destWidth) {
        if (HLSpriteLoadInfo.version >= 10) {
            seed.RenderEX(g, screenCameraX + ((x - worldCameraX) * sourceWidth) / destWidth,
                    screenCameraY + ((y - z - worldCameraY) * sourceWidth) / destWidth, curAnimationIndex, curFrameIndex, trans,
                    angle, (scaleH * sourceWidth) / destWidth, (scaleV * sourceWidth) / destWidth, color, hue, saturation, brightness);
        } else {
            seed.Render(g, screenCameraX + ((x - worldCameraX) * sourceWidth) / destWidth,
                    screenCameraY + ((y - z - worldCameraY) * sourceWidth) / destWidth, curAnimationIndex, curFrameIndex, trans);
        }
    }

    //! 使用2D的方式，把自身渲染到指定的画布上
    public void Render2D(HLGraphics g, int screenCameraX, int screenCameraY) {
        // Unscaled drawing: the sprite lands at its world position plus the camera offset. Callers
        // that need a world-to-screen shift fold it into screenCameraX and screenCameraY.
        if (HLSpriteLoadInfo.version >= 10) {
            seed.RenderEX(g, screenCameraX + x, screenCameraY + y, curAnimationIndex, curFrameIndex, trans, angle, scaleH, scaleV, color, hue, saturation, brightness);
        } else {
            seed.Render(g, screenCameraX + x, screenCameraY + y, curAnimationIndex, curFrameIndex, trans);
        }
    }

    //! 使用3D的方式，把自身渲染到指定的画布上
    public void Render3D(HLGraphics g, int screenCameraX, int screenCameraY) {
        // Subtracting z from the screen y turns height into upward screen displacement. For
        // example, y 50 with z 20 draws at screen row 30 plus the offset.
        if (HLSpriteLoadInfo.version >= 10) {
            seed.RenderEX(g, screenCameraX + x, screenCameraY + y - z, curAnimationIndex, curFrameIndex, trans, angle, scaleH, scaleV, color, hue, saturation, brightness);
        } else {
            seed.Render(g, screenCameraX + x, screenCameraY + y - z, curAnimationIndex, curFrameIndex, trans);
        }
    }

    //! 在一个静止的矩形区域中，按照4w方式定位一个点，并渲染精灵
    public void RenderAdjustable(HLGraphics g, int posX, int posY, int width, int height, int posPosition) {
        // Passes a size of 0 to the HLMath helpers, so the point computed from posX, posY, width,
        // height and posPosition is used directly as the offset Render2D adds to x and y.
        Render2D(g, HLMath.GetPosAdjustableH(0, posX, width, posPosition), HLMath.GetPosAdjustableV(0, posY, height, posPosition));
    }

    //! 在一个静止的矩形区域中，按照4w方式定位精灵的一个矩形区域的某个点，让那个点定位到指定位置，并渲染精灵。此时的矩形区域是精灵当前帧占用的矩形，不包括CD区域//
    public void RenderAdjustableByArea(HLGraphics g, int posX, int posY, int width, int height, int posPosition) {
        // Render2D adds x and y back, so subtracting them here cancels the sprite's own position.
        // Subtracting area.x and area.y then puts the frame area's top-left corner at the point
        // the HLMath helpers compute for a box of area's size.
        Render2D(g, (HLMath.GetPosAdjustableH(area.width, posX, width, posPosition) - area.x) - x, (HLMath.GetPosAdjustableV(area.height, posY, height, posPosition) - area.y) - y);
    }

    //! 在一个静止的矩形区域中，按照4w方式定位精灵的某个CD区域的某个点，让那个点定位到指定位置，并渲染精灵。此时的矩形区域是精灵指定的CD区域//
    public void RenderAdjustableByCD(HLGraphics g, int posX, int posY, int width, int height, int cdIndex, int posPosition) {
        // Uses CD cdIndex of the current collision list instead of area, with the same cancelling
        // of x and y. cdIndex must be valid for curCDGroup.
        HLCD renderCD = (HLCD) curCDGroup.items[cdIndex];
        Render2D(g, (HLMath.GetPosAdjustableH(renderCD.width, posX, width, posPosition) - renderCD.x) - x, (HLMath.GetPosAdjustableV(renderCD.height, posY, height, posPosition) - renderCD.y) - y);
    }

    //! 设置当前精灵的逻辑动画和帧的完整信息
    public void SetCurAnimateFrame(int animate, int frame) {
        // These three setters all go through Refresh and keep the current trans. SetCurAnimate
        // always starts the new animation at frame 0.
        Refresh(animate, frame);
    }

    //! 设置当前精灵的逻辑动画信息
    public void SetCurAnimate(int animate) {
        Refresh(animate, 0);
    }

    //! 设置当前精灵的逻辑动画帧信息
    public void SetCurFrame(int frame) {
        Refresh(curAnimationIndex, frame);
    }

    //! 把当前精灵的逻辑动画帧信息尝试向前追溯一帧，如果成功返回false，失败则返回true
    public boolean PreviousCurFrame() {
        boolean result;
        // Returns true and leaves the frame alone at frame 0. The result is false whenever a step
        // was requested, even if Refresh did nothing because the seed is not loaded.
        if (curFrameIndex > 0) {
            Refresh(curAnimationIndex, curFrameIndex - 1);
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    //! 把当前精灵的逻辑动画帧信息尝试向前追溯一帧，如果成功返回false，失败则返回true，expectCurFrameIndex表示期望达到的帧下标//
    public boolean PreviousCurFrameEx(int expectCurFrameIndex) {
        boolean result;
        // expectCurFrameIndex is a lower bound. With the current frame at 5 and a bound of 3,
        // calls step to 4, then 3, then return true.
        if (curFrameIndex > expectCurFrameIndex) {
            Refresh(curAnimationIndex, curFrameIndex - 1);
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    //! 把当前精灵的逻辑动画帧信息尝试向前追溯一帧，如果已经到达起始帧了，则从末尾进行循环//
    public void PreviousCurFrameCyc() {
        if (seed.isLoadOver) {
            // The last index of the current animation is its frame-list length minus 1, used as
            // the wrap target, with 0 as the lower bound.
            PreviousCurFrameCycEx(((HLByteList) seed.animations.items[curAnimationIndex]).items.length - 1, 0);
        }
    }

    //! 把当前精灵的逻辑动画帧信息尝试向前追溯一帧，如果已经到达期望帧了，则会重新将帧设置为结束帧//
    public void PreviousCurFrameCycEx(int endFrame, int expectCurFrameIndex) {
        // Wraps to endFrame when the step would go below expectCurFrameIndex or below 0. For
        // example, at frame 0 with endFrame 7 the next frame is 7.
        int frame = curFrameIndex - 1;
        if (frame < expectCurFrameIndex || frame < 0) {
            frame = endFrame;
        }
        Refresh(curAnimationIndex, frame);
    }

    //! 把当前精灵的逻辑动画帧信息尝试向后追溯一帧，如果成功返回false，失败则返回true
    public boolean NextCurFrame() {
        boolean result = false;
        if (seed.isLoadOver) {
            // An animation's frame list is an HLByteList whose length is the frame count. If the
            // seed is not loaded the method returns false without moving.
            if (curFrameIndex < ((HLByteList) seed.animations.items[curAnimationIndex]).items.length - 1) {
                Refresh(curAnimationIndex, curFrameIndex + 1);
            } else {
                result = true;
            }
        }
        return result;
    }

    //! 把当前精灵的逻辑动画帧信息尝试向后追溯一帧，如果成功返回false，失败则返回true，expectCurFrameIndex表示期望达到的帧下标//
    public boolean NextCurFrameEx(int expectCurFrameIndex) {
        boolean result;
        // Has no load check and no length check: the caller's expectCurFrameIndex must not exceed
        // the animation's last index, or Refresh reads past the frame list.
        if (curFrameIndex < expectCurFrameIndex) {
            Refresh(curAnimationIndex, curFrameIndex + 1);
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    //! 把当前精灵的逻辑动画帧信息尝试向后追溯一帧，如果已经到达期望帧了，则会重新将帧设置为期望的起始帧//
    public void NextCurFrameCycEx(int startFrame, int expectCurFrameIndex) {
        if (seed.isLoadOver) {
            int frame = curFrameIndex + 1;
            // Wraps to startFrame past either the caller's upper bound or the real end of the
            // animation. For example, with 6 frames, a bound of 10 and the current frame 5, frame
            // 6 fails the length test and the sprite returns to startFrame.
            if (frame > expectCurFrameIndex || frame >= ((HLByteList) seed.animations.items[curAnimationIndex]).items.length) {
                frame = startFrame;
            }
            Refresh(curAnimationIndex, frame);
        }
    }

    //! 把当前精灵的逻辑动画帧信息尝试向后追溯一帧，如果已经到达最后一帧了，则会重新将帧设置为0//
    public void NextCurFrameCyc() {
        if (seed.isLoadOver) {
            NextCurFrameCycEx(0, ((HLByteList) seed.animations.items[curAnimationIndex]).items.length - 1);
        }
    }

    //! 尝试判断当前动画帧是否已播放到最后一帧
    public boolean IsCurFrameEnd() {
        // Returns false while the seed is unloaded, so callers waiting for an animation to end
        // keep waiting until data arrives.
        return seed.isLoadOver && curFrameIndex >= ((HLByteList) seed.animations.items[curAnimationIndex]).items.length - 1;
    }

    //! 设置精灵下一个逻辑动画和帧的信息
    public void SetAnimateFrameOfNext(int animate, int frame) {
        // Only records the pending target. Nothing is looked up or validated until RefreshByNext
        // applies it through Refresh.
        nextAnimationIndex = (short) animate;
        nextFrameIndex = (short) frame;
    }

    //! 设置精灵下一个逻辑动画信息
    public void SetAnimateOfNext(int animate) {
        SetAnimateFrameOfNext(animate, 0);
    }

    //! 设置精灵下一个逻辑动画帧信息
    public void SetFrameOfNext(int frame) {
        SetAnimateFrameOfNext(curAnimationIndex, frame);
    }

    //! 设置精灵下一个逻辑动画和帧信息保持为当前的逻辑动画和帧信息
    public void KeepCurAnimateFrameOfNext() {
        SetAnimateFrameOfNext(curAnimationIndex, curFrameIndex);
    }

    //! 把精灵当前的逻辑动画帧信息向前追溯一帧作为NextFrame信息
    public boolean PreviousNextFrame() {
        // These "Next" variants only compute nextFrameIndex; the current frame changes later in
        // RefreshByNext. Storing -1 on underflow makes RefreshByNext keep the current frame.
        nextFrameIndex = (short) (curFrameIndex - 1);
        boolean result;
        if (nextFrameIndex < 0) {
            nextFrameIndex = -1;
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    //! 把精灵当前的逻辑动画帧信息向前追溯一帧作为NextFrame信息，expectNextFrame表示期望的下一个帧下标//
    public boolean PreviousNextFrameEX(int expectNextFrame) {
        // With the current frame 2 and expectNextFrame 2, the candidate 1 is below the bound, so
        // nextFrameIndex becomes -1 and the result is true.
        nextFrameIndex = (short) (curFrameIndex - 1);
        boolean result;
        if (nextFrameIndex < expectNextFrame) {
            nextFrameIndex = -1;
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    //! 把精灵当前的逻辑动画帧信息向前追溯一帧作为NextFrame信息，如果到达第0帧，则会从终末帧进行循环//
    public void PreviousNextFrameCyc() {
        if (seed.isLoadOver) {
            // Wraps the pending frame to the last index of the current animation when stepping
            // back from frame 0. An unloaded seed leaves nextFrameIndex untouched.
            nextFrameIndex = (short) (curFrameIndex - 1);
            if (nextFrameIndex < 0) {
                nextFrameIndex = (short) (((HLByteList) seed.animations.items[curAnimationIndex]).items.length - 1);
            }
        }
    }

    //! 把精灵当前的逻辑动画帧信息向前追溯一帧作为NextFrame信息，expectNextFrame表示期望的下一个帧下标，到达这个帧下标时将会重新设置为期望的起始帧startFrame//
    public void PreviousNextFrameCycEX(int startFrame, int expectNextFrame) {
        // Does not consult the seed, so it works before loading, but startFrame is stored
        // unchecked.
        nextFrameIndex = (short) (curFrameIndex - 1);
        if (nextFrameIndex < expectNextFrame) {
            nextFrameIndex = (short) startFrame;
        }
    }

    //! 把精灵当前的逻辑动画帧信息向后追溯一帧作为NextFrame信息
    public boolean NextNextFrame() {
        boolean result = false;
        if (seed.isLoadOver) {
            nextFrameIndex = (short) (curFrameIndex + 1);
            // Past the last frame the pending index becomes -1, which RefreshByNext treats as
            // "stay on the current frame", and the method returns true.
            if (nextFrameIndex >= ((HLByteList) seed.animations.items[curAnimationIndex]).items.length) {
                nextFrameIndex = -1;
                result = true;
            }
        }
        return result;
    }

    //! 把精灵当前的逻辑动画帧信息向后追溯一帧作为NextFrame信息，expectNextFrame表示期望的下一个帧下标//
    public boolean NextNextFrameEX(int expectNextFrame) {
        // expectNextFrame is an upper bound here. No frame count is checked, so a bound beyond the
        // animation's end lets an invalid index through to RefreshByNext.
        nextFrameIndex = (short) (curFrameIndex + 1);
        boolean result;
        if (nextFrameIndex > expectNextFrame) {
            nextFrameIndex = -1;
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    //! 把精灵当前的逻辑动画帧信息向后追溯一帧作为NextFrame信息，如果到达终末帧，则会从第0帧进行循环//
    public void NextNextFrameCyc() {
        if (seed.isLoadOver) {
            nextFrameIndex = (short) (curFrameIndex + 1);
            // Wraps the pending frame to 0 after the last frame of the current animation.
            if (nextFrameIndex >= ((HLByteList) seed.animations.items[curAnimationIndex]).items.length) {
                nextFrameIndex = 0;
            }
        }
    }

    //! 把精灵当前的逻辑动画帧信息向后追溯一帧作为NextFrame信息，expectNextFrame表示期望的下一个帧下标，到达这个帧下标时将会重新设置为期望的起始帧startFrame//
    public void NextNextFrameCycEX(int startFrame, int expectNextFrame) {
        // Like NextNextFrameEX, but a step past the bound wraps to startFrame instead of
        // signalling with -1.
        nextFrameIndex = (short) (curFrameIndex + 1);
        if (nextFrameIndex > expectNextFrame) {
            nextFrameIndex = (short) startFrame;
        }
    }

    //! 把next帧信息设置为当前的帧，并刷新CD和其他数据
    public void RefreshByNext() {
        // A negative pending index keeps the current value for that part. For example, next (-1,
        // 4) with current (2, 1) refreshes to animation 2, frame 4.
        Refresh(nextAnimationIndex >= 0 ? nextAnimationIndex : curAnimationIndex, nextFrameIndex >= 0 ? nextFrameIndex : curFrameIndex);
        // Clearing both to -1 makes a second call with no new pending values keep the sprite where
        // it is.
        nextAnimationIndex = -1;
        nextFrameIndex = -1;
    }

    //! 将当前精灵的动画和帧信息刷新为指定的新的动画和帧下标
    public void Refresh(int newAnimationIndex, int newFrameIndex) {
        // Keeps the current trans, so only the frame can change what curCDGroup and area hold.
        RefreshEx(newAnimationIndex, newFrameIndex, trans);
    }

    //! 将当前精灵的动画和帧信息刷新为指定的新的动画和帧下标，并刷新转置信息
    public void RefreshEx(int newAnimationIndex, int newFrameIndex, int newTrans) {
        // Does nothing while the seed is still loading; indices and trans stay as they were.
        if (seed.isLoadOver) {
            RefreshExWithoutCheckIsLoadOver(newAnimationIndex, newFrameIndex, newTrans);
        }
    }

    //! 将当前精灵的动画和帧信息刷新为指定的新的动画和帧下标，并刷新转置信息，但是不判断seed的isLoadOver是否为真
    public void RefreshExWithoutCheckIsLoadOver(int newAnimationIndex, int newFrameIndex, int newTrans) {
        // The old frame id must be read before curAnimationIndex and curFrameIndex are
        // overwritten. Frame ids are stored as bytes and masked with 0xff, so ids run from 0 to
        // 255.
        int oldFrameIndex = ((int) (((HLByteList) seed.animations.items[curAnimationIndex]).items[curFrameIndex])) & 0xff;
        int oldTrans = trans;

        // Throws if newAnimationIndex or newFrameIndex is outside the seed's tables; indices are
        // not range-checked here.
        int newFrame = ((int) (((HLByteList) seed.animations.items[newAnimationIndex]).items[newFrameIndex])) & 0xff;
        curAnimationIndex = (short) newAnimationIndex;
        curFrameIndex = (short) newFrameIndex;
        trans = (byte) newTrans;

        // The CD list and area are rebuilt only when the frame id or the trans actually changes.
        // Two animation entries that point at the same frame id skip this work.
        if (newFrame != oldFrameIndex || trans != oldTrans) {
            // The frame's cdGroupIndex is cast to byte before use, so it must stay within the byte
            // range.
            curCDGroupIndex = (byte) ((HLSpriteFrame) seed.frames.items[newFrame]).cdGroupIndex;
            // Each CD group holds one CD list per trans value, and newTrans indexes it directly,
            // so a negative trans fails here.
            curCDGroup = (HLList) ((HLCDGroupAllTrans) seed.cdGroupAllTransList.items[curCDGroupIndex]).items[newTrans];

            // When there is no CD or the first CD's mask is -1, area keeps its previous value.
            if (curCDGroup.items.length > 0 && ((HLCD) curCDGroup.items[0]).mask != -1) {
                // Bounds start at the opposite integer extremes so the first unit always replaces
                // them.
                int startX = Integer.MAX_VALUE, startY = startX, endX = Integer.MIN_VALUE, endY = endX;
                // Units are visited from last to first. area is written after each unit inside
                // this loop, so after the last pass it covers every unit of the frame.
                for (int unitIndex = ((HLSpriteFrame) seed.frames.items[newFrame]).unitCount - 1; unitIndex >= 0; unitIndex--) {
                    HLSpriteUnit unit = (HLSpriteUnit) ((HLList) ((HLSpriteFrame) seed.frames.items[newFrame]).unitGroupAllTrans.items[newTrans]).items[unitIndex];
                    // Each unit names an image in the seed; that image's width and height give the
                    // unit's size.
                    HLImage image = (HLImage) seed.images.GetItem(unit.imageIndex);
                    if (HLSpriteLoadInfo.version >= 10) {
                        int ux = unit.x, uy = unit.y;
                        // Angles that divide evenly by 900000 take the axis-aligned path. Units
                        // there are treated as centred on (ux, uy), with half-sizes rounded up
                        // after scaling. For example, a 15-pixel-wide image at scaleH 10000 gives
                        // (15 + 1) / 2 = 8.
                        if (unit.angle % 900000 == 0) {
                            int tempWidth = (image.GetWidth() * unit.scaleH / 10000 + 1) / 2, tempHeight = (image.GetHeight() * unit.scaleV / 10000 + 1) / 2, tempStartX, tempStartY, tempEndX, tempEndY;
                            // Trans values from 4 upward swap the roles of width and height in the
                            // box.
                            if (unit.trans < 4) {
                                tempStartX = ux - tempWidth;
                                tempStartY = uy - tempHeight;
                                tempEndX = ux + tempWidth;
                                tempEndY = uy + tempHeight;
                            } else {
                                tempStartX = ux - tempHeight;
                                tempStartY = uy - tempWidth;
                                tempEndX = ux + tempHeight;
                                tempEndY = uy + tempWidth;
                            }
                            if (tempStartX < startX) {
                                startX = tempStartX;
                            }
                            if (tempEndX > endX) {
                                endX = tempEndX;
                            }
                            if (tempStartY < startY) {
                                startY = tempStartY;
                            }
                            if (tempEndY > endY) {
                                endY = tempEndY;
                            }
                        } else {
                            // Any other angle is handled by rotating the unit's four corners about
                            // its centre. The angle is brought into FP form and divided by 10000,
                            // and ax is the distance from centre to corner.
                            int tempWidth = (image.GetWidth() * unit.scaleH / 10000 + 1) / 2, tempHeight = (image.GetHeight() * unit.scaleV / 10000 + 1) / 2, unitAngleFP = HLMathFP.ToFP(unit.angle) / 10000;
                            int ax = HLMathFP.ToInt(HLMathFP.sqrt((HLMathFP.ToFP(tempWidth * tempWidth + tempHeight * tempHeight)))), tempAngle, tempX, tempY;
                            // Each atan2 call gives the direction of one corner of the unscaled
                            // box: (-w, -h), (w, -h), (-w, h) and (w, h). Adding the unit angle
                            // rotates that corner, and cos and sin times ax place it relative to
                            // (ux, uy).
                            tempAngle = HLMathFP.atan2(-tempHeight, -tempWidth) + unitAngleFP;
                            tempX = HLMathFP.ToInt(HLMathFP.cos(tempAngle) * ax) + ux;
                            tempY = HLMathFP.ToInt(HLMathFP.sin(tempAngle) * ax) + uy;
                            if (tempX < startX) {
                                startX = tempX;
                            }
                            if (tempX > endX) {
                                endX = tempX;
                            }
                            if (tempY < startY) {
                                startY = tempY;
                            }
                            if (tempY > endY) {
                                endY = tempY;
                            }

                            // Second corner, with positive x and negative y offset, rotated the
                            // same way.
                            tempAngle = HLMathFP.atan2(-tempHeight, tempWidth) + unitAngleFP;
                            tempX = HLMathFP.ToInt(HLMathFP.cos(tempAngle) * ax) + ux;
                            tempY = HLMathFP.ToInt(HLMathFP.sin(tempAngle) * ax) + uy;
                            if (tempX < startX) {
                                startX = tempX;
                            }
                            if (tempX > endX) {
                                endX = tempX;
                            }
                            if (tempY < startY) {
                                startY = tempY;
                            }
                            if (tempY > endY) {
                                endY = tempY;
                            }

                            // Third corner, with negative x and positive y offset.
                            tempAngle = HLMathFP.atan2(tempHeight, -tempWidth) + unitAngleFP;
                            tempX = HLMathFP.ToInt(HLMathFP.cos(tempAngle) * ax) + ux;
                            tempY = HLMathFP.ToInt(HLMathFP.sin(tempAngle) * ax) + uy;
                            if (tempX < startX) {
                                startX = tempX;
                            }
                            if (tempX > endX) {
                                endX = tempX;
                            }
                            if (tempY < startY) {
                                startY = tempY;
                            }
                            if (tempY > endY) {
                                endY = tempY;
                            }

                            // Fourth corner, with both offsets positive. After all four, the
                            // bounds enclose the rotated box.
                            tempAngle = HLMathFP.atan2(tempHeight, tempWidth) + unitAngleFP;
                            tempX = HLMathFP.ToInt(HLMathFP.cos(tempAngle) * ax) + ux;
                            tempY = HLMathFP.ToInt(HLMathFP.sin(tempAngle) * ax) + uy;
                            if (tempX < startX) {
                                startX = tempX;
                            }
                            if (tempX > endX) {
                                endX = tempX;
                            }
                            if (tempY < startY) {
                                startY = tempY;
                            }
                            if (tempY > endY) {
                                endY = tempY;
                            }
                        }
                    } else {
                        // Before version 10, unit.x and unit.y are the top-left corner and the box
                        // is the image size, swapped for trans 4 and above. Scale and angle play
                        // no part.
                        int tempStartX = unit.x, tempStartY = unit.y, tempEndX, tempEndY;
                        if (unit.trans < 4) {
                            tempEndX = tempStartX + image.GetWidth();
                            tempEndY = tempStartY + image.GetHeight();
                        } else {
                            tempEndX = tempStartX + image.GetHeight();
                            tempEndY = tempStartY + image.GetWidth();
                        }

                        if (tempStartX < startX) {
                            startX = tempStartX;
                        }
                        if (tempEndX > endX) {
                            endX = tempEndX;
                        }
                        if (tempStartY < startY) {
                            startY = tempStartY;
                        }
                        if (tempEndY > endY) {
                            endY = tempEndY;
                        }
                    }
                    // area is relative to the sprite origin. Render and position helpers add x and
                    // y to it.
                    area.x = startX;
                    area.y = startY;
                    area.width = endX - startX;
                    area.height = endY - startY;
                }
            }
        }
    }

    //! 把自身在世界坐标系上按照2D的方式进行一次移动
    public void Move(int dx, int dy) {
        // The shift by 6 is the integer-to-FP conversion used throughout this class: Move(3, 0)
        // adds 192 to xFP. x and y are then recomputed from the FP values, so the fractional part
        // of earlier moves is kept.
        xFP += dx << 6;
        yFP += dy << 6;
        x = HLMathFP.ToInt(xFP);
        y = HLMathFP.ToInt(yFP);
    }

    //! 把自身在世界坐标系上按照3D的方式进行一次移动
    public void Move3D(int dx, int dy, int dz) {
        xFP += dx << 6;
        yFP += dy << 6;
        zFP += dz << 6;
        x = HLMathFP.ToInt(xFP);
        y = HLMathFP.ToInt(yFP);
        z = HLMathFP.ToInt(zFP);
    }

    //! 把自身在世界坐标系上按照2D的方式进行一次移动, dx，dy 为 FixedPoint格式//
    public void MoveFP(int dx, int dy) {
        // Amounts are already in FP units, so sub-pixel steps build up in xFP and yFP until they
        // cross a whole-pixel boundary in x and y.
        xFP += dx;
        yFP += dy;
        x = HLMathFP.ToInt(xFP);
        y = HLMathFP.ToInt(yFP);
    }

    //! 把自身在世界坐标系上按照3D的方式进行一次移动, dx，dy，dz 为 FixedPoint格式//
    public void MoveFP3D(int dx, int dy, int dz) {
        xFP += dx;
        yFP += dy;
        zFP += dz;
        x = HLMathFP.ToInt(xFP);
        y = HLMathFP.ToInt(yFP);
        z = HLMathFP.ToInt(zFP);
    }

    //! 按照当前速度进行2D方式的移动
    public void MoveBySpeed2D() {
        // Applies one tick of the stored speeds. Call it once per update; speeds are shorts in FP
        // units.
        xFP += speedXFP;
        yFP += speedYFP;
        x = HLMathFP.ToInt(xFP);
        y = HLMathFP.ToInt(yFP);
    }

    //! 按照当前速度进行3D方式的移动
    public void MoveBySpeed3D() {
        // Same as MoveBySpeed2D, plus z from speedZFP; z is not clamped here.
        xFP += speedXFP;
        yFP += speedYFP;
        x = HLMathFP.ToInt(xFP);
        y = HLMathFP.ToInt(yFP);
        zFP += speedZFP;
        z = HLMathFP.ToInt(zFP);
    }

    //! 设置自身的坐标信息，整型
    public void SetX(int x) {
        // Setting the whole-pixel value resets the FP value to that exact pixel, so any sub-pixel
        // remainder is dropped. For example, SetX(5) gives xFP 320.
        this.x = x;
        this.xFP = x << 6;
    }

    //! 设置自身的坐标信息，FixedPoint格式//
    public void SetXFP(int xFP) {
        // The whole-pixel value is derived from the FP value, keeping the pair consistent.
        this.xFP = xFP;
        this.x = HLMathFP.ToInt(xFP);
    }

    //! 设置自身的坐标信息，整型
    public void SetY(int y) {
        this.y = y;
        this.yFP = y << 6;
    }

    //! 设置自身的坐标信息，FixedPoint格式//
    public void SetYFP(int yFP) {
        this.yFP = yFP;
        this.y = HLMathFP.ToInt(yFP);
    }

    //! 设置自身的坐标信息，整型
    public void SetZ(int z) {
        this.z = z;
        this.zFP = z << 6;
    }

    //! 设置自身的坐标信息，FixedPoint格式//
    public void SetZFP(int zFP) {
        this.zFP = zFP;
        this.z = HLMathFP.ToInt(zFP);
    }

    //! 设置自身的坐标信息，整型
    public void SetPos(int x, int y) {
        // Both axes are reset to exact pixels, as in SetX and SetY.
        this.x = x;
        this.y = y;
        this.xFP = x << 6;
        this.yFP = y << 6;
    }

    //! 设置自身的坐标信息，整型
    public void SetPos3D(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xFP = x << 6;
        this.yFP = y << 6;
        this.zFP = z << 6;
    }

    //! 设置自身的坐标信息，FixedPoint格式//
    public void SetPosFP(int xFP, int yFP) {
        this.xFP = xFP;
        this.yFP = yFP;
        this.x = HLMathFP.ToInt(xFP);
        this.y = HLMathFP.ToInt(yFP);
    }

    //! 设置自身的坐标信息，FixedPoint格式//
    public void SetPosFP3D(int xFP, int yFP, int zFP) {
        this.xFP = xFP;
        this.yFP = yFP;
        this.zFP = zFP;
        this.x = HLMathFP.ToInt(xFP);
        this.y = HLMathFP.ToInt(yFP);
        this.z = HLMathFP.ToInt(zFP);
    }

    //! 在一个静止的矩形区域中，按照4w方式定位精灵的一个矩形区域的某个点，让那个点定位到指定位置，并设置自身坐标。此时的矩形区域是精灵当前帧占用的矩形，不包括CD区域//
    public void SetPosAdjustable(int posX, int posY, int width, int height, int posPosition) {
        // Places the sprite so that its frame area's top-left lands on the point the HLMath
        // helpers compute for a box of area's size. It relies on area from a prior refresh.
        SetPos(HLMath.GetPosAdjustableH(area.width, posX, width, posPosition) - area.x, HLMath.GetPosAdjustableV(area.height, posY, height, posPosition) - area.y);
    }

    //! 在一个静止的矩形区域中，按照4w方式定位精灵的某个CD区域的某个点，让那个点定位到指定位置，并设置自身坐标。此时的矩形区域是精灵指定的CD区域//
    public void SetPosAdjustableByCD(int posX, int posY, int width, int height, int cdIndex, int posPosition) {
        // Same placement driven by CD cdIndex of the current collision list instead of area.
        HLCD renderCD = (HLCD) curCDGroup.items[cdIndex];
        SetPos(HLMath.GetPosAdjustableH(renderCD.width, posX, width, posPosition) - renderCD.x, HLMath.GetPosAdjustableV(renderCD.height, posY, height, posPosition) - renderCD.y);
    }

    //! 把自身坐标设置到另一个精灵的指定CD所在的坐标. destCDIndex 属于 destSprite//
    public void SetPosByCD(HLSprite destSprite, int destCDIndex) {
        // Puts this sprite's origin on destSprite's CD origin in all three axes. For example, dest
        // at (100, 50, 0) with CD at (8, -20, 0) moves this sprite to (100, 30, 0).
        HLCD destCD = ((HLCD) (destSprite.curCDGroup.items[destCDIndex]));
        SetPos3D(destSprite.x + destCD.x, destSprite.y + destCD.y, destSprite.z + destCD.z);
    }

    //! 把一个精灵的指定CD与另一个精灵的指定CD进行对齐，让CD的坐标相同. sourceCDIndex 属于自身， destCDIndex 属于 destSprite //
    public void SetPosCDByCD(HLSprite destSprite, int sourceCDIndex, int destCDIndex) {
        // Subtracting this sprite's own CD offset makes the two CD origins coincide. Continuing
        // the example, a source CD at (4, -10, 0) puts this sprite at (96, 40, 0).
        HLCD sourceCD = ((HLCD) (curCDGroup.items[sourceCDIndex]));
        HLCD destCD = ((HLCD) (destSprite.curCDGroup.items[destCDIndex]));
        SetPos3D(destSprite.x + destCD.x - sourceCD.x, destSprite.y + destCD.y - sourceCD.y, destSprite.z + destCD.z - sourceCD.z);
    }

    //! 设置精灵的转置类型信息
    public void SetTrans(int trans) {
        // Refreshes only on a real change. If the seed is not loaded, RefreshEx does nothing and
        // trans keeps its old value.
        if (this.trans != trans) {
            RefreshEx(curAnimationIndex, curFrameIndex, trans);
        }
    }

    //! 叠加一个转置类型信息，即在当前转置的基础上再进行一次转置
    public void DoTrans(int trans) {
        // A trans of -1 (the constructor default, before any refresh) skips composition entirely.
        // Otherwise transTable combines the current and requested trans.
        if (this.trans >= 0) {
            SetTrans(HLSpriteLoadInfo.transTable[this.trans][trans]);
            // 转置类型2会翻转朝向
            if (trans == 2) {
                // Only direct values 1 and 3 swap; any other direct is left as it is.
                switch (direct) {
                    case 1:
                        direct = 3;
                        break;
                    case 3:
                        direct = 1;
                        break;
                }
            }
        }
    }

    //! 检测自身的cdIndex号碰撞区域与一个指定的矩形区域是否碰撞
    public boolean TouchRect(int cdIndex, int rectX, int rectY, int width, int height) {
        // The CD offset is added to the sprite position to get world coordinates. cdIndex is not
        // bounds-checked.
        HLCD cd = (HLCD) curCDGroup.items[cdIndex];
        return HLCDGroupAllTrans.RectTouchRect(cd.x + x, cd.y + y, cd.width, cd.height, rectX, rectY, width, height);
    }

    //! 检测精灵之间的CD碰撞，cdIndex表示当前精灵的参与检测的cd区域，destSprite表示参与检测的另外一个精灵，destCDIndex表示参与检测的指定精灵的CD区域的下标//
    public boolean TouchSprite2D(int cdIndex, HLSprite destSprite, int destCDIndex, boolean testMask) {
        // Returns false when either index is outside its sprite's CD list, so mismatched indices
        // count as "no touch" instead of throwing. testMask is passed on to the CD test.
        return curCDGroup.items.length > cdIndex && destSprite.curCDGroup.items.length > destCDIndex
                && HLCDGroupAllTrans.CDTouchRect((HLCD) curCDGroup.items[cdIndex], x, y, (HLCD) destSprite.curCDGroup.items[destCDIndex], destSprite.x, destSprite.y, testMask);
    }

    //! 检测精灵之间的CD碰撞，cdIndex表示当前精灵的参与检测的cd区域，destSprite表示参与检测的另外一个精灵，destCDIndex表示参与检测的指定精灵的CD区域的下标//
    public boolean TouchSprite3D(int cdIndex, HLSprite destSprite, int destCDIndex, boolean testMask) {
        // Same guards as TouchSprite2D, with z positions passed to a cuboid test.
        return curCDGroup.items.length > cdIndex && destSprite.curCDGroup.items.length > destCDIndex
                && HLCDGroupAllTrans.CDTouchCuboid((HLCD) curCDGroup.items[cdIndex], x, y, z, (HLCD) destSprite.curCDGroup.items[destCDIndex], destSprite.x, destSprite.y, destSprite.z, testMask);
    }

    //! 检测当前精灵的指定CD区域与外界CD的碰撞, cdIndex表示当前精灵的参与检测的cd区域，cd指定的外界CD，cdX, cdY指定外界CD所在的世界坐标//
    public boolean TouchCD(int cdIndex, HLCD cd, int cdX, int cdY, boolean testMask) {
        // Unlike TouchSprite2D, cdIndex is not checked against the list length here.
        return HLCDGroupAllTrans.CDTouchRect((HLCD) curCDGroup.items[cdIndex], x, y, cd, cdX, cdY, testMask);
    }

    //! 检测指定坐标点是否碰撞到指定的CD区域
    public boolean IsPointInCD(int pointX, int pointY, int cdIndex) {
        HLCD tempCD = (HLCD) curCDGroup.items[cdIndex];
        // The point is tested against the CD box placed at the sprite's world position.
        return HLCDGroupAllTrans.RectTouchPoint(x + tempCD.x, y + tempCD.y, tempCD.width, tempCD.height, pointX, pointY);
    }

    //! 判断一个点是否落在当前精灵的某个CD之内，如果是，会返回该CD的下标，否则返回-1，从最后一个CD向前检索//
    public int PointInCD(int pointX, int pointY) {
        if (seed.isLoadOver) {
            // Scanning from the last CD means that where boxes overlap, the highest index wins. An
            // unloaded seed always gives -1.
            for (int i = curCDGroup.items.length - 1; i >= 0; i--) {
                if (IsPointInCD(pointX, pointY, i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Moves right by speedXFP while stopping at the first obstacle. The swept box covers the CD at
     * its start and end positions. Each visible sprite in the chosen groups whose touchCDIndex box
     * shares a mask bit and overlaps the swept box trims the box's width. Every sprite in those
     * groups must have a CD at touchCDIndex, because it is read before the visibility check.
     */
    int TryMoveSpriteRight2DTouchSpriteGroups(int moverCDIndex, HLList spriteGroups, byte[] touchSprites, int touchCDIndex, int speedXFP) {
        int result = 0;
        HLCD cd = (HLCD) curCDGroup.items[moverCDIndex];
        // CD width and height are stored as bytes and masked with 0xff, so sizes run from 0 to
        // 255.
        int cdStartX = cd.x, cdWidth = cd.width & 0xff, toXFP = xFP + speedXFP;

        HLRectangle detectArea = new HLRectangle();
        detectArea.width = (short) cdWidth;
        detectArea.height = (short) (cd.height & 0xff);
        detectArea.x = (short) (x + cdStartX);
        detectArea.y = (short) (y + cd.y);
        // Union1 widens detectArea to also cover the CD at the target x. For example, x 10, CD x 2
        // and width 8, moving 10 pixels, give a swept box from 12 to 30.
        detectArea.Union1(HLMathFP.ToInt(toXFP) + cdStartX, detectArea.y, cdWidth, detectArea.height);
        for (int i = 0; i < touchSprites.length; i++) {
            HLList sprites = (HLList) spriteGroups.items[touchSprites[i]];
            for (int j = 0; j < sprites.items.length; j++) {
                HLSprite dest = (HLSprite) sprites.items[j];
                HLCD destCD = (HLCD) dest.curCDGroup.items[touchCDIndex];
                // Skips hidden sprites, the mover itself, and CDs whose mask has no bit in common
                // with the mover's.
                if (dest.visibled && dest != this && (destCD.mask & cd.mask) != 0) {
                    if (dest.TouchRect(touchCDIndex, detectArea.x, detectArea.y, detectArea.width, detectArea.height)) {
                        result = 1;
                        // The swept box's right edge is cut back to the obstacle's left edge, so
                        // later obstacles are tested against the shorter path. In the example, an
                        // obstacle edge at 25 gives width 13.
                        detectArea.width = (short) (dest.x + destCD.x - detectArea.x);
                    }
                }
            }
        }
        if (result != 0) { // 与精灵发生了碰撞，位移需要进行调整
            // Puts the mover's CD right edge on the trimmed box's right edge. In the example, 12 +
            // 13 - 2 - 8 gives x 15, whose CD spans 17 to 25. Snapping uses SetX, which drops the
            // sub-pixel part.
            SetX(((detectArea.x + detectArea.width) - cdStartX) - cdWidth);
        } else {
            // ok, 与所有屏幕对象都未发生碰撞，直接移动精灵
            SetXFP(toXFP);
        }
        return result;
    }

    /**
     * Mirror of the right mover. Each hit moves the swept box's left edge to the obstacle's right
     * edge and shrinks the width by the same amount, so the right end stays at the start position.
     */
    int TryMoveSpriteLeft2DTouchSpriteGroups(int moverCDIndex, HLList spriteGroups, byte[] touchSprites, int touchCDIndex, int speedXFP) {
        int result = 0;
        HLCD cd = (HLCD) curCDGroup.items[moverCDIndex];
        int cdStartX = cd.x, toXFP = xFP + speedXFP;

        HLRectangle detectArea = new HLRectangle();
        detectArea.width = (short) (cd.width & 0xff);
        detectArea.height = (short) (cd.height & 0xff);
        detectArea.x = (short) (x + cdStartX);
        detectArea.y = (short) (y + cd.y);
        detectArea.Union1(HLMathFP.ToInt(toXFP) + cdStartX, detectArea.y, detectArea.width, detectArea.height);
        for (int i = 0; i < touchSprites.length; i++) {
            HLList sprites = (HLList) spriteGroups.items[touchSprites[i]];
            for (int j = 0; j < sprites.items.length; j++) {
                HLSprite dest = (HLSprite) sprites.items[j];
                HLCD destCD = (HLCD) dest.curCDGroup.items[touchCDIndex];
                if (dest.visibled && dest != this && (destCD.mask & cd.mask) != 0) {
                    if (dest.TouchRect(touchCDIndex, detectArea.x, detectArea.y, detectArea.width, detectArea.height)) {
                        result = 2;
                        int oldX = detectArea.x;
                        // For example, a swept box from 20 to 40 meeting an obstacle whose right
                        // edge is 26 becomes 26 to 40.
                        detectArea.x = (short) (dest.x + destCD.x + destCD.width);
                        detectArea.width = (short) ((detectArea.width + oldX) - detectArea.x);
                    }
                }
            }
        }
        if (result != 0) { // 与精灵发生了碰撞，位移需要进行调整
            // The mover's CD left edge is placed on the trimmed left edge, and the result flag is
            // 2.
            SetX(detectArea.x - cdStartX);
        } else {
            // ok, 与所有屏幕对象都未发生碰撞，直接移动精灵
            SetXFP(toXFP);
        }
        return result;
    }

    /**
     * Vertical version of the right mover, for positive speedYFP. Hits trim the swept box's height
     * so its bottom meets the obstacle's top, and the result flag is 4.
     */
    int TryMoveSpriteDown2DTouchSpriteGroups(int moverCDIndex, HLList spriteGroups, byte[] touchSprites, int touchCDIndex, int speedYFP) {
        int result = 0;
        HLCD cd = (HLCD) curCDGroup.items[moverCDIndex];
        int cdStartY = cd.y;
        int cdHeight = cd.height & 0xff;
        int toYFP = yFP + speedYFP;

        HLRectangle detectArea = new HLRectangle();
        detectArea.width = (short) (cd.width & 0xff);
        detectArea.height = (short) cdHeight;
        detectArea.x = (short) (x + cd.x);
        detectArea.y = (short) (y + cdStartY);
        detectArea.Union1(detectArea.x, HLMathFP.ToInt(toYFP) + cdStartY, detectArea.width, cdHeight);
        for (int i = 0; i < touchSprites.length; i++) {
            HLList sprites = (HLList) spriteGroups.items[touchSprites[i]];
            for (int j = 0; j < sprites.items.length; j++) {
                HLSprite dest = (HLSprite) sprites.items[j];
                HLCD destCD = (HLCD) dest.curCDGroup.items[touchCDIndex];
                if (dest.visibled && dest != this && (destCD.mask & cd.mask) != 0) {
                    if (dest.TouchRect(touchCDIndex, detectArea.x, detectArea.y, detectArea.width, detectArea.height)) {
                        result = 4;
                        detectArea.height = (short) (dest.y + destCD.y - detectArea.y);
                    }
                }
            }
        }
        if (result != 0) { // 与精灵发生了碰撞，位移需要进行调整
            // Puts the CD's bottom edge on the obstacle's top edge, as in the right mover.
            SetY(detectArea.y + detectArea.height - cdStartY - cdHeight);
        } else {
            // ok, 与所有屏幕对象都未发生碰撞，直接移动精灵
            SetYFP(toYFP);
        }
        return result;
    }

    /**
     * Upward version, for negative speedYFP: each hit raises the swept box's top to the obstacle's
     * bottom, and the result is 8.
     */
    int TryMoveSpriteUp2DTouchSpriteGroups(int moverCDIndex, HLList spriteGroups, byte[] touchSprites, int touchCDIndex, int speedYFP) {
        int result = 0;
        HLCD cd = (HLCD) curCDGroup.items[moverCDIndex];
        int cdStartY = cd.y, toYFP = yFP + speedYFP;

        HLRectangle detectArea = new HLRectangle();
        detectArea.width = (short) (cd.width & 0xff);
        detectArea.height = (short) (cd.height & 0xff);
        detectArea.x = (short) (x + cd.x);
        detectArea.y = (short) (y + cdStartY);
        detectArea.Union1(detectArea.x, HLMathFP.ToInt(toYFP) + cdStartY, detectArea.width, detectArea.height);
        for (int i = 0; i < touchSprites.length; i++) {
            HLList sprites = (HLList) spriteGroups.items[touchSprites[i]];
            for (int j = 0; j < sprites.items.length; j++) {
                HLSprite dest = (HLSprite) sprites.items[j];
                HLCD destCD = (HLCD) dest.curCDGroup.items[touchCDIndex];
                if (dest.visibled && dest != this && (destCD.mask & cd.mask) != 0) {
                    if (dest.TouchRect(touchCDIndex, detectArea.x, detectArea.y, detectArea.width, detectArea.height)) {
                        result = 8;
                        int oldY = detectArea.y;
                        detectArea.y = (short) (dest.y + destCD.y + destCD.height);
                        detectArea.height = (short) ((detectArea.height + oldY) - detectArea.y);
                    }
                }
            }
        }
        if (result != 0) { // 与精灵发生了碰撞，位移需要进行调整
            // Puts the CD's top edge on the trimmed top edge.
            SetY(detectArea.y - cdStartY);
        } else {
            // ok, 与所有屏幕对象都未发生碰撞，直接移动精灵
            SetYFP(toYFP);
        }
        return result;
    }

    /**
     * Diagonal move down and right. On each touch it first computes where along the path the CD's
     * bottom would meet the obstacle's top. If the x spans overlap there, the hit is on top of the
     * obstacle; if not, it tries the obstacle's left side instead. The dispatcher calls this only
     * with both speeds nonzero, so the divisions never divide by zero.
     */
    int TryMoveSpriteRightDown2DTouchSpriteGroups(int moverCDIndex, HLList spriteGroups, byte[] touchSprites, int touchCDIndex, int speedXFP, int speedYFP) {
        int result = 0;
        HLCD cd = (HLCD) curCDGroup.items[moverCDIndex];
        int oldX = x, oldY = y, oldXFP = xFP, oldYFP = yFP, cdStartX = cd.x, cdStartY = cd.y, cdWidth = cd.width & 0xff, cdHeight = cd.height & 0xff, toXFP = oldXFP + speedXFP, toYFP = oldYFP + speedYFP;

        HLRectangle detectArea = new HLRectangle();
        detectArea.width = (short) cdWidth;
        detectArea.height = (short) cdHeight;
        detectArea.x = (short) (oldX + cdStartX);
        detectArea.y = (short) (oldY + cdStartY);
        // The swept box starts as the union of the CD at the old and new positions, and is rebuilt
        // smaller after each hit.
        detectArea.Union1(HLMathFP.ToInt(toXFP) + cdStartX, HLMathFP.ToInt(toYFP) + cdStartY, cdWidth, cdHeight);
        for (int i = 0; i < touchSprites.length; i++) {
            HLList sprites = (HLList) spriteGroups.items[touchSprites[i]];
            for (int j = 0; j < sprites.items.length; j++) {
                HLSprite dest = (HLSprite) sprites.items[j];
                HLCD destCD = (HLCD) dest.curCDGroup.items[touchCDIndex];
                if (dest.visibled && dest != this && (destCD.mask & cd.mask) != 0) {
                    if (dest.TouchRect(touchCDIndex, detectArea.x, detectArea.y, detectArea.width, detectArea.height)) {
                        int cdX = destCD.x, cdY = destCD.y, cdSWidth = destCD.width & 0xff, cdSHeight, cdToXFP, cdToYFP, cdToX, cdToY;
                        // The stop y puts the CD's bottom on the obstacle's top. x then follows
                        // the same line, scaled by speedXFP/speedYFP. For example, with equal
                        // speeds, an obstacle top 5 pixels below the CD's bottom moves x by 5
                        // pixels too.
                        cdToYFP = HLMathFP.ToFP(dest.y + cdY - cdStartY - cdHeight);
                        cdToXFP = oldXFP + ((cdToYFP - oldYFP) * speedXFP) / speedYFP;
                        cdToX = HLMathFP.ToInt(cdToXFP);
                        cdToY = HLMathFP.ToInt(cdToYFP);

                        // An exact edge-to-edge meeting sets both axis bits (4 and 1) plus 0x2000,
                        // a bit that only these edge-contact cases set.
                        if (cdToX + cdStartX + cdWidth == dest.x + cdX) { // 右边缘恰好与对方CD的左边缘相接，视为同时撞到了X轴和Y轴
                            result = 0x2005;
                        } else if (cdToX + cdStartX < dest.x + cdX + cdSWidth && cdToX + cdStartX + cdWidth > dest.x + cdX) { // X轴方向碰撞了
                            // At the stop y the x spans overlap, so the mover lands on the
                            // obstacle's top and reports down (4).
                            result = 4;
                        } else {
                            cdSHeight = destCD.height & 0xff;
                            // Otherwise it solves for x instead: the CD's right edge on the
                            // obstacle's left edge, with y following the path line.
                            cdToXFP = HLMathFP.ToFP(dest.x + cdX - cdStartX - cdWidth);
                            cdToYFP = oldYFP + ((cdToXFP - oldXFP) * speedYFP) / speedXFP;
                            cdToX = HLMathFP.ToInt(cdToXFP);
                            cdToY = HLMathFP.ToInt(cdToYFP);

                            // If the y spans overlap at that x, the mover hits the obstacle's side
                            // and reports right (1). If they do not overlap, result keeps whatever
                            // earlier obstacles set.
                            if (cdToY + cdStartY < dest.y + cdY + cdSHeight && cdToY + cdStartY + cdHeight > dest.y + cdY) { // Y轴方向碰撞了
                                result = 1;
                            }
                        }
                        // The swept box is rebuilt from the old position to the computed stop, so
                        // later obstacles are checked only along the shortened path.
                        if (result != 0) {
                            detectArea.width = (short) cdWidth;
                            detectArea.height = (short) cdHeight;
                            detectArea.x = (short) (oldX + cdStartX);
                            detectArea.y = (short) (oldY + cdStartY);
                            detectArea.Union1(cdToX + cdStartX, cdToY + cdStartY, cdWidth, cdHeight);
                        }
                    }
                }
            }
        }
        if (result != 0) { // 与精灵发生了碰撞，位移需要进行调整
            // Puts the CD's bottom-right corner at the far corner of the final swept box, which is
            // the last stop point computed.
            SetPos(((detectArea.x + detectArea.width) - cdStartX) - cdWidth, ((detectArea.y + detectArea.height) - cdStartY) - cdHeight);
        } else {
            // ok, 与所有屏幕对象都未发生碰撞，直接移动精灵
            SetPosFP(toXFP, toYFP);
        }
        return result;
    }

    /**
     * Up-right variant. The first stop puts the CD's top on the obstacle's bottom (flag 8). The
     * fallback puts its right edge on the obstacle's left (flag 1), and exact contact gives 8 and
     * 1 plus 0x2000.
     */
    int TryMoveSpriteRightUp2DTouchSpriteGroups(int moverCDIndex, HLList spriteGroups, byte[] touchSprites, int touchCDIndex, int speedXFP, int speedYFP) {
        int result = 0;
        HLCD cd = (HLCD) curCDGroup.items[moverCDIndex];
        int oldX = x, oldY = y, oldXFP = xFP, oldYFP = yFP, cdStartX = cd.x, cdStartY = cd.y, cdWidth = cd.width & 0xff, cdHeight = cd.height & 0xff, toXFP = oldXFP + speedXFP, toYFP = oldYFP + speedYFP;

        HLRectangle detectArea = new HLRectangle();
        detectArea.width = (short) cdWidth;
        detectArea.height = (short) cdHeight;
        detectArea.x = (short) (oldX + cdStartX);
        detectArea.y = (short) (oldY + cdStartY);
        detectArea.Union1(HLMathFP.ToInt(toXFP) + cdStartX, HLMathFP.ToInt(toYFP) + cdStartY, cdWidth, cdHeight);
        for (int i = 0; i < touchSprites.length; i++) {
            HLList sprites = (HLList) spriteGroups.items[touchSprites[i]];
            for (int j = 0; j < sprites.items.length; j++) {
                HLSprite dest = (HLSprite) sprites.items[j];
                HLCD destCD = (HLCD) dest.curCDGroup.items[touchCDIndex];
                if (dest.visibled && dest != this && (destCD.mask & cd.mask) != 0) {
                    if (dest.TouchRect(touchCDIndex, detectArea.x, detectArea.y, detectArea.width, detectArea.height)) {
                        int cdX = destCD.x, cdY = destCD.y, cdSWidth = destCD.width & 0xff, cdSHeight = destCD.height & 0xff, cdToXFP, cdToYFP, cdToX, cdToY;
                        // The stop y puts the CD's top edge on the obstacle's bottom edge, since
                        // the mover is rising.
                        cdToYFP = HLMathFP.ToFP(dest.y + cdY + cdSHeight - cdStartY);
                        cdToXFP = oldXFP + ((cdToYFP - oldYFP) * speedXFP) / speedYFP;
                        cdToX = HLMathFP.ToInt(cdToXFP);
                        cdToY = HLMathFP.ToInt(cdToYFP);

                        if (cdToX + cdStartX + cdWidth == dest.x + cdX) { // 右边缘恰好与对方CD的左边缘相接，视为同时撞到了X轴和Y轴
                            result = 0x2009;
                        } else if (cdToX + cdStartX < dest.x + cdX + cdSWidth && cdToX + cdStartX + cdWidth > dest.x + cdX) { // X轴方向碰撞了
                            result = 8;
                        } else {
                            cdToXFP = HLMathFP.ToFP(dest.x + cdX - cdStartX - cdWidth);
                            cdToYFP = oldYFP + ((cdToXFP - oldXFP) * speedYFP) / speedXFP;
                            cdToX = HLMathFP.ToInt(cdToXFP);
                            cdToY = HLMathFP.ToInt(cdToYFP);

                            if (cdToY + cdStartY < dest.y + cdY + cdSHeight && cdToY + cdStartY + cdHeight > dest.y + cdY) { // Y轴方向碰撞了
                                result = 1;
                            }
                        }
                        if (result != 0) {
                            detectArea.width = (short) cdWidth;
                            detectArea.height = (short) cdHeight;
                            detectArea.x = (short) (oldX + cdStartX);
                            detectArea.y = (short) (oldY + cdStartY);
                            detectArea.Union1(cdToX + cdStartX, cdToY + cdStartY, cdWidth, cdHeight);
                        }
                    }
                }
            }
        }
        if (result != 0) { // 与精灵发生了碰撞，位移需要进行调整
            // x comes from the swept box's right edge and y from its top, matching movement up and
            // right.
            SetPos(((detectArea.x + detectArea.width) - cdStartX) - cdWidth, detectArea.y - cdStartY);
        } else {
            // ok, 与所有屏幕对象都未发生碰撞，直接移动精灵
            SetPosFP(toXFP, toYFP);
        }
        return result;
    }

    /**
     * Down-left variant. The first stop puts the CD's bottom on the obstacle's top (flag 4). The
     * fallback puts its left edge on the obstacle's right (flag 2), and exact contact gives 4 and
     * 2 plus 0x2000.
     */
    int TryMoveSpriteLeftDown2DTouchSpriteGroups(int moverCDIndex, HLList spriteGroups, byte[] touchSprites, int touchCDIndex, int speedXFP, int speedYFP) {
        int result = 0;
        HLCD cd = (HLCD) curCDGroup.items[moverCDIndex];
        int oldX = x, oldY = y, oldXFP = xFP, oldYFP = yFP, cdStartX = cd.x, cdStartY = cd.y, cdWidth = cd.width & 0xff, cdHeight = cd.height & 0xff, toXFP = oldXFP + speedXFP, toYFP = oldYFP + speedYFP;

        HLRectangle detectArea = new HLRectangle();
        detectArea.width = (short) cdWidth;
        detectArea.height = (short) cdHeight;
        detectArea.x = (short) (oldX + cdStartX);
        detectArea.y = (short) (oldY + cdStartY);
        detectArea.Union1(HLMathFP.ToInt(toXFP) + cdStartX, HLMathFP.ToInt(toYFP) + cdStartY, cdWidth, cdHeight);
        for (int i = 0; i < touchSprites.length; i++) {
            HLList sprites = (HLList) spriteGroups.items[touchSprites[i]];
            for (int j = 0; j < sprites.items.length; j++) {
                HLSprite dest = (HLSprite) sprites.items[j];
                HLCD destCD = (HLCD) dest.curCDGroup.items[touchCDIndex];
                if (dest.visibled && dest != this && (destCD.mask & cd.mask) != 0) {
                    if (dest.TouchRect(touchCDIndex, detectArea.x, detectArea.y, detectArea.width, detectArea.height)) {
                        int cdX = destCD.x, cdY = destCD.y, cdSWidth = destCD.width & 0xff, cdSHeight = destCD.height & 0xff, cdToXFP, cdToYFP, cdToX, cdToY;
                        cdToYFP = HLMathFP.ToFP(dest.y + cdY - cdStartY - cdHeight);
                        cdToXFP = oldXFP + ((cdToYFP - oldYFP) * speedXFP) / speedYFP;
                        cdToX = HLMathFP.ToInt(cdToXFP);
                        cdToY = HLMathFP.ToInt(cdToYFP);

                        // Because the mover goes left, contact is tested between its left edge and
                        // the obstacle's right edge.
                        if (cdToX + cdStartX == dest.x + cdX + cdSWidth) { // 左边缘恰好与对方CD的右边缘相接，视为同时撞到了X轴和Y轴
                            result = 0x2006;
                        } else if (cdToX + cdStartX < dest.x + cdX + cdSWidth && cdToX + cdStartX + cdWidth > dest.x + cdX) { // X轴方向碰撞了
                            result = 4;
                        } else {
                            // Solves for the x where the CD's left edge meets the obstacle's right
                            // edge, then derives y from the path line.
                            cdToXFP = HLMathFP.ToFP(dest.x + cdX - cdStartX + cdSWidth);
                            cdToYFP = oldYFP + ((cdToXFP - oldXFP) * speedYFP) / speedXFP;
                            cdToX = HLMathFP.ToInt(cdToXFP);
                            cdToY = HLMathFP.ToInt(cdToYFP);

                            if (cdToY + cdStartY < dest.y + cdY + cdSHeight && cdToY + cdStartY + cdHeight > dest.y + cdY) { // Y轴方向碰撞了
                                result = 2;
                            }
                        }
                        if (result != 0) {
                            detectArea.width = (short) cdWidth;
                            detectArea.height = (short) cdHeight;
                            detectArea.x = (short) (oldX + cdStartX);
                            detectArea.y = (short) (oldY + cdStartY);
                            detectArea.Union1(cdToX + cdStartX, cdToY + cdStartY, cdWidth, cdHeight);
                        }
                    }
                }
            }
        }
        if (result != 0) { // 与精灵发生了碰撞，位移需要进行调整
            // x comes from the swept box's left edge and y from its bottom.
            SetPos(detectArea.x - cdStartX, ((detectArea.y + detectArea.height) - cdStartY) - cdHeight);
        } else {
            // ok, 与所有屏幕对象都未发生碰撞，直接移动精灵
            SetPosFP(toXFP, toYFP);
        }
        return result;
    }

    /**
     * Up-left variant. The first stop puts the CD's top on the obstacle's bottom (flag 8). The
     * fallback puts its left edge on the obstacle's right (flag 2), and exact contact gives 8 and
     * 2 plus 0x2000.
     */
    int TryMoveSpriteLeftUp2DTouchSpriteGroups(int moverCDIndex, HLList spriteGroups, byte[] touchSprites, int touchCDIndex, int speedXFP, int speedYFP) {
        int result = 0;
        HLCD cd = (HLCD) curCDGroup.items[moverCDIndex];
        int oldX = x, oldY = y, oldXFP = xFP, oldYFP = yFP, cdStartX = cd.x, cdStartY = cd.y, cdWidth = cd.width & 0xff, cdHeight = cd.height & 0xff, toXFP = oldXFP + speedXFP, toYFP = oldYFP + speedYFP;

        HLRectangle detectArea = new HLRectangle();
        detectArea.width = (short) cdWidth;
        detectArea.height = (short) cdHeight;
        detectArea.x = (short) (oldX + cdStartX);
        detectArea.y = (short) (oldY + cdStartY);
        detectArea.Union1(HLMathFP.ToInt(toXFP) + cdStartX, HLMathFP.ToInt(toYFP) + cdStartY, cdWidth, cdHeight);
        for (int i = 0; i < touchSprites.length; i++) {
            HLList sprites = (HLList) spriteGroups.items[touchSprites[i]];
            for (int j = 0; j < sprites.items.length; j++) {
                HLSprite dest = (HLSprite) sprites.items[j];
                HLCD destCD = (HLCD) dest.curCDGroup.items[touchCDIndex];
                if (dest.visibled && dest != this && (destCD.mask & cd.mask) != 0) {
                    if (dest.TouchRect(touchCDIndex, detectArea.x, detectArea.y, detectArea.width, detectArea.height)) {
                        int cdX = destCD.x, cdY = destCD.y, cdSWidth = destCD.width & 0xff, cdSHeight = destCD.height & 0xff, cdToXFP, cdToYFP, cdToX, cdToY;
                        // Rising movement, so the stop y puts the CD's top on the obstacle's
                        // bottom.
                        cdToYFP = HLMathFP.ToFP(dest.y + cdY + cdSHeight - cdStartY);
                        cdToXFP = oldXFP + ((cdToYFP - oldYFP) * speedXFP) / speedYFP;
                        cdToX = HLMathFP.ToInt(cdToXFP);
                        cdToY = HLMathFP.ToInt(cdToYFP);

                        if (cdToX + cdStartX == dest.x + cdX + cdSWidth) { // 左边缘恰好与对方CD的右边缘相接，视为同时撞到了X轴和Y轴
                            result = 0x200A;
                        } else if (cdToX + cdStartX < dest.x + cdX + cdSWidth && cdToX + cdStartX + cdWidth > dest.x + cdX) { // X轴方向碰撞了
                            result = 8;
                        } else {
                            cdToXFP = HLMathFP.ToFP(dest.x + cdX - cdStartX + cdSWidth);
                            cdToYFP = oldYFP + ((cdToXFP - oldXFP) * speedYFP) / speedXFP;
                            cdToX = HLMathFP.ToInt(cdToXFP);
                            cdToY = HLMathFP.ToInt(cdToYFP);

                            if (cdToY + cdStartY < dest.y + cdY + cdSHeight && cdToY + cdStartY + cdHeight > dest.y + cdY) { // Y轴方向碰撞了
                                result = 2;
                            }
                        }
                        if (result != 0) {
                            detectArea.width = (short) cdWidth;
                            detectArea.height = (short) cdHeight;
                            detectArea.x = (short) (oldX + cdStartX);
                            detectArea.y = (short) (oldY + cdStartY);
                            detectArea.Union1(cdToX + cdStartX, cdToY + cdStartY, cdWidth, cdHeight);
                        }
                    }
                }
            }
        }
        if (result != 0) { // 与精灵发生了碰撞，位移需要进行调整
            // Both coordinates come from the swept box's top-left corner.
            SetPos(detectArea.x - cdStartX, detectArea.y - cdStartY);
        } else {
            // ok, 与所有屏幕对象都未发生碰撞，直接移动精灵
            SetPosFP(toXFP, toYFP);
        }
        return result;
    }

    //! 尝试用2D的方式，把当前精灵使用moverCDIndex号CD进行移动dxFP, dyFP个像素(FP格式)，会与spriteGroups内touchSprites指定的各组内所有精灵的touchCDIndex号CD区域进行碰撞测试//
    //! 返回碰撞方向的标志位（1右、2左、4下、8上），0表示未发生碰撞//
    public int TryMoveSpriteInclined2DTouchSpriteGroups(int moverCDIndex, HLList spriteGroups, HLByteList touchSprites, int touchCDIndex, int dxFP, int dyFP) {
        // A zero dyFP picks the right or left mover, and a zero dxFP the down or up mover.
        // Otherwise dxFP > 0 picks a right handler, else a left one, and dyFP > 0 a down
        // handler, else an up one.
        if (dyFP == 0) {
            // The diagonal handlers divide by both speeds, so they are reached only when both are
            // nonzero. When both are zero, the left mover runs with zero speed: it only tests the
            // CD where it stands and snaps to any overlapping obstacle.
            return dxFP > 0 ? TryMoveSpriteRight2DTouchSpriteGroups(moverCDIndex, spriteGroups, touchSprites.items, touchCDIndex, dxFP) : TryMoveSpriteLeft2DTouchSpriteGroups(moverCDIndex, spriteGroups, touchSprites.items, touchCDIndex, dxFP);
        }
        if (dxFP == 0) {
            return dyFP > 0 ? TryMoveSpriteDown2DTouchSpriteGroups(moverCDIndex, spriteGroups, touchSprites.items, touchCDIndex, dyFP) : TryMoveSpriteUp2DTouchSpriteGroups(moverCDIndex, spriteGroups, touchSprites.items, touchCDIndex, dyFP);
        }
        return dxFP > 0 ? (dyFP > 0 ? TryMoveSpriteRightDown2DTouchSpriteGroups(moverCDIndex, spriteGroups, touchSprites.items, touchCDIndex, dxFP, dyFP) : TryMoveSpriteRightUp2DTouchSpriteGroups(moverCDIndex, spriteGroups, touchSprites.items, touchCDIndex, dxFP, dyFP)) : (dyFP > 0 ? TryMoveSpriteLeftDown2DTouchSpriteGroups(moverCDIndex, spriteGroups, touchSprites.items, touchCDIndex, dxFP, dyFP) : TryMoveSpriteLeftUp2DTouchSpriteGroups(moverCDIndex, spriteGroups, touchSprites.items, touchCDIndex, dxFP, dyFP));
    }

    //! 尝试用3D的方式，把当前精灵使用moverCDIndex号CD进行移动dxFP, dyFP, dzFP个像素(FP格式)，会与spriteGroups内touchSpriteGroupIndices指定的各组内所有精灵的touchCDIndex号CD区域进行碰撞测试//
    public int TryMoveSpriteInclined3DTouchSpriteGroups(int moverCDIndex, HLList spriteGroups, HLByteList touchSpriteGroupIndices, int touchCDIndex, int dxFP, int dyFP, int dzFP) {
        // The horizontal result comes first; z is then handled separately, with no collision test
        // against other sprites.
        int result = TryMoveSpriteInclined2DTouchSpriteGroups(moverCDIndex, spriteGroups, touchSpriteGroupIndices, touchCDIndex, dxFP, dyFP);
        int zFPEx = zFP + dzFP;
        // z cannot go below 0. Reaching it sets bit 0x400 alongside any 2D flags; for example,
        // landing while blocked on the right returns 0x401.
        if (zFPEx < 0) { // 落到地面
            zFPEx = 0;
            result |= 0x400;
        }
        // SetZFP keeps z in step with the clamped FP value.
        SetZFP(zFPEx);
        return result;
    }

    //! 尝试用2D的方式，把当前精灵使用moverCDIndex号CD按照当前速度进行移动，会与spriteGroups内touchSpriteGroupIndices指定的各组内所有精灵的touchCDIndex号CD区域进行碰撞测试//
    //! 返回碰撞方向的标志位（1右、2左、4下、8上），0表示未发生碰撞//
    public int TryMoveSpriteInclined2DTouchSpriteGroupsBySpeed(int moverCDIndex, HLList spriteGroups, HLByteList touchSpriteGroupIndices, int touchCDIndex) {
        // Uses the stored short speeds as FP deltas; call it once per update tick.
        return TryMoveSpriteInclined2DTouchSpriteGroups(moverCDIndex, spriteGroups, touchSpriteGroupIndices, touchCDIndex, speedXFP, speedYFP);
    }

    /**
     * 3D form of the speed-driven move: the stored x, y and z speeds go to
     * TryMoveSpriteInclined3DTouchSpriteGroups, so it clamps z at 0 and reports 0x400 on landing.
     */
    public int TryMoveSpriteInclined3DTouchSpriteGroupsBySpeed(int moverCDIndex, HLList spriteGroups, HLByteList touchSpriteGroupIndices, int touchCDIndex) {
        return TryMoveSpriteInclined3DTouchSpriteGroups(moverCDIndex, spriteGroups, touchSpriteGroupIndices, touchCDIndex, speedXFP, speedYFP, speedZFP);
    }
}
