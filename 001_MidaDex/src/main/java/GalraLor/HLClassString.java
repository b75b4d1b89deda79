/*
 * Makes HLString operations callable by number. Execute runs instance calls on a cast HLString,
 * and StaticExecute runs class-level conversions and character tests that need no instance. Both
 * read arguments from par, where ints, booleans and objects each have their own slot numbering.
 * Every case that returns a value follows the same pattern: if ResultObject is null the call still
 * runs and the result is dropped. Otherwise the result is stored at ResultIndex through the setter
 * that matches its type: int, boolean or object.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLCharList;
import MidaDex.base.HLString;

public class HLClassString extends MidaDexClass {
	public HLClassString(HLClassManager baseManager) {
		super(baseManager);
	}

	public HLObject NewObject() {
		return new HLString();
	}

	/**
	 * h must be an HLString, or the cast in any case throws ClassCastException; indices above 28
	 * match no case and do nothing.
	 */
	public void Execute(HLObject h, int methodIndex, HLObject par,
			HLObject ResultObject, int ResultIndex) {
		switch (methodIndex) {
		// The character comes back as an int and is stored in an int slot, not as a string.
		case 0:
			if (ResultObject == null)
				((HLString) h).CharAt(par.GetInt(0));
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h)
						.CharAt(par.GetInt(0)));
			break;
		case 1:
			if (ResultObject == null)
				((HLString) h).CompareTo((HLString) par.GetObject(0));
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h)
						.CompareTo((HLString) par.GetObject(0)));
			break;
		// The joined string is stored as an object, so the caller reads it back with an object
		// getter.
		case 2:
			if (ResultObject == null)
				((HLString) h).Concat((HLString) par.GetObject(0));
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h)
						.Concat((HLString) par.GetObject(0)));
			break;
		case 3:
			if (ResultObject == null)
				((HLString) h).EndsWith((HLString) par.GetObject(0));
			else
				ResultObject.SetBoolean(ResultIndex, ((HLString) h)
						.EndsWith((HLString) par.GetObject(0)));
			break;
		case 4:
			if (ResultObject == null)
				((HLString) h).Equals((HLString) par.GetObject(0));
			else
				ResultObject.SetBoolean(ResultIndex, ((HLString) h)
						.Equals((HLString) par.GetObject(0)));
			break;
		case 5:
			if (ResultObject == null)
				((HLString) h).GetBytes();
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h).GetBytes());
			break;
		// HashCode takes no arguments, so par is never read in this case.
		case 6:
			if (ResultObject == null)
				((HLString) h).HashCode();
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h).HashCode());
			break;
		case 7:
			if (ResultObject == null)
				((HLString) h).IndexOfChar(par.GetInt(0));
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h)
						.IndexOfChar(par.GetInt(0)));
			break;
		case 8:
			// Both arguments come from int slots 0 and 1, in that order.
			if (ResultObject == null)
				((HLString) h).IndexOfCharEX(par.GetInt(0), par.GetInt(1));
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h)
						.IndexOfCharEX(par.GetInt(0), par.GetInt(1)));
			break;
		case 9:
			if (ResultObject == null)
				((HLString) h).IndexOfString((HLString) par.GetObject(0));
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h)
						.IndexOfString((HLString) par.GetObject(0)));
			break;
		// The search string is object slot 0 and the start position is int slot 0; the two zeros
		// refer to different sequences.
		case 10:
			if (ResultObject == null)
				((HLString) h).IndexOfStringEX((HLString) par.GetObject(0), par
						.GetInt(0));
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h)
						.IndexOfStringEX((HLString) par.GetObject(0), par
								.GetInt(0)));
			break;
		case 11:
			if (ResultObject == null)
				((HLString) h).LastIndexOfChar(par.GetInt(0));
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h)
						.LastIndexOfChar(par.GetInt(0)));
			break;
		case 12:
			if (ResultObject == null)
				((HLString) h).LastIndexOfCharEX(par.GetInt(0), par.GetInt(1));
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h)
						.LastIndexOfCharEX(par.GetInt(0), par.GetInt(1)));
			break;
		case 13:
			if (ResultObject == null)
				((HLString) h).Length();
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h).Length());
			break;
		case 14:
			// Characters travel as ints and are narrowed by the cast to their low 16 bits: 65
			// gives 'A', and so does 65601, because 65601 minus 65536 is 65.
			if (ResultObject == null)
				((HLString) h).Replace((char) par.GetInt(0), (char) par
						.GetInt(1));
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h).Replace(
						(char) par.GetInt(0), (char) par.GetInt(1)));
			break;
		case 15:
			// Both strings come from object slots, the first from slot 0 and the second from slot
			// 1.
			if (ResultObject == null)
				((HLString) h).ReplaceString((HLString) par.GetObject(0),
						(HLString) par.GetObject(1));
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h)
						.ReplaceString((HLString) par.GetObject(0),
								(HLString) par.GetObject(1)));
			break;
		case 16:
			// The separator char is narrowed from int slot 0, and the split result is stored as an
			// object.
			if (ResultObject == null)
				((HLString) h).Split((char) par.GetInt(0));
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h)
						.Split((char) par.GetInt(0)));
			break;
		case 17:
			if (ResultObject == null)
				((HLString) h).StartsWith((HLString) par.GetObject(0));
			else
				ResultObject.SetBoolean(ResultIndex, ((HLString) h)
						.StartsWith((HLString) par.GetObject(0)));
			break;
		case 18:
			if (ResultObject == null)
				((HLString) h).Substring(par.GetInt(0));
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h).Substring(par
						.GetInt(0)));
			break;
		case 19:
			// The two bounds are int slots 0 and 1.
			if (ResultObject == null)
				((HLString) h).SubstringEX(par.GetInt(0), par.GetInt(1));
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h).SubstringEX(
						par.GetInt(0), par.GetInt(1)));
			break;
		case 20:
			// Int slot 0 supplies the length and int slot 1, cast to char, the padding character.
			if (ResultObject == null)
				((HLString) h).PadLeft(par.GetInt(0), (char) par.GetInt(1));
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h).PadLeft(par
						.GetInt(0), (char) par.GetInt(1)));
			break;
		case 21:
			if (ResultObject == null)
				((HLString) h).PadRight(par.GetInt(0), (char) par.GetInt(1));
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h).PadRight(par
						.GetInt(0), (char) par.GetInt(1)));
			break;
		case 22:
			if (ResultObject == null)
				((HLString) h).ToCharArray();
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h)
						.ToCharArray());
			break;
		case 23:
			if (ResultObject == null)
				((HLString) h).ToLowerCase();
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h)
						.ToLowerCase());
			break;
		case 24:
			if (ResultObject == null)
				((HLString) h).ToUpperCase();
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h)
						.ToUpperCase());
			break;
		case 25:
			if (ResultObject == null)
				((HLString) h).Trim();
			else
				ResultObject.SetObject(ResultIndex, ((HLString) h).Trim());
			break;
		case 26:
			// ToInt reads no arguments; ToIntWithBase below takes its base from int slot 0.
			if (ResultObject == null)
				((HLString) h).ToInt();
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h).ToInt());
			break;
		case 27:
			if (ResultObject == null)
				((HLString) h).ToIntWithBase(par.GetInt(0));
			else
				ResultObject.SetInt(ResultIndex, ((HLString) h)
						.ToIntWithBase(par.GetInt(0)));
			break;
		case 28:
			// The conversion result is stored as a boolean, not as an int.
			if (ResultObject == null)
				((HLString) h).ToBoolean();
			else
				ResultObject.SetBoolean(ResultIndex, ((HLString) h)
						.ToBoolean());
			break;
		}
	}

	/**
	 * No target instance is passed here, so each case calls an HLString class method directly;
	 * indices above 9 do nothing.
	 */
	public void StaticExecute(int methodIndex, HLObject par, HLObject ResultObject, int ResultIndex) {
		switch (methodIndex) {
		case 0:
			// This static GetBytes takes its string from object slot 0, unlike instance case 5,
			// which uses h.
			if (ResultObject == null)
				HLString.GetBytes((HLString) par.GetObject(0));
			else
				ResultObject.SetObject(ResultIndex, HLString
						.GetBytes((HLString) par.GetObject(0)));
			break;
		case 1:
			if (ResultObject == null)
				HLString.ValueOfBoolean(par.GetBoolean(0));
			else
				ResultObject.SetObject(ResultIndex, HLString
						.ValueOfBoolean(par.GetBoolean(0)));
			break;
		case 2:
			if (ResultObject == null)
				HLString.ValueOfByteList((HLByteList) par.GetObject(0));
			else
				ResultObject.SetObject(ResultIndex, HLString
						.ValueOfByteList((HLByteList) par.GetObject(0)));
			break;
		case 3:
			// The int argument is narrowed to char before the conversion, with the same 16-bit
			// truncation as the instance cases.
			if (ResultObject == null)
				HLString.ValueOfChar((char) par.GetInt(0));
			else
				ResultObject.SetObject(ResultIndex, HLString.ValueOfChar((char) par
						.GetInt(0)));
			break;
		case 4:
			if (ResultObject == null)
				HLString.ValueOfCharList((HLCharList) par.GetObject(0));
			else
				ResultObject.SetObject(ResultIndex, HLString
						.ValueOfCharList((HLCharList) par.GetObject(0)));
			break;
		case 5:
			// The list is object slot 0, and its two int bounds are int slots 0 and 1.
			if (ResultObject == null)
				HLString.ValueOfSubCharList((HLCharList) par.GetObject(0), par
						.GetInt(0), par.GetInt(1));
			else
				ResultObject.SetObject(ResultIndex, HLString.ValueOfSubCharList(
						(HLCharList) par.GetObject(0), par.GetInt(0), par.GetInt(1)));
			break;
		case 6:
			if (ResultObject == null)
				HLString.ValueOfInt(par.GetInt(0));
			else
				ResultObject.SetObject(ResultIndex, HLString.ValueOfInt(par.GetInt(0)));
			break;
		case 7:
			// ValueOfTime consumes four ints, int slots 0 to 3, in order.
			if (ResultObject == null)
				HLString.ValueOfTime(par.GetInt(0), par.GetInt(1),
						par.GetInt(2), par.GetInt(3));
			else
				ResultObject.SetObject(ResultIndex, HLString.ValueOfTime(par
						.GetInt(0), par.GetInt(1), par.GetInt(2), par.GetInt(3)));
			break;
		case 8:
			// The character tests return booleans, which are stored with SetBoolean.
			if (ResultObject == null)
				HLString.IsNum((char) par.GetInt(0));
			else
				ResultObject.SetBoolean(ResultIndex, HLString.IsNum((char) par
						.GetInt(0)));
			break;
		case 9:
			if (ResultObject == null)
				HLString.IsChar((char) par.GetInt(0));
			else
				ResultObject.SetBoolean(ResultIndex, HLString.IsChar((char) par
						.GetInt(0)));
			break;
		}
	}
}
