/*
 * Wraps a lazily created list with a page number and a name, and allows adding and removing by
 * identity.
 */
package MidaDex.handfere.HLCommunityData;

import MidaDex.base.HLList;

public class HLListEx
{
	public int page;
	public HLList list;
	public String name;
	public HLListEx()
	{

	}

	public HLListEx(String name2)
	{
		name = name2;
	}

	public void Add(Object o)
	{
		if (list == null) list = new HLList();
		list.Add1(o);
	}


	/**
	 * Compares by reference and removes every match. It walks from the end so that indices not yet
	 * visited stay valid if RemoveAt shifts later items.
	 */
	public void Remove(Object o)
	{
		if (list != null)
		{
			for (int i = list.items.length - 1; i >= 0; i--)
			{
				if (o == (list.items[i]))
				{
					list.RemoveAt(i);
				}
			}
		}
	}



}
