/*
 * Tile holding an image and a one-byte cdType for script. GetInt/SetInt reach cdType and
 * GetObject/SetObject reach image for every valueIndex. SetObject throws ClassCastException unless
 * given an HLImage.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLImage;

public class HLTile extends MidaDexObject
{
  public HLImage image;
  public byte cdType;

  public HLClass GetClass(HLClassManager classManager)
  {
    return classManager.GetLibClass(4,15);
  }

  public int GetInt(int valueIndex)
  {
    return cdType;
  }

  public void SetInt(int valueIndex,int value)
  {
    cdType=(byte)value;
  }

  public HLObject GetObject(int valueIndex)
  {
    return image;
  }
  public void SetObject(int valueIndex,HLObject value)
  {
    image=(HLImage)value;
  }
}
