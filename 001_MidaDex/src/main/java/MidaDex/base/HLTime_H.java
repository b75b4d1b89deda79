/*
 * Field codes, smallest first, that HLString.ValueOfTime walks from start to end.
 */
package MidaDex.base;

public interface HLTime_H
{
  public static final int CENTISECOND=0;
  public static final int SECOND=1;
  public static final int MINUTE=2;
  public static final int HOUR=3;
}
