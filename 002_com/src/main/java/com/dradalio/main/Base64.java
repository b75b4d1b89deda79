/*
 * Converts between bytes and standard Base64 text, using the A–Z, a–z, 0–9, '+', '/' alphabet and
 * '=' padding. Both tables are filled once in the static block. encode turns each three input
 * bytes into four characters and pads the last group. decode first squeezes out spaces, tabs, CR
 * and LF, then turns each four characters back into three bytes and trims the final group by its
 * padding. Decoding is strict: bad length, a foreign character, misplaced padding or leftover bits
 * give null, not an exception.
 */
package com.dradalio.main;

public final class Base64 {

    /**
     * Indexed by character codes below 128. Entries not set below stay -1, which isBase64Char
     * reads as outside the alphabet, so '=' and whitespace map to -1.
     */
    private final static byte[] DECODE_TABLE = new byte[128];

    /**
     * Maps each 6-bit value 0..63 to its character, the exact inverse of DECODE_TABLE for those 64
     * characters.
     */
    private final static char[] ENCODE_TABLE = new char[64];

    static {
        for (int i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = -1;
        }
        // These loops count downward, but each entry gets the same value either way: 'A'..'Z' are
        // 0..25, 'a'..'z' 26..51 and '0'..'9' 52..61.
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        // j stays 26, so the loop stops at i = 25 after filling slots 26..51. The next loop fills
        // 52..61 the same way.
        for (int i = 0, j = 26; i + j <= 51; i++) {
            ENCODE_TABLE[i + j] = (char) ('a' + i);
        }

        for (int i = 0, j = 52; i + j <= 61; i++) {
            ENCODE_TABLE[i + j] = (char) ('0' + i);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isPadding(char octect) {
        return (octect == '=');
    }

    private static boolean isBase64Char(char c) {
        return (c < 128 && DECODE_TABLE[c] != -1);
    }

    /**
     * Base64 encoding
     */
    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }

        // Length in bits. The remainder mod 24 is 0, 8 or 16, telling whether zero, one or two
        // bytes are left after the whole triplets.
        int lengthDataBits = binaryData.length << 3;
        if (lengthDataBits == 0) {
            return "";
        }

        int fewerThan24bits = lengthDataBits % 24;
        int numberTriplets = lengthDataBits / 24;
        char encodedData[] = null;

        // Four characters per started triplet. For example, 4 bytes are 32 bits, one triplet plus
        // 8 bits, so (1 + 1) * 4 = 8 characters.
        if (fewerThan24bits != 0) {
            encodedData = new char[(numberTriplets + 1) * 4];
        } else {
            encodedData = new char[numberTriplets * 4];
        }

        byte k = 0, l = 0, b1 = 0, b2 = 0, b3 = 0;

        int encodedIndex = 0;
        int dataIndex = 0;

        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];

            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            // Java's >> keeps the sign, so for a byte with its top bit set the XOR clears the
            // copied-in ones. For b1 = -1 (0xFF), b1 >> 2 is -1, and ^ 0xc0 leaves 0x3F, the top
            // six bits, 63.
            byte val1 = ((b1 & (byte) 0X80) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & (byte) 0X80) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            byte val3 = ((b3 & (byte) 0X80) == 0) ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            // Each character takes six bits. The low two bits of b1 (k) join b2's high four, and
            // b2's low four (l) join b3's top two.
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[(l << 2) | val3];
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // One leftover byte makes two characters and two '='. The second character is its low two
        // bits followed by four zero bits.
        if (fewerThan24bits == 8) {
            b1 = binaryData[dataIndex];
            k = (byte) (b1 & 0x03);
            byte val1 = ((b1 & (byte) 0X80) == 0) ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xc0);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = '=';
            encodedData[encodedIndex++] = '=';
        } else if (fewerThan24bits == 16) {
            b1 = binaryData[dataIndex];
            b2 = binaryData[dataIndex + 1];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            byte val1 = ((b1 & (byte) 0X80) == 0) ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xc0);
            byte val2 = ((b2 & (byte) 0X80) == 0) ? (byte) (b2 >> 4) : (byte) (b2 >> 4 ^ 0xf0);

            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2];
            encodedData[encodedIndex++] = '=';
        }

        return new String(encodedData);
    }

    /**
     * Base64 decoding
     */
    public static byte[] decode(String encoded) {

        if (encoded == null) {
            return null;
        }

        char[] base64Data = encoded.toCharArray();
        // remove white spaces
        int len = removeWhiteSpace(base64Data);

        if (len % 4 != 0) {
            return null;// should be divisible by four
        }

        int numberQuadruple = (len / 4);

        // Empty or all-whitespace text decodes to an empty array, not to null.
        if (numberQuadruple == 0) {
            return new byte[0];
        }

        byte decodedData[] = null;
        byte b1 = 0, b2 = 0, b3 = 0, b4 = 0;
        char d1 = 0, d2 = 0, d3 = 0, d4 = 0;

        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        // Sized for full groups. A padded last group makes the result one or two bytes shorter,
        // and it is copied into a smaller array below.
        decodedData = new byte[(numberQuadruple) * 3];

        // Every group but the last must be four alphabet characters, so '=' anywhere before the
        // final group returns null.
        for (; i < numberQuadruple - 1; i++) {

            if (!isBase64Char((d1 = base64Data[dataIndex++]))
                    || !isBase64Char((d2 = base64Data[dataIndex++]))
                    || !isBase64Char((d3 = base64Data[dataIndex++]))
                    || !isBase64Char((d4 = base64Data[dataIndex++]))) {
                return null;
            }

            b1 = DECODE_TABLE[d1];
            b2 = DECODE_TABLE[d2];
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            // Four 6-bit values a, b, c, d become aaaaaabb, bbbbcccc and ccdddddd. Each value is
            // 0..63, so the right shifts bring in no sign bits.
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
        }

        if (!isBase64Char((d1 = base64Data[dataIndex++]))
                || !isBase64Char((d2 = base64Data[dataIndex++]))) {
            return null;// if found "no data" just return null
        }

        b1 = DECODE_TABLE[d1];
        b2 = DECODE_TABLE[d2];

        d3 = base64Data[dataIndex++];
        d4 = base64Data[dataIndex++];
        if (!isBase64Char((d3)) || !isBase64Char((d4))) {// Check if they are PAD characters
            // The form 'xx==' carries one byte. For example, 'QQ==' gives b1 = 16 and b2 = 16, and
            // 16 << 2 | 16 >> 4 = 65.
            if (isPadding(d3) && isPadding(d4)) {
                if ((b2 & 0xf) != 0) {// last 4 bits should be zero
                    return null;
                }
                // encodedIndex equals i * 3 here, so the single byte lands in tmp's last slot.
                byte[] tmp = new byte[i * 3 + 1];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                return tmp;
            } else if (!isPadding(d3) && isPadding(d4)) {
                b3 = DECODE_TABLE[d3];
                if ((b3 & 0x3) != 0) { // 最后2bits应该为0
                    return null;
                }
                byte[] tmp = new byte[i * 3 + 2];
                System.arraycopy(decodedData, 0, tmp, 0, i * 3);
                tmp[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                tmp[encodedIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                return tmp;
            } else {
                return null;
            }
        } else { // No PAD e.g 3cQl
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
            decodedData[encodedIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIndex] = (byte) (b3 << 6 | b4);

        }

        return decodedData;
    }

    /**
     * Keeps the other characters in order by writing each one over the first free slot. Characters
     * past the returned count are left as they were.
     */
    private static int removeWhiteSpace(char[] data) {
        if (data == null) {
            return 0;
        }

        // 统计非白字符
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!(data[i] == ' '
			      || data[i] == '\r'
			      || data[i] == '\n' 
			      || data[i] == '\t')) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }
}
