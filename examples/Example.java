/*
 * Runs one call from each of four tool classes and prints each result: HTML turned into plain
 * text, a string encrypted and then decrypted, the Mondays in January 2027, and two rows written
 * as an HTML file and read back. The file read must come after its write.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import rb.utils.tools.CodeTool;
import rb.utils.tools.DateTool;
import rb.utils.tools.FileTool;
import rb.utils.tools.HTMLTool;

/**
 * One short example of rb.utils.tools, called as a caller would; the README runs it
 */
public class Example {

	public static void main(String[] args) throws Exception {
		System.out.println(HTMLTool.HTMLStringToString("<h1>Menu</h1>\n<p class=\"dish\">Fish &amp; chips<br>&#163;5</p>"));

		String encrypted = CodeTool.getEncryptedString("seed", "a secret");
		// The key is built from the same seed string that was given to the encryption call.
		byte[] decrypted = CodeTool.decryptString(CodeTool.createKey("seed"), encrypted);
		System.out.println(encrypted + " decrypts to " + new String(decrypted, "UTF-8"));

		Date start = DateTool.getStringAsDate("01/01/2027", "dd/MM/yyyy");
		Date end = DateTool.getStringAsDate("31/01/2027", "dd/MM/yyyy");
		System.out.println("Mondays: " + DateTool.getMondaysBetweenDatesFormatted(start, end, "dd/MM/yyyy"));

		ArrayList rows = new ArrayList();
		rows.add(new ArrayList(Arrays.asList("Fish", "5")));
		rows.add(new ArrayList(Arrays.asList("Chips", "2")));
		FileTool.writeHtmlFile("target/example.html", rows, new ArrayList(Arrays.asList("Dish", "Price")));
		System.out.println(FileTool.getListFromFile("target/example.html"));
	}
}
