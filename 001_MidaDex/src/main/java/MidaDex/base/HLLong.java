/*
 * Mutable long holder with accessors that split it into two 32-bit ints.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLLong extends MidaDexObject
{
	long value;

	@Override
	public HLClass GetClass(HLClassManager classManager) {
		return classManager.GetLibClass(1, 16);
	}
	
	public HLLong()
	{
	}
	
	public HLLong(long val)
	{
		value = val;
	}
	
	public void SetInt(int a)
	{
		value = a;
	}
	
	public void SetLong(HLLong a)
	{
		value = a.value;
	}

	public int GetIntLow()
	{
		return ((int) value) & 0xFFFFFFFF;
	}

	public int GetIntHigh()
	{
		// A value of 0x100000002 gives high 1 and low 2.
		return ((int) (value >> 32)) & 0xFFFFFFFF;
	}
	
	public static int Subtract(HLLong a, HLLong b)
	{
		// The difference is cut to its low 32 bits, so it is exact only when it fits in an int.
		return (int) (a.value - b.value);
	}
	
	public HLString ToHLString()
	{
		return new HLString(value+"");
	}

}
