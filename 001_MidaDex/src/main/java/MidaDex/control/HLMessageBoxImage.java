/*
 * Builds a message box from five images loaded at construction. The first three images draw the
 * frame as top, middle and bottom strips, and the last two are the normal and selected button
 * images. SetMessageBoxWithPos lays out a text page and a row of image buttons, sizes the box and
 * centres it. It must run before Logic or Render, because both read the text page, images and
 * buttons it creates. Each Logic frame scrolls the text, moves the selection, fires click handlers
 * and sets result to 1 on a click, while an optional cancel button from SetCancelEvent is updated
 * and drawn on top.
 */
package MidaDex.control;

import JalveLix.HLClass;
import JalveLix.HLClassManager;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLList;
import MidaDex.base.HLScreen;
import MidaDex.base.HLString;
import MidaDex.control.HLButton.HLButton;
import MidaDex.control.HLButton.HLButton_H;
import MidaDex.control.HLButton.HLImageButton;
import MidaDex.handfere.HLIOManager;
import MidaDex.http.IEvent;

import ElviVex.Image;

public class HLMessageBoxImage extends HLPanel implements HLButton_H
{
	/**
	 * Run when the cancel button's result has bit 4 set; SetCancelEvent assigns it and falls back
	 * to removing this box.
	 */
	private IEvent cancelEvent;

	public static final int MESSAGEBOX_EVENT_ITEM_CLICKED = 1;
	/**
	 * Set to 1 in the frame a button is activated and reset to 0 at the start of every Logic call,
	 * always alongside super.result.
	 */
	public int result;
	/**
	 * Optional cancel button; it stays null until SetCancelEvent, and Logic and Render skip it
	 * while null.
	 */
	private HLButton button;
	/**
	 * SetMessageBoxWithPos reads indices 0 to 4, so the loaded package must hold at least five
	 * images.
	 */
	private Image img[];

	public static final int TEXT_COLOR = HLGraphics.RGB(240, 240, 240);

	private Image topImg;
	private Image midImg;
	private Image buttomImg;
	
	private Image buttonImg;
	private Image buttonSelectedImg;
	private HLImageButton buttons[];

	/**
	 * Used both as every button's width and in the GetXByCount spacing.
	 */
	int buttonWidth = 0;
	public static final int BUTTON_SPACE = 5;

	/**
	 * Index into buttons; Logic clamps it to 0..buttons.length-1.
	 */
	public int selectedIndex = 0;

	private HLTextPage textBox;

	/**
	 * Vertical offset of the text page from the box top in Render; borderWidth pads around the
	 * text and the button row.
	 */
	byte textBoxPos = 15;
	byte borderWidth = 10;
	/**
	 * Initial key masks; the no-argument constructor replaces both before use.
	 */
	public int respondKeyLeft = 20500;
	public int respondKeyRight = 41280;
	public boolean notSetFocus = true;
	
	public HLClass GetClass(HLClassManager classManager) {
        return classManager.GetLibClass(2, 1);
    }
    
    /**
     * Generic accessor by type code: 0 is the selection, 1 the left key, 2 the right key and 3 the
     * result; any other code reads 0, and SetInt ignores it.
     */
    public int GetInt(int typeVal) {
		switch (typeVal) {
		case 0:
			return selectedIndex;
		case 1:
			return respondKeyLeft;
		case 2:
			return respondKeyRight;
		case 3:
			return result;
		default:
			return 0;
		}
	}
	public void SetInt(int typeVal, int value) {
		switch (typeVal) {
		case 0:
			selectedIndex = value;
			break;
		case 1:
			respondKeyLeft = value;
			break;
		case 2:
			respondKeyRight = value;
			break;
		case 3:
			result = value;
			break;
		default:
			break;
		}
	}

	/**
	 * typeVal is ignored, so every code reads and writes notSetFocus.
	 */
	public boolean GetBoolean(int typeVal) {
		return notSetFocus;
	}
	public void SetBoolean(int typeVal, boolean value) {
		notSetFocus = value;
	}
	
	
	public HLMessageBoxImage() 
	{
		respondKeyRight = 32832;
		respondKeyLeft = 16400;
		// SetMessageBoxWithPos indexes these images directly, so they must be loaded first.
		this.img=HLIOManager.LoadImages1("/messagebox.pak") ;
	}

	/**
	 * Makes one button per HLString in buttonTexts; textPosStyle is handed to the text page, and
	 * buttonTexts must be non-empty because buttons[0] is read unconditionally.
	 */
	public void SetMessageBoxWithPos(final HLString text, HLList buttonTexts,
			int textPosStyle) 
	{
		// ImageButton
		buttons = new HLImageButton[buttonTexts.Count()];
		
		topImg=img[0];
		midImg=img[1];
		buttomImg=img[2];
		
		buttonImg=img[3];
		buttonSelectedImg=img[4];
		// Button
		for (int i = 0; i < buttonTexts.Count(); i++)
		{
			// Every button shares the selected image's width.
			buttonWidth=buttonSelectedImg.getWidth();
		}
		// msgBox
		width = (short) topImg.getWidth();

		// Text
		textBox = new HLTextPage(1, width
				- borderWidth * 2, HLScreen.Height(),  TEXT_COLOR, 0,
				0xff00ff, 4);
		textBox.textPosStyle = textPosStyle;

		textBox.SetText(text);
		// Text taller than three fifths of the screen gets a fixed-height page of that size
		// instead; e.g. on a 320-pixel screen the cap is 192.
		if (textBox.height > HLScreen.Height() * 3 / 5) {
			textBox = new HLTextPage();
			textBox.SettingNormal(-1, 1, 1, 0,-1, 0, 0,6,-1);
			textBox.SetSize(width - borderWidth * 2, HLScreen.Height() * 3
					/ 5);
			textBox.SetText(text);
			textBox.AdjustToPageHeight();
		}

		HLPanel back=new HLPanel();
		back.height=(short) height;
		back.dock=1;
		back.backcolor=0xFFFFFF;
		for (int i = 0; i < buttonTexts.Count(); i++)
		{
			HLImageButton button=new HLImageButton(buttonImg, buttonSelectedImg, ((HLString) buttonTexts.GetItem(i)).string);
			button.Refresh();
			buttons[i]=button;
			button.tabelStop=true;
			Add(button);
			// The button row sits two borders below the text page.
			button.x=(short) GetXByCount(button, buttonTexts.Count(), i);
			button.y=(short) (textBox.height+borderWidth+borderWidth);
			button.width=(short) buttonWidth;
			button.height=(short) buttonSelectedImg.getHeight();
			button.isResponseWhole=false;
		}
		
		// The first button starts selected, matching selectedIndex 0.
		buttons[0].isSelected = true;
		// Height ends one border below the buttons; e.g. text 40 high, borders 10 and buttons 30
		// high give y 60 and height 100.
		height=(short) (buttons[0].y+buttons[0].height+borderWidth);
		// Boxes shorter than 90 grow to 90, and the buttons move down to stay one border above the
		// bottom; e.g. with 20-high buttons, y becomes 90-30 = 60.
		if (height < 90) 
		{
			height = 90;
			for (int i = 0; i < buttons.length; i++)
			{
				HLImageButton button2=buttons[i];
				button2.y=(short) (height-(buttons[0].height+borderWidth));
			}
		}
		
		// 把自己调整到合理的位置
		AjustPos(0, 0, HLScreen.Width(), HLScreen.Height(),
				3);
	}

	public void SetMessageBox(final HLString text, HLList buttonTexts) {
		SetMessageBoxWithPos(text, buttonTexts, 6);
	}
	
	/**
	 * Wraps each string in an HLString inside an HLList, then lays out with text style 6.
	 */
	public HLMessageBoxImage(String s, String[] buttons) {
		this();
        HLList list = new HLList();
        for (int i = 0; i < buttons.length; i++) {
            list.Add(new HLString(buttons[i]));
        }
        SetMessageBox(new HLString(s), list);
	}

	/**
	 * Replaces any earlier panel handlers with this one.
	 */
	public void SetClickEventHandle(IEvent event) {
		eventC = new HLList();
		eventC.Add1(event);
	}

	/**
	 * Logic's keyboard-confirm path fires this handler once and then empties the button's list.
	 */
	public void SetButtonClickEvent(int buttonIndex, IEvent event) {
		HLImageButton button = buttons[buttonIndex];
		button.eventC = new HLList();
		button.eventC.Add1(event);
	}
	
	public void Logic() {
		// Result is cleared every frame, so callers must read it right after Logic.
		super.result = 0;
		result=0;
		// 处理滚动按钮
		if (HLInputManager.IsInputDownOrRepeat(4100)) {
			textBox.PreLine();
		}
		if (HLInputManager.IsInputDownOrRepeat(8448)) {
			textBox.NextLine();
		}

		// 改变按钮选择状态
		int lastSelectIndex = selectedIndex;
		// Right is checked before left in the same frame; both clamp at the ends rather than
		// wrapping.
		if (HLInputManager.IsInputDownOrRepeat(respondKeyRight)) {
			selectedIndex++;
			if (selectedIndex >= buttons.length) {
				selectedIndex = buttons.length - 1;
			}
		} else if (HLInputManager.IsInputDownOrRepeat(respondKeyLeft)) {
			selectedIndex--;
			if (selectedIndex < 0) {
				selectedIndex = 0;
			}
		} else if (HLInputManager.IsInputDown(this.responseKeys)) {
			boolean click = true;
			if (responseKeys == -1) {
				boolean click3 = HLInputManager.IsInputUp(-1);
				if (click3) {
					click = true;
				}
			}
			if (click) {
				super.result = 1;
				result=1;
				if (eventC != null) {
					for (int i = 0; i < eventC.items.length; i++) {
						IEvent e = (IEvent) eventC.items[i];
						e.Action(this, null);
					}
					// Panel handlers are dropped after a keyboard confirm, so a later confirm
					// fires none unless SetClickEventHandle is called again.
					this.eventC = new HLList();
				}
				// 某按钮事件
				HLImageButton button = buttons[selectedIndex];
				if (button.eventC != null && button.eventC.items != null
						&& button.eventC.items.length > 0) {
					IEvent e = (IEvent) button.eventC.items[0];
					e.Action(button, null);
					button.eventC = new HLList();
				}
			}
		}
		// 自己的
		super.Logic();
		// 某按钮事件
		for (int i = 0; i < buttons.length; i++) {
			HLImageButton button = buttons[i];
			// Bit 0x10 marks a clicked button; only the first one found becomes the selection.
			boolean click = (button.result & 0x10) != 0;
			if (!click)
				continue;
			super.result = 1;
			result=1;
			selectedIndex = i;
			if (eventC != null) {
				for (int ix = 0; ix < eventC.items.length; ix++) {
					IEvent e = (IEvent) eventC.items[ix];
					e.Action(this, null);
				}
			}
			break;
		}
		
		// lastSelectIndex was read before any change, so both indices are in range; focus moves to
		// the new button and the selected flags swap.
		if (lastSelectIndex != selectedIndex) {
			HLUIRoot root = GetUiRoot();
			if (root != null) {
				root.focus = buttons[selectedIndex];
				root.nextFocus = null;
			}
			buttons[selectedIndex].isSelected = true;
			buttons[lastSelectIndex].isSelected = false;
		}
		if (this.button != null) {
			this.button.Logic();
			boolean trigger = (button.result & 4) != 0;
			if (trigger) {
				cancelEvent.Action(this, null);
			}
		}

	}

	public void Render(HLGraphics g) {
		int x = GetScreenX();
		int y = GetScreenY();
		// bodyHeight is the part of height between the two frame caps; the middle image is tiled
		// to fill it.
		int bodyHeight=height-topImg.getHeight()-buttomImg.getHeight();
		
		g.DrawImage(new HLImage(topImg), x, y, 0);
		g.DrawImageFillRect(new HLImage(midImg), x, y+topImg.getHeight(), midImg.getWidth(), bodyHeight, 0);
		g.DrawImage(new HLImage(buttomImg), x, topImg.getHeight()+y+bodyHeight, 0);
		
		// Text draws over the frame and children over the text, with the cancel button drawn last.
		textBox.RenderAdjustable(g, x, y + textBoxPos,
				width, height, 17);
		super.Render(g);
		if (this.button != null) {
			HLBottom.RenderButtom(g);
			this.button.Render(g);
		}
	}

	/**
	 * Centres the row around width/2; e.g. width 200, buttonWidth 60: one button gives x 70, and
	 * two give 38 and 103, since the integer division 5/2 leaves 2.
	 */
	private int GetXByCount(HLImageButton b, int count, int index)
	{
		return ((width >>1)
				+ (buttonWidth + BUTTON_SPACE)
				* index - (buttonWidth)  -  (count - 1) * BUTTON_SPACE
				/ 2 - (count - 2) * (buttonWidth) / 2);
	}

	/**
	 * Creates the cancel button; a null handler is replaced by one that removes this box.
	 */
	public void SetCancelEvent(IEvent e) {
		this.button = HLButton.GetButton("取消", 40, HLAppConfig
				.GetGameButtonNo());
		if (e != null) {
			this.cancelEvent = e;
		} else {
			this.cancelEvent = new IEvent() {
				public void Action(Object o, Object param) {
					Remove();
				}
			};
		}
	}
}
