package zenlavia.zombieHunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import MidaDex.base.HLString;
import MidaDex.base.HLTime;
import MidaDex.notifiction.HLLocalAndPushNotifiction;
import MidaDex.notifiction.HLNotificationReceiver;
import MidaDex.notifiction.HLToDoItem;
import NorvaRo.HLMain;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * G19: leaving a started game (stop, callback 16) with notices on schedules the game's notices
 * (HLMain.CreateNotice) at their times: the comeback notice in three days, and with a monster at
 * home its hunger and coins notices; at its time each is posted with its text. With notices off
 * nothing is scheduled.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	@Test
	public void leavingWithNoticesOnSchedulesThemAndTheyArePostedAtTheirTime() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowNotificationManager posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		Game g = Game.start();
		HLMain m = g.cover();
		g.tap(m.ui_cover, 1); // notices are off at first
		g.stop();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		g.resume();

		g.restart();
		m = g.cover();
		g.tap(m.ui_cover, 2);
		g.button(3); // notices on
		g.button(2);
		g.tap(m.ui_cover, 1);
		m.main.AddMonster_home(0, 1); // coins in 54 s, hungry in 162 s (monstertime.bin)
		long now = System.currentTimeMillis() / 1000;
		g.stop();
		List<ScheduledAlarm> a = alarms.getScheduledAlarms();
		Map<String, Long> at = new TreeMap<>();
		for (ScheduledAlarm s : a) {
			assertEquals(AlarmManager.RTC_WAKEUP, s.getType());
			at.put(shadowOf(s.operation).getSavedIntent().getStringExtra(HLNotificationReceiver.TEXT), s.getTriggerAtMs() / 1000 - now);
		}
		assertEquals("[notice1_en, notice2_en, notice3_en]", at.keySet().toString());
		assertTrue(Math.abs(at.get("notice1_en") - 259200) <= 2);
		assertTrue(Math.abs(at.get("notice2_en") - 162) <= 2);
		assertTrue(Math.abs(at.get("notice3_en") - 54) <= 2);

		for (ScheduledAlarm s : a)
			alarms.fireAlarm(s);
		shadowOf(Looper.getMainLooper()).idle();
		Map<String, String> shown = new TreeMap<>();
		for (Notification n : posted.getAllNotifications())
			shown.put(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
					n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("{notice1_en=ZombieHunting, notice2_en=ZombieHunting, notice3_en=ZombieHunting}", shown.toString());

		// A script's item carries its date in year to second, the month from 0 as HLTime gives it.
		HLTime t = HLTime.NowTime();
		int[] tomorrow = {t.year, t.month, t.day + 1, t.hour, t.minute, t.second};
		HLToDoItem item = new HLToDoItem();
		for (int i = 0; i < tomorrow.length; i++)
			item.SetInt(i, tomorrow[i]);
		item.eventName = new HLString("tomorrow");
		HLLocalAndPushNotifiction.ScheduleNotificationWithItem(item);
		long when = 0;
		for (ScheduledAlarm s : alarms.getScheduledAlarms())
			if ("tomorrow".equals(shadowOf(s.operation).getSavedIntent().getStringExtra(HLNotificationReceiver.TEXT)))
				when = s.getTriggerAtMs() / 1000;
		assertTrue(Math.abs(when - System.currentTimeMillis() / 1000 - 86400) <= 2);
	}
}
