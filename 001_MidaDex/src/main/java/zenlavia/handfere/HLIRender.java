/*
 * Queues texture uploads and deletions from any thread so they run later on the GL thread. It also
 * holds the lock and flags through which a logic thread and the GL render thread take turns each
 * frame. Each queue is guarded by its own monitor.
 */
package zenlavia.handfere;

import JalveLix.MidaDexObject;

import MidaDex.base.HLIntList;
import MidaDex.base.HLList;

import android.opengl.GLSurfaceView;

import java.nio.IntBuffer;

import opengl.HLTexture;

public abstract class HLIRender implements GLSurfaceView.Renderer
{
	public HLList unBindTexture=new HLList();
	public HLIntList willRealeasedTexture=new HLIntList();
	
	public void AddDeleteTexture(int name)
	{
		synchronized(willRealeasedTexture)
		{
			willRealeasedTexture.Add(name);
		}
	}
	public void AddWillBindTexture(HLTexture texture)
	{
		synchronized (unBindTexture) {
			unBindTexture.Add(texture);
		}
	}
	
	//logic
	public Object lock=new Object();
	public boolean isLogicOver=false;
	public boolean isRenderOver=true;
	
	/**
	 * Same handshake the logic thread uses: it marks logic as done and wakes a renderer waiting on
	 * lock.
	 */
	public void NotifyRender()
	{
		synchronized(lock)
		{
			isLogicOver=true;
			isRenderOver=false;
			lock.notifyAll();
		}
		Thread.yield();
	}
	
	public void bindTexture() 
	{
		synchronized (unBindTexture) 
		{
			// Walks backwards so RemoveAt(i) only shifts entries already visited. A texture stays
			// queued, and is polled again next frame, until checkLoadOver reports true.
			int start=unBindTexture.Count()-1;
			for(int i=start;i>=0;i--)
			{
				HLTexture text = (HLTexture)unBindTexture.GetItem(i);
				boolean isOver = text.checkLoadOver(MidaDexObject.gl);
				if(isOver==true)
				{
					unBindTexture.RemoveAt(i);
				}
			}
		}
	}
	
	public void delTexture() 
	{
		synchronized(willRealeasedTexture)
		{
			int start=willRealeasedTexture.Count()-1;
			for(int i=start;i>=0;i--)
			{
				IntBuffer ib=IntBuffer.allocate(1);
				ib.put(0,willRealeasedTexture.items[i]);
				MidaDexObject.gl.glDeleteTextures(1, ib);
				willRealeasedTexture.RemoveAt(i);
				System.out.println("删除纹理name");
			}
		}
	}

}
