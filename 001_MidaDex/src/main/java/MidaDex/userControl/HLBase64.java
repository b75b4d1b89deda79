package MidaDex.userControl;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLByteList;
import MidaDex.base.HLString;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Standard Base64 (with padding, no line breaks) over android.util.Base64, and UTF-8
 * percent-encoding for URLs.
 */
public class HLBase64 extends MidaDexObject
{
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(16, 2);
	}

	public static HLString encode(HLByteList data)
	{
		return new HLString(Base64.encodeToString(data.items, Base64.NO_WRAP));
	}

	public static HLByteList decode(HLString text)
	{
		return new HLByteList(decode1(text.string));
	}

	/**
	 * Line breaks and spaces in the text are skipped. Text that is not Base64 throws
	 * IllegalArgumentException.
	 */
	public static byte[] decode1(String text)
	{
		return Base64.decode(text, Base64.DEFAULT);
	}

	public static HLString UrlEncode(HLString text)
	{
		try
		{
			return new HLString(URLEncoder.encode(text.string, "UTF-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static HLString UrlDecode(HLString text)
	{
		try
		{
			return new HLString(URLDecoder.decode(text.string, "UTF-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
