package ElviVex.Exception;

/**
 * Stands in for J2ME's javax.microedition.pim.PIMException, which PIM.openPIMList throws.
 */
public class PIMException extends Exception
{
	public PIMException()
	{
	}
}
