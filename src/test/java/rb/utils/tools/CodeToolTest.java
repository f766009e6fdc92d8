/*
 * Tests the key, encryption, unique number and password helpers of CodeTool, with Base64 from
 * Commons Codec decoding the encrypted text for comparison.
 */
package rb.utils.tools;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

public class CodeToolTest {

	@Test
	public void uniqueNumbersDiffer() {
		int first = CodeTool.getUniqueNumber();
		// Fails only if three calls in a row all return the same number, so one repeat is
		// tolerated.
		assertFalse(first == CodeTool.getUniqueNumber() && first == CodeTool.getUniqueNumber());
	}

	@Test
	public void encryptedStringDecryptsOnlyWithTheSameSeed() throws Exception {
		String encrypted = CodeTool.getEncryptedString("seed", "hello");
		assertArrayEquals(Base64.decodeBase64(encrypted), CodeTool.encryptBase64(CodeTool.createKey("seed"), "hello"));
		assertEquals("hello", new String(CodeTool.decryptString(CodeTool.createKey("seed"), encrypted), "UTF-8"));
		// A key made from another seed must not give back the plain bytes; the test expects bytes
		// back rather than an exception.
		assertFalse(Arrays.equals("hello".getBytes("UTF-8"), CodeTool.decryptString(CodeTool.createKey("other"), encrypted)));
	}

	@Test
	public void passwordHasTheLengthAndOnlyLettersAndDigits() {
		String password = CodeTool.getRandomAlphaNumericPassword(20);
		assertEquals(20, password.length());
		for (int i = 0; i < password.length(); i++) {
			// The check below 128 keeps to ASCII, since isLetterOrDigit alone also accepts
			// accented letters and other scripts.
			assertTrue(Character.isLetterOrDigit(password.charAt(i)) && password.charAt(i) < 128);
		}
	}
}
