/*
 * Holds an image plus byte-sized grid counts, offset, priority, occupancy and cdType values, read
 * and written through indexed GetInt/SetInt and GetObject/SetObject.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLImage;

public class HLMapSprite extends MidaDexObject implements HLMapSprite_H
{
	public HLImage image;
	public byte gridCountH;
	public byte gridCountV;
	public byte offset;
	public byte pri;
	public byte occupyH;
	public byte occupyV;
	public byte cdType;
	
	/**
	 * 返回HLMapSprite类在游戏中所注册的类信息（HLLib库类）
	 * @param classManager 当前游戏的类管理器实例对象
	 * @see HLClassManager
	 * @see HLClass
	 */
	@Override
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(4, 4);
	}	
	
	/**
	 * Indices 0 to 6 map to cdType, gridCountH, gridCountV, offset, pri, occupyH and occupyV; any
	 * other index returns 0.
	 */
	@Override
	public int GetInt(int var)
	{
		int result = 0;
		switch(var)
		{
		case 0:
			result = cdType;
			break;
		case 1:
			result = gridCountH;
			break;
		case 2:
			result = gridCountV;
			break;
		case 3:
			result = offset;
			break;
		case 4:
			result = pri;
			break;
		case 5:
			result = occupyH;
			break;
		case 6:
			result = occupyV;
			break;
		}		
		return result;
	}	
	
	/**
	 * Uses the same indices; values are cut to a byte and unknown indices are ignored.
	 */
	@Override
	public void SetInt(int var, int value)
	{
		switch(var)
		{
		case 0:
			cdType = (byte)value;
			break;
		case 1:
			gridCountH = (byte)value;
			break;
		case 2:
			gridCountV = (byte)value;
			break;
		case 3:
			offset = (byte)value;
			break;
		case 4:
			pri = (byte)value;
			break;
		case 5:
			occupyH = (byte)value;
			break;
		case 6:
			occupyV = (byte)value;
			break;
		}
	}
	
	/**
	 * The index is ignored because image is the only object slot.
	 */
	@Override
	public HLObject GetObject(int var)
	{
		return image;
	}	
	
	/**
	 * The cast throws ClassCastException for a value that isn't an HLImage.
	 */
	@Override
	public void SetObject(int var, HLObject value)
	{
		image = (HLImage)value;
	}
}
