package rb.utils.tools;

import java.io.BufferedInputStream;
import java.io.IOException;

public class InputStreamTool {

	/**
	 * Reads two bytes from the input stream; the start and end sequences
	 * are not used
	 * @param input the input stream to read from
	 * @param start the start character sequence
	 * @param end the end character sequence
	 * @return always null
	 */
	public static String substring(BufferedInputStream input, String start, String end) {
		try {
			// Each read consumes one byte, or returns -1 at end of stream. The values are
			// discarded.
			input.read();
			
			input.read();
		} catch (IOException ie) {
		} catch (StringIndexOutOfBoundsException se) {
		}
		return null;
	}
	
}
