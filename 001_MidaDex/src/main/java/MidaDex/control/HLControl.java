/*
 * Base for every UI control. It holds a position relative to the parent panel, visible and enable
 * flags, a result bitmask of pointer and key events, click handlers, and tab-order focus movement.
 * Screen coordinates add up along the parent chain. Focus lives in the HLUIRoot at the top, and
 * SetFocus only sets that root's nextFocus, so the change takes effect when the root applies it.
 * Logic takes focus on a pointer press inside the control and walks the tab order with the root's
 * next and previous keys. The RefreshEvent methods OR event bits into result and run the handlers.
 */
package MidaDex.control;

import JalveLix.MidaDexObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLScreen;
import MidaDex.control.HLButton.HLButton;
import MidaDex.http.IEvent;

public abstract class HLControl extends MidaDexObject implements HLControl_H, HLIControl, HLInputManager_H {

    public int x;
    public int y;
    public int width;
    public int height;
    public HLPanel parent;
    public boolean visable = true;
    public boolean enable = true;
    /**
     * Tab order key. Sibling searches compare this value, and a backward step skips any control
     * whose value is negative.
     */
    public int tabelIndex = -1;
    /**
     * Bits from HLControl_H. The refresh methods only OR into it and never clear it, so callers
     * reset it, as HLButtonManager does.
     */
    public int result;
    public boolean tabelStop = false;
    public byte dock;
    public int responseKeys = 262176;
    public boolean removed;
    /**
     * Set to 1 by a pointer press inside the rectangle and back to 0 once the pointer is outside
     * it.
     */
    public int mark = 0;

    public void Remove() {
        removed = true;
    }

    public void SetSize(final int w, final int h) {
        // The values pass through short, so anything outside -32768..32767 wraps; e.g. 40000
        // becomes -25536.
        width = (short) w;
        height = (short) h;
    }

    public void SetPos(final int x1, final int y1) {
        x = (short) x1;
        y = (short) y1;
    }

    public void SetArea(final int x, final int y, final int w, final int h) {
        SetSize(w, h);
        SetPos(x, y);
    }

    /**
     * Uses the current width and height, so the size must be set before this call.
     */
    public void AjustPos(int rx, int ry, int rw, int rh, int pos) {
        int px = HLMath.GetPosAdjustableH(width, rx, rw, pos);
        int py = HLMath.GetPosAdjustableV(height, ry, rh, pos);
        x = (short) px;
        y = (short) py;
    }

    @Override
    public void Logic() {
        // Only an enabled, visible tab stop can take focus by pointer.
        if (enable && visable && tabelStop) {
            boolean onRect = HLRectangle.IsRectContainsPoint(GetScreenX(),
                    GetScreenY(), width, height, HLInputManager.curPointerX, HLInputManager.curPointerY);

            if (!onRect) {
                mark = 0;
            }
            if (onRect && HLInputManager.IsInputDown(134217728)) {
                mark = 1;
                SetFocus();
            }
        }

        // Only the focused tab stop reacts to the tab keys. Next is tested first, so if both keys
        // are pressed, next wins.
        if (IsFocus() && tabelStop) {
            if (HLInputManager.IsInputDownOrRepeat(this.GetUiRoot().tableKeyRespondNext)) {
                SetNextTableStop();
            } else if (HLInputManager.IsInputDownOrRepeat(this.GetUiRoot().tableKeyRespondPre)) {
                SetPreTableStop();
            }
        }
    }

    /**
     * Returns the first sibling in child order, not the nearest index, whose tabelIndex is above
     * this one's, skipping roots and disabled controls; e.g. sibling indices 3, 1, 2 with self at
     * 1 give the 3. Needs a non-null parent.
     */
    public HLControl GetBigerBrother() {

        for (int i = 0; i < parent.children.items.length; i++) {
            HLControl b = (HLControl) parent.children.items[i];
            if (b.isuiRoot() || b.enable == false) {
                continue;
            }
            if (b.tabelIndex > tabelIndex) {
                return b;
            }
        }
        return null;
    }

    public HLControl GetParentBigerBrother() {
        if (parent == null) {
            return null;
        }
        HLPanel f = parent.parent;
        if (f == null) {
            return null;
        }
        for (int i = 0; i < f.children.items.length; i++) {
            HLControl b = (HLControl) f.children.items[i];
            if (b.isuiRoot() || b.enable == false) {
                continue;
            }
            if (b.tabelIndex > parent.tabelIndex) {
                return b;
            }
        }
        return null;
    }

    /**
     * Scans the children from last to first and returns the first one with a non-negative
     * tabelIndex below this one's.
     */
    public HLControl GetSmallBrother() {
        if (parent == null) {
            return null;
        }
        for (int i = parent.children.items.length - 1; i >= 0; i--) {
            HLControl b = (HLControl) parent.children.items[i];
            if (b.isuiRoot() || b.enable == false) {
                continue;
            }
            if (b.tabelIndex < tabelIndex) {
                if (b.tabelIndex >= 0) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Moves focus to the deepest last descendant. A panel with children hands the call to its last
     * child. A leaf or empty panel takes focus if it is a tab stop, otherwise it steps back again.
     * The HLPanel built here is only used for its class, and isInstance also matches subclasses.
     */
    public void SetSon() {
        HLPanel p = new HLPanel();
        boolean sotp = false;
        if (p.getClass().isInstance(this)) {
            p = (HLPanel) this;
            if (p.children != null && p.children.items.length > 0) {
                sotp = true;
                HLControl b = (HLControl) p.children.items[p.children.items.length - 1];
                b.SetSon();
            }
        }
        if (!sotp) {
            if (this.tabelStop) {
                this.SetFocus();
            } else {
                SetPreTableStop();
            }
        }
    }

    /**
     * When the parent has no earlier sibling, the search climbs to the grandparent and repeats.
     */
    public void SetParentBrotherSon() {
        if (parent != null) {
            HLControl b = parent.GetSmallBrother();
            if (b != null) {
                b.SetSon();
            } else {
                if (parent.parent != null) {
                    parent.parent.SetParentBrotherSon();
                }
            }
        }
    }

    /**
     * Backward step: go to the previous sibling's deepest last descendant. Without one, the parent
     * takes focus if it is a tab stop, otherwise the search continues from the parent.
     */
    public void SetPreTableStop() {
        HLControl b = GetSmallBrother();
        if (b != null) {
            b.SetSon();
        } else {
            if (parent != null) {
                if (parent.tabelStop) {
                    parent.SetFocus();
                } else {
                    parent.SetPreTableStop();
                }
            }
        }
    }

    /**
     * Forward step: a panel with children enters its first child. Otherwise the next sibling is
     * tried, then the siblings of ancestors through SetParentBrother. The first tab stop reached
     * takes focus.
     */
    public void SetNextTableStop() {
        HLPanel p = new HLPanel();
        boolean sotp = false;
        if (p.getClass().isInstance(this)) {
            p = (HLPanel) this;
            if (p.children != null && p.children.items.length > 0) {
                sotp = true;
                HLControl b = (HLControl) p.children.items[0];
                if (b.tabelStop) {
                    b.SetFocus();
                } else {
                    b.SetNextTableStop();
                }
            }
        }
        if (!sotp) {
            HLControl b2 = GetBigerBrother();
            if (b2 != null) {
                if (b2.tabelStop) {
                    b2.SetFocus();
                } else {
                    b2.SetNextTableStop();
                }
            } else {
                SetParentBrother();
            }
        }
    }

    /**
     * Climbs one level each time no later sibling of the parent exists, and stops at the top with
     * nothing focused.
     */
    public void SetParentBrother() {
        HLControl b = GetParentBigerBrother();
        if (b != null) {
            if (b.tabelStop) {
                b.SetFocus();
            } else {
                b.SetNextTableStop();
            }
        } else {
            if (parent != null) {
                parent.SetParentBrother();
            }
        }
    }

    /**
     * E.g. x 10 inside a panel at x 20 inside a root at x 0 gives a screen x of 30.
     */
    public int GetScreenX() {
        if (this.parent != null) {
            return x + parent.GetScreenX();
        }
        return x;
    }

    public int GetScreenY() {
        if (this.parent != null) {
            return y + parent.GetScreenY();
        }
        return y;
    }

    /**
     * Returns null for a control with no HLUIRoot above it, in which case GetFocus is null and
     * SetFocus does nothing.
     */
    public HLUIRoot GetUiRoot() {
        if (this instanceof HLUIRoot) {
            return (HLUIRoot) this;
        }
        if (parent != null) {
            if (parent instanceof HLUIRoot) {
                return (HLUIRoot) parent;
            }
            return parent.GetUiRoot();
        }
        return null;
    }

    public HLControl GetFocus() {
        HLUIRoot r = GetUiRoot();
        if (r != null) {
            return r.focus;
        }
        return null;
    }

    public boolean IsFocus() {
        return GetFocus() == this;
    }

    /**
     * True when this control or any ancestor is focused.
     */
    public boolean HadFocus() {
        return GetFocus() == this || (parent != null && parent.HadFocus());
    }

    public void SetFocus() {
        HLUIRoot uiroot = GetUiRoot();
        if (uiroot != null) {
            // The current focus stays as it is until the root switches to nextFocus.
            GetUiRoot().nextFocus = this;
        }
    }

    public HLControl GetNextFocus() {
        return GetUiRoot().nextFocus;
    }

    /**
     * A key press sets DOWN and CLICK together and runs each handler in order with this control.
     * The current input is then cleared, but only when a handler list exists, so later controls do
     * not react to the same press.
     */
    public void RefreshEventKey(int x, int y, int responseKeys) {
        if (HLInputManager.IsInputDown(responseKeys)) {
            result |= EVENT_POINTER_DOWN;
            result |= EVENT_POINTER_CLICK;
            if (eventC != null) {
                for (int j = 0; j < eventC.items.length; j++) {
                    IEvent e = (IEvent) eventC.items[j];
                    e.Action(this, null);
                }
                HLInputManager.clearCurInput();
            }
        }

        if (HLInputManager.IsInputHold(responseKeys)) {
            result |= EVENT_POINTER_HOLD;
            if (HLInputManager.repeat) {
                result |= EVENT_POINTER_REPEAT;
            }
        }

        if (HLInputManager.IsInputUp(responseKeys)) {
            result |= EVENT_POINTER_UP;
        }
    }

    /**
     * The x and y passed in are the rectangle origin, so they must be screen coordinates. A click
     * is counted on pointer release inside the rectangle, which sets DOWN, UP and CLICK in one
     * pass.
     */
    public void RefreshEventPoint(int x, int y, int responseKeys) {
        boolean onRect = HLRectangle.IsRectContainsPoint(
                x, y, width, height,
                HLInputManager.curPointerX, HLInputManager.curPointerY);

        if (onRect && HLInputManager.IsInputUp(134217728)) {
            result |= EVENT_POINTER_DOWN;
            result |= EVENT_POINTER_UP;
            result |= EVENT_POINTER_CLICK;

            if (eventC != null) {
                for (int j = 0; j < eventC.items.length; j++) {
                    IEvent e = (IEvent) eventC.items[j];
                    e.Action(this, null);
                }
                HLInputManager.clearCurInput();
            }
        }

        if (onRect && HLInputManager.IsInputHold(134217728)) {
            result |= EVENT_POINTER_HOLD;
            if (HLInputManager.repeat) {
                result |= EVENT_POINTER_REPEAT;
            }
        }

    }

    public void RefreshEvent(int x, int y, int responseKeys) {
        RefreshEventKey(x, y, responseKeys);
        RefreshEventPoint(x, y, responseKeys);
    }

    /**
     * Returns a fresh mask from either the keys or a pointer inside the control. It leaves the
     * control's result and handlers untouched.
     */
    public static int CheckPointControl(HLControl control, int responseKeys) {

        int r = 0;

        boolean onRect = HLRectangle.IsRectContainsPoint(
                control.GetScreenX(), control.GetScreenY(), control.width, control.height,
                HLInputManager.curPointerX, HLInputManager.curPointerY);

        if (HLInputManager.IsInputDown(responseKeys) || onRect && HLInputManager.IsInputDown(134217728)) {
            r |= EVENT_POINTER_DOWN;
        }

        if (HLInputManager.IsInputHold(responseKeys) || onRect && HLInputManager.IsInputHold(134217728)) {
            r |= EVENT_POINTER_HOLD;
            if (HLInputManager.repeat) {
                r |= EVENT_POINTER_REPEAT;
            }
        }

        if (HLInputManager.IsInputUp(responseKeys) || onRect && HLInputManager.IsInputUp(134217728)) {
            r |= EVENT_POINTER_UP;
        }

        return r;
    }
    public HLList eventC;

    /**
     * The list is created even when e is null, and a null e is never added.
     */
    public void AddClickEventHandle(final IEvent e) {
        if (eventC == null) {
            eventC = new HLList();
        }
        if (e != null) {
            eventC.Add1(e);
        }
    }

    public void SetClickEventHandle(final IEvent e) {
        eventC = new HLList();
        eventC.Add1(e);
    }

    public void ClearClickEventHandle() {
        eventC = null;
    }

    /**
     * True for an HLUIRoot or any subclass; a throwaway root is built on each call only to obtain
     * the class.
     */
    public boolean isuiRoot() {
        HLUIRoot r = new HLUIRoot();
        return (r.getClass()).isInstance(this);
    }

    public void SetDefautFocus() {
    }

    /**
     * Asks the parent chain; a control with no parent reports 0 here and the screen height in
     * GetShowRectHeight.
     */
    public int GetShowRectY() {
        if (parent != null) {
            return parent.GetShowRectY();
        } else {
            return 0;
        }
    }

    public int GetShowRectHeight() {
        if (parent != null) {
            return parent.GetShowRectHeight();
        } else {
            return HLScreen.Height();
        }
    }

    public void Hidden() {
        visable = false;
        enable = false;
    }

    public void Show() {
        // The SetButton hook runs before the flags are set, so an override still sees the control
        // as hidden.
        SetButton();
        visable = true;
        enable = true;
    }

    public void SetButton() {
    }

    /**
     * Same layout as HLButtonManager.AddButton: width from the text, 32 high, aligned within the
     * screen less 4 pixels on each side.
     */
    public static HLButton GetButton(final String des, int pos, int key) {
        HLButton b = new HLButton();
        b.width = (short) HLGraphics.StringWidth1(des);
        b.height = 32;
        b.text = des;
        b.AjustPos(4, 0, HLScreen.Width() - 8, HLScreen.Height(), pos);
        b.responseKeys = key;
        return b;
    }

    public static HLButton GetButton(final HLImage des, int pos, int key) {
        HLButton b = new HLButton(des);
        b.height = 32;
        b.AjustPos(4, 0, HLScreen.Width() - 8, HLScreen.Height(), pos);
        b.responseKeys = key;
        return b;
    }
}
