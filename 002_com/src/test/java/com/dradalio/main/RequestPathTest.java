package com.dradalio.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.dradalio.Sdk;
import com.dradalio.adappend.AdOneOpne;
import com.dradalio.virtualgoods.main.JuziExpend;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/** Every request carries Base64 of its JSON body in the path, under AdOneOpne's base URL setting. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Sdk.server();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void base64MatchesTheStandardAndRefusesBadInput() {
		byte[] body = "{\"data\":{\"usrdata\":\"金币\",\"money\":5}}".getBytes(UTF_8);
		String encoded = Base64.encode(body);
		assertEquals(java.util.Base64.getEncoder().encodeToString(body), encoded);
		assertEquals(new String(body, UTF_8), new String(Base64.decode(encoded), UTF_8));
		assertNull(Base64.decode("abcde"));
		assertNull(Base64.decode("ab*d"));
	}

	@Test
	public void pointsAndExchangeAskTheConfiguredServer() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		new AdOneOpne(app);
		AdOneOpne.appid = "app-1";
		assertEquals(server.url(""), AdOneOpne.httpurl);

		Sdk.encoded(server, "/ad/usrinfo/", "{\"balance\":\"42\"}");
		assertEquals("42", JuZiSDK.getAdGold());
		JSONObject data = Sdk.lastData(server, "/ad/usrinfo/");
		assertEquals("app-1", data.getString("app_list_id"));
		assertEquals("acme", data.getString("market_list_id"));
		assertEquals("860000000000001", data.getString("imei"));

		// an undecodable reply and no reply at all both count as no points
		server.reply("/ad/usrinfo/", 200, "text/html", "<html>");
		assertEquals("0", JuZiSDK.getAdGold());
		server.reply("/ad/usrinfo/", 404, "text/plain", "");
		assertEquals("0", JuZiSDK.getAdGold());

		Sdk.encoded(server, "/id/chgmnyva/", "{\"code\":\"000\",\"message\":\"ok\"}");
		assertEquals("ok", JuziExpend.toChangeMoney(42, "not"));
		assertEquals(42, Sdk.lastData(server, "/id/chgmnyva/").getInt("money"));
		// nothing to exchange: no request
		assertEquals("lose", JuziExpend.toChangeMoneys(0, "not"));
		assertEquals(1, server.requests("/id/chgmnyva/").size());
	}
}
