/*
 * Loads one UI resource file, named "ui" + type + ".ui", into a list of images and a list of
 * frames, and renders frames by index. Load reports progress to HLLoading: 5% of its span at once,
 * images up to 95%, and the end value after the frames. A type byte selects HLUIFrame or
 * HLUIFrameImageList for each frame. Every reader shares one file cursor, so the reads must stay
 * in this order. The two lists are also exposed as object slots 0 and 1.
 */
package MidaDex.ui;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLImageManager;
import MidaDex.base.HLList;
import MidaDex.base.HLLoading;
import MidaDex.io.HLFile;

public class HLUISeed
  extends MidaDexObject
{
  public HLList images;
  public HLList frames;
  HLUISeedManager ownerUISeedManager;
  
  public HLClass GetClass(HLClassManager classManager)
  {
    return classManager.GetLibClass((byte)15, (byte)18);
  }
  
  /**
   * Slot 0 is images and slot 1 is frames; any other index returns null.
   */
  public HLObject GetObject(int index)
  {
    HLList item = null;
    switch (index)
    {
    case 0: 
      item = this.images;
      break;
    case 1: 
      item = this.frames;
    }
    return item;
  }
  
  public void SetObject(int index, HLObject value)
  {
    switch (index)
    {
    case 0: 
      this.images = ((HLList)value);
      break;
    case 1: 
      this.frames = ((HLList)value);
    }
  }
  
  public HLUISeed() {}
  
  HLUISeed(HLUISeedManager owner)
  {
    this.ownerUISeedManager = owner;
  }
  
  void Load(int type, boolean needOpenImagePack, boolean needCloseImagePack, int endProgress)
  {
    int startProgress = HLLoading.GetProgress();
    int dProgress = endProgress - startProgress;
    // For example, with progress at 20 and endProgress at 100, dProgress is 80. Progress jumps to
    // 24, images run to 96, and the frames finish at 100.
    HLLoading.SetProgress(startProgress + dProgress * 5 / 100);
    
    HLFile file = new HLFile();
    file.Load1("ui" + type + ".ui");
    
    LoadImages(file, startProgress + dProgress * 95 / 100);
    
    int frameCount = file.ReadInt16();
    this.frames = new HLList();
    this.frames.Resize(0, frameCount);
    for (int i = 0; i < frameCount; i++)
    {
      byte frameType = file.ReadInt8();
      switch (frameType)
      {
      case 0: 
      {
        HLUIFrame frame = new HLUIFrame();
        frame.Load(file, this);
        this.frames.items[i] = frame;
        break;
      }
      case 1: 
      {
        HLUIFrameImageList frame = new HLUIFrameImageList();
        frame.Load(file, this);
        this.frames.items[i] = frame;
      }
      }
    }
    HLLoading.SetProgress(endProgress);
  }
  
  /**
   * Reads a package count byte. For each package it reads the package index, an image count, and
   * runs of a 16-bit start index plus a count byte, appending images in file order. Each package
   * is opened before its reads and closed after them. A count of zero leaves images unset.
   */
  void LoadImages(HLFile file, int endProgress)
  {
    int startProgress = HLLoading.GetProgress();
    int dProgress = endProgress - startProgress;
    
    int packageCount = file.ReadInt8();
    if (packageCount > 0)
    {
      this.images = new HLList();
      for (int curPackage = 0; curPackage < packageCount; curPackage++)
      {
        // Each package gets an equal share of the span. For example, with startProgress 24,
        // dProgress 72 and 3 packages, the packages end at 48, 72 and 96.
        int tempEndProgress = startProgress + dProgress * (curPackage + 1) / packageCount;
        
        int tempStartProgress = HLLoading.GetProgress();
        int tempDProgress = tempEndProgress - tempStartProgress;
        
        int imagePackageIndex = file.ReadInt8();
        
        int imageCount = file.ReadInt8();
        // New images go after those from earlier packages, so image indexes run across all
        // packages.
        int curIndex = this.images.items.length;
        this.images.Resize(curIndex, imageCount);
        
        HLImageManager.OpenImagePackage(imagePackageIndex);
        // images come in runs: a start index followed by a count of consecutive images
        for (int i = 0; i < imageCount;)
        {
          int start = file.ReadInt16();
          int partCount = file.ReadInt8();
          for (int j = 0; j < partCount;)
          {
            // Progress is updated every 8 images. With 20 images and a span of 24, updates fall at
            // i = 0, 8 and 16, giving offsets of 0, 9 and 19.
            if (i % 8 == 0) {
              HLLoading.SetProgress(tempStartProgress + tempDProgress * i / imageCount);
            }
            this.images.items[(curIndex++)] = this.ownerUISeedManager.imageManager.GetImage(imagePackageIndex, start + (j++));
            
            i++;
          }
        }
        HLImageManager.CloseImagePackage();
      }
    }
    HLLoading.SetProgress(endProgress);
  }
  
  /**
   * Removes each loaded image from the manager by its id, then drops the list. If images is null
   * it does nothing, so a second call has no effect.
   */
  void UnLoadImages()
  {
    if (this.images != null)
    {
      for (int i = 0; i < this.images.items.length; i++) {
        this.ownerUISeedManager.imageManager.Remove(((HLImage)this.images.items[i]).id);
      }
      this.images = null;
    }
  }
  
  /**
   * The cast requires frameIndex to name a control frame, which is type 0 in the file.
   */
  public void RenderEX(HLGraphics g, int frameIndex, int rectX, int rectY, int rectWidth, int rectHeight, int color)
  {
    ((HLUIFrame)this.frames.items[frameIndex]).RenderEX(g, rectX, rectY, rectWidth, rectHeight, color);
  }
  
  public HLList GetImageList(int frameIndex)
  {
    // On an image-list frame (type 1) this returns its images. On an HLUIFrame the cast also
    // succeeds and returns the control list instead.
    return ((HLUIFrameImageList)this.frames.items[frameIndex]).itemList;
  }
}
