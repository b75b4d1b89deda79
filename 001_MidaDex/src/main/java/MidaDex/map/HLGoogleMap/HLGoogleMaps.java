/*
 * Builds static map image URLs and geocoding requests for a web map service, fetches them over
 * HTTP, and converts between fixed-point coordinates and pixel positions. Coordinates are integers
 * in units of 1/HFE degree. GetDegree turns them into decimal strings for URLs, and
 * GetLongByteDouble parses decimal strings back. SetProperty, AddMarks and AddPaths set the view.
 * GetMap then hands an image to one background thread, which builds the URL from those fields,
 * downloads it, decodes it into the image and fires eventIsFind. A failed download falls back to
 * the last good map kept in a static field, or to a local file.
 */
package MidaDex.map.HLGoogleMap;

import MidaDex.base.HLImage;
import MidaDex.base.HLList;
import MidaDex.base.HLMath;
import MidaDex.base.HLPoint;
import MidaDex.base.HLString;
import MidaDex.base.HLUtil;
import MidaDex.handfere.HLIOManager;
import MidaDex.http.IEvent;
import MidaDex.map.HLLocation;

import ElviVex.Image;
import ElviVex.Net.Connector;
import ElviVex.Net.HttpConnection;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class HLGoogleMaps implements HLMapType_H
{

	private int width;
	private int height;
	public int zoom;
	public int mapType=MAP_TYPE_ROADMAP;
	private HLLocation location;
	private HLString format=new HLString( "png");
	/**
	 * Fixed-point scale for degrees: 12.34567 degrees is stored as 1234567, which keeps five
	 * decimal places.
	 */
	public  final static int  HFE=100000;
	private HLPoint screenPoint;
	private HLList marks;
	private HLList paths;
	/**
	 * Pending map requests. GetMap and the worker thread both lock this list, and GetMap notifies
	 * it to wake the worker.
	 */
	private HLList images=new HLList();
	/**
	 * Last map that loaded successfully, shared by all instances and used as the fallback when a
	 * download fails.
	 */
	private static HLImage oldImage;
	public IEvent eventIsFind;
	private Thread th;
	private  static final char[] HEX = "0123456789ABCDEF".toCharArray();
	private static final String URL_UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_.~";

	public void SetProperty(int w, int h, HLLocation main_location, int zoom)
	{

		width = w;
		height = h;
		this.location = main_location;
		this.zoom = zoom;
	}

	public void SetMapType(int _maptype)
	{
		this.mapType = _maptype;
	}

	public void SetFormat(HLString sz)
	{
		format = new HLString(sz.string);
	}

	public void SetLocation(HLLocation loction)
	{
		this.location = loction;
	}

	public void SetLocation1(int longitude, int latitude)
	{
		this.location = new HLLocation(latitude, longitude);
	}

	public void AddMarks(HLMarks mark)
	{
		if (marks == null) marks = new HLList();
		marks.Add1(mark);
	}

	public void AddPaths(HLPaths path)
	{
		if (paths == null) paths = new HLList();
		paths.Add1(path);
	}

	public void GetMap(HLImage mapImage)
	{
		synchronized (this.images)
		{
			this.images.Add(mapImage);
			this.images.notifyAll();
		}
		// The worker is created on the first call and then reused. Its loop never exits, so later
		// calls only queue and notify.
		if (th == null)
		{
			th = new Thread()
			{
			
				@Override
				public void run()
				{
					while(true){
					HLImage image;
					synchronized (images)
					{
						if (images.Count() > 0)
						{
							// Only the newest request is served: older queued images are cleared
							// and are never loaded or reported through eventIsFind.
							image = (HLImage) images.items[images.Count() - 1];
							images.Clear();
						}
						else
						{
							try
							{
								images.wait();
							}
							catch (InterruptedException e)
							{
								e.printStackTrace();
							}
							// After waking, the loop goes back and re-checks the list under the
							// lock instead of assuming an item arrived.
							continue;
						}
					}
					// The URL uses the width, height, location, zoom, format, map type, marks and
					// paths current at fetch time, not those current when GetMap was called.
					String url = getMapUrl(width, height, location.longitude, location.latitude, zoom, format.string, mapType, marks, paths);
					try
					{
						System.out.println("开始获得地图:"+url);
						
						byte[] imageData = loadHttpFile(url);
						image.LoadFromBytes(imageData);
						HLGoogleMaps.oldImage = new HLImage(image.image);
						System.out.println("获得地图成功:"+url);
					}
					catch (Exception e)
					{
						System.out.println("获得地图失败:"+url);
						if (oldImage != null)
						{
							image.image = oldImage.image;
						}
						else
						{
							// When no earlier map loaded, the local "map.png" read through
							// HLIOManager is decoded instead.
							byte[] imageData = HLIOManager.LoadFile("map.png");
							image.LoadFromBytes(imageData);
						}
						e.printStackTrace();

					}
					// The callback runs on the worker thread, after both the success path and the
					// fallback path.
					if (eventIsFind != null) eventIsFind.Action(HLGoogleMaps.this,image);
					}
				}

			};
			th.start();
		}
	}

	//将经纬度映射到2的zoom次方格网上。回到了常用的横轴为经度，纵轴为纬度的形式（北为上，南为下）

	public static long lngToPixel(int lng, int zoom)
	{
		//lng :-180--180
		long tmp=180*HFE+lng;
		// Maps -180..180 degrees onto 0..256·2^zoom pixels. For example, lng 0 at zoom 0 gives tmp
		// 18,000,000, and 256·18,000,000/360/100000 = 128, the center.
		return (int) ((256 << zoom) * tmp / 360 / HFE);
	}

	/**
	 * Mercator projection of latitude to a pixel row, with north at small y. Latitude 0 gives siny
	 * 0, v 1, y 0 and a result of 128<<zoom, the vertical middle.
	 */
	public static long latToPixel(int lat, int zoom)
	{
		//lat:-90--90
		//转换为弧度
		float siny = (float) Math.sin((double)lat * Math.PI / (180.0)/HFE);

		//公式转中间项
		float v = (1 + siny) / (1 - siny);
		double y = HLMathDouble.log(v);
		double a = 6.283185307179586; //2Pi
		double b = 128 << zoom;

		double result = b * (1 - y / a);
		return (long) result;
	}

	public static int pixelToLng(double pixelX, int zoom)
	{
		// Inverse of lngToPixel, returned in 1/HFE degree units: pixelX 128 at zoom 0 gives
		// 360·128/256 − 180 = 0.
		double result = (360.0 * pixelX / (256 << zoom) - 180.0) *  HFE;
		return (int)result;
	}

	public static int pixelToLat(double pixelY, int zoom)
	{
		// Inverse of latToPixel: pixelY equal to 128<<zoom gives y 0, z 1 and siny 0, so latitude
		// 0.
		double y = 6.283185307179586 * (1 - pixelY / (128 << zoom));
		double z = HLMathDouble.Power(Math.E, y);
		double siny = (z - 1) / (1 + z);
		double result = HLMathDouble.asin(siny) * 180 / Math.PI;

		return (int)( result* HFE);
	}

	/**
	 * Parses a decimal degree string into 1/HFE units. The fraction is scaled by HLMath.Power(10,
	 * 5 - l) to fill five places, so "12.34" gives 1,200,000 + 34·1000 = 1,234,000.
	 */
	private static long GetLongByteDouble(String str)
	{
		int pos = str.indexOf('.');
		String pre, post;
		long result = 0;
		if (pos >= 0)
		{
			pre = str.substring(0, pos);
			post = str.substring(pos +  1);

			result += Integer.valueOf(pre).longValue() *  HFE;
			int l=post.length();
			// The sign is taken from the whole string because in "-0.5" the integer part parses to
			// 0 and loses the minus. Here that case yields −50,000.
			result += (str.startsWith("-") ? -1 : 1) * Integer.valueOf(post).longValue() * HLMath.Power(10,5-l);
		}
		else
		{
			result += Integer.valueOf(str).longValue() *  HFE;
		}
		return result;
	}

	// --------------------------------------------------------------------------------------
	public long[] geocodeAddress(String address) throws Exception
	{
		// The response is read as comma-separated text: field 0 is a status code, and fields 2 and
		// 3 are returned as the two coordinates.
		byte[] res = loadHttpFile(getGeocodeUrl(address));
		String[] data = split(new String(res), ',');
		// Any status other than "200" is parsed as a number and mapped to a message. A status that
		// is not numeric throws NumberFormatException instead.
		if (!data[0].equals("200"))
		{
			int errorCode = Integer.parseInt(data[0]);
			throw new Exception("Google Maps Exception: " + getGeocodeError(errorCode));
		}
		//纬度,精度
		return new long[] { GetLongByteDouble(data[2]), GetLongByteDouble(data[3]) };
	}

	//避免虚拟机的约束可以将图片下载放到线程中，并考虑加入缓存机制。
	public Image retrieveStaticImage(int width, int height, int lng, int lat, int zoom, String format)
	{
		long longitude = lng;
		long latitude = lat;
		Image image = null;
		try
		{
			// Runs synchronously, without marks or map type, and returns null when opening or
			// reading the connection throws IOException.
			String url = getMapUrl(width, height, longitude, latitude, zoom, format);
			byte[] imageData = loadHttpFile(url);
			image = Image.createImage(imageData, 0, imageData.length);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return image;
	}

	// --------------------------------------------------------------------------------------

	private static String getGeocodeError(int errorCode)
	{
		String err;
		// Codes outside the listed ones fall through to "Generic error".
		switch (errorCode)
		{
			case 400:
				err = "Bad request";
				break;
			case 500:
				err = "Server error";
				break;
			case 601:
				err = "Missing query";
				break;
			case 602:
				err = "Unknown address";
				break;
			case 603:
				err = "Unavailable address";
				break;
			case 604:
				err = "Unknown directions";
				break;
			case 610:
				err = "Bad API key";
				break;
			case 620:
				err = "Too many queries";
				break;
			default:
				err = "Generic error";
				break;
		}
		return err;
	}

	private String getGeocodeUrl(String address)
	{
		return "http://maps.google.com/maps/geo?q=" + urlEncode(address) + "&output=csv";
	}

	private String getMapUrl(int width, int height, long lng, long lat, int zoom, String format)
	{
		// The center parameter is written latitude first, then longitude.
		String tmpLng = GetDegree(lng);
		String tmpLat = GetDegree(lat);
		/* 
		其中 
		&center=  中心点的坐标 纬度，经度的顺序
		&format= 格式  jpg,png,gif,png24,png32
		&zoom=级别 每一级别是原来的两倍
		&size宽度乘高度
		*/
		String result = "http://maps.google.com/staticmap?" + "center=" + tmpLat + "," + tmpLng + "&format=" + format + "&zoom=" + zoom + "&size=" + width + "x" + height
				+ "&sensor=true&mobile=true";
		return result;
	}

	/* 这个是调用地图下载的方法，可加入地图类型、标记和路径。
	icon存储人物的标记。label是标记的命名。
	*/
	private String getMapUrl(int width, int height, long lng, long lat, int zoom, String format, int maptype, HLList marks, HLList paths)
	{
		String tmpLng = GetDegree(lng);
		String tmpLat = GetDegree(lat);
		StringBuffer sb = new StringBuffer();
		sb.append("http://maps.google.com");
		sb.append("/maps/api/staticmap?");
		sb.append("center=");
		sb.append(tmpLat); // 维度
		sb.append(',');
		sb.append(tmpLng);
		// Map type 0, or any value not listed, adds no maptype parameter, which leaves the
		// service's default road map.
		switch (maptype)
		{
			case 1:
				sb.append("&maptype=satellite");
				break;
			case 2:
				sb.append("&maptype=terrain");
				break;
			case 3:
				sb.append("&maptype=hybrid");
				break;
			default:
			//0
		}
		if (format != null)
			sb.append("&format=" + format);
		else
			sb.append("&format=png");
		sb.append("&zoom=" + zoom);
		sb.append("&size=" + width + "x" + height);
		int i, j;
		//要标记这幅图片
		if (marks != null)
		{
			for (i = 0; i < marks.Count(); i++)
			{
				// Each mark gets its own markers parameter. isAppend tracks whether a "|" must come
				// before the next token.
				sb.append("&markers=");
				HLMarks mark = (HLMarks) marks.items[i];
				boolean isAppend = false;
				// A custom icon replaces size, color and label, so only the locations follow it.
				if (mark.icon != null)
				{
					sb.append("icon:" + mark.icon);
					isAppend = true;
				}
				else
				{
					if (mark.size != -1)
					{
						switch (mark.size)
						{
							case 0:
								sb.append("size:tiny");
								break;
							case 1:
								sb.append("size:mid");
								break;
							case 2:
								sb.append("size:small");
								break;
						}
						isAppend = true;
					}
					if (mark.color != null)
					{
						if (isAppend) sb.append("|");
						sb.append("color:" + mark.color);
						isAppend = true;
					}
					if (mark.label != null)
					{
						// A label longer than one character only prints a debug warning and is
						// still appended.
						if (mark.label.Length() > 1)
						{
							HLUtil.DebugPrintln("label只能为大些字母和数字");
						}
						if (isAppend) sb.append("|");
						sb.append("label:" + mark.label.string);
						isAppend = true;
					}

				}
				//判断有多少点需要标记然后单独加载样式
				for (j = 0; j < mark.locations.Count(); j++)
				{
					HLLocation loc = (HLLocation) mark.locations.items[j];
					String Longitude = GetDegree(loc.longitude);
					String Latitude = GetDegree(loc.latitude);
					// isAppend puts "|" between tokens, so a mark with color red and two points
					// yields "color:red|lat1,lng1|lat2,lng2".
					if (isAppend) sb.append("|");

					sb.append(Latitude + "," + Longitude);
					isAppend = true;
				}
			}
		}
		//********在图片上画线
		if (paths != null)
		{
			for (i = 0; i < paths.Count(); i++)
			{
				sb.append("&path=");
				HLPaths path = (HLPaths) paths.items[i];
				boolean isAppend = false;
				// A weight of -1 means no weight parameter is written. Path points are then joined
				// the same way as mark locations.
				if (path.weight != -1)
				{
					sb.append("weight:" + path.weight);
					isAppend = true;
				}
				if (path.color != null)
				{
					if (isAppend) sb.append("|");
					sb.append("color:" + path.color);
					isAppend = true;
				}
				for (j = 0; j < path.locations.Count(); j++)
				{
					HLLocation loc = (HLLocation) path.locations.items[j];
					String Longitude = GetDegree(loc.longitude);
					String Latitude = GetDegree(loc.latitude);
					if (isAppend) sb.append("|");
					sb.append(Latitude + "," + Longitude);
					isAppend = true;
				}
			}
		}
		sb.append("&sensor=true&mobile=true");
		String result = sb.toString();
		// The URL length is doubled and compared with 2048. A 1100-character URL gives 2200, which
		// only prints a debug message; the URL is still returned.
		if (result.length() * 2 > 2048)
		{
			HLUtil.DebugPrintln("访问地图的地址超过了2048");
		}
		return result;
	}

	//将以HFE为单位的整数转换为小数形式的度数字符串
	private String GetDegree(long value)
	{
		// Sign and magnitude are handled apart so negatives format correctly: -1234567 gives div
		// 12 and mod 34567, so "-12.34567".
		String sign = value < 0 ? "-" : "";
		long abs = Math.abs(value);
		long div = abs / HFE;
		long mod = abs % HFE;
		String m = String.valueOf(mod);
		int ml = m.length();
		// The fraction is zero-padded to five digits: mod 5 becomes "00005", so 1200005 prints as
		// "12.00005".
		for (ml= 5 - ml; ml > 0; ml--)
		{
			m = String.valueOf(0) + m;
		}
		return String.valueOf(sign + div + "." + m);
	}

	// --------------------------------------------------------------------------------------

	private static String urlEncode(String str)
	{
		StringBuffer buf = new StringBuffer();
		byte[] bytes = (byte[]) null;
		try
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			// writeUTF writes a two-byte length prefix followed by modified UTF-8 bytes.
			dos.writeUTF(str);
			bytes = bos.toByteArray();
		}
		catch (IOException e)
		{
			// If writing fails, the result is an empty string.
			return buf.toString();
		}
		// 跳过writeUTF写入的两个长度字节
		for (int i = 2; i < bytes.length; i++)
		{
			byte b = bytes[i];
			// Bytes of non-ASCII characters are negative, are never found in URL_UNRESERVED and so
			// are always percent-encoded. Masking with 0x0f picks the hex digits: byte 0xE4
			// becomes "%E4" and a space becomes "%20".
			if (URL_UNRESERVED.indexOf(b) >= 0)
			{
				buf.append((char) b);
			}
			else
			{
				buf.append('%').append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
			}
		}
		return buf.toString();
	}

	private static byte[] loadHttpFile(String url) throws IOException
	{
		HttpConnection hc = (HttpConnection) Connector.open(url);
		try
		{
			hc.setRequestMethod(HttpConnection.GET);
			InputStream is = hc.openInputStream();
			try
			{
				byte[] byteBuffer;
				// A positive content length lets the body be read into an array of exact size,
				// looping because read may return fewer bytes. Otherwise 512-byte chunks are
				// collected until end of stream.
				int len = hc.getLength();
				if (len > 0)
				{
					byteBuffer = new byte[len];
					for (int done = 0; done < len;)
					{
						int n = is.read(byteBuffer, done, len - done);
						if (n < 0) throw new IOException("Unexpected end of stream");
						done += n;
					}
				}
				else
				{
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] buffer = new byte[512];
					for (;;)
					{
						int count = is.read(buffer);
						if (count < 0)
						{
							break;
						}
						bos.write(buffer, 0, count);
					}
					byteBuffer = bos.toByteArray();
				}
				return byteBuffer;
			}
			finally
			{
				// The stream and then the connection are closed in finally blocks, so both close
				// even when reading throws.
				is.close();
			}
		}
		finally
		{
			hc.close();
		}
	}

	/**
	 * Splits on every occurrence of chr and keeps empty fields: "a,,b" gives ["a","","b"], a
	 * trailing separator gives a trailing "", and an empty string gives [""].
	 */
	private static String[] split(String s, int chr)
	{
		Vector res = new Vector();
		int prev = 0;
		for (;;)
		{
			int curr = s.indexOf(chr, prev);
			if (curr < 0)
			{
				break;
			}
			res.addElement(s.substring(prev, curr));
			prev = curr +  1;
		}
		res.addElement(s.substring(prev));
		String[] splitted = new String[res.size()];
		res.copyInto(splitted);
		return splitted;
	}

}
