/*
 * Fixed-point constants with 6 fraction bits: ONE is 64, MASK is 63, and PI holds π times 64.
 */
package MidaDex.base;

public interface HLMathFP_H extends HLMath_H{
	public static final int PI = (int)((Math.PI * (1<<16))/(1<<10));
	public static final int BITS = 6;
	public static final int ONE = (1 << BITS);
	public static final int MASK = ((1 << 16)-1)>>(16-BITS);
	public static final int FIX  =  BITS  ;
}
