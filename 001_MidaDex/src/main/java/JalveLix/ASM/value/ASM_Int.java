/*
 * Decodes an integer operand from bytecode. It is either a little-endian immediate of one, two or
 * four bytes, or a reference that GetValue resolves by walking child objects. Load records which
 * form it is in type, and GetValue relies on it.
 */
package JalveLix.ASM.value;

import JalveLix.NorvaRoFunction;
import JalveLix.NorvaRoFunction_H;
import JalveLix.HLObject;

public class ASM_Int implements NorvaRoFunction_H {

    byte type;
    byte[] links;
    byte index;
    int immediateValue;


    public int Load(byte[] data, int pos) {
        type = data[pos++];
        // 5 = byte, 6 = short, 7 = int immediate; all immediates end up as type 7
        switch (type) {

            case 5:
                // This is a signed byte, so 0xFF becomes -1.
                immediateValue = (data[pos++]);
                // Rewriting type to 7 lets GetValue treat every immediate alike. Case 7 takes
                // every 7, so the reference branch never keeps that value.
                type = 7;
                return pos;
            case 6:
                // The short cast sign-extends, so bytes 0xFE 0xFF give -2.
                immediateValue = (short) ((data[pos++] & 0xFF) | ((data[pos++] << 8) & 0xFF00));
                type = 7;
                return pos;
            case 7:
                immediateValue = ((data[pos++] & 0xFF) | ((data[pos++] << 8) & 0xFF00) | ((data[pos++] << 16) & 0xFF0000) | ((data[pos++] << 24) & 0xFF000000));
                return pos;
            default:
                int linkNum = data[pos++];
                links = new byte[linkNum];
                System.arraycopy(data, pos, links, 0, linkNum);
                pos += linkNum;
                index = data[pos++];
                return pos;
        }
    }

    public int GetValue(NorvaRoFunction func) {
        // For a reference, start at ownerObjectGroup[type], follow each link with GetObject, then
        // read slot index with GetInt.
        if (type != 7) {
            HLObject obj = func.ownerObjectGroup[type];
            for (int i = 0; i < links.length; i++) {
                obj = obj.GetObject(links[i]);
            }
            return obj.GetInt(index);
        } else {
            return immediateValue;
        }
    }

}
