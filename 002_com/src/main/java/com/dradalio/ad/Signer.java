/*
 * Two unrelated helpers: decodeValue turns the held string from Base64 into text and then
 * URL-decodes it, returning null on any failure; sign makes a SHA1withRSA signature over the UTF-8
 * bytes of data with a Base64 PKCS#8 RSA key and returns it Base64-encoded, or null on any error.
 */
package com.dradalio.ad;

import com.dradalio.main.Base64;

import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/*
 * Base64/URL 解码与 RSA 签名
 */

final class Signer {

	private String encoded;
	public Signer(String encoded){
		this.encoded = encoded;
	}
	final String decodeValue(){
		String decodedValue = null;
        try {
        	// new String uses the platform default charset, not UTF-8.
        	decodedValue = URLDecoder.decode(new String(Base64.decode(encoded)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decodedValue;
	}
	
	public static String sign(String data, String privateKey) {
		String charset = "utf-8";
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
					Base64.decode(privateKey));
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			java.security.Signature signature = java.security.Signature
					.getInstance("SHA1WithRSA");

			signature.initSign(priKey);
			signature.update(data.getBytes(charset));

			byte[] signed = signature.sign();

			return Base64.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
}
