/*
 * Holds one sprite placement record: type, grid cell, direction and script index, with the fields
 * read and written by index.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

/*
HLSpriteInfo

作　用: 	精灵定义
属　性: 	型别,位置(GridPos),方向
*/

public class HLSpriteInfo extends MidaDexObject
{
	@Override
	public int GetInt(int index)
    {
	    switch(index)
        {
        case 0: return type;
        case 1: return gridX;
        case 2: return gridY;
        case 3: return direct;
        case 4: return scriptIndex;
	    default: return 0;
	    }
	}

	@Override
	public void SetInt(int index, int value)
    {
	    switch (index)
        {
        // Type is narrowed to short, and grid coordinates and direction are narrowed to byte, so
        // they wrap outside -128..127. scriptIndex keeps the full int.
        case 0: type = (short)value; break;
        case 1: gridX = (byte)value; break;
        case 2: gridY = (byte)value; break;
        case 3: direct = (byte)value; break;
        case 4: scriptIndex = value; break;
	    }
	}
	
	@Override
	public HLClass GetClass(HLClassManager classManager)
    {
	    return classManager.GetLibClass(4, 8);
	}
	
    public	short				type;
    public	byte				gridX;
    public	byte				gridY;
    public	byte				direct;
    public  int					scriptIndex;
}
