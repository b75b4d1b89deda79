/*
 * Holds one education entry parsed from Tencent Weibo JSON. Each field is read by key through
 * JSONUtils, and constructEdus turns a JSON array into a list of entries. Equality and hash code
 * depend on id alone.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <b>腾讯微博教育信息实体</b>
 *
 */
public class TencentEdu implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String year;
	private Long schoolid;
	private Long departmentid;
	private int level;
	
	
	public TencentEdu() {
		super();
	}

	/**
	 * Each key is read through JSONUtils, so a missing key yields whatever that helper returns.
	 * The Long fields are boxed and can hold null, while level is a primitive int.
	 */
	public TencentEdu(JSONObject jobj) {
		super();
		this.id = JSONUtils.getLong("id", jobj);
		this.year = JSONUtils.getString("year", jobj);
		this.schoolid = JSONUtils.getLong("schoolid", jobj);
		this.departmentid = JSONUtils.getLong("departmentid", jobj);
		this.level = JSONUtils.getInt("level", jobj);
	}
	
	/**
	 * Returns null rather than an empty list for a null or empty array, so callers must check for
	 * null. Elements for which JSONUtils.getJSONObject gives null are skipped, so the list can be
	 * shorter than the array.
	 */
	public static List<TencentEdu> constructEdus(JSONArray jArr) {
		if(null == jArr || 0 == jArr.length()) {
			return null;
		}
        List<TencentEdu> edus = new ArrayList<TencentEdu>();

        for(int i=0; i<jArr.length(); i++) {
        	JSONObject jobj = JSONUtils.getJSONObject(i, jArr);
            if(null != jobj) {
                edus.add(new TencentEdu(jobj));
            }
        }
        return edus;
    }

	public Long getId() {
		return id;
	}


	public void setId(Long id) {
		this.id = id;
	}


	public String getYear() {
		return year;
	}


	public void setYear(String year) {
		this.year = year;
	}


	public Long getSchoolid() {
		return schoolid;
	}


	public void setSchoolid(Long schoolid) {
		this.schoolid = schoolid;
	}


	public Long getDepartmentid() {
		return departmentid;
	}


	public void setDepartmentid(Long departmentid) {
		this.departmentid = departmentid;
	}


	public int getLevel() {
		return level;
	}


	public void setLevel(int level) {
		this.level = level;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only id feeds the hash, matching equals. A null id gives 31 * 1 + 0 = 31.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}
	
	

	/**
	 * Two entries with the same id are equal even when year, school, department or level differ,
	 * and two with null ids are also equal. This keeps equals consistent with hashCode.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TencentEdu other = (TencentEdu) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}


	@Override
	public String toString() {
		return "TencentEdu [id=" + id + ", year=" + year + ", schoolid="
				+ schoolid + ", departmentid=" + departmentid + ", level="
				+ level + "]";
	}
	
}
