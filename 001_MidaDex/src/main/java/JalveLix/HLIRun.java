/*
 * Callback contract for reporting a numbered operation's success or failure, and for HTTP
 * responses that arrived with parsed JSON or failed.
 */
package JalveLix;

import MidaDex.http.HLHttpObject;
import MidaDex.json.HLJSONObject;
import MidaDex.map.HLError;

public interface HLIRun
{
	public void CallbackSuccess(int id, HLObject value);
	public void CallbackFailed(int id, HLError error);
	public void HttpReceived(HLHttpObject http, HLJSONObject json);
	public void HttpFailed(Object sender, HLHttpObject http);
}
