/*
 * Static social and store actions. The game-center calls report success through curRun at once and
 * do no other work, and CommentInAppStore opens this app's market page.
 */
package MidaDex.social;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLICallback;
import MidaDex.base.HLImage;
import MidaDex.base.HLInt;
import MidaDex.base.HLString;
import MidaDex.map.HLError;

import android.content.Intent;
import android.net.Uri;

public class HLSocial 
	extends MidaDexObject 
	implements HLICallback
{
	@Override
	public HLClass GetClass(HLClassManager classManager) 
	{
		return classManager.GetLibClass(13, 2);
	}
	
	/**
	 * 登录游戏中心
	 */
	public static HLError LoginGameCenter()
	{
		// Reports success with code 1 and returns no error, whatever the state.
		curRun.CallbackSuccess(1, null);
		return null;
	}
	
	/**
	 * 得到好友列表
	 */
	public static void GetFriendsInfoGameCenter()
	{
		// Reports success with code 2 and fetches nothing.
		curRun.CallbackSuccess(2, null);
	}
	
	/**
	 * 评论应用
	 */
	public static void CommentInAppStore()
	{
		m().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + m().getPackageName())));
	}
	
	/**
	 * 连接到App Store
	 */
	public static void ConnectToGameInAppStoreByAppNameAndId(HLString appName, HLString appId)
	{
		
	}
	
	public static void OpenUrl(HLString url)
	{
		
	}
	
	public static void SendFeed(HLString text, HLImage image, HLString http)
	{
		new HLInt().theValue = 1;
	}
}
