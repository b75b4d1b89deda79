/*
 * Callback contract whose one method receives a finished result.
 */
package MidaDex.http;

public interface HLHttpListener {
	public void OnFinish(Object data);
}
