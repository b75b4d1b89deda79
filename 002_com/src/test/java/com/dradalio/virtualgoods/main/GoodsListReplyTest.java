/*
 * Robolectric test that runs TheAdVirtualGoods.loadGoods against a /ad/vgoodva/ reply that is not
 * valid Base64.
 */
package com.dradalio.virtualgoods.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dradalio.Sdk;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** A /ad/vgoodva/ reply that can't be read lists nothing and still ends the goods screen's loading. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListReplyTest {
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
	public void aFailedReplyStillEndsLoading() throws Exception {
		// The activity is built but not set up, so the fields loadGoods reads are filled in by
		// hand here.
		TheAdVirtualGoods goods = Robolectric.buildActivity(TheAdVirtualGoods.class).get();
		goods.selfActivity = goods;
		goods.goodsService = new MyGoosService();
		server.reply("/ad/vgoodva/", 200, "text/plain", "not base64!");
		TheAdVirtualGoods.loadGoods(goods);
		assertEquals(0, goods.itemCount);
		// itemCount stays 0, and message 2 waiting on uiHandler is what the test takes as the end
		// of loading.
		assertTrue(goods.uiHandler.hasMessages(2));
	}
}
