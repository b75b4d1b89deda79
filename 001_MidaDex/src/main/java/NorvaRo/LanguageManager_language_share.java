/*
 * Loads one language's texts for four fixed keys. A shared key file and a per-language value file
 * are read in matching order and paired by position into a dictionary. Each public text field is
 * then filled from that dictionary, or gets an empty string when its key is absent. Until
 * LoadByName runs, the fields stay null.
 */
package NorvaRo;

import MidaDex.base.HLDictionary;
import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class LanguageManager_language_share 
{
	public HLString languageName;
	public HLDictionary languageDictionary;
	
	public HLString 分享1;
	public HLString 分享2;
	public HLString 分享3;
	public HLString 分享4;
	
	public LanguageManager_language_share()
	{
	}
	
	public void LoadByName(HLString name)
	{
		// Asking again for the language already loaded returns at once, keeping the current
		// dictionary and fields.
		if (this.languageName != null && this.languageName.Equals(name)) return;
		
		this.languageName = name;
		//读取name
		HLList namelist = new HLList();
		{
			HLString path = new HLString("language_share_name.dat"); 
			HLFile file = new HLFile();
			file.Load( path );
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
			HLString path = new HLString("language_share_");
			path = path.Concat(name);
			HLString two = new HLString(".dat"); 
			path = path.Concat(two);
			HLFile file = new HLFile();
			file.Load( path );
			int num = file.ReadUInt16();
			// The i-th string here pairs with the i-th key read above, so both files must keep the
			// same order and this count must not exceed the key count.
			for (int i=0; i<num; i++)
			{
				 HLString name1 = file.ReadString();
				 HLString key = (HLString)namelist.GetItem(i);
				languageDictionary.Put( key, name1);
			}
		}
		
		HLString sS;
		
		//分享1
		sS = new HLString("分享1"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.分享1 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.分享1 = new HLString();
		}
		
		//分享2
		sS = new HLString("分享2"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.分享2 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.分享2 = new HLString();
		}
		
		//分享3
		sS = new HLString("分享3"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.分享3 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.分享3 = new HLString();
		}
		
		//分享4
		sS = new HLString("分享4"); 
		if (languageDictionary.ContainsKey(sS))
		{
			this.分享4 = (HLString)languageDictionary.GetItem(sS);
		}
		else
		{
			this.分享4 = new HLString();
		}
	}
}
