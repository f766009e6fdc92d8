/*
 * Tests CharTool's digit conversion and InputStreamTool's substring read on a buffered stream.
 */
package rb.utils.tools;

import static org.junit.Assert.*;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;

import org.junit.Test;

public class SmallToolsTest {

	@Test
	public void intToCharGivesTheFirstDigit() {
		assertEquals('7', CharTool.intToChar(7));
		// Only the first digit of 42 is used.
		assertEquals('4', CharTool.intToChar(42));
	}

	@Test
	public void inputStreamSubstringReadsTwoBytes() throws Exception {
		BufferedInputStream input = new BufferedInputStream(new ByteArrayInputStream("abc".getBytes("UTF-8")));
		// Finds no text between a and c in "abc" but still reads two bytes, so c is the next byte
		// left.
		assertNull(InputStreamTool.substring(input, "a", "c"));
		assertEquals('c', input.read());
	}
}
