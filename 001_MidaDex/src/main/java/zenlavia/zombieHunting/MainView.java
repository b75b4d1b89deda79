/*
 * Hosts the GL surface and installs the GLRender. In two-thread mode it runs game logic on its own
 * thread, in lockstep with the GL thread through render.lock and the isLogicOver and isRenderOver
 * flags. Touch and key events are converted to logical coordinates and key bits and handed to
 * HLInputManager, and the back key opens a confirm-exit dialog. The isPause and
 * isShowingExitScreen flags, set by MainActivity and the dialog, stop the logic thread from
 * running Logic without stalling the renderer.
 */
package zenlavia.zombieHunting;

import JalveLix.MidaDexObject;
import JalveLix.HLRun;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLICallback;
import MidaDex.base.HLIMainThreadMessage;
import MidaDex.base.HLInputManager;
import MidaDex.base.HLInputManager_H;
import MidaDex.base.HLScreen;

import ElviVex.Views.MIDlet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public class MainView extends GLSurfaceView implements
		HLInputManager_H,HLICallback{
	public SurfaceHolder holder;
	public GLRender render;
	Thread thread;
	public boolean isShowingExitScreen = false;
	public boolean isPause=false;
	public AlertDialog message;
	boolean onExit=false;
	public MainView(Context context) 
	{
		super(context);
		MidaDexObject.curMIDlet = new MIDlet();
		MidaDexObject.curView = this;
		// Created on the thread running the constructor, so each posted message runs its DoMessage
		// on that thread; msg.obj must be an HLIMainThreadMessage.
		MidaDexObject.handler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) 
			{
				HLIMainThreadMessage imsg=(HLIMainThreadMessage)msg.obj;
				imsg.DoMessage(msg);
			}
		};
		setFocusable(true);
		setFocusableInTouchMode(true);
		render=new GLRender();
		MidaDexObject.render=new WeakReference<>(render);
		setRenderer(render);
		// Built in both modes but started only when two threads are in use; the loop ends once
		// NotifyExit sets onExit.
		thread=new Thread()
		{
			@Override
			public void run() {
				run2();
			}
			
		};
		if(MidaDexObject.isSingleThread==false)
		{
			thread.start();
		}
	}

	public void NotifyExit()
	{
		onExit=true;
	}
	long UsedTime=0;
	public void run2()
	{
		while (onExit==false) 
		{
			 UsedTime= System.currentTimeMillis();
			if(isShowingExitScreen==false&&isPause==false)
			{
				// Before the first frame GLRender runs Start and Logic itself, so this thread does
				// no logic yet.
				if(render.isFirst==false)
				{
					synchronized (render.lock) {
						// Waits for the previous frame to finish drawing, so Logic does not run
						// twice between two draws.
						if(render.isRenderOver==false)
						{
							try {
								render.lock.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					HLInputManager.getCurInput();
					HLRun.Logic();
					// Hands the tick to the GL thread, which waits for isLogicOver in Render.
					synchronized (render.lock) {
						render.isLogicOver=true;
						render.isRenderOver=false;
						render.lock.notifyAll();
					}
					UsedTime= System.currentTimeMillis()-UsedTime;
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
				else
				{
					HLInputManager.clearCurInput();
					// Still signals the renderer as if a tick had run, so the GL thread's wait in
					// Render returns and frames keep drawing while logic is idle.
					synchronized (render.lock) {
							render.isLogicOver=true;
							render.isRenderOver=false;
							render.lock.notifyAll();
					}
					Thread.yield();
				}
			}
			else
			{
				HLInputManager.clearCurInput();
				synchronized (render.lock) {
						render.isLogicOver=true;
						render.isRenderOver=false;
						render.lock.notifyAll();
				}
				Thread.yield();
			}
		}
	}
	
	
	public void ShowPause()
	{
		// Prevents a second dialog from opening, and tells onResume and the unlock receiver not to
		// send code 19 while this one is shown.
		if (isShowingExitScreen == false)
		{
			if (MidaDexObject.curRun != null)
			{
				MidaDexObject.curRun.CallbackSuccess(18, null);
			}
			isShowingExitScreen = true;
			AlertDialog.Builder builder = new AlertDialog.Builder(MidaDexObject
					.m());
			builder.setMessage("您确定要退出游戏？").setCancelable(false)
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									 // Terminates the process outright rather than finishing the
									 // activity.
									 System.exit(0);		
								}
							}).setNegativeButton("否",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									message.cancel();

									if (MidaDexObject.curRun != null)
									{
										MidaDexObject.curRun.CallbackSuccess(19, null);
									}
									message = null;
									isShowingExitScreen = false;
								}
							});
			message = builder.create();
			message.show();
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action;
		int x = (int) event.getX();
		int y = (int) event.getY();
		float logicWidth = HLScreen.Width();
		float logicHeight = HLScreen.Height();
		// Maps screen pixels to logical units: with RealWidth 1280 and Width 640, a touch at x 400
		// becomes 200.
		x = (int) (x * logicWidth / HLScreen.RealWidth());
		y = (int) (y * logicHeight / HLScreen.RealHeiht());
		action=event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			HLInputManager.pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_UP:
			HLInputManager.pointerReleased(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			HLInputManager.pointerDragged(x, y);
			break;
		default:
			break;	
		} 
		return true;
	}
	public static final int GetKeyValue(int keyCode)
	{
		// Integer.MIN_VALUE marks a key with no mapping. Each mapped key is a distinct single bit,
		// e.g. KEYCODE_3 gives 8 = 1<<3 and back gives 131072 = 1<<17.
		int key=Integer.MIN_VALUE;
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				key=131072;
				break;
	
			case KeyEvent.KEYCODE_0:
			case KeyEvent.KEYCODE_BUTTON_SELECT:
				key=1;
				break;
	
			case KeyEvent.KEYCODE_1:
				key=2;
				break;
	
			case KeyEvent.KEYCODE_2:
				key=4;
				break;
	
			case KeyEvent.KEYCODE_3:
				key=8;
				break;
	
			case KeyEvent.KEYCODE_4:
				key=16;
				break;
	
			case KeyEvent.KEYCODE_5:
				key=32;
				break;
	
			case KeyEvent.KEYCODE_6:
				key=64;
				break;
	
			case KeyEvent.KEYCODE_7:
				key=128;
				break;
	
			case KeyEvent.KEYCODE_8:
				key=256;
				break;
	
			case KeyEvent.KEYCODE_9:
				key=512;
				break;
			case KeyEvent.KEYCODE_STAR:
				key=1024;
				break;
			case KeyEvent.KEYCODE_POUND:
				key=2048;
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				key=4096;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				key=8192;
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				key=16384;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				key=32768;
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				key=262144;
				break;
			case KeyEvent.KEYCODE_MENU:
				key=65536;
				break;
		}
		return key;
	}
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
		boolean isReturn=true;
		int key=GetKeyValue(keyCode);
		// Called even for unmapped keys, so HLInputManager also receives Integer.MIN_VALUE.
		HLInputManager.keyPressed(key);
		if(key==Integer.MIN_VALUE)
		{
			// Unmapped keys are reported as not consumed.
			isReturn=false;
		}
		// back key opens the exit dialog
		else if(key==131072)
		{
			ShowPause();
		}
		return isReturn;
	}
	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) 
	{
		boolean isReturn=true;
		int key=GetKeyValue(keyCode);
		HLInputManager.keyReleased(key);
		// Key-up for back, like an unmapped key, is reported as not consumed.
		if(key==Integer.MIN_VALUE||key==131072)
		{
			isReturn=false;
		}
		return isReturn;
	}
}
