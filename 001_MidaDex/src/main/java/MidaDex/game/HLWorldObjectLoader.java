/*
 * Splits packed records into numbered values. A loader is a list of parts; each part is read as
 * one unsigned integer and cut into bit fields starting from the low bits. Load reads the layout,
 * LoadValuesByLoader applies it to one record, and AdjustValue sign-extends a field.
 */
package MidaDex.game;

import MidaDex.base.HLGraphics_H;
import MidaDex.io.HLFile;

public class HLWorldObjectLoader implements HLGraphics_H
{
  HLWorldObjectLoaderPart[] parts=null;
  
  static byte GetByteCount(int bitCount)
  {
    // e.g. 12 bits gives 2 bytes, 20 bits gives 4, and zero or negative gives 0.
    return (byte)(bitCount<=0?0: bitCount<=8?1: bitCount<=16?2: 4);
  }

  void Load(HLFile file)
  {
    short partCount=file.ReadUInt8();
    parts=new HLWorldObjectLoaderPart[partCount];
    for (int i=0;i<partCount;++i)
    {
      parts[i]=new HLWorldObjectLoaderPart();
      parts[i].Load(file);
    }
  }

  // 将bitCount位的有符号值做符号扩展。
  static int AdjustValue(int value,int bitCount)
  {
    // e.g. value 0xFF with bitCount 8 has bit 7 set, so it becomes -1; widths of 32 or more leave
    // the value unchanged.
    return bitCount<32&&((1<<(bitCount-1))&value)!=0?value|(0xFFFFFFFF<<bitCount):value;
  }

  static void LoadValuesByLoader(int[] values,HLWorldObjectLoader loader,HLFile file)
  {
    for (int i=0;i<loader.parts.length;++i)
    {
      HLWorldObjectLoaderPart part=loader.parts[i];
      int temp0=file.ReadUIntByByteCount(part.byteCount);
      int sum=0;
      for (int j=0;j<part.count;++j)
      {
        int bitCount=part.bitCounts[j];
        if (bitCount<32)
        {
          // Field j starts at bit offset sum, e.g. widths 4 and 4 on 0xAB give 0xB and then 0xA.
          int temp1=temp0>>sum&((1<<bitCount)-1);
          values[part.indices[j]]=temp1;
        }
        else
        {
          values[part.indices[j]]=temp0;
        }
        sum+=bitCount;
      }
    }
  }

  /**
   * Slices fields exactly as LoadValuesByLoader does.
   */
  static void LoadValuesByLoaderOfC(int[] values,HLWorldObjectLoader loader,HLFile file)
  {
    for (int i=0;i<loader.parts.length;++i)
    {
      HLWorldObjectLoaderPart part=loader.parts[i];
      int temp0=file.ReadUIntByByteCount(part.byteCount);
      int sum=0;
      for (int j=0;j<part.count;++j)
      {
        int bitCount=part.bitCounts[j];
        if (bitCount<32)
        {
          int temp1=temp0>>sum&((1<<bitCount)-1);
          values[part.indices[j]]=temp1;
        }
        else
        {
          values[part.indices[j]]=temp0;
        }
        sum+=bitCount;
      }
    }
  }

  static int GetTransInFileToTrans(int transInFile)
  {
    // Codes 1 through 7 pass through unchanged; any other value becomes 0.
    return transInFile==3?3:transInFile==6?6:transInFile==5?5:transInFile==1?1:transInFile==2?2:transInFile==4?4:transInFile==7?7:0;
  }

}
