/*
 * Media player whose realize, prefetch, deallocate, close and setLoopCount do nothing, while
 * start, stop and setMediaTime always throw MediaException and getState and getControl return
 * null.
 */
package ElviVex;

public class Player 
{

	public static final Object STARTED = null;

	public void realize() {
	
		
	}

	public void prefetch() 
	{
		
		
	}

	public GUIConrol getControl(String control) 
	{
		
		return null;
	}

	public void start()throws MediaException 
	{
	
		throw new MediaException();
	}

	public void deallocate() {
		
		
	}

	public void close() 
	{
		
		
	}


	public void setLoopCount(int loop)
	{
		
	}

	public void setMediaTime(int i) throws MediaException 
	{
		
		throw new MediaException();
	}

	public void stop()throws MediaException
	{
		
		throw new MediaException();
	}

	public Object getState() 
	{
		
		return null;
	}


}
