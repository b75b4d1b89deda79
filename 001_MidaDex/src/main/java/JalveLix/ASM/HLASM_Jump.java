/*
 * Unconditional jump. Load reads a 16-bit little-endian byte offset, Adjust turns it into a line
 * index once the line table is known, and Execute sets the current line to it.
 */
package JalveLix.ASM;

import JalveLix.NorvaRoFunction;

public class HLASM_Jump implements HLIASM {

	int jumpTo;

	public int Load(byte[] data, int pos) {
		jumpTo = (data[pos++] & 0xFF) | ((data[pos++] << 8) & 0xFF00);
		return pos;
	}

	@Override
	public void Adjust(int[] LineJumpTable) {
		// Map the JumpTo offset to a line index
		for (int i = LineJumpTable.length - 1; i >= 0; i--) {
			if (jumpTo == LineJumpTable[i]) {
				jumpTo = i;
				return;
			}
		}
		// An offset that matches no line becomes the table length, one past the last line.
		jumpTo = LineJumpTable.length;
	}

	@Override
	public void Execute(NorvaRoFunction Owner) {
		Owner.curLineIndex = jumpTo;
	}

}
