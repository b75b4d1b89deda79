/*
 * Failure callback that receives the sender and the HLHttpObject request concerned.
 */
package MidaDex.http;

public interface IEventFailed {
	public void Action(Object sender, HLHttpObject object);
}
