/*
 * Carries one page of a Sina user list, together with the cursors and total count returned with
 * it. All fields are set once in the constructor and only read afterwards, because the class has
 * no setters.
 */
package com.jallatix.android.sns.sina;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息列表封装类
 * 
 */
public class SinaUserWapper implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds the same list reference the caller passed, so later changes to that list show through
	 * getUsers.
	 */
	private List<SinaUser> users;

	private long previousCursor;
	private long nextCursor;
	private long totalNumber;

	public SinaUserWapper(List<SinaUser> users, long previousCursor,
			long nextCursor, long totalNumber) {
		this.users = users;
		this.previousCursor = previousCursor;
		this.nextCursor = nextCursor;
		this.totalNumber = totalNumber;
	}

	public List<SinaUser> getUsers() {
		return users;
	}

	public long getPreviousCursor() {
		return previousCursor;
	}

	public long getNextCursor() {
		return nextCursor;
	}

	public long getTotalNumber() {
		return totalNumber;
	}

	@Override
	public String toString() {
		return "SinaUserWapper [users=" + users + ", previousCursor="
				+ previousCursor + ", nextCursor=" + nextCursor
				+ ", totalNumber=" + totalNumber + "]";
	}
}
