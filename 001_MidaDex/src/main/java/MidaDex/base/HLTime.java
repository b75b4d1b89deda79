/*
 * Holds a calendar date and time in six int fields and supplies clock readings. GetInt and SetInt
 * map field ids 0 to 5 to year, month, day, hour, minute and second in that order; other ids read
 * as 0 and are ignored on write. The static helpers read the system clock, or a Calendar in the
 * default time zone.
 */
package MidaDex.base;

import JalveLix.HLClass;
import JalveLix.HLClassManager;
import JalveLix.MidaDexObject;

import java.util.Calendar;
import java.util.TimeZone;

public class HLTime extends MidaDexObject
{
  public int year;
  public int month;
  public int day;
  public int hour;
  public int minute;
  public int second;
  //############################################################
  //############################################################
  public HLClass GetClass(HLClassManager class_manager)
  {
    return class_manager.GetLibClass(1,29);
  }
  //############################################################
  //############################################################
  public int GetInt(int fieldId)
  {
    int result;

    switch (fieldId)
    {
      case 0:
        result=year;
        break;
      case 1:
        result=month;
        break;
      case 2:
        result=day;
        break;
      case 3:
        result=hour;
        break;
      case 4:
        result=minute;
        break;
      case 5:
        result=second;
        break;
      default:
        result=0;
        break;
    }
    return result;
  }
	public void SetInt(int fieldId,int value)
  {
    switch (fieldId)
    {
      case 0:
        year=value;
        break;
      case 1:
        month=value;
        break;
      case 2:
        day=value;
        break;
      case 3:
        hour=value;
        break;
      case 4:
        minute=value;
        break;
      case 5:
        second=value;
        break;
    }
  }
  //############################################################
  //############################################################
  public static final HLLong CurrentMillisecond()
  {
    return new HLLong(System.currentTimeMillis());
  }
  public static final int CurrentSecond()
  {
    // Whole seconds since the epoch, narrowed from long to int.
    return (int)(System.currentTimeMillis()/1000);
  }
  public static final HLString NowDate(char separator)
  {
    Calendar calendar;
    StringBuffer sb;

    calendar=Calendar.getInstance(TimeZone.getDefault());
    sb=new StringBuffer();
    // Calendar months start at zero, hence the +1; nothing is zero-padded, so the seventh of March
    // with '-' ends in "-3-7".
    sb.append(calendar.get(Calendar.YEAR)).append(separator)
            .append(calendar.get(Calendar.MONTH) + 1).append(separator)
            .append(calendar.get(Calendar.DATE));
    return new HLString(sb.toString());
  }
  public static final HLTime NowTime()
  {
    Calendar calendar;
    HLTime time;

    calendar=Calendar.getInstance(TimeZone.getDefault());
    time=new HLTime();
    time.year=calendar.get(Calendar.YEAR);
    // Kept zero-based as Calendar gives it, unlike NowDate, so January is stored as 0.
    time.month=calendar.get(Calendar.MONTH);
    time.day=calendar.get(Calendar.DATE);
    // Uses the 24-hour clock, 0 to 23.
    time.hour=calendar.get(Calendar.HOUR_OF_DAY);
    time.minute=calendar.get(Calendar.MINUTE);
    time.second=calendar.get(Calendar.SECOND);
    return time;
  }
}
