/*
 * Tests DateTool's clock, conversion, formatting, span, Monday, date-part and time-comparison
 * helpers. Each test builds its own dates in the default time zone through the calendar and date
 * helpers.
 */
package rb.utils.tools;

import static org.junit.Assert.*;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

import rb.utils.tools.objects.Month;
import rb.utils.tools.objects.Year;

public class DateToolTest {

	/**
	 * Callers pass a month from 1 to 12, while GregorianCalendar counts months from 0, so 1
	 * becomes January.
	 */
	private static Calendar calendar(int year, int month, int day) {
		return new GregorianCalendar(year, month - 1, day);
	}

	private static Date date(int year, int month, int day) {
		return calendar(year, month, day).getTime();
	}

	@Test
	public void now() {
		// Taken before any call, so every current time the calls report must be at or after it.
		long before = System.currentTimeMillis();
		assertTrue(DateTool.getCurrentDate().getTime() >= before);
		assertTrue(DateTool.getCurrentDateGMT().getTime() >= before);
		assertTrue(DateTool.getGMTTimeStampinMillis() >= before);
		assertTrue(DateTool.getCurrentSQLDate().getTime() >= before);
		// Expects two digits, a colon, two digits, a colon and four digits, such as 03:01:2024.
		assertTrue(DateTool.getCurrentDateAsString().matches("\\d\\d:\\d\\d:\\d{4}"));
		int year = Calendar.getInstance().get(Calendar.YEAR);
		assertEquals(String.valueOf(year), DateTool.getCurrentYear());
		assertEquals(year, DateTool.getCurrentYearAsInt());
		// A minute either side of the start gives a clear margin for both outcomes.
		assertTrue(DateTool.isDateInFuture(new Date(before + 60000)));
		assertFalse(DateTool.isDateInFuture(new Date(before - 60000)));
	}

	@Test
	public void conversionsKeepTheInstant() {
		Date d = date(2024, 1, 3);
		Timestamp t = DateTool.getDateAsTimestampSQL(d);
		assertEquals(d, DateTool.getDateAsUtil(t));
		assertEquals(d, DateTool.getDateAsUtil(DateTool.getDateAsSQL(d)));
		assertNull(DateTool.getDateAsUtil((Timestamp) null));
		assertNull(DateTool.getDateAsUtil((java.sql.Date) null));
	}

	@Test
	public void formatAndParseInTheDefaultZone() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// The default zone is JVM-wide, so it is set here to show that formatting and parsing both
		// follow it, and the finally block restores it for the other tests.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		try {
			assertEquals("03/01/2024", DateTool.getDateAsString(date(2024, 1, 3), "dd/MM/yyyy"));
			assertEquals(date(2024, 1, 3), DateTool.getStringAsDate("03/01/2024", "dd/MM/yyyy"));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test(expected = ParseException.class)
	public void parseRejectsTextThatDoesNotFit() throws Exception {
		DateTool.getStringAsDate("third of January", "dd/MM/yyyy");
	}

	@Test
	public void spans() {
		Date start = date(2024, 1, 1);
		Date end = DateTool.addDaysToDate(start, 15);
		assertEquals(date(2024, 1, 16), end);
		// 15 days of 24 hours is 1,296,000,000 milliseconds.
		assertEquals(15L * 24 * 60 * 60 * 1000, DateTool.getMilliSecondsBetweenDates(start, end));
		assertEquals(15, DateTool.getNumDaysBetweenDates(start, end));
		// 15 days are expected to count as 2 weeks.
		assertEquals(2, DateTool.getNumWeeksBetweenDates(start, end));
	}

	@Test
	public void mondays() {
		// 3 January 2024 is a Wednesday, so the next Monday is the 8th and the previous one the
		// 1st.
		assertEquals(calendar(2024, 1, 8), DateTool.getNextMonday(calendar(2024, 1, 3)));
		assertEquals(calendar(2024, 1, 1), DateTool.getPreviousMonday(calendar(2024, 1, 3)));
		assertEquals(date(2024, 1, 1), DateTool.getPreviousMonday(date(2024, 1, 3)));
		// back from a Wednesday, forward from a Saturday
		Calendar wednesday = calendar(2024, 1, 3);
		assertEquals(calendar(2024, 1, 1), DateTool.getClosestMonday(wednesday));
		// getClosestMonday must leave the calendar passed to it unchanged.
		assertEquals(calendar(2024, 1, 3), wednesday);
		// 6 January is a Saturday, which goes forward to the 8th.
		assertEquals(calendar(2024, 1, 8), DateTool.getClosestMonday(calendar(2024, 1, 6)));
		// From 1 to 20 January the Mondays are the 1st, 8th and 15th, so a start date that is
		// itself a Monday counts.
		assertEquals(3, DateTool.getMondaysBetweenDates(date(2024, 1, 1), date(2024, 1, 20)).size());
		assertEquals(Arrays.asList("01/01/2024", "08/01/2024", "15/01/2024"),
				DateTool.getMondaysBetweenDatesFormatted(date(2024, 1, 1), date(2024, 1, 20), "dd/MM/yyyy"));
	}

	@Test
	public void partsOfADate() {
		Date d = date(2024, 2, 10);
		assertEquals(10, DateTool.getDayOfMonthFromDate(d));
		// The month comes back counted from 1, so February is 2.
		assertEquals(2, DateTool.getMonthFromDate(d));
		assertEquals(2024, DateTool.getYearFromDate(d));
		// A null date gives 0 rather than an exception.
		assertEquals(0, DateTool.getYearFromDate(null));
		// 2024 is a leap year, so February ends on the 29th.
		assertEquals("29", DateTool.getLastDayOfMonthAsTwoDigitString(d));
	}

	@Test
	public void namesFromLists() {
		ArrayList months = new ArrayList(Arrays.asList(new Month("Jan"), new Month("Feb")));
		ArrayList years = new ArrayList(Arrays.asList(new Year("2023"), new Year("2024")));
		// The index counts from 0, so index 1 is the second month.
		assertEquals("Feb", DateTool.GetMonthAsMon(months, 1));
		assertEquals("2023", DateTool.GetYearAsYYYY(years, 0));
	}

	@Test
	public void timesClose() {
		// 10:15:30 to 10:16:00 is 30 seconds, inside a limit of 30; 10:16:01 is 31 seconds and is
		// not.
		assertTrue(DateTool.areTimesClose("10:15:30", "10:16:00", 30));
		assertFalse(DateTool.areTimesClose("10:15:30", "10:16:01", 30));
		// The two times are 3600 seconds apart, one more than the limit.
		assertFalse(DateTool.areTimesClose("09:15:30", "10:15:30", 3599));
		assertFalse(DateTool.areTimesClose(null, "10:15:30", 30));
	}
}
