/*
 * Decodes one script function from a byte stream into instruction objects and interprets them.
 * Load reads three temporary slot counts, a 16-bit code length and that many bytes, turns each
 * opcode into an instruction, then lets every instruction remap its targets from a table of byte
 * offsets. Execute places temporaries, args and self at positions 0, 1 and 2 of ownerObjectGroup,
 * then lets the instruction at curLineIndex run against this function until the index leaves the
 * list.
 */
package JalveLix;

import JalveLix.ASM.HLASM_Call;
import JalveLix.ASM.HLASM_Jump;
import JalveLix.ASM.HLASM_JumpWithCondition;
import JalveLix.ASM.HLASM_NewObject;
import JalveLix.ASM.HLASM_Return;
import JalveLix.ASM.HLASM_ReturnBool;
import JalveLix.ASM.HLASM_ReturnInt;
import JalveLix.ASM.HLASM_ReturnObject;
import JalveLix.ASM.HLASM_SetBool;
import JalveLix.ASM.HLASM_SetInt;
import JalveLix.ASM.HLASM_SetObject;
import JalveLix.ASM.HLASM_SetString;
import JalveLix.ASM.HLASM_StaticCall;
import JalveLix.ASM.HLASM_Switch;
import JalveLix.ASM.HLIASM;

import MidaDex.base.HLIntList;
import MidaDex.io.HLFile;

/**
 * One loaded function: its decoded instructions plus fields that hold the state of the running
 * call; a nested call of the same function keeps the outer call's state and hands it back at its
 * end.
 */
public class NorvaRoFunction implements NorvaRoFunction_H
{
	//TempCount

	short tempIntCount = 0;

	short tempBooleanCount = 0;

	short tempObjectCount = 0;

	//ASM

	HLIASM[] asmList = new HLIASM[0];

	/**
	 * Equals asmList.length once Load finishes; Execute loops while curLineIndex is below it.
	 */
	int asmCount;
	//Runtime
	//OwnerObjectGroup-0:[TempObject], 1:[Args], 2:[Owner]

	public HLObject[] ownerObjectGroup = new HLObject[3];

	public int curLineIndex;

	public NorvaRoClass Owner;

	public HLObject resultOwnerObject;

	public int resultIndex;

	/**
	 * Count of calls of this function now running; 0 means the next call is the outermost one.
	 */
	int depth;

	public NorvaRoFunction(NorvaRoClass owner)
	{
		this.Owner = owner;
	}

	public boolean Load(HLFile file)
	{
		// a leading -1 byte marks a missing function
		if (file.data[file.pos] != -1)
		{
			this.tempIntCount = file.data[file.pos++];
			this.tempBooleanCount = file.data[file.pos++];
			this.tempObjectCount = file.data[file.pos++];
			// e.g. with startPos 42 and a length of 9, endPos is 51, and file.pos jumps there
			// before decoding, so the next read begins after this body.
			int length = file.ReadUInt16();
			int startPos = file.pos;
			int endPos = startPos + length;
			file.pos = endPos;

			int pos;
			byte[] data = file.data;
			HLIntList lineIndexList = new HLIntList();
			for (int opPos = startPos; opPos < endPos; opPos = pos)
			{
				// Offsets are relative to the body, e.g. instructions at bytes 42, 45 and 49 of a
				// body starting at 42 record 0, 3 and 7, so entry i is the offset of instruction
				// i.
				lineIndexList.Add(opPos - startPos);
				HLIASM iasm = null;
				// Each instruction's Load takes the byte after the opcode and returns the position
				// just past its operands, which becomes the next opcode's position.
				pos = opPos + 1;
				switch (data[opPos])
				{
				case 0:
					HLASM_StaticCall asmTemp1 = new HLASM_StaticCall();
					pos = asmTemp1.Load(data, pos, false);
					iasm = asmTemp1;
					break;
				case 1:
					HLASM_Call asmTemp2 = new HLASM_Call();
					pos = asmTemp2.Load(data, pos, false);
					iasm = asmTemp2;
					break;
				case 2:
					HLASM_JumpWithCondition asmTemp3 = new HLASM_JumpWithCondition();
					pos = asmTemp3.Load(data, pos);
					iasm = asmTemp3;
					break;
				case 3:
					HLASM_Jump asmTemp4 = new HLASM_Jump();
					pos = asmTemp4.Load(data, pos);
					iasm = asmTemp4;
					break;
				case 4:
					HLASM_Return asmTemp5 = new HLASM_Return();
					pos = asmTemp5.Load(data, pos);
					iasm = asmTemp5;
					break;
				case 5:
					HLASM_ReturnInt asmTemp6 = new HLASM_ReturnInt();
					pos = asmTemp6.Load(data, pos);
					iasm = asmTemp6;
					break;
				case 6:
					HLASM_ReturnBool asmTemp7 = new HLASM_ReturnBool();
					pos = asmTemp7.Load(data, pos);
					iasm = asmTemp7;
					break;
				case 7:
					HLASM_ReturnObject asmTemp8 = new HLASM_ReturnObject();
					pos = asmTemp8.Load(data, pos);
					iasm = asmTemp8;
					break;
				case 8:
					HLASM_SetInt asmTemp9 = new HLASM_SetInt();
					pos = asmTemp9.Load(data, pos);
					iasm = asmTemp9;
					break;
				case 9:
					HLASM_SetBool asmTemp10 = new HLASM_SetBool();
					pos = asmTemp10.Load(data, pos);
					iasm = asmTemp10;
					break;
				case 10:
					HLASM_SetObject asmTemp11 = new HLASM_SetObject();
					pos = asmTemp11.Load(data, pos);
					iasm = asmTemp11;
					break;
				case 11:
					HLASM_SetString asmTemp12 = new HLASM_SetString();
					pos = asmTemp12.Load(data, pos);
					iasm = asmTemp12;
					break;
				case 12:
					HLASM_NewObject asmTemp13 = new HLASM_NewObject();
					pos = asmTemp13.Load(data, pos);
					iasm = asmTemp13;
					break;
				case 13:
					HLASM_Switch asmTemp14 = new HLASM_Switch();
					pos = asmTemp14.Load(data, pos);
					iasm = asmTemp14;
					break;
				case 14:
					// Opcodes 14 and 15 build the same instruction types as 0 and 1, differing
					// only in the true flag passed to Load.
					HLASM_StaticCall asmTemp15 = new HLASM_StaticCall();
					pos = asmTemp15.Load(data, pos, true);
					iasm = asmTemp15;
					break;
				case 15:
					HLASM_Call asmTemp16 = new HLASM_Call();
					pos = asmTemp16.Load(data, pos, true);
					iasm = asmTemp16;
					break;
				}
				int len = this.asmList.length;
				// The array grows by one slot per instruction, copying all earlier entries each
				// time.
				HLIASM[] newItems = new HLIASM[len + 1];
				System.arraycopy(this.asmList, 0, newItems, 0, len);
				newItems[len] = iasm;
				this.asmList = newItems;
			}
			this.asmCount = this.asmList.length;
			for(int i = 0; i < this.asmCount; i++){
				// Runs only after the whole body is decoded, so each Adjust sees the offset of
				// every instruction, including later ones.
				this.asmList[i].Adjust(lineIndexList.items);
			}

			// This temporary object serves the outermost call; nested calls build their own in
			// Execute.
			this.ownerObjectGroup[0] = new NorvaRoObject(-1, this.tempIntCount, this.tempBooleanCount, this.tempObjectCount);
			return true;
		}
		file.pos++;
		// Only the marker byte is consumed, and NorvaRoClass stores null for this function.
		return false;
	}

	public void Execute(HLObject self, HLObject args, HLObject resultOwnerObject, int resultIndex)
	{
		// A nested call of this function (a script calling itself) gets temporaries of its own;
		// the caller's temporaries, args, self and result target come back at its end.
		HLObject savedTemp = this.ownerObjectGroup[0], savedArgs = this.ownerObjectGroup[1], savedSelf = this.ownerObjectGroup[2];
		HLObject savedResultOwnerObject = this.resultOwnerObject;
		int savedResultIndex = this.resultIndex;
		// e.g. the outermost call sees depth 0 and keeps the temporaries built by Load, raising
		// depth to 1; a call from inside it sees 1 and gets fresh ones.
		if (this.depth++ > 0)
			this.ownerObjectGroup[0] = new NorvaRoObject(-1, this.tempIntCount, this.tempBooleanCount, this.tempObjectCount);
		this.ownerObjectGroup[1] = args;
		this.ownerObjectGroup[2] = self;
		this.resultOwnerObject = resultOwnerObject;
		this.resultIndex = resultIndex;
		int savedLineIndex = this.curLineIndex;
		this.curLineIndex = 0;
		// The loop never advances curLineIndex itself; each instruction's Execute has to move it,
		// and the call ends once it reaches asmCount or beyond.
		while(this.curLineIndex < this.asmCount){
			this.asmList[this.curLineIndex].Execute(this);
		}
		this.resultOwnerObject = savedResultOwnerObject;
		this.resultIndex = savedResultIndex;
		// Only object slots of the current temporaries are nulled, freeing what they referenced;
		// other slot kinds keep their values.
		if (this.tempObjectCount > 0)
		{
			NorvaRoObject customObject = (NorvaRoObject)this.ownerObjectGroup[0];
			for (int i = 0; i < this.tempObjectCount; i++)
			{
				customObject.Objects[i] = null;
			}
		}
		// Args and self go back to the caller's, which is null after a call from outside, so the
		// references are dropped until the next call.
		this.ownerObjectGroup[0] = savedTemp;
		this.ownerObjectGroup[1] = savedArgs;
		this.ownerObjectGroup[2] = savedSelf;
		// A nested call of this same function hands the caller's line back.
		this.curLineIndex = savedLineIndex;
		this.depth--;
	}
}
