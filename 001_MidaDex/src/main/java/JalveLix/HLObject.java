/*
 * Base script object whose accessors do nothing: getters return 0, false or null, setters ignore
 * their value, and GetClass returns null, so a subclass overrides only the kinds of fields it
 * stores.
 */
package JalveLix;

public class HLObject
{
	public static HLObject WEAK_REFERENCE = null;
	public static HLObject AUTO_REFERENCE = null;
	public HLClass GetClass(HLClassManager classManager)
	{
		return null;
	}
	public int GetInt(int index)
	{
		return 0;
	}
	public void SetInt(int index, int value)
	{
	}
	public boolean GetBoolean(int index)
	{
		return false;
	}
	public void SetBoolean(int index, boolean value)
	{
	}
	public HLObject GetObject(int index)
	{
		return null;
	}
	public void SetObject(int index, HLObject value)
	{
	}
}
