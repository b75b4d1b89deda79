/*
 * Turns a string with inline markup into word-wrapped lines and draws them inside a fixed box,
 * scrolled by a single vertical pixel offset. SetText1 measures the text with the configured font
 * and stores each line as an Object array of string pieces. The last slot of that array holds the
 * line's style instructions, which Render replays while it draws the pieces. The Setting methods
 * pick one of three modes (free scrolling, paging, looping) and reset the offset; the step, line
 * and page methods and the per-call Logic then move that offset within limits set by the mode.
 * Size, rims and font size must be set before SetText1, since wrapping reads them.
 */
package MidaDex.control;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;

import java.util.Vector;

/*
  文字页控件：解析带控制指令的字符串，按宽度自动换行，
  支持普通滚动、翻页和循环滚动三种显示方式。
  文字中的 '\n' 或 '|' 用来强制换行，'`' 开头的是文字控制指令。
  */

public final class HLTextPage extends MidaDexObject implements HLInputManager_H, HLGraphics_H {
    /**
     * Size-fitting choices read at the end of SetText1, where only ADJUST_HEIGHT and
     * ADJUST_HEIGHT_MAX are acted on.
     */
    public static final int ADJUST_NONE = 0;
    public static final int ADJUST_WIDTH = 1;
    public static final int ADJUST_HEIGHT = 2;
    public static final int ADJUST_HEIGHT_MAX = 4;

    /**
     * Styles accepted by the full constructor: TEXTWIN selects free scrolling, DIALOG selects
     * paging, and AUTOTEXTWIN selects looping that starts just below the box with a step of one
     * pixel.
     */
    public static final int STYLE_TEXTWIN = 0;
    public static final int STYLE_DIALOG = 1;
    public static final int STYLE_AUTOTEXTWIN = 2;

    public int width, height;
    public int lineHeight;

    /**
     * -1 matches no adjust case, so text set on an object built with the no-argument constructor
     * or by Clone never resizes the box.
     */
    private int adjustSizeFlag = -1;

    /**
     * Inner padding in pixels on each side. The wrapping width is width minus twice the horizontal
     * rim, and an automatic line height adds twice the vertical rim.
     */
    private int lineRimSizeH = 1, lineRimSizeV = 1;
    /**
     * color is a tint multiplied into the background, text and shadow colors at draw time.
     * textColor, shadowColor and textStyle are the defaults that the markup reset commands return
     * to, and each line's state is compared against them.
     */
    public int color = 0xffffffff, backColor;
    public int textColor, shadowColor;
    // 文字绘制式样
    public int textStyle = 0x00, textPosStyle = 20;
    /**
     * Font size used both for measuring during wrapping and for drawing. SetText1 and Render
     * switch the global font to it and restore the previous one afterwards.
     */
    private int fontSize = -1;
    /**
     * Instruction type codes, stored in slot 1 of each three-int instruction record.
     */
    static final int instruction_TYPE_textColor = 0;
    static final int instruction_TYPE_shadowColor = 1;
    static final int instruction_TYPE_textStyle = 2;
    /**
     * Display modes chosen by the Setting methods; they decide how the offset methods clamp or
     * wrap.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_PAGE = TYPE_NORMAL + 1;
    private static final int TYPE_THROUGH = TYPE_NORMAL + 2;
    /**
     * Pixels moved per NextStep or PreStep call. Zero makes those calls report success without
     * moving.
     */
    private int step = 1;
    /**
     * One entry per wrapped line: string pieces drawn left to right, followed by a final slot
     * holding an int[][] of instructions or null. The whole array is null when no text is set.
     */
    private Object lines[][];
    /**
     * Vertical pixel shift of the first line relative to the box top; negative values scroll the
     * text upward.
     */
    private int offset = 0;
    private int type;

    /**
     * Looks up this type's class descriptor through the class manager.
     */
    public HLClass GetClass(HLClassManager classManager) {
        return classManager.GetLibClass(2, 3);
    }

    /**
     * Indexed accessor: 0 width, 1 height, 2 lineHeight, then color, backColor, textColor,
     * shadowColor, textStyle and textPosStyle up to 8. Any other index gives 0.
     */
    public int GetInt(int index) {
        int result;
        switch (index) {
        case 0:
            result = width;
            break;
        case 1:
            result = height;
            break;
        case 2:
            result = lineHeight;
            break;
        case 3:
            result = color;
            break;
        case 4:
            result = backColor;
            break;
        case 5:
            result = textColor;
            break;
        case 6:
            result = shadowColor;
            break;
        case 7:
            result = textStyle;
            break;
        case 8:
            result = textPosStyle;
            break;
        default:
            result = 0;
            break;
        }
        return result;
    }

    /**
     * Same index order as GetInt; any other index is ignored.
     */
    public void SetInt(int index, int v) {
        switch (index) {
        case 0:
            width = v;
            break;
        case 1:
            height = v;
            break;
        case 2:
            lineHeight = v;
            break;
        case 3:
            color = v;
            break;
        case 4:
            backColor = v;
            break;
        case 5:
            textColor = v;
            break;
        case 6:
            shadowColor = v;
            break;
        case 7:
            textStyle = v;
            break;
        case 8:
            textPosStyle = v;
            break;
        default:
            break;
        }
    }

    public HLTextPage() {
    }

    /**
     * Sets the size first so SettingThrough can compute its start offset from height. The current
     * textStyle, textPosStyle and fontSize fields are passed through, so a fresh object uses their
     * initializers (style 0, position style 20, font size -1).
     */
    public HLTextPage(int style, int width, int height, int textColor, int shadowColor, int backColor,
            int adjustSizeFlag) {
        SetSize(width, height);
        switch (style) {
        case STYLE_TEXTWIN:
            SettingNormal(-1, 1, 1, backColor, textColor, shadowColor, this.textStyle, this.textPosStyle,
                    this.fontSize);
            break;

        case STYLE_DIALOG:
            SettingPage(-1, 1, 1, backColor, textColor, shadowColor, this.textStyle, this.textPosStyle, this.fontSize);
            break;

        case STYLE_AUTOTEXTWIN:
            SettingThrough(-1, 1, 1, backColor, textColor, shadowColor, this.textStyle, this.textPosStyle, this.fontSize,
                    1, 100);
            break;
        }
        this.adjustSizeFlag = adjustSizeFlag;
    }

    /**
     * Builds a free-scrolling page of the given width with height 2 and ADJUST_HEIGHT_MAX, so
     * SetText1 grows the height to fit all lines.
     */
    public HLTextPage(int width) {
        this(0, width, 2, 0xff646567, 0x00000000, 0x00ff00ff, 4);
    }

    /**
     * Same as the one-argument form, but with height 10 and the given color used as the text
     * color.
     */
    public HLTextPage(int width, int rowgap, int color) {
        this(0, width, 10, color, 0x00000000, 0x00ff00ff, 4);
    }

    /**
     * Does not rewrap the text; SetText1 must run again for a new width to take effect.
     */
    public void SetSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Shared by the three mode setters. It always resets step to 1 and offset to 0, so
     * SettingThrough sets its own values after calling it.
     */
    private void Setting(int lineHeight, int lineRimSizeH, int lineRimSizeV, int backColor, int textColor,
            int shadowColor, int textStyle, int textPosStyle, int fontSize) {
        // lineHeight 为负数时按字体高度自动计算
        if (lineHeight < 0) {
            // Measuring needs the target font active, so the global font size is saved, switched
            // and restored. For example, a 14-pixel string height with vertical rim 1 gives
            // lineHeight 16.
            int prevFontSize = HLGraphics.GetFontSize();
            (new HLGraphics()).SetFont(fontSize);
            lineHeight = HLGraphics.StringHeight() + lineRimSizeV * 2;
            HLGraphics.SetFont(prevFontSize);
        }
        this.lineHeight = lineHeight;
        this.lineRimSizeH = lineRimSizeH;
        this.lineRimSizeV = lineRimSizeV;
        this.backColor = backColor;
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.textStyle = textStyle;
        this.textPosStyle = textPosStyle;
        this.fontSize = fontSize;
        this.step = 1;
        this.offset = 0;
    }

    /**
     * Each mode setter records the mode and then recomputes the line metrics and resets the
     * offset, so calling one mid-scroll returns the text to the top.
     */
    public void SettingNormal(int lineHeight, int lineRimSizeH, int lineRimSizeV, int backColor, int textColor,
            int shadowColor, int textStyle, int textPosStyle, int fontSize) {
        type = TYPE_NORMAL;
        Setting(lineHeight, lineRimSizeH, lineRimSizeV, backColor, textColor, shadowColor, textStyle, textPosStyle,
                fontSize);
    }

    public void SettingPage(int lineHeight, int lineRimSizeH, int lineRimSizeV, int backColor, int textColor,
            int shadowColor, int textStyle, int textPosStyle, int fontSize) {
        type = TYPE_PAGE;
        Setting(lineHeight, lineRimSizeH, lineRimSizeV, backColor, textColor, shadowColor, textStyle, textPosStyle,
                fontSize);
    }

    public void SettingThrough(int lineHeight, int lineRimSizeH, int lineRimSizeV, int backColor, int textColor,
            int shadowColor, int textStyle, int textPosStyle, int fontSize, int step, int startOffsetPercent) {
        type = TYPE_THROUGH;
        Setting(lineHeight, lineRimSizeH, lineRimSizeV, backColor, textColor, shadowColor, textStyle, textPosStyle,
                fontSize);
        this.step = step;
        // Start position as a percentage of the box height. Height 120 with 100 percent gives
        // offset 120, so the text begins just below the box; 0 percent starts it at the top.
        this.offset = height * startOffsetPercent / 100;
    }

    /**
     * Delegates to SetText1 with the string held by the HLString.
     */
    public void SetText(HLString text) {
        SetText1(text.string);
    }

    //
    // S - 恢复默认显示风格，s+风格字符 - 设置显示风格（sN - Normal,sR - Round,sA - Average,sC - Cold,sS - Smart）
    // C - 恢复默认文字颜色，c+R,G,B(16进制) - 设置文字颜色
    // B - 恢复默认阴影颜色，b+R,G,B(16进制) - 设置阴影颜色

    public void SetText1(String text) {
        // The global font is switched so that every StringWidth1 call below measures with this
        // page's font; it is restored once the lines are stored.
        int oldFontSize = HLGraphics.GetFontSize();
        (new HLGraphics()).SetFont(fontSize);

        Clear();
        // This local width shadows the field and holds the usable width inside the horizontal
        // rims.
        int width = this.width - this.lineRimSizeH * 2;
        Vector lineList = new Vector();
        Vector lineItemList = new Vector();
        Vector instructionList = new Vector();
        // The cur values track the style in force at the current parse position, and addLine uses
        // them to seed the next line. tempTextWidth holds the width of pieces already split off on
        // this line by instructions, because wrapping measures only the piece being built plus
        // that sum.
        int curTextColor = textColor, curShadowColor = shadowColor, curTextStyle = textStyle;
        int tempTextWidth = 0;
        StringBuffer lineItemText = new StringBuffer();
        int textLen = text.length();
        for (int p = 0; p < textLen; ) {

            // Forced break: ends the current line even when it is empty, so consecutive breaks
            // produce blank lines.
            if (text.charAt(p) == '\n' || text.charAt(p) == '|') {
                addLine(lineItemText, lineItemList, instructionList, lineList, curTextColor, curShadowColor,
                        curTextStyle);
                tempTextWidth = 0;
                ++p;
            } else if (text.charAt(p) == '`') { // 设置转换指令
                // 临时文字内容放入文本框，因为采用到新的规格
                if (lineItemText.length() > 0) {
                    String itemString = lineItemText.toString();

                    lineItemList.addElement(itemString);
                    lineItemText.setLength(0);
                    tempTextWidth += HLGraphics.StringWidth1(itemString);
                }
                // 指令记录，格式是：生效的单词序号，类型，值
                int instruction[] = new int[3];
                // The instruction applies just before the piece with this index, which is the next
                // piece to be added to the line.
                instruction[0] = lineItemList.size();
                instructionList.addElement(instruction);

                char c = text.charAt(p + 1);
                switch (c) {
                case 'c':
                    // Six hex digits follow the letter and are made opaque; for example `cff8000
                    // gives 0xffff8000. The whole command spans 8 characters.
                    curTextColor = Integer.parseInt(text.substring(p + 2, p + 8), 16) | 0xff000000;
                    instruction[1] = instruction_TYPE_textColor;
                    instruction[2] = curTextColor;
                    p += 8;
                    break;

                case 'b':
                    curShadowColor = Integer.parseInt(text.substring(p + 2, p + 8), 16) | 0xff000000;
                    instruction[1] = instruction_TYPE_shadowColor;
                    instruction[2] = curShadowColor;
                    p += 8;
                    break;

                case 's':
                    instruction[1] = instruction_TYPE_textStyle;
                    // A letter other than N, S, R, C or A leaves slot 2 at its initial 0.
                    switch (text.charAt(p + 2)) {
                    case 'N':
                        instruction[2] = 0;
                        break;

                    case 'S':
                        instruction[2] = 256;
                        break;

                    case 'R':
                        instruction[2] = 32768;
                        break;

                    case 'C':
                        instruction[2] = 170;
                        break;

                    case 'A':
                        instruction[2] = 495;
                        break;
                    }
                    curTextStyle = instruction[2];
                    p += 3;
                    break;

                case 'C':
                    curTextColor = textColor;
                    instruction[1] = instruction_TYPE_textColor;
                    instruction[2] = textColor;
                    p += 2;
                    break;

                case 'B':
                    curShadowColor = shadowColor;
                    instruction[1] = instruction_TYPE_shadowColor;
                    instruction[2] = shadowColor;
                    p += 2;
                    break;

                case 'S':
                    curTextStyle = textStyle;
                    instruction[1] = instruction_TYPE_textStyle;
                    instruction[2] = textStyle;
                    p += 2;
                    break;

                default:
                    // An unknown instruction letter keeps the current text color.
                    instruction[1] = instruction_TYPE_textColor;
                    instruction[2] = curTextColor;
                    p += 2;
                    break;
                }
            } else {
                // 临时逐字符放入文本框，主要是需要中文处理和处理单词
                char c = text.charAt(p);
                lineItemText.append(c);
                if (HLGraphics.StringWidth1(lineItemText.toString()) + tempTextWidth > width) {
                    // 换行之后，需要使用单词，下一行不能从一个单词的中间开始
                    int tempPos;
                    // When the overflowing character belongs to a word (ASCII letters or the
                    // listed punctuation), the line is broken before that word rather than inside
                    // it.
                    if ((c >= 'a' && c <= 'z')
                            || (c >= 'A' && c <= 'Z')
                            || (c == '.') || (c == '?') || (c == '!')
                            || (c == ',') || (c == ':') || (c == ';')
                            || (c == '(') || (c == ')')
                            || (c == '[') || (c == ']')
                            || (c == '{') || (c == '}')
                            || (c == '"') || (c == '\'')) {
                        // Scans back through the current piece for the last non-word character.
                        // The scan does not reach pieces already split off by instructions.
                        for (tempPos = lineItemText.length() - 1; tempPos >= 0; --tempPos) {
                            char tempChar = lineItemText.charAt(tempPos);

                            if ((tempChar >= 'a' && tempChar <= 'z')
                                    || (tempChar >= 'A' && tempChar <= 'Z')
                                    || (tempChar == '.') || (tempChar == '?') || (tempChar == '!')
                                    || (tempChar == ',') || (tempChar == ':') || (tempChar == ';')
                                    || (tempChar == '(') || (tempChar == ')')
                                    || (tempChar == '[') || (tempChar == ']')
                                    || (tempChar == '{') || (tempChar == '}')
                                    || (tempChar == '"') || (tempChar == '\'')) {
                                ;
                            } else
                                break;
                        }
                        if (tempPos >= 0) { // 找到单词开头则把整个单词移到新行，否则直接截断这个过长的单词
                            // p indexes the overflowing character, which sits at piece position
                            // length-1; this moves p back to the word start at position tempPos+1.
                            // Example: piece "ab cd" overflowing on 'd' gives tempPos 2, p moves
                            // back by 5-2-2=1 to 'c', and the line keeps "ab " with its trailing
                            // space.
                            p -= lineItemText.length() - tempPos - 2; // tempPos + 1 表示需要移到新行的单词的开始字符
                            lineItemText.setLength(tempPos + 1);
                        } else
                            lineItemText.setLength(lineItemText.length() - 1);
                    } else
                        lineItemText.setLength(lineItemText.length() - 1);
                    // In the no-separator and non-word cases only the overflowing character is
                    // removed and p is not advanced, so that character starts the next line.
                    // Overlong words and CJK text therefore break at any character.
                    addLine(lineItemText, lineItemList, instructionList, lineList, curTextColor, curShadowColor,
                            curTextStyle);
                    tempTextWidth = 0;
                } else
                    ++p;
            }

            // Closes the last line once the input is consumed. This also runs right after a
            // trailing break, so "ab\n" yields a second, empty line.
            if (p == textLen) {
                addLine(lineItemText, lineItemList, instructionList, lineList, curTextColor, curShadowColor,
                        curTextStyle);
                tempTextWidth = 0;
            }
        }

        // Empty input never enters the loop and leaves lines null, which Render and Logic treat as
        // nothing to show.
        if (lineList.size() > 0) {
            lines = new Object[lineList.size()][];
            lineList.copyInto(lines);
        } else
            lines = null;
        HLGraphics.SetFont(oldFontSize);

        // 根据指定的自适应标志，对宽度或者高度进行最终修正
        switch (this.adjustSizeFlag) {
        // Fitting runs after the font is restored and uses the finished line count: ADJUST_HEIGHT
        // rounds the height down to whole lines, and ADJUST_HEIGHT_MAX sizes it to hold all lines.
        case ADJUST_HEIGHT:
            AdjustToPageHeight();
            break;
        case ADJUST_HEIGHT_MAX:
            AdjustToAllTextHeight();
            break;
        }
    }

    /**
     * Closes one line. It flushes the pending piece, stores the pieces with the instructions that
     * fall inside them, and prepares instructionList for the next line.
     */
    void addLine(StringBuffer lineItemText, Vector lineItemList, Vector instructionList, Vector lineList,
            int curTextColor, int curShadowColor, int curTextStyle) {
        if (lineItemText.length() > 0) {
            lineItemList.addElement(lineItemText.toString());
            lineItemText.setLength(0);
        }
        // 本行用不到的指令留给下一行，并在下一行开头补上当前的颜色和式样
        int[][] instructions多余 = null;
        // The one extra slot at the end carries the line's instruction table.
        Object line[] = new Object[lineItemList.size() + 1];

        if (lineItemList.size() > 0) {
            lineItemList.copyInto(line);
            lineItemList.removeAllElements();

            if (instructionList.size() > 0) {
                int[][] instructions = new int[instructionList.size()][];

                instructionList.copyInto(instructions);
                instructionList.removeAllElements();
                int i;
                for (i = 0; i < instructions.length; ++i) {
                    // Instructions are kept in parse order, so their piece indices rise. The first
                    // one at or past the piece count was written after the last piece and moves to
                    // the next line together with all later ones. Example: two pieces with
                    // instructions at indices 0 and 2 keep index 0 here and carry index 2 over.
                    if (instructions[i][0] >= line.length - 1) {
                        // 一会儿还得将多余的单词编号需要调整
                        instructions多余 = new int[instructions.length - i][];
                        System.arraycopy(instructions, i, instructions多余, 0, instructions多余.length);
                        break;
                    }
                }
                // With nothing before the split point the slot stays null, which Render treats as
                // no instructions.
                if (i > 0) {
                    int[][] instructions有用 = new int[i][];
                    System.arraycopy(instructions, 0, instructions有用, 0, i);
                    line[line.length - 1] = instructions有用;
                } else
                    line[line.length - 1] = null;
            } else
                line[line.length - 1] = null;
        } else
            line[line.length - 1] = null;
        // A line without pieces is stored as a single null slot, and any queued instructions stay
        // in instructionList, still pointing at piece 0 of the next line.
        lineList.addElement(line);
        // Render may start at any line when scrolled, so each new line opens with instructions
        // that restore the color, shadow and style in force at the break whenever they differ from
        // the defaults. Colors are compared and stored without their alpha byte, since parsed
        // colors are forced opaque.
        addInitInstruction(instructionList, instructions多余, instruction_TYPE_textColor,
                curTextColor & 0x00ffffff, this.textColor & 0x00ffffff);
        addInitInstruction(instructionList, instructions多余, instruction_TYPE_shadowColor,
                curShadowColor & 0x00ffffff, this.shadowColor & 0x00ffffff);
        addInitInstruction(instructionList, instructions多余, instruction_TYPE_textStyle, curTextStyle, this.textStyle);
        // Carried instructions are re-pointed at piece 0 and queued after the restoring ones, so
        // they are applied last and take effect.
        if (instructions多余 != null) {
            for (int i = 0; i < instructions多余.length; ++i) {
                instructions多余[i][0] = 0;
                instructionList.addElement(instructions多余[i]);
            }
        }
    }

    /**
     * Skips the restoring instruction when a carried instruction of the same type already sets
     * that property at the start of the next line. New records keep slot 0 at 0, meaning before
     * the first piece.
     */
    void addInitInstruction(Vector instructionList, int[][] instructions多余, int type, int value, int defaultValue) {
        if (value != defaultValue) {
            if (!findInstructionType(instructions多余, type)) {
                int[] instruction = new int[3];

                instruction[1] = type;
                instruction[2] = value;
                instructionList.addElement(instruction);
            }
        }
    }

    boolean findInstructionType(int[][] instructions, int type) {
        if (instructions != null) {
            for (int i = 0; i < instructions.length; ++i) {
                if (instructions[i][1] == type)
                    return true;
            }
        }

        return false;
    }

    /**
     * Height that holds every line; for example 7 lines of 16 pixels give 112, and no text gives
     * 0.
     */
    public void AdjustToAllTextHeight() {
        height = LineCount() * lineHeight;
    }

    /**
     * Rounds the height down to whole lines; for example height 50 with lineHeight 16 becomes 48.
     */
    public void AdjustToPageHeight() {
        height = LineInPageCount() * lineHeight;
    }

    public void Clear() {
        lines = null;
    }

    public int LineCount() {
        return lines == null ? 0 : lines.length;
    }

    public int LineInPageCount() {
        return height / lineHeight;
    }

    public int PageCount() {
        int count;
        if (lines == null)
            count = 0;
        else {
            int lineInPageCount = LineInPageCount();
            // Ceiling division: 10 lines with 3 per page give (10+2)/3 = 4 pages.
            count = (lines.length + lineInPageCount - 1) / lineInPageCount;
        }
        return count;
    }

    //
    // 文字显示控制
    public boolean NextStep() {
        // Paging mode moves only by pages, so the step calls report failure there.
        if (type == TYPE_PAGE)
            return false;
        if (step == 0)
            return true;

        switch (type) {
        case TYPE_NORMAL:
            // In free mode the offset stays between height-textsHeight (last line at the box
            // bottom) and 0, and reaching the lower bound returns false. Example: 10 lines of 16
            // in an 80-pixel box give bounds -80 to 0.
            int textsHeight = lines.length * lineHeight;
            if (this.offset + textsHeight != height) {
                this.offset -= step;
                if (this.offset + textsHeight < height)
                    this.offset = height - textsHeight;
            } else
                return false;
            break;

        case TYPE_THROUGH:
            // Looping mode does not fail here: once the last line passes above the top, the text
            // restarts just below the box.
            this.offset -= step;
            if (this.offset + lines.length * lineHeight <= 0)
                this.offset = height;
            break;
        }
        return true;
    }

    /**
     * Mirror of NextStep: free mode moves the text down until offset 0 and then reports false.
     */
    public boolean PreStep() {
        if (type == TYPE_PAGE)
            return false;
        if (step == 0)
            return true;

        switch (type) {
        case TYPE_NORMAL:
            if (this.offset != 0) {
                this.offset += step;
                if (this.offset > 0)
                    this.offset = 0;
            } else
                return false;
            break;

        case TYPE_THROUGH:
            this.offset += step;
            // Backward wrap: when the text would start below the box, it jumps so its last line
            // sits at the box bottom. For example, height 100 with 8 lines of 16 gives offset -28.
            if (this.offset >= height)
                this.offset = height - lines.length * lineHeight;
            break;
        }
        return true;
    }

    /**
     * Same limits as NextStep, but moves by a full lineHeight.
     */
    public boolean NextLine() {
        if (type == TYPE_PAGE)
            return false;

        switch (this.type) {
        case TYPE_NORMAL:
            int textsHeight = lines.length * lineHeight;
            if (this.offset + textsHeight != height) {
                this.offset -= lineHeight;
                if (this.offset + textsHeight < height)
                    this.offset = height - textsHeight;
            } else
                return false;
            break;

        case TYPE_THROUGH:
            this.offset -= lineHeight;
            if (this.offset + lines.length * lineHeight <= 0)
                this.offset = height;
            break;
        }
        return true;
    }

    public boolean PreLine() {
        if (type == TYPE_PAGE)
            return false;

        switch (this.type) {
        case TYPE_NORMAL:
            if (this.offset != 0) {
                this.offset += lineHeight;
                if (this.offset > 0)
                    this.offset = 0;
            } else
                return false;
            break;

        case TYPE_THROUGH:
            this.offset += lineHeight;
            if (this.offset >= height)
                this.offset = height - lines.length * lineHeight;
            break;
        }
        return true;
    }

    /**
     * Moves by the height of the whole lines that fit in the box, not by height itself.
     */
    public boolean NextPage() {
        int pageHeight = LineInPageCount() * lineHeight;

        switch (this.type) {
        case TYPE_PAGE:
            // Paging mode turns the page while text still extends below the box and does not
            // clamp, so the last page may show blank space under its lines.
            if (this.offset + lines.length * lineHeight > height)
                this.offset -= pageHeight;
            else
                return false;
            break;

        case TYPE_NORMAL:
            int textsHeight = lines.length * lineHeight;
            if (this.offset + textsHeight != height) {
                this.offset -= pageHeight;
                if (this.offset + textsHeight < height)
                    this.offset = height - textsHeight;
            } else
                return false;
            break;

        case TYPE_THROUGH:
            this.offset -= pageHeight;
            if (this.offset + lines.length * lineHeight <= 0)
                this.offset = height;
            break;
        }
        return true;
    }

    /**
     * Index of the top visible line; for example offset -40 with lineHeight 16 gives 2, and
     * non-negative offsets give 0.
     */
    public int CurLineIndex() {
        return this.offset >= 0 ? 0 : -this.offset / this.lineHeight;
    }

    public int CurPageIndex() {
        return CurLineIndex() / LineInPageCount();
    }

    /**
     * Backward counterpart of NextPage; paging and free modes both stop at offset 0.
     */
    public boolean PrePage() {
        int pageHeight = LineInPageCount() * lineHeight;

        switch (type) {
        case TYPE_PAGE:
            if (this.offset != 0) {
                this.offset += pageHeight;
                if (this.offset > 0)
                    this.offset = 0;
            } else
                return false;
            break;

        case TYPE_NORMAL:
            if (this.offset != 0) {
                this.offset += pageHeight;
                if (this.offset > 0)
                    this.offset = 0;
            } else
                return false;
            break;

        case TYPE_THROUGH:
            this.offset += pageHeight;
            if (this.offset >= height) {
                this.offset = height - lines.length * lineHeight;
            }
            break;
        }
        return true;
    }

    /**
     * Pointer y and offset captured at press, so a drag can move the text by the pointer's travel.
     */
    int oldOffset, oldY;

    /**
     * Input handler meant to run once per frame. It returns true when there is no text or when the
     * navigation it triggered could not move, and false otherwise, including when no input acted.
     */
    public boolean Logic() {
        if (lines == null)
            return true;

        boolean result = false;
        switch (type) {
        default:
            break;

        case TYPE_NORMAL:
            int textsHeight = lines.length * lineHeight;
            if (textsHeight > height) {
                // Dragging is not clamped while in progress; the release branch pulls the offset
                // back into the range height-textsHeight to 0. Example: a press at y 200 with
                // offset -16, dragged to y 180, gives -36.
                if (HLInputManager.IsInputDown(0x8000000)) {
                    oldY = HLInputManager.curPointerY;
                    oldOffset = this.offset;
                } else if (HLInputManager.IsPointerDrag())
                    this.offset = HLInputManager.curPointerY - oldY + oldOffset;
                else if (HLInputManager.IsInputUp(0x8000000)) {
                    if (this.offset > 0)
                        this.offset = 0;
                    if (this.offset + textsHeight < height)
                        this.offset = height - textsHeight;
                }
                // Key handling runs after pointer handling in the same call and only when the text
                // is taller than the box. Only the first matching input group acts, in the order
                // line forward, line back, page forward, page back.
                if (HLInputManager.IsInputDownOrRepeat(0x2100)) {
                    result = NextLine() ? false : true;
                } else if (HLInputManager.IsInputDownOrRepeat(0x1004)) {
                    result = PreLine() ? false : true;
                } else if (HLInputManager.IsInputDownOrRepeat(0x8040)) {
                    result = NextPage() ? false : true;
                } else if (HLInputManager.IsInputDownOrRepeat(0x4010)) {
                    result = PrePage() ? false : true;
                }
            }
            break;

        case TYPE_PAGE:
            if (HLInputManager.IsInputDown(0x8040020))
                result = NextPage() ? false : true;
            break;

        case TYPE_THROUGH:
            // In looping mode one input group pauses scrolling while held, another advances a
            // whole line per call, and otherwise the text moves step pixels each call.
            if (HLInputManager.IsInputHold(0x8001004))
                break;
            if (HLInputManager.IsInputHold(0x2100))
                result = NextLine() ? false : true;
            else
                result = NextStep() ? false : true;
            break;
        }
        return result;
    }

    /**
     * Draws nothing, not even the background, when no text is set.
     */
    public void Render(HLGraphics g, int x, int y) {
        if (lines == null)
            return;

        // 先绘制bounding box和背景
        g.FillRectAlpha(x, y, this.width, this.height, HLGraphics.ColorMultiply(this.backColor, this.color));
        // Clipping to the box hides the partial lines at the top and bottom left by offsets that
        // are not multiples of lineHeight.
        g.StoreClip();
        g.ClipRect(x, y, this.width, this.height);

        // 设置风格
        int oldFontSize = HLGraphics.GetFontSize();
        HLGraphics.SetFont(fontSize);

        // Instruction replay writes the text fields directly, so their values are saved, tinted by
        // color for drawing and restored after the loop. Style changes therefore carry from line
        // to line within one Render call but do not persist beyond it.
        int oldTextColor = textColor, oldShadowColor = shadowColor, oldTextStyle = textStyle;

        textColor = HLGraphics.ColorMultiply(textColor, color);
        shadowColor = HLGraphics.ColorMultiply(shadowColor, color);
        // 临时变量
        int curYOfScreen;
        int curXofScreen;
        int curLineIndex;
        int curInstructionIndex;
        // 计算第一个要绘制的line开始行以及绘制位置
        if (this.offset >= 0) {
            curLineIndex = 0;
            curYOfScreen = y + this.offset;
        } else {
            curLineIndex = -this.offset / this.lineHeight;
            curYOfScreen = y - -this.offset % this.lineHeight;
        }
        // 绘制文字
        HLRectangle curRect = new HLRectangle(x + this.lineRimSizeH, curYOfScreen + this.lineRimSizeV, this.width
                - this.lineRimSizeH * 2, this.lineHeight - this.lineRimSizeV * 2);
        int lineCount = lines.length;
        for (; curLineIndex < lineCount; ++curLineIndex) {
            Object line[] = lines[curLineIndex];
            int itemCount = line.length - 1;
            int[][] instructions = (int[][]) line[itemCount];

            curInstructionIndex = 0;
            int lineWidth = 0;
            // The full line width is needed before drawing so textPosStyle can align the line
            // horizontally within the inner rectangle; vertical alignment uses the string height
            // within one line slot.
            for (int i = itemCount - 1; i >= 0; --i)
                lineWidth += HLGraphics.StringWidth1((String) line[i]);
            curXofScreen = HLMath.GetPosAdjustableH(lineWidth, curRect.x, curRect.width, this.textPosStyle);
            curYOfScreen = HLMath.GetPosAdjustableV(HLGraphics.StringHeight(), curRect.y, curRect.height,
                    this.textPosStyle);
            for (int i = 0; i < itemCount; ++i) {
                if (instructions != null) {
                    // Instructions are replayed in order, each just before the piece whose index
                    // it records, and several may share one index.
                    while (curInstructionIndex < instructions.length && instructions[curInstructionIndex][0] == i) {
                        dealInstruction(instructions[curInstructionIndex++]);
                    }
                }

                g.DrawString1((String) line[i], curXofScreen, curYOfScreen, textColor, shadowColor, textStyle);
                curXofScreen += HLGraphics.StringWidth1((String) line[i]);
            }
            curRect.y += this.lineHeight;
            // Stops once the next line would start at or below the box bottom.
            if (curRect.y >= y + this.height)
                break;
        }

        textColor = oldTextColor;
        shadowColor = oldShadowColor;
        textStyle = oldTextStyle;
        HLGraphics.SetFont(oldFontSize);

        g.RestoreClip();
    }

    /**
     * Markup colors get the same tint as the defaults, so marked-up and plain text change together
     * with color.
     */
    void dealInstruction(int[] instruction) {
        switch (instruction[1]) {
        case instruction_TYPE_textColor:
            this.textColor = HLGraphics.ColorMultiply(instruction[2], this.color);
            break;

        case instruction_TYPE_shadowColor:
            this.shadowColor = HLGraphics.ColorMultiply(instruction[2], this.color);
            break;

        case instruction_TYPE_textStyle:
            this.textStyle = instruction[2];
            break;
        }
    }

    /**
     * Positions the whole box inside the given rectangle using posStyle and then draws it there.
     */
    public void RenderAdjustable(HLGraphics g, int rectX, int rectY, int rectWidth, int rectHeight, int posStyle) {
        Render(g, HLMath.GetPosAdjustableH(width, rectX, rectWidth, posStyle),
                HLMath.GetPosAdjustableV(height, rectY, rectHeight, posStyle));
    }

    /**
     * Copies the settings and the scroll position. The clone refers to the same lines array, and
     * its adjustSizeFlag and drag state keep their initial values.
     */
    public HLTextPage Clone() {
        HLTextPage tp = new HLTextPage();

        tp.type = type;
        tp.width = width;
        tp.height = height;
        tp.lineHeight = lineHeight;
        tp.lineRimSizeH = lineRimSizeH;
        tp.lineRimSizeV = lineRimSizeV;
        tp.color = color;
        tp.backColor = backColor;
        tp.textColor = textColor;
        tp.shadowColor = shadowColor;
        tp.textStyle = textStyle;
        tp.textPosStyle = textPosStyle;
        tp.fontSize = fontSize;
        tp.step = step;
        tp.offset = offset;
        tp.lines = lines;
        return tp;
    }
}
