/*
 * Robolectric tests of the SDK's Base64 codec and of getAdGold and toChangeMoneys against the
 * local server that Sdk.server points AdOneOpne at.
 */
package com.dradalio.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dradalio.Sdk;
import com.dradalio.adappend.AdOneOpne;
import com.dradalio.virtualgoods.main.JuziExpend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/** Request bodies go as Base64 in the path; failed points replies and empty exchanges. */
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
		// The text includes non-ASCII characters, so the round trip covers multi-byte UTF-8.
		byte[] body = "{\"data\":{\"usrdata\":\"金币\",\"money\":5}}".getBytes(UTF_8);
		String encoded = Base64.encode(body);
		assertEquals(java.util.Base64.getEncoder().encodeToString(body), encoded);
		assertEquals(new String(body, UTF_8), new String(Base64.decode(encoded), UTF_8));
		// Five characters is not a multiple of four and * is outside the alphabet; both must
		// decode to null.
		assertNull(Base64.decode("abcde"));
		assertNull(Base64.decode("ab*d"));
	}

	@Test
	public void failedPointsRepliesCountAsNoneAndNothingIsNotExchanged() throws Exception {
		// Set up first because getAdGold returns "0" while the SDK is not set up, which would let
		// the reply checks below pass without testing them.
		new AdOneOpne(RuntimeEnvironment.getApplication());
		// an undecodable reply and no reply at all both count as no points
		server.reply("/ad/usrinfo/", 200, "text/html", "<html>");
		assertEquals("0", JuZiSDK.getAdGold());
		server.reply("/ad/usrinfo/", 404, "text/plain", "");
		assertEquals("0", JuZiSDK.getAdGold());
		// nothing to exchange: no request
		assertEquals("lose", JuziExpend.toChangeMoneys(0, "not"));
		// No request under /id/chgmnyva/ shows that toChangeMoneys answered "lose" for a zero
		// amount before contacting the server.
		assertEquals(0, server.requests("/id/chgmnyva/").size());
	}
}
