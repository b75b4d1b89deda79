/*
 * Exposes HLHttpClientDownloadFile to the script runtime by index. NewObject builds a new
 * downloader, Execute forwards instance operations on ctrl, and StaticExecute reaches GetInstance
 * without a receiver. The file arguments for send and RemoveFile are read from object slot 0 and
 * cast to HLANetFile. GetReceive and GetInstance return objects, which are written with SetObject
 * into resO at resIdx only when resO is non-null.
 */
package GalraLor;

import JalveLix.HLClassManager;
import JalveLix.MidaDexClass;
import JalveLix.HLObject;

import MidaDex.http.HLANetFile;
import MidaDex.http.HLHttpClientDownloadFile;

public class HLClassHttpClientDownloadFile extends MidaDexClass
{

    public HLClassHttpClientDownloadFile(HLClassManager o)
    {
        super(o);
    }

    public HLObject NewObject()
    {
        return new HLHttpClientDownloadFile();
    }

    /**
     * ctrl must be an HLHttpClientDownloadFile or the cast throws ClassCastException, and an idx
     * with no case does nothing.
     */
    public void Execute(HLObject ctrl, int idx, HLObject v, HLObject resO, int resIdx)
    {
        switch (idx)
        {
            case 0: // start
                ((HLHttpClientDownloadFile)ctrl).start();
                break;
            case 1: // stop
                ((HLHttpClientDownloadFile)ctrl).stop();
                break;
            case 2: // send
                ((HLHttpClientDownloadFile)ctrl).send((HLANetFile)v.GetObject(0));
                break;
            case 3: // GetReceive
                if (resO == null)
                    ((HLHttpClientDownloadFile)ctrl).GetReceive();
                else
                    resO.SetObject(resIdx, ((HLHttpClientDownloadFile)ctrl).GetReceive());
                break;
            case 4: // Cancel
                ((HLHttpClientDownloadFile)ctrl).Cancel();
                break;
            case 5: // RemoveFile
                ((HLHttpClientDownloadFile)ctrl).RemoveFile((HLANetFile)v.GetObject(0));
                break;
            // run is invoked directly, so it executes on the calling thread rather than through a
            // new Thread.
            case 6: // run
                ((HLHttpClientDownloadFile)ctrl).run();
                break;
        }
    }

    public void StaticExecute(int idx, HLObject v, HLObject resO, int resIdx)
    {
        switch (idx)
        {
            // With resO null, GetInstance is still called and its returned object is discarded.
            case 0: // GetInstance
                if (resO == null)
                    HLHttpClientDownloadFile.GetInstance();
                else
                    resO.SetObject(resIdx, HLHttpClientDownloadFile.GetInstance());
                break;
        }
    }

}
