/*
 * Loads the text tables for one numbered language and answers UI-text lookups from them.
 * Load(type) picks four per-language .dat file names, clears the four shared collections, and
 * refills them. Each file starts with an unsigned 16-bit count followed by that many strings. The
 * UI texts are paired by index with keys read from language_ui_name.dat and stored in a
 * dictionary, which GetLanguageTextByScript searches. GetLanguage turns the device's language ID
 * into the type number that Load expects, so a caller would normally pass its result to Load.
 */
package JalviRia;

import MidaDex.base.HLDictionary;
import MidaDex.base.HLList;
import MidaDex.base.HLString;
import MidaDex.device.HLDevice;
import MidaDex.device.HLDevice_H;
import MidaDex.io.HLFile;

public class LanguageManager implements HLDevice_H
{
    /**
     * Type number of the loaded tables. The initial -1 means nothing is loaded yet, so the first
     * Load call with a type other than -1 always reads the files.
     */
    public int curType = -1;
    /**
     * Teach, share and notice texts are kept in file order, so a text is found by its position in
     * its file.
     */
    public HLList languageTextList_teach = new HLList();
    public HLList languageTextList_share = new HLList();
    /**
     * Maps each name from language_ui_name.dat to the UI text at the same position in the chosen
     * language's UI file.
     */
    public HLDictionary languageTextList_ui = new HLDictionary();
    public HLList languageTextList_notice = new HLList();
    
    public LanguageManager()
    {
    }
    
    public void Load(int type)
    {
        // Asking for the language already held returns at once without touching the files, so
        // switching languages is the only call that pays for reading them.
        if(type == this.curType)
        return;
        
        // curType is updated before any file is read. If reading fails partway, a later call with
        // the same type is skipped because of the early return.
        this.curType = type;
        
        // The collections are cleared before the new files are read, so no entries from the
        // previous language survive in them.
        this.languageTextList_teach.Clear();
        this.languageTextList_share.Clear();
        this.languageTextList_ui.Clear();
        this.languageTextList_notice.Clear();
        
        HLString path_teach = new HLString();
        HLString path_share = new HLString();
        HLString path_ui = new HLString();
        HLString path_notice = new HLString();
        // Types 1 to 14 each select a set of four files sharing one suffix, for example type 2
        // selects the files ending in "_en.dat". Any other type leaves all four paths as freshly
        // constructed strings.
        switch(type)
        {
            case 1:
                path_teach.SetString("language_teach_cns.dat");
                path_share.SetString("language_share_cns.dat");
                path_ui.SetString("language_ui_cns.dat");
                path_notice.SetString("language_notice_cns.dat");
                break;
            case 2:
                path_teach.SetString("language_teach_en.dat");
                path_share.SetString("language_share_en.dat");
                path_ui.SetString("language_ui_en.dat");
                path_notice.SetString("language_notice_en.dat");
                break;
            case 3:
                path_teach.SetString("language_teach_cnt.dat");
                path_share.SetString("language_share_cnt.dat");
                path_ui.SetString("language_ui_cnt.dat");
                path_notice.SetString("language_notice_cnt.dat");
                break;
            case 4:
                path_teach.SetString("language_teach_korean.dat");
                path_share.SetString("language_share_korean.dat");
                path_ui.SetString("language_ui_korean.dat");
                path_notice.SetString("language_notice_korean.dat");
                break;
            case 5:
                path_teach.SetString("language_teach_japanese.dat");
                path_share.SetString("language_share_japanese.dat");
                path_ui.SetString("language_ui_japanese.dat");
                path_notice.SetString("language_notice_japanese.dat");
                break;
            case 6:
                path_teach.SetString("language_teach_french.dat");
                path_share.SetString("language_share_french.dat");
                path_ui.SetString("language_ui_french.dat");
                path_notice.SetString("language_notice_french.dat");
                break;
            case 7:
                path_teach.SetString("language_teach_german.dat");
                path_share.SetString("language_share_german.dat");
                path_ui.SetString("language_ui_german.dat");
                path_notice.SetString("language_notice_german.dat");
                break;
            case 8:
                path_teach.SetString("language_teach_russian.dat");
                path_share.SetString("language_share_russian.dat");
                path_ui.SetString("language_ui_russian.dat");
                path_notice.SetString("language_notice_russian.dat");
                break;
            case 9:
                path_teach.SetString("language_teach_turkish.dat");
                path_share.SetString("language_share_turkish.dat");
                path_ui.SetString("language_ui_turkish.dat");
                path_notice.SetString("language_notice_turkish.dat");
                break;
            case 10:
                path_teach.SetString("language_teach_italian.dat");
                path_share.SetString("language_share_italian.dat");
                path_ui.SetString("language_ui_italian.dat");
                path_notice.SetString("language_notice_italian.dat");
                break;
            case 11:
                path_teach.SetString("language_teach_spanish.dat");
                path_share.SetString("language_share_spanish.dat");
                path_ui.SetString("language_ui_spanish.dat");
                path_notice.SetString("language_notice_spanish.dat");
                break;
            case 12:
                path_teach.SetString("language_teach_portuguese.dat");
                path_share.SetString("language_share_portuguese.dat");
                path_ui.SetString("language_ui_portuguese.dat");
                path_notice.SetString("language_notice_portuguese.dat");
                break;
            case 13:
                path_teach.SetString("language_teach_vietnamese.dat");
                path_share.SetString("language_share_vietnamese.dat");
                path_ui.SetString("language_ui_vietnamese.dat");
                path_notice.SetString("language_notice_vietnamese.dat");
                break;
            case 14:
                path_teach.SetString("language_teach_thai.dat");
                path_share.SetString("language_share_thai.dat");
                path_ui.SetString("language_ui_thai.dat");
                path_notice.SetString("language_notice_thai.dat");
                break;
        }
        
        {
            int i;
            int count;
            
            HLFile file = new HLFile();
            file.Load(path_teach);
            // The leading count sizes the list with SetCount, so each string can then be placed by
            // index with SetItem.
            count = file.ReadUInt16();
            this.languageTextList_teach.SetCount(count);
            for(i = 0;i < count;++i)
            {
                HLString tempString = file.ReadString();
                this.languageTextList_teach.SetItem(i, tempString);
            }
        }
        
        {
            int i;
            int count;
        
            HLFile file = new HLFile();
            file.Load(path_share);
            count = file.ReadUInt16();
            this.languageTextList_share.SetCount(count);
            for(i = 0;i < count;++i)
            {
                HLString tempString = file.ReadString();
                this.languageTextList_share.SetItem(i, tempString);
            }
        }

        {
            // The key list is read from a file that has no language suffix, so every language
            // shares the same UI keys.
            HLList names = new HLList();
            {
                int i;
                int count;
                
                HLString path = new HLString("language_ui_name.dat");
                HLFile file = new HLFile();
                file.Load(path);
                count = file.ReadUInt16();
                names.SetCount(count);
                for(i = 0;i < count;++i)
                {
                    HLString tempString = file.ReadString();
                    names.SetItem(i, tempString);
                }
            }
            
            {
                int i;
                int count;
                
                HLFile file = new HLFile();
                file.Load(path_ui);
                count = file.ReadUInt16();
                // The loop runs to the UI file's own count but reads keys from names by the same
                // index, so language_ui_name.dat must hold at least as many entries as the
                // language's UI file.
                for(i = 0;i < count;++i)
                {
                    HLString tempString = file.ReadString();
                    // ui texts are keyed by the name at the same index
                    HLString tempName = (HLString)names.GetItem(i);
                    this.languageTextList_ui.Put(tempName, tempString);
                }
            }
        }
        
        {
            int i;
            int count;
            
            HLFile file = new HLFile();
            file.Load(path_notice);
            count = file.ReadUInt16();
            this.languageTextList_notice.SetCount(count);
            for(i = 0;i < count;++i)
            {
                HLString tempString = file.ReadString();
                this.languageTextList_notice.SetItem(i, tempString);
            }
        }
    }
    
    /**
     * Maps the device language ID onto the file types used by Load. Any ID not listed falls back
     * to 2, which loads the "_en" files. For example, device ID 14 gives 4, which loads the
     * "_korean" files.
     */
    public int GetLanguage()
    {
        int lang = HLDevice.GetLanguageID();
        switch(lang)
        {
            default:
                lang = 2;
                break;
            case 4:
                lang = 6;
                break;
            case 5:
                lang = 7;
                break;
            case 6:
                lang = 10;
                break;
            case 7:
                lang = 11;
                break;
            // Device IDs 8 and 9 both select type 12, the "_portuguese" files.
            case 8:
                lang = 12;
                break;
            case 9:
                lang = 12;
                break;
            case 14:
                lang = 4;
                break;
            case 2:
                lang = 5;
                break;
            case 0:
                lang = 1;
                break;
            case 1:
                lang = 3;
                break;
            case 15:
                lang = 8;
                break;
            case 17:
                lang = 9;
                break;
            case 31:
                lang = 13;
                break;
            case 25:
                lang = 14;
                break;
        }
        return lang;
    }

    public HLString GetLanguageTextByScript(HLString script)
    {
        // Lookup is handed to HLString's static helper, which searches the UI dictionary filled by
        // Load. Calling this before Load searches an empty dictionary.
        return HLString.GetLanguageTextByScript(this.languageTextList_ui, script);
    }
}
