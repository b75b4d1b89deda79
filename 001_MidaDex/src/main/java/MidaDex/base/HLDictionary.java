/*
 * A string-keyed map of arbitrary objects. Each HLString overload unwraps to the inner Java
 * string, so it shares entries with the matching String overload (Put1, GetItem1 and so on). Being
 * a Hashtable, it throws NullPointerException on a null key or value.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import java.util.Hashtable;

public class HLDictionary extends MidaDexObject {

    public Hashtable hashtable = new Hashtable();

    public HLClass GetClass(HLClassManager classManager) { return classManager.GetLibClass(1,5); }

    public int Count() {
        return this.hashtable.size();
    }

    public HLObject GetItem(HLString key) {
        // Throws ClassCastException if the value was stored through Put1 and is not an HLObject; a
        // missing key returns null.
        return (HLObject)this.hashtable.get(key.string);
    }

    public Object GetItem1(String key) {
        return this.hashtable.get(key);
    }

    public void Put(HLString key, HLObject value) {
        this.hashtable.put(key.string, value);
    }

    public void Put1(String key, Object value) {
        this.hashtable.put(key, value);
    }

    public void Clear() {
        this.hashtable.clear();
    }

    public boolean ContainsKey(HLString key) {
        return this.hashtable.containsKey(key.string);
    }

    public boolean ContainsKey1(String key) {
        return this.hashtable.containsKey(key);
    }

    public boolean ContainsValue(HLObject value) {
        // Scans every value and compares with equals, so the cost grows with the size of the map.
        return this.hashtable.contains(value);
    }

    public boolean ContainsValue1(Object value) {
        return this.hashtable.contains(value);
    }

    public void Remove(HLString key) {
        this.hashtable.remove(key.string);
    }

    public void Remove1(String key) {
        this.hashtable.remove(key);
    }
}
