/*
 * Standalone main that parses a fixed JSON array string with org.json, discards the result, and
 * prints the stack trace only if parsing fails.
 */
package com.jallatix.android.utility;

import org.json.JSONArray;
import org.json.JSONException;

public class Test {

	public static void main(String[] args) {
		
		String jsonArray = "[{\"vipnum\":\"10001\",\"name\":\"小白\",\"occuption\":\"医生\",\"phonenum\":\"13500000001\"},{\"vipnum\":\"10002\",\"name\":\"小红\",\"occupation\":\"学生\",\"phonenum\":\"15600000002\"}]";
	
		try {
			
			new JSONArray(jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}			
		

	}

}
