/*
 * Runs a script class decoded from a package entry. Load reads three slot counts, a constructor
 * and two tables of instance and static functions; NewObject sizes a new object from the counts
 * and runs the constructor on it; Execute and StaticExecute call a function by its table index.
 */
package JalveLix;

import MidaDex.io.HLFile;

public class NorvaRoClass extends HLClass
{
	/**
	 * Stored as a byte, so a position above 127 wraps to a negative value, e.g. 200 becomes -56.
	 */
	byte Index = 0;
	short intCount = 0;
	short booleanCount = 0;
	short objectCount = 0;
	NorvaRoFunction constructor = null;
	NorvaRoFunction[] Functions = null;
	NorvaRoFunction[] StaticFunctions = null;

	public NorvaRoClass(HLClassManager owner, int index)
	{
		super(owner);
		this.Index = (byte) index; 
	}

	public void Load(HLFile file)
	{
		this.intCount = file.ReadInt8();
		this.booleanCount = file.ReadInt8();
		this.objectCount = file.ReadInt8();
		this.constructor = new NorvaRoFunction(this);
		if (!this.constructor.Load(file))
		{
			this.constructor = null;
		}
		this.Functions = new NorvaRoFunction[file.ReadInt8()];
		for (int i = 0; i < this.Functions.length; i++)
		{
			NorvaRoFunction newFunction = new NorvaRoFunction(this);
			// A function that fails to load stays as a null entry, so table positions keep
			// matching the indices callers pass.
			if (!newFunction.Load(file))
			{
				newFunction = null;
			}
			this.Functions[i] = newFunction;
		}
		this.StaticFunctions = new NorvaRoFunction[file.ReadInt8()];
		for (int i = 0; i < this.StaticFunctions.length; i++)
		{
			NorvaRoFunction newFunction = new NorvaRoFunction(this);
			if (!newFunction.Load(file))
			{
				newFunction = null;
			}
			this.StaticFunctions[i] = newFunction;
		}
	}

	public void Load(String path)
	{
		HLFile file = new HLFile();
		file.Load1(path);
		this.Load(file);
	}

	public void Load(int index)
	{
		this.Index = (byte)index;
		// e.g. index 3 loads the file 3.hlc.
		this.Load(String.valueOf(index) + ".hlc");
	}

	public HLObject NewObject()
	{
		HLObject newObject = new NorvaRoObject(this.Index, this.intCount, this.booleanCount, this.objectCount);
		if (constructor != null)
		{
			// The constructor gets no args and a null result target, so whatever it returns is not
			// stored.
			this.constructor.Execute(newObject, null, null, 0);
		}
		return newObject;
	}

	public void Execute(HLObject self, int index, HLObject args, HLObject resultOwnerObject, int resultIndex)
	{
		this.Functions[index].Execute(self, args, resultOwnerObject, resultIndex);
	}

	public void StaticExecute(int index, HLObject args, HLObject resultOwnerObject, int resultIndex)
	{
		try{
			// Runs with no self object; an exception that is not already unchecked is wrapped in a
			// RuntimeException.
			this.StaticFunctions[index].Execute(null, args, resultOwnerObject, resultIndex);
		}catch(Exception e){
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}
}
