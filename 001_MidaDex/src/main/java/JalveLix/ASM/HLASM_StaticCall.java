/*
 * Executes a static call instruction. Load decodes the library, class and function indexes, three
 * typed argument lists and an optional result slot. Execute fills the reusable tempArgs buffer
 * with the evaluated arguments, resolves the class by its two indexes and calls StaticExecute with
 * no receiver object. Load must precede Execute, because it sizes tempArgs to the argument counts.
 */
package JalveLix.ASM;

import JalveLix.ASM.value.ASM_Bool;
import JalveLix.ASM.value.ASM_Int;
import JalveLix.ASM.value.ASM_Object;
import JalveLix.ASM.value.ASM_OwnerObject;
import JalveLix.NorvaRoFunction;
import JalveLix.NorvaRoFunction_H;
import JalveLix.NorvaRoObject;

public class HLASM_StaticCall implements HLIASM, NorvaRoFunction_H {

	byte libIndex;
	byte classIndex;
	byte functionIndex;
	ASM_Int[] ArgInts;
	ASM_Bool[] ArgBools;
	ASM_Object[] ArgObjects;
	ASM_OwnerObject resultOwner;
	byte resultIndex;

	NorvaRoObject tempArgs;

	public int Load(byte[] data, int pos, boolean HasResult) {
		libIndex = data[pos++];
		classIndex = data[pos++];
		functionIndex = data[pos++];

		// The counts are signed bytes that size the arrays directly, so each must be 0 to 127; the
		// operands follow in int, bool, object order.
		int ArgIntLength = data[pos++];
		int ArgBoolLength = data[pos++];
		int ArgObjectLength = data[pos++];

		ArgInts = new ASM_Int[ArgIntLength];
		for (int i = 0; i < ArgIntLength; i++) {
			ArgInts[i] = new ASM_Int();
			pos = ArgInts[i].Load(data, pos);
		}
		ArgBools = new ASM_Bool[ArgBoolLength];
		for (int i = 0; i < ArgBoolLength; i++) {
			ArgBools[i] = new ASM_Bool();
			pos = ArgBools[i].Load(data, pos);
		}
		ArgObjects = new ASM_Object[ArgObjectLength];
		for (int i = 0; i < ArgObjectLength; i++) {
			ArgObjects[i] = new ASM_Object();
			pos = ArgObjects[i].Load(data, pos);
		}

		if (HasResult) {
			resultOwner = new ASM_OwnerObject();
			pos = resultOwner.Load(data, pos);

			resultIndex = data[pos++];
		}
		else {
			resultOwner = null;
			// -1 means no result slot; it goes to StaticExecute along with a null result owner.
			resultIndex = (byte)-1;
		}

		tempArgs = new NorvaRoObject(-1, ArgIntLength, ArgBoolLength, ArgObjectLength);
		return pos;
	}

	@Override public void Adjust(int[] LineJumpTable) {}

	@Override
	public void Execute(NorvaRoFunction Owner) {
		for (int i = 0; i < ArgInts.length; i++) {
			tempArgs.Ints[i] = ArgInts[i].GetValue(Owner);
		}
		for (int i = 0; i < ArgBools.length; i++) {
			tempArgs.Booleans[i] = ArgBools[i].GetValue(Owner);
		}
		for (int i = 0; i < ArgObjects.length; i++) {
			tempArgs.Objects[i] = ArgObjects[i].GetValue(Owner);
		}

		// The class is resolved on every run through the runtime reached via Owner.Owner.Owner,
		// only after all arguments have been evaluated.
		Owner.Owner.Owner.GetClass(libIndex, classIndex)
			.StaticExecute(functionIndex, tempArgs,
					resultOwner == null ? null : resultOwner.GetValue(Owner), resultIndex);

		Owner.curLineIndex++;

		// release object arguments after the call
		for (int i = 0; i < ArgObjects.length; i++) {
			tempArgs.Objects[i] = null;
		}
	}

}
