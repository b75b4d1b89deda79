/*
 * Growable list of object references backed by an array that is replaced on every size change.
 * Methods without a suffix take or return HLObject, and those ending in 1 take any Object. GetItem
 * casts, so it throws ClassCastException on an entry that is not an HLObject. All inserts,
 * removals and resizes go through the static Resize.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

public class HLList extends MidaDexObject
{
	public Object[] items;

	@Override
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(1, 14);
	}
	
	public HLList()
	{
		items = new Object[0];
	}
	
	/**
	 * Stores the caller's array itself until the first resize replaces it.
	 */
	public HLList(Object[] objects)
	{
		items = objects;
	}
	
	public HLList(int count)
	{
		items = new Object[count];
	}

	public void SetCount(int theCount)
	{
		if (items.length < theCount)
		{
			Resize(items.length, theCount - items.length);
		}
		else if (items.length > theCount)
		{
			Resize(theCount, theCount - items.length);
		}
	}

	public void Add(HLObject item)
	{
		Resize(items.length, 1);
		items[items.length - 1] = item;
	}

	public void Add1(Object item)
	{
		Resize(items.length, 1);
		items[items.length - 1] = item;
	}

	public void AddRange(HLList list)
	{
		InsertRange(items.length, list);
	}

	public void Clear()
	{
		items = new Object[0];
	}

	public int Count()
	{
		return items.length;
	}

	public HLObject GetItem(int index)
	{
		return (HLObject) items[index];
	}

	public Object GetItem1(int index)
	{
		return items[index];
	}

	public void SetItem(int index, HLObject item)
	{
		items[index] = item;
	}

	public void SetItem1(int index, Object item)
	{
		items[index] = item;
	}


	public void Insert(int index, HLObject item)
	{
		Resize(index, 1);
		items[index] = item;
	}

	public void Insert1(int index, Object item)
	{
		Resize(index, 1);
		items[index] = item;
	}

	public void InsertRange(int index, HLList list2)
	{
		Resize(index, list2.items.length);
		System.arraycopy(list2.items, 0, items, index, list2.items.length);
	}
	/**
	 * Compares references with ==, not equals, and returns the first match or -1.
	 */
	public int Find(HLObject item)
	{
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] == item)
			{
				return i;
			}
		}
		return -1;
	}

	public int Find1(Object item)
	{
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] == item)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Copy and CopyAll overwrite in place and do not grow; the target range must already exist.
	 */
	public void CopyAll(int index, HLList list2)
	{
		System.arraycopy(list2.items, 0, items, index, list2.items.length);
	}

	public void Copy(int index, HLList list2, int start, int len)
	{
		System.arraycopy(list2.items, start, items, index, len);
	}

	/**
	 * Removes only the first identical reference and does nothing when the object is absent.
	 */
	public void Remove(HLObject obj)
	{
		int index = Find(obj);
		if(index >= 0)
			Resize(index, -1);
	}

	public void Remove1(Object obj)
	{
		int index = Find1(obj);
		if(index >= 0)
			Resize(index, -1);
	}
	

	public void RemoveAt(int index)
	{
		Resize(index, -1);
	}
	
	public void Swap(int indexA, int indexB)
	{
		Object item = items[indexA];
		items[indexA] = items[indexB];
		items[indexB] = item;
	}

	public void Resize(int index, int count)
	{
		items = Resize(items, index, count);
	}

	/**
	 * Builds a new array of length len + count: a positive count opens count null slots at index,
	 * and a negative one drops -count entries from index. For example, [a,b,c] with index 3 and
	 * count 1 becomes [a,b,c,null], and with index 0 and count -1 it becomes [b,c]. A removal from
	 * an empty array throws at the allocation.
	 */
	public static Object[] Resize(Object[] items, int index, int count)
	{
		int len = items.length;
		Object[] newItems = new Object[len + count];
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
