/*
 * Linear congruential pseudo-random generator; each bounded method draws from Next and folds the
 * result into a range with modulo.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

public class HLRandom extends MidaDexObject {
	private int seed= (int) System.currentTimeMillis();
	public HLClass GetClass(HLClassManager m) {
		return m.GetLibClass(1,21);
	}
	public void SetSeed(int seed) {
		this.seed = seed;
	}
	public int Next() {
		seed = seed * 1103515245 + 12345;
		// Signed division lets results be negative, so callers mask off the sign bit before taking
		// the modulo.
		return (seed / 65536) % 32768;
	}
	public int NextEnd(int maxValue) {
		// NextEnd gives 0..maxValue inclusive; a span of zero throws ArithmeticException.
		return (Next()&0x7FFFFFFF) % (maxValue + 1);
	}
	public int NextMax(int maxValue) {
		return (Next()&0x7FFFFFFF) % maxValue;
	}
	
	public int NextMinMax(int minValue, int maxValue) {
		return (Next()&0x7FFFFFFF) % (maxValue - minValue) + minValue;
		
	}
	public int NextStartEnd(int startValue, int endValue) {
		return (Next()&0x7FFFFFFF) % (endValue + 1 - startValue) + startValue;
		
	}
	

}
