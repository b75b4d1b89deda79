package com.dradalio.ad;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dradalio.Jobs;
import com.dradalio.example.JuziHostActivity;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.alipay.AlixPayService;
import stubs.server.StandInServer;

/**
 * D6 through the README's host example: the wall page's pay link (the "juziwall" bridge) has
 * WebActivity bind the pay service that answers IAlixPay's action (the manifest's stand-in) and
 * pay the order; the service's answer goes back to the page. The service stays bound for the next
 * order and is let go when the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayTest {

	@Test
	public void wallPageBindsThePayServiceAndPays() throws Exception {
		StandInServer s = Jobs.server();
		// the system's part: binding the manifest's pay service gives its binder
		AlixPayService service = Robolectric.buildService(AlixPayService.class).create().get();
		ComponentName payService = new ComponentName(RuntimeEnvironment.getApplication(), AlixPayService.class);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(payService, service.onBind(null));
		JuziHostActivity host = Robolectric.buildActivity(JuziHostActivity.class).setup().get();
		host.wall.performClick();
		ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, shadowOf(host).getNextStartedActivity()).setup();

		Object bridge = shadowOf(Jobs.find(page.get().getWindow().getDecorView(), WebView.class)).getJavascriptInterface("juziwall");
		Method pay = bridge.getClass().getMethod("pay", String.class);
		assertNotNull(pay.getAnnotation(JavascriptInterface.class));
		String order = "subject=\"100 gold\"&total_fee=\"1.00\"&out_trade_no=\"g-1\"";
		String paid = Jobs.onThread("JavaBridge", () -> (String) pay.invoke(bridge, encoded(order)));
		System.out.println("D6 paid \"" + order + "\": the pay service answered \"" + paid + "\"");
		assertEquals("status=unpaid;order=" + order, paid);
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());

		assertEquals("status=unpaid;order=x=1", Jobs.onThread("JavaBridge", () -> (String) pay.invoke(bridge, encoded("x=1"))));
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
		page.pause().stop().destroy();
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
		s.stop();
	}

	/** The page's form of an order: Base64 of the URL-encoded text. */
	private static String encoded(String order) throws Exception {
		return Base64.getEncoder().encodeToString(URLEncoder.encode(order, "UTF-8").getBytes(UTF_8));
	}
}
