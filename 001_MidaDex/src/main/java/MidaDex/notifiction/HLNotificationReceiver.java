/*
 * Each broadcast builds one notification from the intent's text extra, titled with the app's
 * label, on a channel the receiver creates just before posting.
 */
package MidaDex.notifiction;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Answers the alarms of HLLocalAndPushNotifiction.ScheduleNotificationWithItem: posts the item's
 * text under the app's name; tapping it opens the app.
 */
public class HLNotificationReceiver extends BroadcastReceiver {
	public static final String TEXT = "text";
	private static final String CHANNEL = "notice";

	@Override
	public void onReceive(Context context, Intent intent) {
		String text = intent.getStringExtra(TEXT);
		CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A channel must exist before notify on current Android; creating one whose id already
		// exists adds no second channel, so this runs on every alarm.
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT));
		PendingIntent open = PendingIntent.getActivity(context, 0,
				context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
		// The text's hash code is the id, so an alarm with the same text replaces the shown
		// notification instead of adding one; a missing extra leaves text null and throws here.
		nm.notify(text.hashCode(), new Notification.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle(name).setContentText(text).setContentIntent(open).setAutoCancel(true).build());
	}
}
