/*
 * Frame variant whose item list holds images rather than controls, fetched by package and image
 * index through the owning seed's image manager. HLUIFrame extends it and replaces itemList with
 * controls.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLList;
import MidaDex.io.HLFile;

public class HLUIFrameImageList
  extends MidaDexObject
{
  HLList itemList;
  
  public HLClass GetClass(HLClassManager classManager)
  {
    return classManager.GetLibClass((byte)15, (byte)17);
  }
  
  public int GetType()
  {
    return 0;
  }
  
  void Load(HLFile file, HLUISeed owner)
  {
    int controlCount = file.ReadInt16();
    this.itemList = new HLList();
    this.itemList.Resize(0, controlCount);
    for (int i = 0; i < controlCount; i++)
    {
      // The first byte of each entry is read and discarded, to keep the file cursor aligned.
      file.ReadInt8();
      byte packageIndex = file.ReadInt8();
      short imageIndex = file.ReadInt16();
      this.itemList.items[i] = owner.ownerUISeedManager.imageManager.GetImageEX(packageIndex, imageIndex, false);
    }
  }
}
