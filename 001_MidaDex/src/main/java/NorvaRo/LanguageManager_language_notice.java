/*
 * Loads the notification texts for one language from two data files: a list of key names, and that
 * language's strings in the same order. The strings are paired with the keys by index into a
 * dictionary, and the three notification fields are then taken from it.
 */
package NorvaRo;

import MidaDex.base.HLDictionary;
import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class LanguageManager_language_notice {
	
	public HLString languageName;
	public HLString 通知1;
	public HLString 通知2;
	public HLString 通知3;
	
	public HLDictionary languageDictionary;
	
	/**
	 * Does nothing when the same language is already loaded; the name must be set before the files
	 * are read.
	 */
	public void LoadByName(HLString languageName){
		if(this.languageName == null || !this.languageName.Equals(languageName)){
			this.languageName = languageName;
			
			HLList names = new HLList();
			{
				HLString path = new HLString("language_notice_name.dat");
				HLFile file = new HLFile();
				file.Load(path);
				// Both files start with an unsigned 16-bit count followed by that many strings.
				int count = file.ReadUInt16();
				names.SetCount(count);
				for(int i = 0; i < count; i++){
					HLString tempString = file.ReadString();
					names.SetItem(i, tempString);
				}
			}
			
			languageDictionary = new HLDictionary();
			{
				HLString path = new HLString("language_notice_");
				path = path.Concat(languageName);
				HLString tempString = new HLString(".dat");
				path = path.Concat(tempString);
				HLFile file = new HLFile();
				file.Load(path);
				int count = file.ReadUInt16();
				// The i-th string is stored under the i-th key, so the language file must not hold
				// more entries than the names file.
				for(int i = 0; i < count; i++){
					tempString = file.ReadString();
					HLString tempName = (HLString)names.GetItem(i);
					languageDictionary.Put(tempName, tempString);
				}
			}
			
			
			HLString tempString1 = new HLString("通知1");
			// A missing key gives a new HLString, so the three fields are never null after a load.
			if(languageDictionary.ContainsKey(tempString1)){
				通知1 = (HLString) languageDictionary.GetItem(tempString1);
			}
			else{
				通知1 = new HLString();
			}
			tempString1 = new HLString("通知2");
			if(languageDictionary.ContainsKey(tempString1)){
				通知2 = (HLString) languageDictionary.GetItem(tempString1);
			}
			else{
				通知2 = new HLString();
			}
			tempString1 = new HLString("通知3");
			if(languageDictionary.ContainsKey(tempString1)){
				通知3 = (HLString) languageDictionary.GetItem(tempString1);
			}
			else{
				通知3 = new HLString();
			}
		}
	}

}
