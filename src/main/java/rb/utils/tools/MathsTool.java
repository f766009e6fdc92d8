package rb.utils.tools;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MathsTool {
	
	private static Log log = LogFactory.getLog(MathsTool.class);
	/**
	 * Returned by the currency methods when formatting fails.
	 */
	private static String EMPTY_STRING = "";
	
	/**
	 * Get a random integer between 0 and maxInt
	 * @param maxInt Integer upper value of the range
	 * @return
	 */
	public static int getRandomInteger(int maxInt) {
		// The result lies in 0..maxInt, and 0 appears only when nextDouble returns exactly 0. With
		// maxInt 6, 0.5 gives 3 and 0.99 gives ceil(5.94) = 6.
		Random r = new Random();
		double randomNumberZeroToOne = r.nextDouble();
		double randomNumber = randomNumberZeroToOne * maxInt;
		Double randomNumberInt = new Double(Math.ceil(randomNumber)); // round up
		int i = randomNumberInt.intValue();
		log.debug("Random number is:" + i);
		return i;		
	}

	/**
	 * Get a double value and cast to rounded down int
	 * @param d double value
	 * @return Integer of double passed to method
	 */
	public static int getDoubleAsRoundedDownInt(double d) {
		int returnValue = 0;
		// The return in finally discards any exception, so the method always returns, giving 0 on
		// failure.
		try {
			try {
				// Flooring first makes negatives round down: -2.5 gives -3, where intValue alone
				// gives -2. NaN gives 0, and values beyond the int range clamp to its limits.
				Double D = new Double(Math.floor(d));
				returnValue = D.intValue();
			}
			catch (Exception e) {
				log.error("Error converting " + d + " to int");
				log.error(e.getMessage());
			}
		} 
		finally {
			return returnValue;
		}
	}
	
	/**
	 * Round a float to an int using Math.floor method
	 * @param f Float to round to an int
	 * @return Int value of float
	 */
	public static int getFloatAsRoundedDownInt(float f) {
		int returnValue = 0;
		try {
			try {
				Float F = new Float(Math.floor(f));
				returnValue = F.intValue();
			} catch (Exception e) {
				log.error("Error converting " + f + " to int");
				log.error(e.getMessage());
			}
		} 
		finally {
			return returnValue;
		}
	}

	
	/**
	 * Round a double to n places after the 
	 * 		decimal place - note: can use 
	 * 		Math.abs() for -ve values...
	 * @param d double to round
	 * @param places decimal place to round to
	 * @return rounded value to n decimal places
	 */
	public static final double roundDouble(double d, int places) {
		// Example: roundDouble(1.236, 2) gives round(123.6) / 100 = 1.24. Halves round up, so
		// roundDouble(-2.5, 0) is -2.0. The product passes through a long.
		return Math.round (d * Math.pow(10,places)) / Math.pow(10,places);		
	}

	
	/**
	 * Round a float to n places after the decimal place
	 * @note: can use Math.abs() for -ve values...
	 * @param f float to round
	 * @param places number or decimal places
	 * @return rounded float to n decimal places
	 */
	public static float roundFloat(float f, int places) {
		float p = (float) Math.pow(10,places);
		f = f * p;
		// Math.round(float) returns an int, so products above Integer.MAX_VALUE clamp. Example:
		// roundFloat(3e7f, 2) gives about 21474836, not 30000000.
		float tmp = Math.round(f);
		return tmp / p;
	}

	
	/**
	 * Gets a double and formats it for currency, using a different locale to get 
	 * default formatting
	 * @param D ``raw'' double value to be formatted
	 * @param l Locale to format the float
	 * @return
	 */
	public static String getDoubleAsCurrency(Double D, Locale l) {
		String s = EMPTY_STRING;
		try {
			try {
				// The finally return discards any exception, including the NullPointerException
				// from a null D. Failures therefore give an empty string. The symbol and layout
				// come from the locale.
				s = NumberFormat.getCurrencyInstance(l).format(D.doubleValue());
			} catch (NumberFormatException nfe) {
				log.error(nfe.getMessage());
			}
		} finally{
			return s;
		}
	}
		
	/**
	 * Gets a float and formats it for currency, using a different locale to get 
	 * default formatting
	 * @param f ``raw'' float value to be formatted
	 * @param l Locale to format the float
	 * @return
	 */
	public static String getFloatAsCurrency(float f, Locale l) {
		String s = EMPTY_STRING;
		try {
			try {
				s = NumberFormat.getCurrencyInstance(l).format(f);		
			} catch (NumberFormatException nfe) {
				log.error(nfe.getMessage());
			}
		} finally{
			return s;
		}
	}
	
	/**
	 * Gets an int and formats it for currency using the given locale
	 * @param i values to be formatted using a locale
	 * @param l Locale to format the int
	 * @return
	 */
	public static String getIntAsCurrency(int i, Locale l) {
		String s = EMPTY_STRING;
		try {
			try {
				s = NumberFormat.getCurrencyInstance(l).format(i);
			} catch (NumberFormatException nfe) {
				log.error(nfe.getMessage());
			}
		} finally {
			return s;
		}
	}
	
	/**
	 * Return a string representation of a double to two floating points
	 * @param d The value to be converted into a string
	 * @return The double value as a string with comma separation of units, hundreds, thouthands
	 * with two decimal places
	 */
	public static String showDoubleWithTwoDp(double d) {
		// Negatives are shown in parentheses without a minus sign: -1234.5 gives "(1,234.50)".
		// Halves round to even, so 0.125 gives "0.12". Separators follow the default locale.
		DecimalFormat df = new DecimalFormat("#,##0.00;(#,##0.00)");
		return df.format(d);
	}

	/**
	 * Return a string representation of a double to two floating points
	 * @param d The value to be converted into a string
	 * @return The double value as a string with comma separation of units, hundreds, thouthands
	 * with two decimal places
	 */
	public static String showDoubleWithTwoDp(Double d) {
		DecimalFormat df = new DecimalFormat("#,##0.00;(#,##0.00)");
		// A null d throws NullPointerException.
		return df.format(d.doubleValue());
	}
	
	/**
	 * Return a string representation of a float to two floating points
	 * @param f The value to be converted into a string
	 * @return The float value as a string with comma separation of units, hundreds, thouthands
	 * with two decimal places
	 */
	public static String showFloatWithTwoDp(float f) {
		DecimalFormat df = new DecimalFormat("#,##0.00;(#,##0.00)");
		return df.format(new Float(f));
	}
	
	/**
	 * Return a string representation of a float to two floating points
	 * @param f The value to be converted into a string
	 * @return The float value as a string with comma separation of units, hundreds, thouthands
	 * with two decimal places
	 */
	public static String showFloatWithTwoDp(Float f) {
		DecimalFormat df = new DecimalFormat("#,##0.00;(#,##0.00)");
		return df.format(f);
	}
	
	/**
	 * Return a float representation of the percentage string, parsed with
	 * the default locale's percent format
	 * @param s The string to be taken as a percentage
	 * @return The percentage as a floating point, 1.0 is the default
	 */
	public static Float convertPercentToFloat(String s) {
		Float f = new Float(1);
		// Parsed with the default locale, so "50%" gives 0.5. Parsing reads from the start of the
		// string and ignores trailing text. A ParseException leaves the default 1.0.
		NumberFormat nf = NumberFormat.getPercentInstance();
		try {
			Number n = nf.parse(s);
			f = n.floatValue();
		} catch (ParseException pe) {
			log.error("Cannot parse " + s + " to a float");
		}
		return f;
	}
	
	/**
	 * Get an int and return a string representation, with a 0 prefix if < 10
	 * @param i Integer to print
	 * @return 0 prefixed string if i<10 as a string
	 */
	public static String getIntAsTwoDigitString(int i) {
		
		String s = new Integer(i).toString();
		// Any value below 10 is prefixed, so -5 gives "0-5". Values of 100 or more keep all their
		// digits.
		if (i<10) s = "0" + s;
		return s;

	}

}
