/*
 * Static lifecycle and event hub for one running app. Start creates the shared HLRun held in
 * MidaDexObject.curRun if none exists, routes HTTP success and failure events to it and loads a
 * new HLMain. Logic, Render and the callbacks forward to that HLMain while it exists. Close clears
 * the static config list, restores the system file paths, removes the HTTP handlers and drops
 * main. HttpReceived turns responses with negative types into HLCollection arguments before
 * passing them on.
 */
package JalveLix;

import NorvaRo.HLMain;

import MidaDex.base.HLAppConfig;
import MidaDex.base.HLAppConfig_H;
import MidaDex.base.HLByteList;
import MidaDex.base.HLCollection;
import MidaDex.base.HLGraphics;
import MidaDex.base.HLGraphics_H;
import MidaDex.base.HLIntList;
import MidaDex.base.HLString;
import MidaDex.http.HLAClient;
import MidaDex.http.HLHttpClient;
import MidaDex.http.HLHttpObject;
import MidaDex.http.IEvent;
import MidaDex.http.IEventFailed;
import MidaDex.io.HLFile;
import MidaDex.json.HLJSONArray;
import MidaDex.json.HLJSONObject;
import MidaDex.map.HLError;
import MidaDex.map.HLMKMap;
import MidaDex.userControl.HLBase64;

public class HLRun implements HLClassManager_H, HLAppConfig_H, HLGraphics_H, HLIRun {

	public final static boolean		HLC_ENABLE = false;

	static HLClassManager	classManager = null;
	static HLObject			mainObject = null;

	static HLMain			main = null;
	static int				timeoutTime = 60;

	/**
	 * True from Start until Close, because only those two methods set main.
	 */
	public static boolean IsRunning() {
		return main != null;
	}

	/**
	 * For example, index 3 gives local directory "/app_3", store name "app_3" and serverURL as the
	 * network root.
	 */
	public static void SetGameFilePath(int index, String serverURL) {
		String gameDirectory = "/app_"+index;
		HLFile.netResDirctory = serverURL;
		HLFile.localResDirectory = gameDirectory;
		HLFile.rmsResDirectory = "app_"+index;
	}

	public static void SetSystemFilePath() {
		HLFile.netResDirctory = "";
		HLFile.localResDirectory = "";
		HLFile.rmsResDirectory = "system";
	}

	public static void Start() {
		if (MidaDexObject.curRun == null) {
			MidaDexObject.curRun = new HLRun();
		}

		System.gc();


		// The handlers look up MidaDexObject.curRun when an event fires, so they reach whichever
		// HLRun is current at that moment.
		HLAClient.eventReceived = new IEvent() {

			@Override
			public void Action(Object sender, Object data) {
				MidaDexObject.curRun.HttpReceived((HLHttpObject)sender, (HLJSONObject)data);
			}
		};

		HLAClient.eventFailed = new IEventFailed() {

			@Override
			public void Action(Object sender, HLHttpObject errHttpObject) {
				MidaDexObject.curRun.HttpFailed(sender, errHttpObject);
			}
		};

		// The handlers are installed before HLMain is created and loaded.
		main = new HLMain();
		main.Load();
	}

	public static void Close() {
		HLAppConfig.GetStaticList().Clear();
		SetSystemFilePath();

		HLAClient.eventReceived = null;
		HLAClient.eventFailed = null;

		main = null;
		System.gc();
	}

	/**
	 * Returns 0 while nothing is running; otherwise it returns main's Logic result.
	 */
	public static int Logic() {
		if (MidaDexObject.curRun == null || main == null) {
			return 0;
		}
		return main.Logic();
	}

	public static void Render(HLGraphics g) {
		if (MidaDexObject.curRun == null) {
			return;
		}

		// The map image is drawn first so that main renders on top of it.
		if (HLMKMap.map != null && HLMKMap.map.image != null)
			g.DrawImage(HLMKMap.map.image, HLMKMap.map.x, HLMKMap.map.y, 0);

		if (main != null)
			main.Render(g);
	}

	public static void LoadingRender(HLGraphics g) {
		if (main != null)
			main.LoadingRender(g);
	}

	@Override
	public void HttpReceived(HLHttpObject httpObject, HLJSONObject json) {
		// negative types are handled here and passed on as a collection
		if (httpObject.type < 0) {
			HLCollection arg = new HLCollection();
			int code = json.getInt1("code");
			arg.PutInteger(new HLString("code"), code);
			switch (httpObject.type) {
				case -6: {
					arg.PutInteger(new HLString("result"), (code >= 0 ? 1 : 0));
					arg.PutString(new HLString("message"), json.getString(new HLString("message")));
					int winMaodou = json.getInt1("awardAmt");
					// Case -6 adds awardAmt to the user's gold whatever the code, while case -4
					// adds it only when code is non-negative.
					HLAppConfig.user.gold += winMaodou;
					break;
				}
				case -4: {
					arg.PutInteger(new HLString("result"), (code >= 0 ? 1 : 0));
					if (code >= 0) {
						arg.PutString(new HLString("message"), json.getString(new HLString("message")));
						int winMaodou = json.getInt1("awardAmt");
						HLAppConfig.user.gold += winMaodou;
					}
					break;
				}
				case -1: {
					if (code >= 0) {
						{/* Scores */
							HLJSONArray appscores = json.getJSONArray1("appscores");
							if (appscores != null) {
								arg.PutString(new HLString("scorescount"), new HLString("" + appscores.length()));

								for (int i = 0; i < appscores.length(); i++) {
									HLJSONObject appscore = appscores.getJSONObject(i);
									int scoreid = appscore.getInt1("scoreid");
									// Score ids are shifted down by one, while the record key
									// keeps the raw id; for example, scoreid 3 at i = 0 gives id0
									// = "2" and the key "record3".
									arg.PutString(new HLString("id" + i), new HLString("" + (scoreid - 1)));
									arg.PutString(new HLString("score" + i), appscore.getString(new HLString("score")));

									String szFile = appscore.getString1("file");
									if (szFile != null) {
										byte[] _szFile = HLBase64.decode1(szFile);
										arg.PutByteList(new HLString("record" + scoreid), new HLByteList(_szFile));
									}
								}
							}
						}

						{/* Achives */
							HLJSONArray appachives = json.getJSONArray1("appachives");
							if (appachives != null) {
								HLIntList aids = new HLIntList();
								for (int i = 0; i < appachives.length(); i++) {
									HLJSONObject appachive = appachives.getJSONObject(i);
									int appaid = appachive.getInt1("appaid");
									// Achievement ids are stored one lower than the server value,
									// so appaid 1 becomes 0.
									aids.Add(appaid - 1);
								}
								arg.PutIntList(new HLString("aids"), aids);
							}
						}
					}
					break;
				}
			}
			// Any failing code also attaches the server's message before the collection is handed
			// to main.
			if (code < 0)
				arg.PutString(new HLString("message"), json.getString(new HLString("message")));
			main.HandfereHttpReceived(httpObject.type, arg);
		}
		else {
			main.HttpReceived(httpObject, json);
		}
	}

	@Override
	public void HttpFailed(Object data, HLHttpObject errHttpObject) {
		HLHttpClient hc = (HLHttpClient)data;
		// Failures from a client whose type is 1 are not forwarded.
		if (hc.type != 1)
			main.HttpFailed(errHttpObject);
	}

	@Override
	public void CallbackSuccess(int type, HLObject result) {
		// Ignored when no HLMain is loaded.
		if (main != null)
			main.CallbackSuccess(type, result);
	}

	@Override
	public void CallbackFailed(int type, HLError err) {
		if (main != null)
			main.CallbackFailed(type, err);
	}


}
