/*
 * Tests FileTool's reading, writing, HTML table and directory helpers. Each test writes into a
 * temporary folder and reads the result back through the read helper.
 */
package rb.utils.tools;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rb.utils.tools.objects.Month;
import rb.utils.tools.objects.Year;

public class FileToolTest {

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String path(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	private static ArrayList list(Object... items) {
		return new ArrayList(Arrays.asList(items));
	}

	/**
	 * Joins the lines with \n so that output written over several lines can be compared as one
	 * string.
	 */
	private static String read(String fileName) {
		return String.join("\n", FileTool.getListFromFile(fileName));
	}

	@Test
	public void readingLinesAndTwoColumnMaps() {
		String name = path("data.csv");
		FileTool.writeStringToFile(name, "a,1\nb,2,3\nc,4");
		assertEquals(Arrays.asList("a,1", "b,2,3", "c,4"), FileTool.getListFromFile(name));
		HashMap expected = new HashMap();
		expected.put("a", "1");
		expected.put("c", "4");
		// The line b,2,3 has three fields and is left out, so only two-field lines go into the
		// map.
		assertEquals(expected, FileTool.getHashMapFromFile(name));
		// A file that does not exist gives null rather than an empty list.
		assertNull(FileTool.getListFromFile(path("missing.txt")));
	}

	@Test
	public void writingAppendsOrReplaces() {
		String name = path("lines.txt");
		FileTool.writeFile(name, list("one"));
		FileTool.writeFile(name, list("two"), FileTool.FILE_APPEND);
		assertEquals(Arrays.asList("one", "two"), FileTool.getListFromFile(name));
		FileTool.writeFile(name, list("three"), FileTool.FILE_NEW);
		// FILE_NEW throws away what was there, so only the last line is left.
		assertEquals(Arrays.asList("three"), FileTool.getListFromFile(name));
	}

	@Test
	public void htmlTablesFromAMap() {
		HashMap hm = new HashMap();
		hm.put("a", Integer.valueOf(1));
		hm.put("b", Integer.valueOf(2));
		String name = path("map.html");
		FileTool.writeHashMapToHTMLFile(name, hm);
		// This method writes only the rows, with no table element around them.
		assertEquals("<tr><td>a</td><td>1</td></tr><tr><td>b</td><td>2</td></tr>", read(name));
		FileTool.writeExcelHtmlFileFromHashMap(name, hm, list("Name", "Count"));
		// The header row uses th cells, each data row is indented with a tab, and the table is
		// closed after the last row.
		assertTrue(read(name).contains("<tr><th>Name</th><th>Count</th></tr>\n\t<tr><td>a</td><td>1</td></tr>\n\t<tr><td>b</td><td>2</td></tr>\n</table>"));
		FileTool.writeHtmlFile(name, hm);
		assertTrue(read(name).contains("<table border='1'>\n\t<tr><td>a</td><td>1</td></tr>"));
	}

	@Test
	public void htmlTablesFromRows() {
		ArrayList rows = list(list("x", Integer.valueOf(1)), list("y", Integer.valueOf(2)));
		String name = path("rows.html");
		FileTool.writeExcelHtmlFileFromArrayList(name, rows, list("Name", "Count"));
		String expected = "<tr><th>Name</th><th>Count</th></tr>\n\t<tr><td>x</td><td>1</td></tr>\n\t<tr><td>y</td><td>2</td></tr>\n</table>";
		assertTrue(read(name).contains(expected));
		FileTool.writeHtmlFile(name, rows, list("Name", "Count"));
		assertTrue(read(name).contains(expected));
	}

	@Test
	public void htmlTableFromObjectsByReflection() {
		ArrayList rows = list(list(new Month("Jan"), new Month("Feb")));
		String name = path("objects.html");
		// The arguments give the class and getter for the cells, then for the column headings with
		// their list, then for the row headings with their list.
		FileTool.writeExcelHtmlFileFromArrayList(name, rows, null, null,
				Month.class.getName(), "getName", Year.class.getName(), "getName", list(new Year("2023"), new Year("2024")),
				Year.class.getName(), "getName", list(new Year("Total")));
		// The corner cell above the row headings is an empty th.
		assertTrue(read(name).contains("<tr><th></th><th>2023</th><th>2024</th></tr>\n\t<tr><td>Total</td><td>Jan</td><td>Feb</td></tr>"));
		// without a row heading class the heading itself is printed; row headings may be left out
		FileTool.writeExcelHtmlFileFromArrayList(name, rows, null, null, Month.class.getName(), "getName", null, null, null, null, null, list("Total"));
		assertTrue(read(name).contains("<tr><td>Total</td><td>Jan</td><td>Feb</td></tr>"));
		FileTool.writeExcelHtmlFileFromArrayList(name, rows, null, null, Month.class.getName(), "getName", null, null, null, null, null, null);
		assertTrue(read(name).contains("<tr><td>Jan</td><td>Feb</td></tr>"));
	}

	@Test
	public void directories() throws Exception {
		folder.newFile("a.txt");
		String dir = folder.getRoot().getPath();
		assertEquals(Arrays.asList("a.txt"), Arrays.asList(FileTool.getFileList(dir)));
		// A path naming a file, not a directory, gives null.
		assertNull(FileTool.getFileList(path("a.txt")));
		assertTrue(FileTool.isFileDirectory(dir));
		assertFalse(FileTool.isFileDirectory(path("none.txt")));
		// A missing path with no extension is expected to count as a directory, while the missing
		// none.txt is not.
		assertTrue(FileTool.isFileDirectory(path("none")));
	}

	@Test
	public void fileNameExtension() {
		// Only the text after the last dot is returned.
		assertEquals("html", FileTool.getFileNameExtension("report.v2.html"));
	}
}
