/*
 * Implements a multi-way branch. Load decodes an integer operand, a table of case values and a
 * table of 16-bit jump targets. Adjust then turns each raw target into a line index. Execute sends
 * control to the target whose case equals the operand, or else to the next line. Load must run
 * before Adjust, and Adjust before Execute.
 */
package JalveLix.ASM;

import JalveLix.ASM.value.ASM_Int;
import JalveLix.NorvaRoFunction;
import JalveLix.NorvaRoFunction_H;

public class HLASM_Switch implements HLIASM, NorvaRoFunction_H {

    ASM_Int switchValue;
    int[] values;
    int[] jumps;


    public int Load(byte[] data, int pos) {
        switchValue = new ASM_Int();
        pos = switchValue.Load(data, pos);
        // The count is one signed byte. The case values follow as one block, each with its own
        // type byte, and then all the jump targets as a second block.
        int num = data[pos++];
        values = new int[num];
        jumps = new int[num];

        for (int i = 0; i < num; i++) {
            // case value type: 5 = byte, 6 = short, 7 = int (little-endian)
            switch (data[pos++]) {
                case 5:
                    values[i] = (data[pos++]);
                    break;
                case 6:
                    // There is no short cast here, unlike ASM_Int, so bytes 0xFF 0xFF give 65535,
                    // not -1.
                    values[i] = ((data[pos++] & 0xFF) | ((data[pos++] << 8) & 0xFF00));
                    break;
                case 7:
                    values[i] = ((data[pos++] & 0xFF) | ((data[pos++] << 8) & 0xFF00) | ((data[pos++] << 16) & 0xFF0000) | ((data[pos++] << 24) & 0xFF000000));
                    break;
            }
        }

        for (int i = 0; i < num; i++) {
            jumps[i] = ((data[pos++] & 0xFF) | ((data[pos++] << 8) & 0xFF00));
        }

        return pos;
    }

    @Override
    public void Adjust(int[] lineIndexs) {
        for (int i = 0; i < jumps.length; i++) {
            // Scanning from the end means that if an offset appears more than once in lineIndexs,
            // the highest index wins. A target with no match keeps its raw value.
            for (int j = lineIndexs.length - 1; j >= 0; j--) {
                if (jumps[i] == lineIndexs[j]) {
                    jumps[i] = j;
                    break;
                }
            }
        }
    }


    @Override
    public void Execute(NorvaRoFunction func) {
        int val = switchValue.GetValue(func);
        // The first matching case wins.
        for (int i = 0; i < values.length; i++) {
            if (val == values[i]) {
                func.curLineIndex = jumps[i];
                return;
            }
        }
        func.curLineIndex++;
    }


}
