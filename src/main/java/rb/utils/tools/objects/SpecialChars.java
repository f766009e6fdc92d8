package rb.utils.tools.objects;

import java.util.Enumeration;
import java.util.Properties;

/**
 * The HTML character entities, each with the decimal code of its character
 */
public class SpecialChars {

	private static Properties chars = new Properties();

	/**
	 * Loads the entities from a key=value properties file
	 * @param fileName the path of the file
	 */
	public static void init(String fileName) {
		chars = Tools.load(fileName);
	}

	/**
	 * @return the entities
	 */
	public static Enumeration getAllKeys() {
		return chars.keys();
	}

	/**
	 * @param key an entity, for example &amp;amp;
	 * @return the decimal code of its character
	 */
	public static String getProperty(String key) {
		return chars.getProperty(key);
	}
}
