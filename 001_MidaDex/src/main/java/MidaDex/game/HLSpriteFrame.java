/*
 * Holds one sprite frame's units together with versions of them laid out for eight transform
 * codes. Load reads a group index and a unit count from the file, then that many units, and stores
 * them in slot 0 of unitGroupAllTrans. RefreshTrans must run after that to fill slots 1 through 7.
 * Each of those slots is either a new transformed copy built by GetTransUnitGroup or the slot-0
 * list itself. The indexed getters and setters expose the fields to callers that address them by
 * number.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.base.HLMathFP;
import MidaDex.base.HLRectangle;
import MidaDex.io.HLFile;

/*
HLSpriteFrame

作　用: 　1.包含若干个HLSpriteUnit
          2.不同方向的GroupIndex
*/

public class HLSpriteFrame extends MidaDexObject implements HLGraphics_H
{
    @Override
    public HLObject GetObject(int index)
    {
        // The index is ignored, so every index returns the one object field.
        return unitGroupAllTrans;
    }
	
    @Override
    public void SetObject(int index, HLObject value)
    {
        unitGroupAllTrans = (HLList)value;
    }
    
    @Override
    public int GetInt(int index)
    {
        // Index 0 reads unitCount and index 1 reads cdGroupIndex; any other index reads as 0.
        switch (index)
        {
        case 0: return unitCount;
        case 1: return cdGroupIndex;
        default: return 0;
        }
    }
    
    @Override
    public void SetInt(int index, int value)
    {
        // Uses the same index mapping as GetInt. Values are narrowed to short, so anything outside
        // -32768..32767 wraps, and other indices are ignored.
        switch (index)
        {
        case 0: unitCount = (short)value; break;
        case 1: cdGroupIndex = (short)value; break;
        }
    }
    
    @Override
    public HLClass GetClass(HLClassManager classManager)
    {
        return classManager.GetLibClass(4, 7);
    }
    
    public	short				cdGroupIndex;
    public	short				unitCount;
    /**
     * Eight slots, one for each transform code 0..7. Slot 0 holds the loaded units and the other
     * slots are filled by RefreshTrans.
     */
    public	HLList				unitGroupAllTrans = new HLList(8);
		
    /**
     * Every slot starts with its own new list, so a frame with no units still has eight non-null
     * entries.
     */
    public	HLSpriteFrame()
    {
    	for(int i = 0; i < 8; i++){
    		unitGroupAllTrans.items[i] = new HLList();
    	}
    }

    /**
     * Reads the group index and then the unit count through the shared loader, then reads
     * unitCount units from the same file, so the read order must match the file layout. A count of
     * zero or less leaves slot 0 as the list the constructor made.
     */
    void Load(HLSpriteLoadInfo spriteNeedLoader, HLFile file)
    {
    	int []values = new int [2];
        HLWorldObjectLoader.LoadValuesByLoader(values, spriteNeedLoader.spriteFrameLoader, file);
        cdGroupIndex	= (short)values[0];
        unitCount		= (short)values[1];
		
        if (unitCount > 0)
        {
        	HLList unitGroup = new HLList(unitCount);
            for (int i = 0; i < unitCount; i++)
            {
            	unitGroup.items[i] = new HLSpriteUnit();
                ((HLSpriteUnit)unitGroup.items[i]).Load(spriteNeedLoader, file);
            }
            unitGroupAllTrans.items[0] = unitGroup;
        }
    }
	
    /**
     * Builds a new unit list for transform code trans from slot 0, copying imageIndex and deriving
     * each unit's position; it returns null when there are no units. From loader version 10 on,
     * coordinates and angle are remapped directly. Before that version, the unit's own code is
     * combined with trans through transTable and the position is recomputed from the image size.
     */
    HLList GetTransUnitGroup(HLList images, int trans)
    {
        if (unitCount > 0)
        {
            HLList unitGroup = (HLList)unitGroupAllTrans.items[0];
            HLList unitGroupNew = new HLList(unitCount);
            
            for (int i = 0; i < unitCount; i++)
            {
                HLSpriteUnit unit = (HLSpriteUnit)unitGroup.items[i];
                unitGroupNew.items[i] = new HLSpriteUnit();
                HLSpriteUnit unitTrans = (HLSpriteUnit)unitGroupNew.items[i];
                unitTrans.imageIndex = unit.imageIndex;
 
                if (HLSpriteLoadInfo.version >= 10) {
                    switch (trans)
                    {
                    case 0:
                        unitTrans.x = unit.x; unitTrans.y = unit.y;
                        unitTrans.xFP = unit.xFP; unitTrans.yFP = unit.yFP;
                        unitTrans.angle = unit.angle;
                        unitTrans.mirrored = unit.mirrored;
                        break;
                    case 1:
                        // Example for code 1: a unit at (5, 3) with angle 300000 becomes (5, -3)
                        // with angle 600000, and its mirrored flag is flipped.
                        unitTrans.x = unit.x; unitTrans.y = -unit.y;
                        unitTrans.xFP = unit.xFP; unitTrans.yFP = -unit.yFP;
                        unitTrans.angle = 900000 - unit.angle;
                        unitTrans.mirrored = !unit.mirrored;
                        break;
                    case 2:
                        unitTrans.x = -unit.x; unitTrans.y = unit.y;
                        unitTrans.xFP = -unit.xFP; unitTrans.yFP = unit.yFP;
                        unitTrans.angle = -unit.angle;
                        unitTrans.mirrored = !unit.mirrored;
                        break;
                    case 3:
                        unitTrans.x = -unit.x; unitTrans.y = -unit.y;
                        unitTrans.xFP = -unit.xFP; unitTrans.yFP = -unit.yFP;
                        unitTrans.angle = unit.angle - 1800000;
                        unitTrans.mirrored = unit.mirrored;
                        break;
                    case 4:
                        unitTrans.x = -unit.y; unitTrans.y = -unit.x;
                        unitTrans.xFP = -unit.yFP; unitTrans.yFP = -unit.xFP;
                        unitTrans.angle = unit.angle - 2700000;
                        unitTrans.mirrored = !unit.mirrored;
                        break;
                    case 5:
                        unitTrans.x = -unit.y; unitTrans.y = unit.x;
                        unitTrans.xFP = -unit.yFP; unitTrans.yFP = unit.xFP;
                        unitTrans.angle = unit.angle + 900000;
                        unitTrans.mirrored = unit.mirrored;
                        break;
                    case 6:
                        unitTrans.x = unit.y; unitTrans.y = -unit.x;
                        unitTrans.xFP = unit.yFP; unitTrans.yFP = -unit.xFP;
                        unitTrans.angle = unit.angle - 900000;
                        unitTrans.mirrored = unit.mirrored;
                        break;
                    case 7:
                        unitTrans.x = unit.y; unitTrans.y = unit.x;
                        unitTrans.xFP = unit.yFP; unitTrans.yFP = unit.xFP;
                        unitTrans.angle = unit.angle + 2700000;
                        unitTrans.mirrored = !unit.mirrored;
                        break;
                    }
                    while (unitTrans.angle < 0) unitTrans.angle += 3600000;
                    unitTrans.angle %= 3600000;
                    unitTrans.scaleH = unit.scaleH; unitTrans.scaleV = unit.scaleV;
                    unitTrans.color = unit.color;
                    unitTrans.hue = unit.hue; unitTrans.saturation = unit.saturation; unitTrans.brightness = unit.brightness;
                    // Recomputes derived state from the copied fields, so this call must come
                    // after all the assignments above it.
                    unitTrans.RefreshTrans();
                }
                else {
	                unitTrans.trans = HLSpriteLoadInfo.transTable[unit.trans][trans];
	
	                int sw,sh;
	
	                // Unit codes 4 and up swap the image's width and height before the rectangle
	                // is transformed.
	                if (unit.trans < 4) {
		                sw = ((HLImage)images.items[unit.imageIndex]).GetWidth();
		                sh = ((HLImage)images.items[unit.imageIndex]).GetHeight();
	                }
	                else {
		                sh = ((HLImage)images.items[unit.imageIndex]).GetWidth();
		                sw = ((HLImage)images.items[unit.imageIndex]).GetHeight();
	                }
	
	                // Maps the fixed-point position and size through the transform, then takes the
	                // integer position from the fixed-point result.
	                HLRectangle rect = HLMath.GetTransRect(unit.xFP, unit.yFP,
	                    HLMathFP.ToFP(sw), HLMathFP.ToFP(sh),
						0, 0, trans, true);
	                unitTrans.xFP = rect.x;
	                unitTrans.yFP = rect.y;
	                unitTrans.x = HLMathFP.ToInt(unitTrans.xFP);
	                unitTrans.y = HLMathFP.ToInt(unitTrans.yFP);
                }
            }
            return unitGroupNew;
        }
        else
        {
            return null;
        }
    }
	
    /**
     * Fills slots 1..7. If bit i of transEnable is set, slot i gets its own transformed copy;
     * otherwise it shares slot 0's list object, so a change to one is seen through the other.
     * Example: transEnable 4 builds only slot 2. Bit 0 and slot 0 are never touched, and nothing
     * changes when there are no units.
     */
    void RefreshTrans(HLList images, int transEnable)
    {
        if (unitCount > 0)
        {
            HLList unitGroup = (HLList)unitGroupAllTrans.items[0];
            for (int i = 1; i < 8; i++)
			{
                if (((1 << i) & transEnable) != 0)
                {
                    unitGroupAllTrans.items[i] = GetTransUnitGroup(images, i);
                }
                else
                {
                    unitGroupAllTrans.items[i] = unitGroup;
                }
            }
        }
    }
	
}
