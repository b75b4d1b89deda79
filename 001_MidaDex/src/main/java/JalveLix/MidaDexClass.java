/*
 * Gives subclasses empty Execute and StaticExecute, so a call to a function they don't override
 * writes no result and does nothing.
 */
package JalveLix;

public abstract class MidaDexClass extends HLClass
{
    public MidaDexClass(HLClassManager owner)
    {
        super(owner);
    }
    @Override
    public void Execute(HLObject self, int index, HLObject args, HLObject resultOwnerObject, int resultIndex)
    {
    }
    @Override
    public void StaticExecute(int index, HLObject args, HLObject resultOwnerObject, int resultIndex)
    {
    }    
}
