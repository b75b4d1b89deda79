/*
 * Drives the goods screen from the host's Goods button: two goods on sale are listed with icons,
 * and a row opens its detail. Buying asks first, then posts to the server, and the list reloads.
 * The "my goods" tab shows the owned good, and Back submits the owned goods and returns their
 * counts to the host. The /ad/vgoodva/ reply is replaced before the purchase is confirmed, so the
 * reload sees the bought good as owned.
 */
package com.dradalio.virtualgoods.main;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradalio.Jobs;
import com.dradalio.example.JuziHostActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/**
 * D3 through the README's host example: the goods screen lists the goods on sale (/ad/vgoodva/,
 * icons from the server), a row opens its detail, buying asks first and then the server
 * (/id/goodtrad/), the list is loaded again with the good owned, the "my goods" tab lists it, and
 * Back submits the owned goods (/id/svgoodsdk/) and hands their counts back to the host.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualGoodsTest {

	@Test
	public void goodsAreListedShownBoughtOwnedAndSubmitted() throws Exception {
		StandInServer s = Jobs.server();
		s.reply("/icon/sword.png", 200, "image/png", Jobs.png(0xaaaaaa));
		s.reply("/icon/shield.png", 200, "image/png", Jobs.png(0x996633));
		String sword = Jobs.good("sword", "Sword", 30, s.url("/icon/sword.png"), null, null);
		// The shield sets maxnum to "1"; the sword passes null, which Jobs.good writes as a JSON
		// null.
		String shield = Jobs.good("shield", "Shield", 50, s.url("/icon/shield.png"), "1", null);
		Jobs.encoded(s, "/ad/vgoodva/", Jobs.goods(100, "gold", asList(sword, shield), emptyList()));
		Jobs.encoded(s, "/id/goodtrad/", "{\"code\":\"000\",\"message\":\"Sword bought\"}");
		// This reply is plain text, not the Base64 JSON the other endpoints return.
		s.reply("/id/svgoodsdk/", 200, "text/plain", "succ");
		ActivityController<JuziHostActivity> host = Robolectric.buildActivity(JuziHostActivity.class).setup();

		host.get().goods.performClick();
		// The screen is started for a result, and that result later reaches the host's
		// onActivityResult.
		Intent open = shadowOf(host.get()).getNextStartedActivityForResult().intent;
		TheAdVirtualGoods goods = Robolectric.buildActivity(TheAdVirtualGoods.class, open).setup().get();
		// Both conditions must hold: the list must be attached in place of the loading view, and
		// it must have one row for each good on sale.
		Jobs.await("the goods list", 10, () -> list(goods) != null && list(goods).getAdapter().getCount() == 2);
		View row = list(goods).getAdapter().getView(0, null, list(goods));
		System.out.println("D3 goods list: " + texts(row) + "/ " + texts(list(goods).getAdapter().getView(1, null, list(goods))));
		assertTrue(texts(row).contains("Sword"));
		// requests("/icon/") matches both icon paths, so 2 means one fetch per good.
		assertEquals(2, s.requests("/icon/").size());
		assertEquals("zombiehunting", Jobs.lastData(s, "/ad/vgoodva/").getString("app_list_id"));

		Jobs.tap(row);
		System.out.println("D3 detail: " + texts(goods.getWindow().getDecorView()));
		// "gold:30" combines the vbname "gold" and the sword's price of 30.
		assertTrue(texts(goods.getWindow().getDecorView()).contains("gold:30"));
		Jobs.tap(goods.buyButton);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否购买物品", shadowOf(confirm).getMessage().toString());
		// The new reply has a balance of 70 (100 minus the sword's 30) and lists the sword as
		// owned once, so the reload after buying reflects the purchase.
		Jobs.encoded(s, "/ad/vgoodva/", Jobs.goods(70, "gold", asList(sword, shield),
				asList(Jobs.good("sword", "Sword", 30, s.url("/icon/sword.png"), null, "1"))));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Two /ad/vgoodva/ requests means the first load plus the reload after buying; ownerCount
		// reaching 1 shows the owner array was read.
		Jobs.await("the list loaded again", 10, () -> s.requests("/ad/vgoodva/").size() == 2 && list(goods) != null
				&& goods.ownerCount == 1);
		JSONObject bought = Jobs.lastData(s, "/id/goodtrad/");
		System.out.println("D3 bought: " + bought + " -> \"" + ShadowToast.getTextOfLatestToast() + "\"");
		assertEquals("sword", bought.getString("vgood_id"));
		assertEquals("acme", bought.getString("marketid_list_id"));
		assertEquals("Sword bought", ShadowToast.getTextOfLatestToast());

		// The right image button switches to the owned-goods tab, which should have a single row
		// for the sword.
		Jobs.tap(goods.rightImageButton);
		assertEquals("我的物品", goods.titleText.getText().toString());
		assertEquals(1, list(goods).getAdapter().getCount());
		System.out.println("D3 my goods: " + texts(list(goods).getAdapter().getView(0, null, list(goods))));

		goods.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The submit runs while the wait keeps the looper going, and the screen finishes only
		// after it completes.
		Jobs.await("the owned goods submitted", 10, goods::isFinishing);
		JSONArray submitted = Jobs.lastData(s, "/id/svgoodsdk/").getJSONArray("goods");
		assertEquals("[{\"vgood_id\":\"sword\",\"scnt\":\"1\"}]", submitted.toString());
		// Robolectric does not deliver the result by itself, so the goods screen's result code and
		// intent are handed to the host by hand. The host prints its keys only when the code
		// equals Intigold.juzigole.
		shadowOf(host.get()).receiveResult(open, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
		System.out.println("D3 submitted " + submitted + "; host shows \"" + host.get().status.getText() + "\"");
		assertEquals("owned: sword=1", host.get().status.getText().toString());
		s.stop();
	}

	/** The goods list once it is on screen (not the loading view). */
	private static ListView list(TheAdVirtualGoods goods) {
		// Returns null while the list is missing or detached. Callers re-evaluate it on each check
		// instead of keeping a stale view.
		return goods.goodsListView != null && goods.goodsListView.getParent() != null ? goods.goodsListView : null;
	}

	/**
	 * Collects text depth-first in child order, adding a space after each TextView; for example, a
	 * row with TextViews "A" and "B" gives "A B ". Views that are neither TextView nor ViewGroup
	 * give "".
	 */
	private static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + " ";
		}
		StringBuilder all = new StringBuilder();
		for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
			all.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
		}
		return all.toString();
	}
}
