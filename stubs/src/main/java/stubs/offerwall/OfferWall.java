package stubs.offerwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in shared by the four offer-wall stand-ins (com.tapjoy, com.waps, com.uucun.adsdk,
 * net.youmi.android.appoffers): a visit to a wall opens the plain OfferWallActivity screen and
 * earns the points set in the system property {@value #POINTS_PROPERTY} (0 when unset), read
 * at each visit so a run or a test can set it.
 */
public final class OfferWall
{
	public static final String POINTS_PROPERTY = "stubs.offerwall.points";

	private OfferWall()
	{
	}

	/**
	 * Opens the wall screen for the named network and returns the points the visit earns.
	 */
	public static int visit(Context context, String network)
	{
		int points = Integer.getInteger(POINTS_PROPERTY, 0);
		Intent intent = new Intent(context, OfferWallActivity.class);
		intent.putExtra(OfferWallActivity.EXTRA_NETWORK, network);
		intent.putExtra(OfferWallActivity.EXTRA_POINTS, points);
		if (!(context instanceof Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		return points;
	}

	/**
	 * A wall's points balance, kept by the stand-in.
	 */
	public static final class Balance
	{
		private int points;

		public synchronized int add(int amount)
		{
			points += amount;
			return points;
		}

		public synchronized int get()
		{
			return points;
		}

		/**
		 * Takes amount off and returns what is left, or -1 (nothing taken) when the balance is
		 * short.
		 */
		public synchronized int spend(int amount)
		{
			if (amount > points)
			{
				return -1;
			}
			points -= amount;
			return points;
		}
	}
}
