/*
 * Keeps a per-device history of Asset records in mediaTalk.db, in one table per device id.
 * saveMediaTalks appends rows and keeps earlier ones, loadMediaTalks returns rows in ascending
 * order of the time column, and deleteMediaTalk removes a single row. Each loaded Asset carries
 * its row _id in its extra field, which is the key deleteMediaTalk matches on. Each method opens
 * and closes the database itself.
 */
package com.CyreRa.System.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.CyreRa.System.model.Asset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaTalkStore {
	
	Context context;	
 	String tableName ="";
	/**
	 * devId is joined unquoted into the table name, so it must be usable as an SQLite identifier
	 * or the CREATE fails.
	 */
	public MediaTalkStore(Context context,String devId) {
		this.tableName="tb_"+devId+"_mediaTalk";
		this.context =context;
		SQLiteDatabase db = context.openOrCreateDatabase("mediaTalk.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS "+this.tableName+
				"  (_id integer primary key autoincrement," +
				"account VARCHAR(100) ," +
				"devId VARCHAR(100), " +
				"fileType VARCHAR(100)," +
				"fileId VARCHAR(100)," +
				"fileIp VARCHAR(100)," +
				"fileProt VARCHAR(100)," +
				"content VARCHAR(100)," +
				"time LONG)");
		db.close();
	}
	
	public int countMediaTalks(String account,String devId){
		int count=0;
		SQLiteDatabase db = context.openOrCreateDatabase("mediaTalk.db", Context.MODE_PRIVATE, null);
		if(db .isOpen()){
			Cursor c =  db.rawQuery("select count(*) from "+this.tableName+" where account=? and devId= ?" ,
					new String[] {String.valueOf(account),String.valueOf(devId)});
	        if (c.moveToNext()) {   
	        	count= c.getInt(0);
	        }	        
		    c.close();
		    db.close();
		}
		return count;
	}
	
	

	/**
	 * The argument is compared with _id, the row key that loadMediaTalks puts into each Asset's
	 * extra field; a value with no row deletes nothing.
	 */
	public void deleteMediaTalk(String fileId){
		SQLiteDatabase db = context.openOrCreateDatabase("mediaTalk.db", Context.MODE_PRIVATE, null);
		
		if(db .isOpen()){
			
				String sql = "delete  from "+this.tableName+" where _id = "+fileId+")";
				db.execSQL("delete  from "+this.tableName+" where _id =?",new Object[] {fileId});
			
	    
			
		}
		db.close();
	}
	
	/**
	 * Appends only, so saving the same list twice stores it twice. Fields map as name to fileType,
	 * type to fileId, status to fileIp, path to fileProt, code to content and url to time.
	 * Elements must be Asset objects, and a null list throws when iterated.
	 */
	public void saveMediaTalks(String account,String devId,List list){
		SQLiteDatabase db = context.openOrCreateDatabase("mediaTalk.db", Context.MODE_PRIVATE, null);
		if(db .isOpen()){
			for(Iterator it = list.iterator();it.hasNext();){
				Asset obj = (Asset)it.next();	
				
				
				// time is declared LONG, giving it NUMERIC affinity. A numeric url such as "1500"
				// is stored as a number, so the ascending sort in loadMediaTalks compares such
				// values numerically.
				db.execSQL("INSERT INTO " + this.tableName + "(account,devId,fileType,fileId,fileIp,fileProt,content,time)  VALUES (?, ?, ?,?,?,?,?,?)", 
				new Object[] { account,devId,obj.getName(),obj.getType(),obj.getStatus(),obj.getPath(),obj.getCode(),obj.getUrl()});
			}
		}
		db.close();
	}
	
	public List loadMediaTalks(String account,String devId){
		SQLiteDatabase db = context.openOrCreateDatabase("mediaTalk.db", Context.MODE_PRIVATE, null);
		List list = new ArrayList();
		if(db .isOpen()){
			// Returns rows in ascending time order. The list is empty, not null, when nothing
			// matches or the database is not open.
			Cursor c =  db.rawQuery("select * from "+this.tableName+" where account=? and devId= ? order by time asc " ,
					new String[] {String.valueOf(account),String.valueOf(devId)});
	        while(c.moveToNext()){
	        	Asset obj = new Asset();
	        	int index = 0;
	        	index = c.getColumnIndex("_id");
	        	obj.setExtra(c.getString(index));
	        	
	        	index = c.getColumnIndex("fileId");
	        	obj.setType(c.getString(index));
	        	
	        	index = c.getColumnIndex("content");
	        	obj.setCode(c.getString(index));
	        	
	        	index = c.getColumnIndex("time");
	        	// time is read as a long and turned back into text for the url field.
	        	obj.setUrl(c.getLong(index)+"");
	        	index = c.getColumnIndex("fileType");
	        	obj.setName(c.getString(index));
	        	
	        	index = c.getColumnIndex("fileIp");
	        	obj.setStatus(c.getString(index));
	        	
	        	index = c.getColumnIndex("fileProt");
	        	obj.setPath(c.getString(index));
	            
	        	
	        	list.add(obj);
	        }        	
	        c.close();
		    db.close();
		    return list;
		}
		return list;
	}

}
