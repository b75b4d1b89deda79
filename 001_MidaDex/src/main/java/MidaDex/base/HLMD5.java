/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters. Str2blks_MD5
 * packs the characters into padded 16-word blocks. CalcMD5_1 runs each block through 64 steps
 * built from md5_Ff, md5_Gg, md5_Hh and md5_Ii, which all share md5_Cmn, md5_Add and md5_Rol. Rhex
 * then prints the four state words, and CalcMD5 wraps that text in an HLString. Every method is
 * static and no state is kept between calls.
 */
package MidaDex.base;

import JalveLix.MidaDexObject;

public class HLMD5
extends MidaDexObject
{
    
	static char hex_chr[] = {'0','1','2','3','4','5','6','7','8',
		'9','a','b','c','d','e','f'};

	/* Convert a 32-bit number to a hex string with ls-byte first */
	private static String Rhex(int num)
	{
		String str = "";
		int j;
		// Each pass prints byte j high nibble first, so 0x01020304 becomes "04030201".
		for(j = 0; j <= 3; j++)
			str = str + hex_chr[(num >> ((j << 3)+4)) & 0x0F] + hex_chr[(num >> (j << 3)) & 0x0F];
		return str;
	}

	private static int[] Str2blks_MD5(String str)
	{
		// The block count leaves room for the 0x80 marker and an 8-byte length: a 55-character
		// string gives ((55+8)>>6)+1 = 1 block, while 56 characters give 2.
		int nblk = ((str.length() + 8) >> 6) + 1;
		int blks[] = new int[nblk * 16];
		int i;
		for(i = 0; i < blks.length; i++)
			blks[i] = 0;
		for(i = 0; i < str.length(); i++)
			blks[i >> 2] |= (int)(str.charAt(i)) << ((i & 3) << 3);
		// After the loop i equals the length, so the 0x80 marker goes in the byte right after the
		// last character; for an empty string it is the first byte of word 0.
		blks[i >> 2] |= 0x80 << ((i & 3) << 3);
		// The length in bits goes in the second-to-last word of the final block, and the last word
		// stays zero.
		blks[(nblk << 4) - 2] = str.length() << 3;
		return blks;
	}

	/*
	 * Add integers, wrapping at 2^32.
	 */
	private static int md5_Add(int x, int y)
	{
		// Adds only the low 31 bits, so any carry out of them lands in bit 31 of lsw.
		int lsw = (x & 0x7FFFFFFF) + (y & 0x7FFFFFFF);
		// Since & binds tighter than ^, XORing the top bits of x and y into that carry gives the
		// correct bit 31 of the sum modulo 2^32.
		return lsw ^ x & 0x80000000 ^ y & 0x80000000;
	}

	/* Bitwise rotate a 32-bit number to the left */
	private static int md5_Rol(int num, int cnt)
	{
		// The unsigned shift fills the vacated bits with zeros; cnt is between 4 and 23 in every
		// call here.
		return (num << cnt) | (num >>> (32 - cnt));
	}

	/* These functions implement the four basic operations the algorithm uses. */
	private static int md5_Cmn(int q, int a, int b, int x, int s, int t)
	{
		// Returns b + rol(a + q + x + t, s), with each addition going through md5_Add.
		return md5_Add(md5_Rol(md5_Add(md5_Add(a, q), md5_Add(x, t)), s), b);
	}
	/**
	 * The four step functions differ only in the bitwise mix of b, c and d they pass to md5_Cmn as
	 * q.
	 */
	private static int md5_Ff(int a, int b, int c, int d, int x, int s, int t)
	{
		return md5_Cmn((b & c) | ((~b) & d), a, b, x, s, t);
	}
	private static int md5_Gg(int a, int b, int c, int d, int x, int s, int t)
	{
		return md5_Cmn((b & d) | (c & (~d)), a, b, x, s, t);
	}
	private static int md5_Hh(int a, int b, int c, int d, int x, int s, int t)
	{
		return md5_Cmn(b ^ c ^ d, a, b, x, s, t);
	}
	private static int md5_Ii(int a, int b, int c, int d, int x, int s, int t)
	{
		return md5_Cmn(c ^ (b | (~d)), a, b, x, s, t);
	}

	/*
	 * Calculate the MD5 of a string and return it as a hex string
	 */
	public static String CalcMD5_1(String str)
	{
		// The length of x is a multiple of 16, so each pass of the loop below reads one block.
		int x[] = Str2blks_MD5(str);
		int a =  1732584193;
		int b = -271733879;
		int c = -1732584194;
		int d =  271733878;

		for(int i = 0; i < x.length; i += 16)
		{
			// The state from before the block is kept so it can be added back after the 64 steps.
			int olda = a;
			int oldb = b;
			int oldc = c;
			int oldd = d;
			// Each step updates one register from the newest values of the other three, so the a,
			// d, c, b order and every word index, shift and constant must stay as written.
			a = md5_Ff(a, b, c, d, x[i+ 0], 7 , -680876936);
			d = md5_Ff(d, a, b, c, x[i+ 1], 12, -389564586);
			c = md5_Ff(c, d, a, b, x[i+ 2], 17, 606105819);
			b = md5_Ff(b, c, d, a, x[i+ 3], 22, -1044525330);
			a = md5_Ff(a, b, c, d, x[i+ 4], 7 , -176418897);
			d = md5_Ff(d, a, b, c, x[i+ 5], 12, 1200080426);
			c = md5_Ff(c, d, a, b, x[i+ 6], 17, -1473231341);
			b = md5_Ff(b, c, d, a, x[i+ 7], 22, -45705983);
			a = md5_Ff(a, b, c, d, x[i+ 8], 7 , 1770035416);
			d = md5_Ff(d, a, b, c, x[i+ 9], 12, -1958414417);
			c = md5_Ff(c, d, a, b, x[i+10], 17, -42063);
			b = md5_Ff(b, c, d, a, x[i+11], 22, -1990404162);
			a = md5_Ff(a, b, c, d, x[i+12], 7 , 1804603682);
			d = md5_Ff(d, a, b, c, x[i+13], 12, -40341101);
			c = md5_Ff(c, d, a, b, x[i+14], 17, -1502002290);
			b = md5_Ff(b, c, d, a, x[i+15], 22, 1236535329);
			a = md5_Gg(a, b, c, d, x[i+ 1], 5 , -165796510);
			d = md5_Gg(d, a, b, c, x[i+ 6], 9 , -1069501632);
			c = md5_Gg(c, d, a, b, x[i+11], 14, 643717713);
			b = md5_Gg(b, c, d, a, x[i+ 0], 20, -373897302);
			a = md5_Gg(a, b, c, d, x[i+ 5], 5 , -701558691);
			d = md5_Gg(d, a, b, c, x[i+10], 9 , 38016083);
			c = md5_Gg(c, d, a, b, x[i+15], 14, -660478335);
			b = md5_Gg(b, c, d, a, x[i+ 4], 20, -405537848);
			a = md5_Gg(a, b, c, d, x[i+ 9], 5 , 568446438);
			d = md5_Gg(d, a, b, c, x[i+14], 9 , -1019803690);
			c = md5_Gg(c, d, a, b, x[i+ 3], 14, -187363961);
			b = md5_Gg(b, c, d, a, x[i+ 8], 20, 1163531501);
			a = md5_Gg(a, b, c, d, x[i+13], 5 , -1444681467);
			d = md5_Gg(d, a, b, c, x[i+ 2], 9 , -51403784);
			c = md5_Gg(c, d, a, b, x[i+ 7], 14, 1735328473);
			b = md5_Gg(b, c, d, a, x[i+12], 20, -1926607734);
			a = md5_Hh(a, b, c, d, x[i+ 5], 4 , -378558);
			d = md5_Hh(d, a, b, c, x[i+ 8], 11, -2022574463);
			c = md5_Hh(c, d, a, b, x[i+11], 16, 1839030562);
			b = md5_Hh(b, c, d, a, x[i+14], 23, -35309556);
			a = md5_Hh(a, b, c, d, x[i+ 1], 4 , -1530992060);
			d = md5_Hh(d, a, b, c, x[i+ 4], 11, 1272893353);
			c = md5_Hh(c, d, a, b, x[i+ 7], 16, -155497632);
			b = md5_Hh(b, c, d, a, x[i+10], 23, -1094730640);
			a = md5_Hh(a, b, c, d, x[i+13], 4 , 681279174);
			d = md5_Hh(d, a, b, c, x[i+ 0], 11, -358537222);
			c = md5_Hh(c, d, a, b, x[i+ 3], 16, -722521979);
			b = md5_Hh(b, c, d, a, x[i+ 6], 23, 76029189);
			a = md5_Hh(a, b, c, d, x[i+ 9], 4 , -640364487);
			d = md5_Hh(d, a, b, c, x[i+12], 11, -421815835);
			c = md5_Hh(c, d, a, b, x[i+15], 16, 530742520);
			b = md5_Hh(b, c, d, a, x[i+ 2], 23, -995338651);
			a = md5_Ii(a, b, c, d, x[i+ 0], 6 , -198630844);
			d = md5_Ii(d, a, b, c, x[i+ 7], 10, 1126891415);
			c = md5_Ii(c, d, a, b, x[i+14], 15, -1416354905);
			b = md5_Ii(b, c, d, a, x[i+ 5], 21, -57434055);
			a = md5_Ii(a, b, c, d, x[i+12], 6 , 1700485571);
			d = md5_Ii(d, a, b, c, x[i+ 3], 10, -1894986606);
			c = md5_Ii(c, d, a, b, x[i+10], 15, -1051523);
			b = md5_Ii(b, c, d, a, x[i+ 1], 21, -2054922799);
			a = md5_Ii(a, b, c, d, x[i+ 8], 6 , 1873313359);
			d = md5_Ii(d, a, b, c, x[i+15], 10, -30611744);
			c = md5_Ii(c, d, a, b, x[i+ 6], 15, -1560198380);
			b = md5_Ii(b, c, d, a, x[i+13], 21, 1309151649);
			a = md5_Ii(a, b, c, d, x[i+ 4], 6 , -145523070);
			d = md5_Ii(d, a, b, c, x[i+11], 10, -1120210379);
			c = md5_Ii(c, d, a, b, x[i+ 2], 15, 718787259);
			b = md5_Ii(b, c, d, a, x[i+ 9], 21, -343485551);
			a = md5_Add(a, olda);
			b = md5_Add(b, oldb);
			c = md5_Add(c, oldc);
			d = md5_Add(d, oldd);
		}
		// Printing a, b, c, d in that order, each least significant byte first, gives 32 hex
		// characters.
		return Rhex(a) + Rhex(b) + Rhex(c) + Rhex(d);
	}

	public static HLString CalcMD5(HLString str)
	{
		// Hashes the Java string held in str's string field and returns the result as a new
		// HLString.
		return new HLString(CalcMD5_1(str.string));
	}
}
