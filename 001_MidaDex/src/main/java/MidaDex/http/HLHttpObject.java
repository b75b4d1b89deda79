/*
 * Holds one HTTP request's parameters, turns them into a signed query string or a parameter table,
 * and passes the server response to a listener. SetParms supplies mode, action and serial number.
 * toString or CreateHashtable then sign them with an MD5 over those three values plus
 * HLData.GetKey(), and toString caches what it builds in result. The indexed Get/Set accessors
 * expose type, startTime, the timeout flag and the json, data and http objects by slot number.
 */
package MidaDex.http;

import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLMD5;
import MidaDex.base.HLString;
import MidaDex.base.HLUtil;
import MidaDex.handfere.HLData;
import MidaDex.json.HLJSONObject;

import java.util.Hashtable;

public class HLHttpObject extends MidaDexObject {
	public int type;
	public HLHttpClient http;
	public HLJSONObject json;

	public String result;
	public HLObject data;
	public String mode;
	public String serialNumber;
	public String md5;
	public String action;
	public boolean isTimeOut = false;
	public HLHttpListener e;

	/**
	 * Slot 0 is type and slot 1 is startTime. Any other index reads as 0, and writes to it are
	 * ignored.
	 */
	public int GetInt(int index) {
		switch (index) {
		case 0:
			return type;
		case 1:
			return startTime;
		}
		return 0;
	}

	public void SetInt(int index, int value) {
		switch (index) {
		case 0:
			type = value;
			break;
		case 1:
			startTime = value;
			break;
		}
	}

	public int startTime;

	@Override
	public boolean GetBoolean(int index) {
		return isTimeOut;
	}

	@Override
	public void SetBoolean(int index, boolean value) {
		isTimeOut = value;
	}

	@Override
	public HLObject GetObject(int index) {
		switch (index) {
		case 0:
			return json;
		case 1:
			return data;
		case 2:
			return http;
		}
		return null;
	}

	@Override
	public void SetObject(int index, HLObject value) {
		switch (index) {
		case 0:
			json = (HLJSONObject) value;
			break;
		case 1:
			data = value;
			break;
		case 2:
			http = (HLHttpClient) value;
			break;
		}
	}

	public String toString() {
		// result doubles as a cache: once it is built, or set by SetDataReslut, later calls return
		// it unchanged, so parameter changes made afterwards do not appear.
		if (result == null) {
			String tmp = mode + action + serialNumber + HLData.GetKey();
			md5 = HLMD5.CalcMD5_1(tmp);

			result = "m=" + mode + "&a=" + action + "&s=" + serialNumber
					+ (json != null ? "&p=" + json.toString() : "") + "&v="
					+ md5;
			// Every action other than login and register carries HLData.auth; action must be
			// non-null by this point.
			if (!action.equals("login")
					&& !action.equals("register"))
				result += "&auth=" + HLData.auth;
		}
		return result;
	}

	public void SetDataReslut(HLString result) {
		this.result = result.string;
	}

	public Hashtable CreateHashtable() {
		Hashtable hashTable = new Hashtable();
		String tmp = mode + action + serialNumber + HLData.GetKey();
		HLUtil.DebugPrintln("md5 string=" + tmp);
		md5 = HLMD5.CalcMD5_1(tmp);
		hashTable.put("m", mode);
		hashTable.put("a", action);
		hashTable.put("s", serialNumber);
		// Unlike toString, this always puts p and auth, so json must be set before the call.
		hashTable.put("p", json.toString());
		hashTable.put("v", md5);

		hashTable.put("auth", HLData.auth);
		return hashTable;
	}

	public void SetParms(HLString mode, HLString action,
			HLString serialNumber) {
		this.mode = mode.string;
		this.action = action.string;
		this.serialNumber = serialNumber.string;
	}

	public HLString GetA() {
		return new HLString(action);
	}

	public HLString GetM() {
		return new HLString(mode);
	}

	public HLString GetMd5(HLString tmp) {
		return new HLString(HLMD5.CalcMD5_1(tmp.string));
	}

	public HLString GetP() {
		return new HLString(json.toString());
	}

	public HLString GetAuth() {
		return new HLString(HLData.auth);
	}

	public void SetEvent(HLHttpListener listener) {
		this.e = listener;
	}
	
	/**
	 * Forwards data to the listener's OnFinish; if SetEvent was never called, nothing happens.
	 */
	public void Action(Object data){
		if (e != null) {
			e.OnFinish(data);
		}
	}
}
