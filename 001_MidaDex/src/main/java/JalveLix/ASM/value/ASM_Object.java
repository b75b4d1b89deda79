/*
 * Decodes an object operand. It resolves to the function's owner group entry 2, to null, or to an
 * object reached by following links from the group entry chosen by the type byte.
 */
package JalveLix.ASM.value;

import JalveLix.NorvaRoFunction;
import JalveLix.NorvaRoFunction_H;
import JalveLix.HLObject;

public class ASM_Object implements NorvaRoFunction_H {

    byte type;
    byte[] links;

    public int Load(byte[] data, int pos) {
        type = data[pos++];
        // 4 = this, 9 = null
        switch (type) {
            case 4:
            case 9:
                return pos;
            default:
                // The stored count is one less than the number of links, so a count byte of 0
                // reads one link. No slot index byte follows.
                int linkNum = data[pos++] + 1;
                links = new byte[linkNum];
                System.arraycopy(data, pos, links, 0, linkNum);
                pos += linkNum;
                return pos;
        }
    }

    public HLObject GetValue(NorvaRoFunction func) {
        HLObject obj;
        switch (type) {
            case 4:
                // Entry 2 is used whatever type held, and links stays unset for this case.
                obj = func.ownerObjectGroup[2];
                return obj;
            case 9:
                return null;
            default:
                obj = func.ownerObjectGroup[type];
                for (int i = 0; i < links.length; i++) {
                    obj = obj.GetObject(links[i]);
                }
                return obj;
        }
    }

}
