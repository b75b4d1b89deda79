/*
 * Holds the login token and user key in static fields shared by the whole process, and offers
 * setters and getters for them.
 */
package MidaDex.handfere;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import MidaDex.base.HLString;

public class HLData extends MidaDexObject
{
	public static  String auth = "d"; // 用户验证信息Token
	public static  int key = 12345678; // UserKey，用户唯一标识

	public HLClass GetClass(HLClassManager cm)
	{
		return cm.GetLibClass(5, 0);
	}


	public static void SetKey(int k1)
	{
		key = k1;
	}



	public static int GetKey()
	{
		return key;
	}




	/**
	 * Stores only the inner string, not the HLString object.
	 */
	public static void SetAuth(HLString s)
	{
		auth = s.string;
	}



	/**
	 * Wraps the current token in a new HLString on each call.
	 */
	public static HLString GetAuth()
	{
		return new HLString(auth);
	}


	public static void SetAuth1(String s)
	{
		auth = s;
	}
}
