/*
 * Holds child controls in an ordered list and runs their Logic, draws them and lays them out by
 * dock code. Logic first purges children flagged removed and clears focus from them, then updates
 * the visible, enabled children from last to first. Render fills the background and draws the
 * children first to last, skipping anything wholly off screen. Add and Insert assign tabelIndex
 * from list position and set the child's parent. The static helpers create a docked panel and
 * insert it into another panel.
 */
package MidaDex.control;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLList;
import MidaDex.base.HLRectangle;
import MidaDex.base.HLScreen;
import MidaDex.control.HLButton.HLImageButton;

import ElviVex.Image;

/**
 * 
 * 提供了子控件的处理功能.
 * 
 * 关联 tabelIndex, 焦点 focus等.
 * 
 * AddLine、AddRect、AddRoundPanel 都只是包装一个HLPanel、RoundPanel，然后
 * 把他插入到子控件当中.
 *
 */
public class HLPanel extends HLControl
{
	public HLList children = new HLList();

	//TabelIndex范围为0~tableMaxIndex, 可以有空.
	public int tableMaxIndex = 0;

	public static int stepY = 60;
	public int backcolor = -1;

	/**
	 * <pre>
	 * 得到最左面的节点
	 * </pre>
	 * 
	 * @return
	 * 
	 */
	public HLControl GetMostLeftNode() 
	{
		// Follows the first child down through nested panels; an empty panel returns itself.
		if (children != null && children.items.length > 0) 
		{
			HLControl child = (HLControl) children.items[0];
			if (HLPanel.class.isInstance(child)) 
			{
				return ((HLPanel) child).GetMostLeftNode();
			}
			return child;
		} 
		else 
		{
			return this;
		}
	}

	/**
	 * <pre>
	 * 焦点是c或c的子控件时, 清除焦点
	 * </pre>
	 * 
	 */
	public void ClearFocus(HLControl c) 
	{
		HLUIRoot root = GetUiRoot();
		if (root != null) 
		{
			HLControl foc = root.focus;
			if (foc != c) 
			{
				// Walks up the parent chain from the focus, and clears the focus if c is any
				// ancestor.
				while (foc != null) 
				{
					foc = foc.parent;
					if (foc == c) 
					{
						root.focus = null;
					}
				}
			} 
			else 
			{
				root.focus = null;
			}
		}
	}

	public void Logic() 
	{
		if (visable && enable) 
		{
			super.Logic();
			if (children != null) {
				// Removing back to front keeps RemoveAt from shifting indexes still to be visited.
				for (int i = children.items.length - 1; i >=0 ; i--)
				{
					HLControl child = (HLControl) children.items[i];
					if (child.removed) 
					{
						child.UnLoad();
						ClearFocus(child);
						children.RemoveAt(i);
					}
				}

				// The saved reference keeps this pass on the old list even if a child's Logic
				// replaces children.
				HLList tmp = children;
				for (int i = tmp.items.length - 1; i >= 0 ; i--) 
				{
					HLControl child = (HLControl) tmp.items[i];
					if (child.visable && child.enable) 
					{
						child.Logic();
					}
				}
			}
		}
	}
	
	/**
	 * <pre>
	 * 判断是否有子控件的tabelIndex等于index
	 * </pre>
	 * 
	 */
	public boolean hadSelectIndex(int index) 
	{
		for (int j = 0; j < children.items.length; j++)
		{
			HLControl control = (HLControl) children.items[j];
			if (control.tabelIndex == index)
				return true;
		}
		return false;
	}

	public void Render(HLGraphics g) 
	{
		if (this.visable) 
		{
			int x = GetScreenX();
			int y = GetScreenY();
			// The whole panel is culled when its rectangle lies fully outside the screen.
			if (y > HLScreen.Height())
			{
				return;
			}
			if (y + height >= 0) 
			{
			} 
			else 
			{
				return;
			}
			if (x > HLScreen.Width()) 
			{
				return;
			}
			if (x + width >= 0)
			{
			} 
			else
			{
				return;
			}
			
			// Nothing is filled when backcolor is -1 or its low 24 bits equal 0xff00ff.
			if (backcolor != 0xffffffff && (backcolor & 0xffffff) != 0xff00ff)
			{
				g.FillRect(x, y, width, height, backcolor);
			}
			
			if (children != null) 
			{
				// Later children draw over earlier ones, the reverse of Logic's order, and each
				// child is culled on its own.
				for (int i = 0; i < children.items.length; i++) 
				{
					HLControl child = (HLControl) children.items[i];
					x = child.GetScreenX();
					y = child.GetScreenY();
					if (y > HLScreen.Height()) 
					{
						continue;
					}
					if (y + child.height >= 0) 
					{
					} 
					else 
					{
						continue;
					}
					if (x > HLScreen.Width()) 
					{
						continue;
					}
					if (x + child.width >= 0) 
					{
					} 
					else 
					{
						continue;
					}
					if (child.visable)
					{
						child.Render(g);
					}
				}
			}
		}
	}

	public void Refresh() 
	{
		if (children != null) 
		{
			// Visible children take space in list order from a shrinking free rectangle: dock 1
			// takes the top, 2 the bottom, 3 the left and 4 the right, 5 fills the rest, and other
			// codes keep their position. E.g. in a 100-high panel, a 20-high dock-1 child followed
			// by a dock-5 child gives the second child y 20 and height 80.
			HLRectangle rect = new HLRectangle();
			rect.x = 0;
			rect.y = 0;
			rect.width = (short) width;
			rect.height = (short) height;

			for (int i = 0; i < children.items.length; i++) 
			{
				HLControl child = (HLControl) children.items[i];
				if (!child.visable)
				{
					continue;
				}
				switch (child.dock) 
				{
				case 2:
					child.x = rect.x;
					child.y = (short) (rect.height - child.height + rect.y);
					child.width = rect.width;
					rect.height -= child.height;
					break;
				case 3:
					child.x = rect.x;
					child.y = rect.y;
					child.height = rect.height;
					rect.x += child.width;
					rect.width -= child.width;
					break;
				case 4:
					child.x = (short) (rect.width - child.width + rect.x);
					child.y = rect.y;
					child.height = rect.height;
					rect.width -= child.width;
					break;
				case 1:
					child.x = rect.x;
					child.y = rect.y;
					child.width = rect.width;
					rect.y += child.height;
					rect.height -= child.height;
					break;
				case 5:
					child.x = rect.x;
					child.y = rect.y;
					child.width = rect.width;
					child.height = rect.height;
					break;
				}
				// Each child lays out its own children only after its box is set.
				child.Refresh();
			}
		}
	}

	/**
	 * Unloads, unfocuses and removes every occurrence of child.
	 */
	public void Remove不要用(HLControl child) 
	{
		if (children != null) 
		{
			for (int i = children.items.length - 1; i >= 0; i--) 
			{
				HLControl c = (HLControl) children.items[i];
				if (c == child) 
				{
					c.UnLoad();
					ClearFocus(c);
					children.RemoveAt(i);
				}
			}
		}
	}

	public void UnLoad()
	{
		if (children != null) 
		{
			for (int i = children.items.length - 1; i >= 0; i--) 
			{
				HLControl c = (HLControl) children.items[i];
				c.UnLoad();
			}
		}
	}
	
	/**
	 * Clears focus from the child at index and removes it without UnLoad.
	 */
	public void Remove不要用(int index) 
	{
		if (children != null) 
		{
			for (int i = children.items.length - 1; i >= 0; i--) 
			{
				if (i == index) 
				{
					ClearFocus((HLControl) children.items[i]);
					children.RemoveAt(i);
				}
			}
		}
	}

	/**
	 * Puts newChild in the same slot without unloading the old child or setting newChild's
	 * tabelIndex.
	 */
	public void Replace(HLControl child, HLControl newChild) 
	{
		if (children != null) {
			for (int i = children.items.length - 1; i >= 0; i--) {
				if (children.items[i] == child) {
					newChild.parent = this;
					children.items[i] = newChild;
				}
			}
		}
	}

	public void Clear() 
	{
		// 替换焦点
		if (this.isuiRoot()) 
		{
			HLUIRoot root = (HLUIRoot) this;
			root.focus = null;
			root.nextFocus = null;
		}

		// The old children are dropped without UnLoad.
		children = new HLList();
		ClearFocus(this);
		for (int i = 0; i < children.Count(); i++) 
		{
			HLControl c = (HLControl) children.items[i];
			ClearFocus(c);
		}
		eventC=null;
	}

	public void Add(HLControl child) 
	{
		// A child's tabelIndex is its position when added, and tableMaxIndex follows it; e.g. the
		// third child gets 2.
		tableMaxIndex = child.tabelIndex = children.items.length;
		children.Add(child);
		child.parent = this;
	}

	public void AddToFirst(HLControl child) {
		int count = children.items.length;
		Insert(0, child);
		// Insert shifts every existing tab index up one, so the maximum rises by one; for an empty
		// panel it becomes the larger of 0 and the old maximum.
		tableMaxIndex = count > 0 ? tableMaxIndex + 1 : Math.max(child.tabelIndex, tableMaxIndex);
	}

	public void Insert(int index, HLControl child) {
		// Children from index onward move one tab index up before the new child takes index;
		// tableMaxIndex is left unchanged here.
		for (int i = index; i < this.children.items.length; i++) {
			HLControl ichild = (HLControl) children.items[i];
			ichild.tabelIndex++;
		}
		child.tabelIndex = index;
		children.Insert(index, child);
		child.parent = this;
	}

	public static void AddLine(HLPanel p) 
	{
		AddRect(p, 1, 0xffffff);
	}

	public static HLPanel AddRect(HLPanel p, int height, int color)
	{
		// Appends a dock-1 strip of the given height and colour; AddLine uses a white strip 1
		// pixel high.
		return InsertRect(p, height, color, p.children.items.length);
	}
	
	public static HLRoundPanel AddRoundPanel(HLPanel p, int height, int color)
	{
		HLRoundPanel l = new HLRoundPanel();
		l.height = (short) height;
		l.dock = 1;
		l.backcolor = color;
		p.Insert(p.children.items.length, l);
		return l;
	}
	
	
	
	public static HLPanel InsertRect(HLPanel p, int height, int color, int index) 
	{
		HLPanel l = new HLPanel();
		l.height = (short) height;
		l.dock = 1;
		l.backcolor = color;
		p.Insert(index, l);
		return l;
	}
	
	public void AdjustSize() 
	{
		// Height becomes the sum of the children's heights, which fits a stack of dock-1 children,
		// and the same recalculation runs in every ancestor.
		height = 0;
		for (int i = 0; i < children.items.length; i++) 
		{
			HLControl c = (HLControl) children.items[i];
			height += c.height;
		}
		if (parent != null) {
			parent.AdjustSize();
		}
	}
	
	/**
	 * Same sum as AdjustSize, but without updating the ancestors.
	 */
	public void SetHeightByChildren() {
		height = 0;
		for (int i = 0; i < children.items.length; i++) {
			HLControl c = (HLControl) children.items[i];
			height += c.height;
		}
	}

	public int GetChildIndex(HLControl child) 
	{
		for (int i = 0; i < children.items.length; i++) 
		{
			HLControl c = (HLControl) children.items[i];
			if (child == c) 
			{
				return i;
			}
		}
		// -1 means child is not in this panel.
		return -1;
	}

	/**
	 * Adds a dock-1 row 15 pixels taller than the button image, then places a new button in it 5
	 * pixels down, centred by this panel's width.
	 */
	public HLImageButton GetLargeButton(Image back, Image backSelect, String text) 
	{
		HLPanel returnHome = new HLPanel();
		returnHome.width = (short) HLScreen.Width();
		returnHome.height = (short) (back.getHeight() + 15);
		returnHome.dock = 1;
		Add(returnHome);
		HLImageButton b = new HLImageButton(back, backSelect, text);

		b.y = 5;
		b.tabelStop = true;
		b.x = (short) ((width - b.width) >> 1);
		returnHome.Add(b);
		b.isResponseWhole=false;
		return b;
	}

	/**
	 * Wraps c in a same-size dock-1 panel and adds that wrapper here; c keeps its own x and y
	 * inside it.
	 */
	public HLPanel packingControl(HLControl c) 
	{
		HLPanel p = new HLPanel();

		// ADDTO DOCKTOP
		p.width = c.width;
		p.height = c.height;
		p.Add(c);
		p.dock = 1;
		Add(p);
		return p;
	}
}
