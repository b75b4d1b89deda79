/*
 * Holds one drawable sprite piece whose fields script reads and writes by index through
 * GetInt/SetInt and GetBoolean/SetBoolean, and which Load fills from a stage file. Load unpacks a
 * packed record with HLWorldObjectLoader and derives x and y from fixed-point values. For version
 * 10 or later it then reads optional transform and color fields, each gated by a flag bit, and
 * calls RefreshTrans to turn angle and mirror into trans. Older data takes trans straight from the
 * packed record.
 */
package MidaDex.game;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLMathFP_H;
import MidaDex.io.HLFile;

public class HLSpriteUnit extends MidaDexObject implements HLGraphics_H,HLMathFP_H
{
  // 最小的渲染单元，所有的参数都暴露给script。
  public short imageIndex;
  public int x;
  public int y;
  /**
   * After Load, x and y hold xFP/64 and yFP/64, but SetInt can later change either side on its
   * own, so they need not stay in step.
   */
  public int xFP;
  public int yFP;
  public int angle;
  public int scaleH;
  public int scaleV;
  public byte trans;
  /**
   * Packed as ARGB, with alpha in the top byte; the default sets every channel to 0xFF.
   */
  public int color=0xFFFFFFFF;
  public short hue=0;
  public byte saturation=0;
  public byte brightness=0;
  public boolean mirrored;
  
  public HLClass GetClass(HLClassManager classManager)
  {
    return classManager.GetLibClass(4,14);
  }

  /**
   * Index map shared with SetInt: 0 imageIndex, 1 x, 2 y, 3 xFP, 4 yFP, 5 trans, 6 angle, 7
   * scaleH, 8 scaleV, 9 color, 10 hue, 11 saturation, 12 brightness; any other index returns 0.
   */
  public int GetInt(int valueIndex)
  {
    switch (valueIndex)
    {
      case 0:
        return imageIndex;
      case 1:
        return x;
      case 2:
        return y;
      case 3:
        return xFP;
      case 4:
        return yFP;
      case 5:
        return trans;
      case 6:
        return angle;
      case 7:
        return scaleH;
      case 8:
        return scaleV;
      case 9:
        return color;
      case 10:
        return hue;
      case 11:
        return saturation;
      case 12:
        return brightness;
      default:
        return 0;
    }
  }

  /**
   * Unknown indices are ignored, and narrow fields keep only their low bits, e.g. 300 written to
   * saturation becomes 44.
   */
  public void SetInt(int valueIndex,int value)
  {
    switch (valueIndex)
    {
      case 0:
        imageIndex=(short)value;
        break;
      case 1:
        x=value;
        break;
      case 2:
        y=value;
        break;
      case 3:
        xFP=value;
        break;
      case 4:
        yFP=value;
        break;
      case 5:
        trans=(byte)value;
        break;
      case 6:
        angle=value;
        break;
      case 7:
        scaleH=value;
        break;
      case 8:
        scaleV=value;
        break;
      case 9:
        color=value;
        break;
      case 10:
        hue=(short)value;
        break;
      case 11:
        saturation=(byte)value;
        break;
      case 12:
        brightness=(byte)value;
        break;
    }
  }

  /**
   * valueIndex is ignored because mirrored is the only boolean.
   */
  public boolean GetBoolean(int valueIndex)
  {
    return mirrored;
  }
  public void SetBoolean(int valueIndex,boolean value)
  {
    mirrored=value;
  }
  void Load(HLSpriteLoadInfo loadInfo,HLFile file)
  {
    // The loader's part indices must lie in 0..3: slot 0 image index, 1 x, 2 y, 3 trans code for
    // older data.
    int[] v=new int[4];
    HLWorldObjectLoader.LoadValuesByLoader(v,loadInfo.spriteFramePartLoader,file);
    imageIndex=(short)v[0];
    // The value is sign-extended from its bit width, then scaled by 64/100 with truncation, e.g.
    // raw 150 gives xFP 96 and x 1.
    xFP=HLWorldObjectLoader.AdjustValue(v[1],loadInfo.SpriteFramePartXBitCount)*64/100;
    yFP=HLWorldObjectLoader.AdjustValue(v[2],loadInfo.SpriteFramePartYBitCount)*64/100;
    x=xFP/64;
    y=yFP/64;
    if (HLSpriteLoadInfo.version>=10)
    {
      // Each set bit means the matching field follows in the file, in bit order; a clear bit gives
      // the default (angle 0, scale 10000, channel 0xFF).
      byte divisor=file.ReadInt8();
      if ((divisor&0x01)!=0) angle=file.ReadInt(); else angle=0;
      if ((divisor&0x02)!=0) mirrored=true; else mirrored=false;
      if ((divisor&0x04)!=0) scaleH=file.ReadInt(); else scaleH=10000;
      if ((divisor&0x08)!=0) scaleV=file.ReadInt(); else scaleV=10000;
      byte red,green,blue,alpha;
      if ((divisor&0x10)!=0) alpha=file.ReadInt8(); else alpha=(byte)0xFF;
      if ((divisor&0x20)!=0) red=file.ReadInt8(); else red=(byte)0xFF;
      if ((divisor&0x40)!=0) green=file.ReadInt8(); else green=(byte)0xFF;
      if ((divisor&0x80)!=0) blue=file.ReadInt8(); else blue=(byte)0xFF;
      // Masking after each shift removes the sign extension of the bytes, e.g. red (byte)0x80
      // shifted by 16 gives 0xFF800000, masked to 0x00800000.
      color=((alpha<<24)&0xFF000000)|(blue&0xFF)|((green<<8)&0xFF00)|((red<<16)&0xFF0000);
      divisor=file.ReadInt8();
      if ((divisor&0x01)!=0) hue=file.ReadInt16(); else hue=0;
      if ((divisor&0x02)!=0) saturation=file.ReadInt8(); else saturation=0;
      if ((divisor&0x04)!=0) brightness=file.ReadInt8(); else brightness=0;
      // Must run after angle and mirrored are set, since trans is derived from both.
      RefreshTrans();
    }
    else trans=(byte)HLWorldObjectLoader.GetTransInFileToTrans(v[3]);
  }
  // 按角度区间(以45度为界)和镜像标志换算trans。
  void RefreshTrans()
  {
    if (mirrored)
    {
      // A mirrored angle of 2000000 lies in [1350000, 2250000) and gives trans 1; the same angle
      // unmirrored gives 3 below. Below 450000 and from 3150000 upward share a code.
      if (angle>=3150000) trans=2;
      else if (angle>=2250000) trans=4;
      else if (angle>=1350000) trans=1;
      else if (angle>=450000) trans=7;
      else trans=2;
    }
    else
    {
      if (angle>=3150000) trans=0;
      else if (angle>=2250000) trans=6;
      else if (angle>=1350000) trans=3;
      else if (angle>=450000) trans=5;
      else trans=0;
    }
  }
}
