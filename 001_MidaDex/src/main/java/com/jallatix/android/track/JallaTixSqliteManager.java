/*
 * Stores tracking messages as id/string rows in one SQLite table and offers synchronized insert,
 * delete, query and max-id operations on it. getSqlManager creates the single instance and the
 * JallaTixSqlite helper kept in a static field, so it must run before any other method, since each
 * one reads that helper. Each operation opens the writable database lazily into the dataBase field
 * and closes it in a finally block through closeDataBase, so no connection stays open between
 * calls. SQL failures are logged through LogExceptionUtil instead of thrown, and callers see them
 * only as a false, null or zero result, or not at all for the void methods.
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
	private static final String dbname="JallatixDb";
	private static final String tablename="TrackMsgTable";
	private static final String columnString="MsgString";
	private static final String columnId="Id";
	/**
	 * Singleton reached only through getSqlManager, because the constructor is private.
	 */
	private static JallaTixSqliteManager sqlManagerInstance=null;
	/**
	 * Assigned once in getSqlManager, right after the instance; every method reads it to obtain
	 * the writable database.
	 */
	private static JallaTixSqlite jallatixSqlite=null;
	/**
	 * Holds an open database only for one synchronized call; closeDataBase resets it to null so
	 * the next call opens it again.
	 */
	private SQLiteDatabase dataBase=null;
	private JallaTixSqliteManager(){
	}
	/**
	 * Runs the given SQL text as is, with no bound arguments and no result; errors are logged and
	 * the database is closed either way.
	 */
	public synchronized void execSQl(String sql){
		try {
			if(dataBase==null){
			   dataBase= jallatixSqlite.getWritableDatabase();
			}
			dataBase.execSQL(sql);
		} catch (SQLException sqlExcp) {
			LogExceptionUtil.getInstance().logExcep(TAG, sqlExcp);
		}finally{
			closeDataBase();
		}
	}
	/**
	 * The context from the first call is the only one used. If building the helper throws, the
	 * instance is already set, so later calls return it without building the helper again.
	 */
	public synchronized static JallaTixSqliteManager getSqlManager(Context context){
	   try{
		if(sqlManagerInstance==null){
		sqlManagerInstance=new JallaTixSqliteManager();
		jallatixSqlite=new JallaTixSqlite(context, dbname,tablename);
		}
	   }catch(Exception excp){
		   LogExceptionUtil.getInstance().logExcep(TAG, excp);
	   }
		return sqlManagerInstance;
	}
	/**
	 * The INSERT names no columns, so recordId fills the table's first column and filepath its
	 * second, in the order the table defines them.
	 */
	public synchronized void insertRecord(long recordId,String filepath){
		// values are bound, not spliced into the SQL text
		String queryString = String.format("INSERT INTO [%s] values(?,?)", tablename);
		try{
			if(dataBase==null){
			  dataBase = jallatixSqlite.getWritableDatabase();
			}
			dataBase.execSQL(queryString, new Object[]{recordId, filepath});
		}catch(SQLException sqlExcp){
			LogExceptionUtil.getInstance().logExcep(TAG, sqlExcp);
		}finally{
			closeDataBase();
		}
	}
	/**
	     * 批量删除日志
	     * 
	     * @param list
	     *            将要删除的记录id列表
	     * @return true if the list is empty or the delete was executed
	     */
		public synchronized boolean  deleteRecordBatch(List<Long> list) {
	    	// A null or empty list counts as success without opening the database.
	    	if (null == list || list.size()< 1) {
	    		return true;
			}
	    	StringBuffer sb = new StringBuffer("delete from " + tablename)
			.append(" where " + columnId + " in (");
	    	// A comma follows every id but the last; for ids 4 and 7 the statement becomes delete
	    	// from TrackMsgTable where Id in ('4','7').
	    	for (int i = 0,count=list.size(); i <count; i++) {
				sb.append("'" + String.valueOf(list.get(i)) + "'");
				if (i < (count- 1)) {
					sb.append(",");
				}
			}
			sb.append(")");
			 boolean ret = false;
			try {
				if(dataBase==null){
				  dataBase = jallatixSqlite.getWritableDatabase();
				}
				if (null != dataBase) {
					dataBase.execSQL(sb.toString());
					// True means the statement ran, not that any row matched.
					ret = true;
				}
			} catch (SQLException sqlExcp) {
				 LogExceptionUtil.getInstance().logExcep(TAG, sqlExcp);
			}finally{
				closeDataBase();
			}
			return ret;
		}
		/**
		 * 删除一条记录
		 * */
		public synchronized boolean deleteRecord(String id){
			// A null or blank id counts as success, since there is nothing to delete.
			if (null == id || "".equals(id.trim())) {
				return true;
			}
			String sql = "delete from " + tablename + " where "
					+ columnId+"= ?";	
			boolean ret=false;
			try {
				if(dataBase==null){
				  dataBase = jallatixSqlite.getWritableDatabase();
				}
				if (null != dataBase) {
					dataBase.execSQL(sql, new Object[]{id});
					ret=true;
				}
			} catch (SQLException e) {
				LogExceptionUtil.getInstance().logExcep(TAG, e);
			}finally{
				closeDataBase();
			}
			return ret;
		}
		/**
		 * 同步的方式
		 * */
		public synchronized List<TrackEntity> queryRecord(Integer recordcount){
			// A null, zero or negative count falls back to 3, so queryRecord(null) reads at most
			// three rows.
			recordcount=(null!=recordcount&&recordcount>0)?recordcount:3;
			Cursor dbCursor=null;
			try{
				List<TrackEntity> resultReq = null;
				if(dataBase==null){
				  dataBase = jallatixSqlite.getWritableDatabase();
				}
				if(null!=dataBase){
                    // Rows come newest first by descending Id, with the count passed as the LIMIT
                    // string.
                    dbCursor=dataBase.query(tablename, new String[]{columnId,columnString}, null,null,null,null,columnId+" desc ",""+recordcount);
                    // The finally block still runs on this early return and closes the database.
                    if(null==dbCursor)return null;
					resultReq=new ArrayList<TrackEntity>();
					while (dbCursor.moveToNext()) {
						Long id =dbCursor.getLong(dbCursor.getColumnIndex(columnId));
						String str = dbCursor.getString(dbCursor.getColumnIndex(columnString));
						TrackEntity res=new TrackEntity(id, str);
						resultReq.add(res);
				    }
					return resultReq;
				}
				
			}catch(Exception exception){
				LogExceptionUtil.getInstance().logExcep(TAG, exception);
			}finally{
				if(dbCursor!=null){
					try{dbCursor.close();}catch(Exception excp){excp.printStackTrace();}
				}
				closeDataBase();
			}
		// Reached when the database could not be obtained or an exception was caught.
		return null;
		}
	/**
	 * 同步的方式
	 * */
	public synchronized ArrayList<TrackEntity> GetAllRecord(){
		// Unlike queryRecord, this query has no limit and reads every row, newest first.
		String queryString = String.format("SELECT * from %s order by %s desc",tablename,columnId);
		Cursor dbCursor = null;
		ArrayList<TrackEntity> resultReq = null;
		try {
			if(dataBase==null){
			  dataBase = jallatixSqlite.getWritableDatabase();
			}
			dbCursor = dataBase.rawQuery(queryString,new String[] {});
			// The list exists before the loop, so an exception partway returns the rows read so
			// far, and an exception before this line returns null.
			resultReq = new ArrayList<TrackEntity>();
			if (null != dbCursor) {
				
				while (dbCursor.moveToNext()) {
					String str = dbCursor.getString(dbCursor.getColumnIndex(columnString));
					long id =dbCursor.getLong(dbCursor.getColumnIndex(columnId));
					TrackEntity res=new TrackEntity(id,str);
					resultReq.add(res);
			  }
		  }
		} catch (Exception excp) {
			 LogExceptionUtil.getInstance().logExcep(TAG, excp);
		}finally{
			 if (null != dbCursor) {//关闭游标
				 try {dbCursor.close();} catch (Exception e) {e.printStackTrace();}
			 }
			 closeDataBase();
		}
		return resultReq;
	}
	/**
	 * 同步的方式
	 * */
	public synchronized int getMaxIndex(){
		String queryString = String.format("SELECT Max(%s)"  + " from %s",columnId,tablename);
		Cursor dbCursor = null;
		int currentIndex=0;
		try {
			if(dataBase==null){
				  dataBase = jallatixSqlite.getWritableDatabase();
				}
			dbCursor = dataBase.rawQuery(queryString,new String[] {});
			if (null == dbCursor) {
				return currentIndex;
			}
			// If the query yields no row, the default 0 is returned.
			if(!dbCursor.moveToFirst()){
				dbCursor.close();
				return currentIndex;
			}
			currentIndex=dbCursor.getInt(0);
			return currentIndex;
		} catch (Exception excp) {
			LogExceptionUtil.getInstance().logExcep(TAG, excp);
		}finally{
			 if (null != dbCursor) {//关闭游标
				 try {dbCursor.close();} catch (Exception e) {e.printStackTrace();}
			 }
			 closeDataBase();
		}
		return currentIndex;
	}
	/***
	 * 该方法要跟getSqlManager（）结合使用
	 ***/
	private synchronized void closeDataBase(){
		if(dataBase!=null){
		  try{
			  dataBase .close();//关闭数据库
		  }catch(Exception excp){
            excp.printStackTrace();
            LogExceptionUtil.getInstance().logExcep(TAG, excp);
		  }
		  dataBase=null;
		}
	}
}
