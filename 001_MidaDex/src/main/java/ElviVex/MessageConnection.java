/*
 * Message connection extending Connection; newMessage returns null, and send and close do nothing.
 */
package ElviVex;

public class MessageConnection extends Connection
{

	public void close() {
		

	}

	public void send(TextMessage txtmessage) {
		

	}

	public TextMessage newMessage(String type) {
		
		return null;
	}

}
