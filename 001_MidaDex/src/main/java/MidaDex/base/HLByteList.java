/*
 * A growable byte list whose backing array is always exactly as long as the list. Count is
 * therefore items.length, and there is no spare capacity. Every insert, append, removal or count
 * change allocates a new array through the static Resize and copies the old contents across.
 * CopyAll and Copy instead overwrite in place and never change the length.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLByteList extends MidaDexObject
{
    /**
     * Public and replaced on every resize, so never hold a reference to it across a change to the
     * list.
     */
    public byte []items;

    public HLClass GetClass(HLClassManager classManager)
    {
        return classManager.GetLibClass(1, 1);
    }
    public HLByteList()
    {
        items = new byte[0];
    }
    /**
     * Keeps the caller's array reference, so writes through either one are seen by both.
     */
    public HLByteList(byte []bytes)
    {
        items = bytes;
    }
    public HLByteList(int count)
    {
        items = new byte[count];
    }
    /**
     * Growing appends zeros: a length of 2 grown to 5 calls Resize(2, 3). Shrinking passes a
     * negative count to cut the tail: a length of 5 shrunk to 3 calls Resize(3, -2) and keeps the
     * first three bytes.
     */
    public void SetCount(int count)
    {
        if (items.length < count)
        {
            Resize(items.length, count - items.length);
        }
        else if (items.length > count)
        {
            Resize(count, count - items.length);
        }
    }
    public void Add(int item)
    {
        Resize(items.length, 1);
        // The cast keeps only the low 8 bits, so Add(300) stores 44.
        items[items.length - 1] = (byte)item;
    }
    public void AddRange(HLByteList byteList)
    {
        InsertRange(items.length, byteList);
    }
    public void Clear()
    {
        items = new byte[0];
    }
    public int Count()
    {
        return items.length;
    }
    public byte GetItem(int index)
    {
        return items[index];
    }
    public void SetItem(int index, int item)
    {
        items[index] = (byte)item;
    }
    public void Insert(int index, int item)
    {
        Resize(index, 1);
        items[index] = (byte)item;
    }
    public void InsertRange(int index, HLByteList byteList)
    {
        Resize(index, byteList.items.length);
        System.arraycopy(byteList.items, 0, items, index, byteList.items.length);
    }
    public void CopyAll(int toIndex, HLByteList byteList)
    {
        // The target range must already exist; otherwise System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(byteList.items, 0, items, toIndex, byteList.items.length);
    }
    public void Copy(int toIndex, HLByteList byteList, int start, int length)
    {
        System.arraycopy(byteList.items, start, items, toIndex, length);
    }
    public void RemoveAt(int index)
    {
        Resize(index, -1);
    }
    public void Resize(int index, int count)
    {
        items=Resize(items, index, count);
    }
    /**
     * A positive count opens count zero bytes at index, shifting the tail right: [a,b] with index
     * 1 and count 2 gives [a,0,0,b]. A negative count deletes -count bytes from index on:
     * [a,b,c,d] with index 1 and count -2 copies [a], then items[3..] (4-2-1 = 1 byte), giving
     * [a,d]. A count of 0 takes the else branch and yields an equal copy.
     */
    public static byte[] Resize(byte []items, int index, int count)
    {
        int len = items.length;
        byte []newItems = new byte[len + count];
        System.arraycopy(items, 0, newItems, 0, index);
        if (count > 0)
        {
            System.arraycopy(items, index, newItems, index + count, len - index);
        }
        else
        {
            System.arraycopy(items, index - count, newItems, index, len + count - index);
        }
        return newItems;
    }
}
