/*
 * Holds the classes scripts address by a library index and a class index. A negative library index
 * selects the custom classes, decoded from hlc.pak when the manager is built, and the class index
 * is the position of the class's file in that package. A library index of zero or above selects a
 * row of the library table, whose rows follow the group numbers of HLClassManager_H.
 */
package JalveLix;

import MidaDex.io.HLPackage;

public class HLClassManager implements HLClassManager_H
{

	//[ClassGroup](Class)  
	private HLClass[][] LibClassGroups = null;
	NorvaRoClass[] CustomClassGroup = null;

	public HLClassManager()
	{
		HLPackage hlc = new HLPackage();
		hlc.Load1("hlc.pak");
		this.CustomClassGroup = new NorvaRoClass[hlc.GetLength()];
		for (int i = 0; i < hlc.GetLength(); i++)
		{
			// Each class keeps its package position as its Index, so objects it creates carry that
			// number.
			this.CustomClassGroup[i] = new NorvaRoClass(this, i);
			this.CustomClassGroup[i].Load(hlc.GetFile(i));
		}
		// One row per library group, 17 in all, each as long as that group's LIB_CLASS_*_COUNT,
		// e.g. row 1 (base) has 31 slots and row 11 (P2P) has none.
		this.LibClassGroups = new HLClass[][]{new HLClass[2],
		                                      new HLClass[31],
		                                      new HLClass[5],
		                                      new HLClass[2],
		                                      new HLClass[18],
		                                      new HLClass[1],
		                                      new HLClass[6],
		                                      new HLClass[3],
		                                      new HLClass[2],
		                                      new HLClass[4],
		                                      new HLClass[2],
		                                      new HLClass[0],
		                                      new HLClass[3],
		                                      new HLClass[3],
		                                      new HLClass[2],
		                                      new HLClass[20],
		                                      new HLClass[11]};
	}

	public HLClass GetLibClass(int libIndex, int index)
	{
		return null;
	}
 
	public HLClass GetCustomClass(int index)
	{
		return this.CustomClassGroup[index];
	}

	public HLClass GetClass(int libIndex, int classIndex)
	{
		if (libIndex >= 0)
		{
			return this.GetLibClass(libIndex, classIndex);
		}
		return this.GetCustomClass(classIndex);
	}

	public HLObject NewObject(int libIndex, int classIndex)
	{
		// e.g. (-1, 4) picks the custom class from the fifth package file, while (1, 4) goes
		// through GetLibClass.
		HLClass hlClass = libIndex >= 0 ? this.GetLibClass(libIndex, classIndex) : this.GetCustomClass(classIndex);

		return hlClass.NewObject();
	}
}
