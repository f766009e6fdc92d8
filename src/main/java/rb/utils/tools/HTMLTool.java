package rb.utils.tools;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import rb.utils.tools.constants.ToolsConstants;
import rb.utils.tools.objects.SpecialChars;
import rb.utils.tools.objects.StartEndIndex;
import rb.utils.tools.objects.TagReplacements;
import rb.utils.tools.objects.Tools;

/**
 * Provides functions for converting HTML strings to normal strings 
 */
public class HTMLTool {

	private static Log log = LogFactory.getLog(HTMLTool.class);
	
	/**
	 * Returns a string which is the result of converting a HTML string 
	 * to a non-HTML string
	 * @param string input HTML string
	 * @return a non-HTML string with the configured tags removed and character
	 * references converted, or null if the input is null or empty
	 */
	public static String HTMLStringToString(String string) {
		
		// create the file name and root for the properties files
		String htmlBeginningsFile = Tools.getProperty(ToolsConstants.FILE_ROOT_KEY) + Tools.getProperty(ToolsConstants.HTML_BEGINNINGS_FILENAME_KEY);
		String htmlEndingsFile = Tools.getProperty(ToolsConstants.FILE_ROOT_KEY) + Tools.getProperty(ToolsConstants.HTML_ENDINGS_FILENAME_KEY);
		String htmlSpecialCharsFile = Tools.getProperty(ToolsConstants.FILE_ROOT_KEY) + Tools.getProperty(ToolsConstants.HTML_SPECIAL_CHARS_FILENAME_KEY);
		String htmlTagReplacementsFile = Tools.getProperty(ToolsConstants.FILE_ROOT_KEY) + Tools.getProperty(ToolsConstants.HTML_TAG_REPLACEMENTS_FILENAME_KEY);
		
		// save the various HTML tool types we want to read and use in strings
		ArrayList beginningTags = FileTool.getListFromFile(htmlBeginningsFile);
		ArrayList endTags = FileTool.getListFromFile(htmlEndingsFile);
		// The lists are read from their files on every call, before the input is checked. A null
		// or empty input still causes these reads.
		SpecialChars.init(htmlSpecialCharsFile);
		Enumeration specialChars = SpecialChars.getAllKeys();
		TagReplacements.init(htmlTagReplacementsFile);
		Enumeration tagReplacements = TagReplacements.getAllKeys();
		
		// Replacements run before removals, so tags listed for replacement are handled before the
		// removal lists can strip them. Named references are converted next, and numeric &#...;
		// references last.
		if (string != null && string.length() != 0) {

			// first convert single case tag replacement list
			if (tagReplacements != null) {
				while(tagReplacements.hasMoreElements()) {
					String c = (String) tagReplacements.nextElement();
					// replaceAll treats the key as a regular expression and the value as a
					// replacement string, so '$' and '\' carry special meaning in the property
					// files. The same applies to the special characters below.
					if (string.indexOf(c) != -1) string = string.replaceAll(c,TagReplacements.getProperty(c));
				}
			}
			
			// iterate through the beginning tags removing those tags
			// from the string (many)
			if (beginningTags != null) {
				Iterator b = beginningTags.iterator();
					while (b.hasNext()) {
					// Each start tag is removed repeatedly until no tag-to-'>' span remains. A tag
					// can occur many times in one string.
					String tag = (String) b.next();
					// remove any (all) character sequences that start with this tag and end with >
					// from the string
					while (StringTool.substringInclusiveStartEndIndex(string, tag, ">") != null) string = removeStartElement(string, tag, ">");
				}
			}

			// do the same for end tags
			if (endTags != null) {
				Iterator e = endTags.iterator();
				while (e.hasNext()) {
					// removeEndElement uses the tag as a regular expression and removes every
					// match in one pass.
					String tag = (String) e.next();
					while (string.indexOf(tag) != -1) string = removeEndElement(string,tag);
				}
			}
			
			// replace special ascii char sequences with real equivalents - direct conversion
			if (specialChars != null) {
				while(specialChars.hasMoreElements()) {
					String c = (String) specialChars.nextElement();
					if (string.indexOf(c) != -1) string = string.replaceAll(c,StringTool.decToAscii(SpecialChars.getProperty(c)));
				}
			}
			
			// finally, scan the string looking for other ones marked &#xxx; and convert to real ASCII equivalents
			StartEndIndex sei;
			String si;
			String replace;
			// Numeric references are decoded one at a time. The loop stops at the first "&#" that
			// has no closing ';'.
			while (string.indexOf("&#") != -1) {
				sei = StringTool.substringExclusiveStartEndIndex(string,"&#",";",1);
				if (sei == null) break;
				si = string.substring(sei.getStartIndex(),sei.getEndIndex());
				replace = "&#" + si + ";";
				// String.replace is literal and replaces every copy of this reference at once.
				// Repeated references are therefore decoded in one step.
				string = string.replace(replace,StringTool.decToAscii(si));
			}
		} else {
			return null;
		}
		
		return string;
	}
	
	/**
	 * Remove all character sequences contained within the start tag (startTag) and 
	 * the first occurrence of the end tag (endTag). Returns a new string 
	 * object without those segments. If either of the tags are not found, 
	 * this returns the original string.
	 * @param segment the string to remove the start tag sequence from
	 * @param startTag the tag which is the start sequence of the section
	 * required to be removed
	 * @param endTag the end sequence of necessary characters to remove
	 * @return The string with the characters between and including the start and end tags removed
	 */
	public static String removeStartElement(String segment, String startTag, String endTag) {
		// create a start and end sub string index of the tag
		StartEndIndex sei = StringTool.substringInclusiveStartEndIndex(segment, startTag, endTag);
		// can use the match elements to fillup the gap between the first half of match and the last half
		if (sei != null && segment.contains("<html")) {
			log.info("Start index = " + sei.getStartIndex());
			log.info("End index = " + sei.getEndIndex());
		}
		
		// check that there is a substring match
		if (sei != null) {
			String start = segment.substring(0,sei.getStartIndex());
			if (start == null) return segment;
			String end = segment.substring(sei.getEndIndex()+endTag.length()-1);
			if (end == null) return segment;
			return start + end;
		} else {
			return segment;
		}
	}
	
	/**
	 * Remove every occurrence of the tag (used as a regular expression) from the segment.
	 * Returns a new string object without those occurrences. If tag is not found, this
	 * returns the original string.
	 * @param segment the string to remove the tag from
	 * @param tag the tag to be removed
	 * @return The string with all occurrences of the tag removed
	 */
	public static String removeEndElement(String segment, String tag) {
		segment = segment.replaceAll(tag,StringTool.EMPTY_STRING);
		return segment;
	}

}
