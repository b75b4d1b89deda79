/*
 * Computes the standard CRC-32 (reflected polynomial 0xEDB88320, start value all ones, result
 * inverted) over a slice of a byte array. The 256-entry lookup table is built once when the class
 * loads, so each input byte costs one shift, two XORs and one table read.
 */
package MidaDex.base;

import JalveLix.MidaDexObject;

public class HLCrc extends MidaDexObject {

    /**
     * Entry n holds the CRC of the single byte n after eight bit steps; getCRC32 indexes it with
     * the low byte of the running CRC XORed with the next input byte.
     */
    private static int[] crc32Table =InitTable();

    private final static int[] InitTable() {

        int[] crc32Table = new int[256];
        int crc;
        int i,m;
        for (i = 0; i < 256; i++) {
            crc = i;
            for (m = 0; m < 8; m++) {
                if ((crc & 0x01) != 0) {
                    crc = (crc >>> 1) ^           // 逻辑向右移动一位 最高位用 0 补齐
                            0xEDB88320;                 // 异或次项式
                } else {
                    crc = crc >>> 1;
                }
            }
            crc32Table[i] = crc;

        }
        return crc32Table;

    }

    public static int getCRC32(byte[] buff, int off ,int len)
    {
        int crc32 = 0xFFFFFFFF;      // 初始值 全是1
        int tableNum;
        int index=off;
        while (index < (off + len))
        {
            tableNum = (crc32 & 0x000000FF);
            crc32 = crc32 >>> 8;        // 逻辑向右移动 8 位 最高位用 0 补齐
            // Masking with 0xff turns the signed byte into 0..255 so the table index is never
            // negative; byte -1 becomes 255.
            tableNum = tableNum ^ (buff[index++]&0xff);
            crc32 = crc32 ^ crc32Table[tableNum];
        }
        return (~crc32);    // 最后求反

    }
}
