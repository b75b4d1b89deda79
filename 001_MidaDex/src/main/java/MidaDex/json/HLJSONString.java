package MidaDex.json;

/**
 * The <code>HLJSONString</code> interface allows a <code>toJSONString()</code>
 * 
 */
public interface HLJSONString {
	/**
	 * The <code>toJSONString</code> method allows a class to produce its own
	 * JSON serialization.
	 * 
	 * @return A string that is a properly formatted JSON serialization.
	 */
	String toJSONString();
}
