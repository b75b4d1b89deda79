/*
 * Holds one education entry (id, year, school, department, level) read from a JSON object through
 * JSONUtils. constructEdus maps a JSON array into a list of these, and identity for equals and
 * hashCode rests on id alone.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TencentEdu implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String year;
	/**
	 * 学校id
	 */
	private Long schoolid;
	/**
	 * 院系 id
	 */
	private Long departmentid;
	/**
	 * 用户学历信息
	 */
	private int level;
	
	public TencentEdu(JSONObject json) {
		id = JSONUtils.getLong("id", json);
		year = JSONUtils.getString("year", json);
		schoolid = JSONUtils.getLong("schoolid", json);
		departmentid = JSONUtils.getLong("departmentid", json);
		level = JSONUtils.getInt("level", json);
	}
	
	/**
	 * Returns null, not an empty list, when the array is null or has no elements. Elements that
	 * JSONUtils.getJSONObject returns as null are skipped, so the list can be shorter than the
	 * array; for example, three elements with one null give a list of two.
	 */
	public static List<TencentEdu> constructEdus(JSONArray array) {
		if(array == null || array.length() == 0) {
			return null;
		} else {
			List<TencentEdu> list = new ArrayList<TencentEdu>();
			for(int i = 0; i < array.length(); ++i) {
				JSONObject obj = JSONUtils.getJSONObject(i, array);
				if(obj != null) {
					list.add(new TencentEdu(obj));
				}
			}
			return list;
		}
	}
	
	public TencentEdu() {
		super();
	}

	/**
	 * Compares only id, so two entries with the same id but a different year or school are equal,
	 * and two entries whose ids are both null are also equal.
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
		TencentEdu other = (TencentEdu) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}


	public Long getDepartmentid() {
		return departmentid;
	}

	public Long getId() {
		return id;
	}
	
	public int getLevel() {
		return level;
	}
	
	public Long getSchoolid() {
		return schoolid;
	}
	
	public String getYear() {
		return year;
	}

	/**
	 * Uses id alone to stay consistent with equals; a null id hashes to 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	public void setDepartmentid(Long departmentid) {
		this.departmentid = departmentid;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public void setSchoolid(Long schoolid) {
		this.schoolid = schoolid;
	}
	public void setYear(String year) {
		this.year = year;
	}
	@Override
	public String toString() {
		return "TencentEdu [id=" + id + ", year=" + year + ", schoolid="
				+ schoolid + ", departmentid=" + departmentid + ", level="
				+ level + "]";
	}
}
