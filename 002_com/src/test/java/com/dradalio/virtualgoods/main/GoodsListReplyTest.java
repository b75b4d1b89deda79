package com.dradalio.virtualgoods.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dradalio.Sdk;
import com.dradalio.adappend.AdOneOpne;
import com.dradalio.main.Base64;
import com.dradalio.tool.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** The /ad/vgoodva/ reply fills the goods screen's on-sale and owned lists. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListReplyTest {
	// the server's "no icon" address, which is never fetched
	private static final String NO_ICON = "http://test.sdk-host.example/upload/virgood/icon/vgood.png";
	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Sdk.server();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	private static String good(String id, String maxnum, String extra) {
		return "{\"vgid\":\"" + id + "\",\"name\":\"name " + id + "\",\"price\":\"10\",\"icon\":\"" + NO_ICON
				+ "\",\"desc\":\"desc\",\"vgtype\":\"tool\",\"maxnum\":" + maxnum + extra + "}";
	}

	@Test
	public void replyFillsBothListsAndAFailedReplyStillEndsLoading() throws Exception {
		TheAdVirtualGoods goods = Robolectric.buildActivity(TheAdVirtualGoods.class).get();
		goods.selfActivity = goods;
		goods.goodsService = new MyGoosService();
		goods.appId = "app-1";
		goods.errorImage = new Image(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
		};
		AdOneOpne.appid = "app-1";
		AdOneOpne.marketid = "m-2";
		Sdk.encoded(server, "/ad/vgoodva/", "{\"balance\":\"\",\"vbname\":\"gold\",\"data\":[" + good("g1", "null", "") + ","
				+ good("g2", "\"5\"", "") + "],\"owner\":[" + good("g2", "\"5\"", ",\"ownercnt\":\"3\"") + "]}");

		TheAdVirtualGoods.loadGoods(goods);
		assertEquals("m-2", Sdk.lastData(server, "/ad/vgoodva/").getString("market_list_id"));
		assertEquals(2, goods.itemCount);
		assertEquals("name g2", goods.itemNames[1]);
		assertEquals("无限制", goods.itemMaxNums[0]);
		assertEquals("5", goods.itemMaxNums[1]);
		assertEquals("0", goods.balance);
		assertEquals("gold", goods.vbName);
		assertEquals(1, goods.ownerCount);
		assertEquals("3", goods.ownerCounts[0]);
		assertSame(goods.itemBitmaps[1], goods.ownerBitmaps[0]);
		assertEquals(server.url("/ad/wallva/" + Base64.encode(TheAdVirtualGoods.buildRequestParams().toString().getBytes())),
				goods.walletUrl);
		assertTrue(goods.uiHandler.hasMessages(2));

		goods.uiHandler.removeMessages(2);
		goods.itemCount = 0;
		server.reply("/ad/vgoodva/", 200, "text/plain", "not base64!");
		TheAdVirtualGoods.loadGoods(goods);
		assertEquals(0, goods.itemCount);
		assertTrue(goods.uiHandler.hasMessages(2));
	}
}
