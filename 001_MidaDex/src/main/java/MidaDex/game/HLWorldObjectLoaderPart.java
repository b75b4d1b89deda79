/*
 * Layout of one packed chunk: its byte count, derived from a stored bit width, then one pair per
 * field giving the target values index and the field's bit width.
 */
package MidaDex.game;

import MidaDex.io.HLFile;

public class HLWorldObjectLoaderPart
{
  byte byteCount=0;
  byte count=0;
  byte[] indices=null;
  byte[] bitCounts=null;
  
  void Load(HLFile file)
  {
    byteCount=HLWorldObjectLoader.GetByteCount(file.ReadInt8());
    count=file.ReadInt8();
    indices=new byte[count];
    bitCounts=new byte[count];
    for (byte j=0;j<count;++j)
    {
      indices[j]=file.ReadInt8();
      bitCounts[j]=file.ReadInt8();
    }
  }

}
