/*
 * Callback that receives the object raising the event and its payload.
 */
package MidaDex.http;

public interface IEvent {
	public void Action(Object sender, Object data);
}
