package com.dradalio.tool;

import java.io.IOException;
import java.io.InputStream;

public class ImageByte {
	public final static int BIG_ENDIAN = 0;
	
	private byte buffer[];
	private int count;

	/**
	 * Create a ImageByte buffer without any value.
	 */
	public ImageByte() {
		this(new byte[0]);
	}

	/**
	 * Create ImageByte buffer from given byte array.
	 * @param data the data to be written in.
	 */
	public ImageByte(byte [] data) {
		buffer = data;
		reset();
	}

	/**
	 * Set new length of buffer.
	 * @param length new value of buffer length
	 */
	public void setLength(int length) {
		if (length != buffer.length) {
			byte [] oldBuffer = buffer;
			buffer = new byte[length];
			System.arraycopy(oldBuffer, 0, buffer, 0, Math.min(oldBuffer.length, length));
			if (count > length) count = length;
		}
	}
	
	/**
	 * Write data into buffer, since InputStream can not decide write position,
	 * write into buffer must be a sequent action, and could not be parallel.
     *
     * @param      in   the input stream.
     * @exception  IOException  if an I/O error occurs.
     */
    public void write(InputStream in) throws IOException {
    	byte tmp[] = new byte[8192];
    	
		int len;
		while ((len = in.read(tmp)) != -1) {
			write(tmp, 0, len);
		}
    }

    /**
     * Appends tail bytes from the specified byte array 
     * starting at offset head to this buffer, growing it
     * when needed.
     *
     * @param      buffer   the data.
     * @param      head     the start offset in the data.
     * @param      tail     the number of bytes to write.
     */
	public void write(byte[] buffer, int head, int tail) {
		if (tail == 0)
			return;
		if (count + tail > this.buffer.length) {
			setLength(count + tail);	
		}
		System.arraycopy(buffer, head, this.buffer, count, tail);
		
		count += tail;
	}
	
	

	/**
	 * Reset the buffer.
	 */
	public void reset() {
		count = 0;

	}

	/**
	 * Get the entire byte array data written so fare.
	 * @return the entire byte array valid.
	 */
	public byte[] getData() {
		return buffer;
	}

}
