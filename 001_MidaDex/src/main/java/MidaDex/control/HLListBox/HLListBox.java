/*
 * Scrollable vertical list control. Items live in an HLList; Refresh lays them out as equal rows
 * inside itemArea, Render draws them from firstIndex, and Logic drives them each frame. Logic
 * merges pointer dragging with inertia, an optional HLVScrollBar, key stepping and taps into
 * firstIndex and selectedIndex. It reports what happened in result bits: 0x10 when the window
 * moved to follow the selection, 0x20 when the selection changed, and 0x40 when an item was
 * activated. Refresh must run after items change and before Logic handles a tap, because
 * itemHeight and showCount come only from it.
 */
package MidaDex.control.HLListBox;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLString;
import MidaDex.control.HLPanel;
import MidaDex.control.HLScrollBar_H;
import MidaDex.control.HLVScrollBar;

import ElviVex.Image;

public class HLListBox extends HLPanel implements HLInputManager_H,
		HLScrollBar_H, HLListBox_H {

	/**
	 * Pointer movement is doubled before it is turned into rows, so a drag of half an item height
	 * already scrolls one row.
	 */
	private static final int DRAGE_SPEED = 2;
	private static final int INERTIA_SPEED_MUL = 10;// 惯性速度倍率
	private static final int INERTIA_START_SPEED = 4;// 惯性启动的拖拽速度
	private static final int INERTIA_OVER_SPEED = 2;// 自动停止的惯性最底速度
	private static final int INERTIA_CANCEL_SPEED = 1;// 相差多少后取消拖拽

	/**
	 * Row area relative to the box. Its y and height come from Refresh; its width is the inner
	 * width, minus the scroll bar width when the bar shows.
	 */
	HLRectangle itemArea = new HLRectangle();
	public short firstIndex;//上移时为减物品向上移。
	/**
	 * Absolute index into items; Logic pulls it back inside firstIndex..firstIndex+showCount-1
	 * before and after key handling.
	 */
	public short selectedIndex;
	public short showCount;//为可调入items显示数量
	/**
	 * Row height in pixels, set only by Refresh; Logic divides by it when the row area is pressed
	 * or released.
	 */
	short itemHeight;
	boolean allowScrollBar = true;

	HLList items = new HLList();
	/**
	 * Ids parallel to items, filled only by AddItemId. GetSelectedId reads the id at
	 * selectedIndex, so the two lists stay aligned only when every item is added that way.
	 */
	public HLIntList itemIds=new HLIntList();

	/**
	 * Input mask whose press in Logic sets result bit 0x40, just like a tap on a row; Clear
	 * restores this default.
	 */
	public int respondInput = 262176;
	public int borderColor0 = 0;
	public int borderColor1 = 0;
	public int borderColor2 = 0;
	/**
	 * When set, Refresh divides the inner height evenly across all items instead of using the
	 * first item's own height.
	 */
	public boolean AdjustItemHeightByHeight = false;
	/**
	 * When set, Refresh centres the rows in the inner height; otherwise they start one pixel down.
	 */
	public boolean adjustItemPosY = true;
	/**
	 * Decides what stepping back past index 0 with input 4100 does: wrap to the last item, or stop
	 * at 0 and raise isTop.
	 */
	public boolean isCyc = true;
	/**
	 * Reset at the start of every Logic. True only for a frame where input 4100 hit index 0
	 * without wrapping, or arrived while the list was empty.
	 */
	public boolean isTop = false;
	/**
	 * When false, RefreshItemRect leaves every item's rect untouched.
	 */
	public boolean isUseItemRect =true;
	Image[] boraderImage = new Image[3];
	public boolean frameEnable;
	/**
	 * When set, Logic shows the scroll bar while timer1 counts down and hides it once the count
	 * reaches zero.
	 */
	boolean autoHiddenScrollBar = true;
	HLVScrollBar vScrollBar;

	/**
	 * Creates the scroll bar with dock 0 and width 10 and adds it as a child; the area is set
	 * afterwards through SetArea or SetHLListBox.
	 */
	public HLListBox() {
		frameEnable = true;
		backcolor = 0;
		vScrollBar = new HLVScrollBar();
		vScrollBar.dock = 0;
		vScrollBar.width = 10;
		Add(vScrollBar);
	}

	/**
	 * Does not call the no-arg constructor, so the scroll bar is created but not added as a child,
	 * and frameEnable keeps its field default.
	 */
	public HLListBox(int x, int y, int width, int height, boolean allowScrollBar) {
		vScrollBar = new HLVScrollBar();
		this.allowScrollBar = allowScrollBar;
		SetArea(x, y, width, height);
	}

	public HLListBox(int x, int y, int width, int height) {
		this();
		SetArea(x, y, width, height);
	}

	/**
	 * The 0xff00ff background set here is the value Render treats as no fill.
	 */
	public void SetHLListBox(int x, int y, int width, int height,
			boolean allowScrollBar) {
		this.allowScrollBar = allowScrollBar;
		SetArea(x, y, width, height);
		backcolor = 0xff00ff;
		SetScrollBarColor(0x333333);
	}

	public void SetScrollBarColor(int color) {
		vScrollBar.SetDragColor(color);
	}

	/**
	 * Set once the held pointer has moved at least 1 px from the last reference Y.
	 */
	boolean isDrage = false;
	/**
	 * Frames the auto-hidden scroll bar stays visible; set to 30 whenever the window scrolls or
	 * the selection changes.
	 */
	int timer1 = 0;

	@Override
	public void Logic() {
		// result is rebuilt every frame, so callers must read it after this call and before the
		// next one.
		result = 0;
		
		// Kept so that a drag or inertia step that moves the window can show the scroll bar for 30
		// frames.
		int oldFirstIndex=firstIndex;
		boolean isRectContainsPoint =HLRectangle.IsRectContainsPoint(this.GetScreenX(), this.GetScreenY(), this.width, this.height, HLInputManager.curPointerX, HLInputManager.curPointerY);
		// Dragging and inertia only run when the row height is known and there are at least as
		// many items as rows that fit.
		if(itemHeight>0&&showCount<=items.Count()){
			// A press inside the box starts a drag sample: both reference Ys reset, and the
			// held-frame timer restarts.
			if(isRectContainsPoint&&HLInputManager.IsInputDown(134217728)){
				dragOldY=HLInputManager.curPointerY;
				dragStartY=dragOldY;
				this.timer=0;
				this.isDrage=false;
			}
			if(isRectContainsPoint&&HLInputManager.IsInputHold(134217728)){
				// Example: itemHeight 20 and a 12 px pointer move give 24 >= 20, so firstIndex
				// drops by 24/20 = 1 and the reference Y resets. Smaller moves accumulate until
				// they are worth a row.
				int dis=HLInputManager.curPointerY-dragOldY;
				if(Math.abs(dis)>=1){
					isDrage=true;
				}
				if(Math.abs(dis*DRAGE_SPEED)>=itemHeight ){
					firstIndex-=(dis*DRAGE_SPEED/itemHeight);
					dragOldY=HLInputManager.curPointerY;
				}
				if(Math.abs(HLInputManager.curPointerY-dragOldY)<INERTIA_CANCEL_SPEED){//速度不足才重置速度检测
					dragStartY=HLInputManager.curPointerY;
				}
				timer++;
			}
			// On release, speed is the pixels moved since dragStartY per held frame. Above
			// INERTIA_START_SPEED it is scaled by 10 and timer is set to -1, which marks inertia
			// as running.
			if(HLInputManager.IsInputUp(134217728) ){
				if(timer!=0){
						speed=(HLInputManager.curPointerY-dragStartY)/timer;
						timer=0;
						if(Math.abs(speed)>INERTIA_START_SPEED){
							speed*=INERTIA_SPEED_MUL;
							timer=-1;
						}
						
				}
				if(isDrage){//拖动才取消，点击无惯性滚动。
					isDrage=false;
					HLInputManager.clearCurInput();
				}
			}
			// Each frame scrolls by speed/itemHeight rows, then keeps 70% of the speed. With
			// itemHeight 20 and speed 60, the steps are 3, 2, 1 and 1 rows as speed falls to 42,
			// 29, 20 and 14. After that come 0-row frames until speed reaches 2 and stops.
			if(timer==-1){
				firstIndex-=(speed/itemHeight);
				speed=speed*70/100;
				if(Math.abs(speed)<=INERTIA_OVER_SPEED){
					timer=0;
					speed=0;
				}
			}
			// Keeps firstIndex within 0..Count()-showCount after dragging or inertia.
			if(firstIndex+showCount>items.Count()){
				firstIndex=(short) (items.Count()-showCount);
			}else if(firstIndex<0){
				firstIndex=0;
			}
			if(firstIndex!=oldFirstIndex){
				timer1=30;
			}
		}
		
		isTop = false;
		int screenX = GetScreenX();
		int screenY = GetScreenY();
		// With no items, only input 4100 matters, and it raises isTop.
		if (items.items.length <= 0) {
			if (HLInputManager.IsInputDownOrRepeat(4100)) {
				isTop = true;
			}
		}else{
			if (allowScrollBar){
				vScrollBar.Logic();
			}
			// When the scroll bar reports bit 0x10, its value becomes the new firstIndex.
			if (allowScrollBar && (vScrollBar.result & 0x10) != 0) {
				firstIndex=vScrollBar.value;
			}
			int oldSelectedIndex = selectedIndex;
			// Pulls the selection into the current window first, so key steps start from a visible
			// row.
			if (firstIndex > selectedIndex) {
				selectedIndex = firstIndex;
			}
			if (selectedIndex - firstIndex >= showCount) {
				selectedIndex = (short) (firstIndex + showCount - 1);
			}
			// Input 4100 steps back and 8448 steps forward. Stepping forward past the end always
			// wraps to 0, whatever isCyc says.
			if (HLInputManager.IsInputDownOrRepeat(4100)) {
				selectedIndex--;
				if (selectedIndex < 0) {
					if (isCyc) {
						selectedIndex = (short) (items.items.length - 1);
					} else {
						selectedIndex = 0;
						isTop = true;
					}
				}
			}
			if (HLInputManager.IsInputDownOrRepeat(8448)) {
				selectedIndex++;
				if (selectedIndex >= items.items.length) {
					selectedIndex = 0;
				}
			}
			// Moves the window so the new selection is visible and flags 0x10. For example,
			// showCount 4, selection 6 and firstIndex 2 give firstIndex 3.
			if (firstIndex > selectedIndex) {
				firstIndex = this.selectedIndex;
				result |= 0x10;
			}
			if (selectedIndex - firstIndex >= showCount) {
				firstIndex = (short) (selectedIndex - showCount + 1);
				result |= 0x10;
			}
			
			// A press in the row area selects the row under the pointer. Example:
			// itemArea.y+screenY 109, pointer Y 150 and itemHeight 20 give (150-109)/20 = 2, so
			// selectedIndex becomes firstIndex+2.
			if (HLInputManager.PointDownInRect(itemArea.x + screenX,
					itemArea.y + screenY, itemArea.width, itemArea.height)) {
				int clickIndex = firstIndex
						+ (HLInputManager.curPointerY - itemArea.y - screenY)
						/ itemHeight;
				selectedIndex = (short) clickIndex;
			}
			if (HLInputManager.PointUpInRect(itemArea.x + screenX, itemArea.y
					+ screenY, itemArea.width, itemArea.height)) {//按下和放开时索引都相等才点击
				int clickIndex = firstIndex
						+ (HLInputManager.curPointerY - itemArea.y - screenY)
						/ itemHeight;
				if (selectedIndex == clickIndex) {
						result |= 0x40;
				}
				// The input is cleared on every release inside the area, whether or not it counted
				// as a click.
				HLInputManager.clearCurInput();

			}

			if (HLInputManager.IsInputDown(respondInput)) {
				result |= 0x40;
			}
			// A selection change flags 0x20, restarts the 30-frame scroll bar display and syncs
			// the bar's value to firstIndex.
			if (oldSelectedIndex != selectedIndex) {
				result |= 0x20;
				if (allowScrollBar) {
					if (autoHiddenScrollBar) {
						timer1 = 30;
					}
					vScrollBar.SetValue(firstIndex);
				}
			}
			if (autoHiddenScrollBar) {
				if (timer1 > 0) {
					vScrollBar.visable = true;
					timer1--;
				}
				if (timer1 == 0)
					vScrollBar.visable = false;
			}
			// Item rects are recomputed every frame, so they follow the current window and the
			// box's screen position.
			RefreshItemRect();
		}
	}

	@Override
	public void Clear() {
		items = new HLList();
		itemIds=new HLIntList();
		children = new HLList();
		Add(vScrollBar);
		vScrollBar.visable = false;
		firstIndex = 0;
		showCount = 0;
		selectedIndex = 0;
		respondInput = 262176;
		result = 0;
		Refresh();
	}

	@Override
	public void Refresh() {
		if (items.items.length > 0) {
			int oldSelectIndex = selectedIndex;
			int starty = 1;
			int tHeight = height - (starty << 1);
			int tWidth = width - 2;
			if (AdjustItemHeightByHeight) {
				itemHeight = (short) (tHeight / items.items.length);
			} else {
				itemHeight = (short) ((HLIListItem) items.items[0])
						.GetItemHeight();
			}
			showCount = (short) (tHeight / itemHeight);

			itemArea.height = (short) (itemHeight * showCount);
			if (adjustItemPosY) {
				itemArea.y = (short) (tHeight - itemArea.height >> 1);
			} else {
				itemArea.y = (short) starty;
			}
			if (items.items.length < showCount) {
				itemArea.height = (short) (itemHeight * items.items.length);
				if (adjustItemPosY) {
					itemArea.y = (short) (tHeight - itemArea.height >> 1);
				} else {
					itemArea.y = (short) starty;
				}
			}
			// The scroll bar is configured only when items outnumber rows; its range
			// 0..Count-showCount matches the clamp in Logic.
			vScrollBar.visable = showCount < items.items.length;
			if (allowScrollBar && vScrollBar.visable) {
				vScrollBar.min = 0;
				vScrollBar.max = (short) (items.items.length - showCount);
				vScrollBar.smallChange = 1;
				vScrollBar.largeChange = showCount;
				vScrollBar.value = firstIndex;
				super.Refresh();
				itemArea.width = (short) (tWidth - vScrollBar.width);
			} else {
				itemArea.width = (short) tWidth;
			}
			if (oldSelectIndex != selectedIndex) {
				RefreshItemRect();
			}
			vScrollBar.height = itemArea.height;
			vScrollBar.x = width - vScrollBar.width;
		}
	}
	/**
	 * Gives each visible item a new rect in screen coordinates, one pixel inside the frame. It
	 * walks from firstIndex just as Render does and stops once the next row would start at the
	 * bottom of itemArea; items outside the window keep their old rect.
	 */
	public void RefreshItemRect(){
		if(isUseItemRect){
			int frameWidth = 1;
			int screenX = GetScreenX();
			int screenY = GetScreenY();
			int tempX = this.itemArea.x + screenX + frameWidth;
			int tempY = this.itemArea.y + screenY + frameWidth;
			for (int i = firstIndex; i < items.items.length; i++) {
				HLIListItem item = (HLIListItem) items.items[i];
				item.rect=new HLRectangle();
				item.rect.x = (short)tempX;
				item.rect.y = (short)tempY;
				item.rect.width = itemArea.width;
				item.rect.height = itemHeight;
				tempY += itemHeight;
				if (tempY >= this.itemArea.y + screenY + this.itemArea.height) {
					break;
				}
			}
		}
	}
	@Override
	public void Render(HLGraphics g) {
		int screenX = GetScreenX();
		int screenY = GetScreenY();
		int frameWidth = 1;
		if ((backcolor & 0xffffffff) != 0xff00ff) {
			g.FillRect(screenX, screenY, width, height, backcolor);
		}
		if (items.items.length > 0) {
			int tempX = this.itemArea.x + screenX + frameWidth;
			int tempY = this.itemArea.y + screenY + frameWidth;
			for (int i = firstIndex; i < items.items.length; i++) {
				HLIListItem item = (HLIListItem) items.items[i];
			
				item.Render(g, tempX, tempY, itemArea.width, itemHeight,
						i == selectedIndex);
				tempY += itemHeight;
				if (tempY >= this.itemArea.y + screenY + this.itemArea.height) {
					break;
				}
			}

			if (frameEnable) {
				if (boraderImage[0] != null) {
					g.DrawFrame3(new HLImage(boraderImage[0]), new HLImage(boraderImage[1]),
							new HLImage(boraderImage[2]), screenX, screenY, width, height);
				} else if (borderColor0 == 0 && borderColor1 == 0) {
					;
				}
			}
			if (allowScrollBar && vScrollBar.visable) {
				vScrollBar.Render(g);
			}
		}
	}

	/**
	 * Adding an item does not recompute the layout, so call Refresh afterwards to include it in
	 * itemHeight and showCount.
	 */
	public void AddItem(HLIListItem item) {
		items.Add(item);
	}
	
	public void AddItemId(HLIListItem item,int id) {
		items.Add(item);
		itemIds.Add(id);
	}
	public int GetSelectedId(){
		return itemIds.GetItem(selectedIndex);
	}
	public void AddItem(HLListBoxItem item) {
		items.Add(item);
	}

	public void AddItem(Image img) {
		items.Add(new HLListBoxItemImage(img));
	}
	

	public void AddItem(String text) {
		items.Add(new HLListBoxItem(text));
	}

	public void AddItem(String[] texts) {
		for (int i = 0; i < texts.length; i++) {
			items.Add(new HLListBoxItem(texts[i]));
		}
	}

	public int GetBorderWidth() {
		return 1;
	}

	public void SetBorderColor(int cor0, int cor1, int cor2) {
		this.borderColor0 = cor0;
		this.borderColor1 = cor1;
		this.borderColor2 = cor2;
	}
	private int dragStartY;
	private int dragOldY;
	/**
	 * Pixels per frame measured on release, which then becomes the decaying inertia speed.
	 */
	private int speed;
	/**
	 * Frames the pointer has been held in the current drag; it holds -1 while inertia is
	 * scrolling.
	 */
	int timer;
	public void SetBoarderImage(Image img0, Image img1, Image img2) {
		boraderImage[0] = img0;
		boraderImage[1] = img1;
		boraderImage[2] = img2;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Returns whatever the item's GetString gives, which is null for image and equip rows.
	 */
	public HLString GetString(int index) {
		return ((HLIListItem) this.items.items[index]).GetString();
	}

	/**
	 * Sets the selection without raising any result bits and shifts firstIndex so the selection
	 * falls within the showCount-row window; the scroll bar value is not updated here.
	 */
	public void SetSelectedIndex(int index) {
		selectedIndex = (short) index;
		if (firstIndex> selectedIndex) {
			firstIndex = selectedIndex;
		}
		int tmpIndex = HLMath.Subtract(selectedIndex, firstIndex);
		if (tmpIndex>= showCount) {
			int tmp = HLMath.Subtract(selectedIndex,this.showCount);
			firstIndex = (short) (tmp + 1);
		}
	}
}
