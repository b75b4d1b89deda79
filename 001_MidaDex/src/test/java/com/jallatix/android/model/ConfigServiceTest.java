package com.jallatix.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.jallatix.android.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.StandInServer.Request;

/**
 * J6: the config is posted for with the publisher id, and its interval, animation, switch and Baidu
 * settings are applied; once the host screen is finishing the service stops, and a later start
 * asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigServiceTest {

	@Test
	public void configIsFetchedAppliedAndStopsWithTheScreen() throws Exception {
		StandInServer s = Jobs.server();
		s.reply(Jobs.CONFIG, 200, "application/json", Jobs.config(30, 1, false, "bd77", s.host()));
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ConfigService.init(host);
		// The reply turns the switch off, so its change signals that the reply was applied.
		Jobs.await("the config applied", 10, () -> !Configuration.adSwitch);
		assertEquals(30, Configuration.intervalTime);
		assertEquals(1, Configuration.adAnimation);
		assertEquals("bd77", Configuration.Baidu.baiduID);
		assertEquals(s.host(), Configuration.Baidu.url);
		Request asked = s.requests(Jobs.CONFIG).get(0);
		assertEquals("POST", asked.method);
		assertEquals("zombiehunting", asked.param("pid"));
		assertEquals(s.host(), asked.header("Host"));

		host.finish();
		// Stopping resets the Baidu id to an empty string, which is what the wait watches for.
		Jobs.await("the service stopped", 5, () -> "".equals(Configuration.Baidu.baiduID));
		s.reply(Jobs.CONFIG, 200, "application/json", Jobs.config(20, 0, true, "bd78", s.host()));
		ConfigService.init(Robolectric.buildActivity(Activity.class).setup().get());
		Jobs.await("the config asked again", 10, () -> "bd78".equals(Configuration.Baidu.baiduID));
		assertEquals(20, Configuration.intervalTime);
		// Exactly two requests in all: one per init, none from the stopped service.
		assertEquals(2, s.requests(Jobs.CONFIG).size());
		assertFalse(Configuration.adAnimation == 1);
		s.stop();
	}
}
