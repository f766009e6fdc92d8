/*
 * Tests how HTMLTool turns an HTML page into plain text and removes start and end elements.
 */
package rb.utils.tools;

import static org.junit.Assert.*;

import org.junit.Test;

public class HTMLToolTest {

	@Test
	public void htmlPageBecomesItsText() {
		String page = "<html><body><div><p class=\"dish\">Fish <b>&amp;</b> chips<br>&#163;5</p></div></body></html>";
		// Tags go, &amp; becomes &, <br> becomes a line break and &#163; becomes the pound sign.
		assertEquals("Fish & chips\n\u00a35", HTMLTool.HTMLStringToString(page));
		// Empty input gives null.
		assertNull(HTMLTool.HTMLStringToString(""));
	}

	/**
	 * The timeout fails the test if the unfinished reference or tag is not handled within ten
	 * seconds.
	 */
	@Test(timeout = 10000)
	public void unclosedTagsAndReferencesAreLeftAndDollarIsDecoded() {
		assertEquals("cost $5 \\ Q&#A <b", HTMLTool.HTMLStringToString("cost &#36;5 &#92; Q&#A <b"));
	}

	@Test
	public void elementsAreRemoved() {
		assertEquals("ac", HTMLTool.removeStartElement("a<b x>c", "<b", ">"));
		assertEquals("ac", HTMLTool.removeStartElement("a<!--x-->c", "<!--", "-->"));
		// Without a closing > the string comes back unchanged.
		assertEquals("a<b c", HTMLTool.removeStartElement("a<b c", "<b", ">"));
		assertEquals("ac", HTMLTool.removeEndElement("a</b>c</b>", "</b>"));
	}
}
