package MidaDex.notifiction;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.GregorianCalendar;

public class HLLocalAndPushNotifiction extends MidaDexObject {

	public static void RegistorPushNotifiction(int key)
	{
		
	}
	public static void SetApplicationIconNumber(int number)
	{
		
	}
	public static int GetApplicationIconNumber()
	{
		return 0;
	}
	/**
	 * Posts item.eventName as a notification at the item's date (year to second, the month counted
	 * from 0 as in HLTime.NowTime), or, when no year is given, at item.second seconds since 1970
	 * (HLMain.Notice), through an alarm that HLNotificationReceiver answers. A later item with the
	 * same text replaces the earlier one.
	 */
	public static void ScheduleNotificationWithItem(HLToDoItem item)
	{
		Context c = m();
		Intent i = new Intent(c, HLNotificationReceiver.class).putExtra(HLNotificationReceiver.TEXT, item.eventName.string);
		PendingIntent p = PendingIntent.getBroadcast(c, item.eventName.string.hashCode(), i,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		long at = item.year == 0 ? item.second * 1000L
				: new GregorianCalendar(item.year, item.month, item.day, item.hour, item.minute, item.second).getTimeInMillis();
		((AlarmManager) c.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, at, p);
	}

	/**
	 * Registered as library class (10, 0); HLToDoItem uses (10, 1) in the same group.
	 */
	@Override
	public HLClass GetClass(HLClassManager manager) {
		return manager.GetLibClass(10, 0);
	}
}
