package rb.utils.tools;

import rb.utils.tools.objects.StartEndIndex;

/**
 * Provides functions for cutting strings into sections and converting character codes
 */
public class StringTool {

	public static final String EMPTY_STRING = "";

	/**
	 * Returns the one character string for a decimal character code
	 * @param s the decimal code, for example "65"
	 * @return the character as a string, for example "A"
	 */
	public static String decToAscii(String s) {
		return String.valueOf((char) Integer.parseInt(s));
	}

	/**
	 * Returns the text before the n-th occurrence of a character
	 * @param s the string to cut
	 * @param n which occurrence, counting from 1
	 * @param c the character
	 * @return the text before the n-th c, or null if s holds fewer than n of c
	 */
	public static String substring(String s, int n, char c) {
		int index = indexOf(s, String.valueOf(c), n);
		if (index == -1) return null;
		return s.substring(0, index);
	}

	/**
	 * Returns the text after the n-th occurrence of one character up to the next
	 * occurrence of another (or the end of the string)
	 * @param s the string to cut
	 * @param from the character that the text follows
	 * @param n which occurrence of from, counting from 1
	 * @param to the character that ends the text
	 * @return the text between them, or null if s holds fewer than n of from
	 */
	public static String substring(String s, char from, int n, char to) {
		int start = indexOf(s, String.valueOf(from), n);
		if (start == -1) return null;
		int end = s.indexOf(to, start + 1);
		if (end == -1) end = s.length();
		return s.substring(start + 1, end);
	}

	/**
	 * Returns the indexes of the text between the n-th occurrence of the start
	 * sequence and the next occurrence of the end sequence, both left out
	 * @param s the string to search
	 * @param start the start sequence
	 * @param end the end sequence
	 * @param n which occurrence of start, counting from 1
	 * @return the index of the text's first character and the index just past its
	 * last, or null if either sequence is not found
	 */
	public static StartEndIndex substringExclusiveStartEndIndex(String s, String start, String end, int n) {
		int startIndex = indexOf(s, start, n);
		if (startIndex == -1) return null;
		startIndex += start.length();
		int endIndex = s.indexOf(end, startIndex);
		if (endIndex == -1) return null;
		return new StartEndIndex(startIndex, endIndex);
	}

	/**
	 * Returns the indexes of the first start sequence and the first end sequence
	 * after it, both included
	 * @param s the string to search
	 * @param start the start sequence
	 * @param end the end sequence
	 * @return the index where start begins and the index one past where end begins,
	 * or null if either sequence is not found
	 */
	public static StartEndIndex substringInclusiveStartEndIndex(String s, String start, String end) {
		int startIndex = s.indexOf(start);
		if (startIndex == -1) return null;
		int endIndex = s.indexOf(end, startIndex + start.length());
		if (endIndex == -1) return null;
		return new StartEndIndex(startIndex, endIndex + 1);
	}

	/**
	 * Returns true if the string holds the part
	 * @param s the string to search
	 * @param part the sequence to look for
	 * @return true if part occurs in s
	 */
	public static boolean contains(String s, String part) {
		return s.indexOf(part) != -1;
	}

	/**
	 * Returns the text after the last occurrence of a character
	 * @param s the string to cut
	 * @param c the character
	 * @return the text after the last c, or the whole string if it holds no c
	 */
	public static String lastSection(String s, char c) {
		return s.substring(s.lastIndexOf(c) + 1);
	}

	/**
	 * Returns the index of the n-th occurrence of a sequence, or -1
	 */
	private static int indexOf(String s, String part, int n) {
		int index = -part.length();
		for (int i = 0; i < n; i++) {
			index = s.indexOf(part, index + part.length());
			if (index == -1) return -1;
		}
		return index;
	}
}
