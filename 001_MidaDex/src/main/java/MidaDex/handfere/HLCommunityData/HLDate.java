/*
 * Stores a calendar date as year plus byte month and day, formats it in Chinese, and gives the
 * number of days in a month.
 */
package MidaDex.handfere.HLCommunityData;

public class HLDate
{
	public int year; // 年
	public byte month; // 月
	public byte day; // 日


	public HLDate(int y, int mo, int d)
	{
		year = y;
		month = (byte)(mo);
		day = (byte)(d);

	
	}

	/**
	 * Only year, month and day are kept; the last three arguments are ignored.
	 */
	public HLDate(int yeah, int month2, int i, int h, int m, int s)
	{
		year = yeah;
		month =(byte) (month2) ;
		day = (byte)(i);
	
	}

	public void SetDate(int y, int mo, int d)
	{
		year =  y;
		month = (byte)(mo);
		day = (byte) (d);
	}




	/**
	 * StringBuffer widens the byte fields to int, so month 3 and day 5 give "3月5日".
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(month);
		sb.append("月");
		sb.append(day);
		sb.append("日");
		return sb.toString();
	}

	public String ToStringHaveYeah()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(year);
		sb.append("年");
		sb.append(month);
		sb.append("月");
		sb.append(day);
		sb.append("日");
		
		return sb.toString();
	}
	
	/**
	 * Months 1, 3, 5, 7, 8, 10 and 12 give 31. February gives 29 in leap years: 2000 is divisible
	 * by 400, so 29; 1900 is divisible by 100 but not 400, so 28. Every other value, including
	 * out-of-range months, gives 30.
	 */
	public static int GetDayCount(int year,int month)
	{
		
		if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)
		{
			return 31;
		}
		
		else
		if (month == 2) // 闰年(可以被4整除但不能被100整除,或者可以被400整除的)
		{
			if (((year % 400 == 0) || ((year % 4 == 0) && (year % 100!= 0)) ) )
				return 29;
			
			else return 28;
		}
		
		else
		{
			
			return 30;
		}
	}
}
