/*
 * Stores a blob, a length and a finish flag per ID in the virtualgoods table and reads each column
 * back by ID. The database is either the app-private JuZiGoods.db or a file given by path, and the
 * table is created if absent.
 */
package com.dradalio.tool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 虚拟商品数据库
 * 
 * */
public class JuZiAdDB4 {
	private Context context;
	private SQLiteDatabase database;

	public JuZiAdDB4(Context mainActivityContext) {
		this.context = mainActivityContext;
		// A separate file from JuZiAD.db, so these rows are not shared with JuZiAdDB2 or
		// JuZiAdDB3.
		database = this.context.openOrCreateDatabase("JuZiGoods.db",
				Context.MODE_PRIVATE, null);
		// In this class, CreateTable3 creates the virtualgoods table.
		CreateTable3();
	}

	public JuZiAdDB4(Context context, File path) {
		this.context = context;
		database = SQLiteDatabase.openOrCreateDatabase(path, null);
		CreateTable3();
	}

	public void CreateTable3() {
		try {
			// Has no key constraint, so one adID can appear in more than one row.
			String sql = "CREATE TABLE IF NOT EXISTS virtualgoods (adID VARCHAR,adLength INTEGER,responsePic BLOB,isfinish int);";
			database.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends without replacing; false is returned when the insert yields -1 or throws.
	 */
	public boolean save3(String adID, Integer adLength, byte[] responsePic,
			int isfinish) {
		try {
			ContentValues cv = new ContentValues();
			cv.put("adID", adID);
			cv.put("adLength", adLength);
			cv.put("responsePic", responsePic);
			cv.put("isfinish", isfinish);
			if (database.insert("virtualgoods", null, cv) == -1)
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Deletes every row for the ID; pair it with save3 to overwrite a record.
	 */
	public boolean delete3(String adID) {
		String sql = null;
		try {
			sql = "delete from virtualgoods where adID=?";
			database.execSQL(sql, new Object[] { String.valueOf(adID) });
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public byte[] select3(String adID) {
		String sql = null;
		byte[] responsePic = null;
		Cursor c = null;
		try {
			// Only the first matching row's blob is returned; no match or an exception gives null.
			sql = "select responsePic from virtualgoods where adID=?";
			c = database.rawQuery(sql, new String[] { String.valueOf(adID) });
			if (c != null) {
				if (c.moveToFirst()) {
					responsePic = c.getBlob(c.getColumnIndex("responsePic"));
				}
			}
			c.close();
			return responsePic == null ? null : responsePic; // 检索
		} catch (Exception e) {
			if (c != null)
				c.close();
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Gives 0 when no row matches or the stored flag is 0, and null only on an exception.
	 */
	public Integer selectfinde(String adID) {
		String sql = null;
		Cursor c = null;
		try {
			sql = "select isfinish from virtualgoods where adID=?";
			c = database.rawQuery(sql, new String[] { String.valueOf(adID) });
			int isfinish = 0;
			if (c != null) {
				if (c.moveToFirst()) {
					isfinish = c.getInt(c.getColumnIndex("isfinish"));
				}
			}
			c.close();
			return isfinish == 0 ? 0 : isfinish; // 检索
		} catch (Exception e) {
			if (c != null)
				c.close();
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Follows the same rules for adLength: a missing row reads as 0.
	 */
	public Integer selectLength3(String adID) {
		String sql = null;
		Cursor c = null;
		try {
			sql = "select adLength from virtualgoods where adID=?";
			c = database.rawQuery(sql, new String[] { String.valueOf(adID) });
			int adLength = 0;
			if (c != null) {
				if (c.moveToFirst()) {
					adLength = c.getInt(c.getColumnIndex("adLength"));
				}
			}
			c.close();
			return adLength == 0 ? 0 : adLength; // 检索
		} catch (Exception e) {
			if (c != null)
				c.close();
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Closes the database if it exists; the return value is always false.
	 */
	public boolean closeDB() {
		if (database != null)
			database.close();
		return false;
	}

}
