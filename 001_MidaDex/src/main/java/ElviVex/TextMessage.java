/*
 * Message type whose setPayloadText accepts text but stores nothing.
 */
package ElviVex;

public class TextMessage {

	public void setPayloadText(String message) {
	}

}
