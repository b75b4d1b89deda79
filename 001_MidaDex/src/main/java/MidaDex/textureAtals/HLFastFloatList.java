/*
 * Growable float array: Add appends a whole array, growing to double capacity or to the exact need
 * if that is larger, and GetArray returns an exact-length copy.
 */
package MidaDex.textureAtals;

public class HLFastFloatList
{
	float items[];
	int length;
	public HLFastFloatList(int size)
	{
		items = new float[size];
	}
	public void Add(float[] list)
	{
		if(length+list.length>items.length)
		{
			float[] temp = new float[Math.max(items.length*2, length+list.length)];
			System.arraycopy(items, 0, temp, 0, items.length);
			items = temp;
		}
		System.arraycopy(list, 0, items, length, list.length);
		length+=list.length;
	}
	public float[] GetArray()
	{
		float[] list = new float[length];
		System.arraycopy(items, 0, list, 0, length);
		return list;
	}
}
