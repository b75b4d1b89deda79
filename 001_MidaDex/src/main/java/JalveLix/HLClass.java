/*
 * Base type for a class that builds objects and runs instance or static functions by index, given
 * an object and index for results.
 */
package JalveLix;

public abstract class HLClass
{
	public HLClassManager Owner;

	public HLClass(HLClassManager owner)
	{
		this.Owner = owner;
	}

	public abstract HLObject NewObject();

	public abstract void Execute(HLObject self, int index, HLObject args, HLObject resultOwnerObject, int resultIndex);

	public abstract void StaticExecute(int index, HLObject args, HLObject resultOwnerObject, int resultIndex);
}
