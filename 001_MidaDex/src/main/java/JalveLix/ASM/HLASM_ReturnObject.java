/*
 * Returns an object. Execute writes the evaluated operand to the caller's result slot only when
 * Owner.resultIndex is non-negative, then sets curLineIndex to Integer.MAX_VALUE so that no
 * further line of the function runs.
 */
package JalveLix.ASM;

import JalveLix.ASM.value.ASM_Object;
import JalveLix.NorvaRoFunction;
import JalveLix.NorvaRoFunction_H;

public class HLASM_ReturnObject implements HLIASM, NorvaRoFunction_H {

	ASM_Object value = null;

	public int Load(byte[] data, int pos) {
		value = new ASM_Object();
		pos = value.Load(data, pos);

		return pos;
	}

	@Override public void Adjust(int[] LineJumpTable) {}

	@Override
	public void Execute(NorvaRoFunction Owner) {
		if (Owner.resultIndex >= 0)
			Owner.resultOwnerObject.SetObject(Owner.resultIndex, value.GetValue(Owner));

		Owner.curLineIndex = Integer.MAX_VALUE;
	}

}
