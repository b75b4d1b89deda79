/*
 * Stores a byte blob, a length and a finish flag for each ad ID in the detailAD table, and reads
 * each column back by ID. Construction opens the app-private JuZiAD.db or a database file at a
 * given path and creates the table if it is missing. closeDB ends use of the connection.
 */
package com.dradalio.tool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class JuZiAdDB2 {
	private Context context;
	private SQLiteDatabase database;

	public JuZiAdDB2(Context mainActivityContext) {
		this.context = mainActivityContext;
		// JuZiAdDB3 opens this same file name, so its responseAD table can sit in the same
		// database.
		database = this.context.openOrCreateDatabase("JuZiAD.db",
				Context.MODE_PRIVATE, null);
		CreateTable2();
	}

	public JuZiAdDB2(Context context, File path) {
		this.context = context;
		database = SQLiteDatabase.openOrCreateDatabase(path, null);
		CreateTable2();
	}

	public void CreateTable2() {
		try {
			// The table has no key or unique constraint, so several rows may share one adID.
			String sql = "CREATE TABLE IF NOT EXISTS detailAD (adID VARCHAR,adLength INTEGER,adPicture BLOB,isfinish int);";
			database.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inserts a row without removing older rows that have the same adID; call delete2 first to
	 * keep one row per ID. Returns false if the insert reports -1 or throws.
	 */
	public boolean save2(String adID, Integer adLength, byte[] adPicture,
			int isfinish) {
		try {
			ContentValues cv = new ContentValues();
			cv.put("adID", adID);
			cv.put("adLength", adLength);
			cv.put("adPicture", adPicture);
			cv.put("isfinish", isfinish);
			if (database.insert("detailAD", null, cv) == -1)
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public boolean delete2(String adID) {
		String sql = null;
		try {
			sql = "delete from detailAD where adID=?";
			database.execSQL(sql, new Object[] { String.valueOf(adID) });
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public byte[] select2(String adID) {
		String sql = null;
		Cursor c = null;
		try {
			sql = "select adPicture from detailAD where adID=?";
			// Reads only the first matching row; no match, or an exception, gives null.
			c = database.rawQuery(sql, new String[] { String.valueOf(adID) });
			byte[] adPicture = null;
			if (c != null) {
				if (c.moveToFirst()) {
					int columnIndex = c.getColumnIndex("adPicture");
					adPicture = c.getBlob(columnIndex);
				}
			}
			c.close();
			return adPicture == null ? null : adPicture; // 检索
		} catch (Exception e) {
			if (c != null)
				c.close();
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * No matching row gives 0, the same as a stored 0; null comes back only when the query throws.
	 */
	public Integer selectLength(String adID) {
		String sql = null;
		Cursor c = null;
		try {
			sql = "select adLength from detailAD where adID=?";
			c = database.rawQuery(sql, new String[] { String.valueOf(adID) });
			int adLength = 0;
			if (c != null) {
				if (c.moveToFirst()) {
					int columnIndex = c.getColumnIndex("adLength");
					adLength = c.getInt(columnIndex);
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
	 * Follows the same result rules as selectLength, applied to the isfinish column.
	 */
	public Integer selectfinde(String adID) {
		String sql = null;
		Cursor c = null;
		try {
			sql = "select isfinish from detailAD where adID=?";
			c = database.rawQuery(sql, new String[] { String.valueOf(adID) });
			int isfinish = 0;
			if (c != null) {
				if (c.moveToFirst()) {
					int columnIndex = c.getColumnIndex("isfinish");
					isfinish = c.getInt(columnIndex);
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
	 * Returns false every time, whether or not a database was open.
	 */
	public boolean closeDB() {
		if (database != null)
			database.close();
		return false;
	}

}
