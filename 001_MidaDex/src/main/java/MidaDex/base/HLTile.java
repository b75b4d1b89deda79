/*
 * Holds a tile's byte-sized type and its image, read and written through field accessors that
 * ignore the field id.
 */
package MidaDex.base;

import JalveLix.MidaDexObject;
import JalveLix.HLObject;

public class HLTile extends MidaDexObject
{
  public byte cdType;
  public HLImage image;
  //############################################################
  //############################################################
  public int GetInt(int fieldId)
  {
    return cdType;
  }
  public void SetInt(int fieldId,int value)
  {
    // Keeps only the low eight bits, so 300 is stored as 44.
    cdType=(byte)value;
  }
  public HLObject GetObject(int fieldId)
  {
    return image;
  }
  public void SetObject(int fieldId,HLObject value)
  {
    image=(HLImage)value;
  }
}
