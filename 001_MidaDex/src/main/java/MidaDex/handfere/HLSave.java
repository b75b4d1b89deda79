package MidaDex.handfere;

/**
 * Network traffic counter and the no-image setting, shared process-wide.
 */
public class HLSave
{
	/**
	 * 1 makes HLHttpClientDownloadFile drop image downloads.
	 */
	public static int noImageMode = 0;

	// Bytes sent and received so far.
	static int flow = 0;

	public static void AddFlow(int bytes)
	{
		flow += bytes;
	}
}
