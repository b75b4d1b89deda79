/*
 * Growable list of shorts backed by an exactly sized array. Every insert, removal or count change
 * goes through Resize, which allocates a new array, so each mutation costs a full copy. Ints
 * passed in are narrowed to short.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLShortList extends MidaDexObject {
	public short[] items;
	
	public HLClass GetClass(HLClassManager m)
	{
		return m.GetLibClass(1, 24);
	}
	public HLShortList() {
		items = new short[0];
	}
	/**
	 * Keeps the given array itself rather than a copy, so outside writes show through until the
	 * next resize.
	 */
	public HLShortList(short[] items) {
		this.items = items;
	}
	
	public HLShortList(int capacity) {
		this.items = new short[capacity];
	}
	public void SetCount(int count) {
		if (items.length < count) {
			Resize(items.length, count - items.length);
		} else if (items.length > count) {
			// Shrinking passes a negative difference at count, which drops the tail; growing
			// appends zeros.
			Resize(count, count - items.length);
		}
	}
	public void Add(int item) {
		Resize(items.length, 1);
		items[items.length-1] = (short) item;
	}
	public void AddRange(HLShortList collection) {
		InsertRange(items.length, collection);
	}
	public void Clear() {
		items = new short[0];
	}
	public int Count() {
		return items.length;
	}
	public short GetItem(int index) {
		return items[index];
	}
	public void SetItem(int index, int value) {
		items[index] = (short) value;
	}
	public void Insert(int index, int item) {
		Resize(index, 1);
		items[index] = (short) item;
	}
	public void InsertRange(int index, HLShortList collection) {
		Resize(index, collection.items.length);
		System.arraycopy(collection.items, 0, items, index,
				collection.items.length);
	}
	public void CopyAll(int index, HLShortList destList) {
		// Copies from the argument list into this one at index without resizing, so the data must
		// already fit.
		System.arraycopy(destList.items, 0, items, index, destList.items.length);
	}
	public void Copy(int index, HLShortList destList, int index2, int count) {
		System.arraycopy(destList.items, index2, items, index, count);
	}
	public void RemoveAt(int index) {
		Resize(index, -1);
	}
	public void Resize(int index, int difCount) {
		items = Resize(items, index, difCount);
	}
	// Grows (difCount > 0) or shrinks (difCount < 0) the array at index
	static short[] Resize(short[] source, int index, int difCount) {
		int oldCount = source.length;
		int newCount = oldCount + difCount;
		short[] newArr = new short[newCount];
		System.arraycopy(source, 0, newArr, 0, index);
		if (difCount > 0) {
			// Growing leaves a zeroed gap of difCount slots at index for the caller to fill.
			System.arraycopy(source, index, newArr, index + difCount, oldCount
					- index);
		} else {
			// Shrinking skips -difCount elements at index: [1,2,3,4] at index 1 with -1 gives
			// [1,3,4].
			System.arraycopy(source, index - difCount, newArr, index,
					oldCount + difCount - index);
		}
		return newArr;
	}
}
