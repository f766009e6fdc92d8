package rb.utils.tools.objects;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The library's settings, read from tools.properties on the class path
 */
public class Tools {

	private static Log log = LogFactory.getLog(Tools.class);
	private static final String SETTINGS_FILE = "/tools.properties";
	private static Properties settings = new Properties();

	static {
		try {
			InputStream in = Tools.class.getResourceAsStream(SETTINGS_FILE);
			settings.load(in);
			in.close();
		} catch (IOException ioe) {
			log.error("Cannot read " + SETTINGS_FILE);
		}
	}

	/**
	 * Returns a setting
	 * @param key the setting's key, one of ToolsConstants
	 * @return the setting's value, or null if it is not set
	 */
	public static String getProperty(String key) {
		return settings.getProperty(key);
	}

	/**
	 * Loads a key=value properties file
	 * @param fileName the path of the file
	 * @return its properties, none if the file cannot be read
	 */
	static Properties load(String fileName) {
		Properties properties = new Properties();
		try {
			InputStream in = new FileInputStream(fileName);
			properties.load(in);
			in.close();
		} catch (IOException ioe) {
			log.error("Cannot open " + fileName);
		}
		return properties;
	}
}
