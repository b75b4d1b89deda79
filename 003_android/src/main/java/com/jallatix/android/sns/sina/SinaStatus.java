package com.jallatix.android.sns.sina;

import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A posted status of a Sina reply: its id and text.
 */
public class SinaStatus implements Serializable {

	private static final long serialVersionUID = 1L;
	private long id;
	private String text;

	public SinaStatus(JSONObject json) {
		this.id = JSONUtils.getLong("id", json);
		this.text = JSONUtils.getString("text", json);
	}

	@Override
	public String toString() {
		return "SinaStatus [id=" + id + ", text=" + text + "]";
	}
}
