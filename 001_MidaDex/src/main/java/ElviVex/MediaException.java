package ElviVex;

/**
 * Stands in for J2ME's javax.microedition.media.MediaException, which Player throws.
 */
public class MediaException extends Exception
{
	public MediaException()
	{
	}
}
