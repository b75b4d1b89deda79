package MidaDex.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks the gzip-compressed server replies.
 */
public class HLGZIP
{
	/**
	 * Data that is not gzip throws IOException, which the HTTP clients treat as a failed reply.
	 */
	public static byte[] inflate(byte[] data) throws IOException
	{
		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4);
		byte[] buffer = new byte[2048];
		int len;
		while ((len = in.read(buffer)) != -1)
		{
			out.write(buffer, 0, len);
		}
		in.close();
		return out.toByteArray();
	}
}
