/*
 * Holds one instant inside a Calendar fixed to GMT. Arithmetic works on the epoch milliseconds and
 * always goes back through SetTime1, while the field getters and setters read and write single
 * Calendar fields. ToISODateTimeString writes text of the form
 * ISODate("YYYY-MM-DDThh:mm:ss.fffZ"), and Parse reads that form back by swapping every separator
 * for '-' and cutting fixed-width fields. Compare, CompareTo and Subtract1 return the signed
 * difference in milliseconds.
 */
package MidaDex.base;

import JalveLix.MidaDexObject;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class HLDateTime extends MidaDexObject {

    private static int MSEC_EVERYSECOND = 1000;
    /**
     * Each unit is built from the one before it; a day is 86,400,000 ms, which still fits in an
     * int.
     */
    private static int MSEC_EVERYMINUTE = MSEC_EVERYSECOND * 60;
    private static int MSEC_EVERYHOUR = MSEC_EVERYMINUTE * 60;
    private static int MSEC_EVERYDAY = MSEC_EVERYHOUR * 24;

    /**
     * GMT makes Year, Hour and the other getters report UTC fields. SetDefaultTimeZone replaces
     * this with a new Calendar set to the current time, so the instant held before is not carried
     * over.
     */
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));

    public HLDateTime() {
        this.SetNow();
    }

    public HLDateTime(long millisecond) {
        this.SetTime1(millisecond);
    }

    public void SetTime1(long millisecond) {
        this.calendar.setTime(new Date(millisecond));
    }

    public void SetTime(HLLong millisecond) {
        this.SetTime1(millisecond.value);
    }

    public void SetNow() {
        this.SetTime1(System.currentTimeMillis());
    }

    public void SetDefaultTimeZone() {
        this.calendar = Calendar.getInstance(TimeZone.getDefault());
    }

    public HLLong TotalMillisecond() {
        return new HLLong(this.calendar.getTime().getTime());
    }

    public int TotalSecond() {
        // Whole seconds since the epoch, truncated toward zero and narrowed to int.
        return (int)(this.calendar.getTime().getTime() / 1000L);
    }

    public static HLLong CurrentMillisecond() {
        return  new HLLong(System.currentTimeMillis());
    }

    public static int CurrentSecond() {
        return (int)(System.currentTimeMillis() / 1000L);
    }

    public HLDateTime Date() {
        // Integer division drops the time of day, giving midnight GMT of the same day; for example
        // 90,000,000 ms becomes 86,400,000.
        return new HLDateTime((this.calendar.getTime().getTime() / MSEC_EVERYDAY) * MSEC_EVERYDAY);
    }

    public int Day() {
        return this.calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int Hour() {
        return this.calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int Millisecond() {
        return this.calendar.get(Calendar.MILLISECOND);
    }

    public int Minute() {
        return this.calendar.get(Calendar.MINUTE);
    }

    public int Month() {
        return this.calendar.get(Calendar.MONTH);
    }

    public int Second() {
        return this.calendar.get(Calendar.SECOND);
    }

    public int Year() {
        return this.calendar.get(Calendar.YEAR);
    }

    public void AddDays(int value) {
        // The cast to long keeps the product from overflowing int; 30 days is 2,592,000,000 ms,
        // which is above Integer.MAX_VALUE.
        this.SetTime1(this.calendar.getTime().getTime() + (long) MSEC_EVERYDAY * value);
    }

    public void AddHours(int value) {
        this.SetTime1(this.calendar.getTime().getTime() + MSEC_EVERYHOUR * value);
    }

    public void AddMilliseconds(int value) {
        this.SetTime1(this.calendar.getTime().getTime() + value);
    }

    public void AddMinutes(int value) {
        this.SetTime1(this.calendar.getTime().getTime() + MSEC_EVERYMINUTE * value);
    }

    public void AddMonths(int months) {

    }

    public void AddSeconds(int value) {
        this.SetTime1(this.calendar.getTime().getTime() + MSEC_EVERYSECOND * value);
    }

    public void AddYears(int value) {

    }

    public static HLLong Compare(HLDateTime t1, HLDateTime t2) {
        // Positive when t1 is later than t2, zero when both hold the same millisecond.
        return new HLLong(t1.calendar.getTime().getTime() - t2.calendar.getTime().getTime());
    }

    public HLLong CompareTo(HLDateTime value) {
        return new HLLong(this.calendar.getTime().getTime() - value.calendar.getTime().getTime());
    }

    public boolean Equals(HLDateTime value) {
        return (this.calendar.getTime().getTime() == value.calendar.getTime().getTime());
    }

    public static boolean Equals(HLDateTime t1, HLDateTime t2) {
        return (t1.calendar.getTime().getTime() == t2.calendar.getTime().getTime());
    }

    public static HLDateTime Parse(HLString s) {
        // Starts at the current time, but every field from year down to millisecond is set below,
        // so none of the current time is left.
        HLDateTime dataTime = new HLDateTime();
        int index;

        // Skips the leading "ISODate(\"" and splits the fields on '-'
        HLString tmpStr = s.ReplaceString(new HLString("T"), new HLString("-")).Replace(':', '-').Replace('Z', '-').Replace('.', '-');
        tmpStr = tmpStr.Substring(9);
        index = tmpStr.IndexOfChar('-');
        HLString yearStr = tmpStr.SubstringEX(0, index);

        // The fields are taken as fixed width: 5 skips the four year digits and a separator, and
        // each later 3 skips two digits and a separator. For ISODate("YYYY-MM-DDThh:mm:ss.fffZ")
        // the text becomes YYYY-MM-DD-hh-mm-ss-fff-") after the replaces and the first cut.
        tmpStr = tmpStr.Substring(5);
        index = tmpStr.IndexOfChar('-');
        HLString monthStr = tmpStr.SubstringEX(0, index);

        tmpStr = tmpStr.Substring(3);
        index = tmpStr.IndexOfChar('-');
        HLString dayStr = tmpStr.SubstringEX(0, index);

        tmpStr = tmpStr.Substring(3);
        index = tmpStr.IndexOfChar('-');
        HLString hourStr = tmpStr.SubstringEX(0, index);

        tmpStr = tmpStr.Substring(3);
        index = tmpStr.IndexOfChar('-');
        HLString minuteStr = tmpStr.SubstringEX(0, index);

        tmpStr = tmpStr.Substring(3);
        index = tmpStr.IndexOfChar('-');
        HLString secondStr = tmpStr.SubstringEX(0, index);

        tmpStr = tmpStr.Substring(3);
        index = tmpStr.IndexOfChar('-');
        HLString millisecondStr;
        // With no further '-' after the seconds, the input had no fractional part, so the
        // millisecond is 0.
        if (index == -1) {
            millisecondStr = new HLString("0");
        } else {
            millisecondStr = tmpStr.SubstringEX(0, index);
            // The fraction is normalized to exactly three digits: "5" pads to "500" (half a
            // second) and "123456" cuts to "123".
            if (millisecondStr.Length() > 3) {
                millisecondStr = millisecondStr.SubstringEX(0, 3);
            } else if (millisecondStr.Length() < 3) {
                millisecondStr = millisecondStr.PadRight(3, '0');
            }
        }

        dataTime.calendar.set(Calendar.YEAR, yearStr.ToInt());
        // The text holds a 1-based month, Calendar a 0-based one
        dataTime.calendar.set(Calendar.MONTH, monthStr.ToInt() - 1);
        dataTime.calendar.set(Calendar.DAY_OF_MONTH, dayStr.ToInt());
        dataTime.calendar.set(Calendar.HOUR_OF_DAY, hourStr.ToInt());
        dataTime.calendar.set(Calendar.MINUTE, minuteStr.ToInt());
        dataTime.calendar.set(Calendar.SECOND, secondStr.ToInt());
        dataTime.calendar.set(Calendar.MILLISECOND, millisecondStr.ToInt());

        // Returns a fresh instance built from the epoch milliseconds that the field values
        // produce.
        return new HLDateTime(dataTime.calendar.getTime().getTime());
    }

    public static HLDateTime ParseLongString(HLString s) {
        // Expects decimal epoch milliseconds; Long.parseLong throws NumberFormatException on any
        // other text.
        return new HLDateTime(Long.parseLong(s.string));
    }

    public HLLong Subtract1(HLDateTime value) {
        return new HLLong(this.calendar.getTime().getTime() - value.calendar.getTime().getTime());
    }

    public HLDateTime Subtract(HLLong value) {
        return new HLDateTime(this.calendar.getTime().getTime() - value.value);
    }

    public HLString ToDateTimeString(HLString format) {
        // Every field is zero-padded and the 0-based Calendar month is shifted back to 1-based, so
        // the output always has the fixed layout that Parse cuts by position.
        return new HLString(new HLString(String.valueOf(this.Year())).PadLeft(4, '0')
                + "-" + new HLString(String.valueOf(this.Month() + 1)).PadLeft(2, '0') + "-"
                + new HLString(String.valueOf(this.Day())).PadLeft(2, '0') + "T"
                + new HLString(String.valueOf(this.Hour())).PadLeft(2, '0') + ":"
                + new HLString(String.valueOf(this.Minute())).PadLeft(2, '0') + ":"
                + new HLString(String.valueOf(this.Second())).PadLeft(2, '0') + "."
                + new HLString(String.valueOf(this.Millisecond() % 1000)).PadLeft(3, '0') + "Z");
    }

    public HLString ToDateString() {
        // Unlike ToDateTimeString nothing is padded, so month 3, day 7 is written as "-3-7".
        return new HLString(String.valueOf(this.Year()) + "-" + (this.Month() + 1) + "-" + this.Day());
    }

    public HLString ToTimeString() {
        return new HLString(String.valueOf(this.Hour()) + ":" + this.Minute() + ":" + this.Second());
    }

    public HLString ToISODateTimeString() {
        return new HLString("ISODate" + "(\"" + this.ToDateTimeString(null) + "\")");
    }

    public HLDateTime Clone() {
        return new HLDateTime(this.calendar.getTime().getTime());
    }

    public void SetYear(int value) {
        this.calendar.set(Calendar.YEAR, value);
    }

    public void SetMonth(int value) {
        // Takes the 0-based Calendar month, unlike the 1-based month text that Parse reads.
        this.calendar.set(Calendar.MONTH, value);
    }

    public void SetDay(int value) {
        this.calendar.set(Calendar.DAY_OF_MONTH, value);
    }

    public void SetHour(int value) {
        this.calendar.set(Calendar.HOUR_OF_DAY, value);
    }

    public void SetMinute(int value) {
        this.calendar.set(Calendar.MINUTE, value);
    }

    public void SetMillisecond(int value) {
        this.calendar.set(Calendar.MILLISECOND, value);
    }

    public void SetSecond(int value) {
        this.calendar.set(Calendar.SECOND, value);
    }
}
