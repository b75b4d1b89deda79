/*
 * Defines the numeric tags that NorvaRoFunctionAllInOne decodes: operand type tags, the no-result
 * index and opcodes, along with jump-kind and count constants.
 */
package JalveLix;

/**
 * Operand type bytes and opcodes of the bytecode read by NorvaRoFunctionAllInOne. These values
 * live in loaded data, so renumbering them changes the meaning of existing bytecode.
 */
public interface NorvaRoFunction_H
{
	/**
	 * Tags 0 to 2 index ownerObjectGroup directly as temporaries, arguments and self.
	 */
	public static final int OWNER_OBJECT_TYPE_TEMP = 0;
	public static final int OWNER_OBJECT_TYPE_ARGS = 1;
	public static final int OWNER_OBJECT_TYPE_MEMBER = 2;
	public static final int OWNER_OBJECT_TYPE_CLASS = 3;
	/**
	 * Read only by getObject, which returns slot 2 without reading more bytes.
	 */
	public static final int OWNER_OBJECT_TYPE_THIS = 4;
	
	/**
	 * Each immediate tag is followed by its literal in the bytecode: one, two or four
	 * little-endian bytes for ints, one byte for a boolean, and nothing for null.
	 */
	public static final int OWNER_OBJECT_TYPE_IMMEDIATE_BYTE = 5;
	public static final int OWNER_OBJECT_TYPE_IMMEDIATE_SHORT = 6;
	public static final int OWNER_OBJECT_TYPE_IMMEDIATE_INT = 7;
	public static final int OWNER_OBJECT_TYPE_IMMEDIATE_BOOL = 8;
	public static final int OWNER_OBJECT_TYPE_IMMEDIATE_NULL = 9;
	public static final int OWNER_OBJECT_TYPE_IMMEDIATE_VOID = 10;
	
	public static final int OWNER_OBJECT_TYPE_COUNT = 11;
	
	/**
	 * Passed as the result index when a call stores no result; the return opcodes write only when
	 * the index is 0 or more.
	 */
	public static final int RESULT_TYPE_NULL = -1;
	public static final int RESULT_TYPE_VOID = 0;
	public static final int RESULT_TYPE_INT = 1;
	public static final int RESULT_TYPE_BOOLEAN = 2;
	public static final int RESULT_TYPE_OBJECT = 3;
	
	public static final int RESULT_TYPE_COUNT = 4;
	
	public static final int JUMP = 0;
	public static final int JUMP_EQUAL = 1;
	public static final int JUMP_NOT_EQUAL = 2;
	public static final int JUMP_MORE_THAN = 3;
	public static final int JUMP_NOT_MORE_THAN = 4;
	public static final int JUMP_LESS_THAN = 5;
	public static final int JUMP_NOT_LESS_THAN = 6;
	
	/**
	 * One byte each at the start of every instruction; Execute consumes and skips a byte that
	 * matches none of them.
	 */
	public static final int ASM_TYPE_STATIC_CALL = 0;
	public static final int ASM_TYPE_CALL = 1;
	public static final int ASM_TYPE_JUMP_WITH_CONDITION = 2;
	public static final int ASM_TYPE_JUMP = 3;
	public static final int ASM_TYPE_RETURN = 4;
	public static final int ASM_TYPE_RETURN_INT = 5;
	public static final int ASM_TYPE_RETURN_BOOL = 6;
	public static final int ASM_TYPE_RETURN_OBJECT = 7;
	public static final int ASM_TYPE_SET_INT = 8;
	public static final int ASM_TYPE_SET_BOOL = 9;
	public static final int ASM_TYPE_SET_OBJECT = 10;
	public static final int ASM_TYPE_SET_STRING = 11;
	public static final int ASM_TYPE_NEW_OBJECT = 12;
	public static final int ASM_TYPE_SWITCH = 13;
	public static final int ASM_TYPE_STATIC_CALL_WITH_RESULT = 14;
	public static final int ASM_TYPE_CALL_WITH_RESULT = 15;
	
	/**
	 * One more than the highest opcode value.
	 */
	public static final int ASM_TYPE_COUNT = 16;
}
