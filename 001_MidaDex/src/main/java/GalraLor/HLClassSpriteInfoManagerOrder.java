/*
 * Binds HLSpriteInfoManagerOrder to the index-based calls with three instance methods: Clear,
 * Refresh from a list and an int, and a four-int GetNewSpriteInfos. That last call's object result
 * is stored only when a result holder is given.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.base.HLList;
import MidaDex.game.HLSpriteInfoManagerOrder;

//精灵信息管理器 基于排序
public class HLClassSpriteInfoManagerOrder extends MidaDexClass
{
	public HLClassSpriteInfoManagerOrder(HLClassManager xClassManager)
	{
		super(xClassManager);
	}
	public HLObject NewObject()
	{
		return new HLSpriteInfoManagerOrder();
	}
	/**
	 * Index 0 is Clear here, while in the mesh binding Clear is at 5, so the two managers do not
	 * share index numbers.
	 */
	public void Execute(HLObject axObject, int aiFuncIndex, HLObject axParams, HLObject axResultLocateByObject, int aiResultIndexOrStart)
        {
          switch (aiFuncIndex)
          {
            case 0:
              ((HLSpriteInfoManagerOrder)axObject).Clear();
              break;
            case 1:
              ((HLSpriteInfoManagerOrder)axObject).Refresh((HLList)axParams.GetObject(0), axParams.GetInt(0));
              break;
            case 2:
              if (axResultLocateByObject == null)
              {
                ((HLSpriteInfoManagerOrder)axObject).GetNewSpriteInfos(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3));
                break;
              }
              axResultLocateByObject.SetObject(aiResultIndexOrStart, ((HLSpriteInfoManagerOrder)axObject).GetNewSpriteInfos(axParams.GetInt(0), axParams.GetInt(1), axParams.GetInt(2), axParams.GetInt(3)));
          }
        }
}
