/*
 * Tests MathsTool's random numbers, rounding, currency and two-decimal formatting, percent parsing
 * and two-digit padding.
 */
package rb.utils.tools;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

public class MathsToolTest {

	@Test
	public void randomIntegerStaysInRange() {
		// 200 draws check that the bound is inclusive, so every value lies from 0 to 5.
		for (int i = 0; i < 200; i++) {
			int r = MathsTool.getRandomInteger(5);
			assertTrue(r >= 0 && r <= 5);
		}
	}

	@Test
	public void rounding() {
		assertEquals(2, MathsTool.getDoubleAsRoundedDownInt(2.7));
		// Rounding goes down toward minus infinity, so -2.3 becomes -3 and not -2.
		assertEquals(-3, MathsTool.getDoubleAsRoundedDownInt(-2.3));
		assertEquals(2, MathsTool.getFloatAsRoundedDownInt(2.7f));
		assertEquals(1.23, MathsTool.roundDouble(1.23456, 2), 0);
		// Rounds to the nearest value at two places, so 1.236 goes up to 1.24.
		assertEquals(1.24f, MathsTool.roundFloat(1.236f, 2), 0);
	}

	@Test
	public void currencyForALocale() {
		// The locale sets the currency sign and the grouping, so the UK gives a pound sign and a
		// comma in 1,234.50.
		assertEquals("\u00a31,234.50", MathsTool.getDoubleAsCurrency(Double.valueOf(1234.5), Locale.UK));
		assertEquals("$2.50", MathsTool.getFloatAsCurrency(2.5f, Locale.US));
		assertEquals("$3.00", MathsTool.getIntAsCurrency(3, Locale.US));
	}

	@Test
	public void twoDecimalsWithNegativesInBrackets() {
		assertEquals("1,234.57", MathsTool.showDoubleWithTwoDp(1234.567));
		// Negative amounts are shown without a sign and put in brackets.
		assertEquals("(5.00)", MathsTool.showDoubleWithTwoDp(Double.valueOf(-5)));
		assertEquals("1.50", MathsTool.showFloatWithTwoDp(1.5f));
		assertEquals("(1.50)", MathsTool.showFloatWithTwoDp(Float.valueOf(-1.5f)));
	}

	@Test
	public void percentToFloat() {
		assertEquals(0.25f, MathsTool.convertPercentToFloat("25%"), 0);
		// Text that holds no number gives 1.0.
		assertEquals(1.0f, MathsTool.convertPercentToFloat("lots"), 0);
	}

	@Test
	public void twoDigitString() {
		// A single digit is padded with a leading zero.
		assertEquals("07", MathsTool.getIntAsTwoDigitString(7));
		assertEquals("12", MathsTool.getIntAsTwoDigitString(12));
	}
}
