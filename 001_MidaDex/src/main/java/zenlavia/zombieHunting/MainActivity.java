/*
 * Sets up the full-screen window, screen size and GL view, then the ad wall, banner and purchase
 * managers, and relays lifecycle events to MidaDexObject.curRun. Resume is held back after the
 * screen was turned off: the broadcast receiver sets islocked on screen off, and on user unlock it
 * sends code 19 itself and clears the flag. MainView's exit-dialog flag also suppresses code 19,
 * so that code is not sent while the dialog is open.
 */
package zenlavia.zombieHunting;

import JalveLix.MidaDexObject;

import MidaDex.base.HLICallback;
import MidaDex.base.HLScreen;
import MidaDex.base.HLString;
import MidaDex.base.HLUtil;
import MidaDex.device.HLDevice;
import MidaDex.purchase.OfferAd.HLADWallManager;
import MidaDex.purchase.adBanner.HLADBannerManager;
import MidaDex.purchase.adBanner.HLADBannerManager_H;
import MidaDex.purchase.message.HLMessage;
import MidaDex.textureAtals.HLImagePack;
import MidaDex.textureAtals.HLTextImage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zenlavia.managers.PayManager;
import com.zenlavia.managers.SharedContext;

import java.lang.ref.WeakReference;

/**
 * Hosts the GL view, forwards lifecycle events to MidaDexObject.curRun as numeric callback codes,
 * and sets up ads and purchases.
 */
public class MainActivity extends Activity implements HLICallback,HLGameConfig,HLADBannerManager_H
{
	boolean islocked=false;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{		
		// Two-thread mode must be set before MainView is built, because its constructor reads it
		// to decide whether to start the logic thread.
		MidaDexObject.isSingleThread=false;
		HLImagePack.Clear();
		HLTextImage.Clear();
		// The title and window flags are set before setContentView, since Android needs window
		// features requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Display display=getWindowManager().getDefaultDisplay();
		HLScreen.SetScreenSize(display.getWidth(), display.getHeight());
		Log.i("view", "height:"+display.getHeight());
		Log.i("view", "width:"+display.getWidth());
		// Heap limit in whole megabytes, e.g. 268435456 bytes / 1024 / 1024 = 256.
		MidaDexObject.maxMemory=Runtime.getRuntime().maxMemory()/1024/1024;
		HLUtil.DebugPrintln("maxMemory:" + MidaDexObject.maxMemory);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     WindowManager.LayoutParams.FLAG_FULLSCREEN);	
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		MidaDexObject.SetM(this);
		MidaDexObject.v=new WeakReference<>(new MainView(this));
		MidaDexObject.layout=new FrameLayout(this);
		// Each call to createLayoutParams returns a new params object, one for the view and one
		// for the layout.
		MidaDexObject.layout.addView(MidaDexObject.v(), createLayoutParams());
		setContentView(MidaDexObject.layout, createLayoutParams());
		HLUtil.DebugPrintln("游戏创建");
		
		IntentFilter filter = new IntentFilter();  
		filter.addAction(Intent.ACTION_SCREEN_OFF);  
		filter.addAction(Intent.ACTION_USER_PRESENT);  
		
		// Receives screen-off and user-unlock broadcasts; it is unregistered first thing in
		// onDestroy.
		registerReceiver(mBatInfoReceiver, filter);
		ADInit();
		InitPurchase();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		HLUtil.DebugPrintln("进入前台");
	}



	@Override
	protected void onResume() 
	{
		super.onResume();
		((MainView)MidaDexObject.v()).isPause=false;
		// After a screen-off, sending code 19 is left to the ACTION_USER_PRESENT branch of the
		// receiver.
		if(!islocked)
		{
			if(MidaDexObject.curRun!=null
					&&((MainView)MidaDexObject.v()).isShowingExitScreen==false)
			{
				MidaDexObject.curRun.CallbackSuccess(19, null);
			}
			HLUtil.DebugPrintln("游戏恢复");
		}
	}




	@Override
	protected void onPause() 
	{
		super.onPause();
		((MainView)MidaDexObject.v()).isPause=true;
		if(MidaDexObject.curRun!=null)
		{
			MidaDexObject.curRun.CallbackSuccess(18, null);
		}
		HLADBannerManager.GetAD().StartRequest();
		HLUtil.DebugPrintln("游戏暂停");
	}



	@Override
	protected void onStop() 
	{
		super.onStop();
		if(MidaDexObject.curRun!=null)
		{
			MidaDexObject.curRun.CallbackSuccess(16, null);
		}
		HLADBannerManager.GetAD().StopRequest();
		HLUtil.DebugPrintln("进入后台");
	}
	
	private final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {  
	     @Override  
	     public void onReceive(Context context, Intent intent) {  
	         String action = intent.getAction();  
	         if (Intent.ACTION_USER_PRESENT.equals(action)) {
					if(((MainView)MidaDexObject.v()).isShowingExitScreen==false)
					{
						if(MidaDexObject.curRun!=null)
						{
							MidaDexObject.curRun.CallbackSuccess(19, null);
						}
						HLUtil.DebugPrintln("游戏恢复");
						
					}
	        	 // Cleared even when the dialog blocked the callback, so a later onResume reports
	        	 // normally.
	        	 islocked=false;
	         } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
	        	 islocked=true;
	            Log.d("", "screen is off...");
	         }
	     }  
	 };
	
	 @Override
	 protected void onDestroy() 
	 {
		 // Tear-down runs before super.onDestroy in this order: receiver first, then cached
		 // messages and images, code 20, and finally the ad wall.
		 unregisterReceiver(mBatInfoReceiver);
	     HLMessage.Clear();
		HLImagePack.Clear();
		HLTextImage.Clear();
		if(MidaDexObject.curRun!=null)
		{
			MidaDexObject.curRun.CallbackSuccess(20, null);
		}
		HLUtil.DebugPrintln("游戏退出");
		ADExit();
		super.onDestroy();
		
	 }
	 
	 
	protected FrameLayout.LayoutParams createLayoutParams() 
	{
		// Fills the parent in both directions and centers the child.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		return layoutParams;
	}
	 
	 
	 

	 public void ADInit()
	 {
			 HLADWallManager.type=0;
		 // The second if is the body of the first, so type becomes 1 only with IS_USE_OFFER_AD set
		 // and a country id of 0.
		 if(IS_USE_OFFER_AD)
			if(HLDevice.GetCountryID()==0)
			{
				HLADWallManager.type=1;	
			}
			
		 
		 
		// Only 0 or 1 can be set above, and 1 falls to default, so either way the wall is
		// initialised with TAPJOY_APPID and TAPJOY_SECRET.
		switch (HLADWallManager.type) 
		{
		case 2:
			break;
		case 0:
			HLADWallManager.GetWall().Init(TAPJOY_APPID,TAPJOY_SECRET);
			break;
		case 4:
			HLADWallManager.GetWall().Init(YOUMI_APPID, YOUMI_SECRET);
			break;
		default:
			HLADWallManager.GetWall().Init(TAPJOY_APPID,TAPJOY_SECRET);
			break;
		}
		 
		 HLADBannerManager.adTpye=0;
			// adTpye becomes 1 only when IS_USE_ADMOB is set and the country id is 0. Type 1
			// selects the JALLATIX id.
			if(IS_USE_ADMOB)
			if(HLDevice.GetCountryID()==0)
			{
				HLADBannerManager.adTpye=1;		
			}
		 
		 
		switch (HLADBannerManager.adTpye) 
		{
		case 0:
			HLADBannerManager.GetAD().SetAppID(new HLString(AD_BANNER_ADMOB_APPID));
			break;
		case 1:
			HLADBannerManager.GetAD().SetAppID(new HLString(AD_BANNER_JALLATIX_ID));
			break;
		case 2:
			HLADBannerManager.GetAD().SetAppID(new HLString(AD_BANNER_SMARTMAD_ID));
			break;
		default:
			HLADBannerManager.GetAD().SetAppID(new HLString(AD_BANNER_ADMOB_APPID));
			break;
		}
		 
	 }
	 
	public void ADExit()
	{
		HLADWallManager.GetWall().Exit();
	}
	 public void InitPurchase()
	 {
			SharedContext.context = this;	
			SharedContext.Init();
			MidaDexObject.googleMarket=new PayManager();
		 	PayManager.init("9", false);
	 }



}
