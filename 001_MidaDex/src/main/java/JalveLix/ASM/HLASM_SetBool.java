/*
 * Assigns a boolean. Load reads the value operand, then the target owner, then one slot index
 * byte. Execute resolves the owner before it evaluates the value, stores the value in that boolean
 * slot and advances to the next line.
 */
package JalveLix.ASM;

import JalveLix.ASM.value.ASM_Bool;
import JalveLix.ASM.value.ASM_OwnerObject;
import JalveLix.NorvaRoFunction;

public class HLASM_SetBool implements HLIASM {

	ASM_Bool value;

	ASM_OwnerObject resultOwner;
	byte resultIndex;

	public int Load(byte[] data, int pos) {
		value = new ASM_Bool();
		pos = value.Load(data, pos);

		resultOwner = new ASM_OwnerObject();
		pos = resultOwner.Load(data, pos);

		resultIndex = data[pos++];
		return pos;
	}

	@Override public void Adjust(int[] LineJumpTable) {}

	@Override
	public void Execute(NorvaRoFunction Owner) {
		resultOwner.GetValue(Owner).SetBoolean(resultIndex, value.GetValue(Owner));
		Owner.curLineIndex++;
	}

}
