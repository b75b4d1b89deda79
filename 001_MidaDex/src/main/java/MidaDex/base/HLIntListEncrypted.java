/*
 * Int list that stores each value as (~value) ^ key in items and keeps a plain copy in an
 * HLIntList. GetItem undoes the encoding, and IsCheat compares each decoded entry with the plain
 * copy, returning true on any mismatch. Every change must therefore go through these methods so
 * that both arrays stay in step.
 */
package MidaDex.base;

import JalveLix.MidaDexObject;

public class HLIntListEncrypted extends MidaDexObject
{
	/**
	 * The no-argument constructor replaces this default with a value derived from the current
	 * second.
	 */
	private int key = 13684;
	public int[] items;
	private HLIntList list;

	public HLIntListEncrypted()
	{
		items = new int[0];
		list = new HLIntList();
		key = HLTime.CurrentSecond()+12345;
	}

	public HLIntListEncrypted(int count)
	{
		items = new int[count];
		list = new HLIntList(count);
		for(int i = 0; i<count; i++)
			items[i] = (~0) ^ key;
	}

	public void SetCount(int theCount)
	{
		if (items.length < theCount)
		{
			items = HLIntList.Resize(items, items.length, theCount - items.length);
		}
		else if (items.length > theCount)
		{
			items = HLIntList.Resize(items, theCount, theCount - items.length);
		}
		list.SetCount(theCount);
		// After resizing, every entry, old or new, is reset to 0.
		for(int i = 0; i<theCount; i++)
			SetItem(i, 0);
	}

	public void SetItem(int index, int item) {
		items[index] = (~item) ^ key;
		list.SetItem(index, item);
	}

	public int GetItem(int index) {
		// The XOR with key and the complement reverse SetItem: ~(((~v) ^ key) ^ key) = v.
		return ~(items[index] ^ key);
	}

	public void Add(int item)
	{
		items = HLIntList.Resize(items, items.length, 1);
		list.Add(item);
		SetItem(items.length - 1, item);
	}

	public void Clear()
	{
		items = new int[0];
		list.Clear();
	}

	public int Count()
	{
		return items.length;
	}

	public void Insert(int index, int item)
	{
		items = HLIntList.Resize(items, index, 1);
		items[index] = (~item) ^ key;
		list.Insert(index, item);
	}

	public void RemoveAt(int index)
	{
		items = HLIntList.Resize(items, index, -1);
		list.RemoveAt(index);
	}

	public void Resize(int index, int count)
	{
		items = HLIntList.Resize(items, index, count);
		list.Resize(index, count);
	}
	
	/**
	 * A new list of the decoded values.
	 */
	public HLIntList GetIntList()
	{
		HLIntList values = new HLIntList(items.length);
		for(int i = 0; i<items.length; i++)
			values.SetItem(i, GetItem(i));
		return values;
	}
	
	public boolean IsCheat()
	{
		for(int i=0;i<items.length;i++)
		{
			if(list.GetItem(i)!=GetItem(i))
				return true;
		}
		return false;
	}
}
