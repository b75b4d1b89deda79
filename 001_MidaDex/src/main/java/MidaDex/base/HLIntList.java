/*
 * Growable int list backed by a plain array that is replaced on every size change, so it never
 * holds spare capacity. Every insert, removal and resize goes through the static Resize, which
 * HLIntListEncrypted also calls.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLIntList extends MidaDexObject
{
	public int[] items;

	@Override
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(1, 12);
	}
	
	public HLIntList()
	{
		items = new int[0];
	}
	
	/**
	 * Uses the given array as storage until the first resize replaces it.
	 */
	public HLIntList(int[] items)
	{
		this.items = items;
	}
	
	public HLIntList(int count)
	{
		items = new int[count];
	}

	public void SetCount(int theCount)
	{
		if (items.length < theCount)
		{
			Resize(items.length, theCount - items.length);
		}
		else if (items.length > theCount)
		{
			// Shrinking passes a negative count, which drops the entries from theCount to the end.
			Resize(theCount, theCount - items.length);
		}
	}

	public void Add(int item)
	{
		Resize(items.length, 1);
		items[items.length - 1] = item;
	}

	public void AddRange(HLIntList intList)
	{
		InsertRange(items.length, intList);
	}

	public void Clear()
	{
		items = new int[0];
	}

	public int Count()
	{
		return items.length;
	}

	public int GetItem(int index)
	{
		return items[index];
	}

	public void SetItem(int index, int item)
	{
		items[index] = item;
	}

	public void Insert(int index, int item)
	{
		Resize(index, 1);
		items[index] = item;
	}

	public void InsertRange(int index, HLIntList list2)
	{
		Resize(index, list2.items.length);
		System.arraycopy(list2.items, 0, items, index, list2.items.length);
	}

	/**
	 * Copy and CopyAll overwrite in place without growing; the list must already have room from
	 * index.
	 */
	public void CopyAll(int index, HLIntList list2)
	{
		System.arraycopy(list2.items, 0, items, index, list2.items.length);
	}

	public void Copy(int index, HLIntList list2, int start, int len)
	{
		System.arraycopy(list2.items, start, items, index, len);
	}

	public void RemoveAt(int index)
	{
		Resize(index, -1);
	}

	public void Resize(int index, int count)
	{
		items = Resize(items, index, count);
	}

	/**
	 * Returns a new array of length len + count: a positive count opens count zero slots at index,
	 * and a negative one removes -count entries starting at index. For example, [1,2,3,4] with
	 * index 1 and count -2 gives [1,4].
	 */
	static int[] Resize(int[] items, int index, int count)
	{
		int len = items.length;
		int[] newItems = new int[len + count];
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
