/*
 * Serializes access to the tracking-message table through one process-wide instance. Every public
 * method is synchronized, opens a writable database from the shared helper when needed, runs one
 * statement or query, and closes the database again in its finally block, so no handle stays open
 * between calls. getSqlManager must be called first, because it creates the helper that every
 * other method opens. SendTODBHelper inserts rows by Id, SendTrackHelper reads the highest Ids
 * first, and a successful send deletes its row by Id, either singly or in a batch.
 */
package com.jallatix.android.track;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jallatix.android.utility.LogExceptionUtil;

import java.util.ArrayList;
import java.util.List;

public class JallaTixSqliteManager {
	
	public static final String TAG="JallaTixSqliteManager";
	private static JallaTixSqliteManager sqlManagerInstance=null;
	/**
	 * Handle for the current call only; closeDataBase sets it back to null, so the next call
	 * reopens it through the helper.
	 */
	private SQLiteDatabase dataBase=null;
	/**
	 * Static helper created together with the instance on the first getSqlManager call and reused
	 * by every method.
	 */
	private static JallaTixSqlite jallatixSqlite = null;
	private final static String dbname = "JallatixDb";
	private final static String tablename = "TrackMsgTable";
	private final static String columnString="MsgString";
	private final static String columnId="Id";
	
	/**
	 * Only the first call's context is used; later contexts are ignored. Construction errors are
	 * logged rather than thrown, and whatever instance exists is returned.
	 */
	public synchronized static JallaTixSqliteManager getSqlManager(Context context) {
		try {
			if (sqlManagerInstance == null) {
				sqlManagerInstance = new JallaTixSqliteManager();
				jallatixSqlite = new JallaTixSqlite(context, dbname, tablename);
			}
		} catch (Exception e) {
			LogExceptionUtil.getInstance().logExcep(TAG, e);
		}
		return sqlManagerInstance;
	}
	
	private JallaTixSqliteManager(){}
	
	/**
	 * Runs arbitrary SQL with no result; an SQLException is logged and not passed to the caller.
	 */
	public synchronized void execSQl(String sql){
		try {
			if(dataBase==null){
				 dataBase = jallatixSqlite.getWritableDatabase();
		   }
			dataBase.execSQL(sql);
		} catch (SQLException e) {
			LogExceptionUtil.getInstance().logExcep(TAG, e);
		}finally{
			closeDataBase();
		}
	}

	public synchronized void insertRecord(long Id, String sValue) {
		// Both values are bound as parameters. A duplicate Id breaks the primary key, and the
		// resulting SQLException is logged and swallowed, so the caller cannot tell whether the
		// row was stored.
		String sql = String.format("INSERT INTO [%s] values(?,?)", tablename);
		try {
			if(dataBase==null){
				 dataBase = jallatixSqlite.getWritableDatabase();
			}
			dataBase.execSQL(sql, new Object[] { Id, sValue });
		} catch (SQLException e) {
			LogExceptionUtil.getInstance().logExcep(TAG, e);
		}finally{
			closeDataBase();
		}
	}

	public synchronized int getMaxIndex() {

		int nResult = 0;
		Cursor cur = null;
		// Returns 0 when the cursor is null, when it has no first row, or when opening or querying
		// throws.
		String sSql =String.format("SELECT Max(Id) from %s", tablename) ;
		try {
			if(dataBase==null){
				 dataBase = jallatixSqlite.getWritableDatabase();
			}
			cur = dataBase.rawQuery(sSql, new String[] {});
			if (cur != null) {
				if (cur.moveToFirst()) {
					nResult = cur.getInt(0);
				}
				return nResult;
			} else {
				return 0;
			}
		} catch (Exception e) {
			LogExceptionUtil.getInstance().logExcep(TAG, e);
			return 0;
		}finally{
			
			try {
				if(cur!=null){
					cur.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			 cur=null;
			closeDataBase();
		}
	}
	
	/*访问track数据库，获取所有记录*/
	public synchronized ArrayList<TrackEntity> GetAllRecord() {
		// Returns rows with the highest Id first. If opening or the query throws, the result is
		// null; an exception while reading rows returns the rows read so far.
		ArrayList<TrackEntity> arrayList = null;
		Cursor cur = null;
		String sSql = String.format("SELECT * from %s order by Id desc", tablename);
		try {
			if(dataBase==null){
				 dataBase = jallatixSqlite.getWritableDatabase();
			}
			cur = dataBase.rawQuery(sSql, new String[] {});
			arrayList = new ArrayList<TrackEntity>();
			if (cur != null) {
				while (cur.moveToNext()) {

					String nId = cur.getString(cur.getColumnIndex(columnString));
					long Id = cur.getLong(cur.getColumnIndex(columnId));
					TrackEntity trackEntity = new TrackEntity(Id, nId);
					arrayList.add(trackEntity);
				}
				return arrayList;
			}
		} catch (Exception e) {
			LogExceptionUtil.getInstance().logExcep(TAG, e);
		}finally{
			try {
				if(cur!=null){
					cur.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			cur=null;
			closeDataBase();
		}
		return arrayList;
	}
	
	/*根据指定查询条数iCount，返回记录的List集合*/
	public synchronized List<TrackEntity> queryRecord(Integer iCount) {
		// A null or non-positive count falls back to 3. For example, queryRecord(null) and
		// queryRecord(0) both use LIMIT 3, while queryRecord(5) returns the five highest Ids.
		String strCount = "";
		if (iCount != null && iCount >= 1) {
			strCount = iCount.toString();
		} else {
			strCount = "3";
		}

		ArrayList<TrackEntity> StrReturnRecord = null;
		Cursor cur = null;
		try {
			if(dataBase==null){
				 dataBase = jallatixSqlite.getWritableDatabase();
			}
			if (dataBase != null) {
				String[] columns = new String[] { "Id", "MsgString" };
				cur = dataBase.query(tablename, columns, null, null, null, null,"Id desc ",strCount);
				if (cur != null) {
					StrReturnRecord = new ArrayList<TrackEntity>();
					while (cur.moveToNext()) {
						Long id = cur.getLong(cur.getColumnIndex("Id"));
						String iRecordValue = cur.getString(cur.getColumnIndex("MsgString"));
						StrReturnRecord.add(new TrackEntity(id, iRecordValue));
					}
					return StrReturnRecord;
				}
			}
		} catch (Exception e) {
			// On any exception, rows already read are discarded and null is returned.
			StrReturnRecord = null;
			LogExceptionUtil.getInstance().logExcep(TAG, e);
		}finally{
			try {
				if(cur!=null){
					cur.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			cur=null;
			closeDataBase();
			
		}
		return StrReturnRecord;
	}
	
	/*根据Id删除一条记录*/
	public synchronized boolean deleteRecord(String strId) {
		// A null or blank Id returns true and deletes nothing. Otherwise true means only that the
		// statement ran, even if no row matched.
		boolean isSuceess = true;
		if (strId != null && !"".equals(strId.trim())) {
			isSuceess = false;
			String strSql = "delete from " + tablename + " where Id=?";
			try {
				if(dataBase==null){
					 dataBase = jallatixSqlite.getWritableDatabase();
				}
				if(dataBase!=null){
					dataBase.execSQL(strSql, new Object[] { strId });
					isSuceess = true;
				}
				
			} catch (SQLException e) {
				isSuceess = false;
				LogExceptionUtil.getInstance().logExcep(TAG, e);
			}finally{
				closeDataBase();
			}
		}
		return isSuceess;
	}
	
	/*一次删除多条记录*/
	public synchronized boolean deleteRecordBatch(List<Long> listRecord) {
		boolean isSucess = true;
		if (listRecord != null && listRecord.size() >= 1) {
			isSucess = false;
			StringBuffer strBufSql = new StringBuffer();
			// For a list [7, 8] this builds delete from TrackMsgTable where id in ('7','8'). A
			// null or empty list returns true without touching the database.
			strBufSql.append("delete from ").append(tablename).append(" where id in (");
			int iLength = listRecord.size();
			for (int i = 0; i < iLength; i++) {
				strBufSql.append("'" + listRecord.get(i) + "'");
				if (i < iLength - 1) {
					strBufSql.append(",");
				}
			}
			strBufSql.append(")");
			try {
				if(dataBase==null){
					 dataBase = jallatixSqlite.getWritableDatabase();
				}
				if(dataBase!=null){
					dataBase.execSQL(strBufSql.toString());
					isSucess=true;
				}
				
			} catch (SQLException e) {
				isSucess = false;
				LogExceptionUtil.getInstance().logExcep(TAG, e);
			}finally{
				closeDataBase();
			}
		}
		return isSucess;
	}

	/**
	 * Called from every finally block, so each public call ends with the database closed; close
	 * errors are printed and logged.
	 */
	private synchronized void closeDataBase(){
		if(dataBase!=null){
			try {
				dataBase.close();
			} catch (Exception e) {
				e.printStackTrace();
				LogExceptionUtil.getInstance().logExcep(TAG, e);
			}
			
			// Cleared even when close failed, so the next call always asks the helper for a new
			// handle.
			dataBase=null;
		}
	}
}
