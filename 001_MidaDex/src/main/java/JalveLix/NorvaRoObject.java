/*
 * Generic script object holding three typed field arrays (ints, booleans and objects) that the
 * HLObject accessors address by index, plus a class index that GetClass resolves as a custom
 * class. The interpreter creates these with class index -1 as argument and temporary holders.
 */
package JalveLix;

public class NorvaRoObject extends HLObject
{
	/**
	 * Stored as a byte, so a class index above 127 wraps to a negative value.
	 */
	byte ClassIndex = 0;
	public int[] Ints = null;
	public boolean[] Booleans = null;
	public HLObject[] Objects = null;
	public NorvaRoObject()
	{
	}
	public NorvaRoObject(int classIndex, int value)
	{
		ClassIndex = (byte)classIndex;
		Ints = new int[]{value};
	}
	/**
	 * An array is created only for a positive count; a zero count leaves that array null, so
	 * indexing it throws NullPointerException.
	 */
	public NorvaRoObject(int classIndex, int intCount, int booleanCount, int objectCount)
	{
		ClassIndex = (byte)classIndex;
		if (intCount > 0)
		{
			Ints = new int[intCount];
		}
		if (booleanCount > 0)
		{
			Booleans = new boolean[booleanCount];
		}
		if (objectCount > 0)
		{
			Objects = new HLObject[objectCount];
		}
	}
	public NorvaRoObject(int classIndex, HLObject value)
	{
		ClassIndex = (byte)classIndex;
		Objects = new HLObject[]{value};
	}
	public NorvaRoObject(int classIndex, boolean value)
	{
		ClassIndex = (byte)classIndex;
		Booleans = new boolean[]{value};
	}
	/**
	 * The given array is stored, not copied, so changes made through either reference are shared.
	 */
	public NorvaRoObject(int classIndex, int[] ints)
	{
		ClassIndex = (byte)classIndex;
		Ints = ints;
	}
	public NorvaRoObject(int classIndex, HLObject[] objects)
	{
		ClassIndex = (byte)classIndex;
		Objects = objects;
	}
	public NorvaRoObject(int classIndex, boolean[] booleans)
	{
		ClassIndex = (byte)classIndex;
		Booleans = booleans;
	}
	@Override
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetCustomClass(ClassIndex);
	}
	@Override
	public int GetInt(int index)
	{
		return Ints[index];
	}
	@Override
	public void SetInt(int index, int value)
	{
		Ints[index] = value;
	}
	@Override
	public boolean GetBoolean(int index)
	{
		return Booleans[index];
	}
	@Override
	public void SetBoolean(int index, boolean value)
	{
		Booleans[index] = value;
	}
	@Override
	public HLObject GetObject(int index)
	{
		return Objects[index];
	}
	@Override
	public void SetObject(int index, HLObject value)
	{
		Objects[index] = value;
	}
	/**
	 * Replaces the array for each positive count with a new zero-filled one; a count of zero or
	 * less keeps the existing array.
	 */
	public void SetSize(int intCount, int booleanCount, int objectCount)
	{
		if (intCount > 0)
		{
			Ints = new int[intCount];
		}
		if (booleanCount > 0)
		{
			Booleans = new boolean[booleanCount];
		}
		if (objectCount > 0)
		{
			Objects = new HLObject[objectCount];
		}
	}
	public void Clear()
	{
		Ints = null;
		Booleans = null;
		Objects = null;
	}
}
