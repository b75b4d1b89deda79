/*
 * Binds HLSpriteInfoManagerMesh to the index-based calls. NewObject makes a new manager, and
 * Execute runs one of six instance methods on the object passed in. Arguments are read from
 * axParams by type and slot. The three GetNewSpriteInfos calls store their object result through
 * SetObject only when a result holder is supplied.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLList;
import MidaDex.game.HLSpriteInfoManagerMesh;

//精灵信息管理器 基于网格
public class HLClassSpriteInfoManagerMesh extends MidaDexClass
{
	public HLClassSpriteInfoManagerMesh(HLClassManager xClassManager)
	{
		super(xClassManager);
	}
	public HLObject NewObject()
	{
		return new HLSpriteInfoManagerMesh();
	}
	/**
	 * axObject must be an HLSpriteInfoManagerMesh, since each case casts it. Indices outside 0 to
	 * 5 do nothing.
	 */
	public void Execute(HLObject axObject, int aiFuncIndex, HLObject axParams, HLObject axResultLocateByObject, int aiResultIndexOrStart)
        {
          switch (aiFuncIndex)
          {
            case 0:
              ((HLSpriteInfoManagerMesh)axObject).RemoveAt(axParams.GetInt(0), axParams.GetInt(1));
              break;
            // Passes the list from object slot 0, then int slots 0 and 1.
            case 1:
              ((HLSpriteInfoManagerMesh)axObject).Refresh((HLList)axParams.GetObject(0), axParams.GetInt(0), axParams.GetInt(1));
              break;
            // Cases 2 to 4 run the call even without a holder and drop the result in that case.
            // Cases 2 and 3 pass four ints and case 4 passes two.
            case 2:
              if (axResultLocateByObject == null)
              {
                ((HLSpriteInfoManagerMesh)axObject).GetNewSpriteInfosEX(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3));
                break;
              }
              axResultLocateByObject.SetObject(aiResultIndexOrStart, ((HLSpriteInfoManagerMesh)axObject).GetNewSpriteInfosEX(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3)));
              break;
            case 3:
              if (axResultLocateByObject == null)
              {
                ((HLSpriteInfoManagerMesh)axObject).GetNewSpriteInfosFirst(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3));
                break;
              }
              axResultLocateByObject.SetObject(aiResultIndexOrStart, ((HLSpriteInfoManagerMesh)axObject).GetNewSpriteInfosFirst(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3)));
              break;
            case 4:
              if (axResultLocateByObject == null)
              {
                ((HLSpriteInfoManagerMesh)axObject).GetNewSpriteInfos(axParams.GetInt(0), axParams.GetInt(1));
                break;
              }
              axResultLocateByObject.SetObject(aiResultIndexOrStart, ((HLSpriteInfoManagerMesh)axObject).GetNewSpriteInfos(axParams.GetInt(0), axParams.GetInt(1)));
              break;
            // As the last case, Clear needs no break. Any case added after it must add a break
            // here, or Clear would fall through into it.
            case 5:
              ((HLSpriteInfoManagerMesh)axObject).Clear();
          }
        }
}
