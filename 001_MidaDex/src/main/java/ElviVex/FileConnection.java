/*
 * File handle whose queries return fixed values: false from exists and isDirectory, zero from
 * fileSize, null from list and both stream openers.
 */
package ElviVex;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

public class FileConnection 
{

	public void delete() {
		
		
	}

	public long fileSize() {
		
		return 0;
	}

	public void create() {
		
		
	}

	/**
	 * Throws IOException on every call, so each caller must handle it.
	 */
	public void close() throws IOException {
		
		throw new IOException();
	}

	public boolean exists() {
		
		return false;
	}

	public Enumeration list() {
		
		return null;
	}

	public InputStream openInputStream() {
		
		return null;
	}

	public void mkdir() {
		
		
	}

	public OutputStream openOutputStream() {
		
		return null;
	}

	public boolean isDirectory() {
		
		return false;
	}



}
