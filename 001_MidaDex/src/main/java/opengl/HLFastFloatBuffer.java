/*
 * Holds a direct, native-order byte buffer of `maxSize` 4-byte slots, seen through an int view and
 * a float view that share the same bytes. `put` turns floats into raw int bits and writes them
 * through the int view. `position` moves all three cursors together. `DoubleSize` swaps in a
 * buffer of twice the capacity holding the old contents.
 */
package opengl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public  class HLFastFloatBuffer
{
	
	/**
	 * Scratch arrays shared by all instances, so `put` can convert blocks of 8, 16 or 12 floats
	 * without allocating; any other length gets a fresh array.
	 */
	static int[] tmp8 = new int[8];
	static int[] tmp16 = new int[16];
	static int[] tmp12 = new int[12];
	
	public int size;
	ByteBuffer  mbb;
	public IntBuffer intBuffer;
	public FloatBuffer floatBuffer;

	public HLFastFloatBuffer(int maxSize)
	{
		size = maxSize;
		// `maxSize` counts 4-byte slots, so 10 floats take 40 bytes.
		mbb = ByteBuffer.allocateDirect(maxSize*4);
		mbb.order(ByteOrder.nativeOrder());
		intBuffer = mbb.asIntBuffer();
		((Buffer) intBuffer).position(0);
		floatBuffer = mbb.asFloatBuffer();
		((Buffer) floatBuffer).position(0);	
	}
	/**
	 * Keeps the float view, the int view and the byte buffer on the same slot; slot 3 puts `mbb`
	 * at byte 12.
	 */
	public  void position(int pos)
	{
		((Buffer) floatBuffer).position(pos);
		((Buffer) intBuffer).position(pos);
		((Buffer) mbb).position(pos*4);
	}
	public void put(float[] data)
	{
		int[] tmp;
		if(data.length == 8 )
			tmp = tmp8;
		else if(data.length == 16)
			tmp = tmp16;
		else if(data.length == 12)
			tmp = tmp12;
		else
			tmp = new int[data.length];
		for(int i = 0; i< data.length; i++)
			tmp[i] = Float.floatToIntBits(data[i]);
		// Writing float bits through the int view stores the same bytes as a float put would, but
		// only `intBuffer` advances.
		intBuffer.put(tmp);
	}
	public void DoubleSize()
	{
		size =  size*2;
		ByteBuffer  mbb =  ByteBuffer.allocateDirect(size*4);
		mbb.order(ByteOrder.nativeOrder());
		IntBuffer intBuffer = mbb.asIntBuffer();
		((Buffer) intBuffer).position(0);
		FloatBuffer floatBuffer = mbb.asFloatBuffer();
		((Buffer) floatBuffer).position(0);

		((Buffer) this.intBuffer).position(0);
		intBuffer.put(this.intBuffer);
		
		this.mbb = mbb;
		this.intBuffer = intBuffer;
		this.floatBuffer = floatBuffer;
	}
}
