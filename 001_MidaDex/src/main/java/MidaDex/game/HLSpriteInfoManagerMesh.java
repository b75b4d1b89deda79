/*
 * Sorts sprite info records into coarse buckets (meshes), each covering meshGridCountH by
 * meshGridCountV world grid cells, and answers which records fall inside a grid rectangle. Refresh
 * must run first to build the buckets. GetNewSpriteInfosFirst then sets the view's half extents
 * and forces a full query. After that, GetNewSpriteInfos returns only the records in the strips
 * newly uncovered when the view's centre cell moves. The owning world supplies grid counts and
 * cell size, and oldCenterGridX/Y carry the last centre from one call to the next.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLList;
import MidaDex.base.HLMath;

import java.lang.reflect.Array;

public class HLSpriteInfoManagerMesh extends MidaDexObject
{
    @Override
    public int GetInt(int index)
    {
	    switch(index)
        {
        case 0: return meshGridCountH;
        case 1: return meshGridCountV;
        case 2: return meshCountH;
        case 3: return meshCountV;
        case 4: return halfGridCountH;
        case 5: return halfGridCountV;
        case 6: return oldCenterGridX;
        case 7: return oldCenterGridY;
	    default: return 0;
	    }
	}

	@Override
	public void SetInt(int index, int value)
    {
	    switch (index)
        {
        case 0: meshGridCountH = (byte)value; break;
        case 1: meshGridCountV = (byte)value; break;
        case 2: meshCountH = (byte)value; break;
        case 3: meshCountV = (byte)value; break;
        case 4: halfGridCountH = (byte)value; break;
        case 5: halfGridCountV = (byte)value; break;
        case 6: oldCenterGridX = (short)value; break;
        case 7: oldCenterGridY = (short)value; break;
	    }
	}
	
	@Override
	public HLClass GetClass(HLClassManager classManager)
    {
	    return classManager.GetLibClass(4, 9);
	}

	@Override
	public HLObject GetObject(int index)
    {
	    return ownerWorld;
	}

	@Override
	public void SetObject(int index, HLObject value)
    {
	    ownerWorld = (HLWorld)value;
	}
	
    /**
     * Indexed as [meshY][meshX]; it is null until Refresh runs and again after Clear.
     */
    private	HLList[][]			spriteInfosMesh;
	
    public	byte				meshGridCountH;
    public	byte				meshGridCountV;
    public	byte				meshCountH;
    public	byte				meshCountV;
    public	byte				halfGridCountH;
    public	byte				halfGridCountV;
    public	short				oldCenterGridX;
    public	short				oldCenterGridY;

    public	HLWorld				  ownerWorld;
	
    public	HLSpriteInfoManagerMesh(HLWorld ownerWorld)
    {
        this.ownerWorld = ownerWorld;
    }
	
	public HLSpriteInfoManagerMesh()
	{
	}

    /**
     * Searches only the bucket that holds the given cell. It shrinks that bucket by one at the
     * last index whose record matches the position, so at most one record is affected.
     */
    public void RemoveAt(int gridX, int gridY)
    {
        HLList tempMesh = spriteInfosMesh[gridY/meshGridCountV][gridX/meshGridCountH];
        
        for (int i = tempMesh.items.length - 1; i >= 0; i--)
        {
            HLSpriteInfo tempItem = (HLSpriteInfo)tempMesh.items[i];
            if (tempItem.gridX == gridX && tempItem.gridY == gridY)
            {
                tempMesh.Resize(i, -1);
                break;
            }
        }
    }
	
    public void Refresh(HLList spriteInfos, int meshGridCountH, int meshGridCountV)
    {
        this.meshGridCountH = (byte)meshGridCountH;
        this.meshGridCountV = (byte)meshGridCountV;
        // Ceiling division gives a partial mesh at the edge its own bucket: 50 grid columns at 8
        // per mesh give 7 meshes. The counts are then narrowed to byte.
        meshCountH = (byte)((ownerWorld.gridCountH + meshGridCountH - 1) / meshGridCountH);
        meshCountV = (byte)((ownerWorld.gridCountV + meshGridCountV - 1) / meshGridCountV);

		int[]dimensions = {meshCountV, meshCountH};
		spriteInfosMesh = (HLList[][])Array.newInstance(HLList.class, dimensions);
        for (int j = 0; j < meshCountV; j++)
            for (int i = 0; i < meshCountH; i++)
				spriteInfosMesh[j][i] = new HLList();

        for (int i = spriteInfos.items.length - 1; i >= 0; i--)
        {
            HLSpriteInfo tempItem = (HLSpriteInfo)spriteInfos.items[i];
			// Each record goes into the bucket that contains its grid cell. Records are added in
			// reverse source order.
			spriteInfosMesh[tempItem.gridY / meshGridCountV][tempItem.gridX / meshGridCountH].Add(tempItem);
        }
    }
	
    /**
     * Clamps the rectangle to the world grid and returns an empty list if nothing is left.
     * Otherwise it scans only the buckets the rectangle overlaps and keeps records whose cell
     * passes RectTouchPoint1. All bounds are inclusive grid indices.
     */
    public HLList GetNewSpriteInfosEX(int rectGridXStart, int rectGridYStart, int rectGridXEnd, int rectGridYEnd)
    {
        int i,j,k,meshXStart,meshYStart,meshXEnd,meshYEnd;
        HLSpriteInfo spriteInfo;
        HLList spriteInfos, newSpriteList;

        newSpriteList = new HLList();

        if (rectGridXStart < 0) rectGridXStart = 0;
        if (rectGridYStart < 0) rectGridYStart = 0;
        if (rectGridXEnd >= ownerWorld.gridCountH) rectGridXEnd = ownerWorld.gridCountH - 1;
        if (rectGridYEnd >= ownerWorld.gridCountV) rectGridYEnd = ownerWorld.gridCountV - 1;
        if (rectGridXStart > rectGridXEnd || rectGridYStart > rectGridYEnd) return newSpriteList;

        meshXStart = rectGridXStart / meshGridCountH;
        meshYStart = rectGridYStart / meshGridCountV;
        meshXEnd   = rectGridXEnd / meshGridCountH;
        meshYEnd   = rectGridYEnd / meshGridCountV;
        for (j = meshYEnd; j >= meshYStart; j--)
		{
            for (i = meshXEnd; i >= meshXStart; i--)
			{
                spriteInfos = spriteInfosMesh[j][i];
                for (k = spriteInfos.items.length - 1; k >= 0; k--)
				{
                    spriteInfo = (HLSpriteInfo)spriteInfos.items[k];
                    if (HLCDGroupAllTrans.RectTouchPoint1(rectGridXStart, rectGridYStart, rectGridXEnd, rectGridYEnd,
									   spriteInfo.gridX, spriteInfo.gridY))
                    {
                        newSpriteList.Add(spriteInfo);
                    }
                }
            }
        }
        return newSpriteList;
    }
	
    public HLList GetNewSpriteInfosFirst(int centerX, int centerY, int halfGridCountH, int halfGridCountV)
    {
        int centerGridX = HLMath.PointToGrid(centerX, ownerWorld.gridWidth);
        int centerGridY = HLMath.PointToGrid(centerY, ownerWorld.gridHeight);
        this.halfGridCountH = (byte)halfGridCountH;
        this.halfGridCountV = (byte)halfGridCountV;
        // Sets the old centre more than a full view away, so the next GetNewSpriteInfos finds no
        // overlap and queries the whole view. Example: centre grid 10 with half count 3 gives old
        // centre 3, whose range 0..6 ends before the new range 7..13.
        oldCenterGridX = (short)(centerGridX - (halfGridCountH << 1) - 1);
        oldCenterGridY = (short)(centerGridY - (halfGridCountV << 1) - 1);

        return GetNewSpriteInfos(centerX, centerY);
    }
	
    public HLList GetNewSpriteInfos(int centerX, int centerY)
    {
		HLList list = null;

		int centerGridX = HLMath.PointToGrid(centerX, ownerWorld.gridWidth);
		int centerGridY = HLMath.PointToGrid(centerY, ownerWorld.gridHeight);

        // When the centre cell has not changed, the result is an empty list and the stored centre
        // is kept.
        if (centerGridX != oldCenterGridX || centerGridY != oldCenterGridY)
		{
			int rectGridXStart = centerGridX - halfGridCountH;
			int rectGridYStart = centerGridY - halfGridCountV;
			int rectGridXEnd   = centerGridX + halfGridCountH;
			int rectGridYEnd   = centerGridY + halfGridCountV;

			int oldRectGridXStart = oldCenterGridX - halfGridCountH;
			int oldRectGridYStart = oldCenterGridY - halfGridCountV;
			int oldRectGridXEnd   = oldCenterGridX + halfGridCountH;
			int oldRectGridYEnd   = oldCenterGridY + halfGridCountV;

			// Clipping the old view to the new one leaves their overlap. If the overlap is empty,
			// the whole new view is queried.
			if (oldRectGridXStart < rectGridXStart) oldRectGridXStart = rectGridXStart;
			if (oldRectGridXEnd   > rectGridXEnd)   oldRectGridXEnd   = rectGridXEnd;
			if (oldRectGridYStart < rectGridYStart) oldRectGridYStart = rectGridYStart;
			if (oldRectGridYEnd   > rectGridYEnd)   oldRectGridYEnd   = rectGridYEnd;

			if (oldRectGridXStart > oldRectGridXEnd || oldRectGridYStart > oldRectGridYEnd) //完全异地
			{
				list = GetNewSpriteInfosEX(rectGridXStart, rectGridYStart, rectGridXEnd, rectGridYEnd);
			}
			else
			{
				// Turns the overlap's X range into the new columns that were not covered before.
				// If the overlap starts at the new left edge, those columns lie to its right;
				// otherwise they lie to its left. Y is handled the same way.
				if (oldRectGridXStart == rectGridXStart) { oldRectGridXStart = oldRectGridXEnd + 1; oldRectGridXEnd = rectGridXEnd; }
				else { oldRectGridXEnd = oldRectGridXStart - 1; oldRectGridXStart = rectGridXStart; }

				if (oldRectGridYStart == rectGridYStart) { oldRectGridYStart = oldRectGridYEnd + 1; oldRectGridYEnd = rectGridYEnd; }
				else { oldRectGridYEnd = oldRectGridYStart - 1; oldRectGridYStart = rectGridYStart; }

				// The first query takes the new columns over the full new height. The second adds
				// the new rows within the remaining columns, so no cell is fetched twice. Example:
				// with half count 2, the centre moves from x 10 to 11 in the same row. The new
				// range is 9..13 and the overlap is 9..12, so column 13 is queried in full and the
				// row strip is empty.
				list = GetNewSpriteInfosEX(oldRectGridXStart, rectGridYStart, oldRectGridXEnd, rectGridYEnd);

				list.AddRange(oldRectGridXEnd == rectGridXEnd ?
					GetNewSpriteInfosEX(rectGridXStart, oldRectGridYStart, oldRectGridXStart - 1, oldRectGridYEnd) :
					GetNewSpriteInfosEX(oldRectGridXEnd + 1, oldRectGridYStart, rectGridXEnd, oldRectGridYEnd));
			}

			oldCenterGridX = (short)centerGridX;
			oldCenterGridY = (short)centerGridY;
		}
		return (list == null) ? new HLList() : list;
    }
	
    public void Clear()
    {
        spriteInfosMesh = null;
    }

}
