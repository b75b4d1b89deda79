package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

/**
 * Fixed point with BITS (6) fraction bits: x is stored as x * 64. Angles are degrees in the same
 * fixed point. Products and quotients go through a long, so screen-sized values do not overflow.
 */
public class HLMathFP
extends MidaDexObject
implements HLMathFP_H
{
	@Override
	public HLClass GetClass(HLClassManager classManager)
	{
		return classManager.GetLibClass(1, 18);
	}

	public static int ToFP(int i)
	{
		return i << BITS;
	}

	public static int ToInt(int fp)
	{
		// Arithmetic shift, so it floors: -32 (-0.5) gives -1.
		return fp >> BITS;
	}

	/**
	 * whole + frac / 1000, e.g. (1, 500) gives 1.5 (96) and (0, -900) gives -0.9 (-57). The
	 * fraction is truncated toward zero.
	 */
	public static int ToFPEX(int whole, int frac)
	{
		return (whole << BITS) + (int)(((long)frac << BITS) / 1000);
	}

	public static int mul(int a, int b)
	{
		return (int)(((long)a * b) >> BITS);
	}

	/**
	 * b == 0 throws ArithmeticException. The quotient is truncated toward zero.
	 */
	public static int div(int a, int b)
	{
		return (int)(((long)a << BITS) / b);
	}

	/**
	 * Nearest whole number, half up, still in fixed point: 32 (0.5) gives 64, 31 gives 0.
	 */
	public static int Round(int fp)
	{
		return ((fp + (ONE >> 1)) >> BITS) << BITS;
	}

	/**
	 * Floor of the square root. A negative value gives 0.
	 */
	public static int sqrt(int fp)
	{
		return (int)Math.sqrt((double)((long)fp << BITS));
	}

	public static int sin(int degFP)
	{
		return FromDouble(Math.sin(ToRadians(degFP)));
	}

	public static int cos(int degFP)
	{
		return FromDouble(Math.cos(ToRadians(degFP)));
	}

	public static int tan(int degFP)
	{
		return FromDouble(Math.tan(ToRadians(degFP)));
	}

	public static int cot(int degFP)
	{
		return FromDouble(1.0 / Math.tan(ToRadians(degFP)));
	}

	/**
	 * Result in degrees, -90 to 90.
	 */
	public static int atan(int fp)
	{
		return FromDouble(Math.toDegrees(Math.atan((double)fp / ONE)));
	}

	/**
	 * Angle of (x, y) in degrees, -180 (exclusive) to 180: (0, 1) gives 90 and (-1, 0) gives 180.
	 */
	public static int atan2(int y, int x)
	{
		return FromDouble(Math.toDegrees(Math.atan2(y, x)));
	}

	public static int exp(int fp)
	{
		return FromDouble(Math.exp((double)fp / ONE));
	}

	/**
	 * Natural logarithm. 0 gives MIN_VALUE and a negative value gives 0.
	 */
	public static int log(int fp)
	{
		return FromDouble(Math.log((double)fp / ONE));
	}

	public static int pow(int baseFP, int expFP)
	{
		return FromDouble(Math.pow((double)baseFP / ONE, (double)expFP / ONE));
	}

	private static double ToRadians(int degFP)
	{
		return Math.toRadians((double)degFP / ONE);
	}

	// Nearest fixed-point value; out-of-range results saturate at MAX_VALUE and MIN_VALUE.
	private static int FromDouble(double value)
	{
		return (int)Math.floor(value * ONE + 0.5);
	}
}
