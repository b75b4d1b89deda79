/*
 * Shows the details of one challenge entry on a full-width screen. It has a fixed top label with
 * the entry name and a page below that scrolls between the top label and the bottom bar. The page
 * draws the owner's avatar, state and deadline, then scores and prize money that depend on
 * challStatus, then a fixed note. Logic sets result each frame: 0 for nothing, 1 for return and 2
 * for start. Page, top label and buttons are rendered in that order, so the label and buttons stay
 * over the scrolled page.
 */
package MidaDex.userControl.Challenge;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLMath;
import MidaDex.base.HLScreen;
import MidaDex.base.HLString;
import MidaDex.control.HLBottom;
import MidaDex.control.HLButton.HLButton;
import MidaDex.control.HLControl;
import MidaDex.control.HLLabelSimple;
import MidaDex.control.HLPhotoFrame;
import MidaDex.control.HLTextPage;
import MidaDex.control.HLUIRoot;

public class HLChallengeInfo extends HLUIRoot {

	HLLabelSimple top;
	HLChallengeInfoPage page;
	HLChallengeItem item;

	public HLChallengeInfo(HLChallengeItem item) {
		// top must be assigned before the page is built, because the page constructor reads
		// top.height to size itself.
		this.top = HLBottom.GetTopLabel(item.name);
		this.page = new HLChallengeInfoPage(item);
		Add(page);
		Add(top);
		width = HLScreen.width;
		// Places the page directly under the top label.
		page.y = top.height;
		this.item = item;
		this.buttonReturn = HLControl.GetButton("返回", HLAppConfig.BUTTON_NO_POS, HLAppConfig.GAME_BUTTON_NO);
		// The start button exists only while the entry is open and the viewer is not its owner.
		// Otherwise it stays null, and Logic and Render skip it.
		if (item.challStatus == HLChallengeItem.CHALLEN_STATE_可挑战 && item.owneruid != HLAppConfig.GetUserUid()) {
			this.buttonStart = HLControl.GetButton("开始挑战", HLAppConfig.BUTTON_YES_POS, HLAppConfig.GAME_BUTTON_YES);
		}
		SetHeightByChildren();
		Refresh();
	}

	@Override
	public void Logic() {
		// The start check runs after the return check, so if both are pressed in one frame the
		// result is 2.
		result = 0;
		buttonReturn.Logic();
		page.Logic();
		page.GetUiRoot().ScrollScreen(page, top.height, HLBottom.GetButtomHeigth());
		// bit 4: button was pressed
		if ((buttonReturn.result & 4) != 0) {
			result = 1;
		}
		if (buttonStart != null) {
			buttonStart.Logic();
		}
		if (buttonStart != null && (buttonStart.result & 4) != 0) {
			result = 2;
		}
	}

	@Override
	public void Render(HLGraphics g) {
		page.Render(g);
		top.Render(g);
		buttonReturn.Render(g);
		if (buttonStart != null) {
			buttonStart.Render(g);
		}
	}

	private class HLChallengeInfoPage extends HLUIRoot {
		private HLPhotoFrame photoFrame;
		HLChallengeItem item;
		HLTextPage textPage;

		public HLChallengeInfoPage(HLChallengeItem item) {
			this.item = item;
			width = HLScreen.width;
			this.textPage = new HLTextPage();
			this.textPage.SettingNormal(-1, 1, 1, 0, -16777063, 0, 0, 6, -1);
			this.textPage.SetSize(HLScreen.width, 0);
			this.textPage.SetText1("擂台完成后可以观看擂主和终结者录像");
			this.textPage.AdjustToAllTextHeight();
			// Fills the space between the top label and the bottom bar until the first Render
			// recomputes the height from its content.
			height = HLScreen.height - HLChallengeInfo.this.top.height - HLBottom.GetButtomHeigth();
			width = HLScreen.width;
			this.item.icon.StartLoad();
			this.photoFrame = new HLPhotoFrame(item.icon);
		}

		@Override
		public void Render(HLGraphics g) {
			g.FillRect(0, 0, HLScreen.width, HLScreen.height, -1);
			int disX = 3;
			int disY = 3;
			int startX = GetScreenX();
			int startY = GetScreenY();
			// The header band is the larger of the icon height plus padding and two text lines
			// plus three gaps. For example, an icon of 30 and a text height of 12 give max(36, 33)
			// = 36.
			int topHeight = item.icon.GetHeight() + disX * 2;
			topHeight = HLMath.Max(topHeight, HLGraphics.StringHeight() * 2 + disY * 3);
			g.FillRect(0, startY, width, topHeight, -16691963);
			int offsetX = startX + disX;
			int offsetY = startY + disY;
			photoFrame.x = offsetX + 1;
			// Centres the icon vertically in the band: (36 - 30) >> 1 puts it 3 below startY.
			photoFrame.y = ((topHeight - item.icon.GetHeight()) >> 1) + startY;
			photoFrame.Render(g);

			offsetX += photoFrame.GetWidth() + disY;
			g.DrawString(new HLString("擂台状态: " + item.challNote), offsetX, offsetY, -1, 0, 0);
			offsetY += HLGraphics.StringHeight() + disX;
			g.DrawString(new HLString("到期时间: " + item.endDateLine), offsetX, offsetY, -1, 0, 0);
			offsetY += HLGraphics.StringHeight() + disY + disY;

			boolean showOwnerScore = false;
			// Rows below the header start at x = disX rather than startX.
			offsetX = disX;
			// The owner's score is shown to the owner, or once the entry has ended in state 4 or
			// 5. Otherwise "???" is shown.
			if (item.owneruid == HLAppConfig.GetUserUid() || item.challStatus == HLChallengeItem.CHALLEN_STATE_挑战成功
					|| item.challStatus == HLChallengeItem.CHALLEN_STATE_擂主胜出) {
				showOwnerScore = true;
			}
			g.DrawString1("擂主连胜场数:" + item.winsTimes, offsetX, offsetY, 0, 0, 0);
			offsetY += HLGraphics.StringHeight() + disY;

			g.DrawString1("成绩:" + (showOwnerScore ? item.ownerScore : "???"), offsetX, offsetY, 0, 0, 0);
			// Owner prize is 14 per win, plus the fund in state 5. For example, 3 wins and a fund
			// of 100 give 142 in state 5 and 42 in any other state.
			int money = item.winsTimes * 14;
			if (item.challStatus == HLChallengeItem.CHALLEN_STATE_擂主胜出) {
				money += item.challFund;
			}
			g.DrawString1("获得奖金:" + money, HLScreen.width / 2 + 3, offsetY, 0, 0, 0);
			offsetY += HLGraphics.StringHeight() + disY;
			if (item.challStatus == HLChallengeItem.CHALLEN_STATE_挑战成功) {
				g.FillRect(0, offsetY, width, HLGraphics.StringHeight() * 2 + disY * 4, -1118482);
				offsetY += disY;
				g.DrawString1("终结者:" + item.challengeuName, offsetX, offsetY, 0, 0, 0);
				offsetY += HLGraphics.StringHeight() + disY;
				g.DrawString1("成绩:" + item.challengeScore, offsetX, offsetY, 0, 0, 0);
				g.DrawString1("获得奖金:" + item.challFund, HLScreen.width / 2 + 3, offsetY, 0, 0, 0);
				offsetY += HLGraphics.StringHeight() + disY + disY;
			}

			// 画奖金池
			g.FillRect(0, offsetY, width, HLGraphics.StringHeight() + disY * 2, -5307896);
			// State 3 falls through to state 2's text. State 1 and any unlisted value draw only
			// the coloured band.
			switch (item.challStatus) {
			case HLChallengeItem.CHALLEN_STATE_挑战中:
				//$GO_THROUGH 
			case HLChallengeItem.CHALLEN_STATE_可挑战: {
				String leichijijin = "擂池:" + item.challFund;
				offsetY += disY;
				g.DrawString1(leichijijin, offsetX, offsetY, -17796, 0, 0);
				g.DrawString1("终结者得全部奖金", HLGraphics.StringWidth1(leichijijin) + disX + 10, offsetY, -1, 0, 0);
				offsetY += HLGraphics.StringHeight() + disY * 3;
			}
				break;
			case HLChallengeItem.CHALLEN_STATE_挑战成功: {
				// Here money excludes the fund, so the fund is added once to get the shared total.
				String leichijijin = ("擂主和终结者共获奖金:" + (item.challFund + money));
				offsetY += disY;
				g.DrawString1(leichijijin, offsetX, offsetY, -1, 0, 0);
				offsetY += HLGraphics.StringHeight() + disY * 3;
			}
				break;
			case HLChallengeItem.CHALLEN_STATE_擂主胜出: {
				String leichijijin;
				if (item.winsTimes == 0)
					leichijijin = "无人应战，擂金原数奉还";
				else
					leichijijin = "擂主大获全胜";
				offsetY += disY;
				g.DrawString1(leichijijin, offsetX, offsetY, -1, 0, 0);
				offsetY += HLGraphics.StringHeight() + disY * 3;
			}
				break;
			case HLChallengeItem.CHALLEN_STATE_摆擂失败: {
				String leichijijin = "对不起，摆擂失败了";
				offsetY += disY;
				g.DrawString1(leichijijin, offsetX, offsetY, -1, 0, 0);
				offsetY += HLGraphics.StringHeight() + disY * 3;
			}

				break;
			case HLChallengeItem.CHALLEN_STATE_摆擂中:
				break;
			}
			// 画文本
			textPage.Render(g, offsetX, offsetY);
			offsetY += textPage.height;
			// Height is recomputed from what was drawn, so the scroll range follows the content on
			// later frames.
			height = offsetY - GetScreenY();
			HLBottom.RenderButtom(g);
		}
	}

	private HLButton buttonReturn;
	private HLButton buttonStart;
}
