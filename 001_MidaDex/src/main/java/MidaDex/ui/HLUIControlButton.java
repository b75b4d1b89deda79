/*
 * Describes a button control: it is read from a UI file stream, picks one of four frames and one
 * of four text colour pairs from its enable and checked flags, and draws that frame with localized
 * text on top. Load must run first, because it fills the frame indices, the neighbour indices, the
 * key bits and the colours that CurFrame, Render and the navigation methods rely on. Frame indices
 * resolve against ownerFrame.owner.frames, and neighbour indices resolve against
 * ownerFrame.itemList. GetInt, SetInt, GetBoolean, SetBoolean, GetObject and SetObject expose the
 * fields by number and pass unknown numbers to HLUIControl.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class HLUIControlButton extends HLUIControl implements HLGraphics_H, HLUIControlButton_H {

    /**
     * Together with enable, this chooses among the normal, press, unable and unable-press frames
     * and colour pairs in CurFrame and Render. It is exposed as boolean index 1, and enable as
     * index 2.
     */
    public boolean checked;
    public boolean enable;
    boolean checkOnClick;
    /**
     * Holds the int read from the file, plus, for button types 1 to 5, the bits from HLAppConfig
     * ORed in, so the bits from both sources are kept.
     */
    int keys;
    /**
     * These six indices point into ownerFrame.owner.frames, in the same order as the BUTTON_FRAME
     * and BUTTON_STATE constants, 0 to 5.
     */
    short normalFrameIndex;
    short pressFrameIndex;
    short unableFrameIndex;
    short unablePressFrameIndex;
    short focusBackFrameIndex;
    short focusFrontFrameIndex;
    /**
     * These four indices point into ownerFrame.itemList, not into the frame list. An index that
     * points back at this button means there is no neighbour in that direction.
     */
    short upToIndex;
    short downToIndex;
    short leftToIndex;
    short rightToIndex;
    public HLString text;
    public int textColor;
    public int textStyle;
    public byte textPosStyle;
    public int textShadowColor;
    public short fontSize;
    public int pressTextColor;
    public int pressTextShadowColor;
    public int unableTextColor;
    public int unableTextShadowColor;
    public int unablePressTextColor;
    public int unablePressTextShadowColor;

    @Override
    public HLClass GetClass(HLClassManager classManager) {
        return classManager.GetLibClass(15, 2);
    }

    /**
     * Indices 1 to 11 are answered here and never reach HLUIControl, so a parent field with one of
     * those numbers cannot be read through this method.
     */
    @Override
    public int GetInt(int i) {
        switch (i) {
            case 1:
                return textStyle;
            case 2:
                return textPosStyle;
            case 3:
                return fontSize;
            case 4:
                return textColor;
            case 5:
                return textShadowColor;
            case 6:
                return pressTextColor;
            case 7:
                return pressTextShadowColor;
            case 8:
                return unableTextColor;
            case 9:
                return unableTextShadowColor;
            case 10:
                return unablePressTextColor;
            case 11:
                return unablePressTextShadowColor;
            default:
                return super.GetInt(i);
        }
    }

    @Override
    public void SetInt(int i, int value) {
        switch (i) {
            case 1:
                textStyle = value;
                break;
            case 2:
                textPosStyle = (byte) value;
                break;
            case 3:
                fontSize = (short) value;
                break;
            case 4:
                textColor = value;
                break;
            case 5:
                textShadowColor = value;
                break;
            case 6:
                pressTextColor = value;
                break;
            case 7:
                pressTextShadowColor = value;
                break;
            case 8:
                unableTextColor = value;
                break;
            case 9:
                unableTextShadowColor = value;
                break;
            case 10:
                unablePressTextColor = value;
                break;
            case 11:
                unablePressTextShadowColor = value;
                break;
            default:
                super.SetInt(i, value);
                break;
        }
    }

    @Override
    public boolean GetBoolean(int i) {
        switch (i) {
            case 1:
                return checked;
            case 2:
                return enable;
            default:
                return super.GetBoolean(i);
        }
    }

    @Override
    public void SetBoolean(int i, boolean value) {
        switch (i) {
            case 1:
                checked = value;
                break;
            case 2:
                enable = value;
                break;
            default:
                super.SetBoolean(i, value);
                break;
        }
    }

    @Override
    public HLObject GetObject(int i) {
        switch (i) {
            case 0:
                return text;
            default:
                return super.GetObject(i);
        }
    }

    /**
     * Index 0 is cast to HLString, so any other HLObject type throws ClassCastException, while
     * null is stored as is.
     */
    @Override
    public void SetObject(int i, HLObject value) {
        switch (i) {
            case 0:
                text = (HLString) value;
                break;
            default:
                super.SetObject(i, value);
                break;
        }
    }

    public HLUIControlButton() {
    }

    HLUIControlButton(HLUIFrame owner) {
        super(owner);
    }

    /**
     * Enable picks the enabled or unable pair, then checked picks the pressed member of that pair.
     * For example, enable false and checked true gives unablePressFrameIndex.
     */
    public HLUIFrame CurFrame() {
        if (enable) {
            if (checked) {
                return (HLUIFrame) ownerFrame.owner.frames.items[pressFrameIndex];
            }
            return (HLUIFrame) ownerFrame.owner.frames.items[normalFrameIndex];
        } else if (checked) {
            return (HLUIFrame) ownerFrame.owner.frames.items[unablePressFrameIndex];
        } else {
            return (HLUIFrame) ownerFrame.owner.frames.items[unableFrameIndex];
        }
    }

    /**
     * Indices 0 to 5 match the constants in HLUIControlButton_H, and any other index falls back to
     * the normal frame.
     */
    public HLUIFrame GetFrame(int index) {
        switch (index) {
            case 0:
                return (HLUIFrame) ownerFrame.owner.frames.items[normalFrameIndex];
            case 1:
                return (HLUIFrame) ownerFrame.owner.frames.items[pressFrameIndex];
            case 2:
                return (HLUIFrame) ownerFrame.owner.frames.items[unableFrameIndex];
            case 3:
                return (HLUIFrame) ownerFrame.owner.frames.items[unablePressFrameIndex];
            case 4:
                return (HLUIFrame) ownerFrame.owner.frames.items[focusBackFrameIndex];
            case 5:
                return (HLUIFrame) ownerFrame.owner.frames.items[focusFrontFrameIndex];
            default:
                return (HLUIFrame) ownerFrame.owner.frames.items[normalFrameIndex];
        }
    }

    /**
     * The four neighbour getters cast the item at the stored index, so a self-pointing index
     * returns this button.
     */
    public HLUIControlButton UpToButton() {
        return (HLUIControlButton) ownerFrame.itemList.items[upToIndex];
    }

    public HLUIControlButton DownToButton() {
        return (HLUIControlButton) ownerFrame.itemList.items[downToIndex];
    }

    public HLUIControlButton LeftToButton() {
        return (HLUIControlButton) ownerFrame.itemList.items[leftToIndex];
    }

    public HLUIControlButton RightToButton() {
        return (HLUIControlButton) ownerFrame.itemList.items[rightToIndex];
    }

    /**
     * Fields are read in a fixed order that must match the file layout: type byte, check mode,
     * enable, keys, ten uint16 indices, text, style code, position byte, font size, then eight
     * ARGB colours.
     */
    @Override
    void Load(HLFile file) {
        super.Load(file);
        // The button type is read first but applied only after the indices, so the config key bits
        // are added on top of the keys value read from the file.
        int buttonType = file.ReadInt8();
        // A mode byte outside 0 to 2 leaves checkOnClick and checked unchanged.
        switch (file.ReadInt8()) {
            case 0:
                checkOnClick = false;
                checked = false;
                break;
            case 1:
                checkOnClick = true;
                checked = false;
                break;
            case 2:
                checkOnClick = true;
                checked = true;
                break;
        }
        enable = file.ReadInt8() != 0;
        keys = file.ReadInt();
        normalFrameIndex = (short) (file.ReadUInt16());
        pressFrameIndex = (short) (file.ReadUInt16());
        unableFrameIndex = (short) (file.ReadUInt16());
        unablePressFrameIndex = (short) (file.ReadUInt16());
        focusBackFrameIndex = (short) (file.ReadUInt16());
        focusFrontFrameIndex = (short) (file.ReadUInt16());
        upToIndex = (short) (file.ReadUInt16());
        downToIndex = (short) (file.ReadUInt16());
        leftToIndex = (short) (file.ReadUInt16());
        rightToIndex = (short) (file.ReadUInt16());
        // A type outside 1 to 5 leaves defaultPosStyle at 0 and adds no key bits, but the posStyle
        // block below still runs and clears bits 4 and 8.
        if (buttonType != 0) {
            // Platform buttons take their key and horizontal placement from the app config
            int defaultPosStyle = 0;
            switch (buttonType) {
                case 1:
                    defaultPosStyle = HLAppConfig.GetButtonYesPos();
                    keys |= HLAppConfig.GetGameButtonYes();
                    break;
                case 2:
                    defaultPosStyle = HLAppConfig.GetButtonNoPos();
                    keys |= HLAppConfig.GetGameButtonNo();
                    break;
                case 3:
                    defaultPosStyle = HLAppConfig.GetButtonMenuPos();
                    keys |= HLAppConfig.GetGameButtonMemu();
                    break;
                case 4:
                    defaultPosStyle = HLAppConfig.GetButtonPausePos();
                    keys |= HLAppConfig.GetGameButtonPause();
                    break;
                case 5:
                    defaultPosStyle = HLAppConfig.GetButtonResumePos();
                    keys |= HLAppConfig.GetGameButtonResume();
                    break;
            }
            // This only applies when bit 1 of the inherited posStyle is clear. For example,
            // posStyle 0x0E with a config value of 8 becomes 0x02 after the clear and 0x0A after
            // the set. Bit 4 wins if the config sets both bits.
            if ((posStyle & 1) == 0) {
                posStyle &= ~0xc;
                if ((defaultPosStyle & 4) != 0) {
                    posStyle |= 4;
                } else if ((defaultPosStyle & 8) != 0) {
                    posStyle |= 8;
                }
            }
        }
        text = file.ReadString();
        // The style code byte maps to fixed textStyle values, and 0 or any unknown code gives 0.
        switch (file.ReadInt8()) {
            case 1:
                textStyle = 256;
                break;
            case 2:
                textStyle = 495;
                break;
            case 3:
                textStyle = 170;
                break;
            case 4:
                textStyle = 32768;
                break;
            default:
                textStyle = 0;
        }
        textPosStyle = file.ReadInt8();
        fontSize = file.ReadInt16();
        // Each of the eight colours is four signed bytes in a, r, g, b order. The eight blocks
        // must stay in this order to match the stream.
        byte a, r, g, b;
        a = file.ReadInt8();
        r = file.ReadInt8();
        g = file.ReadInt8();
        b = file.ReadInt8();
        textColor = HLGraphics.ARGB(a, r, g, b);
        a = file.ReadInt8();
        r = file.ReadInt8();
        g = file.ReadInt8();
        b = file.ReadInt8();
        textShadowColor = HLGraphics.ARGB(a, r, g, b);
        a = file.ReadInt8();
        r = file.ReadInt8();
        g = file.ReadInt8();
        b = file.ReadInt8();
        pressTextColor = HLGraphics.ARGB(a, r, g, b);
        a = file.ReadInt8();
        r = file.ReadInt8();
        g = file.ReadInt8();
        b = file.ReadInt8();
        pressTextShadowColor = HLGraphics.ARGB(a, r, g, b);
        a = file.ReadInt8();
        r = file.ReadInt8();
        g = file.ReadInt8();
        b = file.ReadInt8();
        unableTextColor = HLGraphics.ARGB(a, r, g, b);
        a = file.ReadInt8();
        r = file.ReadInt8();
        g = file.ReadInt8();
        b = file.ReadInt8();
        unableTextShadowColor = HLGraphics.ARGB(a, r, g, b);
        a = file.ReadInt8();
        r = file.ReadInt8();
        g = file.ReadInt8();
        b = file.ReadInt8();
        unablePressTextColor = HLGraphics.ARGB(a, r, g, b);
        a = file.ReadInt8();
        r = file.ReadInt8();
        g = file.ReadInt8();
        b = file.ReadInt8();
        unablePressTextShadowColor = HLGraphics.ARGB(a, r, g, b);
    }

    /**
     * The frame is drawn before the text so the text appears over it. Both text colours are
     * multiplied by the caller's tint, so the same tint also affects the frame through RenderEX.
     */
    @Override
    void Render(HLGraphics g, int x, int y, int areaW, int areaH, int color) {
        HLRectangle area = GetArea(x, y, areaW, areaH);
        CurFrame().RenderEX(g, area.x, area.y, area.width, area.height, color);
        HLGraphics.SetFont(fontSize);
        // The text is resolved through the language lookup on every render, so changing text or
        // the language takes effect on the next draw.
        HLString tempText = ownerFrame.owner.ownerUISeedManager.GetLanguageTextByScript(text);
        if (enable) {
            if (checked) {
                g.DrawStringAdjustable(tempText, HLGraphics.ColorMultiply(color, pressTextColor), HLGraphics.ColorMultiply(color, pressTextShadowColor), area.x, area.y, area.width, area.height, textStyle, textPosStyle);
            } else {
                g.DrawStringAdjustable(tempText, HLGraphics.ColorMultiply(color, textColor), HLGraphics.ColorMultiply(color, textShadowColor), area.x, area.y, area.width, area.height, textStyle, textPosStyle);
            }
        } else if (checked) {
            g.DrawStringAdjustable(tempText, HLGraphics.ColorMultiply(color, unablePressTextColor), HLGraphics.ColorMultiply(color, unablePressTextShadowColor), area.x, area.y, area.width, area.height, textStyle, textPosStyle);
        } else {
            g.DrawStringAdjustable(tempText, HLGraphics.ColorMultiply(color, unableTextColor), HLGraphics.ColorMultiply(color, unableTextShadowColor), area.x, area.y, area.width, area.height, textStyle, textPosStyle);
        }

    }

    /**
     * When the focus-back index equals the normal index, nothing is drawn, so a button without its
     * own focus frame does not draw its normal frame a second time. RenderFront follows the same
     * rule for index 5.
     */
    void RenderBack(HLGraphics g, int x, int y, int areaW, int areaH, int color) {
        HLRectangle area = GetArea(x, y, areaW, areaH);
        if (normalFrameIndex != focusBackFrameIndex) {
            GetFrame(4).RenderEX(g, area.x, area.y, area.width, area.height, color);
        }
    }

    void RenderFront(HLGraphics g, int x, int y, int areaW, int areaH, int color) {
        HLRectangle area = GetArea(x, y, areaW, areaH);
        if (normalFrameIndex != focusFrontFrameIndex) {
            GetFrame(5).RenderEX(g, area.x, area.y, area.width, area.height, color);
        }
    }

    /**
     * Child lookups go into whichever frame CurFrame currently picks, so a control inside the
     * press frame is found only while checked is true.
     */
    @Override
    HLUIControl FindControl(int id) {
        return CurFrame().FindControl(id);
    }

    @Override
    HLRectangle FindControlArea(int id, int x, int y, int areaW, int areaH) {
        HLRectangle area = GetArea(x, y, areaW, areaH);
        return CurFrame().FindControlArea(id, area.x, area.y, area.width, area.height);
    }

    /**
     * This returns false only when all four neighbour indices point back at this button. A single
     * link to another item is enough to return true.
     */
    public boolean IsFocusable() {
        return ownerFrame.itemList.items[upToIndex] != this
                || ownerFrame.itemList.items[downToIndex] != this
                || ownerFrame.itemList.items[leftToIndex] != this
                || ownerFrame.itemList.items[rightToIndex] != this;
    }
}
