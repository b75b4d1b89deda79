/*
 * A growable char list with the same exact-length design as HLByteList. The backing array always
 * matches the count, and each structural change reallocates it through the static Resize. In-place
 * copies keep the length. The class reports library class (1, 2).
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLCharList extends MidaDexObject {
    /**
     * Its length is the count. It is replaced on each resize, so references to the old array go
     * stale.
     */
    public char[] items;

    public HLClass GetClass(HLClassManager classManager) {
        return classManager.GetLibClass(1, 2);
    }

    public HLCharList() {
        items = new char[0];
    }

    /**
     * Stores the given array reference, so the caller's array and this list share their contents.
     */
    public HLCharList(char[] chars) {
        items = chars;
    }

    public HLCharList(int count) {
        items = new char[count];
    }

    /**
     * For example, a list of 4 chars with SetCount(1) calls Resize(1, -3), leaving only the first
     * char. SetCount(6) calls Resize(4, 2) and appends two zero chars.
     */
    public void SetCount(int count) {
        if (items.length < count) {
            Resize(items.length, count - items.length);
        } else if (items.length > count) {
            Resize(count, count - items.length);
        }
    }

    public void Add(int item) {
        Resize(items.length, 1);
        // The cast keeps the low 16 bits of the int.
        items[items.length - 1] = (char) item;
    }

    public void AddRange(HLCharList charList) {
        InsertRange(items.length, charList);
    }

    public void Clear() {
        items = new char[0];
    }

    public int Count() {
        return items.length;
    }

    public char GetItem(int index) {
        return items[index];
    }

    public void SetItem(int index, int item) {
        items[index] = (char) item;
    }

    public void Insert(int index, int item) {
        Resize(index, 1);
        items[index] = (char) item;
    }

    public void InsertRange(int index, HLCharList charList) {
        Resize(index, charList.items.length);
        System.arraycopy(charList.items, 0, items, index, charList.items.length);
    }

    public void CopyAll(int toIndex, HLCharList charList) {
        System.arraycopy(charList.items, 0, items, toIndex, charList.items.length);
    }

    /**
     * Overwrites length chars from index start of the source; it never grows this list.
     */
    public void Copy(int toIndex, HLCharList charList, int start, int length) {
        System.arraycopy(charList.items, start, items, toIndex, length);
    }

    public void RemoveAt(int index) {
        Resize(index, -1);
    }

    public void Resize(int index, int count) {
        items = Resize(items, index, count);
    }

    /**
     * Package-private, unlike the public byte version. Positive counts insert zeros at index, and
     * negative counts delete -count chars starting at index.
     */
    static char[] Resize(char[] items, int index, int count) {
        int len = items.length;
        char[] newItems = new char[len + count];
        System.arraycopy(items, 0, newItems, 0, index);
        if (count > 0) {
            System.arraycopy(items, index, newItems, index + count, len - index);
        } else {
            System.arraycopy(items, index - count, newItems, index, len + count - index);
        }
        return newItems;
    }
}
