/*
 * Static shortcuts that pass file download requests and cancellation to the single
 * HLHttpClientDownloadFile instance.
 */
package MidaDex.handfere;

import MidaDex.http.HLANetFile;
import MidaDex.http.HLHttpClientDownloadFile;

public class HttpSenderDownload
{
	public static void sSendLoad(HLANetFile srv)
	{
		HLHttpClientDownloadFile.GetInstance().send(srv);
	}


	public static void ClearDownload()
	{
		HLHttpClientDownloadFile.GetInstance().Cancel();
	}
}
