/*
 * Date and time helpers built on Calendar, SimpleDateFormat and the default time zone. Its methods
 * convert between java.util, java.sql and Timestamp dates, format and parse text, measure gaps
 * between dates and walk a Calendar a day at a time to find Mondays. The Monday finders and
 * addDaysToCalendar change the Calendar they are given and return that same object, so callers
 * clone it first if the original must stay put. Several getters return 0 or null for a null date
 * instead of throwing.
 */
package rb.utils.tools;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import rb.utils.tools.objects.Month;
import rb.utils.tools.objects.Year;

public class DateTool {
	/**
	 * Pattern for 24-hour time text such as "14:05:09", the layout areTimesClose reads by
	 * position.
	 */
	public static String DATE_FORMAT_TIME_ONLY = "HH:mm:ss";
	
	private static Log log = LogFactory.getLog(DateTool.class);

	public static Date getCurrentDate(){
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		return cal.getTime();
	}
	
	public static Date getCurrentDateGMT(){
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		return cal.getTime();
	}
	
	public static long getGMTTimeStampinMillis(){
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		return cal.getTimeInMillis();
	}
	
	public static java.sql.Date getCurrentSQLDate(){
		return new java.sql.Date((getCurrentDate()).getTime());
	}
	
	public static Timestamp getDateAsTimestampSQL(Date date){
		return new Timestamp(date.getTime());
	}

	public static java.sql.Date getDateAsSQL(Date date){
		return new java.sql.Date(date.getTime());
	}

	public static Date getDateAsUtil(java.sql.Date date){
		if (date != null){
			return new Date(date.getTime());
		}
		else {
			return null;
		}
	}

	public static Date getDateAsUtil(Timestamp timestamp){
		if (timestamp != null){
			return new Date(timestamp.getTime());
		}
		else {
			return null;
		}
	}
	
	public static String getCurrentDateAsString(){
		String DATE_FORMAT = "dd:MM:yyyy";
		java.util.Date d = getCurrentDate();
		return getDateAsString(d, DATE_FORMAT);
	}

	/**
	 * Formats in the default time zone; a new SimpleDateFormat is built on every call.
	 */
	public static String getDateAsString(Date date, String dateFormat){
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setTimeZone(TimeZone.getDefault());
		return sdf.format(date);
	}

	/**
	 * Logs the failing text and pattern, then rethrows the ParseException to the caller.
	 */
	public static Date getStringAsDate(String date, String dateFormat) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		sdf.setTimeZone(TimeZone.getDefault());
		Date d = null;
		try {
			d = sdf.parse(date);
		}
		catch (ParseException pe){
			log.error("Cannot parse " + date + " with dateFormat " + dateFormat);
			throw pe;
		}
		return d;
	}	
	
	public static String getCurrentYear(){
		String DATE_FORMAT = "yyyy";
		java.util.Date d = getCurrentDate();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		sdf.setTimeZone(TimeZone.getDefault());
		return sdf.format(d);
	}
	
	/**
	 * Parses the four-digit text from getCurrentYear, so "2030" becomes 2030.
	 */
	public static int getCurrentYearAsInt(){
		Integer i = new Integer(getCurrentYear());
		return i;
	}

	/**
	 * Integer division drops partial weeks: a 13-day gap gives 1, and an end before the start
	 * gives a negative or zero count.
	 */
	public static long getNumWeeksBetweenDates(Date startDate, Date endDate){
		return getMilliSecondsBetweenDates(startDate, endDate)/(7*24*60*60*1000);
	}
	
	/**
	 * Whole days only, so 36 hours gives 1; a daylight-saving day shorter than 24 hours can round
	 * down to one fewer.
	 */
	public static long getNumDaysBetweenDates(Date startDate, Date endDate){
		return getMilliSecondsBetweenDates(startDate, endDate)/(24*60*60*1000);
	}

	/**
	 * Moves c forward in place one day at a time; a Monday is returned unchanged.
	 */
	public static Calendar getNextMonday(Calendar c){
		Calendar current = c;
		while (current.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY){
			addDaysToCalendar(current, 1);
		}
		return current;
	}
	
	/**
	 * Same as getNextMonday but steps backward, again changing c itself.
	 */
	public static Calendar getPreviousMonday(Calendar c){
		Calendar current = c;
		while (current.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY){
			addDaysToCalendar(current, -1);
		}
		return current;
	}
	
	/**
	 * Works on its own Calendar, so the given Date is not altered.
	 */
	public static Date getPreviousMonday(Date d){
		Calendar dCal = Calendar.getInstance();
		dCal.setTime(d);
		Calendar previous = getPreviousMonday(dCal);		
		return previous.getTime();
	}

	/**
	 * Counts the days back and forward to a Monday on clones, then returns the nearer one. A
	 * Thursday is 3 back and 4 forward, so it gives the previous Monday, while a Friday, 4 back
	 * and 3 forward, gives the next. The two counts add up to 7 except on a Monday, where both are
	 * 0 and the next-Monday branch returns that same day.
	 */
	public static Calendar getClosestMonday(Calendar c){
		// count on copies so that c itself is not moved before comparing
		Calendar current = (Calendar) c.clone();
		int iBack = 0;
		int iForward = 0;
		while (current.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY){
			addDaysToCalendar(current, -1);
			iBack++;
		}
		current = (Calendar) c.clone();
		while (current.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY){
			addDaysToCalendar(current, 1);
			iForward++;
		}
		if (iForward > iBack){
			return getPreviousMonday((Calendar) c.clone());
		}
		else {
			return getNextMonday((Calendar) c.clone());
		}
	}
	
	/**
	 * Positive when endDate is after startDate, negative when before.
	 */
	public static long getMilliSecondsBetweenDates(Date startDate, Date endDate){
		Calendar start = Calendar.getInstance();
		start.setTime(startDate);
		Calendar end = Calendar.getInstance();
		end.setTime(endDate);
		long diffMillis = end.getTimeInMillis() - start.getTimeInMillis();	
		return diffMillis;
	}

	/**
	 * Walks day by day from startDate, keeping its time of day, and stops before endDate, so the
	 * start counts and the end does not. If startDate is not before endDate, the list is empty.
	 * Calendar.getTime builds a new Date each time, so later steps do not change the stored
	 * entries.
	 */
	public static ArrayList getMondaysBetweenDates(Date startDate, Date endDate){
		ArrayList mondays = new ArrayList();
		Calendar start = Calendar.getInstance();
		start.setTime(startDate);
		Calendar end = Calendar.getInstance();
		end.setTime(endDate);
		Calendar current = start;
		while (current.before(end)){
			if (current.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY){
				mondays.add(current.getTime());
			}
			addDaysToCalendar(current,1);
		}
		return mondays;
	}
	
	public static ArrayList getMondaysBetweenDatesFormatted(Date startDate, Date endDate, String dateFormat){
		ArrayList dates = getMondaysBetweenDates(startDate, endDate);
		ArrayList formattedDates = new ArrayList();
		if (dates != null){
			Iterator i = dates.iterator();
			while (i.hasNext()){
				Date d = (Date) i.next();
				formattedDates.add(getDateAsString(d, dateFormat));
			}
		}
		return formattedDates;
	}
	
	/**
	 * Changes c in place; a negative count moves it backward, and month and year roll over as
	 * needed.
	 */
	public static Calendar addDaysToCalendar(Calendar c, int numberOfDays){
		c.add(Calendar.DATE, numberOfDays);
		return c;
	}
	
	public static Date addDaysToDate(Date d, int numberOfDays){
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		cal = addDaysToCalendar(cal, numberOfDays);
		return cal.getTime();
	}

	/**
	 * monthIndex is a zero-based list position, and each element must be a Month or the cast
	 * throws.
	 */
	public static String GetMonthAsMon(ArrayList months, int monthIndex){
		Month m = (Month) months.get(monthIndex);
		return m.getName();
	}

	public static String GetYearAsYYYY(ArrayList years, int yearIndex){
		Year y = (Year) years.get(yearIndex);
		return y.getName();
	}

	public static int getDayOfMonthFromDate(Date d){
		Calendar cal = Calendar.getInstance();
		if (d != null){
			cal.setTime(d);
			return cal.get(Calendar.DAY_OF_MONTH);
		}
		else {
			return 0;
		}
	}	

	/**
	 * Calendar months start at 0, so the +1 turns March into 3.
	 */
	public static int getMonthFromDate(Date d){
		Calendar cal = Calendar.getInstance();
		if (d != null){
			cal.setTime(d);
			return cal.get(Calendar.MONTH) + 1;
		}
		else {
			return 0;
		}
	}	

	public static int getYearFromDate(Date d){
		Calendar cal = Calendar.getInstance();
		if (d != null){
			cal.setTime(d);
			return cal.get(Calendar.YEAR);
		}
		else {
			return 0;
		}
	}

	/**
	 * Reads each time as "HH:mm:ss": hours and minutes come from StringTool.substring around the
	 * colons, and seconds from characters 6 to 7. Each time is turned into seconds past midnight,
	 * and the times count as close when the gap is at most secsLater. For example, "10:00:00" and
	 * "10:00:30" with secsLater 30 differ by exactly 30 and give true. The count does not wrap
	 * past midnight, so "23:59:59" and "00:00:01" are 86398 seconds apart. A null time gives
	 * false.
	 */
	public static boolean areTimesClose(String timeOne, String timeTwo, int secsLater){
		if (timeOne != null && timeTwo != null){
			Integer hourTimeOne = new Integer(StringTool.substring(timeOne, 1, ':'));
			Integer minTimeOne = new Integer(StringTool.substring(timeOne, ':', 1, ':'));
			Integer secTimeOne = new Integer(timeOne.substring(6,8));
			Integer hourTimeTwo = new Integer(StringTool.substring(timeTwo, 1, ':'));
			Integer minTimeTwo = new Integer(StringTool.substring(timeTwo, ':', 1, ':'));
			Integer secTimeTwo = new Integer(timeTwo.substring(6,8));
			int secsPastMidnightOne = (hourTimeOne.intValue() * 3600) + (minTimeOne.intValue() * 60) + secTimeOne.intValue();
			int secsPastMidnightTwo = (hourTimeTwo.intValue() * 3600) + (minTimeTwo.intValue() * 60) + secTimeTwo.intValue();
			if (Math.abs(secsPastMidnightTwo - secsPastMidnightOne) > secsLater){
				return false;
			}
			else {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A gap of exactly zero counts as the future; a null date gives false.
	 */
	public static boolean isDateInFuture(Date endDate){
		if (endDate != null){
			//is the date in the future?
			if (getMilliSecondsBetweenDates(getCurrentDate(), endDate) < 0){ //calculate diff between now and end date
				return false;
			}
			else {
				return true;
			}
		}
		return false;
	}
	
	   
	/**
	 * getActualMaximum takes the month's real length, so February of a leap year gives 29, which
	 * is passed to MathsTool.getIntAsTwoDigitString.
	 */
	public static String getLastDayOfMonthAsTwoDigitString(Date d){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		int lastDate = calendar.getActualMaximum(Calendar.DATE);
		return MathsTool.getIntAsTwoDigitString(lastDate);
	}
	
}
