/*
 * Loads one language's texts for the keys 界面1 through 界面19 into public fields. Entry names come
 * from a fixed key file and texts from a file named after the language. Both files start with a
 * 16-bit count, and their entries are paired by position into languageDictionary, which each field
 * then reads once per load. A field whose key is missing gets an empty string, so a missing key
 * never leaves a field null.
 */
package NorvaRo;

import MidaDex.base.HLDictionary;
import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class LanguageManager_language_ui 
{
	/**
	 * Last language requested; a repeat request for it skips all file reading.
	 */
	public HLString languageName;
	/**
	 * Holds every pair from the files, including keys that have no matching field below.
	 */
	public HLDictionary languageDictionary;
	
	public HLString 界面1;
	public HLString 界面2;
	public HLString 界面3;
	public HLString 界面4;
	public HLString 界面5;
	public HLString 界面6;
	public HLString 界面7;
	public HLString 界面8;
	public HLString 界面9;
	public HLString 界面10;
	public HLString 界面11;
	public HLString 界面12;
	public HLString 界面13;
	public HLString 界面14;
	public HLString 界面15;
	public HLString 界面16;
	public HLString 界面17;
	public HLString 界面18;
	public HLString 界面19;
	
	public LanguageManager_language_ui()
	{
	}
	
	public void LoadByName(HLString name)
	{
		// The first call always loads, since languageName starts null.
		if (this.languageName != null && this.languageName.Equals(name)) return;
		
		this.languageName = name;
		//读取name
		HLList namelist = new HLList();
		{
			// Read on every load that is not skipped, even though its path never changes.
			HLString path = new HLString("language_ui_name.dat"); 
			HLFile file = new HLFile();
			file.Load( path );
			// The same count drives SetCount and the loop, so every index up to num minus one is
			// filled before lookups start.
			int num = file.ReadUInt16();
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
			HLString path = new HLString("language_ui_");
			// With a name of X the path becomes language_ui_X.dat.
			path = path.Concat(name);
			HLString two = new HLString(".dat"); 
			path = path.Concat(two);
			HLFile file = new HLFile();
			file.Load( path );
			int num = file.ReadUInt16();
			// Values are matched to keys only by position: the third string in the value file
			// becomes the text for the third name in the key file.
			for (int i=0; i<num; i++)
			{
				 HLString name1 = file.ReadString();
				 // There must be a key at index i, so this file's count must not be larger than
				 // the key file's.
				 HLString key = (HLString)namelist.GetItem(i);
				languageDictionary.Put( key, name1);
			}
		}
		
		HLString sS;
		
		//界面1
		sS = new HLString("界面1"); 
		// A value from the earlier language is replaced here as well, either by the new text or by
		// an empty string, so no field keeps stale text after a switch.
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面1 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面1 = new HLString();
		}
		
		//界面2
		sS = new HLString("界面2"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面2 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面2 = new HLString();
		}
		
		//界面3
		sS = new HLString("界面3"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面3 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面3 = new HLString();
		}
		
		//界面4
		sS = new HLString("界面4"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面4 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面4 = new HLString();
		}
		
		//界面5
		sS = new HLString("界面5"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面5 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面5 = new HLString();
		}
		
		//界面6
		sS = new HLString("界面6"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面6 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面6 = new HLString();
		}
		
		//界面7
		sS = new HLString("界面7"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面7 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面7 = new HLString();
		}
		
		//界面8
		sS = new HLString("界面8"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面8 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面8 = new HLString();
		}
		
		//界面9
		sS = new HLString("界面9"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面9 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面9 = new HLString();
		}
		
		//界面10
		sS = new HLString("界面10"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面10 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面10 = new HLString();
		}
		
		//界面11
		sS = new HLString("界面11"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面11 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面11 = new HLString();
		}
		
		//界面12
		sS = new HLString("界面12"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面12 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面12 = new HLString();
		}
		
		//界面13
		sS = new HLString("界面13"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面13 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面13 = new HLString();
		}
		
		//界面14
		sS = new HLString("界面14"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面14 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面14 = new HLString();
		}
		
		//界面15
		sS = new HLString("界面15"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面15 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面15 = new HLString();
		}
		
		//界面16
		sS = new HLString("界面16"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面16 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面16 = new HLString();
		}
		
		//界面17
		sS = new HLString("界面17"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面17 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面17 = new HLString();
		}
		
		//界面18
		sS = new HLString("界面18"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面18 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面18 = new HLString();
		}
		
		//界面19
		sS = new HLString("界面19"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.界面19 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.界面19 = new HLString();
		}
	}
}
