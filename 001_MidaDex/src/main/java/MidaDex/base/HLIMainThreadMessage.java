/*
 * A single-method interface for objects that accept an android.os.Message through DoMessage.
 */
package MidaDex.base;

import android.os.Message;

public interface HLIMainThreadMessage
{

	public void DoMessage(Message msg);

}
