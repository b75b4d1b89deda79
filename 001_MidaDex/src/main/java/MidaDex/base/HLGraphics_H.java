/*
 * Shared drawing constants: image transform codes 0 to 7 with their count, text style flags,
 * anchor bits and font size codes.
 */
package MidaDex.base;

public interface HLGraphics_H {

    byte TRANS_NONE = 0;
    byte TRANS_V = 1;
    byte TRANS_H = 2;
    byte TRANS_HV = 3;
    byte TRANS_H90 = 4;
    byte TRANS_270 = 5;
    byte TRANS_90 = 6;
    byte TRANS_V90 = 7;
    byte TRANS_COUNT = 8;

    short TEXT_STYLE_NORMAL = 0x0000;
    /**
     * Declared as int because 0x8000 is above the largest short value.
     */
    int TEXT_STYLE_RIM = 0x8000;
    short TEXT_STYLE_AROUND = 0x01EF;
    short TEXT_STYLE_CROSS = 0x00AA;
    short TEXT_STYLE_SHADOW = 0x0100;

    /**
     * Each anchor is its own bit, so one horizontal and one vertical anchor OR together without
     * clashing; LEFT_TOP is 4 | 16 = 20.
     */
    int LEFT = 1<<2;
    int RIGHT = 1<<3;

    int HCENTER = 1<<0;
    int VCENTER = 1<<1;

    int TOP = 1<<4;
    int BOTTOM = 1<<5;

    int LEFT_TOP = LEFT | TOP;
    int RIGHT_TOP = RIGHT | TOP;
    int HCENTER_TOP = HCENTER | TOP;
    int LEFT_VCENTER = LEFT | VCENTER;
    int RIGHT_VCENTER = RIGHT | VCENTER;
    int HCENTER_VCENTER = HCENTER | VCENTER;
    int LEFT_BOTTOM = LEFT | BOTTOM;
    int RIGHT_BOTTOM = RIGHT | BOTTOM;
    int HCENTER_BOTTOM = HCENTER | BOTTOM;

    /**
     * Negative codes, so they cannot clash with a positive size value.
     */
    int FONT_SIZE_SMALL = -1;
    int FONT_SIZE_MEDIUM = -2;
    int FONT_SIZE_LARGE = -3;

}
