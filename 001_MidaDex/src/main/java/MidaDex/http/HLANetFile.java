/*
 * Base for files fetched from a URL, holding the url, a subPath and two save flags, while
 * subclasses supply creation and loading. The index-based accessors map index 0 to isSave and
 * index 1 to isCheckSave. The object slot always means subPath.
 */
package MidaDex.http;

import JalveLix.MidaDexObject;
import JalveLix.HLObject;

import MidaDex.base.HLString;

import java.io.InputStream;

public abstract class HLANetFile extends MidaDexObject 
{
	abstract public void Create(InputStream in);
	abstract public void LoadFileByAnother(HLANetFile image);
	abstract public void LoadFileAsynchronous();
	abstract public void StartLoad();
	abstract public boolean IsLoadOver();
	public HLString subPath;
	public String url;
	public boolean isSave;
	public boolean isCheckSave;
	
	@Override
	public boolean GetBoolean(int index)
	{
		boolean result;
		switch (index) 
		{
		  case 0:result=isSave;break;
		  case 1:result=isCheckSave;break;
		  // Unknown indexes read as false, and writes to them are ignored.
		  default:result=false;break;
		 }
		return result;
	}
	 
	@Override
	public void SetBoolean(int index, boolean value) 
	{
		 switch (index) 
		 {
		   case 0:isSave=value;break;
		   case 1:isCheckSave=value;break;
		   default:break;
	    }
	}
	
	public boolean IsRightUrl()
	{
		// False for null, empty or whitespace-only URLs such as "  ".
		if(url!=null&&!url.equals("")&&!url.trim().equals(""))
			return true;
		else
			return false;
	}
	
	@Override
	public void SetObject(int index, HLObject value) 
    {
    	// The index is ignored, and a value that is not an HLString throws ClassCastException.
    	subPath=(HLString)value;
    }
    
    @Override
    public HLObject GetObject(int index) 
    {
		return subPath;
    }
	 
    public void SetThing(Object url)
    {
    		
    }
    
    public Object GetThing()
    {
    		return null;
    }
    
    public void SetUrl(HLString url)
    {
    	this.url=url.string;
    }
}
