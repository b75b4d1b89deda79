/*
 * Drives each GL frame in one of two modes picked by MidaDexObject.isSingleThread: either
 * alongside a separate logic thread, or with logic, rendering and frame pacing all on the GL
 * thread. In two-thread mode the GL thread waits on lock until isLogicOver is set, then draws. It
 * then sets isRenderOver and clears isLogicOver so the logic thread may run the next tick. Queued
 * texture deletes and binds from HLIRender are drained only here, where the GL context is current.
 * The surface callbacks set a projection in logical screen units and the fixed GL state the
 * drawing relies on.
 */
package zenlavia.zombieHunting;

import JalveLix.MidaDexObject;
import JalveLix.HLRun;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLImage;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLLoading;
import MidaDex.base.HLScreen;
import MidaDex.base.HLUtil;
import MidaDex.textureAtals.HLRenderManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import opengl.HLGL;

import zenlavia.handfere.HLIRender;

public class GLRender extends HLIRender {
	public static int framebufferWidth=0;
	public static int framebufferHeight=0;
	HLImage image;
	public long oldTime=0;
	int timer=0;
	long lastOldTime=0;
	HLRenderManager render=HLRenderManager.renderManager;
	@Override
	public void onDrawFrame(GL10 gl) {
		UsedTime= System.currentTimeMillis();
		 // Stored every frame because delTexture and bindTexture read MidaDexObject.gl instead of
		 // taking a parameter.
		 MidaDexObject.gl=gl;
		 gl.glClear(GL10.GL_COLOR_BUFFER_BIT| GL10.GL_DEPTH_BUFFER_BIT);
		 if(MidaDexObject.isSingleThread==false)
		 {
			 Render(gl);
		 }
		 else
		 {
			Render1(gl);		 
		 }
		 // Leaves the scissor covering the whole framebuffer at the end of each frame.
		 HLGL.glScissor(0, 0, framebufferWidth, framebufferHeight);
	}
	
	
	long UsedTime=0;
	long curtime=0;
	
	private void Render(GL10 gl) 
	{
		HLGraphics.renderCount=1024;
		HLGraphics g=new HLGraphics();
		g.gl=gl;
		FreshSurface();
		// The logic thread skips Logic while isFirst is true, so the first frame runs Start and
		// one Logic pass here before anything is drawn.
		if(isFirst==true)
		{
			HLRun.Start();
			HLRun.Logic();
			isFirst=false;
		}
		if(HLLoading.IsLoading())
		{
			HLRun.LoadingRender(g);
			 render.Render(g);
			 // While loading there is no wait on the logic thread; the flag is only set so the
			 // logic thread is not held back.
			 isRenderOver=true;
		}
		else
		{
			synchronized (lock) 
			{
				if(isLogicOver==false)
				{
					try {
						lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			delTexture();
			bindTexture();
			
			if(HLRun.IsRunning()) 
			{
				if(HLLoading.IsLoading())
				{
					HLRun.LoadingRender(g);
				}
				else
				{
					synchronized (lock) 
					{
						HLRun.Render(g);
					}
				}
			}
			HLGraphics.SetFont(20);
			render.Render(g);
			synchronized (lock) 
			{
				isRenderOver=true;
				isLogicOver=false;
				lock.notifyAll();
			}
		}
	}
	
	boolean isFirst=true;
	private void Render1(GL10 gl) 
	{
		
		UsedTime= System.currentTimeMillis();
		
		oldTime=System.currentTimeMillis();
		curtime= System.currentTimeMillis();
		HLUtil.DebugPrintln("系统:"+(curtime-oldTime));
		oldTime=System.currentTimeMillis();
		HLGraphics.renderCount=1024;
		HLGraphics g=new HLGraphics();
		g.gl=gl;
		FreshSurface();
		
		if(isFirst==true)
		{
			HLRun.Start();
			isFirst=false;
		}
		if(HLLoading.IsLoading())
		{
			HLRun.LoadingRender(g);
		}
		else
		{
			HLInputManager.getCurInput();
			HLRun.Logic();
			delTexture();
			bindTexture();
			curtime= System.currentTimeMillis();
			 HLUtil.DebugPrintln("logic:"+(curtime-oldTime));
			 oldTime=System.currentTimeMillis();
			HLRun.Render(g);
			 curtime= System.currentTimeMillis();
			 HLUtil.DebugPrintln("Render:"+(curtime-oldTime));
			 oldTime=System.currentTimeMillis();
		}
		render.Render(g);
		curtime= System.currentTimeMillis();
		 HLUtil.DebugPrintln("TrueRender:"+(curtime-oldTime));
		 oldTime=System.currentTimeMillis();
		UsedTime= System.currentTimeMillis()-UsedTime;
		// Pads the frame to TIMER_PRE_FRAME ms. With a value of 33 and 20 ms used, it sleeps 13; a
		// slower frame only yields.
		if(UsedTime<HLAppConfig.TIMER_PRE_FRAME)
		{
			try {
				Thread.sleep(HLAppConfig.TIMER_PRE_FRAME-UsedTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		else
		{
			Thread.yield();
		}
		
	}


	public void FreshSurface()
	{
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) 
	{
		System.out.println("SurefaceChanged");
		framebufferWidth=width;
	    framebufferHeight=height;
	    gl.glViewport(0, 0, framebufferWidth, framebufferHeight);
	    gl.glMatrixMode(GL10.GL_PROJECTION);
	    gl.glLoadIdentity();
	    
	    // Gives a top-left origin in logical units, with y growing downward because bottom is
	    // Height() and top is 0. The viewport stretches this onto the real framebuffer, so 800
	    // logical units across a 1600-pixel surface give 2 pixels per unit.
	    gl.glOrthof(0, HLScreen.Width(), HLScreen.Height(), 0, 1024,-1024);
	    gl.glMatrixMode(GL10.GL_MODELVIEW);
	    HLGL.glScissor(0, 0, framebufferWidth, framebufferHeight);
	    gl.glClearColor(0, 0, 0, 1);
	    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    gl.glEnableClientState( GL10.GL_COLOR_ARRAY);
	}



	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		MidaDexObject.gl=gl;
		System.out.println("Sureface创建");
		gl.glEnable(GL10.GL_SCISSOR_TEST);
		gl.glEnable(GL10.GL_BLEND);
	    // GL_ONE as the source factor expects colours already multiplied by alpha.
	    gl.glBlendFunc(GL10.GL_ONE,GL10.GL_ONE_MINUS_SRC_ALPHA);
	    // A new context starts from GL's own state, so HLGL's cache of the old one is emptied.
	    HLGL.oldBlendSrc = -1;
	    HLGL.oldClipWidth = -1;
	    gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}




}
