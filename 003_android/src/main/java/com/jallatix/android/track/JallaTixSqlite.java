/*
 * Opens the SQLite database that holds queued tracking messages and creates its single table,
 * named at construction, with a long primary key Id and a non-null text message.
 */
package com.jallatix.android.track;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class JallaTixSqlite extends SQLiteOpenHelper {
	private static final String TAG="JallaTixSqlite";
	private String tablenameString=null;
	static final int VERSION = 10;

	public JallaTixSqlite(Context context, String name, String tablename) {
        super(context, name, null, VERSION);
        tablenameString=tablename;
    }

	@Override
	/* 创建数据库 */
	public void onCreate(SQLiteDatabase db) {

		StringBuilder sBuilder = new StringBuilder();
		// Builds, for example, "create table if not exists TrackMsgTable ([Id] long PRIMARY
		// KEY,[MsgString] text not null)"; "if not exists" keeps onCreate from failing when the
		// table is already in the file.
		sBuilder.append("create table if not exists ").append(tablenameString).append(" ([Id] long PRIMARY KEY").append(",[MsgString] text not null").append(")");
		String tablesql = sBuilder.toString();
		if(db!=null){
			db.execSQL(tablesql);
		}
	}

	@Override
	/* 升级数据库 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}
}
