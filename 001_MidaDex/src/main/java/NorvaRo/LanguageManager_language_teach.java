/*
 * Loads one language's texts for the 故事 and 教程 keys into public fields. A fixed key-name file
 * supplies the entry names, and a file chosen by the language name supplies the texts in the same
 * order; the two are paired by position into languageDictionary. Each field is then copied out of
 * the dictionary one key at a time, so callers read the fields directly after LoadByName instead
 * of querying the dictionary. Fields start null and are filled on each load that is not skipped.
 */
package NorvaRo;

import MidaDex.base.HLDictionary;
import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class LanguageManager_language_teach 
{
	/**
	 * Name passed to the last LoadByName call; it is compared on the next call to skip reloading
	 * the same language.
	 */
	public HLString languageName;
	/**
	 * Maps each entry name from the key file to its text for the current language; it is replaced
	 * by a new dictionary on every load that is not skipped.
	 */
	public HLDictionary languageDictionary;
	
	/**
	 * Each text field holds the dictionary value for the key spelled exactly like the field, or an
	 * empty string when the loaded files lack that key.
	 */
	public HLString 故事1;
	public HLString 故事2;
	public HLString 故事3;
	public HLString 故事4;
	public HLString 教程;
	public HLString 教程1;
	public HLString 教程2;
	public HLString 教程3;
	public HLString 教程4;
	public HLString 教程5;
	public HLString 教程6;
	public HLString 教程7;
	public HLString 教程8;
	public HLString 教程9;
	public HLString 教程10;
	public HLString 教程11;
	public HLString 教程12;
	public HLString 教程13;
	public HLString 教程14;
	public HLString 教程15;
	public HLString 教程16;
	public HLString 教程17;
	public HLString 教程18;
	public HLString 教程19;
	public HLString 教程20;
	public HLString 教程21;
	public HLString 教程22;
	public HLString 教程23;
	public HLString 教程24;
	public HLString 教程25;
	public HLString 教程26;
	public HLString 教程27;
	public HLString 教程28;
	public HLString 教程29;
	public HLString 教程30;
	public HLString 教程31;
	public HLString 教程32;
	public HLString 教程33;
	public HLString 教程34;
	public HLString 教程35;
	
	public LanguageManager_language_teach()
	{
	}
	
	/**
	 * The steps must run in this order: the key list must exist before values are paired with it,
	 * and the dictionary must be complete before any field lookup.
	 */
	public void LoadByName(HLString name)
	{
		// A null languageName means nothing has been loaded yet, so the first call always goes
		// through; a repeat of the same name returns without touching the files.
		if (this.languageName != null && this.languageName.Equals(name)) return;
		
		this.languageName = name;
		//读取name
		HLList namelist = new HLList();
		{
			// The key file does not depend on the language, yet it is read again on every load
			// that is not skipped.
			HLString path = new HLString("language_teach_name.dat"); 
			HLFile file = new HLFile();
			file.Load( path );
			// Both files begin with an unsigned 16-bit count, so at most 65535 entries can be
			// listed.
			int num = file.ReadUInt16();
			// The list is sized to the count first so each string can be stored by index with
			// SetItem.
			namelist.SetCount(num);
			for (int i=0; i<num; i++)
			{
				HLString name1 = file.ReadString();
				namelist.SetItem(i, name1);
			}
		}
		//读取
		this.languageDictionary = new HLDictionary();
		{
			// The value file name is built from the language name; for example, a name of X gives
			// language_teach_X.dat.
			HLString path = new HLString("language_teach_");
			path = path.Concat(name);
			HLString two = new HLString(".dat"); 
			path = path.Concat(two);
			HLFile file = new HLFile();
			file.Load( path );
			// This count is read from the value file on its own, and the loop pairs index i here
			// with index i of the key list, so the order of strings in the two files must match.
			int num = file.ReadUInt16();
			for (int i=0; i<num; i++)
			{
				 HLString name1 = file.ReadString();
				 // Reading the key at the same position relies on the key list having at least as
				 // many entries as this file's count.
				 HLString key = (HLString)namelist.GetItem(i);
				languageDictionary.Put( key, name1);
			}
		}
		
		// Reused as a fresh lookup key for each field below.
		HLString sS;
		
		sS = new HLString("故事1"); 
		// When the files lack 故事1, the field gets a new empty HLString, so it is never left null
		// or holding the previous language's text.
		if (languageDictionary.ContainsKey(sS))
		{
			this.故事1 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.故事1 = new HLString();
		}
		
		sS = new HLString("故事2"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.故事2 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.故事2 = new HLString();
		}
		
		sS = new HLString("故事3"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.故事3 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.故事3 = new HLString();
		}
		
		sS = new HLString("故事4"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.故事4 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.故事4 = new HLString();
		}
		
		// 教程 with no number is its own key, looked up separately from 教程1 to 教程35.
		sS = new HLString("教程"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程 = new HLString();
		}
		
		sS = new HLString("教程1"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程1 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程1 = new HLString();
		}
		
		sS = new HLString("教程2"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程2 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程2 = new HLString();
		}
		
		sS = new HLString("教程3"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程3 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程3 = new HLString();
		}
		
		sS = new HLString("教程4"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程4 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程4 = new HLString();
		}
		
		sS = new HLString("教程5"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程5 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程5 = new HLString();
		}
		
		// Each block follows the same pattern: build the key, test for it, then copy the value or
		// fall back to an empty string.
		sS = new HLString("教程6"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程6 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程6 = new HLString();
		}
		
		sS = new HLString("教程7"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程7 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程7 = new HLString();
		}
		
		sS = new HLString("教程8"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程8 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程8 = new HLString();
		}
		
		sS = new HLString("教程9"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程9 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程9 = new HLString();
		}
		
		sS = new HLString("教程10"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程10 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程10 = new HLString();
		}
		
		sS = new HLString("教程11"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程11 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程11 = new HLString();
		}
		
		sS = new HLString("教程12"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程12 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程12 = new HLString();
		}
		
		sS = new HLString("教程13"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程13 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程13 = new HLString();
		}
		
		sS = new HLString("教程14"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程14 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程14 = new HLString();
		}
		
		sS = new HLString("教程15"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程15 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程15 = new HLString();
		}
		
		sS = new HLString("教程16"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程16 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程16 = new HLString();
		}
		
		sS = new HLString("教程17"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程17 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程17 = new HLString();
		}
		
		sS = new HLString("教程18"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程18 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程18 = new HLString();
		}
		
		sS = new HLString("教程19"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程19 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程19 = new HLString();
		}
		
		sS = new HLString("教程20"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程20 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程20 = new HLString();
		}
		
		sS = new HLString("教程21"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程21 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程21 = new HLString();
		}
		
		sS = new HLString("教程22"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程22 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程22 = new HLString();
		}
		
		sS = new HLString("教程23"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程23 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程23 = new HLString();
		}
		
		sS = new HLString("教程24"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程24 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程24 = new HLString();
		}
		
		sS = new HLString("教程25"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程25 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程25 = new HLString();
		}
		
		sS = new HLString("教程26"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程26 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程26 = new HLString();
		}
		
		sS = new HLString("教程27"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程27 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程27 = new HLString();
		}
		
		sS = new HLString("教程28"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程28 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程28 = new HLString();
		}
		
		sS = new HLString("教程29"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程29 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程29 = new HLString();
		}
		
		sS = new HLString("教程30"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程30 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程30 = new HLString();
		}
		
		sS = new HLString("教程31"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程31 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程31 = new HLString();
		}
		
		sS = new HLString("教程32"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程32 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程32 = new HLString();
		}
		
		sS = new HLString("教程33"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程33 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程33 = new HLString();
		}
		
		sS = new HLString("教程34"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程34 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程34 = new HLString();
		}
		
		// 教程35 is the last key copied; any other entries in the files stay reachable only through
		// languageDictionary.
		sS = new HLString("教程35"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.教程35 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.教程35 = new HLString();
		}
	}
}
