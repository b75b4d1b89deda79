/*
 * Keeps sprite infos in a list sorted along one direction and hands them out from the front as a
 * rectangle reaches them. spriteInfos must exist before Refresh, which empties it and refills it
 * in sorted order; Clear creates it. GetNewSpriteInfos then removes and returns the leading run of
 * records whose cell lies inside the rectangle, so a record is not returned again until the next
 * Refresh.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLList;

public class HLSpriteInfoManagerOrder extends MidaDexObject implements HLWorldScaled_H
{
	@Override
	public HLObject GetObject(int index)
    {
	    switch(index)
        {
        case 0: return ownerWorld;
		case 1: return spriteInfos;
	    default: return null;
	    }
	}

	@Override
	public void SetObject(int index, HLObject value)
    {
	    switch(index)
        {
        case 0: ownerWorld = (HLWorld)value; break;
		case 1: spriteInfos = (HLList)value; break;
        }
	}
	
	@Override
	public HLClass GetClass(HLClassManager classManager)
    {
	    return classManager.GetLibClass(4, 10);
	}

	
    public HLList								spriteInfos;

    public	HLWorld								ownerWorld;
	
    public HLSpriteInfoManagerOrder(HLWorld ownerWorld)
    {
        this.ownerWorld = ownerWorld;
    }

    public HLSpriteInfoManagerOrder()
    {
    }

    public void Clear()
    {
        spriteInfos = new HLList();
    }
	
    /**
     * Insertion sort: each record goes before the first entry it ties or passes along the
     * direction. Direct 0 sorts by ascending gridY, 1 by ascending gridX, 2 by descending gridY
     * and 3 by descending gridX. On a tie, a later record lands before the earlier equal one. Any
     * other direct value keeps the source order.
     */
    public void Refresh(HLList spriteInfos, int direct)
    {
        this.spriteInfos.Clear();
        for(int i = 0; i < spriteInfos.items.length; ++i){
        	HLSpriteInfo info = (HLSpriteInfo)spriteInfos.items[i];
            // insertion sort into the already ordered list
            int j;
            for(j = 0; j < i; ++j)
			{
				HLSpriteInfo tempInfo = (HLSpriteInfo)this.spriteInfos.items[j];
                if ((direct == 1 && info.gridX <= tempInfo.gridX) ||
					(direct == 2 && info.gridY >= tempInfo.gridY) ||
					(direct == 0 && info.gridY <= tempInfo.gridY) ||
                    (direct == 3 && info.gridX >= tempInfo.gridX)) break;
            }
            this.spriteInfos.Insert(j, info);
        }
    }
	
    /**
     * Converts the pixel rectangle to inclusive grid bounds; for example, rectX 0 with width 64
     * and gridWidth 32 gives columns 0..1. Counting stops at the first record outside the
     * rectangle, so only the front run is taken. Those records are returned in reverse order and
     * cut from the front of the list.
     */
    public HLList GetNewSpriteInfos(int rectX, int rectY, int rectWidth, int rectHeight)
    {
		HLList newList = new HLList();
        int rectGridX0 = rectX/ownerWorld.gridWidth;
        int rectGridY0 = rectY/ownerWorld.gridHeight;
        int rectGridX1 = (rectX + rectWidth - 1)/ownerWorld.gridWidth;
        int rectGridY1 = (rectY + rectHeight - 1)/ownerWorld.gridHeight;
        int count = 0;
        for(int i = 0; i < spriteInfos.items.length; ++i)
		{
        	HLSpriteInfo info = (HLSpriteInfo)spriteInfos.items[i];
            if (!HLCDGroupAllTrans.RectTouchPoint1(rectGridX0, rectGridY0, rectGridX1, rectGridY1, info.gridX, info.gridY)) break;
            ++count;
        }
        if (count > 0)
		{
            for (int i = count - 1; i >= 0; --i)
			{
				newList.Add1(spriteInfos.items[i]);
			}
			spriteInfos.Resize(0, -count);
        }
		return newList;
    }
	
}
