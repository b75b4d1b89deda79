/*
 * Creates an object of the class picked by libIndex and classIndex through the runtime reached via
 * Owner.Owner.Owner, stores it at resultIndex of the resolved owner when a result owner was kept,
 * and then moves to the next line.
 */
package JalveLix.ASM;

import JalveLix.ASM.value.ASM_OwnerObject;
import JalveLix.NorvaRoFunction;
import JalveLix.NorvaRoFunction_H;

public class HLASM_NewObject implements HLIASM, NorvaRoFunction_H {

	byte libIndex;
	byte classIndex;

	ASM_OwnerObject resultOwner;
	byte resultIndex;

	public int Load(byte[] data, int pos) {
		libIndex = data[pos++];
		classIndex = data[pos++];

		resultOwner = new ASM_OwnerObject();
		pos = resultOwner.Load(data, pos);

		// type 9: the new object is not stored
		if (resultOwner.type != 9) resultIndex = data[pos++];
		else resultOwner = null;

		return pos;
	}

	@Override public void Adjust(int[] LineJumpTable) {}

	@Override
	public void Execute(NorvaRoFunction Owner) {
		if (resultOwner == null)
			Owner.Owner.Owner.NewObject(libIndex, classIndex);
		else
			resultOwner.GetValue(Owner).SetObject(resultIndex, Owner.Owner.Owner.NewObject(libIndex, classIndex));

		Owner.curLineIndex++;
	}

}
