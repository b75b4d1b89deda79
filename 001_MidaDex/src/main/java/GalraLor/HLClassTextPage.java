/*
 * Makes HLTextPage calls available by number. The target is cast from h, and arguments come from
 * par in separate int and object slot sequences. Setup calls pass sizes and settings as plain
 * ints. Text, count, navigation, per-step logic, drawing and cloning calls follow. Queries write
 * their int, boolean or object result to ResultObject at ResultIndex when one is given; otherwise
 * the call runs for its side effects alone.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLString;
import MidaDex.control.HLTextPage;

public class HLClassTextPage extends MidaDexClass {
	public HLClassTextPage(HLClassManager baseManager) {
		super(baseManager);
	}

	public HLObject NewObject() {
		return new HLTextPage();
	}

	public void Execute(HLObject h, int methodIndex, HLObject par,
			HLObject ResultObject, int ResultIndex) {
		// An index outside 0 to 22 matches no case and nothing runs.
		switch (methodIndex) {
		case 0:
			((HLTextPage) h).SetSize(par.GetInt(0), par.GetInt(1));
			break;
		case 1:
			((HLTextPage) h).SettingNormal(par.GetInt(0), par.GetInt(1), par
					.GetInt(2), par.GetInt(3), par.GetInt(4), par.GetInt(5),
					par.GetInt(6), par.GetInt(7), par.GetInt(8));
			break;
		case 2:
			((HLTextPage) h).SettingPage(par.GetInt(0), par.GetInt(1), par
					.GetInt(2), par.GetInt(3), par.GetInt(4), par.GetInt(5),
					par.GetInt(6), par.GetInt(7), par.GetInt(8));
			break;
		case 3:
			((HLTextPage) h).SettingThrough(par.GetInt(0), par.GetInt(1), par
					.GetInt(2), par.GetInt(3), par.GetInt(4), par.GetInt(5),
					par.GetInt(6), par.GetInt(7), par.GetInt(8), par.GetInt(9),
					par.GetInt(10));
			break;
		case 4:
			((HLTextPage) h).SetText((HLString) par.GetObject(0));
			break;
		case 5:
			((HLTextPage) h).AdjustToAllTextHeight();
			break;
		case 6:
			((HLTextPage) h).AdjustToPageHeight();
			break;
		case 7:
			((HLTextPage) h).Clear();
			break;
		case 8:
			if (ResultObject == null)
				((HLTextPage) h).LineCount();
			else
				ResultObject
						.SetInt(ResultIndex, ((HLTextPage) h).LineCount());
			break;
		case 9:
			if (ResultObject == null)
				((HLTextPage) h).LineInPageCount();
			else
				ResultObject.SetInt(ResultIndex, ((HLTextPage) h)
						.LineInPageCount());
			break;
		case 10:
			if (ResultObject == null)
				((HLTextPage) h).PageCount();
			else
				ResultObject
						.SetInt(ResultIndex, ((HLTextPage) h).PageCount());
			break;
		case 11:
			// The navigation cases from here on return a boolean, which is stored with SetBoolean
			// when a ResultObject is present.
			if (ResultObject == null)
				((HLTextPage) h).NextStep();
			else
				ResultObject.SetBoolean(ResultIndex, ((HLTextPage) h)
						.NextStep());
			break;
		case 12:
			if (ResultObject == null)
				((HLTextPage) h).PreStep();
			else
				ResultObject.SetBoolean(ResultIndex, ((HLTextPage) h)
						.PreStep());
			break;
		case 13:
			if (ResultObject == null)
				((HLTextPage) h).NextLine();
			else
				ResultObject.SetBoolean(ResultIndex, ((HLTextPage) h)
						.NextLine());
			break;
		case 14:
			if (ResultObject == null)
				((HLTextPage) h).PreLine();
			else
				ResultObject.SetBoolean(ResultIndex, ((HLTextPage) h)
						.PreLine());
			break;
		case 15:
			if (ResultObject == null)
				((HLTextPage) h).NextPage();
			else
				ResultObject.SetBoolean(ResultIndex, ((HLTextPage) h)
						.NextPage());
			break;
		case 16:
			// The current line and page indices are ints and go to int slots, unlike the boolean
			// navigation results around them.
			if (ResultObject == null)
				((HLTextPage) h).CurLineIndex();
			else
				ResultObject.SetInt(ResultIndex, ((HLTextPage) h)
						.CurLineIndex());
			break;
		case 17:
			if (ResultObject == null)
				((HLTextPage) h).CurPageIndex();
			else
				ResultObject.SetInt(ResultIndex, ((HLTextPage) h)
						.CurPageIndex());
			break;
		case 18:
			if (ResultObject == null)
				((HLTextPage) h).PrePage();
			else
				ResultObject.SetBoolean(ResultIndex, ((HLTextPage) h)
						.PrePage());
			break;
		case 19:
			// Logic returns a boolean like the navigation calls and stores it the same way.
			if (ResultObject == null)
				((HLTextPage) h).Logic();
			else
				ResultObject.SetBoolean(ResultIndex, ((HLTextPage) h).Logic());
			break;
		case 20:
			((HLTextPage) h).Render((HLGraphics) par.GetObject(0),
					par.GetInt(0), par.GetInt(1));
			break;
		case 21:
			((HLTextPage) h).RenderAdjustable((HLGraphics) par.GetObject(0),
					par.GetInt(0), par.GetInt(1), par.GetInt(2), par.GetInt(3),
					par.GetInt(4));
			break;
		case 22:
			// The copy produced by Clone is stored as an object; with no ResultObject it is made
			// and then dropped.
			if (ResultObject == null)
				((HLTextPage) h).Clone();
			else
				ResultObject.SetObject(ResultIndex, ((HLTextPage) h).Clone());
			break;
		}
	}
}
