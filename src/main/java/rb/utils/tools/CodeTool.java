/*
 * Utilities for random numbers, Triple DES encryption and random passwords. createKey builds a key
 * from a seed string, and encryptBase64 encrypts a string into raw cipher bytes.
 * getEncryptedString chains those two calls and Base64-encodes the result, while decryptString
 * works the other way, Base64-decoding its text and then decrypting it with a given key. Each
 * crypto method logs the exception message and returns null when anything fails.
 */
package rb.utils.tools;

import java.security.Key;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CodeTool {
	private static Log log = LogFactory.getLog(CodeTool.class);

	public static int getUniqueNumber(){
		int i = 0;
		Random r = new Random();
		i = r.nextInt();
		return i;
	}

	public static Key createKey(String seed) {
		try {
			// The generator is seeded with the seed's UTF-8 bytes before init uses it to draw the
			// key.
			SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
			sr.setSeed(seed.getBytes("UTF-8"));
			KeyGenerator kGen;
			kGen = KeyGenerator.getInstance("DESEDE");
			// 168 is the Triple DES key length in bits.
			kGen.init(168, sr);
			Key key = kGen.generateKey();
			return key;
		}
		catch (Exception e){
			log.error(e.getMessage());
		}
		return null;
	}

	public static byte[] encryptBase64(Key key, String stringToEncrypt) {
		try {
			Cipher cipher = Cipher.getInstance("DESEDE/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] bIn = cipher.doFinal(stringToEncrypt.getBytes("UTF-8")); 
			return bIn;

		}
		catch (Exception e) {
			log.error(e.getMessage());
		}
		return null;
	}

	public static String getEncryptedString(String seed, String stringToEncrypt) {
		try {
			Base64 b64 = new Base64();
			// A null key or cipher result from the helpers fails inside this try, so the method
			// then returns null.
			byte[] bIn = encryptBase64(createKey(seed), stringToEncrypt);
			String base64Encoded = new String(b64.encode(bIn), "UTF-8");
			return base64Encoded;
		}
		catch (Exception e){
			log.error(e.getMessage());
		}
		return null;
	}

	public static byte[] decryptString(Key key, String stringToDecrypt) { 
		try {
			Base64 b64 = new Base64();
			Cipher cipher = Cipher.getInstance("DESEDE/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key);
			// Expects Base64 text as produced by getEncryptedString, and returns the decrypted
			// bytes, not a String.
			byte[] bOut = cipher.doFinal(b64.decode(stringToDecrypt.getBytes("UTF-8")));
			return bOut;
		}
		catch (Exception e) {
			log.error(e.getMessage());
		}
		return null;
	}

	public static String getRandomAlphaNumericPassword(int length){
		StringBuffer sb = new StringBuffer(length);
		for (int i=0;i<length;i++){
			String s;
			// Draws a value with MathsTool.getRandomInteger(128), turns it into a one-character
			// string and retries until that character is a letter or digit.
			do {
				s = StringTool.decToAscii((new Integer(MathsTool.getRandomInteger(128))).toString());
			} while (!Character.isLetterOrDigit(s.charAt(0)));
			sb.append(s);
		}
		return sb.toString();
	}
}
