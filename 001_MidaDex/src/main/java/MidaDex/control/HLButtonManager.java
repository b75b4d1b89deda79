/*
 * Builds the row of soft buttons at the bottom of the screen as a panel. Every added button goes
 * both into the panel's children, which run and draw it, and into a private list whose creation
 * order gives each button its index. All the index-based methods (type, left, right) address that
 * list, so the first button added is 0. Save and Load form a pair: Save records which visible
 * buttons answer the yes and no keys, and Load later shows just those two again. Touch helpers
 * report presses either from screen corners or from a button's own result bits.
 */
package MidaDex.control;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLList;
import MidaDex.base.HLScreen;
import MidaDex.control.HLButton.HLButton;
import MidaDex.control.HLButton.HLButton_H;
import MidaDex.control.HLButton.HLIButton;
import MidaDex.control.HLButton.HLImageButton;
import MidaDex.http.IEvent;

public class HLButtonManager extends HLPanel implements HLButton_H, HLInputManager_H {

    /**
     * Same objects as the panel children, in creation order; indices are not checked, so an index
     * outside the list throws.
     */
    private HLList buttons = new HLList();
    public static final int BUTTON_RECT_HEIGHT = 32;
    public static final int SPACE = 4;

    /**
     * GetInt and SetInt expose yes through id 0 and no through id 1; other ids read as 0 and
     * writes to them are ignored.
     */
    @Override
    public int GetInt(int id) {
        switch (id) {
            case 0:
                return yes;
            case 1:
                return no;
        }
        return 0;
    }

    @Override
    public void SetInt(int id, int para) {
        switch (id) {
            case 0:
                yes = para;
                break;
            case 1:
                no = para;
                break;
        }
    }

    public void AddButton(final String des, final int key, final int pos) {
        HLButton b = new HLButton();
        b.text = des;
        // Width comes from the rendered text, narrowed to short. The button is aligned inside the
        // screen less SPACE on each side, e.g. x 4 to 236 on a 240-pixel screen.
        b.width = (short) HLGraphics.StringWidth1(b.text);
        b.height = BUTTON_RECT_HEIGHT;
        int space = SPACE;
        int width = HLScreen.Width() - space - space;
        b.AjustPos(space, 0, width, HLScreen.Height(), pos);
        b.responseKeys = key;
        Add(b);
        buttons.Add(b);
    }

    public void AddButtonImage(final HLImage img, final int key, final int pos) {
        HLImageButton b = new HLImageButton(0, img.image);
        b.width = img.GetWidth();
        b.height = img.GetHeight();
        b.AjustPos(0, 0, HLScreen.Width(), HLScreen.Height(), pos);
        b.responseKeys = key;
        Add(b);
        buttons.Add(b);
    }

    public void AddButtonImageEX(final HLImage back, final HLImage img, final int key, final int pos) {
        HLImageButton b = new HLImageButton(back.image, back.image, img.image);
        b.width = img.GetWidth();
        b.height = img.GetHeight();
        b.AjustPos(0, 0, HLScreen.Width(), HLScreen.Height(), pos);
        b.responseKeys = key;
        Add(b);
        buttons.Add(b);
    }

    /**
     * The key is derived from the position: the first configured position that equals pos wins. If
     * none matches, the button keeps the responseKeys it was created with.
     */
    public void AddButtonImageEX1(final HLImage back, final HLImage img, final int pos) {
        HLImageButton b = new HLImageButton(back.image, back.image, img.image);
        b.width = img.GetWidth();
        b.height = img.GetHeight();
        b.AjustPos(0, 0, HLScreen.Width(), HLScreen.Height(), pos);
        if (pos == HLAppConfig.GetButtonMenuPos()) {
            b.responseKeys = HLAppConfig.GAME_BUTTON_MENU;
        } else if (pos == HLAppConfig.GetButtonNoPos()) {
            b.responseKeys = HLAppConfig.GAME_BUTTON_NO;
        } else if (pos == HLAppConfig.GetButtonYesPos()) {
            b.responseKeys = HLAppConfig.GAME_BUTTON_YES;
        } else if (pos == HLAppConfig.GetButtonPausePos()) {
            b.responseKeys = HLAppConfig.GAME_BUTTON_PAUSE;
        } else if (pos == HLAppConfig.GetButtonResumePos()) {
            b.responseKeys = HLAppConfig.GAME_BUTTON_RESUME;
        }
        Add(b);
        buttons.Add(b);
    }

    public void RefreshButton(final int left, final int right) {
        // Clears every button's result, then shows and enables only the two given indices; e.g.
        // RefreshButton(0, 2) with three buttons hides index 1, and -1 matches no button.
        for (int i = 0; i < buttons.items.length; i++) {
            HLIButton b = (HLIButton) buttons.items[i];
            b.result = 0;
            if (i != left && i != right) {
                b.visable = false;
                b.enable = false;
            } else {
                b.visable = true;
                b.enable = true;
            }
        }
    }

    public void EnableButton(final boolean yes) {
        EnableButtonWithout(yes, -1);
    }

    /**
     * The button at index type is left as it is; -1 excludes none, which is how EnableButton
     * applies the change to all.
     */
    public void EnableButtonWithout(final boolean yes, final int type) {
        for (int i = 0; i < buttons.items.length; i++) {
            HLIButton b = (HLIButton) buttons.items[i];
            if (type != i) {
                b.enable = yes;
            }
        }
    }

    public HLIButton GetButton(final int type) {
        return (HLIButton) buttons.items[type];
    }

    /**
     * Only a pointer press in the bottom 16 pixels counts. Bit 4 of pos selects a 32-pixel zone at
     * the left edge, any other pos the right edge; e.g. on a 240-pixel screen, x 220 matches a
     * right-side pos.
     */
    public boolean TouchByPos(final int pos) {
        boolean touchbutton = false;
        // pointer pressed within the bottom strip of the screen
        if (HLInputManager.IsInputDown(134217728)
                && HLInputManager.curPointerY > HLScreen.Height() - 16) {
            if ((pos & 4) != 0) { //left
                if (HLInputManager.curPointerX < 32) {
                    touchbutton = true;
                }
            } else {
                if (HLInputManager.curPointerX > HLScreen.Width() - 32) {
                    touchbutton = true;
                }
            }
            return touchbutton;
        }
        return false;
    }

    public boolean TouchGameButton(final int key) {
        // YES and MENU share the yes corner, while NO, PAUSE and RESUME share the no corner. Any
        // other key returns false.
        if ((key & (HLAppConfig.GAME_BUTTON_YES | HLAppConfig.GAME_BUTTON_MENU)) != 0) {
            return TouchByPos(HLAppConfig.BUTTON_YES_POS);
        } else if ((key & (HLAppConfig.GAME_BUTTON_NO | HLAppConfig.GAME_BUTTON_PAUSE | HLAppConfig.GAME_BUTTON_RESUME)) != 0) {
            return TouchByPos(HLAppConfig.BUTTON_NO_POS);
        }
        return false;
    }

    public boolean TouchByType(final int type) {
        boolean touchbutton = false;
        HLIButton b = (HLIButton) buttons.items[type];
        // A down bit is consumed: the result is cleared along with the current input, so the same
        // press is not reported again by later checks.
        if ((b.result & HLControl_H.EVENT_POINTER_DOWN) != 0) {
            b.result = 0;
            HLInputManager.clearCurInput();
            touchbutton = true;
        }
        return touchbutton;
    }

    public void SetEvent(final int type, final IEvent e) {
        // Replaces all handlers with e. A null handler or a negative type is ignored here and in
        // AddEvent, but ClearEvent has no such guard.
        if (e != null && type >= 0) {
            HLIButton b = (HLIButton) buttons.items[type];
            b.ClearClickEventHandle();
            b.AddClickEventHandle(e);
        }
    }

    public void AddEvent(final int type, final IEvent e) {
        if (e != null && type >= 0) {
            HLIButton b = (HLIButton) buttons.items[type];
            b.AddClickEventHandle(e);
        }
    }

    public void ClearEvent(final int type) {
        HLIButton b = (HLIButton) buttons.items[type];
        b.ClearClickEventHandle();
    }

    public void ClearAllEvent() {
        for (int i = 0; i < buttons.items.length; i++) {
            HLIButton b = (HLIButton) buttons.items[i];
            b.ClearClickEventHandle();
        }
    }

    /**
     * Returns the first visible button whose keys include YES, or -1 if there is none; GetN0 does
     * the same for NO.
     */
    public int GetYes() {
        int index = -1;
        for (int i = 0; i < buttons.items.length; i++) {
            HLIButton b = (HLIButton) buttons.items[i];
            if ((b.responseKeys & HLAppConfig.GAME_BUTTON_YES) != 0 && b.visable) {
                index = i;
                break;
            }
        }
        return index;
    }

    public int GetN0() {
        int index = -1;
        for (int i = 0; i < buttons.items.length; i++) {
            HLIButton b = (HLIButton) buttons.items[i];
            if ((b.responseKeys & HLAppConfig.GAME_BUTTON_NO) != 0 && b.visable) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Only the first registered handler is returned; null when none is registered.
     */
    public IEvent GetEvent(final int type) {
        HLIButton b = GetButton(type);
        if (b.eventC != null && b.eventC.items.length > 0) {
            return (IEvent) b.eventC.items[0];
        } else {
            return null;
        }
    }
    public int yes;
    public int no;

    /**
     * Records the currently visible yes and no buttons so Load can bring them back after
     * RefreshButton has changed the row.
     */
    public void Save() {
        yes = GetYes();
        no = GetN0();
    }

    public void Load() {
        // Load restores the saved pair only if both were found. It always resets both to -1, so a
        // second Load without a new Save changes nothing.
        if (yes != -1 && no != -1) {
            RefreshButton(yes, no);
        }
        yes = -1;
        no = -1;
    }

    @Override
    public void Render(HLGraphics g) {
        super.Render(g);
    }

    @Override
    public void Logic() {
        super.Logic();
    }
}
