package com.facebook.android;

import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook Android SDK's asynchronous Graph API runner (Facebook's servers are
 * not rebuilt): each request is answered on its own thread through the listener the app hands in,
 * with a JSON reply built from the request and the session: "me" gives the signed-in user's
 * asked fields (default id,name), "me/friends" the friends the system property stubs.facebook.friends
 * gives (id:name,id:name; none set: an empty list), a POST to "feed" or "me/feed" the new post's id;
 * anything else, or no valid session, gives {"error":{"message":...}}.
 */
public class AsyncFacebookRunner
{
	public interface RequestListener
	{
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	public static final String FRIENDS_PROPERTY = "stubs.facebook.friends";

	private final Facebook facebook;
	private int posts;

	public AsyncFacebookRunner(Facebook facebook)
	{
		this.facebook = facebook;
	}

	public void request(String graphPath, RequestListener listener)
	{
		request(graphPath, new Bundle(), "GET", listener, null);
	}

	public void request(String graphPath, Bundle parameters, RequestListener listener)
	{
		request(graphPath, parameters, "GET", listener, null);
	}

	public void request(final String graphPath, final Bundle parameters, final String httpMethod,
		final RequestListener listener, final Object state)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				String reply;
				try
				{
					reply = reply(graphPath, parameters, httpMethod);
				}
				catch (JSONException e)
				{
					// put only fails on a null key or a non-finite number, which the replies never hold
					throw new IllegalStateException(e);
				}
				listener.onComplete(reply, state);
			}
		}).start();
	}

	private String reply(String graphPath, Bundle parameters, String httpMethod) throws JSONException
	{
		JSONObject reply = new JSONObject();
		if (!facebook.isSessionValid())
		{
			return error("no valid access token");
		}
		// The signed-in user is named after the token the session holds.
		String userId = Long.toString(facebook.getAccessToken().hashCode() & 0xffffffffL);
		if ("GET".equals(httpMethod) && "me".equals(graphPath))
		{
			String fields = parameters.getString("fields", "id,name");
			for (String field : fields.split(","))
			{
				field = field.trim();
				if (field.equals("id"))
				{
					reply.put("id", userId);
				}
				else if (field.equals("name"))
				{
					reply.put("name", "user " + userId);
				}
			}
			return reply.toString();
		}
		if ("GET".equals(httpMethod) && "me/friends".equals(graphPath))
		{
			JSONArray friends = new JSONArray();
			for (String friend : System.getProperty(FRIENDS_PROPERTY, "").split(","))
			{
				int colon = friend.indexOf(':');
				if (colon > 0)
				{
					friends.put(new JSONObject().put("id", friend.substring(0, colon)).put("name", friend.substring(colon + 1)));
				}
			}
			reply.put("data", friends);
			return reply.toString();
		}
		if ("POST".equals(httpMethod) && ("feed".equals(graphPath) || "me/feed".equals(graphPath)))
		{
			int post;
			synchronized (this)
			{
				post = ++posts;
			}
			reply.put("id", userId + "_" + post);
			return reply.toString();
		}
		return error("unsupported request: " + httpMethod + " " + graphPath);
	}

	private static String error(String message) throws JSONException
	{
		JSONObject error = new JSONObject();
		error.put("message", message);
		return new JSONObject().put("error", error).toString();
	}
}
