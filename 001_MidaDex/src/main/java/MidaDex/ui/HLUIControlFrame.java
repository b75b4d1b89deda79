/*
 * Describes a control that shows another frame from the owner's frame list, chosen by a single
 * stored index. Load reads that index, and Render, FindControl and FindControlArea each resolve it
 * through GetFrame on every call. Because of this, a change made through SetInt(1, ...) takes
 * effect on the next draw or lookup.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

public class HLUIControlFrame extends HLUIControl {

    /**
     * This indexes ownerFrame.owner.frames. Load reads it as an unsigned 16-bit value into an int,
     * so values from 0 to 65535 are kept without sign change.
     */
    public int frameIndex;

    @Override
    public HLClass GetClass(HLClassManager classManager) {
        return classManager.GetLibClass(15, 3);
    }

    @Override
    public int GetInt(int i) {
        switch (i) {
            case 1:
                return frameIndex;
            default:
                return super.GetInt(i);
        }
    }

    @Override
    public void SetInt(int i, int value) {
        switch (i) {
            case 1:
                frameIndex = value;
                break;
            default:
                super.SetInt(i, value);
                break;
        }
    }

    @Override
    public boolean GetBoolean(int i) {
        return super.GetBoolean(i);
    }

    @Override
    public void SetBoolean(int i, boolean value) {
        super.SetBoolean(i, value);
    }

    @Override
    public HLObject GetObject(int i) {
        return super.GetObject(i);
    }

    @Override
    public void SetObject(int i, HLObject value) {
        super.SetObject(i, value);
    }

    public HLUIControlFrame() {
    }

    HLUIControlFrame(HLUIFrame owner) {
        super(owner);
    }

    public HLUIFrame GetFrame() {
        return (HLUIFrame) ownerFrame.owner.frames.items[frameIndex];
    }

    @Override
    void Load(HLFile file) {
        super.Load(file);
        frameIndex = file.ReadUInt16();
    }

    @Override
    void Render(HLGraphics g, int x, int y, int areaW, int areaH, int color) {
        HLRectangle area = GetArea(x, y, areaW, areaH);
        GetFrame().RenderEX(g, area.x, area.y, area.width, area.height, color);
    }

    /**
     * Child lookups and area lookups are passed to the referenced frame, with the area found by
     * GetArea used as that frame's bounds.
     */
    @Override
    HLUIControl FindControl(int id) {
        return GetFrame().FindControl(id);
    }

    @Override
    HLRectangle FindControlArea(int id, int x, int y, int areaW, int areaH) {
        HLRectangle area = GetArea(x, y, areaW, areaH);
        return GetFrame().FindControlArea(id, area.x, area.y, area.width, area.height);
    }
}
