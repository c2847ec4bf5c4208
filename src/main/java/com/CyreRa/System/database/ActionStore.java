/*
 * Keeps a per-device list of MediaInfo records in the private SQLite database action.db, in one
 * table per device named from the constructor's id. The constructor creates the table if needed,
 * saveActions replaces all rows of an account and device with a new list, and loadActions and
 * loadLatestAction read rows back highest seq first. Each method opens the database, does its work
 * and closes it again, so no connection is kept between calls. MediaInfo fields sit in columns
 * with different names: name in seq, path in time, url in type and type in name, and the loaders
 * reverse that mapping.
 */
package com.CyreRa.System.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.MediaInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActionStore {
	
	Context context;	
	String tableName="";
	/**
	 * devId is pasted unquoted into the table name, so it must form a valid SQLite identifier; a
	 * hyphen or space makes the CREATE statement fail. The cast throws ClassCastException unless
	 * the app's Application class is ChildrenApplication.
	 */
	public ActionStore(Context context,String devId) {
		ChildrenApplication application = (ChildrenApplication)context.getApplicationContext();
		this.tableName="tb_"+devId+"_actions";
		this.context =context;
		SQLiteDatabase db = context.openOrCreateDatabase("action.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS "+this.tableName+
				"  (_id integer primary key autoincrement," +
				"account VARCHAR(100) ," +
				"devId VARCHAR(100), " +
				"seq LONG," +
				"time VARCHAR(100)," +
				"type VARCHAR(100)," +
				"name VARCHAR(100))");
		db.close();
	}
	
	/**
	 * Returns 0 when the database is not open or no row matches. String.valueOf turns a null
	 * account or devId into the text "null", which matches only rows that hold that text.
	 */
	public int countActions(String account,String devId){
		int count=0;
		SQLiteDatabase db = context.openOrCreateDatabase("action.db", Context.MODE_PRIVATE, null);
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
	 * Clears first, so afterwards the stored rows are exactly the given list, and an empty list
	 * leaves none. Each element must be a MediaInfo or the cast throws. The inserts run one by one
	 * outside a transaction, so a failure partway keeps only the rows inserted before it.
	 */
	public void saveActions(String account,String devId,List list){
		SQLiteDatabase db = context.openOrCreateDatabase("action.db", Context.MODE_PRIVATE, null);
		if(db .isOpen()){
			clearActions(account,devId);
			for(Iterator it = list.iterator();it.hasNext();){
				MediaInfo obj = (MediaInfo)it.next();	
				
				
				// seq is declared LONG, which gives it NUMERIC affinity. Numeric names are
				// therefore stored as numbers: "9" and "10" come back as 10 then 9 under order by
				// seq desc, not in text order.
				db.execSQL("INSERT INTO " + this.tableName + "(account,devId,seq,time,type,name)  VALUES (?, ?, ?,?,?,?)", 
				new Object[] { account,devId,obj.getName(),obj.getPath(),obj.getUrl(),obj.getType()});
			}
		}
		db.close();
	}
	
	/**
	 * Returns a new list, empty when the database is not open or nothing matches, and never null.
	 */
	public List loadActions(String account,String devId){
		SQLiteDatabase db = context.openOrCreateDatabase("action.db", Context.MODE_PRIVATE, null);
		List list = new ArrayList();
		if(db .isOpen()){
			Cursor c =  db.rawQuery("select * from "+this.tableName+" where account=? and devId= ? order by seq desc " ,
					new String[] {String.valueOf(account),String.valueOf(devId)});
	        while(c.moveToNext()){
	        	MediaInfo obj = new MediaInfo();
	        	int index = 0;
	        	index = c.getColumnIndex("name");
	        	obj.setType(c.getString(index));
	        	
	        	index = c.getColumnIndex("seq");
	        	// seq is read as a long and turned back into text for the name.
	        	obj.setName(c.getLong(index)+"");
	        	
	        	index = c.getColumnIndex("time");
	        	obj.setPath(c.getString(index));
	        	
	        	index = c.getColumnIndex("type");
	        	obj.setUrl(c.getString(index));
	            	        	
	        	list.add(obj);
	        }        	
	        c.close();
		    db.close();
		    return list;
		}
		
		return list;
	}
	
	/**
	 * Removes every row of the account and device through bound parameters. The subquery picks
	 * their _id values and the outer delete removes those rows.
	 */
	public void clearActions(String account,String devId){
		SQLiteDatabase db = context.openOrCreateDatabase("action.db", Context.MODE_PRIVATE, null);
		if(db .isOpen()){
			String sql = "delete  from "+this.tableName+" where _id in (select _id from "+this.tableName+" where account='"+account+"' and devId = '"+devId+"')";
				db.execSQL("delete  from "+this.tableName+" where _id in (select _id from "+this.tableName+" where account=? and devId = ? )", 
						new Object[] {account,devId});
			}
		
	    db.close();
	}
	
	/**
	 * Runs the same query as loadActions limited to one row, so it returns the highest-seq row, or
	 * null when none exists. Unlike loadActions, it reads seq with getString.
	 */
	public MediaInfo loadLatestAction(String account,String devId){
		SQLiteDatabase db = context.openOrCreateDatabase("action.db", Context.MODE_PRIVATE, null);
		MediaInfo obj = null;
		if(db .isOpen()){
			Cursor c =  db.rawQuery("select * from "+this.tableName+" where account=? and devId= ? order by seq desc limit 1 " ,
					new String[] {String.valueOf(account),String.valueOf(devId)});
	        if(c.moveToNext()){
	        	obj = new MediaInfo();
	        	int index = 0;
	        	index = c.getColumnIndex("name");
	        	obj.setType(c.getString(index));
	        	
	        	index = c.getColumnIndex("seq");
	        	obj.setName(c.getString(index));
	        	
	        	index = c.getColumnIndex("time");
	        	obj.setPath(c.getString(index));
	        	
	        	index = c.getColumnIndex("type");
	        	obj.setUrl(c.getString(index));
	        }
	        c.close();
		    db.close();
		}
		
		return obj;
	}
}
