/*
 * A string-keyed store whose values are all kept as HLString text: integers and lists are turned
 * into text on put and parsed back on get. List values are joined with the character 0x1 and split
 * on it again by GetStringList, which GetByteList and GetIntList both build on. Numeric getters
 * return 0 for anything that does not parse, and a missing key gives an empty HLString or an empty
 * list. ReadFrom and WriteTo stream the table as a count followed by key/value string pairs.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.io.HLFile;
import MidaDex.io.HLFile_H;

import java.util.Enumeration;
import java.util.Hashtable;

public class HLCollection extends MidaDexObject implements HLFile_H {

    /**
     * Keyed by the Java String inside each HLString key, so two different HLString objects with
     * equal text reach the same entry.
     */
    Hashtable hashtable = new Hashtable();

    public HLClass GetClass(HLClassManager classManager) { return classManager.GetLibClass(1,3); }

    public void PutInteger(HLString key, int value) {
        this.hashtable.put(key.string, HLString.ValueOfInt(value));
    }

    public void PutString(HLString key, HLString value) {
        this.hashtable.put(key.string, value);
    }

    public void PutByteList(HLString key, HLByteList value) {
        StringBuffer strs = new StringBuffer();
        for (int i = 0 ;i < value.Count(); i ++)
        {
            // The separator goes only between items, so [1,2,3] is stored as 1<0x1>2<0x1>3, and an
            // empty list is stored as an empty string.
            if (i > 0) strs.append((char)0x1);
            // The byte widens to int and is written in signed decimal, so 0xFF is stored as "-1",
            // which GetByteList reads back to the same byte.
            strs.append(value.items[i]);
        }
        this.hashtable.put(key.string, new HLString(strs.toString()));
    }

    public void PutIntList(HLString key, HLIntList value) {
        StringBuffer strs = new StringBuffer();
        for (int i = 0 ;i < value.Count(); i ++)
        {
            if (i > 0) strs.append((char)0x1);
            strs.append(value.items[i]);
        }
        this.hashtable.put(key.string, new HLString(strs.toString()));
    }

    public void PutStringList(HLString key, HLList value) {
        StringBuffer strs = new StringBuffer();
        for (int i = 0 ;i < value.Count(); i ++)
        {
            if (i > 0) strs.append((char)0x1);
            strs.append(((HLString)value.items[i]).string);
        }
        this.hashtable.put(key.string, new HLString(strs.toString()));
    }

    public int GetInteger(HLString key) {
        int i = 0;
        try
        {
            // A missing key yields an empty string, Integer.valueOf throws on it, and the catch
            // leaves 0; non-numeric text also gives 0.
            i = Integer.valueOf(this.GetString(key).string);
        } catch (Exception e) {
        }
        return i;
    }

    public HLString GetString(HLString key) {
        if (this.hashtable.containsKey(key.string))
            return (HLString)this.hashtable.get(key.string);
        else
            return new HLString();
    }

    public HLByteList GetByteList(HLString key) {
        HLList strings = this.GetStringList(key);
        HLByteList bytes = new HLByteList(strings.Count());
        for (int i = 0 ; i < strings.Count(); i ++)
        {
            try
            {
                // Values outside the byte range wrap through the cast, so "300" becomes 44 (300 -
                // 256); unparsable items become 0.
                bytes.items[i] = (byte) Integer.valueOf(((HLString) strings.items[i]).string).intValue();
            } catch (Exception e) {
                bytes.items[i] = 0;
            }
        }
        return bytes;
    }

    public HLIntList GetIntList(HLString key) {
        HLList strings = this.GetStringList(key);
        HLIntList ints = new HLIntList(strings.Count());
        for (int i = 0 ; i < strings.Count(); i ++)
        {
            try
            {
                ints.items[i] = Integer.valueOf(((HLString) strings.items[i]).string).intValue();
            } catch (Exception e) {
                ints.items[i] = 0;
            }
        }
        return ints;
    }

    public HLList GetStringList(HLString key) {

        if (this.hashtable.containsKey(key.string))
        {
            HLString s1 = this.GetString(key);
            // An empty stored string gives an empty list instead of a list holding one empty item.
            if (s1.Length() > 0)
                return s1.Split((char)0x1);
        }
        return new HLList();
    }

    public void Clear() {
        this.hashtable.clear();
    }

    public void Remove(HLString key) {
        this.hashtable.remove(key.string);
    }

    public void ReadFrom(HLFile file) {
        // The old table is dropped before reading; if a read throws partway, the pairs read so far
        // stay and the exception is swallowed.
        this.hashtable = new Hashtable();
        try {
            int count = file.ReadInt();
            for (int i = 0 ; i < count ; i ++) {
                HLString key = file.ReadString();
                this.hashtable.put(key.string, file.ReadString());
            }
        } catch (Exception e) {
        }
    }

    public void ReadFromOld(HLFile file) { this.ReadFrom(file); }

    public void WriteTo(HLFile file) {
        // The count is written first so ReadFrom knows how many pairs follow; pair order is the
        // Hashtable's enumeration order, not insertion order.
        file.WriteInt(this.hashtable.size());
        Enumeration e = this.hashtable.keys();
        while(e.hasMoreElements()) {
            String itemName = (String)e.nextElement();
            file.WriteString(new HLString(itemName));
            file.WriteString((HLString)this.hashtable.get(itemName));
        }
    }

    public boolean ContainsKey(HLString key) {
        return this.hashtable.containsKey(key.string);
    }

    public HLList GetKeys() {
        HLList list = new HLList();
        Enumeration eKeys = this.hashtable.keys();
        while( eKeys.hasMoreElements() ) {
            list.Add(new HLString((String)eKeys.nextElement()));
        }
        return list;
    }
}
