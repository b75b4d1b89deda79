package MidaDex.map.HLGoogleMap;

/**
 * The double functions the map code needs, over java.lang.Math. Angles are radians.
 */
public class HLMathDouble
{
	public static double acos(double a)
	{
		return Math.acos(a);
	}

	public static double asin(double a)
	{
		return Math.asin(a);
	}

	/**
	 * Natural logarithm.
	 */
	public static double log(double a)
	{
		return Math.log(a);
	}

	public static double Power(double a, double b)
	{
		return Math.pow(a, b);
	}
}
