package com.jallatix.android.sns.sina;

import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A user of a Sina reply: the id (uid) and screen_name that SinaApp looks users up by.
 */
public class SinaUser implements Serializable {

	private static final long serialVersionUID = 1L;
	private long id;
	private String screenName;

	public SinaUser(JSONObject json) {
		this.id = JSONUtils.getLong("id", json);
		this.screenName = JSONUtils.getString("screen_name", json);
	}

	/**
	 * The users of a friends-list reply ("users"); an absent list gives an empty one.
	 */
	public static List<SinaUser> constructUser(JSONObject json) {
		List<SinaUser> users = new ArrayList<SinaUser>();
		JSONArray array = json == null ? null : json.optJSONArray("users");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = JSONUtils.getJSONObject(i, array);
				if (o != null) {
					users.add(new SinaUser(o));
				}
			}
		}
		return users;
	}

	/**
	 * One page of a friends-list reply with its cursors.
	 */
	public static SinaUserWapper constructWapperUsers(JSONObject json) {
		return new SinaUserWapper(constructUser(json),
				JSONUtils.getLong("previous_cursor", json),
				JSONUtils.getLong("next_cursor", json),
				JSONUtils.getLong("total_number", json));
	}

	@Override
	public String toString() {
		return "SinaUser [id=" + id + ", screenName=" + screenName + "]";
	}
}
