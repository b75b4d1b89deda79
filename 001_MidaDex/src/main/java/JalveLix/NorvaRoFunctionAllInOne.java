/*
 * Interprets one compiled script function: Load reads its temporary counts and bytecode from an
 * HLFile, and Execute walks the bytes from offset 0, dispatching on one opcode byte per
 * instruction. The get helpers decode operands by reading a type byte and then either an immediate
 * value or a path that starts from one of three slots in ownerObjectGroup: temporaries, arguments
 * or self. Calls build a fresh argument object and pass it to another HLClass found through the
 * class manager reached via Owner.Owner. Because pos and ownerObjectGroup are fields shared by
 * every invocation, Execute saves pos around each call and tracks nesting in depth.
 */
package JalveLix;

import MidaDex.base.HLString;
import MidaDex.io.HLFile;

public class NorvaRoFunctionAllInOne implements NorvaRoFunction_H
{
	/**
	 * Function body; jump targets and the end-of-loop test are offsets into this array.
	 */
	byte[] data;
	/**
	 * Read cursor shared by Execute and the get helpers; each helper advances it past exactly the
	 * operand it consumes.
	 */
	int pos;
	/**
	 * Counts are read by Load as signed bytes and reused to size a fresh temporaries object for
	 * each nested call.
	 */
	private short tempIntCount = 0;
	private short tempBooleanCount = 0;
	private short tempObjectCount = 0;
	/**
	 * Slot 0 holds temporaries, slot 1 arguments and slot 2 self; operand type bytes 0 to 2 index
	 * it directly.
	 */
	public HLObject[] ownerObjectGroup = new HLObject[3];
	public NorvaRoClass Owner;
	/**
	 * Number of Execute invocations of this function currently running.
	 */
	private int depth;
	public NorvaRoFunctionAllInOne(NorvaRoClass owner)
	{
		Owner = owner;
	}
	/**
	 * When the marker byte is -1, consumes only that byte and returns false. Otherwise reads three
	 * count bytes, a length from ReadUInt16 and that many bytecode bytes, and creates the
	 * temporaries object used by top-level calls. For example, counts 2, 0, 1 give two int slots,
	 * a null Booleans array and one object slot.
	 */
	public boolean Load(HLFile file)
	{
		boolean loaded = false;
		if (file.data[file.pos] == -1)
		{
			file.pos ++;
		}
		else
		{
			tempIntCount = file.data[file.pos ++];
			tempBooleanCount = file.data[file.pos ++];
			tempObjectCount = file.data[file.pos ++];
			data = file.ReadBytes(file.ReadUInt16());
			ownerObjectGroup[0] = new NorvaRoObject(-1, tempIntCount, tempBooleanCount, tempObjectCount);
			loaded = true;
		}
		return loaded;
	}
 	/**
 	 * Decodes a receiver or destination path. The immediate-null tag yields null and reads nothing
 	 * more; any other tag picks a slot, a level-count byte follows, and each level byte indexes
 	 * into the current object's objects. For example, bytes 1, 2, 0, 3 start at the arguments,
 	 * take object 0, then object 3 of that. No final field index is read here; the caller reads
 	 * it.
 	 */
 	private HLObject getOwnerObject(HLObject[] ownerObjectGroup)
	{
 		int tempType = data[pos ++];
 		HLObject valueOwnerObject;
		if (tempType == NorvaRoFunction_H.OWNER_OBJECT_TYPE_IMMEDIATE_NULL)
		{
			valueOwnerObject = null;
		}
		else
		{
			valueOwnerObject = ownerObjectGroup[tempType];
			for (int levelCount = data[pos ++]; levelCount > 0; levelCount --)
			{
				valueOwnerObject = valueOwnerObject.GetObject(data[pos ++]);
			}
		}
		return valueOwnerObject;
	}
	/**
	 * Immediates are little-endian: one signed byte (-128 to 127), two bytes sign-extended through
	 * the short cast, or four bytes. Any other tag walks a slot path as getOwnerObject does, then
	 * reads the int field named by one more index byte.
	 */
	private int getInt(HLObject[] ownerObjectGroup)
	{
		int value;
		int tempType = data[pos ++];
		switch (tempType)
		{
			case NorvaRoFunction_H.OWNER_OBJECT_TYPE_IMMEDIATE_BYTE: value = data[pos ++]; break;
			// Example: bytes 0xFE, 0xFF combine to 0xFFFE, which the short cast turns into -2.
			case NorvaRoFunction_H.OWNER_OBJECT_TYPE_IMMEDIATE_SHORT: value = (short)(data[pos] & 0xff | (data[pos + 1] << 8) & 0xff00); pos += 2; break;
			case NorvaRoFunction_H.OWNER_OBJECT_TYPE_IMMEDIATE_INT: value = data[pos] & 0xff | (data[pos + 1] << 8) & 0xff00 | (data[pos + 2] << 16) & 0xff0000 | (data[pos + 3] << 24) & 0xff000000; pos += 4; break;
			default:
			{
		 		HLObject valueOwnerObject  = ownerObjectGroup[tempType];
				for (int levelCount = data[pos ++]; levelCount > 0; levelCount --)
				{
					valueOwnerObject = valueOwnerObject.GetObject(data[pos ++]);
				}
				value = valueOwnerObject.GetInt(data[pos ++]);
				break;
			}
		}
		return value;
	}
	/**
	 * An immediate boolean takes one byte, and any nonzero value is true; other tags walk a slot
	 * path and read the boolean at the final index byte.
	 */
	private boolean getBoolean(HLObject[] ownerObjectGroup)
	{
 		int tempType = data[pos ++];
		if (tempType ==  NorvaRoFunction_H.OWNER_OBJECT_TYPE_IMMEDIATE_BOOL)
		{
			return data[pos ++] != 0;
		}
 		HLObject valueOwnerObject = ownerObjectGroup[tempType];
		for (int levelCount = data[pos ++]; levelCount > 0; levelCount --)
		{
			valueOwnerObject = valueOwnerObject.GetObject(data[pos ++]);
		}
		return valueOwnerObject.GetBoolean(data[pos ++]);
	}
	/**
	 * Uses the same path encoding as getInt, but for object fields, with two extra tags that read
	 * no further bytes: immediate null and this.
	 */
	private HLObject getObject(HLObject[] ownerObjectGroup)
	{
		HLObject result;
 		int tempType = data[pos ++];
		if (tempType ==  NorvaRoFunction_H.OWNER_OBJECT_TYPE_IMMEDIATE_NULL)
		{
			result = null;
		}
		else if (tempType ==  NorvaRoFunction_H.OWNER_OBJECT_TYPE_THIS)
		{
			// "this" is kept in slot 2 of the owner object group
			result = ownerObjectGroup[2];
		}
		else
		{
	 		HLObject valueOwnerObject = ownerObjectGroup[tempType];
			for (int levelCount = data[pos ++]; levelCount > 0; levelCount --)
			{
				valueOwnerObject = valueOwnerObject.GetObject(data[pos ++]);
			}
			return valueOwnerObject.GetObject(data[pos ++]);
		}
		return result;
	}
	/**
	 * Runs until pos reaches the end of data or a return opcode executes. Args and self are
	 * installed before decoding so operands can reach them, and pos restarts at 0 on each entry. A
	 * resultIndex below zero means the caller wants no result, so the return opcodes then write
	 * nothing.
	 */
	public void Execute(HLObject self, HLObject args, HLObject resultOwnerObject, int resultIndex)
	{
		// A nested call of this function (a script calling itself) gets temporaries of its own;
		// the caller's temporaries, args and self come back at its end.
		HLObject savedTemp = ownerObjectGroup[0], savedArgs = ownerObjectGroup[1], savedSelf = ownerObjectGroup[2];
		// depth is tested before it is incremented: the outermost call reuses the temporaries
		// already in slot 0, and only a call made while another is running gets a fresh object.
		if (depth ++ > 0)
		{
			ownerObjectGroup[0] = new NorvaRoObject(-1, tempIntCount, tempBooleanCount, tempObjectCount);
		}
		ownerObjectGroup[1] = args;
		ownerObjectGroup[2] = self;
		pos = 0;
		// Running off the end of the bytecode acts as a return with no value.
		while (pos < data.length)
		{
			switch (data[pos ++])
			{
				// Layout: library, class and function index bytes, three argument-count bytes,
				// then each int, boolean and object argument operand in that order.
				case NorvaRoFunction_H.ASM_TYPE_STATIC_CALL:
				{
					int libIndex = data[pos ++];
					int classIndex = data[pos ++];
					int functionIndex = data[pos ++];
					HLClass ownerClass = Owner.Owner.GetClass(libIndex, classIndex);
					int ArgIntCount = data[pos ++];
					int ArgBooleanCount = data[pos ++];
					int ArgObjectCount = data[pos ++];
					// Class index -1 marks a plain argument holder; arrays for zero counts stay
					// null.
					NorvaRoObject tempArgs = new NorvaRoObject(-1, ArgIntCount, ArgBooleanCount, ArgObjectCount);
					int argIndex;
					for (argIndex = 0; argIndex < ArgIntCount; argIndex ++)
					{
						tempArgs.Ints[argIndex] = getInt(ownerObjectGroup);
					}
					for (argIndex = 0; argIndex < ArgBooleanCount; argIndex ++)
					{
						tempArgs.Booleans[argIndex] = getBoolean(ownerObjectGroup);
					}
					for (argIndex = 0; argIndex < ArgObjectCount; argIndex ++)
					{
						tempArgs.Objects[argIndex] = getObject(ownerObjectGroup);
					}
					// The callee may be this same function, which resets pos to 0, so the cursor
					// is restored after the call.
					int savedPos = pos;
					ownerClass.StaticExecute(functionIndex, tempArgs, null, NorvaRoFunction_H.RESULT_TYPE_NULL);
					pos = savedPos;
					break;
				}
				// Same layout as the static call, except that the receiver comes from an
				// owner-object path and its class is resolved from the receiver itself.
				case NorvaRoFunction_H.ASM_TYPE_CALL:
				{
					HLObject tempSelf = getOwnerObject(ownerObjectGroup);
					int functionIndex = data[pos ++];
					HLClass ownerClass = tempSelf.GetClass(Owner.Owner);
					int ArgIntCount = data[pos ++];
					int ArgBooleanCount = data[pos ++];
					int ArgObjectCount = data[pos ++];
					NorvaRoObject tempArgs = new NorvaRoObject(-1, ArgIntCount, ArgBooleanCount, ArgObjectCount);
					int argIndex;
					for (argIndex = 0; argIndex < ArgIntCount; argIndex ++)
					{
						tempArgs.Ints[argIndex] = getInt(ownerObjectGroup);
					}
					for (argIndex = 0; argIndex < ArgBooleanCount; argIndex ++)
					{
						tempArgs.Booleans[argIndex] = getBoolean(ownerObjectGroup);
					}
					for (argIndex = 0; argIndex < ArgObjectCount; argIndex ++)
					{
						tempArgs.Objects[argIndex] = getObject(ownerObjectGroup);
					}
					int savedPos = pos;
					ownerClass.Execute(tempSelf, functionIndex, tempArgs, null, NorvaRoFunction_H.RESULT_TYPE_NULL);
					pos = savedPos;
					break;
				}
				// The jump is taken when the condition is false. The target is an absolute
				// unsigned 16-bit little-endian offset into data; for example, bytes 0x10, 0x01
				// give offset 272.
				case NorvaRoFunction_H.ASM_TYPE_JUMP_WITH_CONDITION:
				{
					boolean notCcondition = getBoolean(ownerObjectGroup);
					int jumpTo = data[pos] & 0xff | (data[pos + 1] << 8) & 0xff00; pos += 2;
					if (!notCcondition) {
						pos = jumpTo;
					}
					break;
				}
				case NorvaRoFunction_H.ASM_TYPE_JUMP:
				{
					// pos is replaced outright, so the two offset bytes need no skipping.
					pos = data[pos] & 0xff | (data[pos + 1] << 8) & 0xff00;
					break;	
				}
				case NorvaRoFunction_H.ASM_TYPE_RETURN:
				{
					return;
				}
				case NorvaRoFunction_H.ASM_TYPE_RETURN_INT:
				{
					// The value operand is decoded only when resultIndex is 0 or more.
					if (resultIndex >= 0) {
						resultOwnerObject.SetInt(resultIndex, getInt(ownerObjectGroup));
					}
					return;
				}
				case NorvaRoFunction_H.ASM_TYPE_RETURN_BOOL:
				{
					if (resultIndex >= 0) {
						resultOwnerObject.SetBoolean(resultIndex, getBoolean(ownerObjectGroup));
					}
					return;
				}
				case NorvaRoFunction_H.ASM_TYPE_RETURN_OBJECT:
				{
					if (resultIndex >= 0) {
						resultOwnerObject.SetObject(resultIndex, getObject(ownerObjectGroup));
					}
					return;
				}
				case NorvaRoFunction_H.ASM_TYPE_SET_INT:
				{
					// Operand order is the value first, then the destination path, then the
					// destination field index.
					int value = getInt(ownerObjectGroup);
					HLObject tempResultOwnerObject = getOwnerObject(ownerObjectGroup);
					int tempResultOwnerIndex = data[pos ++];
					tempResultOwnerObject.SetInt(tempResultOwnerIndex, value);
					break;
				}
				case NorvaRoFunction_H.ASM_TYPE_SET_BOOL:
				{
					boolean value = getBoolean(ownerObjectGroup);
					HLObject tempResultOwnerObject = getOwnerObject(ownerObjectGroup);
					int tempResultOwnerIndex = data[pos ++];
					tempResultOwnerObject.SetBoolean(tempResultOwnerIndex, value);
					break;
				}
				case NorvaRoFunction_H.ASM_TYPE_SET_OBJECT:
				{
					HLObject value = getObject(ownerObjectGroup);
					HLObject tempResultOwnerObject = getOwnerObject(ownerObjectGroup);
					int tempResultOwnerIndex = data[pos ++];
					tempResultOwnerObject.SetObject(tempResultOwnerIndex, value);
					break;
				}
				case NorvaRoFunction_H.ASM_TYPE_SET_STRING:
				{
					// The target must be an HLString, or the cast throws ClassCastException. A
					// 16-bit length follows, and that many bytes are converted by
					// HLString.ValueOfBytes; a length of 0 stores an empty string and reads
					// nothing more.
					HLString tempStringObject = (HLString) getOwnerObject(ownerObjectGroup);
					int byteCount = data[pos] & 0xff | (data[pos + 1] << 8) & 0xff00; pos += 2;
					if (byteCount > 0)
					{
						byte[] stringBytes = new byte[byteCount];
						System.arraycopy(data, pos, stringBytes, 0, byteCount);
						pos += byteCount;
						tempStringObject.string = HLString.ValueOfBytes(stringBytes).string;
					}
					else
					{
						tempStringObject.string = "";
					}
					break;
				}
				case NorvaRoFunction_H.ASM_TYPE_NEW_OBJECT:
				{
					int libIndex = data[pos ++];
					int classIndex = data[pos ++];
					HLObject tempResultOwnerObject = getOwnerObject(ownerObjectGroup);
					// With an immediate-null destination, no field index byte is encoded, and the
					// new object is created but not stored.
					if (tempResultOwnerObject != null)
					{
						tempResultOwnerObject.SetObject(data[pos ++], Owner.Owner.NewObject(libIndex, classIndex));
					}
					else
					{
						Owner.Owner.NewObject(libIndex, classIndex);
					}
					break;
				}
				// Layout: the value operand, a count byte, that many case-value operands, then
				// that many 16-bit jump targets. The first equal case wins, and with no match pos
				// stays just past the table. For example, value 3 with cases 1, 3 and targets 40,
				// 60 jumps to 60.
				case NorvaRoFunction_H.ASM_TYPE_SWITCH:
				{
					int index;
					int switchValue = getInt(ownerObjectGroup);
					int count = data[pos ++];
					int[] values = new int[count];
					int[] jumps = new int[count];
					for (index = 0; index < count; index ++)
					{
						values[index] = getInt(ownerObjectGroup);
					}
					for (index = 0; index < count; index ++)
					{
						jumps[index] = data[pos] & 0xff | (data[pos + 1] << 8) & 0xff00; pos += 2;
					}
					for (index = 0; index < count; index ++)
					{
						if (switchValue == values[index])
						{
							pos = jumps[index];
							break;
						}
					}
					break;
				}
				// Like the static call, but followed by a destination path and field index into
				// which the callee writes its result.
				case NorvaRoFunction_H.ASM_TYPE_STATIC_CALL_WITH_RESULT:
				{
					int libIndex = data[pos ++];
					int classIndex = data[pos ++];
					int functionIndex = data[pos ++];
					HLClass ownerClass = Owner.Owner.GetClass(libIndex, classIndex);
					int ArgIntCount = data[pos ++];
					int ArgBooleanCount = data[pos ++];
					int ArgObjectCount = data[pos ++];
					NorvaRoObject tempArgs = new NorvaRoObject(-1, ArgIntCount, ArgBooleanCount, ArgObjectCount);
					int argIndex;
					for (argIndex = 0; argIndex < ArgIntCount; argIndex ++)
					{
						tempArgs.Ints[argIndex] = getInt(ownerObjectGroup);
					}
					for (argIndex = 0; argIndex < ArgBooleanCount; argIndex ++)
					{
						tempArgs.Booleans[argIndex] = getBoolean(ownerObjectGroup);
					}
					for (argIndex = 0; argIndex < ArgObjectCount; argIndex ++)
					{
						tempArgs.Objects[argIndex] = getObject(ownerObjectGroup);
					}
					// The destination is decoded before the call, so pos is saved only once every
					// operand byte has been consumed.
					HLObject tempResultOwnerObject = getOwnerObject(ownerObjectGroup);
					int tempResultOwnerIndex = data[pos ++];
					int savedPos = pos;
					ownerClass.StaticExecute(functionIndex, tempArgs, tempResultOwnerObject, tempResultOwnerIndex);
					pos = savedPos;
					break;
				}
				// Instance-call counterpart of the previous case, with the result destination
				// placed after the arguments.
				case NorvaRoFunction_H.ASM_TYPE_CALL_WITH_RESULT:
				{
					HLObject tempSelf = getOwnerObject(ownerObjectGroup);
					int functionIndex = data[pos ++];
					HLClass ownerClass = tempSelf.GetClass(Owner.Owner);
					int ArgIntCount = data[pos ++];
					int ArgBooleanCount = data[pos ++];
					int ArgObjectCount = data[pos ++];
					NorvaRoObject tempArgs = new NorvaRoObject(-1, ArgIntCount, ArgBooleanCount, ArgObjectCount);
					int argIndex;
					for (argIndex = 0; argIndex < ArgIntCount; argIndex ++)
					{
						tempArgs.Ints[argIndex] = getInt(ownerObjectGroup);
					}
					for (argIndex = 0; argIndex < ArgBooleanCount; argIndex ++)
					{
						tempArgs.Booleans[argIndex] = getBoolean(ownerObjectGroup);
					}
					for (argIndex = 0; argIndex < ArgObjectCount; argIndex ++)
					{
						tempArgs.Objects[argIndex] = getObject(ownerObjectGroup);
					}
					HLObject tempResultOwnerObject = getOwnerObject(ownerObjectGroup);
					int tempResultOwnerIndex = data[pos ++];
					int savedPos = pos;
					ownerClass.Execute(tempSelf, functionIndex, tempArgs, tempResultOwnerObject, tempResultOwnerIndex);
					pos = savedPos;
					break;
				}
				// An unknown opcode consumes only its own byte, and decoding resumes at the next
				// one.
				default:
				{
					break;
				}
			}
		}
		//清除临时对象引用
		if (tempObjectCount > 0)
		{
			int index;
			// Only object slots are nulled, so the objects they referenced are not held here. Int
			// and boolean temporaries keep their values, and the next top-level call, which reuses
			// slot 0, starts with them.
			NorvaRoObject customObject = (NorvaRoObject) ownerObjectGroup[0];
			for (index = 0; index < tempObjectCount; index ++)
			{
				customObject.Objects[index] = null;
			}
		}
		//清除扩展对象引用 (the caller's, null after a call from outside)
		ownerObjectGroup[0] = savedTemp;
		ownerObjectGroup[1] = savedArgs;
		ownerObjectGroup[2] = savedSelf;
		depth --;
	}
}
