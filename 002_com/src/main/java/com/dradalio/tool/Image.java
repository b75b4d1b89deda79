/*
 * Wraps an Android Bitmap decoded from a stream, or from a named resource loaded through
 * FlowResources.
 */
package com.dradalio.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class Image {
	/** bitmap of the image */
	private Bitmap bitmap;
	
	/**
	 * Returns null when BitmapFactory cannot decode the stream.
	 */
	public static Image createImage(InputStream stream) {
		android.graphics.Bitmap bitmap = BitmapFactory.decodeStream(stream);
		if (bitmap != null) {
			return new Image(bitmap);
		} else {
			return null;
		}
		
	}
	
	public static Image createImage(String resource) throws IOException {
		Log.d("createImage", "resource=" + resource);
		if (resource.startsWith("/")) {
			resource = resource.substring(1, resource.length());
		}
		// The stream is null when a URL fails to open; a stream that did open is closed whether or
		// not decoding succeeds.
		InputStream stream = FlowResources.getNotCacheResourceAsStream(resource);
		try {
			return createImage(stream);
		} finally {
			if (stream != null) {
				stream.close();
			}
		}
	}

	
	protected Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	public Bitmap getBitmap() {
		return this.bitmap;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}
	
	public int getHeight() {
		return bitmap.getHeight();
	}
	
	/**
	 * Wraps the bitmap passed in, not the one this Image holds.
	 */
	public Drawable getDrawable(Bitmap bm){
		return new BitmapDrawable(bm) ;
	}
	
}
