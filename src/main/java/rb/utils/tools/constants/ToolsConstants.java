/*
 * Key names passed to Tools.getProperty to read settings from tools.properties: a file root and
 * the names of files holding HTML beginnings, endings, special characters and tag replacements.
 */
package rb.utils.tools.constants;

/**
 * The keys of the library's settings in tools.properties
 */
public class ToolsConstants {

	public static final String FILE_ROOT_KEY = "file.root";
	public static final String HTML_BEGINNINGS_FILENAME_KEY = "html.beginnings.filename";
	public static final String HTML_ENDINGS_FILENAME_KEY = "html.endings.filename";
	public static final String HTML_SPECIAL_CHARS_FILENAME_KEY = "html.specialchars.filename";
	public static final String HTML_TAG_REPLACEMENTS_FILENAME_KEY = "html.tagreplacements.filename";
}
