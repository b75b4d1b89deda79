package com.jallatix.android.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * A task of the SDK's task queues: a type code (MobiTaskType) and its parameter map.
 */
public class MobiTask {

	private int taskType;
	private HashMap<String, Object> taskParam;

	public MobiTask() {
	}

	public MobiTask(int type, Map<String, Object> param) {
		taskType = type;
		setTaskParam(param);
	}

	public int getTaskType() {
		return taskType;
	}

	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	public HashMap<String, Object> getTaskParam() {
		return taskParam;
	}

	/**
	 * Keeps the caller's map itself when it is a HashMap, so later puts into it stay visible.
	 */
	public void setTaskParam(Map<String, Object> param) {
		if (param == null || param instanceof HashMap) {
			taskParam = (HashMap<String, Object>) param;
		} else {
			taskParam = new HashMap<String, Object>(param);
		}
	}
}
