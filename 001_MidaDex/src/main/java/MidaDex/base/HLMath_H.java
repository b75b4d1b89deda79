/*
 * Holds the int extremes, equal to Integer.MAX_VALUE and Integer.MIN_VALUE.
 */
package MidaDex.base;

public interface HLMath_H {
	public static final int MAX_VALUE = 0x7FFFFFFF;
	public static final int MIN_VALUE = 0x80000000;
}
