/*
 * Decodes a boolean operand that is either an immediate or a reference resolved at run time by
 * walking child objects from an owner group entry.
 */
package JalveLix.ASM.value;

import JalveLix.NorvaRoFunction;
import JalveLix.NorvaRoFunction_H;
import JalveLix.HLObject;

public class ASM_Bool implements NorvaRoFunction_H {

    byte type;
    byte[] links;
    byte index;
    boolean immediateValue;

    public int Load(byte[] data, int pos) {
        type = data[pos++];
        switch (type) {
            case 8: // immediate boolean
                // Any nonzero byte is true.
                immediateValue = data[pos++] != 0;
                return pos;
            default:
                // A reference is laid out as a link count byte, that many link bytes, then one
                // slot index byte.
                int linkNum = data[pos++];
                links = new byte[linkNum];
                System.arraycopy(data, pos, links, 0, linkNum);
                pos += linkNum;
                index = data[pos++];
                return pos;
        }
    }

    public boolean GetValue(NorvaRoFunction func) {
        // Start at ownerObjectGroup[type], step one object deeper for each link, then read the
        // boolean in slot index.
        if (type != 8) {
            HLObject obj = func.ownerObjectGroup[type];
            for (int i = 0; i < links.length; i++) {
                obj = obj.GetObject(links[i]);
            }
            return obj.GetBoolean(index);
        } else {
            return immediateValue;
        }
    }
}
