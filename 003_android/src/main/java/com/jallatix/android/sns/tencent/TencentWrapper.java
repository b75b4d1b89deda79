/*
 * Holds the ret, msg and errcode status fields of an API reply, plus its "data" part as a
 * JSONObject. The data object is kept out of default serialization and travels as its JSON text
 * instead, through the private writeObject and readObject hooks. Those two hooks must write and
 * read in the same order.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.utils.JSONUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.json.JSONObject;

public class TencentWrapper implements Serializable {

	private static final long serialVersionUID = 1L;
	private int ret;
	private String msg; 
	private int errcode;
	/**
	 * Transient because org.json's JSONObject does not implement Serializable; writeObject and
	 * readObject carry it as a string.
	 */
	private transient JSONObject data = null;

	/**
	 * Writes the default fields first and then the data text or null. readObject reads them back
	 * in exactly this order, so changing one side breaks the other.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(data == null ? null : data.toString());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		String s = (String) in.readObject();
		// A null string restores null data; otherwise the text is parsed again, giving a new
		// JSONObject rather than the original instance.
		data = s == null ? null : JSONUtils.asJSONObject(s);
	}
	
	public TencentWrapper(JSONObject json) {
		ret = JSONUtils.getInt("ret", json);
		msg = JSONUtils.getString("msg", json);
		errcode = JSONUtils.getInt("errcode", json);
		// The "data" member is read as a string and reparsed, so a nested object reply becomes a
		// separate JSONObject.
		data = JSONUtils.asJSONObject(JSONUtils.getString("data", json));
	}
	/**
	 * data is compared with JSONObject.equals, which org.json does not override. Two wrappers are
	 * therefore equal only if both have null data or share the same data instance, besides
	 * matching errcode, msg and ret.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TencentWrapper other = (TencentWrapper) obj;
		if (data == null) {
			if (other.data != null) {
				return false;
			}
		} else if (!data.equals(other.data)) {
			return false;
		}
		if (errcode != other.errcode) {
			return false;
		}
		if (msg == null) {
			if (other.msg != null) {
				return false;
			}
		} else if (!msg.equals(other.msg)) {
			return false;
		}
		if (ret != other.ret) {
			return false;
		}
		return true;
	}
	public JSONObject getData() {
		return data;
	}
	public int getErrcode() {
		return errcode;
	}
	public String getMsg() {
		return msg;
	}
	public int getRet() {
		return ret;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + errcode;
		result = prime * result + ((msg == null) ? 0 : msg.hashCode());
		result = prime * result + ret;
		return result;
	}
	public void setData(JSONObject data) {
		this.data = data;
	}
	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setRet(int ret) {
		this.ret = ret;
	}
	@Override
	public String toString() {
		return "TencentWrapper [ret=" + ret + ", msg=" + msg + ", errcode="
				+ errcode + ", data=" + data + "]";
	}
	
}
