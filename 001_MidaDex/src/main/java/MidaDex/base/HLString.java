/*
 * Wraps a Java String in a runtime object so scripts can search, slice, convert and format text,
 * with nearly every operation delegating to the wrapped string and returning a new HLString rather
 * than changing this one. Static helpers encode and decode UTF-8 bytes, build strings from plain
 * values, and format elapsed times using the field codes from HLTime_H, which the class implements
 * to use those names. Only Length guards against a null string field; the other members throw
 * NullPointerException when it is null, as they do when a passed HLString is null.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import java.io.UnsupportedEncodingException;

public class HLString extends MidaDexObject implements HLTime_H
{
  /**
   * Starts empty and stays so with the no-argument constructor, but the other constructor and
   * SetString may store null.
   */
  public String string="";
  //##########################################################
  //##########################################################
  public HLClass GetClass(HLClassManager class_manager)
  {
    return class_manager.GetLibClass(1,27);
  }
  public HLString()
  {
  }
  public HLString(String string)
  {
    this.string=string;
  }
  //##########################################################
  //##########################################################
  public void SetString(String string)
  {
    this.string=string;
  }
  //##########################################################
  //##########################################################
  public char CharAt(int index)
  {
    return string.charAt(index);
  }
  public int CompareTo(HLString anotherString)
  {
    return string.compareTo(anotherString.string);
  }
  public HLString Concat(HLString that)
  {
    return new HLString(string.concat(that.string));
  }
  public HLString ConcatInt(int that)
  {
    return new HLString(string+String.valueOf(that));
  }
  public boolean EndsWith(HLString suffix)
  {
    return string.endsWith(suffix.string);
  }
  public boolean Equals(HLString anotherString)
  {
    return string.equals(anotherString.string);
  }
  public boolean Equals1(String anotherString)
  {
    return string.equals(anotherString);
  }
  //########################################################################
  //########################################################################
  public HLByteList GetBytes()
  {
    return GetBytes(this);
  }
  public static HLByteList GetBytes(HLString string)
  {
    return new HLByteList(GetBytes1(string.string));
  }
  /**
   * Encodes as UTF-8; if the platform rejects that charset name it falls back to the default
   * charset, so the bytes may then differ from UTF-8.
   */
  public static byte[] GetBytes1(String string)
  {
    byte[] bytes;

    try
    {
      bytes=string.getBytes("UTF-8");
    }
    catch (UnsupportedEncodingException ex)
    {
      bytes=string.getBytes();
    }

    return bytes;
  }
  //########################################################################
  //########################################################################
  public int HashCode()
  {
    return string.hashCode();
  }
  //########################################################################
  //########################################################################
  public int IndexOfChar(int ch)
  {
    return string.indexOf(ch);
  }
  public int IndexOfCharEX(int ch,int fromIndex)
  {
    return string.indexOf(ch,fromIndex);
  }
  public int IndexOfString(HLString str)
  {
    return string.indexOf(str.string);
  }
  public int IndexOfStringEX(HLString str,int fromIndex)
  {
    return string.indexOf(str.string,fromIndex);
  }
  //########################################################################
  //########################################################################
  public int LastIndexOfChar(int ch)
  {
    return string.lastIndexOf(ch);
  }
  public int LastIndexOfCharEX(int ch,int fromIndex)
  {
    return string.lastIndexOf(ch,fromIndex);
  }
  //########################################################################
  //########################################################################
  public int Length()
  {
    // The only null guard here: a null string is replaced by an empty one, so this returns 0 and
    // also repairs the field for later calls.
    if (string==null)
    {
      string="";
    }
    return string.length();
  }
  //########################################################################
  //########################################################################
  public HLString Replace(char oldChar,char newChar)
  {
    return new HLString(string.replace(oldChar,newChar));
  }
  public HLString ReplaceString(HLString oldString,HLString newstring)
  {
    HLString newString;

    newString=new HLString();
    // Replaces every non-overlapping occurrence of oldString's text, scanning left to right.
    newString.string=replace(string,oldString.string,newstring.string);
    return newString;
  }
  /**
   * Worked example: replace("a-b-c","-","+") finds "-" at 1, writes "a+", resumes at 2, finds the
   * next at 3, writes "b+", resumes at 4, finds none and appends "c", giving "a+b+c".
   */
  static String replace(String strSource, String strFrom, String strTo)
  {
    if(strSource==null)
    {
      return null;
    }
    int i=0;
    // With no match at all the source string itself is returned unchanged.
    if((i=strSource.indexOf(strFrom, i))>=0)
    {
      char[] cSrc=strSource.toCharArray();
      char[] cTo=strTo.toCharArray();
      int len=strFrom.length();
      StringBuffer buf=new StringBuffer(cSrc.length);
      buf.append(cSrc, 0, i).append(cTo);
      i+=len;
      int j=i;
      // Scanning restarts just past the previous match, so matches never overlap: replacing "aa"
      // with "b" in "aaa" gives "ba".
      while((i=strSource.indexOf(strFrom, i))>0)
      {
        buf.append(cSrc, j, i - j).append(cTo);
        i+=len;
        j=i;
      }
      buf.append(cSrc, j, cSrc.length - j);
      return buf.toString();
    }
    return strSource;
  }
  //########################################################################
  //########################################################################
  public HLList Split(char ch)
  {
    // Pieces between separators are kept even when empty: "a,,b" split on ',' gives "a", "", "b",
    // and "a," gives "a", "".
    HLList strings;

    strings=new HLList();
    // An empty string yields a list holding one empty element, not an empty list.
    if (string.length()==0)
    {
      strings.Add(new HLString());
    }
    else
    {
      int start;
      int p;

      start=0;
      p=0;
      while (p<string.length())
      {
        p=string.indexOf(ch,start);
        // No separator remains, so the last piece runs to the end of the string and p reaching the
        // length ends the loop.
        if (p==-1)
        {
          p=string.length();
        }
        strings.Add(new HLString(string.substring(start,p)));
        // Skips the separator itself; after a trailing separator start passes the end, and the
        // next round adds one empty piece.
        start=p+1;
      }
    }
    return strings;
  }
  public boolean StartsWith(HLString prefix)
  {
    return string.startsWith(prefix.string);
  }
  //########################################################################
  //########################################################################
  public HLString Substring(int beginIndex)
  {
    return new HLString(string.substring(beginIndex));
  }
  public HLString SubstringEX(int beginIndex,int endIndex)
  {
    return new HLString(string.substring(beginIndex,endIndex));
  }
  //########################################################################
  //########################################################################
  public String toString()
  {
    return string;
  }
  //########################################################################
  //########################################################################
  public HLString PadLeft(int length,char ch)
  {
    // Prepends ch until the target length is reached, so "7" padded to 2 with '0' gives "07"; a
    // string already that long or longer comes back as this same instance and is never cut.
    if (length>string.length())
    {
      StringBuffer sb;

      sb=new StringBuffer();
      for (int i=length-string.length();i>0;--i)
      {
        sb.append(ch);
      }
      sb.append(string);
      return new HLString(sb.toString());
    }
    return this;
  }
  public HLString PadRight(int length,char ch)
  {
    // Same rule as PadLeft but appends the fill characters after the text.
    if (length>string.length())
    {
      StringBuffer sb;

      sb=new StringBuffer();
      sb.append(string);
      for (int i=length-string.length();i>0;--i)
      {
        sb.append(ch);
      }
      return new HLString(sb.toString());
    }
    return this;
  }
  //########################################################################
  //########################################################################
  public HLCharList ToCharArray()
  {
    return new HLCharList(string.toCharArray());
  }
  public HLString ToLowerCase()
  {
    return new HLString(string.toLowerCase());
  }
  public HLString ToUpperCase()
  {
    return new HLString(string.toUpperCase());
  }
  public HLString Trim()
  {
    return new HLString(string.trim());
  }
  //########################################################################
  //########################################################################
  public int ToInt()
  {
    // Throws NumberFormatException for text that is not a plain decimal integer, including text
    // with surrounding spaces.
    return Integer.parseInt(string);
  }
  public int ToIntWithBase(int base)
  {
    return Integer.parseInt(string,base);
  }
  public boolean ToBoolean()
  {
    // Case-insensitive: "TRUE" and "True" give true, while anything else, such as "1" or " true",
    // gives false.
    return string.toLowerCase().equals("true");
  }
  //########################################################################
  //########################################################################
  public static HLString ValueOfBoolean(boolean b)
  {
    return new HLString(String.valueOf(b));
  }
  /**
   * Decodes UTF-8 sequences of up to three bytes into chars; input that ends in the middle of a
   * sequence throws ArrayIndexOutOfBoundsException.
   */
  public static HLString ValueOfBytes(byte[] data)
  {
    StringBuffer sb;

    sb=new StringBuffer();
    for (int i=0;i<data.length;)
    {
      int c;

      c=data[i++]&0xff;
      // Bytes below 128 are ASCII and map directly to one char.
      if (c<128)
      {
        sb.append((char)c);
      }
      else
      {
        // A lead byte from 0xC0 to 0xDF starts a two-byte sequence: C3 A9 gives (0x03<<6)|0x29 =
        // 0xE9, which is 'é'.
        if ((c>191)&&(c<224))
        {
          int c1;

          c1=data[i++];
          sb.append((char)(((c&0x1f)<<6)|(c1&0x3f)));
        }
        else
        {
          int c1;
          int c2;

          // Any other lead byte is read as the start of a three-byte sequence: E4 B8 AD gives
          // 0x4000|0xE00|0x2D = U+4E2D.
          c1=data[i++];
          c2=data[i++];
          sb.append((char)(((c&0x0f)<<12)|((c1&0x3f)<<6)|(c2&0x3f)));
        }
      }
    }
    return new HLString(sb.toString());
  }
  public static HLString ValueOfByteList(HLByteList data)
  {
    return ValueOfBytes(data.items);
  }
  public static HLString ValueOfChar(char c)
  {
    return new HLString(String.valueOf(c));
  }
  public static HLString ValueOfCharList(HLCharList data)
  {
    return new HLString(String.valueOf(data.items));
  }
  public static HLString ValueOfSubCharList(HLCharList data,int offset,int count)
  {
    return new HLString(String.valueOf(data.items,offset,count));
  }
  public static HLString ValueOfInt(int i)
  {
    return new HLString(String.valueOf(i));
  }
  /**
   * time is counted in units of startField; each field below endField is split off as a two-digit
   * group. Example: 3725 with SECOND, HOUR and width 2 gives ":05" leaving 62, then ":02:05"
   * leaving 1, and so "01:02:05".
   */
  public static HLString ValueOfTime(int time,int startField,int endField,int endFieldCharCountMin)
  {
    if (endField>startField)
    {
      StringBuffer tempString;

      tempString=new StringBuffer();
      for (int i=startField;i<endField;++i)
      {
        // Groups are built from the right: each new colon goes to the front and its digits right
        // after it, ahead of the groups already written.
        tempString.insert(0,':');
        switch (i)
        {
          case HLTime_H.CENTISECOND:
            tempString.insert(1,ValueOfInt(time%100).PadLeft(2,'0').string);
            time/=100;
            break;
          case HLTime_H.SECOND:
          case HLTime_H.MINUTE:
            tempString.insert(1,ValueOfInt(time%60).PadLeft(2,'0').string);
            time/=60;
            break;
        }
      }
      // What remains after dividing out the lower fields becomes the leading field, padded to at
      // least endFieldCharCountMin digits but never cut, so 100 hours stays "100".
      return new HLString(ValueOfInt(time).PadLeft(endFieldCharCountMin,'0').string+tempString.toString());
    }
    // With no lower fields to split off, the whole value is printed, padded only.
    return ValueOfInt(time).PadLeft(endFieldCharCountMin,'0');
  }
  public static final boolean IsNum(char ch)
  {
    return ((ch>='0')&&(ch<='9'))?true:false;
  }
  public static final boolean IsChar(char ch)
  {
    return (((ch>='a')&&(ch<='z'))||((ch>='A')&&(ch<='Z')))?true:false;
  }
  //########################################################################
  //########################################################################
  public static HLString GetLanguageTextByScript(HLDictionary languageTextDictionary,HLString script)
  {
    // Text beginning with the "$LANGUAGE$" marker is looked up by the remainder after the marker;
    // without the marker, or with no matching entry, the script is returned as given.
    if (script.StartsWith(new HLString("$LANGUAGE$")))
    {
      HLString tempString;

      tempString=script.Substring("$LANGUAGE$".length());
      if (languageTextDictionary.ContainsKey(tempString))
      {
        return (HLString)languageTextDictionary.GetItem(tempString);
      }
    }
    return script;
  }
}
