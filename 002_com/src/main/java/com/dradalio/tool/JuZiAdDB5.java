/*
 * SQLite store for download tasks, with rows keyed by the adID string in a table named "y" plus
 * AdOneOpne.appid with its hyphens removed. Either constructor opens or creates a database, and
 * then makes sure the table exists. One constructor uses the app-private "JuZiDown.db" through a
 * Context; the other uses a given file. save inserts a row and delete removes rows by adID. Each
 * select method reads one column from the first matching row and returns null, or 0, when there is
 * no match or an error occurs. Callers open the store, make their calls, then call closeDB.
 */
package com.dradalio.tool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dradalio.adappend.AdOneOpne;

import java.io.File;

/**
 * ClassName: JuZiAdDB5<br>
 * Function: 数据操作类<br>
 */
public  class JuZiAdDB5{
	
	// 表名：y加上去掉横线的appid
	private static final String tableName="y"+AdOneOpne.appid.replaceAll("-", "");
	/**
	 * Set in both constructors and released only by closeDB; no method reopens it.
	 */
	private SQLiteDatabase db;
	/**
	 * Set only by the Context constructor and stays null when the File constructor is used.
	 */
	private Context context;
	
	public JuZiAdDB5(Context c){
		this.context=c;
		db=context.openOrCreateDatabase("JuZiDown.db", Context.MODE_PRIVATE, null);
		CreateTable3();
	}
	
	public JuZiAdDB5(File file){
		db=SQLiteDatabase.openOrCreateDatabase(file, null);
		CreateTable3();
	}
	
	// 建表：任务ID、文件长度、文件名称、下载进度、appid、下载地址
	public void CreateTable3(){
		try {
			// IF NOT EXISTS makes this a no-op on later opens. An exception is printed and
			// swallowed, so a failed create shows up only when later queries fail.
			db.execSQL("CREATE TABLE IF NOT EXISTS "+ tableName +" (" 
				+ "adID VARCHAR," 
				+ "adLength long," 
				+ "responsePic BLOB"
				+ ",fileLength String"
				+ ",appid String"
				+ ",isfinish String"
				+ ");");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * save:保存数据<br>
	 * @param adID 任务ID
	 * @param adLength 用于查看文件长度
	 * @param pic 文件名称
	 * @param fileLength 用于显示文件下载进度
	 * @return boolean 成功耶非
	 */
	public boolean save(String adID,long adLength,String pic,String isfinish,String fileLength,String appid){
		try {
			ContentValues values=new ContentValues();
			values.put("adID", adID);
			values.put("adLength", adLength);
			values.put("responsePic", pic);
			values.put("fileLength", fileLength);
			values.put("appid", appid);
			values.put("isfinish", isfinish);
			// insert returns -1 on failure. No column is unique, so saving the same adID twice
			// gives two rows unless delete runs first.
			if (db.insert(tableName, null, values) == -1)
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * delete:删除数据<br>
	 * @param adID 任务ID
	 * @return boolean 成功耶非
	 */
	public boolean delete(String adID) {
		try {
			String sql="delete from "+tableName+" where adID=?";
			// The key is passed as a bound argument, and every row with that adID is removed.
			db.execSQL(sql, new Object[]{adID});
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	//---------------------------查找------------------------------------------------------------------
	
	/**
	 * selectName:查询界面文件名称<br>
	 * @param adID 任务ID
	 * @return 文件名称或者NULL
	 */
	public String selectName(String adID) {
		Cursor cursor=null;
		try {
			String sql="select responsePic from "+tableName+" where adID=?";
			cursor =db.rawQuery(sql,new String[]{adID});
			String pic=null;
			if(cursor!=null){
				// Only the first row the cursor returns is read.
				if(cursor.moveToFirst()){
					pic=cursor.getString(cursor.getColumnIndex("responsePic"));	
				}
			}
			cursor.close();
			if(pic==null){
				return null;
			}else{
				return pic;
			}	
		} catch (Exception e) {
			if(cursor!=null){
				cursor.close();
			}	
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * selectUrl:查询下载地址<br>
	 * @return String 下载地址
	 */
	public String selectUrl(String adID){
		Cursor cursor=null;
		try {
			// isfinish holds save's fourth argument, which DownloadButtonTouchListener fills with
			// the task's URL.
			String sql="select isfinish from "+tableName+" where adID=?";
			cursor =db.rawQuery(sql,new String[]{adID});
			String pic=null;
			if(cursor!=null){
				if(cursor.moveToFirst()){
					pic=cursor.getString(cursor.getColumnIndex("isfinish"));	
				}
			}
			cursor.close();
			if(pic==null){
				return null;
			}else{
				return pic;
			}	
		} catch (Exception e) {
			if(cursor!=null){
				cursor.close();
			}	
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * selectDone:查询下载进度<br>
	 * @param adID 任务ID
	 * @return 下载进度
	 */
	public String selectDone(String adID) {
		Cursor cursor=null;
		try {
			// fileLength holds save's fifth argument, which DownloadButtonTouchListener fills with
			// the progress text from doneA.
			String sql="select fileLength from "+tableName+" where adID=?";
			cursor =db.rawQuery(sql,new String[]{adID});
			String done=null;
			if(cursor!=null){
				if(cursor.moveToFirst()){
					done=cursor.getString(cursor.getColumnIndex("fileLength"));
				}
			}
			cursor.close();
			if(done==null){
				return null;
			}else{
				return done;
			}	
		} catch (Exception e) {
			if(cursor!=null){
				cursor.close();
			}	
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * DbAppIdLoader calls this with Downloader.listnmber as the key and passes on the result,
	 * which is null when no row matches.
	 */
	public String selectAppid(String adID){
		Cursor cursor=null;
		try {
			String sql="select appid from "+tableName+" where adID=?";
			cursor =db.rawQuery(sql,new String[]{adID});
			String appid=null;
			if(cursor!=null){
				if(cursor.moveToFirst()){
					appid=cursor.getString(cursor.getColumnIndex("appid"));
				}
			}
			cursor.close();
			if(appid==null){
				return null;
			}else{
				return appid;
			}	
		} catch (Exception e) {
			if(cursor!=null){
				cursor.close();
			}	
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * selectLength:查询广告文件长度<br>
	 * @param adID 任务ID
	 * @return 文件长度
	 */
	public long selectLength(String adID){
		Cursor cursor=null;
		try {
			String sql="select adLength from "+tableName+" where adID=?";
			cursor =db.rawQuery(sql,new String[]{adID});
			int length=0;
			if(cursor!=null){
				if(cursor.moveToFirst()){
					length=cursor.getInt(cursor.getColumnIndex("adLength"));
				}
			}
			cursor.close();
			// A missing row, an error and a stored 0 all return 0, so callers cannot tell them
			// apart.
			if(length==0){
				return 0;
			}else{
				return length;
			}	
		} catch (Exception e) {
			if(cursor!=null){
				cursor.close();
			}	
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * After this call every method here uses a closed handle, so callers open a new JuZiAdDB5 for
	 * later work.
	 */
	public boolean closeDB(){
		if(db!= null){
			db.close();
		}
		return false;
	}
}
