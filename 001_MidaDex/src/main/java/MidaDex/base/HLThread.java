/*
 * Static helpers around Java monitors and sleeping; each swallows InterruptedException, so callers
 * cannot tell an interrupt from a normal wake-up or a finished sleep.
 */
package MidaDex.base;

import JalveLix.MidaDexObject;
import JalveLix.HLObject;

public class HLThread extends MidaDexObject
{
  public static void NotifyAll(HLObject lock)
  {
    synchronized (lock)
    {
      lock.notifyAll();
    }
    return;
  }
  //############################################################################
  //############################################################################
  public static void Wait(HLObject lock)
  {
    synchronized (lock)
    {
      try
      {
        // Returns on notify, interrupt or spurious wake-up alike, so callers should recheck their
        // condition.
        lock.wait();
      }
      catch (InterruptedException ex)
      {
      }
      return;
    }
  }
  public static void Sleep(int time)
  {
    try
    {
      Thread.sleep(time);
    }
    catch (InterruptedException ex)
    {
    }
    return;
  }
}
