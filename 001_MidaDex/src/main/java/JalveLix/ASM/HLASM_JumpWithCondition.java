/*
 * Conditional jump that falls through to the next line when the condition is true and jumps to the
 * adjusted target when it is false; Load reads the condition operand before the inherited offset.
 */
package JalveLix.ASM;

import JalveLix.ASM.value.ASM_Bool;
import JalveLix.NorvaRoFunction;

public class HLASM_JumpWithCondition extends HLASM_Jump {

	ASM_Bool condition;

	@Override
	public int Load(byte[] data, int pos) {
		condition = new ASM_Bool();
		return super.Load(data, condition.Load(data, pos));
	}

	@Override
	public void Execute(NorvaRoFunction Owner) {
		boolean _condition = condition.GetValue(Owner);
		if (_condition) {
			Owner.curLineIndex++;
			return;
		}
		Owner.curLineIndex = jumpTo;
	}

}
