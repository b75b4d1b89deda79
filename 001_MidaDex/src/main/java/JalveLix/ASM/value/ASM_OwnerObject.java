/*
 * Resolves an object operand to null or to an owner group entry followed through zero or more
 * child links. Its count byte is taken exactly, and it has no case for entry 2.
 */
package JalveLix.ASM.value;

import JalveLix.NorvaRoFunction;
import JalveLix.NorvaRoFunction_H;
import JalveLix.HLObject;

public class ASM_OwnerObject implements NorvaRoFunction_H {

    /**
     * Type 9 means null. Any other value is used directly as the ownerObjectGroup index.
     */
    public byte type;
    byte[] links;

    public int Load(byte[] data, int pos) {
        type = data[pos++];
        switch (type) {
            case 9: // null
                return pos;
            default:
                // A count of 0 is allowed, and GetValue then returns the group entry itself.
                int linkNum = data[pos++];
                links = new byte[linkNum];
                System.arraycopy(data, pos, links, 0, linkNum);
                pos += linkNum;
                return pos;
        }
    }

    public HLObject GetValue(NorvaRoFunction func) {
        HLObject obj;
        switch (type) {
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
