package JalveLix.ASM;

import JalveLix.NorvaRoFunction;
import JalveLix.NorvaRoFunction_H;

/**
 * Takes no operands, so Load consumes no bytes; the caller's result slot is left untouched.
 */
public class HLASM_Return implements HLIASM, NorvaRoFunction_H {

	public int Load(byte[] data, int pos) {
		return pos;
	}

	@Override
	public void Adjust(int[] LineJumpTable) {}

	@Override
	public void Execute(NorvaRoFunction Owner) {
		// moves past the last line, ending the function
		Owner.curLineIndex = Integer.MAX_VALUE;
	}
}
