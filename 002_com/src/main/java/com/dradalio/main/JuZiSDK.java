package com.dradalio.main;

import android.app.Activity;
import android.content.Context;

import com.dradalio.adappend.AdOneOpne;
import com.dradalio.tool.Diary;
import com.dradalio.virtualgoods.main.JuZiWall;
import com.dradalio.virtualgoods.main.JuziExpend;

import org.json.JSONObject;

/**
 * The offer wall as the host app sees it.
 */
public class JuZiSDK {
	public static boolean wallsound;

	/**
	 * Opens the wall page, first setting the SDK up for this activity if nothing has yet.
	 */
	public static void goodsWall(Activity activity) {
		if (AdOneOpne.ti == null) {
			new AdOneOpne(activity);
		}
		JuZiWall.setAdWall(activity);
	}

	/**
	 * The user's points as a decimal count: the "balance" of the /ad/usrinfo/ reply, or "0" when
	 * there is none (no reply, an error reply, or the SDK not set up yet).
	 */
	public static String getAdGold() {
		try {
			String reply = new String(Base64.decode(JuziExpend.getAdGold()));
			return new JSONObject(reply).getString("balance");
		} catch (Exception e) {
			Diary.Out(e.toString());
			return "0";
		}
	}

	public static String toChangeMoney(Context context, int money, String usrdata) {
		return JuziExpend.toChangeMoney(context, money, usrdata);
	}
}
