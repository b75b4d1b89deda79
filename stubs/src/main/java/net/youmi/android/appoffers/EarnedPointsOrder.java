package net.youmi.android.appoffers;

/**
 * Stand-in for the Youmi offer-wall SDK's earned-points order (the SDK is not rebuilt): the
 * points one wall visit earned.
 */
public class EarnedPointsOrder
{
	private final int points;

	EarnedPointsOrder(int points)
	{
		this.points = points;
	}

	public int getPoints()
	{
		return points;
	}
}
