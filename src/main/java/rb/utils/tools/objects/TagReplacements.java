package rb.utils.tools.objects;

import java.util.Enumeration;
import java.util.Properties;

/**
 * The HTML tags that stand for text, each with the text that takes its place
 */
public class TagReplacements {

	private static Properties replacements = new Properties();

	/**
	 * Loads the replacements from a key=value properties file
	 * @param fileName the path of the file
	 */
	public static void init(String fileName) {
		replacements = Tools.load(fileName);
	}

	/**
	 * @return the tags
	 */
	public static Enumeration getAllKeys() {
		return replacements.keys();
	}

	/**
	 * @param key a tag, for example &lt;br&gt;
	 * @return the text that takes its place
	 */
	public static String getProperty(String key) {
		return replacements.getProperty(key);
	}
}
