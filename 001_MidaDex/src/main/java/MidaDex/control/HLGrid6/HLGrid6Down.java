/*
 * A menu grid placed above the bottom bar, two rows of three columns by default or four for
 * TYPE_GRID_8, with confirm and return buttons. Items are appended through the AddItem methods,
 * which can also store a type code in types in the same order. Logic moves curSelectedIndex by
 * keys or pointer, clamps it, and sets result to EVENT_ITEM_CLICKED or EVENT_QUIT for that frame.
 * Render draws images[0] behind normal cells and images[1] behind the selected one. GetMenu builds
 * a menu from item ids and reuses the icons when the id list matches the previous call.
 */
package MidaDex.control.HLGrid6;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLIntList;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.base.HLScreen;
import MidaDex.control.HLBottom;
import MidaDex.control.HLButton.HLButton;
import MidaDex.control.HLControl;
import MidaDex.control.HLPanel;
import MidaDex.handfere.HLIOManager;

import ElviVex.Image;

public class HLGrid6Down extends HLPanel implements HLGrid6Item_H {
	/**
	 * These are result flags set by Logic; callers test them after each call, because result is
	 * reset to 0 at the start of every enabled frame.
	 */
	public static final int EVENT_ITEM_CLICKED = 1 << 6;
	public static final int EVENT_QUIT = 1 << 7;

	private HLImage buttomImage;

	private HLList gridItems = new HLList();
	private HLButton buttonYes;
	private HLButton buttonReturn;
	/**
	 * Holds the cell backgrounds: index 0 for an unselected cell and 1 for the selected one.
	 */
	private Image[] images;

	/**
	 * A linear cell index, row * columns + column.
	 */
	public int curSelectedIndex = 0;
	/**
	 * Type codes in item order, added only by the overloads that take a type, so GetSelectedType
	 * assumes every item was added that way.
	 */
	HLIntList types = new HLIntList();
	public static final int TYPE_GRID_6 = 0;
	public static final int TYPE_GRID_8 = 1;
	/**
	 * The public constructor leaves this at TYPE_GRID_6; only GetGrid8 sets TYPE_GRID_8.
	 */
	private int type;

	public HLGrid6Down() {
		// The type stays TYPE_GRID_6, so this menu has 3 columns.
		Init("/grid8.pak");
	}

	/**
	 * Used only by GetGrid8, which supplies the buttons and the bottom image itself, so no pack is
	 * opened here.
	 */
	private HLGrid6Down(HLImage back, HLImage selectedBack) {
		images = new Image[2];
		images[0] = back.image;
		images[1] = selectedBack.image;
	}

	private void Init(String path) {
		HLIOManager.OpenPack(path);
		// Every image in the pack is loaded, but layout and drawing use only the first two.
		images = new Image[HLIOManager.Count()];
		for (int i = 0; i < images.length; i++)
			images[i] = HLIOManager.LoadImage(i);
		HLIOManager.ClosePack();

		buttonYes = HLControl
				.GetButton("确定", HLAppConfig.BUTTON_YES_POS, HLAppConfig.GAME_BUTTON_YES);
		buttonReturn = HLControl.GetButton("返回", HLAppConfig.BUTTON_NO_POS,  HLAppConfig.GAME_BUTTON_NO);
	}

	/**
	 * A buttomImage set here replaces HLBottom's bottom bar in Render.
	 */
	public static HLGrid6Down GetGrid8(HLImage yesButon, HLImage noButton,
			HLImage buttomImage, HLImage back, HLImage selectedBack) {
		HLGrid6Down grid = new HLGrid6Down(back, selectedBack);
		grid.type = TYPE_GRID_8;
		grid.buttonYes = HLControl.GetButton(yesButon, HLAppConfig.BUTTON_YES_POS, HLAppConfig.GAME_BUTTON_YES);
		grid.buttonReturn = HLControl.GetButton(noButton,
				HLAppConfig.BUTTON_NO_POS, HLAppConfig.GAME_BUTTON_NO);
		grid.buttomImage = buttomImage;
		return grid;
	}

	@Override
	public void Logic() {
		// This is the column count; there are always two rows, so 6 or 8 cells.
		int count = (type == TYPE_GRID_6) ? 3 : 4;
		if (enable) {
			result = 0;
			buttonYes.Logic();
			buttonReturn.Logic();
			// A set bit of value 4 in a button's result raises the matching event.
			if ((buttonYes.result & 4) != 0) {
				result = EVENT_ITEM_CLICKED;
				HLInputManager.clearCurInput();
			}

			if ((buttonReturn.result & 4) != 0) {
				result = EVENT_QUIT;
				HLInputManager.clearCurInput();
			}

			// Keys move one cell sideways or a whole row (count) up or down. Because the index is
			// linear, stepping left from a row's first cell lands on the previous row's last cell;
			// out-of-range values are clamped below.
			if (HLInputManager.IsInputDown(16400)) {
				curSelectedIndex--;
			}
			if (HLInputManager.IsInputDown(32832)) {
				curSelectedIndex++;
			}
			if (HLInputManager.IsInputDown(4100)) {
				curSelectedIndex -= count;
			}
			if (HLInputManager.IsInputDown(8448)) {
				curSelectedIndex += count;
			}
			// Key code 262176, the same value the check boxes use as responseKeys, raises
			// EVENT_ITEM_CLICKED for the current cell.
			if (HLInputManager.IsInputDown(262176)) {
				result = EVENT_ITEM_CLICKED;
			}

			// The grid is centred horizontally and sits just above the bottom bar. For example, a
			// 320x240 screen, 60x50 cells, 4 columns and a 40-pixel bar give xStart (320-240)/2 =
			// 40 and yStart 240-100-40 = 100.
			int xStart = (HLScreen.Width() - images[0].getWidth() * count) >> 1;
			int yStart = HLScreen.Height() - (images[0].getHeight() << 1)
					- HLBottom.GetButtomHeigth();

			// A pointer release inside the grid picks the cell under it. With the numbers above,
			// (165, 170) gives column (165-40)/60 = 2, row (170-100)/50 = 1 and index 1*4+2 = 6.
			// The flag is ORed in, so a button event set earlier stays set.
			if (HLInputManager.PointUpInRect(xStart, yStart,
					images[0].getWidth() * count, images[0].getHeight() * 2)) {
				int x = (HLInputManager.curPointerX - xStart) / images[0].getWidth();
				int y = (HLInputManager.curPointerY - yStart) / images[0].getHeight();
				curSelectedIndex = y * count + x;
				result |= EVENT_ITEM_CLICKED;
				HLInputManager.clearCurInput();
			}
			// The clamp runs after every way of moving, so a click on an empty cell falls back to
			// the last item when there is at least one.
			curSelectedIndex = HLMath.MinMax(curSelectedIndex, 0,
					gridItems.Count() - 1);
		}
	}
	
	/**
	 * Returns the type code of the selected item; types must have an entry at curSelectedIndex.
	 */
	public int GetSelectedType()
	{
		return types.items[curSelectedIndex];
	}

	@Override
	public void Render(HLGraphics g) {
		int count = (type == TYPE_GRID_6) ? 3 : 4;
		if (visable) {
			if (buttomImage != null) {
				g.DrawImageFillRect(buttomImage, 0, HLScreen.Height()
						- buttomImage.GetHeight(), HLScreen.Width(),
						buttomImage.GetHeight(), 0);
			} else {
				HLBottom.RenderButtom(g);
			}
			buttonYes.Render(g);
			buttonReturn.Render(g);
			int xStart = (HLScreen.Width() - images[0].getWidth() * count) >> 1;
			int yStart = HLScreen.Height() - (images[0].getHeight() << 1)
					- HLBottom.GetButtomHeigth();
			// All count*2 cells get a background even when fewer items exist; items beyond the
			// last cell are not drawn.
			for (int i = 0; i < count * 2; i++) {
				int x = xStart + i % count * images[0].getWidth();
				int y = yStart + i / count * images[0].getHeight();
				if (curSelectedIndex == i) {
					g.DrawImage(new HLImage(images[1]), x, y, 0);
				} else {
					g.DrawImage(new HLImage(images[0]), x, y, 0);
				}
				if (i < gridItems.Count()) {
					HLGrid6Item item = (HLGrid6Item) gridItems.items[i];
					item.Render(g, x, y, images[0].getWidth(), images[1]
							.getHeight(), curSelectedIndex == i);
				}
			}
		}
	}

	public void AddItem(HLImage icon, String text) {
		HLGrid6Item item = new HLGrid6Item(icon, text);
		gridItems.Add1(item);
	}

	public void AddItemImageText(HLImage icon, HLImage imageText,
			HLImage imageTextSelected, int type) {
		HLGrid6Item item = new HLGrid6Item(icon, imageText, imageTextSelected);
		gridItems.Add1(item);
		types.Add(type);
	}
	
	public void AddItem(HLImage icon, String text,int type) {
		AddItem(icon, text);
		types.Add(type);
	}

	/**
	 * A cache shared across calls: the last id list and the icons loaded for it, in the same
	 * order.
	 */
	static HLIntList oldItems;
	static HLList oldIcons = new HLList();

	/**
	 * A new menu is built on every call; icons are reloaded only when the ids differ from the
	 * previous call in length or in any position.
	 */
	public static HLGrid6Down GetMenu(HLIntList items) {
		boolean isOld = false;
		if (oldItems != null && oldItems.Count() == items.Count()) {
			isOld = true;
			for (int i = 0; i < oldItems.Count(); i++) {
				if (oldItems.items[i] != items.items[i]) {
					isOld = false;
					break;
				}
			}
		}
		HLGrid6Down menu = new HLGrid6Down();
		if (!isOld) {
			// A copy of the caller's list is kept, so later edits to it do not change what the
			// next call compares against.
			oldItems = new HLIntList();
			oldItems.AddRange(items);
			oldIcons = new HLList();
		}
		for (int i = 0; i < items.Count(); i++) {
			Image icon;
			if (isOld) {
				// Reuse relies on oldIcons holding one icon per id in the same order, which the
				// other branch rebuilds from empty.
				icon = (Image) oldIcons.items[i];
			} else {
				// Ids without a case, such as ITEM_加入该群 or ITEM_覆盖, get the default refresh icon,
				// and several ids share one file.
				String path = "/grid8item/";
				switch (items.GetItem(i)) {
				case ITEM_刷新:
					path += "refresh.png";
					break;
				case ITEM_首页:
					path += "computer_on.png";
					break;
				case ITEM_设置:
					path += "settings.png";
					break;
				case ITEM_我的主页:
					path += "home.png";
					break;
				case ITEM_打招呼:
					path += "forum.png";
					break;
				case ITEM_发私信:
					path += "mail.png";
					break;
				case ITEM_删好友:
					path += "paper_trash.png";
					break;
				case ITEM_加好友:
					path += "favorities_add.png";
					break;
				case ITEM_加黑名单:
					path += "window_error.png";
					break;
				case ITEM_说一说:
					path += "post.png";
					break;
				case ITEM_评论:
					path += "comment_add.png";
					break;
				case ITEM_删除:
					path += "paper_trash.png";
					break;
				case ITEM_切换用户:
					path += "key.png";
					break;
				case ITEM_充值:
					path += "shopping_heavy.png";
					break;
				case ITEM_提交:
					path += "shopping_heavy.png";
					break;
				case ITEM_退出:
					path += "cancel.png";
					break;
				case ITEM_新建相册:
					path += "add.png";
					break;
				case ITEM_传照片:
					path += "photo.png";
					break;
				case ITEM_删除相册:
					path += "paper_trash.png";
					break;
				case ITEM_删除照片:
					path += "paper_trash.png";
					break;
				case ITEM_群发消息:
					path += "volume_up.png";
					break;
				case ITEM_管理消息:
					path += "error.png";
					break;
				case ITEM_搜索好友:
					path += "zoom_in.png";
					break;
				case ITEM_邀请好友:
					path += "profile.png";
					break;
				case ITEM_登录:
					path += "user.png";
					break;
				case ITEM_注册:
					path += "paperclip.png";
					break;
				case ITEM_黑名单:
					path += "box.png";
					break;
				case ITEM_资料:
					path += "box.png";
					break;
				case ITEM_创建群组:
					path += "add.png";
					break;
				case ITEM_发帖:
					path += "pencil.png";
					break;
				case ITEM_退群:
					path += "cancel.png";
					break;
				case ITEM_回帖:
					path += "comment_add.png";
					break;
				case ITEM_管理:
					path += "manage.png";
					break;
				case ITEM_成就排行:
					path += "graph_bars_down.png";
					break;
				case ITEM_缓存管理:
					path += "storage.png";
					break;
				case ITEM_开始游戏:
					path += "begin.png";
					break;
				case ITEM_排行榜:
					path += "graph_bars_down.png";
					break;
				case ITEM_查看成就:
					path += "contrast.png";
					break;
				case ITEM_成就:
					path += "contrast.png";
					break;
				case ITEM_讨论:
					path += "post.png";
					break;
				case ITEM_谁在玩:
					path += "users.png";
					break;
				case ITEM_备份:
					path += "storage.png";
					break;
				case ITEM_摆擂台:
					path += "flag_1.png";
					break;
				case ITEM_排行:
					path += "graph_bars_down.png";
					break;
				default:
					path += "refresh.png";
					break;
				}

				icon = HLIOManager.LoadImage1(path);
				oldIcons.Add1(icon);
			}
			// The label is SELECTIONS at the id, and the id also becomes the item's type.
			menu.AddItem(new HLImage(icon), SELECTIONS[items.GetItem(i)],items.GetItem(i));
		}
		HLIOManager.ClosePack();
		return menu;
	}
}
