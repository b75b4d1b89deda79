/*
 * Dialog panel that frames an HLListBox of image-backed rows with images from /messagebox.pak and
 * a centred title, with an optional cancel button that removes the panel. Init loads the images
 * and sizes the list for a given number of rows, and the AddItem methods then fill it. Logic
 * forwards a list activation (bit 0x40) to the registered eventC handlers and sets result to 1.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLScreen;
import MidaDex.base.HLString;
import MidaDex.control.HLBottom;
import MidaDex.control.HLButton.HLButton;
import MidaDex.control.HLButton.HLButton_H;
import MidaDex.control.HLPanel;
import MidaDex.handfere.HLIOManager;
import MidaDex.http.IEvent;

import ElviVex.Image;

public class HLListBoxImage extends HLPanel implements HLButton_H {
	private Image[] img = null;
	private Image topImg;
	private Image midImg;
	private Image buttomImg;
	private String label;
	int labelY = 11;

	int listboxX = 5;
	int buttomHeight = 30;
	private Image selectedItemBack;
	public HLListBox listBox;
	public HLButton button;
	public boolean showCancel;
	public IEvent cancelEvent;

	public HLListBoxImage() {
	}

	/**
	 * The cancel button and its event are created only when showCancel is set; Logic and Render
	 * touch them only under the same flag.
	 */
	public HLListBoxImage(String label, int count, boolean showCancel) {
		this.Init(new HLString(label), count);
		this.showCancel = showCancel;
		if (showCancel) {
			button = HLButton.GetButton("取消", 40, HLAppConfig.GetGameButtonNo());
			this.cancelEvent = new IEvent() {

				@Override
				public void Action(Object sender, Object data) {
					HLListBoxImage.this.Remove();

				}
			};
		}
	}

	/**
	 * The pack is opened only while img is still null, so a second Init on the same panel reuses
	 * the loaded images. Images 0, 1 and 2 form the frame's top, middle and bottom, and image 5 is
	 * the row background.
	 */
	public void Init(HLString label, int count) {
		if (img == null) {
			HLIOManager.OpenPack("/messagebox.pak");
			img = new Image[HLIOManager.Count()];
			for (int i = 0; i < img.length; i++) {
				img[i] = HLIOManager.LoadImage(i);
			}
			HLIOManager.ClosePack();
		}
		this.label = label.string;
		topImg = img[0];
		midImg = img[1];
		buttomImg = img[2];
		selectedItemBack = img[5];
		width = (short) topImg.getWidth();

		// The list is centred horizontally and placed 4 px below the label. It is sized for count
		// rows plus 2 px per gap, so a 30 px background and count 3 give 90 + 8 = 98.
		listBox = new HLListBox(width - selectedItemBack.getWidth() >> 1, labelY
				+ HLGraphics.StringHeight() + 4, selectedItemBack.getWidth(),
				selectedItemBack.getHeight() * count + ((count + 1) << 1),
				false);
		listBox.backcolor = 0xff00ff;
		Add(listBox);
		// Panel height is the list's bottom edge plus 30 px for the bottom strip.
		height = listBox.y + listBox.height + buttomHeight;
		AjustPos(0, 0, HLScreen.Width(), HLScreen.Height(), 3);
	}

	@Override
	public void Logic() {
		// Button bit 4 fires cancelEvent before result is reset and the list is processed.
		if (showCancel) {
			button.Logic();
			if ((button.result & 4) != 0) {
				cancelEvent.Action(this, null);
			}
		}
		result = 0;
		super.Logic();
		// Each handler gets this panel as the sender, and the current input is cleared before
		// every call.
		if ((listBox.result & 0x40) != 0) {
			if (eventC != null) {
				for (int i = 0; i < eventC.items.length; i++) {
					HLInputManager.clearCurInput();
					IEvent event = (IEvent) eventC.items[i];
					event.Action(this, null);
				}
			}
			result = 1;
		}
	}

	public void AddItem(HLString str) {
		listBox.AddItem(new HLListBoxItemImageBack(str.string, selectedItemBack));
	}
	public void AddItem(String str) {
		listBox.AddItem(new HLListBoxItemImageBack(str, selectedItemBack));
	}
	public void AddItemId(String str,int id) {
		listBox.AddItemId(new HLListBoxItemImageBack(str, selectedItemBack),id);
	}
	public int GetSelectedId(){
		return listBox.GetSelectedId();
	}
	public void AddItemSex(String str, Image[] boxItem) {
		listBox.AddItem(new HLListBoxItemSex(str, selectedItemBack, boxItem));
	}

	public void AddItemSayHello(String str, Image icon) {
		listBox.AddItem(new HLListBoxItemImageAndTextAndBack(str,
				selectedItemBack, icon));
	}

	/**
	 * Casts the selected row to HLListBoxItemImageBack, so it suits only rows added through
	 * AddItem or AddItemId.
	 */
	public String GetSelectedText() {
		HLListBoxItemImageBack item = (HLListBoxItemImageBack) listBox.items.items[listBox.selectedIndex];
		return item.text;
	}

	public int GetSelectedIndex() {
		return listBox.selectedIndex;
	}

	@Override
	public void Render(HLGraphics g) {
		int ScreenX = this.GetScreenX();
		int ScreenY = this.GetScreenY();
		if (showCancel) {
			HLBottom.RenderButtom(g);
			button.Render(g);
		}
		// The middle image fills whatever height the top and bottom images leave, so the frame
		// stretches with the list size.
		int midHeight = height - topImg.getHeight() - buttomImg.getHeight();
		g.DrawImage(new HLImage(topImg), ScreenX, ScreenY, 0);
		g.DrawImageFillRect(new HLImage(midImg), ScreenX, ScreenY
				+ topImg.getHeight(), midImg.getWidth(), midHeight, 0);
		g.DrawImage(new HLImage(buttomImg), ScreenX, topImg.getHeight()
				+ ScreenY + midHeight, 0);
		HLGraphics.GetFontSize();
		// The title is drawn across the panel's full width at labelY, before super.Render.
		g.DrawStringAdjustable(new HLString(label), 0x00ff00, 0, ScreenX, ScreenY
				+ labelY, width, 1, 0, 17);
		super.Render(g);
	}
}
