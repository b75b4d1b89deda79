/*
 * fBuffer copies floats into a new buffer and rewinds it; sBuffer only allocates.
 */
package opengl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Direct, native-order buffers for GL calls, at position 0.
 */
public class BufferUtil
{
	public static FloatBuffer fBuffer(float[] data)
	{
		ByteBuffer mbb = ByteBuffer.allocateDirect(data.length*4);
		mbb.order(ByteOrder.nativeOrder());
		FloatBuffer buffer = mbb.asFloatBuffer();
		// put leaves the position after the data; the rewind that follows lets GL read from the
		// start.
		buffer.put(data);
		((Buffer) buffer).position(0);
		return buffer;
	}

	/**
	 * Room for count shorts, all 0.
	 */
	public static ShortBuffer sBuffer(int count)
	{
		ByteBuffer mbb = ByteBuffer.allocateDirect(count*2);
		mbb.order(ByteOrder.nativeOrder());
		return mbb.asShortBuffer();
	}
}
