/*
 * Loads a string literal, then at run time overwrites the string field of the HLString that the
 * owner operand resolves to; no slot index is used, so the owner itself must be an HLString.
 */
package JalveLix.ASM;

import JalveLix.ASM.value.ASM_OwnerObject;
import JalveLix.NorvaRoFunction;
import JalveLix.NorvaRoFunction_H;

import MidaDex.base.HLString;

public class HLASM_SetString implements HLIASM, NorvaRoFunction_H {

	String text;
	ASM_OwnerObject resultOwner;

	public int Load(byte[] data, int pos) {
		resultOwner = new ASM_OwnerObject();
		pos = resultOwner.Load(data, pos);

		// 16-bit little-endian byte count
		int length = (data[pos++]&0xFF) | ((data[pos++] << 8) & 0xFF00);
		// For example, length bytes 0x05 0x00 copy the next 5 bytes; a zero length skips decoding
		// and gives an empty string.
		if (length > 0) {
			byte[] bytes = new byte[length];
			System.arraycopy(data, pos, bytes, 0, length);
			pos += length;

			text = HLString.ValueOfBytes(bytes).string;
		}
		else text = "";

		return pos;
	}

	@Override public void Adjust(int[] LineJumpTable) {}

	@Override
	public void Execute(NorvaRoFunction Owner) {
		((HLString)resultOwner.GetValue(Owner)).string = text;

		Owner.curLineIndex++;
	}

}
